/*
 * Settings screen that ties account, push, silent-hours, sound and host rows to values stored on
 * OtvetApp and to the current session. onCreate finds each row, fills in its state, then attaches
 * listeners; the activity handles clicks and the account switch, while the push and silent-mode
 * switches use their own listener classes. The ringtone picker reports back through
 * onActivityResult. Turning the account switch off clears cookies and stored auth files and sets
 * logoutRequested, which makes the back button reopen MainActivity.
 */
package ru.pelraro.otvet;

import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import ru.pelraro.ctrl.SettingsItem;
import ru.pelraro.otvet.api.Api;
import ru.pelraro.otvet.session.AuthSession;
import ru.pelraro.otvet.authLibWrapper.AuthWrapper;
import ru.pelraro.otvet.gcm.GcmRegistration;
import ru.pelraro.otvet.tools.ActionBarHelper;
import ru.pelraro.otvet.tools.Utils;
import ru.pelraro.otvet.dialog.NotificationModeFormatter;

public class SettingsActivity extends ActionBarActivityBase implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    public static String[] HOSTS = new String[] {"mobile.answers.example", "dig.test.po1.example", "alpha.touch.answers.example"};
    public static final String MARKET_URL = "market://search?q=pub:\"Example Publisher\"";

    /**
     * Checked in onActivityResult so only the ringtone picker's result is applied.
     */
    private static int RINGTONE_REQUEST_CODE = 1;

    SettingsItem accountItem;
    SettingsItem vipItem;

    SettingsItem notificationsItem;
    SettingsItem soundItem;
    SettingsItem hostItem;
    SettingsItem silentModeItem;

    /**
     * Set only when the account switch is turned off; read by onBackPressed.
     */
    boolean logoutRequested = false;

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.settings_activity);
        new ActionBarHelper().attach(this.getActionBarCompat(), 101, this, false);

        accountItem = (SettingsItem)findViewById(R.id.set_account);
        vipItem = (SettingsItem)findViewById(R.id.set_vip);
        // The activity itself handles only this switch; the push and silent-mode switches get
        // dedicated listeners below.
        accountItem.setOnCheckChangeListener((CompoundButton.OnCheckedChangeListener) this);
        vipItem.setOnClickListener(this);

        // ----- push -----
        notificationsItem = (SettingsItem)findViewById(R.id.set_notifications);
        // The switch shows the current push state before its listener is attached, so this initial
        // setChecked cannot fire it.
        notificationsItem.setChecked(GcmRegistration.isPushEnabled());
        notificationsItem.setOnCheckChangeListener(new PushToggleListener(this));

        silentModeItem = (SettingsItem)findViewById(R.id.set_notifications_silent_mode);
        silentModeItem.setOnClickListener(this);

        // Runs before the silent-mode listener is attached, so setting the checked state from
        // stored settings does not trigger it.
        updateSilentModeTitle();

        silentModeItem.setOnCheckChangeListener(new OtvetToggleListener(this));


        soundItem = (SettingsItem)findViewById(R.id.set_notifications_sound);
        soundItem.setOnClickListener(this);

        hostItem = (SettingsItem)findViewById(R.id.set_host);
        hostItem.setOnClickListener(this);

        // Safe to run only after soundItem is assigned above, since it writes the subtitle onto
        // that row.
        updateRingtoneTitle();
        // ---- /push ----

        TextView about = (TextView)findViewById(R.id.set_about_delim);
        // The about heading joins the about label, the word for version and the installed version
        // name, with a comma after the label.
        about.setText(getString(R.string.settings_delim_about) + ", " + getString(R.string.version) + " " + Utils.getVersionName(this, getPackageName()));
        findViewById(R.id.set_vote).setOnClickListener(this);
        findViewById(R.id.set_feedback).setOnClickListener(this);
        findViewById(R.id.set_info).setOnClickListener(this);
        findViewById(R.id.set_another_apps).setOnClickListener(this);

        // Runs last because it uses hostItem and the set_delim_host view, which must already be in
        // place.
        updateAccountState();
    }

    /**
     * A stored null URI means silent and shows the silent_ringtone string; a URI with no
     * resolvable ringtone or an empty title leaves title null, which clears the subtitle.
     */
    void updateRingtoneTitle() {
        String title = null;
        Uri uri = OtvetApp.get().getPushSoundUri();

        if (uri != null) {
            uri.getPath();
            Ringtone ringtone = RingtoneManager.getRingtone(this, uri);
            if (ringtone != null && !TextUtils.isEmpty(ringtone.getTitle(this))) {
                title = ringtone.getTitle(this);
            }
        } else {
            title = getString(R.string.silent_ringtone);
        }

        soundItem.setSubtitle(title);
    }

    /**
     * Sends the start and end hours to the formatter as a two-element array, start first, and sets
     * the checkbox from isPushSilentEnabled.
     */
    void updateSilentModeTitle() {
        silentModeItem.setSubtitle(NotificationModeFormatter.formatRange(
                new int[] {OtvetApp.get().getPushStartHour(), OtvetApp.get().getPushEndHour()}));
        silentModeItem.setChecked(OtvetApp.get().isPushSilentEnabled());
    }

    void updateAccountState() {
        AuthSession account = OtvetApp.get().getAccount();
        // The listener is removed while the switch is set from code so this update cannot reach
        // onCheckedChanged and start a sign-in or logout; it is put back right after.
        accountItem.setOnCheckChangeListener((CompoundButton.OnCheckedChangeListener) null);
        accountItem.setChecked(account != null);
        accountItem.setOnCheckChangeListener((CompoundButton.OnCheckedChangeListener) this);
        // When signed out only the subtitle is cleared; the host row keeps whatever visibility it
        // already had.
        if(account == null){
            accountItem.setSubtitle(null);
        } else{
            String l = account.getLogin();
            accountItem.setSubtitle(l);
            // Assumes the signed-in account always has a non-null login; a login ending in
            // corp.example shows the host row even when no host has been chosen.
            boolean corp = l.endsWith("corp.example");

            boolean chooseHost = corp || OtvetApp.get().hasHost();
            hostItem.setVisibility(chooseHost ? View.VISIBLE : View.GONE);
            hostItem.setSubtitle(OtvetApp.get().getHost());
            findViewById(R.id.set_delim_host).setVisibility(chooseHost ? View.VISIBLE : View.GONE);
        }
    }

    void openVipPage() {
        AuthSession user = OtvetApp.get().getAccount();
        // Without credentials or a login, auth runs first instead of opening the page.
        if(user == null || user.getCredentials() == null || TextUtils.isEmpty(user.getLogin())){
            MainActivity.ensureAuth(this, new LoginCallback(this));
        }else{
            // Built from Api.baseUrl(), Api.HOST, "/vip/", the login and "?webview=1", then opened
            // in MainActivity.
            String u = Api.baseUrl() + Api.HOST + "/vip/" + user.getLogin() + "?webview=1";
            MainActivity.start(getApplicationContext(), u);
        }
    }

    public static void start(Context c) {
        // FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity Context.
        c.startActivity(new Intent(c, SettingsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Stores the host on the app and on Api, then reopens MainActivity with no URL so the main
     * screen starts over against the new host.
     */
    void changeHost(String host) {
        OtvetApp.get().setHost(host);
        Api.setHost(host);
        MainActivity.start(this.getApplicationContext(), (String) null);
    }

    void showHostPicker() {
        new HostPicker(this, this).show();
    }

    @Override
    public void onClick(View v) {
        // Settings rows are matched by object identity, plain views by resource id.
        if (v == vipItem) {
            openVipPage();
        } else if (v == hostItem) {
            showHostPicker();
        } else if (v == soundItem) {
            Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select Tone");
            Uri existing = OtvetApp.get().getPushSoundUri();
            // The current sound is preselected in the picker only when one is stored; the choice
            // comes back in onActivityResult.
            if (existing != null) {
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, existing);
            }
            startActivityForResult (intent, RINGTONE_REQUEST_CODE);
        } else if (v == silentModeItem) {
            // The picker opens on the stored start and end hours, in that order.
            new ValuePicker(this, this).setTimes(new int[] {OtvetApp.get().getPushStartHour(), OtvetApp.get().getPushEndHour()}).show();
        } else if (v.getId() == R.id.set_another_apps) {
            // Any Throwable from startActivity, such as no app handling the URI, is caught and the
            // tap does nothing.
            try {
                this.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(MARKET_URL)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (Throwable t) {}
        } else if (v.getId() == R.id.set_info) {
            try {
                this.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://help.example/answers-help/agreement")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (Throwable t) {}
        } else if (v.getId() == R.id.set_vote) {
            Utils.rateApp(this);
        } else if (v.getId() == R.id.set_feedback) {
            try {
                this.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("http://help.example/my/answers")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (Throwable t) {}
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the account switch reaches this method. Turning it on starts authentication and
        // forces a count refresh at once, without waiting for authentication to finish.
        if (isChecked) {
            MainActivity.ensureAuth(this, new AccountSwitchCallback(this));
            NotificationCountManager.forceRefresh();
        } else {
            // Signing out clears all WebView cookies, session cookies and the stored auth files
            // before the logout task runs.
            CookieManager.getInstance().removeAllCookie();
            CookieManager.getInstance().removeSessionCookie();
            AuthWrapper.clearStoredFiles(this);
            new LogoutTask(this).start();
            logoutRequested = true;
        }
    }

    /**
     * Refreshes user data, redraws the account row and forces a notification count refresh,
     * ignoring the two-minute interval.
     */
    void onAccountChanged() {
        OtvetApp.refreshUserData();
        updateAccountState();
        NotificationCountManager.forceRefresh();
    }

    @Override
    public void onBackPressed() {
        // After a logout MainActivity is reopened with no URL before the normal back handling
        // closes this screen.
        if (logoutRequested) {
            MainActivity.start(getApplicationContext(), (String) null);
        }

        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks are ignored. The picked URI can be null when silent is chosen, which
        // stores no sound and shows the silent title.
        if (requestCode == RINGTONE_REQUEST_CODE && resultCode == RESULT_OK) {
            Uri uri = (Uri) data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            OtvetApp.get().setPushSound(uri);
            updateRingtoneTitle();
        }
    }

}
