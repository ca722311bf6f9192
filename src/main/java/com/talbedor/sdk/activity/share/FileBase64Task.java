package com.talbedor.sdk.activity.share;

import android.os.AsyncTask;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Reads one file off the main thread and reports its base64 text through the callback on the main
 * thread.
 */
@SuppressWarnings("unchecked")
public final class FileBase64Task extends AsyncTask<File, Void, String> {

    // Result callback
    private final TaskCallback<String> callback;
    // Error raised while reading the file
    private Exception error;

    public FileBase64Task(TaskCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    protected final String doInBackground(File... params) {
        return readFileAsBase64(params);
    }

    @Override
    protected final void onPostExecute(String result) {
        deliverResult(result);
    }

    @Override
    protected final void onCancelled(String result) {
        deliverResult(result);
    }

    /**
     * @param files
     * Files to be read, only the first one is used
     * @return
     * Encoded file in base64, or null on error
     */
    @SuppressWarnings("all")
    protected final String readFileAsBase64(File... files) {
        // Only the first file is read; an empty array throws here, outside the try, and is not
        // passed to onError.
        File file = files[0];
        String base64file;
        // Initialize file and byteArray input and output
        FileInputStream fis = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            fis = new FileInputStream(file);
            // Copies in 8192-byte chunks until read returns -1, so files of any length are read
            // whole.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = fis.read(buffer)) != -1)
                bos.write(buffer, 0, n);
            // Encode as base64
            base64file = Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
        } catch (Exception e) {
            // Kept so deliverResult can pass it to onError, since a null result alone carries no
            // cause.
            error = e;
            base64file = null;
        } finally {
            // Close the streams
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return base64file;
    }

    /**
     * @param file
     * Encoded file, or null on error
     */
    @SuppressWarnings("all")
    protected final void deliverResult(String file) {
        // Nobody to notify
        if (callback == null)
            return;
        // Cancellation is checked first, so a cancelled task reports onCancel even if encoding
        // succeeded.
        if (isCancelled())
            // Raise cancelled callback
            callback.onCancel();
        else if (file == null)
            // Raise error callback
            callback.onError(error);
        else
            // Raise success callback
            callback.onSuccess(file);
    }
}
