/*
 * Login response; refreshAccountToken copies its token and salt into stored credentials.
 */
package ru.pelraro.otvet.api;

public class ApiResponseLoginResult extends ApiResponse {

    public String token;

    public String salt;

    public String mpop;

}
