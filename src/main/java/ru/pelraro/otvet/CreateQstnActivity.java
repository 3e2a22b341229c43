package ru.pelraro.otvet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.otvet.api.OtvetCategory;
import ru.pelraro.otvet.api.PollType;
import ru.pelraro.otvet.tools.ActionBarHelper;
import ru.pelraro.otvet.tools.ImageUploader;
import ru.pelraro.otvet.widget.FormCheckbox;
import ru.pelraro.util.AppUtils;

/**
 * Ask-a-question screen: title and details, category and subcategory, optional photo and poll. The
 * action bar's text button calls createQuestion.
 */
public class CreateQstnActivity extends ActionBarActivityBase implements AdapterView.OnItemSelectedListener,
        View.OnClickListener, View.OnFocusChangeListener {

    /**
     * A poll needs at least this many filled options; rows below it cannot be removed.
     */
    static final int MIN_POLL_OPTIONS = 2;

    /**
     * Names of the category spinner, one for one with its positions.
     */
    List<CharSequence> categoryNames = new ArrayList<CharSequence>();
    /**
     * Names of the subcategory spinner: a prompt at position 0, then the subcategories.
     */
    List<CharSequence> subcategoryNames = new ArrayList<CharSequence>();
    List<OtvetCategory> subcategories;
    OtvetCategory selectedCategory;
    /**
     * Applied by CategorySpinnerListener once the category switch has rebuilt the subcategories.
     */
    OtvetCategory pendingSubcategory;
    Spinner categorySpinner;
    Spinner subcategorySpinner;
    boolean ignoreCategoryChange = false;
    boolean subcategoryChosen = false;
    boolean questionCreated = false;
    boolean photoAdded = false;
    View quizLayout;
    LinearLayout quizOptions;
    EditText questionTitle;
    EditText questionText;
    FormCheckbox pollCheckbox;
    FormCheckbox multipleChoiceCheckbox;
    boolean started = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<OtvetCategory> categories = OtvetApp.getInstance2().getCategories();
        // Categories are loaded at start; without them (e.g. a restored process) nothing can be asked.
        if (categories == null || categories.isEmpty()) {
            finish();
            return;
        }
        setContentLayout(R.layout.create_qstn_activity);
        new ActionBarHelper().attach(getActionBarCompat(), ActionBarHelper.NEW_QUESTION_ITEM, this, false);

        questionTitle = (EditText) findViewById(R.id.create_qstn_title);
        questionText = (EditText) findViewById(R.id.create_qstn_text);
        categorySpinner = (Spinner) findViewById(R.id.create_qstn_category);
        subcategorySpinner = (Spinner) findViewById(R.id.create_qstn_subcategory);
        pollCheckbox = (FormCheckbox) findViewById(R.id.create_qstn_poll);
        multipleChoiceCheckbox = (FormCheckbox) findViewById(R.id.create_qstn_poll_multiple);
        quizLayout = findViewById(R.id.create_qstn_quiz_layout);
        quizOptions = (LinearLayout) findViewById(R.id.create_qstn_quiz_options);

        // The "all questions" entry (id -1) is no category to ask in.
        for (OtvetCategory category : categories) {
            if (!"-1".equals(category.id)) {
                categoryNames.add(category.name);
            }
        }
        ArrayAdapter<CharSequence> adapter = new CategoryArrayAdapter(this, android.R.layout.simple_spinner_item, categoryNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        categorySpinner.setAdapter(adapter);
        OtvetCategory defaultCategory = OtvetApp.getInstance2().getDefaultCategory();
        if (defaultCategory != null && categoryNames.indexOf(defaultCategory.name) >= 0) {
            categorySpinner.setSelection(categoryNames.indexOf(defaultCategory.name));
        }
        categorySpinner.setOnItemSelectedListener(new CategorySpinnerListener(this));
        subcategorySpinner.setOnItemSelectedListener(this);

        quizLayout.setVisibility(View.GONE);
        pollCheckbox.setOnCheckedChangeListener(new CreateQstnCheckedListener(this));
        findViewById(R.id.create_qstn_add_photo).setOnClickListener(new CreateQstnClickListener(this));
        findViewById(R.id.create_qstn_autodetect).setOnClickListener(this);
        questionTitle.setOnFocusChangeListener(this);

        EventLogger.logCreateQuestion();
        started = true;
    }

    @Override
    protected void onDestroy() {
        // Closes the timed event started in onCreate, telling whether a question was created.
        if (started) {
            EventLogger.logCreateQuestionFailed(!questionCreated,
                    selectedCategory != null ? selectedCategory.urlname : null, photoAdded, pollCheckbox.isChecked());
        }
        super.onDestroy();
    }

    boolean hasSubcategories() {
        return selectedCategory != null && selectedCategory.categories != null && !selectedCategory.categories.isEmpty();
    }

    /**
     * Switches the category spinner; CategorySpinnerListener then rebuilds the subcategories and
     * applies pendingSubcategory. If the category is already selected, the pending subcategory is
     * applied at once, since the spinner reports no change.
     */
    void selectCategory(OtvetCategory category) {
        int position = category != null ? categoryNames.indexOf(category.name) : -1;
        if (position < 0) {
            pendingSubcategory = null;
            return;
        }
        if (position == categorySpinner.getSelectedItemPosition() && category.equals(selectedCategory)) {
            if (pendingSubcategory != null) {
                selectSubcategory(pendingSubcategory);
                pendingSubcategory = null;
            }
            return;
        }
        // Keeps the choice selectSubcategory makes during the category switch.
        ignoreCategoryChange = pendingSubcategory != null;
        categorySpinner.setSelection(position);
    }

    /**
     * Selects a subcategory of the selected category; the spinner position is one past its index
     * because of the prompt.
     */
    void selectSubcategory(OtvetCategory subcategory) {
        if (subcategory == null || !hasSubcategories() || subcategories == null) {
            return;
        }
        int index = subcategories.indexOf(subcategory);
        if (index >= 0) {
            subcategorySpinner.setSelection(index + 1);
            subcategoryChosen = true;
        }
    }

    /**
     * Inserts an empty option row at position; typing into the last row adds the next one.
     */
    void addOptionRow(int position) {
        View row = getLayoutInflater().inflate(R.layout.create_qstn_option, quizOptions, false);
        EditText text = (EditText) row.findViewById(R.id.option_text);
        text.addTextChangedListener(new NewRowTextWatcher(this, row));
        row.findViewById(R.id.option_remove).setOnClickListener(new RemoveRowClickListener(this, row));
        quizOptions.addView(row, Math.min(Math.max(position, 0), quizOptions.getChildCount()));
        updateOptionRows();
    }

    /**
     * Numbers the rows' hints and shows the remove buttons only while more than the minimum rows
     * are left.
     */
    void updateOptionRows() {
        int count = quizOptions.getChildCount();
        for (int i = 0; i < count; i++) {
            View row = quizOptions.getChildAt(i);
            ((EditText) row.findViewById(R.id.option_text)).setHint(getString(R.string.create_qstn_option_hint, i + 1));
            row.findViewById(R.id.option_remove).setVisibility(count > MIN_POLL_OPTIONS ? View.VISIBLE : View.INVISIBLE);
        }
    }

    List<String> collectPollOptions() {
        List<String> options = new ArrayList<String>();
        for (int i = 0; i < quizOptions.getChildCount(); i++) {
            String option = ((EditText) quizOptions.getChildAt(i).findViewById(R.id.option_text)).getText().toString().trim();
            if (option.length() > 0) {
                options.add(option);
            }
        }
        return options;
    }

    /**
     * Checks the form and sends it; CreateQstnCallback handles the reply. Does nothing once the
     * question has been created.
     */
    public void createQuestion() {
        if (questionCreated) {
            return;
        }
        String title = questionTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            AppUtils.showAlert(this, getString(R.string.create_qstn_empty_title), null, null);
            questionTitle.requestFocus();
            return;
        }
        if (selectedCategory == null) {
            AppUtils.showAlert(this, getString(R.string.create_qstn_select_category), null, null);
            return;
        }
        String subcategoryId = null;
        if (hasSubcategories()) {
            int position = subcategorySpinner.getSelectedItemPosition();
            if (!subcategoryChosen || subcategories == null || position < 1 || position > subcategories.size()) {
                AppUtils.showAlert(this, getString(R.string.select_subcategory), null, null);
                return;
            }
            subcategoryId = subcategories.get(position - 1).id;
        }
        PollType pollType = null;
        List<String> options = null;
        if (pollCheckbox.isChecked()) {
            options = collectPollOptions();
            if (options.size() < MIN_POLL_OPTIONS) {
                AppUtils.showAlert(this, getString(R.string.create_qstn_poll_options), null, null);
                return;
            }
            pollType = multipleChoiceCheckbox.isChecked() ? PollType.C : PollType.S;
        }
        new CreateQstnCallback(this).setProgress(this, R.string.loading)
                .createQuestion(selectedCategory.id, subcategoryId, title, questionText.getText().toString(), pollType, options);
    }

    /**
     * Asks the search service which category fits the title. Errors are shown only when the user
     * asked for it.
     */
    void detectCategory(boolean showErrors) {
        String title = questionTitle.getText().toString().trim();
        if (!TextUtils.isEmpty(title)) {
            new KeywordSearchCallback(this, showErrors).searchKeywords(title);
        } else if (showErrors) {
            AppUtils.showAlert(this, getString(R.string.create_qstn_empty_title), null, null);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.create_qstn_autodetect) {
            detectCategory(true);
        }
    }

    /**
     * Leaving the title detects the category quietly, unless the user has picked a subcategory.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus && !subcategoryChosen) {
            detectCategory(false);
        }
    }

    /**
     * Subcategory spinner: position 0 is the prompt (or the "no subcategories" line).
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        subcategoryChosen = position > 0 && hasSubcategories();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ImageUploader attachment = new ImageUploader();
        if (attachment.onActivityResult(this, requestCode, resultCode, data)) {
            attachment.upload(new PhotoUploadCallback(this).setProgress(this, R.string.photo_uploading_in_progress));
        }
    }
}
