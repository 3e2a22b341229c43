/*
 * Response with an answer count, kol, initialised to 0.
 */
package ru.pelraro.otvet.api;

public class ApiResponseNumAnswers extends ApiResponse {
    /** Default = 0 */
    public int kol = 0;
}
