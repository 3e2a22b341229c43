/*
 * Shows either the title text or the title spinner according to titleBar.titleType and hides the
 * other.
 */
package ru.pelraro.otvet.widget;

import android.view.View;

class TitleSwitchTask implements Runnable {
    final ActionBar bar;

    TitleSwitchTask(ActionBar bar) {
        this.bar = bar;
    }

    @Override
    public void run() {
        // A null type matches neither branch and leaves both views as they are.
        if (bar.titleBar.titleType == ActionBar.TitleType.TEXT) {
            bar.titleBar.titleSpinner.setVisibility(View.GONE);
            bar.titleBar.titleText.setVisibility(View.VISIBLE);
        } else if (bar.titleBar.titleType == ActionBar.TitleType.SPINNER) {
            bar.titleBar.titleText.setVisibility(View.GONE);
            bar.titleBar.titleSpinner.setVisibility(View.VISIBLE);
        }
    }
}
