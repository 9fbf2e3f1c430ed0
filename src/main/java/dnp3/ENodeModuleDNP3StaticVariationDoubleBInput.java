/*
 * Lists the two DNP3 double-bit binary input variations, numbered 1 and 2 by getBinaryMap. Only
 * DOUBLEBIT_BINARY_INPUT_WITH_FLAGS has a localized label; the packed format uses its constant
 * name for both display and parsing.
 */
package dnp3;

import java.util.ResourceBundle;

/**
 * Enumeração que indica as variações estáticas de entrada binária dupla no DNP3.
 */
public enum ENodeModuleDNP3StaticVariationDoubleBInput {
    DOUBLEBIT_BINARY_INPUT_PACKED_FORMAT,
    DOUBLEBIT_BINARY_INPUT_WITH_FLAGS;    
    
    /**
     * DOUBLEBIT_BINARY_INPUT_PACKED_FORMAT gives 0x01 and DOUBLEBIT_BINARY_INPUT_WITH_FLAGS gives
     * 0x02.
     */
    public int getBinaryMap() {
        switch (this) {
            case DOUBLEBIT_BINARY_INPUT_PACKED_FORMAT    : return 0x01;
            case DOUBLEBIT_BINARY_INPUT_WITH_FLAGS       : return 0x02;
            default                     :       throw new RuntimeException("Binary map must be defined "+ this);
        }
    }
    
    /**
     * Only the with-flags label is compared. The packed constant is reached only by its exact name
     * through valueOf, which throws IllegalArgumentException for other text.
     */
    public static ENodeModuleDNP3StaticVariationDoubleBInput valueOfString(String text) {
        ResourceBundle resourceBundle = ResourceBundle.getBundle("dnp3/resources/BundleDNP3");
        if (text.equals(resourceBundle.getString("DOUBLEBIT BINARY INPUT WITH FLAGS"))) 	return DOUBLEBIT_BINARY_INPUT_WITH_FLAGS;               
        return valueOf(text);
    }
    
    /**
     * The packed format returns name(), the same text valueOfString resolves back to it.
     */
    @Override
    public String toString() {
        ResourceBundle resourceBundle = ResourceBundle.getBundle("dnp3/resources/BundleDNP3");
        switch (this) {
            case DOUBLEBIT_BINARY_INPUT_WITH_FLAGS		  :       return  resourceBundle.getString("DOUBLEBIT BINARY INPUT WITH FLAGS");
            default 			          : return  name();
        }
    }
}
