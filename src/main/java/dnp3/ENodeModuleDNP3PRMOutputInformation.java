/*
 * Holds, as final fields set once by the constructor, the DNP3 master's connection settings (slave
 * address, response timeout, Ethernet port and IP) and its layer timeouts and class poll
 * intervals. It also keeps a single list of table rows built from the input rows followed by the
 * output rows.
 */
package dnp3;

import java.util.ArrayList;

/**
 * Classe que reúne as informações de saída PRM do módulo DNP3.
 */
public class ENodeModuleDNP3PRMOutputInformation {
    private final int slaveAddress;
    private final int responseTimeout;
    private final int ethernetPort;
    private final String ethernetIp;

    private final int linklayertimeout;
    private final int applicationlayertimeout;
    private final int class123pollinterval;
    private final int class0123pollinterval;

    /**
     * Holds the input rows first, then the output rows, in the order received.
     */
    private final ArrayList<ENodeModuleDNP3TableRowInformation> tableRowInformation;

    /**
     * @param slaveAddress
     *  Endereço do slave
     */
    public ENodeModuleDNP3PRMOutputInformation(
        final int slaveAddress,
        final int responseTimeout,
        final int ethernetPort,
        final String ethernetIp,
        final ArrayList<ENodeModuleDNP3TableRowInformation> arrayInput,
        final ArrayList<ENodeModuleDNP3TableRowInformation> arrayOutput,
        final int linklayertimeout,
        final int applicationlayertimeout,
        final int class123pollinterval,
        final int class0123pollinterval
    ) {
        this.slaveAddress = slaveAddress;
        this.responseTimeout = responseTimeout;

        this.ethernetPort = ethernetPort;
        this.ethernetIp = ethernetIp;
        // A fresh list is filled here, so later changes to either argument list do not show in it.
        // A null argument makes addAll throw NullPointerException.
        this.tableRowInformation = new ArrayList<>();
        this.tableRowInformation.addAll( arrayInput );
        this.tableRowInformation.addAll( arrayOutput );

        this.linklayertimeout = linklayertimeout;
        this.applicationlayertimeout = applicationlayertimeout;
        this.class123pollinterval = class123pollinterval;
        this.class0123pollinterval = class0123pollinterval;
    }

    public int getEthernetPort() {
        return ethernetPort;
    }

    public String getEthernetIp() {
        return ethernetIp;
    }

    public int getSlaveAddress() {
        return slaveAddress;
    }

    public int getResponseTimeout() {
        return responseTimeout;
    }

    public int getLinkLayerTimeout() {
        return linklayertimeout;
    }

    public int getApplicationLayerTimeout() {
        return applicationlayertimeout;
    }

    public int getClass123PollIntervalTimeout() {
        return class123pollinterval;
    }

    public int getClass0123PollIntervalTimeout() {
        return class0123pollinterval;
    }

    /**
     * Returns the internal list itself, so a caller that adds or removes rows changes this
     * object's contents.
     */
    public ArrayList<ENodeModuleDNP3TableRowInformation> getTableRowInformation() {
        return tableRowInformation;
    }
}
