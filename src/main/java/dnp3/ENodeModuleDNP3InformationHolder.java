/*
 * An abstract Swing panel that holds one DNP3 device's settings and its two row lists (data points
 * and commands). It serves both client and server variants, which differ by the isClient flag.
 * Subclasses supply the widgets through the abstract getters, and initialise labels them and sets
 * spinner limits from the resource bundle. showTableErrors checks every row and paints cell
 * colours and tooltips through fresh renderers. It then replaces this holder's messages on the
 * owner module's tree node and fires a custom event. refresh keeps a property change listener on
 * each row, and mapping requests reach registered listeners as events.
 */
package dnp3;

import dnp3.resources.ABundleLocator;

import enode.common.datapoint.AENodeDataPoint;
import enode.common.events.ENodeModuleDataPointAddMappingEvent;
import enode.common.events.ENodeModuleEvent;
import enode.common.events.ENodeModuleEventHandler;
import enode.common.events.ENodeModuleEventListener;
import enode.common.events.ENodeModuleEventType;
import enode.common.generic.ENodeHelper;
import enode.common.generic.ENodeTableCellRenderer;
import enode.common.interfac.IENodeModule;
import enode.common.tabtree.IENodeTabbedTreeNodeUserObject;
import enode.common.treenode.ENodeTreeNode;
import enode.common.usermessage.ENodeUserMessage;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTable;

public abstract class ENodeModuleDNP3InformationHolder extends JPanel implements IENodeTabbedTreeNodeUserObject
{
    /**
     * Loaded once per instance; every label, limit and tooltip below is read from it, and
     * getString throws MissingResourceException for an absent key.
     */
    protected final ResourceBundle bundleDNP3 = ABundleLocator.getResourceBundle();
    /**
     * Public and replaceable through setServerInformation; it starts as an instance built from an
     * empty string, and getTabTitle and the deadband check read it.
     */
    public ENodeModuleDNP3ServerInformation serverInformation;
    /**
     * Final lists handed out as-is by the getters, so callers edit the same lists that refresh and
     * showTableErrors walk.
     */
    protected final ArrayList<ENodeModuleDNP3TableRowInformation> pointListData;
    protected final ArrayList<ENodeModuleDNP3TableRowInformation> pointListCommands;
    /**
     * Dispatches both the mapping requests and the change event from showTableErrors to listeners
     * registered through addENodeModuleEventListener.
     */
    protected final ENodeModuleEventHandler eNodeModuleEventHandler;

    public final IENodeModule ownerModule;
    /**
     * Fixed at construction; selects client or server behaviour in initialise and in every
     * validation step.
     */
    private final boolean isClient;

    /**
     * initialise is not called here; it reads widgets through the abstract getters, so it can only
     * work once the subclass's getters return them.
     */
    public ENodeModuleDNP3InformationHolder(IENodeModule ownerModule, boolean isClient)
    {
        this.ownerModule = ownerModule;
        this.isClient = isClient;

        this.eNodeModuleEventHandler = new ENodeModuleEventHandler();
        this.serverInformation = new ENodeModuleDNP3ServerInformation("");
        this.pointListData = new ArrayList<>();
        this.pointListCommands = new ArrayList<>();
    }

    /**
     * Does nothing while getLabelData returns null. Otherwise it sets spinner limits for a client
     * only and then the localized texts for both variants.
     */
    protected void initialise()
    {
        if (this.getLabelData() != null)
        {
            if (isClient)
            {
                // Poll interval limits come from the resource bundle
                int jSpinnerClass123PollIntervalMaxValue = Integer.valueOf(bundleDNP3.getString("ENodeModuleDNP3ClientTabPanel.jSpinnerClass123PollInterval.maxValue"));
                int jSpinnerClass123PollIntervalMinValue = Integer.valueOf(bundleDNP3.getString("ENodeModuleDNP3ClientTabPanel.jSpinnerClass123PollInterval.minValue"));

                // Integer.valueOf throws NumberFormatException if a bundle value is not an
                // integer, so each of these four keys must hold plain whole numbers.
                int jSpinnerClass0123PollIntervalMaxValue = Integer.valueOf(bundleDNP3.getString("ENodeModuleDNP3ClientTabPanel.jSpinnerClass0123PollInterval.maxValue"));
                int jSpinnerClass0123PollIntervalMinValue = Integer.valueOf(bundleDNP3.getString("ENodeModuleDNP3ClientTabPanel.jSpinnerClass0123PollInterval.minValue"));


                // Fixed ranges with step 1: slave address 1 to 255, link layer timeout 100 to
                // 65535, application layer timeout 2000 to 65535, and port 0 to 65535.
                ENodeHelper.setSpinnerModelValues(this.getSpinnerSlaveAddress(), 1, 255, 1, true, true);
                ENodeHelper.setSpinnerModelValues(this.getSpinnerLinkLayerTimeout(), 100, 65535, 1, true, true);
                ENodeHelper.setSpinnerModelValues(this.getSpinnerApplicationLayerTimeout(), 2000, 65535, 1, true, true);

                ENodeHelper.setSpinnerModelValues(this.getSpinnerPort(), 0, 65535, 1, true, true);



                // The two poll intervals use the WithZero variant of the helper with the bounds
                // read above, unlike the fixed-range spinners.
                ENodeHelper.setSpinnerModelValuesWithZero(this.getSpinnerClass123PollInterval(), jSpinnerClass123PollIntervalMinValue , jSpinnerClass123PollIntervalMaxValue, 1, true, true);
                ENodeHelper.setSpinnerModelValuesWithZero(this.getSpinnerClass0123PollInterval(), jSpinnerClass0123PollIntervalMinValue , jSpinnerClass0123PollIntervalMaxValue, 1, true, true);
            }

            this.getLabelData().setText(bundleDNP3.getString("Data"));
            this.getLabelCommands().setText(bundleDNP3.getString("Commands"));

            // A client labels the add button with the DataPointAddReal text and a server with
            // DataPointAddReference; the plus-one button is only touched for a client, so a server
            // subclass's getButtonPlusOne is never called here.
            this.getButtonAdd().setText(isClient ? bundleDNP3.getString("DataPointAddReal") : bundleDNP3.getString("DataPointAddReference"));
            this.getButtonDelete().setText(bundleDNP3.getString("DataPointDelete"));
            this.getButtonModify().setText(bundleDNP3.getString("DataPointModify"));
            this.getButtonMoveUp().setText(bundleDNP3.getString("MoveUp"));
            this.getButtonMoveDown().setText(bundleDNP3.getString("MoveDown"));

            if (isClient)
                this.getButtonPlusOne().setText(bundleDNP3.getString("DataPointAddSingle"));
        }
    }

    protected abstract JLabel getLabelData();

    protected abstract JLabel getLabelCommands();

    protected abstract JButton getButtonAdd();

    protected abstract JButton getButtonPlusOne();

    protected abstract JButton getButtonDelete();

    protected abstract JButton getButtonModify();

    protected abstract JButton getButtonMoveUp();

    protected abstract JButton getButtonMoveDown();

    protected abstract JSpinner getSpinnerSlaveAddress();

    protected abstract JSpinner getSpinnerLinkLayerTimeout();

    protected abstract JSpinner getSpinnerApplicationLayerTimeout();

    protected abstract JSpinner getSpinnerClass123PollInterval();

    protected abstract JSpinner getSpinnerClass0123PollInterval();

    protected abstract JSpinner getSpinnerPort();

    /**
     * Swaps the reference only; nothing is refreshed or repainted, so the tab title changes the
     * next time it is asked for.
     */
    public void setServerInformation(ENodeModuleDNP3ServerInformation serverInfo)
    {
        this.serverInformation = serverInfo;
    }

    public ENodeModuleDNP3ServerInformation getServerInformation()
    {
        return this.serverInformation;
    }

    /**
     * A new list with the data rows first and then the command rows; reordering it leaves the
     * holder's lists alone, but its elements are the same row objects.
     */
    public ArrayList<ENodeModuleDNP3TableRowInformation> getTableRowsAll()
    {
        ArrayList<ENodeModuleDNP3TableRowInformation> list = new ArrayList<>();
        list.addAll(this.getTableRowsData());
        list.addAll(this.getTableRowsCommands());
        return list;
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<ENodeModuleDNP3TableRowInformation> getTableRowsData()
    {
        return pointListData;
    }

    public ArrayList<ENodeModuleDNP3TableRowInformation> getTableRowsCommands()
    {
        return pointListCommands;
    }

    @Override
    public String getTabTitle()
    {
        // Falls back to the bundle's TabTitleBase text when the description is empty, then adds
        // the slave address; description "Sub1" with address 10 gives "Sub1 [10]".
        String newTitle = getServerInformation().getDescription();

        if (newTitle.equals(""))
            newTitle = bundleDNP3.getString("TabTitleBase");

        // Append Slave Address after Server Name
        newTitle = newTitle + " [" + getServerInformation().getSlaveAddress() + "]";

        return newTitle;
    }

    @Override
    public String getTreeTitle()
    {
        // Tree and tab show the same text, so a change to description or slave address shows in
        // both.
        return getTabTitle();
    }

    /**
     * Removing before adding keeps each row at one registration of the listener, however often
     * this runs. Rows added to the lists since the last call get the listener only when this runs
     * again. The listener itself calls refresh, so a property change on any row re-runs this loop.
     */
    public void refresh()
    {
        for (ENodeModuleDNP3TableRowInformation rowInfo : getTableRowsData())
        {
            rowInfo.removePropertyChangeListener(rowDataPointPropertyChangeListener);
            rowInfo.addPropertyChangeListener(rowDataPointPropertyChangeListener);
        }
        for (ENodeModuleDNP3TableRowInformation rowInfo : getTableRowsCommands())
        {
            rowInfo.removePropertyChangeListener(rowDataPointPropertyChangeListener);
            rowInfo.addPropertyChangeListener(rowDataPointPropertyChangeListener);
        }
    }

    /**
     * Used to notify all users of the frame formats that change.
     *
     * @param frameFormats A list of the formats that have changed.
     * @param frameFormat  The format that the user is currently viewing (If they are viewing it...).
     */
    public abstract void informFrameFormats(ArrayList<ENodeModuleDNP3FrameFormat> frameFormats, ENodeModuleDNP3FrameFormat frameFormat);

    /**
     * Used to display all table errors on the GUI as cell colours and tooltips, and to post them as user messages
     * on the owner module's tree node.
     *
     * @param tableData     The JTable populated with data items. This is used to render cell colours.
     * @param tableCommands The JTable populated with command items. This is used to render cell colours.
     *
     */
    protected void showTableErrors(JTable tableData, JTable tableCommands)
    {
        // Create new renderers for both tables.
        final ENodeTableCellRenderer tableDataRenderer = new ENodeTableCellRenderer(Object.class);
        // A separate renderer per table because the row indices passed to it are positions in that
        // table's own list.
        final ENodeTableCellRenderer tableCommandRenderer = new ENodeTableCellRenderer(Object.class);

        ArrayList<ENodeModuleDNP3TableRowInformation> allPoints = new ArrayList<>();
        allPoints.addAll(getTableRowsData());
        allPoints.addAll(getTableRowsCommands());

        final ENodeTreeNode treeNode = ownerModule.getTreeNode();
        // Old messages for this holder go before the helpers below put fresh ones; removing them
        // afterwards would wipe the alerts just found, and skipping it would keep alerts for rows
        // that are now valid.
        treeNode.getENodeUserMessageHandler().removeMessage(this);

        showTableErrors(tableDataRenderer, getTableRowsData(), allPoints, treeNode);
        showTableErrors(tableCommandRenderer, getTableRowsCommands(), allPoints, treeNode);

        // The tree is told to update only after both lists have posted their messages; the new
        // renderers then become each table's default for Object cells before the repaint.
        treeNode.triggerTreeUpdate();
        tableData.setDefaultRenderer(Object.class, tableDataRenderer);
        tableCommands.setDefaultRenderer(Object.class, tableCommandRenderer);

        tableData.repaint();
        tableCommands.repaint();

        // Trigger third party event for any DNP3 GUI changes.
        this.eNodeModuleEventHandler.fireENodeModuleEvent(new ENodeModuleEvent(ENodeModuleEventType.CUSTOM_MODULE_EVENT, this, new Object[] { ENodeModuleDNP3EventType.ADDRESS_CHANGED }));
    }

    @Override
    public void setName(String string)
    {
        // Renaming also re-registers the row listeners, and the new name becomes the prefix of
        // every tooltip and message built later.
        super.setName(string);
        refresh();
    }

    private String getTooltipName()
    {
        // With name "Client1" a message reads "Client1: Count incomplete"; with a null name the
        // prefix is empty.
        String componentName = getName();
        return componentName == null ?
                "" : componentName + ": ";
    }

    /**
     * Colours are cleared first so marks from the previous run do not survive. Checks run in a
     * fixed order for each row, and a later setCellColour on the same cell replaces an earlier
     * one. For a server, rangeOverlapAlert stays null, and the final check reads it only after
     * testing isClient.
     */
    private void showTableErrors(ENodeTableCellRenderer renderer, ArrayList<ENodeModuleDNP3TableRowInformation> pointList, ArrayList<ENodeModuleDNP3TableRowInformation> combinedPointList, ENodeTreeNode treeNode)
    {
        renderer.clearRowColours();
        ArrayList<ENodeModuleDNP3TableRowInformation> rangeOverlapAlert = null;
        if (isClient)
        {
            rangeOverlapAlert = findRangeOverlapRows(pointList);
        }

        for (int row = 0; row < pointList.size(); row++)
        {
            // Set by either start address check so the range overlap marking at the end of the
            // loop does not replace an address alert's colour and tooltip.
            boolean existAddressAlert = false;
            ENodeModuleDNP3TableRowInformation baseRow = pointList.get(row);

            // Setup the row colour, e.g green data point alert on green background. Set the tooltip as well if the
            // row is connected to a real data point.
            renderer.setupRowColourAndTooltip(row, baseRow.getAssociatedPoint());

            // On a client, only select-before-operate rows get an active SELECTMS colour, data or
            // command by whether the object is read; all other modes show it disabled.
            if (isClient) {
                // Set row colour for SELECTMS column, needed to indicate which rows need this enabled.
                if (baseRow.getCmdType() == ENodeModuleDNP3CmdType.SELECT_BEFORE_OPERATION) {
                    if (baseRow.getObject().isRead()) {
                        renderer.setCellColour(row, DNP3ColumnEnum.SELECTMS.intColumn(), ENodeTableCellRenderer.CELL_CLIENT_DATA);
                    } else {
                        renderer.setCellColour(row, DNP3ColumnEnum.SELECTMS.intColumn(), ENodeTableCellRenderer.CELL_CLIENT_COMMAND);
                    }
                } else {
                    renderer.setCellColour(row, DNP3ColumnEnum.SELECTMS.intColumn(), ENodeTableCellRenderer.CELL_DISABLED);
                }
            } else {
                // On the server the SELECTMS cell is coloured by whether the object is read or written.
                if (baseRow.getCmdType() == ENodeModuleDNP3CmdType.SELECT_BEFORE_OPERATION) {
                    if (baseRow.getObject().isRead()) {
                        // On a server both branches give the same read or command colour, so
                        // SELECTMS never shows disabled here.
                        renderer.setCellColour(row, DNP3ColumnEnum.SELECTMS.intColumn(), ENodeTableCellRenderer.CELL_SERVER_DATA);
                    } else {
                        renderer.setCellColour(row, DNP3ColumnEnum.SELECTMS.intColumn(), ENodeTableCellRenderer.CELL_SERVER_COMMAND);
                    }
                } else {
                    if (baseRow.getObject().isRead()) {
                        renderer.setCellColour(row, DNP3ColumnEnum.SELECTMS.intColumn(), ENodeTableCellRenderer.CELL_SERVER_DATA);
                    } else {
                        renderer.setCellColour(row, DNP3ColumnEnum.SELECTMS.intColumn(), ENodeTableCellRenderer.CELL_SERVER_COMMAND);
                    }
                }
                // Analogue Input has deadband entered by the user
                if (baseRow.getObject() == ENodeModuleDNP3Object.ANALOG_INPUT) {
                    if (baseRow.getObject().isRead()) {
                        renderer.setCellColour(row, DNP3ColumnEnum.Deadband.intColumn(), ENodeTableCellRenderer.CELL_SERVER_DATA);
                    } else {
                        renderer.setCellColour(row, DNP3ColumnEnum.Deadband.intColumn(), ENodeTableCellRenderer.CELL_SERVER_COMMAND);
                    }
                } else {
                    // On a server, every object other than ANALOG_INPUT shows the deadband column
                    // as disabled.
                    renderer.setCellColour(row, DNP3ColumnEnum.Deadband.intColumn(), ENodeTableCellRenderer.CELL_DISABLED);
                }
            }

            // Count is required and must not be zero.
            if (baseRow.getRange() == null || baseRow.getRange() == 0)
            {
                // Count incomplete, alert the user.
                String message = getTooltipName() + "Count incomplete";
                // A null count and a count of 0 are treated alike, so one message covers both.
                treeNode.getENodeUserMessageHandler().putMessage(this, new ENodeUserMessage(message, true));
                renderer.setCellColour(row, DNP3ColumnEnum.RANGE.intColumn(), ENodeTableCellRenderer.CELL_EMPTY);
                renderer.setCellTooltip(row, DNP3ColumnEnum.RANGE.intColumn(), message);
            }

            // Description cannot be empty
            if (baseRow.getDescription() == null || baseRow.getDescription().equals(""))
            {
                // Only null and the exact empty string fail; a description of spaces passes.
                String message = getTooltipName() + "Table cell cannot be empty";
                treeNode.getENodeUserMessageHandler().putMessage(this, new ENodeUserMessage(message, true));
                renderer.setCellColour(row, DNP3ColumnEnum.DESCRIPTION.intColumn(), ENodeTableCellRenderer.CELL_EMPTY);
                renderer.setCellTooltip(row, DNP3ColumnEnum.DESCRIPTION.intColumn(), message);
            }


            // Select Before Operate Timeout in millis cannot be empty
            if (baseRow.getSelectMS() == null)
            {
                String message = getTooltipName() + "Select Before Operate Timeout in milliseconds incomplete";
                treeNode.getENodeUserMessageHandler().putMessage(this, new ENodeUserMessage(message, true));
                // Checked for every row, including those whose SELECTMS cell was shown disabled
                // above, and this empty colour replaces that earlier colour.
                renderer.setCellColour(row, DNP3ColumnEnum.SELECTMS.intColumn(), ENodeTableCellRenderer.CELL_EMPTY);
                renderer.setCellTooltip(row, DNP3ColumnEnum.SELECTMS.intColumn(), message);
            }

            // Start Address is required for client points
            if (baseRow.getAddress() == null && isClient)
            {
                // A missing address is a client-only error; server rows are not checked for an
                // address at all.
                String message = getTooltipName() + "Start Address incomplete";
                existAddressAlert = true;
                treeNode.getENodeUserMessageHandler().putMessage(this, new ENodeUserMessage(message, true));
                renderer.setCellColour(row, DNP3ColumnEnum.ADDRESS.intColumn(), ENodeTableCellRenderer.CELL_EMPTY);
                renderer.setCellTooltip(row, DNP3ColumnEnum.ADDRESS.intColumn(), message);
            }
            else if (isClient)
            {
                // Check all other points in this table for conflicting start addresses
                for (int rowTest = 0; rowTest < pointList.size(); rowTest++)
                {
                    // Each row is compared with every other row of the same list, so cost grows
                    // with the square of the row count. baseRow != testRow compares references, so
                    // a row never conflicts with itself. Two distinct rows with equal fields still
                    // conflict. Integer.equals compares values, and a null address on testRow
                    // gives false.
                    ENodeModuleDNP3TableRowInformation testRow = pointList.get(rowTest);
                    renderer.setupRowColourAndTooltip(rowTest, testRow.getAssociatedPoint());

                    // Conflict if another row has the same object and the same start address
                    if ((baseRow != testRow &&
                            baseRow.getAddress().equals(testRow.getAddress()) &&
                            (baseRow.getObject() == testRow.getObject())))
                    {
                        // Unlike the other checks, a conflict only colours the cell and sets its
                        // tooltip; no message goes to the tree node. Two rows of the same object
                        // at start address 5 are each marked on their own pass of the outer loop.
                        String message = getTooltipName() + "Start Address Conflict";
                        existAddressAlert = true;
                        renderer.setCellColour(row, DNP3ColumnEnum.ADDRESS.intColumn(), ENodeTableCellRenderer.CELL_RANGE_OVERLAP);
                        renderer.setCellTooltip(row, DNP3ColumnEnum.ADDRESS.intColumn(), message);
                    }
                }
            }

            // Objects up to ANALOG_INPUT must use the STATUS_ONLY operation mode
            if (baseRow.getObject().ordinal() <= ENodeModuleDNP3Object.ANALOG_INPUT.ordinal() && baseRow.getCmdType() != ENodeModuleDNP3CmdType.STATUS_ONLY) {
                // The ordinal test follows the declaration order of ENodeModuleDNP3Object: every
                // constant declared at or before ANALOG_INPUT must be STATUS_ONLY, so reordering
                // that enum changes which objects this rule covers.
                String message = getTooltipName() + "Operation Mode select error";
                treeNode.getENodeUserMessageHandler().putMessage(this, new ENodeUserMessage(message, true));
                renderer.setCellColour(row, DNP3ColumnEnum.CMDTYPE.intColumn(), ENodeTableCellRenderer.CELL_EMPTY);
                renderer.setCellTooltip(row, DNP3ColumnEnum.CMDTYPE.intColumn(), message);
            }

            if(!isClient && baseRow.getObject() == ENodeModuleDNP3Object.ANALOG_INPUT) {
                // The allowed deadband range comes from the server's default static variation, not
                // from the row. For a variation other than the three tested below, only a null
                // deadband is an error.
                ENodeModuleDNP3StaticVariationAInputDeadBand deadbandVariation = getServerInformation().getDefaultStaticVariationAInputDeadBand();
                boolean errFlag = false;

                if (baseRow.getDeadband() == null) {
                    errFlag = true;
                } else if (deadbandVariation == ENodeModuleDNP3StaticVariationAInputDeadBand.ANALOGINPUT_DEADBAND_16BIT) {
                    try {
                        // Integer.valueOf rejects text such as "1.5" or values beyond the int
                        // range; both are caught and flagged. "65535" passes, while "65536" parses
                        // but is out of range.
                        int DeadbandI = Integer.valueOf(baseRow.getDeadband());
                        if ((0 > DeadbandI) || (65535 < DeadbandI)) {
                            errFlag = true;
                        }
                    } catch (NumberFormatException ex) {
                        errFlag = true;
                    }
                } else if (deadbandVariation == ENodeModuleDNP3StaticVariationAInputDeadBand.ANALOGINPUT_DEADBAND_32BIT) {
                    // 32-Bit Unsigned Integer Range 0 - (2^32 - 1)
                    try {
                        long DeadbandL = Long.parseLong(baseRow.getDeadband());
                        // The long is compared as a double; 2^32 - 1 is exact in a double, so
                        // "4294967295" passes and "4294967296" fails, while "-1" fails the lower
                        // bound.
                        if ((0 > DeadbandL) || (Math.pow(2, 32) - 1 < DeadbandL)) {
                            errFlag = true;
                        }
                    } catch (NumberFormatException ex) {
                        errFlag = true;
                    }
                } else if (deadbandVariation == ENodeModuleDNP3StaticVariationAInputDeadBand.ANALOGINPUT_DEADBAND_SINGLEPRECFLOAT) {
                    // 32-Bit Floating Point Real Range 0.0 to 3.4E38
                    try {
                        double DeadbandD = Double.parseDouble(baseRow.getDeadband());
                        // Decimal text such as "1.5" or "2e10" passes here, though it would fail
                        // both integer variations above; negative values fail.
                        if ((0.0 > DeadbandD) || (3.4 * Math.pow(10, 38) < DeadbandD)) {
                            errFlag = true;
                        }
                    } catch (NumberFormatException ex) {
                        errFlag = true;
                    }
                }

                // If errFlag is true then reject this condition with appropriate error message
                if (errFlag) {
                    // One message covers null, unparsable and out-of-range deadbands.
                    String message = getTooltipName() + "Analog Input Deadband incomplete";
                    treeNode.getENodeUserMessageHandler().putMessage(this, new ENodeUserMessage(message, true));
                    renderer.setCellColour(row, DNP3ColumnEnum.Deadband.intColumn(), ENodeTableCellRenderer.CELL_EMPTY);
                    renderer.setCellTooltip(row, DNP3ColumnEnum.Deadband.intColumn(), message);
                }

            }

            // Mark overlapping address ranges of the same object for client devices.
            if (isClient && !existAddressAlert && rangeOverlapAlert.contains(baseRow))
            {
                // Both address and count cells of every overlapping row get the overlap colour and
                // the bundle tooltip. No tree message is posted, and rows with an address alert
                // keep that alert instead.
                renderer.setCellColour(row, DNP3ColumnEnum.ADDRESS.intColumn(), ENodeTableCellRenderer.CELL_RANGE_OVERLAP);
                renderer.setCellColour(row, DNP3ColumnEnum.RANGE.intColumn(), ENodeTableCellRenderer.CELL_RANGE_OVERLAP);
                renderer.setCellTooltip(row, DNP3ColumnEnum.ADDRESS.intColumn(), bundleDNP3.getString("Tooltip.RangeOverlap.Client"));
                renderer.setCellTooltip(row, DNP3ColumnEnum.RANGE.intColumn(), bundleDNP3.getString("Tooltip.RangeOverlap.Client"));
            }
        }
    }

    protected void requestMapPoint(AENodeDataPoint dataPoint)
    {
        // Wraps a single data point in a mapping event; the handler passes it to every registered
        // listener.
        ENodeModuleDataPointAddMappingEvent event = new ENodeModuleDataPointAddMappingEvent(this, dataPoint);
        this.eNodeModuleEventHandler.fireENodeModuleEvent(event);
    }

    protected void requestAddReferences()
    {
        // Allow any acceptable data point to be selected for this point
        ENodeModuleDataPointAddMappingEvent event = new ENodeModuleDataPointAddMappingEvent(this, ENodeModuleDNP3.getAcceptableDataPoints());
        event.setAdditionalObjects(new Object[] { this });
        this.eNodeModuleEventHandler.fireENodeModuleEvent(event);
    }

    public void addENodeModuleEventListener(ENodeModuleEventListener e)
    {
        // Listeners added here receive the mapping requests and the change event fired after each
        // validation.
        this.eNodeModuleEventHandler.addENodeModuleEventListener(e);
    }

    public void removeENodeModuleEventListener(ENodeModuleEventListener e)
    {
        this.eNodeModuleEventHandler.removeENodeModuleEventListener(e);
    }



    // Create a property listener for each of the data points and trigger a refresh if changed.
    private final PropertyChangeListener rowDataPointPropertyChangeListener = pce -> refresh();

    /**
     * Finds rows whose addresses share any address with another row of the same object, using two
     * lists per object indexed by ordinal. The first pass records each address from start to start
     * plus count minus 1. Any address seen again goes into that object's alert list. The second
     * pass returns each row covering an alerted address, and break keeps a row in the result at
     * most once.
     */
    ArrayList<ENodeModuleDNP3TableRowInformation> findRangeOverlapRows(ArrayList<ENodeModuleDNP3TableRowInformation> pointList)
    {
        ArrayList<ArrayList<Integer>> addressUsedList = new ArrayList<>();
        ArrayList<ArrayList<Integer>> addressAlertList = new ArrayList<>();
        for (ENodeModuleDNP3Object dnp3Object : ENodeModuleDNP3Object.values())
        {
            // Values are visited in ordinal order, so inserting at the ordinal appends; list i
            // always belongs to the object with ordinal i.
            addressUsedList.add(dnp3Object.ordinal(), new ArrayList<>());
            addressAlertList.add(dnp3Object.ordinal(), new ArrayList<>());
        }
        ArrayList<ENodeModuleDNP3TableRowInformation> restrictRangeOverlapRows =
                new ArrayList<>();

        for (int row = 0; row < pointList.size(); row++)
        {
            ENodeModuleDNP3TableRowInformation baseRow = pointList.get(row);
            // Rows without an address or count are skipped; a count of 0 or less adds no addresses
            // and cannot overlap.
            if (baseRow.getAddress() != null && baseRow.getRange() != null)
            {
                for (int i = 0; i < baseRow.getRange(); i++)
                {
                    int addressStart = baseRow.getAddress();
                    int functionType = baseRow.getObject().ordinal();
                    // Example for one object: row A at 10 with count 5 covers 10 to 14, row B at
                    // 12 with count 3 covers 12 to 14. So 12, 13 and 14 go into the alert list.
                    // Each contains call scans a whole list, so cost grows with the total
                    // addresses covered.
                    if (addressUsedList.get(functionType).contains(addressStart + i))
                    {
                        addressAlertList.get(functionType).add(addressStart + i);
                    }
                    else
                    {
                        addressUsedList.get(functionType).add(addressStart + i);
                    }
                }
            }
        }

        for (int row = 0; row < pointList.size(); row++)
        {
            ENodeModuleDNP3TableRowInformation baseRow = pointList.get(row);
            if (baseRow.getAddress() != null && baseRow.getRange() != null)
            {
                for (int i = 0; i < baseRow.getRange(); i++)
                {
                    int addressStart = baseRow.getAddress();
                    int functionType = baseRow.getObject().ordinal();
                    // Continuing the example, A and B both cover 12 and both are returned; a row
                    // at 20 with count 2 is not.
                    if (addressAlertList.get(functionType).contains(addressStart + i))
                    {
                        restrictRangeOverlapRows.add(baseRow);
                        break;
                    }
                }
            }
        }
        return restrictRangeOverlapRows;
    }

}
