/*
 * Plain answer record whose public fields Gson fills from JSON replies.
 */
package ru.pelraro.otvet.api;

public class Answer {
    public int id;
    public String lvl;
    public int points;
    public String atext;
    public int usrid;
    public String nick;
    public int watched = 0;

}
