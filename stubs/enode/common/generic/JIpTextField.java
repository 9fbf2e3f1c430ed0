/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.generic;

import javax.swing.JTextField;

/**
 * A text field for an IP address; the host's formats the four parts, this stand-in is a plain text field.
 */
public class JIpTextField extends JTextField {
}
