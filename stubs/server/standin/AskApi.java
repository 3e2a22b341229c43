/*
 * Stand-in for the ask-a-question parts of the app API (part of the stand-in server, see StandInServer):
 * /api/v2/addqst checks and stores a new question with its poll in AppApi's question store, and the search
 * service's /api/search/search (host answers.example) picks the category and subcategory whose names match
 * the keywords of a question. All state is in memory.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AskApi {

    static final int NO_MATCH = 210, BAD_CATEGORY = 211, NO_SUBCATEGORY = 212, BAD_POLL = 213;

    final AppApi app;

    public AskApi(AppApi app) {
        this.app = app;
        app.errors.putIfAbsent(NO_MATCH, "No category fits these words");
        app.errors.putIfAbsent(BAD_CATEGORY, "There is no such category");
        app.errors.putIfAbsent(NO_SUBCATEGORY, "Choose a subcategory");
        app.errors.putIfAbsent(BAD_POLL, "A poll needs a type and at least two options");
    }

    void register(StandInServer server) {
        server.route("/api/v2/addqst", this::addQuestion);
        server.route("/api/search/search", this::search);
    }

    StandInServer.Reply addQuestion(StandInServer.Request request) {
        AppApi.Account owner = app.user(request);
        String cid = request.param("cid"), subcid = request.param("subcid"), qtext = request.param("qtext");
        JsonObject category = find(cid, null);
        if (qtext == null || qtext.trim().length() < 5) return reply(AppApi.error(201));
        if (category == null) return reply(AppApi.error(BAD_CATEGORY));
        boolean hasChildren = category.getAsJsonArray("categories").size() > 0;
        if (hasChildren && subcid == null) return reply(AppApi.error(NO_SUBCATEGORY));
        if (subcid != null && find(subcid, category) == null) return reply(AppApi.error(BAD_CATEGORY));
        String poll = request.param("poll");
        List<String> options = new ArrayList<>();
        for (String option : request.params("poll_options[]")) {
            if (!option.trim().isEmpty()) options.add(option.trim());
        }
        if (poll != null && (!poll.matches("[SC]") || options.size() < 2)) return reply(AppApi.error(BAD_POLL));

        AppApi.Question question = app.addQuestion(owner, cid, qtext.trim());
        question.subcid = subcid;
        question.body = request.param("Body");
        if (poll != null) {
            question.pollType = poll;
            for (String option : options) app.addOption(question, option);
        }
        JsonObject reply = AppApi.ok();
        reply.addProperty("qid", String.valueOf(question.qid));
        if (owner != null) reply.addProperty("email", owner.email);
        return reply(reply);
    }

    /** The category with that id: a top one when parent is null, else a child of parent. */
    JsonObject find(String id, JsonObject parent) {
        for (com.google.gson.JsonElement e : parent == null ? app.categories : parent.getAsJsonArray("categories")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Scores each subcategory by the keywords matching its own name (2 each) and its parent's (1 each); a top
     * category with no matching child scores by its name alone. Replies parents = the top category's id and
     * childs = the best child's id ("" when none matched), or errid NO_MATCH.
     */
    StandInServer.Reply search(StandInServer.Request request) {
        if (request.param("keyword") == null) StandInServer.parseForm(request, request.body);
        String keyword = request.param("keyword");
        List<String> words = words(keyword == null ? "" : keyword);
        JsonObject bestParent = null, bestChild = null;
        int best = 0;
        for (com.google.gson.JsonElement p : app.categories) {
            JsonObject parent = p.getAsJsonObject();
            int parentScore = score(words, parent);
            if (parentScore > best) {
                best = parentScore;
                bestParent = parent;
                bestChild = null;
            }
            for (com.google.gson.JsonElement c : parent.getAsJsonArray("categories")) {
                int childScore = 2 * score(words, c.getAsJsonObject());
                if (childScore > 0 && childScore + parentScore > best) {
                    best = childScore + parentScore;
                    bestParent = parent;
                    bestChild = c.getAsJsonObject();
                }
            }
        }
        if (bestParent == null) return reply(AppApi.error(NO_MATCH));
        JsonObject reply = AppApi.ok();
        reply.addProperty("parents", bestParent.get("id").getAsString());
        reply.addProperty("childs", bestChild == null ? "" : bestChild.get("id").getAsString());
        return reply(reply);
    }

    /** How many keywords match a word of the category's name: one is the other's start, 4 letters or more. */
    static int score(List<String> keywords, JsonObject category) {
        int score = 0;
        for (String name : words(category.get("name").getAsString())) {
            for (String word : keywords) {
                String shorter = word.length() < name.length() ? word : name;
                String longer = shorter == word ? name : word;
                if (shorter.length() >= 4 && longer.startsWith(shorter)) score++;
            }
        }
        return score;
    }

    static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        for (String word : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (!word.isEmpty()) words.add(word);
        }
        return words;
    }

    static StandInServer.Reply reply(JsonObject json) {
        return StandInServer.Reply.json(json.toString());
    }
}
