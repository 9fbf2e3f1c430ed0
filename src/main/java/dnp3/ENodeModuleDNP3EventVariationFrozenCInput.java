/*
 * Lists the frozen counter input variations, maps each one to an integer code, and converts
 * between constants and display labels held in the dnp3/resources/BundleDNP3 resource bundle.
 * toString looks up a constant's label and valueOfString reverses that lookup, so both methods
 * must use the same bundle keys for a round trip to work.
 */
package dnp3;

import java.util.ResourceBundle;

/**
 * Permit to chose the event and variation type when reading Frozen Counter
 * Input
 * <ul>
 * <li><code>FCIE_32BIT_WITHFLAG</code>
 * <li><code>FCIE_16BIT_WITHFLAG</code>
 * <li><code>FCIE_32BIT_WITHFLAG_WITHTIME</code>
 * <li><code>FCIE_16BIT_WITHFLAG_WITHTIME</code>
 * </ul>
 */

public enum ENodeModuleDNP3EventVariationFrozenCInput {
    FCIE_32BIT_WITHFLAG,
    FCIE_16BIT_WITHFLAG,
    FCIE_32BIT_WITHFLAG_WITHTIME,
    FCIE_16BIT_WITHFLAG_WITHTIME;

	/**
	 * The codes are 0x01, 0x02, 0x05 and 0x06 in declaration order, and a constant without a case
	 * throws.
	 */
	public int getBinaryMap() {
		switch (this) {

			case FCIE_32BIT_WITHFLAG:
				return 0x01;

			case FCIE_16BIT_WITHFLAG:
				return 0x02;

			case FCIE_32BIT_WITHFLAG_WITHTIME:
				return 0x05;

			case FCIE_16BIT_WITHFLAG_WITHTIME:
				return 0x06;

			default:
				throw new RuntimeException("Binary map must be defined " + this);
		}
	}

	/**
	 * Compares the input with each label in declaration order and returns the first match. If none
	 * matches, it falls back to valueOf, which accepts a constant name such as FCIE_16BIT_WITHFLAG
	 * and throws IllegalArgumentException for any other string. A null input throws
	 * NullPointerException at the first equals.
	 */
	public static ENodeModuleDNP3EventVariationFrozenCInput valueOfString(String CString) {
		// The bundle is fetched on every call, and a missing bundle or key raises
		// MissingResourceException.
		ResourceBundle r = ResourceBundle.getBundle("dnp3/resources/BundleDNP3");
		if (CString.equals(r.getString("FCIE 32BIT WITHFLAG")))
			return FCIE_32BIT_WITHFLAG;
		if (CString.equals(r.getString("FCIE 16BIT WITHFLAG")))
			return FCIE_16BIT_WITHFLAG;
		if (CString.equals(r.getString("FCIE 32BIT WITHFLAG WITHTIME")))
			return FCIE_32BIT_WITHFLAG_WITHTIME;
		if (CString.equals(r.getString("FCIE 16BIT WITHFLAG WITHTIME")))
			return FCIE_16BIT_WITHFLAG_WITHTIME;
		return valueOf(CString);
	}

	/**
	 * Returns the bundle label rather than the constant name, so code that needs the name must
	 * call name().
	 */
	public String toString() {
		ResourceBundle r = ResourceBundle.getBundle("dnp3/resources/BundleDNP3");
		switch (this) {

			case FCIE_32BIT_WITHFLAG:
				return r.getString("FCIE 32BIT WITHFLAG");
			case FCIE_16BIT_WITHFLAG:
				return r.getString("FCIE 16BIT WITHFLAG");
			case FCIE_32BIT_WITHFLAG_WITHTIME:
				return r.getString("FCIE 32BIT WITHFLAG WITHTIME");
			case FCIE_16BIT_WITHFLAG_WITHTIME:
				return r.getString("FCIE 16BIT WITHFLAG WITHTIME");

			default:
				return name();
		}

    }
}
