/*
 * Answers response with question text, state, comment flag and the answers list.
 */
package ru.pelraro.otvet.api;

import java.util.List;

public class ApiResponseShowAnsw extends ApiResponse {

    public String qtext;

    public int cancomment;

    public List<Answer> answers;

    public String state;

}
