package ru.pelraro.auth;

import android.app.ActionBar;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;

/**
 * Base of the sign-in and registration screens: a support FragmentActivity whose action bar, when
 * the theme has one, shows the up arrow (android.R.id.home), which closes the screen.
 */
public abstract class BaseActionBarActivity extends FragmentActivity {

    protected void initActionBar() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
