/*
 * Receives the index of the action chosen in ActionDialogFragment's list.
 */
package ru.pelraro.auth;

public interface ActionSelectedListener {

	public void onActionSelected(int i);
}
