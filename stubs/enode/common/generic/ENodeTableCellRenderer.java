/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.generic;

import enode.common.datapoint.AENodeDataPoint;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Colours a table's rows by the kind of their data point, and single cells that a module marks, with tooltips.
 * Rows and columns are those of the table's model.
 */
public class ENodeTableCellRenderer implements TableCellRenderer {

    public static final Color CELL_CONFLICTING = new Color(255, 170, 170);
    public static final Color CELL_CLIENT_DATA = new Color(210, 240, 210);
    public static final Color CELL_CLIENT_COMMAND = new Color(250, 230, 200);
    public static final Color CELL_SERVER_DATA = new Color(205, 225, 250);
    public static final Color CELL_SERVER_COMMAND = new Color(235, 215, 245);
    public static final Color CELL_DISABLED = new Color(200, 200, 200);
    public static final Color CELL_EMPTY = new Color(255, 120, 120);
    public static final Color CELL_RANGE_OVERLAP = new Color(255, 200, 80);

    private final DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
    private final HashMap<Integer, Color> rowColours = new HashMap<>();
    private final HashMap<Integer, String> rowTooltips = new HashMap<>();
    private final HashMap<Point, Color> cellColours = new HashMap<>();
    private final HashMap<Point, String> cellTooltips = new HashMap<>();

    /**
     * @param columnClass the class of the values shown; they are shown as text
     */
    public ENodeTableCellRenderer(Class<?> columnClass) {
    }

    public void clearRowColours() {
        rowColours.clear();
        rowTooltips.clear();
        cellColours.clear();
        cellTooltips.clear();
    }

    /**
     * Colours the row by its point: real or reference, data or command; its tooltip is the point's identifier.
     */
    public void setupRowColourAndTooltip(int row, AENodeDataPoint dataPoint) {
        if (dataPoint != null) {
            if (dataPoint.isRealPoint()) {
                rowColours.put(row, dataPoint.isData() ? CELL_CLIENT_DATA : CELL_CLIENT_COMMAND);
            } else {
                rowColours.put(row, dataPoint.isData() ? CELL_SERVER_DATA : CELL_SERVER_COMMAND);
            }
            rowTooltips.put(row, dataPoint.getPointIdentifier());
        }
    }

    public void setCellColour(int row, int column, Color colour) {
        cellColours.put(new Point(row, column), colour);
    }

    public void setCellTooltip(int row, int column, String tooltip) {
        cellTooltips.put(new Point(row, column), tooltip);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        JComponent component = (JComponent) renderer.getTableCellRendererComponent(table, value, isSelected, hasFocus,
                row, column);
        int modelRow = table.convertRowIndexToModel(row);
        Point cell = new Point(modelRow, table.convertColumnIndexToModel(column));
        Color colour = cellColours.getOrDefault(cell, rowColours.getOrDefault(modelRow, table.getBackground()));
        if (!isSelected) {
            component.setBackground(colour);
        }
        component.setToolTipText(cellTooltips.getOrDefault(cell, rowTooltips.get(modelRow)));
        return component;
    }
}
