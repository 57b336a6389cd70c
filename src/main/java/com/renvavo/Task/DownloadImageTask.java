/*
 * Downloads each URL in a background task into the app cache directory. Each file is named from a
 * decrypted prefix, the URL's index and a decrypted suffix. Then, on the main thread, every
 * downloaded file is renamed to a second decrypted prefix with the same index and suffix. The two
 * phases share only the cache directory and the urls array, so the renaming step finds files by
 * index, not by anything the download returns. One failed download stops the loop and skips all
 * renaming.
 */
package com.renvavo.Task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import static u640u2c8u2cfu2c8u2cau2c9.u2bbu2c9u1d35u674u1d4eu2bc.u2c8u1d54u674u2cfu2cbu2ca.u2bfu2c6u2cbu2bdu1d62.ufe73ufe73u2cau2c6u1d4eu2ce.ufe76u1d54u2071u2bfu5d9u2be.StringDecryptor.decrypt;

public class DownloadImageTask extends AsyncTask<Void, Void, Boolean> {
    private static String TAG = decrypt("ScKit-c6a6302e6ddb34bab907756017882034", "ScKit-aec8fe00f5f45448");
    private Context context;
    private String[] urls;

    public DownloadImageTask(Context context, String[] urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            // URLs are fetched in array order, and the first IOException ends the whole loop. With
            // three URLs and a failure on the second, file 0 is complete, file 1 may be partial,
            // file 2 is never fetched, and false is returned.
            for (int i = 0; i < urls.length; i++) {
                String url = urls[i];
                URL downloadUrl = new URL(url);
                HttpURLConnection connection = (HttpURLConnection) downloadUrl.openConnection();
                File cacheDir = context.getCacheDir();
                String fileExtension = getFileExtension(url);
                // The index keeps names distinct even when URLs repeat, and FileOutputStream
                // overwrites any file an earlier run left under the same name.
                File outputFile = new File(cacheDir, decrypt("ScKit-9c974e128ee32cbe2ba5aafd9ccf32a5", "ScKit-aec8fe00f5f45448") + i + decrypt("ScKit-6ee438d44f5949327eea26c21f6c950d", "ScKit-aec8fe00f5f45448"));
                // Both streams and the connection are closed even when a read or write throws.
                try (InputStream inputStream = new BufferedInputStream(connection.getInputStream());
                     FileOutputStream outputStream = new FileOutputStream(outputFile)) {
                    byte[] buffer = new byte[1024];
                    int bytesRead;
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, bytesRead);
                    }
                } finally {
                    connection.disconnect();
                }
            }
            return true;
        } catch (IOException e) {
            Log.e(TAG, decrypt("ScKit-af0df58ca7dc4b615027c2cd14210db7e94505071783c190a72279c5032cd6dc", "ScKit-aec8fe00f5f45448") + e.getMessage());
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (result) {
            Log.d(TAG, decrypt("ScKit-865fd347d1bc35e04924cc30460d81491630f17571ad970e26ad2575e35c4185", "ScKit-aec8fe00f5f45448"));
            File cacheDir = context.getCacheDir();
            for (int i = 0; i < urls.length; i++) {
                String fileExtension = decrypt("ScKit-6ee438d44f5949327eea26c21f6c950d", "ScKit-aec8fe00f5f45448");
                File downloadedFile = new File(cacheDir, decrypt("ScKit-9c974e128ee32cbe2ba5aafd9ccf32a5", "ScKit-aec8fe00f5f45448") + i + fileExtension);
                File oldFile = new File(cacheDir, decrypt("ScKit-fcbf369c4075484b5811678e449ae683", "ScKit-aec8fe00f5f45448") + i + fileExtension);
                // The target is cleared before renaming, so if renameTo then fails, the previous
                // copy is already gone and the download stays under its first name.
                if (oldFile.exists()) {
                    oldFile.delete();
                }
                if (downloadedFile.renameTo(oldFile)) {
                    Log.d(TAG, decrypt("ScKit-c9fcd9efb54326e44b9e32110df05baf", "ScKit-0aef7a128d783880") + i + decrypt("ScKit-64c8fce24acdc86d99a66a4a5d809db82da88a8784fe44e3a9867b2b5eaf681f", "ScKit-0aef7a128d783880"));
                } else {
                    Log.e(TAG, decrypt("ScKit-d538072e72ee44803db36b05d3eb8af14dc0e49f8bf7416798ca9ae8c8f0407e", "ScKit-0aef7a128d783880") + i + decrypt("ScKit-6e1f8d210e07d349d48883f6fbb538d7", "ScKit-0aef7a128d783880"));
                }
            }
        } else {
            Log.e(TAG, decrypt("ScKit-2b8ec1a1db456075887cfb18ffa6ac9cc18b25dea4809ec2ab63c9acd95ddaf2", "ScKit-0aef7a128d783880"));
        }
    }

    /**
     * Returns the URL from the last occurrence of a decrypted separator to its end, separator
     * included. It returns an empty string when the separator is absent or is the last character.
     * For a 15-character URL with the separator at index 10, the result is the last five
     * characters.
     */
    private String getFileExtension(String url) {
        int lastDotIndex = url.lastIndexOf(decrypt("ScKit-65aceec879a50c94faf048141b9edd76", "ScKit-aec8fe00f5f45448"));
        if (lastDotIndex != -1 && lastDotIndex < url.length() - 1) {
            return url.substring(lastDotIndex);
        }
        return "";
    }
}
