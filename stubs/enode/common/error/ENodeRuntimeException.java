/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.error;

public class ENodeRuntimeException extends RuntimeException {

    public ENodeRuntimeException(String message) {
        super(message);
    }
}
