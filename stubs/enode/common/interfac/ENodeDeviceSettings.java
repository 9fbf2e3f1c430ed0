/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.interfac;

import enode.common.comport.ENodeEthernet;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A device's settings: its number, its database port, the Ethernet channel of its applications, its time
 * synchronisation sources, and the folder its configuration is generated into.
 */
public class ENodeDeviceSettings {

    private final int deviceID;
    private final int databasePort;
    private final ENodeEthernet adhEthernetChannel;
    private final ArrayList<IENodeModule> timeSyncSources = new ArrayList<>();
    private File localConfigurationDirectory;

    public ENodeDeviceSettings(int deviceID, int databasePort, ENodeEthernet adhEthernetChannel) {
        this.deviceID = deviceID;
        this.databasePort = databasePort;
        this.adhEthernetChannel = adhEthernetChannel;
    }

    public int getDeviceID() {
        return deviceID;
    }

    public int getDatabasePort() {
        return databasePort;
    }

    public ENodeEthernet getAdhEthernetChannel() {
        return adhEthernetChannel;
    }

    public List<IENodeModule> getTimeSyncSources() {
        return timeSyncSources;
    }

    public File getLocalConfigurationDirectory() {
        return localConfigurationDirectory;
    }

    public void setLocalConfigurationDirectory(File localConfigurationDirectory) {
        this.localConfigurationDirectory = localConfigurationDirectory;
    }
}
