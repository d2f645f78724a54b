/*
 * Reads an OkHttp ResponseBody into a byte array on AsyncTask's background thread, then hands the
 * bytes, or null if reading failed, to the registered OnHandleListener on the main thread.
 * setOnHandleListener must run before execute.
 */
package com.zalratra.teleconsultpatientdev.activities.trackmyhealth;

import android.os.AsyncTask;

import java.io.IOException;

import okhttp3.ResponseBody;

public class DownLoadAsyncTask extends AsyncTask<ResponseBody, Void, byte[]> {

    public OnHandleListener onHandleListener;

    public void setOnHandleListener(OnHandleListener onHandleListener) {
        this.onHandleListener = onHandleListener;
    }

    // Reads the whole response body off the main thread; null on read failure.
    @Override
    protected byte[] doInBackground(ResponseBody... responseBodies) {
        try {
            byte[] bytes = responseBodies[0].bytes();
            return bytes;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(byte[] bytes) {
        super.onPostExecute(bytes);
        // This runs on the main thread, so the listener may update views directly.
        onHandleListener.onHandled(bytes);
    }

    public interface OnHandleListener {
        void onHandled(byte[] bytes);
    }
}
