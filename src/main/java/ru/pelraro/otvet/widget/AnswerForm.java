/*
 * Bottom form on a question screen that lets the user answer, vote in a poll, comment on an
 * answer, edit their own answer or update their own question. The state field records which of
 * these the form is in. updateQuestion, showAnswer, showCommentForm and setCommentTarget set that
 * field and switch between the answer panel and the poll panel. submit then sends the text
 * according to state, through callback objects that receive this form. Image picking is split
 * between pickImage and handleActivityResult, which share the awaitingImage flag.
 */
package ru.pelraro.otvet.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import ru.pelraro.otvet.EventLogger;
import ru.pelraro.otvet.MainActivity;
import ru.pelraro.otvet.OtvetApp;
import ru.pelraro.otvet.R;
import ru.pelraro.otvet.session.AuthSession;
import ru.pelraro.otvet.api.Api;
import ru.pelraro.otvet.api.ApiResponse;
import ru.pelraro.otvet.api.ApiResponseAnswer;
import ru.pelraro.otvet.api.ApiResponseQuestion;
import ru.pelraro.otvet.api.ApiResponseShowAnsw;
import ru.pelraro.otvet.tools.ImageUploader;
import ru.pelraro.otvet.tools.Utils;
import ru.pelraro.util.AppUtils;

public class AnswerForm extends FrameLayout implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Values for state; the *_MODE fields below start as copies of them.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_ANSWER = 1;
    public final static int STATE_POLL = 2;
    public final static int STATE_COMMENT = 3;
    public final static int STATE_POLL_UPDATE = 4;
    public final static int STATE_SHOW_ANSWER = 5;
    public static int ANSWER_MODE = STATE_ANSWER;
    public static int POLL_MODE = STATE_POLL;
    public static int COMMENT_MODE = STATE_COMMENT;
    public static int POLL_UPDATE_MODE = STATE_POLL_UPDATE;
    public static int SHOW_ANSWER_MODE = STATE_SHOW_ANSWER;

    ApiResponseQuestion question;

    ImageView addImageButton, sendButton;
    View answerPanel, pollPanel;
    EditText textInput;
    ListView voteList;
    PollOptionsAdapter voteAdapter;
    View voteOpenButton, voteSendButton;
    String captcha;
    boolean commentMode = false;
    boolean awaitingImage = false;
    boolean canReply = false;
    int state = STATE_NONE;
    /**
     * Holds list positions of the chosen poll options, not option ids; sendVote maps positions to
     * ids.
     */
    ArrayList<Integer> selectedOptions = new ArrayList<Integer>();
    ApiResponseShowAnsw showAnswer;
    int commentAnswerId;
    int commentSource;
    ResponseCallback listener;
    /**
     * Posted after the vote list is opened.
     */
    Runnable scrollRunnable = new ListHeightUpdater(this);

    public AnswerForm(Context context) {
        super(context);
        initViews();
    }

    public AnswerForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.answer_form, this);

        answerPanel = findViewById(R.id.form_answer);
        pollPanel = findViewById(R.id.vote_form);
        textInput = (EditText) findViewById(R.id.answer_form_text);
        addImageButton = (ImageView) findViewById(R.id.answer_form_add_image);
        sendButton = (ImageView) findViewById(R.id.answer_form_send);

        voteList = (ListView) findViewById(R.id.vote_list);
        voteOpenButton = (TextView) findViewById(R.id.vote_open);
        voteSendButton = findViewById(R.id.vote_send);

        addImageButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        voteOpenButton.setOnClickListener(this);
        voteSendButton.setOnClickListener(this);

        voteAdapter = new PollOptionsAdapter(this);
        voteList.setAdapter(voteAdapter);
        voteList.setOnItemClickListener(this);

        // The send button starts disabled and greyed out.
        setImageEnabled(sendButton, false);
        textInput.addTextChangedListener(new AnswerTextWatcher(this));
    }

    void setImageEnabled(ImageView imageView, boolean value) {
        imageView.setEnabled(value);
        if (value) {
            imageView.clearColorFilter();
        } else {
            // Saturation 0 draws the icon in greys to mark it disabled; enabling removes the
            // filter.
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0);
            ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
            imageView.setColorFilter(colorFilter);
        }
    }

    public void showQuestion(ApiResponseQuestion question) {
        updateQuestion(question, true);
    }

    public void updateQuestion(ApiResponseQuestion question, boolean set_active) {
        // Resets per-question state: the answer being edited, the poll selection and comment mode.
        canReply = false;
        this.question = question;
        showAnswer = null;
        selectedOptions.clear();
        commentMode = false;
        updateVoteState();
        textInput.setEnabled(true);
        setImageEnabled(addImageButton, true);
        if (question != null && question.category != null) {
            EventLogger.logOpenQuestion(question.category.name);
        }

        AuthSession activeSession = OtvetApp.get().loadInstallStore();
        // Only a question in state "A" counts as active. Only an active question can have an
        // owner, found by a case-insensitive match of the login against oemail.
        boolean isActive = question != null && "A".equals(question.state);
        boolean isOwner = question != null && isActive && activeSession != null && activeSession.getLogin() != null && activeSession.getLogin().equalsIgnoreCase(question.oemail);
        // The form hides only when set_active is true and the question is null, inactive, or has
        // canreply 0 and a non-null email while the user is not its owner. Example: an active
        // question with canreply 0, email set and a viewer who is not the owner gives STATE_NONE
        // and a hidden form. With set_active false even a null question reaches STATE_ANSWER,
        // which showCommentForm then overrides.
        boolean canNotAnswer = set_active && (question == null ||
                question.canreply == 0 && question.email != null && !isOwner ||
                !isActive);

        if (canNotAnswer) {
            state = STATE_NONE;
            hide();
        } else {
            textInput.setHint(R.string.answer_text_empty);
            setVisibility(View.VISIBLE);
            state = STATE_ANSWER;
            boolean hasPoll = question != null && question.poll != null;
            // The owner gets the text panel for updating the question, with a hint chosen by
            // whether it has a poll. Other users of a poll question see only the collapsed poll
            // panel with its open button.
            if (isOwner) {
                state = STATE_POLL_UPDATE;
                answerPanel.setVisibility(View.VISIBLE);
                pollPanel.setVisibility(View.GONE);
                textInput.setText(null);
                int hint = hasPoll ? R.string.question_update_poll_empty : R.string.question_update_question_empty;
                textInput.setHint(hint);
            } else if (hasPoll) {
                state = STATE_POLL;
                pollPanel.setVisibility(View.VISIBLE);
                voteOpenButton.setVisibility(View.VISIBLE);
                answerPanel.setVisibility(View.GONE);
                voteList.setVisibility(View.GONE);
                voteSendButton.setVisibility(View.GONE);
            } else {
                answerPanel.setVisibility(View.VISIBLE);
                pollPanel.setVisibility(View.GONE);
                textInput.setText(null);
            }
        }
    }

    public void setListener(ResponseCallback listener) {
        this.listener = listener;
    }

    void sendVote() {
        // Needs at least one selected option and a poll with options; otherwise a toast is shown
        // and nothing is sent.
        if (selectedOptions.size() != 0 && question.poll != null && question.poll.options != null) {
            ArrayList<Integer> ids = new ArrayList<Integer>();
            // Walks the options from last to first, so ids come out in reverse option order; for
            // example, positions 0 and 2 selected give the id of option 2 followed by the id of
            // option 0.
            for (int i = question.poll.options.size() - 1; i >= 0; i--) {
                if (isSelected(i)) {
                    ids.add(question.poll.options.get(i).optid);
                }
            }

            PollVoteCallback callback = new PollVoteCallback(this, ids);
            callback.vote(question.qid, ids.toArray(new Integer[ids.size()]));
        } else {
            AppUtils.showToast(getContext(), getContext().getString(R.string.error_vote));
        }
    }

    void sendComment() {
        FormReloadCallback callback = new FormReloadCallback(this);
        callback.addComment(true, commentAnswerId, textInput.getText().toString(), commentSource);
    }

    void sendPollUpdate() {
        QuestionCallback callback = new QuestionCallback(this);
        callback.setProgress((Activity) getContext(), R.string.loading).updateQuestion(question.qid, textInput.getText().toString());
    }

    void submit() {
        // STATE_COMMENT and STATE_POLL_UPDATE take priority. Any other state posts an answer only
        // when a question is set, and edits the first loaded answer instead when showAnswer holds
        // one.
        if (state == STATE_COMMENT) {
            sendComment();
        } else if (state == STATE_POLL_UPDATE) {
            sendPollUpdate();
        } else if (question != null) {
            Api<ApiResponseAnswer> api = new AnswerPostCallback(this);
            if (showAnswer == null) {
                api.addAnswer(question.qid, textInput.getText().toString(), captcha);
            } else {
                api.editAnswer(question.qid, showAnswer.answers.get(0).id, textInput.getText().toString(), captcha);
            }
        }
    }

    void onAnswerResponse(Api<ApiResponseAnswer> api, ApiResponseAnswer response, Throwable error) {
        // Only errors are handled: a report with the request dump and the current page URL is
        // sent. Building it needs the context to be MainActivity, and any failure while reporting
        // is swallowed.
        if (error != null)
            try {
                String report = "== Answer request:\n";
                report += api.getDump();
                report += "== webpage:";
                report += ((MainActivity) getContext()).getCurrentUrl();
                Utils.sendHockeyReport(error, report, getContext());
            } catch (Throwable e) {

            }
    }

    void pickImage() {
        // Only an Activity context can show the source dialog; awaitingImage marks that the next
        // activity result belongs to this form.
        if (getContext() instanceof Activity) {
            awaitingImage = true;
            ImageUploader.showImageSourceDialog((Activity) getContext());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.vote_open) {
            // Opening shows the list and the send button, hides the open button, and posts
            // scrollRunnable.
            if (voteList.getVisibility() == View.GONE) {
                voteList.setVisibility(View.VISIBLE);
                voteSendButton.setVisibility(View.VISIBLE);
                voteOpenButton.setVisibility(View.GONE);
                post(scrollRunnable);
            } else {
                voteList.setVisibility(View.GONE);
                voteSendButton.setVisibility(View.GONE);
            }
        } else if (id == R.id.answer_form_send) {
            submit();
        } else if (id == R.id.vote_send) {
            sendVote();
        } else if (id == R.id.answer_form_add_image) {
            pickImage();
        }
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns true whenever an image was awaited, even when ImageUploader rejects the result.
        // The flag is cleared first, so only one result is consumed.
        if (awaitingImage) {
            awaitingImage = false;
            ImageUploader attachment = new ImageUploader();
            if (attachment.onActivityResult(getContext(), requestCode, resultCode, data)) {
                PhotoUploadCallback uploadCallback = new PhotoUploadCallback(this);
                attachment.upload(uploadCallback.setProgress((Activity) getContext(), R.string.photo_uploading_in_progress));
            }
            return true;
        }
        return false;
    }

    boolean isPoll() {
        // Only poll type "C" allows several choices; every other type is single choice.
        return question != null && question.poll != null ? "C".equals(question.poll.type) : false;
    }

    boolean isSelected(int pos) {
        for (Integer p : selectedOptions) {
            // Comparing an Integer with an int unboxes it, so values are compared, not references.
            if (p == pos) {
                return true;
            }
        }
        return false;
    }

    void updateVoteState() {
        boolean hasSelection = selectedOptions.size() > 0;
        voteSendButton.setEnabled(hasSelection);
        // Makes the list rebind its option rows after the selection changes.
        voteAdapter.notifyDataSetChanged();

        ImageView imageView = (ImageView) voteSendButton.findViewById(R.id.vote_send_image);
        // The send icon is looked up inside voteSendButton and greyed out while nothing is
        // selected.
        setImageEnabled(imageView, hasSelection);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Multi-choice polls toggle the tapped position; single-choice polls replace the selection
        // with it.
        if (isPoll()) {
            if (isSelected(position)) {
                // Integer.valueOf makes this remove by value; remove(int) would remove by index.
                selectedOptions.remove(Integer.valueOf(position));
            } else {
                selectedOptions.add(position);
            }
        } else {
            selectedOptions.clear();
            selectedOptions.add(position);
        }
        updateVoteState();
    }

    final void notifyListener(int action, ApiResponse response, Throwable error, Object extras) {
        if (listener != null)
            listener.onResponse(action, response, error, extras);
    }

    public ApiResponseQuestion getQuestion() {
        return question;
    }

    void showAnswer(ApiResponseShowAnsw data) {
        // Switches to editing: the text box is filled with the first answer's text, and submit
        // will call editAnswer. data must hold at least one answer.
        state = STATE_SHOW_ANSWER;
        showAnswer = data;
        textInput.setText(data.answers.get(0).atext);
        setVisibility(View.VISIBLE);
        answerPanel.setVisibility(View.VISIBLE);
        pollPanel.setVisibility(View.GONE);
        AppUtils.showKeyboardDelayed(textInput);
    }

    public void loadAnswer(int answerId) {
        // Cleared before the request, so until an answer arrives submit posts a new answer.
        showAnswer = null;
        ShowAnswerCallback callback = new ShowAnswerCallback(this);
        callback.getAnswer(answerId);
    }

    public void showCommentForm(ApiResponseShowAnsw data) {
        // updateQuestion(null, false) clears the question and the selection without hiding the
        // form; the state is then forced to STATE_COMMENT with source 0.
        updateQuestion(null, false);
        state = STATE_COMMENT;
        commentSource = 0;
        // A positive cancomment enables typing and images; otherwise both are disabled and the
        // disabled-comment hint is shown.
        if (data.cancomment > 0) {
            textInput.setEnabled(true);
            textInput.setHint(R.string.answer_comment_empty);
            setImageEnabled(addImageButton, true);
        } else {
            textInput.setEnabled(false);
            textInput.setHint(R.string.answer_comment_disabled);
            setImageEnabled(addImageButton, false);
        }
        commentMode = true;
        // With no answers, commentAnswerId keeps its previous value.
        if (data.answers != null && !data.answers.isEmpty()) {
            commentAnswerId = data.answers.get(0).id;
        }
    }

    public void setCommentTarget(int answerId, int source) {
        // Unlike showCommentForm this keeps the current question, and it always shows the text
        // panel for the comment.
        updateQuestion(question, false);
        state = STATE_COMMENT;
        commentSource = source;
        commentAnswerId = answerId;
        answerPanel.setVisibility(View.VISIBLE);
        pollPanel.setVisibility(View.GONE);
        textInput.setHint(R.string.answer_comment_empty);
        commentMode = true;
    }

    public void hide() {
        setVisibility(View.GONE);
        // Also dismisses the keyboard tied to the text input's window.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
    }
}
