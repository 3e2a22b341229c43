/*
 * Question response with ids, text, description, state, int permission flags, owner email,
 * category and poll.
 */
package ru.pelraro.otvet.api;

public class ApiResponseQuestion extends ApiResponse {

    public int qid;

    public String qtext;

    public String description;

    public String state;

    public int cancomment;

    public int canreply;

    public String qcomment;

    public String oemail;

    public int cid;

    public QuestionCategory category;

    public Poll poll;
}
