/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.interfac;

import enode.common.comport.IENodeCommunicationPort;
import enode.common.generic.ModuleBitEnum;

import java.awt.Image;
import java.util.ArrayList;

/**
 * What the host keeps of a module kind: its name and version, and the bit of the application it configures.
 */
public class ENodeModuleInformation {

    private final String name;
    private final int version;
    private boolean canActAsTimeSync;

    /**
     * The bit of the module in the device's application mask.
     */
    public ModuleBitEnum moduleBitOffset;

    private ENodeModuleInformation(String name, int version, boolean canActAsTimeSync) {
        this.name = name;
        this.version = version;
        this.canActAsTimeSync = canActAsTimeSync;
    }

    /**
     * Information of a module that configures a device application (ADH). The example host places modules
     * itself, so it keeps only the name, version and time synchronisation of it.
     */
    public static ENodeModuleInformation newADHApplicationInformation(String name, int version, Image icon,
            ArrayList<Class<? extends IENodeCommunicationPort>> validPortTypeParents, boolean canRunOnDevice,
            ArrayList<String> validDeviceProcessorTypeParents, boolean canActAsTimeSync, int commandPort) {
        return new ENodeModuleInformation(name, version, canActAsTimeSync);
    }

    public String getMenuName() {
        return name;
    }

    public int getVersion() {
        return version;
    }

    public String getModuleID() {
        return name;
    }

    public boolean canActAsTimeSync() {
        return canActAsTimeSync;
    }

    public void setCanActAsTimeSync(boolean canActAsTimeSync) {
        this.canActAsTimeSync = canActAsTimeSync;
    }
}
