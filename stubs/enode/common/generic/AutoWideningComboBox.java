/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.generic;

import javax.swing.JComboBox;

/**
 * A combo box; the host's widens its popup to the longest item, this stand-in does not.
 */
public class AutoWideningComboBox<E> extends JComboBox<E> {
}
