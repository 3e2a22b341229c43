/*
 * Response wrapping one PhotoUpload with its image sources and dimensions.
 */
package ru.pelraro.otvet.api;

public class ApiResponsePhotoUpload extends ApiResponse {

    public PhotoUpload result;
}
