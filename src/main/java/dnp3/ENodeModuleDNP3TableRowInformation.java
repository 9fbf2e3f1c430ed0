/*
 * Holds one row of a DNP3 point table, for either the client side or the outstation side, and
 * keeps that row in step with an optional associated data point. Row values are copied to and from
 * a Swing DefaultTableModel in one fixed column order, and to and from the attributes of an XML
 * element. While a point is attached, the setters for tag name, description, range, object and
 * data type push their changes to it. A listener on the point refreshes the row and forwards
 * events to this row's own listeners. updateFrom and canUpdateFrom decide whether a mapped point's
 * object or data type may change, and isClient decides which fields are required and saved.
 */
package dnp3;

import enode.common.datapoint.AENodeDataPoint;
import enode.common.datapoint.ENodeDataPoint;
import enode.common.datapoint.ENodeDataPointDataType;
import enode.common.datapoint.ENodeDataPointExchangeType;
import enode.common.datapoint.ENodeDataPointReference;
import enode.common.generic.XMLHelper;
import enode.common.interfac.IENodeModule;
import enode.common.interfac.IENodeModuleConfigurer;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.function.Supplier;

import javax.swing.table.DefaultTableModel;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * One instance exists per table row; fields stay null until a setter, a table row, an XML element
 * or an attached point fills them.
 */
public class ENodeModuleDNP3TableRowInformation {

    /**
     * Leaves every value null; fromDefaultRow, loadFromXMLElement or setReference must supply
     * them.
     */
    public ENodeModuleDNP3TableRowInformation(boolean isMaster) {
        this.isClient = isMaster;
    }

    public ENodeModuleDNP3TableRowInformation(boolean isMaster, ENodeDataPointReference dpReference) {
        this.isClient = isMaster;
            // Attaching the reference also fills defaults through refreshPointInformation before
            // the object is chosen from the referenced point.
            setReference(dpReference);

    }

    /**
     * Attaches the reference, then scans ENodeModuleDNP3Object in declaration order and keeps the
     * first constant whose exchange type equals the referenced point's. If nothing matches, the
     * object chosen by refreshPointInformation stays.
     */
    public void setReference(ENodeDataPointReference reference) {
        setAssociatedPoint(reference);
        ENodeDataPoint realPoint = reference.getReference();
        for (ENodeModuleDNP3Object type : ENodeModuleDNP3Object.values()) {
            if (type.getENodeDataPointExchangeType() == realPoint.getExchangeType())
            {
                object = type;
                break;
            }
        }
        // On the outstation side, a write object replaces the command type chosen by
        // refreshPointInformation with DIRECT_OPERATION_SBO.
        if (!isClient && this.object.isWrite())
            setCmdType(ENodeModuleDNP3CmdType.DIRECT_OPERATION_SBO);
    }

    /**
     * A null value marks a new row that has no backing point yet; setters then only store their
     * values.
     */
    private AENodeDataPoint associatedPoint;
    public String tagName;
    public String description;
    public ENodeModuleDNP3Object object;
    public ENodeModuleDNP3DataType DNP3DataType;
    public ENodeModuleDNP3Class AssignClass;
    public ENodeModuleDNP3CmdType CmdType;
    /**
     * Setters keep this null or within 1..65000, and use 0 for any out-of-range or unparsable
     * input.
     */
    public Integer range;
    public String Deadband;
    public Integer SelectMS;
    public Integer address;
    /**
     * Fixed at construction; it selects the required fields, the saved XML attributes and the
     * command-type normalisation on load.
     */
    public final boolean isClient;

    /**
     * Removes the listener from the old point first, so that point stops driving this row. Passing
     * null only detaches. A new point is registered and then refreshed, which pulls its tag and
     * description and fills empty fields with defaults.
     */
    public void setAssociatedPoint(AENodeDataPoint dp) {
        if (associatedPoint != null) {
            associatedPoint.removePropertyChangeListener(associatedPointPropertyChangeListener);
            associatedPoint = null;
            // associatedPoint is already null here, so this only clears the field and does not
            // touch the old point.
            setTagName("");
        }
        if (dp != null) {
            associatedPoint = dp;
            // Reference points get the module's acceptance rule, which limits what they may be
            // mapped to.
            if (associatedPoint.isReference())
                associatedPoint.asReference().setMappingAcceptanceRequirement(ENodeModuleDNP3.getAcceptableDataPoints());
            dp.addPropertyChangeListener(associatedPointPropertyChangeListener);
            refreshPointInformation();
        }
    }

    /**
     * Events ending in _OpenConfig refresh the row without re-firing, except refresh_OpenConfig,
     * which is forwarded without a refresh. "pointType" is ignored, and every other property both
     * refreshes the row and is forwarded unchanged to this row's listeners.
     */
    private final PropertyChangeListener associatedPointPropertyChangeListener = (PropertyChangeEvent pce) -> {
        switch (pce.getPropertyName()) {
            case "pointType_OpenConfig":
            case "tagName_OpenConfig":
            case "description_OpenConfig":
            case "mappedList_OpenConfig":
                refreshPointInformation(); // updates tag name and description of this row
                break;
            case "refresh_OpenConfig":
                this.propertyChangeSupport.firePropertyChange(pce);
                break;
            case "pointType":
                break;
            case "tagName":
            case "description":
            case "mappedList":
            default:
                refreshPointInformation();
                this.propertyChangeSupport.firePropertyChange(pce);
        }
    };



    /**
     * Copies tag and description from the point, then fills each missing value. The object is
     * replaced when it is null or incompatible, and class, command type and data type are derived
     * only when null. The other defaults are range from the point, SelectMS 1000, Deadband "0" and
     * address 0.
     */
    private void refreshPointInformation() {
        // update tag name and description of this row
        if (associatedPoint != null) {
            setTagName(associatedPoint.getTagName());
            setDescription(associatedPoint.getDescription());
            // if the object value is not set or not compatible with the real point
            if (getObject() == null || getObject().isCompatiblePoint(associatedPoint) == false) {
                // Takes the first object the point accepts; an incompatible object is replaced,
                // not kept.
                object = ENodeModuleDNP3Object.getObjectList(associatedPoint).get(0);

            }
            if (getAssignClass() == null)
                AssignClass = ENodeModuleDNP3Class.getClassList(associatedPoint).get(0);

            if (getCmdType() == null)
            CmdType = ENodeModuleDNP3CmdType.getCmdTypeList(associatedPoint).get(0);


            // Goes through setRange, so the point's range is written back and clamped: a point
            // range of 70000 becomes 0.
            if (range == null)
                setRange(associatedPoint.getRange());
            if (SelectMS == null)
                SelectMS = 1000;
            if (Deadband == null)
                Deadband = "0";
            if (address == null)
                address = 0;




            if (DNP3DataType == null) {


                // Maps the point's data type by its string form. If the mapping is incompatible,
                // the first compatible DNP3 type is used, or null when the point accepts none.
                if (associatedPoint.getDataType() != null)
                    setDNP3DataType(ENodeModuleDNP3DataType.toValue(String.valueOf(associatedPoint.getDataType())));

                // if the data type value is set but not compatible with the real point
                if (getDNP3DataType()!= null &&
                        getDNP3DataType().isCompatibleDataTypePoint(associatedPoint) == false) {

                    ArrayList<ENodeModuleDNP3DataType> DataTypeList = ENodeModuleDNP3DataType.getDataTypeList(associatedPoint);
                    DNP3DataType = DataTypeList.isEmpty() ?  null : DataTypeList.get(0);

                }


            }

        }
    }


    /**
     * Only client rows poll; a row with no object yet counts as needing a poll time, just like a
     * read object.
     */
    public boolean getRequiresPollTime() {
        return isClient && (
                getObject() == null ||
                        getObject().isRead());
    }

    /**
     * Client rows also require data type and address. Only presence is checked, so a range of 0
     * counts as complete because "0" is not empty.
     */
    public boolean isComplete() {
        if(isClient) {
            return (isComplete(tagName)
                    && isComplete(description)
                    && isComplete(object)
                    && isComplete(range)
                    && isComplete(AssignClass)
                    && isComplete(CmdType)
                    && isComplete(SelectMS)
                    && isComplete(Deadband)
                    && isComplete(address)
                    && isComplete(DNP3DataType)

            );

        }
        else {
          return (
                    isComplete(tagName)
                    && isComplete(description)
                    && isComplete(object)
                    && isComplete(range)
                    && isComplete(AssignClass)
                    && isComplete(CmdType)
                          && isComplete(SelectMS)
                          && isComplete(Deadband)

           );


        }
    }

    /**
     * Calling this can clear a range of 0 to null as a side effect of
     * getInsufficientlyCompleteValuesString.
     */
    public boolean isSufficientlyComplete() {
        return getInsufficientlyCompleteValuesString().isEmpty();
    }

    /**
     * A value is present when it is non-null and its string form is non-empty: Deadband "" is
     * missing, while Integer 0 is present.
     */
    private boolean isComplete(Object value) {
        return (value != null && value.toString().isEmpty() == false);
    }

    /**
     * Requires the object to be set.
     */
    public boolean isData() {
        return object.getENodeDataPointExchangeType().isData();
    }

    /**
     * Each missing value adds its label and a newline, so the result is one label per line, or
     * empty when nothing is missing.
     */
    private void buildIncompleteString(StringBuilder sb, String text, Object value) {
        if (!isComplete(value)) {
            sb.append(text);
            sb.append("\n");
        }
    }


    /**
     * Lists the labels of missing values in table order. Description is not checked here, and data
     * type and address are checked only for client rows.
     */
    public String getIncompleteValuesString() {
        StringBuilder newString = new StringBuilder();


        buildIncompleteString(newString, "Tag", tagName);
        buildIncompleteString(newString, "Object", object);
        if (isClient) {
            buildIncompleteString(newString, "Data Type", DNP3DataType);
            buildIncompleteString(newString, "Address", address);
        }

        // Clears an invalid range in the field itself, so it is reported as Count and stays null
        // afterwards. For example, a range of 0 or 70000 becomes null.
        if (range == null || range == 0)  {
            range = null;
        }
        else if (range < 1 || range > 65000)  {
            range = null;
        }
        buildIncompleteString(newString, "Count", range);


        buildIncompleteString(newString, "Class", AssignClass);
        buildIncompleteString(newString, "Operation Mode", CmdType);
        buildIncompleteString(newString, "SelectMS", SelectMS);
        buildIncompleteString(newString, "Deadband", Deadband);


        return newString.toString();
    }

    /**
     * A looser check than getIncompleteValuesString: tag and description count only for client
     * rows, and only a range of exactly 0 is cleared.
     */
    public String getInsufficientlyCompleteValuesString() {
        StringBuilder newString = new StringBuilder();

        if (isClient) {
            buildIncompleteString(newString, "Tag", tagName);
            buildIncompleteString(newString, "Description", description);
        }
        buildIncompleteString(newString, "Object", object);
        if (isClient) {
            buildIncompleteString(newString, "Data Type", DNP3DataType);
            buildIncompleteString(newString, "Address", address);
        }
        // setRange already turns out-of-range input into 0, so clearing 0 catches every rejected
        // count.
        if (range != null && range == 0)  {
            range = null;
        }
        buildIncompleteString(newString, "Count", range);

        buildIncompleteString(newString, "Class", AssignClass);
        buildIncompleteString(newString, "Operation Mode", CmdType);
        buildIncompleteString(newString, "SelectMS", SelectMS);
        buildIncompleteString(newString, "Deadband", Deadband);

        return newString.toString();
    }


    /**
     * Only rows without a point may create one, otherwise a RuntimeException is thrown. Object and
     * data type must be set. The object's ordinal becomes the point's function type, so reordering
     * the enum constants changes stored values.
     */
    public ENodeDataPoint generateAssociatedPoint(IENodeModule parentModule) {
        if(associatedPoint != null) throw new RuntimeException("Illegal operation");


        ENodeDataPointExchangeType exchangeType = this.getObject().getENodeDataPointExchangeType();
        ENodeDataPointDataType dataType = this.getDNP3DataType().getENodeDataPointDataType();

        ENodeDataPoint generatedPoint = new ENodeDataPoint(parentModule, this.getTagName(), exchangeType, dataType, this.getRange(), this.getObject().ordinal());
        generatedPoint.setDescription(this.getDescription());
        // Attaching runs refreshPointInformation, so tag and description are read back from the
        // new point.
        setAssociatedPoint(generatedPoint);
        return generatedPoint;
    }

    public AENodeDataPoint getAssociatedPoint() {
        return associatedPoint;
    }


    /**
     * Parses the table row into a temporary row of the same side, which has no point, then applies
     * it through updateFrom.
     */
    public void updateFromRow(DefaultTableModel m, int row, Supplier<Boolean> getConfigureFunctionToMapActionType) {
        ENodeModuleDNP3TableRowInformation src = new ENodeModuleDNP3TableRowInformation(isClient);
        src.fromDefaultRow(m,row);
        updateFrom(src, getConfigureFunctionToMapActionType);

    }

    /**
     * Copies the simple fields first, which pushes tag, description and range to the point. Object
     * and data type then pass a permission chain, and the real point is resynced at the end.
     */
    public void updateFrom(ENodeModuleDNP3TableRowInformation src, Supplier<Boolean> getConfigureEventToDataPointMapActionFunction) {
        // if associated point is null, then this table row should be a new entry

        setTagName(src.getTagName());
        setDescription(src.getDescription());
        setAssignClass(src.getAssignClass());

        setAddress(src.getAddress());
        setRange(src.getRange());
        setCmdType(src.getCmdType());
        setSelectMS(src.getSelectMS());
        setDeadband(src.getDeadband());



        // Rules in order: a new row always accepts, and a null source object keeps the current
        // one. A same-type or unmapped point accepts, a mapped client point whose exchange type
        // changes asks the supplier, and an outstation row accepts.
        boolean functionTypeIsChangeable;
        if (associatedPoint == null)
            functionTypeIsChangeable = true;
        else if (src.getObject() == null)
            functionTypeIsChangeable = false;
        else if (getObject().producesSameDataPointType(src.getObject()))
            functionTypeIsChangeable = true;
        else if(!associatedPoint.isMapped()) // if not participant in event mapping
            functionTypeIsChangeable = true;
        else  if(isClient) {
            // then type is not directly changeable because point is mapped
            if(getObject().getENodeDataPointExchangeType()!= src.getObject().getENodeDataPointExchangeType())
                functionTypeIsChangeable = getConfigureEventToDataPointMapActionFunction.get();
            else
                functionTypeIsChangeable = true;
        }
        else
            functionTypeIsChangeable = true;

        // Runs after setCmdType, so a change of point type resets the command type and overrides
        // the one copied from the source.
        if (functionTypeIsChangeable)
            setObject(src.getObject());

        // Uses the same chain as for the object, except that a mapped client row always asks the
        // supplier when the data point type differs.
        boolean dataTypeIsChangeable;

        if (associatedPoint == null)
            dataTypeIsChangeable = true;
        else if (src.getDNP3DataType() == null)
            dataTypeIsChangeable = false;
        else if (getDNP3DataType().producesSameDataTypePointType(src.getDNP3DataType()))
            dataTypeIsChangeable = true;
        else if(!associatedPoint.isMapped())
            dataTypeIsChangeable = true;
        else if(isClient)
            dataTypeIsChangeable = getConfigureEventToDataPointMapActionFunction.get();
        else
            dataTypeIsChangeable = true;

        if (dataTypeIsChangeable)
            setDNP3DataType(src.getDNP3DataType());


        // Writes the final values again, so the point matches the row even when earlier setters
        // ignored a failure; the object must be non-null here.
        if(associatedPoint != null && associatedPoint.isRealPoint()) {
            associatedPoint.asRealPoint().setTagName(tagName);
            associatedPoint.asRealPoint().setDescription(description);
            associatedPoint.asRealPoint().setRange(range);
            associatedPoint.asRealPoint().setFunctiontype(this.getObject().ordinal());
        }
    }

    /**
     * Mirrors the permission chain of updateFrom without changing anything. A mapped client row
     * whose change needs new mapping yields false whatever the supplier returns, yet the supplier
     * is still called.
     */
    public boolean canUpdateFrom(ENodeModuleDNP3TableRowInformation dummy, Supplier<Boolean> removeMappingUponObjectFunctionChangeRequest) {
        boolean functionTypeIsChangeable;
        if (associatedPoint == null)
            functionTypeIsChangeable = true;
        else if (dummy.getObject() == null)
            functionTypeIsChangeable = false;
        else if (getObject().producesSameDataPointType(dummy.getObject()))
            functionTypeIsChangeable = true;
        else if(!associatedPoint.isMapped()) // if not participant in event mapping
            functionTypeIsChangeable = true;
        else  if(isClient) {
            // then type is not directly changeable because point is mapped
            if(getObject().getENodeDataPointExchangeType()!= dummy.getObject().getENodeDataPointExchangeType()) {
                // Both branches give false; only the supplier's own effects differ between
                // answers.
                if (removeMappingUponObjectFunctionChangeRequest.get())
                    functionTypeIsChangeable = false;
                else
                    functionTypeIsChangeable = false;
            }
            else
                functionTypeIsChangeable = true;
        }
        else
            functionTypeIsChangeable = true;

        boolean dataTypeIsChangeable;

        if (associatedPoint == null)
            dataTypeIsChangeable = true;
        else if (dummy.getDNP3DataType() == null)
            dataTypeIsChangeable = false;
        else if (getDNP3DataType().producesSameDataTypePointType(dummy.getDNP3DataType()))
            dataTypeIsChangeable = true;
        else if(!associatedPoint.isMapped())
            dataTypeIsChangeable = true;
        else if(isClient) {
            // As with the object, the supplier's answer does not change the result.
            if (removeMappingUponObjectFunctionChangeRequest.get())
                dataTypeIsChangeable = false;
            else
                dataTypeIsChangeable = false;
        }
        else
            dataTypeIsChangeable = true;

        return functionTypeIsChangeable && dataTypeIsChangeable;
    }

    /**
     * The column order is tag, description, object, data type, address, range, class, command
     * type, SelectMS, Deadband, and it must match intoDefaultRow. Numeric cells are expected to
     * hold Strings, and the enum columns their enum values.
     */
    public void fromDefaultRow(DefaultTableModel m, int row) {
        int column = 0;


        setTagName((String)m.getValueAt(row, column++));
        setDescription((String)m.getValueAt(row, column++));
        setObject((ENodeModuleDNP3Object)m.getValueAt(row, column++));
        setDNP3DataType((ENodeModuleDNP3DataType)m.getValueAt(row, column++));
        // An empty or unparsable address becomes null, while an empty range becomes 0.
        setAddress((String)m.getValueAt(row, column++));
        setRange((String)m.getValueAt(row, column++));
        setAssignClass((ENodeModuleDNP3Class)m.getValueAt(row, column++));
        setCmdType((ENodeModuleDNP3CmdType)m.getValueAt(row, column++));
        setSelectMS((String)m.getValueAt(row, column++));
        setDeadband((String)m.getValueAt(row, column++));

    }

    /**
     * Uses the same column layout as fromDefaultRow.
     */
    public void fromDefaultRowForDataType(DefaultTableModel m, int row) {
        int column = 0;


        setTagName((String)m.getValueAt(row, column++));
        setDescription((String)m.getValueAt(row, column++));
        setObject((ENodeModuleDNP3Object)m.getValueAt(row, column++));

        setDNP3DataType((ENodeModuleDNP3DataType)m.getValueAt(row, column++));
        setAddress((String)m.getValueAt(row, column++));
        setRange((String)m.getValueAt(row, column++));
        setAssignClass((ENodeModuleDNP3Class)m.getValueAt(row, column++));
        setCmdType((ENodeModuleDNP3CmdType)m.getValueAt(row, column++));
        setSelectMS((String)m.getValueAt(row, column++));
        setDeadband((String)m.getValueAt(row, column++));


    }


    /**
     * Numeric fields are written as strings so the String setters in fromDefaultRow can parse them
     * back; null stays null.
     */
    public void intoDefaultRow(DefaultTableModel m, int row) {
        int column = 0;

        m.setValueAt(tagName, row, column++);
        m.setValueAt(description, row, column++);
        m.setValueAt(object, row, column++);
        m.setValueAt(DNP3DataType, row, column++);
        m.setValueAt(stringValueOrNull(address), row, column++);
        m.setValueAt(stringValueOrNull(range), row, column++);
        m.setValueAt(AssignClass, row, column++);
        m.setValueAt(CmdType, row, column++);
        m.setValueAt(stringValueOrNull(SelectMS), row, column++);
        m.setValueAt(stringValueOrNull(Deadband), row, column++);


    }

    /**
     * Uses the same layout as intoDefaultRow.
     */
    public void intoDefaultRowForDataType(DefaultTableModel m, int row) {
        int column = 0;

        m.setValueAt(tagName, row, column++);
        m.setValueAt(description, row, column++);
        m.setValueAt(object, row, column++);
        m.setValueAt(DNP3DataType, row, column++);
        m.setValueAt(stringValueOrNull(address), row, column++);
        m.setValueAt(stringValueOrNull(range), row, column++);
        m.setValueAt(AssignClass, row, column++);
        m.setValueAt(CmdType, row, column++);
        m.setValueAt(stringValueOrNull(SelectMS), row, column++);
        m.setValueAt(stringValueOrNull(Deadband), row, column++);

    }

    private String stringValueOrNull(Object o) {
        return (o == null) ? null : o.toString();
    }
    /**
     * Used by toString so that missing values print as the word null.
     */
    private String stringValueNullAsWord(Object o) {
        return (o == null) ? "null" : o.toString();
    }









    public String getTagName() {
        return tagName;
    }

    /**
     * With a point attached, the point's name wins: the new name is written if possible, and any
     * failure is swallowed. The field is then read back from the point, so a reference point keeps
     * showing its own name.
     */
    public void setTagName(String tagName) {
        if (associatedPoint == null) {
            this.tagName = tagName;
        }
        else {
            try { // to perform side-effect, but don't allow any failure (if we encounter an abstract type) to prevent the setting of this value
                associatedPoint.asRealPoint().setTagName(tagName);
            }
            catch (Throwable th) { }

            this.tagName = associatedPoint.getTagName();
        }
    }


    public String getDescription() {
        return description;
    }

    /**
     * Behaves like setTagName: the point's description is authoritative whenever a point is
     * attached.
     */
    public void setDescription(String description) {
        if (associatedPoint == null) {
            this.description = description;
        }
        else {
            try { // to perform side-effect, but don't allow any failure (if we encounter an abstract type) to prevent the setting of this value
                associatedPoint.asRealPoint().setDescription(description);
            }
            catch (Throwable th) { }

            this.description = associatedPoint.getDescription();
        }
    }



    public ENodeModuleDNP3Object getObject() {
        return object;
    }

    /**
     * Assigning the same object does nothing, and without a point any value, null included, is
     * stored. With a point, null is ignored. A change of point type on a real point also changes
     * its function type and resets the command type: STATUS_ONLY for DATA, DIRECT_OPERATION
     * otherwise.
     */
    public void setObject(ENodeModuleDNP3Object newObject) {
        if (object != newObject) {
            if (associatedPoint == null) {
                object = newObject;
            } else {
                if (newObject != null) {
                    if (newObject.producesSameDataPointType(object) == false && associatedPoint.isRealPoint()) {
                        associatedPoint.asRealPoint().changePointFunctionType(newObject.getENodeDataPointExchangeType(), newObject.ordinal());
                        if (newObject.getENodeDataPointExchangeType() == ENodeDataPointExchangeType.DATA)
                            CmdType = ENodeModuleDNP3CmdType.STATUS_ONLY;
                        else
                            CmdType = ENodeModuleDNP3CmdType.DIRECT_OPERATION;
                    }
                    object = newObject;
                }
            }
        }
    }

    /**
     * Empty or unknown text gives null, which setObject ignores while a point is attached.
     */
    public void setObject(String ObjectString) {
        ENodeModuleDNP3Object value;
        if (ObjectString == null || ObjectString.isEmpty())
            value = null;
        else try {
            value = ENodeModuleDNP3Object.toValue(ObjectString);
        }
        catch (IllegalArgumentException ex) {
            value = null;
        }
        setObject(value);
    }

    public ENodeModuleDNP3DataType getDNP3DataType() {
            if (DNP3DataType == null)
                return null;
            else
                return DNP3DataType;
    }


    /**
     * A null current value is replaced directly and then returns, so the first assignment never
     * changes the point's data type. Later changes with a point ignore null and, for a real point,
     * change its data type only when the point type differs.
     */
    public void setDNP3DataType(ENodeModuleDNP3DataType dnp3dataType) {
        if (DNP3DataType == null) {
            DNP3DataType = dnp3dataType;
        }
        if (DNP3DataType == dnp3dataType)
            return;
        if (associatedPoint == null) {
            DNP3DataType = dnp3dataType;
          }
        else if (dnp3dataType != null) {
            if (dnp3dataType.producesSameDataTypePointType(DNP3DataType) == false && associatedPoint.isRealPoint()) {
                associatedPoint.asRealPoint().changeDataType(dnp3dataType.getENodeDataPointDataType());
            }
            DNP3DataType = dnp3dataType;
        }
    }










    public Integer getAddress() {
        return address;
    }

    /**
     * Negative addresses become null; there is no upper bound.
     */
    public void setAddress(Integer address) {
        if (address != null && address < 0) address = null;
        this.address = address;
    }

    /**
     * Examples: "12" gives 12, while "-5", "x" and "" all give null.
     */
    public void setAddress(String addressString) {
        if (addressString == null || addressString.isEmpty())
            address = null;
        else {
            // The field is cleared before parsing, so a failed parse leaves null rather than the
            // old address.
            address = null;
            try {
                setAddress(Integer.valueOf(addressString));
            } catch (NumberFormatException ex) {
            }
        }
    }


    public ENodeModuleDNP3Class getAssignClass() {
            return AssignClass;
    }

    public void setAssignClass(ENodeModuleDNP3Class newC) {
            AssignClass = newC;
    }

    /**
     * Empty text selects NO_CLASS_ASSIGNMENT, while unknown text gives null, which the
     * completeness checks then report.
     */
    public void setAssignClass(String CString) {
        ENodeModuleDNP3Class value;
        if (CString == null || CString.isEmpty())
                value = ENodeModuleDNP3Class.NO_CLASS_ASSIGNMENT;
            else try {
                value = ENodeModuleDNP3Class.valueOfString(CString);
            } catch (IllegalArgumentException ex) {
                value = null;
            }
            setAssignClass(value);
        }









    public Integer getRange() {
            return range;
    }








    /**
     * Null is kept and anything outside 1..65000 becomes 0, so 0 → 0 and 65001 → 0. Unlike
     * setTagName, the field always takes the given value even if the point rejects it.
     */
    public void setRange(Integer range) {
        if (range != null && (range < 1 || range > 65000))  {
            range = 0;
        }


        if (associatedPoint == null) {
            this.range = range;
        } else  {
            try { // to perform side-effect, but don't allow any failure (if we encounter an abstract type) to prevent the setting of this value

                associatedPoint.asRealPoint().setRange(range);

            } catch (Throwable th) {
            }
            this.range = range;
        }
    }


    /**
     * Empty or unparsable text stores 0, the same marker used for an out-of-range count.
     */
    public void setRange(String rangeString) {
        if (rangeString == null || rangeString.isEmpty()) {
            range = null;
            setRange(0);
        }
        else  {
            range = null;
            try {
                setRange(Integer.valueOf(rangeString));
            } catch (NumberFormatException ex) {
                setRange(0);
            }
        }
    }



    public ENodeModuleDNP3CmdType getCmdType() {
            return CmdType;
    }

    public void setCmdType(ENodeModuleDNP3CmdType newCT) {
            CmdType = newCT;
    }

    /**
     * Empty text selects STATUS_ONLY, while unknown text gives null.
     */
    public void setCmdType(String CTString) {
        ENodeModuleDNP3CmdType value;
        if (CTString == null || CTString.isEmpty())
            value = ENodeModuleDNP3CmdType.STATUS_ONLY;
        else try {
            value = ENodeModuleDNP3CmdType.valueOfString(CTString);
        } catch (IllegalArgumentException ex) {
            value = null;
        }
        setCmdType(value);
    }



    public Integer getSelectMS() {
        return SelectMS;
    }

    /**
     * Unlike range, 0 is allowed and invalid values become null: 65001 gives null.
     */
    public void setSelectMS(Integer SelectMS) {
        if (SelectMS != null && (SelectMS < 0 || SelectMS > 65000) ) SelectMS = null;
        this.SelectMS = SelectMS;
    }

    /**
     * Clears the field first, so unparsable text leaves null.
     */
    public void setSelectMS(String SelectMSString) {
        if (SelectMSString == null || SelectMSString.isEmpty())
            SelectMS = null;
        else {
            SelectMS = null;
            try {
                setSelectMS(Integer.valueOf(SelectMSString));
            } catch (NumberFormatException ex) {
            }
        }
    }


    public String getDeadband() {
        return Deadband;
    }

    /**
     * Only emptiness is checked; the text is not parsed as a number.
     */
    public void setDeadband(String Deadband) {
        if (Deadband == null || Deadband.isEmpty() ) Deadband = null;
        this.Deadband = Deadband;
    }










    @Override
    public String toString() {
        // Only tag, object and range are shown.
        return String.format("{tag=\"%s\" object=\"%s\" range=\"%s\"}", stringValueNullAsWord(tagName), stringValueNullAsWord(object), stringValueNullAsWord(range));

    }









    /**
     * Data type and address are written only for client rows. Enums are stored by name(), except
     * the object, which is stored by toString and read back through toValue. A DataPoint child is
     * always appended, and it is empty when there is no point.
     */
    public Element saveToXMLElement(Document d, Element e, IENodeModuleConfigurer configurer) {
        e.setAttribute("tagName", tagName);
        e.setAttribute("description", description);


        e.setAttribute("object", stringValueOrNull(object));
        if (isClient) {
            e.setAttribute("dnp3datatype", (DNP3DataType == null) ? null : DNP3DataType.name());
            e.setAttribute("address", stringValueOrNull(address));

        }
        e.setAttribute("range", stringValueOrNull(range));

        e.setAttribute("class", (AssignClass == null) ? null : AssignClass.name());
        e.setAttribute("cmdtype", (CmdType == null) ? null : CmdType.name());
        e.setAttribute("selectms", stringValueOrNull(SelectMS));
        e.setAttribute("Deadband", stringValueOrNull(Deadband));


        Element eDataPoint = (Element) e.appendChild(d.createElement("DataPoint"));
        if (associatedPoint != null)
            configurer.saveDataPoint(associatedPoint, d, eDataPoint);
        return e;
    }


    /**
     * Fields are set before the point is attached, and attaching refreshes and may overwrite them.
     * Tag and description are then restored from the element, and the command type is normalised
     * for write objects.
     */
    public void loadFromXMLElement(Element e, IENodeModuleConfigurer configurer, IENodeModule parentModule) {


        tagName = e.getAttribute("tagName");
        description = e.getAttribute("description");


        // An empty attribute means no object; the data type is read with valueOf to match name()
        // in saveToXMLElement.
        setObject((e.getAttribute("object").isEmpty()) ? null : ENodeModuleDNP3Object.toValue(e.getAttribute("object")));
        if (isClient) {
        setDNP3DataType( (e.getAttribute("dnp3datatype").isEmpty()) ? null :ENodeModuleDNP3DataType.valueOf(e.getAttribute("dnp3datatype")));
        setAddress(e.getAttribute("address"));
        }
        setRange(e.getAttribute("range"));
        setAssignClass(e.getAttribute("class"));
        setCmdType(e.getAttribute("cmdtype"));
        setSelectMS(e.getAttribute("selectms"));
        setDeadband(e.getAttribute("Deadband"));

        Element eDataPoint = (Element) XMLHelper.getChildByTagName(e, "DataPoint");
        // An empty DataPoint element marks a row saved without a point.
        if (eDataPoint.hasAttributes() || eDataPoint.hasChildNodes())
           setAssociatedPoint(configurer.loadDataPointSkeleton(eDataPoint, parentModule));

        // Assigned to the fields directly, so the saved text overrides what
        // refreshPointInformation read from the point, without being written back to it.
        tagName = e.getAttribute("tagName");
        description = e.getAttribute("description");

        // Outstation write objects use SBO in place of DIRECT_OPERATION, and client write objects
        // the reverse; both checks require object and command type to be set.
        if (!isClient && object.isWrite() && CmdType.equals(ENodeModuleDNP3CmdType.DIRECT_OPERATION))
            setCmdType(ENodeModuleDNP3CmdType.DIRECT_OPERATION_SBO);




        if (isClient && object.isWrite() && CmdType.equals(ENodeModuleDNP3CmdType.DIRECT_OPERATION_SBO))
            setCmdType(ENodeModuleDNP3CmdType.DIRECT_OPERATION);
    }






    /**************************** PROPERTY CHANGE SUPPORT **********************************************************/

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        // Listeners registered here receive the events forwarded from the associated point.
        propertyChangeSupport.addPropertyChangeListener(listener);
    }
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    /**
     * Uses this row as the event source, and the field is excluded from Java serialisation.
     */
    protected final transient PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

}
