/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.interfac;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The processors a device can have.
 */
public enum ENodeDeviceProcessorType {
    STANDARD;

    public static Collection<String> getAllNames() {
        ArrayList<String> names = new ArrayList<>();
        for (ENodeDeviceProcessorType type : values()) {
            names.add(type.name());
        }
        return names;
    }
}
