/*
 * getLength must equal the bytes writeTo writes, since the multipart request length is computed
 * from it.
 */
package ru.pelraro.otvet.http;

import java.io.IOException;
import java.io.OutputStream;

public abstract class MultipartPart {

   public static final String CRLF = "\r\n";

   public abstract void writeTo(OutputStream out) throws IOException;

   public abstract int getLength();
}
