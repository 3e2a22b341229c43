/*
 * Handles a poll vote reply and hands the voted IDs to the listener as its data, in place of the
 * request's own data object.
 */
package ru.pelraro.otvet.widget;

import android.app.Activity;

import java.util.ArrayList;

import ru.pelraro.otvet.EventLogger;
import ru.pelraro.otvet.api.Api;
import ru.pelraro.otvet.api.ApiResponseVotePoll;

class PollVoteCallback extends Api<ApiResponseVotePoll> {
    final AnswerForm form;
    /**
     * A raw list, passed unchanged to the listener whichever way the reply goes.
     */
    final ArrayList selectedIds;
    PollVoteCallback(AnswerForm form, ArrayList selectedIds) {
        this.form = form;
        this.selectedIds = selectedIds;
    }

    @Override
    public void onFinished(Api<ApiResponseVotePoll> apiBase, ApiResponseVotePoll response, Throwable error, Object data) {
        // If handleError returns true, the listener gets POLL_UPDATE_MODE. Otherwise the vote is
        // logged with the poll flag set, the form is hidden, and the listener then gets
        // COMMENT_MODE.
        if (apiBase.handleError((Activity) form.getContext())) {
            form.notifyListener(AnswerForm.POLL_UPDATE_MODE, response, error, selectedIds);
        } else {

            EventLogger.logCreateAnswer(form.canReply, true);

            form.hide();
            form.notifyListener(AnswerForm.COMMENT_MODE, response, error, selectedIds);
        }
    }
}
