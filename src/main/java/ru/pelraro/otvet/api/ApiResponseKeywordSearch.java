/*
 * Response holding a keyword search's parents and childs as plain strings.
 */
package ru.pelraro.otvet.api;

public class ApiResponseKeywordSearch extends ApiResponse {

    public String parents;

    public String childs;

}
