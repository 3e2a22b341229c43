/*
 * A Runnable that caps the form's vote list at 200dp once it has grown that tall, and otherwise
 * lets the list wrap its content.
 */
package ru.pelraro.otvet.widget;

import android.view.ViewGroup;

import ru.pelraro.util.AppUtils;

class ListHeightUpdater implements Runnable {

    final AnswerForm form;

    ListHeightUpdater(AnswerForm form) {
        this.form = form;
    }

    @Override
    public void run() {

        // getHeight is the laid-out height, so it is 0 before layout and the list then wraps.
        int height = form.voteList.getHeight();
        boolean hasData = form.voteAdapter.getCount()>0;
        final int MAX_HEIGHT = AppUtils.dpToPx(form.getContext(), 200);

        ViewGroup.LayoutParams lp = form.voteList.getLayoutParams();
        // Example: a list measured at 150dp stays WRAP_CONTENT, and one at 260dp is pinned to
        // 200dp. An empty adapter always wraps, whatever its current height.
        if ((height < MAX_HEIGHT) || !hasData) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            lp.height = MAX_HEIGHT;
        }
        form.voteList.setLayoutParams(lp);
    }
}
