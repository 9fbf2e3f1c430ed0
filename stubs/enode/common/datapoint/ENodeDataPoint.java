/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.datapoint;

import enode.common.interfac.IENodeDesignerPlatformInformation;
import enode.common.interfac.IENodeModule;

/**
 * A real data point, produced by its owner module. The host gives it its identifier.
 */
public class ENodeDataPoint extends AENodeDataPoint {

    private final IENodeModule ownerModule;
    private String tagName;
    private String description = "";
    private ENodeDataPointExchangeType exchangeType;
    private ENodeDataPointDataType dataType;
    private Integer range;
    private int functiontype;
    private IENodeDataPointIdentifier id;

    public ENodeDataPoint(IENodeModule ownerModule, String tagName, ENodeDataPointExchangeType exchangeType,
            ENodeDataPointDataType dataType, Integer range, int functiontype) {
        this.ownerModule = ownerModule;
        this.tagName = tagName;
        this.exchangeType = exchangeType;
        this.dataType = dataType;
        this.range = range;
        this.functiontype = functiontype;
    }

    @Override
    public boolean isRealPoint() {
        return true;
    }

    public IENodeModule getOwnerModule() {
        return ownerModule;
    }

    @Override
    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        String old = this.tagName;
        this.tagName = tagName;
        propertyChangeSupport.firePropertyChange("tagName", old, tagName);
    }

    @Override
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        String old = this.description;
        this.description = description;
        propertyChangeSupport.firePropertyChange("description", old, description);
    }

    @Override
    public Integer getRange() {
        return range;
    }

    public void setRange(Integer range) {
        Integer old = this.range;
        this.range = range;
        propertyChangeSupport.firePropertyChange("range", old, range);
    }

    public int getFunctiontype() {
        return functiontype;
    }

    public void setFunctiontype(int functiontype) {
        this.functiontype = functiontype;
    }

    @Override
    public ENodeDataPointExchangeType getExchangeType() {
        return exchangeType;
    }

    @Override
    public ENodeDataPointDataType getDataType() {
        return dataType;
    }

    public void changePointFunctionType(ENodeDataPointExchangeType exchangeType, int functiontype) {
        ENodeDataPointExchangeType old = this.exchangeType;
        this.exchangeType = exchangeType;
        this.functiontype = functiontype;
        propertyChangeSupport.firePropertyChange("pointType", old, exchangeType);
    }

    public void changeDataType(ENodeDataPointDataType dataType) {
        ENodeDataPointDataType old = this.dataType;
        this.dataType = dataType;
        propertyChangeSupport.firePropertyChange("dataType", old, dataType);
    }

    public IENodeDataPointIdentifier getID() {
        return id;
    }

    public void setID(IENodeDataPointIdentifier id) {
        this.id = id;
    }

    /**
     * @return the command port of the owner module's application
     */
    public int getCommandPort(IENodeDesignerPlatformInformation edpSettings) {
        return edpSettings.getENodeInformationADHApplication(ownerModule).getCommandPort();
    }

    @Override
    public String getPointIdentifier() {
        return (id == null) ? "" : id.getDeviceID() + "." + id.getObjectClass() + "." + id.getMappingObjectNumber();
    }
}
