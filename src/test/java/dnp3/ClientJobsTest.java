/*
 * Drives a DNP3 client module through its Swing panel the way a user would. Each test gets a new
 * client under the example host's eth1 port. The panel's tabbed pane holds the settings tab at
 * index 0, then one tab per slave, and last a tab whose tab component is the add button. Changes
 * run on the event thread through Gui, and the assertions then read the model objects, tree-node
 * messages and table views to check they agree. The last four tests call the row, overlap and
 * rename logic directly, without the panel.
 */
package dnp3;

import static org.junit.jupiter.api.Assertions.*;

import dnp3.client.ENodeModuleDNP3ClientSettingPanel;
import dnp3.client.ENodeModuleDNP3ClientTabPanel;

import enode.common.datapoint.ENodeDataPoint;
import enode.common.datapoint.ENodeDataPointExchangeType;
import enode.common.generic.ENodeTableCellRenderer;
import enode.common.interfac.ENodeModuleClientServerType;
import enode.common.treenode.ENodeTreeNode;

import example.ENodeDesignerExample;

import java.awt.Color;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import velviTia.ENodeModule;

/**
 * A DNP3 client's settings, slave tabs and data points, edited in its panel as the host shows it.
 */
class ClientJobsTest {

    /**
     * JUnit Jupiter makes a new test instance for each test by default, so each test starts with
     * its own host and no modules from another test.
     */
    private final ENodeDesignerExample host = new ENodeDesignerExample();
    private ENodeModule module;
    private JTabbedPane tabs;

    @BeforeEach
    void addClient() {
        // Gui.addModule answers the client-or-server question with CLIENT, so the module builds
        // the client panel whose first component is the tabbed pane read on the next line.
        module = Gui.addModule(host, host.eth1, ENodeModuleClientServerType.CLIENT);
        tabs = (JTabbedPane) module.getPanel().getComponent(0);
    }

    /**
     * Index 0 is the settings tab in every client panel these tests build, so the cast holds as
     * long as no tab is inserted before it.
     */
    private ENodeModuleDNP3ClientSettingPanel settings() {
        return (ENodeModuleDNP3ClientSettingPanel) tabs.getComponentAt(0);
    }

    /**
     * The index is a tab index, not a slave number: the first slave is at 1 because settings takes
     * 0.
     */
    private ENodeModuleDNP3ClientTabPanel slave(int index) {
        return (ENodeModuleDNP3ClientTabPanel) tabs.getComponentAt(index);
    }

    /**
     * Clicks the add button, which is the tab component of the last tab, and returns the tab just
     * before it. With settings, one slave and the add tab there are 3 tabs; after the click there
     * are 4, and the new slave sits at index 2.
     */
    private ENodeModuleDNP3ClientTabPanel addSlave() {
        Gui.click((AbstractButton) tabs.getTabComponentAt(tabs.getTabCount() - 1));
        return slave(tabs.getTabCount() - 2);
    }

    private ENodeTreeNode slaveNode(ENodeModuleDNP3ClientTabPanel slave) {
        // Tree children have no entry for the settings tab, so tab index minus one gives the
        // child: the slave at tab 1 is child 0. This only holds while tabs and children stay in
        // the same order.
        return (ENodeTreeNode) module.getTreeNode().getChildAt(tabs.indexOfComponent(slave) - 1);
    }

    /**
     * The field is private, so it is read by reflection. The name must match the panel's declared
     * field exactly.
     */
    private static JTable inputs(ENodeModuleDNP3ClientTabPanel slave) {
        return Gui.field(slave, "jTableInputs");
    }

    /**
     * Asks the table's renderer for the cell at this view row and the enum's column, and returns
     * the background it would paint, unselected and unfocused.
     */
    private static Color cellColour(JTable table, int row, DNP3ColumnEnum column) {
        return Gui.rendered(table, row, column.intColumn()).getBackground();
    }

    @Test
    void settingsTabKeepsMediumAndUnsolicited() {
        // Under an Ethernet port the medium combo offers TCP first and UDP second.
        JComboBox<?> medium = Gui.field(settings(), "jComboBoxCommunicationsMedium");
        assertEquals(List.of("TCP", "UDP"), List.of(medium.getItemAt(0), medium.getItemAt(1)));

        Gui.run(() -> medium.setSelectedItem("UDP"));
        // A single click leaves client unsolicited false, which shows the checkbox starts
        // selected.
        Gui.click((JCheckBox) Gui.field(settings(), "jCheckBoxClientUnsolicited"));

        assertEquals(ENodeModuleDNP3CommunicationsMedium.UDP, settings().getServerInformation().getCommunicationsMedium());
        assertFalse(settings().getServerInformation().getClientUnsolicited());
    }

    @Test
    void masterAddressEqualToASlaveAddressWarnsUntilChangedBack() {
        JSpinner master = Gui.field(settings(), "jSpinnerMasterAddress");
        // The label belongs to the settings panel and carries the warning icon next to the master
        // address.
        JLabel label = settings().getJLabelWarnMasterAddress();
        String warning = "Slave addresses are not unique";

        // The first slave is given address 1, so a master address of 1 clashes with it. The
        // warning appears in three places at once: the settings tab icon, the label icon, and a
        // message on the module's tree node.
        Gui.run(() -> master.setValue(1));
        assertEquals(1, settings().getServerInformation().getMasterAddress());
        assertNotNull(tabs.getIconAt(0));
        assertNotNull(label.getIcon());
        assertTrue(Gui.messages(module.getTreeNode()).contains(warning));

        // Moving the master to 5, which no slave uses, clears all three warnings again, so the
        // check runs again on every change.
        Gui.run(() -> master.setValue(5));
        assertNull(tabs.getIconAt(0));
        assertNull(label.getIcon());
        assertFalse(Gui.messages(module.getTreeNode()).contains(warning));
    }

    @Test
    void slaveTabsAreAddedEditedAndClosed() {
        ((ENodeModuleDNP3GlobalSettings) host.globalSettings).setDefaultResponseTimeout(2500);

        ENodeModuleDNP3ClientTabPanel second = addSlave();
        // New slaves take the lowest address not in use. Address 1 belongs to the first slave and
        // 2 to the master, so the second slave gets 3 and the next one gets 4. The response
        // timeout comes from the global default set just before.
        assertEquals(3, second.getServerInformation().getSlaveAddress(), "1 is taken by the first slave, 2 by the master");
        assertEquals(2500, second.getServerInformation().getResponseTimeout());
        assertEquals(4, addSlave().getServerInformation().getSlaveAddress());

        // All edits run in one event-thread task, so the model is read only after every listener
        // has run.
        Gui.run(() -> {
            ((JSpinner) Gui.field(second, "jSpinnerServerInformationSlaveAddress")).setValue(7);
            ((JTextField) Gui.field(second, "jIpTextFieldIPAddress")).setText("127.0.0.2");
            ((JSpinner) Gui.field(second, "jSpinnerEthernetPort")).setValue(20001);
            ((JSpinner) Gui.field(second, "jSpinnerLinkLayerTimeout")).setValue(3000);
            ((JSpinner) Gui.field(second, "jSpinnerApplicationLayerTimeout")).setValue(12000);
            ((JSpinner) Gui.field(second, "jSpinnerClass123PollInterval")).setValue(0);
            ((JSpinner) Gui.field(second, "jSpinnerClass0123PollInterval")).setValue(60000);
        });
        ENodeModuleDNP3ServerInformation information = second.getServerInformation();
        assertEquals(List.of(7, "127.0.0.2", 20001, 3000, 12000, 0, 60000), List.of(information.getSlaveAddress(),
                information.getEthernetIp(), information.getEthernetPort(), information.getLinkLayerTimeout(),
                information.getApplicationLayerTimeout(), information.getClass123PollInterval(), information.getClass0123PollInterval()));
        // Both the tab's label and the slave's tree node are renamed from the new slave address,
        // so "Slave [3]" becomes "Slave [7]".
        assertEquals("Slave [7]", Gui.all((Container) tabs.getTabComponentAt(2), JLabel.class).get(0).getText());
        assertEquals("Slave [7]", slaveNode(second).getText());

        // Clicking the tab's "x" removes the tab and its tree node. Three slaves become two, so
        // the module node keeps 2 children.
        Gui.click(Gui.button((Container) tabs.getTabComponentAt(2), "x"));
        assertEquals(-1, tabs.indexOfComponent(second));
        assertEquals(2, module.getTreeNode().getChildCount());
    }

    @Test
    void closingIsRefusedWhileTheTabHasPointsAndForTheLastTab() {
        ENodeModuleDNP3ClientTabPanel first = slave(1);
        // The first slave gets one point, which blocks closing its tab.
        Gui.addPoints(first, 1, ENodeModuleDNP3Object.BINARY_INPUT, "BI", "1");
        ENodeModuleDNP3ClientTabPanel second = addSlave();

        // The refusal is a modal dialog, so the click is posted without waiting and Gui.dialog
        // finds the dialog from the test thread.
        Gui.clickLater(Gui.button((Container) tabs.getTabComponentAt(1), "x"));
        JDialog refusal = Gui.dialog();
        assertEquals("This slave has data points. Remove them before closing its tab.",
                ((JOptionPane) refusal.getContentPane().getComponent(0)).getMessage());
        // Disposing the dialog lets the blocked click handler return, and dialogClosed then waits
        // until the event queue has drained. Only after that is it safe to check that the tab is
        // still there.
        Gui.run(refusal::dispose);
        Gui.dialogClosed();
        assertEquals(1, tabs.indexOfComponent(first));

        // The second slave has no points, so its tab closes without a dialog.
        Gui.click(Gui.button((Container) tabs.getTabComponentAt(2), "x"));
        assertEquals(-1, tabs.indexOfComponent(second));
        // The point list is cleared directly rather than through Remove. That leaves the first
        // slave empty but also the only slave, and the last slave tab is never closed.
        Gui.run(() -> first.getTableRowsData().clear());
        Gui.click(Gui.button((Container) tabs.getTabComponentAt(1), "x"));
        assertEquals(1, tabs.indexOfComponent(first), "the last slave stays");
    }

    @Test
    void slaveWarningsForDuplicateAddressesAndIpAddresses() {
        ENodeModuleDNP3ClientTabPanel a = slave(1);
        ENodeModuleDNP3ClientTabPanel b = addSlave();
        ENodeModuleDNP3ClientTabPanel c = addSlave();
        // A new slave has no usable IP address, so its node carries the invalid-IP message from
        // the start.
        assertTrue(Gui.messages(slaveNode(a)).contains("IP address is invalid"));

        // Addresses are a=1, b=3 and c=4. Setting b to 1 puts the duplicate-address message on
        // both a and b, but not on c.
        Gui.run(() -> ((JSpinner) Gui.field(b, "jSpinnerServerInformationSlaveAddress")).setValue(1));
        assertTrue(Gui.messages(slaveNode(a)).contains("Slave addresses are not unique"));
        assertTrue(Gui.messages(slaveNode(b)).contains("Slave addresses are not unique"));
        assertFalse(Gui.messages(slaveNode(c)).contains("Slave addresses are not unique"));

        // a and b now share an IP address and keep the same default port, so both report a
        // conflict. c's distinct and valid address removes its invalid-IP message and causes no
        // conflict.
        Gui.run(() -> {
            ((JTextField) Gui.field(a, "jIpTextFieldIPAddress")).setText("127.0.0.1");
            ((JTextField) Gui.field(b, "jIpTextFieldIPAddress")).setText("127.0.0.1");
            ((JTextField) Gui.field(c, "jIpTextFieldIPAddress")).setText("127.0.0.3");
        });
        String conflict = "IP address and port conflict with another slave";
        assertTrue(Gui.messages(slaveNode(a)).contains(conflict));
        assertTrue(Gui.messages(slaveNode(b)).contains(conflict));
        assertFalse(Gui.messages(slaveNode(c)).contains(conflict), "127.0.0.3 conflicts with no other slave");
        assertFalse(Gui.messages(slaveNode(c)).contains("IP address is invalid"));
    }

    @Test
    void invalidIpAddressIsNoWarningOnASerialPort() {
        // A client under the serial port com1 has no IP warning on its first slave, and its medium
        // combo offers only "Serial".
        ENodeModule serial = Gui.addModule(host, host.com1, ENodeModuleClientServerType.CLIENT);
        assertFalse(Gui.messages((ENodeTreeNode) serial.getTreeNode().getChildAt(0)).contains("IP address is invalid"));
        JComboBox<?> medium = Gui.field(((JTabbedPane) serial.getPanel().getComponent(0)).getComponentAt(0), "jComboBoxCommunicationsMedium");
        assertEquals(1, medium.getItemCount());
        assertEquals("Serial", medium.getItemAt(0));
    }

    @Test
    void dataPointsAreAddedThroughTheDialogAndRemoved() {
        ENodeModuleDNP3ClientTabPanel slave = slave(1);
        // The template tag "AI_[2X]" pads the running counter to two digits, and the address "[X]"
        // uses the same counter. The three rows become AI_01..AI_03 at addresses 1..3.
        Gui.addPoints(slave, 3, ENodeModuleDNP3Object.ANALOG_INPUT, "AI_[2X]", "[X]");

        List<ENodeModuleDNP3TableRowInformation> rows = slave.getTableRowsData();
        assertEquals(List.of("AI_01", "AI_02", "AI_03"), Gui.tags(rows));
        assertEquals(List.of(1, 2, 3), List.of(rows.get(0).getAddress(), rows.get(1).getAddress(), rows.get(2).getAddress()));
        // Each row owns a real data point that belongs to this module. The host has given it an
        // ID, so adding a row also registers a point.
        ENodeDataPoint point = rows.get(1).getAssociatedPoint().asRealPoint();
        assertEquals("AI_02", point.getTagName());
        assertSame(module, point.getOwnerModule());
        assertNotNull(point.getID(), "the host accepted the point");
        assertEquals(3, inputs(slave).getRowCount());

        // Remove acts on the selected view row, and here view and model order are the same, so
        // AI_01 goes. The table shrinks along with the row list.
        Gui.run(() -> inputs(slave).setRowSelectionInterval(0, 0));
        Gui.click(Gui.button(slave, "Remove"));
        assertEquals(List.of("AI_02", "AI_03"), Gui.tags(slave.getTableRowsData()));
        assertEquals(2, inputs(slave).getRowCount());
    }

    @Test
    void cancellingTheDialogAddsNothing() {
        ENodeModuleDNP3ClientTabPanel slave = slave(1);
        // The add dialog is modal: posting the click lets the test find the dialog and press
        // Cancel. No row is added when the dialog is cancelled.
        Gui.clickLater(Gui.button(slave, "Add data points"));
        Gui.click(Gui.button(Gui.dialog(), "Cancel"));
        Gui.dialogClosed();
        assertTrue(slave.getTableRowsAll().isEmpty());
    }

    @Test
    void incompleteTemplateIsRefusedByTheDialog() {
        ENodeModuleDNP3ClientTabPanel slave = slave(1);
        Gui.clickLater(Gui.button(slave, "Add data points"));
        JDialog dialog = Gui.dialog();
        // A Count of "0" in the template row makes the dialog refuse OK. It shows an error naming
        // Count in a second dialog, which is found by excluding the add dialog that is already
        // open.
        Gui.run(() -> ((JTable) Gui.field(dialog, "jTableNewValues")).setValueAt("0", 0, DNP3ColumnEnum.RANGE.intColumn()));
        Gui.clickLater(Gui.button(dialog, "OK"));
        JDialog error = Gui.dialog(dialog);
        assertNotNull(error);
        assertTrue(((JOptionPane) error.getContentPane().getComponent(0)).getMessage().toString().contains("Count"));
        // Only the error dialog is disposed. The add dialog stays open and is then cancelled, so
        // nothing is added.
        Gui.run(error::dispose);
        Gui.click(Gui.button(dialog, "Cancel"));
        Gui.dialogClosed();
        assertTrue(slave.getTableRowsAll().isEmpty());
    }

    @Test
    void plusOneAddsACopyAtTheNextFreeAddress() {
        ENodeModuleDNP3ClientTabPanel slave = slave(1);
        // Gives C1 at address 1 and C2 at address 2.
        Gui.addPoints(slave, 2, ENodeModuleDNP3Object.COUNTER_INPUT, "C[X]", "[X]");

        Gui.run(() -> inputs(slave).setRowSelectionInterval(0, 0));
        // "+1" copies the selected C1, keeping its tag and object. The copy gets address 3, one
        // past the highest address in use (2), and a real point of its own.
        Gui.click(Gui.button(slave, "+1"));

        ENodeModuleDNP3TableRowInformation added = slave.getTableRowsData().get(2);
        assertEquals("C1", added.getTagName());
        assertEquals(ENodeModuleDNP3Object.COUNTER_INPUT, added.getObject());
        assertEquals(3, added.getAddress(), "after the highest address in use");
        assertTrue(added.getAssociatedPoint().isRealPoint());
    }

    @Test
    void cellEditUpdatesTheRowAndItsPoint() {
        ENodeModuleDNP3ClientTabPanel slave = slave(1);
        Gui.addPoints(slave, 1, ENodeModuleDNP3Object.BINARY_INPUT, "BI", "1");

        // Gui.edit goes through the table, so the edit reaches the row and then its point; tag and
        // range are copied to the point as well.
        Gui.edit(inputs(slave), 0, DNP3ColumnEnum.TAG.intColumn(), "Breaker");
        Gui.edit(inputs(slave), 0, DNP3ColumnEnum.RANGE.intColumn(), "4");

        ENodeModuleDNP3TableRowInformation row = slave.getTableRowsData().get(0);
        assertEquals("Breaker", row.getTagName());
        assertEquals(4, row.getRange());
        assertEquals("Breaker", row.getAssociatedPoint().getTagName());
        assertEquals(4, row.getAssociatedPoint().getRange());

        // Changing the object to an output moves the row from the inputs list and table to the
        // commands list and outputs table. The point becomes a single-stage command, and the
        // command type becomes direct operation.
        Gui.edit(inputs(slave), 0, DNP3ColumnEnum.OBJECT.intColumn(), ENodeModuleDNP3Object.BINARY_OUTPUT);
        assertEquals(List.of(row), slave.getTableRowsCommands(), "an output moves to the commands");
        assertEquals(ENodeDataPointExchangeType.COMMAND_SINGLE_STAGE, row.getAssociatedPoint().getExchangeType());
        assertEquals(ENodeModuleDNP3CmdType.DIRECT_OPERATION, row.getCmdType());
        assertEquals(1, Gui.<JTable>field(slave, "jTableOutputs").getRowCount());
    }

    @Test
    void modifyRenamesSelectedRowsWithPatterns() {
        ENodeModuleDNP3ClientTabPanel slave = slave(1);
        // Two rows, BI1 and BI2, both selected for Modify.
        Gui.addPoints(slave, 2, ENodeModuleDNP3Object.BINARY_INPUT, "BI[X]", "[X]");

        Gui.run(() -> inputs(slave).setRowSelectionInterval(0, 1));
        Gui.clickLater(Gui.button(slave, "Modify"));
        JDialog dialog = Gui.dialog();
        // In the Modify pattern, "[N]" keeps each row's current tag and "[3X]" adds a three-digit
        // counter that starts at 1 here. BI1 becomes BI1_001 and BI2 becomes BI2_002, and the
        // point's tag follows.
        Gui.run(() -> ((JTable) Gui.field(dialog, "jTableNewValues")).setValueAt("[N]_[3X]", 0, DNP3ColumnEnum.TAG.intColumn()));
        Gui.click(Gui.button(dialog, "OK"));
        Gui.dialogClosed();

        assertEquals(List.of("BI1_001", "BI2_002"), Gui.tags(slave.getTableRowsData()));
        assertEquals("BI2_002", slave.getTableRowsData().get(1).getAssociatedPoint().getTagName());
    }

    @Test
    void moveDownAndUpReorderRows() {
        ENodeModuleDNP3ClientTabPanel slave = slave(1);
        Gui.addPoints(slave, 3, ENodeModuleDNP3Object.BINARY_INPUT, "BI[X]", "[X]");

        Gui.run(() -> inputs(slave).setRowSelectionInterval(0, 0));
        // Move down swaps the selected row with the one below it: BI1,BI2,BI3 becomes BI2,BI1,BI3.
        // Two more moves leave BI1 last, and further moves do nothing. Move up then swaps it back
        // above BI3.
        Gui.click(Gui.button(slave, "Move down"));
        assertEquals(List.of("BI2", "BI1", "BI3"), Gui.tags(slave.getTableRowsData()));
        Gui.click(Gui.button(slave, "Move down"));
        Gui.click(Gui.button(slave, "Move down"));
        assertEquals(List.of("BI2", "BI3", "BI1"), Gui.tags(slave.getTableRowsData()), "the last row stays last");
        Gui.click(Gui.button(slave, "Move up"));
        assertEquals(List.of("BI2", "BI1", "BI3"), Gui.tags(slave.getTableRowsData()));

        JTable table = inputs(slave);
        // The second toggle on the tag column sorts descending. The view reads BI3, BI2, BI1 over
        // model order BI2, BI1, BI3, and view row 0, which is BI3 at model index 2, is selected.
        Gui.run(() -> {
            table.getRowSorter().toggleSortOrder(DNP3ColumnEnum.TAG.intColumn());
            table.getRowSorter().toggleSortOrder(DNP3ColumnEnum.TAG.intColumn());
            table.setRowSelectionInterval(0, 0);
        });
        // The move works in view terms. BI3 at model 2 swaps with the row shown below it, BI2 at
        // model 0, so the model becomes BI3,BI1,BI2.
        Gui.click(Gui.button(slave, "Move down"));
        assertEquals(List.of("BI3", "BI1", "BI2"), Gui.tags(slave.getTableRowsData()), "BI3, shown first, swaps with BI2 shown below it");
        // The view keeps its earlier view-to-model mapping instead of sorting again: view 0 maps
        // to model 2, now BI2, and view 1 maps to model 0, now BI3. The selection follows BI3 to
        // view row 1.
        assertEquals(List.of("BI2", "BI3", "BI1"), List.of(table.getValueAt(0, 0), table.getValueAt(1, 0), table.getValueAt(2, 0)));
        assertEquals(1, table.getSelectedRow());
    }

    @Test
    void sortedOrKeyboardSelectedRowsAreTheOnesEdited() {
        ENodeModuleDNP3ClientTabPanel slave = slave(1);
        // The table is still unsorted here, so view row 1 is BO2.
        Gui.addPoints(slave, 2, ENodeModuleDNP3Object.BINARY_OUTPUT, "BO[X]", "[X]");
        JTable outputs = Gui.field(slave, "jTableOutputs");
        Gui.edit(outputs, 1, DNP3ColumnEnum.CMDTYPE.intColumn(), ENodeModuleDNP3CmdType.SELECT_BEFORE_OPERATION);

        // Sorting descending puts BO2 at view row 0. The editor built for view row 0 shows
        // select-before-operation, so the editor reads through the view-to-model conversion.
        Gui.run(() -> {
            outputs.getRowSorter().toggleSortOrder(DNP3ColumnEnum.TAG.intColumn());
            outputs.getRowSorter().toggleSortOrder(DNP3ColumnEnum.TAG.intColumn());
        });
        JComboBox<?> modes = Gui.call(() -> (JComboBox<?>) outputs.getCellEditor(0, DNP3ColumnEnum.CMDTYPE.intColumn())
                .getTableCellEditorComponent(outputs, outputs.getValueAt(0, DNP3ColumnEnum.CMDTYPE.intColumn()), false, 0, DNP3ColumnEnum.CMDTYPE.intColumn()));
        assertEquals(ENodeModuleDNP3CmdType.SELECT_BEFORE_OPERATION, modes.getSelectedItem(), "BO2 is shown first");

        Gui.addPoints(slave, 1, ENodeModuleDNP3Object.BINARY_INPUT, "BI", "1");
        // Selecting in the outputs table clears the inputs selection, so Remove acts only on
        // outputs view row 1. In descending order that row is BO1.
        Gui.run(() -> inputs(slave).setRowSelectionInterval(0, 0));
        Gui.run(() -> outputs.setRowSelectionInterval(1, 1));
        assertEquals(-1, inputs(slave).getSelectedRow(), "selecting in one table clears the other");
        Gui.click(Gui.button(slave, "Remove"));
        assertEquals(List.of("BO2"), Gui.tags(slave.getTableRowsCommands()));
        assertEquals(List.of("BI"), Gui.tags(slave.getTableRowsData()));
    }

    @Test
    void rowChecksColourCellsAndPostMessages() {
        ENodeModuleDNP3ClientTabPanel slave = slave(1);
        Gui.addPoints(slave, 3, ENodeModuleDNP3Object.BINARY_INPUT, "BI[X]", "[X]");
        JTable table = inputs(slave);

        // With a range of 3, row 0 covers addresses 1..3 and overlaps the rows at 2 and 3. Row 0's
        // range cell and row 1's address cell turn the overlap colour.
        Gui.edit(table, 0, DNP3ColumnEnum.RANGE.intColumn(), "3");
        assertEquals(ENodeTableCellRenderer.CELL_RANGE_OVERLAP, cellColour(table, 0, DNP3ColumnEnum.RANGE), "1..3 overlaps 2 and 3");
        assertEquals(ENodeTableCellRenderer.CELL_RANGE_OVERLAP, cellColour(table, 1, DNP3ColumnEnum.ADDRESS));

        // Row 1 now starts at 3, the same start as row 2. Its address cell gets a tooltip, and the
        // slave node gets the address-conflict message.
        Gui.edit(table, 1, DNP3ColumnEnum.ADDRESS.intColumn(), "3");
        assertEquals(ENodeTableCellRenderer.CELL_RANGE_OVERLAP, cellColour(table, 1, DNP3ColumnEnum.ADDRESS));
        assertEquals("Start Address Conflict", Gui.rendered(table, 1, DNP3ColumnEnum.ADDRESS.intColumn()).getToolTipText());
        assertTrue(Gui.messages(slaveNode(slave)).contains("Address conflict"));

        // A Count of 0 is treated as missing: the cell shows the empty colour, and the message
        // goes on the module node rather than the slave node.
        Gui.edit(table, 0, DNP3ColumnEnum.RANGE.intColumn(), "0");
        assertEquals(ENodeTableCellRenderer.CELL_EMPTY, cellColour(table, 0, DNP3ColumnEnum.RANGE));
        assertTrue(Gui.messages(module.getTreeNode()).contains("Count incomplete"));

        // Direct operation on a binary input row is flagged: the command type cell shows the empty
        // colour and the module node gets the operation-mode message.
        Gui.edit(table, 2, DNP3ColumnEnum.CMDTYPE.intColumn(), ENodeModuleDNP3CmdType.DIRECT_OPERATION);
        assertEquals(ENodeTableCellRenderer.CELL_EMPTY, cellColour(table, 2, DNP3ColumnEnum.CMDTYPE));
        assertTrue(Gui.messages(module.getTreeNode()).contains("Operation Mode select error"));

        Gui.edit(table, 2, DNP3ColumnEnum.SELECTMS.intColumn(), "");
        assertTrue(Gui.messages(module.getTreeNode()).contains("Select Before Operate Timeout in milliseconds incomplete"));

        // Restoring a range of 1 removes the count message, so messages are worked out again after
        // each edit.
        Gui.edit(table, 0, DNP3ColumnEnum.RANGE.intColumn(), "1");
        assertFalse(Gui.messages(module.getTreeNode()).contains("Count incomplete"));
    }

    @Test
    void rangeOverlapCountsOnlyTheSameObject() {
        ENodeModuleDNP3ClientTabPanel slave = slave(1);
        // binary covers 1..3, counter 2..2, binaryAt3 3..4 and binaryAt4 4..4.
        ENodeModuleDNP3TableRowInformation binary = row(ENodeModuleDNP3Object.BINARY_INPUT, 1, 3);
        ENodeModuleDNP3TableRowInformation counter = row(ENodeModuleDNP3Object.COUNTER_INPUT, 2, 1);
        ENodeModuleDNP3TableRowInformation binaryAt3 = row(ENodeModuleDNP3Object.BINARY_INPUT, 3, 2);
        ENodeModuleDNP3TableRowInformation binaryAt4 = row(ENodeModuleDNP3Object.BINARY_INPUT, 4, 1);

        // Only rows of the same object are compared. binary and binaryAt3 share 3, and binaryAt3
        // and binaryAt4 share 4, so all three binaries come back in input order. The counter is
        // ignored even though it sits at 2.
        assertEquals(List.of(binary, binaryAt3, binaryAt4),
                ((ENodeModuleDNP3InformationHolder) slave).findRangeOverlapRows(new ArrayList<>(List.of(binary, counter, binaryAt3, binaryAt4))));
        // Without binaryAt3, the range 1..3 and the address 4 do not meet and the counter still
        // does not count, so nothing overlaps.
        assertEquals(List.of(), ((ENodeModuleDNP3InformationHolder) slave).findRangeOverlapRows(new ArrayList<>(List.of(binary, counter, binaryAt4))));
    }

    private static ENodeModuleDNP3TableRowInformation row(ENodeModuleDNP3Object object, int address, int count) {
        // The true flag gives the client rules that the next test contrasts with a row built with
        // false.
        ENodeModuleDNP3TableRowInformation row = new ENodeModuleDNP3TableRowInformation(true);
        row.setObject(object);
        row.setAddress(address);
        row.setRange(count);
        return row;
    }

    @Test
    void clientRowsNeedDataTypeAndAddressServerRowsDoNot() {
        ENodeModuleDNP3TableRowInformation client = row(ENodeModuleDNP3Object.BINARY_OUTPUT, 1, 1);
        ENodeModuleDNP3TableRowInformation server = new ENodeModuleDNP3TableRowInformation(false);
        for (ENodeModuleDNP3TableRowInformation row : List.of(client, server)) {
            row.setTagName("T");
            row.setDescription("T");
            row.setObject(ENodeModuleDNP3Object.BINARY_OUTPUT);
            row.setRange(1);
            row.setAssignClass(ENodeModuleDNP3Class.NO_CLASS_ASSIGNMENT);
            row.setCmdType(ENodeModuleDNP3CmdType.DIRECT_OPERATION);
            row.setSelectMS(1000);
            row.setDeadband("0");
        }
        // The client row needs a data type and reports it as the only missing value. The server
        // row, with the same values and no data type, counts as complete.
        assertFalse(client.isComplete());
        assertEquals("Data Type\n", client.getInsufficientlyCompleteValuesString());
        assertTrue(server.isComplete());

        client.setDNP3DataType(ENodeModuleDNP3DataType.SINGLE_POINT);
        assertTrue(client.isComplete());
        // A select-before-operate timeout of 70000 ms makes the client row incomplete again; the
        // assertion note gives 65000 ms as the limit.
        client.setSelectMS(70000);
        assertFalse(client.isComplete(), "an SBO timeout beyond 65000 ms is dropped");
    }

    @Test
    void counterPatternsArePaddedToTheirWidth() {
        // From these arguments [X] starts at 7, [Y] at 1 and [Z] at 123. "[3X]" pads 7 to 007, and
        // "[2Z]" still prints all of 123, so the width pads but never cuts.
        ENodeModuleDNP3RenameRows.Counters counters = new ENodeModuleDNP3RenameRows.Counters(7, 1, 1, 1, 123, 1);
        assertEquals("A007_1_123_123", ENodeModuleDNP3RenameRows.substituteCellValues("A[3X]_[Y]_[Z]_[2Z]", counters));
        // One step moves [X], [Y] and [Z] on by one each here, giving 008, 2 and 124.
        counters.step();
        assertEquals("A008_2_124_124", ENodeModuleDNP3RenameRows.substituteCellValues("A[3X]_[Y]_[Z]_[2Z]", counters));
        // With counters alone, "[N]" and "[W]" are left as they are.
        assertEquals("[N]_[W]", ENodeModuleDNP3RenameRows.substituteCellValues("[N]_[W]", counters));
    }
}
