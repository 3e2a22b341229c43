package ru.pelraro.otvet;

import android.content.Intent;
import android.net.Uri;

import ru.pelraro.otvet.api.ApiResponseLoginResult;
import ru.pelraro.otvet.session.AuthSession;
import start.Host;
import standin.StandInServer;

/** Shared steps of the main screen tests: a signed-in session and the app started on a link. */
final class MainScreens {

    private MainScreens() {
    }

    /**
     * Signs in through the app's own session path: the sign-in token (Mpop) the sign-in server issues goes into
     * the stored session, and the app's LoginRequest exchanges it at refresh_auth for its session.
     */
    static AuthSession signIn(StandInServer server, String email, String password) {
        OtvetApp app = OtvetApp.get();
        app.setAccount(new AuthSession(email, password, server.app.signIn(email, password), null));
        LoginRequest request = new LoginRequest(app);
        request.setSync(true);
        request.onLoginResponse(request, (ApiResponseLoginResult) request.refreshAuth(), null, null);
        return app.getAccount();
    }

    /** Starts the app as the host does, with a VIEW intent for url (or the launcher's when null). */
    static MainActivity open(Host host, String url) throws Exception {
        Intent intent = url == null ? new Intent(Intent.ACTION_MAIN) : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        host.launch(SartActivtiy.class, intent);
        MainActivity main = (MainActivity) host.settle(20000);
        // A question link: its form comes once the question has arrived (slower on a loaded machine).
        for (long end = System.currentTimeMillis() + 15000; url != null && url.contains("/question/")
                && main.answerForm.getQuestion() == null && System.currentTimeMillis() < end; ) {
            host.settle(500);
        }
        return main;
    }
}
