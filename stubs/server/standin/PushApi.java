/*
 * Stand-in for the app API server's push settings (part of the stand-in server, see StandInServer):
 * POST /api/push/ with the JSON of the app's gcm.SetSettingsRequest (token, push_token, settings, delete_token).
 * The session token must be one AppApi issued; the push token and the settings are kept per account, and
 * delete_token forgets them. All state is in memory, so a test can read back what the app sent.
 */
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PushApi {

    /** What an account's device asked for: its push token and its settings (a JSON object). */
    public static class Registration {
        public final String pushToken;
        public final JsonObject settings;

        Registration(String pushToken, JsonObject settings) {
            this.pushToken = pushToken;
            this.settings = settings;
        }
    }

    private final AppApi app;
    /** Push registrations by account e-mail. */
    public final Map<String, Registration> registrations = new ConcurrentHashMap<>();

    public PushApi(StandInServer server) {
        this.app = server.app;
        server.route("/api/push/", this::push);
    }

    private StandInServer.Reply push(StandInServer.Request request) {
        JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
        AppApi.Account account = body.has("token") ? app.sessions.get(body.get("token").getAsString()) : null;
        if (account == null) account = app.user(request);
        if (account == null) return AppApi.json(AppApi.error(101));
        if (body.has("delete_token") && body.get("delete_token").getAsBoolean()) {
            registrations.remove(account.email);
        } else {
            if (!body.has("push_token")) return AppApi.json(AppApi.error(AppApi.ERR_EMPTY));
            JsonObject settings = body.has("settings")
                    ? JsonParser.parseString(body.get("settings").getAsString()).getAsJsonObject() : new JsonObject();
            registrations.put(account.email, new Registration(body.get("push_token").getAsString(), settings));
        }
        return AppApi.json(AppApi.ok(account));
    }
}
