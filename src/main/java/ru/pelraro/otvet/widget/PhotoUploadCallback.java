/*
 * Runs after an image upload. If handleError does not return true, it puts an image tag pointing
 * at the uploaded picture on its own line ahead of the existing answer text. It then marks the
 * form as able to reply and deletes the cached upload file.
 */
package ru.pelraro.otvet.widget;

import android.app.Activity;
import android.text.TextUtils;

import ru.pelraro.otvet.api.Api;
import ru.pelraro.otvet.api.ApiResponsePhotoUpload2;
import ru.pelraro.otvet.tools.ImageUploader;

class PhotoUploadCallback extends Api<ApiResponsePhotoUpload2>{

    final AnswerForm form;
    PhotoUploadCallback(AnswerForm form) {
        this.form = form;
    }

    @Override
    public void onFinished(Api<ApiResponsePhotoUpload2> apiBase, ApiResponsePhotoUpload2 response, Throwable error, Object data) {

        if (!apiBase.handleError((Activity) form.getContext())) {

            String imageUrl = response.original;

            // The original-size URL is preferred, with the normal-size one as the fallback. If
            // both are empty, the text, canReply and the cache file are all left unchanged.
            if (TextUtils.isEmpty(imageUrl)) imageUrl = response.normal;
            if (!TextUtils.isEmpty(imageUrl)) {

                // The tag and a newline go first, so existing text "Hi" ends up on the line after
                // the image tag.
                String url = "<img src=\"" + imageUrl + "\">\n";
                String currentText = form.textInput.getText().toString();
                if (currentText != null) {
                    url += currentText;
                }
                form.textInput.setText(url);
                form.canReply = true;
                ImageUploader.deleteCacheFile(form.getContext());
            }
        }
    }
}
