/*
 * Performs a blocking GET and collects the status code, headers and whole body into an
 * HttpResponse, unzipping gzip bodies; HttpPost and HttpMultipartPost reuse its gzip check.
 * Redirects are not followed, so 3xx codes and their headers reach the caller unchanged. The
 * connection is disconnected in the finally block, even when reading fails.
 */
package ru.pelraro.otvet.http;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

import ru.pelraro.otvet.tools.AppBase;
import ru.pelraro.otvet.tools.Utils;

public class HttpGet2 {

   public static final int BUFFER_SIZE = 64 * 1024;

   public static final String TAG = HttpResponse.class.getName();

   public static final HttpResponse get(String url, HttpHeaders headers) throws IOException {
      int bytesRead = 0;
      Utils.logDebug(TAG, "start loading from " + url);

      final AppBase app = (AppBase) AppBase.getInstance();
      HttpResponse response = new HttpResponse();
      URL rurl = new URL(url);
      InputStream is;
      BufferedInputStream bis = null;
      long startTime = System.currentTimeMillis();
      HttpURLConnection connection = (HttpURLConnection) rurl.openConnection();
      try {
         connection.setConnectTimeout(7000);
         // Caller headers go first, so the setRequestProperty calls after it replace any caller
         // value for those names.
         HttpHeaders.applyHeaders(connection, headers);
         connection.setRequestProperty("Accept-Encoding", "gzip");
         connection.setRequestProperty("Accept-Charset", "utf-8");
         connection.setRequestProperty("User-Agent", app.getUuid());
         connection.setRequestProperty("Connection", "close");
         connection.setInstanceFollowRedirects(false);

         response.setResponseCode(connection.getResponseCode());
         final HttpHeaders responseHeaders = HttpHeaders.readHeaders(connection);
         response.setHeaders(responseHeaders);

         try {
            // getInputStream throws for error statuses such as 404; the exception is only logged
            // and data stays the empty array from the HttpResponse constructor, while the code and
            // headers are still kept.
            bis = new BufferedInputStream(connection.getInputStream());
         } catch (IOException ex) {
            Utils.logTrace(ex);
         }
         if (bis != null) {
            if (isGzipEncoded(responseHeaders)) {
               is = new GZIPInputStream(bis);
            } else {
               is = bis;
            }
            byte[] buffer = new byte[BUFFER_SIZE];
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // read returns -1 at the end of the stream, which ends the loop; zero-length reads
            // write nothing.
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
      long endTime = System.currentTimeMillis();
      Utils.logDebug(TAG,
              "laoded " + response.getData().length + " bytes in " + (endTime - startTime) + " ms form " + url);
      return response;
   }

   public static final boolean isGzipEncoded(HttpHeaders headers) {
      // Map lookup is case-sensitive, so both spellings are tried; any value containing "gzip", in
      // any letter case, counts.
      String ce = headers.getHeader("Content-Encoding");
      if (ce == null) {
         ce = headers.getHeader("content-encoding");
      }
      if (ce != null) {
         ce = ce.toLowerCase(Locale.ENGLISH);
         if (ce.contains("gzip")) {
            return true;
         }
      }
      return false;
   }
}
