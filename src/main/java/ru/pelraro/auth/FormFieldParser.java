/*
 * Scans JSON-like text for form_sign_ and form_token_ fields and reports each complete sign/token
 * pair to a FormResultListener, one pair each for sent, moved and bounced messages. parseForm
 * walks the text with plain index searches and passes each key and value to storeField, which
 * keeps the six recognised values in instance fields. dispatchFields then fires a callback for
 * every pair that has both halves. The fields are never cleared, so values from an earlier call
 * stay and can be reported again.
 */
package ru.pelraro.auth;

import ru.pelraro.util.log.Log;

@Log.LogConfig(logTag = "GoogleAuthStrategy", logLevel = Log.Level.V)
public class FormFieldParser {

    public static final String SENT_MSG_SIGN_KEY = "form_sign_sentmsg";

    public static final String SENT_MSG_TOKEN_KEY = "form_token_sentmsg";

    public static final String MOVE_MSG_SIGN_KEY = "form_sign_movemsg";

    public static final String MOVE_MSG_TOKEN_KEY = "form_token_movemsg";

    public static final String BOUNCE_MSG_SIGN_KEY = "form_sign_bouncemsg";

    public static final String BOUNCE_MSG_TOKEN_KEY = "form_token_bouncemsg";

    private static final String SIGN_PREFIX = "form_sign_";

    private static final String TOKEN_PREFIX = "form_token_";

    private static final String FORM_PREFIX = "form_";

    private static final Log log = Log.getLog(FormFieldParser.class);

    private String sentSign = null;

    private String sentToken = null;

    private String moveSign = null;

    private String moveToken = null;

    private String bounceSign = null;

    private String bounceToken = null;

    private final FormResultListener callback;

    public FormFieldParser(FormResultListener resultListener) {
        this.callback = resultListener;
    }

    /**
     * Any exception thrown while scanning or inside a callback is caught and logged, so the method
     * never throws. A null or empty form skips scanning but still dispatches whatever earlier
     * calls stored.
     */
    public void parseForm(String form) {
        try {
            if (form != null && form.length() > 0) {
                int pos      = 0;
                int pos_end  = 0;
                int to_index = 0;
                String key   = null;
                StringBuffer  buf = new StringBuffer();

                // the next search starts where the last key or value ended
                while ((pos = form.indexOf(FORM_PREFIX, pos_end)) >= 0) {
                    // The key runs up to the next double quote. If no quote is left, indexOf gives
                    // -1, substring throws, and the catch ends the call before dispatch.
                    pos_end = form.indexOf('\"', pos);
                    key = form.substring(pos, pos_end).trim();
                    if (key.contains(SIGN_PREFIX) || key.contains(TOKEN_PREFIX)) {
                        to_index = form.indexOf(':', pos);
                        if (to_index > 0) {
                            buf.setLength(0);
                            char c  = 0;
                            // Copies from the colon up to the first comma or closing brace and
                            // drops every quote and colon on the way. Example: for
                            // "form_sign_sentmsg": "abc", the buffer gets " abc", which trims to
                            // "abc", and the next key search starts at the comma.
                            for (pos_end = to_index; pos_end < form.length(); pos_end++ ) {
                                c = form.charAt(pos_end);
                                if (c != '\"' && c != ':') {
                                    if (c == ',' || c == '}') {
                                        break;
                                    }
                                    buf.append(c);
                                } else if (c == ',' || c == '}') {
                                    break;
                                }
                            }
                            String value = buf.toString().trim();
                            log.d("key: " + key);
                            storeField(key, value);
                        }
                    }
                }
            }
            dispatchFields();
        } catch (Throwable e) {
            log.e(e.getMessage(), e);
        }
    }

    /**
     * Callbacks fire in the order sent, moved, bounce. A pair with only one half set triggers
     * nothing.
     */
    private void dispatchFields() {
        if (sentSign != null && sentToken != null) {
            callback.onSentMessage(sentSign, sentToken);
        }
        if (moveSign != null && moveToken != null) {
            callback.onMovedMessage(moveSign, moveToken);
        }
        if (bounceSign != null && bounceToken != null) {
            callback.onBounceMessage(bounceSign, bounceToken);
        }
    }


    /**
     * Keys must match exactly, so a key that only contains a prefix without being one of the six
     * constants is dropped. A repeated key keeps its last value.
     */
    private void storeField(String field, String value) {
        if (field.equals(BOUNCE_MSG_SIGN_KEY)) {
            bounceSign = value;
        } else if (field.equals(MOVE_MSG_SIGN_KEY)) {
            moveSign = value;
        } else if (field.equals(SENT_MSG_SIGN_KEY)) {
            sentSign = value;
        }
        else if (field.equals(BOUNCE_MSG_TOKEN_KEY)) {
            bounceToken = value;
        } else if (field.equals(MOVE_MSG_TOKEN_KEY)) {
            moveToken = value;
        } else if (field.equals(SENT_MSG_TOKEN_KEY)) {
            sentToken = value;
        }
    }
}
