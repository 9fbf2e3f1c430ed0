package dnp3;

import enode.common.datapoint.AENodeDataPoint;
import enode.common.datapoint.ENodeDataPointExchangeType;

import java.util.ArrayList;
import java.util.ResourceBundle;

public enum ENodeModuleDNP3CmdType {

	STATUS_ONLY(true),
	DIRECT_OPERATION(false),
	SELECT_BEFORE_OPERATION(false),
	DIRECT_OPERATION_SBO(false);

	private final boolean _isRead;

	ENodeModuleDNP3CmdType(final boolean isRead){

		_isRead = isRead;
	}

	/**
	 * This method returns a binary representation of a DNP3 Command Type.
	 * @return DNP3 Command Type
	 */
	public int toBinary() {

		switch (this) {
			case STATUS_ONLY:
				return ordinal();
			case SELECT_BEFORE_OPERATION:
				return ordinal();
			case DIRECT_OPERATION:
				return ordinal();
			case DIRECT_OPERATION_SBO:
				return DIRECT_OPERATION.ordinal();
			default:
				return ordinal();
		}
	}

	/**
	 * This method returns an isRead flag, where true means it does not have actionable commands.
	 * @return true if it does not have actionable commands
	 */
	public boolean isRead(){

		return _isRead;
	}

	/**
	 * This method returns an isWrite flag, where true means it has actionable commands.
	 * @return true if it has actionable commands
	 */
	public boolean isWrite(){

		return !isRead();
	}

	/**
	 * This method returns the point exchange type based on if it is an actionable command or not.
	 * @return COMMAND_SINGLE_STAGE or DATA
	 */
	public ENodeDataPointExchangeType getENodeDataPointExchangeType(){

		if (isRead()){
			return ENodeDataPointExchangeType.DATA;
		}
		else{
			return ENodeDataPointExchangeType.COMMAND_SINGLE_STAGE;
		}
	}

	/**
	 * This method returns true if the point is compatible with this DNP3 Command Type.
	 * @param dataPoint The data point to check compatibility with
	 * @return true if point is compatible with this DNP3 Command Type
	 */
	public boolean isCompatiblePoint(final AENodeDataPoint dataPoint){

		return dataPoint == null || dataPoint.getExchangeType() == null || getENodeDataPointExchangeType() == dataPoint.getExchangeType();
	}

	/**
	 * This method returns a list of DNP3 Command Types that are valid based on the specified point.
	 * @param dataPoint The point used to find compatible DNP3 Command Types
	 * @return A list of DNP3 Command Types
	 */
	public static ArrayList<ENodeModuleDNP3CmdType> getCmdTypeList(final AENodeDataPoint dataPoint){

		final ArrayList<ENodeModuleDNP3CmdType> validList = new ArrayList<ENodeModuleDNP3CmdType>();

		for (final ENodeModuleDNP3CmdType func : values()){
			if (func.isCompatiblePoint(dataPoint)){
				validList.add(func);
			}
		}

		return validList;
	}

	/**
	 * This method returns a new list of DNP3 Command Types for read commands or write commands.
	 * @param isRead The boolean flag to determine if the returned list should be true for read or false for write
	 * @return A list of DNP3 Command Types
	 */
	public static ArrayList<ENodeModuleDNP3CmdType> getCmdTypeListForRW(final boolean isRead){

		final ArrayList<ENodeModuleDNP3CmdType> validList = new ArrayList<ENodeModuleDNP3CmdType>();

		for (final ENodeModuleDNP3CmdType func : values()){
			if (func.isRead() == isRead){
				validList.add(func);
			}
		}

		return validList;
	}

	/**
	 * This method returns a new DNP3 Command Type from a String.
	 * @param CString The string used to find a DNP3 Command Type
	 * @return A DNP3 Command Type
	 */
	public static ENodeModuleDNP3CmdType valueOfString(final String CString){

		final ResourceBundle bundle = ResourceBundle.getBundle("dnp3/resources/BundleDNP3");

		if (CString.equals(bundle.getString("STATUS ONLY"))){

			return STATUS_ONLY;
		}
		else if (CString.equals(bundle.getString("DIRECT OPERATION"))){

			return DIRECT_OPERATION;
		}
		else if (CString.equals(bundle.getString("SELECT BEFORE OPERATION"))){

			return SELECT_BEFORE_OPERATION;
		}
		else if (CString.equals(bundle.getString("DIRECT OPERATION SBO"))){

			return DIRECT_OPERATION_SBO;
		}
		else{
			return valueOf(CString);
		}
	}

	/**
	 * This method returns a string representation of the DNP Command Type Enum.
	 * @return String representing the DNP3 Command Type
	 */
	@Override
	public String toString(){

		final ResourceBundle bundle = ResourceBundle.getBundle("dnp3/resources/BundleDNP3");

		switch (this) {
			case STATUS_ONLY:
				return bundle.getString("STATUS ONLY");
			case SELECT_BEFORE_OPERATION:
				return bundle.getString("SELECT BEFORE OPERATION");
			case DIRECT_OPERATION:
				return bundle.getString("DIRECT OPERATION");
			case DIRECT_OPERATION_SBO:
				return bundle.getString("DIRECT OPERATION SBO");
			default:
				return name();
		}
	}

}
