/*
 * One poll option: id, text, vote count and an ivoted flag as an int.
 */
package ru.pelraro.otvet.api;

public class PollOption {
    public int optid;

    public String text;

    public int vote;

    public int ivoted;
}
