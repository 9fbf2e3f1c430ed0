/*
 * Holds one endpoint's configuration and copies it to and from DOM element attributes. The
 * configuration covers addresses, unsolicited-reporting switches, sizes and overflow thresholds
 * for three event buffers, timeouts, poll intervals, an Ethernet IP and port, a communications
 * medium, and a default static and event variation for each point type. The constructor gives
 * every setting a starting value, and the setters change settings one at a time. Three save/load
 * pairs then write different attribute subsets: a full set, a client-setting set and a
 * client-information set. The full loader parses each saved enum through its String setter, which
 * falls back to the constructor's default on empty text. defaultServerSettingValueCheck runs at
 * the start of saveToXMLElement and again after loadFromXMLElement has read everything, so both
 * full paths replace packed-format variations and overflow values under 25.
 */
package dnp3;

import enode.common.interfac.IENodeModuleConfigurer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Mutable holder with no locking. Every field gets a value from the constructor or a field
 * initializer, so a fresh instance can be passed straight to any save method.
 */
public class ENodeModuleDNP3ServerInformation {
	
	/**
	 * Loaded from the description attribute. A missing attribute leaves this as the empty string,
	 * because DOM getAttribute returns "" when the attribute is absent.
	 */
	private String description;
	/**
	 * No range check is made on either address. The constructor starts them at 1 and 2. The full
	 * pair writes both, the client-setting pair carries only masterAddress, and the
	 * client-information pair carries only slaveAddress.
	 */
	private int slaveAddress;
	private int masterAddress;
	/**
	 * Saved as "true" or "false" but loaded one-sidedly: only the exact text "false" can change
	 * it, so it cannot be turned back to true through loadFromXMLElement.
	 */
	private boolean selfAddress;
	/**
	 * Carried only by the client-setting save/load pair; the full saveToXMLElement does not write
	 * it.
	 */
	private boolean ClientUnsolicited;
	private boolean unsolicitedResponse;
	/**
	 * Plain integer with a constructor default of 1000. It is written and read by the full pair
	 * only.
	 */
	private int unsolicitedMessage;
	private int class1EventBufferSize;
	/**
	 * Overflow thresholds for the three event classes, each defaulting to 90. After
	 * defaultServerSettingValueCheck none of them is below 25.
	 */
	private int class1EventBufferOverflow;
	private int class2EventBufferSize;
	private int class2EventBufferOverflow;
	private int class3EventBufferSize;
	private int class3EventBufferOverflow;
	/**
	 * The initializer value 0 never survives construction, because the constructor sets 300.
	 */
	private int TimeSyncInterval =0;
	
	/**
	 * The variation fields are public, so code can assign them directly as well as through the
	 * setters. The packed-format replacement happens only when defaultServerSettingValueCheck
	 * runs, which means a directly assigned packed value stays until the next full save or load.
	 */
	public ENodeModuleDNP3StaticVariationBInput DefaultStaticVariationBInput;
    public ENodeModuleDNP3StaticVariationDoubleBInput DefaultStaticVariationDoubleBInput;
    public ENodeModuleDNP3StaticVariationBOutput DefaultStaticVariationBOutput;
    public ENodeModuleDNP3StaticVariationCInput DefaultStaticVariationCInput;
    public ENodeModuleDNP3StaticVariationFrozenCInput DefaultStaticVariationFrozenCInput;
    public ENodeModuleDNP3StaticVariationAInput DefaultStaticVariationAInput;
    public ENodeModuleDNP3StaticVariationFrozenAInput DefaultStaticVariationFrozenAInput;
    public ENodeModuleDNP3StaticVariationAInputDeadBand DefaultStaticVariationAInputDeadBand;
    public ENodeModuleDNP3StaticVariationAOutput DefaultStaticVariationAOutput;
    public ENodeModuleDNP3EventVariationBInput DefaultEventVariationBInput;
    public ENodeModuleDNP3EventVariationDoubleBInput DefaultEventVariationDoubleBInput;
    public ENodeModuleDNP3EventVariationCInput DefaultEventVariationCInput;
    public ENodeModuleDNP3EventVariationFrozenCInput DefaultEventVariationFrozenCInput;
    public ENodeModuleDNP3EventVariationAInput DefaultEventVariationAInput;
    public ENodeModuleDNP3EventVariationFrozenAInput DefaultEventVariationFrozenAInput;
    /**
     * Defaults to Serial. Its String setter parses with enum valueOf, so the text must match a
     * constant name exactly.
     */
    public ENodeModuleDNP3CommunicationsMedium CommunicationsMedium;
	/**
	 * Written and read only by the full pair; neither client pair carries it.
	 */
	private int responseTimeout;
	/**
	 * The constructor also sets this to 20000, so both paths agree on the starting port.
	 */
	private int ethernetPort = 20000;
	/**
	 * The constructor does not touch this, so a fresh object keeps the initializer text. Both
	 * loaders replace it with the raw attribute text, which is "" when the attribute is missing.
	 */
	private String ethernetIp = "...";
	/**
	 * The link-layer and application-layer timeouts and the two poll intervals belong only to the
	 * client-information pair; the full save does not write them.
	 */
	private int linklayertimeout;
	private int applicationlayertimeout;
	private int class123pollinterval;
	private int class0123pollinterval;
	/**
	 * Set only by this initializer, not by the constructor. The full loader keeps the current
	 * value when the attribute is empty or absent, so a fresh object loaded from an element
	 * without it keeps 3000.
	 */
	private int commandTimeout = 3000;
	/**
	 * Every variation default assigned here equals the fallback its String setter uses for null or
	 * empty text. Parsing an empty attribute therefore yields the same value a new object starts
	 * with.
	 */
	public ENodeModuleDNP3ServerInformation(String description) {
		super();
		this.description = description;
		slaveAddress = 1;
		masterAddress = 2;
		selfAddress = true;
		ClientUnsolicited = true;
		unsolicitedResponse = true;
		unsolicitedMessage = 1000;
		class1EventBufferSize = 1000;
		class1EventBufferOverflow = 90;
		class2EventBufferSize = 1000;
		class2EventBufferOverflow = 90;
		class3EventBufferSize = 1000;
		class3EventBufferOverflow = 90;
		
		// Replaces the field initializer's 0; this is the value a new instance reports.
		TimeSyncInterval = 300;
		// None of these starting variations is a packed format, so defaultServerSettingValueCheck
		// leaves the constructor's choices in place.
		DefaultStaticVariationBInput = ENodeModuleDNP3StaticVariationBInput.BINARY_INPUT_WITH_FLAGS;
        DefaultStaticVariationDoubleBInput = ENodeModuleDNP3StaticVariationDoubleBInput.DOUBLEBIT_BINARY_INPUT_WITH_FLAGS;
        DefaultStaticVariationBOutput = ENodeModuleDNP3StaticVariationBOutput.BINARY_OUTPUT_WITH_FLAGS;
        DefaultStaticVariationCInput = ENodeModuleDNP3StaticVariationCInput.COUNTER_32BIT_WITHFLAG;
        DefaultStaticVariationFrozenCInput = ENodeModuleDNP3StaticVariationFrozenCInput.FROZENCOUNTER_32BIT_WITHFLAG;
        DefaultStaticVariationAInput = ENodeModuleDNP3StaticVariationAInput.ANALOGINPUT_32BIT_WITHFLAG;
        DefaultStaticVariationFrozenAInput = ENodeModuleDNP3StaticVariationFrozenAInput.FROZEN_ANALOGINPUT_32BIT_WITHFLAG;
        DefaultStaticVariationAInputDeadBand = ENodeModuleDNP3StaticVariationAInputDeadBand.ANALOGINPUT_DEADBAND_16BIT;
        DefaultStaticVariationAOutput = ENodeModuleDNP3StaticVariationAOutput.ANALOGOUTPUTSTATUS_32BIT_WITHFLAG;
        DefaultEventVariationBInput = ENodeModuleDNP3EventVariationBInput.BINARYINPUTEVENT_WITHOUT_TIME;
        DefaultEventVariationDoubleBInput = ENodeModuleDNP3EventVariationDoubleBInput.DOUBLEBINARYINPUTEVENT_WITHOUT_TIME;
        DefaultEventVariationCInput = ENodeModuleDNP3EventVariationCInput.COUNTEREVENT_32BIT_WITHFLAG;
        DefaultEventVariationFrozenCInput = ENodeModuleDNP3EventVariationFrozenCInput.FCIE_32BIT_WITHFLAG;
        DefaultEventVariationAInput = ENodeModuleDNP3EventVariationAInput.AIE_SINGLEPREC_WITHTIME;
        DefaultEventVariationFrozenAInput = ENodeModuleDNP3EventVariationFrozenAInput.FROZENANALOGINPUT_32BIT_WITHOUTTIME;
        CommunicationsMedium = ENodeModuleDNP3CommunicationsMedium.Serial;
		this.ethernetPort = 20000;
		this.responseTimeout = 1000;
		this.linklayertimeout = 2000;
		this.applicationlayertimeout = 10000;
		this.class123pollinterval = 1000;
		this.class0123pollinterval = 10000;
	}
	
	

	public int getEthernetPort() {
		return ethernetPort;
	}

	/**
	 * Stores any int, including values outside the TCP port range; the save methods write the
	 * number as given.
	 */
	public void setEthernetPort(int ethernetPort) {
		this.ethernetPort = ethernetPort;
	}
	
	public String getEthernetIp() {
		return ethernetIp;
	}

	/**
	 * Stores the text unchanged. No address format is checked here or in the loaders.
	 */
	public void setEthernetIp(String ethernetIp) {
		this.ethernetIp = ethernetIp;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getSlaveAddress() {
		return slaveAddress;
	}

	public void setSlaveAddress(int slaveAddress) {
		this.slaveAddress = slaveAddress;
	}

	public int getMasterAddress() {
		return masterAddress;
	}

	public void setMasterAddress(int masterAddress) {
		this.masterAddress = masterAddress;
	}

	/**
	 * Boolean getter with a get prefix; the XML code reads and writes the field directly rather
	 * than through this.
	 */
	public boolean getSelfAddress() {
		return selfAddress;
	}

	public void setSelfAddress(boolean selfAddress) {
		this.selfAddress = selfAddress;
	}

	/**
	 * loadFromXMLElementClientSetting calls this only when the ClientUnsolicited attribute is
	 * non-empty, so an element without it keeps the current value.
	 */
	public void setClientUnsolicited(boolean ClientUnsolicited)
	{
		this.ClientUnsolicited = ClientUnsolicited;
	}
	public boolean getClientUnsolicited()
	{
		return this.ClientUnsolicited;
	}
	public boolean getUnsolicitedResponse() {
		return unsolicitedResponse;
	}

	/**
	 * Like the other plain setters, this only stores the value. The full loader instead assigns
	 * the field directly with Boolean.valueOf.
	 */
	public void setUnsolicitedResponse(boolean unsolicitedResponse) {
		this.unsolicitedResponse = unsolicitedResponse;
	}

	public int getUnsolicitedMessage() {
		return unsolicitedMessage;
	}

	public void setUnsolicitedMessage(int unsolicitedMessage) {
		this.unsolicitedMessage = unsolicitedMessage;
	}

	public int getClass1EventBufferSize() {
		return class1EventBufferSize;
	}

	public void setClass1EventBufferSize(int class1EventBufferSize) {
		this.class1EventBufferSize = class1EventBufferSize;
	}

	public int getClass1EventBufferOverflow() {
		return class1EventBufferOverflow;
	}

	/**
	 * Accepts any value, but a value under 25 lasts only until defaultServerSettingValueCheck
	 * runs. For example, setting 10 here and then calling saveToXMLElement writes 90.
	 */
	public void setClass1EventBufferOverflow(int class1EventBufferOverflow) {
		this.class1EventBufferOverflow = class1EventBufferOverflow;
	}

	public int getClass2EventBufferSize() {
		return class2EventBufferSize;
	}

	public void setClass2EventBufferSize(int class2EventBufferSize) {
		this.class2EventBufferSize = class2EventBufferSize;
	}

	public int getClass2EventBufferOverflow() {
		return class2EventBufferOverflow;
	}

	/**
	 * Same rule as the class 1 threshold: values under 25 are replaced with 90 on the next full
	 * save or load.
	 */
	public void setClass2EventBufferOverflow(int class2EventBufferOverflow) {
		this.class2EventBufferOverflow = class2EventBufferOverflow;
	}

	public int getClass3EventBufferSize() {
		return class3EventBufferSize;
	}

	public void setClass3EventBufferSize(int class3EventBufferSize) {
		this.class3EventBufferSize = class3EventBufferSize;
	}

	public int getClass3EventBufferOverflow() {
		return class3EventBufferOverflow;
	}

	/**
	 * Same rule again for class 3: 24 becomes 90, while 25 and above are kept.
	 */
	public void setClass3EventBufferOverflow(int class3EventBufferOverflow) {
		this.class3EventBufferOverflow = class3EventBufferOverflow;
	}

	public int getTimeSyncInterval() {
		return TimeSyncInterval;
	}

	/**
	 * The parameter name matches the field's capitalised name, so this. is needed to reach the
	 * field.
	 */
	public void setTimeSyncInterval(int TimeSyncInterval) {
		this.TimeSyncInterval = TimeSyncInterval;
	}
	
    public ENodeModuleDNP3StaticVariationBInput getDefaultStaticVariationBInput()
    {
    	return DefaultStaticVariationBInput;
    }

    /**
     * Stores whatever it is given, with no packed-format check. The String overload and
     * defaultServerSettingValueCheck both funnel through this setter.
     */
    public void setDefaultStaticVariationBInput( ENodeModuleDNP3StaticVariationBInput DefaultStaticVariationBInput)
    {
    	this.DefaultStaticVariationBInput = DefaultStaticVariationBInput;
    }

    /**
     * Parses saved text. Null or empty text selects BINARY_INPUT_WITH_FLAGS; any other text goes
     * to valueOfString. If that lookup throws IllegalArgumentException, the exception is caught
     * and newC keeps its starting null, which is then what reaches the enum setter. The other
     * String setters in this class follow this shape, each with its own fallback constant.
     */
    public void setDefaultStaticVariationBInput(String CString)
    {
    	ENodeModuleDNP3StaticVariationBInput newC = null;
    	if(CString != null && !CString.isEmpty())
        {
        try
            {
            	newC = ENodeModuleDNP3StaticVariationBInput.valueOfString(CString);
            }
            catch (IllegalArgumentException ex)
            {
            }
        }
        else
        {
        	newC = ENodeModuleDNP3StaticVariationBInput.BINARY_INPUT_WITH_FLAGS;
        }
    	setDefaultStaticVariationBInput(newC);
    }
    
    public ENodeModuleDNP3StaticVariationDoubleBInput getDefaultStaticVariationDoubleBInput()
    {
    	return DefaultStaticVariationDoubleBInput;
    }

    public void setDefaultStaticVariationDoubleBInput( ENodeModuleDNP3StaticVariationDoubleBInput DefaultStaticVariationDoubleBInput)
    {
    	this.DefaultStaticVariationDoubleBInput = DefaultStaticVariationDoubleBInput;
    }

    /**
     * Same parsing shape, falling back to DOUBLEBIT_BINARY_INPUT_WITH_FLAGS on null or empty text.
     */
    public void setDefaultStaticVariationDoubleBInput(String CString)
    {
    	ENodeModuleDNP3StaticVariationDoubleBInput newC = null;
    	if(CString != null && !CString.isEmpty())
        {
        try
            {
            	newC = ENodeModuleDNP3StaticVariationDoubleBInput.valueOfString(CString);
            }
            catch (IllegalArgumentException ex)
            {
            }
        }
        else
        {
        	newC = ENodeModuleDNP3StaticVariationDoubleBInput.DOUBLEBIT_BINARY_INPUT_WITH_FLAGS;
        }
    	setDefaultStaticVariationDoubleBInput(newC);
    }
    
    public ENodeModuleDNP3StaticVariationBOutput getDefaultStaticVariationBOutput()
    {
    	return DefaultStaticVariationBOutput;
    }

    public void setDefaultStaticVariationBOutput( ENodeModuleDNP3StaticVariationBOutput DefaultStaticVariationBOutput)
    {
    	this.DefaultStaticVariationBOutput = DefaultStaticVariationBOutput;
    }

    /**
     * Same parsing shape, falling back to BINARY_OUTPUT_WITH_FLAGS on null or empty text.
     */
    public void setDefaultStaticVariationBOutput(String CString)
    {
    	ENodeModuleDNP3StaticVariationBOutput newC = null;
    	if(CString != null && !CString.isEmpty())
        {
        try
            {
            	newC = ENodeModuleDNP3StaticVariationBOutput.valueOfString(CString);
            }
            catch (IllegalArgumentException ex)
            {
            }
        }
        else
        {
        	newC = ENodeModuleDNP3StaticVariationBOutput.BINARY_OUTPUT_WITH_FLAGS;
        }
    	setDefaultStaticVariationBOutput(newC);
    }
    
    
    public ENodeModuleDNP3StaticVariationCInput getDefaultStaticVariationCInput()
    {
    	return DefaultStaticVariationCInput;
    }

    public void setDefaultStaticVariationCInput( ENodeModuleDNP3StaticVariationCInput DefaultStaticVariationCInput)
    {
    	this.DefaultStaticVariationCInput = DefaultStaticVariationCInput;
    }

    /**
     * Same parsing shape, falling back to COUNTER_32BIT_WITHFLAG on null or empty text.
     */
    public void setDefaultStaticVariationCInput(String CString)
    {
    	ENodeModuleDNP3StaticVariationCInput newC = null;
    	if(CString != null && !CString.isEmpty())
        {
        try
            {
            	newC = ENodeModuleDNP3StaticVariationCInput.valueOfString(CString);
            }
            catch (IllegalArgumentException ex)
            {
            }
        }
        else
        {
        	newC = ENodeModuleDNP3StaticVariationCInput.COUNTER_32BIT_WITHFLAG;
        }
    	setDefaultStaticVariationCInput(newC);
    }
    
    public ENodeModuleDNP3StaticVariationFrozenCInput getDefaultStaticVariationFrozenCInput()
    {
    	return DefaultStaticVariationFrozenCInput;
    }

    public void setDefaultStaticVariationFrozenCInput( ENodeModuleDNP3StaticVariationFrozenCInput DefaultStaticVariationFrozenCInput)
    {
    	this.DefaultStaticVariationFrozenCInput = DefaultStaticVariationFrozenCInput;
    }

    /**
     * Same parsing shape, falling back to FROZENCOUNTER_32BIT_WITHFLAG on null or empty text.
     */
    public void setDefaultStaticVariationFrozenCInput(String CString)
    {
    	ENodeModuleDNP3StaticVariationFrozenCInput newC = null;
    	if(CString != null && !CString.isEmpty())
        {
        try
            {
            	newC = ENodeModuleDNP3StaticVariationFrozenCInput.valueOfString(CString);
            }
            catch (IllegalArgumentException ex)
            {
            }
        }
        else
        {
        	newC = ENodeModuleDNP3StaticVariationFrozenCInput.FROZENCOUNTER_32BIT_WITHFLAG;
        }
    	setDefaultStaticVariationFrozenCInput(newC);
    }
    
    public ENodeModuleDNP3StaticVariationAInput getDefaultStaticVariationAInput()
    {
    	return DefaultStaticVariationAInput;
    }

    public void setDefaultStaticVariationAInput( ENodeModuleDNP3StaticVariationAInput DefaultStaticVariationAInput)
    {
    	this.DefaultStaticVariationAInput = DefaultStaticVariationAInput;
    }

    /**
     * Same parsing shape, falling back to ANALOGINPUT_32BIT_WITHFLAG on null or empty text.
     */
    public void setDefaultStaticVariationAInput(String CString)
    {
    	ENodeModuleDNP3StaticVariationAInput newC = null;
    	if(CString != null && !CString.isEmpty())
        {
        try
            {
            	newC = ENodeModuleDNP3StaticVariationAInput.valueOfString(CString);
            }
            catch (IllegalArgumentException ex)
            {
            }
        }
        else
        {
        	newC = ENodeModuleDNP3StaticVariationAInput.ANALOGINPUT_32BIT_WITHFLAG;
        }
    	setDefaultStaticVariationAInput(newC);
    }
    
    public ENodeModuleDNP3StaticVariationFrozenAInput getDefaultStaticVariationFrozenAInput()
    {
    	return DefaultStaticVariationFrozenAInput;
    }

    public void setDefaultStaticVariationFrozenAInput( ENodeModuleDNP3StaticVariationFrozenAInput DefaultStaticVariationFrozenAInput)
    {
    	this.DefaultStaticVariationFrozenAInput = DefaultStaticVariationFrozenAInput;
    }

    /**
     * Unlike most of the String setters, this one uses the enum's built-in valueOf. The text must
     * therefore equal a constant name exactly, case included, such as
     * "FROZEN_ANALOGINPUT_32BIT_WITHFLAG". Because saveToXMLElement writes the enum's toString, a
     * saved value reads back only if toString returns that name.
     */
    public void setDefaultStaticVariationFrozenAInput(String CString)
    {
    	ENodeModuleDNP3StaticVariationFrozenAInput newC = null;
    	if(CString != null && !CString.isEmpty())
        {
        try
            {
            	newC = ENodeModuleDNP3StaticVariationFrozenAInput.valueOf(CString);
            }
            catch (IllegalArgumentException ex)
            {
            }
        }
        else
        {
        	newC = ENodeModuleDNP3StaticVariationFrozenAInput.FROZEN_ANALOGINPUT_32BIT_WITHFLAG;
        }
    	setDefaultStaticVariationFrozenAInput(newC);
    }
    
    public ENodeModuleDNP3StaticVariationAInputDeadBand getDefaultStaticVariationAInputDeadBand()
    {
    	return DefaultStaticVariationAInputDeadBand;
    }

    public void setDefaultStaticVariationAInputDeadBand( ENodeModuleDNP3StaticVariationAInputDeadBand DefaultStaticVariationAInputDeadBand)
    {
    	this.DefaultStaticVariationAInputDeadBand = DefaultStaticVariationAInputDeadBand;
    }

    /**
     * Same parsing shape, falling back to ANALOGINPUT_DEADBAND_16BIT on null or empty text.
     */
    public void setDefaultStaticVariationAInputDeadBand(String CString)
    {
    	ENodeModuleDNP3StaticVariationAInputDeadBand newC = null;
    	if(CString != null && !CString.isEmpty())
        {
        try
            {
            	newC = ENodeModuleDNP3StaticVariationAInputDeadBand.valueOfString(CString);
            }
            catch (IllegalArgumentException ex)
            {
            }
        }
        else
        {
        	newC = ENodeModuleDNP3StaticVariationAInputDeadBand.ANALOGINPUT_DEADBAND_16BIT;
        }
    	setDefaultStaticVariationAInputDeadBand(newC);
    }
    
    public ENodeModuleDNP3StaticVariationAOutput getDefaultStaticVariationAOutput()
    {
    	return DefaultStaticVariationAOutput;
    }

    public void setDefaultStaticVariationAOutput( ENodeModuleDNP3StaticVariationAOutput DefaultStaticVariationAOutput)
    {
    	this.DefaultStaticVariationAOutput = DefaultStaticVariationAOutput;
    }

    /**
     * Same parsing shape, falling back to ANALOGOUTPUTSTATUS_32BIT_WITHFLAG on null or empty text.
     */
    public void setDefaultStaticVariationAOutput(String CString)
    {
    	ENodeModuleDNP3StaticVariationAOutput newC = null;
    	if(CString != null && !CString.isEmpty())
        {
        try
            {
            	newC = ENodeModuleDNP3StaticVariationAOutput.valueOfString(CString);
            }
            catch (IllegalArgumentException ex)
            {
            }
        }
        else
        {
        	newC = ENodeModuleDNP3StaticVariationAOutput.ANALOGOUTPUTSTATUS_32BIT_WITHFLAG;
        }
    	setDefaultStaticVariationAOutput(newC);
    }
    
    public ENodeModuleDNP3EventVariationBInput getDefaultEventVariationBInput()
    {
    	return DefaultEventVariationBInput;
    }

    public void setDefaultEventVariationBInput( ENodeModuleDNP3EventVariationBInput DefaultEventVariationBInput)
    {
    	this.DefaultEventVariationBInput = DefaultEventVariationBInput;
    }

    /**
     * Same parsing shape, falling back to BINARYINPUTEVENT_WITHOUT_TIME on null or empty text.
     */
    public void setDefaultEventVariationBInput(String CString)
    {
    	ENodeModuleDNP3EventVariationBInput newC = null;
    	if(CString != null && !CString.isEmpty())
        {
        try
            {
            	newC = ENodeModuleDNP3EventVariationBInput.valueOfString(CString);
            }
            catch (IllegalArgumentException ex)
            {
            }
        }
        else
        {
        	newC = ENodeModuleDNP3EventVariationBInput.BINARYINPUTEVENT_WITHOUT_TIME;
        }
    	setDefaultEventVariationBInput(newC);
    }
    
    public ENodeModuleDNP3EventVariationDoubleBInput getDefaultEventVariationDoubleBInput()
    {
    	return DefaultEventVariationDoubleBInput;
    }

    public void setDefaultEventVariationDoubleBInput( ENodeModuleDNP3EventVariationDoubleBInput DefaultEventVariationDoubleBInput)
    {
    	this.DefaultEventVariationDoubleBInput = DefaultEventVariationDoubleBInput;
    }

    /**
     * Same parsing shape, falling back to DOUBLEBINARYINPUTEVENT_WITHOUT_TIME on null or empty
     * text.
     */
    public void setDefaultEventVariationDoubleBInput(String CString)
    {
    	ENodeModuleDNP3EventVariationDoubleBInput newC = null;
    	if(CString != null && !CString.isEmpty())
        {
        try
            {
            	newC = ENodeModuleDNP3EventVariationDoubleBInput.valueOfString(CString);
            }
            catch (IllegalArgumentException ex)
            {
            }
        }
        else
        {
        	newC = ENodeModuleDNP3EventVariationDoubleBInput.DOUBLEBINARYINPUTEVENT_WITHOUT_TIME;
        }
    	setDefaultEventVariationDoubleBInput(newC);
    }
    
    public ENodeModuleDNP3EventVariationCInput getDefaultEventVariationCInput()
    {
    	return DefaultEventVariationCInput;
    }

    public void setDefaultEventVariationCInput( ENodeModuleDNP3EventVariationCInput DefaultEventVariationCInput)
    {
    	this.DefaultEventVariationCInput = DefaultEventVariationCInput;
    }

    /**
     * Same parsing shape, falling back to COUNTEREVENT_32BIT_WITHFLAG on null or empty text.
     */
    public void setDefaultEventVariationCInput(String CString)
    {
    	ENodeModuleDNP3EventVariationCInput newC = null;
    	if(CString != null && !CString.isEmpty())
        {
        try
            {
            	newC = ENodeModuleDNP3EventVariationCInput.valueOfString(CString);
            }
            catch (IllegalArgumentException ex)
            {
            }
        }
        else
        {
        	newC = ENodeModuleDNP3EventVariationCInput.COUNTEREVENT_32BIT_WITHFLAG;
        }
    	setDefaultEventVariationCInput(newC);
    }
    
    public ENodeModuleDNP3EventVariationFrozenCInput getDefaultEventVariationFrozenCInput()
    {
    	return DefaultEventVariationFrozenCInput;
    }

    public void setDefaultEventVariationFrozenCInput( ENodeModuleDNP3EventVariationFrozenCInput DefaultEventVariationFrozenCInput)
    {
    	this.DefaultEventVariationFrozenCInput = DefaultEventVariationFrozenCInput;
    }

    /**
     * Same parsing shape, falling back to FCIE_32BIT_WITHFLAG on null or empty text.
     */
    public void setDefaultEventVariationFrozenCInput(String CString)
    {
    	ENodeModuleDNP3EventVariationFrozenCInput newC = null;
    	if(CString != null && !CString.isEmpty())
        {
        try
            {
            	newC = ENodeModuleDNP3EventVariationFrozenCInput.valueOfString(CString);
            }
            catch (IllegalArgumentException ex)
            {
            }
        }
        else
        {
        	newC = ENodeModuleDNP3EventVariationFrozenCInput.FCIE_32BIT_WITHFLAG;
        }
    	setDefaultEventVariationFrozenCInput(newC);
    }
    
    public ENodeModuleDNP3EventVariationAInput getDefaultEventVariationAInput()
    {
    	return DefaultEventVariationAInput;
    }

    public void setDefaultEventVariationAInput( ENodeModuleDNP3EventVariationAInput DefaultEventVariationAInput)
    {
    	this.DefaultEventVariationAInput = DefaultEventVariationAInput;
    }

    /**
     * Same parsing shape, falling back to AIE_SINGLEPREC_WITHTIME on null or empty text.
     */
    public void setDefaultEventVariationAInput(String CString)
    {
    	ENodeModuleDNP3EventVariationAInput newC = null;
    	if(CString != null && !CString.isEmpty())
        {
        try
            {
            	newC = ENodeModuleDNP3EventVariationAInput.valueOfString(CString);
            }
            catch (IllegalArgumentException ex)
            {
            }
        }
        else
        {
        	newC = ENodeModuleDNP3EventVariationAInput.AIE_SINGLEPREC_WITHTIME;
        }
    	setDefaultEventVariationAInput(newC);
    }
    
    public ENodeModuleDNP3EventVariationFrozenAInput getDefaultEventVariationFrozenAInput()
    {
    	return DefaultEventVariationFrozenAInput;
    }

    public void setDefaultEventVariationFrozenAInput( ENodeModuleDNP3EventVariationFrozenAInput DefaultEventVariationFrozenAInput)
    {
    	this.DefaultEventVariationFrozenAInput = DefaultEventVariationFrozenAInput;
    }

    /**
     * Uses enum valueOf, as the static frozen-analog setter does. Only an exact constant name is
     * accepted, for example "FROZENANALOGINPUT_32BIT_WITHOUTTIME"; null or empty text selects that
     * same constant.
     */
    public void setDefaultEventVariationFrozenAInput(String CString)
    {
    	ENodeModuleDNP3EventVariationFrozenAInput newC = null;
    	if(CString != null && !CString.isEmpty())
        {
        try
            {
            	newC = ENodeModuleDNP3EventVariationFrozenAInput.valueOf(CString);
            }
            catch (IllegalArgumentException ex)
            {
            }
        }
        else
        {
        	newC = ENodeModuleDNP3EventVariationFrozenAInput.FROZENANALOGINPUT_32BIT_WITHOUTTIME;
        }
    	setDefaultEventVariationFrozenAInput(newC);
    }
    
    public ENodeModuleDNP3CommunicationsMedium getCommunicationsMedium()
    {
    	return CommunicationsMedium;
    }

    public void setCommunicationsMedium(ENodeModuleDNP3CommunicationsMedium CommunicationsMedium)
    {
    	this.CommunicationsMedium = CommunicationsMedium;
    }

    /**
     * Both loaders call this with raw attribute text. An absent attribute reads as "" and selects
     * Serial. Any other text must be an exact constant name such as "Serial", because enum valueOf
     * is case-sensitive.
     */
    public void setCommunicationsMedium(String CommunicationsMedium)
    {
    	ENodeModuleDNP3CommunicationsMedium newC = null;
    	if(CommunicationsMedium != null && !CommunicationsMedium.isEmpty())
        {
        try
            {
            	newC = ENodeModuleDNP3CommunicationsMedium.valueOf(CommunicationsMedium);
            }
            catch (IllegalArgumentException ex)
            {
            }
        }
        else
        {
        	newC = ENodeModuleDNP3CommunicationsMedium.Serial;
        }
    	setCommunicationsMedium(newC);
    }
    
	public int getResponseTimeout() {
		return responseTimeout;
	}

	public void setResponseTimeout(int responseTimeout) {
		this.responseTimeout = responseTimeout;
	}
	
	/**
	 * Reads the field that the client-information pair saves under the lowercase attribute name
	 * linklayertimeout.
	 */
	public int getLinkLayerTimeout() {
		return linklayertimeout;
	}

	public void setLinkLayerTimeout(int linklayertimeout) {
		this.linklayertimeout = linklayertimeout;
	}

	
	public int getApplicationLayerTimeout() {
		return applicationlayertimeout;
	}

	public void setApplicationLayerTimeout(int applicationlayertimeout) {
		this.applicationlayertimeout = applicationlayertimeout;
	}
	
	/**
	 * The class 1-2-3 and class 0-1-2-3 intervals are separate fields, defaulting to 1000 and
	 * 10000, and each is saved under its own attribute.
	 */
	public int getClass123PollInterval() {
		return class123pollinterval;
	}

	public void setClass123PollInterval(int class123pollinterval) {
		this.class123pollinterval = class123pollinterval;
	}
	
	
	public int getClass0123PollInterval() {
		return class0123pollinterval;
	}

	public void setClass0123PollInterval(int class0123pollinterval) {
		this.class0123pollinterval = class0123pollinterval;
	}
	public int getCommandTimeout() {
		return commandTimeout;
	}

	/**
	 * The only setter for a field the constructor leaves alone; otherwise the value comes from the
	 * initializer or from the full loader.
	 */
	public void setCommandTimeout(int commandTimeout) {
		this.commandTimeout = commandTimeout;
	}

	
	/**
	 * Writes three attributes onto the caller's element, replacing any existing attributes of the
	 * same names, and returns that same element. Its counterpart is
	 * loadFromXMLElementClientSetting.
	 */
	public Element saveToXMLElementClientSetting(Document document, Element element,
			IENodeModuleConfigurer eNodeModuleConfigurer) {
		element.setAttribute("masterAddress", String.valueOf(masterAddress));
		// String concatenation calls toString on the enum and gives the text "null" if the field
		// is null.
		element.setAttribute("CommunicationsMedium", "" +  CommunicationsMedium);
		element.setAttribute("ClientUnsolicited",String.valueOf(ClientUnsolicited));
		return element;
	}

	
	/**
	 * masterAddress is parsed first, so an empty or non-numeric attribute throws
	 * NumberFormatException before any field changes. A missing CommunicationsMedium selects
	 * Serial, and ClientUnsolicited is optional.
	 */
	public void loadFromXMLElementClientSetting(Element element) {
		masterAddress = Integer.valueOf(element.getAttribute("masterAddress"));
		setCommunicationsMedium(element.getAttribute("CommunicationsMedium"));
		// Boolean.valueOf returns true only for "true" in any case, so a non-empty value such as
		// "yes" stores false.
		if(!element.getAttribute("ClientUnsolicited").equals(""))
		{
			setClientUnsolicited(Boolean.valueOf(element.getAttribute("ClientUnsolicited")));
		}

	}
	
	/**
	 * Writes the slave address, both layer timeouts, both poll intervals and the Ethernet
	 * endpoint. ethernetIp is passed to setAttribute as is, not through concatenation like the
	 * other values.
	 */
	public Element saveToXMLElementClientinformation(Document document, Element element,
			IENodeModuleConfigurer eNodeModuleConfigurer) {
	    element.setAttribute("slaveAddress", String.valueOf(slaveAddress));
	    element.setAttribute("linklayertimeout", String.valueOf(linklayertimeout));
	    element.setAttribute("applicationlayertimeout", String.valueOf(applicationlayertimeout));
		element.setAttribute("class123pollinterval", String.valueOf(class123pollinterval));
		element.setAttribute("class0123pollinterval", String.valueOf(class0123pollinterval));
		element.setAttribute("ethernetIp", ethernetIp);
		element.setAttribute("ethernetPort", "" + ethernetPort);
		return element;
	}

	/**
	 * Every numeric attribute here is required, because Integer.valueOf("") throws
	 * NumberFormatException. Fields are assigned in order, so a bad class123pollinterval leaves
	 * slaveAddress and both timeouts already updated, while the poll intervals, IP and port keep
	 * their old values.
	 */
	public void loadFromXMLElementClientinformation(Element element) {
	    slaveAddress = Integer.valueOf(element.getAttribute("slaveAddress"));
	    linklayertimeout = Integer.valueOf(element.getAttribute("linklayertimeout"));
	    applicationlayertimeout = Integer.valueOf(element.getAttribute("applicationlayertimeout"));
	    class123pollinterval = Integer.valueOf(element.getAttribute("class123pollinterval"));
	    class0123pollinterval = Integer.valueOf(element.getAttribute("class0123pollinterval"));
	    ethernetIp = element.getAttribute("ethernetIp");
	    ethernetPort  = Integer.valueOf(element.getAttribute("ethernetPort"));
	}
	
	 /**
	  * Normalises this object before writing, so saving can change the in-memory settings. For
	  * example, a class 2 overflow of 5 becomes 90 both in the field and in the attribute. This
	  * writes the full attribute set, but not ClientUnsolicited, the layer timeouts or the poll
	  * intervals.
	  */
	 public Element saveToXMLElement(Document document, Element element,
				IENodeModuleConfigurer eNodeModuleConfigurer) {
		 defaultServerSettingValueCheck();
		 
		 // Attribute names here must match the strings loadFromXMLElement reads. Renaming one side
		 // alone makes that setting load as empty or fail to parse.
		 element.setAttribute("description", description);
		 element.setAttribute("responseTimeout", String.valueOf(responseTimeout));
		 element.setAttribute("slaveAddress", String.valueOf(slaveAddress));
		 // Booleans and ints are turned into text by concatenation, for example "true" or "90",
		 // which Boolean.valueOf and Integer.valueOf read back.
		 element.setAttribute("selfAddress",""+selfAddress);
		 element.setAttribute("masterAddress", String.valueOf(masterAddress));
		 element.setAttribute("unsolicitedResponse", ""+unsolicitedResponse);
		 element.setAttribute("unsolicitedMessage", ""+unsolicitedMessage);
		 element.setAttribute("class1EventBufferSize", ""+class1EventBufferSize);
		 element.setAttribute("class1EventBufferOverflow", ""+class1EventBufferOverflow);
		 element.setAttribute("class2EventBufferSize", ""+class2EventBufferSize);
		 element.setAttribute("class2EventBufferOverflow", ""+class2EventBufferOverflow);
		 element.setAttribute("class3EventBufferSize", ""+class3EventBufferSize);
		 element.setAttribute("class3EventBufferOverflow", ""+class3EventBufferOverflow);
		 element.setAttribute("TimeSyncInterval", ""+TimeSyncInterval);
		 // Each variation is written with its toString. The loader reads it back through the
		 // matching String setter, so saved text must be something valueOfString, or valueOf for
		 // the frozen-analog and medium fields, accepts.
		 element.setAttribute("DefaultStaticVariationBInput", ""+this.DefaultStaticVariationBInput);
		 element.setAttribute("DefaultStaticVariationDoubleBInput", ""+this.DefaultStaticVariationDoubleBInput);
		 element.setAttribute("DefaultStaticVariationBOutput", ""+this.DefaultStaticVariationBOutput);
		 element.setAttribute("DefaultStaticVariationCInput", ""+this.DefaultStaticVariationCInput);
		 element.setAttribute("DefaultStaticVariationFrozenCInput", ""+this.DefaultStaticVariationFrozenCInput);
		 element.setAttribute("DefaultStaticVariationAInput", ""+this.DefaultStaticVariationAInput);
		 element.setAttribute("DefaultStaticVariationFrozenAInput", ""+this.DefaultStaticVariationFrozenAInput);
		 element.setAttribute("DefaultStaticVariationAInputDeadBand", ""+this.DefaultStaticVariationAInputDeadBand);
		 element.setAttribute("DefaultStaticVariationAOutput", ""+this.DefaultStaticVariationAOutput);
		 element.setAttribute("DefaultEventVariationBInput", ""+this.DefaultEventVariationBInput);
		 element.setAttribute("DefaultEventVariationDoubleBInput", ""+this.DefaultEventVariationDoubleBInput);
		 element.setAttribute("DefaultEventVariationCInput", ""+this.DefaultEventVariationCInput);
		 element.setAttribute("DefaultEventVariationFrozenCInput", ""+this.DefaultEventVariationFrozenCInput);
		 element.setAttribute("DefaultEventVariationAInput", ""+this.DefaultEventVariationAInput);
		 element.setAttribute("DefaultEventVariationFrozenAInput", ""+this.DefaultEventVariationFrozenAInput);
		 element.setAttribute("CommunicationsMedium", "" +  CommunicationsMedium);
		 element.setAttribute("ethernetPort", "" + this.ethernetPort);
		 element.setAttribute("ethernetIp", "" + this.ethernetIp);
		 // The loader treats this attribute as optional, unlike the other numeric attributes
		 // written here.
		 element.setAttribute("commandTimeout", String.valueOf(commandTimeout));
		 
			return element;
		}

    /**
     * The integer attributes are required: a missing one reads as "" and Integer.valueOf throws
     * NumberFormatException. Because fields are assigned in order, that failure leaves earlier
     * fields changed and skips the final normalisation.
     */
    public void loadFromXMLElement(Element  element)
    {
        description = element.getAttribute("description");
        responseTimeout = Integer.valueOf(element.getAttribute("responseTimeout"));
        slaveAddress = Integer.valueOf(element.getAttribute("slaveAddress"));
        // Only the exact lowercase text "false" enters this branch, so Boolean.valueOf inside it
        // always yields false. "FALSE", "true" or a missing attribute all leave the current value,
        // which is true on a freshly constructed object.
        if(element.getAttribute("selfAddress").equals("false"))
        {
            //defalt selfAddress = true 
        	selfAddress = Boolean.valueOf(element.getAttribute("selfAddress"));
        }
        masterAddress = Integer.valueOf(element.getAttribute("masterAddress"));
        // Unlike selfAddress, a missing attribute here gives false, not the constructor's true,
        // because Boolean.valueOf("") is false.
        unsolicitedResponse = Boolean.valueOf(element.getAttribute("unsolicitedResponse"));
        unsolicitedMessage = Integer.valueOf(element.getAttribute("unsolicitedMessage"));
    	class1EventBufferSize = Integer.valueOf(element.getAttribute("class1EventBufferSize"));
    	class1EventBufferOverflow = Integer.valueOf(element.getAttribute("class1EventBufferOverflow"));
    	class2EventBufferSize = Integer.valueOf(element.getAttribute("class2EventBufferSize"));
    	class2EventBufferOverflow = Integer.valueOf(element.getAttribute("class2EventBufferOverflow"));
    	class3EventBufferSize = Integer.valueOf(element.getAttribute("class3EventBufferSize"));
    	class3EventBufferOverflow = Integer.valueOf(element.getAttribute("class3EventBufferOverflow"));
        TimeSyncInterval = Integer.valueOf(element.getAttribute("TimeSyncInterval"));
        // Routed through the String setters, so an absent variation attribute falls back to the
        // same default the constructor uses instead of failing.
        setDefaultStaticVariationBInput((element.getAttribute("DefaultStaticVariationBInput")));
        setDefaultStaticVariationDoubleBInput((element.getAttribute("DefaultStaticVariationDoubleBInput")));
        setDefaultStaticVariationBOutput((element.getAttribute("DefaultStaticVariationBOutput")));
        setDefaultStaticVariationCInput((element.getAttribute("DefaultStaticVariationCInput")));
        setDefaultStaticVariationFrozenCInput((element.getAttribute("DefaultStaticVariationFrozenCInput")));
        
        setDefaultStaticVariationAInput((element.getAttribute("DefaultStaticVariationAInput")));
        setDefaultStaticVariationFrozenAInput((element.getAttribute("DefaultStaticVariationFrozenAInput")));
        setDefaultStaticVariationAInputDeadBand((element.getAttribute("DefaultStaticVariationAInputDeadBand")));
        setDefaultStaticVariationAOutput((element.getAttribute("DefaultStaticVariationAOutput")));

        setDefaultEventVariationBInput((element.getAttribute("DefaultEventVariationBInput")));
        setDefaultEventVariationDoubleBInput((element.getAttribute("DefaultEventVariationDoubleBInput")));
        setDefaultEventVariationCInput((element.getAttribute("DefaultEventVariationCInput")));
        setDefaultEventVariationFrozenCInput((element.getAttribute("DefaultEventVariationFrozenCInput")));
        setDefaultEventVariationAInput((element.getAttribute("DefaultEventVariationAInput")));
        setDefaultEventVariationFrozenAInput((element.getAttribute("DefaultEventVariationFrozenAInput")));
        setCommunicationsMedium(element.getAttribute("CommunicationsMedium"));
        // Required like the other integers: an absent ethernetPort throws here, after every
        // variation and the medium have already been replaced.
        this.ethernetPort = Integer.valueOf(element.getAttribute("ethernetPort"));
        this.ethernetIp = element.getAttribute( "ethernetIp");
        // DOM getAttribute returns "" for an absent attribute; the null test also covers
        // implementations that return null. In either case the current value, 3000 on a fresh
        // object, is kept.
        if(element.getAttribute("commandTimeout") != null && !element.getAttribute("commandTimeout").equals(""))
        {
            this.commandTimeout = Integer.valueOf(element.getAttribute("commandTimeout"));
        }
        // Must stay after the variation setters and buffer assignments, because it inspects the
        // values just loaded. Moving it earlier would let a saved packed format or a low overflow
        // survive the load.
        defaultServerSettingValueCheck();
    }

	// replaces packed-format variations and event buffer overflow values below 25 with the defaults
	public void defaultServerSettingValueCheck() {
	    // Each packed-format check compares with equals against a single constant and substitutes
	    // the matching with-flags variation through the normal setter; other variations are left
	    // as they are.
	    if(DefaultStaticVariationBInput.equals(ENodeModuleDNP3StaticVariationBInput.BINARY_INPUT_PACKED_FORMAT))
	    {
	    	setDefaultStaticVariationBInput(ENodeModuleDNP3StaticVariationBInput.BINARY_INPUT_WITH_FLAGS);
	    }
	    if(DefaultStaticVariationDoubleBInput.equals(ENodeModuleDNP3StaticVariationDoubleBInput.DOUBLEBIT_BINARY_INPUT_PACKED_FORMAT))
	    {
	    	setDefaultStaticVariationDoubleBInput(ENodeModuleDNP3StaticVariationDoubleBInput.DOUBLEBIT_BINARY_INPUT_WITH_FLAGS);
	    }
	    if(DefaultStaticVariationBOutput.equals(ENodeModuleDNP3StaticVariationBOutput.BINARY_OUTPUT_PACKED_FORMAT))
	    {
	    	setDefaultStaticVariationBOutput(ENodeModuleDNP3StaticVariationBOutput.BINARY_OUTPUT_WITH_FLAGS);
	    }
	    // Thresholds are reset to 90, not clamped to 25: 24 becomes 90, 25 stays 25, and any
	    // negative value also becomes 90.
	    if(class1EventBufferOverflow < 25)
	    {
	    	setClass1EventBufferOverflow(90);
	    }
	    if(class2EventBufferOverflow < 25)
	    {
	    	setClass2EventBufferOverflow(90);
	    }
	    // Class 3 is checked last, but the three overflow checks are independent, so their order
	    // does not change the result.
	    if(class3EventBufferOverflow < 25)
	    {
	    	setClass3EventBufferOverflow(90);
	    }
	}
	
	
	

}
