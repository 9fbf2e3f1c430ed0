/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.generic;

import java.util.ArrayList;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

/**
 * Gives a table a popup menu with the items a module adds. The host's also pastes rows from the clipboard,
 * which this stand-in leaves out.
 */
public class ENodeTableAdapter {

    private final JTable table;
    private final ArrayList<JMenuItem> menuItems = new ArrayList<>();

    public ENodeTableAdapter(JTable table) {
        this.table = table;
    }

    public ENodeTableAdapter setAllowPaste(boolean allowPaste) {
        return this;
    }

    public ENodeTableAdapter addMenu(JMenuItem menuItem, Object owner) {
        menuItems.add(menuItem);
        return this;
    }

    public void install() {
        if (!menuItems.isEmpty()) {
            JPopupMenu popupMenu = new JPopupMenu();
            menuItems.forEach(popupMenu::add);
            table.setComponentPopupMenu(popupMenu);
        }
    }
}
