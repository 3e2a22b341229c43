/*
 * Receives a sign and token pair for sent, moved or bounced messages; FormFieldParser calls it
 * only when both are found.
 */
package ru.pelraro.auth;

public interface FormResultListener {

    void onSentMessage(String sentSign, String sentToken);

    void onMovedMessage(String moveSign, String moveToken);

    void onBounceMessage(String bounceSign, String bounceToken);

}
