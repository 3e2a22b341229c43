/*
 * Click handler for a CodeConfirmationFragment. With a network connection it calls getSex on the
 * fragment. Without one it calls validateFields, then showErrorMessage with the no-network text,
 * then resetErrorViews, in that order.
 */
package ru.pelraro.registration.ui;

import android.view.View;

import ru.pelraro.auth.util.AuthUtils;
import ru.pelraro.ids.ResourceIds;

class AuthCheckClickListener implements android.view.View.OnClickListener {
    final CodeConfirmationFragment fragment;

    AuthCheckClickListener(CodeConfirmationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (AuthUtils.isNetworkAvailable(fragment.getActivity())) {
            fragment.getSex();
        } else {
            fragment.validateFields();
            fragment.showErrorMessage(fragment.getResources().getString(ResourceIds.no_network));
            fragment.resetErrorViews();
        }
    }
}
