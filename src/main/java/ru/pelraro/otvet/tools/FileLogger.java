/*
 * Writes lines of text to a file that is recreated empty on construction, and reads back its last
 * bytes starting at a line boundary. The constructor opens a buffered stream, write appends and
 * flushes one line, and close flushes and drops the stream, after which write returns false.
 * getSdCardFile separately builds a fresh path under external storage.
 */
package ru.pelraro.otvet.tools;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

@SuppressWarnings("unused")
public class FileLogger {
	File file;
	private BufferedOutputStream stream;
	
	public FileLogger(String filepath) {
		file = new File(filepath);
		// Deleting first makes each logger start with an empty file; if opening fails, stream
		// stays null and write returns false.
		file.delete();
		
		try {
			file.createNewFile();
			stream = new BufferedOutputStream(new FileOutputStream(file), 8192);
		} catch (Throwable error) {
			Utils.logTrace(error);
		}
	}

	/**
	 * Returns null when the directory can't be created; an existing file of that name is deleted
	 * so the caller starts fresh.
	 */
	public static File getSdCardFile(String dirPath, String fileName) {
		if (dirPath == null) {
			throw new NullPointerException("dirOnSDCard is required!");
		}

		File result = null;

		File dir = new File(Environment.getExternalStorageDirectory(), dirPath);
		// создаем каталог
		if (dir.exists() || dir.mkdirs()) {
			result = new File(dir, fileName);

			if (result.exists()) {
				result.delete();
			}
		}

		return result;
	}
	
	public boolean write(String data) {
		boolean result = false;
		
		if (null != stream) {
			try {
				stream.write(data.getBytes());
				stream.write('\n');
				// Flushing each line keeps the file current for readTail even though writes pass
				// through an 8192-byte buffer.
				stream.flush();
				result = true;
			} catch (Throwable error) {
				Log.e("FILELOGGER", error.getMessage(), error);
			}
		}
		
		return result;
	}

	public void close() {
		if (null != stream) {
			try {
				stream.flush();
				stream.close();
			} catch (Throwable ex) {
				Log.e("FILELOGGER", ex.getMessage(), ex);
			}
			
			stream = null;
		}
	}
	
	/**
	 * Reads up to numBytes from the end of the file and drops the partial first line, starting at
	 * the first '\n' that is not the last byte. For example, a 100-byte file with numBytes 30
	 * skips 70 bytes and reads 30; if byte 5 of those is '\n', bytes 5 to 29 are returned, newline
	 * included. Returns null if the file is missing or reading fails.
	 */
	public String readTail(long numBytes) {
		String result = null;
		
		if (null != file && file.exists()) {
		    FileInputStream fileStream = null;
			try {
			    fileStream = new FileInputStream(file);
				long numBytesToSkip = file.length() - numBytes;
				if (numBytesToSkip <= 0) {
					numBytesToSkip = 0;
					numBytes = file.length();
				}
				if (numBytesToSkip > 0) {
					fileStream.skip(numBytesToSkip);
				}
				byte[] buffer = new byte[(int) numBytes];
				fileStream.read(buffer);
				int firstCrlf = -1;
				for (int i = 0; i < buffer.length; ++i) {
					if (buffer[i] == '\n' && i < buffer.length - 1) {
						firstCrlf = i;
						break;
					}
				}
				result = (firstCrlf < 0) ? 
						new String(buffer) :
						new String(buffer, firstCrlf, buffer.length - firstCrlf);
			} catch (Throwable error) {
				Utils.logTrace(error);
			} finally {
			    try {
    			    if (null != fileStream) {
    			        fileStream.close();
    			    }
			    } catch (Throwable ex) {
			    }
			}
		}
		
		return result;
	}
}
