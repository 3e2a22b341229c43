/*
 * Prepares a picked image for upload and then starts the upload. runTask decodes the image from a
 * file path or a content URI, re-encodes it as JPEG into the shared cache file, and records that
 * path and the MIME type on ImageUploader. The post-execute step then either reports a failure
 * through the API callback or sends the multipart request. Any error from the preparation step is
 * kept in error, and that field decides which branch runs.
 */
package ru.pelraro.otvet.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import ru.pelraro.util.CallbackAsyncTask;
import ru.pelraro.util.PairTask;

class ImageUploadTask extends CallbackAsyncTask {
    final ImageUploader attachment;
    Throwable error;

    ImageUploadTask(ImageUploader attachment) {
        this.attachment = attachment;
    }

    @Override
    protected void onPostExecute(Object aVoid) {
        onUploadFinished((Void)aVoid);
    }

    @Override
    public void runTask(PairTask task) {
        Bitmap bitmap = null;
        try {
            // A file path takes precedence over the content URI.
            if (attachment.imagePath != null) {
                bitmap = BitmapFactory.decodeFile(attachment.imagePath);
            } else {
                try (InputStream in = attachment.context.getContentResolver().openInputStream(attachment.imageUri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            }
            File file = ImageUploader.getCacheFile(attachment.context);
            // Deleting the cache file first means it holds only this image's output.
            file.delete();
            try (FileOutputStream stream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            }
            ImageUploader.uploadFilePath = file.getAbsolutePath();
            attachment.mimeType = "image/jpeg";
        } catch (Throwable e) {
            Utils.logTrace(e);
            error = e;
            Utils.reportCrashWithLog(e, "ImageUpload", attachment.context);
        }
    }

    /**
     * Exceptions thrown by the API calls here are only logged and never reach the caller.
     */
    protected void onUploadFinished(Void v) {
        super.onPostExecute(v);
        try {
            if (error != null) {
                Utils.reportCrashWithLog(error, "ImageUpload", attachment.context);
                attachment.api.onFinished(attachment.api, null, error, null);
            } else {
                attachment.api.uploadPhoto2(attachment.buildMultipartParts());
            }
        } catch (Throwable e) {
            Utils.logTrace(e);
        }
    }
}
