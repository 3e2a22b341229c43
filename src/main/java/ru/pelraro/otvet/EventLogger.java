/*
 * Sends analytics events to Flurry and echoes most of them to the debug log. Plain events go
 * through logEventWithParams, which uses the parameterless Flurry call when params are null.
 * Creating a question is a timed event: logCreateQuestion starts it and logCreateQuestionFailed
 * ends it under the same name with its outcome parameters, so the start call has to come first.
 */
package ru.pelraro.otvet;

import com.flurry.android.FlurryAgent;

import ru.pelraro.otvet.tools.Utils;

public class EventLogger{
    private static final String TAG = "FlurryAgent";

    private static final String RUBRICK_KEY = "rubrick";

    private static final String CREATE_QUESTION_EVENT = "CreateQuestion";

    /**
     * Ends a timed event started under the same name and attaches params when given; unlike
     * logEventWithParams it writes nothing to the debug log.
     */
    static void endTimedEvent(String eventName, EventParams eventParams)
    {
        String logString = "endTimedEvent " + eventName;
        if(eventParams != null){
            logString += " " + eventParams.toString();
        }

        if(eventParams != null){
            FlurryAgent.endTimedEvent(eventName, eventParams);
        } else {
            FlurryAgent.endTimedEvent(eventName);
        }
    }

    static void logEvent(String eventName)
    {
        logEventWithParams(eventName, null);
    }

    static void logEventWithParams(String eventName, EventParams params)
    {   if (params == null) {
            Utils.logDebug(TAG, eventName);
            FlurryAgent.logEvent(eventName);
        }
        else
        {
            Utils.logDebug(TAG, eventName + " " + params.toString());
            FlurryAgent.logEvent(eventName, params);
        }
    }

    static String longToString(long value){
        return Long.toString(value);
    }

    static String boolToString(boolean value){
        return Boolean.toString(value);
    }

    public static void logOpenQuestion(String url){
        logEventWithParams("OpenQuestion", new EventParams(RUBRICK_KEY, url));
    }

    public static void logShare(String rubrick){
        logEventWithParams("Share", new EventParams(RUBRICK_KEY, rubrick));
    }

    public static void logOpenMenu(){
        logEvent("OpenMenu");
    }

    public static void logOpenMenuDefault(){
        endTimedEvent("OpenMenu", null);
    }

    public static void logOpenClick(String clickedId){
        logEventWithParams("OpenClick", new EventParams("click", clickedId));
    }

    /**
     * The boolean flags become the strings "true" or "false", because the parameters are a map of
     * strings.
     */
    public static void logCreateAnswer(boolean hasImage, boolean hasQuiz){
        logEventWithParams("CreateAnswer", new EventParams("hasImage", "" + hasImage,
                        "hasQuiz", "" + hasQuiz));
    }

    public static void logCreateQuestion(){
        Utils.logDebug(TAG, CREATE_QUESTION_EVENT);
        // Passing true makes Flurry time this event until endTimedEvent is called with the same
        // name.
        FlurryAgent.logEvent(CREATE_QUESTION_EVENT, true);
    }

    public static void logCreateQuestionFailed(boolean failed, String rubrick, boolean hasImage,
                                               boolean hasQuiz)
    {
        // The Failed flag and the other fields are attached when the timed event ends, not when it
        // starts.
        endTimedEvent(CREATE_QUESTION_EVENT, new EventParams("Failed", "" + failed,
                "hasImage", "" + hasImage, "hasQuiz", "" + hasQuiz, "rubrick", rubrick));

    }




}
