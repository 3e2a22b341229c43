package ru.pelraro.registration.ui;

import android.widget.Toast;

import java.util.List;

import ru.pelraro.auth.request.Request;
import ru.pelraro.auth.request.Request.ResponseStatus;
import ru.pelraro.ids.ResourceIds;
import ru.pelraro.registration.request.CheckEmailCmd;
import ru.pelraro.registration.request.RequestAsyncTask;

/**
 * Handles the reply to the mailbox check. A free mailbox goes on to the confirmation step; a taken
 * one is marked and the free alternatives the server offered are listed. Nothing happens once the
 * fragment is gone.
 */
class CheckEmailTask extends RequestAsyncTask {
    final BaseRegistrationFragment host;
    final CheckEmailCmd response;

    CheckEmailTask(BaseRegistrationFragment host, Request request, CheckEmailCmd response) {
        super(request);
        this.host = host;
        this.response = response;
    }

    @Override
    protected void onFinished() {
        if (!host.isAdded()) {
            return;
        }
        host.hideProgress();
        if (response.getStatus() == ResponseStatus.OK) {
            if (response.isFound()) {
                host.getCallbacks().onLoginError();
                // The suggestions go first: offering them empties the field, and an edit of the
                // field lifts the error that is set next.
                List<String> alternatives = response.getAlternatives();
                if (alternatives != null && !alternatives.isEmpty()) {
                    host.setSuggestions(alternatives);
                }
                host.setErrorAndFocus(host.getString(ResourceIds.email_error));
            } else {
                // RegistrationMailRuFragment is the only concrete registration form.
                ((RegistrationMailRuFragment) host).bindListeners();
            }
        } else if (response.getStatus() == ResponseStatus.ERROR && response.getErrors() != null) {
            host.showErrors(response.getErrors());
        } else {
            Toast.makeText(host.getActivity(), ResourceIds.network_error, Toast.LENGTH_SHORT).show();
        }
    }
}
