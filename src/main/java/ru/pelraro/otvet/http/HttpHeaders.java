/*
 * Stores HTTP headers as names mapped to lists of values, copies them onto an outgoing
 * HttpURLConnection and builds them from a response. Names are matched case-sensitively, so
 * "Content-Type" and "content-type" are separate entries.
 */
package ru.pelraro.otvet.http;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpHeaders {

   private HashMap<String, List<String>> headers;

   public HttpHeaders() {
      headers = new HashMap<String, List<String>>();
   }

   public HttpHeaders(HttpHeaders h) {
      // Shares the same map instead of copying it, so changes through either object are visible
      // through both.
      headers = h.headers;
   }

   /**
    * Appends to existing values and keeps duplicates, whereas setHeader replaces all values with a
    * single one.
    */
   public void addHeader(String name, String value) {
      List<String> values = headers.get(name);
      if (values != null) {
         values.add(value);
      } else {
         values = new ArrayList<String>();
         values.add(value);
         headers.put(name, values);
      }
   }

   public void setHeader(String name, String value) {
      List<String> values = new ArrayList<String>();
      values.add(value);
      headers.put(name, values);
   }

   public List<String> getHeaderValues(String name) {
      return headers.get(name);
   }

   /**
    * Returns only the first value, or null when the name is absent.
    */
   public String getHeader(String name) {
      String result = null;
      List<String> values = headers.get(name);
      if (values != null) {
         result = values.get(0);
      }
      return result;
   }

   public static final void applyHeaders(HttpURLConnection connection, HttpHeaders headers) {
      // Either argument being null makes this a no-op.
      if (headers != null && connection != null) {
         for (String key : headers.headers.keySet()) {
            List<String> values = headers.headers.get(key);
            if (values != null) {
               for (String value : values) {
                  // addRequestProperty adds each stored value instead of replacing the previous
                  // one.
                  connection.addRequestProperty(key, value);
               }
            }
         }
      }
   }

   public static final HttpHeaders readHeaders(HttpURLConnection connection) {
      HttpHeaders result = new HttpHeaders();
      Map<String, List<String>> headerFields = connection.getHeaderFields();
      for (String key : headerFields.keySet()) {
         // HttpURLConnection reports the status line under a null key; skipping it keeps only real
         // header fields.
         if (key != null) {
            List<String> values = headerFields.get(key);
            for (String value : values) {
               result.addHeader(key, value);
            }
         }
      }
      return result;
   }

   @Override
   public String toString() {
      if (headers != null) {
         StringBuffer buf = new StringBuffer();
         for (String key : headers.keySet()) {
            List<String> values = headers.get(key);
            if (values != null) {
               for (String value : values) {
                  // Entries are concatenated without line breaks, each prefixed by two spaces.
                  buf.append("  " + key + " : " + value);
               }
            }
         }
         return buf.toString();
      }
      return "null";
   }
}
