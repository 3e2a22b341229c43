/*
 * Holds the status code, headers and body bytes of one request, with helpers that read the body as
 * UTF-8 text or as a Bitmap.
 */
package ru.pelraro.otvet.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.UnsupportedEncodingException;

public class HttpResponse {

   /**
    * Code kept when no response code has been set, as with the no-argument constructor.
    */
   public static final int UNKNOWN_CODE = -1;

   private int responseCode;
   private byte[] data;
   private HttpHeaders headers;

   public HttpResponse() {
      // The body starts empty rather than null, so requests that read nothing still give a
      // zero-length array; headers stay null until set.
      this.data = new byte[0];
      setResponseCode(UNKNOWN_CODE);
   }

   public HttpResponse(int responseCode, byte[] data, HttpHeaders headers) {
      this.responseCode = responseCode;
      setData(data);
      setHeaders(headers);
   }

   public int getResponseCode() {
      return responseCode;
   }

   public void setResponseCode(int responseCode) {
      this.responseCode = responseCode;
   }

   public byte[] getData() {
      return data;
   }

   public void setData(byte[] data) {
      this.data = data;
   }

   public HttpHeaders getHeaders() {
      return headers;
   }

   public void setHeaders(HttpHeaders headers) {
      this.headers = headers;
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder()
              .append("response code: ").append(responseCode)
              .append(" headers: ").append(headers == null ? "null" : headers.toString())
              .append(" data length: ").append(data == null ? 0 : data.length);
      return sb.toString();
   }

   public String getText() throws UnsupportedEncodingException {
      String result;
      // Both null and empty bodies give null, not an empty string.
      if (data != null && data.length > 0) {
         result = new String(data, "UTF-8");
      } else {
         result = null;
      }
      return result;
   }

   public final Bitmap getBitmap() {
      Bitmap result;
      if (data != null && data.length > 0) {
         // decodeByteArray returns null when the bytes are not a decodable image.
         result = BitmapFactory.decodeByteArray(data, 0, data.length);
      } else {
         result = null;
      }
      return result;
   }
}
