/*
 * Keeps the DNP3 point configuration of one module as a set of information holders, each shown as
 * an item of an ENodeTabbedTreeNodeHandler; a client instance also puts a settings tab at index 0
 * and lets the user add and close tabs, while a server instance has neither tabbed pane nor tree
 * node. Events from holders go into processInformationHolderEvent, which either opens a dialog or
 * turns the request into a data point add, remove or mapping event for outside listeners. Rows
 * enter or leave a holder only when informDataPointChange is later called with accepted set to
 * true. After each change, the address and slave address warnings are recalculated and
 * dataPointsProduced is rebuilt. The same holders are written to and read from XML as Tab
 * elements, and subclasses supply the panel and new holders.
 */
package dnp3;

import dnp3.client.ENodeModuleDNP3ClientSettingPanel;
import dnp3.client.ENodeModuleDNP3ClientTabPanel;
import dnp3.resources.ABundleLocator;
import dnp3.server.ENodeModuleDNP3ServerPanel;

import enode.common.comport.ENodeSerial;
import enode.common.comport.IENodeCommunicationPort;
import enode.common.datapoint.AENodeDataPoint;
import enode.common.datapoint.ENodeDataPointExchangeType;
import enode.common.datapoint.ENodeDataPointReference;
import enode.common.events.ENodeModuleDataPointAddEvent;
import enode.common.events.ENodeModuleDataPointAddMappingEvent;
import enode.common.events.ENodeModuleDataPointRemoveEvent;
import enode.common.events.ENodeModuleEvent;
import enode.common.events.ENodeModuleEventHandler;
import enode.common.events.ENodeModuleEventListener;
import enode.common.events.ENodeModuleEventType;
import enode.common.generic.AbstractENodeModule;
import enode.common.generic.ENodeHelper;
import enode.common.generic.ENodeLocaliser;
import enode.common.generic.ENodeTableCellRenderer;
import enode.common.generic.XMLHelper;
import enode.common.icons.IconHandler;
import enode.common.interfac.IENodeModule;
import enode.common.interfac.IENodeModuleConfigurer;
import enode.common.tabtree.ENodeTabbedTreeNodeHandler;
import enode.common.tabtree.ENodeTabbedTreeNodeItem;
import enode.common.treenode.ENodeTreeNode;
import enode.common.treenode.ENodeTreeNodeType;
import enode.common.usermessage.ENodeUserMessage;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.ResourceBundle;
import java.util.function.Supplier;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Base for the client and server DNP3 handlers; subclasses provide getPanelContents and
 * getNewInfoHolder, and the isClient flag picks the branch taken in most methods.
 */
public abstract class ENodeModuleDNP3Handler
{
	protected final ResourceBundle bundleDNP3 = ABundleLocator.getResourceBundle();
	/**
	 * Relays events to the listeners added through addENodeModuleEventListener: forwarded holder
	 * events as well as the add, remove and mapping requests built here.
	 */
	protected final ENodeModuleEventHandler eNodeModuleEventHandler = new ENodeModuleEventHandler();
	
	protected final IENodeModule ownerModule;
	protected final ENodeModuleDNP3GlobalSettings eNodeModuleGlobalSettings;
	
	/**
	 * Chooses between client and server behaviour for the settings tab, XML variants, address
	 * checks and the exported columns of getAllPoints.
	 */
	protected final boolean isClient;
	
	/**
	 * Kept as given by setValidFrameFormats rather than copied, so changes the caller makes to
	 * that list later show up here too.
	 */
	protected ArrayList<ENodeModuleDNP3FrameFormat> validFrameFormats;
	/**
	 * Kept inside validFrameFormats by setValidFrameFormats; loadFromXMLElement sets it straight
	 * from the file without that check.
	 */
	protected ENodeModuleDNP3FrameFormat frameFormat;
	
	/**
	 * Holds one item per tab, each carrying its holder as user object; for a server both the
	 * tabbed pane and the tree node passed in are null.
	 */
	protected final ENodeTabbedTreeNodeHandler<ENodeModuleDNP3InformationHolder> eNodeTabbedTreeNodeHandler;
	/**
	 * Rebuilt by refreshModuleDataPoints from the associated points of all rows in all tabs; the
	 * getter hands out this same list, not a copy.
	 */
	protected final ArrayList<AENodeDataPoint> dataPointsProduced;
	
	protected final ImageIcon warningIcon = IconHandler.Warning.newSize(16,16);
	
	/**
	 * Created only when isClient is true and stays null for a server, which is why every use below
	 * sits behind an isClient check.
	 */
	public ENodeModuleDNP3ClientSettingPanel settingsPanel;
	
	/**
	 * Sets the starting frame format, builds the tab handler for client or server, and for a
	 * client wires the settings panel and the add and close tab actions.
	 */
	public ENodeModuleDNP3Handler(IENodeModule ownerModule, ENodeModuleDNP3GlobalSettings eNodeModuleGlobalSettings, boolean isClient)
	{
		this.ownerModule = ownerModule;
		this.isClient = isClient;
		this.eNodeModuleGlobalSettings = eNodeModuleGlobalSettings;
		
		// Until setValidFrameFormats is called, RTU is the only valid format and also the current
		// one.
		frameFormat = ENodeModuleDNP3FrameFormat.RTU;
		validFrameFormats = new ArrayList<ENodeModuleDNP3FrameFormat>(Arrays.asList(frameFormat));
		
		// Feeds events from the settings panel into the same dispatch used for holder events.
		ENodeModuleEventListener clientPanelEventListener = new ENodeModuleEventListener()
		{
			@Override
			public void ENodeModuleEventOccured(ENodeModuleEvent event)
			{
				processInformationHolderEvent(event);
			}
		};
		
		if (isClient)
		{
			settingsPanel = new ENodeModuleDNP3ClientSettingPanel(ownerModule);
			eNodeTabbedTreeNodeHandler = new ENodeTabbedTreeNodeHandler<ENodeModuleDNP3InformationHolder>(new JTabbedPane(), ownerModule.getTreeNode());
			
			// The settings tab must stay at index 0: LabelMasterAddressWarn and the
			// CLIENT_INFORMATION_UPDATE case both address tab 0 directly.
			eNodeTabbedTreeNodeHandler.getTabbedPane().insertTab("Settings", null, settingsPanel, null, 0);
			
			settingsPanel.addENodeModuleEventListener(clientPanelEventListener);
			eNodeTabbedTreeNodeHandler.setAddAction(
				(e)->
				{
					// Each click on add makes a new empty holder from the subclass and registers
					// it, which also reruns the slave address checks.
					addInfoHolder(getNewInfoHolder());
				});
			eNodeTabbedTreeNodeHandler.setCloseAction(
				(item)->
				{
					// The last remaining tab cannot be closed, and a tab that still holds rows is
					// refused with a warning dialog; its rows must be deleted first.
					if (eNodeTabbedTreeNodeHandler.getItemList().size() > 1)
					{
						if (item.getUserObject().getTableRowsAll().isEmpty())
						{
							eNodeTabbedTreeNodeHandler.removeItem(item);
							eNodeTabbedTreeNodeHandler.refreshTree();
							// Removing a tab can end a slave address or IP clash, so those
							// warnings are rebuilt after the removal.
							recalculateSlaveAddressWarnings();
						}
						else
						{
							JOptionPane.showMessageDialog(item.getDisplay(), bundleDNP3.getString("CannotRemoveTabWithDataPointsRemoveFirst"), bundleDNP3.getString("WARNING"), JOptionPane.WARNING_MESSAGE);
						}
					}
				});
		}
		else// server has no tabbed pane
		{
			// A server keeps its holders in the handler without any tabbed pane, so calls that
			// touch the pane are made only on the client side.
			eNodeTabbedTreeNodeHandler = new ENodeTabbedTreeNodeHandler<ENodeModuleDNP3InformationHolder>(null, null);
		}
		
		dataPointsProduced = new ArrayList<AENodeDataPoint>();
	}
	
	/**
	 * When the current format is not in the new list, the first entry becomes current; an empty
	 * list makes get(0) throw. Then every holder and, for a client, the settings panel get the
	 * list and the chosen format.
	 */
	public void setValidFrameFormats(ArrayList<ENodeModuleDNP3FrameFormat> validFrameFormats)
	{
		this.validFrameFormats = validFrameFormats;
		if (!validFrameFormats.contains(frameFormat))
		{
			frameFormat = validFrameFormats.get(0);
		}
		
		for (ENodeTabbedTreeNodeItem<ENodeModuleDNP3InformationHolder> item : eNodeTabbedTreeNodeHandler.getItemList())
		{
			item.getUserObject().informFrameFormats(validFrameFormats, frameFormat);
		}
		
		if (isClient)
		{
			settingsPanel.informFrameFormats(validFrameFormats, frameFormat);
		}
	}
	
	public ENodeModuleDNP3FrameFormat getFrameFormat()
	{
		return frameFormat;
	}
	
	/**
	 * Stores the format only when it is in validFrameFormats, then passes the list and the given
	 * format to every holder.
	 */
	private void setFrameFormat(ENodeModuleDNP3FrameFormat frameFormat)
	{
		if (validFrameFormats.contains(frameFormat))
		{
			this.frameFormat = frameFormat;
		}
		
		for (ENodeTabbedTreeNodeItem<ENodeModuleDNP3InformationHolder> item : eNodeTabbedTreeNodeHandler.getItemList())
		{
			item.getUserObject().informFrameFormats(validFrameFormats, frameFormat);
		}
	}
	
	/**
	 * Also used as the anchor for finding the parent window of the add-points dialog.
	 */
	public abstract JComponent getPanelContents();
	
	public ArrayList<AENodeDataPoint> getDataPointsProduced()
	{
		return dataPointsProduced;
	}
	
	/**
	 * Builds one PRM output record per tab, in tab order, from that tab's server information and
	 * its data and command row lists.
	 */
	public ArrayList<ENodeModuleDNP3PRMOutputInformation> getPRMOutputInformationList()
	{
		ArrayList<ENodeModuleDNP3PRMOutputInformation> list = new ArrayList<ENodeModuleDNP3PRMOutputInformation>();
		
		for (ENodeTabbedTreeNodeItem<ENodeModuleDNP3InformationHolder> item : eNodeTabbedTreeNodeHandler.getItemList())
		{
			ENodeModuleDNP3InformationHolder infoHolder = item.getUserObject();
			
			list.add(new ENodeModuleDNP3PRMOutputInformation(
				infoHolder.getServerInformation().getSlaveAddress(),
				infoHolder.getServerInformation().getResponseTimeout(),
				infoHolder.getServerInformation().getEthernetPort(),
				infoHolder.getServerInformation().getEthernetIp(),
				infoHolder.getTableRowsData(),
				infoHolder.getTableRowsCommands(),
				infoHolder.getServerInformation().getLinkLayerTimeout(),	
				infoHolder.getServerInformation().getApplicationLayerTimeout(),	
				infoHolder.getServerInformation().getClass123PollInterval(),	
				infoHolder.getServerInformation().getClass0123PollInterval()
			));			
		}
		
		return list;
	}
	
	/**
	 * The event source is cast to a holder. A custom event carries the DNP3 event type in
	 * additionalObjects[0] and a payload that depends on the case; any other event is passed on
	 * unchanged.
	 */
	protected void processInformationHolderEvent(ENodeModuleEvent event)
	{
		ENodeModuleDNP3InformationHolder infoHolder = (ENodeModuleDNP3InformationHolder) event.getSource();
		
		if (event.getEventType() == ENodeModuleEventType.CUSTOM_MODULE_EVENT)
		{
			ENodeModuleDNP3EventType DNP3EventType = (ENodeModuleDNP3EventType) event.getAdditionalObjects()[0];
			
			switch(DNP3EventType)
			{
				case REQUEST_ADD_NEW_POINTS:
					// additionalObjects[1] tells the dialog whether new rows start as inputs.
					boolean defaultsToInput = (Boolean) event.getAdditionalObjects()[1];
					
					final ENodeModuleDNP3AddDataPoints addDataPointsWindow = new ENodeModuleDNP3AddDataPoints(SwingUtilities.getWindowAncestor(getPanelContents()), defaultsToInput, isClient);
					// The rows are read only when the dialog's window closing fires, and
					// requestAddNewPoints ignores the case of no rows.
					addDataPointsWindow.addWindowListener(new WindowAdapter()
					{
						@Override
						public void windowClosing(WindowEvent we)
						{
							requestAddNewPoints(infoHolder, addDataPointsWindow.getNewRows());
						}
					});
					addDataPointsWindow.setVisible(true);
					break;
					
				case REQUEST_MODIFY_ROWS:
					// additionalObjects[1] holds the rows to change; additionalObjects[2] is
					// optional. With only two objects the rename dialog is opened, and with three
					// the new values are applied at once.
					final ArrayList<ENodeModuleDNP3TableRowInformation> rowsToRename = (ArrayList<ENodeModuleDNP3TableRowInformation>) event.getAdditionalObjects()[1];
					final ArrayList<ENodeModuleDNP3TableRowInformation> rowsNewValues = event.getAdditionalObjects().length < 3? null : (ArrayList<ENodeModuleDNP3TableRowInformation>) event.getAdditionalObjects()[2];
					
					if (rowsNewValues == null)
					{
						final ENodeModuleDNP3RenameRows renamerWindow = new ENodeModuleDNP3RenameRows(SwingUtilities.getWindowAncestor(infoHolder), isClient, rowsToRename);
						renamerWindow.addWindowListener(new WindowAdapter()
						{
							@Override
							public void windowClosing(WindowEvent we)
							{
								renameRows(infoHolder, rowsToRename, renamerWindow.getNewRows());
							}
						});
						renamerWindow.setVisible(true);
					}
					else
					{
						renameRows(infoHolder, rowsToRename, rowsNewValues);
						// Direct edits can change addresses, ranges or objects, so the data point
						// warnings are rebuilt right away.
						recalculateDataPointWarnings();
					}
					break;
					
				case REQUEST_REMOVE_ROWS:
					ArrayList<ENodeModuleDNP3TableRowInformation> rowsToRemove = (ArrayList<ENodeModuleDNP3TableRowInformation>) event.getAdditionalObjects()[1];
					// Only asks for removal; the rows stay in the holder until
					// informDataPointChange receives the accepted remove event.
					requestDeleteRows(infoHolder, rowsToRemove);
					break;
				
				case SERVER_INFORMATION_UPDATE:
					ENodeTabbedTreeNodeItem<ENodeModuleDNP3InformationHolder> item = eNodeTabbedTreeNodeHandler.getItem(infoHolder);
					
					// Title and tree refresh happen only for a holder registered as an item, but
					// the slave address checks run in either case.
					if (item != null)
					{
						eNodeTabbedTreeNodeHandler.refreshTitle(item);
						item.getFakeModule().getTreeNode().triggerTreeUpdate();
						recalculateDataPointWarnings();
					}
					recalculateSlaveAddressWarnings();
					
					break;
									
				case LINK_INFORMATION_UPDATE:
					// additionalObjects[1] is the new frame format; setFrameFormat ignores a
					// format outside validFrameFormats.
					setFrameFormat((ENodeModuleDNP3FrameFormat) event.getAdditionalObjects()[1]);
					break;
					
				case CLIENT_INFORMATION_UPDATE:
					recalculateSlaveAddressWarnings();
					recalculateDataPointWarnings();
				
					// Selects the settings tab, which sits at index 0.
					eNodeTabbedTreeNodeHandler.getTabbedPane().setSelectedIndex(0);
					break;
				case REQUEST_ADD_SINGLE_NEW_POINTS:
					// Payload: [1] the selected rows, [2] the existing input rows, [3] the
					// existing output rows; exactly one new row is built from them.
					ArrayList<ENodeModuleDNP3TableRowInformation> selectedRows = (ArrayList<ENodeModuleDNP3TableRowInformation>) event.getAdditionalObjects()[1];
					
					ArrayList<ENodeModuleDNP3TableRowInformation> inputRowInfo = (ArrayList<ENodeModuleDNP3TableRowInformation>) event.getAdditionalObjects()[2];
					ArrayList<ENodeModuleDNP3TableRowInformation> outputRowInfo = (ArrayList<ENodeModuleDNP3TableRowInformation>) event.getAdditionalObjects()[3];
					
					ArrayList<ENodeModuleDNP3TableRowInformation> newData = new ArrayList<ENodeModuleDNP3TableRowInformation>();
					ArrayList<ENodeModuleDNP3TableRowInformation> newCommands = new ArrayList<ENodeModuleDNP3TableRowInformation>();
					
					
					// Defaults used when nothing is selected: tag "Tag", the first entry of each
					// type list, range 1, select time 0 and deadband "0".
					String tag = "Tag";
					ENodeModuleDNP3DataType dataType = ENodeModuleDNP3DataType.getDataTypeList(null).get(0);
					Integer inputAddress = 1;
					Integer outputAddress = 1;	  
					Integer range = 1;
					ENodeModuleDNP3CmdType cmdType = ENodeModuleDNP3CmdType.getCmdTypeList(null).get(0);
					ENodeModuleDNP3Object object = ENodeModuleDNP3Object.getObjectList(null).get(0);
					ENodeModuleDNP3Class assignClass = ENodeModuleDNP3Class.getClassList(null).get(0);
					Integer selectMS = 0;
					String deadband = "0";

					
					// next free address after the highest one in use
					for (ENodeModuleDNP3TableRowInformation r : inputRowInfo)
					{
						
						// Rows without an address play no part in choosing the next one.
						if (r.getAddress() == null)
							continue;
						
						// The result is one past the highest address in use, and 1 if there is
						// none; for addresses 3, null, 7, 5 it goes 1, 4, skip, 8, stays 8.
						if (r.getAddress() >= inputAddress)
						{
							inputAddress = r.getAddress() + 1;
						}
					}
					
					// Outputs keep their own counter, so a new command can get address 1 even
					// while inputs already use 1.
					for (ENodeModuleDNP3TableRowInformation r : outputRowInfo)
					{
						
						if (r.getAddress() == null)
							continue;
						
						if (r.getAddress() >= outputAddress)
						{
							outputAddress = r.getAddress() + 1;
						}
					}
					
					// Only the first selected row is copied, and its address is not: the new row
					// gets the next free address of its kind instead.
					if (selectedRows.size() > 0)
					{
						tag = selectedRows.get(0).getTagName();
						
						dataType = selectedRows.get(0).getDNP3DataType();
						range = selectedRows.get(0).getRange();
						cmdType = selectedRows.get(0).getCmdType();
						object = selectedRows.get(0).getObject();
						assignClass = selectedRows.get(0).getAssignClass();
						selectMS = selectedRows.get(0).getSelectMS();
						deadband = selectedRows.get(0).getDeadband();
					}
					
					ENodeModuleDNP3TableRowInformation row = new ENodeModuleDNP3TableRowInformation(isClient);
					
					row.setTagName(tag);
					// The description starts out equal to the tag name.
					row.setDescription(tag);
					row.setDNP3DataType(dataType);
					row.setRange(range);
					row.setCmdType(cmdType);
					row.setObject(object);
					row.setAssignClass(assignClass);
					row.setSelectMS(selectMS);
					row.setDeadband(deadband);
					
					// The row's kind decides both its address counter and which list it goes into;
					// the other list is sent empty.
					if (row.isData())
					{
						row.setAddress(inputAddress);
						newData.add(row);
					}
					else
					{
						row.setAddress(outputAddress);
						newCommands.add(row);
					}	
					// The point is requested through the event; the row joins the holder only when
					// informDataPointChange accepts it.
					AENodeDataPoint dataPoint = row.generateAssociatedPoint(ownerModule);
			
					ENodeModuleEvent newEvent = new ENodeModuleDataPointAddEvent(ownerModule, new ArrayList<AENodeDataPoint>(Arrays.asList(dataPoint)));
					newEvent.setAdditionalObjects(new Object[]{infoHolder, newData, newCommands});
					eNodeModuleEventHandler.fireENodeModuleEvent(newEvent);
					
					break;
			}
		}
		else
		{
			eNodeModuleEventHandler.fireENodeModuleEvent(event);
		}
	}
	
	/**
	 * Builds points only for complete rows, sorted into data and command lists in input order;
	 * informDataPointChange matches points to rows by that order. Incomplete rows are skipped with
	 * a console line, and an empty input fires nothing.
	 */
	private void requestAddNewPoints(ENodeModuleDNP3InformationHolder infoHolder, ArrayList<ENodeModuleDNP3TableRowInformation> newRows)
	{
		if (!newRows.isEmpty())
		{
			ArrayList<ENodeModuleDNP3TableRowInformation> newData = new ArrayList<ENodeModuleDNP3TableRowInformation>();
			ArrayList<ENodeModuleDNP3TableRowInformation> newCommands = new ArrayList<ENodeModuleDNP3TableRowInformation>();
			ArrayList<AENodeDataPoint> newPoints = new ArrayList<AENodeDataPoint>();
			
			for (ENodeModuleDNP3TableRowInformation rowInfo : newRows)
			{
				if (rowInfo.isComplete())
				{	
					AENodeDataPoint newDataPoint = rowInfo.generateAssociatedPoint(ownerModule);
					newPoints.add(newDataPoint);
					
					if (rowInfo.isData())
					{
						newData.add(rowInfo);
					}
					else
					{
						newCommands.add(rowInfo);
					}
				}
				else
				{
					System.out.println("Row info incomplete "+rowInfo);
				}
			}
			
			// Fires even when every row was incomplete, in which case the point and row lists are
			// empty.
			ENodeModuleEvent newEvent = new ENodeModuleDataPointAddEvent(ownerModule, newPoints);
			newEvent.setAdditionalObjects(new Object[]{infoHolder, newData, newCommands});
			eNodeModuleEventHandler.fireENodeModuleEvent(newEvent);
		}
	}
	
	/**
	 * Collects each row's associated point in row order and sends the rows along, so that an
	 * accepted removal can take them out of the holder.
	 */
	private void requestDeleteRows(ENodeModuleDNP3InformationHolder infoHolder, ArrayList<ENodeModuleDNP3TableRowInformation> rowsToRemove)
	{
		ArrayList<AENodeDataPoint> pointsToRemove = new ArrayList<AENodeDataPoint>();
		
		for (ENodeModuleDNP3TableRowInformation rowInfo : rowsToRemove)
		{
			pointsToRemove.add(rowInfo.getAssociatedPoint());
		}
		
		ENodeModuleEvent newEvent = new ENodeModuleDataPointRemoveEvent(ownerModule, pointsToRemove);
		newEvent.setAdditionalObjects(new Object[]{infoHolder, rowsToRemove});
		eNodeModuleEventHandler.fireENodeModuleEvent(newEvent);
	}
	
	/**
	 * Pairs original and new rows by index and does nothing unless both lists have the same size.
	 * A row with a real point is changed only when canUpdateFrom allows it; refused rows and their
	 * mapped points, each mapped point listed once, go into one error dialog. Rows whose kind
	 * changes move to the other list, and the holder and module point list are refreshed in every
	 * case.
	 */
	private void renameRows(ENodeModuleDNP3InformationHolder infoHolder, ArrayList<ENodeModuleDNP3TableRowInformation> originalRows, ArrayList<ENodeModuleDNP3TableRowInformation> newRows)
	{
		ArrayList<AENodeDataPoint> mappingPoints = new ArrayList<AENodeDataPoint>();
		ArrayList<AENodeDataPoint> unchangedPoints = new ArrayList<AENodeDataPoint>();
		// The same supplier goes to canUpdateFrom and updateFrom for every row of this call.
		Supplier<Boolean> removeMappingOnFunctionChange = ENodeLocaliser.askChangingPointRemovesMappingSupplier();
		
		boolean showAlertToUser = false;
		
		if (originalRows.size() == newRows.size())
		{
			for (int i = 0; i < originalRows.size(); i++)
			{
				if (originalRows.get(i).getAssociatedPoint().isRealPoint())
				{
					boolean canUpdate = originalRows.get(i).canUpdateFrom(newRows.get(i), removeMappingOnFunctionChange);	
					
					if (!canUpdate)
					{
						showAlertToUser = true;
						
						// A refused row keeps its old values, and its point is listed for the user
						// together with the points mapped to it.
						unchangedPoints.add(originalRows.get(i).getAssociatedPoint());
						
						for (AENodeDataPoint mappedPoint : originalRows.get(i).getAssociatedPoint().getMappedList())
						{
							if (!mappingPoints.contains(mappedPoint))
							{
								mappingPoints.add(mappedPoint);
							}
						}
					}
					else
					{
						// The old kind must be read before updateFrom, because updateFrom can turn
						// a data row into a command row or the other way round.
						boolean wasData = infoHolder.getTableRowsData().contains(originalRows.get(i));
						originalRows.get(i).updateFrom(newRows.get(i), removeMappingOnFunctionChange);
						
						boolean isData = originalRows.get(i).isData();
						
						if (wasData != isData)
						{
							switchTableRow(infoHolder, originalRows.get(i));
						}
					}
				}	
				else
				{
					// Rows without a real point are always updated, with the same move between
					// lists when their kind changes.
					boolean wasData = infoHolder.getTableRowsData().contains(originalRows.get(i));
					originalRows.get(i).updateFrom(newRows.get(i), removeMappingOnFunctionChange);
					
					boolean isData = originalRows.get(i).isData();
					
					if (wasData != isData)
					{
						switchTableRow(infoHolder, originalRows.get(i));
					}
				}
			}
			
			if (showAlertToUser)
			{
				JOptionPane.showMessageDialog(
					ENodeHelper.getActiveFrame(), bundleDNP3.getString("cannotDeleteDataPointAffectsMapping")+
					"\n"+
					bundleDNP3.getString("cannotDeleteDataPointSelectList")+
					"\n"+
					ENodeHelper.listToLines(unchangedPoints, 10)+
					"\n\n"+
					bundleDNP3.getString("cannotDeleteDataPointMappedToModules")+
					"\n"+
					ENodeHelper.listToLines(mappingPoints, 10),
					bundleDNP3.getString("cannotDeleteDataPointTitle"),
					JOptionPane.ERROR_MESSAGE);
			}
		}
		// Runs even when the sizes differ, so the holder display and dataPointsProduced are always
		// brought back in line.
		infoHolder.refresh();
		refreshModuleDataPoints();
	}
	
	/**
	 * Takes the row out of both lists and appends it to the end of the list matching its current
	 * isData, so the row ends up in exactly one list.
	 */
	private void switchTableRow(ENodeModuleDNP3InformationHolder infoHolder, ENodeModuleDNP3TableRowInformation rowToMove)
	{
		infoHolder.getTableRowsData().remove(rowToMove);
		infoHolder.getTableRowsCommands().remove(rowToMove);
		
		if (rowToMove.isData())
		{
			infoHolder.getTableRowsData().add(rowToMove);
		}
		else
		{
			infoHolder.getTableRowsCommands().add(rowToMove);
		}
	}
	
	/**
	 * Clears and rebuilds the module's point list: per tab in tab order, data rows first and then
	 * command rows.
	 */
	private void refreshModuleDataPoints()
	{
		dataPointsProduced.clear();
		
		for (ENodeTabbedTreeNodeItem<ENodeModuleDNP3InformationHolder> item : eNodeTabbedTreeNodeHandler.getItemList())
		{
			extractTableRowDataPoints(dataPointsProduced, item.getUserObject().getTableRowsData());
			extractTableRowDataPoints(dataPointsProduced, item.getUserObject().getTableRowsCommands());
		}
	}
	
	/**
	 * Appends only non-null associated points and returns the same list it was given, so callers
	 * can pass a fresh list and use the result.
	 */
	protected ArrayList<AENodeDataPoint> extractTableRowDataPoints(ArrayList<AENodeDataPoint> dataPointList, ArrayList<ENodeModuleDNP3TableRowInformation> rowList)
	{
		for (ENodeModuleDNP3TableRowInformation rowInfo : rowList)
		{
			if (rowInfo.getAssociatedPoint() != null)
			{
				dataPointList.add(rowInfo.getAssociatedPoint());
			}
		}
		
		return dataPointList;
	}
	
	/**
	 * For each tab, first clears every data point warning kind this method manages, then sets
	 * again only those that a row still triggers, so a warning lasts exactly as long as its cause.
	 */
	protected void recalculateDataPointWarnings()
	{
		for (ENodeTabbedTreeNodeItem<ENodeModuleDNP3InformationHolder> itemBase : eNodeTabbedTreeNodeHandler.getItemList())
		{
			eNodeTabbedTreeNodeHandler.removeWarning(itemBase, this, ENodeModuleDNP3Warning.ADDRESS_INVALID);
			eNodeTabbedTreeNodeHandler.removeWarning(itemBase, this, ENodeModuleDNP3Warning.ADDRESS_CONFLICT);
			eNodeTabbedTreeNodeHandler.removeWarning(itemBase, this, ENodeModuleDNP3Warning.RANGE_INVALID);
			eNodeTabbedTreeNodeHandler.removeWarning(itemBase, this, ENodeModuleDNP3Warning.SELECTMS_INVALID);
			eNodeTabbedTreeNodeHandler.removeWarning(itemBase, this, ENodeModuleDNP3Warning.Deadband_INVALID);
			
			eNodeTabbedTreeNodeHandler.removeWarning(itemBase, this, ENodeModuleDNP3Warning.CmdType_INVALID);
			
			eNodeTabbedTreeNodeHandler.removeWarning(itemBase, this, ENodeModuleDNP3Warning.RANGE_OVERLAP);
			
			ENodeModuleDNP3InformationHolder infoHolderBase = itemBase.getUserObject();
			ArrayList<ENodeModuleDNP3TableRowInformation> pointListBase = infoHolderBase.getTableRowsAll();
			for (ENodeModuleDNP3TableRowInformation rowBase : pointListBase)
			{
				//Check for Null
				if (rowBase.getAddress() == null)
				{
					// A row without an address gets ADDRESS_INVALID and skips the duplicate check.
					eNodeTabbedTreeNodeHandler.putWarning(itemBase, this, ENodeModuleDNP3Warning.ADDRESS_INVALID);	
				}
				else
				{
					if(isClient)
					{
						//check for address duplicates
						ArrayList<ENodeModuleDNP3TableRowInformation> pointListTest = infoHolderBase.getTableRowsAll();
						// Client only: every row is compared with every other row of the same tab,
						// and a clash needs both the same address and the same object; both rows
						// of a clashing pair trigger the warning.
						for (ENodeModuleDNP3TableRowInformation rowTest : pointListTest)
						{
							if(rowBase != rowTest)
							{
								if (rowBase.getAddress().equals(rowTest.getAddress()) && (rowBase.getObject() == rowTest.getObject()))
								{
									eNodeTabbedTreeNodeHandler.putWarning(itemBase, this, ENodeModuleDNP3Warning.ADDRESS_CONFLICT);
								}
							}
						}
					}
				}
					
				//Range Zero validation
				if (rowBase.getRange() == null || rowBase.getRange()== 0)
				{
					// Both a missing range and a range of zero count as invalid.
					eNodeTabbedTreeNodeHandler.putWarning(itemBase, this, ENodeModuleDNP3Warning.RANGE_INVALID);
				}
				
				//SelectMS
				if (rowBase.getSelectMS() == null)
				{
					eNodeTabbedTreeNodeHandler.putWarning(itemBase, this, ENodeModuleDNP3Warning.SELECTMS_INVALID);
				}
				
				//Deadband missing
				if (rowBase.getDeadband() == null)
				{
					eNodeTabbedTreeNodeHandler.putWarning(itemBase, this, ENodeModuleDNP3Warning.Deadband_INVALID);
				}				
				
				//Objects up to ANALOG_INPUT only allow STATUS_ONLY
				if (rowBase.getObject().ordinal() <= ENodeModuleDNP3Object.ANALOG_INPUT.ordinal()) {
					// The check rests on the declaration order of ENodeModuleDNP3Object: every
					// constant declared up to and including ANALOG_INPUT falls under it, so
					// reordering that enum changes which rows are checked.
					if (rowBase.getCmdType() != ENodeModuleDNP3CmdType.STATUS_ONLY) {
						eNodeTabbedTreeNodeHandler.putWarning(itemBase, this, ENodeModuleDNP3Warning.CmdType_INVALID);
					}
				}
			}
			
			// Each tab's marker is repainted after its checks, and the tree is refreshed once
			// after all tabs.
			eNodeTabbedTreeNodeHandler.repaintWarning(itemBase);
		}
		
		eNodeTabbedTreeNodeHandler.refreshTree();
	}
	
	/**
	 * Compares every tab with every other tab: the same IP string with the same slave address
	 * marks the base tab as not unique, and the same IP with the same port is noted for the later
	 * IP conflict check. A client also checks slave addresses against the master address from the
	 * settings panel, and a server checks them against each tab's own master address.
	 */
	protected void recalculateSlaveAddressWarnings()
	{
		// Declared outside the loop, so once any tab matches the master address the flag stays
		// true for the rest; tabs before the match first clear the label, and a later match sets
		// it again. After the loop the label shows whether any tab matched.
		boolean deviceAddressWarning = false;
		
		for (ENodeTabbedTreeNodeItem<ENodeModuleDNP3InformationHolder> itemBase : eNodeTabbedTreeNodeHandler.getItemList())
		{
			// Reset for each base tab, so a port clash only affects the tab it was found for.
			boolean ipAddressWarning = false;
			eNodeTabbedTreeNodeHandler.removeWarning(itemBase, this, ENodeModuleDNP3Warning.IP_ADDRESS_CONFLICT);
			eNodeTabbedTreeNodeHandler.removeWarning(itemBase, this, ENodeModuleDNP3Warning.SLAVE_ADDRESS_NOT_UNIQUE);
			eNodeTabbedTreeNodeHandler.removeWarning(itemBase, this, ENodeModuleDNP3Warning.IP_ADDRESS_INVALID);
			
			ENodeModuleDNP3InformationHolder infoHolderBase = itemBase.getUserObject();
			
			for (ENodeTabbedTreeNodeItem<ENodeModuleDNP3InformationHolder> itemTest : eNodeTabbedTreeNodeHandler.getItemList())
			{
				ENodeModuleDNP3InformationHolder infoHolderTest = itemTest.getUserObject();
				
				if (infoHolderBase != infoHolderTest)
				{
					int baseSlave = infoHolderBase.getServerInformation().getSlaveAddress();
					int testSlave = infoHolderTest.getServerInformation().getSlaveAddress();
					
					String baseIp = infoHolderBase.getServerInformation().getEthernetIp();
					String testIp = infoHolderTest.getServerInformation().getEthernetIp();
					
					int basePort = infoHolderBase.getServerInformation().getEthernetPort();
					int testPort = infoHolderTest.getServerInformation().getEthernetPort();
				
					// For example, two tabs with equal IP strings and slave address 4 each get
					// SLAVE_ADDRESS_NOT_UNIQUE, one from each direction of the comparison.
					if (baseIp.equals(testIp) && baseSlave == testSlave)
					{
						eNodeTabbedTreeNodeHandler.putWarning(itemBase, this, ENodeModuleDNP3Warning.SLAVE_ADDRESS_NOT_UNIQUE);	
					}
					
					if (baseIp.equals(testIp) && basePort == testPort)
					{
						ipAddressWarning = true;
					}
				}
			}
			
			if (isClient)
			{
				// A client has one master address shared by all tabs, held by the settings panel.
				int masterAddress = settingsPanel.serverInformation.getMasterAddress();
				
				if (masterAddress == infoHolderBase.getServerInformation().getSlaveAddress())
				{
					eNodeTabbedTreeNodeHandler.putWarning(itemBase, this, ENodeModuleDNP3Warning.SLAVE_ADDRESS_NOT_UNIQUE);
					LabelMasterAddressWarn(true);
					deviceAddressWarning = true;
				}
				
				if (deviceAddressWarning)
				{
					LabelMasterAddressWarn(true);
				}
				else
				{
					LabelMasterAddressWarn(false);
				}
				
				// Only for a module whose parent tree node base name starts with "ETH": an invalid
				// IP gets IP_ADDRESS_INVALID, and only a valid IP can get IP_ADDRESS_CONFLICT.
				if (!ENodeHelper.isValidIP(infoHolderBase.getServerInformation().getEthernetIp()))
				{
					//only Ethernet ports are checked
					if (ownerModule.getTreeNode().getParent().getBaseName().startsWith("ETH")) {
							eNodeTabbedTreeNodeHandler.putWarning(itemBase, this, ENodeModuleDNP3Warning.IP_ADDRESS_INVALID);
					}
					
				}
				else
				{
					if (ipAddressWarning)
					{
						//only Ethernet ports are checked
						if (ownerModule.getTreeNode().getParent().getBaseName().startsWith("ETH")) {
							eNodeTabbedTreeNodeHandler.putWarning(itemBase, this, ENodeModuleDNP3Warning.IP_ADDRESS_CONFLICT);
						}
					}
				}
					
						
			}
			else
			{
				// A server compares each tab's slave address with the master address stored in
				// that same tab and posts or withdraws the user message on the module's tree node.
				int masterAddress = infoHolderBase.getServerInformation().getMasterAddress();
				
				if (masterAddress == infoHolderBase.getServerInformation().getSlaveAddress())
				{
					eNodeTabbedTreeNodeHandler.putWarning(itemBase, this, ENodeModuleDNP3Warning.SLAVE_ADDRESS_NOT_UNIQUE);
					
					ownerModule.getTreeNode().getENodeUserMessageHandler().putMessage(this , new ENodeUserMessage(ENodeModuleDNP3Warning.SLAVE_ADDRESS_NOT_UNIQUE.getUserMessage(), true));
				}
				else
				{
					ownerModule.getTreeNode().getENodeUserMessageHandler().removeMessage(this , new ENodeUserMessage(ENodeModuleDNP3Warning.SLAVE_ADDRESS_NOT_UNIQUE.getUserMessage(), true));
				}
			}
			
			eNodeTabbedTreeNodeHandler.repaintWarning(itemBase);
		}
		
		eNodeTabbedTreeNodeHandler.refreshTree();
	}
	
	/**
	 * Client only, since it uses the settings panel and tab 0. When set, it marks tab 0 with icon,
	 * tooltip and background, shows the icon on the settings label and posts the user message;
	 * when cleared, it undoes these and gives the label a text of five spaces.
	 */
	protected void LabelMasterAddressWarn(boolean warn)
	{
		if (warn)
		{
			eNodeTabbedTreeNodeHandler.getTabbedPane().setIconAt(0, warningIcon);
			eNodeTabbedTreeNodeHandler.getTabbedPane().setToolTipTextAt(0, ENodeModuleDNP3Warning.SLAVE_ADDRESS_NOT_UNIQUE.getUserMessage());
			eNodeTabbedTreeNodeHandler.getTabbedPane().setBackgroundAt(0, ENodeTableCellRenderer.CELL_CONFLICTING);
			
			settingsPanel.getJLabelWarnMasterAddress().setIcon(warningIcon);
			settingsPanel.getJLabelWarnMasterAddress().setText("");
			settingsPanel.getJLabelWarnMasterAddress().setVisible(true);
			
			ownerModule.getTreeNode().getENodeUserMessageHandler().putMessage(this , new ENodeUserMessage(ENodeModuleDNP3Warning.SLAVE_ADDRESS_NOT_UNIQUE.getUserMessage(), true));
		}
		else
		{
			eNodeTabbedTreeNodeHandler.getTabbedPane().setIconAt(0, null);
			eNodeTabbedTreeNodeHandler.getTabbedPane().setToolTipTextAt(0, null);
			eNodeTabbedTreeNodeHandler.getTabbedPane().setBackgroundAt(0, null);
			
			settingsPanel.getJLabelWarnMasterAddress().setText("     ");
			settingsPanel.getJLabelWarnMasterAddress().setIcon(null);
			
			ownerModule.getTreeNode().getENodeUserMessageHandler().removeMessage(this , new ENodeUserMessage(ENodeModuleDNP3Warning.SLAVE_ADDRESS_NOT_UNIQUE.getUserMessage(), true));
		}
	}
	
	/**
	 * Completes a request fired earlier: nothing changes unless accepted is true.
	 * additionalObjects[0] is the target holder, and the data point warnings are rebuilt after any
	 * accepted event.
	 */
	@SuppressWarnings("unchecked")
	public void informDataPointChange(boolean accepted, ENodeModuleEvent in_event)
	{
		if (accepted)
		{
			ENodeModuleDNP3InformationHolder infoHolder = (ENodeModuleDNP3InformationHolder) in_event.getAdditionalObjects()[0];
			
			switch(in_event.getEventType())
			{
				case DATA_POINT_ADD:
					ENodeModuleDataPointAddEvent addEvent = (ENodeModuleDataPointAddEvent) in_event;
					
					ArrayList<ENodeModuleDNP3TableRowInformation> newInputs = (ArrayList<ENodeModuleDNP3TableRowInformation>) in_event.getAdditionalObjects()[1];
					ArrayList<ENodeModuleDNP3TableRowInformation> newOutputs = (ArrayList<ENodeModuleDNP3TableRowInformation>) in_event.getAdditionalObjects()[2];
					
					int rowInputs = 0;
					int rowOutputs = 0;
					
					// Points are handed out in order: each data point to the next new input row
					// and each command point to the next new output row. For points data, command,
					// data this gives inputs[0], outputs[0] and inputs[1]; more points of one kind
					// than rows of that kind makes get throw.
					for (AENodeDataPoint point : addEvent.getPointList())
					{
						if (point.isData())
						{
							newInputs.get(rowInputs).setAssociatedPoint(point);
							
							rowInputs++;
						}
						else
						{
							newOutputs.get(rowOutputs).setAssociatedPoint(point);
							
							rowOutputs++;
						}
					}
					
					// Rows are appended after their points are set, so every new row joins the
					// holder with its associated point.
					infoHolder.getTableRowsData().addAll(newInputs);
					infoHolder.getTableRowsCommands().addAll(newOutputs);
					
					infoHolder.refresh();
					
					refreshModuleDataPoints();
					break;
					
				case DATA_POINT_REMOVE:
					ENodeModuleDataPointRemoveEvent removeEvent = (ENodeModuleDataPointRemoveEvent) in_event;
					
					//the rows to remove come with the additional objects
					ArrayList<ENodeModuleDNP3TableRowInformation> rowsToRemove = (ArrayList<ENodeModuleDNP3TableRowInformation>) in_event.getAdditionalObjects()[1];
					
					// A row is removed from whichever list holds it.
					infoHolder.getTableRowsData().removeAll(rowsToRemove);
					infoHolder.getTableRowsCommands().removeAll(rowsToRemove);
					
					infoHolder.refresh();
					
					// The module list is trimmed by the event's points here instead of being
					// rebuilt from the rows.
					dataPointsProduced.removeAll(removeEvent.getPointList());
					break;
					
				case ADD_DATA_POINT_MAPPING_REQUEST:
					// Added new mapped table rows
					ENodeModuleDataPointAddMappingEvent mappingEvent = (ENodeModuleDataPointAddMappingEvent) in_event;					
					
					ArrayList<ENodeModuleDNP3TableRowInformation> newData = new ArrayList<ENodeModuleDNP3TableRowInformation>();
					ArrayList<ENodeModuleDNP3TableRowInformation> newCommands = new ArrayList<ENodeModuleDNP3TableRowInformation>();
					
					// Each new reference becomes a new row: data references get exchange type DATA
					// and go to the data list, all others get COMMAND_SINGLE_STAGE and go to the
					// command list.
					for (ENodeDataPointReference newReference : mappingEvent.getNewReferences())
					{
						if (newReference.getReference().isData())
						{
							newReference.setRequiredExchangeType(ENodeDataPointExchangeType.DATA);
							
							newData.add(new ENodeModuleDNP3TableRowInformation(isClient, newReference));
						}
						else
						{
							newReference.setRequiredExchangeType(ENodeDataPointExchangeType.COMMAND_SINGLE_STAGE);
							
							newCommands.add(new ENodeModuleDNP3TableRowInformation(isClient, newReference));
						}
					}
					infoHolder.getTableRowsData().addAll(newData);
					infoHolder.getTableRowsCommands().addAll(newCommands);
					
					infoHolder.refresh();
					
					refreshModuleDataPoints();
					break;
				default:
					break;
			}
			
			recalculateDataPointWarnings();
		}
	}
	
	/**
	 * Writes the frame format and, for a client, the shared settings onto the module element, then
	 * one Tab element per tab holding ServerInformation, InputInformation for data rows and
	 * OutputInformation for command rows. loadFromXMLElement reads every child element of this
	 * element as a Tab.
	 */
	public Element saveToXMLElement(Document document, Element element, IENodeModuleConfigurer eNodeModuleConfigurer)
	{
		element.setAttribute("FrameFormat", frameFormat.toString());
		
		if (isClient)
		{
			settingsPanel.getServerInformation().saveToXMLElementClientSetting(document, element, eNodeModuleConfigurer);
		}		
		
		for (ENodeTabbedTreeNodeItem<ENodeModuleDNP3InformationHolder> item : eNodeTabbedTreeNodeHandler.getItemList())
		{			
			ENodeModuleDNP3InformationHolder infoHolder = item.getUserObject();
			
			Element eTab = (Element) element.appendChild(document.createElement("Tab"));	
			
			Element eServerInformation = (Element) eTab.appendChild(document.createElement("ServerInformation"));
			// Client and server tabs use different server information formats, and loading must
			// use the matching one.
			if (isClient)
			{
				infoHolder.getServerInformation().saveToXMLElementClientinformation(document, eServerInformation, eNodeModuleConfigurer);
			}
			else
			{
				infoHolder.getServerInformation().saveToXMLElement(document, eServerInformation, eNodeModuleConfigurer);
			}		
			
			//data points for inputs
			Element eInputInformation = (Element) eTab.appendChild(document.createElement("InputInformation"));
			//stop any active cell editing before saving
			if (infoHolder instanceof ENodeModuleDNP3ClientTabPanel) {
		    // Any cell edit still in progress is stopped first, so its value reaches the row
		    // before the rows are written.
		    ENodeModuleDNP3ClientTabPanel panel = (ENodeModuleDNP3ClientTabPanel) infoHolder;
		      panel.stopCellEditing();
		    }
			else if(infoHolder instanceof ENodeModuleDNP3ServerPanel)
		    {
				ENodeModuleDNP3ServerPanel panel = (ENodeModuleDNP3ServerPanel) infoHolder;
		      	panel.stopCellEditing();	
		    }
			savePointListToXMLElement(document, eInputInformation, infoHolder.getTableRowsData(), eNodeModuleConfigurer);
			
			//data points for outputs
			Element eOutputInformation = (Element) eTab.appendChild(document.createElement("OutputInformation"));
			savePointListToXMLElement(document, eOutputInformation, infoHolder.getTableRowsCommands(), eNodeModuleConfigurer); 	
		}
		
		return element;
	}
	
	/**
	 * Used both by the add tab action and when loading, where each Tab element gets a fresh
	 * holder.
	 */
	protected abstract ENodeModuleDNP3InformationHolder getNewInfoHolder();	
	
	/**
	 * Clears all tabs, then rebuilds one holder per child element, in file order, from its rows
	 * and its server information, registers it as a tab and returns the new holders in that order.
	 */
	public ArrayList<ENodeModuleDNP3InformationHolder> loadFromXMLElement(Element element, IENodeModuleConfigurer eNodeModuleConfigurer)
	{
		ArrayList<ENodeModuleDNP3InformationHolder> newInformationHolderList = new ArrayList<ENodeModuleDNP3InformationHolder>();
		
		eNodeTabbedTreeNodeHandler.clear();
		
		// Set straight from the attribute without checking validFrameFormats; a name that matches
		// no constant makes valueOf throw. It is set before the tabs are added so each new holder
		// is told the loaded format.
		frameFormat = ENodeModuleDNP3FrameFormat.valueOf(element.getAttribute("FrameFormat"));
		
		if (isClient)
		{
			settingsPanel.getServerInformation().loadFromXMLElementClientSetting(element);
			settingsPanel.refresh();
		}
		
		for (Element eTab : XMLHelper.getElementChildren(element))
		{
			Element eServerInformation = (Element) XMLHelper.getChildByTagName(eTab, "ServerInformation");
			
			Element eInputInformation = (Element) XMLHelper.getChildByTagName(eTab, "InputInformation");
			ArrayList<ENodeModuleDNP3TableRowInformation> pointListInputs = loadPointListFromXMLElement(eInputInformation, eNodeModuleConfigurer);
			
			Element eOutputInformation = (Element) XMLHelper.getChildByTagName(eTab, "OutputInformation"); 			
			ArrayList<ENodeModuleDNP3TableRowInformation> pointListOutputs = loadPointListFromXMLElement(eOutputInformation, eNodeModuleConfigurer);					
						
			ENodeModuleDNP3InformationHolder newInfoHolder = getNewInfoHolder();
			
			// Rows are placed before the server information is loaded and the holder refreshed.
			newInfoHolder.getTableRowsData().addAll(pointListInputs);
			newInfoHolder.getTableRowsCommands().addAll(pointListOutputs);
			
			if (isClient)
			{
				newInfoHolder.getServerInformation().loadFromXMLElementClientinformation(eServerInformation);
			}
			else
			{
				newInfoHolder.getServerInformation().loadFromXMLElement(eServerInformation);
			}
			
			newInfoHolder.refresh();			
			
			newInformationHolderList.add(newInfoHolder);
			// Each registration reruns the slave address checks, so warnings build up as tabs are
			// added.
			addInfoHolder(newInfoHolder);
			
			extractTableRowDataPoints(dataPointsProduced, pointListInputs);
			extractTableRowDataPoints(dataPointsProduced, pointListOutputs);
		}
		
		// Rebuilds the module list from all tabs, so after loading it holds each row's point once.
		refreshModuleDataPoints();
		eNodeTabbedTreeNodeHandler.refreshTitles();
		recalculateDataPointWarnings();
		
		return newInformationHolderList;
	}
			
	/**
	 * Wraps the holder as both display and user object, with a stand-alone module whose
	 * getDataPoints returns a fresh list of this tab's row points and whose save and IP update do
	 * nothing. The holder learns the frame formats before the item is added, and slave address
	 * warnings are then rebuilt.
	 */
	protected void addInfoHolder(ENodeModuleDNP3InformationHolder infoHolder)
	{
		ENodeTabbedTreeNodeItem<ENodeModuleDNP3InformationHolder> newItem = new ENodeTabbedTreeNodeItem<ENodeModuleDNP3InformationHolder>(infoHolder, infoHolder, new AbstractENodeModule(ownerModule)
		{
			@Override
			public Collection<AENodeDataPoint> getDataPoints()
			{
				return extractTableRowDataPoints(new ArrayList<AENodeDataPoint>(), infoHolder.getTableRowsAll());
			}
			
			@Override
			public void saveModuleSetting() throws Throwable
			{
				
			}
			
			@Override
			public void updateIPInfomation()
			{
				
			}
		});
		
		newItem.getUserObject().informFrameFormats(validFrameFormats, frameFormat);
		eNodeTabbedTreeNodeHandler.addItem(newItem);
		recalculateSlaveAddressWarnings();
	}
	
	/**
	 * Writes one RowInfo child per row, in list order; loadPointListFromXMLElement reads them back
	 * in the same order.
	 */
	protected void savePointListToXMLElement(Document document, Element element, ArrayList<ENodeModuleDNP3TableRowInformation> rowList,  IENodeModuleConfigurer eNodeModuleConfigurer)
	{
		for (ENodeModuleDNP3TableRowInformation rowInfo : rowList)
		{						
			Element eRowInfo = (Element) element.appendChild(document.createElement("RowInfo"));
			rowInfo.saveToXMLElement(document, eRowInfo, eNodeModuleConfigurer);
		}
	}
	
	/**
	 * Each child element becomes one row, created with the handler's client or server flag and
	 * loaded against the owner module.
	 */
	protected ArrayList<ENodeModuleDNP3TableRowInformation> loadPointListFromXMLElement(Element element, IENodeModuleConfigurer eNodeModuleConfigurer)
	{
		ArrayList<ENodeModuleDNP3TableRowInformation> rowList = new ArrayList<ENodeModuleDNP3TableRowInformation>();
		
		for (Element eRowInfo : XMLHelper.getElementChildren(element))
		{
			ENodeModuleDNP3TableRowInformation rowInfo = new ENodeModuleDNP3TableRowInformation(isClient);
			rowInfo.loadFromXMLElement(eRowInfo, eNodeModuleConfigurer, ownerModule);
			
			rowList.add(rowInfo);
		}
		
		return rowList;
	}
	
	/**
	 * Listeners get the forwarded events and the add, remove and mapping requests; these change
	 * rows only once informDataPointChange is called with the accepted outcome.
	 */
	public void addENodeModuleEventListener(ENodeModuleEventListener e)
	{
		eNodeModuleEventHandler.addENodeModuleEventListener(e);
	}
	
	public void removeENodeModuleEventListener(ENodeModuleEventListener e)
	{
		eNodeModuleEventHandler.removeENodeModuleEventListener(e);
	}
	
	//Adds one row of text columns per table row of every tab
	public void getAllPoints(ArrayList<ArrayList<String>> points) 
    {	
		// Produces thirteen text columns per row: identifier, port name, module name, tag, object,
		// data type, address, range, class, command type, a tab label, deadband and select time.
		for (ENodeTabbedTreeNodeItem<ENodeModuleDNP3InformationHolder> item : eNodeTabbedTreeNodeHandler.getItemList())
		{
			ENodeModuleDNP3InformationHolder infoHolder = item.getUserObject();
			ArrayList<ENodeModuleDNP3TableRowInformation> rowArray = infoHolder.getTableRowsAll();
			
			for (ENodeModuleDNP3TableRowInformation rowData : rowArray)
    		{
				ArrayList<String> row = new ArrayList<String>();
			
				// The identifier comes from the real point when there is one and otherwise from
				// the reference.
				if (rowData.getAssociatedPoint().isRealPoint())
            	{
            		row.add(0, rowData.getAssociatedPoint().asRealPoint().getPointIdentifier());
            	}
            	else
            	{
            		row.add(0, rowData.getAssociatedPoint().asReference().getPointIdentifier());
            	}
				
				ENodeTreeNode tempTreeNode = ownerModule.getTreeNode();
					
				// Walks up the parents to the first communication port node; its base name fills
				// column 1.
				while (tempTreeNode != null && tempTreeNode.getENodeTreeNodeType() != ENodeTreeNodeType.TREENODE_COMMUNICATION_PORT)
				{
					tempTreeNode = tempTreeNode.getParent();
				}
				
				row.add(1, tempTreeNode.getBaseName());
							
				row.add(2, ownerModule.getTreeNode().getBaseName());
				
				row.add(3, rowData.tagName);
				
				row.add(4, rowData.object.name());
				
				// Data type and address are filled only for a client; a server gets empty strings,
				// so every row keeps the same columns.
				if (isClient)
				{
				    row.add(5, rowData.DNP3DataType.toString());
				}
				else
				{
				    row.add(5, "");
				}
				
				if(isClient)
				{
				    row.add(6, rowData.address.toString());
				}
				else
				{
				    row.add(6, "");
				}
				
				row.add(7, rowData.range.toString());
				
				row.add(8, rowData.AssignClass.toString());
				
				row.add(9, rowData.CmdType.toString());
				
				if(isClient)
				{
					// The tree child at the same index as this tab in the item list gives its
					// text; the fifth part after splitting on "/" is used with every ">" removed.
					String iedInformation = ownerModule.getTreeNode().getChildAt(eNodeTabbedTreeNodeHandler.getItemList().indexOf(item)).toString();
					row.add(10, iedInformation.split("/")[4].replace(">", ""));
				}
				else
				{
					row.add(10, "");
				}
				
				// Only a data row on a server shows its deadband; every other row shows
				// "NO_SUPPORT".
				if(!isClient)
				{
					if(rowData.isData())
					{	
						row.add(11, rowData.getDeadband());
					}
					else
					{
						
						row.add(11, "NO_SUPPORT");
					}
				}
				else {
						row.add(11, "NO_SUPPORT");
					}
					
				
			
				// Select time is shown only for command rows.
				if(!rowData.isData())
				{
					row.add(12, rowData.getSelectMS().toString());
				}
				else 
					{
						row.add(12, "NO_SUPPORT");
					}
										   
				points.add(row);	
    		}	
		}		    
    }
	
	/**
	 * Applies only when the parent node's communication port is an ENodeSerial; other port types
	 * are left as they are.
	 */
	public void refreshDataBits()
	{
		IENodeCommunicationPort portParent = ownerModule.getTreeNode().getParent().getENodeCommunicationPort();
		if(portParent instanceof ENodeSerial)
		{
			// Replaces the port's choice of data bits with the single value 8 and selects it.
			ArrayList<Integer> availableDataBits = new ArrayList<Integer>(Arrays.asList(8));
			
			//serial ports are limited to 8 data bits
			((ENodeSerial)portParent).setAvailableDataBits(availableDataBits);
			((ENodeSerial)portParent).setDataBits(8);
			
		}
	}
}
