package com.zalratra.teleconsultpatientdev.utils.takephotoutils;

public interface TakePhotoCallback {
    // path of the saved JPEG and its size in pixels
    void onSuccess(String path, int width, int height);

    void onFail(String message);
}
