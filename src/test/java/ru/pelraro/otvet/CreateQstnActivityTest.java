/*
 * Tests the ask-a-question screen, opened by tapping right_button_4 once the app has started
 * through SartActivtiy and settled. Each test gets a fresh server and screen. Assertions read the
 * screen's fields, such as the category lists, selectedCategory and quizOptions, together with the
 * server's stored questions, photos and request log. Dialog outcomes are read from the latest
 * dialog, and only while it is showing.
 */
package ru.pelraro.otvet;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import ru.pelraro.otvet.session.AuthSession;
import ru.pelraro.otvet.session.Credentials;
import start.Host;
import standin.AppApi;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ask a question: the main screen's add button → CreateQstnActivity → the stand-in's addqst and search. */
@RunWith(RobolectricTestRunner.class)
public class CreateQstnActivityTest {

    StandInServer server;
    Host host = new Host();
    CreateQstnActivity screen;

    @Before
    public void setUp() throws Exception {
        server = Host.serve();
        // Clears any pending URL from an earlier test, so start-up does not open a carried-over
        // link.
        MainActivity.setPendingUrl(null);
        host.launch(SartActivtiy.class, new Intent(Intent.ACTION_MAIN));
        host.settle(20000);
        // host.act returns the activity shown after the tap. The cast fails setup if the add
        // button opened anything else.
        screen = (CreateQstnActivity) host.act("tap right_button_4");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns null unless the latest dialog is still showing, so a dialog dismissed in an earlier
     * step reads as no dialog.
     */
    String dialogText() {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString() : null;
    }

    /**
     * Reads the option_text field of the i-th poll row. Rows are the children of quizOptions in
     * display order.
     */
    EditText row(int i) {
        return (EditText) screen.quizOptions.getChildAt(i).findViewById(R.id.option_text);
    }

    @Test
    public void addButtonOpensScreenWithCategoriesAndTheirSubcategories() throws Exception {
        // The read-only "all questions" entry takes no questions.
        assertEquals(List.of("Computers", "Cooking", "Travel"), screen.categoryNames);
        // The first category is selected on open. Its subcategory list starts with a placeholder
        // entry at position 0.
        assertEquals("Computers", screen.selectedCategory.name);
        assertEquals(List.of("Select a subcategory", "Software", "Hardware"), screen.subcategoryNames);

        // Choosing Cooking refills the subcategories and resets the selection to the placeholder
        // at position 0.
        screen.categorySpinner.setSelection(1);
        host.settle(3000);
        assertEquals("Cooking", screen.selectedCategory.name);
        assertEquals(List.of("Select a subcategory", "Recipes", "Drinks"), screen.subcategoryNames);
        assertEquals(0, screen.subcategorySpinner.getSelectedItemPosition());
    }

    @Test
    public void autodetectPicksCategoryAndSubcategoryFromTheQuestionsWords() throws Exception {
        host.act("type create_qstn_title Good recipes for a quick dinner?");
        // Autodetect sets both spinners from the title and marks the subcategory as chosen.
        host.act("tap create_qstn_autodetect");
        assertEquals("Cooking", screen.selectedCategory.name);
        assertEquals("Recipes", screen.subcategorySpinner.getSelectedItem());
        assertTrue(screen.subcategoryChosen);

        // Already in the detected category: only the subcategory moves.
        host.act("type create_qstn_title Which drinks go with it?");
        // The detected category is already selected, so only the subcategory spinner changes.
        host.act("tap create_qstn_autodetect");
        assertEquals("Cooking", screen.selectedCategory.name);
        assertEquals("Drinks", screen.subcategorySpinner.getSelectedItem());
        // Proves that autodetect queried the search route on answers.example.
        assertTrue(server.log.stream().anyMatch(r -> "answers.example".equals(r.host) && r.path.equals("/api/search/search")));
    }

    @Test
    public void autodetectWithoutMatchTellsOnlyWhenAsked() throws Exception {
        host.act("type create_qstn_title Why is the sky blue?");
        // Calls the focus-loss handler directly. When nothing matches, this path shows no dialog
        // and leaves the category as it was.
        screen.onFocusChange(screen.questionTitle, false);
        host.settle(3000);
        assertNull(dialogText());
        assertEquals("Computers", screen.selectedCategory.name);

        host.act("tap create_qstn_autodetect");
        // The explicit tap on the same title shows autodetect_error, and the category still does
        // not change.
        assertTrue(dialogText(), dialogText().contains(screen.getString(R.string.autodetect_error)));
        assertEquals("Computers", screen.selectedCategory.name);
    }

    @Test
    public void pollRowsGrowFromTheLastRowAndCanBeRemoved() throws Exception {
        host.act("tap create_qstn_poll");
        assertEquals(View.VISIBLE, screen.quizLayout.getVisibility());
        assertEquals(3, screen.quizOptions.getChildCount());

        // Filling the first row adds nothing. Filling the last of the three rows appends a fourth,
        // hinted "Option 4".
        row(0).setText("Red");
        assertEquals(3, screen.quizOptions.getChildCount());
        row(2).setText("Blue");
        assertEquals(4, screen.quizOptions.getChildCount());
        assertEquals("Option 4", row(3).getHint().toString());

        // Removing row 1 moves Blue up to position 1 and renumbers its hint to "Option 2", so
        // hints follow position.
        screen.quizOptions.getChildAt(1).findViewById(R.id.option_remove).performClick();
        assertEquals(3, screen.quizOptions.getChildCount());
        assertEquals("Blue", row(1).getText().toString());
        assertEquals("Option 2", row(1).getHint().toString());
        // These two removals take the list from three rows down to one.
        screen.quizOptions.getChildAt(2).findViewById(R.id.option_remove).performClick();
        screen.quizOptions.getChildAt(1).findViewById(R.id.option_remove).performClick();
        // The last row stays: only typing into a row adds more.
        assertEquals(View.INVISIBLE, screen.quizOptions.getChildAt(0).findViewById(R.id.option_remove).getVisibility());

        // Unchecking hides the rows and keeps them; checking again starts over with three empty rows.
        host.act("tap create_qstn_poll");
        // Hidden as GONE, with the typed text kept in the rows.
        assertEquals(View.GONE, screen.quizLayout.getVisibility());
        assertEquals("Red", row(0).getText().toString());
        host.act("tap create_qstn_poll");
        assertEquals(3, screen.quizOptions.getChildCount());
        assertEquals("", row(0).getText().toString());
    }

    @Test
    public void cameraPhotoIsUploadedAndItsTagPutBeforeTheDetails() throws Exception {
        // The account is set directly, with a token the server issued for this user, before the
        // photo is taken and uploaded.
        OtvetApp.get().setAccount(new AuthSession("user@pelraro.ru", "secret1",
                new Credentials(server.app.signIn("user@pelraro.ru", "secret1"), null, null, "1000")));
        host.act("type create_qstn_text It rattles");
        host.act("tap create_qstn_add_photo");
        host.act("tap Take a photo");

        // Exactly one photo is stored. Its key is a path, which is joined to the API host to build
        // the expected URL.
        assertEquals(1, server.app.photos.size());
        String url = "http://" + Host.API_HOST + server.app.photos.keySet().iterator().next();
        // The image tag goes first, then a newline, then the text typed before the photo.
        assertEquals("<img src=\"" + url + "\">\nIt rattles", screen.questionText.getText().toString());
        assertTrue(screen.photoAdded);
    }

    @Test
    public void sentPollQuestionIsStoredAndOpenedOnTheMainScreen() throws Exception {
        host.act("type create_qstn_title Which drinks are best in winter?");
        host.act("tap create_qstn_autodetect");
        host.act("tap create_qstn_poll");
        // Checking multiple choice makes the stored pollType "C".
        host.act("tap create_qstn_poll_multiple");
        row(0).setText("Tea");
        row(1).setText("Cocoa");
        host.act("tap right_btntext");
        assertTrue(dialogText(), dialogText().contains(screen.getString(R.string.create_qstn_success)));

        // Looks up the new question by the map's size as its key. This relies on the server
        // numbering questions from 1 without gaps.
        AppApi.Question question = server.app.questions.get(server.app.questions.size());
        assertEquals("Which drinks are best in winter?", question.qtext);
        assertEquals("2", question.cid);
        assertEquals("22", question.subcid);
        assertEquals("C", question.pollType);
        assertEquals(List.of("Tea", "Cocoa"), question.pollOptions);
        // The poll texts also become the question's options, in the same order.
        assertEquals("Tea", question.options.get(0).text);

        int logged = com.flurry.android.FlurryAgent.loggedEvents.size();
        // OK on the success dialog finishes this screen and returns to MainActivity.
        MainActivity main = (MainActivity) host.act("tap OK");
        assertTrue(screen.isFinishing());
        // The screen's timed analytics event, started when it opened, ends as it closes.
        assertTrue(com.flurry.android.FlurryAgent.loggedEvents.subList(logged,
                com.flurry.android.FlurryAgent.loggedEvents.size()).toString().contains("end CreateQuestion"));
        // The main screen loads the new question's page with ?webview=1 and requests it from
        // /api/v2/question by its qid.
        assertEquals("http://qa1.example/question/" + question.qid + "?webview=1",
                shadowOf(main.webView).getLastLoadedUrl());
        assertTrue(server.log.stream().anyMatch(r -> r.path.equals("/api/v2/question")
                && String.valueOf(question.qid).equals(r.param("qid"))));
    }

    @Test
    public void serverRefusalShowsItsTextAndStoresNothing() throws Exception {
        // No subcategory chosen: the screen sends as it is and the server's error text shows.
        int stored = server.app.questions.size();
        host.act("type create_qstn_title How do I clean a keyboard?");
        host.act("tap right_btntext");
        // The error text comes from the server's reply. The screen stays open so the question can
        // be corrected.
        assertTrue(dialogText(), dialogText().contains("Choose a subcategory"));
        assertEquals(stored, server.app.questions.size());
        assertFalse(screen.isFinishing());
    }
}
