/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.datapoint;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;

/**
 * A data point: either a real point that a module produces, or a reference that another module holds to it.
 * Changes are announced as property changes (tagName, description, range, pointType, dataType).
 */
public abstract class AENodeDataPoint {

    protected final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

    /**
     * The points this one is mapped to: the references to a real point, or the real point of a reference.
     */
    private final ArrayList<AENodeDataPoint> mappedList = new ArrayList<>();

    public abstract boolean isRealPoint();

    public boolean isReference() {
        return !isRealPoint();
    }

    public ENodeDataPoint asRealPoint() {
        return (ENodeDataPoint) this;
    }

    public ENodeDataPointReference asReference() {
        return (ENodeDataPointReference) this;
    }

    public boolean isData() {
        return getExchangeType().isData();
    }

    public boolean isMapped() {
        return !mappedList.isEmpty();
    }

    public ArrayList<AENodeDataPoint> getMappedList() {
        return mappedList;
    }

    public abstract String getTagName();

    public abstract String getDescription();

    public abstract Integer getRange();

    public abstract ENodeDataPointDataType getDataType();

    public abstract ENodeDataPointExchangeType getExchangeType();

    /**
     * @return the point's place in the device database as text, e.g. 1.7.12
     */
    public abstract String getPointIdentifier();

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    @Override
    public String toString() {
        return getTagName();
    }
}
