/*
 * Shows a modal dialog that edits many DNP3 table rows at once. The selected rows appear read-only
 * in the top table, a one-row template is edited in the bottom table, and a middle table previews
 * what each row will become. Template text may use [N] to keep a row's original value, and [X],
 * [Y], [Z] or padded forms such as [3X] to insert per-row counters taken from the start and step
 * spinners. Every template or spinner change calls refresh, which first reconfigures editors and
 * visible columns from the chosen object and command type, then rebuilds every preview row. OK
 * turns the preview rows into row records and refuses to close while any record is incomplete;
 * getNewRows then exposes them.
 */
package dnp3;

import dnp3.resources.ABundleLocator;

import enode.common.datapoint.ENodeDataPointExchangeType;
import enode.common.generic.TableColumnHeaderToolTips;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Objects;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.swing.text.DefaultFormatter;

/**
 * All three tables share the same ten model columns. In server mode two view columns are removed
 * from each table, so every view index that lies past them is shifted left by removedColumnCount.
 * The model indices that refresh uses stay the same.
 */
public class ENodeModuleDNP3RenameRows extends javax.swing.JDialog
{

    /**
     * Message bundle used only for the error dialog in actionOK. The layout code loads its own
     * bundle for labels and headers.
     */
    private final ResourceBundle bundleDNP3 = ABundleLocator.getResourceBundle();
    /**
     * Set on the first insert into the shared template text field and cleared whenever that field
     * is added to or removed from the table. This makes the caret adjustment in
     * setupDefaultTableEditor run once per edit session.
     */
    private boolean _textFieldWasEditting = false;
    /**
     * Column count of every table model built in initComponents. refresh walks all of these model
     * columns, so columns that are hidden or removed from the view are still visited.
     */
    private final static int ALL_COLS = 10;
    /**
     * Rows the dialog was opened with, in table order. The first entry decides the object combo
     * contents, the exchange-type check and deadband visibility, so the list must hold at least
     * one row.
     */
    private final ArrayList<ENodeModuleDNP3TableRowInformation> rowsToRename;
    /**
     * Result list built by actionOK from the preview table and returned by getNewRows.
     */
    private final ArrayList<ENodeModuleDNP3TableRowInformation> savedRowInformation;
    private final boolean isClient;
    /**
     * Two in server mode, where view columns 3 and 4 are removed, otherwise zero. It is subtracted
     * from enum column numbers that lie past the removed columns to turn them into view indices.
     */
    private int removedColumnCount = 0; 

    /**
     * Last object and command type applied by refresh_table_control. They are compared by
     * reference so that editors, renderers and visibility are rebuilt only when the effective
     * choice changes.
     */
    private ENodeModuleDNP3Object old_object = null;
    private ENodeModuleDNP3CmdType old_cmdtype = null;

    /**
     * The order of setup steps matters. Columns are removed before any index is computed. The
     * original table is filled before the template is seeded from it. The model listener is
     * attached only after seeding, so the many setup writes do not each trigger a refresh.
     */
    public ENodeModuleDNP3RenameRows(Window parentWindow, boolean isClient, ArrayList<ENodeModuleDNP3TableRowInformation> rowsToRename) {
        super(parentWindow);
        initComponents();

        // Row height follows each table's font size plus five pixels, which keeps the three
        // tables' rows equal in height.
        jTableOriginal.setRowHeight(jTableOriginal.getFont().getSize() + 5);
        jTablePreview.setRowHeight(jTablePreview.getFont().getSize() + 5);
        jTableNewValues.setRowHeight(jTableNewValues.getFont().getSize() + 5);
        
        this.isClient = isClient;
        this.rowsToRename = rowsToRename;
        savedRowInformation = new ArrayList<>();

        // Server mode drops the Data Type and Start Address columns from each view. Index 3 is
        // removed twice because, after the first removal, the next column slides into index 3. The
        // table models still keep all ten columns.
        if(isClient == false)
        {
            removedColumnCount = 2;
            jTableOriginal.removeColumn(jTableOriginal.getColumnModel().getColumn(3));
            jTablePreview.removeColumn(jTablePreview.getColumnModel().getColumn(3));
            jTableNewValues.removeColumn(jTableNewValues.getColumnModel().getColumn(3));
            jTableOriginal.removeColumn(jTableOriginal.getColumnModel().getColumn(3));
            jTablePreview.removeColumn(jTablePreview.getColumnModel().getColumn(3));
            jTableNewValues.removeColumn(jTableNewValues.getColumnModel().getColumn(3));
        }

        // The original table must be filled first, because the template-seeding loop below
        // compares its rows.
        setupOriginalTableValues();

        // Set up new values table
        jTableNewValues.setSurrendersFocusOnKeystroke(true);

        setupDefaultTableEditor(); // Allows the user to just type in a cell rather than needing to enter edit mode

        // The object editor is a combo with [N] inserted first, so the user can keep each row's
        // own object. In server mode the combo factory receives the first row's isRead flag.
        if( isClient )
        {
            JComboBox objectComboBox = ENodeModuleDNP3.getNewObjectComboBox();
            objectComboBox.insertItemAt("[N]", 0);
            jTableNewValues.getColumnModel().getColumn(DNP3ColumnEnum.OBJECT.intColumn()).setCellEditor(new DefaultCellEditor(objectComboBox));
            // This seed, like the command-type seed further down, is overwritten when the seeding
            // loop writes every visible template column.
            jTableNewValues.setValueAt(this.rowsToRename.get(0).getObject(), 0, DNP3ColumnEnum.OBJECT.intColumn());
        }
        else
        {
            JComboBox objectComboBox = ENodeModuleDNP3.getNewObjectComboBox(this.rowsToRename.get(0).getObject().isRead());
            objectComboBox.insertItemAt("[N]", 0);
            jTableNewValues.getColumnModel().getColumn(DNP3ColumnEnum.OBJECT.intColumn()).setCellEditor(new DefaultCellEditor(objectComboBox));
            jTableNewValues.setValueAt(this.rowsToRename.get(0).getObject(), 0, DNP3ColumnEnum.OBJECT.intColumn());
        }

        // A data type editor is set only in client mode, because the server view has no Data Type
        // column.
        if(isClient)
        {
            JComboBox DataTypeComboBox = ENodeModuleDNP3.getNewDNP3DataTypeComboBox();
            DataTypeComboBox.insertItemAt("[N]", 0);
            jTableNewValues.getColumnModel().getColumn(DNP3ColumnEnum.DATATYPE.intColumn()).setCellEditor(new DefaultCellEditor(DataTypeComboBox));
        }


        // Class editor with an [N] choice, placed at the view index shifted by removedColumnCount.
        JComboBox classComboBox = ENodeModuleDNP3.getNewClassComboBox();
        classComboBox.insertItemAt("[N]", 0);
        jTableNewValues.getColumnModel().getColumn(DNP3ColumnEnum.CLASS.intColumn() - removedColumnCount).setCellEditor(new DefaultCellEditor(classComboBox));

        // This command-type combo has no [N] entry. refresh_table_control swaps it for a combo
        // that has one whenever the effective object changes, which includes the first refresh.
        JComboBox cmdtypeComboBox = ENodeModuleDNP3.getNewCmdTypeAllComboBox();
        jTableNewValues.getColumnModel().getColumn(DNP3ColumnEnum.CMDTYPE.intColumn() - removedColumnCount).setCellEditor(new DefaultCellEditor(cmdtypeComboBox));
        jTableNewValues.setValueAt(this.rowsToRename.get(0).getCmdType(), 0, DNP3ColumnEnum.CMDTYPE.intColumn() - removedColumnCount);

        // For points whose exchange type is DATA, the SBO timeout editor returns no component.
        // JTable then abandons the edit, so the cell cannot be changed.
        if( rowsToRename.get(0).getAssociatedPoint().getExchangeType()==ENodeDataPointExchangeType.DATA )
        {
            // The SBO timeout cell is not editable for data points
            DefaultCellEditor sboCellEditor = new DefaultCellEditor(new JTextField()) {
                @Override
                public Component getTableCellEditorComponent(JTable jTable, Object value, boolean isSelected, int row, int column) {
                    return null;
                }
            };
            jTableNewValues.getColumnModel().getColumn(DNP3ColumnEnum.SELECTMS.intColumn() - removedColumnCount).setCellEditor(sboCellEditor);
        }

        // Seeds the template row. A column whose original values are equal across all rows shows
        // that value; otherwise it shows [N], so each row keeps its own value. Example: Class
        // values 1, 1, 2 give [N], while 1, 1, 1 give 1. Columns here are view indices, so the
        // server's removed columns are not visited.
        for (int column = 0; column < jTableNewValues.getColumnCount(); column++) {
            // Check if the values in chosen column from current selections are all equivalent
            boolean allEqual = true;
            Object cellValue = jTableOriginal.getValueAt(0, column);

            // Row 0 is the reference value, so the comparison starts at row 1. With a single row
            // the loop does not run and the value is copied as is. Objects.equals treats two nulls
            // as equal.
            for(int row = 1; row < jTableOriginal.getRowCount(); row++) {
                if( ! Objects.equals(cellValue, jTableOriginal.getValueAt(row, column)) ) {
                    allEqual = false;
                }
            }

            if(allEqual) {
                jTableNewValues.setValueAt(cellValue, 0, column);
            } else {
                jTableNewValues.setValueAt("[N]", 0, column);
            }
        }

        // From this point on, each template edit rebuilds the preview through refresh.
        jTableNewValues.getModel().addTableModelListener(jTableModelListener);

        // Add listeners for spinner changes
        jSpinnerStartAtX.addChangeListener(jSpinnerChangeListener);
        jSpinnerStartAtY.addChangeListener(jSpinnerChangeListener);
        jSpinnerStartAtZ.addChangeListener(jSpinnerChangeListener);
        // Any start or step change reruns refresh, which restarts the counters from the current
        // spinner values.
        jSpinnerStepByX.addChangeListener(jSpinnerChangeListener);
        jSpinnerStepByY.addChangeListener(jSpinnerChangeListener);
        jSpinnerStepByZ.addChangeListener(jSpinnerChangeListener);

        // OK and Cancel both end by dispatching a WINDOW_CLOSING event, but only OK fills the
        // result list.
        jButtonOK.addActionListener(jButtonOKActionListener);
        jButtonCancel.addActionListener(jButtonCancelActionListener);

        // Read-only editor for the deadband column in the cases below. Like the SBO editor, it
        // returns no component, so JTable refuses the edit.
        DefaultCellEditor deadbandCellEditor = new DefaultCellEditor(new JTextField()) {
            @Override
            public Component getTableCellEditorComponent(JTable jTable, Object value, boolean isSelected, int row, int column) {
                return null;
            }
        };
        // Client mode always hides deadband and class; no offset is needed there because
        // removedColumnCount is zero. Server mode hides deadband only when the first row's object
        // is not a read object, and always hides class.
        if( isClient )
        {
            jTableNewValues.getColumnModel().getColumn(DNP3ColumnEnum.Deadband.intColumn() - removedColumnCount).setCellEditor(deadbandCellEditor);

            HideColumn(DNP3ColumnEnum.Deadband.intColumn() - removedColumnCount);
            HideColumn(DNP3ColumnEnum.CLASS.intColumn());
        }
        else
        {
            if(!this.rowsToRename.get(0).getObject().isRead())
            {
                jTableNewValues.getColumnModel().getColumn(DNP3ColumnEnum.Deadband.intColumn() - removedColumnCount).setCellEditor(deadbandCellEditor);
                HideColumn(DNP3ColumnEnum.Deadband.intColumn() - removedColumnCount);
            }
            HideColumn(DNP3ColumnEnum.CLASS.intColumn() - removedColumnCount);
        }
        // Description is hidden in every mode, and the column is located by the enum ordinal.
        HideColumn(DNP3ColumnEnum.DESCRIPTION.ordinal());

        // Clearing the remembered choices forces the first refresh to apply editors, renderers and
        // column visibility for whatever the template now holds.
        old_object = null;
        old_cmdtype = null;

        // First preview build. It also runs refresh_table_control, which finishes configuring the
        // template columns.
        refresh();

        // Tooltips are assigned after all columns have been removed, so the index mapping sees the
        // final view layout.
        resetVisibleTableColumnsToolTip(jTableOriginal);
        resetVisibleTableColumnsToolTip(jTablePreview);
        resetVisibleTableColumnsToolTip(jTableNewValues);

        disableTableDrag();
        // The key bindings are wrapped only on the editable template table, where otherwise the
        // selection could land on a hidden zero-width column.
        tableInputHandle(jTableNewValues);

    }

    /**
     * Wraps the table's existing Tab, Enter, Right and Left actions. Each wrapper first runs the
     * original action. Then, while the selected column has zero width (set by HideColumn), it
     * keeps moving the selection until it reaches a visible column.
     */
    private void tableInputHandle(JTable jTable)
    {
        InputMap im = jTable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        KeyStroke tab = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0);
        KeyStroke enter = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
        KeyStroke right = KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0);
        KeyStroke left = KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0);

        // The original actions are captured before the put calls below. After those calls the
        // action map would return the wrappers themselves, and delegation would recurse.
        final Action oldTabAction = jTable.getActionMap().get(im.get(tab));
        final Action oldEnterAction = jTable.getActionMap().get(im.get(enter));
        final Action oldRightAction = jTable.getActionMap().get(im.get(right));
        final Action oldLeftAction = jTable.getActionMap().get(im.get(left));
        jTable.getActionMap().put(im.get(tab), new AbstractAction()
        {
            @Override
            public void actionPerformed(ActionEvent e) {
                oldTabAction.actionPerformed(e);
                int iSelectColumn = jTable.getSelectedColumn();
                int iSelectRow = jTable.getSelectedRow();

                // Steps rightward, wrapping from the last column to column 0 of the next row and
                // from the last row back to row 0. Example: in an eight-column table with columns
                // 5 and 6 hidden, Tab from column 4 first lands on 5; the loop then steps to 6 and
                // stops at 7.
                while (jTable.getColumnModel().getColumn(iSelectColumn).getWidth() == 0) {
                    int NextiSelectColumn = iSelectColumn + 1;
                    int NextiSelectRow = iSelectRow;

                    if (NextiSelectColumn > (jTable.getColumnCount() - 1)){
                        NextiSelectColumn = 0;
                        NextiSelectRow = iSelectRow + 1;
                    }

                    if (NextiSelectRow > (jTable.getRowCount() - 1)){
                        NextiSelectRow = 0;
                    }

                    jTable.changeSelection(NextiSelectRow, NextiSelectColumn, false, false);

                    iSelectColumn = jTable.getSelectedColumn();
                    iSelectRow = jTable.getSelectedRow();
                }
            }
        });

        jTable.getActionMap().put(im.get(enter), new AbstractAction()
        {
            @Override
            public void actionPerformed(ActionEvent e) {
                oldEnterAction.actionPerformed(e);

                int iSelectColumn = jTable.getSelectedColumn();
                int iSelectRow = jTable.getSelectedRow();

                // Steps down the current column; past the last row it moves to the top of the next
                // column, and past the last column it wraps to column 0.
                while (jTable.getColumnModel().getColumn(iSelectColumn).getWidth() == 0) {
                    int NextiSelectRow = iSelectRow + 1;
                    int NextiSelectColumn = iSelectColumn;

                    if (NextiSelectRow > (jTable.getRowCount() - 1)) {
                        NextiSelectRow = 0;
                        NextiSelectColumn = iSelectColumn + 1;
                    }

                    if (NextiSelectColumn > (jTable.getColumnCount() - 1)) {
                        NextiSelectColumn = 0;
                    }

                    jTable.changeSelection(NextiSelectRow, NextiSelectColumn, false, false);

                    iSelectColumn = jTable.getSelectedColumn();
                    iSelectRow = jTable.getSelectedRow();
                }
            }
        });

        jTable.getActionMap().put(im.get(right), new AbstractAction()
        {
            @Override
            public void actionPerformed(ActionEvent e) {
                oldRightAction.actionPerformed(e);

                int iSelectColumn = jTable.getSelectedColumn();
                int iSelectRow = jTable.getSelectedRow();
                // prev is the column just left of where the original action landed. It is used
                // instead of moving right when that move would pass the last column, so a hidden
                // last column sends the selection back leftward.
                int prev = iSelectColumn - 1;

                while (jTable.getColumnModel().getColumn(iSelectColumn).getWidth() == 0) {
                    int NextiSelectColumn = iSelectColumn + 1;

                    if (NextiSelectColumn > (jTable.getColumnCount() - 1)) {
                        NextiSelectColumn = prev;
                    }

                    jTable.changeSelection(iSelectRow, NextiSelectColumn, false, false);

                    iSelectColumn = jTable.getSelectedColumn();

                }
            }
        });

        jTable.getActionMap().put(im.get(left), new AbstractAction()
        {
            @Override
            public void actionPerformed(ActionEvent e) {
                oldLeftAction.actionPerformed(e);

                int iSelectColumn = jTable.getSelectedColumn();
                int iSelectRow = jTable.getSelectedRow();
                // Mirror of the Right action: prev is the column just right of the landing column,
                // and it is used when stepping left would go below column 0.
                int prev = iSelectColumn + 1;

                while (jTable.getColumnModel().getColumn(iSelectColumn).getWidth() == 0) {
                    int NextiSelectColumn = iSelectColumn - 1;

                    if (NextiSelectColumn < 0 ) {
                        NextiSelectColumn = prev;
                    }

                    jTable.changeSelection(iSelectRow, NextiSelectColumn, false, false);

                    iSelectColumn = jTable.getSelectedColumn();

                }
            }
        });
    }
    /**
     * Column dragging is turned off on all three tables. HideColumn, the key wrappers, the tooltip
     * mapping and the template-to-preview copy all assume that view columns stay in model order.
     */
    private void disableTableDrag()
    {
        jTableOriginal.getTableHeader().setReorderingAllowed (false);
        jTablePreview.getTableHeader().setReorderingAllowed (false);
        jTableNewValues.getTableHeader().setReorderingAllowed (false);
    }
    /**
     * Gives each enum entry's header tooltip to its column in the given table, walking the enum
     * from last to first. In server mode DATATYPE and ADDRESS get no column, and RANGE through
     * Deadband map to fixed view indices 3 to 7, the positions left after the two removed columns.
     * In client mode the enum index is used directly as the view index. Entries with an empty
     * tooltip are skipped.
     */
    private void resetVisibleTableColumnsToolTip(JTable jTable)
    {
        TableColumnHeaderToolTips tableColumnHeaderToolTips = new TableColumnHeaderToolTips(jTable);

        final DNP3ColumnEnum[] values = DNP3ColumnEnum.values();
        TableColumn tableColumn = null;
        for(int iEnum = values.length-1; iEnum >= 0; --iEnum) {
            final DNP3ColumnEnum enumTableColumn = values[iEnum];
            tableColumn = null;
            if(!isClient)
            {
                switch (enumTableColumn) {
                    case TAG:
                        tableColumn = jTable.getColumnModel().getColumn(iEnum);
                        break;
                    case DESCRIPTION:
                        tableColumn = jTable.getColumnModel().getColumn(iEnum);
                        break;
                    case OBJECT:
                        tableColumn = jTable.getColumnModel().getColumn(iEnum);
                        break;
                    case DATATYPE:
                    case ADDRESS:
                        break;
                    case RANGE:
                        tableColumn = jTable.getColumnModel().getColumn(3);
                        break;
                    case CLASS:
                        tableColumn = jTable.getColumnModel().getColumn(4);
                        break;
                    case CMDTYPE:
                        tableColumn = jTable.getColumnModel().getColumn(5);
                        break;
                    case SELECTMS:
                        tableColumn = jTable.getColumnModel().getColumn(6);
                        break;
                    case Deadband:
                        tableColumn = jTable.getColumnModel().getColumn(7);
                        break;
                    default:
                        tableColumn = jTable.getColumnModel().getColumn(iEnum);
                }
            }
            else
            {
                tableColumn = jTable.getColumnModel().getColumn(iEnum);
            }
            if (!enumTableColumn.getToolTip(false).equals("") && tableColumn != null) {
                tableColumnHeaderToolTips.setToolTip(tableColumn, enumTableColumn.getToolTip(false));
            }
        }
    }

    /**
     * Button handlers are kept in fields and attached by the constructor.
     */
    private final ActionListener jButtonOKActionListener = new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
            actionOK();
        }
    };
    private final ActionListener jButtonCancelActionListener = new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
            actionCancel();
        }
    };

    /**
     * Stops any active cell edit first, so the typed text reaches the template model. The model
     * listener then rebuilds the preview before the preview is read. Each preview row becomes a
     * fresh row record using the mode's conversion method. The first incomplete record shows its
     * missing values and leaves the dialog open; otherwise the dialog closes.
     */
    private void actionOK() {
        TableCellEditor editor = jTableNewValues.getCellEditor();
        if(editor != null) editor.stopCellEditing();
        jTableNewValues.clearSelection();

        DefaultTableModel tableModel = (DefaultTableModel)jTablePreview.getModel();

        // Cleared at the start so a repeated OK after an error does not append to rows saved by
        // the earlier attempt.
        savedRowInformation.clear();
        boolean isError = false;
        for(int row = 0; row < tableModel.getRowCount(); ++row) {
            ENodeModuleDNP3TableRowInformation rowInfo = new ENodeModuleDNP3TableRowInformation(isClient);

            if( isClient ) rowInfo.fromDefaultRow(tableModel, row);
            else rowInfo.fromDefaultRowForDataType(tableModel, row);

            // Completeness is decided by the row record itself, and its message lists which values
            // are missing.
            if(!rowInfo.isSufficientlyComplete()) {
                // Throw an error
                final String incompleteRowMessage = bundleDNP3.getString("INCOMPLETE ROW INFORMATION") + '\n' + rowInfo.getInsufficientlyCompleteValuesString();
                JOptionPane.showMessageDialog(this, incompleteRowMessage, bundleDNP3.getString("ERROR"), JOptionPane.ERROR_MESSAGE);

                // Exit the loop after one error
                isError = true;
                break;
            }
            savedRowInformation.add(rowInfo);
        }

        if(isError == false) {
            // WINDOW_CLOSING takes the normal close path. With DISPOSE_ON_CLOSE set in
            // initComponents, this disposes the dialog and ends its modal wait.
            dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
        }
    }

    /**
     * Closes without touching savedRowInformation.
     */
    private void actionCancel() {
        dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
    }

    /**
     * Resizes the original table from its three placeholder rows to one row per input row. Each
     * row record then writes itself into its row, using the client or the server column layout.
     */
    private void setupOriginalTableValues() {
        DefaultTableModel originalTableModel = (DefaultTableModel)jTableOriginal.getModel();

        originalTableModel.setRowCount(rowsToRename.size());
        int row = 0;
        for(ENodeModuleDNP3TableRowInformation rowInfo : rowsToRename) {
            if( isClient ) rowInfo.intoDefaultRow(originalTableModel, row++);
            else rowInfo.intoDefaultRowForDataType(originalTableModel, row++);
        }
    }
    
    /**
     * Works out the effective object and command type from the template row. When a template cell
     * holds [N], it falls back to the first original row. If either value changed since the last
     * call, it reconfigures the dependent columns. The model listener is detached around the
     * setValueAt calls here, because otherwise they would call refresh again from inside refresh.
     */
    private void refresh_table_control() 
    {
        ENodeModuleDNP3Object object = null;
        ENodeModuleDNP3CmdType cmdtype = null;

        // The template cell holds either the literal [N] or a value chosen from a combo. Only the
        // first original row is used for the fallback, so a selection that mixes objects is judged
        // by that row.
        if (!jTableNewValues.getValueAt(0, DNP3ColumnEnum.OBJECT.intColumn()).equals("[N]"))
        {
            object = (ENodeModuleDNP3Object)jTableNewValues.getValueAt(0, DNP3ColumnEnum.OBJECT.intColumn());
        }
        else 
        {
            object = (ENodeModuleDNP3Object)jTableOriginal.getValueAt(0, DNP3ColumnEnum.OBJECT.intColumn());
        }

        if (!jTableNewValues.getValueAt(0, DNP3ColumnEnum.CMDTYPE.intColumn() - removedColumnCount).equals("[N]")) 
        {
            cmdtype = (ENodeModuleDNP3CmdType)jTableNewValues.getValueAt(0, DNP3ColumnEnum.CMDTYPE.intColumn() - removedColumnCount);
        } else 
        {
            cmdtype = (ENodeModuleDNP3CmdType)jTableOriginal.getValueAt(0, DNP3ColumnEnum.CMDTYPE.intColumn() - removedColumnCount);
        }


        // New editors and renderers are built on every call. CellEditorWrite is a plain text
        // editor. CellEditorRead returns no component, so JTable refuses any edit in columns that
        // use it.
        DefaultCellEditor CellEditorWrite = new DefaultCellEditor(new JTextField()) {};

        DefaultCellEditor CellEditorRead = new DefaultCellEditor(new JTextField()) 
        {
                @Override
                public Component getTableCellEditorComponent(JTable jTable, Object value, boolean isSelected, int row, int column) 
                {
                    return null;
                }
        };

        // A gray background marks a column the user cannot edit and a white one a column they can.
        // Both renderers otherwise keep the default text rendering.
        DefaultTableCellRenderer CellRendererGray = new DefaultTableCellRenderer() 
        {
            public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) 
            {
                JLabel l = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
                l.setBackground(Color.GRAY);
                return l;
            }
        };

        DefaultTableCellRenderer CellRendererWhite = new DefaultTableCellRenderer() 
        {
            public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {
                JLabel l = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
                l.setBackground(Color.WHITE);
                return l;
            }
        };

        if ( old_object != object )
        {
            jTableNewValues.getModel().removeTableModelListener(jTableModelListener);

            // For read objects the SBO timeout is hidden and locked, the command type is limited
            // to the read list and forced to STATUS_ONLY, and the deadband is editable only for
            // ANALOG_INPUT.
            if (object.isRead())
            {
                HideColumn(DNP3ColumnEnum.SELECTMS.intColumn() - removedColumnCount);

                jTableNewValues.getColumnModel().getColumn(DNP3ColumnEnum.SELECTMS.intColumn() - removedColumnCount).setCellEditor(CellEditorRead);

                JComboBox cmdtypeComboBox = ENodeModuleDNP3.getNewCmdTypeComboBox(object.isRead());
                cmdtypeComboBox.setSelectedItem(ENodeModuleDNP3CmdType.STATUS_ONLY);

                cmdtypeComboBox.insertItemAt("[N]", 0);

                jTableNewValues.getColumnModel().getColumn(DNP3ColumnEnum.CMDTYPE.intColumn() - removedColumnCount).setCellEditor(new DefaultCellEditor(cmdtypeComboBox));
                // This write goes to the template model while the listener is detached, so it
                // starts no nested refresh. The preview rebuilt after this method returns picks it
                // up.
                jTableNewValues.setValueAt(ENodeModuleDNP3CmdType.STATUS_ONLY, 0, DNP3ColumnEnum.CMDTYPE.intColumn() - removedColumnCount);

                if (object == ENodeModuleDNP3Object.ANALOG_INPUT)
                {
                    jTableNewValues.getColumnModel().getColumn(DNP3ColumnEnum.Deadband.intColumn() - removedColumnCount).setCellEditor(CellEditorWrite);
                    jTableNewValues.getColumnModel().getColumn(DNP3ColumnEnum.Deadband.intColumn() - removedColumnCount).setCellRenderer(CellRendererWhite);
                }
                else 
                {
                    jTableNewValues.getColumnModel().getColumn(DNP3ColumnEnum.Deadband.intColumn() - removedColumnCount).setCellEditor(CellEditorRead);
                    jTableNewValues.getColumnModel().getColumn(DNP3ColumnEnum.Deadband.intColumn() - removedColumnCount).setCellRenderer(CellRendererGray);
                }
            }
            else
            {   
                // For write objects the SBO column is shown, then hidden again in client mode, so
                // it stays visible only for servers. Its editor is set read-only here; the
                // command-type block below replaces it with the text editor only if the command
                // type has also changed.
                ShowColumn(DNP3ColumnEnum.SELECTMS.intColumn() - removedColumnCount);

                if(isClient)
                {
                    HideColumn(DNP3ColumnEnum.SELECTMS.intColumn() - removedColumnCount);
                }


                jTableNewValues.getColumnModel().getColumn(DNP3ColumnEnum.SELECTMS.intColumn() - removedColumnCount).setCellEditor(CellEditorRead);

                JComboBox cmdtypeComboBox = ENodeModuleDNP3.getNewCmdTypeComboBox(object.isRead());
                if(!object.isRead())
                {
                    // Write objects take their command-type list from the write factory, which
                    // depends on the mode.
                    cmdtypeComboBox = ENodeModuleDNP3.getNewCmdTypeComboBoxWrite(isClient);
                }

                // The current command type stays selected and stays in the template cell, with [N]
                // added as the first choice.
                cmdtypeComboBox.setSelectedItem(cmdtype);

                cmdtypeComboBox.insertItemAt("[N]", 0);

                jTableNewValues.getColumnModel().getColumn(DNP3ColumnEnum.CMDTYPE.intColumn() - removedColumnCount).setCellEditor(new DefaultCellEditor(cmdtypeComboBox));
                jTableNewValues.setValueAt(cmdtype, 0, DNP3ColumnEnum.CMDTYPE.intColumn() - removedColumnCount);
            }

            old_object = object;

            jTableNewValues.getModel().addTableModelListener(jTableModelListener);
        }

        // When the command type changes, the SBO timeout column gets the editable text editor and
        // the white renderer.
        if ( old_cmdtype != cmdtype )
        {
            jTableNewValues.getModel().removeTableModelListener(jTableModelListener);

            if(cmdtype == ENodeModuleDNP3CmdType.SELECT_BEFORE_OPERATION)
            {
                jTableNewValues.getColumnModel().getColumn(DNP3ColumnEnum.SELECTMS.intColumn() - removedColumnCount).setCellEditor(CellEditorWrite);
                jTableNewValues.getColumnModel().getColumn(DNP3ColumnEnum.SELECTMS.intColumn() - removedColumnCount).setCellRenderer(CellRendererWhite);
            }
            else 
            {
                jTableNewValues.getColumnModel().getColumn(DNP3ColumnEnum.SELECTMS.intColumn() - removedColumnCount).setCellEditor(CellEditorWrite);
                jTableNewValues.getColumnModel().getColumn(DNP3ColumnEnum.SELECTMS.intColumn() - removedColumnCount).setCellRenderer(CellRendererWhite);
            }

            old_cmdtype = cmdtype;

            jTableNewValues.getModel().addTableModelListener(jTableModelListener);
        }
        // In server mode, tag and description are locked and grayed on every call, because the
        // editor and renderer objects are rebuilt each time.
        if(isClient == false)
        {
            jTableNewValues.getColumnModel().getColumn(DNP3ColumnEnum.TAG.intColumn()).setCellEditor(CellEditorRead);
            jTableNewValues.getColumnModel().getColumn(DNP3ColumnEnum.TAG.intColumn()).setCellRenderer(CellRendererGray);

            jTableNewValues.getColumnModel().getColumn(DNP3ColumnEnum.DESCRIPTION.intColumn()).setCellEditor(CellEditorRead);
            jTableNewValues.getColumnModel().getColumn(DNP3ColumnEnum.DESCRIPTION.intColumn()).setCellRenderer(CellRendererGray);
        }
    }

    /**
     * Rebuilds the whole preview on each call. Counters restart from the spinner start values. For
     * each original row, every model column of the template is resolved and written, and then the
     * counters advance. Non-string template values, such as an object picked from a combo, are
     * copied unchanged to every row.
     */
    private void refresh() {
        DefaultTableModel originalTableModel = (DefaultTableModel)jTableOriginal.getModel();
        DefaultTableModel previewTableModel = (DefaultTableModel)jTablePreview.getModel();
        DefaultTableModel newValuesTableModel = (DefaultTableModel)jTableNewValues.getModel();

        refresh_table_control();

        // Spinner values are cast to Integer, which matches the SpinnerNumberModel set up for each
        // spinner.
        Counters counters = new Counters((Integer)jSpinnerStartAtX.getValue(), (Integer)jSpinnerStepByX.getValue(),
                                         (Integer)jSpinnerStartAtY.getValue(), (Integer)jSpinnerStepByY.getValue(),
                                         (Integer)jSpinnerStartAtZ.getValue(), (Integer)jSpinnerStepByZ.getValue());

        int nRows = rowsToRename.size();
        previewTableModel.setRowCount(nRows);
        // Example: X starting at 10 with step 5 and a template of Pump_[X] gives Pump_10, Pump_15
        // and Pump_20 over three rows.
        for(int previewRow = 0; previewRow < nRows; ++previewRow) {

            // Iterates model columns, not view columns, so the columns removed from the server
            // view are still carried from the template to the preview.
            for(int column = 0; column < ALL_COLS; ++column) {
                Object newValue = newValuesTableModel.getValueAt(0, column);

                if(newValue instanceof String) {
                    String previewCellValue = (String)newValue;

                    // First substitute the X, Y and Z values into the string
                    previewCellValue = substituteCellValues(previewCellValue, counters);

                    // Now check for [N] or possible mixed strings
                    if(previewCellValue.equals("[N]")) {
                        // Nothing to do, except replace the sole [N]
                        newValue = originalTableModel.getValueAt(previewRow, column);
                    } else {
                        // Then one of the following: pure string, or mixed strings. Either way just replace [N] with original values
                        String originalText = (String)originalTableModel.getValueAt(previewRow, column);
                        // Each [N] inside mixed text becomes that row's original text, or nothing
                        // when the original is null. quoteReplacement stops a $ or backslash in
                        // the original text from being read as a group reference. Counters were
                        // substituted first, so bracket tokens inside the original text are kept
                        // literally. Example: template [N]_B with original Tank gives Tank_B.
                        previewCellValue = previewCellValue.replaceAll("\\[N\\]", Matcher.quoteReplacement((originalText == null) ? "" : originalText));
                        newValue = previewCellValue;
                    }
                }
                // Preview rows are written in place over the previous content; setRowCount above
                // has already matched the row count to the input list.
                previewTableModel.setValueAt(newValue, previewRow, column);
            }

            // Increment values
            counters.step();
        }
    }

    /**
     * Replaces the X, Y and Z tokens, in that order, with the counters' current values; a null
     * passes through unchanged. The inserted digits can never form a new token, so the order of
     * the three passes does not change the result.
     */
    static String substituteCellValues(String originalValue, Counters counters) {

        if(originalValue != null) {
            originalValue = myReplace(originalValue, "X", counters.x);
            originalValue = myReplace(originalValue, "Y", counters.y);
            originalValue = myReplace(originalValue, "Z", counters.z);
        }

        return originalValue;
    }

    /**
     * Scans for tokens of the form [X] or [digitsX] for the given letter. It copies the text
     * between matches and replaces each token with the value left-padded with zeros to the digit
     * count. Example: A[X]-[4X] with value 12 gives A12-0012. The letter is matched
     * case-sensitively, so [x] stays as plain text.
     */
    private static String myReplace(String originalValue, String insideBracketsCharacter, int newValue) {
        StringBuilder newString = new StringBuilder();
        final String newValueString = String.valueOf(newValue);

        // [nX] is replaced with the value, left-padded with zeros to n digits, e.g. [3X] with value 7 gives "007"
        Pattern pattern = Pattern.compile("\\[\\d*(" + insideBracketsCharacter + ")\\]");
        // Pulls the width digits out of the matched token. The token letter is not a digit, so the
        // first run of digits found is the whole width.
        Pattern digitPattern = Pattern.compile("\\d+");
        Matcher m = pattern.matcher(originalValue);
        int end = 0;
        while (m.find()) {
            //a matching substring is found
            newString.append(originalValue.substring(end, m.start()));
            String foundString = m.group();
            Matcher digitMatcher = digitPattern.matcher(foundString);

            // Without digits the width is 1, which never pads, because any number has at least one
            // character.
            int numberOfDigits = 1;
            if(digitMatcher.find()) {
                numberOfDigits = Integer.valueOf(digitMatcher.group());
            }

            String replacement = newValueString;

            while(replacement.length() < numberOfDigits) {
                replacement = "0" + replacement;
            }

            newString.append(replacement);
            // Remembers where the token ended, so the next stretch of plain text is copied
            // starting from this point.
            end = m.end(); // end of the matching substring   
        }
        // Copies the text after the last token, or the whole string when there were no tokens.
        newString.append(originalValue.substring(end));    //append the remaining portion of the string

        return newString.toString();
    }

    /**
     * Returns the list itself rather than a copy. It is empty if OK was never pressed.
     */
    public ArrayList<ENodeModuleDNP3TableRowInformation> getNewRows() {
        return savedRowInformation;
    }

    /**
     * One change handler is shared by all six spinners.
     */
    private final ChangeListener jSpinnerChangeListener = new ChangeListener() {
        public void stateChanged(ChangeEvent ce) {
            refresh();
        }
    };

    /**
     * Template model listener. refresh_table_control removes it and adds it back around its own
     * writes.
     */
    private final TableModelListener jTableModelListener = new TableModelListener() {
        public void tableChanged(TableModelEvent tme) {
            refresh();
        }
    };

    /**
     * Per-row counters for the X, Y and Z tokens. Substitution reads the public values, and step
     * adds each stride once per preview row, so preview row n sees the start value plus n times
     * the step.
     */
    static class Counters {
        public int x;
        private final int xstep;
        public int y;
        private final int ystep;
        public int z;
        private final int zstep;

        public Counters(int x, int xstep, int y, int ystep, int z, int zstep) {
            this.x = x;
            this.xstep = xstep;
            this.y = y;
            this.ystep = ystep;
            this.z = z;
            this.zstep = zstep;
        }

        public void step() {
            x += xstep;
            y += ystep;
            z += zstep;
        }
    }

    // Allows the user to just type in a cell rather than needing to enter edit mode
    private void setupDefaultTableEditor() {
        // Builds one formatted text field that serves as the default editor for the template
        // table. It accepts any text as a String and commits while the user types.
        DefaultFormatter tfFormatter = new DefaultFormatter();
        tfFormatter.setValueClass(String.class);
        // Allowing invalid edits and committing on every valid one makes each keystroke update the
        // field's value at once. Overwrite mode is off, so typing inserts characters rather than
        // replacing them.
        tfFormatter.setAllowsInvalid(true);
        tfFormatter.setCommitsOnValidEdit(true);
        tfFormatter.setOverwriteMode(false);

        final JFormattedTextField tf = new JFormattedTextField(tfFormatter);

        // On the first insert of an edit, move the caret to the end of the text
        tf.getDocument().addDocumentListener(new DocumentListener() {

            // The deferred selectAll followed by a caret move runs after Swing has finished
            // starting the edit. Setting the caret position clears the selection, so the user is
            // left typing at the end of the existing text.
            @Override
            public void insertUpdate(DocumentEvent de) {
                if(_textFieldWasEditting == false) {
                    tf.setCaretPosition(tf.getText().length());
                    _textFieldWasEditting = true;

                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            tf.selectAll();
                            tf.setCaretPosition(tf.getText().length());
                        }
                    });
                }
            }

            @Override
            public void removeUpdate(DocumentEvent de) {
            }

            @Override
            public void changedUpdate(DocumentEvent de) {
            }

        });

        // Resets the first-insert flag when the field moves into or out of the table, which JTable
        // does as an edit starts and ends. Any property change during editing, including value
        // commits, copies the current text into the edited cell, so the model listener refreshes
        // the preview while the user types.
        tf.addPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent pce) {
                JFormattedTextField tf = (JFormattedTextField)pce.getSource();

                if(pce.getPropertyName().equals("ancestor")) {
                    _textFieldWasEditting = false;
                }

                if(jTableNewValues.isEditing()) {
                    int row = jTableNewValues.getEditingRow();
                    int col = jTableNewValues.getEditingColumn();
                    jTableNewValues.setValueAt(tf.getText(), row, col);
                }
            }
        });

        DefaultCellEditor defaultEditor = new DefaultCellEditor(tf);
        defaultEditor.setClickCountToStart(1); // default is 2
        // All columns report String.class. JTable looks up the default editor through String's
        // superclass Object, so this editor covers every template column that has no editor of its
        // own.
        jTableNewValues.setDefaultEditor(Object.class, defaultEditor);
    }

    /**
     * Collapses the view column at the given index to zero width in all three tables, keeping them
     * aligned. The key wrappers treat zero width as hidden. The index is a view index, so
     * server-mode callers subtract removedColumnCount.
     */
    private void HideColumn(int index)
    {
        jTableNewValues.getColumnModel().getColumn(index).setMinWidth(0);
        jTableNewValues.getColumnModel().getColumn(index).setMaxWidth(0);
        jTableNewValues.getColumnModel().getColumn(index).setWidth(0);
        jTableNewValues.getColumnModel().getColumn(index).setPreferredWidth(0);

        jTablePreview.getColumnModel().getColumn(index).setMinWidth(0);
        jTablePreview.getColumnModel().getColumn(index).setMaxWidth(0);
        jTablePreview.getColumnModel().getColumn(index).setWidth(0);
        jTablePreview.getColumnModel().getColumn(index).setPreferredWidth(0);

        jTableOriginal.getColumnModel().getColumn(index).setMinWidth(0);
        jTableOriginal.getColumnModel().getColumn(index).setMaxWidth(0);
        jTableOriginal.getColumnModel().getColumn(index).setWidth(0);
        jTableOriginal.getColumnModel().getColumn(index).setPreferredWidth(0);

        doLayout();
    }

    /**
     * Restores a column to 100 pixels, with a 15-pixel minimum, in all three tables.
     * refresh_table_control uses it to undo HideColumn on the SBO column when a write object is
     * chosen.
     */
    private void ShowColumn(int index)
    {
        int width = 100;
        jTableNewValues.getColumnModel().getColumn(index).setMinWidth(15);
        jTableNewValues.getColumnModel().getColumn(index).setMaxWidth(width);
        jTableNewValues.getColumnModel().getColumn(index).setWidth(width);
        jTableNewValues.getColumnModel().getColumn(index).setPreferredWidth(width);

        jTablePreview.getColumnModel().getColumn(index).setMinWidth(15);
        jTablePreview.getColumnModel().getColumn(index).setMaxWidth(width);
        jTablePreview.getColumnModel().getColumn(index).setWidth(width);
        jTablePreview.getColumnModel().getColumn(index).setPreferredWidth(width);

        jTableOriginal.getColumnModel().getColumn(index).setMinWidth(15);
        jTableOriginal.getColumnModel().getColumn(index).setMaxWidth(width);
        jTableOriginal.getColumnModel().getColumn(index).setWidth(width);
        jTableOriginal.getColumnModel().getColumn(index).setPreferredWidth(width);
        doLayout();
    }

    /**
     * Builds the layout: three ten-column tables of String cells, read-only original and preview
     * tables with three placeholder rows, a one-row editable template, three start/step spinner
     * pairs, and the OK and Cancel buttons. The constructor calls this first because every other
     * method uses these fields.
     */
    private void initComponents() {

        jLabelOriginal = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTableOriginal = new JTable();
        jScrollPane3 = new JScrollPane();
        jTablePreview = new JTable();
        jScrollPane2 = new JScrollPane();
        jTableNewValues = new JTable();
        jLabelNewValues = new JLabel();
        jButtonOK = new JButton();
        jPanel1 = new JPanel();
        jPanel3 = new JPanel();
        jLabel4 = new JLabel();
        jSpinnerStartAtX = new JSpinner();
        jLabel5 = new JLabel();
        jSpinnerStepByX = new JSpinner();
        jPanel7 = new JPanel();
        jLabel19 = new JLabel();
        jSpinnerStartAtY = new JSpinner();
        jLabel20 = new JLabel();
        jSpinnerStepByY = new JSpinner();
        jPanel8 = new JPanel();
        jLabel22 = new JLabel();
        jSpinnerStartAtZ = new JSpinner();
        jLabel23 = new JLabel();
        jSpinnerStepByZ = new JSpinner();
        jLabel3 = new JLabel();
        jButtonCancel = new JButton();
        jLabel7 = new JLabel();
        jLabelPreview = new JLabel();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // Labels and headers come from this bundle, loaded by path and separately from bundleDNP3.
        final ResourceBundle bundle = ResourceBundle.getBundle("dnp3/resources/BundleDNP3"); // NOI18N
        setTitle(bundle.getString("ENodeModuleDNP3RenameRows.title")); // NOI18N
        // Modal, so showing the dialog blocks the caller until OK or Cancel disposes it.
        setModal(true);
        setType(Type.POPUP);

        jLabelOriginal.setText(bundle.getString("ENodeModuleDNP3RenameRows.jLabelOriginal.text")); // NOI18N

        jScrollPane1.setPreferredSize(new Dimension(800, 150));
        jTableOriginal.setBackground(new Color(221, 221, 221));
        // The three placeholder rows are resized by setupOriginalTableValues, and the English
        // header strings here are replaced by bundle text further down.
        jTableOriginal.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null, null, null, null}
            },
            new String [] {
                "Tag", "Description", "Group", "Data Type", "Start Address", "Count", "Class", "Operation Mode", "SBO Timeout", "AI Deadband"
            }
        ) {
            // Every column reports String.class, which also decides which default editor the
            // template table uses.
            Class[] types = new Class [] {
                String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class
            };

            @Override
            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }
        });
        // Disabled, so the original rows can be neither edited nor selected.
        jTableOriginal.setEnabled(false);
        jTableOriginal.setFillsViewportHeight(true);
        jTableOriginal.setSelectionBackground(new Color(221, 221, 255));
        jScrollPane1.setViewportView(jTableOriginal);
        if (jTableOriginal.getColumnModel().getColumnCount() > 0) {
            jTableOriginal.getColumnModel().getColumn(0).setPreferredWidth(50);
            jTableOriginal.getColumnModel().getColumn(0).setHeaderValue(bundle.getString("ENodeModuleDNP3RenameRows.jTableOriginal.columnModel.title0")); // NOI18N
            jTableOriginal.getColumnModel().getColumn(1).setPreferredWidth(50);
            jTableOriginal.getColumnModel().getColumn(1).setHeaderValue(bundle.getString("ENodeModuleDNP3RenameRows.jTableOriginal.columnModel.title1")); // NOI18N
            jTableOriginal.getColumnModel().getColumn(2).setPreferredWidth(50);
            jTableOriginal.getColumnModel().getColumn(2).setHeaderValue(bundle.getString("ENodeModuleDNP3RenameRows.jTableOriginal.columnModel.title2")); // NOI18N
            jTableOriginal.getColumnModel().getColumn(3).setPreferredWidth(50);
            // The header keys do not follow column order: column 3 uses title9, column 4 uses
            // title8, and titles 3 to 7 go to columns 5 to 9.
            jTableOriginal.getColumnModel().getColumn(3).setHeaderValue(bundle.getString("ENodeModuleDNP3RenameRows.jTableOriginal.columnModel.title9")); // NOI18N
            jTableOriginal.getColumnModel().getColumn(4).setPreferredWidth(50);
            jTableOriginal.getColumnModel().getColumn(4).setHeaderValue(bundle.getString("ENodeModuleDNP3RenameRows.jTableOriginal.columnModel.title8")); // NOI18N
            jTableOriginal.getColumnModel().getColumn(5).setPreferredWidth(25);
            jTableOriginal.getColumnModel().getColumn(5).setHeaderValue(bundle.getString("ENodeModuleDNP3RenameRows.jTableOriginal.columnModel.title3")); // NOI18N
            jTableOriginal.getColumnModel().getColumn(6).setPreferredWidth(50);
            jTableOriginal.getColumnModel().getColumn(6).setHeaderValue(bundle.getString("ENodeModuleDNP3RenameRows.jTableOriginal.columnModel.title4")); // NOI18N
            jTableOriginal.getColumnModel().getColumn(7).setPreferredWidth(60);
            jTableOriginal.getColumnModel().getColumn(7).setHeaderValue(bundle.getString("ENodeModuleDNP3RenameRows.jTableOriginal.columnModel.title5")); // NOI18N
            jTableOriginal.getColumnModel().getColumn(8).setMinWidth(50);
            jTableOriginal.getColumnModel().getColumn(8).setPreferredWidth(50);
            jTableOriginal.getColumnModel().getColumn(8).setHeaderValue(bundle.getString("ENodeModuleDNP3RenameRows.jTableOriginal.columnModel.title6")); // NOI18N
            jTableOriginal.getColumnModel().getColumn(9).setPreferredWidth(50);
            jTableOriginal.getColumnModel().getColumn(9).setHeaderValue(bundle.getString("ENodeModuleDNP3RenameRows.jTableOriginal.columnModel.title7")); // NOI18N
        }

        jScrollPane3.setPreferredSize(new Dimension(800, 150));
        jTablePreview.setBackground(new Color(221, 221, 221));
        // The preview table mirrors the original table's model, so refresh can copy values cell
        // for cell by model index.
        jTablePreview.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null, null, null, null}
            },
            new String [] {
                "Tag", "Description", "Group", "Data Type", "Start Address", "Count", "Class", "Operation Mode", "SBO Timeout", "AI Deadband"
            }
        ) {
            Class[] types = new Class [] {
                String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class,String.class, String.class
            };

            @Override
            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }
        });
        jTablePreview.setEnabled(false);
        jTablePreview.setFillsViewportHeight(true);
        jTablePreview.setSelectionBackground(new Color(221, 221, 255));
        jScrollPane3.setViewportView(jTablePreview);
        if (jTablePreview.getColumnModel().getColumnCount() > 0) {
            jTablePreview.getColumnModel().getColumn(0).setPreferredWidth(50);
            jTablePreview.getColumnModel().getColumn(0).setHeaderValue(bundle.getString("ENodeModuleDNP3RenameRows.jTablePreview.columnModel.title0")); // NOI18N
            jTablePreview.getColumnModel().getColumn(1).setPreferredWidth(50);
            jTablePreview.getColumnModel().getColumn(1).setHeaderValue(bundle.getString("ENodeModuleDNP3RenameRows.jTablePreview.columnModel.title1")); // NOI18N
            jTablePreview.getColumnModel().getColumn(2).setMinWidth(50);
            jTablePreview.getColumnModel().getColumn(2).setPreferredWidth(50);
            jTablePreview.getColumnModel().getColumn(2).setHeaderValue(bundle.getString("ENodeModuleDNP3RenameRows.jTablePreview.columnModel.title2")); // NOI18N
            jTablePreview.getColumnModel().getColumn(3).setHeaderValue(bundle.getString("ENodeModuleDNP3RenameRows.jTablePreview.columnModel.title9")); // NOI18N
            jTablePreview.getColumnModel().getColumn(4).setHeaderValue(bundle.getString("ENodeModuleDNP3RenameRows.jTablePreview.columnModel.title8")); // NOI18N
            jTablePreview.getColumnModel().getColumn(5).setPreferredWidth(25);
            jTablePreview.getColumnModel().getColumn(5).setHeaderValue(bundle.getString("ENodeModuleDNP3RenameRows.jTablePreview.columnModel.title3")); // NOI18N
            jTablePreview.getColumnModel().getColumn(6).setPreferredWidth(50);
            jTablePreview.getColumnModel().getColumn(6).setHeaderValue(bundle.getString("ENodeModuleDNP3RenameRows.jTablePreview.columnModel.title4")); // NOI18N
            jTablePreview.getColumnModel().getColumn(7).setPreferredWidth(60);
            jTablePreview.getColumnModel().getColumn(7).setHeaderValue(bundle.getString("ENodeModuleDNP3RenameRows.jTablePreview.columnModel.title5")); // NOI18N
            jTablePreview.getColumnModel().getColumn(8).setPreferredWidth(50);
            jTablePreview.getColumnModel().getColumn(8).setHeaderValue(bundle.getString("ENodeModuleDNP3RenameRows.jTablePreview.columnModel.title6")); //NOI18N
            jTablePreview.getColumnModel().getColumn(9).setPreferredWidth(50);
            jTablePreview.getColumnModel().getColumn(9).setHeaderValue(bundle.getString("ENodeModuleDNP3RenameRows.jTablePreview.columnModel.title7")); // NOI18N

        }
        jScrollPane2.setPreferredSize(new Dimension(800, 150));
        // A single template row whose cells start as null until the constructor seeds them.
        jTableNewValues.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null, null, null, null, null, null, null}
            },
            new String [] {
                "Tag", "Description", "Group", "Data Type", "Starting Index Address", "Count", "Class", "Operation Mode", "SBO Timeout", "AI Deadband"
            }
        ) {
            Class[] types = new Class [] {
                String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class
            };

            @Override
            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }
        });
        // The white selection background keeps the selected template cell from standing out from
        // the rest of the row.
        jTableNewValues.setSelectionBackground(new Color(255, 255, 255));
        jScrollPane2.setViewportView(jTableNewValues);
        if (jTableNewValues.getColumnModel().getColumnCount() > 0) {
            jTableNewValues.getColumnModel().getColumn(0).setPreferredWidth(50);
            jTableNewValues.getColumnModel().getColumn(0).setHeaderValue(bundle.getString("ENodeModuleDNP3RenameRows.jTableNewValues.columnModel.title0")); // NOI18N
            jTableNewValues.getColumnModel().getColumn(1).setPreferredWidth(50);
            jTableNewValues.getColumnModel().getColumn(1).setHeaderValue(bundle.getString("ENodeModuleDNP3RenameRows.jTableNewValues.columnModel.title1")); // NOI18N
            jTableNewValues.getColumnModel().getColumn(2).setPreferredWidth(50);
            jTableNewValues.getColumnModel().getColumn(2).setHeaderValue(bundle.getString("ENodeModuleDNP3RenameRows.jTableNewValues.columnModel.title2")); // NOI18N
            jTableNewValues.getColumnModel().getColumn(3).setHeaderValue(bundle.getString("ENodeModuleDNP3RenameRows.jTableNewValues.columnModel.title9")); // NOI18N
            jTableNewValues.getColumnModel().getColumn(4).setHeaderValue(bundle.getString("ENodeModuleDNP3RenameRows.jTableNewValues.columnModel.title8")); // NOI18N
            jTableNewValues.getColumnModel().getColumn(5).setPreferredWidth(25);
            jTableNewValues.getColumnModel().getColumn(5).setHeaderValue(bundle.getString("ENodeModuleDNP3RenameRows.jTableNewValues.columnModel.title3")); // NOI18N
            jTableNewValues.getColumnModel().getColumn(6).setPreferredWidth(50);
            jTableNewValues.getColumnModel().getColumn(6).setHeaderValue(bundle.getString("ENodeModuleDNP3RenameRows.jTableNewValues.columnModel.title4")); // NOI18N
            jTableNewValues.getColumnModel().getColumn(7).setPreferredWidth(60);
            jTableNewValues.getColumnModel().getColumn(7).setHeaderValue(bundle.getString("ENodeModuleDNP3RenameRows.jTableNewValues.columnModel.title5")); // NOI18N
            jTableNewValues.getColumnModel().getColumn(8).setMinWidth(50);
            jTableNewValues.getColumnModel().getColumn(8).setPreferredWidth(50);
            jTableNewValues.getColumnModel().getColumn(8).setHeaderValue(bundle.getString("ENodeModuleDNP3RenameRows.jTableNewValues.columnModel.title6")); // NOI18N
            jTableNewValues.getColumnModel().getColumn(9).setPreferredWidth(50);
            jTableNewValues.getColumnModel().getColumn(9).setHeaderValue(bundle.getString("ENodeModuleDNP3RenameRows.jTableNewValues.columnModel.title7")); // NOI18N
        }

        jLabelNewValues.setText(bundle.getString("ENodeModuleDNP3RenameRows.jLabelNewValues.text")); // NOI18N

        jButtonOK.setText(bundle.getString("ENodeModuleDNP3AddDataPoints.jButtonOK.text")); // NOI18N

        jPanel3.setBorder(BorderFactory.createTitledBorder(bundle.getString("ENodeModuleDNP3AddDataPoints.jPanel3.border.title"))); // NOI18N

        jLabel4.setText(bundle.getString("ENodeModuleDNP3AddDataPoints.jLabel4.text")); // NOI18N

        // The X start spinner has no bounds, while the Y and Z start spinners further down have a
        // minimum of 0. All step spinners are unbounded and default to 1.
        jSpinnerStartAtX.setModel(new SpinnerNumberModel(Integer.valueOf(1), null, null, Integer.valueOf(1)));

        jLabel5.setText(bundle.getString("ENodeModuleDNP3AddDataPoints.jLabel5.text")); // NOI18N

        jSpinnerStepByX.setModel(new SpinnerNumberModel(Integer.valueOf(1), null, null, Integer.valueOf(1)));

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel4)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jSpinnerStartAtX, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jLabel5)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jSpinnerStepByX, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel4)
                    .addComponent(jSpinnerStartAtX, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel5)
                    .addComponent(jSpinnerStepByX, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel7.setBorder(BorderFactory.createTitledBorder(bundle.getString("ENodeModuleDNP3AddDataPoints.jPanel7.border.title"))); // NOI18N

        jLabel19.setText(bundle.getString("ENodeModuleDNP3RenameRows.jLabel19.text")); // NOI18N

        jSpinnerStartAtY.setModel(new SpinnerNumberModel(Integer.valueOf(1), Integer.valueOf(0), null, Integer.valueOf(1)));

        jLabel20.setText(bundle.getString("ENodeModuleDNP3AddDataPoints.jLabel20.text")); // NOI18N

        jSpinnerStepByY.setModel(new SpinnerNumberModel(Integer.valueOf(1), null, null, Integer.valueOf(1)));

        GroupLayout jPanel7Layout = new GroupLayout(jPanel7);
        jPanel7.setLayout(jPanel7Layout);
        jPanel7Layout.setHorizontalGroup(
            jPanel7Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel7Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel19)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jSpinnerStartAtY, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jLabel20)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jSpinnerStepByY, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel7Layout.setVerticalGroup(
            jPanel7Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel7Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel7Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel19)
                    .addComponent(jSpinnerStartAtY, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel20)
                    .addComponent(jSpinnerStepByY, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel8.setBorder(BorderFactory.createTitledBorder(bundle.getString("ENodeModuleDNP3AddDataPoints.jPanel8.border.title"))); // NOI18N

        jLabel22.setText(bundle.getString("ENodeModuleDNP3AddDataPoints.jLabel22.text")); // NOI18N

        jSpinnerStartAtZ.setModel(new SpinnerNumberModel(Integer.valueOf(1), Integer.valueOf(0), null, Integer.valueOf(1)));

        jLabel23.setText(bundle.getString("ENodeModuleDNP3AddDataPoints.jLabel23.text")); // NOI18N

        jSpinnerStepByZ.setModel(new SpinnerNumberModel(Integer.valueOf(1), null, null, Integer.valueOf(1)));

        GroupLayout jPanel8Layout = new GroupLayout(jPanel8);
        jPanel8.setLayout(jPanel8Layout);
        jPanel8Layout.setHorizontalGroup(
            jPanel8Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel8Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel22)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jSpinnerStartAtZ, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jLabel23)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jSpinnerStepByZ, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel8Layout.setVerticalGroup(
            jPanel8Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel8Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel8Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel22)
                    .addComponent(jSpinnerStartAtZ, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel23)
                    .addComponent(jSpinnerStepByZ, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jPanel7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jPanel8, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(jPanel7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(jPanel8, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        jLabel3.setText(bundle.getString("ENodeModuleDNP3AddDataPoints.jLabel3.text")); // NOI18N

        jButtonCancel.setText(bundle.getString("ENodeModuleDNP3AddDataPoints.jButtonCancel.text")); // NOI18N

        jLabel7.setText(bundle.getString("ENodeModuleDNP3RenameRows.jLabel7.text")); // NOI18N

        jLabelPreview.setText(bundle.getString("ENodeModuleDNP3RenameRows.jLabelPreview.text")); // NOI18N

        // Vertical order is original table, preview, template, two hint labels, spinner panel and
        // buttons. The gap above the preview stretches when the dialog grows, while the three
        // scroll panes keep fixed heights.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    .addComponent(jScrollPane3, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jButtonOK)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jButtonCancel))
                            .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                                .addComponent(jLabelOriginal, Alignment.LEADING)
                                .addComponent(jLabelNewValues, Alignment.LEADING)
                                .addComponent(jLabel3, Alignment.LEADING)
                                .addComponent(jLabel7, Alignment.LEADING)
                                .addComponent(jLabelPreview, Alignment.LEADING)
                                .addComponent(jPanel1, Alignment.LEADING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                        .addGap(0, 79, Short.MAX_VALUE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING,
                        layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jLabelOriginal)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 103, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(jLabelPreview)
                        .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jScrollPane3, GroupLayout.PREFERRED_SIZE, 103, GroupLayout.PREFERRED_SIZE)                        
                        .addGap(14, 14, 14)
                        .addComponent(jLabelNewValues)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jLabel7)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jLabel3)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(jButtonOK)
                            .addComponent(jButtonCancel))
                        .addContainerGap()
        )
        );

        // Sizes the dialog to the layout's preferred sizes before it is shown.
        pack();
    }

    // Variables declaration - do not modify
    private JButton jButtonCancel;
    private JButton jButtonOK;
    private JLabel jLabel19;
    private JLabel jLabel20;
    private JLabel jLabel22;
    private JLabel jLabel23;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel7;
    private JLabel jLabelNewValues;
    private JLabel jLabelOriginal;
    private JLabel jLabelPreview;
    private JPanel jPanel1;
    private JPanel jPanel3;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JSpinner jSpinnerStartAtX;
    private JSpinner jSpinnerStartAtY;
    private JSpinner jSpinnerStartAtZ;
    private JSpinner jSpinnerStepByX;
    private JSpinner jSpinnerStepByY;
    private JSpinner jSpinnerStepByZ;
    /**
     * The editable one-row template, whose model listener drives every preview rebuild.
     */
    private JTable jTableNewValues;
    private JTable jTableOriginal;
    private JTable jTablePreview;
    // End of variables declaration
}
