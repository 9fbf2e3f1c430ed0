/*
 * Enumerates the frozen counter static variations, tying each to a numeric code through
 * getBinaryMap and to a localized label from the BundleDNP3 resource bundle. toString and
 * valueOfString read the same bundle keys, so a label produced by toString parses back to its
 * constant. When no label matches, valueOfString falls back to the constant name through valueOf.
 */
package dnp3;

import java.util.ResourceBundle;

/**
 * Class defines variations for frozen counter input.
 */
public enum ENodeModuleDNP3StaticVariationFrozenCInput {
	FROZENCOUNTER_32BIT_WITHFLAG,
	FROZENCOUNTER_16BIT_WITHFLAG,
	FROZENCOUNTER_32BIT_WITHFLAGANDTIME,
	FROZENCOUNTER_16BIT_WITHFLAGANDTIME,
	FROZENCOUNTER_32BIT_WITHOUTFLAG,
	FROZENCOUNTER_16BIT_WITHOUTFLAG;

	/**
	 * returns the binary map value for variations
	 */
	public int getBinaryMap() {
		// The codes are not consecutive (1, 2, 5, 6, 9, 10), so the constant ordinal cannot stand
		// in for them. The default branch is reached only by a constant added without a case here.
		switch (this) {
		case FROZENCOUNTER_32BIT_WITHFLAG:
			return 1;
		case FROZENCOUNTER_16BIT_WITHFLAG:
			return 2;
		case FROZENCOUNTER_32BIT_WITHFLAGANDTIME:
			return 5;
		case FROZENCOUNTER_16BIT_WITHFLAGANDTIME:
			return 6;
		case FROZENCOUNTER_32BIT_WITHOUTFLAG:
			return 9;
		case FROZENCOUNTER_16BIT_WITHOUTFLAG:
			return 10;
		default:
			throw new RuntimeException("Binary map must be defined " + this);
		}
	}

	/**
	 * Converts String representation to value
	 */
	public static ENodeModuleDNP3StaticVariationFrozenCInput valueOfString(String CString) {
		// A null CString throws NullPointerException at the first equals. A key absent from the
		// bundle makes getString throw MissingResourceException.
		ResourceBundle bundle = ResourceBundle.getBundle("dnp3/resources/BundleDNP3");

		if (CString.equals(bundle.getString("FROZENCOUNTER 32BIT WITHFLAG")))
			return FROZENCOUNTER_32BIT_WITHFLAG;
		if (CString.equals(bundle.getString("FROZENCOUNTER 16BIT WITHFLAG")))
			return FROZENCOUNTER_16BIT_WITHFLAG;
		if (CString.equals(bundle.getString("FROZENCOUNTER 32BIT WITHFLAGANDTIME")))
			return FROZENCOUNTER_32BIT_WITHFLAGANDTIME;
		if (CString.equals(bundle.getString("FROZENCOUNTER 16BIT WITHFLAGANDTIME")))
			return FROZENCOUNTER_16BIT_WITHFLAGANDTIME;
		if (CString.equals(bundle.getString("FROZENCOUNTER 32BIT WITHOUTFLAG")))
			return FROZENCOUNTER_32BIT_WITHOUTFLAG;
		if (CString.equals(bundle.getString("FROZENCOUNTER 16BIT WITHOUTFLAG")))
			return FROZENCOUNTER_16BIT_WITHOUTFLAG;

		// A constant name such as "FROZENCOUNTER_32BIT_WITHFLAG", with underscores, matches no
		// label and resolves here. Any other unmatched text makes valueOf throw
		// IllegalArgumentException.
		return valueOf(CString);
	}
	
	@Override
	public String toString() {
		ResourceBundle bundle = ResourceBundle.getBundle("dnp3/resources/BundleDNP3");
		// Each case reads the same key that valueOfString compares against, which keeps parsing
		// and display symmetric.
		switch (this) {
		case FROZENCOUNTER_32BIT_WITHFLAG:
			return bundle.getString("FROZENCOUNTER 32BIT WITHFLAG");
		case FROZENCOUNTER_16BIT_WITHFLAG:
			return bundle.getString("FROZENCOUNTER 16BIT WITHFLAG");
		case FROZENCOUNTER_32BIT_WITHFLAGANDTIME:
			return bundle.getString("FROZENCOUNTER 32BIT WITHFLAGANDTIME");
		case FROZENCOUNTER_16BIT_WITHFLAGANDTIME:
			return bundle.getString("FROZENCOUNTER 16BIT WITHFLAGANDTIME");
		case FROZENCOUNTER_32BIT_WITHOUTFLAG:
			return bundle.getString("FROZENCOUNTER 32BIT WITHOUTFLAG");
		case FROZENCOUNTER_16BIT_WITHOUTFLAG:
			return bundle.getString("FROZENCOUNTER 16BIT WITHOUTFLAG");
		// This branch is reached only by a constant with no case, which then shows its raw name.
		default:
			return name();
		}
	}
}
