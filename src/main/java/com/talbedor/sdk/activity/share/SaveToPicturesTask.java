/*
 * Copies one file into a PhotoShare folder under the public Pictures directory on an AsyncTask
 * background thread and reports the outcome to an optional TaskCallback. doInBackground runs
 * copyToPictures, which returns the destination path or stores the IOException in error and
 * returns null. onPostExecute and onCancelled both go to deliverResult, which chooses onCancel,
 * onError or onSuccess in that order of priority.
 */
package com.talbedor.sdk.activity.share;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public final class SaveToPicturesTask extends AsyncTask<File, Void, String> {

    private final TaskCallback<String> callback;
    private final File picturesDir;

    /**
     * Set on the background thread by copyToPictures and read by deliverResult only when the
     * result is null.
     */
    private Exception error;

    public SaveToPicturesTask(final TaskCallback<String> callback) {
        this.callback = callback;
        this.picturesDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PhotoShare");
    }

    // Copies the first file into the public pictures folder; returns the copy's path, or null after storing the error.
    protected final String copyToPictures(File... source) {
        FileInputStream inStream = null;
        FileOutputStream outStream = null;
        // Only source[0] is used, and an empty array throws ArrayIndexOutOfBoundsException, which
        // the IOException catch does not handle.
        File inPath = source[0];
        // The copy keeps the source's name, so copying a.jpg gives PhotoShare/a.jpg, replacing an
        // existing file of that name.
        File outFile = new File(this.picturesDir, inPath.getName());
        try {
            if (!this.picturesDir.exists()) {
                if (!this.picturesDir.mkdirs()) {
                    throw new IOException("Couldn't create public picture directory.");
                }
            }
            if (!this.picturesDir.isDirectory()) {
                throw new IOException("Public picture directory already exists but is not a directory.");
            }
            if (outFile.exists()) {
                if (!outFile.delete()) {
                    throw new IOException("Destination already exists and is unable to be deleted.");
                }
                if (!outFile.createNewFile()) {
                    throw new IOException("Destination couldn't be created.");
                }
            }
            inStream = new FileInputStream(inPath);
            outStream = new FileOutputStream(outFile);
            FileChannel inChannel = inStream.getChannel();
            FileChannel outChannel = outStream.getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
            return outFile.getAbsolutePath();
        } catch (IOException e) {
            this.error = e;
            return null;
        } finally {
            // Both streams are closed whether the copy succeeded or failed; a close failure is
            // only printed and leaves the returned value unchanged.
            try {
                if (inStream != null) {
                    inStream.close();
                }
                if (outStream != null) {
                    outStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected final String doInBackground(File[] files) {
        return copyToPictures(files);
    }

    @Override
    protected final void onPostExecute(String result) {
        deliverResult(result);
    }

    @Override
    protected final void onCancelled(String result) {
        deliverResult(result);
    }

    protected final void deliverResult(final String result) {
        if (this.callback != null) {
            // Cancellation wins even when a path was produced, and with no callback the outcome is
            // dropped.
            if (isCancelled()) {
                this.callback.onCancel();
                return;
            } else if (result == null) {
                this.callback.onError(this.error);
                return;
            } else {
                this.callback.onSuccess(result);
            }
        }
    }
}
