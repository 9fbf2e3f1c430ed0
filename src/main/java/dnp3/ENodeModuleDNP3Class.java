package dnp3;

import enode.common.datapoint.AENodeDataPoint;

import java.util.ArrayList;
import java.util.Arrays;

public enum ENodeModuleDNP3Class {
	NO_CLASS_ASSIGNMENT,
	ASSIGN_TO_CLASS_1,
	ASSIGN_TO_CLASS_2,
	ASSIGN_TO_CLASS_3;

	/**
	 * This method returns a list of all DNP 3 Classes.
	 * @param dataPoint The point the DNP 3 Classes are listed for; not used.
	 * @return A list of DNP 3 Class.
	 */
	public static ArrayList<ENodeModuleDNP3Class> getClassList(AENodeDataPoint dataPoint) {

		final ArrayList<ENodeModuleDNP3Class> validList = new ArrayList<ENodeModuleDNP3Class>();

		validList.addAll(Arrays.asList(values()));

		return validList;
	}

	public int toBinary(){
		return ordinal();
	}

	@Override
	public String toString(){

		switch(this){

			case NO_CLASS_ASSIGNMENT:
				return "CLASS_0";
			case ASSIGN_TO_CLASS_1:
				return "CLASS_1";
			case ASSIGN_TO_CLASS_2:
				return "CLASS_2";
			case ASSIGN_TO_CLASS_3:
				return "CLASS_3";
			default:
				return "DNP3 Class Type cast to string error";
		}
	}

	public static ENodeModuleDNP3Class valueOfString(String CString){

		switch(CString){

			case "CLASS_0":
				return NO_CLASS_ASSIGNMENT;
			case "CLASS_1":
				return ASSIGN_TO_CLASS_1;
			case "CLASS_2":
				return ASSIGN_TO_CLASS_2;
			case "CLASS_3":
				return ASSIGN_TO_CLASS_3;
			default:
				return valueOf(CString);
		}
	}
}
