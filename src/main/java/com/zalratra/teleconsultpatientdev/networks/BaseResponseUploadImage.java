/*
 * Gson model of the upload answer, with the stored path nested one level down in FilePaths.
 */
package com.zalratra.teleconsultpatientdev.networks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the "uploadImage" answer, without the data envelope: {"success", "filePaths":
 * {"image"}}. The image value is the stored file's URL.
 */
public class BaseResponseUploadImage {
    @Expose
    @SerializedName("success")
    private boolean success;

    @Expose
    @SerializedName("filePaths")
    private FilePaths filePaths;

    /**
     * The getter is named getSuccess, not isSuccess; a missing "success" key reads as false.
     */
    public boolean getSuccess() {
        return success;
    }

    public FilePaths getFilePaths() {
        return filePaths;
    }

    /**
     * Static, so Gson can create it without an outer instance. filePaths itself may be null, so
     * check it before calling getImage.
     */
    public static class FilePaths {
        @Expose
        @SerializedName("image")
        private String image;

        public String getImage() {
            return image;
        }
    }
}
