/*
 * Shows a titled dialog that lists string actions and reports the tapped index to the host
 * activity. newInstance packs the title resource and the action array into the fragment arguments.
 * onCreateDialog builds a list adapter from those arguments, and ActionClickListener forwards each
 * click to the listener set in onAttach.
 */
package ru.pelraro.auth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import ru.pelraro.ids.AttrIds2;
import ru.pelraro.uikit.dialog.AlertDialogBuilder;

public class ActionDialogFragment extends android.support.v4.app.DialogFragment {

	protected static final String ARG_ACTIONS = "actions";
	private static final String ARG_TITLE = "title";

	/**
	 * Set from the host activity in onAttach, so that activity must implement
	 * ActionSelectedListener or the cast throws; it is null again after onDetach.
	 */
	ActionSelectedListener listener;

	public static ActionDialogFragment newInstance(int title, String[] actions) {
		final ActionDialogFragment result = new ActionDialogFragment();
		result.setArguments(createArguments(title, actions));
		return result;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedState) {
		final AlertDialogBuilder builder = new AlertDialogBuilder(getActivity());
		builder.setTitle(getArguments().getInt(ARG_TITLE))
				.setAdapter(createAdapter(builder.getContext()), new ActionClickListener(this));
		return builder.build().getDialog();
	}

	protected static Bundle createArguments(int title, String[] actions) {
		final Bundle result = new Bundle();
		result.putStringArray(ARG_ACTIONS, actions);
		result.putInt(ARG_TITLE, title);
		return result;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		listener = (ActionSelectedListener) activity;
	}

	@Override
	public void onDetach() {
		listener = null;
		super.onDetach();
	}

	protected ListAdapter createAdapter(Context context) {
		// Each row uses the layout from getLayoutResId, so the index passed to onActionSelected is
		// the position in the actions array.
		return new ArrayAdapter<>(context, ActionDialogFragment.getLayoutResId(), getArguments().getStringArray(ARG_ACTIONS));
	}

	protected static int getLayoutResId() {
		return AttrIds2.actionListItem;
	}
}
