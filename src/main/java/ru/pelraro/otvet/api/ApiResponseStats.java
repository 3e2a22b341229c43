/*
 * Stats response in which slvl starts at -1, vip starts at 0, and srank is text.
 */
package ru.pelraro.otvet.api;

public class ApiResponseStats extends ApiResponse {
    /** Default = -1 */
    public int slvl = -1;

    /** Default = 0 */
    public int vip = 0;

    public String srank;
}
