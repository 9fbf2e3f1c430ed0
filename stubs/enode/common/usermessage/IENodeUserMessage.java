/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.usermessage;

/**
 * A message shown to the user on a tree node.
 */
public interface IENodeUserMessage {

    String getUserMessage();

    boolean isWarning();
}
