package ru.pelraro.otvet;

import java.util.HashMap;

class EventParams extends HashMap<String, String>
{
    private static final long serialVersionUID = 1L;

    /**
     * Arguments alternate key, value. An odd count throws ArrayIndexOutOfBoundsException, a
     * repeated key keeps its last value, and no arguments give an empty map.
     */
    public EventParams(String... paramVarArgs)
    {
        int i = 0;
        for(;i < paramVarArgs.length;)
        {
            put(paramVarArgs[i], paramVarArgs[(i + 1)]);
            i += 2;
        }
    }
}
