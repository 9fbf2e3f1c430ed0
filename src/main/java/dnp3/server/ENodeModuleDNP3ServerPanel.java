/*
 * Edits the settings of a DNP3 server (slave) and the two point lists it serves: a settings tab of
 * spinners, check boxes and variation combo boxes, and a second tab holding an inputs table backed
 * by pointListData and an outputs table backed by pointListCommands. refresh() loads
 * serverInformation and both lists into the widgets after detaching every change listener, so
 * loading never echoes back as an edit. User edits flow the other way: each settings widget calls
 * serverInformationChanged(), which copies all widgets into serverInformation and fires
 * SERVER_INFORMATION_UPDATE. Table edits, deletions and modify requests leave as custom module
 * events carrying row objects, while moves swap list entries directly and then call refresh(). Row
 * sorters, zero-width hidden columns and per-row cell editors mean every selected or edited view
 * row is converted to a model row before a point list is indexed.
 */
package dnp3.server;

import dnp3.DNP3ColumnEnum;
import dnp3.ENodeModuleDNP3Class;
import dnp3.ENodeModuleDNP3CmdType;
import dnp3.ENodeModuleDNP3EventType;
import dnp3.ENodeModuleDNP3EventVariationAInput;
import dnp3.ENodeModuleDNP3EventVariationBInput;
import dnp3.ENodeModuleDNP3EventVariationCInput;
import dnp3.ENodeModuleDNP3EventVariationDoubleBInput;
import dnp3.ENodeModuleDNP3EventVariationFrozenCInput;
import dnp3.ENodeModuleDNP3FrameFormat;
import dnp3.ENodeModuleDNP3InformationHolder;
import dnp3.ENodeModuleDNP3Object;
import dnp3.ENodeModuleDNP3StaticVariationAInput;
import dnp3.ENodeModuleDNP3StaticVariationAInputDeadBand;
import dnp3.ENodeModuleDNP3StaticVariationAOutput;
import dnp3.ENodeModuleDNP3StaticVariationBInput;
import dnp3.ENodeModuleDNP3StaticVariationBOutput;
import dnp3.ENodeModuleDNP3StaticVariationCInput;
import dnp3.ENodeModuleDNP3StaticVariationDoubleBInput;
import dnp3.ENodeModuleDNP3StaticVariationFrozenCInput;
import dnp3.ENodeModuleDNP3TableRowInformation;
import dnp3.ENodeModuleDNP3Warning;

import enode.common.datapoint.AENodeDataPoint;
import enode.common.events.ENodeModuleEvent;
import enode.common.events.ENodeModuleEventType;
import enode.common.generic.AutoWideningComboBox;
import enode.common.generic.ENodeHelper;
import enode.common.generic.ENodeTableAdapter;
import enode.common.generic.ENodeTableCellRenderer;
import enode.common.generic.TableColumnHeaderToolTips;
import enode.common.icons.IconHandler;
import enode.common.interfac.IENodeModule;
import enode.common.usermessage.ENodeUserMessage;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class ENodeModuleDNP3ServerPanel extends ENodeModuleDNP3InformationHolder {

    /**
     * Creates the DNP3 slave panel with the settings in the displayed
     * configuration.
     *
     * @param ownerModule - The module that owns this panel.
     */
    public ENodeModuleDNP3ServerPanel(IENodeModule ownerModule) {
        // The superclass constructor runs first, and this class's field initializers (the listener
        // objects and mapPointAction) run right after it returns and before the next line, so by
        // the time the constructor body starts every listener it registers below already exists,
        // and the inherited state such as serverInformation, the point lists and the event handler
        // must be usable from the superclass.
        super(ownerModule, false);

        // initComponents has to come first because every widget field stays null until it builds
        // them; the superclass's initialise() is only called after the widgets exist, and all
        // later steps in this constructor touch those widgets.
        initComponents();
        initialise();
        // Five spaces give each warning label some width without an icon; LabelAddressWarn(false)
        // puts back the same placeholder, so the label keeps taking space in the layout whether or
        // not the warning is on.
        jLabelWarnSlaveAddress.setText("     ");
        jLabelWarnMasterAddress.setText("     ");
        // Row height is the table font size plus 5 pixels; for example a 12-point table font gives
        // 17-pixel rows in both tables.
        this.jTableInputs.setRowHeight(this.jTableInputs.getFont().getSize() + 5);
        this.jTableOutputs.setRowHeight(this.jTableOutputs.getFont().getSize() + 5);

        // refresh() at the end of this constructor copies serverInformation into the widgets, so
        // the slave address spinner shows this value of 1 after construction.
        this.serverInformation.setSlaveAddress(1);

        // Every spinner limit is read from the same bundle as the labels. getString throws
        // MissingResourceException for an absent key and Integer.valueOf throws
        // NumberFormatException for text that is not an integer, so one bad bundle entry stops the
        // panel from being built at all.
        ResourceBundle bundle = ResourceBundle.getBundle("dnp3/resources/BundleDNP3");
        int jSpinnerSlaveAddressMaxValue = Integer.valueOf(bundle.getString("ENodeModuleDNP3ServerPanel.jSpinnerSlaveAddress.maxValue"));
        int jSpinnerSlaveAddressMinValue = Integer.valueOf(bundle.getString("ENodeModuleDNP3ServerPanel.jSpinnerSlaveAddress.minValue"));
        int jSpinnerMasterAddressMaxValue = Integer.valueOf(bundle.getString("ENodeModuleDNP3ServerPanel.jSpinnerMasterAddress.maxValue"));
        int jSpinnerMasterAddressMinValue = Integer.valueOf(bundle.getString("ENodeModuleDNP3ServerPanel.jSpinnerMasterAddress.minValue"));
        int jSpinnerClass1EventBufferSizeMaxValue = Integer.valueOf(bundle.getString("ENodeModuleDNP3ServerPanel.jSpinnerClass1EventBufferSize.maxValue"));
        int jSpinnerClass1EventBufferSizeMinValue = Integer.valueOf(bundle.getString("ENodeModuleDNP3ServerPanel.jSpinnerClass1EventBufferSize.minValue"));
        int jSpinnerClass1EventBufferOverflowMaxValue = Integer.valueOf(bundle.getString("ENodeModuleDNP3ServerPanel.jSpinnerClass1EventBufferOverflow.maxValue"));
        int jSpinnerClass1EventBufferOverflowMinValue = Integer.valueOf(bundle.getString("ENodeModuleDNP3ServerPanel.jSpinnerClass1EventBufferOverflow.minValue"));

        int jSpinnerClass2EventBufferSizeMaxValue = Integer.valueOf(bundle.getString("ENodeModuleDNP3ServerPanel.jSpinnerClass2EventBufferSize.maxValue"));
        int jSpinnerClass2EventBufferSizeMinValue = Integer.valueOf(bundle.getString("ENodeModuleDNP3ServerPanel.jSpinnerClass2EventBufferSize.minValue"));

        int jSpinnerClass2EventBufferOverflowMaxValue = Integer.valueOf(bundle.getString("ENodeModuleDNP3ServerPanel.jSpinnerClass2EventBufferOverflow.maxValue"));
        int jSpinnerClass2EventBufferOverflowMinValue = Integer.valueOf(bundle.getString("ENodeModuleDNP3ServerPanel.jSpinnerClass2EventBufferOverflow.minValue"));

        int jSpinnerClass3EventBufferSizeMaxValue = Integer.valueOf(bundle.getString("ENodeModuleDNP3ServerPanel.jSpinnerClass3EventBufferSize.maxValue"));
        int jSpinnerClass3EventBufferSizeMinValue = Integer.valueOf(bundle.getString("ENodeModuleDNP3ServerPanel.jSpinnerClass3EventBufferSize.minValue"));

        int jSpinnerClass3EventBufferOverflowMaxValue = Integer.valueOf(bundle.getString("ENodeModuleDNP3ServerPanel.jSpinnerClass3EventBufferOverflow.maxValue"));
        int jSpinnerClass3EventBufferOverflowMinValue = Integer.valueOf(bundle.getString("ENodeModuleDNP3ServerPanel.jSpinnerClass3EventBufferOverflow.minValue"));

        int jSpinnerTimeSyncIntervalMaxValue = Integer.valueOf(bundle.getString("ENodeModuleDNP3ServerPanel.jSpinnerTimeSyncInterval.maxValue"));
        int jSpinnerTimeSyncIntervalMinValue = Integer.valueOf(bundle.getString("ENodeModuleDNP3ServerPanel.jSpinnerTimeSyncInterval.minValue"));
        
        int jSpinnerEtherPortMaxValue = Integer.valueOf(bundle.getString("ENodeModuleDNP3ServerPanel.jSpinnerEtherPort.maxValue"));
        int jSpinnerEtherPortMinValue = Integer.valueOf(bundle.getString("ENodeModuleDNP3ServerPanel.jSpinnerEtherPort.minValue"));
        
        int jSpinnerServerInformationCommandTimeoutMaxValue = Integer.valueOf(bundle.getString("ENodeModuleDNP3ServerPanel.jSpinnerCommandTimeout.maxValue"));
        int jSpinnerServerInformationCommandTimeoutMinValue = Integer.valueOf(bundle.getString("ENodeModuleDNP3ServerPanel.jSpinnerCommandTimeout.minValue"));


        // Each spinner is given its minimum and maximum from the bundle; the command timeout
        // spinner alone is passed a step of 1000, every other spinner a step of 1.
        // jSpinnerUnsolicitedMessage is not in this list, so it gets no bundle limits and no key
        // listener.
        ENodeHelper.setSpinnerModelValues(this.jSpinnerCommandTimeout, jSpinnerServerInformationCommandTimeoutMinValue, jSpinnerServerInformationCommandTimeoutMaxValue, 1000, true, true);
        ENodeHelper.setSpinnerModelValues(this.jSpinnerSlaveAddress, jSpinnerSlaveAddressMinValue, jSpinnerSlaveAddressMaxValue, 1, true, true);
        ENodeHelper.setSpinnerModelValues(this.jSpinnerMasterAddress, jSpinnerMasterAddressMinValue, jSpinnerMasterAddressMaxValue, 1, true, true);
        ENodeHelper.setSpinnerModelValues(this.jSpinnerClass1EventBufferSize, jSpinnerClass1EventBufferSizeMinValue, jSpinnerClass1EventBufferSizeMaxValue, 1, true, true);
        ENodeHelper.setSpinnerModelValues(this.jSpinnerClass1EventBufferOverflow, jSpinnerClass1EventBufferOverflowMinValue, jSpinnerClass1EventBufferOverflowMaxValue, 1, true, true);
        ENodeHelper.setSpinnerModelValues(this.jSpinnerClass2EventBufferSize, jSpinnerClass2EventBufferSizeMinValue, jSpinnerClass2EventBufferSizeMaxValue, 1, true, true);
        ENodeHelper.setSpinnerModelValues(this.jSpinnerClass2EventBufferOverflow, jSpinnerClass2EventBufferOverflowMinValue, jSpinnerClass2EventBufferOverflowMaxValue, 1, true, true);
        ENodeHelper.setSpinnerModelValues(this.jSpinnerClass3EventBufferSize, jSpinnerClass3EventBufferSizeMinValue, jSpinnerClass3EventBufferSizeMaxValue, 1, true, true);
        ENodeHelper.setSpinnerModelValues(this.jSpinnerClass3EventBufferOverflow, jSpinnerClass3EventBufferOverflowMinValue, jSpinnerClass3EventBufferOverflowMaxValue, 1, true, true);
        ENodeHelper.setSpinnerModelValues(this.jSpinnerTimeSyncInterval, jSpinnerTimeSyncIntervalMinValue, jSpinnerTimeSyncIntervalMaxValue, 1, true, true);
        ENodeHelper.setSpinnerModelValues(this.jSpinnerEtherPort, jSpinnerEtherPortMinValue, jSpinnerEtherPortMaxValue, 1, true, true);

        // All eleven key listener registrations share one try block: if any of them throws
        // IOException it is logged at SEVERE, the spinners after it in this list get no key
        // listener, and construction goes on with the rest of the setup.
        try {
            ENodeHelper.JSpinnerKeyListener(this.jSpinnerSlaveAddress, jSpinnerSlaveAddressMinValue, jSpinnerSlaveAddressMaxValue);
            ENodeHelper.JSpinnerKeyListener(this.jSpinnerMasterAddress, jSpinnerMasterAddressMinValue, jSpinnerMasterAddressMaxValue);
            ENodeHelper.JSpinnerKeyListener(this.jSpinnerClass1EventBufferSize, jSpinnerClass1EventBufferSizeMinValue, jSpinnerClass1EventBufferSizeMaxValue);
            ENodeHelper.JSpinnerKeyListener(this.jSpinnerClass1EventBufferOverflow, jSpinnerClass1EventBufferOverflowMinValue, jSpinnerClass1EventBufferOverflowMaxValue);
            ENodeHelper.JSpinnerKeyListener(this.jSpinnerClass2EventBufferSize, jSpinnerClass2EventBufferSizeMinValue, jSpinnerClass2EventBufferSizeMaxValue);
            ENodeHelper.JSpinnerKeyListener(this.jSpinnerClass2EventBufferOverflow, jSpinnerClass2EventBufferOverflowMinValue, jSpinnerClass2EventBufferOverflowMaxValue);
            ENodeHelper.JSpinnerKeyListener(this.jSpinnerClass3EventBufferSize, jSpinnerClass3EventBufferSizeMinValue, jSpinnerClass3EventBufferSizeMaxValue);
            ENodeHelper.JSpinnerKeyListener(this.jSpinnerClass3EventBufferOverflow, jSpinnerClass3EventBufferOverflowMinValue, jSpinnerClass3EventBufferOverflowMaxValue);
            ENodeHelper.JSpinnerKeyListener(this.jSpinnerTimeSyncInterval, jSpinnerTimeSyncIntervalMinValue, jSpinnerTimeSyncIntervalMaxValue);
            ENodeHelper.JSpinnerKeyListener(this.jSpinnerEtherPort, jSpinnerEtherPortMinValue, jSpinnerEtherPortMaxValue);
            ENodeHelper.JSpinnerKeyListener(this.jSpinnerCommandTimeout, jSpinnerServerInformationCommandTimeoutMinValue, jSpinnerServerInformationCommandTimeoutMaxValue);
        } catch (IOException ex) {
            Logger.getLogger(ENodeModuleDNP3ServerPanel.class.getName()).log(Level.SEVERE, null, ex);
        }

        // Editors for the tag, object and class columns are installed only once, here; the
        // command-type, SBO and deadband editors are rebuilt and reinstalled by
        // refresh_setupTableEditing on every refresh().
        setupTableEditing(this.jTableInputs);
        setupTableEditing(this.jTableOutputs);

        // One selection listener serves both tables; it clears the other table's selection, so
        // getSelectedTable() normally finds at most one table with selected rows, and the buttons
        // act on that table.
        this.jTableInputs.getSelectionModel().addListSelectionListener(ioTableListSelectionListener);
        this.jTableOutputs.getSelectionModel().addListSelectionListener(ioTableListSelectionListener);

        new ENodeTableAdapter(this.jTableInputs).setAllowPaste(true).install();
        new ENodeTableAdapter(this.jTableOutputs).setAllowPaste(true).install();

        // Backspace on the focused table is bound to JTable's startEditing action, the same action
        // F2 uses, so it opens the editor of the lead cell.
        this.jTableInputs.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_BACK_SPACE, 0), "startEditing");
        this.jTableOutputs.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_BACK_SPACE, 0), "startEditing");

        // The buttons only hand off: Add goes to the superclass's requestAddReferences, Delete and
        // Modify send request events carrying the selected rows, and the two move buttons swap
        // entries in the point list directly.
        this.jButtonAddDataPoint.addActionListener(addReferenceListener);
        this.jButtonRemoveDataPoints.addActionListener(removeDataPointsListener);
        this.jButtonModify.addActionListener(renameListener);
        this.jButtonMoveDown.addActionListener(moveDownListener);
        this.jButtonMoveUp.addActionListener(moveUpListener);

        // Map Selected Point starts disabled; ioTableListSelectionListener turns it on only while
        // exactly one row is selected across the two tables.
        mapPointAction.setEnabled(false);

        // With a sorter installed, a view row index can differ from its model index, which is why
        // selected or edited view rows below are passed through convertRowIndexToModel before
        // indexing pointListData or pointListCommands.
        TableRowSorter<TableModel> jTableInputsSorter = new TableRowSorter<>(jTableInputs.getModel());
        jTableInputs.setRowSorter(jTableInputsSorter);

        TableRowSorter<TableModel> jTableOutputsSorter = new TableRowSorter<>(jTableOutputs.getModel());
        jTableOutputs.setRowSorter(jTableOutputsSorter);

        // Hiding pins a column's maximum width at 0. The inputs table hides data type, address and
        // SBO, the outputs table hides data type, address and deadband, and further down both
        // tables hide the description and class columns.
        HideColumn_InputTable(DNP3ColumnEnum.DATATYPE.intColumn());
        HideColumn_InputTable(DNP3ColumnEnum.ADDRESS.intColumn());
        HideColumn_InputTable(DNP3ColumnEnum.SELECTMS.intColumn());
        HideColumn_OutputTable(DNP3ColumnEnum.DATATYPE.intColumn());
        HideColumn_OutputTable(DNP3ColumnEnum.ADDRESS.intColumn());
        HideColumn_OutputTable(DNP3ColumnEnum.Deadband.intColumn());

        // DESCRIPTION is located by ordinal() rather than intColumn(), so the hidden column is
        // whichever index that ordinal equals.
        HideColumn_InputTable(DNP3ColumnEnum.DESCRIPTION.ordinal());
        HideColumn_OutputTable(DNP3ColumnEnum.DESCRIPTION.ordinal());
        
        HideColumn_InputTable(DNP3ColumnEnum.CLASS.intColumn());
        HideColumn_OutputTable(DNP3ColumnEnum.CLASS.intColumn());

        // ShowColumn_* runs after the hiding calls and does not undo them: TableColumn clamps the
        // new 15-pixel minimum and the listed width to a maximum of 0, so hidden columns stay at
        // width 0 while every other column gets its listed width.
        ShowColumn_InputTable();
        ShowColumn_OutputTable();

        // When the owner's tree node text contains COM, jLabel61 and jSpinnerEtherPort are hidden;
        // the spinner still receives its value in refresh() and is still copied into
        // serverInformation by serverInformationChanged().
        if (ownerModule.getTreeNode().toString().contains("COM")) {
            jLabel61.setVisible(false);
            jSpinnerEtherPort.setVisible(false);
        }

        // refresh() fills both tables and registers the change listeners; the tooltip, header and
        // key setup that follow only touch headers and key bindings, so they do not depend on
        // which rows were loaded.
        refresh();
        resetVisibleTableColumnsToolTip(this.jTableInputs);
        resetVisibleTableColumnsToolTip(this.jTableOutputs);
        disableTableDrag();
        // The navigation keys are wrapped last, after the hidden columns above have been given
        // width 0, so keyboard moves skip those columns in both tables.
        tableInputHandle(this.jTableInputs);
        tableInputHandle(this.jTableOutputs);
    }

    /*
     * Table Input Handle
     */
    private void tableInputHandle(final JTable jTable) {

        // Retrieve table current input map
        InputMap im = jTable.getInputMap(JTable.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

        // Wrap the existing navigation actions so that hidden (zero width) columns are skipped
        KeyStroke tab = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0);
        KeyStroke enter = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
        KeyStroke right = KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0);
        KeyStroke left = KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0);
        // Each saved action is found through the action name its keystroke is bound to, and the
        // replacement below is stored under that same name, so any other keystroke bound to the
        // same name gets the skipping behaviour too. Every wrapper calls the saved default action
        // first and then only corrects the cell where it landed.
        final Action oldTabAction = jTable.getActionMap().get(im.get(tab));
        final Action oldEnterAction = jTable.getActionMap().get(im.get(enter));
        final Action oldRightAction = jTable.getActionMap().get(im.get(right));
        final Action oldLeftAction = jTable.getActionMap().get(im.get(left));

        // Tab: while the landing column has width 0, step one column right, wrapping from the last
        // column to column 0 of the next row and from the last row back to row 0. Example with ten
        // columns and column 1 hidden: from column 0 the default action lands on 1, the loop moves
        // to 2, whose width is not 0, and stops there.
        jTable.getActionMap().put(im.get(tab), new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                oldTabAction.actionPerformed(e);

                int selectColumn = jTable.getSelectedColumn();
                int selectRow = jTable.getSelectedRow();
                // The loop ends only once a column of nonzero width is reached, so at least one
                // column must stay visible; each pass re-reads the selection that changeSelection
                // actually made instead of trusting the computed indices.
                while (jTable.getColumnModel().getColumn(selectColumn).getWidth() == 0) {
                    selectColumn += 1;
                    if (selectColumn > jTable.getColumnCount() - 1) {
                        selectColumn = 0;
                        selectRow += 1;
                    }
                    if (selectRow > jTable.getRowCount() - 1) {
                        selectRow = 0;
                    }
                    // changeSelection with both flags false replaces the selection with this
                    // single cell, the same kind of move the default navigation makes.
                    jTable.changeSelection(selectRow, selectColumn, false, false);
                    selectColumn = jTable.getSelectedColumn();
                    selectRow = jTable.getSelectedRow();
                }
            }
        });

        // Enter walks down a column instead, and the default action wraps from the last row to row
        // 0 of the next column. The loop only runs when that wrap lands in a hidden column.
        // Example with four rows and column 1 hidden: Enter on row 3 of column 0 lands on row 0 of
        // column 1, the loop steps through rows 1, 2 and 3 of column 1, then wraps to row 0 of
        // column 2 and stops there.
        jTable.getActionMap().put(im.get(enter), new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                oldEnterAction.actionPerformed(e);

                int selectColumn = jTable.getSelectedColumn();
                int selectRow = jTable.getSelectedRow();
                while (jTable.getColumnModel().getColumn(selectColumn).getWidth() == 0) {
                    selectRow += 1;
                    if (selectRow > jTable.getRowCount() - 1) {
                        selectRow = 0;
                        selectColumn += 1;
                    }
                    if (selectColumn > jTable.getColumnCount() - 1) {
                        selectColumn = 0;
                    }
                    jTable.changeSelection(selectRow, selectColumn, false, false);
                    selectColumn = jTable.getSelectedColumn();
                    selectRow = jTable.getSelectedRow();
                }
            }
        });

        // Right stays on the same row: it steps right past hidden columns and, if it runs off the
        // last column, falls back to preColumn, one left of where the default action landed.
        // Example with column 9 hidden: Right from column 8 lands on 9, preColumn is 8, the loop
        // tries 10, falls back to 8 and stops there.
        jTable.getActionMap().put(im.get(right), new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                oldRightAction.actionPerformed(e);

                int selectColumn = jTable.getSelectedColumn();
                int selectRow = jTable.getSelectedRow();
                int preColumn = selectColumn - 1;
                while (jTable.getColumnModel().getColumn(selectColumn).getWidth() == 0) {

                    selectColumn += 1;
                    if (selectColumn > jTable.getColumnCount() - 1) {
                        selectColumn = preColumn;
                    }
                    jTable.changeSelection(selectRow, selectColumn, false, false);
                    selectColumn = jTable.getSelectedColumn();
                }
            }
        });

        // Left mirrors Right: it steps left past hidden columns and, if it goes below column 0,
        // falls back to preColumn, one right of the landing column. Example with column 0 hidden:
        // Left from column 1 lands on 0, preColumn is 1, the loop tries -1, falls back to 1 and
        // stops there.
        jTable.getActionMap().put(im.get(left), new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                oldLeftAction.actionPerformed(e);

                int selectColumn = jTable.getSelectedColumn();
                int selectRow = jTable.getSelectedRow();
                int preColumn = selectColumn + 1;
                while (jTable.getColumnModel().getColumn(selectColumn).getWidth() == 0) {

                    selectColumn -= 1;
                    if (selectColumn < 0) {
                        selectColumn = preColumn;
                    }
                    jTable.changeSelection(selectRow, selectColumn, false, false);
                    selectColumn = jTable.getSelectedColumn();
                }
            }
        });
    }

    /**
     * Header dragging is turned off in both tables, which keeps view column positions fixed;
     * hiding, showing, tooltips and editor installation all address columns through
     * getColumnModel().getColumn(index) and rely on each index always naming the same column.
     */
    private void disableTableDrag() {
        jTableInputs.getTableHeader().setReorderingAllowed(false);
        jTableOutputs.getTableHeader().setReorderingAllowed(false);
    }

    /**
     * Pairs each DNP3ColumnEnum constant with the column at the same position, walking from the
     * last constant down to 0, and registers a header tooltip only when the constant's text is
     * non-empty. The table needs at least as many columns as the enum has constants, since
     * getColumn throws for an index past the end.
     */
    private void resetVisibleTableColumnsToolTip(JTable jTable) {
        TableColumnHeaderToolTips tableColumnHeaderToolTips = new TableColumnHeaderToolTips(jTable);
        for (int iEnum = DNP3ColumnEnum.values().length - 1; iEnum >= 0; iEnum--) {
            DNP3ColumnEnum enumTableColumn = DNP3ColumnEnum.values()[iEnum];
            TableColumn enumColumn = jTable.getColumnModel().getColumn(iEnum);
            if (!enumTableColumn.getToolTip(false).equals("")) {
                tableColumnHeaderToolTips.setToolTip(enumColumn, enumTableColumn.getToolTip(false));
            }
        }
    }
    /// <editor-fold defaultstate="collapsed" desc="Map Point Action">
    private JMenuItem getNewMapPointsMenuItem() {
        // Each call builds a new menu item on the shared mapPointAction, so every such item
        // follows the enabled state that the selection listener sets on the action.
        JMenuItem menuItem = new JMenuItem(mapPointAction);
        return menuItem;
    }

    /**
     * As a field initializer this runs right after the superclass constructor returns, so
     * bundleDNP3 has to be available by then; the action's label is looked up once, here, and not
     * read again.
     */
    private final AbstractAction mapPointAction = new AbstractAction(bundleDNP3.getString("MAP SELECTED POINT")) {

        @Override
        public void actionPerformed(ActionEvent ae) {
            doMapSelectedPoint();
        }
    };

    /**
     * Maps only the first selected row's point. getSelectedRows returns rows in ascending view
     * order, so with a sorted table this is the topmost selected visible row; with no selection
     * nothing happens.
     */
    private void doMapSelectedPoint() {
        ArrayList<ENodeModuleDNP3TableRowInformation> selectedRows = getSelectedRows();
        if (selectedRows.size() > 0) {
            requestMapPoint(selectedRows.get(0).getAssociatedPoint());
        }
    }

    /// </editor-fold>
    /// <editor-fold defaultstate="collapsed" desc="Refresh">
    @Override
    public void refresh() {
        // The superclass refresh runs before any widget is touched; everything after it reads
        // serverInformation, pointListData and pointListCommands.
        super.refresh();

        //Remove listeners
        jTextFieldName.getDocument().removeDocumentListener(serverInformationChangedDocumentListener);
        // Every listener that leads to serverInformationChanged() is removed before loading.
        // Without this, each setValue or setSelectedItem below would copy a half-updated set of
        // widgets back into serverInformation and fire one update event per field; the same set is
        // re-added once loading is done.
        jSpinnerSlaveAddress.removeChangeListener(serverInformationChangedChangeListener);
        jSpinnerMasterAddress.removeChangeListener(serverInformationChangedChangeListener);
        jCheckBoxSelfAddress.removeChangeListener(serverInformationChangedChangeListener);
        jCheckBoxUnsolicitedResponse.removeChangeListener(serverInformationChangedChangeListener);
        jSpinnerUnsolicitedMessage.removeChangeListener(serverInformationChangedChangeListener);
        jSpinnerClass1EventBufferSize.removeChangeListener(serverInformationChangedChangeListener);

        jSpinnerClass1EventBufferOverflow.removeChangeListener(serverInformationChangedChangeListener);
        jSpinnerClass2EventBufferSize.removeChangeListener(serverInformationChangedChangeListener);
        jSpinnerClass2EventBufferOverflow.removeChangeListener(serverInformationChangedChangeListener);

        jSpinnerClass3EventBufferSize.removeChangeListener(serverInformationChangedChangeListener);
        jSpinnerClass3EventBufferOverflow.removeChangeListener(serverInformationChangedChangeListener);
        jSpinnerTimeSyncInterval.removeChangeListener(serverInformationChangedChangeListener);

        jComboBoxDefaultStaticVariationBInput.removeItemListener(serverInformationChangedItemListener);
        jComboBoxDefaultStaticVariationDoubleBInput.removeItemListener(serverInformationChangedItemListener);
        jComboBoxDefaultStaticVariationBOutput.removeItemListener(serverInformationChangedItemListener);
        jComboBoxDefaultStaticVariationCInput.removeItemListener(serverInformationChangedItemListener);
        jComboBoxDefaultStaticVariationFrozenCInput.removeItemListener(serverInformationChangedItemListener);
        jComboBoxDefaultStaticVariationAInput.removeItemListener(serverInformationChangedItemListener);
        jComboBoxDefaultStaticVariationFrozenAInput.removeItemListener(serverInformationChangedItemListener);
        jComboBoxDefaultStaticVariationAInputDeadBand.removeItemListener(serverInformationChangedItemListener);
        jComboBoxDefaultStaticVariationAOutput.removeItemListener(serverInformationChangedItemListener);

        jComboBoxDefaultEventVariationBInput.removeItemListener(serverInformationChangedItemListener);
        jComboBoxDefaultEventVariationDoubleBInput.removeItemListener(serverInformationChangedItemListener);
        jComboBoxDefaultEventVariationCInput.removeItemListener(serverInformationChangedItemListener);
        jComboBoxDefaultEventVariationFrozenCInput.removeItemListener(serverInformationChangedItemListener);
        jComboBoxDefaultEventVariationAInput.removeItemListener(serverInformationChangedItemListener);
        jComboBoxDefaultEventVariationFrozenAInput.removeItemListener(serverInformationChangedItemListener);

        jComboBoxCommunicationsMedium.removeItemListener(serverInformationChangedItemListener);
        jSpinnerEtherPort.removeChangeListener(serverInformationChangedChangeListener);
        jSpinnerCommandTimeout.removeChangeListener(serverInformationChangedChangeListener);

        //Update information
        if (!Objects.equals(jTextFieldName.getText(), serverInformation.getDescription())) {
            jTextFieldName.setText(serverInformation.getDescription());
        }
        this.jSpinnerSlaveAddress.setValue(serverInformation.getSlaveAddress());
        this.jSpinnerMasterAddress.setValue(serverInformation.getMasterAddress());
        this.jCheckBoxSelfAddress.setSelected(serverInformation.getSelfAddress());
        this.jCheckBoxUnsolicitedResponse.setSelected(serverInformation.getUnsolicitedResponse());
        this.jSpinnerUnsolicitedMessage.setValue(serverInformation.getUnsolicitedMessage());
        this.jSpinnerClass1EventBufferSize.setValue(serverInformation.getClass1EventBufferSize());

        this.jSpinnerClass1EventBufferOverflow.setValue(serverInformation.getClass1EventBufferOverflow());
        this.jSpinnerClass2EventBufferSize.setValue(serverInformation.getClass2EventBufferSize());
        this.jSpinnerClass2EventBufferOverflow.setValue(serverInformation.getClass2EventBufferOverflow());

        this.jSpinnerClass3EventBufferSize.setValue(serverInformation.getClass3EventBufferSize());
        this.jSpinnerClass3EventBufferOverflow.setValue(serverInformation.getClass3EventBufferOverflow());
        this.jSpinnerTimeSyncInterval.setValue(serverInformation.getTimeSyncInterval());

        // Combo boxes are matched by the enum's toString() text. A non-editable JComboBox ignores
        // setSelectedItem for a value not in its list, so a stored variation missing from a combo
        // leaves the previous choice showing. Each getter used here must return a non-null value,
        // since toString() is called on it.
        this.jComboBoxDefaultStaticVariationBInput.setSelectedItem(serverInformation.getDefaultStaticVariationBInput().toString());
        this.jComboBoxDefaultStaticVariationDoubleBInput.setSelectedItem(serverInformation.getDefaultStaticVariationDoubleBInput().toString());
        this.jComboBoxDefaultStaticVariationBOutput.setSelectedItem(serverInformation.getDefaultStaticVariationBOutput().toString());
        this.jComboBoxDefaultStaticVariationCInput.setSelectedItem(serverInformation.getDefaultStaticVariationCInput().toString());

        this.jComboBoxDefaultStaticVariationFrozenCInput.setSelectedItem(serverInformation.getDefaultStaticVariationFrozenCInput().toString());
        this.jComboBoxDefaultStaticVariationAInput.setSelectedItem(serverInformation.getDefaultStaticVariationAInput().toString());
        this.jComboBoxDefaultStaticVariationFrozenAInput.setSelectedItem(serverInformation.getDefaultStaticVariationFrozenAInput().toString());

        this.jComboBoxDefaultStaticVariationAInputDeadBand.setSelectedItem(serverInformation.getDefaultStaticVariationAInputDeadBand().toString());
        this.jComboBoxDefaultStaticVariationAOutput.setSelectedItem(serverInformation.getDefaultStaticVariationAOutput().toString());

        this.jComboBoxDefaultEventVariationBInput.setSelectedItem(serverInformation.getDefaultEventVariationBInput().toString());
        this.jComboBoxDefaultEventVariationDoubleBInput.setSelectedItem(serverInformation.getDefaultEventVariationDoubleBInput().toString());

        this.jComboBoxDefaultEventVariationCInput.setSelectedItem(serverInformation.getDefaultEventVariationCInput().toString());
        this.jComboBoxDefaultEventVariationFrozenCInput.setSelectedItem(serverInformation.getDefaultEventVariationFrozenCInput().toString());

        this.jComboBoxDefaultEventVariationAInput.setSelectedItem(serverInformation.getDefaultEventVariationAInput().toString());
        this.jComboBoxDefaultEventVariationFrozenAInput.setSelectedItem(serverInformation.getDefaultEventVariationFrozenAInput().toString());

        // The medium combo holds only what informFrameFormats last put into it, TCP and UDP or
        // Serial alone, so a stored medium outside that set keeps whatever was selected before.
        this.jComboBoxCommunicationsMedium.setSelectedItem(serverInformation.getCommunicationsMedium().toString());
        this.jSpinnerEtherPort.setValue(serverInformation.getEthernetPort());
        this.jSpinnerCommandTimeout.setValue(serverInformation.getCommandTimeout());

        // Both point lists are written into their table models with the model listener detached
        // inside setTableData, so reloading rows does not raise modify requests back through
        // tableModelChanged.
        setTableData(this.jTableInputs, pointListData);
        setTableData(this.jTableOutputs, pointListCommands);

        //reset cellEditor
        refresh_setupTableEditing(this.jTableInputs, true);
        // Fresh command-type, SBO and deadband editors are installed on both tables on every
        // refresh; their option lists are worked out from the row info each time a cell edit
        // starts.
        refresh_setupTableEditing(this.jTableOutputs, false);

        showTableErrors(jTableInputs, jTableOutputs);

        //Add listeners
        jTextFieldName.getDocument().addDocumentListener(serverInformationChangedDocumentListener);
        // The listeners are re-added in the same set that was removed above; a widget left out of
        // either list would either echo loaded values back as edits or stop reporting user
        // changes.
        jSpinnerSlaveAddress.addChangeListener(serverInformationChangedChangeListener);
        jSpinnerMasterAddress.addChangeListener(serverInformationChangedChangeListener);
        jCheckBoxSelfAddress.addChangeListener(serverInformationChangedChangeListener);
        jCheckBoxUnsolicitedResponse.addChangeListener(serverInformationChangedChangeListener);
        jSpinnerUnsolicitedMessage.addChangeListener(serverInformationChangedChangeListener);
        jSpinnerClass1EventBufferSize.addChangeListener(serverInformationChangedChangeListener);
        jSpinnerClass1EventBufferOverflow.addChangeListener(serverInformationChangedChangeListener);
        jSpinnerClass2EventBufferSize.addChangeListener(serverInformationChangedChangeListener);
        jSpinnerClass2EventBufferOverflow.addChangeListener(serverInformationChangedChangeListener);
        jSpinnerClass3EventBufferSize.addChangeListener(serverInformationChangedChangeListener);
        jSpinnerClass3EventBufferOverflow.addChangeListener(serverInformationChangedChangeListener);
        jSpinnerTimeSyncInterval.addChangeListener(serverInformationChangedChangeListener);

        jComboBoxDefaultStaticVariationBInput.addItemListener(serverInformationChangedItemListener);
        jComboBoxDefaultStaticVariationDoubleBInput.addItemListener(serverInformationChangedItemListener);
        jComboBoxDefaultStaticVariationBOutput.addItemListener(serverInformationChangedItemListener);
        jComboBoxDefaultStaticVariationCInput.addItemListener(serverInformationChangedItemListener);
        jComboBoxDefaultStaticVariationFrozenCInput.addItemListener(serverInformationChangedItemListener);
        jComboBoxDefaultStaticVariationAInput.addItemListener(serverInformationChangedItemListener);
        jComboBoxDefaultStaticVariationFrozenAInput.addItemListener(serverInformationChangedItemListener);
        jComboBoxDefaultStaticVariationAInputDeadBand.addItemListener(serverInformationChangedItemListener);
        jComboBoxDefaultStaticVariationAOutput.addItemListener(serverInformationChangedItemListener);
        jComboBoxDefaultEventVariationBInput.addItemListener(serverInformationChangedItemListener);
        jComboBoxDefaultEventVariationDoubleBInput.addItemListener(serverInformationChangedItemListener);
        jComboBoxDefaultEventVariationCInput.addItemListener(serverInformationChangedItemListener);
        jComboBoxDefaultEventVariationFrozenCInput.addItemListener(serverInformationChangedItemListener);
        jComboBoxDefaultEventVariationAInput.addItemListener(serverInformationChangedItemListener);
        jComboBoxDefaultEventVariationFrozenAInput.addItemListener(serverInformationChangedItemListener);

        jComboBoxCommunicationsMedium.addItemListener(serverInformationChangedItemListener);

        jSpinnerEtherPort.addChangeListener(serverInformationChangedChangeListener);
        jSpinnerCommandTimeout.addChangeListener(serverInformationChangedChangeListener);

        //One last check
        refreshConflicts();
    }
    /// </editor-fold>
    /// <editor-fold defaultstate="collapsed" desc="Communication medium">

    @Override
    public void informFrameFormats(ArrayList<ENodeModuleDNP3FrameFormat> validFrameFormats, ENodeModuleDNP3FrameFormat frameFormat) {
        // The item listener is off while the model is rebuilt, so clearing and refilling the combo
        // does not call serverInformationChanged(); instead the stored medium is set directly at
        // the end, without any update event being fired.
        jComboBoxCommunicationsMedium.removeItemListener(serverInformationChangedItemListener);
        jComboBoxCommunicationsMedium.setModel(new javax.swing.DefaultComboBoxModel<>());
        // TCP framing offers TCP and UDP; any other frame format offers Serial only. addItem on
        // the empty model selects the first item added, so when the stored medium is not among the
        // new items, setSelectedItem leaves that first item selected. Example: a stored Serial
        // with TCP framing ends with TCP selected, and the last line writes TCP into
        // serverInformation.
        if (frameFormat == ENodeModuleDNP3FrameFormat.TCP) {
            jComboBoxCommunicationsMedium.addItem("TCP");
            jComboBoxCommunicationsMedium.addItem("UDP");
        } else {
            jComboBoxCommunicationsMedium.addItem("Serial");
        }
        jComboBoxCommunicationsMedium.setSelectedItem(serverInformation.getCommunicationsMedium().toString());
        jComboBoxCommunicationsMedium.addItemListener(serverInformationChangedItemListener);

        getServerInformation().setCommunicationsMedium((String) jComboBoxCommunicationsMedium.getSelectedItem());
    }

    /// </editor-fold>
    /// <editor-fold defaultstate="collapsed" desc="Listeners">
    private final DocumentListener serverInformationChangedDocumentListener = new DocumentListener() {

        // Every insert, removal or attribute change in the name field's document, so every
        // keystroke, re-copies all widgets into serverInformation and fires an update event.
        @Override
        public void insertUpdate(DocumentEvent de) {
            serverInformationChanged();
        }

        @Override
        public void removeUpdate(DocumentEvent de
        ) {
            serverInformationChanged();
        }

        @Override
        public void changedUpdate(DocumentEvent de
        ) {
            serverInformationChanged();
        }
    };

    /**
     * Adding references is left to the superclass's requestAddReferences; this panel creates no
     * rows itself.
     */
    private final ActionListener addReferenceListener = new ActionListener() {

        @Override
        public void actionPerformed(ActionEvent ae) {
            requestAddReferences();
        }
    };

    /**
     * Deletion is only requested through an event; the lists are changed by whatever handles
     * REQUEST_REMOVE_ROWS, after which a refresh is needed to show the change.
     */
    private final ActionListener removeDataPointsListener = new ActionListener() {

        @Override
        public void actionPerformed(ActionEvent ae) {
            removeSelectedDataPoints();
        }
    };

    private final ActionListener renameListener = new ActionListener() {

        @Override
        public void actionPerformed(ActionEvent ae) {
            doRename();
        }
    };

    /**
     * Collects the selected rows of whichever table has a selection, converting each view row to
     * its model index, and sends them as REQUEST_MODIFY_ROWS carrying only that one list;
     * tableModelChanged uses the same event type but adds a second list of modified copies. With
     * no selection nothing is sent.
     */
    private void doRename() {
        ArrayList<ENodeModuleDNP3TableRowInformation> renameRowList = new ArrayList<>();

        JTable table = getSelectedTable(); //will return null when neither table has a selection
        if (table != null) {
            ArrayList<ENodeModuleDNP3TableRowInformation> tableRowList = getPointListForTable(table.getModel());
            int[] selectedRows = table.getSelectedRows();
            for (int selectedRow : selectedRows) {
                renameRowList.add(tableRowList.get(table.convertRowIndexToModel(selectedRow)));
            }
            // The event is built with an empty argument array and carries its type and rows as
            // additional objects, with the type in the first position.
            ENodeModuleEvent event = new ENodeModuleEvent(ENodeModuleEventType.CUSTOM_MODULE_EVENT, this, new Object[]{});
            event.setAdditionalObjects(new Object[]{ENodeModuleDNP3EventType.REQUEST_MODIFY_ROWS, renameRowList});
            eNodeModuleEventHandler.fireENodeModuleEvent(event);
        }
    }

    private final ActionListener moveDownListener = new ActionListener() {

        @Override
        public void actionPerformed(ActionEvent ae) {
            doMoveUpDown(false);
        }
    };

    private final ActionListener moveUpListener = new ActionListener() {

        @Override
        public void actionPerformed(ActionEvent ae) {
            doMoveUpDown(true);
        }
    };

    /**
     * A JComboBox reports one change of choice as a DESELECTED and a SELECTED event, so
     * serverInformationChanged() can run twice per change, each time copying the full current
     * state of all widgets.
     */
    private final ItemListener serverInformationChangedItemListener = new ItemListener() {

        @Override
        public void itemStateChanged(ItemEvent ie) {
            serverInformationChanged();
        }
    };

    /**
     * Shared by the spinners and the check boxes. On a JCheckBox a ChangeListener hears every
     * button-model change, such as being armed and pressed, not only a change of selection, so
     * clicking a box pushes the settings more than once.
     */
    private final ChangeListener serverInformationChangedChangeListener = new ChangeListener() {

        @Override
        public void stateChanged(ChangeEvent ce) {
            serverInformationChanged();
        }
    };

    /**
     * The inputs table wins when both tables have a selection, although the selection listener
     * normally keeps only one of them selected. It returns null when neither table has a selected
     * row, and doRename, doMoveUpDown and getSelectedRows each check for that.
     */
    private JTable getSelectedTable() {
        if (this.jTableInputs.getSelectedRow() != -1) {
            return this.jTableInputs;
        }
        if (this.jTableOutputs.getSelectedRow() != -1) {
            return this.jTableOutputs;
        }
        return null;
    }

    /**
     * Matches a model by identity to the list behind it: the inputs model maps to pointListData,
     * the outputs model to pointListCommands, and any other model gives null. It returns the list
     * fields themselves, so changes a caller makes land in the stored point lists.
     */
    public ArrayList<ENodeModuleDNP3TableRowInformation> getPointListForTable(TableModel table) {
        if (table == this.jTableInputs.getModel()) {
            return pointListData;
        } else if (table == this.jTableOutputs.getModel()) {
            return pointListCommands;
        }
        return null;
    }

    /**
     * Swaps each selected row with its neighbour one place up or down. Moving up walks the
     * selection from the top and moving down from the bottom, so a row moves into the slot its
     * neighbour just left; a row whose target is still selected or outside the list stays put.
     * Example moving up with rows 2 and 3 selected: 2 swaps with 1 and the selection becomes 1 and
     * 3, then 3 swaps with the now unselected 2, ending with 1 and 2 selected.
     */
    private void doMoveUpDown(boolean moveUp) {
        JTable table = getSelectedTable();
        ArrayList<ENodeModuleDNP3TableRowInformation> pointList = (table != null) ? getPointListForTable(table.getModel()) : null;
        if ((table != null) && (pointList != null)) {
            int[] selectedRowsArray = table.getSelectedRows();
            ArrayList<Integer> selectedRows = new ArrayList<>();
            for (int i : selectedRowsArray) {
                selectedRows.add(i);
            }
            // Start at the first selected view row when moving up and at the last when moving
            // down; selectionIndexChange walks toward the other end, and the loop ends once the
            // index leaves the array.
            int selectionIndex = moveUp ? 0 : selectedRows.size() - 1;
            int selectionIndexChange = moveUp ? 1 : -1;
            while ((selectionIndex >= 0) && (selectionIndex < selectedRows.size())) {
                int selectedRow = selectedRows.get(selectionIndex);
                //Relative position
                int newRowOffset = moveUp ? -1 : 1;
                //Actual position
                int newRowLocation = selectedRow + newRowOffset;

                // The neighbour test works on view indices, and isSelectedIndex(-1) is false, so
                // it is the bounds check that keeps row 0 from moving up; with rows 0 and 1
                // selected nothing moves, as -1 is out of bounds and 0 is selected. The swap
                // itself converts both rows to model indices, so with a sorter the list entries
                // behind two adjacent visible rows trade places.
                if (!table.getSelectionModel().isSelectedIndex(newRowLocation) && isWithinListBounds(newRowLocation, pointList)) {
                    int selectedModelRow = table.convertRowIndexToModel(selectedRow);
                    int newModelRow = table.convertRowIndexToModel(newRowLocation);
                    ENodeModuleDNP3TableRowInformation rowInfo = pointList.get(selectedModelRow);
                    pointList.set(selectedModelRow, pointList.get(newModelRow));
                    pointList.set(newModelRow, rowInfo);

                    // The selection follows the moved row, so the next press of the same button
                    // moves it one step further.
                    table.getSelectionModel().removeSelectionInterval(selectedRow, selectedRow);
                    table.getSelectionModel().addSelectionInterval(newRowLocation, newRowLocation);

                }
                selectionIndex += selectionIndexChange;
            }
            // refresh() rewrites both table models from the swapped lists; unlike the other row
            // operations, no request event is fired for a move.
            refresh();
        }
    }

    /**
     * True only for 0 <= index < size; on an empty list every index fails.
     */
    private boolean isWithinListBounds(int index, ArrayList list) {
        return ((index >= 0) && (index < list.size()));
    }

    /**
     * Returns an empty list, never null, when neither table has a selection or when the selected
     * table's model matches neither point list; otherwise it returns the row objects in ascending
     * view order.
     */
    private ArrayList<ENodeModuleDNP3TableRowInformation> getSelectedRows() {
        ArrayList<ENodeModuleDNP3TableRowInformation> selectedRowList = new ArrayList<>();
        JTable table = getSelectedTable(); //will return null when neither table has a selection
        if (table == null) {
            return selectedRowList;
        }
        ArrayList<ENodeModuleDNP3TableRowInformation> pointList = getPointListForTable(table.getModel());
        if (pointList != null) {
            int[] selectedRows = table.getSelectedRows();
            for (int selectIndex = 0; selectIndex < selectedRows.length; selectIndex++) {
                //Selected rows are relative to the JTable as if it was sorted, to modify the pointList we need to use the actual model
                int selectedRow = table.convertRowIndexToModel(selectedRows[selectIndex]);
                selectedRowList.add(pointList.get(selectedRow));
            }
        }
        return selectedRowList;
    }

    /**
     * Does nothing without a selection; otherwise sends REQUEST_REMOVE_ROWS with the selected row
     * objects and leaves both lists and both tables unchanged here.
     */
    private void removeSelectedDataPoints() {
        ArrayList<ENodeModuleDNP3TableRowInformation> rowsToDelete = getSelectedRows();
        if (rowsToDelete.size() > 0) {
            ENodeModuleEvent newEvent = new ENodeModuleEvent(ENodeModuleEventType.CUSTOM_MODULE_EVENT, this, new Object[]{});
            newEvent.setAdditionalObjects(new Object[]{ENodeModuleDNP3EventType.REQUEST_REMOVE_ROWS, rowsToDelete});
            eNodeModuleEventHandler.fireENodeModuleEvent(newEvent);
        }
    }

    /**
     * The address check runs first, so the warnings reflect the spinners, then every widget is
     * copied into serverInformation, including the hidden unsolicited message spinner and the
     * hidden frozen analog combos. The casts need spinner values to be Integer and combo items to
     * be String; every combo in this panel is filled with strings.
     */
    private void serverInformationChanged() {
        //Validation
        refreshConflicts();

        getServerInformation().setDescription(jTextFieldName.getText());
        getServerInformation().setSlaveAddress((Integer) jSpinnerSlaveAddress.getValue());
        getServerInformation().setMasterAddress((Integer) jSpinnerMasterAddress.getValue());
        getServerInformation().setSelfAddress(jCheckBoxSelfAddress.getModel().isSelected());
        getServerInformation().setUnsolicitedResponse(jCheckBoxUnsolicitedResponse.getModel().isSelected());
        getServerInformation().setClass1EventBufferSize((Integer) jSpinnerClass1EventBufferSize.getValue());
        getServerInformation().setUnsolicitedMessage((Integer) jSpinnerUnsolicitedMessage.getValue());
        getServerInformation().setClass1EventBufferOverflow((Integer) jSpinnerClass1EventBufferOverflow.getValue());

        getServerInformation().setClass2EventBufferSize((Integer) jSpinnerClass2EventBufferSize.getValue());
        getServerInformation().setClass2EventBufferOverflow((Integer) jSpinnerClass2EventBufferOverflow.getValue());

        getServerInformation().setClass3EventBufferSize((Integer) jSpinnerClass3EventBufferSize.getValue());
        getServerInformation().setClass3EventBufferOverflow((Integer) jSpinnerClass3EventBufferOverflow.getValue());
        getServerInformation().setTimeSyncInterval((Integer) jSpinnerTimeSyncInterval.getValue());

        getServerInformation().setDefaultStaticVariationBInput((String) jComboBoxDefaultStaticVariationBInput.getSelectedItem());
        getServerInformation().setDefaultStaticVariationDoubleBInput((String) jComboBoxDefaultStaticVariationDoubleBInput.getSelectedItem());
        getServerInformation().setDefaultStaticVariationBOutput((String) jComboBoxDefaultStaticVariationBOutput.getSelectedItem());
        getServerInformation().setDefaultStaticVariationCInput((String) jComboBoxDefaultStaticVariationCInput.getSelectedItem());

        getServerInformation().setDefaultStaticVariationFrozenCInput((String) jComboBoxDefaultStaticVariationFrozenCInput.getSelectedItem());
        getServerInformation().setDefaultStaticVariationAInput((String) jComboBoxDefaultStaticVariationAInput.getSelectedItem());
        getServerInformation().setDefaultStaticVariationFrozenAInput((String) jComboBoxDefaultStaticVariationFrozenAInput.getSelectedItem());
        getServerInformation().setDefaultStaticVariationAInputDeadBand((String) jComboBoxDefaultStaticVariationAInputDeadBand.getSelectedItem());
        getServerInformation().setDefaultStaticVariationAOutput((String) jComboBoxDefaultStaticVariationAOutput.getSelectedItem());

        getServerInformation().setDefaultEventVariationBInput((String) jComboBoxDefaultEventVariationBInput.getSelectedItem());
        getServerInformation().setDefaultEventVariationDoubleBInput((String) jComboBoxDefaultEventVariationDoubleBInput.getSelectedItem());

        getServerInformation().setDefaultEventVariationCInput((String) jComboBoxDefaultEventVariationCInput.getSelectedItem());
        getServerInformation().setDefaultEventVariationFrozenCInput((String) jComboBoxDefaultEventVariationFrozenCInput.getSelectedItem());

        getServerInformation().setDefaultEventVariationAInput((String) jComboBoxDefaultEventVariationAInput.getSelectedItem());
        getServerInformation().setDefaultEventVariationFrozenAInput((String) jComboBoxDefaultEventVariationFrozenAInput.getSelectedItem());

        getServerInformation().setCommunicationsMedium((String) jComboBoxCommunicationsMedium.getSelectedItem());
        getServerInformation().setEthernetPort((Integer) jSpinnerEtherPort.getValue());
        getServerInformation().setCommandTimeout((Integer) jSpinnerCommandTimeout.getValue());

        //Event
        ENodeModuleEvent event = new ENodeModuleEvent(ENodeModuleEventType.CUSTOM_MODULE_EVENT, this, new Object[]{ENodeModuleDNP3EventType.SERVER_INFORMATION_UPDATE});
        // Unlike the row requests, this update event carries its type in the constructor's
        // argument array and has no additional objects; table errors are redrawn after it has been
        // fired.
        eNodeModuleEventHandler.fireENodeModuleEvent(event);
        showTableErrors(jTableInputs, jTableOutputs);
    }

    /**
     * Makes sure the slave and master address are different.
     */
    public void refreshConflicts() {
        // Equal values, for example both addresses at 1, switch the warnings on and any difference
        // clears them. The check reads the two spinners, not the stored serverInformation.
        if (((Integer) jSpinnerSlaveAddress.getValue()).intValue() == ((Integer) jSpinnerMasterAddress.getValue()).intValue()) {
            LabelAddressWarn(true);
        } else {
            LabelAddressWarn(false);
        }
    }

    protected void LabelAddressWarn(boolean warn) {
        ImageIcon warningIcon = IconHandler.OptionPaneWarning.newSize(20, 20);
        // With a warning, both address labels show a 20x20 warning icon, and tab 0, the settings
        // tab added first in initComponents, gets the icon, the warning message as its tooltip and
        // the conflict background colour. The same message is posted to the owner tree node's user
        // message handler, with this panel passed as the first argument.
        if (warn) {
            this.jLabelWarnSlaveAddress.setIcon(warningIcon);
            this.jLabelWarnMasterAddress.setIcon(warningIcon);
            this.jLabelWarnSlaveAddress.setText("");
            this.jLabelWarnMasterAddress.setText("");
            this.jLabelWarnSlaveAddress.setVisible(true);
            this.jLabelWarnMasterAddress.setVisible(true);
            this.jTabbedPane1.setIconAt(0, warningIcon);
            this.jTabbedPane1.setToolTipTextAt(0, ENodeModuleDNP3Warning.SLAVE_ADDRESS_NOT_UNIQUE.getUserMessage());
            this.jTabbedPane1.setBackgroundAt(0, ENodeTableCellRenderer.CELL_CONFLICTING);

            ownerModule.getTreeNode().getENodeUserMessageHandler().
                    putMessage(this,
                            new ENodeUserMessage(ENodeModuleDNP3Warning.SLAVE_ADDRESS_NOT_UNIQUE.getUserMessage(), true));

        } else {
            // Clearing restores the five-space placeholder text, takes the icon, tooltip and
            // background off tab 0, and passes removeMessage a new message built with the same
            // text and flag as the one that was posted.
            this.jLabelWarnSlaveAddress.setText("     ");
            this.jLabelWarnMasterAddress.setText("     ");
            this.jLabelWarnSlaveAddress.setIcon(null);
            this.jLabelWarnMasterAddress.setIcon(null);
            this.jTabbedPane1.setIconAt(0, null);
            this.jTabbedPane1.setToolTipTextAt(0, null);
            this.jTabbedPane1.setBackgroundAt(0, null);

            ownerModule.getTreeNode().getENodeUserMessageHandler().
                    removeMessage(this,
                            new ENodeUserMessage(ENodeModuleDNP3Warning.SLAVE_ADDRESS_NOT_UNIQUE.getUserMessage(), true));
        }
    }

    private void linkInformationChanged() {

    }

    public void setLinkInformation(ENodeModuleDNP3FrameFormat frameFormat) {

    }
    /// </editor-fold>

    private ListSelectionListener ioTableListSelectionListener = new ListSelectionListener() {
        // Re-adding at the end of each call leaves the listener registered once on each selection
        // model, and this happens even for adjusting events that are otherwise skipped.
        @Override
        public void valueChanged(ListSelectionEvent lse) {
            // remove selection notifications from both selection models while this handling is taking place
            jTableInputs.getSelectionModel().removeListSelectionListener(ioTableListSelectionListener);
            jTableOutputs.getSelectionModel().removeListSelectionListener(ioTableListSelectionListener);
            // Intermediate events during a mouse drag are ignored; only the final event clears the
            // other table and updates the map action.
            if (!lse.getValueIsAdjusting()) {
                // The event source is compared with the inputs selection model to pick the other
                // table, whose selection is then cleared. The map action is enabled only for
                // exactly one selected row; for example two selected output rows leave it
                // disabled.
                JTable otherTable = (lse.getSource() == jTableInputs.getSelectionModel())
                        ? jTableOutputs : jTableInputs;
                otherTable.getSelectionModel().clearSelection();
                mapPointAction.setEnabled(getSelectedRows().size() == 1);
            }
            jTableInputs.getSelectionModel().addListSelectionListener(ioTableListSelectionListener);
            jTableOutputs.getSelectionModel().addListSelectionListener(ioTableListSelectionListener);
        }
    };

    /**
     * Attached to each table model only while setTableData is not writing rows, so it hears user
     * edits and committed editor values but not reloads.
     */
    private TableModelListener ioTableModelListener = new TableModelListener() {

        @Override
        public void tableChanged(TableModelEvent tme) {
            tableModelChanged(tme);
        }
    };

    /**
     * For every changed model row the stored row object is paired with a fresh copy built from the
     * model's current cells, and the pairs are sent as REQUEST_MODIFY_ROWS; the lists themselves
     * are not changed here. refresh() then rewrites the tables from the lists, so an edit stays
     * visible only if the event's handler updated the stored rows.
     */
    private void tableModelChanged(TableModelEvent event) {
        //DIFFERENT EVENT TYPES AND THEIR RESPONSES
        //INSERT -> We do not currently allow inserting rows into the table model.
        //UPDATE -> Create a new Row, copy the contents of the event into the new one, modify point list
        DefaultTableModel tableModel = (DefaultTableModel) event.getSource();

        ArrayList<ENodeModuleDNP3TableRowInformation> rowInfoList = getPointListForTable(tableModel);
        ArrayList<ENodeModuleDNP3TableRowInformation> originalRows = new ArrayList<>();
        ArrayList<ENodeModuleDNP3TableRowInformation> modifiedRows = new ArrayList<>();

        // TableModelEvent rows are model indices, so no view conversion is needed; an event
        // covering rows 3 to 5 builds three pairs. The event source must be a DefaultTableModel
        // and one of the two table models for the cast and the list lookup to work.
        for (int row = event.getFirstRow(); row <= event.getLastRow(); row++) {
            //Because the Rows are stored by reference, directly adjusting the rows would change, not only the modified row contents, but also the original contents
            ENodeModuleDNP3TableRowInformation originalRowInfo = rowInfoList.get(row);
            // The copy takes isClient from the original before every cell value is filled in from
            // the model.
            ENodeModuleDNP3TableRowInformation modifiedRowInfo = new ENodeModuleDNP3TableRowInformation(originalRowInfo.isClient);
            //To set this new table row to reflect its current state set ALL VALUES from the row the model currently records.
            modifiedRowInfo.fromDefaultRow(tableModel, row);
            originalRows.add(originalRowInfo);
            modifiedRows.add(modifiedRowInfo);
        }

        // If the event covers no rows, nothing is sent, but refresh() still runs.
        if (modifiedRows.size() > 0) {
            ENodeModuleEvent newEvent = new ENodeModuleEvent(ENodeModuleEventType.CUSTOM_MODULE_EVENT, this, new Object[]{});
            newEvent.setAdditionalObjects(new Object[]{ENodeModuleDNP3EventType.REQUEST_MODIFY_ROWS, originalRows, modifiedRows});
            eNodeModuleEventHandler.fireENodeModuleEvent(newEvent);

        }
        refresh();
    }

    /**
     * setRowCount trims or pads the model to the list size; for example the four placeholder rows
     * from initComponents shrink to two for a two-point list and to none for an empty one. Each
     * row's cells are then written by intoDefaultRow. The model listener is detached for the whole
     * rewrite, so neither the row-count events nor the cell writes reach tableModelChanged.
     */
    private void setTableData(JTable table, ArrayList<ENodeModuleDNP3TableRowInformation> tableRows) {

        table.getModel().removeTableModelListener(ioTableModelListener);

        DefaultTableModel tableModel = (DefaultTableModel) table.getModel();
        tableModel.setRowCount(tableRows.size());
        for (int row = 0; row < tableRows.size(); row++) {
            ENodeModuleDNP3TableRowInformation rowInfo = tableRows.get(row);
            rowInfo.intoDefaultRow(tableModel, row);
        }
        table.getModel().addTableModelListener(ioTableModelListener);
    }

    /**
     * terminateEditOnFocusLost makes JTable end a cell edit when focus leaves the table, so a
     * typed value is committed, or the edit cancelled, instead of staying open.
     */
    private void setupTableEditing(JTable table) {

        table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);

        // Each time editing starts, the combo gets a new model holding only the object types whose
        // isCompatiblePoint accepts the row's associated point, with the row's current object
        // preselected when it has one. The row passed in is a view index and is converted before
        // indexing the point list of the table captured from the enclosing call.
        DefaultCellEditor objectCellEditor = new DefaultCellEditor(new AutoWideningComboBox()) {
            @Override
            public Component getTableCellEditorComponent(JTable jTable, Object value,
                    boolean isSelected, int row, int column) {
                JComboBox c = (JComboBox) super.getTableCellEditorComponent(jTable, value,
                        isSelected, row, column);
                DefaultComboBoxModel newModel = new javax.swing.DefaultComboBoxModel<>();
                ENodeModuleDNP3TableRowInformation rowInfo = getPointListForTable(table.getModel()).get(table.convertRowIndexToModel(row));
                AENodeDataPoint dataPoint = rowInfo.getAssociatedPoint();

                //Add values
                for (ENodeModuleDNP3Object object : ENodeModuleDNP3Object.values()) {
                    if (object.isCompatiblePoint(dataPoint)) {
                        newModel.addElement(object);
                    }
                }
                if (rowInfo.getObject() != null) {
                    newModel.setSelectedItem(rowInfo.getObject());
                }
                c.setModel(newModel);
                return c;
            }
        };

        // Every class constant is offered for every row; only the preselected item depends on the
        // row's assigned class.
        DefaultCellEditor classCellEditor = new DefaultCellEditor(new AutoWideningComboBox()) {
            @Override
            public Component getTableCellEditorComponent(JTable jTable, Object value,
                    boolean isSelected, int row, int column) {
                JComboBox c = (JComboBox) super.getTableCellEditorComponent(jTable, value,
                        isSelected, row, column);
                DefaultComboBoxModel newModel = new javax.swing.DefaultComboBoxModel<>();
                ENodeModuleDNP3TableRowInformation rowInfo = getPointListForTable(table.getModel()).get(table.convertRowIndexToModel(row));

                //Add values
                for (ENodeModuleDNP3Class cls : ENodeModuleDNP3Class.values()) {
                    newModel.addElement(cls);
                }
                if (rowInfo.getAssignClass() != null) {
                    newModel.setSelectedItem(rowInfo.getAssignClass());
                }
                c.setModel(newModel);
                return c;
            }
        };

        //Reference isn't a Combo box
        DefaultCellEditor referenceCellEditor = new DefaultCellEditor(new JTextField()) {
            @Override
            public Component getTableCellEditorComponent(JTable jTable, Object value,
                    boolean isSelected, int row, int column) {
                // Returning null as the editor component makes JTable.editCellAt drop the edit, so
                // tag cells cannot be edited in place even though the model marks that column
                // editable.
                getPointListForTable(jTable.getModel());
                return null;
            }
        };

        // Columns are found by DNP3ColumnEnum.intColumn(); with header reordering disabled, these
        // indices keep addressing the same columns.
        table.getColumnModel().getColumn(DNP3ColumnEnum.TAG.intColumn()).setCellEditor(referenceCellEditor);
        table.getColumnModel().getColumn(DNP3ColumnEnum.OBJECT.intColumn()).setCellEditor(objectCellEditor);
        table.getColumnModel().getColumn(DNP3ColumnEnum.CLASS.intColumn()).setCellEditor(classCellEditor);
    }

    /**
     * Builds new command-type, SBO-timeout and deadband editors for one table and installs them;
     * refresh() calls this for both tables every time, replacing the previous editor instances.
     */
    private void refresh_setupTableEditing(JTable table, boolean input) {

        // Input rows may only be STATUS_ONLY. For output rows the choices depend on the tree
        // location of the module that owns the row's referenced point: the concise location string
        // is split on " / ", and its third segment is compared with two names that allow only
        // DIRECT_OPERATION_SBO, while any other module also offers SELECT_BEFORE_OPERATION.
        DefaultCellEditor cmdtypeCellEditor = new DefaultCellEditor(new AutoWideningComboBox()) {
            @Override
            public Component getTableCellEditorComponent(JTable jTable, Object value,
                    boolean isSelected, int row, int column) {
                JComboBox c = (JComboBox) super.getTableCellEditorComponent(jTable, value,
                        isSelected, row, column);
                DefaultComboBoxModel newModel = new javax.swing.DefaultComboBoxModel<>();
                ENodeModuleDNP3TableRowInformation rowInfo = getPointListForTable(table.getModel()).get(table.convertRowIndexToModel(row));
                String referenceLocation = rowInfo.getAssociatedPoint().asReference().getReference().getOwnerModule().getTreeNode().getTreeLocationStringConcise();

                if (table == jTableInputs) {
                    newModel.addElement(ENodeModuleDNP3CmdType.STATUS_ONLY);
                } else if (table == jTableOutputs) {
                    // The location needs at least three segments. For example a location whose
                    // third segment is Modbus (C): (1) yields DIRECT_OPERATION_SBO alone, and any
                    // unlisted third segment yields both choices.
                    switch (referenceLocation.split(" / ")[2]) {
                        case "IEC 60870-5-103 (C): (1)":
                            newModel.addElement(ENodeModuleDNP3CmdType.DIRECT_OPERATION_SBO);
                            break;
                        case "Modbus (C): (1)":
                            newModel.addElement(ENodeModuleDNP3CmdType.DIRECT_OPERATION_SBO);
                            break;
                        default:
                            newModel.addElement(ENodeModuleDNP3CmdType.DIRECT_OPERATION_SBO);
                            newModel.addElement(ENodeModuleDNP3CmdType.SELECT_BEFORE_OPERATION);
                            break;
                    }
                }
                // DefaultComboBoxModel accepts a selected item even when it is not among its
                // elements, so the row's stored command type is preselected either way.
                if (rowInfo.getCmdType() != null) {
                    newModel.setSelectedItem(rowInfo.getCmdType());
                }
                c.setModel(newModel);
                return c;
            }
        };

        DefaultCellEditor SBOCellEditor = new DefaultCellEditor(new JTextField()) {
            @Override
            public Component getTableCellEditorComponent(JTable jTable, Object value,
                    boolean isSelected, int row, int column) {
                // The row is looked up after view-to-model conversion to read its command type,
                // and the standard DefaultCellEditor text field is returned for editing.
                ENodeModuleDNP3TableRowInformation rowInfo = getPointListForTable(table.getModel()).get(table.convertRowIndexToModel(row));
                JTextField editor;
                if (rowInfo.getCmdType() != ENodeModuleDNP3CmdType.SELECT_BEFORE_OPERATION) {
                    editor = (JTextField) super.getTableCellEditorComponent(
                            table, value, isSelected, row, column);
                } else {
                    editor = (JTextField) super.getTableCellEditorComponent(
                            table, value, isSelected, row, column);
                }
                return editor;
            }
        };

        // Deadband editing is allowed only for rows whose object is ANALOG_INPUT; for any other
        // row, returning null makes JTable.editCellAt give up, so the cell stays read-only
        // although the model allows edits.
        DefaultCellEditor AIDCellEditor = new DefaultCellEditor(new JTextField()) {
            @Override
            public Component getTableCellEditorComponent(JTable jTable, Object value,
                    boolean isSelected, int row, int column) {
                ENodeModuleDNP3TableRowInformation rowInfo = getPointListForTable(table.getModel()).get(table.convertRowIndexToModel(row));
                JTextField editor;
                if (rowInfo.getObject() == ENodeModuleDNP3Object.ANALOG_INPUT) {
                    editor = (JTextField) super.getTableCellEditorComponent(
                            table, value, isSelected, row, column);
                } else {
                    return null;
                }
                return editor;
            }
        };

        // The selection listener comes off this table while the editors are swapped and goes back
        // on afterwards; since removing and adding are paired, exactly one registration remains.
        table.getSelectionModel().removeListSelectionListener(ioTableListSelectionListener);

        //set cellEditor
        table.getColumnModel().getColumn(DNP3ColumnEnum.CMDTYPE.intColumn()).setCellEditor(cmdtypeCellEditor);
        table.getColumnModel().getColumn(DNP3ColumnEnum.SELECTMS.intColumn()).setCellEditor(SBOCellEditor);
        table.getColumnModel().getColumn(DNP3ColumnEnum.Deadband.intColumn()).setCellEditor(AIDCellEditor);

        table.getSelectionModel().addListSelectionListener(ioTableListSelectionListener);
    }

    /**
     * This function can hide a column of a table. column number range: 0 -> len
     * - 1
     */
    private void HideColumn_InputTable(int index) {
        // The minimum is dropped to 0 before the maximum because TableColumn keeps min <= max by
        // raising the maximum to the minimum; width and preferred width are then clamped into
        // 0..0. That maximum of 0 is what keeps the column hidden through later
        // ShowColumn_InputTable calls and through user resizing.
        this.jTableInputs.getColumnModel().getColumn(index).setMinWidth(0);
        this.jTableInputs.getColumnModel().getColumn(index).setMaxWidth(0);
        this.jTableInputs.getColumnModel().getColumn(index).setWidth(0);
        this.jTableInputs.getColumnModel().getColumn(index).setPreferredWidth(0);
        doLayout();
    }

    /**
     * Same steps as HideColumn_InputTable, in the same order, applied to the outputs table.
     */
    private void HideColumn_OutputTable(int index) {
        this.jTableOutputs.getColumnModel().getColumn(index).setMinWidth(0);
        this.jTableOutputs.getColumnModel().getColumn(index).setMaxWidth(0);
        this.jTableOutputs.getColumnModel().getColumn(index).setWidth(0);
        this.jTableOutputs.getColumnModel().getColumn(index).setPreferredWidth(0);
        doLayout();
    }

    /**
     * Applies ten widths by position, so the table needs at least ten columns. Each column's
     * minimum becomes 15 unless HideColumn pinned its maximum at 0, in which case minimum and
     * width stay 0. A visible column listed with 0 ends at 15, because setWidth and
     * setPreferredWidth clamp to the new minimum: an entry of 250 gives 250, an entry of 0 gives
     * 15.
     */
    private void ShowColumn_InputTable() {
        int[] column_width = {250, 0, 130, 0, 0, 50, 80, 150, 0, 100};
        for (int index = 0; index < column_width.length; index++) {
            this.jTableInputs.getColumnModel().getColumn(index).setMinWidth(15);
            this.jTableInputs.getColumnModel().getColumn(index).setWidth(column_width[index]);
            this.jTableInputs.getColumnModel().getColumn(index).setPreferredWidth(column_width[index]);
        }
        doLayout();
    }

    /**
     * Same as ShowColumn_InputTable except that positions 8 and 9 trade widths: the outputs list
     * 100 at 8 and 0 at 9, the inputs 0 at 8 and 100 at 9.
     */
    private void ShowColumn_OutputTable() {
        int[] column_width = {250, 0, 130, 0, 0, 50, 80, 150, 100, 0};
        for (int index = 0; index < column_width.length; index++) {
            this.jTableOutputs.getColumnModel().getColumn(index).setMinWidth(15);
            this.jTableOutputs.getColumnModel().getColumn(index).setWidth(column_width[index]);
            this.jTableOutputs.getColumnModel().getColumn(index).setPreferredWidth(column_width[index]);
        }
        doLayout();
    }

    /**
     * Commits an edit in progress in either table. A committed value goes through
     * DefaultTableModel.setValueAt, which fires a model event, so tableModelChanged sends a modify
     * request and then refreshes the panel.
     */
    public void stopCellEditing() {
        try {
            if (this.jTableInputs.getCellEditor() != null)
                this.jTableInputs.getCellEditor().stopCellEditing();
            if (this.jTableOutputs.getCellEditor() != null)
                this.jTableOutputs.getCellEditor().stopCellEditing();
        } catch (Exception e) {
        }
    }

    /**
     * Creates every widget and both GroupLayouts. The panel ends up as a BorderLayout with one
     * tabbed pane in the centre: tab 0 is the settings scroll pane and tab 1 the panel with the
     * two tables and the buttons, and LabelAddressWarn addresses the settings tab by index 0.
     */
    private void initComponents() {

        jTabbedPane1 = new JTabbedPane();
        jScrollPane4 = new JScrollPane();
        jPanel3 = new JPanel();
        jLabel33 = new JLabel();
        jLabel34 = new JLabel();
        jLabel35 = new JLabel();
        jLabel36 = new JLabel();
        jLabel37 = new JLabel();
        jLabel38 = new JLabel();
        jLabel39 = new JLabel();
        jLabel40 = new JLabel();
        jLabel41 = new JLabel();
        jLabel42 = new JLabel();
        jTextFieldName = new JTextField();
        jLabel43 = new JLabel();
        jCheckBoxUnsolicitedResponse = new JCheckBox();
        jLabel44 = new JLabel();
        jSpinnerSlaveAddress = new JSpinner();
        jSpinnerMasterAddress = new JSpinner();
        jSpinnerUnsolicitedMessage = new JSpinner();
        jSpinnerClass1EventBufferSize = new JSpinner();
        jSpinnerClass1EventBufferOverflow = new JSpinner();
        jSpinnerClass2EventBufferSize = new JSpinner();
        jSpinnerClass2EventBufferOverflow = new JSpinner();
        jSpinnerClass3EventBufferSize = new JSpinner();
        jSpinnerClass3EventBufferOverflow = new JSpinner();
        jSpinnerTimeSyncInterval = new JSpinner();
        jLabel5 = new JLabel();
        jPanel4 = new JPanel();
        jComboBoxDefaultStaticVariationAOutput = new JComboBox<>();
        jLabel48 = new JLabel();
        jComboBoxDefaultStaticVariationAInput = new JComboBox<>();
        jComboBoxDefaultEventVariationCInput = new JComboBox<>();
        jComboBoxDefaultStaticVariationAInputDeadBand = new JComboBox<>();
        jComboBoxDefaultStaticVariationFrozenCInput = new JComboBox<>();
        jLabel50 = new JLabel();
        jComboBoxDefaultStaticVariationDoubleBInput = new JComboBox<>();
        jLabel55 = new JLabel();
        jComboBoxDefaultEventVariationAInput = new JComboBox<>();
        jLabel47 = new JLabel();
        jLabel57 = new JLabel();
        jLabel54 = new JLabel();
        jLabel49 = new JLabel();
        jLabel46 = new JLabel();
        jLabel51 = new JLabel();
        jComboBoxDefaultEventVariationFrozenCInput = new JComboBox<>();
        jLabel52 = new JLabel();
        jComboBoxDefaultStaticVariationBInput = new JComboBox<>();
        jComboBoxDefaultEventVariationFrozenAInput = new JComboBox<>();
        jLabel56 = new JLabel();
        jLabel59 = new JLabel();
        jLabel45 = new JLabel();
        jLabel60 = new JLabel();
        jLabel53 = new JLabel();
        jLabel58 = new JLabel();
        jComboBoxCommunicationsMedium = new JComboBox<>();
        jComboBoxDefaultStaticVariationFrozenAInput = new JComboBox<>();
        jComboBoxDefaultEventVariationBInput = new JComboBox<>();
        jComboBoxDefaultStaticVariationBOutput = new JComboBox<>();
        jComboBoxDefaultEventVariationDoubleBInput = new JComboBox<>();
        jComboBoxDefaultStaticVariationCInput = new JComboBox<>();
        jCheckBoxSelfAddress = new JCheckBox();
        jLabel62 = new JLabel();
        jLabelWarnSlaveAddress = new JLabel();
        jLabelWarnMasterAddress = new JLabel();
        jLabelCommandTimeout = new JLabel();
        jSpinnerCommandTimeout = new JSpinner();
        jLabel61 = new JLabel();
        jSpinnerEtherPort = new JSpinner();
        jScrollPane3 = new JPanel();
        jLabelData = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTableInputs = new JTable();
        jLabelCommands = new JLabel();
        jScrollPane2 = new JScrollPane();
        jTableOutputs = new JTable();
        jButtonAddDataPoint = new JButton();
        jButtonRemoveDataPoints = new JButton();
        jButtonModify = new JButton();
        jButtonMoveUp = new JButton();
        jButtonMoveDown = new JButton();

        setLayout(new BorderLayout());

        // Label and tab texts come from this bundle; a missing key throws MissingResourceException
        // while the panel is being built.
        ResourceBundle bundle = ResourceBundle.getBundle("dnp3/resources/BundleDNP3"); // NOI18N
        jLabel33.setText(bundle.getString("ENodeModuleDNP3ServerPanel.jLabel33.text")); // NOI18N

        jLabel34.setText(bundle.getString("ENodeModuleDNP3ServerPanel.jLabel34.text")); // NOI18N

        jLabel35.setText(bundle.getString("ENodeModuleDNP3ServerPanel.jLabel35.text")); // NOI18N

        jLabel36.setText(bundle.getString("ENodeModuleDNP3ServerPanel.jLabel36.text")); // NOI18N

        jLabel37.setText(bundle.getString("ENodeModuleDNP3ServerPanel.jLabel37.text")); // NOI18N

        jLabel38.setText(bundle.getString("ENodeModuleDNP3ServerPanel.jLabel38.text")); // NOI18N
        jLabel38.setFocusable(false);
        jLabel38.setHorizontalTextPosition(SwingConstants.LEADING);

        jLabel39.setText(bundle.getString("ENodeModuleDNP3ServerPanel.jLabel39.text")); // NOI18N

        jLabel40.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel40.setText(bundle.getString("ENodeModuleDNP3ServerPanel.jLabel40.text")); // NOI18N
        jLabel40.setVerticalAlignment(SwingConstants.TOP);
        jLabel40.setHorizontalTextPosition(SwingConstants.LEFT);

        jLabel41.setText(bundle.getString("ENodeModuleDNP3ServerPanel.jLabel41.text")); // NOI18N

        jLabel42.setText(bundle.getString("ENodeModuleDNP3ServerPanel.jLabel42.text")); // NOI18N

        jTextFieldName.setMaximumSize(new Dimension(6, 25));
        jTextFieldName.setName(""); // NOI18N

        jLabel43.setText(bundle.getString("ENodeModuleDNP3ServerPanel.jLabel43.text")); // NOI18N
        jLabel43.setHorizontalTextPosition(SwingConstants.CENTER);

        jCheckBoxUnsolicitedResponse.setText(bundle.getString("ENodeModuleDNP3ServerPanel.jCheckBoxUnsolicitedResponse.text")); // NOI18N

        jLabel44.setText(bundle.getString("ENodeModuleDNP3ServerPanel.jLabel44.text")); // NOI18N

        jLabel5.setText(bundle.getString("ENodeModuleDNP3ServerPanel.jLabel5.text")); // NOI18N

        // Combo items are the enum constants' toString() values stored as plain strings. refresh()
        // selects by the same strings and serverInformationChanged() passes the selected string
        // back to the setters, so these lists and those toString() values have to agree.
        jComboBoxDefaultStaticVariationAOutput.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{ENodeModuleDNP3StaticVariationAOutput.ANALOGOUTPUTSTATUS_32BIT_WITHFLAG.toString(), ENodeModuleDNP3StaticVariationAOutput.ANALOGOUTPUTSTATUS_16BIT_WITHFLAG.toString(), ENodeModuleDNP3StaticVariationAOutput.ANALOGOUTPUTSTATUS_SINGLEPRECFLOAT_WITHFLAG.toString()}));

        jLabel48.setText(bundle.getString("ENodeModuleDNP3ServerPanel.jLabel48.text")); // NOI18N

        jComboBoxDefaultStaticVariationAInput.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{ENodeModuleDNP3StaticVariationAInput.ANALOGINPUT_32BIT_WITHFLAG.toString(), ENodeModuleDNP3StaticVariationAInput.ANALOGINPUT_16BIT_WITHFLAG.toString(), ENodeModuleDNP3StaticVariationAInput.ANALOGINPUT_32BIT_WITHOUTFLAG.toString(), ENodeModuleDNP3StaticVariationAInput.ANALOGINPUT_16BIT_WITHOUTFLAG.toString(), ENodeModuleDNP3StaticVariationAInput.ANALOGINPUT_SINGLEPREC_FLOATWITHFLAG.toString()}));

        jComboBoxDefaultEventVariationCInput.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{ENodeModuleDNP3EventVariationCInput.COUNTEREVENT_32BIT_WITHFLAG.toString(), ENodeModuleDNP3EventVariationCInput.COUNTEREVENT_16BIT_WITHFLAG.toString(), ENodeModuleDNP3EventVariationCInput.COUNTEREVENT_32BIT_WITHFLAG_WITHTIME.toString(), ENodeModuleDNP3EventVariationCInput.COUNTEREVENT_16BIT_WITHFLAG_WITHTIME.toString()}));

        jComboBoxDefaultStaticVariationAInputDeadBand.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{ENodeModuleDNP3StaticVariationAInputDeadBand.ANALOGINPUT_DEADBAND_16BIT.toString(), ENodeModuleDNP3StaticVariationAInputDeadBand.ANALOGINPUT_DEADBAND_32BIT.toString(), ENodeModuleDNP3StaticVariationAInputDeadBand.ANALOGINPUT_DEADBAND_SINGLEPRECFLOAT.toString()}));

        jComboBoxDefaultStaticVariationFrozenCInput.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{ENodeModuleDNP3StaticVariationFrozenCInput.FROZENCOUNTER_32BIT_WITHFLAG.toString(), ENodeModuleDNP3StaticVariationFrozenCInput.FROZENCOUNTER_16BIT_WITHFLAG.toString(), ENodeModuleDNP3StaticVariationFrozenCInput.FROZENCOUNTER_32BIT_WITHFLAGANDTIME.toString(), ENodeModuleDNP3StaticVariationFrozenCInput.FROZENCOUNTER_16BIT_WITHFLAGANDTIME.toString(), ENodeModuleDNP3StaticVariationFrozenCInput.FROZENCOUNTER_32BIT_WITHOUTFLAG.toString(), ENodeModuleDNP3StaticVariationFrozenCInput.FROZENCOUNTER_16BIT_WITHOUTFLAG.toString()}));

        jLabel50.setText(bundle.getString("ENodeModuleDNP3ServerPanel.jLabel50.text")); // NOI18N

        jComboBoxDefaultStaticVariationDoubleBInput.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{ENodeModuleDNP3StaticVariationDoubleBInput.DOUBLEBIT_BINARY_INPUT_WITH_FLAGS.toString()}));

        jLabel55.setText(bundle.getString("ENodeModuleDNP3ServerPanel.jLabel55.text")); // NOI18N

        jComboBoxDefaultEventVariationAInput.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{ENodeModuleDNP3EventVariationAInput.AIE_32BIT_WITHOUTTIME.toString(), ENodeModuleDNP3EventVariationAInput.AIE_16BIT_WITHOUTTIME.toString(), ENodeModuleDNP3EventVariationAInput.AIE_32BIT_WITHTIME.toString(), ENodeModuleDNP3EventVariationAInput.AIE_16BIT_WITHTIME.toString(), ENodeModuleDNP3EventVariationAInput.AIE_SINGLEPREC_WITHOUTTIME.toString(), ENodeModuleDNP3EventVariationAInput.AIE_SINGLEPREC_WITHTIME.toString()}));

        jLabel47.setText(bundle.getString("ENodeModuleDNP3ServerPanel.jLabel47.text")); // NOI18N

        jLabel57.setText(bundle.getString("ENodeModuleDNP3ServerPanel.jLabel57.text")); // NOI18N

        jLabel54.setText(bundle.getString("ENodeModuleDNP3ServerPanel.jLabel54.text")); // NOI18N

        jLabel49.setText(bundle.getString("ENodeModuleDNP3ServerPanel.jLabel49.text")); // NOI18N

        jLabel46.setText(bundle.getString("ENodeModuleDNP3ServerPanel.jLabel46.text")); // NOI18N

        jLabel51.setText(bundle.getString("ENodeModuleDNP3ServerPanel.jLabel51.text")); // NOI18N

        jComboBoxDefaultEventVariationFrozenCInput.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{ENodeModuleDNP3EventVariationFrozenCInput.FCIE_32BIT_WITHFLAG.toString(), ENodeModuleDNP3EventVariationFrozenCInput.FCIE_16BIT_WITHFLAG.toString(), ENodeModuleDNP3EventVariationFrozenCInput.FCIE_32BIT_WITHFLAG_WITHTIME.toString(), ENodeModuleDNP3EventVariationFrozenCInput.FCIE_16BIT_WITHFLAG_WITHTIME.toString()}));

        jLabel52.setText(bundle.getString("ENodeModuleDNP3ServerPanel.jLabel52.text")); // NOI18N

        jComboBoxDefaultStaticVariationBInput.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{ENodeModuleDNP3StaticVariationBInput.BINARY_INPUT_WITH_FLAGS.toString()}));
        jComboBoxDefaultStaticVariationBInput.setPreferredSize(new Dimension(200, 25));

        // The frozen analog input combos hold literal strings rather than enum values; both combos
        // and their labels are hidden further down, though refresh() and
        // serverInformationChanged() still read and write them.
        jComboBoxDefaultEventVariationFrozenAInput.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"FROZENANALOGINPUT_32BIT_WITHOUTTIME", "FROZENANALOGINPUT_16BIT_WITHOUTTIME", "FROZENANALOGINPUT_32BIT_WITHTIME", "FROZENANALOGINPUT_16BIT_WITHTIME", "FROZENANALOGINPUT_SINGLEPREC_WITHOUTTIME", "FROZENANALOGINPUT_SINGLEPREC_WITHTIME"}));

        jLabel56.setText(bundle.getString("ENodeModuleDNP3ServerPanel.jLabel56.text")); // NOI18N

        jLabel59.setText(bundle.getString("ENodeModuleDNP3ServerPanel.jLabel59.text")); // NOI18N

        jLabel45.setText(bundle.getString("ENodeModuleDNP3ServerPanel.jLabel45.text")); // NOI18N

        jLabel60.setText(bundle.getString("ENodeModuleDNP3ServerPanel.jLabel60.text")); // NOI18N

        jLabel53.setText(bundle.getString("ENodeModuleDNP3ServerPanel.jLabel53.text")); // NOI18N

        jLabel58.setText(bundle.getString("ENodeModuleDNP3ServerPanel.jLabel58.text")); // NOI18N

        // Initial medium choices only; informFrameFormats replaces this model with TCP and UDP, or
        // with Serial alone.
        jComboBoxCommunicationsMedium.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"Serial", "TCP"}));

        jComboBoxDefaultStaticVariationFrozenAInput.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"FROZEN_ANALOGINPUT_32BIT_WITHFLAG", "FROZEN_ANALOGINPUT_16BIT_WITHFLAG", "FROZEN_ANALOGINPUT_32BIT_WITHTIMEOFFREEZE", "FROZEN_ANALOGINPUT_16BIT_WITHTIMEOFFREEZE", "FROZEN_ANALOGINPUT_32BIT_WITHOUTFLAG", "FROZEN_ANALOGINPUT_16BIT_WITHOUTFLAG", "FROZEN_ANALOGINPUT_SINGLEPRECFLOAT_WITHFLAG"}));

        jComboBoxDefaultEventVariationBInput.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{ENodeModuleDNP3EventVariationBInput.BINARYINPUTEVENT_WITHOUT_TIME.toString(), ENodeModuleDNP3EventVariationBInput.BINARYINPUTEVENT_WITH_ABSOLUTETIME.toString(), ENodeModuleDNP3EventVariationBInput.BINARYINPUTEVENT_WITH_RELATIVETIME.toString()}));

        jComboBoxDefaultStaticVariationBOutput.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{ENodeModuleDNP3StaticVariationBOutput.BINARY_OUTPUT_WITH_FLAGS.toString()}));

        jComboBoxDefaultEventVariationDoubleBInput.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{ENodeModuleDNP3EventVariationDoubleBInput.DOUBLEBINARYINPUTEVENT_WITHOUT_TIME.toString(), ENodeModuleDNP3EventVariationDoubleBInput.DOUBLEBINARYINPUTEVENT_WITH_ABSOLUTETIME.toString(), ENodeModuleDNP3EventVariationDoubleBInput.DOUBLEBINARYINPUTEVENT_WITH_RELATIVETIME.toString()}));

        jComboBoxDefaultStaticVariationCInput.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{ENodeModuleDNP3StaticVariationCInput.COUNTER_32BIT_WITHFLAG.toString(), ENodeModuleDNP3StaticVariationCInput.COUNTER_16BIT_WITHFLAG.toString(), ENodeModuleDNP3StaticVariationCInput.COUNTER_32BIT_WITHOUTFLAG.toString(), ENodeModuleDNP3StaticVariationCInput.COUNTER_16BIT_WITHOUTFLAG.toString()}));

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel4Layout.createSequentialGroup()
                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLabel45)
                        .addComponent(jLabel46)
                        .addComponent(jLabel50)
                        .addComponent(jLabel51)
                        .addComponent(jLabel52)
                        .addComponent(jLabel53)
                        .addComponent(jLabel54)
                        .addComponent(jLabel55)
                        .addComponent(jLabel56)
                        .addComponent(jLabel57)
                        .addComponent(jLabel58)
                        .addComponent(jLabel60)
                        .addComponent(jLabel47)
                        .addComponent(jLabel48)
                        .addGroup(jPanel4Layout.createParallelGroup(Alignment.TRAILING)
                            .addComponent(jLabel59)
                            .addComponent(jLabel49)))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.LEADING, false)
                        .addComponent(jComboBoxDefaultStaticVariationFrozenAInput, 0, 0, Short.MAX_VALUE)
                        .addComponent(jComboBoxCommunicationsMedium, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jComboBoxDefaultEventVariationFrozenCInput, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jComboBoxDefaultEventVariationAInput, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jComboBoxDefaultEventVariationCInput, 0, 1, Short.MAX_VALUE)
                        .addComponent(jComboBoxDefaultEventVariationDoubleBInput, 0, 1, Short.MAX_VALUE)
                        .addComponent(jComboBoxDefaultEventVariationBInput, 0, 1, Short.MAX_VALUE)
                        .addComponent(jComboBoxDefaultStaticVariationAOutput, 0, 1, Short.MAX_VALUE)
                        .addComponent(jComboBoxDefaultStaticVariationAInputDeadBand, 0, 1, Short.MAX_VALUE)
                        .addComponent(jComboBoxDefaultStaticVariationAInput, 0, 1, Short.MAX_VALUE)
                        .addComponent(jComboBoxDefaultStaticVariationFrozenCInput, 0, 1, Short.MAX_VALUE)
                        .addComponent(jComboBoxDefaultStaticVariationCInput, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jComboBoxDefaultEventVariationFrozenAInput, Alignment.TRAILING, 0, 1, Short.MAX_VALUE)
                        .addComponent(jComboBoxDefaultStaticVariationDoubleBInput, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jComboBoxDefaultStaticVariationBInput, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jComboBoxDefaultStaticVariationBOutput, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel4Layout.createSequentialGroup()
                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel45)
                        .addComponent(jComboBoxDefaultStaticVariationBInput, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGap(11, 11, 11)
                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jComboBoxDefaultStaticVariationDoubleBInput, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel46, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE))
                    .addGap(11, 11, 11)
                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jComboBoxDefaultStaticVariationBOutput, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel47, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE))
                    .addGap(11, 11, 11)
                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jComboBoxDefaultStaticVariationCInput, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel48, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE))
                    .addGap(11, 11, 11)
                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jComboBoxDefaultStaticVariationFrozenCInput, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel56, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE))
                    .addGap(11, 11, 11)
                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jComboBoxDefaultStaticVariationAInput, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel55, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE))
                    .addGap(11, 11, 11)
                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jComboBoxDefaultStaticVariationAInputDeadBand, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel50, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE))
                    .addGap(10, 10, 10)
                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jComboBoxDefaultStaticVariationAOutput, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel51, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE))
                    .addGap(11, 11, 11)
                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jComboBoxDefaultEventVariationBInput, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel52, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE))
                    .addGap(11, 11, 11)
                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jComboBoxDefaultEventVariationDoubleBInput, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel53, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE))
                    .addGap(11, 11, 11)
                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jComboBoxDefaultEventVariationCInput, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel54, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE))
                    .addGap(11, 11, 11)
                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jComboBoxDefaultEventVariationAInput, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel57, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE))
                    .addGap(11, 11, 11)
                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jComboBoxDefaultEventVariationFrozenCInput, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel58, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE))
                    .addGap(11, 11, 11)
                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jComboBoxCommunicationsMedium, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel60, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE))
                    .addGap(50, 50, 50)
                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.TRAILING)
                        .addComponent(jLabel49, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jComboBoxDefaultStaticVariationFrozenAInput, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGap(11, 11, 11)
                    .addGroup(jPanel4Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel59, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jComboBoxDefaultEventVariationFrozenAInput, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Hiding these four widgets does not remove their item listeners, so their values still
        // flow through refresh() and serverInformationChanged().
        jLabel49.setVisible(false);
        jComboBoxDefaultEventVariationFrozenAInput.setVisible(false);
        jLabel59.setVisible(false);
        jComboBoxDefaultStaticVariationFrozenAInput.setVisible(false);

        jCheckBoxSelfAddress.setText(bundle.getString("ENodeModuleDNP3ServerPanel.jCheckBoxSelfAddress.text")); // NOI18N

        jLabel62.setText(bundle.getString("ENodeModuleDNP3ServerPanel.jLabel62.text")); // NOI18N

        jLabelWarnSlaveAddress.setForeground(new Color(255, 0, 0));
        jLabelWarnSlaveAddress.setText(bundle.getString("ENodeModuleDNP3ServerPanel.jLabelWarnSlaveAddress.text")); // NOI18N

        jLabelWarnMasterAddress.setForeground(new Color(255, 0, 0));
        jLabelWarnMasterAddress.setText(bundle.getString("ENodeModuleDNP3ServerPanel.jLabelWarnMasterAddress.text")); // NOI18N

        jLabelCommandTimeout.setText(bundle.getString("ENodeModuleDNP3ServerPanel.jLabelCommandTimeout.text")); // NOI18N
        jLabelCommandTimeout.setToolTipText(bundle.getString("ENodeModuleDNP3ServerPanel.jLabelCommandTimeout.toolTipText")); // NOI18N
        jLabelCommandTimeout.setMaximumSize(new Dimension(115, 19));
        jLabelCommandTimeout.setMinimumSize(new Dimension(115, 19));
        jLabelCommandTimeout.setPreferredSize(new Dimension(115, 19));

        // 1..255 in steps of 1 is only the initial model; the constructor later passes bundle
        // limits and a step of 1000 for this spinner to ENodeHelper.
        jSpinnerCommandTimeout.setModel(new SpinnerNumberModel(1, 1, 255, 1));

        jLabel61.setText(bundle.getString("ENodeModuleDNP3ServerPanel.jLabel61.text")); // NOI18N

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel3Layout.createSequentialGroup()
                            .addGroup(jPanel3Layout.createParallelGroup(Alignment.TRAILING, false)
                                .addComponent(jLabel61, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jLabel41, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jLabel44, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jLabel33, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jLabel34, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jLabel35, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jLabel62, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jLabel42, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jLabel43, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jLabel36, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jLabel37, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jLabel39, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jLabelCommandTimeout, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jLabel38, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jLabel40, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jCheckBoxUnsolicitedResponse)
                                .addComponent(jCheckBoxSelfAddress)
                                .addGroup(jPanel3Layout.createSequentialGroup()
                                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING, false)
                                        .addComponent(jTextFieldName, GroupLayout.PREFERRED_SIZE, 74, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jSpinnerEtherPort)
                                        .addComponent(jSpinnerClass3EventBufferOverflow)
                                        .addComponent(jSpinnerClass3EventBufferSize)
                                        .addComponent(jSpinnerClass2EventBufferSize)
                                        .addComponent(jSpinnerClass1EventBufferOverflow)
                                        .addComponent(jSpinnerClass1EventBufferSize)
                                        .addComponent(jSpinnerCommandTimeout)
                                        .addComponent(jSpinnerMasterAddress)
                                        .addComponent(jSpinnerSlaveAddress)
                                        .addComponent(jSpinnerClass2EventBufferOverflow, Alignment.TRAILING)
                                        .addComponent(jSpinnerTimeSyncInterval, Alignment.TRAILING)
                                        .addComponent(jSpinnerUnsolicitedMessage, Alignment.TRAILING))
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(jLabelWarnMasterAddress)
                                        .addComponent(jLabelWarnSlaveAddress)))))
                        .addComponent(jLabel5))
                    .addGap(18, 18, 18)
                    .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                    .addGap(19, 19, 19)
                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGroup(jPanel3Layout.createSequentialGroup()
                            .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                            .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(jPanel3Layout.createSequentialGroup()
                                    .addGap(16, 16, 16)
                                    .addComponent(jLabel33))
                                .addGroup(jPanel3Layout.createSequentialGroup()
                                    .addGap(13, 13, 13)
                                    .addComponent(jTextFieldName, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)))
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(jLabel34)
                                .addComponent(jSpinnerSlaveAddress, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabelWarnSlaveAddress, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                            .addGap(13, 13, 13)
                            .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(jLabel35)
                                .addComponent(jSpinnerMasterAddress, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabelWarnMasterAddress, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                            .addGap(13, 13, 13)
                            .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jCheckBoxSelfAddress)
                                .addGroup(jPanel3Layout.createSequentialGroup()
                                    .addComponent(jLabel62, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                                    .addGap(13, 13, 13)
                                    .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                                        .addComponent(jLabelCommandTimeout, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jSpinnerCommandTimeout, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                            .addGap(13, 13, 13)
                            .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING, false)
                                .addComponent(jSpinnerClass1EventBufferSize)
                                .addComponent(jLabel38, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(jLabel39)
                                .addComponent(jSpinnerClass1EventBufferOverflow, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(jLabel40)
                                .addComponent(jSpinnerClass2EventBufferSize, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(jLabel41)
                                .addComponent(jSpinnerClass2EventBufferOverflow, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(jLabel42)
                                .addComponent(jSpinnerClass3EventBufferSize, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(jSpinnerClass3EventBufferOverflow, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabel44))
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING, false)
                                .addComponent(jSpinnerTimeSyncInterval)
                                .addComponent(jLabel43, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addGap(13, 13, 13)
                            .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(jLabel61, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jSpinnerEtherPort, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addGap(13, 13, 13)
                            .addGroup(jPanel3Layout.createParallelGroup(Alignment.LEADING, false)
                                .addComponent(jCheckBoxUnsolicitedResponse, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jLabel36, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                                .addComponent(jLabel37)
                                .addComponent(jSpinnerUnsolicitedMessage, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The unsolicited message label and spinner are hidden, yet the spinner keeps its change
        // listener and its value is still saved into serverInformation.
        jLabel37.setVisible(false);
        jSpinnerUnsolicitedMessage.setVisible(false);

        jScrollPane4.setViewportView(jPanel3);

        // Added first, so this is tab index 0, the one LabelAddressWarn decorates.
        jTabbedPane1.addTab(bundle.getString("ENodeModuleDNP3ServerPanel.jScrollPane4.TabConstraints.tabTitle"), jScrollPane4); // NOI18N

        // Section and button texts in this part are literal strings rather than bundle entries,
        // unlike the labels on the settings tab.
        jLabelData.setText("Data Point");

        jScrollPane1.setPreferredSize(new Dimension(800, 150));

        // The four rows of nulls are placeholders; setTableData resizes the model to the point
        // list on every refresh. Each of the ten columns reports String.class.
        jTableInputs.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null, null, null, null}
            },
            new String [] {
                "Tag", "Description", "Group", "Data Type", "Strat Address", "Count", "Class", "Operation Mode", "SBO Timeout", "AI Deadband"
            }
        ) {
            Class[] types = new Class [] {
                String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class
            };
            // Inputs model: columns 1 and 7 are read-only. The tag column stays editable in the
            // model, but its cell editor returns no component, so no edit starts there.
            boolean[] canEdit = new boolean [] {
                true, false, true, true, true, true, true, false, true, true
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        // With fills-viewport-height on, the table paints and takes clicks over the whole scroll
        // pane, including when it holds no rows.
        jTableInputs.setFillsViewportHeight(true);
        jScrollPane1.setViewportView(jTableInputs);
        // The header texts set here from the bundle replace the titles given to the model above.
        if (jTableInputs.getColumnModel().getColumnCount() > 0) {
            jTableInputs.getColumnModel().getColumn(0).setPreferredWidth(50);
            jTableInputs.getColumnModel().getColumn(0).setHeaderValue(bundle.getString("ENodeModuleDNP3ServerPanel.jTableInputs.columnModel.title0_1")); // NOI18N
            jTableInputs.getColumnModel().getColumn(1).setPreferredWidth(50);
            jTableInputs.getColumnModel().getColumn(1).setHeaderValue(bundle.getString("ENodeModuleDNP3ServerPanel.jTableInputs.columnModel.title1_1")); // NOI18N
            jTableInputs.getColumnModel().getColumn(2).setPreferredWidth(50);
            jTableInputs.getColumnModel().getColumn(2).setHeaderValue(bundle.getString("ENodeModuleDNP3ServerPanel.jTableInputs.columnModel.title2_1")); // NOI18N
            jTableInputs.getColumnModel().getColumn(3).setPreferredWidth(50);
            jTableInputs.getColumnModel().getColumn(3).setHeaderValue(bundle.getString("ENodeModuleDNP3ServerPanel.jTableInputs.columnModel.title8")); // NOI18N
            jTableInputs.getColumnModel().getColumn(4).setPreferredWidth(50);
            jTableInputs.getColumnModel().getColumn(4).setHeaderValue(bundle.getString("ENodeModuleDNP3ServerPanel.jTableInputs.columnModel.title9")); // NOI18N
            jTableInputs.getColumnModel().getColumn(5).setPreferredWidth(25);
            jTableInputs.getColumnModel().getColumn(5).setHeaderValue(bundle.getString("ENodeModuleDNP3ServerPanel.jTableInputs.columnModel.title3_1")); // NOI18N
            jTableInputs.getColumnModel().getColumn(6).setPreferredWidth(55);
            jTableInputs.getColumnModel().getColumn(6).setHeaderValue(bundle.getString("ENodeModuleDNP3ServerPanel.jTableInputs.columnModel.title4_1")); // NOI18N
            jTableInputs.getColumnModel().getColumn(7).setPreferredWidth(60);
            jTableInputs.getColumnModel().getColumn(7).setHeaderValue(bundle.getString("ENodeModuleDNP3ServerPanel.jTableInputs.columnModel.title5_1")); // NOI18N
            jTableInputs.getColumnModel().getColumn(8).setPreferredWidth(50);
            jTableInputs.getColumnModel().getColumn(8).setHeaderValue(bundle.getString("ENodeModuleDNP3ServerPanel.jTableInputs.columnModel.title6_1")); // NOI18N
            jTableInputs.getColumnModel().getColumn(9).setPreferredWidth(50);
            jTableInputs.getColumnModel().getColumn(9).setHeaderValue(bundle.getString("ENodeModuleDNP3ServerPanel.jTableInputs.columnModel.title7_1")); // NOI18N
        }

        jLabelCommands.setText("Commands");

        jScrollPane2.setPreferredSize(new Dimension(800, 150));

        jTableOutputs.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null, null, null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null, null, null, null}
            },
            new String [] {
                "Reference Command", "Description", "Group", "Data Type", "Strat Address", "Count", "Class", "Operation Mode", "SBO Timeout", "AI Deadband"
            }
        ) {
            Class[] types = new Class [] {
                String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class
            };
            // Outputs model: only column 1 is read-only, so column 7, read-only in the inputs
            // table, can be edited here.
            boolean[] canEdit = new boolean [] {
                true, false, true, true, true, true, true, true, true, true
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        jTableOutputs.setFillsViewportHeight(true);
        jScrollPane2.setViewportView(jTableOutputs);
        if (jTableOutputs.getColumnModel().getColumnCount() > 0) {
            jTableOutputs.getColumnModel().getColumn(0).setPreferredWidth(50);
            jTableOutputs.getColumnModel().getColumn(0).setHeaderValue(bundle.getString("ENodeModuleDNP3ServerPanel.jTableOutputs.columnModel.title0")); // NOI18N
            jTableOutputs.getColumnModel().getColumn(1).setPreferredWidth(50);
            jTableOutputs.getColumnModel().getColumn(1).setHeaderValue(bundle.getString("ENodeModuleDNP3ServerPanel.jTableOutputs.columnModel.title1")); // NOI18N
            jTableOutputs.getColumnModel().getColumn(2).setPreferredWidth(50);
            jTableOutputs.getColumnModel().getColumn(2).setHeaderValue(bundle.getString("ENodeModuleDNP3ServerPanel.jTableOutputs.columnModel.title2")); // NOI18N
            jTableOutputs.getColumnModel().getColumn(3).setPreferredWidth(50);
            jTableOutputs.getColumnModel().getColumn(3).setHeaderValue(bundle.getString("ENodeModuleDNP3ServerPanel.jTableOutputs.columnModel.title8")); // NOI18N
            jTableOutputs.getColumnModel().getColumn(4).setPreferredWidth(50);
            jTableOutputs.getColumnModel().getColumn(4).setHeaderValue(bundle.getString("ENodeModuleDNP3ServerPanel.jTableOutputs.columnModel.title9")); // NOI18N
            jTableOutputs.getColumnModel().getColumn(5).setPreferredWidth(25);
            jTableOutputs.getColumnModel().getColumn(5).setHeaderValue(bundle.getString("ENodeModuleDNP3ServerPanel.jTableOutputs.columnModel.title3")); // NOI18N
            jTableOutputs.getColumnModel().getColumn(6).setPreferredWidth(55);
            jTableOutputs.getColumnModel().getColumn(6).setHeaderValue(bundle.getString("ENodeModuleDNP3ServerPanel.jTableOutputs.columnModel.title4")); // NOI18N
            jTableOutputs.getColumnModel().getColumn(7).setPreferredWidth(60);
            jTableOutputs.getColumnModel().getColumn(7).setHeaderValue(bundle.getString("ENodeModuleDNP3ServerPanel.jTableOutputs.columnModel.title5")); // NOI18N
            jTableOutputs.getColumnModel().getColumn(8).setPreferredWidth(50);
            jTableOutputs.getColumnModel().getColumn(8).setHeaderValue(bundle.getString("ENodeModuleDNP3ServerPanel.jTableOutputs.columnModel.title6")); // NOI18N
            jTableOutputs.getColumnModel().getColumn(9).setPreferredWidth(50);
            jTableOutputs.getColumnModel().getColumn(9).setHeaderValue(bundle.getString("ENodeModuleDNP3ServerPanel.jTableOutputs.columnModel.title7")); // NOI18N
        }

        jButtonAddDataPoint.setText("Add Reference");

        jButtonRemoveDataPoints.setText("Delete");

        jButtonModify.setText("Modify Selected Points");

        jButtonMoveUp.setText("Move Up");

        jButtonMoveDown.setText("Move Down");

        // jScrollPane3 is a JPanel; it holds the data label, both table scroll panes and the
        // button row, and becomes the second tab.
        GroupLayout jPanel2Layout = new GroupLayout(jScrollPane3);
        jScrollPane3.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 1021, Short.MAX_VALUE)
                        .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(jPanel2Layout.createSequentialGroup()
                            .addGroup(jPanel2Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jLabelCommands)
                                .addGroup(jPanel2Layout.createSequentialGroup()
                                    .addComponent(jButtonAddDataPoint)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jButtonRemoveDataPoints)
                                    .addGap(18, 18, 18)
                                    .addComponent(jButtonModify)
                                    .addGap(18, 18, 18)
                                    .addComponent(jButtonMoveUp)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jButtonMoveDown))
                                .addComponent(jLabelData))
                            .addGap(0, 492, Short.MAX_VALUE)))
                    .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jLabelData)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 255, Short.MAX_VALUE)
                    .addGap(18, 18, 18)
                    .addComponent(jLabelCommands)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 256, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel2Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jButtonRemoveDataPoints)
                        .addComponent(jButtonModify)
                        .addComponent(jButtonMoveUp)
                        .addComponent(jButtonMoveDown)
                        .addComponent(jButtonAddDataPoint))
                    .addGap(31, 31, 31))
        );

        // Added second, so this is tab index 1.
        jTabbedPane1.addTab(bundle.getString("ENodeModuleDNP3ServerPanel.jScrollPane3.TabConstraints.tabTitle"), jScrollPane3); // NOI18N

        add(jTabbedPane1, BorderLayout.CENTER);
    }

    /**
     * Spinners this panel does not build are reported as null to the superclass; the labels and
     * buttons it does have are returned directly by the getters below.
     */
    @Override
    protected JSpinner getSpinnerSlaveAddress() {
        return null;
    }

    @Override
    public JLabel getLabelCommands() {
        return jLabelCommands;
    }

    @Override
    public JLabel getLabelData() {
        return jLabelData;
    }

    @Override
    public JButton getButtonAdd() {
        return jButtonAddDataPoint;
    }

    @Override
    public JButton getButtonPlusOne() {
        return null;
    }

    @Override
    public JButton getButtonMoveDown() {
        return jButtonMoveDown;
    }

    @Override
    public JButton getButtonMoveUp() {
        return jButtonMoveUp;
    }

    @Override
    public JButton getButtonDelete() {
        return jButtonRemoveDataPoints;
    }

    @Override
    public JButton getButtonModify() {
        return jButtonModify;
    }

    @Override
    protected JSpinner getSpinnerLinkLayerTimeout() {
        return null;
    }

    @Override
    protected JSpinner getSpinnerApplicationLayerTimeout() {
        return null;
    }

    @Override
    protected JSpinner getSpinnerClass123PollInterval() {
        return null;
    }

    @Override
    protected JSpinner getSpinnerClass0123PollInterval() {
        return null;
    }

    @Override
    protected JSpinner getSpinnerPort() {
        return null;
    }

    /**
     * Every widget field is assigned in initComponents, which the constructor calls before
     * touching any of them.
     */
    private JButton jButtonAddDataPoint;
    private JButton jButtonModify;
    private JButton jButtonMoveDown;
    private JButton jButtonMoveUp;
    private JButton jButtonRemoveDataPoints;
    private JCheckBox jCheckBoxSelfAddress;
    private JCheckBox jCheckBoxUnsolicitedResponse;
    /**
     * Rebuilt by informFrameFormats; it starts with Serial and TCP.
     */
    private JComboBox jComboBoxCommunicationsMedium;
    private JComboBox jComboBoxDefaultEventVariationAInput;
    private JComboBox jComboBoxDefaultEventVariationBInput;
    private JComboBox jComboBoxDefaultEventVariationCInput;
    private JComboBox jComboBoxDefaultEventVariationDoubleBInput;
    private JComboBox jComboBoxDefaultEventVariationFrozenAInput;
    private JComboBox jComboBoxDefaultEventVariationFrozenCInput;
    private JComboBox jComboBoxDefaultStaticVariationAInput;
    private JComboBox jComboBoxDefaultStaticVariationAInputDeadBand;
    private JComboBox jComboBoxDefaultStaticVariationAOutput;
    private JComboBox jComboBoxDefaultStaticVariationBInput;
    private JComboBox jComboBoxDefaultStaticVariationBOutput;
    private JComboBox jComboBoxDefaultStaticVariationCInput;
    private JComboBox jComboBoxDefaultStaticVariationDoubleBInput;
    private JComboBox jComboBoxDefaultStaticVariationFrozenAInput;
    private JComboBox jComboBoxDefaultStaticVariationFrozenCInput;
    private JLabel jLabel33;
    private JLabel jLabel34;
    private JLabel jLabel35;
    private JLabel jLabel36;
    private JLabel jLabel37;
    private JLabel jLabel38;
    private JLabel jLabel39;
    private JLabel jLabel40;
    private JLabel jLabel41;
    private JLabel jLabel42;
    private JLabel jLabel43;
    private JLabel jLabel44;
    private JLabel jLabel45;
    private JLabel jLabel46;
    private JLabel jLabel47;
    private JLabel jLabel48;
    private JLabel jLabel49;
    private JLabel jLabel5;
    private JLabel jLabel50;
    private JLabel jLabel51;
    private JLabel jLabel52;
    private JLabel jLabel53;
    private JLabel jLabel54;
    private JLabel jLabel55;
    private JLabel jLabel56;
    private JLabel jLabel57;
    private JLabel jLabel58;
    private JLabel jLabel59;
    private JLabel jLabel60;
    private JLabel jLabel61;
    private JLabel jLabel62;
    private JLabel jLabelCommandTimeout;
    private JLabel jLabelCommands;
    private JLabel jLabelData;
    private JLabel jLabelWarnMasterAddress;
    private JLabel jLabelWarnSlaveAddress;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JPanel jScrollPane3;
    private JScrollPane jScrollPane4;
    private JSpinner jSpinnerClass1EventBufferOverflow;
    private JSpinner jSpinnerClass1EventBufferSize;
    private JSpinner jSpinnerClass2EventBufferOverflow;
    private JSpinner jSpinnerClass2EventBufferSize;
    private JSpinner jSpinnerClass3EventBufferOverflow;
    private JSpinner jSpinnerClass3EventBufferSize;
    private JSpinner jSpinnerCommandTimeout;
    private JSpinner jSpinnerEtherPort;
    private JSpinner jSpinnerMasterAddress;
    private JSpinner jSpinnerSlaveAddress;
    private JSpinner jSpinnerTimeSyncInterval;
    private JSpinner jSpinnerUnsolicitedMessage;
    /**
     * Tab 0 of this pane carries the address-conflict icon, tooltip and background set by
     * LabelAddressWarn.
     */
    private JTabbedPane jTabbedPane1;
    /**
     * Shows pointListData; getPointListForTable maps this table's model to that list.
     */
    private JTable jTableInputs;
    /**
     * Shows pointListCommands, the list behind this table's model.
     */
    private JTable jTableOutputs;
    private JTextField jTextFieldName;
}
