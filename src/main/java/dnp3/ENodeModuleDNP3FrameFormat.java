package dnp3;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Frame format
 * <ul>
 * <li><code>RTU</code> serial communication in binary mode
 * <li><code>ASCII</code> serial communication in mode ASCII
 * <li><code>TCP</code> Transmission Control Protocol
 * </ul>
 */
public enum ENodeModuleDNP3FrameFormat {

    RTU,
    ASCII,
    TCP;

    /**
     * Index of this format within its group: formats before TCP count from
     * zero, TCP and the following ones count from zero again.
     */
    public int getDefaultIndex() {
        if (this.compareTo(TCP) < 0)
            return this.ordinal();
        return this.ordinal() - TCP.ordinal();
    }
    
    public int getBinaryMap() {
		switch(this) {
			case RTU:
				return 0x01;

			case ASCII:
				return 0x02;

			case TCP:
				return 0x03;

			default:
				throw new RuntimeException("Binary map must be defined " + this);
		}
	}

    private final transient PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(
            this);

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }
}
