/*
 * Client-side handler that shows its information holders as tabs. Its constructor passes true to
 * the shared handler and then opens one tab at once. Each new tab gets the smallest free slave
 * address, the global default response timeout, and a listener that forwards its events to
 * processInformationHolderEvent. After a tab is added it receives the frame formats, and slave
 * address warnings are recalculated.
 */
package dnp3.client;

import dnp3.ENodeModuleDNP3GlobalSettings;
import dnp3.ENodeModuleDNP3Handler;
import dnp3.ENodeModuleDNP3InformationHolder;

import enode.common.events.ENodeModuleEvent;
import enode.common.events.ENodeModuleEventListener;
import enode.common.interfac.IENodeModule;
import enode.common.tabtree.ENodeTabbedTreeNodeItem;

import javax.swing.JComponent;

public class ENodeModuleDNP3ClientHandler extends ENodeModuleDNP3Handler {

    /**
     * main constructor
     */
    public ENodeModuleDNP3ClientHandler(IENodeModule ownerModule, ENodeModuleDNP3GlobalSettings eNodeModuleGlobalSettings) {
        super(ownerModule, eNodeModuleGlobalSettings, true);
        // The listener field is assigned after super returns, so it is set by the time this
        // creates the first tab.
        addNewTab();
    }

    @Override
    public JComponent getPanelContents() {
        return eNodeTabbedTreeNodeHandler.getTabbedPane();
    }

    /**
     * method adds new tab
     */
    private void addNewTab() {
        ENodeModuleDNP3InformationHolder newClientPanel = getNewInfoHolder();
        addInfoHolder(newClientPanel);
        // This runs after addInfoHolder, so the tab receives the formats only once it is
        // registered.
        newClientPanel.informFrameFormats(validFrameFormats, frameFormat);
        newClientPanel.refresh();

        // Runs last so that the new tab's address is counted when duplicates are checked.
        recalculateSlaveAddressWarnings();
    }
    private final ENodeModuleEventListener clientPanelEventListener = new ENodeModuleEventListener() {

        @Override
        public void ENodeModuleEventOccured(ENodeModuleEvent event) {
            processInformationHolderEvent(event);
        }
    };

    /**
     * get the smallest slave address not used by a tab or the master
     */
    private int getNextUnusedSlaveAddress() {
        // Counting starts at 1 because the increment comes before the first check. Example: tabs
        // hold 1 and 2 and the master is 3, so 1 and 2 match a tab, 3 matches the master on the
        // first item, and 4 is returned.
        int slaveAddress = 0;
        boolean slaveAddressExists = true;
        while (slaveAddressExists) {
            slaveAddress++;
            slaveAddressExists = false;
            for (ENodeTabbedTreeNodeItem<ENodeModuleDNP3InformationHolder> item : eNodeTabbedTreeNodeHandler.getItemList()) {
                ENodeModuleDNP3InformationHolder infoHolder = item.getUserObject();
                if (slaveAddress == infoHolder.getServerInformation().getSlaveAddress()) {
                    slaveAddressExists = true;
                    break;
                }
                // This check runs inside the loop over tabs, so the master address is compared
                // only while at least one tab exists.
                if (slaveAddress == settingsPanel.serverInformation.getMasterAddress()) {
                    slaveAddressExists = true;
                    break;
                }
            }
        }
        return slaveAddress;
    }

    @Override
    protected ENodeModuleDNP3InformationHolder getNewInfoHolder() {
        ENodeModuleDNP3ClientTabPanel newClientPanel = new ENodeModuleDNP3ClientTabPanel(ownerModule);

        // The new panel is not in the item list yet, so its own default address cannot block the
        // search.
        int slaveAddress = getNextUnusedSlaveAddress();

        newClientPanel.getServerInformation().setSlaveAddress(slaveAddress);
        newClientPanel.getServerInformation().setResponseTimeout(eNodeModuleGlobalSettings.getDefaultResponseTimeout());
        // Refreshes after both values are set so the panel displays them.
        newClientPanel.refresh();

        //add a listener to the panel
        newClientPanel.addENodeModuleEventListener(clientPanelEventListener);
        return newClientPanel;
    }
}
