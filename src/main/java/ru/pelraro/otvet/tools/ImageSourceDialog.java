/*
 * Shows a two-item list dialog for choosing an image source and passes the choice to
 * ImageUploader, which starts the camera or gallery activity on the stored activity.
 */
package ru.pelraro.otvet.tools;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

import ru.pelraro.otvet.R;
import ru.pelraro.otvet.dialog.ItemListDialog;
import ru.pelraro.otvet.dialog.ListItem;

final class ImageSourceDialog extends ItemListDialog {
    final Activity activity;
    
    ImageSourceDialog(Context context, Activity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.select_image);
    }

    @Override
    public boolean onItemChosen(ListItem item) {
        // Values 0 and 1 come from loadItems; 0 opens the camera and any other value opens the
        // gallery. The cast matches the int values that loadItems boxes.
        if ((Integer) item.value == 0) {
            ImageUploader.openCamera(activity);
        } else {
            ImageUploader.openGallery(activity);
        }
        
        return true;
    }

    @Override
    public ArrayList<ListItem> loadItems(Context context) {
        ArrayList<ListItem> result = new ArrayList<ListItem>(); 
        // Camera is listed first and gallery second. Called from the super constructor, before
        // this.activity is set, so the passed context is used.
        result.add(new ListItem(context.getString(R.string.select_image_camera), 0, 0));
        result.add(new ListItem(context.getString(R.string.select_image_gallery), 0, 1));
        return result;
    }

}
