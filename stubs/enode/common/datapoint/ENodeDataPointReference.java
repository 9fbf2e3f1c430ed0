/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.datapoint;

import java.util.function.Function;

/**
 * A module's reference to another module's real point. It shows the real point's values and passes on its
 * property changes.
 */
public class ENodeDataPointReference extends AENodeDataPoint {

    private final ENodeDataPoint reference;

    /**
     * Maps a new reference to the real point.
     */
    public ENodeDataPointReference(ENodeDataPoint reference) {
        this.reference = reference;
        getMappedList().add(reference);
        reference.getMappedList().add(this);
        reference.addPropertyChangeListener(pce -> propertyChangeSupport.firePropertyChange(
                pce.getPropertyName(), pce.getOldValue(), pce.getNewValue()));
    }

    public ENodeDataPoint getReference() {
        return reference;
    }

    @Override
    public boolean isRealPoint() {
        return false;
    }

    /**
     * Remapping a reference is the host's business, which this stand-in leaves out: nothing to keep.
     */
    public void setRequiredExchangeType(ENodeDataPointExchangeType requiredExchangeType) {
    }

    /**
     * See {@link #setRequiredExchangeType}.
     */
    public void setMappingAcceptanceRequirement(Function<ENodeDataPoint, Boolean> mappingAcceptanceRequirement) {
    }

    @Override
    public String getTagName() {
        return reference.getTagName();
    }

    @Override
    public String getDescription() {
        return reference.getDescription();
    }

    @Override
    public Integer getRange() {
        return reference.getRange();
    }

    @Override
    public ENodeDataPointDataType getDataType() {
        return reference.getDataType();
    }

    @Override
    public ENodeDataPointExchangeType getExchangeType() {
        return reference.getExchangeType();
    }

    @Override
    public String getPointIdentifier() {
        return reference.getPointIdentifier();
    }
}
