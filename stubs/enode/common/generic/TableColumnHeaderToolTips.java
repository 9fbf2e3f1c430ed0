/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.generic;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.HashMap;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

/**
 * Shows a tooltip for each column header of a table.
 */
public class TableColumnHeaderToolTips {

    private final HashMap<TableColumn, String> toolTips = new HashMap<>();

    public TableColumnHeaderToolTips(JTable table) {
        final JTableHeader header = table.getTableHeader();
        header.addMouseMotionListener(new MouseMotionAdapter() {
            @Override
            public void mouseMoved(MouseEvent event) {
                int column = header.columnAtPoint(event.getPoint());
                header.setToolTipText((column < 0) ? null : toolTips.get(header.getColumnModel().getColumn(column)));
            }
        });
    }

    public void setToolTip(TableColumn column, String toolTip) {
        toolTips.put(column, toolTip);
    }
}
