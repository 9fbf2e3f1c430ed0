/*
 * Provides the Swing editing panel for a DNP3 client: spinners and an IP field for the server
 * connection settings, plus two tables listing data points (inputs) and command points (outputs).
 * The widgets mirror state held by the superclass in serverInformation, pointListData and
 * pointListCommands. refresh copies that state into the widgets, and listeners copy user edits
 * back or turn them into CUSTOM_MODULE_EVENT requests fired through eNodeModuleEventHandler.
 * Adding, deleting, modifying and cell edits do not touch the point lists here; only moving rows
 * reorders a list in place. Listeners are detached whenever the panel writes into its own widgets,
 * so only user changes travel back, and the constructor must build the widgets before any other
 * setup touches them.
 */
package dnp3.client;

import dnp3.DNP3ColumnEnum;
import dnp3.ENodeModuleDNP3;
import dnp3.ENodeModuleDNP3CmdType;
import dnp3.ENodeModuleDNP3EventType;
import dnp3.ENodeModuleDNP3FrameFormat;
import dnp3.ENodeModuleDNP3InformationHolder;
import dnp3.ENodeModuleDNP3TableRowInformation;

import enode.common.events.ENodeModuleEvent;
import enode.common.events.ENodeModuleEventType;
import enode.common.generic.AutoWideningComboBox;
import enode.common.generic.ENodeHelper;
import enode.common.generic.ENodeTableAdapter;
import enode.common.generic.ENodeTableCellRenderer;
import enode.common.generic.JIpTextField;
import enode.common.generic.TableColumnHeaderToolTips;
import enode.common.interfac.IENodeModule;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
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
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingUtilities;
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

/**
 * Supplies the concrete widgets that the superclass accessors ask for, and turns user actions on
 * them into updates of the shared server information or into module event requests.
 */
public class ENodeModuleDNP3ClientTabPanel extends ENodeModuleDNP3InformationHolder {

    
    /**
     * The order matters: instance field initialisers (listeners and mapPointAction) run right
     * after super returns, initComponents then creates every widget the remaining steps use, and
     * refresh runs only after editors, sorters and column widths exist, so the first population
     * lands in fully configured tables.
     */
    public ENodeModuleDNP3ClientTabPanel(IENodeModule ownerModule) {
        super(ownerModule, true);

        initComponents();

        initialise();

        // Set row heights
        jTableInputs.setRowHeight(jTableInputs.getFont().getSize() + 5);
        jTableOutputs.setRowHeight(jTableOutputs.getFont().getSize() + 5);

        // Installs combo box editors on the object, data type and class columns; the command type
        // and SBO editors are rebuilt on every refresh instead.
        setupTableEditing(jTableInputs, true);
        setupTableEditing(jTableOutputs, false);

        // Setup table lists
        jTableInputs.getSelectionModel().addListSelectionListener(ioTableListSelectionListener);
        jTableOutputs.getSelectionModel().addListSelectionListener(ioTableListSelectionListener);

        // Binding Backspace to the table's standard "startEditing" action makes that key open the
        // cell editor rather than do nothing.
        jTableInputs.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_BACK_SPACE, 0), "startEditing");
        jTableOutputs.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_BACK_SPACE, 0), "startEditing");

        // Each table gets its own menu item, but both items wrap the single mapPointAction, so
        // enabling or disabling that action changes both context menus at once.
        new ENodeTableAdapter(jTableInputs)
                .setAllowPaste(true)
                .addMenu(getNewMapPointsMenuItem(), this)
                .install();
        new ENodeTableAdapter(jTableOutputs)
                .setAllowPaste(true)
                .addMenu(getNewMapPointsMenuItem(), this)
                .install();

        // Set defaults
        ENodeHelper.setSpinnerModelValues(jSpinnerServerInformationSlaveAddress, 0, 65519, 1, true, true);
        ENodeHelper.setSpinnerDefaultTextFormat(jSpinnerLinkLayerTimeout);
        ENodeHelper.setSpinnerDefaultTextFormat(jSpinnerApplicationLayerTimeout);
        ENodeHelper.setSpinnerDefaultTextFormat(jSpinnerClass123PollInterval);
        ENodeHelper.setSpinnerDefaultTextFormat(jSpinnerClass0123PollInterval);
        ENodeHelper.setSpinnerModelValues(jSpinnerEthernetPort, 1, 65535, 1, true, true);

        // KeyListener spinner value
        ResourceBundle bundle = ResourceBundle.getBundle("dnp3/resources/BundleDNP3");
        int jSpinnerServerInformationSlaveAddressMaxValue = Integer.valueOf(bundle.getString("ENodeModuleDNP3ClientTabPanel.jSpinnerServerInformationSlaveAddress.maxValue"));
        int jSpinnerServerInformationSlaveAddressMinValue = Integer.valueOf(bundle.getString("ENodeModuleDNP3ClientTabPanel.jSpinnerServerInformationSlaveAddress.minValue"));

        int jSpinnerLinkLayerTimeoutMaxValue = Integer.valueOf(bundle.getString("ENodeModuleDNP3ClientTabPanel.jSpinnerLinkLayerTimeout.maxValue"));
        int jSpinnerLinkLayerTimeoutMinValue = Integer.valueOf(bundle.getString("ENodeModuleDNP3ClientTabPanel.jSpinnerLinkLayerTimeout.minValue"));

        int jSpinnerApplicationLayerTimeoutMaxValue = Integer.valueOf(bundle.getString("ENodeModuleDNP3ClientTabPanel.jSpinnerApplicationLayerTimeout.maxValue"));
        int jSpinnerApplicationLayerTimeoutMinValue = Integer.valueOf(bundle.getString("ENodeModuleDNP3ClientTabPanel.jSpinnerApplicationLayerTimeout.minValue"));

        int jSpinnerClass123PollIntervalMaxValue = Integer.valueOf(bundle.getString("ENodeModuleDNP3ClientTabPanel.jSpinnerClass123PollInterval.maxValue"));
        int jSpinnerClass123PollIntervalMinValue = Integer.valueOf(bundle.getString("ENodeModuleDNP3ClientTabPanel.jSpinnerClass123PollInterval.minValue"));

        int jSpinnerClass0123PollIntervalMaxValue = Integer.valueOf(bundle.getString("ENodeModuleDNP3ClientTabPanel.jSpinnerClass0123PollInterval.maxValue"));
        int jSpinnerClass0123PollIntervalMinValue = Integer.valueOf(bundle.getString("ENodeModuleDNP3ClientTabPanel.jSpinnerClass0123PollInterval.minValue"));

        int jSpinnerEthernetPortMaxValue = Integer.valueOf(bundle.getString("ENodeModuleDNP3ClientTabPanel.jSpinnerEthernetPort.maxValue"));
        int jSpinnerEthernetPortMinValue = Integer.valueOf(bundle.getString("ENodeModuleDNP3ClientTabPanel.jSpinnerEthernetPort.minValue"));

        // An IOException from any call is only logged, and the spinners after the failing call are
        // left without their key listener.
        try {
            ENodeHelper.JSpinnerKeyListener(jSpinnerServerInformationSlaveAddress, jSpinnerServerInformationSlaveAddressMinValue, jSpinnerServerInformationSlaveAddressMaxValue);
            ENodeHelper.JSpinnerKeyListener(jSpinnerLinkLayerTimeout, jSpinnerLinkLayerTimeoutMinValue, jSpinnerLinkLayerTimeoutMaxValue);
            ENodeHelper.JSpinnerKeyListener(jSpinnerApplicationLayerTimeout, jSpinnerApplicationLayerTimeoutMinValue, jSpinnerApplicationLayerTimeoutMaxValue);
            ENodeHelper.JSpinnerKeyListener(jSpinnerEthernetPort, jSpinnerEthernetPortMinValue, jSpinnerEthernetPortMaxValue);

            // The two poll interval spinners use the WithZero variant of the key listener, unlike
            // the address, timeout and port spinners above.
            ENodeHelper.JSpinnerKeyListenerWithZero(jSpinnerClass123PollInterval, jSpinnerClass123PollIntervalMinValue, jSpinnerClass123PollIntervalMaxValue);
            ENodeHelper.JSpinnerKeyListenerWithZero(jSpinnerClass0123PollInterval, jSpinnerClass0123PollIntervalMinValue, jSpinnerClass0123PollIntervalMaxValue);
        } catch (IOException ex) {
            Logger.getLogger(ENodeModuleDNP3ClientTabPanel.class.getName()).log(Level.SEVERE, null, ex);
        }

        // The listener fields are already set here because field initialisers run before the
        // constructor body.
        jButtonAddDataPoint.addActionListener(addNewPointListener);
        jButtonPlusOne.addActionListener(plusOneListener);
        jButtonRemoveDataPoints.addActionListener(removeDataPointsListener);
        jButtonModify.addActionListener(renameListener);
        jButtonMoveDown.addActionListener(moveDownListener);
        jButtonMoveUp.addActionListener(moveUpListener);
        // Starts disabled; the selection listener enables it only while exactly one row is
        // selected.
        mapPointAction.setEnabled(false);
        
        // Allow user to sort on columns
        TableRowSorter<TableModel> jTableInputsSorter = new TableRowSorter<>(jTableInputs.getModel());
        jTableInputs.setRowSorter(jTableInputsSorter);
        
        TableRowSorter<TableModel> jTableOutputsSorter = new TableRowSorter<>(jTableOutputs.getModel());
        jTableOutputs.setRowSorter(jTableOutputsSorter);
        
        // Columns are hidden by squeezing them to zero width rather than removing them, so column
        // indices keep matching DNP3ColumnEnum and the model, and the keyboard handlers detect
        // hidden columns by their zero width.
        HideColumn_InputTable(DNP3ColumnEnum.SELECTMS.intColumn());
        HideColumn_InputTable(DNP3ColumnEnum.Deadband.intColumn());
        HideColumn_OutputTable(DNP3ColumnEnum.SELECTMS.intColumn());
        HideColumn_OutputTable(DNP3ColumnEnum.Deadband.intColumn());
        HideColumn_InputTable(DNP3ColumnEnum.CLASS.intColumn());
        HideColumn_OutputTable(DNP3ColumnEnum.CLASS.intColumn());
        HideColumn_InputTable(DNP3ColumnEnum.DESCRIPTION.ordinal());    // DESCRIPTION
        HideColumn_OutputTable(DNP3ColumnEnum.DESCRIPTION.ordinal());    // DESCRIPTION
        
        // These set working widths for every column; columns hidden above keep their zero maximum
        // width because only the minimum is raised there, so they stay hidden.
        ShowColumn_InputTable();    
        ShowColumn_OutputTable();

        // refresh fills both tables from the point lists and attaches the table model listeners
        // for the first time.
        refresh();
        resetVisibleTableColumnsToolTip(jTableInputs);
        resetVisibleTableColumnsToolTip(jTableOutputs);
        disableTableDrag();
        
        // Runs last so the wrapped keyboard actions see the final column widths and key bindings.
        tableInputHandle(jTableInputs);
        tableInputHandle(jTableOutputs);
    }

    // Makes keyboard navigation skip over hidden (zero-width) columns
    private void tableInputHandle(final JTable jTable) {
        // JTable binds Tab, Enter and the arrow keys in this input map, so the wrappers below
        // replace exactly the actions those keys trigger.
        final InputMap im = jTable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        final KeyStroke tab   = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0);
        final KeyStroke enter = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
        final KeyStroke right = KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0);
        final KeyStroke left  = KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0);
        // The original actions are captured before the action map entries are replaced, so each
        // wrapper can first run the standard move and then correct it.
        final Action oldTabAction = jTable.getActionMap().get(im.get(tab));
        final Action oldEnterAction = jTable.getActionMap().get(im.get(enter));
        final Action oldRightAction = jTable.getActionMap().get(im.get(right));
        final Action oldLeftAction = jTable.getActionMap().get(im.get(left));

        jTable.getActionMap().put(im.get(tab), 
            new AbstractAction() {          
                @Override
                public void actionPerformed(ActionEvent e) {                    
                    // After the standard move, the loop keeps stepping right while the landing
                    // column has zero width, wrapping to column 0 of the next row and from the
                    // last row back to row 0. Example with columns 8 and 9 hidden: Tab from column
                    // 7 lands on 8, steps to 9, then wraps to column 0 of the following row. The
                    // loop needs at least one column of non-zero width to end.
                    oldTabAction.actionPerformed(e);
            
                    int selectColumn = jTable.getSelectedColumn();
                    int selectRow    = jTable.getSelectedRow();
                    while (jTable.getColumnModel().getColumn(selectColumn).getWidth() == 0) {
                        int nextColumn = selectColumn + 1;
                        int nextRow    = selectRow;                     
                        if (nextColumn > jTable.getColumnCount() - 1) { nextColumn = 0;  nextRow = selectRow + 1; }
                        if (nextRow    > jTable.getRowCount() - 1   ) { nextRow = 0; }                                     
                        jTable.changeSelection(nextRow, nextColumn, false, false);
                        selectColumn = jTable.getSelectedColumn();
                        selectRow    = jTable.getSelectedRow();
                    }
                }
            } );

        jTable.getActionMap().put(im.get(enter), 
            new AbstractAction() {          
                @Override
                public void actionPerformed(ActionEvent e) {                    
                    // Enter moves down, so the correction walks down rows while the column is
                    // hidden; past the last row it returns to row 0 and moves one column right,
                    // wrapping past the last column to column 0. Example: Enter on the last row of
                    // hidden column 8 goes to row 0 of column 9, which is also hidden, then to row
                    // 0 of column 0.
                    oldEnterAction.actionPerformed(e);
            
                    int selectColumn = jTable.getSelectedColumn();
                    int selectRow    = jTable.getSelectedRow();
                    while (jTable.getColumnModel().getColumn(selectColumn).getWidth() == 0) {
                        int nextRow    = selectRow + 1;
                        int nextColumn = selectColumn;                     
                        if (nextRow    > jTable.getRowCount() - 1   ) { nextRow = 0; nextColumn = selectColumn + 1;}                                     
                        if (nextColumn > jTable.getColumnCount() - 1) { nextColumn = 0; }                                          
                        jTable.changeSelection(nextRow, nextColumn, false, false);
                        selectColumn = jTable.getSelectedColumn();
                        selectRow    = jTable.getSelectedRow();
                    }
                }
            } );
        jTable.getActionMap().put(im.get(right), 
            new AbstractAction() {          
                @Override
                public void actionPerformed(ActionEvent e) {                    
                    // The row never changes here. preColumn is the column the caret came from; if
                    // stepping right from a hidden column runs off the end, the caret goes back
                    // there. Example with 8 and 9 hidden: Right from 7 lands on 8, preColumn is 7,
                    // the loop steps to 9, finds no column 10 and returns to 7.
                    oldRightAction.actionPerformed(e);
            
                    int selectColumn = jTable.getSelectedColumn();
                    int selectRow    = jTable.getSelectedRow();
                    
                    int preColumn = selectColumn - 1;
                    while (jTable.getColumnModel().getColumn(selectColumn).getWidth() == 0) {
                        int nextColumn = selectColumn + 1;                                        
                        if (nextColumn > jTable.getColumnCount() - 1) { nextColumn = preColumn; }                                          
                        jTable.changeSelection(selectRow, nextColumn, false, false);
                        selectColumn = jTable.getSelectedColumn();
                    }
                }
            } );
        jTable.getActionMap().put(im.get(left), 
            new AbstractAction() {          
                @Override
                public void actionPerformed(ActionEvent e) {                    
                    // Mirror image of the Right handler: it steps left past hidden columns and
                    // falls back to the column it came from if it passes column 0. Example with
                    // column 1 hidden: Left from 2 lands on 1, the loop steps to 0, which is
                    // visible, and stops.
                    oldLeftAction.actionPerformed(e);
            
                    int selectColumn = jTable.getSelectedColumn();
                    int selectRow    = jTable.getSelectedRow();
                    
                    int preColumn = selectColumn + 1;
                    while (jTable.getColumnModel().getColumn(selectColumn).getWidth() == 0) {
                        int nextColumn = selectColumn - 1;                                        
                        if (nextColumn < 0) { nextColumn = preColumn; }                                          
                        jTable.changeSelection(selectRow, nextColumn, false, false);
                        selectColumn = jTable.getSelectedColumn();
                    }
                }
            } );                    
    }
    /**
     * Column reordering is blocked because the code everywhere addresses columns through
     * getColumnModel().getColumn(index) with DNP3ColumnEnum positions, and a dragged column would
     * shift those view positions.
     */
    private void disableTableDrag(){
        jTableInputs.getTableHeader().setReorderingAllowed(false);
        jTableOutputs.getTableHeader().setReorderingAllowed(false);
    }
    /**
     * Pairs each DNP3ColumnEnum constant with the column model entry at its ordinal, so the enum
     * order must match the column order; constants whose tooltip is empty leave that header
     * without one.
     */
    private void resetVisibleTableColumnsToolTip(JTable jTable)
    {
        TableColumnHeaderToolTips tableColumnHeaderToolTips = new TableColumnHeaderToolTips(jTable);
        DNP3ColumnEnum enumTableColumn;
        
        DNP3ColumnEnum [] values = DNP3ColumnEnum.values();
        
        for (int iEnum = values.length-1; iEnum >= 0; iEnum--)
        {
            enumTableColumn = values[iEnum];
            TableColumn tableColumn = jTable.getColumnModel().getColumn(iEnum);
            
            if (!enumTableColumn.getToolTip(false).equals(""))
            {
                tableColumnHeaderToolTips.setToolTip(tableColumn, enumTableColumn.getToolTip(false));
            }
        }
    }    
    /**
     * The IP field, the port spinner and their labels show only when the chosen frame format is
     * TCP; any other format hides all four.
     */
    @Override public void informFrameFormats(ArrayList<ENodeModuleDNP3FrameFormat> validFrameFormats, ENodeModuleDNP3FrameFormat frameFormat) {
        if (frameFormat == ENodeModuleDNP3FrameFormat.TCP) {
            jIpTextFieldIPAddress.setVisible(true);
            jSpinnerEthernetPort.setVisible(true);
            jLabel6.setVisible(true);
            jLabel7.setVisible(true);
        } else {
            jIpTextFieldIPAddress.setVisible(false);
            jSpinnerEthernetPort.setVisible(false);
            jLabel6.setVisible(false);
            jLabel7.setVisible(false);
        }
    }
    
    /**
     * A new menu item is made for each call, but all of them share mapPointAction and its enabled
     * state.
     */
    private JMenuItem getNewMapPointsMenuItem()
    {
        JMenuItem menuItem = new JMenuItem(mapPointAction);
        return menuItem;
    }
    
    /**
     * The label comes from bundleDNP3, a field the action's initialiser reads before the
     * constructor body runs.
     */
    private final AbstractAction mapPointAction = new AbstractAction(bundleDNP3.getString("MAP SELECTED POINT"))
    {
        @Override
        public void actionPerformed(ActionEvent ae)
        {
            doMapSelectedPoint();
        }
    };
    
    /**
     * Only the first selected row is mapped; since the action is enabled only with exactly one row
     * selected, that is the only row when the menu item is used. An empty selection does nothing.
     */
    private void doMapSelectedPoint()
    {
        ArrayList<ENodeModuleDNP3TableRowInformation> selectedRows = getSelectedRows();
        
        if (selectedRows.size() > 0)
            requestMapPoint(selectedRows.get(0).getAssociatedPoint());
    }
    
    /**
     * Server fields are loaded with their listeners detached: otherwise the first setValue would
     * call serverInformationChanged, which reads every widget while the others still hold old
     * values and writes those old values into serverInformation before they could be loaded.
     */
    @Override public void refresh() {
        super.refresh();

        jSpinnerServerInformationSlaveAddress.removeChangeListener(serverInformationChangedChangeListener);
        jSpinnerLinkLayerTimeout.removeChangeListener(serverInformationChangedChangeListener);
        jSpinnerApplicationLayerTimeout.removeChangeListener(serverInformationChangedChangeListener);
        jSpinnerClass123PollInterval.removeChangeListener(serverInformationChangedChangeListener);
        jSpinnerClass0123PollInterval.removeChangeListener(serverInformationChangedChangeListener);
        jIpTextFieldIPAddress.getDocument().removeDocumentListener(serverInformationChangedDocumentListener);
        jSpinnerEthernetPort.removeChangeListener(serverInformationChangedChangeListener);

        jSpinnerServerInformationSlaveAddress.setValue(serverInformation.getSlaveAddress());
        jSpinnerLinkLayerTimeout.setValue(serverInformation.getLinkLayerTimeout());
        jSpinnerApplicationLayerTimeout.setValue(serverInformation.getApplicationLayerTimeout());
        jSpinnerClass123PollInterval.setValue(serverInformation.getClass123PollInterval());
        jSpinnerClass0123PollInterval.setValue(serverInformation.getClass0123PollInterval());
        
        // Setting the text only when it differs leaves the field's content and caret untouched
        // when nothing changed; Objects.equals also covers a null address.
        if (!Objects.equals(jIpTextFieldIPAddress.getText(), serverInformation.getEthernetIp())) {
            jIpTextFieldIPAddress.setText(serverInformation.getEthernetIp()); 
        } 
        // Colours the field for the loaded address; the call also fires a
        // SERVER_INFORMATION_UPDATE event, even though nothing was edited.
        refreshIPAddressWarning();
        
        jSpinnerEthernetPort.setValue(serverInformation.getEthernetPort());

        jSpinnerServerInformationSlaveAddress.addChangeListener(serverInformationChangedChangeListener);
        jSpinnerLinkLayerTimeout.addChangeListener(serverInformationChangedChangeListener);
        jSpinnerApplicationLayerTimeout.addChangeListener(serverInformationChangedChangeListener);
        jSpinnerClass123PollInterval.addChangeListener(serverInformationChangedChangeListener);
        jSpinnerClass0123PollInterval.addChangeListener(serverInformationChangedChangeListener);
        jIpTextFieldIPAddress.getDocument().addDocumentListener(serverInformationChangedDocumentListener);
        jSpinnerEthernetPort.addChangeListener(serverInformationChangedChangeListener);

        // Table contents are rewritten from the point lists with the model listener detached
        // inside setTableData, then the row-dependent editors are rebuilt and errors are marked.
        setTableData(jTableInputs, pointListData);
        setTableData(jTableOutputs, pointListCommands);
        refresh_setupTableEditing(jTableInputs, true);
        refresh_setupTableEditing(jTableOutputs, false);
      
        showTableErrors(jTableInputs,jTableOutputs);
    }
    // Stops any active cell editing in both tables
    public void stopCellEditing() {
        try {
            // Stopping an editor commits its value into the model, which reaches tableModelChanged
            // like any other edit; any exception raised while stopping is ignored.
            if (jTableInputs.getCellEditor() != null)
                jTableInputs.getCellEditor().stopCellEditing();
            if (jTableOutputs.getCellEditor() != null)
                jTableOutputs.getCellEditor().stopCellEditing();
        } catch (Exception e) {}
    }
    // Highlights an invalid IP address and notifies listeners of the server information
    public void refreshIPAddressWarning() {
        // The address is read from serverInformation, not from the field, so callers must store
        // the field text there first, as serverInformationChanged does.
        if (ENodeHelper.isValidIP(serverInformation.getEthernetIp())) {
            jIpTextFieldIPAddress.setBackground(Color.WHITE);
        } else {
            jIpTextFieldIPAddress.setBackground(ENodeTableCellRenderer.CELL_CONFLICTING);
        }
        // The event carries its type in the constructor's object array, whereas the request events
        // elsewhere put it in setAdditionalObjects.
        ENodeModuleEvent event  = new ENodeModuleEvent(ENodeModuleEventType.CUSTOM_MODULE_EVENT,this, new Object[] {  ENodeModuleDNP3EventType.SERVER_INFORMATION_UPDATE});
        eNodeModuleEventHandler.fireENodeModuleEvent(event);
    }
    
    /**
     * Every document change writes all settings back, so typing one character triggers a full
     * write-back and an update event.
     */
    private final DocumentListener serverInformationChangedDocumentListener = new DocumentListener() {
        @Override public void insertUpdate(DocumentEvent de)  { serverInformationChanged(); }
        @Override public void removeUpdate(DocumentEvent de)  { serverInformationChanged(); }
        @Override public void changedUpdate(DocumentEvent de) { serverInformationChanged(); }
    };
    
    /**
     * One instance is shared by all five spinners, which lets refresh detach and reattach it by
     * reference.
     */
    private final ChangeListener serverInformationChangedChangeListener = new ChangeListener() {
        @Override
        public void stateChanged(ChangeEvent ce) {
            serverInformationChanged();
        }
    };

    private final ItemListener frameFormatItemListener = new ItemListener() {
        @Override public void itemStateChanged(ItemEvent ie) {
            linkInformationChanged();
        }
    };
    
    /**
     * The button listeners only delegate, so the do-methods can be reused or changed without
     * touching the wiring in the constructor.
     */
    private final ActionListener addNewPointListener = new ActionListener()
    {
        @Override public void actionPerformed(ActionEvent ae)
        {
            doAddPoints();
        }
    };

    // Add a single new point (+1)
    private final ActionListener plusOneListener = new ActionListener()
    {
        @Override public void actionPerformed(ActionEvent ae)
        {
            doSingleAddPoint();
        }
    };
    
    private final ActionListener removeDataPointsListener = new ActionListener()
    {
        @Override public void actionPerformed(ActionEvent ae)
        {
           removeSelectedDataPoints();
        }
    };
    
    private final ActionListener renameListener = new ActionListener()
    {
        @Override public void actionPerformed(ActionEvent ae)
        {
            doRename();
        }
    };
    
    private final ActionListener moveDownListener = new ActionListener()
    {
        @Override public void actionPerformed(ActionEvent ae)
        {
            doMoveUpDown(false);
        }
    };
    
    private final ActionListener moveUpListener = new ActionListener()
    {
        @Override public void actionPerformed(ActionEvent ae)
        {
            doMoveUpDown(true);
        }
    };
    
    /**
     * Only asks the owner to add points; the request carries the event type followed by a false
     * flag, and the panel changes nothing itself.
     */
    private void doAddPoints()
    {
        ENodeModuleEvent event  = new ENodeModuleEvent(ENodeModuleEventType.CUSTOM_MODULE_EVENT,this, new Object[] {});
        event.setAdditionalObjects(new Object[] {   ENodeModuleDNP3EventType.REQUEST_ADD_NEW_POINTS,
                                                    false   });
        eNodeModuleEventHandler.fireENodeModuleEvent(event);
    }
    // Add a single new point (+1)
    private void doSingleAddPoint() {
        // The request carries the selected rows plus both live point lists, so the owner receives
        // the lists themselves, not copies made here.
        ArrayList<ENodeModuleDNP3TableRowInformation> inputPointList = getPointListForTable(jTableInputs.getModel());
        ArrayList<ENodeModuleDNP3TableRowInformation> outputPointList = getPointListForTable(jTableOutputs.getModel());
        ENodeModuleEvent event = new ENodeModuleEvent(ENodeModuleEventType.CUSTOM_MODULE_EVENT, this, new Object[]{});
        event.setAdditionalObjects(new Object[]{ENodeModuleDNP3EventType.REQUEST_ADD_SINGLE_NEW_POINTS, getSelectedRows(), inputPointList, outputPointList});
        eNodeModuleEventHandler.fireENodeModuleEvent(event);  
        // After the event has been handled, the last row of the table that holds the selection is
        // added to that selection; with nothing selected, nothing is added.
        JTable table = getSelectedTable();
        if (table != null){
              addSelectedRows(table.getRowCount()-1);
        }
    }
    
    /**
     * Collects the point list entries for the selected view rows, converted to model order, and
     * asks the owner to modify them; with no selection no event is fired. Unlike
     * tableModelChanged, the request carries a single list of rows.
     */
    private void doRename()
    {
        ArrayList<ENodeModuleDNP3TableRowInformation> renameRowList = new ArrayList<>();
        
        JTable table = getSelectedTable();
        
        if (table != null)
        {
            ArrayList<ENodeModuleDNP3TableRowInformation> tableRowList = getPointListForTable(table.getModel());
            int[] selectedRows = table.getSelectedRows();

            for (int selectedRow : selectedRows)
                renameRowList.add(tableRowList.get(table.convertRowIndexToModel(selectedRow)));

            ENodeModuleEvent event  = new ENodeModuleEvent(ENodeModuleEventType.CUSTOM_MODULE_EVENT,this, new Object[] {});
            event.setAdditionalObjects(new Object[] {   ENodeModuleDNP3EventType.REQUEST_MODIFY_ROWS,
                                                        renameRowList   });
            eNodeModuleEventHandler.fireENodeModuleEvent(event);
        }
    }
    
    /**
     * Inputs win when both tables report a selection, though the shared selection listener
     * normally leaves only one table selected; null means neither table has a selected row.
     */
    private JTable getSelectedTable()
    {
        if (jTableInputs.getSelectedRow() != -1)
            return jTableInputs;
        else if (jTableOutputs.getSelectedRow() != -1)
            return jTableOutputs;
        
        return null;
    }
    
    /**
     * Matches table models by identity, mapping the inputs model to pointListData and the outputs
     * model to pointListCommands; any other model gives null.
     */
    private ArrayList<ENodeModuleDNP3TableRowInformation> getPointListForTable(TableModel table)
    {
        if (table == jTableInputs.getModel())
            return pointListData;
        else if (table == jTableOutputs.getModel())
            return pointListCommands;
        
        return null;
    }
    
    /**
     * Swaps each selected row with its neighbour in the point list, then refresh rewrites the
     * tables from the reordered list.
     */
    private void doMoveUpDown(boolean up)
    {
        JTable table = getSelectedTable();
        
        if (table != null)
        {
            ArrayList<ENodeModuleDNP3TableRowInformation> pointList = getPointListForTable(table.getModel());
            int[] selectedRowsArray = table.getSelectedRows();
            ArrayList<Integer> selectedRows = new ArrayList<>();
            
            for (int i : selectedRowsArray)
                selectedRows.add(i);

            // Moving up walks the selection from top to bottom and moving down from bottom to top,
            // so the leading row of a block moves first and frees the slot the next row needs.
            int selectionIndex = up ? 0 : selectedRows.size() - 1;
            int selectionIndexChange = up ? 1 : -1;

            while (selectionIndex >= 0 && selectionIndex < selectedRows.size())
            {
                int selectedRow = selectedRows.get(selectionIndex);
                int newRowOffset = up ? -1 : 1;
                int newRowLocation = selectedRow + newRowOffset;

                // A row whose target is still selected stays put, which keeps a block intact at
                // the list edge. Example: rows 2 and 3 selected, moving up: 2 swaps with 1 giving
                // selection 1 and 3, then 3's target 2 is free so it swaps, giving 1 and 2. With
                // rows 0 and 1 selected, 0 is out of bounds and 1 finds 0 still selected, so
                // nothing moves.
                if (!table.getSelectionModel().isSelectedIndex(newRowLocation))
                {
                    if (isWithinListBounds(newRowLocation, pointList))
                    {
                        // Both view positions are converted to model rows before swapping, so with
                        // sorting active the swap exchanges the entries that appear adjacent on
                        // screen.
                        int selectedModelRow = table.convertRowIndexToModel(selectedRow);
                        int newModelRow = table.convertRowIndexToModel(newRowLocation);
                        ENodeModuleDNP3TableRowInformation rowInfo = pointList.get(selectedModelRow);
                        pointList.set(selectedModelRow, pointList.get(newModelRow));
                        pointList.set(newModelRow, rowInfo);

                        // The selection follows the moved row so the next iteration and the next
                        // button press see its new position.
                        table.getSelectionModel().removeSelectionInterval(selectedRow, selectedRow);
                        table.getSelectionModel().addSelectionInterval(newRowLocation, newRowLocation);
                    }
                }

                selectionIndex += selectionIndexChange;
            }

            refresh();
        }
    }
    
    
    /**
     * Valid indices run from 0 to size minus one; an empty list accepts none.
     */
    private boolean isWithinListBounds(int index, ArrayList list)
    {
        return (index >= 0 && index < list.size());
    }
    
    /**
     * Requires a selected row in one of the tables, since getSelectedTable is dereferenced
     * straight away. The index is appended to the current selection, the selection is cleared and
     * each row is selected again, which fires the shared selection listener for each change.
     */
    public void addSelectedRows(Integer index) {     
        JTable table=getSelectedTable();
        int[] selectedRowNumbers = table.getSelectedRows();
        if (selectedRowNumbers.length==0) return;
        ArrayList<Integer> rowNums = new ArrayList<>();
        for (int rowNumber : selectedRowNumbers)
            rowNums.add(rowNumber);
        rowNums.add(index);
        table.clearSelection();
        rowNums.forEach((rowNum) -> {
            table.addRowSelectionInterval(rowNum, rowNum);
        });
    }
    

    /**
     * Returns point list entries in the order of the selected view rows, each converted to its
     * model row; the list is empty when nothing is selected.
     */
    private ArrayList<ENodeModuleDNP3TableRowInformation> getSelectedRows()
    {
        JTable table = getSelectedTable();
        ArrayList<ENodeModuleDNP3TableRowInformation> selectedRowList = new ArrayList<>();
        
        if (table != null)
        {
            ArrayList<ENodeModuleDNP3TableRowInformation> pointList = getPointListForTable(table.getModel());
            int[] selectedRows = table.getSelectedRows();

            for (int selectIndex = 0; selectIndex < selectedRows.length; selectIndex++)
            {
                int selectedRow = table.convertRowIndexToModel(selectedRows[selectIndex]);
                selectedRowList.add(pointList.get(selectedRow));
            }
        }
        
        return selectedRowList;
    }

    
    private void removeSelectedDataPoints()
    {
        // The request carries the row objects themselves rather than indices; with nothing
        // selected no event is fired.
        ArrayList<ENodeModuleDNP3TableRowInformation> rowsToDelete = getSelectedRows();
        
        if (rowsToDelete.size() > 0)
        {
             ENodeModuleEvent newEvent  = new ENodeModuleEvent(ENodeModuleEventType.CUSTOM_MODULE_EVENT,this, new Object[] {});
            newEvent.setAdditionalObjects(new Object[] {   ENodeModuleDNP3EventType.REQUEST_REMOVE_ROWS,
                                                        rowsToDelete   });
            eNodeModuleEventHandler.fireENodeModuleEvent(newEvent);
        }
    }
    
    private ListSelectionListener ioTableListSelectionListener = new ListSelectionListener()
    {
        @Override public void valueChanged(ListSelectionEvent lse)
        {
            // Both listeners come off while this runs, so clearing the other table's selection
            // does not re-enter this method and clear the table the user just clicked.
            jTableInputs.getSelectionModel().removeListSelectionListener(ioTableListSelectionListener);
            jTableOutputs.getSelectionModel().removeListSelectionListener(ioTableListSelectionListener);
            
            // Intermediate events during a drag are skipped; only the final selection clears the
            // other table and decides whether mapping is possible.
            if (!lse.getValueIsAdjusting())
            {
                JTable otherTable = (lse.getSource() == jTableInputs.getSelectionModel() ? jTableOutputs : jTableInputs);
                otherTable.getSelectionModel().clearSelection();
                // Mapping is allowed only for exactly one selected row; zero or several rows
                // disable the action in both context menus.
                mapPointAction.setEnabled(getSelectedRows().size() == 1);
            }
            
            // Remove followed by add leaves exactly one registration of the shared listener on
            // each model.
            jTableInputs.getSelectionModel().addListSelectionListener(ioTableListSelectionListener);
            jTableOutputs.getSelectionModel().addListSelectionListener(ioTableListSelectionListener);
        }
    };
    
    /**
     * Attached only at the end of setTableData, so only edits made after a table is populated
     * reach tableModelChanged.
     */
    private TableModelListener ioTableModelListener = new TableModelListener()
    {
        @Override
        public void tableChanged(TableModelEvent tme)
        {
            tableModelChanged(tme);
        }
    };
    
    private JButton jButtonAddDataPoint;
    private JButton jButtonPlusOne;
    private JButton jButtonModify;
    private JButton jButtonMoveDown;
    private JButton jButtonMoveUp;
    private JButton jButtonRemoveDataPoints;
    private JIpTextField jIpTextFieldIPAddress;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    /**
     * jLabel6 and jLabel7 sit beside the IP field and the port spinner and share their visibility
     * in informFrameFormats.
     */
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabelCommands;
    private JLabel jLabelData;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JSeparator jSeparator1;
    private JSpinner jSpinnerApplicationLayerTimeout;
    private JSpinner jSpinnerClass0123PollInterval;
    private JSpinner jSpinnerClass123PollInterval;
    private JSpinner jSpinnerEthernetPort;
    private JSpinner jSpinnerLinkLayerTimeout;
    private JSpinner jSpinnerServerInformationSlaveAddress;
    private JTable jTableInputs;
    private JTable jTableOutputs;
    
    private void serverInformationChanged()
    {
        
        // Every setting is written back on any change, not just the one that fired; the casts need
        // each spinner's value to be an Integer.
        serverInformation.setSlaveAddress((Integer)jSpinnerServerInformationSlaveAddress.getValue());
        serverInformation.setLinkLayerTimeout((Integer)jSpinnerLinkLayerTimeout.getValue());
        serverInformation.setApplicationLayerTimeout((Integer)jSpinnerApplicationLayerTimeout.getValue());
        serverInformation.setClass123PollInterval((Integer)jSpinnerClass123PollInterval.getValue());
        serverInformation.setClass0123PollInterval((Integer)jSpinnerClass0123PollInterval.getValue());

        serverInformation.setEthernetPort((Integer)jSpinnerEthernetPort.getValue());
        // Stored before refreshIPAddressWarning so the validity check sees the new text.
        serverInformation.setEthernetIp(jIpTextFieldIPAddress.getText());
        refreshIPAddressWarning();
        
        // refreshIPAddressWarning has already fired the same event type, so each user edit fires
        // SERVER_INFORMATION_UPDATE twice.
        ENodeModuleEvent event  = new ENodeModuleEvent(ENodeModuleEventType.CUSTOM_MODULE_EVENT,this, new Object[] {  ENodeModuleDNP3EventType.SERVER_INFORMATION_UPDATE});
        eNodeModuleEventHandler.fireENodeModuleEvent(event);
    }
    
    private void linkInformationChanged()
    {
    }
        
    private void tableModelChanged(TableModelEvent event)
    {
        // Row numbers in the event are model indices, and setTableData writes list entry i into
        // model row i, so the same index picks the stored entry.
        DefaultTableModel tableModel = (DefaultTableModel)event.getSource();
        ArrayList<ENodeModuleDNP3TableRowInformation> rowInfoList = getPointListForTable(tableModel);
        ArrayList<ENodeModuleDNP3TableRowInformation> originalRows = new ArrayList<>();
        ArrayList<ENodeModuleDNP3TableRowInformation> modifiedRows = new ArrayList<>();
        
        for (int row = event.getFirstRow(); row <= event.getLastRow(); row++)
        {
            // For each changed row the stored entry is kept as the original and a fresh entry with
            // the same isClient flag is filled from the table row, so the owner receives before
            // and after versions side by side. Example: an edit in model row 4 sends one original
            // and one modified entry.
            ENodeModuleDNP3TableRowInformation originalRowInfo = rowInfoList.get(row);
            ENodeModuleDNP3TableRowInformation modifiedRowInfo = new ENodeModuleDNP3TableRowInformation(originalRowInfo.isClient);
            modifiedRowInfo.fromDefaultRow(tableModel, row);
            originalRows.add(originalRowInfo);
            modifiedRows.add(modifiedRowInfo);
        }
        
        // An event spanning no rows builds empty lists and fires nothing.
        if (modifiedRows.size() > 0)
        {
            ENodeModuleEvent newEvent  = new ENodeModuleEvent(ENodeModuleEventType.CUSTOM_MODULE_EVENT,this, new Object[] {});
            newEvent.setAdditionalObjects(new Object[] {   ENodeModuleDNP3EventType.REQUEST_MODIFY_ROWS,
                                                        originalRows,
                                                        modifiedRows    });
            SwingUtilities.invokeLater(() -> eNodeModuleEventHandler.fireENodeModuleEvent(newEvent)); // once the table has done its own update
        }
            
    }
    
    /**
     * The model listener is detached during the write so that filling the cells is not taken for
     * user edits and sent back as modify requests.
     */
    private void setTableData(JTable table, ArrayList<ENodeModuleDNP3TableRowInformation> tableRows)
    {
        table.getModel().removeTableModelListener(ioTableModelListener);
        DefaultTableModel tableModel = (DefaultTableModel)table.getModel();
        // Growing or shrinking the row count makes the model match the list size before each row
        // is written, which also replaces the placeholder rows created by initComponents.
        tableModel.setRowCount(tableRows.size());
        
        for (int row = 0; row < tableRows.size(); row++)
        {
            ENodeModuleDNP3TableRowInformation rowInfo = tableRows.get(row);
            rowInfo.intoDefaultRow(tableModel, row);
        }
        
        table.getModel().addTableModelListener(ioTableModelListener);
    }
    
    private void setupTableEditing(JTable table, boolean input)
    {
        // With this client property set, JTable ends an open edit when focus leaves the table
        // instead of leaving the editor open.
        table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        // Each column gets its own combo box instance from ENodeModuleDNP3; the class column
        // receives an editor even though it is hidden by width.
        table.getColumnModel().getColumn(DNP3ColumnEnum.OBJECT.intColumn()).setCellEditor(new DefaultCellEditor(ENodeModuleDNP3.getNewObjectComboBox()));
        table.getColumnModel().getColumn(DNP3ColumnEnum.DATATYPE.intColumn()).setCellEditor(new DefaultCellEditor(ENodeModuleDNP3.getNewDNP3DataTypeComboBox()));
        table.getColumnModel().getColumn(DNP3ColumnEnum.CLASS.intColumn()).setCellEditor(new DefaultCellEditor(ENodeModuleDNP3.getNewClassComboBox()));
    }
    
    private void refresh_setupTableEditing(JTable table, boolean input)
    {        
        // Rebuilt on every refresh because it looks up each row's stored command type when editing
        // starts.
        DefaultCellEditor cmdtypeCellEditor = new DefaultCellEditor(new AutoWideningComboBox())
        {          
            @Override
            public Component getTableCellEditorComponent(JTable jTable, Object value, boolean isSelected, int row, int column)
            {
                JComboBox c = (JComboBox)super.getTableCellEditorComponent(jTable, value, isSelected, row, column);
                DefaultComboBoxModel newModel = new DefaultComboBoxModel();
                ENodeModuleDNP3TableRowInformation rowInfo = getPointListForTable(table.getModel()).get(table.convertRowIndexToModel(row));
                
                // Returning null from the editor component stops JTable from opening an editor, so
                // command type cells in the inputs table cannot be edited.
                if(table == jTableInputs)
                {
                    newModel.addElement(ENodeModuleDNP3CmdType.STATUS_ONLY);
                    return null;
                }
                else if(table == jTableOutputs)
                {
                    // Output rows offer the two operation types, and the stored type, when set, is
                    // preselected; the combo gets a new model on every edit so these options never
                    // pile up.
                    newModel.addElement(ENodeModuleDNP3CmdType.DIRECT_OPERATION);
                    newModel.addElement(ENodeModuleDNP3CmdType.SELECT_BEFORE_OPERATION);
                }    
            
                if (rowInfo.getCmdType() != null)
                    newModel.setSelectedItem(rowInfo.getCmdType());
                c.setModel(newModel);
                
                return c;
            }

        };  
        // The SBO timeout cell opens a text editor only when the stored row's command type is
        // SELECT_BEFORE_OPERATION; for any other type it returns null and the cell stays
        // read-only.
        DefaultCellEditor SBOCellEditor = new DefaultCellEditor(new JTextField())
        {          
            @Override
            public Component getTableCellEditorComponent(JTable jTable, Object value, boolean isSelected, int row, int column)
            {
                // The command type comes from the point list entry, not from the table cell, so a
                // type just typed into the table applies here only after that entry has been
                // updated.
                ENodeModuleDNP3TableRowInformation rowInfo = getPointListForTable(table.getModel()).get(table.convertRowIndexToModel(row));
                
                if(rowInfo.getCmdType() == ENodeModuleDNP3CmdType.SELECT_BEFORE_OPERATION )
                {
                    JTextField editor = (JTextField)super.getTableCellEditorComponent(table, value, isSelected, row, column);
                    return editor;
                }
                
                return null;
            }
        };  
                    
        // Removing before adding keeps the shared selection listener registered exactly once on
        // this table.
        table.getSelectionModel().removeListSelectionListener(ioTableListSelectionListener);
        table.getColumnModel().getColumn(DNP3ColumnEnum.CMDTYPE.intColumn()).setCellEditor(cmdtypeCellEditor);
        table.getColumnModel().getColumn(DNP3ColumnEnum.SELECTMS.intColumn()).setCellEditor(SBOCellEditor);
        table.getSelectionModel().addListSelectionListener(ioTableListSelectionListener);
    }
       
    /**
     * These overrides give the superclass the panel's own labels and buttons; they return null if
     * called before initComponents has run.
     */
    @Override public JLabel getLabelCommands() {
        return jLabelCommands;
    }
    @Override public JLabel getLabelData() {
        return jLabelData;
    }
    @Override public JButton getButtonAdd() {
        return jButtonAddDataPoint;
    }
    @Override public JButton getButtonMoveDown() {
        return jButtonMoveDown;
    }
    @Override public JButton getButtonMoveUp() {
        return jButtonMoveUp;
    }
    @Override public JButton getButtonPlusOne() {
        return jButtonPlusOne;
    }
    @Override public JButton getButtonDelete() {
        return jButtonRemoveDataPoints;
    }

    @Override public JButton getButtonModify() {
        return jButtonModify;
    }
    
    /**
     * The minimum is zeroed first because a maximum below the current minimum would be raised to
     * that minimum, leaving the column visible.
     */
    private void HideColumn_InputTable (int index){  
            jTableInputs.getColumnModel().getColumn(index).setMinWidth(0);
            jTableInputs.getColumnModel().getColumn(index).setMaxWidth(0);
            jTableInputs.getColumnModel().getColumn(index).setWidth(0);
            jTableInputs.getColumnModel().getColumn(index).setPreferredWidth(0);
            doLayout();
    }
    
    private void HideColumn_OutputTable (int index){
            jTableOutputs.getColumnModel().getColumn(index).setMinWidth(0);
            jTableOutputs.getColumnModel().getColumn(index).setMaxWidth(0);
            jTableOutputs.getColumnModel().getColumn(index).setWidth(0);
            jTableOutputs.getColumnModel().getColumn(index).setPreferredWidth(0);
            doLayout();
    }
    /**
     * Widths are indexed by column position, one entry for each of the ten columns; a longer array
     * would fail on the missing column. The zero entries match the columns hidden in the
     * constructor, whose zero maximum width keeps them hidden despite the minimum of 15.
     */
    private void ShowColumn_InputTable ()
    {  
        int column_width[] =                new int [] { 250,0,200,200,150,150,0,200,0,0 };
        for (int index = 0; index < column_width.length; index++){
            jTableInputs.getColumnModel().getColumn(index).setMinWidth(15);
            jTableInputs.getColumnModel().getColumn(index).setWidth(column_width[index]);
            jTableInputs.getColumnModel().getColumn(index).setPreferredWidth(column_width[index]);
        }
        doLayout();
    }
    private void ShowColumn_OutputTable ()
    {  
        int column_width[] =                new int [] { 250,0,200,200,150,150,0,200,0,0 };
        for (int index = 0; index < column_width.length; index++){
            jTableOutputs.getColumnModel().getColumn(index).setMinWidth(15);
            jTableOutputs.getColumnModel().getColumn(index).setWidth(column_width[index]);
            jTableOutputs.getColumnModel().getColumn(index).setPreferredWidth(column_width[index]);
        }
        doLayout();
    }

    /**
     * Creates every widget, the two ten-column table models, the localised headers and the
     * GroupLayout; every field it assigns must exist before any other constructor step runs.
     */
    private void initComponents() {

        jLabelData = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTableInputs = new JTable();
        jLabelCommands = new JLabel();
        jScrollPane2 = new JScrollPane();
        jTableOutputs = new JTable();
        jButtonAddDataPoint = new JButton();
        jButtonPlusOne =new JButton();
        jButtonRemoveDataPoints = new JButton();
        jButtonModify = new JButton();
        jButtonMoveUp = new JButton();
        jButtonMoveDown = new JButton();
        jLabel1 = new JLabel();
        jSpinnerServerInformationSlaveAddress = new JSpinner();
        jLabel2 = new JLabel();
        jSpinnerLinkLayerTimeout = new JSpinner();
        jLabel3 = new JLabel();
        jSpinnerApplicationLayerTimeout = new JSpinner();
        jLabel4 = new JLabel();
        jSpinnerClass123PollInterval = new JSpinner();
        jLabel5 = new JLabel();
        jSpinnerClass0123PollInterval = new JSpinner();
        jLabel6 = new JLabel();
        jIpTextFieldIPAddress = new JIpTextField();
        jLabel7 = new JLabel();
        jSpinnerEthernetPort = new JSpinner();
        jSeparator1 = new JSeparator();

        // This BorderLayout is replaced by the GroupLayout set further down.
        setLayout(new BorderLayout());

        jLabelData.setText("Data Point");
        jScrollPane1.setPreferredSize(new Dimension(800, 150));

        // The four all-null rows are placeholders; setTableData resizes the model to the point
        // list. Every column reports String, so default rendering and editing are text based
        // except where setupTableEditing installs combo boxes.
        jTableInputs.setModel(new DefaultTableModel(
            new Object [][] {
                    {null, null, null, null, null, null, null, null, null, null},
                    {null, null, null, null, null, null, null, null, null, null},
                    {null, null, null, null, null, null, null, null, null, null},
                    {null, null, null, null, null, null, null, null, null, null}
            },
            new String [] {
                "Tag", "Description", "Group", "Data Type", "Start Address", "Count", "Class", "Operation Mode", "SBO Timeout", "AI Deadband"
            })
        {
            Class[] types = new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class};

            @Override public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
            }
        });
        jTableInputs.setFillsViewportHeight(true);
        jScrollPane1.setViewportView(jTableInputs);
        
        // Localised column headers
        ResourceBundle bundle = ResourceBundle.getBundle("dnp3/resources/BundleDNP3");
        // Each preferred width of 50 is later overridden by the ShowColumn methods.
        if (jTableInputs.getColumnModel().getColumnCount() > 0) {
            jTableInputs.getColumnModel().getColumn(0).setPreferredWidth(50);
            jTableInputs.getColumnModel().getColumn(0).setHeaderValue(bundle.getString("ENodeModuleDNP3ClientTabPanel.jTableInputs.columnModel.title0"));
            jTableInputs.getColumnModel().getColumn(1).setPreferredWidth(50);
            jTableInputs.getColumnModel().getColumn(1).setHeaderValue(bundle.getString("ENodeModuleDNP3ClientTabPanel.jTableInputs.columnModel.title1"));
            jTableInputs.getColumnModel().getColumn(2).setPreferredWidth(50);
            jTableInputs.getColumnModel().getColumn(2).setHeaderValue(bundle.getString("ENodeModuleDNP3ClientTabPanel.jTableInputs.columnModel.title2_1"));
            jTableInputs.getColumnModel().getColumn(3).setPreferredWidth(50);
            jTableInputs.getColumnModel().getColumn(3).setHeaderValue(bundle.getString("ENodeModuleDNP3ClientTabPanel.jTableInputs.columnModel.title9"));
            jTableInputs.getColumnModel().getColumn(4).setPreferredWidth(50);
            jTableInputs.getColumnModel().getColumn(4).setHeaderValue(bundle.getString("ENodeModuleDNP3ClientTabPanel.jTableInputs.columnModel.title8"));
            jTableInputs.getColumnModel().getColumn(5).setPreferredWidth(50);
            jTableInputs.getColumnModel().getColumn(5).setHeaderValue(bundle.getString("ENodeModuleDNP3ClientTabPanel.jTableInputs.columnModel.title3"));
            jTableInputs.getColumnModel().getColumn(6).setPreferredWidth(50);
            jTableInputs.getColumnModel().getColumn(6).setHeaderValue(bundle.getString("ENodeModuleDNP3ClientTabPanel.jTableInputs.columnModel.title4"));
            jTableInputs.getColumnModel().getColumn(7).setPreferredWidth(50);
            jTableInputs.getColumnModel().getColumn(7).setHeaderValue(bundle.getString("ENodeModuleDNP3ClientTabPanel.jTableInputs.columnModel.title5"));
            jTableInputs.getColumnModel().getColumn(8).setPreferredWidth(50);
            jTableInputs.getColumnModel().getColumn(8).setHeaderValue(bundle.getString("ENodeModuleDNP3ClientTabPanel.jTableInputs.columnModel.title6"));
            jTableInputs.getColumnModel().getColumn(9).setPreferredWidth(50);
            jTableInputs.getColumnModel().getColumn(9).setHeaderValue(bundle.getString("ENodeModuleDNP3ClientTabPanel.jTableInputs.columnModel.title7"));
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
                "Tag", "Description", "Group", "Data Type", "Start Address", "Count", "Class", "Operation Mode", "SBO Timeout", "AI Deadband"
            })
        {
            Class[] types = new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class};

            @Override public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
            }
        });
        jTableOutputs.setFillsViewportHeight(true);
        jScrollPane2.setViewportView(jTableOutputs);
        // Localised column headers
        if (jTableOutputs.getColumnModel().getColumnCount() > 0) {
            jTableOutputs.getColumnModel().getColumn(0).setPreferredWidth(50);
            jTableOutputs.getColumnModel().getColumn(0).setHeaderValue(bundle.getString("ENodeModuleDNP3ClientTabPanel.jTableOutputs.columnModel.title0"));
            jTableOutputs.getColumnModel().getColumn(1).setPreferredWidth(50);
            jTableOutputs.getColumnModel().getColumn(1).setHeaderValue(bundle.getString("ENodeModuleDNP3ClientTabPanel.jTableOutputs.columnModel.title1"));
            jTableOutputs.getColumnModel().getColumn(2).setPreferredWidth(50);
            jTableOutputs.getColumnModel().getColumn(2).setHeaderValue(bundle.getString("ENodeModuleDNP3ClientTabPanel.jTableOutputs.columnModel.title2"));
            jTableOutputs.getColumnModel().getColumn(3).setPreferredWidth(50);
            jTableOutputs.getColumnModel().getColumn(3).setHeaderValue(bundle.getString("ENodeModuleDNP3ClientTabPanel.jTableOutputs.columnModel.title8"));
            jTableOutputs.getColumnModel().getColumn(4).setPreferredWidth(50);
            jTableOutputs.getColumnModel().getColumn(4).setHeaderValue(bundle.getString("ENodeModuleDNP3ClientTabPanel.jTableOutputs.columnModel.title7_1"));
            jTableOutputs.getColumnModel().getColumn(5).setPreferredWidth(50);
            jTableOutputs.getColumnModel().getColumn(5).setHeaderValue(bundle.getString("ENodeModuleDNP3ClientTabPanel.jTableOutputs.columnModel.title3"));
            jTableOutputs.getColumnModel().getColumn(6).setPreferredWidth(50);
            jTableOutputs.getColumnModel().getColumn(6).setHeaderValue(bundle.getString("ENodeModuleDNP3ClientTabPanel.jTableOutputs.columnModel.title9"));
            jTableOutputs.getColumnModel().getColumn(7).setPreferredWidth(50);
            jTableOutputs.getColumnModel().getColumn(7).setHeaderValue(bundle.getString("ENodeModuleDNP3ClientTabPanel.jTableOutputs.columnModel.title4"));
            jTableOutputs.getColumnModel().getColumn(8).setPreferredWidth(50);
            jTableOutputs.getColumnModel().getColumn(8).setHeaderValue(bundle.getString("ENodeModuleDNP3ClientTabPanel.jTableOutputs.columnModel.title5"));
            jTableOutputs.getColumnModel().getColumn(9).setPreferredWidth(50);
            jTableOutputs.getColumnModel().getColumn(9).setHeaderValue(bundle.getString("ENodeModuleDNP3ClientTabPanel.jTableOutputs.columnModel.title6"));
        }

        jButtonAddDataPoint.setText("Add");
        jButtonPlusOne.setText("+1");
        jButtonRemoveDataPoints.setText("Delete");
        jButtonModify.setText("Modify Selected Points");
        jButtonMoveUp.setText("Move Up");
        jButtonMoveDown.setText("Move Down");
        jLabel1.setText(bundle.getString("ENodeModuleDNP3ClientTabPanel.jLabel1.text"));
        jSpinnerServerInformationSlaveAddress.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        jSpinnerServerInformationSlaveAddress.setVerifyInputWhenFocusTarget(false);

        jLabel2.setText(bundle.getString("ENodeModuleDNP3ClientTabPanel.jLabel2.text"));
        jLabel3.setText(bundle.getString("ENodeModuleDNP3ClientTabPanel.jLabel3.text"));
        jLabel4.setText(bundle.getString("ENodeModuleDNP3ClientTabPanel.jLabel4.text_1"));
        jLabel5.setText(bundle.getString("ENodeModuleDNP3ClientTabPanel.jLabel5.text_1"));
        jLabel6.setText(bundle.getString("ENodeModuleDNP3ClientTabPanel.jLabel6.text_1"));
        jLabel7.setText(bundle.getString("ENodeModuleDNP3ClientTabPanel.jLabel7.text"));

        // Horizontally the panel stacks the settings rows, separator, both table scroll panes and
        // the button row, with the settings spinners held at a fixed width of 70 and the IP field
        // at 141.
        GroupLayout jPanel1Layout = new GroupLayout(this);
        this.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jSeparator1, GroupLayout.Alignment.TRAILING)
                    .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 1018, Short.MAX_VALUE)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabelCommands)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                    .addComponent(jButtonAddDataPoint)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(jButtonPlusOne)
                                    .addGap(18, 18, 18)
                                    .addComponent(jButtonRemoveDataPoints)
                                    .addGap(18, 18, 18)
                                    .addComponent(jButtonModify)
                                    .addGap(18, 18, 18)
                                    .addComponent(jButtonMoveUp)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(jButtonMoveDown))
                            .addComponent(jLabelData)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel4)
                                    .addComponent(jLabel1))
                                .addGap(6, 6, 6)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jSpinnerServerInformationSlaveAddress, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jSpinnerClass123PollInterval, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                                )
                                .addGap(8, 8, 8)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addGap(74, 74, 74)
                                        .addComponent(jLabel2))
                                    .addComponent(jLabel5, GroupLayout.Alignment.TRAILING))
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addGap(6, 6, 6)
                                        .addComponent(jSpinnerLinkLayerTimeout, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                                    )
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addGap(5, 5, 5)
                                        .addComponent(jSpinnerClass0123PollInterval, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                                    )
                                )
                                .addGap(66, 66, 66)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addGap(58, 58, 58)
                                        .addComponent(jLabel3)
                                    )
                                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                        .addComponent(jLabel6)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jIpTextFieldIPAddress, GroupLayout.PREFERRED_SIZE, 141, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jLabel7)
                                    )
                                )
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jSpinnerEthernetPort, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jSpinnerApplicationLayerTimeout, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                                )
                            )
                        )
                        .addGap(0, 148, Short.MAX_VALUE)
                    )
                )
                .addContainerGap()
            )
        );
        // Vertically the order is slave address and timeouts, then poll intervals with IP and
        // port, separator, data label and inputs table, commands label and outputs table, and
        // finally the buttons; only the two scroll panes grow with the panel.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addGap(18, 18, 18)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel2)
                    .addComponent(jSpinnerLinkLayerTimeout, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel3)
                    .addComponent(jSpinnerApplicationLayerTimeout, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jSpinnerServerInformationSlaveAddress, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel1))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel6, GroupLayout.Alignment.TRAILING)
                    .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel4)
                        .addComponent(jSpinnerClass123PollInterval, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel5)
                        .addComponent(jSpinnerClass0123PollInterval, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel7)
                        .addComponent(jSpinnerEthernetPort, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jIpTextFieldIPAddress, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabelData)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jLabelCommands)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButtonAddDataPoint)
                    .addComponent(jButtonPlusOne)
                    .addComponent(jButtonRemoveDataPoints)
                    .addComponent(jButtonModify)
                    .addComponent(jButtonMoveUp)
                    .addComponent(jButtonMoveDown))
                .addGap(26, 26, 26)
            )
        );
    }

    /**
     * These protected accessors let the superclass reach the spinners; like the other getters they
     * are null until initComponents has run.
     */
    @Override protected JSpinner getSpinnerSlaveAddress() {
        return jSpinnerServerInformationSlaveAddress;
    }

    @Override protected JSpinner getSpinnerLinkLayerTimeout() {
        return jSpinnerLinkLayerTimeout;
    }

    @Override protected JSpinner getSpinnerApplicationLayerTimeout() {
        return jSpinnerApplicationLayerTimeout;
    }

    @Override protected JSpinner getSpinnerClass123PollInterval() {
        return jSpinnerClass123PollInterval;
    }

    @Override protected JSpinner getSpinnerClass0123PollInterval() {
        return jSpinnerClass0123PollInterval;
    }

    @Override protected JSpinner getSpinnerPort() {
        return jSpinnerEthernetPort;
    }
    


}
