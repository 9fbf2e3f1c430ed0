/*
 * Server-side handler built around one panel. The constructor creates it, gives it the global
 * default response timeout, attaches a listener that forwards its events to
 * processInformationHolderEvent, and registers it as an information holder. Both getPanelContents
 * and getNewInfoHolder return that same panel.
 */
package dnp3.server;

import dnp3.ENodeModuleDNP3GlobalSettings;
import dnp3.ENodeModuleDNP3Handler;
import dnp3.ENodeModuleDNP3InformationHolder;

import enode.common.events.ENodeModuleEvent;
import enode.common.events.ENodeModuleEventListener;
import enode.common.interfac.IENodeModule;

public class ENodeModuleDNP3ServerHandler extends ENodeModuleDNP3Handler {

    private final ENodeModuleDNP3ServerPanel serverPanel;

    /**
     * main constructor
     */
    public ENodeModuleDNP3ServerHandler(IENodeModule ownerModule, ENodeModuleDNP3GlobalSettings eNodeModuleGlobalSettings) {
        super(ownerModule, eNodeModuleGlobalSettings, false);

        serverPanel = new ENodeModuleDNP3ServerPanel(ownerModule);
        serverPanel.getServerInformation().setResponseTimeout(this.eNodeModuleGlobalSettings.getDefaultResponseTimeout());
        // serverPanelEventListener is a field initializer, which runs after super returns, so it
        // is non-null here.
        serverPanel.addENodeModuleEventListener(serverPanelEventListener);

        addInfoHolder(serverPanel);
    }

    @Override
    public ENodeModuleDNP3ServerPanel getPanelContents() {
        return serverPanel;
    }

    private final ENodeModuleEventListener serverPanelEventListener = new ENodeModuleEventListener() {

        @Override
        public void ENodeModuleEventOccured(ENodeModuleEvent event) {
        	 processInformationHolderEvent(event);
        }
    };

    @Override
    public ENodeModuleDNP3InformationHolder getNewInfoHolder() {
        // No new holder is created: callers always get the panel built in the constructor.
        return serverPanel;
    }
}
