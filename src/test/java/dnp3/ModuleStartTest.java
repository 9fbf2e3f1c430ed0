/*
 * Checks the module right after construction and after the host adds it, either as a client under
 * Ethernet or as a server under a serial port. For each case it checks the tree text, module bit,
 * command port, saved frame format and panel. The tests set the localiser's static answer
 * themselves, so the after-each hook clears it.
 */
package dnp3;

import static org.junit.jupiter.api.Assertions.*;

import dnp3.server.ENodeModuleDNP3ServerPanel;

import enode.common.generic.ENodeLocaliser;
import enode.common.generic.ModuleBitEnum;
import enode.common.generic.ModulePortEnum;
import enode.common.interfac.ENodeModuleClientServerType;

import example.ENodeDesignerExample;

import javax.swing.JTabbedPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

import velviTia.ENodeModule;

/**
 * The host loads the module and initialises it as a client or a server under a port.
 */
class ModuleStartTest {

    private final ENodeDesignerExample host = new ENodeDesignerExample();

    @AfterEach
    void forgetAnswer() {
        ENodeLocaliser.clientOrServerAnswer = null;
    }

    @Test
    void hostLoadsTheModule() {
        // A module built directly, before the host adds it, has its tree node and global settings
        // but no panel and no points.
        ENodeModule module = new ENodeModule();

        assertEquals("DNP3", module.getENodeModuleInformation().getMenuName());
        assertEquals(270, module.getENodeModuleInformation().getVersion());
        assertSame(module, module.getTreeNode().getENodeModule());
        assertInstanceOf(ENodeModuleDNP3GlobalSettings.class, module.getDefaultModuleGlobalSettings());
        assertTrue(module.getDataPoints().isEmpty());
        assertNull(module.getPanel());
    }

    @Test
    void initialisesAsClientUnderEthernet() throws Exception {
        // The answer must be set before addModule, because the host asks during initialisation.
        ENodeLocaliser.clientOrServerAnswer = ENodeModuleClientServerType.CLIENT;
        ENodeModule module = host.addModule(host.eth1);

        assertEquals("DNP3 (C): (1)", module.getTreeNode().getText());
        assertEquals(ModuleBitEnum.BIT_DNP3_CLIENT, module.getENodeModuleInformation().moduleBitOffset);
        assertEquals(ModulePortEnum.MODULE_PORT_COMMAND_DNP3_C.toBinary(), host.getENodeInformationADHApplication(module).getCommandPort());
        // Under an Ethernet port the saved frame format is TCP.
        assertEquals("TCP", Gui.frameFormat(module, host));
        JTabbedPane tabs = (JTabbedPane) module.getPanel().getComponent(0);
        assertEquals("Settings", tabs.getTitleAt(0));
        assertInstanceOf(dnp3.client.ENodeModuleDNP3ClientTabPanel.class, tabs.getComponentAt(1));
        // The child node's toString is split on "/", and its fifth piece, with ">" removed, holds
        // the first slave's title.
        assertEquals("Slave [1]", module.getTreeNode().getChildAt(0).toString().split("/")[4].replace(">", ""));
    }

    @Test
    void initialisesAsServerUnderSerial() throws Exception {
        // As a server under com1 the module can act as time sync and saves the RTU frame format.
        // Its panel is the server panel instead of tabs.
        ENodeLocaliser.clientOrServerAnswer = ENodeModuleClientServerType.SERVER;
        ENodeModule module = host.addModule(host.com1);

        assertEquals("DNP3 (S): (1)", module.getTreeNode().getText());
        assertEquals(ModuleBitEnum.BIT_DNP3_SLAVE, module.getENodeModuleInformation().moduleBitOffset);
        assertEquals(ModulePortEnum.MODULE_PORT_COMMAND_DNP3_S.toBinary(), host.getENodeInformationADHApplication(module).getCommandPort());
        assertTrue(module.getENodeModuleInformation().canActAsTimeSync());
        assertEquals("RTU", Gui.frameFormat(module, host));
        assertInstanceOf(ENodeModuleDNP3ServerPanel.class, module.getPanel().getComponent(0));
    }
}
