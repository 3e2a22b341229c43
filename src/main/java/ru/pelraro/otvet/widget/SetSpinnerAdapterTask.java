/*
 * Installs a spinner adapter in the action bar title and then selects an item.
 */
package ru.pelraro.otvet.widget;

import android.widget.SpinnerAdapter;

class SetSpinnerAdapterTask implements Runnable {
    final ActionBar bar;
    final SpinnerAdapter adapter;
    final int selection;

    SetSpinnerAdapterTask(ActionBar bar, SpinnerAdapter adapter, int selection) {
        this.bar = bar;
        this.adapter = adapter;
        this.selection = selection;
    }

    @Override
    public void run() {
        bar.titleBar.spinnerAdapter = adapter;
        bar.titleBar.titleSpinner.setAdapter(bar.titleBar.spinnerAdapter);
        bar.titleBar.titleSpinner.postInvalidate();
        // The selection is shifted by one: -1 selects position 0 and 2 selects position 3, while
        // values below -1 leave the selection unchanged.
        if (selection >= -1)
            bar.titleBar.titleSpinner.setSelection(selection + 1, true);
    }
}
