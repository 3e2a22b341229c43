/*
 * Dispatches clicks by view id: repeat retries in the main activity, while cancel and the settings
 * button both open the system settings screen.
 */
package ru.pelraro.otvet;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

class MainClickListener implements View.OnClickListener{
    final MainActivity activity;

    MainClickListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        if(v.getId() == R.id.repeat){
            activity.retry();
        }
        else if(v.getId() == R.id.cancel){
            // FLAG_ACTIVITY_NEW_TASK starts Settings in its own task; clicks from ids not listed
            // here are ignored.
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS).
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }

        else if(v.getId() == R.id.settings_btn){
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS).
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }

    }
}
