/*
 * Lists DNP3 configuration warnings as user messages. getUserMessage resolves each constant to
 * localized text from the bundle returned by ABundleLocator, and isWarning reports every constant
 * as a warning.
 */
package dnp3;

import dnp3.resources.ABundleLocator;

import enode.common.usermessage.IENodeUserMessage;

import java.util.ResourceBundle;

/**
 * Warning messages specific to dnp3
 *
 */
public enum ENodeModuleDNP3Warning implements IENodeUserMessage {
    SLAVE_ADDRESS_NOT_UNIQUE,
    IP_ADDRESS_CONFLICT,
    ADDRESS_INVALID,
    ADDRESS_CONFLICT,
    RANGE_INVALID,
    SELECTMS_INVALID,
    Deadband_INVALID,
    CmdType_INVALID,
    RANGE_OVERLAP,
    IP_ADDRESS_INVALID;

    @Override
    public String getUserMessage() {
    	// The bundle is looked up on every call, so the text follows whatever bundle the locator
    	// currently returns.
    	ResourceBundle bundleDNP3 = ABundleLocator.getResourceBundle();

        switch (this) {
            case SLAVE_ADDRESS_NOT_UNIQUE:
                return bundleDNP3.getString("SLAVE ADDRESSES ARE NOT UNIQUE");
            case IP_ADDRESS_CONFLICT:
                return bundleDNP3.getString("IP ADDRESS CONFLICT");
            case ADDRESS_INVALID :
				return bundleDNP3.getString("Address Invalid");
			case ADDRESS_CONFLICT:
				return bundleDNP3.getString("Address Conflict");
			case RANGE_INVALID:
				return bundleDNP3.getString("Range Invalid");
			case SELECTMS_INVALID:
				return bundleDNP3.getString("Select Before Operate Timeout in milliseconds Invalid");
			case Deadband_INVALID:
				return bundleDNP3.getString("Analog Input Deadband Invalid");
			case CmdType_INVALID:
				return bundleDNP3.getString("Operation Mode Select Error");
			case RANGE_OVERLAP:
				return bundleDNP3.getString("RangeOverlapRestrict");
            case IP_ADDRESS_INVALID:
                return bundleDNP3.getString("IP ADDRESS INVALID");
            // Only a constant added without a case reaches this branch, and it then shows its enum
            // name instead of localized text.
            default:
                return name();
        }
    }

    @Override
    public boolean isWarning() {
        // Returns true for every constant, since no constant overrides it.
        return true;
    }
}
