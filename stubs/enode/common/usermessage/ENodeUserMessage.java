/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.usermessage;

import java.util.Objects;

/**
 * A user message; two messages with the same text and kind are equal.
 */
public class ENodeUserMessage implements IENodeUserMessage {

    private final String userMessage;
    private final boolean warning;

    public ENodeUserMessage(String userMessage, boolean warning) {
        this.userMessage = userMessage;
        this.warning = warning;
    }

    @Override
    public String getUserMessage() {
        return userMessage;
    }

    @Override
    public boolean isWarning() {
        return warning;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ENodeUserMessage
                && ((ENodeUserMessage) other).warning == warning
                && Objects.equals(((ENodeUserMessage) other).userMessage, userMessage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(userMessage, warning);
    }

    @Override
    public String toString() {
        return userMessage;
    }
}
