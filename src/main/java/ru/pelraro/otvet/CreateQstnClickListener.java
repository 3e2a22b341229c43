/*
 * Clicking the attached view only opens the image source dialog for the question form; nothing
 * else is done here.
 */
package ru.pelraro.otvet;

import android.view.View;

import ru.pelraro.otvet.tools.ImageUploader;

class CreateQstnClickListener implements View.OnClickListener{
    final CreateQstnActivity activity;

    CreateQstnClickListener(CreateQstnActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ImageUploader.showImageSourceDialog(activity);
    }
}
