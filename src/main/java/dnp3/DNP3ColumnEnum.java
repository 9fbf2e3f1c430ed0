package dnp3;

import java.util.ResourceBundle;

public enum DNP3ColumnEnum {

	TAG,
	DESCRIPTION,
	OBJECT,
	DATATYPE,
	ADDRESS,
	RANGE,
	CLASS,
	CMDTYPE,
	SELECTMS,
	Deadband;

	/**
	 * This method returns the int representation of a DNP3 Column Enum.
	 * @return DNP3 Column Enum
	 */
	public int intColumn() {
		return ordinal();
	}

	/**
	 * This method returns a tool tip String from bundle as specified by the DNP3Column.
	 * @param isClient true if it is a DNP3 Client Module
	 * @return Tool tip string from the bundle
	 */
	public String getToolTip(boolean isClient) {

		final ResourceBundle bundle = ResourceBundle.getBundle("dnp3/resources/BundleDNP3");

		String tipString = "";

		switch (this) {
			case TAG:
				tipString = bundle.getString("ENodeModuleDNP3ClientTabPanel.jTable.toolTipText.TAG");
				break;
			case DESCRIPTION:
				tipString = bundle.getString("ENodeModuleDNP3ClientTabPanel.jTable.toolTipText.DESCRIPTION");
				break;
		    case OBJECT:
				tipString = bundle.getString("ENodeModuleDNP3ClientTabPanel.jTable.toolTipText.OBJECT");
				break;
			case DATATYPE:
				tipString = bundle.getString("ENodeModuleDNP3ClientTabPanel.jTable.toolTipText.DATATYPE");
				break;
			case ADDRESS:
				tipString = bundle.getString("ENodeModuleDNP3ClientTabPanel.jTable.toolTipText.ADDRESS");
				break;
			case RANGE:
				tipString = bundle.getString("ENodeModuleDNP3ClientTabPanel.jTable.toolTipText.RANGE");
				break;
			case CLASS:
				tipString = bundle.getString("ENodeModuleDNP3ClientTabPanel.jTable.toolTipText.CLASS");
				break;
			case CMDTYPE:
				tipString = bundle.getString("ENodeModuleDNP3ClientTabPanel.jTable.toolTipText.CMDTYPE");
				break;
			case SELECTMS:
				tipString = bundle.getString("ENodeModuleDNP3ClientTabPanel.jTable.toolTipText.SELECTMS");
				break;
			case Deadband:
				tipString = bundle.getString("ENodeModuleDNP3ClientTabPanel.jTable.toolTipText.Deadband");
				break;
			default:
				tipString = this.name();
				break;
		}

		return tipString;
	}

}
