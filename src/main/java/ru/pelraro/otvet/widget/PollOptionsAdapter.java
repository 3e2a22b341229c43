/*
 * A list adapter over the poll options of the form's current question. Each row shows an option's
 * text and a checkbox or radio icon, filled when the form reports that position as selected. Both
 * the count and the rows read form.question when called, so after a question change a
 * notifyDataSetChanged call refreshes the list.
 */
package ru.pelraro.otvet.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelraro.otvet.R;
import ru.pelraro.otvet.api.PollOption;

public class PollOptionsAdapter extends BaseAdapter {

    final AnswerForm form;

    public PollOptionsAdapter(AnswerForm form) {
        this.form = form;
    }

    @Override
    public int getCount() {

        // A missing question, poll or option list each give zero rows, which keeps getView from
        // dereferencing them.
        if (form.question==null) return 0;

        if ((form.question.poll==null) || (form.question.poll.options==null)) return 0;
        else return form.question.poll.options.size();
    }

    @Override
    public Object getItem(int position) {
        // No items or IDs are exposed, so positions must be resolved against
        // form.question.poll.options directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row is reused as is. Only a missing one is inflated, and it gets a null
        // parent, so no list layout params are attached.
        View view = convertView;

        if (view==null) {
            view = LayoutInflater.from(form.getContext()).inflate(R.layout.menu_item_checkbox, null);
        }

        TextView title = (TextView)view.findViewById(R.id.text);
        ImageView checkbox = (ImageView)view.findViewById(R.id.checkbox);

        PollOption option = form.question.poll.options.get(position);
        boolean checked = form.isSelected(position);
        // isPoll chooses between the checkbox icon pair and the radio icon pair, and checked
        // chooses the filled icon of that pair.
        int imageId = form.isPoll()?
                checked?R.drawable.ic_checkbox_checked:R.drawable.ic_checkbox
                :
                checked?R.drawable.ic_radiobtn_checked:R.drawable.ic_radiobtn;
        title.setText(option.text);
        checkbox.setImageResource(imageId);

        return view;
    }
}
