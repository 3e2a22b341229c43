/*
 * Abstract client in which each request method fills the instance fields through sendRequest, and
 * the response class is chosen per call. With setSync(true), sendRequest runs execute on the
 * calling thread. Otherwise it hands the object to AuthRetryTask. execute copies the parts and
 * headers and adds the session's Mpop cookie and its token and salt. It then posts the request,
 * accepts only HTTP 200, and parses the reply into mResult, or stores the failure in mException.
 * Subclasses get the outcome through onFinished and onResult, and static helpers turn results and
 * exceptions into dialogs. Each sendRequest overwrites the fields of the previous request, so an
 * object holds one request's state at a time.
 */
package ru.pelraro.otvet.api;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.File;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import ru.pelraro.deviceinfo.DeviceUriAppender;
import ru.pelraro.otvet.OtvetApp;
import ru.pelraro.otvet.R;
import ru.pelraro.otvet.session.AuthSession;
import ru.pelraro.otvet.session.Credentials;
import ru.pelraro.otvet.gcm.SetSettingsRequest;
import ru.pelraro.otvet.http.FilePart;
import ru.pelraro.otvet.http.FormDataPart;
import ru.pelraro.otvet.http.HttpHeaders;
import ru.pelraro.otvet.http.HttpMultipartPost;
import ru.pelraro.otvet.http.HttpPost;
import ru.pelraro.otvet.http.HttpResponse;
import ru.pelraro.otvet.http.MultipartBody;
import ru.pelraro.otvet.http.MultipartPart;
import ru.pelraro.otvet.tools.AppBase;
import ru.pelraro.otvet.tools.Utils;
import ru.pelraro.util.AppUtils;
import ru.pelraro.util.PairTask;

public abstract class Api<T extends ApiResponse> {
    public static final String HTTP = "http://";
    public static final String HTTPS = "https://";

    /**
     * Read from the "api_trace" property in the static block; when true, execute logs each request
     * and response.
     */
    private static boolean TRACE ;
    /**
     * Bare host name without a scheme; execute prefixes it with mMethod, and baseUrl picks that
     * scheme from it.
     */
    public static String HOST ;

    public static final String ETAG_HEADER = "ETag";
    public static final String IF_NONE_MATCH_HEADER = "If-None-Match";

    private static final String URL_UPLOAD_PHOTO = "/api/v2/upload";
    private static final String URL_UPLOAD_PHOTO2 = "/api/v2/addimg";
    private static final String URL_CREATE_QSTN = "/api/v2/addqst";
    private static final String URL_UPD_QUESTION = "/api/v2/updqst";
    private static final String URL_ADD_ANSWER = "/api/v2/addans";
    private static final String URL_ADD_COMMENT = "/api/v2/addcmt";
    private static final String URL_NUM_ANSWERS = "/api/v2/kolans";
    private static final String URL_VOTEPOLL = "/api/v2/votepoll";
    private static final String URL_QUESTION = "/api/v2/question";
    private static final String URL_EDITANS = "/api/v2/editans";
    private static final String URL_AUTH = "/api/v2/auth";
    private static final String URL_AUTH_REFRESH = "/api/v2/refresh_auth";
    private static final String URL_ERRORS_LIST = "/api/v2/errors_app";
    private static final String URL_PUSH_SETTINGS = "/api/push/";
    private static final String URL_SHOW_NC = "/api/notify/show_nc";
    private static final String URL_CATEGORIES = "/api/v2/getCategories";
    private static final String URL_STATS = "/api/v2/stats";
    private static final String URL_SHOWANS = "/api/v2/showans";

    /**
     * Failure from the latest execute; cleared at its start, so null means the last run threw
     * nothing.
     */
    Throwable mException;
    /**
     * When true, sendRequest runs the request on the caller's thread and returns mResult.
     */
    boolean mSync = false;
    /**
     * Class Gson parses the reply into; ApiResponseErrorList is parsed from the whole response
     * instead.
     */
    Class<?> mTypeOfClass;
    /**
     * Text built by getDump describing the request as it would be sent.
     */
    private String mDump;
    T mResult;
    private static Gson gson = new Gson();
    /**
     * Passed unchanged as the last argument to onFinished and onResult.
     */
    Object mReserved;
    /**
     * Raw body text: a form string, JSON, or null.
     */
    String mData;
    HttpHeaders mAddHeaders;
    boolean mWwwformurlencoded;
    /**
     * When false, execute adds no token or salt anywhere in the request.
     */
    boolean mWriteTokenAndSalt = true;
    boolean isJson;
    boolean mAuthRefreshed = false;
    boolean mUnloginAfterBadAuthRefresh = false;
    /**
     * Path appended to HOST, or a complete URL when mMethod is null.
     */
    String mRelativeUrl;
    Activity mActivity;
    String mProgressString;
    /** Lets the user dismiss the progress dialog; the request goes on regardless. */
    protected boolean mCancelable = false;
    ArrayList<MultipartPart> mParts;
    /**
     * Body text of the last reply that reached parsing; getDump includes it.
     */
    String mServerAnswer;
    /**
     * Scheme prefix from baseUrl, or null when mRelativeUrl is already a full URL.
     */
    String mMethod;

    static {
        AppBase base = (AppBase)AppBase.getInstance();
        HOST = base.getHost();
        TRACE = base.getProperty("api_trace").equals("true");
    }

    public static void setHost(String host) { Api.HOST = host; }

    /**
     * execute(true) runs every request-building step but sends nothing, so this needs fields set
     * by an earlier sendRequest.
     */
    public String getDump() {
        execute(true);
        return mDump;
    }

    /**
     * Выполняет запрос, блокирует вызвавший его поток до получения ответа.
     * @return true, если запрос выполнен.
     */
    final boolean performSync() {
        return execute(false);
    }

    /**
     * Returns true when a dump was built or a reply was parsed. Any throwable is caught into
     * mException, and the method then returns false. mResult is not reset here, so after a failure
     * it still holds whatever an earlier run of this object stored.
     */
    private boolean execute(boolean buildDump) {

        mException = null;
        // Works on a copy so the token, salt and query parts added below never pile up in mParts
        // when the same object runs again.
        ArrayList<MultipartPart> parts = null;
        if (mParts != null && mParts.size() > 0) {
            parts = new ArrayList<MultipartPart>();
            parts.addAll(mParts);
        }
        HttpHeaders headers;
        // Copied for the same reason, so Cookie and Content-Type are not added twice on a rerun.
        if(mAddHeaders!=null)
            headers = new HttpHeaders(mAddHeaders);
        else
            headers = new HttpHeaders();

        OtvetApp app = (OtvetApp) OtvetApp.getInstance();
        // With no session, the request goes out without a cookie, token or salt.
        AuthSession authSession = app.loadInstallStore();
        // Local copies keep mData and mRelativeUrl untouched for later runs.
        String text = mData, relativeUrl = mRelativeUrl;
        Credentials auth = null;
        if (authSession != null) {
            Credentials credentials = authSession.getCredentials();
            if (credentials != null) {
                auth = credentials;
                if (!TextUtils.isEmpty(credentials.mpop)) {
                    headers.addHeader("Cookie", "Mpop=" + credentials.mpop );
                }
                // JSON requests never get token and salt. Otherwise they go into multipart fields,
                // then the form body, then the query string, in that order of preference. Example:
                // "/api/v2/kolans" becomes "/api/v2/kolans?token=T&salt=S".
                if (!isJson) {
                    if (mWriteTokenAndSalt &&
                            !TextUtils.isEmpty(credentials.token) && !TextUtils.isEmpty(credentials.salt)) {
                        if (parts != null) {
                            parts.add(new FormDataPart("token", credentials.token));
                            parts.add(new FormDataPart("salt", credentials.salt));
                        } else if (mWwwformurlencoded) {
                            // An empty or null body gets no leading "&".
                            if (mData != null && mData.length() > 0) {
                                text = mData + "&" + "token=" + credentials.token + "&salt=" + credentials.salt;
                            } else {
                                text = "token=" + credentials.token + "&salt=" + credentials.salt;
                            }
                        } else {
                            // Picks "&" when the path already has a query, and "?" otherwise.
                            if (mRelativeUrl.contains("?")) {
                                relativeUrl = mRelativeUrl + "&";
                            } else {
                                relativeUrl = mRelativeUrl + "?";
                            }
                            relativeUrl += "token=" + credentials.token + "&salt=" + credentials.salt;
                        }
                    }
                }
            }
        }
        if (mWwwformurlencoded) {
            headers.addHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        } else if (isJson) {
            headers.addHeader("Content-Type", "application/json");
        }

        // String.getBytes() uses the platform default charset, which is UTF-8 on Android.
        byte[] postData = text != null ? text.getBytes() : null;

        boolean isCompleted = false;

        if (mMethod != null) { //если урл не полный
            relativeUrl = mMethod + HOST + relativeUrl;
        }

        // The extended URI is used only to copy its query parameters into multipart fields.
        // relativeUrl itself is sent as it was before this call.
        Uri uri =  DeviceUriAppender.addParamsToUri(Uri.parse(relativeUrl));
        if (parts != null) {
            for (String k : uri.getQueryParameterNames()) {
                parts.add(new FormDataPart(k, uri.getQueryParameter(k)));
            }
            // The first pass added token and salt only when both were non-empty. This adds
            // whichever is non-null when at least one is empty, so multipart requests still carry
            // partial credentials.
            if (auth != null && mWriteTokenAndSalt && !isJson
                    && (TextUtils.isEmpty(auth.token) || TextUtils.isEmpty(auth.salt))) {

                if (auth.token != null) {
                    parts.add(new FormDataPart("token", auth.token));
                }
                if (auth.salt != null) {
                    parts.add(new FormDataPart("salt", auth.salt));
                }

            }
        }

        // Lists only form fields; file parts are left out of logs and dumps.
        String dataLog = null;
        if (parts != null) {
            dataLog = "";
            for (MultipartPart part : parts) {
                if (part instanceof FormDataPart) {
                    dataLog += part.toString() + "\n";
                }
            }
        }

        if (TRACE) {
            Utils.logDebug(Api.class.getName(), "request: " + mTypeOfClass.getName());
            Utils.logDebug(Api.class.getName(), "url: " + relativeUrl);
            Utils.logDebug(Api.class.getName(), "data: " + (dataLog != null ? dataLog : text));
        }

        // Dump mode touches no network and always counts as completed.
        if (buildDump) {
            mDump = "request: " + mTypeOfClass.getName() + "\n";
            mDump += "url: " + relativeUrl + "\n";
            mDump += ("data: " + (dataLog != null ? dataLog : text) + '\n');
            mDump += ("headers: " + headers + "\n");
            if (mServerAnswer != null) {
                mDump += ("response:\n" + mServerAnswer + "\n");

            }
            isCompleted = true;
        } else try {
            HttpResponse response;

            // A multipart body cannot also carry the text, so the text moves into the query
            // string.
            if (parts != null) {
                if (text != null) {
                    if (relativeUrl.indexOf('?') < 0) {
                        relativeUrl += ("?" + text);
                    } else {
                        relativeUrl += ("&" + text);
                    }
                }
                MultipartBody body = new MultipartBody();
                for (MultipartPart part : parts) {
                    body.addPart(part);
                }
                response = HttpMultipartPost.postMultipart(app, relativeUrl, headers, body);
            } else {
                response = HttpPost.post(app, relativeUrl, headers, postData);
            }
            // Any non-200 code, including 304, becomes a SocketException. errorMessage then
            // reports "no network connection", but isNetworkError is false, so handleError shows a
            // plain info dialog.
            if (response.getResponseCode() != 200) {
                throw new SocketException("http response code: " + response.getResponseCode());
            }
            mServerAnswer = response.getText();

            // fromResponse gets the whole response rather than the text; a null result counts as
            // not completed even though mException stays null.
            if (mTypeOfClass == ApiResponseErrorList.class) {
                mResult = (T)ApiResponseErrorList.fromResponse(response);
                isCompleted = mResult != null;
            } else {
                if (TRACE) {
                    Utils.logDebug(Api.class.getName(), "response: " + response.getText());
                }
                // Gson or cast failures are caught below and reported through mException.
                mResult = (T) gson.fromJson(response.getText(), mTypeOfClass);
                isCompleted = true;
            }

        } catch (Throwable t) {

            mException = t;
            Utils.logTrace(t);
        }
        return isCompleted;
    }

    /**
     * Called through deliverFinished; onResult is called through deliverSuccess and does nothing by
     * default.
     */
    public abstract void onFinished(Api<T> api, T response, Throwable exception, Object reserved);

    /**
     * Empty by default; subclasses override it when they want the deliverSuccess path.
     */
    public void onResult(Api<T> api, T response, Throwable exception, Object reserved) {
    }


    /**
     * status here is the JSON field, separate from the HTTP code that execute has already checked.
     */
    public static final boolean isSuccess(ApiResponse result, Throwable t) {
        return (t == null && result != null && result.status == 200);
    }

    /**
     * Only timeouts and unknown hosts count as network errors; the result argument is ignored.
     */
    public static final boolean isNetworkError(ApiResponse result, Throwable t) {
        return t instanceof SocketTimeoutException || t instanceof UnknownHostException;
    }

    /**
     * An auth error needs a parsed non-200 status together with one of the four listed errid
     * values.
     */
    public static final boolean isAuthError(ApiResponse result) {
        return result != null && result.status != 200
                        && (result.errid == 101 || result.errid== 120 || result.errid == 126 || result.errid == 103);
    }

    boolean isAuthFailed( ) {
        return isAuthError(mResult);
    }

    /**
     * The shorter overloads fill in json=false, no parts and no extra headers where they omit
     * them.
     */
    public T sendRequest(String method, String relatveUrl, String params, boolean wwwFormDecode, Class<?> ansClass) {
        return sendRequest(method, relatveUrl, params, wwwFormDecode, false, ansClass, null, null);
    }

    public T sendRequest(String method, String relatveUrl, String params, boolean wwwFormDecode, boolean json, Class<?> ansClass) {
        return sendRequest(method, relatveUrl, params, wwwFormDecode, json, ansClass, null, null);
    }



    public T sendRequest(String method, String relatveUrl, String params, boolean wwwFormDecode, Class<?> ansClass, ArrayList<MultipartPart> parts) {
        return sendRequest(method, relatveUrl, params, wwwFormDecode, false, ansClass, parts, null);
    }

    /**
     * Stores every argument in the fields, replacing the previous request. The synchronous path
     * returns mResult, which can be stale or null after a failure. The asynchronous path returns
     * null right away, and the outcome arrives through the callbacks.
     */
    public T sendRequest(final String method, final String relatveUrl, final String params, final boolean wwwFormDecode, final boolean json, final Class<?> ansClass,
                     ArrayList<MultipartPart> parts, HttpHeaders additionalHeaders) {

        mMethod = method;
        mRelativeUrl = relatveUrl;
        mWwwformurlencoded = wwwFormDecode;
        mAddHeaders = additionalHeaders;

        isJson = json;
        mData = params;
        mTypeOfClass = ansClass;
        mParts = parts;

        if (mSync) {
            performSync();
            return mResult;
        } else {
            AuthRetryTask ac = new AuthRetryTask(this);
            ac.start();
            return null;
        }
    }


    /**
     * Must be called before sendRequest to take effect; returns this so calls can be chained.
     */
    public Api<T> setSync(boolean sync) {
        mSync = sync;
        return this;
    }



    /**
     * Only stores the flag; nothing in this class reads it.
     */
    public Api<T> setUnloginAfterBadAuthRefresh(boolean set) {
        this.mUnloginAfterBadAuthRefresh = set;
        return this;
    }

    public Api<T> setWriteTokenAndSalt(boolean set) {
        mWriteTokenAndSalt = set;
        return this;
    }

    /**
     * The values are URL-encoded into a form body. Example: login "a b" becomes
     * "login=a+b&password=...&long=1".
     */
    public T login(String userName, String password) {
        String url = URL_AUTH;
        String params = String.format("login=%s&password=%s&long=1", urlEncode(userName), urlEncode(password));

        return sendRequest(baseUrl(), url, params, true, ApiResponseLoginResult.class);
    }

    /**
     * Synchronous, and sends no token or salt, so the login call carries only the cookie, if a
     * session has one.
     */
    public static Api<ApiResponseLoginResult> newLoginApi() {
        return new LoginApi().setWriteTokenAndSalt(false).setSync(true);
    }

    /**
     * The JSON body means execute adds no token or salt and sets Content-Type to application/json;
     * the Mpop cookie is still sent.
     */
    public ApiResponse sendPush(String token, String pushToken, String settings, boolean deleteToken) {
        SetSettingsRequest body = new SetSettingsRequest(token, pushToken,settings, deleteToken);
        return sendRequest(baseUrl(), URL_PUSH_SETTINGS, gson.toJson(body), false, true, ApiResponse.class);
    }

    /**
     * Takes name and value pairs in order. Example: ("aid","5") gives one field aid=5. An odd
     * count throws ArrayIndexOutOfBoundsException on the last name.
     */
    public static ArrayList<MultipartPart> buildParams(String... paramsStrings) {
        ArrayList<MultipartPart> parts = new ArrayList<MultipartPart>();
        for (int i = 0; i < paramsStrings.length; i+=2) {
            parts.add(new FormDataPart(paramsStrings[i], paramsStrings[i+1]));
        }
        return parts;
    }

    /**
     * Both the form and json flags are set. Content-Type becomes form-urlencoded because that flag
     * is checked first, while isJson still suppresses token and salt.
     */
    public T showNotifications() {
        return sendRequest(baseUrl(), URL_SHOW_NC, null, true, true, ApiResponseShowNc.class);
    }

    public T createQuestion(final String cid,final String subcid, final String qtext,final String body,
                        PollType pollType, List<String> options) {
        return createQuestion(cid,subcid,qtext, body, pollType, options, true, true);
    }

    /**
     * A zero resource id keeps any earlier progress string.
     */
    public Api<T> setProgress(Activity activity, int strRes) {
        mActivity = activity;
        if (strRes != 0) {
            mProgressString = activity.getString(strRes);
        }
        return this;
    }

    /**
     * Booleans are sent as "true" or "false"; disableComments goes out as "cancmt". subcid is
     * added only when non-null, Body only when non-empty, and poll fields only with a pollType.
     */
    public T createQuestion(final String cid, final String subcid, final String qtext, final String body,
                        PollType pollType, List<String> options, boolean watched, boolean disableComments) {
        ArrayList<MultipartPart> parts = buildParams("cid", String.valueOf(cid),
                "qtext", qtext, "watch", String.valueOf(watched), "cancmt", String.valueOf(disableComments));
        if (subcid != null) {
             parts.add(new FormDataPart("subcid", String.valueOf(subcid)));
        }
        if (!TextUtils.isEmpty(body)) {
           parts.add(new FormDataPart("Body", body));
        }
        if (pollType != null) {
            parts.add(new FormDataPart("poll", pollType.toString()));
        }


        if (pollType != null && options!= null && options.size() > 0) {
            addPollOptions(parts, options);
        }

        return sendRequest(baseUrl(), URL_CREATE_QSTN, null, true, ApiResponseCreateQstn.class, parts);
    }

    /**
     * Each option becomes a separate "poll_options[]" field, in list order.
     */
    private void addPollOptions(ArrayList<MultipartPart> parts, List<String> options) {
        for (int i = 0; i < options.size(); i++) {
            parts.add(new FormDataPart("poll_options[]", options.get(i)));
        }
    }


    /**
     * Empty body text, so execute's form branch produces exactly "token=T&salt=S".
     */
    public T refreshAuth() {
        return sendRequest(baseUrl(), URL_AUTH_REFRESH, "", true, ApiResponseLoginResult.class);
    }



    /**
     * Sends If-None-Match with the stored ETag when there is one. A 304 reply counts as a failure
     * in execute, since only 200 passes.
     */
    public T getErrorList() {
        OtvetApp app = OtvetApp.get();
        String etag = app.getErrListEtag();
        HttpHeaders headers = null;
        if (!TextUtils.isEmpty(etag)) {
            headers = new HttpHeaders();
            headers.addHeader(IF_NONE_MATCH_HEADER, etag);
        }
        return sendRequest(baseUrl(), URL_ERRORS_LIST, "", true, false, ApiResponseErrorList.class, null, headers);
    }

    /**
     * Sends the file as image/jpeg together with its bare name in "_file".
     */
    public T uploadPhoto(File file) {
        ArrayList<MultipartPart> parts = new ArrayList<MultipartPart>();
        parts.add(new FilePart("file", file, "image/jpeg"));
        parts.add(new FormDataPart("_file", file.getName()));
        return uploadPhoto(parts);
    }

    public T uploadPhoto(ArrayList<MultipartPart> parts) {
        return sendRequest(baseUrl(), URL_UPLOAD_PHOTO, null, false, ApiResponsePhotoUpload.class, parts);
    }

    public T uploadPhoto2(ArrayList<MultipartPart> parts) {
        return sendRequest(baseUrl(), URL_UPLOAD_PHOTO2, null, false, ApiResponsePhotoUpload2.class, parts);
    }

    public T getAnswersCount() {
        return sendRequest(baseUrl(), URL_NUM_ANSWERS, null, false, ApiResponseNumAnswers.class);
    }

    /**
     * Example: vote(7, 1, 3) builds "&vote=1&vote=3" and sends "qid=7&vote=&vote=1&vote=3".
     */
    public T vote(int qid, Integer... votes) {
        String voteParams = "";
        for (Integer vote : votes) {
            voteParams += ("&vote=" + vote.intValue());
        }
        String params = "qid=" + qid + "&vote=" + voteParams;
        return sendRequest(baseUrl(), URL_VOTEPOLL, params, true, ApiResponseVotePoll.class);
    }

    /**
     * Always requests with n set to 0.
     */
    public T getQuestion(int qid) {
         ArrayList<MultipartPart> parts = new ArrayList<MultipartPart>();
         parts.add(new FormDataPart("qid", String.valueOf(qid)));
         parts.add(new FormDataPart("n", String.valueOf(0)));
         return sendRequest(baseUrl(), URL_QUESTION, null, true, ApiResponseQuestion.class, parts);

    }
    /**
     * The answer id travels in the "update" field; the question id and body come from buildBody.
     */
    public T editAnswer(int qid, int id, String bodyText, String imageSrc) {
        ArrayList<MultipartPart> parts = buildBody(qid, bodyText, imageSrc);
        parts.add(new FormDataPart("update", id + ""));
        return sendRequest(baseUrl(), URL_EDITANS, null, false, ApiResponseAnswer.class, parts);
    }

    /**
     * A non-empty imageSrc is prefixed as its own line without escaping. Example: ("a.jpg", "hi")
     * gives "<img src=\"a.jpg\">\nhi".
     */
    private static ArrayList<MultipartPart> buildBody(int qid, String text, String imageSrc) {
        if (!TextUtils.isEmpty(imageSrc)) {
            text = "<img src=\"" + imageSrc + "\">"+"\n" + text;
        }
    	ArrayList<MultipartPart> parts = new ArrayList<MultipartPart>();
    	parts.add(new FormDataPart("Body", text));
    	parts.add(new FormDataPart("qid", qid+""));
    	return parts;
    }

    public T updateQuestion(int qid, String text) {
    	return sendRequest(baseUrl(), URL_UPD_QUESTION, null, false, ApiResponseQuestion.class, buildBody(qid, text, null));
    }

    public T addAnswer(int qid, String bodyText, String imgSrc) {
        ArrayList<MultipartPart> parts = buildBody(qid, bodyText, imgSrc);
        return sendRequest(baseUrl(), URL_ADD_ANSWER, null, true, ApiResponseAnswer.class, parts);
    }

    /**
     * "A" targets an answer and "Q" a question, both identified by refid; cmid is sent only when
     * commentId is non-zero.
     */
    public T addComment(boolean answer, int id, String text, int commentId) {
    	ArrayList<MultipartPart> parts = new ArrayList<MultipartPart>();
    	parts.add(new FormDataPart("type",  answer ? "A" : "Q"));
    	parts.add(new FormDataPart("Body", text));
    	parts.add(new FormDataPart("refid", ""+id));
    	if (commentId != 0) {
    		parts.add(new FormDataPart("cmid", ""+commentId));
    	}
        return sendRequest(baseUrl(), URL_ADD_COMMENT, null, false, ApiResponse.class, parts);
    }

    /**
     * Returns "" when encoding fails, which includes a null input because URLEncoder throws on
     * null.
     */
    public static String urlEncode(String str) {
        try {
            return URLEncoder.encode(str, "UTF-8");
        } catch (Throwable t) {
            Utils.logTrace(t);
        }
        return "";
    }

    public T getStats() {
        return sendRequest(baseUrl(), URL_STATS, null, true, ApiResponseStats.class);
    }

    /**
     * The null scheme makes the full URL be used as it is. The parameters go as a raw POST body
     * with no Content-Type, and any token and salt are appended to this URL's query.
     */
    public T searchKeywords(String keywords) {
        return sendRequest(null, "http://answers.example/api/search/search",
                "ajax_id=18&keyword=" + urlEncode(keywords), false, ApiResponseKeywordSearch.class);
    }

    /**
     * Passes the fields as they stand after the last execute.
     */
    final void deliverFinished() {
        onFinished(this, mResult, mException, mReserved);
    }

    final void deliverSuccess() {
        onResult(this, mResult, mException, mReserved);
    }

    public T getCategories() {
        return sendRequest(baseUrl(), URL_CATEGORIES, null, true, ApiResponseOtvetCategories.class);
    }

    public T getAnswer(int aid) {
        return sendRequest(baseUrl(), URL_SHOWANS, null, true, ApiResponseShowAnsw.class, buildParams("aid", String.valueOf(aid)));
    }

    /**
     * Plain HTTP only for the three listed hosts; every other host gets HTTPS.
     */
    public static final String baseUrl() {
        AppBase base = (AppBase)AppBase.getInstance();
        return "qa1.example".equals(HOST) || "qa2.example".equals(HOST) ||
                "qa3.example".equals(HOST)? HTTP : HTTPS;
    }

    /**
     * Matches the session login exactly among "ru.pelraro" accounts. Returns null when there is no
     * session or no match.
     */
    public static Account findAccount() {
        AccountManager manager = (AccountManager)OtvetApp.get().getSystemService(Context.ACCOUNT_SERVICE);

        AuthSession session = OtvetApp.get().loadInstallStore();
        Account result = null;

        if (session != null) {

            // The first account whose name equals the login wins.
            for (Account account: manager.getAccountsByType("ru.pelraro")) {
                if (account.name.equals(session.getLogin())) {
                    result = account;
                    break;
                }
            }
        }
        return result;
    }

    public T createQuestion(String cid, String subcid, final String qtext, final String body) {
        return createQuestion(cid, subcid, qtext, body, null, null);
    }

    /**
     * Returns true whenever the request failed, even if the dialog could not be shown.
     */
    public boolean handleError(Activity activity) {
        return handleError(activity, null);
    }

    public boolean handleError(Activity activity, PairTask task) {
        if (!isSuccess(mResult, mException)) {
            // Network errors get a retry dialog wired to AuthRetryListener with this object and
            // the task; all other failures get an info dialog.
            if (isNetworkError(mResult, mException)) {
                String message = errorMessage(activity, mResult, mException);
                try {
                    AppUtils.showConfirmDialog(activity, message,
                        activity.getString(R.string.retry), activity.getString(R.string.cancel), null,
                            new AuthRetryListener(this, task));
                } catch (Throwable t) {
                    // the dialog could not be shown
                }
            } else {
                showError(activity, mResult, mException);
            }
            return true;
        }
        return false;
    }

    /**
     * Checked in order: success gives "". A parsed result gives the error text for its errid, or
     * the generic error text when none is found. Socket, timeout and unknown-host exceptions give
     * "no network connection". Anything else gives the generic error.
     */
    public static final String errorMessage(Context context, ApiResponse result, Throwable t) {
        String errMessage;
        if (isSuccess(result, t)) {
            errMessage = "";
        } else if (result != null) {
            int errCode = result.errid;
            String error = context.getString(R.string.error);
            error = ApiResponseErrorList.getErrorText(errCode);
            if (TextUtils.isEmpty(error)) {
                error = context.getString(R.string.error);
            }
            errMessage = error;
        } else if (t instanceof SocketException || t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
            errMessage = context.getString(R.string.no_network_connection);
        } else if (t != null) {
            errMessage = context.getString(R.string.error);
        } else {
            errMessage = context.getString(R.string.error);
        }
        return errMessage;
    }

    public static boolean showError(Activity activity, ApiResponse result, Throwable t) {
        return showError(activity, result, t, null);
    }

    /**
     * Shows nothing and returns false for a null activity or an empty message, which includes a
     * successful result.
     */
    private static boolean showError(Activity activity, ApiResponse result, Throwable t, PairTask radioOptionsClick) {
        boolean ok = false;
        if (activity != null) {
            String errMessage = errorMessage(activity, result, t);
            if (!TextUtils.isEmpty(errMessage)) {
                AppUtils.showInfoDialog(activity, Html.fromHtml(errMessage), radioOptionsClick);
                ok = true;
            }
        }
        return ok;
    }

    /**
     * Has no generic fallback, so an errid with no known text shows nothing and returns false.
     */
    public static boolean showErrorCode(Activity activity, int errId) {
        boolean ok = false;
        if (activity != null) {
            String errMessage = ApiResponseErrorList.getErrorText(errId);
            if (!TextUtils.isEmpty(errMessage)) {
                AppUtils.showInfoDialog(activity, Html.fromHtml(errMessage), null);
                ok = true;
            }
        }
        return ok;
    }
}
