/*
 * Builds a small project before each test. A client under eth1 has two slaves with points, and a
 * server under com1 references every point the client offers. The tests save and reopen the
 * project and compare the XML text, generate configuration files and read the binary ones field by
 * field, lowest byte first. They also check generation errors, the exported point table, moving
 * the client between ports, and default restrictions.
 */
package dnp3;

import static org.junit.jupiter.api.Assertions.*;

import dnp3.client.ENodeModuleDNP3ClientSettingPanel;
import dnp3.client.ENodeModuleDNP3ClientTabPanel;
import dnp3.server.ENodeModuleDNP3ServerPanel;

import enode.common.datapoint.AENodeDataPoint;
import enode.common.error.ENodeErrorMessage;
import enode.common.interfac.ENodeModuleClientServerType;

import example.ENodeDesignerExample;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import velviTia.ENodeModule;

/**
 * A project with a DNP3 client (two slaves) and a DNP3 server referencing the client's points, saved,
 * opened, generated into configuration files, exported, and moved to another port.
 */
class ProjectFilesTest {

    /**
     * JUnit gives each test its own empty temporary folder and deletes it afterwards.
     */
    @TempDir
    Path folder;

    private final ENodeDesignerExample host = new ENodeDesignerExample();
    private ENodeModule client;
    private ENodeModule server;

    private static JTabbedPane tabs(ENodeModule client) {
        return (JTabbedPane) client.getPanel().getComponent(0);
    }

    private static ENodeModuleDNP3ClientTabPanel slave(ENodeModule client, int index) {
        return (ENodeModuleDNP3ClientTabPanel) tabs(client).getComponentAt(index);
    }

    private static ENodeModuleDNP3ServerPanel serverPanel(ENodeModule server) {
        return (ENodeModuleDNP3ServerPanel) server.getPanel().getComponent(0);
    }

    @BeforeEach
    void project() {
        client = Gui.addModule(host, host.eth1, ENodeModuleClientServerType.CLIENT);
        // Clicking the add tab gives a second slave at tab 2, with address 3 because the master
        // holds 2.
        Gui.click((AbstractButton) tabs(client).getTabComponentAt(tabs(client).getTabCount() - 1));
        ENodeModuleDNP3ClientTabPanel first = slave(client, 1);
        ENodeModuleDNP3ClientTabPanel second = slave(client, 2);
        Gui.run(() -> {
            ((JTextField) Gui.field(first, "jIpTextFieldIPAddress")).setText("127.0.0.1");
            ((JTextField) Gui.field(second, "jIpTextFieldIPAddress")).setText("127.0.0.2");
            ((JSpinner) Gui.field(second, "jSpinnerEthernetPort")).setValue(20001);
        });
        // The first slave gets AI1 and AI2 at addresses 1 and 2 plus the output BO at 5; the
        // second slave gets CNT at 7.
        Gui.addPoints(first, 2, ENodeModuleDNP3Object.ANALOG_INPUT, "AI[X]", "[X]");
        Gui.addPoints(first, 1, ENodeModuleDNP3Object.BINARY_OUTPUT, "BO", "5");
        Gui.addPoints(second, 1, ENodeModuleDNP3Object.COUNTER_INPUT, "CNT", "7");

        server = Gui.addModule(host, host.com1, ENodeModuleClientServerType.SERVER);
        // The chooser returns what it is offered unchanged, so the server's Add references every
        // client point.
        host.pointChooser = offered -> offered;
        Gui.click(Gui.button(serverPanel(server), "Add"));
    }

    /**
     * Saving runs on the event thread, and a separate host then opens the file, so the reopened
     * project shares no objects with the original.
     */
    private ENodeDesignerExample saveAndOpen(File file) throws Exception {
        Gui.call(() -> {
            host.save(file);
            return null;
        });
        ENodeDesignerExample opened = new ENodeDesignerExample();
        Gui.call(() -> {
            opened.open(file);
            return null;
        });
        return opened;
    }

    @Test
    void projectRoundTripsThroughSaveAndOpen() throws Exception {
        File saved = folder.resolve("project.xml").toFile();
        ENodeDesignerExample opened = saveAndOpen(saved);

        // The opened host lists the server first and the client second.
        ENodeModule openedServer = opened.getModules().get(0);
        ENodeModule openedClient = opened.getModules().get(1);
        assertEquals("DNP3 (S): (1)", openedServer.getTreeNode().getText());
        assertEquals("DNP3 (C): (1)", openedClient.getTreeNode().getText());
        assertEquals(4, tabs(openedClient).getTabCount(), "settings, two slaves and the add tab");
        assertEquals(List.of("AI1", "AI2"), Gui.tags(slave(openedClient, 1).getTableRowsData()));
        assertEquals(List.of("BO"), Gui.tags(slave(openedClient, 1).getTableRowsCommands()));
        assertEquals("127.0.0.2", slave(openedClient, 2).getServerInformation().getEthernetIp());
        assertEquals(3, slave(openedClient, 2).getServerInformation().getSlaveAddress());

        List<ENodeModuleDNP3TableRowInformation> references = serverPanel(openedServer).getTableRowsAll();
        // The server lists the references to inputs of both slaves first and the output BO last.
        assertEquals(List.of("AI1", "AI2", "CNT", "BO"), Gui.tags(references));
        AENodeDataPoint clientPoint = slave(openedClient, 1).getTableRowsData().get(1).getAssociatedPoint();
        // The reference resolves to the same object as the reopened client's point, and that point
        // kept the identifier of the original point.
        assertSame(clientPoint, references.get(1).getAssociatedPoint().asReference().getReference(), "resolved to the real point");
        assertEquals(slave(client, 1).getTableRowsData().get(1).getAssociatedPoint().getPointIdentifier(), clientPoint.getPointIdentifier());

        File again = folder.resolve("again.xml").toFile();
        Gui.call(() -> {
            opened.save(again);
            return null;
        });
        // Saving the reopened project again produces the same text, so loading and saving lose
        // nothing.
        assertEquals(Files.readString(saved.toPath()), Files.readString(again.toPath()));
    }

    @Test
    void projectWithARowMissingItsObjectOpensAndSavesAgain() throws Exception {
        File saved = folder.resolve("project.xml").toFile();
        Gui.call(() -> {
            host.save(saved);
            return null;
        });
        String xml = Files.readString(saved.toPath());
        // Blanks the object of the first row in the file, which the next lines read as the
        // server's first reference row.
        Files.writeString(saved.toPath(), xml.replaceFirst("object=\"[^\"]*\"", "object=\"\""));

        ENodeDesignerExample opened = new ENodeDesignerExample();
        File again = folder.resolve("again.xml").toFile();
        Gui.call(() -> {
            opened.open(saved);
            opened.save(again);
            return null;
        });
        ENodeModuleDNP3TableRowInformation first = serverPanel(opened.getModules().get(0)).getTableRowsData().get(0);
        // Loading falls back to BINARY_INPUT, the same object a new reference gets. The original
        // row held BINARY_INPUT too, so the saved file matches the unedited text.
        assertEquals(ENodeModuleDNP3Object.BINARY_INPUT, first.getObject(), "the first object its point allows, as for a new reference");
        assertEquals(xml, Files.readString(again.toPath()));
    }

    /**
     * Reads a generated file lowest byte first.
     */
    private ByteBuffer read(String name) throws Exception {
        // Little-endian order makes getShort and getInt read the lowest byte first.
        return ByteBuffer.wrap(Files.readAllBytes(folder.resolve(name))).order(ByteOrder.LITTLE_ENDIAN);
    }

    private static int u8(ByteBuffer in) {
        // Masking keeps bytes above 127 from turning negative.
        return in.get() & 0xff;
    }

    private static int u16(ByteBuffer in) {
        // Same masking for 16-bit values, which gives 0..65535.
        return in.getShort() & 0xffff;
    }

    private static String text(ByteBuffer in, int width) {
        byte[] bytes = new byte[width];
        in.get(bytes);
        // Reads a fixed-width text field and removes the NUL padding. ISO-8859-1 maps each byte to
        // one character.
        return new String(bytes, StandardCharsets.ISO_8859_1).replace("\0", "");
    }

    @Test
    void configurationFilesAreGeneratedAsTheModuleWritesThem() throws Exception {
        // An empty list means generation reported no errors.
        assertEquals(List.of(), Gui.call(() -> host.generate(folder.toFile())));

        File[] bin = folder.resolve("BIN").toFile().listFiles();
        List<String> names = new ArrayList<>();
        Arrays.stream(bin).forEach(file -> names.add(file.getName()));
        // listFiles gives no set order, so the names are sorted before comparing.
        names.sort(null);
        assertEquals(List.of("CLDNP3ACT.ACT", "CLDNP3CLs.PRM", "DNEC_ORT_ETH1_1_00.PRM", "DNEC_ORT_ETH1_3_01.PRM",
                "DNP3SACT.ACT", "DNP3SVR1.PRM", "DNP3SVRORT.IDX"), names);

        ByteBuffer act = read("BIN/CLDNP3ACT.ACT");
        // The field widths add up to 2+1+32+64+1+16+2+2+2+1+2+1+2+1+1+1+1+1+1 = 134 bytes, and the
        // hasRemaining check shows the file holds exactly that.
        assertEquals(List.of(1, 1, "DNP3_1", "DNP3 application 1", 1, "127.0.0.1", 4001, 20, 5000, 7, 1, 0, 2, 2, 0, 1, 2, 1, 0),
                List.of(u16(act), u8(act), text(act, 32), text(act, 64), u8(act), text(act, 16), u16(act), u16(act),
                        u16(act), u8(act), u16(act), u8(act), u16(act), u8(act), u8(act), u8(act), u8(act), u8(act), u8(act)));
        assertFalse(act.hasRemaining());

        ByteBuffer prm = read("BIN/CLDNP3CLs.PRM");
        assertEquals(2, u16(prm), "one PRM per slave");
        // After a 2-byte count come two records of 85 bytes each: twelve 16-bit values, two text
        // fields of 16 and 32 bytes, one int and six single bytes. That makes 172 bytes in all.
        assertEquals(2 + 2 * 85, prm.limit());
        // Chooses the record whose second 16-bit value is 1. Its IP address and ORT file name show
        // it is the first slave's.
        prm.position(prm.getShort(2 + 2) == 1 ? 2 : 2 + 85); // the slaves' PRMs come in the folder's order
        assertEquals(List.of(1, 1, 2000, 10000, 1000, 10000, "127.0.0.1", 20000, 0, 0, 96, 0, 8, 1, 0, 0, 0, 1000, 3, 100, 0, "DNEC_ORT_ETH1_1_00"),
                List.of(u16(prm), u16(prm), u16(prm), u16(prm), u16(prm), u16(prm), text(prm, 16), u16(prm), u8(prm),
                        u8(prm), prm.getInt(), u16(prm), u16(prm), u16(prm), u8(prm), u16(prm), u16(prm), u16(prm),
                        u8(prm), u16(prm), u8(prm), text(prm, 32)));

        ByteBuffer ort = read("BIN/DNEC_ORT_ETH1_1_00.PRM");
        // The first slave has three points, and each record is 18 bytes, the sum of the widths
        // read below.
        assertEquals(3, u16(ort));
        String secondInput = slave(client, 1).getTableRowsData().get(1).getAssociatedPoint().getPointIdentifier();
        // Skips the count and the first record to reach AI2. Its first four bytes, read as
        // byte.byte.short, give the point identifier string.
        ort.position(2 + 18);
        assertEquals(List.of(secondInput, 0, 20, 30, 2, 1, 0, 0, 1000),
                List.of(u8(ort) + "." + u8(ort) + "." + u16(ort), u8(ort), u16(ort), u8(ort), u16(ort), u16(ort), u8(ort), u8(ort), ort.getInt()));
        // Offset 7 in a record holds the byte that read 30 for AI2, followed by the 16-bit value
        // that read AI2's address 2. In the third record, BO, they read 10 and 5.
        ort.position(2 + 2 * 18 + 7);
        assertEquals(List.of(10, 5), List.of(u8(ort), u16(ort)), "the output: group 10 at address 5");

        ByteBuffer serverPrm = read("BIN/DNP3SVR1.PRM");
        assertEquals(List.of(1, 1, 2, 1, 1000, 1000, 90), List.of(u16(serverPrm), u16(serverPrm), u16(serverPrm),
                u8(serverPrm), serverPrm.getInt(), u16(serverPrm), u8(serverPrm)));
        // Reads five fields starting 26 bytes before the end of the file.
        serverPrm.position(serverPrm.limit() - 26);
        assertEquals(List.of(1, 20000, 1, 0, 96), List.of(u8(serverPrm), u16(serverPrm), u8(serverPrm), u8(serverPrm), serverPrm.getInt()));

        ByteBuffer idx = read("BIN/DNP3SVRORT.IDX");
        assertEquals(4, u16(idx));
        // Four references at 20 bytes each, after the 2-byte count, make 82 bytes.
        assertEquals(2 + 4 * 20, idx.limit(), "the server writes no address and a deadband");

        assertEquals("[dnp3_server]\nself_address=1\nCommand_Timeout=3000\n[DNP3_client]\nsendUnsolicited=1\n",
                Files.readString(folder.resolve("CFG/DNP3.INI")));
    }

    @Test
    void generationReportsWhatIsMissingOrWrong() {
        ENodeModuleDNP3ClientTabPanel first = slave(client, 1);
        // A Count of 0 on AI1 and an empty select timeout on AI2 give the two messages below,
        // which number rows from 1.
        Gui.edit(Gui.field(first, "jTableInputs"), 0, DNP3ColumnEnum.RANGE.intColumn(), "0");
        Gui.edit(Gui.field(first, "jTableInputs"), 1, DNP3ColumnEnum.SELECTMS.intColumn(), "");

        List<String> errors = Gui.call(() -> host.generate(folder.toFile()));
        assertTrue(errors.contains("DNP3 (C): (1): Count incomplete. ROW# 1: TAG=AI1"), errors.toString());
        assertTrue(errors.contains("DNP3 (C): (1): Incomplete data point. Row# 2: tag=AI2"), errors.toString());

        Gui.edit(Gui.field(first, "jTableInputs"), 0, DNP3ColumnEnum.RANGE.intColumn(), "1");
        Gui.edit(Gui.field(first, "jTableInputs"), 1, DNP3ColumnEnum.SELECTMS.intColumn(), "1000");
        // With both rows restored, an incomplete IP address on the second slave is the only error
        // left. It names the slave by its address 3.
        Gui.run(() -> ((JTextField) Gui.field(slave(client, 2), "jIpTextFieldIPAddress")).setText("127.0.0"));
        assertEquals(List.of("DNP3 (C): (1):  IED[3]  -  Invalid IP Address exist."), Gui.call(() -> host.generate(folder.toFile())));
    }

    @Test
    void generationReportsSlavesWithoutPointsServersWithoutReferencesAndUninitialisedModules() {
        // These modules sit on the other port of each kind, and neither has points or references.
        ENodeModule emptyClient = Gui.addModule(host, host.com1, ENodeModuleClientServerType.CLIENT);
        ENodeModule emptyServer = Gui.addModule(host, host.eth1, ENodeModuleClientServerType.SERVER);

        List<ENodeErrorMessage> clientErrors = emptyClient.generateConfigurationFiles(folder.toFile(), host);
        assertEquals("There are no data points for a slave", clientErrors.get(0).getMessage());
        List<ENodeErrorMessage> serverErrors = emptyServer.generateConfigurationFiles(folder.toFile(), host);
        assertEquals("There are no references", serverErrors.get(0).getMessage());
        // A module never added by the host reports that it is not initialised.
        assertEquals("DNP3 not initialised", new ENodeModule().generateConfigurationFiles(folder.toFile(), host).get(0).getMessage());

        // Blanking the host's Ethernet channel IP address makes the server under eth1 report
        // invalid Ethernet properties.
        host.deviceSettings.getAdhEthernetChannel().setIpAddress("");
        assertTrue(Gui.call(() -> host.generate(folder.toFile())).contains("DNP3 (S): (1): Ethernet properties are invalid or incomplete."));
    }

    @Test
    void globalDefaultResponseTimeoutIsSavedAndGivenToNewSlaves() throws Exception {
        ((ENodeModuleDNP3GlobalSettings) host.globalSettings).setDefaultResponseTimeout(2500);

        ENodeDesignerExample opened = saveAndOpen(folder.resolve("project.xml").toFile());
        ENodeModule openedClient = opened.getModules().get(1);
        // The reopened client has settings, two slaves and the add tab. Clicking add creates the
        // slave at tab 3, which takes the saved default.
        Gui.click((AbstractButton) tabs(openedClient).getTabComponentAt(tabs(openedClient).getTabCount() - 1));

        assertEquals(2500, slave(openedClient, 3).getServerInformation().getResponseTimeout());
    }

    @Test
    void allPointsAreExportedAsThirteenTextColumns() {
        ArrayList<ArrayList<String>> points = new ArrayList<>();
        client.getAllPoints(points);
        String id = slave(client, 1).getTableRowsData().get(0).getAssociatedPoint().getPointIdentifier();
        // Each exported point is a list of 13 texts. Index 3 is the tag and index 10 the slave
        // title.
        assertEquals(List.of(id, "ETH1", "DNP3 (C)", "AI1", "ANALOG_INPUT", "Integer 32", "1", "1", "CLASS_0", "Status only",
                "Slave [1]", "NO_SUPPORT", "NO_SUPPORT"), points.get(0));
        // Row 2 is BO, after the first slave's two inputs. Row 3 is CNT on the second slave,
        // titled with its address 3.
        assertEquals(List.of("BO", "Direct operate", "Slave [1]", "1000"), List.of(points.get(2).get(3), points.get(2).get(9),
                points.get(2).get(10), points.get(2).get(12)));
        assertEquals("Slave [3]", points.get(3).get(10));

        ArrayList<ArrayList<String>> references = new ArrayList<>();
        server.getAllPoints(references);
        // A reference row shows the object chosen for the reference, and no data type or slave
        // title.
        assertEquals(List.of(id, "COM1", "DNP3 (S)", "AI1", "BINARY_INPUT", "", "", "1", "CLASS_0", "Status only", "", "0", "NO_SUPPORT"),
                references.get(0));
        assertEquals(4, references.size());
    }

    @Test
    void movingTheModuleToAPortOfTheOtherKindChangesItsFrameFormat() throws Exception {
        // Moving the client's tree node under com1 switches the saved frame format to RTU, the
        // medium to Serial, and hides the slaves' IP fields. Moving it back under eth1 restores
        // TCP and the fields.
        Gui.run(() -> host.com1.add(client.getTreeNode()));
        assertEquals("RTU", Gui.frameFormat(client, host));
        JComboBox<?> medium = Gui.field((ENodeModuleDNP3ClientSettingPanel) tabs(client).getComponentAt(0), "jComboBoxCommunicationsMedium");
        assertEquals("Serial", medium.getSelectedItem());
        assertFalse(((JTextField) Gui.field(slave(client, 1), "jIpTextFieldIPAddress")).isVisible());

        Gui.run(() -> host.eth1.add(client.getTreeNode()));
        assertEquals("TCP", Gui.frameFormat(client, host));
        assertTrue(((JTextField) Gui.field(slave(client, 1), "jIpTextFieldIPAddress")).isVisible());
    }

    @Test
    void defaultRestrictionsSaveAndLoad() throws Exception {
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        // The default restrictions save as an element named "save" and load back from it. The
        // module returns no panel for editing them.
        Element saved = client.getDefaultModuleRestrictions().saveToXMLElement(document);
        assertEquals("save", saved.getTagName());
        client.getDefaultModuleRestrictions().loadFromXMLElement(saved);
        assertNull(client.getNewRestrictionsPanel(client.getDefaultModuleRestrictions(), true));
    }
}
