/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.interfac;

/**
 * The device application a module configures, as the host numbers it.
 */
public class ENodeInformationADHApplication {

    private final String name;
    private final String description;
    private final int consumerPort;
    private int commandPort;
    private final int applicationClass;
    private final int applicationID;
    private final int led;

    public ENodeInformationADHApplication(String name, String description, int consumerPort, int applicationClass,
            int applicationID, int led) {
        this.name = name;
        this.description = description;
        this.consumerPort = consumerPort;
        this.applicationClass = applicationClass;
        this.applicationID = applicationID;
        this.led = led;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getConsumerPort() {
        return consumerPort;
    }

    public int getCommandPort() {
        return commandPort;
    }

    public void setCommandPort(int commandPort) {
        this.commandPort = commandPort;
    }

    public int getApplicationClass() {
        return applicationClass;
    }

    public int getApplicationIDBinary() {
        return applicationID;
    }

    public int getLED() {
        return led;
    }
}
