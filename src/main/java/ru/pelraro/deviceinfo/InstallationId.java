/*
 * Provides a random UUID that is created once per installation. The UUID is stored in a file in
 * the app's files directory and cached in a static field after the first read. Because the getter
 * is static and synchronized, concurrent first calls in one process create and read the file only
 * once. A file that already exists is read as it is, and its whole contents become the id.
 */
package ru.pelraro.deviceinfo;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class InstallationId {

    private static final String FILE_NAME = "INSTALLATION";
    private static String installationId = null;

    public synchronized static String getInstallationId(Context context) {
        // Check whether id is already set
        if (installationId == null) {

            // The file lives under getFilesDir, so clearing the app's data or reinstalling the app
            // leads to a new id.
            File installationFile = new File(context.getFilesDir(), FILE_NAME);
            try {
                // No file was created before
                if (!installationFile.exists())
                    writeInstallationFile(installationFile);
                // Read file and set id
                installationId = readFile(installationFile);
            } catch (Exception e) {
                // I/O failures are rethrown unchecked. installationId stays null in that case, so
                // a later call tries again.
                throw new RuntimeException(e);
            }
        }

        return installationId;
    }

    private static String readFile(File installationFile) throws IOException {
        RandomAccessFile f = new RandomAccessFile(installationFile, "r");
        // The whole file is read into one buffer and decoded with the default charset. A UUID
        // string is 36 ASCII characters, so a normal file is 36 bytes.
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();
        return new String(bytes);
    }

    private static void writeInstallationFile(File installationFile)
            throws IOException {
        FileOutputStream out = new FileOutputStream(installationFile);
        try {
            String id = UUID.randomUUID().toString();
            out.write(id.getBytes());
            out.close();
        } catch (IOException e) {
            try {
                out.close();
            } catch (IOException ignored) {
            }
            // After a failed write, the partial file is deleted. The next call then writes a fresh
            // id instead of reading a truncated one.
            installationFile.delete();
            throw e;
        }
    }
}
