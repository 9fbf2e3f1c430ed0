/*
 * Maps the six analog-input event variants to integer codes and to display texts read from the
 * BundleDNP3 resource bundle, and parses either form back. toString and valueOfString use the same
 * bundle keys, each being the constant name with spaces in place of underscores, so parsing a
 * value's own toString text returns that value.
 */
package dnp3;

import java.util.ResourceBundle;

public enum ENodeModuleDNP3EventVariationAInput{
	AIE_32BIT_WITHOUTTIME,
	AIE_16BIT_WITHOUTTIME,
	AIE_32BIT_WITHTIME,
	AIE_16BIT_WITHTIME,
	AIE_SINGLEPREC_WITHOUTTIME,
	AIE_SINGLEPREC_WITHTIME;

	/**
	 * Codes are fixed per constant and skip 6, so they cannot be derived from ordinal(). A
	 * constant added without a case here reaches the default branch and throws.
	 */
	public int getBinaryMap(){
		switch(this){

			case AIE_32BIT_WITHOUTTIME: return 1;
			case AIE_16BIT_WITHOUTTIME: return 2;
			case AIE_32BIT_WITHTIME: return 3;
			case AIE_16BIT_WITHTIME: return 4;
			case AIE_SINGLEPREC_WITHOUTTIME: return 5;
			case AIE_SINGLEPREC_WITHTIME: return 7;
			default: throw new RuntimeException("Binary map must be defined " + this);
		}
	}

	/**
	 * Compares the input with each localized text in declaration order, and the first match wins.
	 * Otherwise valueOf accepts the plain constant name, such as "AIE_16BIT_WITHTIME", and throws
	 * IllegalArgumentException for anything else; null input throws NullPointerException at the
	 * first equals.
	 */
	public static ENodeModuleDNP3EventVariationAInput valueOfString(String CString){

		final ResourceBundle bundle = ResourceBundle.getBundle("dnp3/resources/BundleDNP3");

		if (CString.equals(bundle.getString("AIE 32BIT WITHOUTTIME"))){

			return AIE_32BIT_WITHOUTTIME;
		}
		else if (CString.equals(bundle.getString("AIE 16BIT WITHOUTTIME"))){

			return AIE_16BIT_WITHOUTTIME;
		}
		else if (CString.equals(bundle.getString("AIE 32BIT WITHTIME"))){

			return AIE_32BIT_WITHTIME;
		}
		else if (CString.equals(bundle.getString("AIE 16BIT WITHTIME"))){

			return AIE_16BIT_WITHTIME;
		}
		else if (CString.equals(bundle.getString("AIE SINGLEPREC WITHOUTTIME"))){

			return AIE_SINGLEPREC_WITHOUTTIME;
		}
		else if (CString.equals(bundle.getString("AIE SINGLEPREC WITHTIME"))){

			return AIE_SINGLEPREC_WITHTIME;
		}
		else{

			return valueOf(CString);
		}
	}

	@Override
	public String toString(){

		final ResourceBundle bundle = ResourceBundle.getBundle("dnp3/resources/BundleDNP3");
		switch(this){

		case AIE_32BIT_WITHOUTTIME: return bundle.getString("AIE 32BIT WITHOUTTIME");
		case AIE_16BIT_WITHOUTTIME: return bundle.getString("AIE 16BIT WITHOUTTIME");
		case AIE_32BIT_WITHTIME: return bundle.getString("AIE 32BIT WITHTIME");
		case AIE_16BIT_WITHTIME: return bundle.getString("AIE 16BIT WITHTIME");
		case AIE_SINGLEPREC_WITHOUTTIME: return bundle.getString("AIE SINGLEPREC WITHOUTTIME");
		case AIE_SINGLEPREC_WITHTIME: return bundle.getString("AIE SINGLEPREC WITHTIME");
		default: return name();
		}
	}
}
