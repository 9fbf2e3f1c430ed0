/*
 * Lists the DNP3 object kinds the module handles, each marked at construction as read (input) or
 * write (output). From that flag and a per-constant switch it derives the DNP3 group number, the
 * eNode data type and the eNode exchange type. getObjectList uses the exchange type to filter the
 * kinds that suit a given data point. getSupportDataType builds a combo box of the data types each
 * kind accepts. toString and toValue convert to and from the localized labels in the BundleDNP3
 * resource bundle.
 */
package dnp3;

import enode.common.datapoint.AENodeDataPoint;
import enode.common.datapoint.ENodeDataPointDataType;
import enode.common.datapoint.ENodeDataPointExchangeType;

import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.JComboBox;

/**
 * Enumeração que indica os tipos de objeto suportados pelo módulo DNP3.
 */
public enum ENodeModuleDNP3Object {

    BINARY_INPUT(true),

    DOUBLE_INPUT(true),

    COUNTER_INPUT(true),

    ANALOG_INPUT(true),

    BINARY_OUTPUT(false),

    ANALOG_OUTPUT(false);
    
    /**
     * True for the four input constants and false for the two outputs; isWrite and
     * getENodeDataPointExchangeType derive from it.
     */
    private final boolean _isRead;
    
    /**
     * @return número do grupo de objeto DNP3
     */
    public int toBinary() {
        // Every constant has its own case, so the default only runs for a constant added without
        // one. For example, COUNTER_INPUT gives 20 and ANALOG_OUTPUT gives 40.
        int bin;
        switch (this) {
            case BINARY_INPUT :
                bin = 1;
                break;
            case DOUBLE_INPUT :
                bin = 3;
                break;
            case COUNTER_INPUT :
                bin = 20;
                break;
            case ANALOG_INPUT :
                bin = 30;
                break;                
            case BINARY_OUTPUT :
                bin = 10;
                break;
            case ANALOG_OUTPUT :
                bin = 40;
                break;
            default:
                bin = 1;
                break;
        }
        return bin;
    }

    ENodeModuleDNP3Object(boolean isRead) {
        this._isRead = isRead;
    }

    public boolean isRead() {
        return _isRead;
    }

    public boolean isWrite() {
        return !isRead();
    }

    /**
     * Input and output of the same kind share a data type: BINARY_INPUT and BINARY_OUTPUT both
     * give SINGLE_BIT. The throw is reached only by a constant that has no case here.
     */
    public ENodeDataPointDataType getENodeDataType() {
        switch (this) {
            case BINARY_INPUT :
            case BINARY_OUTPUT :
                return ENodeDataPointDataType.SINGLE_BIT;
            case DOUBLE_INPUT :
                return ENodeDataPointDataType.DOUBLE_BIT;
            case ANALOG_INPUT :
            case ANALOG_OUTPUT :
                return ENodeDataPointDataType.FLOAT_32;
            case COUNTER_INPUT :
                return ENodeDataPointDataType.UNSIGNED_32;
            default : 
                throw new RuntimeException();
        }
    }
    
    /**
     * A null point, or a point with no exchange type yet, accepts every object. Otherwise the
     * exchange types must be equal, so a point with DATA accepts only the four inputs.
     */
    public boolean isCompatiblePoint( final AENodeDataPoint dataPoint ) {
        return ( dataPoint == null ) ||
                ( dataPoint.getExchangeType() == null ) ||
                ( this.getENodeDataPointExchangeType() == dataPoint.getExchangeType() );
    }
    
    public ENodeDataPointExchangeType getENodeDataPointExchangeType() {
        if( isRead() )
            return ENodeDataPointExchangeType.DATA;
        else
            return ENodeDataPointExchangeType.COMMAND_SINGLE_STAGE;
    }
    
    /**
     * Any two inputs, or the two outputs, count as the same here. A null other throws
     * NullPointerException.
     */
    public boolean producesSameDataPointType( final ENodeModuleDNP3Object other ) {
        return this.getENodeDataPointExchangeType() == other.getENodeDataPointExchangeType();
    }
    
    /**
     * Walks values() in declaration order, so the result keeps that order. A null point yields all
     * six constants.
     */
    public static ArrayList<ENodeModuleDNP3Object> getObjectList( final AENodeDataPoint dataPoint ) {
    
        final ArrayList<ENodeModuleDNP3Object> validList = new ArrayList();
        
        for( final ENodeModuleDNP3Object object : ENodeModuleDNP3Object.values() )
            if( object.isCompatiblePoint( dataPoint ) )
                validList.add( object );
        
        return validList;
    }
    
    /**
     * A new combo box is built on every call, holding the data types this object kind accepts.
     * Inputs and outputs of the same kind offer the same items.
     */
    public JComboBox getSupportDataType() {
            
					JComboBox jComboBox = new JComboBox();
            
            switch( this ) {
                case BINARY_INPUT :            
                    jComboBox.addItem( ENodeModuleDNP3DataType.SINGLE_POINT );
                    jComboBox.addItem( ENodeModuleDNP3DataType.UNSIGNED_WORD );
                    break;
                case BINARY_OUTPUT :
                    jComboBox.addItem( ENodeModuleDNP3DataType.SINGLE_POINT );
                    jComboBox.addItem( ENodeModuleDNP3DataType.UNSIGNED_WORD );
                    break;
                case DOUBLE_INPUT :
                    jComboBox.addItem( ENodeModuleDNP3DataType.DOUBLE_POINT );
                    break;
                case ANALOG_INPUT :
                    jComboBox.addItem( ENodeModuleDNP3DataType.SIGNED_DOUBLE_WORD );
                    jComboBox.addItem( ENodeModuleDNP3DataType.FLOAT32 );
                    break;
                case ANALOG_OUTPUT :
                    jComboBox.addItem( ENodeModuleDNP3DataType.SIGNED_DOUBLE_WORD );
                    jComboBox.addItem( ENodeModuleDNP3DataType.FLOAT32 );
                break;
                case COUNTER_INPUT :
                    jComboBox.addItem( ENodeModuleDNP3DataType.UNSIGNED_DOUBLE_WORD );
                    break;
            }
            
            return jComboBox;
        }    
        
    /**
     * The bundle is looked up again on every call. Keys use spaces where the constant names use
     * underscores.
     */
    @Override
        public String toString() {
            ResourceBundle resourceBundle = ResourceBundle.getBundle("dnp3/resources/BundleDNP3");
            switch (this) {
                case BINARY_INPUT  :    return  resourceBundle.getString("BINARY INPUT");
                case BINARY_OUTPUT :    return  resourceBundle.getString("BINARY OUTPUT");
                case DOUBLE_INPUT  :    return  resourceBundle.getString("DOUBLE INPUT");
                case ANALOG_INPUT  :       return  resourceBundle.getString("ANALOG INPUT");
                case ANALOG_OUTPUT :      return  resourceBundle.getString("ANALOG OUTPUT");                    
                case COUNTER_INPUT :      return  resourceBundle.getString("COUNTER INPUT");
                    
                default                   : return  name();
            }
        }
        
    /**
     * The inverse of toString: text is compared against each localized label in turn. A null text
     * throws NullPointerException at the first equals.
     */
    public static ENodeModuleDNP3Object toValue(String text) {
            ResourceBundle resourceBundle = ResourceBundle.getBundle("dnp3/resources/BundleDNP3");
            if (text.equals(resourceBundle.getString("BINARY INPUT")))    			return BINARY_INPUT;
            if (text.equals(resourceBundle.getString("DOUBLE INPUT")))    			return DOUBLE_INPUT;
            if (text.equals(resourceBundle.getString("COUNTER INPUT")))      		return COUNTER_INPUT;
            if (text.equals(resourceBundle.getString("ANALOG INPUT")))        return ANALOG_INPUT;
            if (text.equals(resourceBundle.getString("BINARY OUTPUT"))) 			return BINARY_OUTPUT;
            if (text.equals(resourceBundle.getString("ANALOG OUTPUT"))) 			return ANALOG_OUTPUT;
            // No label matched, so the text is logged and tried as a constant name. valueOf throws
            // IllegalArgumentException for an unknown name.
            System.out.println( "ENodeModuleDNP3Object toValue() default case:" +text );
            return valueOf(text);
    }
}
