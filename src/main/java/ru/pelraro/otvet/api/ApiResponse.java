/*
 * Common reply fields; Api treats status 200 as success and looks up error text by errid.
 */
package ru.pelraro.otvet.api;

public class ApiResponse {
    public int status;
    public int errid;
    public String error;
    public String email;
    public String id;

}
