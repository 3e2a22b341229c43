/*
 * Entry activity for push taps: opens MainActivity, or SartActivtiy when the app has no categories
 * loaded, passing on the incoming URI or the notifications URL when there is none, then finishes
 * itself.
 */
package ru.pelraro.otvet;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class StartPush extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		Class activity = MainActivity.class;
		
		if (OtvetApp.get().getCategories() == null){
			activity = SartActivtiy.class;
		}
		
		// CLEAR_TOP removes activities above an existing instance of the target; NEW_TASK is
		// needed because the launch uses the application context.
		Intent intent = new Intent(getApplicationContext(), activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
		Uri data = getIntent().getData();
		if (data == null){
			data = Uri.parse(UrlRouter.getNotificationsUrl());
		}
		intent.setData(data);
		getApplicationContext().startActivity(intent);
		// Finishes right away so this activity stays off the back stack.
		finish();
    }
	
}
