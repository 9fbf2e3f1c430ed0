/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.datapoint;

/**
 * How a data point is exchanged: as data read from a device, or as a command sent to it.
 */
public enum ENodeDataPointExchangeType {
    DATA,
    COMMAND_SINGLE_STAGE;

    public boolean isData() {
        return this == DATA;
    }

    /**
     * @return the point type written to the object routing tables
     */
    public int getObjectOutputBinary() {
        return ordinal();
    }
}
