/*
 * Converts the four counter-event variants between enum constants, integer codes and localized
 * texts from BundleDNP3. toString yields the text and valueOfString reverses it, falling back to
 * the constant name, so both must use matching bundle keys.
 */
package dnp3;

import java.util.ResourceBundle;

public enum ENodeModuleDNP3EventVariationCInput{
	COUNTEREVENT_32BIT_WITHFLAG,
	COUNTEREVENT_16BIT_WITHFLAG,
	COUNTEREVENT_32BIT_WITHFLAG_WITHTIME,
	COUNTEREVENT_16BIT_WITHFLAG_WITHTIME;

	/**
	 * Codes are 1, 2, 5 and 6, not consecutive. For example, COUNTEREVENT_32BIT_WITHFLAG_WITHTIME
	 * is third in declaration order but maps to 5, so ordinal() cannot replace this switch.
	 */
	public int getBinaryMap(){
		switch(this){

			case COUNTEREVENT_32BIT_WITHFLAG: return 1;
			case COUNTEREVENT_16BIT_WITHFLAG: return 2;
			case COUNTEREVENT_32BIT_WITHFLAG_WITHTIME: return 5;
			case COUNTEREVENT_16BIT_WITHFLAG_WITHTIME: return 6;
			default: throw new RuntimeException("Binary map must be defined " + this);
		}
	}

	/**
	 * If two keys resolve to the same text, the earlier branch wins, and the later constant can
	 * then be parsed only by its constant name.
	 */
	public static ENodeModuleDNP3EventVariationCInput valueOfString(String CString){

		final ResourceBundle bundle = ResourceBundle.getBundle("dnp3/resources/BundleDNP3");

		if (CString.equals(bundle.getString("COUNTEREVENT 32BIT WITHFLAG"))){

			return COUNTEREVENT_32BIT_WITHFLAG;
		}
		else if (CString.equals(bundle.getString("COUNTEREVENT 16BIT WITHFLAG"))){

			return COUNTEREVENT_16BIT_WITHFLAG;
		}
		else if (CString.equals(bundle.getString("COUNTEREVENT 32BIT WITHFLAG WITHTIME"))){

			return COUNTEREVENT_32BIT_WITHFLAG_WITHTIME;
		}
		else if (CString.equals(bundle.getString("COUNTEREVENT 16BIT WITHFLAG WITHTIME"))){

			return COUNTEREVENT_16BIT_WITHFLAG_WITHTIME;
		}
		else{

			return valueOf(CString);
		}
	}

	@Override
	public String toString(){

		final ResourceBundle bundle = ResourceBundle.getBundle("dnp3/resources/BundleDNP3");
		switch(this){

		case COUNTEREVENT_32BIT_WITHFLAG: return bundle.getString("COUNTEREVENT 32BIT WITHFLAG");
		case COUNTEREVENT_16BIT_WITHFLAG: return bundle.getString("COUNTEREVENT 16BIT WITHFLAG");
		case COUNTEREVENT_32BIT_WITHFLAG_WITHTIME: return bundle.getString("COUNTEREVENT 32BIT WITHFLAG WITHTIME");
		case COUNTEREVENT_16BIT_WITHFLAG_WITHTIME: return bundle.getString("COUNTEREVENT 16BIT WITHFLAG WITHTIME");
		default: return name();
		}
	}
}
