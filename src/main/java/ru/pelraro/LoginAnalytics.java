/*
 * Static helpers that report login, registration, OAuth and service-selection events to Flurry;
 * they keep no state, and each call reports exactly one event.
 */
package ru.pelraro;

import com.flurry.android.FlurryAgent;

/**
 * Each method passes one fixed event-name string to FlurryAgent.logEvent. Renaming a literal
 * changes the name that is reported, so existing reports would no longer match the new name.
 */
public class LoginAnalytics {
    public static void logTwoFactor() {
        FlurryAgent.logEvent("Login_TwoFactor");
    }

    public static void logRestorePassword() {
        FlurryAgent.logEvent("Login_Action_RestorePassword");
    }

    public static void logRegistrationAction() {
        FlurryAgent.logEvent("Login_Action_Registration");
    }

    public static void logLoginView() {
        FlurryAgent.logEvent("Login_View");
    }

    public static void logRegistrationView() {
        FlurryAgent.logEvent("Registration_View");
    }

    public static void logSignUp() {
        FlurryAgent.logEvent("Registration_Action_SignUp");
    }

    public static void logRequestCode() {
        FlurryAgent.logEvent("Registration_Action_RequestCode ");
    }

    public static void logRegistrationSuccess() {
        FlurryAgent.logEvent("Registration_Action_RegistrationSuccess");
    }

    public static void logRegistrationFail() {
        FlurryAgent.logEvent("Registration_Action_RegistrationFail");
    }

    /**
     * Each wrapper from here down to logPasswordLocalValidationFailed passes a fixed suffix to
     * logRegistrationError, so all of them share the Registration_Error_ prefix; for example, this
     * one reports Registration_Error_email_local_validator_failed.
     */
    public static void logEmailLocalValidationFailed() {
        logRegistrationError("email_local_validator_failed");
    }

    public static void logFirstNameLocalValidationFailed() {
        logRegistrationError("first_name_local_validator_failed");
    }

    public static void logSecondNameLocalValidationFailed() {
        logRegistrationError("second_name_local_validator_failed");
    }

    public static void logSecondNameServerError() {
        logRegistrationError("second_name_server_error");
    }

    public static void logFirstNameServerError() {
        logRegistrationError("first_name_server_error");
    }

    public static void logDomainServerError() {
        logRegistrationError("domain_server_error");
    }

    public static void logEmailServerError() {
        logRegistrationError("email_server_error");
    }

    public static void logPasswordServerError() {
        logRegistrationError("password_server_error");
    }

    public static void logPasswordLocalValidationFailed() {
        logRegistrationError("password_local_validator_failed");
    }

    /**
     * Builds the event name by plain concatenation, so the suffix is used verbatim and any caller
     * can create new error names; a null argument yields Registration_Error_null, because Java
     * string concatenation renders null as that text.
     */
    public static void logRegistrationError(String str) {
        FlurryAgent.logEvent("Registration_Error_" + str);
    }

    public static void logInvalidLoginOrPassword() {
        FlurryAgent.logEvent("Login_Error_Invalid_Login_Or_Password");
    }

    public static void logLoginCheck() {
        FlurryAgent.logEvent("Login_Action_Check");
    }

    public static void logLoginError() {
        FlurryAgent.logEvent("Login_Error");
    }

    public static void logServerOrNetworkProblem() {
        FlurryAgent.logEvent("Login_Error_Server_Or_Network_Problem");
    }

    public static void logManualSettingsView() {
        FlurryAgent.logEvent("Login_ManualSettings_View");
    }

    public static void logOAuthWebView() {
        FlurryAgent.logEvent("OAuth_WebView");
    }

    public static void logOAuthNative() {
        FlurryAgent.logEvent("OAuth_Native");
    }

    public static void logManualSettingsSuccess() {
        FlurryAgent.logEvent("Login_ManualSettings_Success");
    }

    /**
     * The service string is appended unchanged, so every distinct argument becomes a separate
     * event name; for example, "abc" reports Login_SelectService_abc.
     */
    public static void logSelectService(String str) {
        FlurryAgent.logEvent("Login_SelectService_" + str);
    }
}
