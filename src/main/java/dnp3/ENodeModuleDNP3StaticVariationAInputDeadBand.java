/*
 * Lists the three DNP3 analog input deadband variations, numbered 1 to 3 by getBinaryMap in
 * declaration order. valueOfString and toString convert between a constant and its localized label
 * in BundleDNP3.
 */
package dnp3;

import java.util.ResourceBundle;

/**
 * Enumeração que indica as variações de banda morta de entrada analógica no DNP3.
 */
public enum ENodeModuleDNP3StaticVariationAInputDeadBand {    
    ANALOGINPUT_DEADBAND_16BIT,
    ANALOGINPUT_DEADBAND_32BIT,
    ANALOGINPUT_DEADBAND_SINGLEPRECFLOAT;
    
    /**
     * For example, ANALOGINPUT_DEADBAND_SINGLEPRECFLOAT maps to 0x03. Only a constant without a
     * case would reach the throw.
     */
    public int getBinaryMap() {
        switch (this) {
            case ANALOGINPUT_DEADBAND_16BIT       : return 0x01;
            case ANALOGINPUT_DEADBAND_32BIT       : return 0x02;
            case ANALOGINPUT_DEADBAND_SINGLEPRECFLOAT    : return 0x03;
            default                     :       throw new RuntimeException("Binary map must be defined "+ this);
        }
    }
        
    /**
     * Labels are tried first; otherwise valueOf resolves the exact constant name or throws
     * IllegalArgumentException.
     */
    public static ENodeModuleDNP3StaticVariationAInputDeadBand valueOfString(String text) {
        ResourceBundle resourceBundle = ResourceBundle.getBundle("dnp3/resources/BundleDNP3");
        if (text.equals(resourceBundle.getString("ANALOGINPUT DEADBAND 16BIT"))) 	return ANALOGINPUT_DEADBAND_16BIT;      
        if (text.equals(resourceBundle.getString("ANALOGINPUT DEADBAND 32BIT"))) 	return ANALOGINPUT_DEADBAND_32BIT;          
        if (text.equals(resourceBundle.getString("ANALOGINPUT DEADBAND SINGLEPRECFLOAT"))) 	return ANALOGINPUT_DEADBAND_SINGLEPRECFLOAT;    
        return valueOf(text);
    }
    
    /**
     * Returns the bundle label whose key is the constant name with spaces for underscores.
     */
    @Override
    public String toString() {
        ResourceBundle resourceBundle = ResourceBundle.getBundle("dnp3/resources/BundleDNP3");
        switch (this) {
            case ANALOGINPUT_DEADBAND_16BIT		  :       return  resourceBundle.getString("ANALOGINPUT DEADBAND 16BIT");
            case ANALOGINPUT_DEADBAND_32BIT		  :       return  resourceBundle.getString("ANALOGINPUT DEADBAND 32BIT");
            case ANALOGINPUT_DEADBAND_SINGLEPRECFLOAT :  return  resourceBundle.getString("ANALOGINPUT DEADBAND SINGLEPRECFLOAT");
            default 			          : return  name();
        }
    }

}
