/*
 * Keeps an ordered list of parts; HttpMultipartPost writes them in insertion order and sizes the
 * body from their summed lengths.
 */
package ru.pelraro.otvet.http;

import java.util.ArrayList;

public class MultipartBody {

   private ArrayList<MultipartPart> parts = new ArrayList<MultipartPart>();

   public void addPart(MultipartPart part) {
      parts.add(part);
   }

   public ArrayList<MultipartPart> getParts() {
      // Returns the live list, not a copy.
      return parts;
   }

   public int getTotalLength() {
      int result = 0;
      for (MultipartPart part : parts) {
         int len = part.getLength();
         result += len;
      }
      return result;
   }

   public int getPartCount() {
      return parts.size();
   }
}
