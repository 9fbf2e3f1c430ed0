package dnp3;

import dnp3.resources.ABundleLocator;

import enode.common.datapoint.AENodeDataPoint;
import enode.common.datapoint.ENodeDataPointDataType;

import java.util.ArrayList;
import java.util.ResourceBundle;

public enum ENodeModuleDNP3DataType{
	SINGLE_POINT(ENodeDataPointDataType.SINGLE_BIT),
	DOUBLE_POINT(ENodeDataPointDataType.DOUBLE_BIT),
	UNSIGNED_BYTE(ENodeDataPointDataType.UNSIGNED_8),
	SIGNED_BYTE(ENodeDataPointDataType.SIGNED_8),
	UNSIGNED_WORD(ENodeDataPointDataType.UNSIGNED_16),
	SIGNED_WORD(ENodeDataPointDataType.SIGNED_16),
	UNSIGNED_DOUBLE_WORD(ENodeDataPointDataType.UNSIGNED_32),
	SIGNED_DOUBLE_WORD(ENodeDataPointDataType.SIGNED_32),
	UNSIGNED64(ENodeDataPointDataType.UNSIGNED_64),
	SIGNED64(ENodeDataPointDataType.SIGNED_64),
	FLOAT32(ENodeDataPointDataType.FLOAT_32);

	private final ENodeDataPointDataType eNodeDataPointDataType;

	ENodeModuleDNP3DataType(final ENodeDataPointDataType eNodeDataPointDataType){

		this.eNodeDataPointDataType = eNodeDataPointDataType;
	}

	public ENodeDataPointDataType getENodeDataPointDataType(){

		return eNodeDataPointDataType;
	}

	/**
	 * This method checks point's data type against the DNP3 data type compatibility model.
	 * @param dataPoint point to check compatibility against
	 * @return true if it is a valid point or can be added to point list
	 */
	public boolean isCompatibleDataTypePoint(final AENodeDataPoint dataPoint){

		return dataPoint == null || dataPoint.getDataType() == null || getENodeDataPointDataType() == dataPoint.getDataType();
	}

	/**
	 * This method compares data type point type to determine if it produces the same point type.
	 * @param other other data type to compare against
	 * @return true if both map to the same point data type
	 */
	public boolean producesSameDataTypePointType(final ENodeModuleDNP3DataType other){

		return getENodeDataPointDataType() == other.getENodeDataPointDataType();
	}

	@Override
	public String toString(){

		final ResourceBundle bundleDNP3 = ABundleLocator.getResourceBundle();
		switch (this) {
			case SINGLE_POINT:
				return bundleDNP3.getString("SINGLE POINT");
			case DOUBLE_POINT:
				return bundleDNP3.getString("DOUBLE POINT");
			case UNSIGNED_BYTE:
				return bundleDNP3.getString("UNSIGNED BYTE");
			case SIGNED_BYTE:
				return bundleDNP3.getString("SIGNED BYTE");
			case UNSIGNED_WORD:
				return bundleDNP3.getString("UNSIGNED WORD");
			case SIGNED_WORD:
				return bundleDNP3.getString("SIGNED WORD");
			case UNSIGNED_DOUBLE_WORD:
				return bundleDNP3.getString("UNSIGNED DOUBLE WORD");
			case SIGNED_DOUBLE_WORD:
				return bundleDNP3.getString("SIGNED DOUBLE WORD");
			case FLOAT32:
				return bundleDNP3.getString("FLOAT32");
			default:
				return name();
		}
	}

	/**
	 * This method takes a String in either Title format or a short type name and returns the ModuleDNP3DataType.
	 * @param CString String in either Title format or a short type name to be cast into a ModuleDNP3DataType
	 * @return The ModuleDNP3DataType that corresponds to the String
	 */
	public static ENodeModuleDNP3DataType toValue(final String CString){

		switch (CString) {
			case "Single Point":
				return SINGLE_POINT;
			case "Double Point":
				return DOUBLE_POINT;
			case "Unsigned 8":
				return UNSIGNED_BYTE;
			case "Integer 8":
				return SIGNED_BYTE;
			case "Unsigned 16":
				return UNSIGNED_WORD;
			case "Integer 16":
				return SIGNED_WORD;
			case "Unsigned 32":
				return UNSIGNED_DOUBLE_WORD;
			case "Integer 32":
				return SIGNED_DOUBLE_WORD;
			case "Unsigned 64":
				return UNSIGNED64;
			case "Signed 64":
				return SIGNED64;
			case "Float 32":
				return FLOAT32;
			case "Boolean":
				return SINGLE_POINT;
			case "Int8U":
				return UNSIGNED_BYTE;
			case "Int8":
				return SIGNED_BYTE;
			case "Int16U":
				return UNSIGNED_WORD;
			case "Int16":
				return SIGNED_WORD;
			case "Int32U":
				return UNSIGNED_DOUBLE_WORD;
			case "Int32":
				return SIGNED_DOUBLE_WORD;
			case "Int64U":
				return UNSIGNED64;
			case "Int64":
				return SIGNED64;
			case "F32":
				return FLOAT32;
			default:
				System.out.println("ENodeModuleDNP3DataType toString() default case:" + CString);
				return valueOf(CString);
		}
	}

	/**
	 * This method returns a list of all ModuleDNP3DataTypes.
	 * @param dataPoint Point the data types are listed for; not used
	 * @return List of ModuleDNP3DataTypes
	 */

	public static ArrayList<ENodeModuleDNP3DataType> getDataTypeList(final AENodeDataPoint dataPoint){

		final ArrayList<ENodeModuleDNP3DataType> validList = new ArrayList<ENodeModuleDNP3DataType>();

		for (final ENodeModuleDNP3DataType func : values()){
			validList.add(func);
		}

		return validList;
	}

}
