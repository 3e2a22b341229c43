package ru.pelraro.otvet.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.pelraro.otvet.MainActivity;
import ru.pelraro.otvet.OtvetApp;
import ru.pelraro.otvet.StartPush;
import start.Host;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A push message as Google's service delivers it: a notification whose tap opens the page through StartPush. */
@RunWith(RobolectricTestRunner.class)
public class GcmReceiverTest {

    StandInServer server;
    OtvetApp app = OtvetApp.get();
    NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void setUp() throws Exception {
        server = Host.serve();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The route chooses the page: "ans" with a qid opens that question, and "nc" with no qid opens
     * the notifications page.
     */
    static Intent push(String route, String qid) {
        return new Intent(GcmRegistration.ACTION_RECEIVE).addCategory("ru.pelraro.otvet")
                .putExtra("message", "A new answer").putExtra("route", route).putExtra("qid", qid);
    }

    Intent tapTarget() {
        // Every push is looked up under one fixed id; when nothing is posted, getNotification
        // returns null, as the last assertion relies on.
        Notification shown = shadowOf(notifications).getNotification(GcmReceiver.NOTIFICATION_ID);
        return shadowOf(shown.contentIntent).getSavedIntent();
    }

    @Test
    public void answerPushOpensItsQuestionFromAColdStart() throws Exception {
        app.sendBroadcast(push("ans", "5"));
        Host host = new Host();
        host.settle(1000);
        Intent target = tapTarget();
        // The tap does not open the page directly; it goes through StartPush, whose component is
        // checked here.
        assertEquals(StartPush.class.getName(), target.getComponent().getClassName());

        // The app has no categories yet: StartPush goes through the launcher, which opens the question.
        host.launch(StartPush.class, target);
        // Because the app is cold, StartPush hands over to MainActivity, and the question page is
        // then expected on its screen.
        assertTrue(host.settle(20000) instanceof MainActivity);
        // The whole screen text is the failure message, so a failing run shows what was loaded;
        // the question URL carries webview=1.
        assertTrue(host.screen().toString(), host.screen().contains("[web] http://qa1.example/question/5?webview=1"));
    }

    @Test
    public void otherPushesOpenTheNotificationsPageAndNoneShowWithPushOff() throws Exception {
        new GcmReceiver().onReceive(app, push("nc", null));
        // A route other than "ans" makes the tap open the notifications page URL as the intent's
        // data.
        assertEquals("http://qa1.example/notifications/?webview=1", tapTarget().getDataString());

        // cancelAll clears the first notification, so the null check below sees only what the
        // second push would post.
        notifications.cancelAll();
        GcmRegistration.setPushEnabled(false);
        // Push is off, so even an answer push with a qid posts nothing.
        new GcmReceiver().onReceive(app, push("ans", "5"));
        assertNull(shadowOf(notifications).getNotification(GcmReceiver.NOTIFICATION_ID));
    }
}
