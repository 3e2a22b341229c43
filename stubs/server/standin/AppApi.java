/*
 * Stand-in for the app API server (part of the stand-in server, see StandInServer): categories, the error
 * texts, accounts and their sessions. All state is in memory; replies have the JSON shapes the app's
 * ApiResponse classes read.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppApi {

    public static class Account {
        public final String email, password, id;
        public int level = 1;
        public int unread;

        Account(String email, String password, String id) {
            this.email = email;
            this.password = password;
            this.id = id;
        }
    }

    static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();

    public final JsonArray categories = new JsonArray();
    /** Error texts by errid, as the errors_app reply gives them. */
    public final Map<Integer, String> errors = new LinkedHashMap<>();
    /** When true, errors_app answers 500. */
    public volatile boolean errorsDown;
    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** Sign-in tokens (the app's Mpop cookie) by value, and app sessions by their token. */
    public final Map<String, Account> signInTokens = new ConcurrentHashMap<>();
    public final Map<String, Account> sessions = new ConcurrentHashMap<>();

    public AppApi() {
        addCategory("1", "Computers", "computers", "Software", "Hardware");
        addCategory("2", "Cooking", "cooking", "Recipes", "Drinks");
        addCategory("3", "Travel", "travel", "Countries", "Transport");
        errors.put(1, "Something went wrong");
        errors.put(101, "Please sign in again");
        errors.put(201, "The text is too short");
        addAccount("user@pelraro.ru", "secret1");
    }

    private void addCategory(String id, String name, String urlname, String... children) {
        JsonObject category = category(id, name, urlname);
        JsonArray sub = new JsonArray();
        for (int i = 0; i < children.length; i++) {
            JsonObject child = category(id + (i + 1), children[i], urlname + "-" + (i + 1));
            child.addProperty("parent", id);
            sub.add(child);
        }
        category.add("categories", sub);
        category.addProperty("position", String.valueOf(categories.size()));
        categories.add(category);
    }

    private static JsonObject category(String id, String name, String urlname) {
        JsonObject category = new JsonObject();
        category.addProperty("id", id);
        category.addProperty("name", name);
        category.addProperty("urlname", urlname);
        return category;
    }

    public Account addAccount(String email, String password) {
        Account account = new Account(email, password, String.valueOf(1000 + accounts.size()));
        accounts.put(email, account);
        return account;
    }

    /** Checks the password and issues a sign-in token, as the sign-in server does; null when refused. */
    public String signIn(String email, String password) {
        Account account = accounts.get(email);
        if (account == null || !account.password.equals(password)) return null;
        String token = newToken();
        signInTokens.put(token, account);
        return token;
    }

    static String newToken() {
        return Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
    }

    /** The account of a request: its app session token, else its Mpop sign-in cookie. */
    public Account user(StandInServer.Request request) {
        String token = request.param("token");
        Account account = token == null ? null : sessions.get(token);
        if (account == null && request.cookie("Mpop") != null) account = signInTokens.get(request.cookie("Mpop"));
        return account;
    }

    static JsonObject ok() {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 200);
        return reply;
    }

    static JsonObject error(int errid) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 403);
        reply.addProperty("errid", errid);
        return reply;
    }

    void register(StandInServer server) {
        server.route("/api/v2/getCategories", request -> {
            JsonObject reply = ok();
            reply.add("result", categories.deepCopy());
            return StandInServer.Reply.json(reply.toString());
        });
        server.route("/api/v2/errors_app", request -> {
            if (errorsDown) return StandInServer.Reply.status(500);
            String etag = "\"" + Integer.toHexString(errors.hashCode()) + "\"";
            JsonObject texts = new JsonObject();
            errors.forEach((k, v) -> texts.addProperty(String.valueOf(k), v));
            StandInServer.Reply reply = StandInServer.Reply.json(texts.toString());
            reply.headers.put("ETag", etag);
            return reply;
        });
        server.route("/api/v2/refresh_auth", request -> {
            Account account = request.cookie("Mpop") == null ? null : signInTokens.get(request.cookie("Mpop"));
            if (account == null) return StandInServer.Reply.json(error(101).toString());
            String token = newToken();
            sessions.put(token, account);
            JsonObject reply = ok();
            reply.addProperty("token", token);
            reply.addProperty("salt", Long.toHexString(RANDOM.nextLong()));
            reply.addProperty("id", account.id);
            reply.addProperty("email", account.email);
            return StandInServer.Reply.json(reply.toString());
        });
        server.route("/api/v2/stats", request -> {
            Account account = user(request);
            if (account == null) return StandInServer.Reply.json(error(101).toString());
            JsonObject reply = ok();
            reply.addProperty("email", account.email);
            reply.addProperty("slvl", account.level);
            return StandInServer.Reply.json(reply.toString());
        });
        server.route("/api/notify/show_nc", request -> {
            Account account = user(request);
            if (account == null) return StandInServer.Reply.json(error(101).toString());
            JsonObject reply = ok();
            reply.addProperty("email", account.email);
            reply.addProperty("res", account.unread);
            return StandInServer.Reply.json(reply.toString());
        });
    }
}
