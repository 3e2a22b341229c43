/*
 * Wraps android.util.Log. getLog reads a class's LogConfig once and fixes the tag and threshold in
 * the instance. Every level method goes through print, which checks the call's priority against
 * that threshold unless the static debugAll switch is on.
 */
package ru.pelraro.util.log;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Logger of the libraries. A class names its tag and lowest level with {@link LogConfig};
 * without it the tag is the class's simple name and the level is D.
 * setDebugAll(true) lets every level through, whatever the class asks.
 */
public class Log {

    public enum Level {
        /**
         * Each level carries its android.util.Log priority. Those constants rise from VERBOSE to
         * ERROR, so comparing priorities orders the levels.
         */
        V(android.util.Log.VERBOSE), D(android.util.Log.DEBUG), I(android.util.Log.INFO),
        W(android.util.Log.WARN), E(android.util.Log.ERROR);

        final int priority;

        Level(int priority) {
            this.priority = priority;
        }
    }

    /**
     * Runtime retention is what lets getAnnotation in getLog see it.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface LogConfig {
        String logTag() default "";

        Level logLevel() default Level.D;
    }

    /**
     * Volatile, so a switch made on one thread is seen by loggers on other threads.
     */
    private static volatile boolean debugAll = false;

    private final String tag;
    private final Level level;

    private Log(String tag, Level level) {
        this.tag = tag;
        this.level = level;
    }

    public static Log getLog(Class<?> cls) {
        LogConfig config = cls.getAnnotation(LogConfig.class);
        // An empty logTag, which is the default, falls back to the simple name.
        String tag = config != null && config.logTag().length() > 0 ? config.logTag() : cls.getSimpleName();
        return new Log(tag, config != null ? config.logLevel() : Level.D);
    }

    public static void setDebugAll(boolean enabled) {
        debugAll = enabled;
    }

    private void print(Level at, String message, Throwable error) {
        // Example: a logger at level W drops d(), since DEBUG 3 is below WARN 5, but prints e(),
        // since ERROR is 6.
        if (debugAll || at.priority >= level.priority) {
            // A null message without an error prints as the text null. With an error, the stack
            // trace follows on a new line.
            android.util.Log.println(at.priority, tag,
                    error == null ? String.valueOf(message) : message + '\n' + android.util.Log.getStackTraceString(error));
        }
    }

    public void v(String message) { print(Level.V, message, null); }

    public void d(String message) { print(Level.D, message, null); }

    public void d(String message, Throwable error) { print(Level.D, message, error); }

    public void i(String message) { print(Level.I, message, null); }

    public void w(String message) { print(Level.W, message, null); }

    public void w(String message, Throwable error) { print(Level.W, message, error); }

    public void e(String message) { print(Level.E, message, null); }

    public void e(String message, Throwable error) { print(Level.E, message, error); }
}
