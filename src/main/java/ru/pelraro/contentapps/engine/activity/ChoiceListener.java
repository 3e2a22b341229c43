/*
 * Callback for a picked list row, given its zero-based position.
 */
package ru.pelraro.contentapps.engine.activity;

public interface ChoiceListener {
	public void onChoose(int position);
}
