/*
 * Sorts site URLs into screen states and builds the app's own URLs. handleUrl splits a URL into
 * path segments, or into fragment segments when the path is empty, and handlePathSegments sets
 * state plus questionId, answerId, commentId or category. Fields that the chosen branch does not
 * assign keep their values from earlier calls on the same instance. The static helpers build
 * question and notification URLs with webview=1 and recognize edit and login links.
 */
package ru.pelraro.otvet;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

import ru.pelraro.otvet.api.Api;
import ru.pelraro.otvet.api.OtvetCategory;
import ru.pelraro.util.ObjectPairMap;

public class UrlRouter{
    public final static int STATE_NONE = 0;
    public final static int STATE_CATEGORY = 1;
    public final static int STATE_QUESTION_ID = 2;
    public final static int STATE_SEARCH = 3;
    public final static int STATE_PROFILE = 4;
    public final static int STATE_NOTIFICATIONS = 5;
    public final static int STATE_AUTH = 6;
    public final static int STATE_ANSWER = 7;
    public final static int STATE_ANSWER_CID = 8;
    public final static int STATE_EXTERNAL = 9;
    public final static int STATE_LOGIN = 10;

    private final static String CID_PREFIX = "cid-";
    public static String LOGOUT_URL = "https://auth.example/cgi-bin/logout";

    /**
     * Four route names are paired with STATE_QUESTION_ID for getUrlForRoute.
     */
    private static ObjectPairMap<Integer, String> SEGMENT_TYPES = new ObjectPairMap<Integer, String>(
            STATE_QUESTION_ID, "ans",
            STATE_QUESTION_ID, "cb",
            STATE_QUESTION_ID, "pv",
            STATE_QUESTION_ID, "ba"
    );

    public int state = STATE_NONE;
    public int questionId = 0;
    public OtvetCategory category;
    public int answerId = 0;
    public int commentId = 0;

    /**
     * Examples: question/5 gives STATE_QUESTION_ID with id 5; answer/77/cid-9 gives
     * STATE_ANSWER_CID with answer 77 and comment 9; answer/77/cid- stays STATE_ANSWER because
     * nothing follows the prefix; an unknown first segment gives STATE_CATEGORY with the matching
     * category, or null if none matches.
     */
    private void handlePathSegments(List<String> segments){
        int qid = parseQuestionId(segments);
        if(qid != 0) {
            questionId = qid;
            state = STATE_QUESTION_ID;
        }
        else if(segments != null && segments.size() > 0){
            String mainSegment = segments.get(0);
            if("search".equals(mainSegment))
                state = STATE_SEARCH;
            else if("answer".equals(mainSegment) && segments.size() >= 2 &&
                    TextUtils.isDigitsOnly(segments.get(1))) {
                commentId = 0;
                state = STATE_ANSWER;
                answerId = Integer.decode(segments.get(1));
                if(segments.size() > 2 && segments.get(2).startsWith(CID_PREFIX) &&
                        segments.get(2).length() > CID_PREFIX.length() &&
                        TextUtils.isDigitsOnly(segments.get(2).substring(CID_PREFIX.length()))) {
                    state = STATE_ANSWER_CID;
                    commentId = Integer.decode(segments.get(2).substring(CID_PREFIX.length()));
                }
            } else if("profile".equals(mainSegment))
                state = STATE_PROFILE;
            else if("auth".equals(mainSegment))
                state = STATE_AUTH;
            else if("notifications".equals(mainSegment))
                state = STATE_NOTIFICATIONS;
            else {
                //это категория
                category = findCategory(mainSegment);
                state = STATE_CATEGORY;
            }
        }
        else {
            // An empty segment list selects the first category.
            state = STATE_CATEGORY;
            category = findCategory(null);
        }
    }

    public boolean handleUrl(String url){
        Uri uri = Uri.parse(url);
        List<String> segments = uri.getPathSegments();
        // Example: for a URL with an empty path and the fragment question/5?x=1, everything from
        // the last ? is cut, the rest splits into question and 5, and the question state is set;
        // this branch returns before the external-host check. A leading slash in the fragment
        // yields an empty first segment, which routes to the first category.
        if(segments == null || (segments.isEmpty() && uri.getFragment() != null)){
            String fragment = uri.getFragment();
            int queryMark = fragment.lastIndexOf('?');
            if (queryMark > -1){
                fragment = fragment.substring(0, queryMark);
            }
            String[] segmentArr = fragment.split("/");
            if(segmentArr != null && segmentArr.length > 0){
                segments = Arrays.asList(segmentArr);
                handlePathSegments(segments);
                return true;
            }
        }
        handlePathSegments(segments);
        // Only a category result becomes STATE_EXTERNAL for another host; question, answer and
        // other states keep their value whatever the host.
        if(state == STATE_CATEGORY && !Api.HOST.equals(uri.getHost())){
            //ссылка на другой хост
            state = STATE_EXTERNAL;
        }
        return true;
    }

    /**
     * Returns 0 when there is no match, so a question id of 0 cannot be told apart from a URL that
     * is not a question. Exactly two segments are required, so /question/5/extra gives 0.
     */
    public static int parseQuestionId(List<String> segments){
        if(segments != null && !segments.isEmpty() &&
                segments.size() == 2 && "question".equals(segments.get(0)) &&
                TextUtils.isDigitsOnly(segments.get(1))){
            return Integer.decode(segments.get(1));
        }
        return 0;
    }

    /**
     * /answer/42/edit returns 42; any other shape, or a null uri, returns 0.
     */
    public static int parseEditAnswerId(Uri uri){
        if(uri == null)
            return 0;
        List<String> segments = uri.getPathSegments();
        if(segments.size() == 3 && "answer".equals(segments.get(0)) &&
                TextUtils.isDigitsOnly(segments.get(1)) &&
                "edit".equals(segments.get(2))){
            return Integer.decode(segments.get(1));
        }
        return 0;
    }

    /**
     * An empty or null urlname returns the first loaded category; a name with no match, or an
     * empty category list, returns null.
     */
    public OtvetCategory findCategory(String urlname){
        List<OtvetCategory> categories = OtvetApp.get().getCategories();
        if(categories == null || categories.size() == 0)
            return null;
        OtvetCategory category = null;
        if(!TextUtils.isEmpty(urlname)){
            for(OtvetCategory cat: categories)
                if(urlname.equals(cat.urlname)){
                    category = cat;
                    break;
                }
        }
        else
            category = categories.get(0);
        return category;
    }

    public static String getNotificationsUrl(){
        return Api.baseUrl() + Api.HOST + "/notifications/?webview=1";
    }

    public static String getQuestionUrl(int questionId){
        return buildQuestionUrl("" + questionId);
    }

    /**
     * qid is appended as given, so getQuestionUrl(5) and buildQuestionUrl("5") give the same URL.
     */
    public static String buildQuestionUrl(String qid){
        return Api.baseUrl() + Api.HOST + "/question/" + qid +
                "?webview=1";
    }

    public static String getUrlForRoute(String route, String qid){
        // Only a route paired with STATE_QUESTION_ID gives a question URL; an unknown route takes
        // the STATE_NOTIFICATIONS default and gives the notifications URL.
        int routeType = SEGMENT_TYPES.getKeyOrDefault(route, STATE_NOTIFICATIONS);
        if(routeType == STATE_QUESTION_ID)
            return buildQuestionUrl(qid);
        else
            return getNotificationsUrl();
    }

    /**
     * True when the last path segment is login, as in /auth/login; a URI with no segments gives
     * false.
     */
    public static boolean isLoginUrl(Uri uri){
        List<String> segments = uri.getPathSegments();
        if(segments == null || segments.size() < 1)
            return false;
        return "login".equals(segments.get(segments.size()-1));
    }
}
