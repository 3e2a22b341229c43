/*
 * Checked exception carrying an optional message or a wrapped cause.
 */
package ru.pelraro.otvet.api;

public class ApiException extends Exception {

	public ApiException(Throwable cause) {
		super(cause);
	}

	public ApiException() {
		super();

	}

	public ApiException(String message) {
		super(message);
	}

}
