/*
 * Tests the question page's answer, poll, update, comment and edit forms under Robolectric. Each
 * test signs in through MainScreens.signIn, opens a question or answer link through
 * MainScreens.open, and acts on views through Host.act. It then checks what the server recorded in
 * server.app. Host.serve starts a server before each test, and tearDown stops it after. Native
 * graphics mode makes Bitmap.createBitmap and compress in the photo test run on real native
 * graphics, so actual image bytes reach the upload.
 */
package ru.pelraro.otvet;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import ru.pelraro.otvet.tools.ImageUploader;
import standin.AppApi;
import start.Host;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The question page's forms, from a deep link to the stand-in's stored answers, votes, comments and photos. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuestionFormsTest {

    /**
     * Assigned in setUp. JUnit builds a new test object for each test method, so every test gets
     * its own server and Host.
     */
    StandInServer server;
    Host host = new Host();

    @Before
    public void setUp() throws Exception {
        server = Host.serve();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads the answer field as it is now. The tests use it to see what the photo upload and the
     * edit link put into the form.
     */
    String text(MainActivity main) {
        return ((EditText) main.findViewById(R.id.answer_form_text)).getText().toString();
    }

    @Test
    public void answerIsStoredAndThePageReloads() throws Exception {
        MainScreens.signIn(server, "user@pelraro.ru", "secret1");
        MainActivity main = MainScreens.open(host, "http://qa1.example/question/1");
        View send = main.findViewById(R.id.answer_form_send);
        assertTrue(main.answerForm.isShown());
        // An empty answer cannot be sent: the send button stays off until there is text.
        assertFalse(send.isEnabled());
        // The field holds only spaces and the button stays off, so blank text counts as empty, not
        // just zero-length text.
        host.act("type answer_form_text   ");
        assertFalse(send.isEnabled());

        host.act("type answer_form_text Any with a good keyboard.");
        host.act("tap answer_form_send");
        // authorEditsTheirAnswer shows question 1 starts with one answer, so the answer sent here
        // is read at index 1.
        AppApi.Answer answer = server.app.questions.get(1).answers.get(1);
        assertEquals("Any with a good keyboard.", answer.text);
        assertEquals("user@pelraro.ru", answer.author.email);
        // After sending, the form hides and the web view reloads exactly once, so the page shows
        // the new answer.
        assertEquals(View.GONE, main.answerForm.getVisibility());
        assertEquals(1, shadowOf(main.webView).getReloadInvocations());
        // The signed-in request carries its token and salt once.
        StandInServer.Request sent = server.log.stream().filter(r -> r.path.equals("/api/v2/addans")).findFirst().get();
        // params returns every value sent under a name, so a size of one rules out a duplicated
        // token or salt.
        assertEquals(1, sent.params("token").size());
        assertEquals(1, sent.params("salt").size());
    }

    @Test
    public void photoFromTheCameraIsUploadedAndPutIntoTheAnswer() throws Exception {
        MainScreens.signIn(server, "user@pelraro.ru", "secret1");
        MainActivity main = MainScreens.open(host, "http://qa1.example/question/1");
        // Opens the image source chooser, then picks the camera entry by its visible text.
        host.act("tap answer_form_add_image");
        host.act("tap " + main.getString(R.string.select_image_camera));
        // The camera writes its picture into the file the app gave it, then answers OK.
        File[] shots = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        // Exactly one file in Pictures, the capture target. The test fills it with a 40x30 JPEG at
        // quality 90 before reporting the result.
        assertEquals(1, shots.length);
        try (FileOutputStream out = new FileOutputStream(shots[0])) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers the camera's OK straight to the activity. No result intent is passed because
        // the picture already sits in the given file.
        main.onActivityResult(ImageUploader.REQUEST_CAPTURE_IMAGE, Activity.RESULT_OK, null);
        // Waits up to 10 s for the upload before reading the server's photo store.
        host.settle(10000);

        // The first upload is stored as /photos/1.jpg. Its first two bytes, 0xFF 0xD8, are the
        // JPEG start-of-image marker, so JPEG bytes reached the server.
        byte[] stored = server.app.photos.get("/photos/1.jpg");
        assertEquals((byte) 0xFF, stored[0]);
        assertEquals((byte) 0xD8, stored[1]);
        // The photo URL goes in as an img tag plus a newline at the start of the field. On failure
        // the assertion message shows the actual text.
        assertTrue(text(main), text(main).startsWith("<img src=\"http://qa1.example/photos/1.jpg\">\n"));
        host.act("tap answer_form_send");
        assertTrue(server.app.questions.get(1).answers.get(1).text.startsWith("<img src="));
    }

    @Test
    public void pollVotesOneOrSeveralOptions() throws Exception {
        MainScreens.signIn(server, "user@pelraro.ru", "secret1");
        MainActivity main = MainScreens.open(host, "http://qa1.example/question/3");
        // Opens the poll's vote panel before any option is chosen.
        host.act("tap vote_open");
        // Nothing chosen: the code's own message, and nothing is sent.
        main.findViewById(R.id.vote_send).performClick();
        assertEquals(main.getString(R.string.error_vote), ShadowToast.getTextOfLatestToast());
        assertTrue(server.app.questions.get(3).voters.isEmpty());

        // Tea and Coffee are options 0 and 1 of question 3. Both stay chosen, so this poll takes
        // several choices.
        host.act("tap Tea");
        host.act("tap Coffee");
        host.act("tap vote_send");
        AppApi.Question drinks = server.app.questions.get(3);
        assertEquals(1, drinks.options.get(0).voters.size());
        assertEquals(1, drinks.options.get(1).voters.size());
        assertEquals(0, drinks.options.get(2).voters.size());

        // One choice only: a second tap moves the choice.
        host.act("open http://otvet.pelraro.ru/question/2");
        // Reads the activity in front again after the open, rather than reusing the old reference.
        main = (MainActivity) host.activity();
        // Its form comes once the question has arrived (slower on a loaded machine).
        for (long end = System.currentTimeMillis() + 15000; (main.answerForm.getQuestion() == null
                || main.answerForm.getQuestion().qid != 2) && System.currentTimeMillis() < end; ) {
            // Unlike MainScreens.open, the loop also waits for qid 2, since the form may still
            // hold question 3. After 15 s it stops waiting and the taps below fail instead.
            host.settle(500);
        }
        host.act("tap vote_open");
        host.act("tap Linux");
        host.act("tap Windows");
        host.act("tap vote_send");
        AppApi.Question os = server.app.questions.get(2);
        // Linux was tapped first, then Windows. Option 0 ends with no voters and option 1 with
        // one, so the second tap replaced the first.
        assertEquals(0, os.options.get(0).voters.size());
        assertEquals(1, os.options.get(1).voters.size());
    }

    @Test
    public void ownerAddsToTheQuestion() throws Exception {
        MainScreens.signIn(server, "user@pelraro.ru", "secret1");
        MainActivity main = MainScreens.open(host, "http://qa1.example/question/5");
        EditText input = main.findViewById(R.id.answer_form_text);
        // The hint shows the owner's add-to-question form rather than the answer form.
        assertEquals(main.getString(R.string.question_update_question_empty), input.getHint().toString());
        host.act("type answer_form_text Soft or hard boiled?");
        host.act("tap answer_form_send");
        // The text is stored as an update to question 5, not as an answer, and the field is
        // cleared afterwards.
        assertEquals("[Soft or hard boiled?]", server.app.questions.get(5).updates.toString());
        assertTrue(server.app.questions.get(5).answers.isEmpty());
        assertEquals("", text(main));
    }

    @Test
    public void commentOnAnAnswerAndReplyToAComment() throws Exception {
        MainScreens.signIn(server, "user@pelraro.ru", "secret1");
        MainActivity main = MainScreens.open(host, "http://qa1.example/answer/10");
        EditText input = main.findViewById(R.id.answer_form_text);
        // On an answer page the same field writes comments, as its hint shows.
        assertEquals(main.getString(R.string.answer_comment_empty), input.getHint().toString());
        host.act("type answer_form_text Which one do you use?");
        host.act("tap answer_form_send");
        AppApi.Answer answer = server.app.answers.get(10);
        assertEquals("Which one do you use?", answer.comments.get(0).text);
        // A replyTo of 0 marks a comment that answers no other comment.
        assertEquals(0, answer.comments.get(0).replyTo);

        // A comment's reply link makes it the target of the next comment.
        main.webView.loadUrl("http://qa1.example/answer/10/cid-" + answer.comments.get(0).id + "?webview=1");
        // Gives the app time to read the cid- link and take that comment as the reply target
        // before typing.
        host.settle(10000);
        host.act("type answer_form_text A ThinkPad.");
        host.act("tap answer_form_send");
        // The second comment's replyTo is the first comment's id.
        assertEquals(answer.comments.get(0).id, answer.comments.get(1).replyTo);
    }

    @Test
    public void authorEditsTheirAnswer() throws Exception {
        MainScreens.signIn(server, "expert@pelraro.ru", "secret3");
        MainActivity main = MainScreens.open(host, "http://qa1.example/question/1");
        // Already answered: no answer form.
        assertEquals(View.GONE, main.answerForm.getVisibility());

        // Calls the web view client as a tap on the edit link would. A true result means the app
        // handled the link itself instead of loading it.
        assertTrue(shadowOf(main.webView).getWebViewClient()
                .shouldOverrideUrlLoading(main.webView, "http://qa1.example/answer/10/edit"));
        host.settle(10000);
        // The form is filled with the stored text of answer 10, ready to edit.
        assertEquals("Take one with 16 GB of memory.", text(main));
        host.act("type answer_form_text Take one with 32 GB of memory.");
        host.act("tap answer_form_send");
        assertEquals("Take one with 32 GB of memory.", server.app.answers.get(10).text);
        // Question 1 still has one answer, so sending replaced answer 10's text rather than adding
        // an answer.
        assertEquals(1, server.app.questions.get(1).answers.size());
    }
}
