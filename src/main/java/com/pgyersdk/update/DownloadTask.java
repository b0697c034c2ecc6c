/*
 * Downloads a file from a URL on a background thread into a new temporary .apk file in the storage
 * download directory, and reports percentage progress and the result to a listener. doInBackground
 * opens the connection, streams the body in 1 KB chunks, and returns the byte count, or 0 on any
 * failure after deleting the partial file. AsyncTask's progress and post-execute hooks, run on the
 * UI thread, forward to the listener: a positive count becomes onSuccess with a file Uri rebuilt
 * from the saved directory and name, anything else becomes onFailed.
 */
package com.pgyersdk.update;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import com.pgyersdk.PgyerProvider;
import com.pgyersdk.utils.StorageManager;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask extends AsyncTask<Void, Integer, Long> {
    /**
     * Static, so each new task overwrites it; DownloadProgressHandler reads it to retry the latest
     * download.
     */
    public static String url;

    private String saveDirPath;
    private String fileName;
    private DownloadListener2 listener;

    DownloadTask(final String url, final DownloadListener2 listener) {
        DownloadTask.url = url;
        this.listener = listener;
    }

    /**
     * Records the directory and generated name so onDownloadComplete can rebuild the path; returns
     * null if creation fails, which makes the FileOutputStream constructor in doInBackground throw
     * and the download end as a failure.
     */
    private File createTempFile() {
        File targetDir = new File(StorageManager.getInstance().getDownloadPath(PgyerProvider.context));
        File tempFile = null;

        saveDirPath = targetDir.getAbsolutePath();
        try {
            tempFile = File.createTempFile("apk-", ".apk", targetDir);
            fileName = tempFile.getName();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return tempFile;
    }

    /**
     * return download count, 0 means download failed.
     *
     * @param params empty params
     * @return downloaded count
     */
    @Override
    protected Long doInBackground(Void... params) {
        HttpURLConnection connection = null;
        long downloadedRead = 0;
        InputStream in = null;
        OutputStream outputStream = null;
        File tempFile = null;

        try {
            // Allows up to six redirects that switch protocol.
            connection = openConnection(new URL(url), 6);
            connection.connect();

            // This is -1 when the server sends no length, in which case no progress is published.
            int fileLength = connection.getContentLength();
            tempFile = createTempFile();
            in = new BufferedInputStream(connection.getInputStream());
            outputStream = new FileOutputStream(tempFile);
            byte dataBuffer[] = new byte[1024];
            int read;
            while ((read = in.read(dataBuffer)) != -1) {
                downloadedRead += read;
                if (fileLength > 0) {
                    // Float math avoids integer division; for example 512000 of 1024000 bytes
                    // gives 50.
                    int progress = Math.round(downloadedRead * 100.0F / fileLength);
                    publishProgress(progress);
                }

                outputStream.write(dataBuffer, 0, read);
            }
            outputStream.flush();
            outputStream.close();
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Closed before the delete so the partial file is no longer held open; the second
            // close in finally has no further effect.
            closeQuietly(outputStream);
            if (tempFile != null) {
                tempFile.delete();
            }
            // 0 is the failure signal that onDownloadComplete turns into onFailed; an empty body
            // also yields 0 and is treated the same way.
            return 0L;
        } finally {
            closeQuietly(outputStream);
            closeQuietly(in);
            if (connection != null) {
                connection.disconnect();
            }
        }
        return downloadedRead;
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * HttpURLConnection follows redirects itself only within one protocol, so a switch between
     * http and https is followed here by recursion with a decremented budget; once the budget is 0
     * the redirect response itself is returned.
     */
    private HttpURLConnection openConnection(URL url, int redirectNum) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        configureConnection(conn);

        int responseCode = conn.getResponseCode();
        if (responseCode == HttpURLConnection.HTTP_MOVED_PERM ||
                responseCode == HttpURLConnection.HTTP_MOVED_TEMP ||
                responseCode == HttpURLConnection.HTTP_SEE_OTHER) {
            if (redirectNum == 0) return conn;
            URL newUrl = new URL(conn.getHeaderField("Location"));

            // Same-protocol redirects are followed by the connection itself.
            if (!url.getProtocol().equals(newUrl.getProtocol())) {
                conn.disconnect();
                return openConnection(newUrl, redirectNum - 1);
            }
        }
        return conn;
    }

    @SuppressLint("ObsoleteSdkInt")
    private void configureConnection(HttpURLConnection conn) {
        conn.addRequestProperty("User-Agent", "Pgyer/Android");
        conn.setInstanceFollowRedirects(true);
        // Older platforms send a close header, so the connection is not kept alive for reuse.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD) {
            conn.setRequestProperty("connection", "close");
        }
    }

    /**
     * Runs on the UI thread via onPostExecute; only a count above 0 counts as success.
     */
    protected void onDownloadComplete(Long count) {
        if (count > 0) {
            File file = new File(saveDirPath, fileName);
            Uri uri = Uri.fromFile(file);
            if (listener != null) {
                listener.onSuccess(uri);
            }
        } else if (listener != null) {
            listener.onFailed();
        }
    }

    protected void onProgressChanged(Integer... values) {
        if (listener != null) {
            listener.onProgress(values);
        }
    }

    @Override
    protected void onPostExecute(Long aLong) {
        onDownloadComplete(aLong);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        onProgressChanged(values);
    }

}
