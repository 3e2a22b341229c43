/*
 * Upload response giving original and normal strings directly, without a nested object.
 */
package ru.pelraro.otvet.api;

public class ApiResponsePhotoUpload2 extends ApiResponse {

    public String original;

    public String normal;

}
