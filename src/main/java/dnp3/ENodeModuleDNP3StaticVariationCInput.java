/*
 * Lists the four DNP3 counter static variations. getBinaryMap numbers them 1, 2, 5 and 6, so the
 * constants without a flag do not follow on from those with one. valueOfString and toString
 * convert between a constant and its localized label in BundleDNP3.
 */
package dnp3;

import java.util.ResourceBundle;

/**
 * Enumeração que indica as variações estáticas de contador no DNP3.
 */
public enum ENodeModuleDNP3StaticVariationCInput {
    COUNTER_32BIT_WITHFLAG,
    COUNTER_16BIT_WITHFLAG,
    COUNTER_32BIT_WITHOUTFLAG,
    COUNTER_16BIT_WITHOUTFLAG;
    
    /**
     * The numbers skip 3 and 4. For example, COUNTER_32BIT_WITHOUTFLAG, the third constant, gives
     * 0x05, so the value cannot be taken from ordinal() + 1.
     */
    public int getBinaryMap() {
        switch (this) {
            case COUNTER_32BIT_WITHFLAG :		return 0x01;
            case COUNTER_16BIT_WITHFLAG :		return 0x02;
            case COUNTER_32BIT_WITHOUTFLAG	:       return 0x05;
            case COUNTER_16BIT_WITHOUTFLAG	:       return 0x06;                
            default                             :       throw new RuntimeException("Binary map must be defined "+ this);
        }
    }
    
    /**
     * Each of the four labels is tried in declaration order. Otherwise valueOf accepts the exact
     * constant name or throws IllegalArgumentException.
     */
    public static ENodeModuleDNP3StaticVariationCInput valueOfString(String text) {
        ResourceBundle resourceBundle = ResourceBundle.getBundle("dnp3/resources/BundleDNP3");
        if (text.equals(resourceBundle.getString("COUNTER 32BIT WITHFLAG"))) 	return COUNTER_32BIT_WITHFLAG;               
        if (text.equals(resourceBundle.getString("COUNTER 16BIT WITHFLAG"))) 	return COUNTER_16BIT_WITHFLAG;   
        if (text.equals(resourceBundle.getString("COUNTER 32BIT WITHOUTFLAG"))) return COUNTER_32BIT_WITHOUTFLAG;   
        if (text.equals(resourceBundle.getString("COUNTER 16BIT WITHOUTFLAG"))) return COUNTER_16BIT_WITHOUTFLAG;   
        return valueOf(text);
    }
    
    /**
     * Returns the label whose bundle key is the constant name with spaces for underscores.
     */
    @Override
    public String toString() {
        ResourceBundle resourceBundle = ResourceBundle.getBundle("dnp3/resources/BundleDNP3");
        switch (this) {
            case COUNTER_32BIT_WITHFLAG	  :       return  resourceBundle.getString("COUNTER 32BIT WITHFLAG");
            case COUNTER_16BIT_WITHFLAG	      :       return  resourceBundle.getString("COUNTER 16BIT WITHFLAG");
            case COUNTER_32BIT_WITHOUTFLAG    :       return  resourceBundle.getString("COUNTER 32BIT WITHOUTFLAG");
            case COUNTER_16BIT_WITHOUTFLAG      :  return  resourceBundle.getString("COUNTER 16BIT WITHOUTFLAG");   
            default 			                    : return  name();
        }
    }
}
