/*
 * Response carrying a single integer result, res.
 */
package ru.pelraro.otvet.api;

public class ApiResponseShowNc  extends ApiResponse {
    public int res;
}
