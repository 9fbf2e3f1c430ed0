/*
 * Translates the three double-bit binary-input event variants to integer codes 1 to 3 and to
 * localized texts from BundleDNP3, with valueOfString as the inverse of toString.
 */
package dnp3;

import java.util.ResourceBundle;

public enum ENodeModuleDNP3EventVariationDoubleBInput{
	DOUBLEBINARYINPUTEVENT_WITHOUT_TIME,
	DOUBLEBINARYINPUTEVENT_WITH_ABSOLUTETIME,
	DOUBLEBINARYINPUTEVENT_WITH_RELATIVETIME;

	public int getBinaryMap(){
		switch(this){

			case DOUBLEBINARYINPUTEVENT_WITHOUT_TIME: return 1;
			case DOUBLEBINARYINPUTEVENT_WITH_ABSOLUTETIME: return 2;
			case DOUBLEBINARYINPUTEVENT_WITH_RELATIVETIME: return 3;
			default: throw new RuntimeException("Binary map must be defined " + this);
		}
	}

	/**
	 * Tries the localized texts first. For example, "DOUBLEBINARYINPUTEVENT_WITH_ABSOLUTETIME"
	 * written with underscores matches no text unless the bundle holds exactly that string, so it
	 * reaches valueOf and returns the constant. Unknown input throws IllegalArgumentException.
	 */
	public static ENodeModuleDNP3EventVariationDoubleBInput valueOfString(String CString){

		final ResourceBundle bundle = ResourceBundle.getBundle("dnp3/resources/BundleDNP3");

		if (CString.equals(bundle.getString("DOUBLEBINARYINPUTEVENT WITHOUT TIME"))){

			return DOUBLEBINARYINPUTEVENT_WITHOUT_TIME;
		}
		else if (CString.equals(bundle.getString("DOUBLEBINARYINPUTEVENT WITH ABSOLUTETIME"))){

			return DOUBLEBINARYINPUTEVENT_WITH_ABSOLUTETIME;
		}
		else if (CString.equals(bundle.getString("DOUBLEBINARYINPUTEVENT WITH RELATIVETIME"))){

			return DOUBLEBINARYINPUTEVENT_WITH_RELATIVETIME;
		}
		else{

			return valueOf(CString);
		}
	}

	/**
	 * Each case reads the key named after its constant with spaces for underscores. The keys here
	 * and in valueOfString must change together, or parsing a toString result falls through to
	 * valueOf and throws.
	 */
	@Override
	public String toString(){

		final ResourceBundle bundle = ResourceBundle.getBundle("dnp3/resources/BundleDNP3");
		switch(this){

		case DOUBLEBINARYINPUTEVENT_WITHOUT_TIME: return bundle.getString("DOUBLEBINARYINPUTEVENT WITHOUT TIME");
		case DOUBLEBINARYINPUTEVENT_WITH_ABSOLUTETIME: return bundle.getString("DOUBLEBINARYINPUTEVENT WITH ABSOLUTETIME");
		case DOUBLEBINARYINPUTEVENT_WITH_RELATIVETIME: return bundle.getString("DOUBLEBINARYINPUTEVENT WITH RELATIVETIME");
		default: return name();
		}
	}
}
