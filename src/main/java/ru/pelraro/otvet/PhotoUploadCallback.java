/*
 * Handles an image upload made from the question form by putting the uploaded image into the
 * question text as an HTML img tag.
 */
package ru.pelraro.otvet;

import android.text.TextUtils;

import ru.pelraro.otvet.api.Api;
import ru.pelraro.otvet.api.ApiResponse;
import ru.pelraro.otvet.api.ApiResponsePhotoUpload2;
import ru.pelraro.otvet.tools.ImageUploader;

class PhotoUploadCallback extends Api{
    final CreateQstnActivity activity;

    PhotoUploadCallback(CreateQstnActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFinished(Api caller, ApiResponse response, Throwable error, Object state){
        onPhotoUploaded(caller, (ApiResponsePhotoUpload2) response, error, state);
    }

    public void onPhotoUploaded(Api<ApiResponsePhotoUpload2> caller, ApiResponsePhotoUpload2 response, Throwable error, Object state){
        // A true result from handleError means the failure was already handled for the activity,
        // so photoAdded stays unset and the cache file is kept.
        if(caller.handleError(activity))
            return;
        activity.photoAdded = true;
        ImageUploader.deleteCacheFile(activity);
        String url = response.original;
        // The original-size URL is preferred; normal is used only when original is empty.
        if(TextUtils.isEmpty(url))
            url = response.normal;
        if(!TextUtils.isEmpty(url)) {
            // The tag goes before the existing text: for URL x and text "Hi", the field becomes an
            // img tag with src x, a newline, then "Hi". If neither URL is present, photoAdded is
            // still set but the text does not change.
            String tag = "<img src=\"" + url + "\">\n";
            String currentText = activity.questionText.getText().toString();
            if(currentText != null)
                tag += currentText;
            activity.questionText.setText(tag);
        }
    }
}
