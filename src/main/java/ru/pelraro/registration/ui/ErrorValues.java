/*
 * Holds an ErrorStatus together with its message text as one Serializable value; both fields are
 * mutable through setters, and the constructor accepts whatever it is given, including null.
 */
package ru.pelraro.registration.ui;

import java.io.Serializable;

import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.Log.Level;
import ru.pelraro.util.log.Log.LogConfig;

@LogConfig(logTag = "ErrorValues", logLevel = Level.V)
public class ErrorValues implements Serializable {
  private static final Log LOG = Log.getLog(ErrorValues.class);

  private ErrorStatus status;

  private String message;

  public ErrorValues(ErrorStatus status, String message) {
    this.status = status;
    this.message = message;
  }

  public ErrorStatus getStatus() {
    return status;
  }

  public void setStatus(ErrorStatus status) {
    this.status = status;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

}
