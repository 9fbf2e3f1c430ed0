/*
 * Drives a DNP3 server module's panel the way a user would, through its named widgets and buttons,
 * and checks what the panel writes into its server information and its point tables. Each test
 * starts from a fresh server on COM1 built by addServer. Tests on point references first build a
 * DNP3 client under ETH1 with clientPoints and then press Add through addReferences, so the
 * server's tables hold references to that client's points. Assertions follow those references back
 * to the client's points, and also read the tree node's messages, the cell renderers and the XML
 * save.
 */
package dnp3;

import static org.junit.jupiter.api.Assertions.*;

import dnp3.client.ENodeModuleDNP3ClientTabPanel;
import dnp3.server.ENodeModuleDNP3ServerPanel;

import enode.common.datapoint.AENodeDataPoint;
import enode.common.datapoint.ENodeDataPoint;
import enode.common.generic.ENodeTableCellRenderer;
import enode.common.interfac.ENodeModuleClientServerType;

import example.ENodeDesignerExample;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import velviTia.ENodeModule;

/**
 * A DNP3 server's settings and its references to the points of a DNP3 client in the same project.
 */
class ServerJobsTest {

    /**
     * JUnit 5 creates a new test instance for each test method by default, so every test gets its
     * own host with no modules left over from another test.
     */
    private final ENodeDesignerExample host = new ENodeDesignerExample();
    private ENodeModule server;
    private ENodeModuleDNP3ServerPanel panel;

    @BeforeEach
    void addServer() {
        // COM1 is a serial port, so this server reports a Serial medium and hides its Ethernet
        // port spinner, as the first test asserts.
        server = Gui.addModule(host, host.com1, ENodeModuleClientServerType.SERVER);
        // Component 0 of a server's panel is the DNP3 server panel itself, while a client's panel
        // holds a tabbed pane instead.
        panel = (ENodeModuleDNP3ServerPanel) server.getPanel().getComponent(0);
    }

    /**
     * A client under ETH1 with two analog inputs and a binary output, added as a user adds them.
     */
    private List<ENodeDataPoint> clientPoints() {
        ENodeModule client = Gui.addModule(host, host.eth1, ENodeModuleClientServerType.CLIENT);
        // Tab index 1 of the client's tabbed pane holds the slave table panel where points are
        // added.
        ENodeModuleDNP3ClientTabPanel slave = (ENodeModuleDNP3ClientTabPanel) ((JTabbedPane) client.getPanel().getComponent(0)).getComponentAt(1);
        JTable inputs = Gui.field(slave, "jTableInputs");
        // Three presses of "+1" give three rows in the inputs table, which the following edits
        // fill in by row index 0 to 2.
        for (int i = 0; i < 3; i++) {
            Gui.click(Gui.button(slave, "+1"));
        }
        // Each row gets its object before its tag, so the tag is stored on a row that already has
        // its final type.
        Gui.edit(inputs, 0, DNP3ColumnEnum.OBJECT.intColumn(), ENodeModuleDNP3Object.ANALOG_INPUT);
        Gui.edit(inputs, 0, DNP3ColumnEnum.TAG.intColumn(), "AI1");
        Gui.edit(inputs, 1, DNP3ColumnEnum.OBJECT.intColumn(), ENodeModuleDNP3Object.ANALOG_INPUT);
        Gui.edit(inputs, 1, DNP3ColumnEnum.TAG.intColumn(), "AI2");
        // Once the third row's object is a binary output, the next edit expects that row as row 0
        // of the outputs table.
        Gui.edit(inputs, 2, DNP3ColumnEnum.OBJECT.intColumn(), ENodeModuleDNP3Object.BINARY_OUTPUT);
        Gui.edit(Gui.field(slave, "jTableOutputs"), 0, DNP3ColumnEnum.TAG.intColumn(), "BO1");
        ArrayList<ENodeDataPoint> points = new ArrayList<>();
        // getTableRowsAll returns the rows of both tables. asRealPoint gives the client's own
        // points, which later tests compare by identity against the server's references.
        slave.getTableRowsAll().forEach(row -> points.add(row.getAssociatedPoint().asRealPoint()));
        return points;
    }

    private void addReferences() {
        // The chooser returns the offered list unchanged, so Add takes every point the host offers
        // without a user choosing.
        host.pointChooser = offered -> offered;
        Gui.click(Gui.button(panel, "Add"));
    }

    private JTable table(String name) {
        return Gui.field(panel, name);
    }

    @Test
    void serverSettingsAreKeptInTheServerInformation() {
        // All widget changes happen inside one Gui.run block, and only afterwards is the
        // information read back from the panel.
        Gui.run(() -> {
            ((JSpinner) Gui.field(panel, "jSpinnerSlaveAddress")).setValue(10);
            ((JSpinner) Gui.field(panel, "jSpinnerMasterAddress")).setValue(3);
            ((JCheckBox) Gui.field(panel, "jCheckBoxSelfAddress")).setSelected(false);
            ((JCheckBox) Gui.field(panel, "jCheckBoxUnsolicitedResponse")).setSelected(false);
            ((JSpinner) Gui.field(panel, "jSpinnerUnsolicitedMessage")).setValue(500);
            ((JSpinner) Gui.field(panel, "jSpinnerClass1EventBufferSize")).setValue(100);
            ((JSpinner) Gui.field(panel, "jSpinnerClass2EventBufferOverflow")).setValue(50);
            ((JSpinner) Gui.field(panel, "jSpinnerClass3EventBufferSize")).setValue(300);
            ((JSpinner) Gui.field(panel, "jSpinnerTimeSyncInterval")).setValue(600);
            ((JComboBox<?>) Gui.field(panel, "jComboBoxDefaultStaticVariationAInputDeadBand"))
                    .setSelectedItem(ENodeModuleDNP3StaticVariationAInputDeadBand.ANALOGINPUT_DEADBAND_32BIT.toString());
            ((JComboBox<?>) Gui.field(panel, "jComboBoxDefaultEventVariationAInput"))
                    .setSelectedItem(ENodeModuleDNP3EventVariationAInput.AIE_16BIT_WITHTIME.toString());
            ((JSpinner) Gui.field(panel, "jSpinnerCommandTimeout")).setValue(5000);
        });

        ENodeModuleDNP3ServerInformation information = panel.getServerInformation();
        // List.equals compares element by element with equals, so each getter must return a value
        // equal to the boxed Integer or Boolean in the same position, for example slave address 10
        // and master address 3.
        assertEquals(List.of(10, 3, false, false, 500, 100, 50, 300, 600, 5000), List.of(information.getSlaveAddress(),
                information.getMasterAddress(), information.getSelfAddress(), information.getUnsolicitedResponse(),
                information.getUnsolicitedMessage(), information.getClass1EventBufferSize(),
                information.getClass2EventBufferOverflow(), information.getClass3EventBufferSize(),
                information.getTimeSyncInterval(), information.getCommandTimeout()));
        assertEquals(ENodeModuleDNP3StaticVariationAInputDeadBand.ANALOGINPUT_DEADBAND_32BIT, information.getDefaultStaticVariationAInputDeadBand());
        assertEquals(ENodeModuleDNP3EventVariationAInput.AIE_16BIT_WITHTIME, information.getDefaultEventVariationAInput());
        // Serial follows from the server sitting on COM1, not from any widget set above.
        assertEquals(ENodeModuleDNP3CommunicationsMedium.Serial, information.getCommunicationsMedium());
        assertFalse(((JSpinner) Gui.field(panel, "jSpinnerEtherPort")).isVisible(), "no Ethernet port on COM1");
    }

    @Test
    void ethernetServerOffersTcpAndUdpAndItsPort() {
        // A second server under ETH1 gets an Ethernet medium combo and a visible port spinner.
        ENodeModule ethernetServer = Gui.addModule(host, host.eth1, ENodeModuleClientServerType.SERVER);
        ENodeModuleDNP3ServerPanel ethernetPanel = (ENodeModuleDNP3ServerPanel) ethernetServer.getPanel().getComponent(0);
        JComboBox<?> medium = Gui.field(ethernetPanel, "jComboBoxCommunicationsMedium");
        // The medium combo holds plain strings, with "TCP" first and "UDP" second.
        assertEquals(List.of("TCP", "UDP"), List.of(medium.getItemAt(0), medium.getItemAt(1)));

        Gui.run(() -> {
            medium.setSelectedItem("UDP");
            ((JSpinner) Gui.field(ethernetPanel, "jSpinnerEtherPort")).setValue(20005);
        });
        // Selecting the string "UDP" must come back from the information as the enum constant UDP.
        assertEquals(ENodeModuleDNP3CommunicationsMedium.UDP, ethernetPanel.getServerInformation().getCommunicationsMedium());
        assertEquals(20005, ethernetPanel.getServerInformation().getEthernetPort());
    }

    @Test
    void slaveAddressEqualToMasterAddressWarnsUntilTheyDiffer() {
        JLabel slaveWarning = Gui.field(panel, "jLabelWarnSlaveAddress");
        JTabbedPane tabs = Gui.field(panel, "jTabbedPane1");
        String warning = "Slave addresses are not unique";

        Gui.run(() -> ((JSpinner) Gui.field(panel, "jSpinnerMasterAddress")).setValue(1));
        assertNotNull(slaveWarning.getIcon());
        // The warning is shown in three places: the label icon, the icon of tab 0 and a message on
        // the server's tree node.
        assertNotNull(tabs.getIconAt(0));
        assertTrue(Gui.messages(server.getTreeNode()).contains(warning));

        // Once the addresses differ, all three warning signs must be gone, not only the label.
        Gui.run(() -> ((JSpinner) Gui.field(panel, "jSpinnerMasterAddress")).setValue(2));
        assertNull(slaveWarning.getIcon());
        assertNull(tabs.getIconAt(0));
        assertFalse(Gui.messages(server.getTreeNode()).contains(warning));
    }

    @Test
    void defaultSettingCheckReplacesPackedVariationsAndLowOverflows() {
        ENodeModuleDNP3ServerInformation information = new ENodeModuleDNP3ServerInformation("");
        information.setDefaultStaticVariationBInput(ENodeModuleDNP3StaticVariationBInput.BINARY_INPUT_PACKED_FORMAT);
        information.setDefaultStaticVariationDoubleBInput(ENodeModuleDNP3StaticVariationDoubleBInput.DOUBLEBIT_BINARY_INPUT_PACKED_FORMAT);
        information.setDefaultStaticVariationBOutput(ENodeModuleDNP3StaticVariationBOutput.BINARY_OUTPUT_PACKED_FORMAT);
        // Overflows 24, 25 and 1 straddle the limit the check enforces.
        information.setClass1EventBufferOverflow(24);
        information.setClass2EventBufferOverflow(25);
        information.setClass3EventBufferOverflow(1);

        // The check replaces each packed static variation with its with-flags variant and raises
        // low overflows. In this run 24 and 1 become 90 while 25 is kept.
        information.defaultServerSettingValueCheck();

        assertEquals(ENodeModuleDNP3StaticVariationBInput.BINARY_INPUT_WITH_FLAGS, information.getDefaultStaticVariationBInput());
        assertEquals(ENodeModuleDNP3StaticVariationDoubleBInput.DOUBLEBIT_BINARY_INPUT_WITH_FLAGS, information.getDefaultStaticVariationDoubleBInput());
        assertEquals(ENodeModuleDNP3StaticVariationBOutput.BINARY_OUTPUT_WITH_FLAGS, information.getDefaultStaticVariationBOutput());
        assertEquals(List.of(90, 25, 90), List.of(information.getClass1EventBufferOverflow(),
                information.getClass2EventBufferOverflow(), information.getClass3EventBufferOverflow()));
    }

    @Test
    void referencesToAClientsPointsAreAddedEditedAndRemoved() {
        List<ENodeDataPoint> points = clientPoints();
        // References can only be added after the client's points exist, because Add takes whatever
        // the host offers at that moment.
        addReferences();

        // The analog inputs land in the data table and the binary output in the commands table,
        // each in its original order.
        assertEquals(List.of("AI1", "AI2"), Gui.tags(panel.getTableRowsData()));
        assertEquals(List.of("BO1"), Gui.tags(panel.getTableRowsCommands()));
        AENodeDataPoint reference = panel.getTableRowsData().get(0).getAssociatedPoint();
        assertTrue(reference.isReference());
        // The reference holds the client's point object itself, so assertSame checks identity.
        assertSame(points.get(0), reference.asReference().getReference());
        assertTrue(points.get(0).isMapped());
        // A new command row starts with DIRECT_OPERATION_SBO as its command type.
        assertEquals(ENodeModuleDNP3CmdType.DIRECT_OPERATION_SBO, panel.getTableRowsCommands().get(0).getCmdType());

        // The client point is renamed, and the server row shows the new tag through its reference
        // without being edited itself.
        Gui.run(() -> points.get(1).setTagName("Voltage"));
        assertEquals("Voltage", panel.getTableRowsData().get(1).getTagName(), "the reference follows its point");

        // The row's object is set again to analog input before the deadband is edited, and the
        // deadband is stored as the text "12".
        Gui.edit(table("jTableInputs"), 0, DNP3ColumnEnum.OBJECT.intColumn(), ENodeModuleDNP3Object.ANALOG_INPUT);
        Gui.edit(table("jTableInputs"), 0, DNP3ColumnEnum.Deadband.intColumn(), "12");
        assertEquals(ENodeModuleDNP3Object.ANALOG_INPUT, panel.getTableRowsData().get(0).getObject());
        assertEquals("12", panel.getTableRowsData().get(0).getDeadband());

        // Move down and Remove act on the selected row, so a row is selected first.
        Gui.run(() -> table("jTableInputs").setRowSelectionInterval(0, 0));
        Gui.click(Gui.button(panel, "Move down"));
        // AI1 moves below Voltage. The Remove that follows takes AI1 at row 1, so the selection
        // moved with the row.
        assertEquals(List.of("Voltage", "AI1"), Gui.tags(panel.getTableRowsData()));
        Gui.click(Gui.button(panel, "Remove"));
        assertEquals(List.of("Voltage"), Gui.tags(panel.getTableRowsData()));
        // Removing a reference leaves its client point unmapped again.
        assertFalse(points.get(0).isMapped(), "the host unmapped the removed reference");
    }

    @Test
    void deadbandIsCheckedPerDeadbandVariation() {
        clientPoints();
        addReferences();
        JTable inputs = table("jTableInputs");
        // The row is made an analog input, since only analog inputs are checked for a deadband.
        Gui.edit(inputs, 0, DNP3ColumnEnum.OBJECT.intColumn(), ENodeModuleDNP3Object.ANALOG_INPUT);
        JComboBox<?> variation = Gui.field(panel, "jComboBoxDefaultStaticVariationAInputDeadBand");

        // Each case gives a variation, a deadband text and whether it is valid: 65535 is the
        // 16-bit maximum and 65536 exceeds it, 4294967295 is the unsigned 32-bit maximum and -1 is
        // negative, and "half" is not a number.
        for (Object[] check : new Object[][] {
                {ENodeModuleDNP3StaticVariationAInputDeadBand.ANALOGINPUT_DEADBAND_16BIT, "65535", true},
                {ENodeModuleDNP3StaticVariationAInputDeadBand.ANALOGINPUT_DEADBAND_16BIT, "65536", false},
                {ENodeModuleDNP3StaticVariationAInputDeadBand.ANALOGINPUT_DEADBAND_32BIT, "4294967295", true},
                {ENodeModuleDNP3StaticVariationAInputDeadBand.ANALOGINPUT_DEADBAND_32BIT, "-1", false},
                {ENodeModuleDNP3StaticVariationAInputDeadBand.ANALOGINPUT_DEADBAND_SINGLEPRECFLOAT, "0.5", true},
                {ENodeModuleDNP3StaticVariationAInputDeadBand.ANALOGINPUT_DEADBAND_SINGLEPRECFLOAT, "half", false}}) {
            // The variation combo holds strings, so the case's enum is selected through its
            // toString.
            Gui.run(() -> variation.setSelectedItem(check[0].toString()));
            Gui.edit(inputs, 0, DNP3ColumnEnum.Deadband.intColumn(), check[1]);
            boolean valid = (Boolean) check[2];
            // A valid deadband must leave no "incomplete" message, and an invalid one must add it.
            // The assertion message names the failing case.
            assertEquals(valid, !Gui.messages(server.getTreeNode()).contains("Analog Input Deadband incomplete"), check[0] + " " + check[1]);
            // The cell must be painted with the empty-cell colour exactly when the value is
            // invalid.
            assertEquals(valid, !ENodeTableCellRenderer.CELL_EMPTY.equals(Gui.rendered(inputs, 0, DNP3ColumnEnum.Deadband.intColumn()).getBackground()));
        }

        // The deadband is cleared before the object changes, so a leftover value cannot be what
        // keeps the message away.
        Gui.edit(inputs, 0, DNP3ColumnEnum.Deadband.intColumn(), "");
        Gui.edit(inputs, 0, DNP3ColumnEnum.OBJECT.intColumn(), ENodeModuleDNP3Object.COUNTER_INPUT);
        assertFalse(Gui.messages(server.getTreeNode()).contains("Analog Input Deadband incomplete"), "a counter has no deadband");
        // A counter's deadband cell is rendered as disabled, not as empty.
        assertEquals(ENodeTableCellRenderer.CELL_DISABLED, Gui.rendered(inputs, 0, DNP3ColumnEnum.Deadband.intColumn()).getBackground());
    }

    @Test
    void outputsOfferDirectOperateSboAndSelectBeforeOperate() {
        clientPoints();
        addReferences();
        JTable outputs = table("jTableOutputs");

        JComboBox<?> modes = Gui.call(() -> (JComboBox<?>) outputs.getCellEditor(0, DNP3ColumnEnum.CMDTYPE.intColumn())
                .getTableCellEditorComponent(outputs, outputs.getValueAt(0, 7), false, 0, DNP3ColumnEnum.CMDTYPE.intColumn()));
        assertEquals(List.of(ENodeModuleDNP3CmdType.DIRECT_OPERATION_SBO, ENodeModuleDNP3CmdType.SELECT_BEFORE_OPERATION),
                List.of(modes.getItemAt(0), modes.getItemAt(1)));
        // The command-type editor offers exactly these two modes.
        assertEquals(2, modes.getItemCount());

        Gui.edit(outputs, 0, DNP3ColumnEnum.CMDTYPE.intColumn(), ENodeModuleDNP3CmdType.SELECT_BEFORE_OPERATION);
        assertEquals(ENodeModuleDNP3CmdType.SELECT_BEFORE_OPERATION, panel.getTableRowsCommands().get(0).getCmdType());

        // The editor is left open with "2500" typed but not yet committed to the row.
        Gui.run(() -> {
            outputs.editCellAt(0, DNP3ColumnEnum.SELECTMS.intColumn());
            ((JTextField) outputs.getEditorComponent()).setText("2500");
        });
        // Saving into a new empty XML document must first commit the open edit, so the row then
        // holds 2500.
        Gui.call(() -> server.saveToXMLElement(DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument(), host));
        assertEquals(2500, panel.getTableRowsCommands().get(0).getSelectMS(), "saving ends the edit in progress");
    }

    @Test
    void sortedTablesModifyMoveAndEditThePointsShown() {
        clientPoints();
        // The client is module 1 of the host, after the server added in addServer.
        ENodeModuleDNP3ClientTabPanel slave = (ENodeModuleDNP3ClientTabPanel) ((JTabbedPane) host.getModules().get(1).getPanel().getComponent(0)).getComponentAt(1);
        // The fourth row gets no edits, so its tag shows as "Tag".
        Gui.click(Gui.button(slave, "+1"));
        addReferences();
        JTable inputs = table("jTableInputs");
        Gui.edit(inputs, 0, DNP3ColumnEnum.OBJECT.intColumn(), ENodeModuleDNP3Object.ANALOG_INPUT);
        Gui.run(() -> {
            // Toggling the TAG column twice sorts it descending. With string order "Tag" > "AI2" >
            // "AI1", the view shows Tag, AI2, AI1.
            inputs.getRowSorter().toggleSortOrder(DNP3ColumnEnum.TAG.intColumn());
            inputs.getRowSorter().toggleSortOrder(DNP3ColumnEnum.TAG.intColumn());
        });
        assertEquals(List.of("Tag", "AI2", "AI1"), List.of(inputs.getValueAt(0, 0), inputs.getValueAt(1, 0), inputs.getValueAt(2, 0)));

        // The editor is asked for view row 2. It must show AI1's object, ANALOG_INPUT, so view
        // rows map to the right model rows.
        JComboBox<?> objects = Gui.call(() -> (JComboBox<?>) inputs.getCellEditor(2, DNP3ColumnEnum.OBJECT.intColumn())
                .getTableCellEditorComponent(inputs, inputs.getValueAt(2, DNP3ColumnEnum.OBJECT.intColumn()), false, 2, DNP3ColumnEnum.OBJECT.intColumn()));
        assertEquals(ENodeModuleDNP3Object.ANALOG_INPUT, objects.getSelectedItem(), "AI1 is shown last");

        Gui.run(() -> inputs.setRowSelectionInterval(0, 0));
        // Modify opens a dialog, so the click is queued with clickLater and the dialog is fetched
        // afterwards.
        Gui.clickLater(Gui.button(panel, "Modify"));
        JDialog dialog = Gui.dialog();
        // The dialog shows Tag, the row selected in view row 0, not AI1 at model row 0.
        assertEquals("Tag", ((JTable) Gui.field(dialog, "jTableOriginal")).getValueAt(0, 0));
        Gui.click(Gui.button(dialog, "Cancel"));
        Gui.dialogClosed();

        // Moving Tag down in the view swaps it with AI2 shown below it. The model order AI1, AI2,
        // Tag therefore becomes AI1, Tag, AI2.
        Gui.click(Gui.button(panel, "Move down"));
        assertEquals(List.of("AI1", "Tag", "AI2"), Gui.tags(panel.getTableRowsData()), "Tag swaps with AI2 shown below it");
    }
}
