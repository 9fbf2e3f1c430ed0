/*
 * Lists the three DNP3 analog output status variations, numbered 1 to 3 by getBinaryMap in
 * declaration order. valueOfString and toString convert between a constant and its localized label
 * in BundleDNP3.
 */
package dnp3;

import java.util.ResourceBundle;

/**
 * Enumeração que indica as variações estáticas de estado de saída analógica no DNP3.
 */
public enum ENodeModuleDNP3StaticVariationAOutput {   
    ANALOGOUTPUTSTATUS_32BIT_WITHFLAG,
    ANALOGOUTPUTSTATUS_16BIT_WITHFLAG,
    ANALOGOUTPUTSTATUS_SINGLEPRECFLOAT_WITHFLAG;		//Analog output status - single precision floatingpoint with flag

    /**
     * For example, ANALOGOUTPUTSTATUS_16BIT_WITHFLAG gives 0x02. The throw is reached only by a
     * constant added without a case.
     */
    public int getBinaryMap() {
        switch (this) {
            case ANALOGOUTPUTSTATUS_32BIT_WITHFLAG			:   return 0x01;
            case ANALOGOUTPUTSTATUS_16BIT_WITHFLAG			    :   return 0x02;
            case ANALOGOUTPUTSTATUS_SINGLEPRECFLOAT_WITHFLAG       : return 0x03;
            default                                     :       throw new RuntimeException("Binary map must be defined "+ this);
        }
    }
    
    /**
     * Tries each localized label, then falls back to valueOf. The exact constant name is therefore
     * also accepted, and any other text throws IllegalArgumentException.
     */
    public static ENodeModuleDNP3StaticVariationAOutput valueOfString(String text) {
        ResourceBundle resourceBundle = ResourceBundle.getBundle("dnp3/resources/BundleDNP3");
        if (text.equals(resourceBundle.getString("ANALOGOUTPUTSTATUS 32BIT WITHFLAG"))) 	return ANALOGOUTPUTSTATUS_32BIT_WITHFLAG;               
        if (text.equals(resourceBundle.getString("ANALOGOUTPUTSTATUS 16BIT WITHFLAG"))) 	return ANALOGOUTPUTSTATUS_16BIT_WITHFLAG;            
        if (text.equals(resourceBundle.getString("ANALOGOUTPUTSTATUS SINGLEPRECFLOAT WITHFLAG"))) 	return ANALOGOUTPUTSTATUS_SINGLEPRECFLOAT_WITHFLAG;            
        return valueOf(text);
    }
    
    /**
     * Loads the bundle on each call and returns the label stored under the constant name written
     * with spaces.
     */
    @Override
    public String toString() {
        ResourceBundle resourceBundle = ResourceBundle.getBundle("dnp3/resources/BundleDNP3");
        switch (this) {
            case ANALOGOUTPUTSTATUS_32BIT_WITHFLAG	  :       return  resourceBundle.getString("ANALOGOUTPUTSTATUS 32BIT WITHFLAG");
            case ANALOGOUTPUTSTATUS_16BIT_WITHFLAG	      :       return  resourceBundle.getString("ANALOGOUTPUTSTATUS 16BIT WITHFLAG");
            case ANALOGOUTPUTSTATUS_SINGLEPRECFLOAT_WITHFLAG      :  return  resourceBundle.getString("ANALOGOUTPUTSTATUS SINGLEPRECFLOAT WITHFLAG");   
					default 			                  : return  name();
        }
    }
}
