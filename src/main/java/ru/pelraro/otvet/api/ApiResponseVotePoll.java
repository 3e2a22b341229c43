/*
 * Vote response carrying one count, voted_cnt.
 */
package ru.pelraro.otvet.api;

public class ApiResponseVotePoll extends ApiResponse {
    public int voted_cnt;
}
