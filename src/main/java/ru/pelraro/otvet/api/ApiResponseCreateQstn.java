/*
 * Reply to question creation, carrying the new question id as text.
 */
package ru.pelraro.otvet.api;

public class ApiResponseCreateQstn extends ApiResponse {
    public String qid;
}
