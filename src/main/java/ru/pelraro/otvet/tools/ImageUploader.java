/*
 * Gets an image from the camera or gallery, checks its type, and decodes or uploads it.
 * showImageSourceDialog leads to openCamera or openGallery, which start an activity for result;
 * the host must pass that result to onActivityResult, which records imagePath for the camera, or
 * imageUri and mimeType for the gallery. decodeUri and decodeFile scale large images down while
 * decoding. upload hands this object to ImageUploadTask, and buildMultipartParts uses the static
 * uploadFilePath. Camera state is static, so one capture can be pending at a time.
 */
package ru.pelraro.otvet.tools;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import ru.pelraro.otvet.R;
import ru.pelraro.otvet.api.Api;
import ru.pelraro.otvet.api.ApiResponseErrorList;
import ru.pelraro.otvet.api.ApiResponsePhotoUpload2;
import ru.pelraro.otvet.http.FilePart;
import ru.pelraro.otvet.http.FormDataPart;
import ru.pelraro.otvet.http.MultipartPart;
import ru.pelraro.util.AppUtils;

public class ImageUploader {
    Api<ApiResponsePhotoUpload2> api;
    /**
     * Request codes the host activity must route to onActivityResult.
     */
    public static final int REQUEST_PICK_IMAGE = 1313;
    public static final int REQUEST_CAPTURE_IMAGE = 1314;
    public static final String LOG_TAG = "ImageUpload";

    boolean uploadStarted = false;
    /**
     * Static path of the file to send; it must be non-null when buildMultipartParts runs.
     */
    static String uploadFilePath;
    String imagePath;
    Uri imageUri;
    Context context;
    
    /**
     * Set from the gallery item's MIME type column and sent as the file part's type; a camera
     * result leaves the previous value.
     */
    String mimeType;
    
    public static void showImageSourceDialog(Activity activity) {
        new ImageSourceDialog(activity, activity).show();
    }
    
    /**
     * Failing to start a picker, for example when no app handles the intent, shows a toast instead
     * of crashing.
     */
    static void openGallery(Activity activity) {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            activity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
        } catch (Throwable ex) {
            AppUtils.showToastRes(activity, R.string.select_image_gallery_error);
        }
    }
    
    /**
     * The file the camera app was told to write; it is static, so any instance's onActivityResult
     * can read it after the round trip.
     */
    static File pendingCameraFile = null;
    
    /**
     * If the file can't be created, the camera is not started and nothing is reported.
     */
    static void openCamera(Activity activity) {
        File f = null; 
        try {
            f = createImageFile();
        } catch (Throwable ex) {
        }
        
        if (null != f) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            pendingCameraFile = f;
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
            activity.startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
        }
    }
    
    /**
     * Creates an empty .jpg in the public pictures directory with a timestamp prefix;
     * createTempFile adds random digits, so two calls in the same second still differ.
     */
    private static File createImageFile() throws IOException {
        // Create an image file name
       String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
       String imageFileName = "JPEG_" + timeStamp + "_";

       File image = File.createTempFile(
           imageFileName,  /* prefix */
           ".jpg",         /* suffix */
           Environment.getExternalStoragePublicDirectory(
           Environment.DIRECTORY_PICTURES)      /* directory */
       );

       return image;
    }
    
    /**
     * Returns true only for a usable image: a camera result with a pending file, or a gallery item
     * whose MIME type starts with "image". Non-OK results, other request codes and exceptions
     * during the query return false. A gallery item of another type shows the error text for code
     * 151.
     */
    public boolean onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        boolean result = false;
        if (resultCode != Activity.RESULT_OK) {
        } else {
            this.context = context;
            if (requestCode == REQUEST_PICK_IMAGE || requestCode == REQUEST_CAPTURE_IMAGE) {
                if (requestCode == REQUEST_CAPTURE_IMAGE) {
                    // capture image
                    if (null == pendingCameraFile) {
                        return false;
                    }
                    
                    imagePath = pendingCameraFile.getAbsolutePath(); 
                    // Cleared so a later capture result can't reuse this file.
                    pendingCameraFile = null;
                    result = true;
                } else {
                    // gallery image 
                    result = false;
                    try {
                        if (requestCode == REQUEST_PICK_IMAGE) {
                            imageUri = data.getData();
                        } 
                        Utils.logDebug(LOG_TAG, "Image:" + imageUri.toString());
                        String[] projection = { 
                             MediaStore.Images.Media.DATA, 
                             MediaStore.Images.Media.MIME_TYPE 
                        };
                        ContentResolver resolver = context.getContentResolver();
                        Cursor cursor = resolver.query(imageUri, projection, null, null, null);
                        try {
                            cursor.moveToFirst();
                            // Reads the type from the first row; a null cursor or an empty result
                            // throws, and the catch below makes the result false.
                            mimeType = cursor.getString(cursor.getColumnIndex(projection[1]));
                        } finally {
                            cursor.close();
                        }
                        if (mimeType != null && mimeType.startsWith("image")) {
                            result = true;
                        } else {
                            String text = ApiResponseErrorList.getErrorText(151);
                            AppUtils.showAlert(this.context, text, null, null);
                        }
                    } catch (Throwable error) {
                    }
                }
            }
        }

        return result;
    }
    
    /**
     * Returns the same path in the app cache directory on every call.
     */
    static File getCacheFile(Context context) {
	    return new File(context.getCacheDir(), "send.jpg");
	}
	
	public static boolean deleteCacheFile(Context context) {
	    return getCacheFile(context).delete();
	}
	
    public void upload(Api<ApiResponsePhotoUpload2> api) {
	    this.api = api;
	    new ImageUploadTask(this).execute();
	}
	
	/**
	 * Picks a subsampling factor only when both sides exceed the request: each ratio is rounded
	 * and the smaller one is kept. For example, 4000x3000 with a 1000x1000 request gives a height
	 * ratio of 3 and a width ratio of 4, so 3. A 1500x800 image stays at 1 because its height
	 * doesn't exceed 1000.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight && width > reqWidth) {
            inSampleSize = Math.round((float)height / (float)reqHeight);
            final int heightBySampleSize = Math.round((float)width / (float)reqWidth);
            if (inSampleSize >= heightBySampleSize) {
                inSampleSize = heightBySampleSize;
            }
        }

        return inSampleSize;
    }
	
	/**
	 * Decodes in two passes: a bounds-only pass reads the size, then a subsampled pass decodes.
	 * The stream is reopened because the first pass consumes it. Any failure is rethrown unchecked
	 * after the stream is closed.
	 */
	public static Bitmap decodeUri(Uri selectedImage, ContentResolver resolver, int reqWidth, int reqHeight) {
        // Decode image size
        final BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap result = null;
        Throwable error = null;
        InputStream stream = null;
        try {
            stream = resolver.openInputStream(selectedImage);
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(stream, null, options);
            stream.close();

            stream = resolver.openInputStream(selectedImage);
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            result = BitmapFactory.decodeStream(stream, null, options);
            options.inSampleSize = 1;
        } catch (Throwable ex) {
            error = ex;
        } finally {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (Throwable ex) {
            }
        }

        if (error != null) {
            result = null;
            throw ImageUploader.<RuntimeException>sneakyThrow(error);
        }
        
        return result;
    }
    
    public static Bitmap decodeFile(String filename, int reqWidth, int reqHeight) {
        return decodeFile(filename, reqWidth, reqHeight, null);
    }
	
	public static Bitmap decodeFile(String filename, int reqWidth, int reqHeight, BitmapFactory.Options options) {
        // Decode image size
        FileInputStream stream = null;
        Bitmap result = null;
        Throwable error = null;
        try {
            stream = new FileInputStream(filename);
            if (options == null) {
                options = new BitmapFactory.Options();
            }
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(stream, null, options);
            // Rewinds through the channel instead of reopening the file; FileInputStream shares
            // its position with its channel.
            stream.getChannel().position(0);
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            result = BitmapFactory.decodeStream(stream, null, options);
            // Resetting the factor leaves a caller-supplied options object ready for reuse.
            options.inSampleSize = 1;
        } catch (Throwable ex) {
            error = ex;
        } finally {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (Throwable ex) {
            }
        }

        if (error != null) {
            result = null;
            throw ImageUploader.<RuntimeException>sneakyThrow(error);
        }
        
        return result;
    }
	
    /**
     * Builds one file part named "file" with the stored MIME type and one form field "_file"
     * holding the file name.
     */
    ArrayList<MultipartPart> buildMultipartParts() {
        File file = new File(uploadFilePath);
        ArrayList<MultipartPart> parts = new ArrayList<MultipartPart>();
        parts.add(new FilePart("file", file, mimeType));
        parts.add(new FormDataPart("_file", file.getName()));
        return parts;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
