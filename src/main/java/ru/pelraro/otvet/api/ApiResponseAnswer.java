/*
 * Reply carrying one answer that Gson places in the package-private result field.
 */
package ru.pelraro.otvet.api;

public class ApiResponseAnswer extends ApiResponse {
    Answer result;
}
