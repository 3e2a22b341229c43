/*
 * Builds a string map from alternating keys and values; for example ("a","1","b","2") maps a to 1
 * and b to 2, and a repeated key keeps its last value.
 */
package ru.pelraro.otvet;

import java.util.HashMap;

class EventParams extends HashMap<String, String>
{
    private static final long serialVersionUID = 1L;

    public EventParams(String... keysAndValues)
    {
        int i = 0;
        for(;i < keysAndValues.length;)
        {
            // An odd argument count throws when the missing final value is read.
            put(keysAndValues[i], keysAndValues[(i + 1)]);
            i += 2;
        }
    }
}
