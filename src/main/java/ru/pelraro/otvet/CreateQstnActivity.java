package ru.pelraro.otvet;

import android.content.Intent;
import android.os.Bundle;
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

/**
 * Ask-a-question screen: question and details, category and subcategory, optional photo and poll. The
 * action bar's text button calls createQuestion.
 */
public class CreateQstnActivity extends ActionBarActivityBase implements AdapterView.OnItemSelectedListener,
        View.OnClickListener, View.OnFocusChangeListener {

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

        // Read-only entries (the "all questions" one) take no questions.
        for (OtvetCategory category : OtvetApp.get().getCategories()) {
            if (!"1".equals(category.readonly)) {
                categoryNames.add(category.name);
            }
        }
        ArrayAdapter<CharSequence> adapter = new CategoryArrayAdapter(this, android.R.layout.simple_spinner_item, categoryNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        categorySpinner.setAdapter(adapter);
        categorySpinner.setOnItemSelectedListener(new CategorySpinnerListener(this));
        subcategorySpinner.setOnItemSelectedListener(this);

        pollCheckbox.setOnCheckedChangeListener(new CreateQstnCheckedListener(this));
        findViewById(R.id.create_qstn_add_photo).setOnClickListener(new CreateQstnClickListener(this));
        findViewById(R.id.create_qstn_autodetect).setOnClickListener(this);
        questionTitle.setOnFocusChangeListener(this);
        EventLogger.logCreateQuestion();
    }

    @Override
    protected void onDestroy() {
        // Closes the timed event started in onCreate: whether a question was sent, with or without
        // a photo and a poll.
        EventLogger.logCreateQuestionFailed(!questionCreated,
                selectedCategory != null ? selectedCategory.urlname : null, photoAdded, pollCheckbox.isChecked());
        super.onDestroy();
    }

    /**
     * Switches the category spinner; CategorySpinnerListener then rebuilds the subcategories and
     * applies pendingSubcategory.
     */
    void selectCategory(OtvetCategory category) {
        // Keeps the choice selectSubcategory makes during the category switch.
        ignoreCategoryChange = pendingSubcategory != null;
        categorySpinner.setSelection(categoryNames.indexOf(category.name), false);
    }

    /**
     * Selects a subcategory of the selected category; the spinner position is one past its index
     * because of the prompt.
     */
    void selectSubcategory(OtvetCategory subcategory) {
        subcategorySpinner.setSelection(subcategories.indexOf(subcategory) + 1, false);
        subcategoryChosen = true;
    }

    /**
     * Inserts an empty option row at position; typing into the last row adds the next one.
     */
    void addOptionRow(int position) {
        View row = getLayoutInflater().inflate(R.layout.create_qstn_option, quizOptions, false);
        EditText text = (EditText) row.findViewById(R.id.option_text);
        text.addTextChangedListener(new NewRowTextWatcher(this, row));
        row.findViewById(R.id.option_remove).setOnClickListener(new RemoveRowClickListener(this, row));
        quizOptions.addView(row, position);
        updateOptionRows();
    }

    /**
     * Numbers the rows' hints; the last row left keeps no remove button, since only typing into a
     * row adds more.
     */
    void updateOptionRows() {
        int count = quizOptions.getChildCount();
        for (int i = 0; i < count; i++) {
            View row = quizOptions.getChildAt(i);
            ((EditText) row.findViewById(R.id.option_text)).setHint(getString(R.string.create_qstn_option_hint, i + 1));
            row.findViewById(R.id.option_remove).setVisibility(count > 1 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Sends the form; CreateQstnCallback handles the reply. A poll sends its filled rows.
     */
    public void createQuestion() {
        String subcategoryId = null;
        int position = subcategorySpinner.getSelectedItemPosition();
        if (position > 0) {
            subcategoryId = subcategories.get(position - 1).id;
        }
        PollType pollType = null;
        List<String> options = new ArrayList<String>();
        if (pollCheckbox.isChecked()) {
            pollType = multipleChoiceCheckbox.isChecked() ? PollType.C : PollType.S;
            for (int i = 0; i < quizOptions.getChildCount(); i++) {
                String option = ((EditText) quizOptions.getChildAt(i).findViewById(R.id.option_text)).getText().toString().trim();
                if (option.length() > 0) {
                    options.add(option);
                }
            }
        }
        new CreateQstnCallback(this).setProgress(this, R.string.loading).createQuestion(selectedCategory.id,
                subcategoryId, questionTitle.getText().toString(), questionText.getText().toString(), pollType, options);
    }

    /**
     * The autodetect button asks the search service which category fits the question and tells when
     * it cannot; leaving the question asks quietly, unless a subcategory has been chosen.
     */
    @Override
    public void onClick(View v) {
        new KeywordSearchCallback(this, true).searchKeywords(questionTitle.getText().toString());
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus && !subcategoryChosen) {
            new KeywordSearchCallback(this, false).searchKeywords(questionTitle.getText().toString());
        }
    }

    /**
     * Subcategory spinner: position 0 is the prompt (or the "no subcategories" line).
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        subcategoryChosen = position > 0;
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
