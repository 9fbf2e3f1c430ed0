/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.comport;

import enode.common.generic.ENodeHelper;

/**
 * An Ethernet port and its address.
 */
public class ENodeEthernet implements IENodeCommunicationPort {

    private String ipAddress = "";

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    /**
     * @return true once the port's settings are filled in with a valid address
     */
    public boolean isComplete() {
        return ENodeHelper.isValidIP(ipAddress);
    }
}
