/*
 * Stand-in for the password sign-in of the auth host (part of the stand-in server, see StandInServer):
 * - /cgi-bin/auth (signed as the app's UrlSigner signs, else HTTP 403) with Login and Password checks the password
 *   of an account in AppApi.accounts and answers the login reply the sign-in library reads: {"status":"OK"} with "Set-Cookie: Mpop=<token>;" (a token AppApi's refresh_auth
 *   accepts); INVALID_LOGIN for a wrong login or password; ERROR 706 once a mailbox has had too many wrong passwords
 *   in a row; MAIL_SERVER_SETTINGS_REQUIRED for a mailbox on an outside mail server until its settings are given;
 *   MAIL_SECOND_STEP_REQUIRED (secstep_cookie, secstep_url) for a mailbox with two-factor sign-in, whose one-time code
 *   then comes as /cgi-bin/auth with Login and token; EXTERNAL_ACCOUNT_REGISTRATION_REQUIRED for an address the
 *   registration stand-in must register first. A phone token (PhoneToken) is OAuthServer's.
 * - POST /api/v1/mailbox/settings: the settings of an outside mailbox, checked against its mail server's; after three
 *   rejected tries a code from a captcha picture (RegServer's) is asked for (429).
 * - /cgi-bin/logout ends the sign-in token sent as the Mpop cookie.
 * All state is in memory. Second-step codes are random (printed as sent); -Dstandin.seed=N makes them repeat.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

public class AuthServer {

    /** Wrong passwords in a row after which a mailbox is blocked (error 706). */
    static final int MAX_FAILURES = 5;
    /** Rejected settings after which a captcha code is asked for. */
    static final int SETTINGS_TRIES = 3;
    /** The salt the app signs its sign-in requests with (UrlSigner). */
    static final String SIGNING_SALT = "SIGNING_SALT_PLACEHOLDER";

    /** A mailbox on an outside mail server: its servers, and whether the user has given them. */
    public static class OutsideMailbox {
        public final Map<String, String> servers = new LinkedHashMap<>();
        public boolean configured;
        public int rejected;
    }

    private final StandInServer server;
    private final AppApi app;
    private final Random random;
    /** Wrong passwords in a row, by mailbox. */
    public final Map<String, Integer> failures = new ConcurrentHashMap<>();
    /** Mailboxes with two-factor sign-in, and the one-time codes sent for second steps still waiting. */
    public final Set<String> twoFactor = ConcurrentHashMap.newKeySet();
    public final Map<String, String> secondStepCodes = new ConcurrentHashMap<>();
    public final Map<String, OutsideMailbox> outside = new ConcurrentHashMap<>();

    public AuthServer(StandInServer server) {
        this.server = server;
        this.app = server.app;
        String seed = System.getProperty("standin.seed");
        random = seed == null ? new SecureRandom() : new Random(Long.parseLong(seed) + 1);
        app.addAccount("two@pelraro.ru", "secret2");
        twoFactor.add("two@pelraro.ru");
        app.addAccount("olga@mail-host.example", "secret3");
        OutsideMailbox mailbox = new OutsideMailbox();
        mailbox.servers.put("incoming_server", "imap.mail-host.example");
        mailbox.servers.put("incoming_port", "993");
        mailbox.servers.put("outgoing_server", "smtp.mail-host.example");
        mailbox.servers.put("outgoing_port", "465");
        outside.put("olga@mail-host.example", mailbox);
    }

    void register() {
        server.route("/cgi-bin/auth", this::auth);
        server.route("/api/v1/mailbox/settings", this::settings);
        server.route("/cgi-bin/logout", request -> {
            String mpop = request.cookie("Mpop");
            if (mpop != null) app.signInTokens.remove(mpop);
            return StandInServer.Reply.json("{}");
        });
    }

    private StandInServer.Reply auth(StandInServer.Request request) {
        StandInServer.Reply phone = server.oauth.phoneTokenSignIn(request);
        if (phone != null) return phone;
        if (!signed(request)) return StandInServer.Reply.status(403);
        String login = request.param("Login") == null ? "" : request.param("Login").toLowerCase();
        if (request.param("token") != null) return secondStep(login, request.param("token"));
        String password = request.param("Password");
        if (server.reg.needsDoregistration(login, password)) {
            JsonObject reply = status("EXTERNAL_ACCOUNT_REGISTRATION_REQUIRED");
            reply.addProperty("email", login);
            reply.addProperty("need_captcha", true);
            return StandInServer.Reply.json(reply.toString());
        }
        AppApi.Account account = app.accounts.get(login);
        if (account == null) return StandInServer.Reply.json(status("INVALID_LOGIN").toString());
        if (failures.getOrDefault(login, 0) >= MAX_FAILURES) return error(706);
        if (!account.password.equals(password)) {
            failures.merge(login, 1, Integer::sum);
            return StandInServer.Reply.json(status("INVALID_LOGIN").toString());
        }
        failures.remove(login);
        OutsideMailbox mailbox = outside.get(login);
        if (mailbox != null && !mailbox.configured) {
            JsonObject reply = status("MAIL_SERVER_SETTINGS_REQUIRED");
            reply.addProperty("captcha", mailbox.rejected >= SETTINGS_TRIES);
            return StandInServer.Reply.json(reply.toString());
        }
        if (twoFactor.contains(login)) {
            String code = String.format("%06d", random.nextInt(1000000));
            secondStepCodes.put(login, code);
            System.out.println("[stand-in] second-step code for " + login + ": " + code);
            JsonObject reply = status("MAIL_SECOND_STEP_REQUIRED");
            reply.addProperty("secstep_cookie", AppApi.newToken());
            reply.addProperty("secstep_url", "http://" + request.headers.get("host") + "/cgi-bin/auth");
            return StandInServer.Reply.json(reply.toString());
        }
        return signedIn(account);
    }

    /**
     * Is the request signed as the app signs it: md5_signature is the MD5 hex of its other query pairs
     * (name=value, sorted by name, same names in their order) joined with '&', followed by the signing salt?
     */
    static boolean signed(StandInServer.Request request) {
        StringBuilder data = new StringBuilder();
        for (String name : new TreeSet<>(request.params.keySet())) {
            if (name.equals("md5_signature")) continue;
            for (String value : request.params(name)) {
                data.append(data.length() == 0 ? "" : "&").append(name).append('=').append(value);
            }
        }
        data.append(SIGNING_SALT);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest)).equals(request.param("md5_signature"));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The second step: the one-time code sent for a pending second step of that mailbox, used once. */
    private StandInServer.Reply secondStep(String login, String code) {
        if (!code.equals(secondStepCodes.get(login))) {
            return StandInServer.Reply.json(status("INVALID_LOGIN").toString());
        }
        secondStepCodes.remove(login);
        return signedIn(app.accounts.get(login));
    }

    private StandInServer.Reply signedIn(AppApi.Account account) {
        String token = AppApi.newToken();
        app.signInTokens.put(token, account);
        StandInServer.Reply reply = StandInServer.Reply.json(status("OK").toString());
        reply.headers.put("Set-Cookie", "Mpop=" + token + "; path=/");
        return reply;
    }

    /** The settings of an outside mailbox: each given server and port must be its mail server's. */
    private StandInServer.Reply settings(StandInServer.Request request) {
        String email = request.param("email") == null ? "" : request.param("email").toLowerCase();
        AppApi.Account account = app.accounts.get(email);
        OutsideMailbox mailbox = outside.get(email);
        if (account == null || mailbox == null || !account.password.equals(request.param("password"))) {
            return settingsReply(403, "access", new JsonArray());
        }
        if (mailbox.rejected >= SETTINGS_TRIES) {
            String captcha = request.param("captcha");
            if (captcha == null) return settingsReply(429, "captcha", new JsonArray());
            String expected = server.reg.captchas.remove(String.valueOf(request.param("captcha_id")));
            if (!captcha.equals(expected)) return settingsReply(449, "captcha", fields("code"));
        }
        JsonArray wrong = new JsonArray();
        String[][] checks = {{"incoming_server", "collect_server"}, {"incoming_port", "collect_port"},
                {"outgoing_server", "smtp_server"}, {"outgoing_port", "smtp_port"}};
        for (String[] check : checks) {
            if (!mailbox.servers.get(check[0]).equalsIgnoreCase(String.valueOf(request.param(check[0])))) {
                wrong.add(check[1]);
            }
        }
        if (wrong.size() > 0) {
            mailbox.rejected++;
            return settingsReply(mailbox.rejected >= SETTINGS_TRIES ? 429 : 400, "invalid", wrong);
        }
        mailbox.configured = true;
        return settingsReply(200, null, null);
    }

    private static JsonArray fields(String... names) {
        JsonArray array = new JsonArray();
        for (String name : names) array.add(name);
        return array;
    }

    private static StandInServer.Reply settingsReply(int status, String type, JsonArray fields) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        if (type != null) {
            JsonObject body = new JsonObject();
            body.addProperty("type", type);
            body.add("fields", fields);
            reply.add("body", body);
        }
        return StandInServer.Reply.json(reply.toString());
    }

    private static StandInServer.Reply error(int code) {
        JsonObject reply = status("ERROR");
        reply.addProperty("error", code);
        return StandInServer.Reply.json(reply.toString());
    }

    private static JsonObject status(String status) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        return reply;
    }
}
