/*
 * MainActivity hosts the site inside a pull-to-refresh WebView with a side drawer, an answer form
 * and an action bar helper, and keeps the native UI in step with whatever page the WebView shows.
 * It needs a loaded category list, so it hands off to SartActivtiy if the list is empty. Instead
 * of reacting to WebView callbacks, it polls the WebView URL every 400 ms through onDispatched.
 * The URL is classified by UrlRouter, which then drives sidebar selection, question or answer
 * loading, and login when an auth page appears. Every page load goes through loadUrl, which holds
 * the URL back while the device is offline.
 */
package ru.pelraro.otvet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import net.hockeyapp.android.CrashManager;
import net.hockeyapp.android.UpdateManager;

import ru.pelraro.contentapps.engine.pulltorefresh.PullToRefreshWebView;
import ru.pelraro.contentapps.engine.sidebar.SideBarAdapter;
import ru.pelraro.ctrl.CustomProgressDialog;
import ru.pelraro.otvet.api.Api;
import ru.pelraro.otvet.api.ApiResponseQuestion;
import ru.pelraro.otvet.api.OtvetCategory;
import ru.pelraro.otvet.session.AuthSession;
import ru.pelraro.otvet.authLibWrapper.AuthCallback;
import ru.pelraro.otvet.authLibWrapper.AuthWrapper;
import ru.pelraro.otvet.gcm.GcmRegistration;
import ru.pelraro.otvet.tools.ActionBarHelper;
import ru.pelraro.otvet.tools.Utils;
import ru.pelraro.otvet.widget.AnswerForm;
import ru.pelraro.ratedialogs.RateAlertDialog;
import ru.pelraro.ratedialogs.RateCriteria;
import ru.pelraro.ratedialogs.RateDialog;
import ru.pelraro.ratedialogs.RateOptions;
import ru.pelraro.ratedialogs.RatePreferences;
import ru.pelraro.util.AppUtils;
import ru.pelraro.util.MessageTarget;
import ru.pelraro.util.NetworkReachableChecker;

/**
 * Главное Activity всего приложения. Тут отображается WebView, в котором
 * происходит основная работа приложения. Управление WebView - загрузка
 * страниц, перезагрузка данных, аутентификация.
 *
 */
public class MainActivity extends ActionBarActivityBase implements MessageTarget {

    /**
     * Message id for the 400 ms URL polling loop; it is the only message onDispatched handles.
     */
    private static final int STATE_CHANGED = 1;

    private static final String TAG = MainActivity.class.getName();

    /**
     * Maximum gap in milliseconds between two back presses that exits the app.
     */
    static final int BACK_PRESS_INTERVAL = 1500;

    WebView webView;

    View loadingView;
    View retryLayout;
    TextView errorMessage;
    RelativeLayout drawerContent;
    DrawerLayout drawerLayout;
    ActionBarDrawerToggle drawerToggle;

    PullToRefreshWebView pullToRefreshWebView;

    ListView sidebarMenu;

    View noInternetView;
    /**
     * Last URL requested while offline; retry() loads it again once the user taps repeat.
     */
    String pendingLoadUrl;

    LayoutInflater inflater;
    SideBarAdapter sidebarAdapter;

    RateDialog rateDialog;
    AnswerForm answerForm;

    OtvetCategory category;
    /**
     * Classifies the current WebView URL into a state plus extracted ids (category, question,
     * answer, comment), read by onDispatched and the navigation methods.
     */
    UrlRouter urlState = new UrlRouter();
    CustomProgressDialog navigationController;

    ActionBarHelper resultHandler;

    /**
     * Set to true just before the app itself starts a load, as opposed to the user following a
     * link inside the page; onResume sets it to false for a pending deep link.
     */
    boolean loadingFromApp = false;

    private WebViewClient webViewClient = new OtvetWebViewClient(this);

    /**
     * Last WebView URL that onDispatched fully processed; a polled URL equal to it is ignored.
     */
    private String currentUrl;
    /**
     * Static so that setPendingUrl can queue a URL without an activity instance; the next onResume
     * of any instance loads it once and clears it.
     */
    private static String pendingUrl;

    public String getCurrentUrl() {
        return this.currentUrl;
    }

    @Override
    protected void onCreate(Bundle b) {
        // Without categories the sidebar, the default URL and goBack cannot work, so the launch
        // URI is passed on to the start screen, which loads the categories first; return skips all
        // view setup for this finished instance.
        super.onCreate(b);

        if(OtvetApp.get().getCategories() == null || OtvetApp.get().getCategories().size() == 0) {
            Intent intent = new Intent(this, SartActivtiy.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(getIntent().getData());
            startActivity(intent);
            finish();
            return;
        }

        // Настройка GA-трекера
        OtvetApp.get().getTracker().b(true);
        OtvetApp.get().getTracker().b(MainActivity.class.getName());
        OtvetApp.get().getTracker().a(new com.google.android.gms.analytics.g().a());

        View content = setContentLayout(R.layout.main_acitivity);

        sidebarMenu = (ListView) content.findViewById(R.id.sidebar_menu);
        retryLayout = content.findViewById(R.id.layout_retry);
        answerForm = (AnswerForm) content.findViewById(R.id.answer);
        errorMessage = (TextView) content.findViewById(R.id.error_message);
        drawerContent = (RelativeLayout) content.findViewById(R.id.layout_drawer);

        loadingView = content.findViewById(R.id.layout_loading);
        pullToRefreshWebView =
                (PullToRefreshWebView) content.findViewById(R.id.webView);
        pullToRefreshWebView.setOnRefreshListener(new RefreshListener(this));
        webView = (WebView) pullToRefreshWebView.getRefreshableView();
        drawerLayout = (DrawerLayout)content.findViewById(R.id.layout_drawer_root);
        noInternetView = findViewById(R.id.no_internet_connection);

        MainClickListener clickListener = new MainClickListener(this);

        noInternetView.findViewById(R.id.repeat).setOnClickListener(clickListener);
        noInternetView.findViewById(R.id.cancel).setOnClickListener(clickListener);
        noInternetView.findViewById(R.id.settings_btn).setOnClickListener(clickListener);

        setupContent();
        // initSyncManager creates rateDialog, so it must run before the enable call below.
        initSyncManager();

        //Включает звезды
        rateDialog.enable();
    }

    void setupContent() {
        // Hides the WebView and retry views until the first page comes in.
        showLoading();
        setupWebView();
        // Starts with no question attached to the form; onDispatched attaches one only on question
        // pages.
        answerForm.showQuestion((ApiResponseQuestion)null);
        answerForm.setListener(new AnswerFormListener(this));
        setupSidebar();
        // First tick of the self-rescheduling URL poll; each onDispatched call schedules the next.
        MessageTarget.DISPATCHER.schedule(STATE_CHANGED, this, 400L);
        setupCrashReporting();
        setupBetaUpdates();
        // The helper must exist before it is registered for notification counts and before
        // onDispatched calls setCategory on it.
        resultHandler = new ActionBarHelper().attach(actionBarView, ActionBarHelper.MODE_MAIN, this, false);
        AppUtils.init();
        NotificationCountManager.listener.register(resultHandler);
        setupDrawer();
        GcmRegistration.init();
        // With a stored session the notification count request runs first, behind a cancelable
        // progress dialog; without one the launch URI is handled right away.
        if (OtvetApp.get().getAccount() != null)
            new NotificationCountCallback(this).setCancelable(true).showProgress(this, R.string.loading).start();
        else
            handleIntentData();
    }

    /**
     * Picks the first page: a question id in the URI path wins, then the raw URI, then the default
     * page. For example, if parseQuestionId returns 123 for the path segments, the question URL
     * for 123 is loaded; if it returns 0, the URI string is loaded as it stands.
     */
    void handleIntentData() {
        Uri data = getIntent().getData();
        int questionId = 0;
        if (data != null)
            questionId = UrlRouter.parseQuestionId(data.getPathSegments());

        if (questionId != 0)
            loadPageById(questionId);
        else if (data != null)
            loadUrl(data.toString());
        else loadDefaultUrl();
    }

    /**
     * Same view reset as showLoading, then the question URL built by UrlRouter is loaded.
     */
    private void loadPageById(int questionId) {
        String url = UrlRouter.getQuestionUrl(questionId);
        webView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);
        loadUrl(url);
    }


    //Кнопка быстрого дровера
    void setupDrawer() {
        // The toggle ties the action bar drawer icon to the DrawerLayout; as the drawer listener
        // it receives open and close events.
        drawerToggle = new MainDrawerToggle(this, this, drawerLayout, R.drawable.ic_drawer,
                R.string.drawer_open, R.string.drawer_close);
        drawerLayout.setDrawerListener(drawerToggle);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncing after restore makes the drawer indicator match whether the drawer was left open.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        drawerToggle.onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Hides the WebView; nothing in this class shows it again, so making it visible is left to the
     * WebView client or callbacks.
     */
    void showLoading() {
        webView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);
    }

    @SuppressLint("SetJavaScriptEnabled")
    void setupWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // OtvetWebViewClient keeps navigation inside this WebView; the page needs JavaScript,
        // enabled just above.
        webView.setWebViewClient(webViewClient);
    }

    void setupCrashReporting() {
        // Регистрация для авторепорта
        OtvetApp app = (OtvetApp) OtvetApp.getInstance();
        // The HockeyApp key comes from getHockeyAppKey, which picks the beta or live key from app
        // properties.
        CrashManager.register(this, OtvetApp.getHockeyAppKey(), (new HockeyAppListener(this,app)));
    }

    void setupBetaUpdates() {
        OtvetApp app = (OtvetApp) OtvetApp.getInstance();
        // Update checks are registered only for installs whose install_referer property is
        // hockeyapp and that have hockeyapp_beta set to true; every other install skips them.
        if (app.getProperty("install_referer").equals("hockeyapp") && app.getProperty("hockeyapp_beta").equals("true")) {
            String hockeyAppKey;
            if (app.getProperty("hockeyapp_beta").equals("true")) {
                hockeyAppKey = app.getProperty("hockeyapp_key_beta");
            }
            else {
                hockeyAppKey = app.getProperty("hockeyapp_key_live");
            }
            UpdateManager.register(this, hockeyAppKey);
        }
    }



    public static void start(Context context, String url) {
        // CLEAR_TOP brings back an existing MainActivity in the task instead of stacking a new
        // one; an empty url adds no data, so the default page loads.
        Intent intent = new Intent(context, MainActivity.class).addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!TextUtils.isEmpty(url))
            intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    public static void restart() {
        // Starts a login from the application context; ensureAuth does nothing if a login is
        // already in progress.
        ensureAuth(OtvetApp.get(), new LoginCallbackHandler());
    }


    //Основное меню
    void handleDrawerItem(int icon) {
        // Menu items are told apart by their icon resource id; the exit item kills the whole
        // process at once rather than finishing the activity.
        if (icon == R.drawable.ic_drawer_exit) {
            android.os.Process.killProcess(android.os.Process.myPid());
        } else if (icon == R.drawable.ic_drawer_feedback) {
            Utils.sendFeedback(this);
        } else if (icon == R.drawable.ic_drawer_settings) {
            SettingsActivity.start(this);
        }
    }

    /**
     * Returns whether the drawer was open, which lets toggleDrawer decide between closing and
     * opening.
     */
    public boolean closeDrawerIfOpen() {
        if (drawerLayout.isDrawerOpen(drawerContent)) {
            drawerLayout.closeDrawer(drawerContent);
            return true;
        }
        return false;
    }

    public  void toggleDrawer() {
        boolean wasOpen = closeDrawerIfOpen();
        if (wasOpen) {
            Utils.logDebug(TAG, "SideBar was open, close");
        } else {
            Utils.logDebug(TAG, "SideBar 9was closed, open");
            drawerLayout.openDrawer(drawerContent);
        }
    }

    void setupSidebar() {
        sidebarAdapter = new SideBarAdapter(this);
        // Preselects the stored last category, or the first one when nothing matches.
        category = OtvetApp.get().getDefaultCategory();
        sidebarAdapter.selectCategory(category);
        sidebarAdapter.setListener(new SideBarListener(this));
        sidebarMenu.setAdapter(sidebarAdapter);
    }

    /**
     * Both error variants hide the spinner and show the retry layout but leave the WebView
     * visibility unchanged.
     */
    void showError(String message) {
        loadingView.setVisibility(View.GONE);
        retryLayout.setVisibility(View.VISIBLE);
        errorMessage.setText(message);
    }

    void showErrorRes(int resId) {
        loadingView.setVisibility(View.GONE);
        retryLayout.setVisibility(View.VISIBLE);
        errorMessage.setText(resId);
    }

    void loadDefaultUrl() {
        String url;
        // A url extra on the launching intent overrides the category page.
        if (getIntent() != null && getIntent().getStringExtra("url") != null) {
            url = getIntent().getStringExtra("url");
        } else {
            if (category == null)
                category = OtvetApp.get().getDefaultCategory();

            // Example: a category with urlname sport gives base + HOST + "/sport?webview=1"; a
            // category with id "-1", or no category, gives base + HOST + "/?webview=1".
            url = Api.baseUrl() + Api.HOST + "/"; // По дефолту грузим основную страничку
            if (category != null && !category.id.equals("-1"))
                url += category.urlname;
            url += "?webview=1";
        }

        loadingView.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);
        loadUrl(url);
    }

    /**
     * Always returns true.
     */
    public boolean retry() {
        loadUrl(pendingLoadUrl);
        return true;
    }

    public void loadUrl(String url) {
        // The no-internet banner follows reachability on every call, so a successful load hides it
        // again.
        boolean connected = NetworkReachableChecker.INSTANCE.isConnected();
        noInternetView.setVisibility(connected ? View.GONE : View.VISIBLE);

        // Debug-only logging; any failure while reading cookies is swallowed so that it cannot
        // block the load.
        if (OtvetApp.isDebugMode()) {
            try {
                Utils.logDebug(MainActivity.class.getName(), "loading webview with url "+url);
                String cookie = android.webkit.CookieManager.getInstance().getCookie("otvet.pelraro.ru");
                // значения cookie содержат токены авторизации, поэтому в лог пишется только их наличие
                Utils.logDebug(MainActivity.class.getName(), "cookies "+(cookie != null ? "present" : "none"));
            } catch (Throwable ex) {

            }
            if (!connected) {
                Utils.logDebug(MainActivity.class.getName(), "NO INET!");
            }
        }
        // Offline loads are not attempted: the URL is only stored for retry, and the WebView keeps
        // its current page.
        if (connected) {
            loadingFromApp = true;
            webView.loadUrl(url);
        } else {
            pendingLoadUrl = url;
        }
    }

    /**
     * Example: the first press at t=10000 ms stores the time and shows a hint toast; a second
     * press at t=11200 is 1200 ms later, within 1500, so the app exits. lastBackPressTime starts
     * at 0, so the very first press never exits.
     */
    boolean handleBackExit() {
        Long curTime = System.currentTimeMillis();
        if (curTime - lastBackPressTime <= BACK_PRESS_INTERVAL) {
            handleDrawerItem(R.drawable.ic_drawer_exit);
            return true;
        } else {
            this.lastBackPressTime = curTime;
            Toast.makeText(this, R.string.press_back_twice, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    public void goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // With no history left, any page other than a category page returns to the first
            // category's default page; only on a category page does back fall through to the exit
            // logic.
            if (urlState.state != UrlRouter.STATE_CATEGORY) {
                category =  OtvetApp.get().getCategories().get(0);
                loadDefaultUrl();
            } else {
                onBackPressed();
            }
        }
    }

    long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        // Back closes things in order: the panel, then the drawer, then the WebView history; only
        // when none of these applies does the double-press exit check run.
        if (getPanel().isOpen()) {
            getPanel().setOpen(false);
        } else if (drawerLayout.isDrawerOpen(drawerContent)) {
            closeDrawerIfOpen();
        } else if(webView.canGoBack() ) {
            webView.goBack();
        } else {
            handleBackExit();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On API level 7 the rate dialog is skipped; otherwise it gets the first chance at the
        // result, then speech input, then the answer form, then the superclass.
        boolean rateHandled =
                Build.VERSION.SDK_INT != 7 && rateDialog.handleActivityResult(requestCode, resultCode, data);

        if (!rateHandled) {
            if (resultHandler.handleSpeechResult(requestCode, resultCode, data)) {
                // A speech result leads the helper to start a load, so it is marked as started by
                // the app.
                loadingFromApp = true;
            } else if (answerForm.handleActivityResult(requestCode, resultCode, data)) {
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    protected void initSyncManager() {
        RatePreferences ratePreferences =
                new RatePreferences(OtvetApp.get().getPreferences(), this, true);

        AppLifecycleListener2 appListener = new AppLifecycleListener2(this);

        // 1000L * 60 * 60 * 24 * 20 is 20 days, 1,728,000,000 ms, passed twice along with the
        // count 20.
        RateCriteria rateCriteria =
                new RateCriteria(1000L * 60 * 60 * 24 * 20, 1000L * 60 * 60 * 24 * 20, 20);

        RateOptions rateOptions =
                new RateOptions(10, 1124, DateUtils.WEEK_IN_MILLIS);

        rateDialog = new RateDialog(this, rateOptions, ratePreferences);

        RateAlertDialog.showIfEligible(this, ratePreferences, appListener, rateCriteria);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Notification counts are refreshed whenever the user comes back to a category page.
        if (urlState.state == UrlRouter.STATE_CATEGORY) {
            NotificationCountManager.forceRefresh();
        }

        // rateDialog can be null here because onCreate returns before initSyncManager when
        // categories are missing.
        if (Build.VERSION.SDK_INT != 7 && rateDialog != null) {
            rateDialog.loadPlusOne();
            rateDialog.shouldShow();
        }

        // The queued URL is loaded once and cleared, so later resumes do not reload it.
        if (pendingUrl != null) {
            loadingFromApp = false;
            loadUrl(pendingUrl);
            pendingUrl = null;
        }
        // The drawer always starts closed after a resume.
        closeDrawerIfOpen();
    }

    public final OtvetCategory getCategory() {
        return category;
    }

    @Override
    public void onDispatched(int msg) {
        // The only message.
        if (msg == STATE_CHANGED) {
            if (webView != null) {
                String url = webView.getUrl();
                // The URL is handled only when it differs from the last processed one and no login
                // redirect is in progress; this keeps each page from being handled on every 400 ms
                // tick.
                if (url != null && !url.equals(currentUrl) && !authRedirect) {
                    urlState.handleUrl(url);
                    Utils.logDebug(getClass().getName(), "WebView url changed:" + url +" ;state="+urlState.state);
                    // On a login page currentUrl is not updated and login starts instead; the poll
                    // is rescheduled here because return skips the schedule at the end, which
                    // keeps exactly one poll pending.
                    if(urlState.state == UrlRouter.STATE_AUTH) {
                        authRedirect = true;
                        loadingFromApp = true;
                        ensureAuth(getApplicationContext(), new LoginResultHandler(this));
                        MessageTarget.DISPATCHER.schedule(STATE_CHANGED, this, 400L);
                        return;
                    }
                    currentUrl = url;
                    // Only category pages move the sidebar highlight and store the last category;
                    // every other page clears it.
                    if (urlState.state == UrlRouter.STATE_CATEGORY) {
                        category = urlState.category;
                        OtvetApp.get().setLastCategory(category);
                        sidebarAdapter.selectCategory(category);
                    } else {
                        sidebarAdapter.clearSelection();
                    }

                    resultHandler.setCategory(urlState);
                    // Question pages load the question data into the answer form, answer pages
                    // load the answer, comment links aim the form at a comment; any other page
                    // refreshes stats and clears the form.
                    switch (urlState.state) {
                        case UrlRouter.STATE_QUESTION_ID:
                            loadAnswersPage();
                            break;
                        case UrlRouter.STATE_ANSWER:
                            loadQuestionPage();
                            break;
                        case UrlRouter.STATE_ANSWER_CID:
                            answerForm.setCommentTarget(urlState.answerId, urlState.commentId);
                            break;
                        default:
                            reloadPageData();
                            answerForm.showQuestion((ApiResponseQuestion)null);
                            if (urlState.state == UrlRouter.STATE_NOTIFICATIONS)
                                NotificationCountManager.refreshIfStale();
                            break;
                    }

                }
            }

            // Always reschedules, so the poll runs for as long as the activity keeps receiving
            // messages.
            MessageTarget.DISPATCHER.schedule(STATE_CHANGED, this, 400L);
        }
    }

    void loadQuestionPage() {
        new ShowAnswerCallback(this).loadAnswer(urlState.answerId);
    }

    void loadAnswersPage() {
        new QuestionCallback(this).loadQuestion(urlState.questionId);
    }

    public void search(String query) {
        resultHandler.setMode(ActionBarHelper.SEARCH_ITEM);
        // The query is URL-encoded into the path, for example base + HOST + "/search/<encoded
        // query>?webview=1".
        loadUrl(Api.baseUrl()+ Api.HOST + "/search/" + Api.urlEncode(query) + "?webview=1");

    } 

    public static void ensureAuth(Context context, AuthCallback listener) {
        // Guards against starting a second login flow while one is active.
        if (!AuthWrapper.isLoginActive()) {
            AuthWrapper.startLogin(context, listener);
        }
    }

    boolean authRedirect = false;

    public void openPageAfterAuth(String url) {
        AuthSession session = OtvetApp.get().getAccount();
        // A session counts as logged in only when its credentials carry a userId; otherwise the
        // URL is loaded by LoginUrlCallback after login.
        if(session != null && session.getCredentials() != null && session.getCredentials().userId != null ) {
            loadUrl(url);
        } else {
            ensureAuth(getApplicationContext(), new LoginUrlCallback(this, url));
        }

    }

    public void openAskPage() {
        // Uses the notifications URL, behind the same login gate.
        openPageAfterAuth(UrlRouter.getNotificationsUrl());
    }

    public void openProfile() {
        AuthSession session = OtvetApp.get().getAccount();
        if(session != null && session.getCredentials() != null && session.getCredentials().userId != null ) {
            // Example: userId 42 gives base + HOST + "/profile/id42?webview=1".
            loadUrl(Api.baseUrl()+ Api.HOST + "/profile/"+"id"+session.getCredentials().userId+"?webview=1");
        } else {
            ensureAuth(getApplicationContext(), new LoginCompleteCallback(this));
        }

    }

    public void share() {
        loadingFromApp = true;
        String url = webView.getUrl();
        if (url == null) {
            return;
        }
        // Strips the in-app marker so shared links open as normal pages.
        if (url.endsWith("?webview=1")) {
            url = url.substring(0, url.length() - "?webview=1".length());
        }
        // On a question page the share text is the question plus a public question link; text over
        // 100 characters becomes its first 97 characters plus "...", exactly 100 in total.
        if (urlState.state == UrlRouter.STATE_QUESTION_ID && answerForm.getQuestion() != null) {
            String questionText = answerForm.getQuestion().qtext;
            if (questionText.length() > 100)
                questionText = questionText.substring(0, 97) + "...";
            url = questionText + " http://otvet.pelraro.ru/question/" + answerForm.getQuestion().qid;
        } else {
            Uri uri = Uri.parse(url);
            // Other pages on the API host have their authority swapped for the public site host
            // before sharing.
            if (Api.HOST.equals(uri.getHost())) {
                url = uri.buildUpon().encodedAuthority("otvet.pelraro.ru").build().toString();
            }
        }

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");

        sendIntent.putExtra(Intent.EXTRA_TEXT, url);
        startActivity(sendIntent);

    }

    @Override
    protected void onDestroy() {
        Utils.closeLog();
        super.onDestroy();
    }

    public static void setPendingUrl(String url) {
        pendingUrl = url;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware menu key opens or closes the drawer and is consumed.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            // this is the key code sent by the menu button
            toggleDrawer();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    void reloadPageData() {
        // Stats are requested only for a logged-in user.
        if (OtvetApp.get().getAccount() != null) {
            new StatsCallback(this).request();
        }
    }

}
