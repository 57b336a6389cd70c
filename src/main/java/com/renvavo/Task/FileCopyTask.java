package com.renvavo.Task;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import static u640u2c8u2cfu2c8u2cau2c9.u2bbu2c9u1d35u674u1d4eu2bc.u2c8u1d54u674u2cfu2cbu2ca.u2bfu2c6u2cbu2bdu1d62.ufe73ufe73u2cau2c6u1d4eu2ce.ufe76u1d54u2071u2bfu5d9u2be.StringDecryptor.decrypt;

/**
 * Copies one asset into the cache dir under the same name, at most once. The result goes to the
 * listener on the main thread.
 */
public class FileCopyTask extends AsyncTask<Void, Void, Boolean> {
    private static String TAG = decrypt("ScKit-2bd50c6027dbe8fe77b9e37b7004df66", "ScKit-85907a31e22632d1");
    private Context context;
    private String fileName;
    private FileCopyListener listener;

    public FileCopyTask(Context context, String fileName, FileCopyListener listener) {
        this.context = context;
        this.fileName = fileName;
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        File cacheDir = context.getCacheDir();
        File outputFile = new File(cacheDir, fileName);

        // An existing file counts as success without being read. A cached copy is therefore never
        // replaced by this task.
        if (outputFile.exists()) {
            Log.d(TAG, decrypt("ScKit-eb9a11b948790cd1cee3c5955216dc97fafcfa4f712dad1733f6794635001f859895d217eb4038357eed246358157649", "ScKit-85907a31e22632d1"));
            return true;
        }

        // The copy is written beside the output and renamed into place only once it is whole, so a
        // copy that fails or is killed midway never leaves a truncated file under the output name.
        File partFile = new File(cacheDir, fileName + ".part");
        try {
            AssetManager assetManager = context.getAssets();
            try (InputStream inputStream = assetManager.open(fileName);
                 OutputStream outputStream = new FileOutputStream(partFile)) {
                copyFile(inputStream, outputStream);
            }
            return partFile.renameTo(outputFile);
        } catch (IOException e) {
            Log.e(TAG, decrypt("ScKit-62243fe42a7b05058c698c2fb0a1f4621231e3cbe72dbc3d02fe1b6a4426cae3", "ScKit-85907a31e22632d1") + e.getMessage());
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // With a null listener the outcome is dropped.
        if (listener != null) {
            listener.onFileCopyComplete(result);
        }
    }

    /**
     * Both streams are closed on a normal return, and the output is flushed before it is closed.
     * The caller's try-with-resources closes them when a read or write throws.
     */
    private void copyFile(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[4096];
        int read;
        // Only the bytes actually read are written, so a short last read adds no stale data.
        while ((read = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, read);
        }
        inputStream.close();
        outputStream.flush();
        outputStream.close();
    }

    public interface FileCopyListener {
        void onFileCopyComplete(boolean success);
    }
}
