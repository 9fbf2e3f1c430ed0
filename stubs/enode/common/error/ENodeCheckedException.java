/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.error;

import java.util.ArrayList;

/**
 * Carries a list of error messages.
 */
public class ENodeCheckedException extends Exception {

    private final ArrayList<ENodeErrorMessage> errorMessages;

    public ENodeCheckedException(ArrayList<ENodeErrorMessage> errorMessages) {
        super(String.valueOf(errorMessages));
        this.errorMessages = errorMessages;
    }

    public ArrayList<ENodeErrorMessage> getErrorMessages() {
        return errorMessages;
    }
}
