/*
 * Shows a titled list of strings in a styled dialog and reports which row was tapped. The
 * constructor inflates the layout, binds the items through an ArrayAdapter and registers the
 * dialog itself as the click handler. onStart dims the window behind it. A tap forwards the
 * position to the listener set with setListener, if there is one, and then always dismisses the
 * dialog.
 */
package ru.pelraro.contentapps.engine.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import ru.pelraro.otvet.R;

public class ChooserDialog extends Dialog implements AdapterView.OnItemClickListener {

		private String title;
		private String[] items;
		private ChoiceListener listener;
		
		public ChooserDialog(Context context, String title, String[] items) {
			super(context, R.style.ChooserDialog);
			this.title = title;
			this.items = items;
			
			LayoutInflater inflater = LayoutInflater.from(context);
			View v = inflater.inflate(R.layout.chooser_dialog, null);
			
			((TextView)v.findViewById(R.id.title)).setText(title);
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.chooser_dialog_item, R.id.text, items);
			ListView list = (ListView) v.findViewById(R.id.list);
			list.setAdapter(adapter);
			list.setOnItemClickListener(this);
			
			setCanceledOnTouchOutside(true);
			setContentView(v);
		}
		
		@Override
		public void onStart() {
			super.onStart();
			WindowManager.LayoutParams attrs = getWindow().getAttributes();
			// The amount is 0.5; the FLAG_DIM_BEHIND bit added next is what makes the window apply
			// it.
			attrs.dimAmount = 0.5f;
			attrs.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
			getWindow().setAttributes(attrs);
		}

		public void setListener(ChoiceListener listener)
		{
			this.listener = listener;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// With no listener set, a tap only closes the dialog.
			if (listener != null)
			{
				listener.onChoose(position);
			}
			dismiss();
		}
	}
