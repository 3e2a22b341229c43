/*
 * Sends a raw byte array as a POST body and collects the status code, headers and full, possibly
 * gzip-decoded, response body. It follows the same steps as HttpGet2: configure, write, read code
 * and headers, then read the body, disconnecting in all cases.
 */
package ru.pelraro.otvet.http;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

import ru.pelraro.otvet.tools.AppBase;
import ru.pelraro.otvet.tools.Utils;

public class HttpPost {

   public static final int BUFFER_SIZE = 64 * 1024;
   public static final String TAG = HttpPost.class.getName();

   public static final HttpResponse post(Context context, String url, HttpHeaders headers,
                                         byte[] data) throws IOException {
      int bytesRead = 0;
      final AppBase app = (AppBase) AppBase.getInstance();
      HttpResponse response = new HttpResponse();
      URL rurl = new URL(url);
      InputStream is;
      BufferedInputStream bis = null;
      HttpURLConnection connection = (HttpURLConnection) rurl.openConnection();
      try {
         connection.setConnectTimeout(7000);
         connection.setDoOutput(true);
         connection.setRequestMethod("POST");
         // A null body is sent as zero bytes, both in the streaming length and in Content-Length.
         connection.setFixedLengthStreamingMode(data == null ? 0 : data.length);

         // Caller headers go first, so Content-Length, User-Agent and Connection set after them
         // replace caller values for those names.
         HttpHeaders.applyHeaders(connection, headers);
         connection.setRequestProperty("Content-Length", "" + (data == null ? 0 : data.length));

         connection.setRequestProperty("User-Agent", app.getUuid());
         connection.setRequestProperty("Connection", "close");
         // 3xx responses are returned as they are rather than followed.
         connection.setInstanceFollowRedirects(false);

         OutputStream os = new BufferedOutputStream(connection.getOutputStream());
         if (data != null) {
            os.write(data);
         }
         os.flush();
         // Writing is finished before getResponseCode, which waits for the server's reply to the
         // full body.
         os.close();

         response.setResponseCode(connection.getResponseCode());
         final HttpHeaders responseHeaders = HttpHeaders.readHeaders(connection);
         response.setHeaders(responseHeaders);

         try {
            bis = new BufferedInputStream(connection.getInputStream());
         } catch (IOException ex) {
            Utils.logTrace(ex);
         }
         if (bis != null) {
            if (HttpGet2.isGzipEncoded(responseHeaders)) {
               is = new GZIPInputStream(bis);
            } else {
               is = bis;
            }
            byte[] buffer = new byte[BUFFER_SIZE];
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Reads in 64 KiB chunks until read returns -1.
            for (int chunk = 0; chunk >= 0; ) {
               chunk = is.read(buffer, 0, BUFFER_SIZE);
               if (chunk > 0) {
                  baos.write(buffer, 0, chunk);
                  bytesRead += chunk;
               }
            }
            response.setData(baos.toByteArray());
            is.close();
         }
      } finally {
         connection.disconnect();
      }

      return response;
   }
}
