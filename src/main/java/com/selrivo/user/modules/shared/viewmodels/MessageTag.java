package com.selrivo.user.modules.shared.viewmodels;

/**
 * A server message together with the tag of the screen or flow it answers, so an observer can tell
 * whether the message is meant for it.
 */
public class MessageTag {
    public final String message;
    public final String tag;
    /** Extra text the server sent with the message, when any. */
    public String details;

    public MessageTag(String message, String tag) {
        this.message = message;
        this.tag = tag;
    }

    @Override
    public String toString() {
        return "MessageTag{message=" + message + ", tag=" + tag + "}";
    }
}
