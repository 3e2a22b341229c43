// Stand-in for the HockeyApp SDK's ExceptionHandler: saveException keeps the crash report (trace,
// thread, and what the listener supplies) in savedCrashes for tests to read; nothing is written
// to disk or sent.
package net.hockeyapp.android;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ExceptionHandler {

    /** One saved crash report. */
    public static final class SavedCrash {
        public final String stackTrace;
        public final String threadName;
        public final String userId;
        public final String description;
        public final String contact;

        SavedCrash(String stackTrace, String threadName, String userId, String description, String contact) {
            this.stackTrace = stackTrace;
            this.threadName = threadName;
            this.userId = userId;
            this.description = description;
            this.contact = contact;
        }
    }

    public static final List<SavedCrash> savedCrashes = Collections.synchronizedList(new ArrayList<SavedCrash>());

    private ExceptionHandler() {
    }

    public static void saveException(Throwable exception, Thread thread, g listener) {
        StringWriter trace = new StringWriter();
        exception.printStackTrace(new PrintWriter(trace));
        savedCrashes.add(new SavedCrash(trace.toString(), thread == null ? null : thread.getName(),
                listener == null ? null : listener.c(),
                listener == null ? null : listener.d(),
                listener == null ? null : listener.e()));
    }
}
