/*
 * Sends a string as the UTF-8 body of an HTTP POST and returns the response body text. It returns
 * an empty string when the request throws or the status is not 200. The single static method opens
 * the connection and writes the body only when the data is non-empty. It then reads the reply line
 * by line and, in its finally block, closes the reader, stream and connection whatever happened.
 */
package app.telecom.account.logs;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpPoster {

    private static final String TAG = "OooO00o";

    public static String post(Context context, String strUrl, String data) {
        String postData = "";

        InputStream isTrs = null;
        BufferedReader reader = null;
        HttpURLConnection conn = null;
        try {
            URL url = new URL(strUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestProperty("accept", "*/*");
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);// 允许输出
            conn.setDoInput(true);
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setUseCaches(false);
            conn.addRequestProperty("Accept-Charset", "UTF-8");
            // A null or empty body skips the output stream, so connect() opens the request
            // explicitly before the response code is read.
            if (!TextUtils.isEmpty(data)) {
                DataOutputStream dos = new DataOutputStream(new BufferedOutputStream(conn.getOutputStream()));
                dos.write(data.getBytes("UTF-8"));
                dos.flush();
                dos.close();
            } else {
                conn.connect();
            }
            int rCode = conn.getResponseCode();
            // Any other status, such as 201 or 500, leaves postData as "", so callers cannot tell
            // it apart from a network failure.
            if (rCode == HttpURLConnection.HTTP_OK) {
                isTrs = conn.getInputStream();
                StringBuilder sb = new StringBuilder();
                reader = new BufferedReader(new InputStreamReader(isTrs));
                String readLine;
                while ((readLine = reader.readLine()) != null) {
                    // Every line gets a trailing newline, so a one-line reply {"code":0} comes
                    // back as {"code":0} followed by "\n".
                    sb.append(readLine).append("\n");
                }
                postData = sb.toString();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
                if (isTrs != null) {
                    isTrs.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return postData;
    }
}
