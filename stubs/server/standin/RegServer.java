/*
 * Stand-in for the registration server (the "registration" and "doreg" hosts of the sign-in library; part of the
 * stand-in server, see StandInServer): mailbox checks with free alternatives, pending registrations, captcha
 * pictures and their codes, SMS codes, the confirmation that creates the account (in AppApi.accounts, so the
 * sign-in stand-in accepts it), the one-time URL that answers with the Mpop sign-in cookie, and the registration
 * of an external address (doregistration). All state is in memory. Replies are HTTP 200 with
 * {"status":int,"body":...}, as the registration requests read them.
 * Codes are random; -Dstandin.seed=N makes them repeat from run to run (for the start command).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class RegServer {

    /** A registration the form was sent for, waiting for its confirmation. */
    public static class Pending {
        public final String id, email, password, first, last;
        public String phone, smsCode;
        /** Set after a wrong SMS code: the next code must come with a captcha. */
        public boolean captchaNeeded;

        Pending(String id, String email, String password, String first, String last) {
            this.id = id;
            this.email = email;
            this.password = password;
            this.first = first;
            this.last = last;
        }
    }

    private final AppApi app;
    private final Random random;
    /** Pending registrations by id, captcha codes by picture id (the mrcu cookie), one-time URLs by key. */
    public final Map<String, Pending> pending = new ConcurrentHashMap<>();
    public final Map<String, String> captchas = new ConcurrentHashMap<>();
    private final Map<String, AppApi.Account> oneTimeKeys = new ConcurrentHashMap<>();
    /** External mailboxes (address to password) that sign-in knows but that still need a doregistration. */
    public final Map<String, String> external = new ConcurrentHashMap<>();
    /** SMS sent, by phone number: the last code. */
    public final Map<String, String> sms = new ConcurrentHashMap<>();
    /** The code of the last captcha picture given out. */
    public volatile String lastCaptcha;

    public RegServer(AppApi app) {
        this.app = app;
        String seed = System.getProperty("standin.seed");
        random = seed == null ? new java.security.SecureRandom() : new Random(Long.parseLong(seed));
        external.put("ivan@outside.example", "outside1");
    }

    public void register(StandInServer server) {
        server.route("/api/v1/user/exists", this::exists);
        server.route("/api/v1/user/signup", request -> signup(request, false));
        server.route("/api/v1/user/signup/mobile", request -> signup(request, true));
        server.route("/api/v1/tokens/send", this::sendToken);
        server.route("/api/v1/user/signup/confirm", this::confirm);
        server.route("/api/v1/user/signup/session", this::session);
        server.route("/api/v1/captcha", request -> captcha());
        server.route("/api/v1/user/doregistration", this::doregistration);
    }

    static StandInServer.Reply reply(int status, JsonElement body) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.add("body", body);
        return StandInServer.Reply.json(reply.toString());
    }

    static StandInServer.Reply errors(int status, String... fieldsAndErrors) {
        JsonObject body = new JsonObject();
        for (int i = 0; i < fieldsAndErrors.length; i += 2) {
            JsonObject error = new JsonObject();
            error.addProperty("error", fieldsAndErrors[i + 1]);
            body.add(fieldsAndErrors[i], error);
        }
        return reply(status, body);
    }

    private static JsonObject json(String text) {
        try {
            return text == null ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String str(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : null;
    }

    private String code(int digits) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) code.append(random.nextInt(10));
        return code.toString();
    }

    /** Is the mailbox taken (an account, or an external address being registered)? */
    boolean taken(String email) {
        return app.accounts.containsKey(email.toLowerCase());
    }

    private StandInServer.Reply exists(StandInServer.Request request) {
        JsonObject name = json(request.param("name"));
        String first = str(name, "first"), last = str(name, "last");
        if (first == null || first.isEmpty()) return errors(400, "name.first", "required");
        if (last == null || last.isEmpty()) return errors(400, "name.last", "required");
        String email = request.param("email");
        String domain = email != null && email.contains("@") ? email.substring(email.indexOf('@') + 1) : "pelraro.ru";
        String year = str(json(request.param("birthday")), "year");
        JsonArray alternatives = new JsonArray();
        String a = latin(first), b = latin(last);
        String[] candidates = {a + "." + b, b + "." + a, a + "_" + b, a + "." + b + (year == null ? "" : year),
                a + b + "1", a + "." + b + "2010"};
        for (String login : candidates) {
            if (login.length() < 5 || login.startsWith(".") || login.startsWith("_")) continue;
            String candidate = login + "@" + domain;
            if (!taken(candidate) && alternatives.size() < 5 && !contains(alternatives, candidate)) alternatives.add(candidate);
        }
        JsonObject body = new JsonObject();
        body.addProperty("exists", email != null && taken(email));
        body.add("alternatives", alternatives);
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 200);
        reply.addProperty("email", email == null ? "" : email);
        reply.addProperty("body", body.toString());
        return StandInServer.Reply.json(reply.toString());
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement element : array) if (element.getAsString().equals(value)) return true;
        return false;
    }

    private static String latin(String text) {
        return text.toLowerCase().replaceAll("[^a-z0-9]", "");
    }

    private StandInServer.Reply signup(StandInServer.Request request, boolean mobile) {
        String login = request.param("login"), domain = request.param("domain"), password = request.param("password");
        JsonObject name = json(request.param("name"));
        if (login == null || login.isEmpty()) return errors(400, "login", "required");
        if (domain == null || domain.isEmpty()) return errors(400, "domain", "required");
        if (str(name, "first") == null || str(name, "first").isEmpty()) return errors(400, "name.first", "required");
        if (str(name, "last") == null || str(name, "last").isEmpty()) return errors(400, "name.last", "required");
        if (password == null || password.isEmpty()) return errors(400, "password", "required");
        String email = (login + "@" + domain).toLowerCase();
        if (taken(email)) return errors(400, "login", "exists");
        if (password.matches("[0-9]+")) return errors(400, "password", "invalid_only_digits");
        if (password.equalsIgnoreCase(login)) return errors(400, "password", "invalid_as_username");
        if (password.length() < 6) return errors(400, "password", "invalid_weak");
        Pending registration = new Pending(Long.toHexString(random.nextLong() & Long.MAX_VALUE), email, password,
                str(name, "first"), str(name, "last"));
        if (mobile) {
            String phones = request.param("phones");
            String phone = null;
            try {
                phone = JsonParser.parseString(phones).getAsJsonArray().get(0).getAsJsonObject().get("phone").getAsString();
            } catch (RuntimeException ignored) {
            }
            if (phone == null || phone.isEmpty()) return errors(400, "phones[0].phone", "required");
            if (!phone.replaceAll("[ -]", "").matches("\\+?[0-9]{10,15}")) return errors(400, "phones[0].phone", "invalid");
            registration.phone = phone;
        }
        pending.put(registration.id, registration);
        return reply(200, new com.google.gson.JsonPrimitive(registration.id));
    }

    /** Sends the SMS code of a pending phone registration (kept here; the stand-in has no phone network). */
    private StandInServer.Reply sendToken(StandInServer.Request request) {
        JsonObject token = json(request.param("reg_token"));
        Pending registration = pending.get(String.valueOf(str(token, "id")));
        if (registration == null) return errors(400, "reg_token.id", "invalid");
        String address = str(token, "address");
        if (registration.phone == null || !registration.phone.equals(address)) return errors(400, "phones[0].phone", "invalid");
        registration.smsCode = code(6);
        sms.put(address, registration.smsCode);
        System.out.println("[stand-in] SMS to " + address + ": " + registration.smsCode);
        return reply(200, new com.google.gson.JsonPrimitive("sent"));
    }

    /** The captcha id a request sends: its mrcu cookie. */
    private static String captchaId(StandInServer.Request request) {
        return request.cookie("mrcu");
    }

    /** Checks (and uses up) a captcha answer. */
    private boolean solved(String captchaId, String answer) {
        String code = captchaId == null ? null : captchas.remove(captchaId);
        return code != null && code.equals(answer);
    }

    private StandInServer.Reply confirm(StandInServer.Request request) {
        if (request.param("reg_anketa") != null) {
            // Captcha confirmation of a registration made with the form.
            JsonObject anketa = json(request.param("reg_anketa"));
            Pending registration = pending.get(String.valueOf(str(anketa, "id")));
            if (registration == null) return errors(400, "reg_anketa.id", "invalid");
            if (!solved(captchaId(request), str(anketa, "capcha"))) return errors(400, "reg_anketa.capcha", "invalid");
            return created(request, registration);
        }
        JsonObject token = json(request.param("reg_token"));
        Pending registration = pending.get(String.valueOf(str(token, "id")));
        if (registration == null || registration.smsCode == null) return errors(400, "reg_token.id", "invalid");
        if (registration.captchaNeeded) {
            String answer = str(token, "capcha");
            if (answer == null) return errors(449, "reg_token.capcha", "required");
            if (!solved(captchaId(request), answer)) return errors(449, "reg_token.capcha", "invalid");
        }
        if (!registration.smsCode.equals(str(token, "value"))) {
            registration.captchaNeeded = true;
            return errors(400, "reg_token.value", "invalid");
        }
        return created(request, registration);
    }

    /** Creates the account and answers with the one-time URL that signs it in. */
    private StandInServer.Reply created(StandInServer.Request request, Pending registration) {
        pending.remove(registration.id);
        if (taken(registration.email)) return errors(400, "login", "exists");
        AppApi.Account account = app.addAccount(registration.email, registration.password);
        String key = AppApi.newToken();
        oneTimeKeys.put(key, account);
        String host = request.headers.getOrDefault("host", "registration.pelraro.example");
        return reply(200, new com.google.gson.JsonPrimitive("https://" + host + "/api/v1/user/signup/session?key=" + key));
    }

    /** The one-time URL: signs the new account in with an Mpop cookie, once. */
    private StandInServer.Reply session(StandInServer.Request request) {
        AppApi.Account account = request.param("key") == null ? null : oneTimeKeys.remove(request.param("key"));
        if (account == null) return StandInServer.Reply.status(403);
        String mpop = app.signIn(account.email, account.password);
        StandInServer.Reply reply = StandInServer.Reply.json("{\"status\":\"ok\"}");
        reply.headers.put("Set-cookie", "Mpop=" + mpop + "; path=/;");
        return reply;
    }

    /** A new captcha picture (PNG) with its id in the mrcu cookie. */
    private StandInServer.Reply captcha() throws Exception {
        String id = AppApi.newToken();
        String code = code(4);
        captchas.put(id, code);
        lastCaptcha = code;
        StandInServer.Reply reply = new StandInServer.Reply();
        reply.headers.put("Content-Type", "image/png");
        reply.headers.put("Set-cookie", "mrcu=" + id + "; path=/;");
        reply.body = picture(code);
        return reply;
    }

    /** Segments of the digits 0-9 (a b c d e f g, seven-segment order). */
    private static final int[] SEGMENTS = {0x3f, 0x06, 0x5b, 0x4f, 0x66, 0x6d, 0x7d, 0x07, 0x7f, 0x6f};

    /** Draws the code as seven-segment digits with plain rectangles (no fonts, runs headless). */
    static byte[] picture(String code) throws Exception {
        BufferedImage image = new BufferedImage(24 * code.length() + 8, 40, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(new java.awt.Color(0x20, 0x30, 0x80));
        for (int i = 0; i < code.length(); i++) {
            int s = SEGMENTS[code.charAt(i) - '0'], x = 6 + 24 * i, y = 6;
            int[][] rects = {{x + 2, y, 12, 3}, {x + 14, y + 2, 3, 12}, {x + 14, y + 16, 3, 12}, {x + 2, y + 27, 12, 3},
                    {x - 1, y + 16, 3, 12}, {x - 1, y + 2, 3, 12}, {x + 2, y + 13, 12, 3}};
            for (int k = 0; k < 7; k++) if ((s & (1 << k)) != 0) g.fillRect(rects[k][0], rects[k][1], rects[k][2], rects[k][3]);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Registers an external address that sign-in asked to register: its captcha must be solved. */
    private StandInServer.Reply doregistration(StandInServer.Request request) {
        String email = request.param("email");
        String password = email == null ? null : external.get(email.toLowerCase());
        if (password == null) return reply(404, new com.google.gson.JsonPrimitive("Unknown address"));
        JsonObject name = json(request.param("name"));
        if (str(name, "first") == null || str(name, "first").isEmpty()
                || str(name, "last") == null || str(name, "last").isEmpty()) {
            return reply(400, new com.google.gson.JsonPrimitive("Enter the first and last name"));
        }
        if (!solved(request.param("capcha_url"), request.param("capcha"))) return errors(449, "capcha", "invalid");
        external.remove(email.toLowerCase());
        app.addAccount(email.toLowerCase(), password);
        return reply(200, new com.google.gson.JsonPrimitive("ok"));
    }

    /** For the sign-in stand-in: the address needs a doregistration before it can sign in with this password. */
    public boolean needsDoregistration(String email, String password) {
        return email != null && password != null && password.equals(external.get(email.toLowerCase()));
    }
}
