/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.comport;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A serial port: its UART number, line type and line settings.
 */
public class ENodeSerial implements IENodeCommunicationPort {

    public enum Parity {
        NONE, ODD, EVEN;

        public int defaultBinaryValue() {
            return ordinal();
        }
    }

    public enum FlowControl {
        NONE, XON_XOFF, HARDWARE;

        public int defaultBinaryValue() {
            return ordinal();
        }
    }

    public enum CommunicationType {
        RS232, RS422, RS485, RS485_4WIRE;

        public int getConfigurationFileValue() {
            return ordinal();
        }
    }

    private final String baseName;
    private final CommunicationType communicationType;
    private final int portBinaryValue;
    private final int baudRate = 9600;
    private final Parity parity = Parity.NONE;
    private int dataBits = 8;
    private final int stopBits = 1;
    private final FlowControl flowControl = FlowControl.NONE;
    private ArrayList<Integer> availableDataBits = new ArrayList<>(Arrays.asList(7, 8));
    private final ENodeSerialCommunicationSettings serialCommunicationSettings
            = new ENodeSerialCommunicationSettings(0, 0, 1000, 3, 100, 0);

    public ENodeSerial() {
        this("", CommunicationType.RS232, 0);
    }

    /**
     * @param baseName the port's name, e.g. COM1
     * @param communicationType the line type
     * @param portBinaryValue the UART number written to the configuration files
     */
    public ENodeSerial(String baseName, CommunicationType communicationType, int portBinaryValue) {
        this.baseName = baseName;
        this.communicationType = communicationType;
        this.portBinaryValue = portBinaryValue;
    }

    public String getBaseName() {
        return baseName;
    }

    public int getPortBinaryValue() {
        return portBinaryValue;
    }

    public CommunicationType getCommunicationType() {
        return communicationType;
    }

    public int getBaudRate() {
        return baudRate;
    }


    public Parity getParity() {
        return parity;
    }


    public int getDataBits() {
        return dataBits;
    }

    /**
     * Sets the data bits if the port offers them.
     */
    public void setDataBits(int dataBits) {
        if (availableDataBits.contains(dataBits)) {
            this.dataBits = dataBits;
        }
    }

    public void setAvailableDataBits(ArrayList<Integer> availableDataBits) {
        this.availableDataBits = availableDataBits;
    }

    public int getStopBits() {
        return stopBits;
    }


    public FlowControl getFlowControl() {
        return flowControl;
    }


    public ENodeSerialCommunicationSettings getSerialCommunicationSettings() {
        return serialCommunicationSettings;
    }

}
