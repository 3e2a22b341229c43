/*
 * Feeds URLs to a new UrlRouter and checks the state and ids it reads from them. It also checks
 * the static helpers that build URLs for push routes and read an answer id from an edit link. Each
 * test sets the host to qa1.example first, and the built URLs use it.
 */
package ru.pelraro.otvet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelraro.otvet.api.Api;

import static org.junit.Assert.assertEquals;

/** How the main screen reads the URLs its web view reaches. */
@RunWith(RobolectricTestRunner.class)
public class UrlRouterTest {

    /**
     * A new router for each URL, so no state carries over between URLs.
     */
    static UrlRouter route(String url) {
        UrlRouter router = new UrlRouter();
        router.handleUrl(url);
        return router;
    }

    @Test
    public void pathsGiveTheirStates() {
        Api.setHost("qa1.example");
        assertEquals(12, route("http://qa1.example/question/12?webview=1").questionId);
        // A question path on another host still routes as a question, and so does a #question
        // fragment with a query.
        assertEquals(UrlRouter.STATE_QUESTION_ID, route("http://other.example/question/12").state);
        assertEquals(UrlRouter.STATE_QUESTION_ID, route("http://qa1.example/#question/12?x=1").state);

        UrlRouter comment = route("http://qa1.example/answer/15/cid-7");
        assertEquals(UrlRouter.STATE_ANSWER_CID, comment.state);
        assertEquals(15, comment.answerId);
        assertEquals(7, comment.commentId);
        assertEquals(UrlRouter.STATE_ANSWER, route("http://qa1.example/answer/15").state);
        // cid- with no number falls back to the plain answer state.
        assertEquals(UrlRouter.STATE_ANSWER, route("http://qa1.example/answer/15/cid-").state);

        assertEquals(UrlRouter.STATE_SEARCH, route("http://qa1.example/search/cats").state);
        assertEquals(UrlRouter.STATE_PROFILE, route("http://qa1.example/profile/id1").state);
        assertEquals(UrlRouter.STATE_CATEGORY, route("http://qa1.example/cooking").state);
        assertEquals(UrlRouter.STATE_EXTERNAL, route("http://elsewhere.example/page").state);
        // Question id 0 is not taken as a question; the path routes as a category.
        assertEquals(UrlRouter.STATE_CATEGORY, route("http://qa1.example/question/0").state);
    }

    @Test
    public void pushRoutesOpenAQuestionOrTheNotifications() {
        Api.setHost("qa1.example");
        assertEquals("http://qa1.example/question/5?webview=1", UrlRouter.getUrlForRoute("ans", "5"));
        // A route other than ans, here other, opens the notifications page.
        assertEquals("http://qa1.example/notifications/?webview=1", UrlRouter.getUrlForRoute("other", "5"));
        assertEquals(9, UrlRouter.parseEditAnswerId(android.net.Uri.parse("http://qa1.example/answer/9/edit")));
    }
}
