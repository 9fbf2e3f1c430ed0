/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.comport;

/**
 * Timing settings of a serial port, in milliseconds, and retry counts.
 */
public class ENodeSerialCommunicationSettings {

    private final int preTransmissionDelay;
    private final int postTransmissionDelay;
    private final int messageTimeout;
    private final int messageRetries;
    private final int characterTimeout;
    private final int characterRetries;

    public ENodeSerialCommunicationSettings(int preTransmissionDelay, int postTransmissionDelay, int messageTimeout,
            int messageRetries, int characterTimeout, int characterRetries) {
        this.preTransmissionDelay = preTransmissionDelay;
        this.postTransmissionDelay = postTransmissionDelay;
        this.messageTimeout = messageTimeout;
        this.messageRetries = messageRetries;
        this.characterTimeout = characterTimeout;
        this.characterRetries = characterRetries;
    }

    public int getPreTransmissionDelay() {
        return preTransmissionDelay;
    }

    public int getPostTransmissionDelay() {
        return postTransmissionDelay;
    }

    public int getMessageTimeout() {
        return messageTimeout;
    }

    public int getMessageRetries() {
        return messageRetries;
    }

    public int getCharacterTimeout() {
        return characterTimeout;
    }

    public int getCharacterRetries() {
        return characterRetries;
    }
}
