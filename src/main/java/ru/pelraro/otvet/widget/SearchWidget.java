/*
 * Drives the action bar's search box. It takes its views from the action bar and watches typing to
 * swap the trailing icon between microphone and clear, and to hide or show the search icon and
 * hint. It also handles the Enter key. Enter on empty text closes the search. On non-empty text,
 * submitSearch closes it and passes the query to the action bar callback. SearchClickListener
 * reads textEmpty to decide between voice search and clearing.
 */
package ru.pelraro.otvet.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.pelraro.otvet.R;

class SearchWidget implements TextWatcher, View.OnKeyListener {

    public RelativeLayout searchBlock;
    public ImageView voiceButton;
    public EditText searchText;
    /**
     * Mirrors whether the search text is empty. It starts as true, which matches the microphone
     * icon.
     */
    public boolean textEmpty;
    public ImageView searchIcon;
    public TextView hintText;
    public boolean expanded;
    final ActionBar actionBar;

    /**
     * Every view is looked up in the action bar, so its layout must already contain these IDs, or
     * the listener calls below throw NullPointerException.
     */
    public SearchWidget(ActionBar actionBar) {
        this.actionBar = actionBar;
        textEmpty = true;

        searchIcon = (ImageView)actionBar.findViewById(R.id.search_img);
        voiceButton = (ImageView)actionBar.findViewById(R.id.search_voice);
        searchText = (EditText)actionBar.findViewById(R.id.ab_search_text);
        searchText.addTextChangedListener(this);
        searchText.setOnKeyListener(this);

        hintText = (TextView)actionBar.findViewById(R.id.search_hint_text);
        searchBlock = (RelativeLayout)actionBar.findViewById(R.id.search_block);

        voiceButton.setOnClickListener(new SearchClickListener(this, actionBar));
    }

    public void setBlockVisibility(int visibility) {

        searchBlock.setVisibility(visibility);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Any change hides the icon and hint, even a deletion that empties the field.
        // afterTextChanged, which the TextWatcher contract calls later, shows them again when the
        // text is empty.
        if (searchIcon.getVisibility() == View.VISIBLE) {
            searchIcon.setVisibility(View.GONE);
            hintText.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

        boolean textEmpty = TextUtils.isEmpty(s.toString());
        // The icon changes only when the text switches between empty and non-empty, so typing a
        // second letter leaves it alone.
        if (this.textEmpty != textEmpty) {
            voiceButton.setImageResource(textEmpty?R.drawable.ic_ab_search_mic:R.drawable.ic_ab_search_clear_textedit);
        }
        this.textEmpty = textEmpty;

        if (this.textEmpty) {
            searchIcon.setVisibility(View.VISIBLE);
            hintText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        boolean processed = false;
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Only the key-down Enter is consumed. Key-up and all other keys return false and fall
            // through.
            if (searchText.length() <1) {
                actionBar.hideSearch(true);
            } else {
                submitSearch();
            }
            processed = true;
        }

        return processed;
    }

    public void submitSearch() {

        // The text is read through actionBar.searchBox, not this widget's own field.
        EditText searchText = actionBar.searchBox.searchText;
        String query = searchText.getText().toString();
        // An empty query does nothing and leaves the search open.
        if (!TextUtils.isEmpty(query)) {

            actionBar.hideSearch(false);
            if (actionBar.callback != null) {
                actionBar.callback.onSearch(query);
            }
        }
    }
}
