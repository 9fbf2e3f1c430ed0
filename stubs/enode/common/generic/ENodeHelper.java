/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.generic;

import enode.common.datapoint.AENodeDataPoint;
import enode.common.interfac.IENodeModule;
import enode.common.treenode.ENodeTreeNode;
import enode.common.treenode.ENodeTreeNodeType;

import java.awt.Frame;
import java.io.IOException;
import java.util.List;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * Helpers of the host.
 */
public class ENodeHelper {

    /**
     * @return the text with every character that is not a letter, a digit, '-' or '_' replaced by '_'
     */
    public static String generateValidFilenameString(String text) {
        return text.replaceAll("[^A-Za-z0-9_-]", "_");
    }

    /**
     * @return the device the module is placed in: the node above its communication port
     */
    public static IENodeModule getDeviceAncestor(IENodeModule module) {
        ENodeTreeNode node = module.getTreeNode();
        while (node.getENodeTreeNodeType() != ENodeTreeNodeType.TREENODE_COMMUNICATION_PORT) {
            node = node.getParent();
        }
        final ENodeTreeNode device = node.getParent();
        return new AbstractENodeModule(module) {
            @Override
            public ENodeTreeNode getTreeNode() {
                return device;
            }

            @Override
            public List<AENodeDataPoint> getDataPoints() {
                return List.of();
            }

            @Override
            public void saveModuleSetting() {
            }

            @Override
            public void updateIPInfomation() {
            }
        };
    }

    /**
     * @return true for an IPv4 address in dotted decimal form, e.g. 127.0.0.1
     */
    public static boolean isValidIP(String text) {
        if (text == null || !text.matches("\\d{1,3}(\\.\\d{1,3}){3}")) {
            return false;
        }
        for (String part : text.split("\\.")) {
            if (Integer.parseInt(part) > 255) {
                return false;
            }
        }
        return true;
    }

    /**
     * @return the frame that is active, or null
     */
    public static Frame getActiveFrame() {
        for (Frame frame : Frame.getFrames()) {
            if (frame.isActive()) {
                return frame;
            }
        }
        return null;
    }

    /**
     * @return the first items of the list, one a line, and "..." if there are more
     */
    public static String listToLines(List<?> list, int maximumLines) {
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < list.size() && i < maximumLines; i++) {
            lines.append(list.get(i)).append('\n');
        }
        if (list.size() > maximumLines) {
            lines.append("...\n");
        }
        return lines.toString();
    }

    /**
     * Gives the spinner an integer model from minimum to maximum with the step, keeping its value within them.
     * The two flags of the host's helper choose its text formatting, which this stand-in leaves as it is.
     */
    public static void setSpinnerModelValues(JSpinner spinner, int minimum, int maximum, int step,
            boolean formatFlag, boolean commitFlag) {
        spinner.setModel(new SpinnerNumberModel(clamp(spinner, minimum, maximum), minimum, maximum, step));
    }

    /**
     * As {@link #setSpinnerModelValues}, but 0 (off) is allowed too, one step below the minimum.
     */
    public static void setSpinnerModelValuesWithZero(JSpinner spinner, int minimum, int maximum, int step,
            boolean formatFlag, boolean commitFlag) {
        int value = ((Integer) spinner.getValue() == 0) ? 0 : clamp(spinner, minimum, maximum);
        spinner.setModel(new SpinnerNumberModel(value, 0, maximum, step) {
            @Override
            public Object getNextValue() {
                return ((Integer) getValue() == 0) ? Integer.valueOf(minimum) : super.getNextValue();
            }

            @Override
            public Object getPreviousValue() {
                return ((Integer) getValue() <= minimum) ? Integer.valueOf(0) : super.getPreviousValue();
            }
        });
    }

    private static int clamp(JSpinner spinner, int minimum, int maximum) {
        return Math.max(minimum, Math.min(maximum, (Integer) spinner.getValue()));
    }

    /**
     * Shows the spinner's number without grouping separators.
     */
    public static void setSpinnerDefaultTextFormat(JSpinner spinner) {
        spinner.setEditor(new JSpinner.NumberEditor(spinner, "#"));
    }

    /**
     * The host's helper checks typed values against the limits; here the spinner's model already refuses values
     * outside its minimum and maximum, so there is nothing to add.
     */
    public static void JSpinnerKeyListener(JSpinner spinner, int minimum, int maximum) throws IOException {
    }

    /**
     * See {@link #JSpinnerKeyListener}.
     */
    public static void JSpinnerKeyListenerWithZero(JSpinner spinner, int minimum, int maximum) throws IOException {
    }
}
