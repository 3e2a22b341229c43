/*
 * Collects name/value pairs and joins them as name=value pairs separated by "&", the body
 * HttpPostForm sends.
 */
package ru.pelraro.otvet.http;

import java.util.HashMap;
import java.util.Set;

public class FormParams {

   /**
    * Setting an existing name replaces its value; HashMap iteration order is unspecified, so pair
    * order in the output can vary.
    */
   private HashMap<String, String> params = new HashMap<String, String>();

   public void setParam(String name, String value) {
      params.put(name, value);
   }

   public void setParam(String name, int value) {
      params.put(name, "" + value);
   }

   @Override
   public String toString() {
      StringBuffer buf = new StringBuffer();
      Set<String> keys = params.keySet();
      int i = 0, size = params.size();
      for (String key : keys) {
         String value = params.get(key);
         buf.append(key).append("=").append(value);
         ++i;
         // "&" goes after every pair but the last; an empty map yields an empty string.
         if (i < size) {
            buf.append("&");
         }
      }
      return buf.toString();
   }

   public byte[] toBytes() {
      return toString().getBytes();
   }
}
