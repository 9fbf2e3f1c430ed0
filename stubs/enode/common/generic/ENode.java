/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.generic;

import enode.common.interfac.ENodeDeviceSettings;
import enode.common.interfac.IENodeModule;

import java.io.File;

/**
 * The host's folders.
 */
public class ENode {

    /**
     * @return the folder the device's configuration is generated into
     */
    public static File getLocalDeviceConfigurationDirectory(IENodeModule module, ENodeDeviceSettings deviceSettings) {
        return deviceSettings.getLocalConfigurationDirectory();
    }
}
