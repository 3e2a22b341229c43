/*
 * Posts FormParams as an application/x-www-form-urlencoded body through HttpPost.
 */
package ru.pelraro.otvet.http;

import android.content.Context;

import java.io.IOException;

public class HttpPostForm {

   public static final HttpResponse postForm(Context context, String url,
                                             HttpHeaders headers, FormParams params) throws IOException {
      // A caller-supplied HttpHeaders is changed in place and keeps this Content-Type afterwards;
      // setHeader replaces any earlier value.
      if (headers == null) {
         headers = new HttpHeaders();
      }
      headers.setHeader("Content-Type", "application/x-www-form-urlencoded");
      final byte[] data = params.toBytes();
      final HttpResponse response = HttpPost.post(context, url, headers, data);
      return response;
   }
}
