/*
 * Lists the five static variations of DNP3 analog input. getBinaryMap gives each its variation
 * number on the wire, 1 to 5 in declaration order. valueOfString and toString translate between a
 * constant and its localized label in the BundleDNP3 resource bundle.
 */
package dnp3;

import java.util.ResourceBundle;

/**
 * Enumeração que indica as variações estáticas de entrada analógica no DNP3.
 */
public enum ENodeModuleDNP3StaticVariationAInput {
    ANALOGINPUT_32BIT_WITHFLAG,
    ANALOGINPUT_16BIT_WITHFLAG,
    ANALOGINPUT_32BIT_WITHOUTFLAG,
    ANALOGINPUT_16BIT_WITHOUTFLAG,
    ANALOGINPUT_SINGLEPREC_FLOATWITHFLAG;

    /**
     * The numbers follow declaration order: for example, ANALOGINPUT_32BIT_WITHOUTFLAG, the third
     * constant, gives 0x03. The throw is reached only by a constant added without a case.
     */
    public int getBinaryMap() {

        switch (this) {
            case ANALOGINPUT_32BIT_WITHFLAG:
                return 0x01;
            case ANALOGINPUT_16BIT_WITHFLAG:
                return 0x02;
            case ANALOGINPUT_32BIT_WITHOUTFLAG:
                return 0x03;
            case ANALOGINPUT_16BIT_WITHOUTFLAG:
                return 0x04;

            case ANALOGINPUT_SINGLEPREC_FLOATWITHFLAG:
                return 0x05;

            default:
                throw new RuntimeException("Binary map must be defined " + this);
        }
    }

    /**
     * Accepts either a localized label or the exact constant name, because valueOf is the
     * fallback. For example, "ANALOGINPUT_16BIT_WITHFLAG" matches no label and resolves by name.
     * Unknown text throws IllegalArgumentException, and null throws NullPointerException.
     */
    public static ENodeModuleDNP3StaticVariationAInput valueOfString(String text) {
        ResourceBundle resourceBundle = ResourceBundle.getBundle("dnp3/resources/BundleDNP3");
        if (text.equals(resourceBundle.getString("ANALOGINPUT 32BIT WITHFLAG"))) {
            return ANALOGINPUT_32BIT_WITHFLAG;
        }
        if (text.equals(resourceBundle.getString("ANALOGINPUT 16BIT WITHFLAG"))) {
            return ANALOGINPUT_16BIT_WITHFLAG;
        }
        if (text.equals(resourceBundle.getString("ANALOGINPUT 32BIT WITHOUTFLAG"))) {
            return ANALOGINPUT_32BIT_WITHOUTFLAG;
        }
        if (text.equals(resourceBundle.getString("ANALOGINPUT 16BIT WITHOUTFLAG"))) {
            return ANALOGINPUT_16BIT_WITHOUTFLAG;
        }
        if (text.equals(resourceBundle.getString("ANALOGINPUT SINGLEPREC FLOATWITHFLAG"))) {
            return ANALOGINPUT_SINGLEPREC_FLOATWITHFLAG;
        }
        return valueOf(text);
    }

    /**
     * Loads the bundle on each call and returns the label stored under the constant name with
     * spaces in place of underscores.
     */
    @Override
    public String toString() {
        ResourceBundle resourceBundle = ResourceBundle.getBundle("dnp3/resources/BundleDNP3");
        switch (this) {
            case ANALOGINPUT_32BIT_WITHFLAG:
                return resourceBundle.getString("ANALOGINPUT 32BIT WITHFLAG");
            case ANALOGINPUT_16BIT_WITHFLAG:
                return resourceBundle.getString("ANALOGINPUT 16BIT WITHFLAG");
            case ANALOGINPUT_32BIT_WITHOUTFLAG:
                return resourceBundle.getString("ANALOGINPUT 32BIT WITHOUTFLAG");
            case ANALOGINPUT_16BIT_WITHOUTFLAG:
                return resourceBundle.getString("ANALOGINPUT 16BIT WITHOUTFLAG");

            case ANALOGINPUT_SINGLEPREC_FLOATWITHFLAG:
                return resourceBundle.getString("ANALOGINPUT SINGLEPREC FLOATWITHFLAG");

            default:
                return name();
        }
    }

}
