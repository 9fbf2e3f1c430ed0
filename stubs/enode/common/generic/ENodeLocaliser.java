/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.generic;

import enode.common.events.ENodeModuleEventHandler;
import enode.common.interfac.ENodeModuleClientServerType;
import enode.common.interfac.IENodeModule;

import java.awt.Component;
import java.util.ResourceBundle;
import java.util.function.Supplier;

import javax.swing.JOptionPane;

/**
 * The host's questions to the user, and its resource bundles.
 */
public class ENodeLocaliser {

    /**
     * The answer to give instead of asking whether a new application is a client or a server; null to ask. The
     * example host sets it from its command line.
     */
    public static ENodeModuleClientServerType clientOrServerAnswer;

    /**
     * Asks the user whether the new application acts as a client (master) or a server (slave).
     *
     * @return the answer, or null if the user cancelled
     */
    public static ENodeModuleClientServerType askNewApplicationClientOrServer(IENodeModule module,
            ENodeModuleEventHandler eventHandler, Component parent) {
        if (clientOrServerAnswer != null) {
            return clientOrServerAnswer;
        }
        String[] choices = {"Client (master)", "Server (slave)"};
        int choice = JOptionPane.showOptionDialog(parent, "Does the new application act as a client or a server?",
                module.getENodeModuleInformation().getMenuName(), JOptionPane.DEFAULT_OPTION,
                JOptionPane.QUESTION_MESSAGE, null, choices, choices[0]);
        return (choice < 0) ? null : ENodeModuleClientServerType.values()[choice];
    }

    /**
     * @return whether changing a mapped point's type removes its mappings: here never
     */
    public static Supplier<Boolean> askChangingPointRemovesMappingSupplier() {
        return () -> false;
    }

    /**
     * Finds a resource bundle in the package of the subclass.
     */
    public static class ENodeBundleLocator {

        private final String bundleName;

        public ENodeBundleLocator(String bundleName) {
            this.bundleName = bundleName;
        }

        public ResourceBundle getBundle() {
            return ResourceBundle.getBundle(getClass().getPackageName().replace('.', '/') + "/" + bundleName);
        }
    }
}
