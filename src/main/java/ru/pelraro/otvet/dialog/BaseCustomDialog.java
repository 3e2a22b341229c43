/*
 * Base for full-screen dialogs: a translucent backdrop that cancels the dialog when tapped,
 * holding a titled card whose body subclasses fill. Subclasses call buildLayout from their
 * constructors, which creates the backdrop, inflates the card and sets it as content; getTitle and
 * fillContent run during that call.
 */
package ru.pelraro.otvet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.pelraro.otvet.R;

public abstract class BaseCustomDialog extends Dialog implements View.OnClickListener {
	protected RelativeLayout contentLayout;
	int backgroundColor;
	
	public BaseCustomDialog(Context context) {
		super(context, R.style.CustomDialogTheme);
		// ARGB value: black at alpha 0xCC, roughly 80 percent opaque.
		backgroundColor = 0xCC000000;
	}
	
	protected void buildLayout() {
		// The root must exist first because inflateContent adds the card into contentLayout.
		createRoot();
		inflateContent();
		setContentView(contentLayout);
	}

	private final void createRoot() {
		contentLayout = new RelativeLayout(getContext());
		contentLayout.setId(R.id.idClose);
		contentLayout.setOnClickListener(this);
		contentLayout.setBackgroundColor(backgroundColor);
		contentLayout.setSoundEffectsEnabled(false);
		contentLayout.setGravity(Gravity.CENTER);
		// Fifty pixels on each side, unless a subclass turns padding off.
		if (hasPadding())
			contentLayout.setPadding(50, 50, 50, 50);
	}

	public boolean hasPadding() { return true; }
	
	protected void inflateContent() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View dialogContent = inflater.inflate(R.layout.custom_dialog_layout, null);
		TextView title = (TextView)dialogContent.findViewById(R.id.CustomDialogTitle);
		title.setText(getTitle());
		fillContent((LinearLayout) dialogContent.findViewById(R.id.CustomDialogContent));
		contentLayout.addView(dialogContent);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.idClose)
			cancel();
	}

	public abstract String getTitle();
	public abstract void fillContent(LinearLayout container);
}
