/*
 * SartActivtiy shows the start layout and loads the categories before MainActivity can run.
 */
package ru.pelraro.otvet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import ru.pelraro.util.log.Log;

public class SartActivtiy extends Activity {
    boolean launchHandled = false;

    @Override
    public void onCreate(Bundle b) {

        super.onCreate(b);
        setContentView(R.layout.start_activity);
        Log.setDebugAll(false);
        new CategoriesCallback(this).setShowError(false).load();
    }

    public void startAsyncLoad() {
        new StartupTask(this).execute();
    }

    /**
     * The activity finishes itself and opens MainActivity in a new task, passing the launch URI on
     * so a deep link still reaches its page.
     */
    public void openMainActivity() {
        finish();
        Intent intent = new Intent(getApplicationContext(), MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if(getIntent().getData() != null)
            intent.setData(getIntent().getData());
        startActivity(intent);
    }
}
