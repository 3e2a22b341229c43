/*
 * Builds one form-data part of a multipart body, computing its bytes once so the reported length
 * matches exactly what is written.
 */
package ru.pelraro.otvet.http;

import java.io.IOException;
import java.io.OutputStream;

public class FormDataPart extends MultipartPart {

   public static final String CONTENT_DISPOSITION_PREFIX = "Content-Disposition: form-data; name=";

   private byte[] content;

   public FormDataPart(String name, String value) {
      StringBuffer buf = new StringBuffer();
      buf.append(CONTENT_DISPOSITION_PREFIX).append("\"").append(name).append("\"").append(CRLF)
              .append(CRLF).append(value);
      // Encoded with the platform default charset; for name "a" and value "b" this gives 45 bytes.
      content = buf.toString().getBytes();
   }

   @Override
   public String toString() {
      return new String(content);
   }

   @Override
   public int getLength() {
      return content.length;
   }

   @Override
   public void writeTo(OutputStream out) throws IOException {
      out.write(content);
   }
}
