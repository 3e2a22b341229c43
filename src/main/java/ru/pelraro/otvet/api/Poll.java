/*
 * Poll with its type name, options and total vote count.
 */
package ru.pelraro.otvet.api;

import java.util.List;

public class Poll {

    public String type;

    public List<PollOption> options;

    public int total_voted;
}
