/*
 * Edits the settings of a DNP3 client through a spinner for the master address, a
 * communications-medium combo box and a client-unsolicited check box, and turns table actions into
 * request events. The constructor builds the widgets, bounds the spinner from the resource bundle
 * and then calls refresh to copy serverInformation into them. User edits reach
 * serverInformationChanged through the shared listener fields, which writes every widget back into
 * the server information and fires a CLIENT_INFORMATION_UPDATE event. refresh, informFrameFormats
 * and setTableData detach those listeners while they set values themselves, so that loading data
 * never echoes back as an edit. Row actions (map, rename, move, remove) collect the selected row
 * objects and fire CUSTOM_MODULE_EVENTs whose extra objects name the request type and carry the
 * rows.
 */
package dnp3.client;

import dnp3.ENodeModuleDNP3Class;
import dnp3.ENodeModuleDNP3EventType;
import dnp3.ENodeModuleDNP3FrameFormat;
import dnp3.ENodeModuleDNP3InformationHolder;
import dnp3.ENodeModuleDNP3Object;
import dnp3.ENodeModuleDNP3TableRowInformation;

import enode.common.datapoint.AENodeDataPoint;
import enode.common.events.ENodeModuleEvent;
import enode.common.events.ENodeModuleEventType;
import enode.common.generic.AutoWideningComboBox;
import enode.common.generic.ENodeHelper;
import enode.common.interfac.IENodeModule;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/**
 * The panel used to modify information associated with the DNP3 Client module.
 */
@SuppressWarnings("serial")
public class ENodeModuleDNP3ClientSettingPanel extends ENodeModuleDNP3InformationHolder {

    /**
     * Construct the client settings panel.
     * @param ownerModule The module owning this panel.
     */
    public ENodeModuleDNP3ClientSettingPanel(IENodeModule ownerModule) {
        // The meaning of the false flag is set by the superclass.
        super(ownerModule, false);
        // initComponents must run before any line below, because those lines use
        // jSpinnerMasterAddress and the labels it creates.
        initComponents();
        initialise();
        // Sets the slave address before refresh, so the value is in place when refresh copies
        // server information into the widgets.
        serverInformation.setSlaveAddress(1);

        // The spinner bounds come from the bundle as text. getString throws
        // MissingResourceException for a missing key, and Integer.valueOf throws
        // NumberFormatException for a non-numeric entry, so either one aborts construction.
        ResourceBundle bundle = ResourceBundle.getBundle("dnp3/resources/BundleDNP3");
        int jSpinnerMasterAddressMaxValue = Integer.valueOf(bundle.getString("ENodeModuleDNP3ClientSettingPanel.jSpinnerMasterAddress.maxValue"));
        int jSpinnerMasterAddressMinValue = Integer.valueOf(bundle.getString("ENodeModuleDNP3ClientSettingPanel.jSpinnerMasterAddress.minValue"));
        
        // Applies the bundle bounds to the spinner model with a step of 1.
        ENodeHelper.setSpinnerModelValues(jSpinnerMasterAddress, jSpinnerMasterAddressMinValue, jSpinnerMasterAddressMaxValue, 1, true, true);
        
        try {
            // The key listener gets the same bounds as the model, so typed input and arrow steps
            // obey one range. An IOException is logged at SEVERE and construction carries on
            // without that listener.
            ENodeHelper.JSpinnerKeyListener(jSpinnerMasterAddress, jSpinnerMasterAddressMinValue, jSpinnerMasterAddressMaxValue);
        } catch (IOException ex) {
            Logger.getLogger(ENodeModuleDNP3ClientSettingPanel.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        // The action starts disabled. Every menu item built from it shares its enabled state, so
        // enabling the action enables all of them.
        mapPointAction.setEnabled(false);        
        // The red warning label starts hidden. getJLabelWarnMasterAddress exposes it so it can be
        // shown later.
        jLabelWarnMasterAddress.setVisible(false);
        // Runs last so the widgets show the stored settings, including the slave address set
        // above, with the listeners attached.
        refresh();
    }
    
    /**
     * Wraps the shared action instead of a copy, so its text and enabled flag follow
     * mapPointAction.
     */
    private javax.swing.JMenuItem getNewMapPointsMenuItem() {
        JMenuItem menuItem = new JMenuItem(mapPointAction);        
        return menuItem;
    }    
    
    //Request mapping of the data point associated with the first selected row.
    private final AbstractAction mapPointAction = new AbstractAction(bundleDNP3.getString("MAP SELECTED POINT")) {
        @Override
        public void actionPerformed(ActionEvent ae) {
            doMapSelectedPoint();
        }
    };
    
    /**
     * Only the first selected row is mapped and the others are ignored. An empty selection does
     * nothing, because getSelectedRows returns an empty list and never null.
     */
    private void doMapSelectedPoint() {
        ArrayList<ENodeModuleDNP3TableRowInformation> selectedRows = getSelectedRows();
        if(selectedRows.size() > 0) {
            requestMapPoint(selectedRows.get(0).getAssociatedPoint());
        }            
    }
    
    /**
     * Refresh all of the values in the interface.
     */
    @Override
    public void refresh() {
        // Lets the superclass refresh its own state before this panel overwrites its fields.
        super.refresh();

        // The listeners come off before the setValue and setSelected calls below, which would
        // otherwise call serverInformationChanged and fire an update event for values just read
        // from the model. Removing a listener that is not registered does nothing in Swing.
        jSpinnerMasterAddress.removeChangeListener(serverInformationChangedChangeListener);
        jSpinnerMasterAddress.removeChangeListener(serverInformationChangedChangeListener);
        jComboBoxCommunicationsMedium.removeItemListener(serverInformationChangedItemListener);
        jCheckBoxClientUnsolicited.removeItemListener(serverInformationChangedItemListener);
        
        // Both calls set the same spinner, so the second one decides the shown value and the
        // spinner ends holding the master address.
        jSpinnerMasterAddress.setValue(serverInformation.getSlaveAddress());
        jSpinnerMasterAddress.setValue(serverInformation.getMasterAddress());
        // The combo box is matched by string. On this non-editable combo, a value that is not
        // among its items leaves the current selection unchanged.
        jComboBoxCommunicationsMedium.setSelectedItem(serverInformation.getCommunicationsMedium().toString());
        jCheckBoxClientUnsolicited.setSelected(serverInformation.getClientUnsolicited());
        
        // The listeners are attached only after all values are set, so the next event they see
        // comes from the user.
        jSpinnerMasterAddress.addChangeListener(serverInformationChangedChangeListener);
        jComboBoxCommunicationsMedium.addItemListener(serverInformationChangedItemListener);
        jCheckBoxClientUnsolicited.addItemListener(serverInformationChangedItemListener);        
    }
    
    /**
     * Populate the communications medium field according to the given frame format.
     * @param validFrameFormats The valid frame formats.
     * @param frameFormat The current frame format.
     */
    @Override
    public void informFrameFormats(ArrayList<ENodeModuleDNP3FrameFormat> validFrameFormats, ENodeModuleDNP3FrameFormat frameFormat) {
        // The listener is detached while the item list is rebuilt, so the model swap and the
        // selection below do not fire serverInformationChanged.
        jComboBoxCommunicationsMedium.removeItemListener(serverInformationChangedItemListener);
        // A fresh model discards the earlier items, so the list always matches the current frame
        // format.
        jComboBoxCommunicationsMedium.setModel(new javax.swing.DefaultComboBoxModel<String>());
        // A TCP frame format offers TCP and UDP. Any other format offers only Serial.
        // validFrameFormats does not affect the list.
        if(frameFormat == ENodeModuleDNP3FrameFormat.TCP) {
            jComboBoxCommunicationsMedium.addItem("TCP");
            jComboBoxCommunicationsMedium.addItem("UDP");
        } else {
            jComboBoxCommunicationsMedium.addItem("Serial");
        }
        // The first item added to the empty model is selected automatically. If the stored medium
        // is not in the new list, that first item stays selected. Example: a stored Serial medium
        // with a TCP frame format leaves TCP selected.
        jComboBoxCommunicationsMedium.setSelectedItem(serverInformation.getCommunicationsMedium().toString());
        jComboBoxCommunicationsMedium.addItemListener(serverInformationChangedItemListener);
        // Writes the combo selection straight into the server information, so a stored medium that
        // the frame format does not allow is replaced (Serial becomes TCP in the example above).
        // This direct write fires no CLIENT_INFORMATION_UPDATE event.
        getServerInformation().setCommunicationsMedium((String)jComboBoxCommunicationsMedium.getSelectedItem());
    } 
    
    /**
     * Update the server information when any of the attached fields change.
     */
    private final DocumentListener serverInformationChangedDocumentListener = new DocumentListener() {
        @Override
        public void insertUpdate(DocumentEvent de) {
            serverInformationChanged();
        }
        @Override
        public void removeUpdate(DocumentEvent de) {
            serverInformationChanged();
        }
        @Override
        public void changedUpdate(DocumentEvent de) {
            serverInformationChanged();
        }
    };
    
    /**
     * Listener which requests that references be added.
     */
    private final java.awt.event.ActionListener addReferenceListener = new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent ae) {
            requestAddReferences();
        }
    };

    /**
     * Routes a remove request through removeSelectedDataPoints, which fires an event only when
     * rows are selected.
     */
    private final java.awt.event.ActionListener removeDataPointsListener = new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent ae) {
            removeSelectedDataPoints();
        }
    };
    
    /**
     * Routes a rename request through doRename.
     */
    private final java.awt.event.ActionListener renameListener = new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent ae) {
            doRename();
        }
    };

    /**
     * Collects the row objects at the table's selected indices and asks for them to be modified.
     * The event carries only the selected rows, while tableModelChanged sends original and
     * modified lists under the same REQUEST_MODIFY_ROWS type.
     */
    private void doRename() {
        ArrayList<ENodeModuleDNP3TableRowInformation> renameRowList = new ArrayList<ENodeModuleDNP3TableRowInformation>();
        JTable table = getSelectedTable();
        // With no selected table, no event is fired.
        if(table != null) {
            ArrayList<ENodeModuleDNP3TableRowInformation> tableRowList = getPointListForTable(table.getModel());
            int[] selectedRows = table.getSelectedRows();
            for(int selectedRow : selectedRows) {
                renameRowList.add(tableRowList.get(selectedRow));
            }            
            // The event is built with an empty argument array. The request type and the rows
            // travel as additional objects instead.
            ENodeModuleEvent event = new ENodeModuleEvent(ENodeModuleEventType.CUSTOM_MODULE_EVENT, this, new Object[] {});
            event.setAdditionalObjects(new Object[] {ENodeModuleDNP3EventType.REQUEST_MODIFY_ROWS, renameRowList});
            eNodeModuleEventHandler.fireENodeModuleEvent(event);
        }
    }

    /**
     * Returns null, so doRename, doMoveUpDown and getSelectedRows all take their no-table branch.
     */
    private JTable getSelectedTable() {
        return null;
    }
    
    /**
     * Returns null for every model.
     */
    public ArrayList<ENodeModuleDNP3TableRowInformation> getPointListForTable(TableModel table) {
        return null;
    }
    
    /**
     * Moves the selected rows one place down (moveUp false).
     */
    private final java.awt.event.ActionListener moveDownListener = new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent ae) {
            doMoveUpDown(false);
        }
    };

    /**
     * Moves the selected rows one place up (moveUp true).
     */
    private final java.awt.event.ActionListener moveUpListener = new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent ae) {
            doMoveUpDown(true);
        }
    };

    /**
     * Shifts each selected row one place in the point list and moves its selection with it. A row
     * moves only if its target is inside the list and not itself selected. After the pass, refresh
     * redraws the panel.
     */
    private void doMoveUpDown(boolean moveUp) {
        JTable table = getSelectedTable();
        ArrayList<ENodeModuleDNP3TableRowInformation> pointList = (table != null) ? getPointListForTable(table.getModel()) : null;
        if ((table != null) && (pointList != null)) {
            int[] selectedRowsArray = table.getSelectedRows();
            ArrayList<Integer> selectedRows = new ArrayList<Integer>();
            for(int i : selectedRowsArray) {
                selectedRows.add(i);
            }
            
            // Moving up walks the ascending selection from the top, and moving down walks it from
            // the bottom. The row nearest the direction of travel goes first and frees its slot
            // for the next one. Example: selection {2,3} moving up moves 2 to 1 and then 3 to 2,
            // giving {1,2}. Walking the other way, 3 would be blocked by the still-selected 2.
            int selectionIndex = (moveUp ? 0 : selectedRows.size() - 1);
            int selectionIndexChange = (moveUp ? 1 : -1);
            
            while ((selectionIndex >= 0) && (selectionIndex < selectedRows.size())) {
                int selectedRow = selectedRows.get(selectionIndex);

                int newRowOffset = moveUp ? -1 : 1;
                int newRowLocation = selectedRow + newRowOffset;
                // A selected target blocks the move, so a block against the edge stays put.
                // Example: {0,1} moving up leaves row 0 out of bounds at -1 and row 1 blocked by
                // row 0. An index of -1 is never selected, so the bounds check is what rejects it.
                if(!table.getSelectionModel().isSelectedIndex(newRowLocation) && isWithinListBounds(newRowLocation, pointList)) {
                    ENodeModuleDNP3TableRowInformation rowInfo = pointList.get(selectedRow);
                    // Removing and then inserting at the target swaps two adjacent rows both ways.
                    // Up from 2: remove 2, insert at 1. Down from 2: remove 2, the old row 3
                    // shifts to 2, and inserting at 3 places the moved row after it.
                    pointList.remove(selectedRow);
                    pointList.add(newRowLocation, rowInfo);
                    // The selection is updated at once, so the isSelectedIndex check for the next
                    // row sees where this row went.
                    table.getSelectionModel().removeSelectionInterval(selectedRow, selectedRow);
                    table.getSelectionModel().addSelectionInterval(newRowLocation, newRowLocation);
                }
                selectionIndex += selectionIndexChange;
            }
            refresh();
        }
    }
    
    /**
     * Accepts indices 0 to size minus 1. An empty list rejects every index.
     */
    private boolean isWithinListBounds(int index, ArrayList list) {
        return ((index >= 0) && (index < list.size()));
    }

    /**
     * Returns the row objects of the selected table rows in selection order. When there is no
     * table or no point list it returns an empty list, never null, so callers only need to check
     * the size.
     */
    private ArrayList<ENodeModuleDNP3TableRowInformation> getSelectedRows() {
        JTable table = getSelectedTable();
        ArrayList<ENodeModuleDNP3TableRowInformation> pointList = (table != null) ? getPointListForTable(table.getModel()) : null;
        ArrayList<ENodeModuleDNP3TableRowInformation> selectedRowList = new ArrayList<ENodeModuleDNP3TableRowInformation>();
        
        if ((table != null) && (pointList != null)) {
            int[] selectedRows = table.getSelectedRows();
            for(int selectIndex = 0; selectIndex < selectedRows.length; selectIndex++) {
                // View indices are converted to model indices, so sorting or filtering the table
                // still picks the right entry in the point list.
                int selectedRow = table.convertRowIndexToModel(selectedRows[selectIndex]);
                selectedRowList.add(pointList.get(selectedRow));
            }
        }
        
        return selectedRowList;
    }
    
    /**
     * Fires REQUEST_REMOVE_ROWS carrying the selected rows. With nothing selected, no event is
     * fired.
     */
    private void removeSelectedDataPoints() {
        ArrayList<ENodeModuleDNP3TableRowInformation> rowsToDelete = getSelectedRows();
        if(rowsToDelete.size() > 0) {
            ENodeModuleEvent newEvent = new ENodeModuleEvent(ENodeModuleEventType.CUSTOM_MODULE_EVENT, this, new Object[] {});
            newEvent.setAdditionalObjects(new Object[] {ENodeModuleDNP3EventType.REQUEST_REMOVE_ROWS, rowsToDelete});
            eNodeModuleEventHandler.fireENodeModuleEvent(newEvent);
        }
    }
    
    /**
     * Change Listener for when server information changes.
     */
    private final ChangeListener serverInformationChangedChangeListener = new ChangeListener() {
        public void stateChanged(ChangeEvent ce) {
            serverInformationChanged();
        }
    };
    
    /**
     * Listener for when item states change.
     */
    private final ItemListener serverInformationChangedItemListener = new ItemListener() {
        public void itemStateChanged(ItemEvent ie) {
            serverInformationChanged();
        }
    };
    
    /**
     * When server information changes, the information is updated and an ENODE event is fired to indicate this change.
     */
    private void serverInformationChanged() {
        // Both the slave and the master address take the spinner's value, so after any edit they
        // are equal.
        getServerInformation().setSlaveAddress((Integer)jSpinnerMasterAddress.getValue());
        getServerInformation().setMasterAddress((Integer)jSpinnerMasterAddress.getValue());
        // The combo box is raw, and this cast relies on it holding only the String items added in
        // initComponents and informFrameFormats.
        getServerInformation().setCommunicationsMedium((String)jComboBoxCommunicationsMedium.getSelectedItem());
        getServerInformation().setClientUnsolicited(jCheckBoxClientUnsolicited.isSelected());
        // Unlike the row requests, this event carries its type in the constructor's argument
        // array. It fires on every edit, including each spinner step.
        ENodeModuleEvent event = new ENodeModuleEvent(ENodeModuleEventType.CUSTOM_MODULE_EVENT, this, new Object[] {ENodeModuleDNP3EventType.CLIENT_INFORMATION_UPDATE});
        eNodeModuleEventHandler.fireENodeModuleEvent(event);
    }

    /**
     * Returns null. This panel builds no slave-address spinner; its only spinner is the master
     * address.
     */
    @Override
    protected JSpinner getSpinnerSlaveAddress() {
        return null;
    }

    /**
     * Returns null. No link-layer timeout spinner is built here.
     */
    @Override
    protected JSpinner getSpinnerLinkLayerTimeout() {
        return null;
    }

    /**
     * Returns null. No application-layer timeout spinner is built here.
     */
    @Override
    protected JSpinner getSpinnerApplicationLayerTimeout() {
        return null;
    }
    
    /**
     * Returns null. No class 1/2/3 poll-interval spinner is built here.
     */
    @Override
    protected JSpinner getSpinnerClass123PollInterval() {
        return null;
    }
    
    /**
     * Returns null. No class 0/1/2/3 poll-interval spinner is built here.
     */
    @Override
    protected JSpinner getSpinnerClass0123PollInterval() {
        return null;
    }
    
    /**
     * Returns null. No port spinner is built here.
     */
    @Override
    protected JSpinner getSpinnerPort() {
        return null;
    }
     
    /**
     * Ignores selection changes in the table.
     */
    private ListSelectionListener ioTableListSelectionListener = new ListSelectionListener() {

        @Override
        public void valueChanged(ListSelectionEvent lse) {   
        }
    };
    
    /**
     * Held in a field so setTableData can detach this same instance while it fills a table and
     * re-attach it afterwards.
     */
    private TableModelListener ioTableModelListener = new TableModelListener() {
        
        @Override
        public void tableChanged(TableModelEvent tme) {
            tableModelChanged(tme);
        }
    };
    
    /**
     * Returns null. The panel has no commands label.
     */
    @Override
    public javax.swing.JLabel getLabelCommands() {
        return null;
    }
        
    /**
     * Returns null. The panel has no data label.
     */
    @Override
    public javax.swing.JLabel getLabelData() {
        return null;
    }

    /**
     * Returns null. None of the row buttons the superclass asks for (add, plus one, move, delete,
     * modify) is built by initComponents.
     */
    @Override
    public javax.swing.JButton getButtonAdd() {
        return null;
    }

    @Override
    public javax.swing.JButton getButtonPlusOne() {
        return null;
    }

    @Override
    public javax.swing.JButton getButtonMoveDown() {
        return null;
    }

    @Override
    public javax.swing.JButton getButtonMoveUp() {
        return null;
    }

    @Override
    public javax.swing.JButton getButtonDelete() {
        return null;
    }

    @Override
    public javax.swing.JButton getButtonModify() {
        return null;
    }    
    
    private void linkInformationChanged() {}

    public void setLinkInformation(ENodeModuleDNP3FrameFormat frameFormat) {
    }

    /**
     * For each row in the event's range, pairs the stored row object with a new one read back from
     * the model's current cells, then fires one REQUEST_MODIFY_ROWS with both lists. Example: an
     * edit to row 3 gives first and last row 3 and a single pair. The source must be a
     * DefaultTableModel, or the cast throws ClassCastException.
     */
    private void tableModelChanged(TableModelEvent event) {
        DefaultTableModel tableModel = (DefaultTableModel)event.getSource();
        ArrayList<ENodeModuleDNP3TableRowInformation> rowInfoList = getPointListForTable(tableModel);
        ArrayList<ENodeModuleDNP3TableRowInformation> originalRows = new ArrayList<ENodeModuleDNP3TableRowInformation>();
        ArrayList<ENodeModuleDNP3TableRowInformation> modifiedRows = new ArrayList<ENodeModuleDNP3TableRowInformation>();
        
        for(int row = event.getFirstRow(); row <= event.getLastRow(); row++) {
            ENodeModuleDNP3TableRowInformation originalRowInfo = rowInfoList.get(row);
            // The new row keeps the original's client flag, so only the cell values differ between
            // the pair.
            ENodeModuleDNP3TableRowInformation modifiedRowInfo = new ENodeModuleDNP3TableRowInformation(originalRowInfo.isClient);
            modifiedRowInfo.fromDefaultRow(tableModel, row);
            originalRows.add(originalRowInfo);
            modifiedRows.add(modifiedRowInfo);
        }
        // An empty range (first row after last row) fires no event, but refresh still runs.
        if(modifiedRows.size() > 0) {
            ENodeModuleEvent newEvent = new ENodeModuleEvent(ENodeModuleEventType.CUSTOM_MODULE_EVENT, this, new Object[] {});
            newEvent.setAdditionalObjects(new Object[] {ENodeModuleDNP3EventType.REQUEST_MODIFY_ROWS, originalRows, modifiedRows});
            eNodeModuleEventHandler.fireENodeModuleEvent(newEvent);
        }
        refresh();
    }

    private void setTableData(JTable table, ArrayList<ENodeModuleDNP3TableRowInformation> tableRows) {
        // Detaching first stops setRowCount and each cell write below from calling
        // tableModelChanged and sending spurious modify requests.
        table.getModel().removeTableModelListener(ioTableModelListener);
        DefaultTableModel tableModel = (DefaultTableModel)table.getModel();
        // setRowCount adds or drops rows so the model has exactly one row per list entry before
        // the cells are written.
        tableModel.setRowCount(tableRows.size());
        for(int row = 0; row < tableRows.size(); row++) {
            ENodeModuleDNP3TableRowInformation rowInfo = tableRows.get(row);
            rowInfo.intoDefaultRow(tableModel, row);
        }
        // Re-attached only after every row is written, so later user edits are reported again.
        table.getModel().addTableModelListener(ioTableModelListener);
    }

    /**
     * Installs custom editors on columns 0, 2, 4 and 5; columns 1 and 3 keep the table's default
     * editors.
     */
    private void setupTableEditing(final JTable table) {
        // The JTable client property ends an edit when the editor loses focus, so a value is
        // committed instead of left pending.
        table.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        
        //Configure the Object type selection window.
        DefaultCellEditor objectCellEditor = new javax.swing.DefaultCellEditor(new AutoWideningComboBox()) {
            @Override
            public Component getTableCellEditorComponent(JTable jTable, Object value, boolean isSelected, int row, int column) {
                JComboBox c = (JComboBox) super.getTableCellEditorComponent(jTable, value, isSelected, row, column);
                DefaultComboBoxModel newModel = new DefaultComboBoxModel<ENodeModuleDNP3Object>();
                
                ENodeModuleDNP3TableRowInformation rowInfo = getPointListForTable(table.getModel()).get(row);
                AENodeDataPoint dataPoint = rowInfo.getAssociatedPoint();
                
                for(ENodeModuleDNP3Object object : ENodeModuleDNP3Object.values()) {
                    if(object.isCompatiblePoint(dataPoint)) {
                        newModel.addElement(object);
                    }
                }
                
                // The selection is set on the new model before it is installed, because the
                // selection made by the superclass call applied to the old model, which setModel
                // replaces. A row without an object keeps the model's default selection.
                if(rowInfo.getObject() != null) {
                    newModel.setSelectedItem(rowInfo.getObject());
                }                
                c.setModel(newModel);
                return c;
            }
        };
            
        // Lists every class value for every row and preselects the row's current class when it has
        // one.
        DefaultCellEditor classCellEditor = new javax.swing.DefaultCellEditor(new AutoWideningComboBox()) {
            @Override
            public Component getTableCellEditorComponent(JTable jTable, Object value, boolean isSelected, int row, int column) {
                JComboBox c = (JComboBox) super.getTableCellEditorComponent(jTable, value, isSelected, row, column);
                DefaultComboBoxModel newModel = new DefaultComboBoxModel<ENodeModuleDNP3Class>();
                ENodeModuleDNP3TableRowInformation rowInfo = getPointListForTable(table.getModel()).get(row);
                for(ENodeModuleDNP3Class cls : ENodeModuleDNP3Class.values()) {
                    newModel.addElement(cls);
                }
                if(rowInfo.getAssignClass() != null) {
                    newModel.setSelectedItem(rowInfo.getAssignClass());
                }
                c.setModel(newModel);
                return c;
            }
        };
            
        // Starting an edit in column 0 asks for the row's data point to be mapped. JTable treats a
        // null editor component as a refused edit, so no text field ever appears and the cell acts
        // as a trigger.
        DefaultCellEditor referenceCellEditor = new DefaultCellEditor(new JTextField()) {
            @Override
            public Component getTableCellEditorComponent(JTable jTable, Object value, boolean isSelected, int row, int column) {
                ArrayList<ENodeModuleDNP3TableRowInformation> pointList = getPointListForTable(jTable.getModel());
                requestMapPoint(pointList.get(row).getAssociatedPoint());
                return null;
            }
        };
        
        // The new model gets no elements. Only the row's current command type, when present, is
        // set as the selected item, which DefaultComboBoxModel accepts even if it is not in its
        // list.
        DefaultCellEditor cmdtypeCellEditor = new DefaultCellEditor(new AutoWideningComboBox()) {
            @Override
            public Component getTableCellEditorComponent(JTable jTable, Object value, boolean isSelected, int row, int column) {
                JComboBox c = (JComboBox) super.getTableCellEditorComponent(jTable, value, isSelected, row, column);
                DefaultComboBoxModel newModel = new DefaultComboBoxModel<>();
                ENodeModuleDNP3TableRowInformation rowInfo = getPointListForTable(table.getModel()).get(row);
                if(rowInfo.getCmdType() != null) {
                    newModel.setSelectedItem(rowInfo.getCmdType());
                }
                c.setModel(newModel);
                return c;
            }
        };
            
        // Column positions are fixed: 0 is the reference, 2 the object, 4 the class and 5 the
        // command type, so reordering the model's columns means changing these indices.
        table.getColumnModel().getColumn(0).setCellEditor(referenceCellEditor);
        table.getColumnModel().getColumn(2).setCellEditor(objectCellEditor);
        table.getColumnModel().getColumn(4).setCellEditor(classCellEditor);
        table.getColumnModel().getColumn(5).setCellEditor(cmdtypeCellEditor);
    }

    /**
     * This method is called from within the constructor to initialize the form. WARNING: Do NOT modify this code. The content of this
     * method is always regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane5 = new javax.swing.JScrollPane();
        jPanel3 = new javax.swing.JPanel();
        jLabel33 = new javax.swing.JLabel();
        jLabel34 = new javax.swing.JLabel();
        jSpinnerMasterAddress = new javax.swing.JSpinner();
        jLabel5 = new javax.swing.JLabel();
        jComboBoxCommunicationsMedium = new javax.swing.JComboBox<>();
        jLabelWarnMasterAddress = new javax.swing.JLabel();
        jLabelClientUnsolicited = new javax.swing.JLabel();
        jCheckBoxClientUnsolicited = new javax.swing.JCheckBox();

        setLayout(new java.awt.BorderLayout());

        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("dnp3/resources/BundleDNP3"); // NOI18N
        jLabel33.setText(bundle.getString("ENodeModuleDNP3ClientSettingPanel.jLabel33.text")); // NOI18N

        jLabel34.setText(bundle.getString("ENodeModuleDNP3ClientSettingPanel.jLabel34.text")); // NOI18N

        jLabel5.setText(bundle.getString("ENodeModuleDNP3ClientSettingPanel.jLabel5.text")); // NOI18N

        // The starting items are replaced whenever informFrameFormats rebuilds the model for a
        // frame format.
        jComboBoxCommunicationsMedium.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Serial", "TCP" }));
        // The action handler is empty. Medium changes reach the server information through the
        // item listener attached in refresh.
        jComboBoxCommunicationsMedium.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBoxCommunicationsMediumActionPerformed(evt);
            }
        });

        // The warning text is red and hidden by the constructor until other code shows it.
        jLabelWarnMasterAddress.setForeground(new java.awt.Color(255, 0, 0));
        jLabelWarnMasterAddress.setText(bundle.getString("ENodeModuleDNP3ClientSettingPanel.jLabelWarnMasterAddress.text")); // NOI18N

        jLabelClientUnsolicited.setText(bundle.getString("ENodeModuleDNP3ClientSettingPanel.jLabelClientUnsolicited.text")); // NOI18N

        // Also empty. Check box changes are handled by the shared item listener.
        jCheckBoxClientUnsolicited.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckBoxClientUnsolicitedActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                .addComponent(jLabel34, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jLabel33, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addComponent(jLabelClientUnsolicited))
                        .addGap(23, 23, 23)
                        .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jCheckBoxClientUnsolicited)
                            .addGroup(jPanel3Layout.createSequentialGroup()
                                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                    .addComponent(jSpinnerMasterAddress, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jComboBoxCommunicationsMedium, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabelWarnMasterAddress, javax.swing.GroupLayout.DEFAULT_SIZE, 58, Short.MAX_VALUE))))
                    .addComponent(jLabel5))
                .addGap(488, 488, 488))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel5)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel33)
                    .addComponent(jSpinnerMasterAddress, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabelWarnMasterAddress, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel34)
                    .addComponent(jComboBoxCommunicationsMedium, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(jCheckBoxClientUnsolicited, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabelClientUnsolicited, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap(301, Short.MAX_VALUE))
        );

        // The settings panel sits in a scroll pane at the centre of the BorderLayout, so it
        // scrolls when the view is smaller than the layout's fixed gaps.
        jScrollPane5.setViewportView(jPanel3);

        add(jScrollPane5, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    private void jComboBoxCommunicationsMediumActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBoxCommunicationsMediumActionPerformed
    }//GEN-LAST:event_jComboBoxCommunicationsMediumActionPerformed

    private void jCheckBoxClientUnsolicitedActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jCheckBoxClientUnsolicitedActionPerformed
    }//GEN-LAST:event_jCheckBoxClientUnsolicitedActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JCheckBox jCheckBoxClientUnsolicited;
    /**
     * Raw type, so values read from it are cast to String where they are used.
     */
    private javax.swing.JComboBox jComboBoxCommunicationsMedium;
    private javax.swing.JLabel jLabel33;
    private javax.swing.JLabel jLabel34;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabelClientUnsolicited;
    private javax.swing.JLabel jLabelWarnMasterAddress;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane5;
    /**
     * The only address input: serverInformationChanged copies it into both the slave and the
     * master address.
     */
    private javax.swing.JSpinner jSpinnerMasterAddress;
    // End of variables declaration//GEN-END:variables
    
    public javax.swing.JLabel getJLabelWarnMasterAddress() {
        // Exposes the hidden warning label so it can be shown or changed outside this class.
        return jLabelWarnMasterAddress;
    }
}
