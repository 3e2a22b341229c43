/*
 * Stand-in for the app API server (part of the stand-in server, see StandInServer): categories, the error
 * texts, accounts and their sessions, questions with polls, answers, comments, votes, owner updates, photos,
 * notification counts and stats. All state is in memory; replies have the JSON shapes the app's ApiResponse
 * classes read.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the app API's whole state in memory and answers its routes: register (which first calls
 * registerQuestions) binds each path on a StandInServer to a lambda that reads the request's
 * params, finds the caller through user, checks its rules in a fixed order and replies with JSON
 * built by ok and error. Signing in takes two steps: signIn issues a token kept in signInTokens,
 * and refresh_auth trades that token, sent as the Mpop cookie, for a session token kept in
 * sessions. The constructor seeds three categories, the error texts, three accounts and five
 * questions. The answer, comment, option and photo counters are only advanced under the instance
 * lock.
 */
public class AppApi {

    public static class Account {
        public final String email, password, id;
        /**
         * Starts at 1; stats reports it as slvl, and showans as the answer author's lvl string.
         */
        public int level = 1;
        /**
         * Raised by one for each answer to this account's questions and each comment on its
         * answers made by someone else; show_nc reports it as res.
         */
        public int unread;

        Account(String email, String password, String id) {
            this.email = email;
            this.password = password;
            this.id = id;
        }
    }

    /** A stored question; pollType "S" (single) or "C" (multiple choice), null without a poll. */
    public static class Question {
        public final int qid;
        /** Null when asked while signed out. */
        public final Account owner;
        public final String cid, qtext;
        /**
         * Replies, comments and votes are accepted only while state is "A"; any other value, such
         * as the "R" set in the constructor, makes those routes answer ERR_CLOSED.
         */
        public String subcid, body, pollType, state = "A";
        public final List<Option> options = new ArrayList<>();
        /** The poll's option texts, in order (a view of options). */
        public final List<String> pollOptions = new java.util.AbstractList<String>() {
            @Override
            public String get(int i) {
                return options.get(i).text;
            }

            @Override
            public int size() {
                return options.size();
            }
        };
        public final List<Answer> answers = new ArrayList<>();
        /** The owner's additions to the question, in order. */
        public final List<String> updates = new ArrayList<>();
        /**
         * Emails of the users who voted, one entry per user whatever the number of options they
         * chose; votepoll refuses a second vote with it, and total_voted is its size.
         */
        public final Set<String> voters = new LinkedHashSet<>();

        Question(int qid, Account owner, String cid, String qtext) {
            this.qid = qid;
            this.owner = owner;
            this.cid = cid;
            this.qtext = qtext;
        }
    }

    public static class Option {
        public final int optid;
        public final String text;
        /**
         * Emails of the users who chose this option; its size is the option's vote count.
         */
        public final Set<String> voters = new LinkedHashSet<>();

        Option(int optid, String text) {
            this.optid = optid;
            this.text = text;
        }
    }

    public static class Answer {
        public final int id;
        public final Question question;
        public final Account author;
        public String text;
        public final List<Comment> comments = new ArrayList<>();

        Answer(int id, Question question, Account author, String text) {
            this.id = id;
            this.question = question;
            this.author = author;
            this.text = text;
        }
    }

    public static class Comment {
        public final int id;
        public final Account author;
        public final String text;
        /** The comment this one replies to, 0 for none. */
        public final int replyTo;

        Comment(int id, Account author, String text, int replyTo) {
            this.id = id;
            this.author = author;
            this.text = text;
            this.replyTo = replyTo;
        }
    }

    /** Error ids of the question routes; their texts are in the error list. */
    public static final int ERR_NOT_FOUND = 2, ERR_EMPTY = 201, ERR_OWN_QUESTION = 202, ERR_NOT_AUTHOR = 203,
            ERR_CLOSED = 204, ERR_VOTED = 205, ERR_BAD_VOTE = 206, ERR_NOT_OWNER = 207, ERR_NO_FILE = 208;

    static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Top-level category objects, each holding its children under "categories"; getCategories
     * sends a deep copy, so nothing done to a reply changes this array.
     */
    public final JsonArray categories = new JsonArray();
    /** Error texts by errid, as the errors_app reply gives them. */
    public final Map<Integer, String> errors = new LinkedHashMap<>();
    /** When true, errors_app answers 500. */
    public volatile boolean errorsDown;
    /**
     * Accounts by email; adding an email again replaces the earlier account under that key.
     */
    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** Sign-in tokens (the app's Mpop cookie) by value, and app sessions by their token. */
    public final Map<String, Account> signInTokens = new ConcurrentHashMap<>();
    public final Map<String, Account> sessions = new ConcurrentHashMap<>();
    public final Map<Integer, Question> questions = new ConcurrentHashMap<>();
    public final Map<Integer, Answer> answers = new ConcurrentHashMap<>();
    /** Uploaded photos by their path on this server. */
    public final Map<String, byte[]> photos = new ConcurrentHashMap<>();
    /**
     * Answer ids start at 10, comment ids at 100, option and photo ids at 1, so the seeded laptop
     * answer gets id 10 and the two seeded polls get options 1 to 3 and 4 to 6.
     */
    private int nextAnswerId = 10, nextCommentId = 100, nextOptionId = 1, nextPhotoId = 1;

    public AppApi() {
        addCategory("1", "Computers", "computers", "Software", "Hardware");
        addCategory("2", "Cooking", "cooking", "Recipes", "Drinks");
        addCategory("3", "Travel", "travel", "Countries", "Transport");
        errors.put(1, "Something went wrong");
        errors.put(101, "Please sign in again");
        errors.put(ERR_NOT_FOUND, "The question was not found");
        errors.put(ERR_EMPTY, "The text is too short");
        errors.put(ERR_OWN_QUESTION, "You cannot answer your own question");
        errors.put(ERR_NOT_AUTHOR, "You can edit only your own answers");
        errors.put(ERR_CLOSED, "Replies to this question are closed");
        errors.put(ERR_VOTED, "You have already voted");
        errors.put(ERR_BAD_VOTE, "Choose one of the poll's options");
        errors.put(ERR_NOT_OWNER, "Only the author can add to the question");
        errors.put(ERR_NO_FILE, "The photo did not arrive");
        // The ids follow the order of adding: user gets "1000", owner "1001" and expert "1002".
        Account user = addAccount("user@pelraro.ru", "secret1");
        Account owner = addAccount("owner@pelraro.ru", "secret2");
        Account expert = addAccount("expert@pelraro.ru", "secret3");
        Question laptop = addQuestion(owner, "1", "How do I choose a laptop for programming?", null);
        // The expert's answer also raises the owner's unread count, so the owner starts at 1.
        addAnswer(laptop, expert, "Take one with 16 GB of memory.");
        addQuestion(owner, "1", "Which operating system do you use?", "S", "Linux", "Windows", "macOS");
        addQuestion(owner, "2", "Which drinks do you like?", "C", "Tea", "Coffee", "Juice");
        // Closed from the start, so answering, commenting on or voting in question 4 is refused.
        addQuestion(owner, "3", "Where to go in May?", null).state = "R";
        addQuestion(user, "2", "How long do I boil an egg?", null);
    }

    /** Questions by qid, numbered from 1 in the order they are added. */
    public synchronized Question addQuestion(Account owner, String cid, String qtext) {
        // The qid is the map size plus one, so the five seeded questions get 1 to 5 (the egg
        // question is 5); the method is synchronized so that two concurrent adds cannot take the
        // same qid.
        Question question = new Question(questions.size() + 1, owner, cid, qtext);
        questions.put(question.qid, question);
        return question;
    }

    private Question addQuestion(Account owner, String cid, String qtext, String pollType, String... options) {
        Question question = addQuestion(owner, cid, qtext);
        question.pollType = pollType;
        // Options get ids from the shared counter, in the order given.
        for (String option : options) addOption(question, option);
        return question;
    }

    public synchronized Option addOption(Question question, String text) {
        Option option = new Option(nextOptionId++, text);
        question.options.add(option);
        return option;
    }

    public synchronized Answer addAnswer(Question question, Account author, String text) {
        Answer answer = new Answer(nextAnswerId++, question, author, text);
        question.answers.add(answer);
        answers.put(answer.id, answer);
        // No bump when the owner answers their own question or when the question has no owner.
        if (question.owner != null && question.owner != author) question.owner.unread++;
        return answer;
    }

    private void addCategory(String id, String name, String urlname, String... children) {
        JsonObject category = category(id, name, urlname);
        JsonArray sub = new JsonArray();
        for (int i = 0; i < children.length; i++) {
            // A child's id is its parent's id with its 1-based position appended, and its urlname
            // gets "-" and that position: Computers ("1", computers) gets "11" computers-1 and
            // "12" computers-2.
            JsonObject child = category(id + (i + 1), children[i], urlname + "-" + (i + 1));
            child.addProperty("parent", id);
            sub.add(child);
        }
        category.add("categories", sub);
        // The position is the category's index, as a string: "0", "1", "2" for the seeded three.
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
        // The id is 1000 plus the number of accounts already stored.
        Account account = new Account(email, password, String.valueOf(1000 + accounts.size()));
        accounts.put(email, account);
        return account;
    }

    /** Checks the password and issues a sign-in token, as the sign-in server does; null when refused. */
    public String signIn(String email, String password) {
        Account account = accounts.get(email);
        // Refused on an unknown email or a wrong password.
        if (account == null || !account.password.equals(password)) return null;
        // Each sign-in adds a new token; tokens issued earlier stay valid.
        String token = newToken();
        signInTokens.put(token, account);
        return token;
    }

    static String newToken() {
        // Two random longs in hex without zero padding, so a token has at most 32 characters and
        // can be shorter.
        return Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
    }

    /**
     * The account of a request: its app session token, else (when it sends none) its Mpop sign-in cookie.
     * A token this server does not know (an ended session) signs nobody in.
     */
    public Account user(StandInServer.Request request) {
        // A token param, once sent, decides alone: a token this server does not know gives null
        // even when a valid Mpop cookie comes with it.
        String token = request.param("token");
        if (token != null) return sessions.get(token);
        return request.cookie("Mpop") == null ? null : signInTokens.get(request.cookie("Mpop"));
    }

    /**
     * The status goes in the JSON body as a field.
     */
    static JsonObject ok() {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 200);
        return reply;
    }

    /**
     * A refusal: status 403 and the errid, whose text the errors_app reply lists.
     */
    static JsonObject error(int errid) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 403);
        reply.addProperty("errid", errid);
        return reply;
    }

    /**
     * The email is added only when someone is signed in.
     */
    static JsonObject ok(Account account) {
        JsonObject reply = ok();
        if (account != null) reply.addProperty("email", account.email);
        return reply;
    }

    static StandInServer.Reply json(JsonObject reply) {
        return StandInServer.Reply.json(reply.toString());
    }

    private Question question(StandInServer.Request request) {
        String qid = request.param("qid");
        // A missing or non-numeric qid gives null, which the routes answer with ERR_NOT_FOUND.
        return qid == null || !qid.matches("\\d+") ? null : questions.get(Integer.parseInt(qid));
    }

    private Answer answer(String aid) {
        return aid == null || !aid.matches("\\d+") ? null : answers.get(Integer.parseInt(aid));
    }

    private static boolean blank(String text) {
        // Null, empty and whitespace-only texts all count as blank.
        return text == null || text.trim().isEmpty();
    }

    /** The question as /api/v2/question gives it to that user (null when signed out). */
    JsonObject questionReply(Question question, Account user) {
        JsonObject reply = ok(user);
        reply.addProperty("qid", question.qid);
        StringBuilder text = new StringBuilder(question.qtext);
        // The owner's updates follow the text, one per line: text Q with updates a and b is sent
        // as "Q\na\nb".
        for (String update : question.updates) text.append("\n").append(update);
        reply.addProperty("qtext", text.toString());
        reply.addProperty("state", question.state);
        boolean answered = false;
        for (Answer answer : question.answers) answered |= answer.author == user;
        // Replying needs a signed-in user who is not the owner, has not answered yet, on an open
        // question.
        boolean canReply = user != null && user != question.owner && !answered && "A".equals(question.state);
        reply.addProperty("canreply", canReply ? 1 : 0);
        // Here commenting depends only on the state; showans also requires a signed-in user.
        reply.addProperty("cancomment", "A".equals(question.state) ? 1 : 0);
        if (question.owner != null) reply.addProperty("oemail", question.owner.email);
        if (question.body != null) reply.addProperty("description", question.body);
        // The cid is sent as a number, so it must be numeric.
        reply.addProperty("cid", Integer.parseInt(question.cid));
        // Only top-level categories are searched, so a question filed under a subcategory id gets
        // no category object.
        for (int i = 0; i < categories.size(); i++) {
            JsonObject category = categories.get(i).getAsJsonObject();
            if (category.get("id").getAsString().equals(question.cid)) {
                JsonObject short_ = new JsonObject();
                short_.add("name", category.get("name"));
                short_.add("urlname", category.get("urlname"));
                reply.add("category", short_);
            }
        }
        if (question.pollType != null) {
            JsonObject poll = new JsonObject();
            poll.addProperty("type", question.pollType);
            JsonArray options = new JsonArray();
            for (Option option : question.options) {
                JsonObject o = new JsonObject();
                o.addProperty("optid", option.optid);
                o.addProperty("text", option.text);
                o.addProperty("vote", option.voters.size());
                // Matched by email, so the flag is 1 only for options this user chose.
                o.addProperty("ivoted", user != null && option.voters.contains(user.email) ? 1 : 0);
                options.add(o);
            }
            poll.add("options", options);
            // Counts people, not choices: one user choosing Tea and Juice adds one vote to each of
            // those options but raises total_voted only from 0 to 1.
            poll.addProperty("total_voted", question.voters.size());
            reply.add("poll", poll);
        }
        return reply;
    }

    void registerQuestions(StandInServer server) {
        server.route("/api/v2/question", request -> {
            Question question = question(request);
            if (question == null) return json(error(ERR_NOT_FOUND));
            return json(questionReply(question, user(request)));
        });
        // The checks run in this order, so on a closed question even its owner gets ERR_CLOSED
        // rather than ERR_OWN_QUESTION.
        server.route("/api/v2/addans", request -> {
            Account user = user(request);
            if (user == null) return json(error(101));
            Question question = question(request);
            if (question == null) return json(error(ERR_NOT_FOUND));
            if (!"A".equals(question.state)) return json(error(ERR_CLOSED));
            if (question.owner == user) return json(error(ERR_OWN_QUESTION));
            if (blank(request.param("Body"))) return json(error(ERR_EMPTY));
            Answer answer = addAnswer(question, user, request.param("Body"));
            JsonObject reply = ok(user);
            JsonObject result = new JsonObject();
            result.addProperty("id", answer.id);
            result.addProperty("atext", answer.text);
            reply.add("result", result);
            return json(reply);
        });
        server.route("/api/v2/editans", request -> {
            Account user = user(request);
            if (user == null) return json(error(101));
            // The answer to edit is named by the update param.
            Answer answer = answer(request.param("update"));
            if (answer == null) return json(error(ERR_NOT_FOUND));
            if (answer.author != user) return json(error(ERR_NOT_AUTHOR));
            if (blank(request.param("Body"))) return json(error(ERR_EMPTY));
            answer.text = request.param("Body");
            return json(ok(user));
        });
        // Open to signed-out callers; the reply carries only the one answer asked for.
        server.route("/api/v2/showans", request -> {
            Account user = user(request);
            Answer answer = answer(request.param("aid"));
            if (answer == null) return json(error(ERR_NOT_FOUND));
            JsonObject reply = ok(user);
            reply.addProperty("qtext", answer.question.qtext);
            reply.addProperty("state", answer.question.state);
            reply.addProperty("cancomment", user != null && "A".equals(answer.question.state) ? 1 : 0);
            JsonObject a = new JsonObject();
            a.addProperty("id", answer.id);
            a.addProperty("atext", answer.text);
            a.addProperty("lvl", String.valueOf(answer.author.level));
            a.addProperty("points", 0);
            a.addProperty("usrid", Integer.parseInt(answer.author.id));
            a.addProperty("nick", answer.author.email.substring(0, answer.author.email.indexOf('@')));
            JsonArray list = new JsonArray();
            list.add(a);
            reply.add("answers", list);
            return json(reply);
        });
        server.route("/api/v2/addcmt", request -> {
            Account user = user(request);
            if (user == null) return json(error(101));
            // Only comments on answers (type "A") are accepted; any other type is answered as not
            // found.
            Answer answer = "A".equals(request.param("type")) ? answer(request.param("refid")) : null;
            if (answer == null) return json(error(ERR_NOT_FOUND));
            if (!"A".equals(answer.question.state)) return json(error(ERR_CLOSED));
            if (blank(request.param("Body"))) return json(error(ERR_EMPTY));
            // A reply to another comment names it by cmid; without one, replyTo is 0.
            String cmid = request.param("cmid");
            synchronized (this) {
                answer.comments.add(new Comment(nextCommentId++, user, request.param("Body"),
                        cmid == null ? 0 : Integer.parseInt(cmid)));
            }
            if (answer.author != user) answer.author.unread++;
            return json(ok(user));
        });
        server.route("/api/v2/updqst", request -> {
            Account user = user(request);
            if (user == null) return json(error(101));
            Question question = question(request);
            if (question == null) return json(error(ERR_NOT_FOUND));
            if (question.owner != user) return json(error(ERR_NOT_OWNER));
            if (blank(request.param("Body"))) return json(error(ERR_EMPTY));
            // The update is appended, and the reply is the whole question, whose qtext now ends
            // with it.
            question.updates.add(request.param("Body"));
            return json(questionReply(question, user));
        });
        server.route("/api/v2/votepoll", request -> {
            Account user = user(request);
            if (user == null) return json(error(101));
            Question question = question(request);
            if (question == null || question.pollType == null) return json(error(ERR_NOT_FOUND));
            if (!"A".equals(question.state)) return json(error(ERR_CLOSED));
            if (question.voters.contains(user.email)) return json(error(ERR_VOTED));
            List<Option> chosen = new ArrayList<>();
            // Empty values are skipped, and a value that names no option of this question, or
            // names one twice, refuses the whole vote: vote=1&vote=1 is refused, while
            // vote=4&vote=6 on the drinks poll counts both options.
            for (String vote : request.params("vote")) {
                if (vote.isEmpty()) continue;
                Option found = null;
                for (Option option : question.options) if (String.valueOf(option.optid).equals(vote)) found = option;
                if (found == null || chosen.contains(found)) return json(error(ERR_BAD_VOTE));
                chosen.add(found);
            }
            // && binds tighter than ||: a vote with no options is refused, and so is a
            // single-choice vote for more than one option, such as vote=1&vote=2.
            if (chosen.isEmpty() || "S".equals(question.pollType) && chosen.size() > 1) return json(error(ERR_BAD_VOTE));
            for (Option option : chosen) option.voters.add(user.email);
            question.voters.add(user.email);
            JsonObject reply = ok(user);
            reply.addProperty("voted_cnt", question.voters.size());
            return json(reply);
        });
        server.route("/api/v2/addimg", request -> {
            Account user = user(request);
            if (user == null) return json(error(101));
            byte[] file = request.files.get("file");
            if (file == null || file.length == 0) return json(error(ERR_NO_FILE));
            String path;
            synchronized (this) {
                path = "/photos/" + (nextPhotoId++);
            }
            photos.put(path + ".jpg", file);
            // Each upload gets its own route, which serves the kept bytes as image/jpeg.
            server.route(path + ".jpg", get -> {
                StandInServer.Reply reply = new StandInServer.Reply();
                reply.headers.put("Content-Type", "image/jpeg");
                reply.body = file;
                return reply;
            });
            // The Host header, when sent, makes the photo links point back the way the client
            // came; otherwise the loopback address with the server's port is used.
            String base = "http://" + request.headers.getOrDefault("host", "127.0.0.1:" + server.port());
            JsonObject reply = ok(user);
            reply.addProperty("original", base + path + ".jpg");
            // The original and normal sizes are the same file.
            reply.addProperty("normal", base + path + ".jpg");
            return json(reply);
        });
    }

    void register(StandInServer server) {
        registerQuestions(server);
        server.route("/api/v2/getCategories", request -> {
            JsonObject reply = ok();
            reply.add("result", categories.deepCopy());
            return StandInServer.Reply.json(reply.toString());
        });
        server.route("/api/v2/errors_app", request -> {
            if (errorsDown) return StandInServer.Reply.status(500);
            // The tag is the errors map's hash code in hex, so it changes when the texts change
            // and stays the same while they do not.
            String etag = "\"" + Integer.toHexString(errors.hashCode()) + "\"";
            JsonObject texts = new JsonObject();
            errors.forEach((k, v) -> texts.addProperty(String.valueOf(k), v));
            StandInServer.Reply reply = StandInServer.Reply.json(texts.toString());
            reply.headers.put("ETag", etag);
            return reply;
        });
        server.route("/api/v2/refresh_auth", request -> {
            // Only the Mpop cookie is read here, never a token param; each call opens a new
            // session, and earlier sessions stay valid.
            Account account = request.cookie("Mpop") == null ? null : signInTokens.get(request.cookie("Mpop"));
            if (account == null) return StandInServer.Reply.json(error(101).toString());
            String token = newToken();
            sessions.put(token, account);
            JsonObject reply = ok();
            reply.addProperty("token", token);
            // The salt is random on each call and nothing in this class reads it back.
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
