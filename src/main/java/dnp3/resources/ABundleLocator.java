package dnp3.resources;

import enode.common.generic.ENodeLocaliser;

import java.util.ResourceBundle;

/**
 * Locates the resource bundle for the DNP3 module.
 *
 */
public class ABundleLocator extends ENodeLocaliser.ENodeBundleLocator {
    private static final ABundleLocator _instance = new ABundleLocator();

    /**
     * Default constructor.
     */
    private ABundleLocator(){
        super("BundleDNP3");
    }

    /**
     * Static getter.
     *
     * @return The resource bundle related to the DNP3 module.
     */
    public static ResourceBundle getResourceBundle() {
        return _instance.getBundle();
    }	
}
