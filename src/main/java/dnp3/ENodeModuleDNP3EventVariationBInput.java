/*
 * Follows the same pattern for the three binary-input event variants: codes 1 to 3 in declaration
 * order, localized texts from BundleDNP3, and parsing from either the localized text or the
 * constant name.
 */
package dnp3;

import java.util.ResourceBundle;

public enum ENodeModuleDNP3EventVariationBInput{
	BINARYINPUTEVENT_WITHOUT_TIME,
	BINARYINPUTEVENT_WITH_ABSOLUTETIME,
	BINARYINPUTEVENT_WITH_RELATIVETIME;

	public int getBinaryMap(){
		switch(this){

			case BINARYINPUTEVENT_WITHOUT_TIME: return 1;
			case BINARYINPUTEVENT_WITH_ABSOLUTETIME: return 2;
			case BINARYINPUTEVENT_WITH_RELATIVETIME: return 3;
			default: throw new RuntimeException("Binary map must be defined " + this);
		}
	}

	/**
	 * Fetches the bundle for the default locale on every call. A missing key raises
	 * MissingResourceException before any later text is compared.
	 */
	public static ENodeModuleDNP3EventVariationBInput valueOfString(String CString){

		final ResourceBundle bundle = ResourceBundle.getBundle("dnp3/resources/BundleDNP3");

		if (CString.equals(bundle.getString("BINARYINPUTEVENT WITHOUT TIME"))){

			return BINARYINPUTEVENT_WITHOUT_TIME;
		}
		else if (CString.equals(bundle.getString("BINARYINPUTEVENT WITH ABSOLUTETIME"))){

			return BINARYINPUTEVENT_WITH_ABSOLUTETIME;
		}
		else if (CString.equals(bundle.getString("BINARYINPUTEVENT WITH RELATIVETIME"))){

			return BINARYINPUTEVENT_WITH_RELATIVETIME;
		}
		else{

			return valueOf(CString);
		}
	}

	/**
	 * Returns the localized text, so lists and logs show that text rather than name(). name() is
	 * used only for a constant that has no case.
	 */
	@Override
	public String toString(){

		final ResourceBundle bundle = ResourceBundle.getBundle("dnp3/resources/BundleDNP3");
		switch(this){

		case BINARYINPUTEVENT_WITHOUT_TIME: return bundle.getString("BINARYINPUTEVENT WITHOUT TIME");
		case BINARYINPUTEVENT_WITH_ABSOLUTETIME: return bundle.getString("BINARYINPUTEVENT WITH ABSOLUTETIME");
		case BINARYINPUTEVENT_WITH_RELATIVETIME: return bundle.getString("BINARYINPUTEVENT WITH RELATIVETIME");
		default: return name();
		}
	}
}
