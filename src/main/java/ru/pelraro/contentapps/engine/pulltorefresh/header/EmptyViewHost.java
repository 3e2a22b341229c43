/*
 * Declares two view hooks: one for an empty-state view and one for attaching another view.
 */
package ru.pelraro.contentapps.engine.pulltorefresh.header;

import android.view.View;

public interface EmptyViewHost {
	public void setEmptyView(View emptyView);
	public void attachView(View v);
}
