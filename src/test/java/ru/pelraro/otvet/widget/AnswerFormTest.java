package ru.pelraro.otvet.widget;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import ru.pelraro.otvet.OtvetApp;
import ru.pelraro.otvet.R;
import ru.pelraro.otvet.api.ApiResponseQuestion;
import ru.pelraro.otvet.api.Poll;
import ru.pelraro.otvet.session.AuthSession;

import static org.junit.Assert.assertEquals;

/** Which form AnswerForm.showQuestion picks for a question reply. */
@RunWith(RobolectricTestRunner.class)
public class AnswerFormTest {

    /**
     * The form sits on a fully set-up plain Activity, so its views and string resources resolve.
     */
    AnswerForm form = new AnswerForm(Robolectric.buildActivity(android.app.Activity.class).setup().get());

    static ApiResponseQuestion question(String state, int canreply, String email, boolean poll) {
        ApiResponseQuestion q = new ApiResponseQuestion();
        q.qid = 7;
        q.state = state;
        q.canreply = canreply;
        q.email = email;
        q.oemail = "Owner@pelraro.ru";
        if (poll) {
            q.poll = new Poll();
            q.poll.type = "S";
            q.poll.options = new ArrayList<>();
        }
        return q;
    }

    int shown(ApiResponseQuestion q) {
        form.showQuestion(q);
        // Visibility is read first, so a hidden form counts as STATE_NONE whatever its state field
        // holds.
        return form.getVisibility() == View.GONE ? AnswerForm.STATE_NONE : form.state;
    }

    @Test
    public void closedOrRefusedRepliesHideTheForm() {
        // A null reply hides the form; so does a question in state R, even with canreply 1 and a
        // signed-in user.
        assertEquals(AnswerForm.STATE_NONE, shown(null));
        assertEquals(AnswerForm.STATE_NONE, shown(question("R", 1, "user@pelraro.ru", false)));
        // Signed in but refused (already answered, say).
        assertEquals(AnswerForm.STATE_NONE, shown(question("A", 0, "user@pelraro.ru", false)));
        // Signed out: the form shows and the server asks for sign-in on sending.
        assertEquals(AnswerForm.STATE_ANSWER, shown(question("A", 0, null, false)));
        // In the signed-out case it is the text panel that shows.
        assertEquals(View.VISIBLE, form.answerPanel.getVisibility());
    }

    @Test
    public void pollFormForOthersAndUpdateFormForTheOwner() {
        // A poll question that a non-owner may answer shows the poll panel instead of the text
        // panel.
        assertEquals(AnswerForm.STATE_POLL, shown(question("A", 1, "user@pelraro.ru", true)));
        assertEquals(View.VISIBLE, form.pollPanel.getVisibility());
        assertEquals(View.GONE, form.answerPanel.getVisibility());
        // A comment link on that page opens the text panel for the comment.
        form.setCommentTarget(15, 7);
        // setCommentTarget(15, 7) switches back to the text panel even though the question carries
        // a poll.
        assertEquals(View.VISIBLE, form.answerPanel.getVisibility());
        assertEquals(View.GONE, form.pollPanel.getVisibility());

        // The owner (login compared ignoring case) gets the update form, even on a poll.
        OtvetApp.get().setAccount(new AuthSession("owner@pelraro.ru", null, "mpop", "1001"));
        // canreply is 0 here, yet the owner still gets the update form, and the poll panel stays
        // hidden.
        assertEquals(AnswerForm.STATE_POLL_UPDATE, shown(question("A", 0, "owner@pelraro.ru", true)));
        assertEquals(View.GONE, form.pollPanel.getVisibility());
        // The hint tells the two update cases apart: question_update_poll_empty with a poll and
        // question_update_question_empty without one.
        assertEquals(form.getContext().getString(R.string.question_update_poll_empty), form.textInput.getHint().toString());
        assertEquals(AnswerForm.STATE_POLL_UPDATE, shown(question("A", 0, "owner@pelraro.ru", false)));
        assertEquals(form.getContext().getString(R.string.question_update_question_empty), form.textInput.getHint().toString());
    }
}
