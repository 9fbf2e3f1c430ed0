/*
 * Holds the DNP3 module's default response timeout, which starts at 1000. It writes the value to
 * an XML element and reads it back from an element with the same name. Registered listeners are
 * told when the setter changes the value, through a PropertyChangeSupport whose source is this
 * object.
 */
package dnp3;

import enode.common.generic.XMLHelper;
import enode.common.interfac.IENodeModuleGlobalSettings;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Global settings of the DNP3 module.
 * <ul>
 * <li>default response timeout.
 * </ul>
 */
public class ENodeModuleDNP3GlobalSettings implements IENodeModuleGlobalSettings {
    /**
     * Default value.
     */
    private int defaultResponseTimeout = 1000;

    public int getDefaultResponseTimeout() {
        return defaultResponseTimeout;
    }
    
    /**
     * Set the default value of response timeout and notify the listeners.
     * 
     * @param defaultResponseTimeout the new default response timeout
     */
    public void setDefaultResponseTimeout(int defaultResponseTimeout) {
        int oldDefaultResponseTimeout = this.defaultResponseTimeout;
        this.defaultResponseTimeout = defaultResponseTimeout;
        // PropertyChangeSupport fires only when the old and new values differ, so setting the same
        // timeout again notifies no listener.
        propertyChangeSupport.firePropertyChange(PROP_DEFAULTRESPONSETIMEOUT,
                oldDefaultResponseTimeout, defaultResponseTimeout);
    }
    
    /**
     * This string is both the property name in change events and the XML element name, so changing
     * it stops earlier saved settings from loading.
     */
    public static final String PROP_DEFAULTRESPONSETIMEOUT = "defaultResponseTimeout";

    /**
     * @see enode.common.interfac.IENodeModuleGlobalSettings
     */
    public Element saveToXMLElement(Document d) {
        // The value goes to XMLHelper as text under the property name inside a new element named
        // save; for example, 1500 becomes the string "1500".
        Element e = d.createElement("save");
        XMLHelper.addTextElement(d, e, PROP_DEFAULTRESPONSETIMEOUT, ""
                + defaultResponseTimeout);
        return e;
    }

    /**
     * @see enode.common.interfac.IENodeModuleGlobalSettings
     */
    public void loadFromXMLElement(Element root) {
        try {
            // Any exception from reading or parsing, such as non-numeric text, is swallowed and
            // leaves the current value unchanged. The field is assigned directly, so no change
            // event fires.
            defaultResponseTimeout = Integer.valueOf(XMLHelper.getTextElement(
                    root, PROP_DEFAULTRESPONSETIMEOUT));
        } catch (Exception e) {
        }
    }

    /**
     * Being transient, the support object and its registered listeners are left out of Java
     * serialization.
     */
    private final transient PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(
            this);

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }
}
