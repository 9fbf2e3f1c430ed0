/*
 * Lists the two DNP3 binary input static variations, numbered 1 and 2 by getBinaryMap. Only
 * BINARY_INPUT_WITH_FLAGS has a localized label; BINARY_INPUT_PACKED_FORMAT shows and parses as
 * its plain constant name.
 */
package dnp3;

import java.util.ResourceBundle;

/**
 * Enumeração que indica as variações estáticas de entrada binária no DNP3.
 */
public enum ENodeModuleDNP3StaticVariationBInput {
    BINARY_INPUT_PACKED_FORMAT,
    BINARY_INPUT_WITH_FLAGS;    
    
    /**
     * BINARY_INPUT_PACKED_FORMAT gives 0x01 and BINARY_INPUT_WITH_FLAGS gives 0x02.
     */
    public int getBinaryMap() {
        switch (this) {
            case BINARY_INPUT_PACKED_FORMAT    : return 0x01;
            case BINARY_INPUT_WITH_FLAGS       : return 0x02;
            default                     :       throw new RuntimeException("Binary map must be defined "+ this);
        }
    }
    
    /**
     * Only the with-flags label is checked. "BINARY_INPUT_PACKED_FORMAT" therefore resolves
     * through valueOf, as does the with-flags constant name.
     */
    public static ENodeModuleDNP3StaticVariationBInput valueOfString(String text) {
        ResourceBundle resourceBundle = ResourceBundle.getBundle("dnp3/resources/BundleDNP3");
        if (text.equals(resourceBundle.getString("BINARY INPUT WITH FLAGS"))) 	return BINARY_INPUT_WITH_FLAGS;               
        return valueOf(text);
    }
    
    /**
     * The packed format falls to the default and returns name(), matching what valueOfString
     * accepts for it.
     */
    @Override
    public String toString() {
        ResourceBundle resourceBundle = ResourceBundle.getBundle("dnp3/resources/BundleDNP3");
        switch (this) {
            case BINARY_INPUT_WITH_FLAGS		  :       return  resourceBundle.getString("BINARY INPUT WITH FLAGS");
            default 			          : return  name();
        }
    }    
}
