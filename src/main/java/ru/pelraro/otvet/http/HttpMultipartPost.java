/*
 * Sends a multipart/form-data POST framed by a fixed boundary, computing the body length up front
 * so the connection streams in fixed-length mode. Parts come from MultipartBody and each writes
 * its own bytes. The response is then read as in HttpGet2, with gzip handling and an empty body on
 * error statuses.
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
import java.util.ArrayList;
import java.util.zip.GZIPInputStream;

import ru.pelraro.otvet.tools.AppBase;
import ru.pelraro.otvet.tools.Utils;

public class HttpMultipartPost {

   public static final int BUFFER_SIZE = 64 * 1024;
   public static final String BOUNDARY = "Asrf456BGe4h";
   public static final String HYPHENS = "--";
   public static final String TAG = HttpPost.class.getName();

   public static final HttpResponse postMultipart(Context context, String url, HttpHeaders headers,
                                                  MultipartBody multipart) throws IOException {
      int bytesRead = 0;
      final AppBase app = (AppBase) AppBase.getInstance();
      HttpResponse response = new HttpResponse();
      URL rurl = new URL(url);
      InputStream is;
      BufferedInputStream bis = null;
      HttpURLConnection connection = (HttpURLConnection) rurl.openConnection();
      try {
         connection.setConnectTimeout(7000);
         connection.setUseCaches(false);

         connection.setDoOutput(true);

         connection.setRequestMethod("POST");

         // Later replaced by "close", since setRequestProperty overwrites earlier values for a
         // name.
         connection.setRequestProperty("Connection", "Keep-Alive");
         connection.setRequestProperty("Cache-Control", "no-cache");
         connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);

         // This sum must equal the bytes written below, or the fixed-length stream raises an
         // error. For n parts the writes use n+2 hyphen pairs, n+1 boundaries and 2n+2 CRLFs; with
         // two parts that is 8 hyphen bytes, 36 boundary bytes and 12 CRLF bytes, so the total is
         // the parts' length plus 56.
         int partsLength = multipart.getTotalLength();
         int headerBodySeperatorLength = MultipartPart.CRLF.getBytes().length * 2 * multipart.getPartCount();
         int boundaryBytesLength = BOUNDARY.getBytes().length * (multipart.getPartCount() + 1);
         int partSeperatorLength = HYPHENS.getBytes().length * (multipart.getPartCount() + 2);
         int totalLength = partsLength + headerBodySeperatorLength + boundaryBytesLength + partSeperatorLength +
                 (2 * MultipartPart.CRLF.getBytes().length);
         connection.setFixedLengthStreamingMode(totalLength);

         // Caller headers are applied first, so the Content-Length, User-Agent and Connection set
         // next override any caller value for those names.
         HttpHeaders.applyHeaders(connection, headers);
         connection.setRequestProperty("Content-Length", "" + totalLength);

         connection.setRequestProperty("User-Agent", app.getUuid());
         connection.setRequestProperty("Connection", "close");
         connection.setInstanceFollowRedirects(false);

         OutputStream os = new BufferedOutputStream(connection.getOutputStream());
         byte[] prefix = HYPHENS.getBytes();
         byte[] boundary = BOUNDARY.getBytes();
         byte[] crlf = MultipartPart.CRLF.getBytes();

         // Opening delimiter: hyphens, boundary, CRLF.
         os.write(prefix);
         os.write(boundary);
         os.write(crlf);

         ArrayList<MultipartPart> parts = multipart.getParts();
         for (int i = 0; i < parts.size(); ++i) {
            MultipartPart part = parts.get(i);
            part.writeTo(os);
            // After the last part the boundary gets a trailing "--" to close the body; after other
            // parts a plain delimiter opens the next part.
            if (i == parts.size() - 1) {
               os.write(crlf);

               os.write(prefix);
               os.write(boundary);
               os.write(prefix);
               os.write(crlf);
            } else {
               os.write(crlf);

               os.write(prefix);
               os.write(boundary);
               os.write(crlf);
            }
         }
         // Trailing CRLF after the closing delimiter, counted by the last term of the length sum.
         os.write(crlf);
         os.flush();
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
