/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.error;

/**
 * An error a module reports to the host, e.g. from generating its configuration files.
 */
public class ENodeErrorMessage {

    private final ENodeErrorMessageType type;
    private final String message;

    public ENodeErrorMessage(String message) {
        this(message, null);
    }

    public ENodeErrorMessage(String message, Throwable cause) {
        this.type = ENodeErrorMessageType.ERROR;
        this.message = (cause == null) ? message : message + ": " + cause;
    }

    public ENodeErrorMessage(ENodeErrorMessageType type, Throwable cause) {
        this.type = type;
        this.message = String.valueOf(cause);
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return type + ": " + message;
    }
}
