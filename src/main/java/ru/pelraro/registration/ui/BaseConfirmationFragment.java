/*
 * Base fragment for confirmation screens. It reads AccountData from the activity's intent in
 * onCreate and finds the status and scroll views in onViewCreated. It then reports either forward,
 * through the activity's AccountSubmitListener, or back, by finishing with RESULT_CANCELED and an
 * errors list. Subclasses name the action put into that cancel result. The status helpers need
 * onViewCreated to have run first, because statusView and scrollView are null until then.
 */
package ru.pelraro.registration.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ScrollView;

import java.util.ArrayList;

import ru.pelraro.R;
import ru.pelraro.auth.Authenticator;
import ru.pelraro.widget.WidgetCallback;

public abstract class BaseConfirmationFragment extends Fragment {

    private AccountSubmitListener listener;
    private ScrollView scrollView;
    private WidgetCallback statusView;
    private AccountData accountData;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The hosting activity must implement AccountSubmitListener, or this cast throws
        // ClassCastException when the fragment attaches.
        listener = (AccountSubmitListener) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The listener is null from here on, so submitAccount needs onAttach to have run and
        // onDetach not yet.
        listener = null;
    }

    protected void submitAccount(String email, AccountData data) {
        // The auth type is always the string form of Type.DEFAULT.
        listener.onAccountCreated(email, data, Authenticator.Type.DEFAULT.toString());
    }

    protected void finishWithErrors(ArrayList<ErrorValues> list) {
        Intent data = new Intent();
        data.putExtra("confirmation_action", getConfirmationAction());
        data.putExtra("errors_list", list);
        // The cancel result gives back the action name, the errors and the AccountData read in
        // onCreate.
        data.putExtra("account_data", accountData);
        getActivity().setResult(Activity.RESULT_CANCELED, data);
        getActivity().finish();
    }

    protected abstract String getConfirmationAction();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            accountData = (AccountData) intent.getSerializableExtra("account_data");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        statusView = findStatusView(view);
        scrollView = (ScrollView) view.findViewById(R.id.scrolled_view);
    }

    protected WidgetCallback findStatusView(View view) {
        return (WidgetCallback) view.findViewById(R.id.status_container);
    }

    /**
     * getActivity() must return an AuthProgressActivity, or this cast fails. The same holds in
     * hideProgress.
     */
    protected void showProgress() {
        ((AuthProgressActivity) getActivity()).showProgress(getString(R.string.progress_message));
    }

    protected AccountData getAccountData() {
        return accountData;
    }

    protected void hideProgress() {
        ((AuthProgressActivity) getActivity()).hideProgress();
    }

    protected void showError(String errorMessage) {
        statusView.onMessage(errorMessage);
    }

    protected void scrollToStatus() {
        statusView.onFinish();
        // An empty Rect is the child's top-left corner in its own coordinates, so the start of the
        // status view is brought on screen. Passing false lets the scroll animate rather than
        // jump.
        scrollView.requestChildRectangleOnScreen((View) statusView, new Rect(), false);
    }

    protected void clearStatus() {
        statusView.onStart();
    }
}
