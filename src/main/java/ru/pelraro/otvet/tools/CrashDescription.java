/*
 * Supplies crash report text from d(), wrapping a description and a throwable's stack trace
 * between DESCRIPTION_START and DESCRIPTION_END. prepare stores both on one shared instance and
 * returns it, and obtain returns that instance unchanged. The stored pair is cleared after one
 * successful d().
 */
package ru.pelraro.otvet.tools;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;

import net.hockeyapp.android.g;

public class CrashDescription extends g {
	private CrashDescription() {}
	
	public final static String DESCRIPTION_START = "<<";
	public final static String DESCRIPTION_END = ">>";
	
	private String description = null;
	private Throwable throwable = null;
	private static CrashDescription instance = null;
	
	public static g prepare(Throwable throwable, String description) {
		if (null == instance) {
			instance = new CrashDescription();
		}
		
		instance.description = description;
		instance.throwable = throwable;
		return instance;
	}
	
	public static g obtain() {
		if (null == instance) {
			instance = new CrashDescription();
		}

		return instance;
	}
	
	/**
	 * Builds four lines: marker, description, stack trace, marker. With nothing prepared, the null
	 * throwable throws and super.d() is returned instead, so a second call after a success also
	 * falls back.
	 */
	@Override
	public String d() {
		String result = null;
		try {
			StringWriter stringWriter = new StringWriter();
			PrintWriter printWriter = new PrintWriter(stringWriter);
			throwable.printStackTrace(printWriter);
			result = String.format(Locale.ENGLISH, "%s\n%s\n%s\n%s\n", DESCRIPTION_START, description, 
					stringWriter.toString(), DESCRIPTION_END);
			printWriter.close();
			stringWriter.close();

			throwable = null;
			description = null;
		} catch (Exception ex) {
			result = super.d();
		}

		return result;
	}

	@Override
	public boolean f() {
		return true;
	}
}
