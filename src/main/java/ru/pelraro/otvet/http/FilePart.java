package ru.pelraro.otvet.http;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A file sent as a multipart part: the disposition line with the file name, the content type, a
 * blank line, then the file bytes.
 */
public class FilePart extends MultipartPart {

   public static final int BUFFER_SIZE = 64 * 1024;

   private final File file;
   private final byte[] header;
   private final long fileLength;

   public FilePart(String name, File file, String mimeType) {
      this.file = file;
      StringBuffer buf = new StringBuffer();
      buf.append(FormDataPart.CONTENT_DISPOSITION_PREFIX).append("\"").append(name).append("\"")
              .append("; filename=\"").append(file.getName()).append("\"").append(CRLF)
              .append("Content-Type: ").append(mimeType != null ? mimeType : "application/octet-stream").append(CRLF)
              .append(CRLF);
      header = buf.toString().getBytes();
      // Taken once, so getLength and writeTo agree even if the file changes in between.
      fileLength = file.length();
   }

   @Override
   public int getLength() {
      return header.length + (int) fileLength;
   }

   /**
    * Writes exactly getLength() bytes: at most fileLength bytes of the file are copied.
    */
   @Override
   public void writeTo(OutputStream out) throws IOException {
      out.write(header);
      InputStream in = new FileInputStream(file);
      try {
         byte[] buffer = new byte[BUFFER_SIZE];
         long left = fileLength;
         while (left > 0) {
            int chunk = in.read(buffer, 0, (int) Math.min(buffer.length, left));
            if (chunk < 0) {
               throw new IOException("file shrank while sending: " + file);
            }
            out.write(buffer, 0, chunk);
            left -= chunk;
         }
      } finally {
         in.close();
      }
   }

   @Override
   public String toString() {
      return new String(header) + "<" + fileLength + " bytes of " + file.getName() + ">";
   }
}
