package dnp3;

import dnp3.client.ENodeModuleDNP3ClientHandler;
import dnp3.resources.ABundleLocator;
import dnp3.server.ENodeModuleDNP3ServerHandler;

import enode.common.comport.ENodeEthernet;
import enode.common.comport.ENodeSerial;
import enode.common.comport.ENodeSerialCommunicationSettings;
import enode.common.comport.IENodeCommunicationPort;
import enode.common.datapoint.AENodeDataPoint;
import enode.common.datapoint.ENodeDataPoint;
import enode.common.datapoint.IENodeDataPointIdentifier;
import enode.common.error.ENodeCheckedException;
import enode.common.error.ENodeErrorMessage;
import enode.common.error.ENodeErrorMessageType;
import enode.common.error.ENodeRuntimeException;
import enode.common.events.ENodeModuleEvent;
import enode.common.events.ENodeModuleEventHandler;
import enode.common.events.ENodeModuleEventListener;
import enode.common.events.ENodeModuleEventType;
import enode.common.generic.AutoWideningComboBox;
import enode.common.generic.ENode;
import enode.common.generic.ENodeHelper;
import enode.common.generic.ENodeLocaliser;
import enode.common.generic.LowestByteFirstOutputStream;
import enode.common.generic.ModuleBitEnum;
import enode.common.generic.ModulePortEnum;
import enode.common.generic.XMLHelper;
import enode.common.interfac.ENodeDeviceProcessorType;
import enode.common.interfac.ENodeDeviceSettings;
import enode.common.interfac.ENodeInformationADHApplication;
import enode.common.interfac.ENodeModuleClientServerType;
import enode.common.interfac.ENodeModuleInformation;
import enode.common.interfac.ENodeModuleMenus;
import enode.common.interfac.IENodeDesignerPlatformInformation;
import enode.common.interfac.IENodeModule;
import enode.common.interfac.IENodeModuleConfigurer;
import enode.common.interfac.IENodeModuleGlobalSettings;
import enode.common.interfac.IENodeModuleRestrictions;
import enode.common.treenode.ENodeTreeNode;

import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.function.Function;
import java.util.regex.Pattern;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.tree.TreeNode;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The Module class implementation for the DNP3 module
 */
public class ENodeModuleDNP3 implements IENodeModule {

    public static final boolean NEWER_CONFIGURATION_FILES = true;

    /**
     * The localised error texts used while generating files come from this bundle.
     */
    private final ResourceBundle bundleDNP3 = ABundleLocator.getResourceBundle();

    /**
     * The root node of this Module's treeNodes
     */
    private final ENodeTreeNode eNodeModuleRootTreeNode;

    /**
     * The menus needed by the user
     */
    private final ENodeModuleMenus eNodeModuleMenus;

    /**
     * Non transient information about this module and the application which this
     * will configure
     */
    private final ENodeModuleInformation eNodeModuleInformation;

    /**
     * <code>ENodeModuleEventHandler</code> for this module.
     */
    private final ENodeModuleEventHandler eNodeModuleEventHandler;

    /**
     * Top level <code>JPanel</code> for this module
     */
    private final JPanel eNodeModulePanel;

    /**
     * Handler used when this module acts as a client
     */
    private ENodeModuleDNP3ClientHandler clientHandler;

    /**
     * Handler used when this module acts as a server
     */
    private ENodeModuleDNP3ServerHandler serverHandler;

    /**
     * Identifies if this is a client or a server; null until initialised
     */
    private Boolean isClient;

    /**
     * Instance containing the edp's global settings
     */
    private ENodeModuleDNP3GlobalSettings eNodeModuleGlobalSettings;

    /**
     * Instance of the settings information of the edp
     */
    private IENodeDesignerPlatformInformation edpSettings;

    /**
     * Public constructor for this module
     */
    public ENodeModuleDNP3() {
        Image ModuleIcon;

        ModuleIcon = Toolkit.getDefaultToolkit().
                getImage(getClass().getResource("eNodeModuleIcon.png"));

        String ModuleName = "DNP3";
        int ModuleVersion = 270;

        boolean canRunOnDevice = false;
        ArrayList<Class<? extends IENodeCommunicationPort>> validPortTypeParents
                = new ArrayList<>();
        validPortTypeParents.add(ENodeSerial.class);
        validPortTypeParents.add(ENodeEthernet.class);

        ArrayList<String> validDeviceProcessorTypeParents = new ArrayList<>();
        validDeviceProcessorTypeParents.addAll(ENodeDeviceProcessorType.getAllNames());
        boolean canActAsTimeSync = false;
        // Time sync starts disabled and is switched on only when a server is initialised.
        eNodeModuleInformation
                = ENodeModuleInformation.newADHApplicationInformation(ModuleName,
                        ModuleVersion, ModuleIcon,
                        validPortTypeParents, canRunOnDevice, validDeviceProcessorTypeParents,
                        canActAsTimeSync, ModulePortEnum.MODULE_PORT_COMMAND_TEMP.toBinary());

        // The tree node starts with an empty name; initialiseDNP3 later gives it a base name.
        eNodeModuleRootTreeNode = new ENodeTreeNode("", ModuleIcon, this);
        eNodeModuleMenus = new ENodeModuleMenus();
        eNodeModuleEventHandler = new ENodeModuleEventHandler();
        eNodeModulePanel = new JPanel(new BorderLayout());
    }

    /**
     * Leaves the list unchanged while the module is uninitialised.
     */
    public void getAllPoints(ArrayList<ArrayList<String>> points) {
        if (isClient != null) {
            if (isClient) {
                clientHandler.getAllPoints(points);
            } else {
                serverHandler.getAllPoints(points);
            }
        }
    }

    /**
     * Returns the handler for the current mode.
     *
     * @return the client or server handler, or null if the module has not been
     * initialised yet
     */
    private ENodeModuleDNP3Handler getHandler() {
        if (isClient == null) {
            return null;
        }
        if (isClient) {
            return clientHandler;
        }
        return serverHandler;
    }

    /**
     * Implementation of getMenus in interface <code>IENodeModule</code>.
     *
     * Return menu options for the currently selected ENode
     *
     * @return <code>ENodeModuleMenus</code> - menu options for the currently
     * selected ENode
     */
    public ENodeModuleMenus getMenus() {
        return eNodeModuleMenus;
    }

    /**
     * Implementation of getENodeModuleTree in interface
     * <code>IENodeModule</code>.
     *
     * Return <code>ENodeTreeNode</code> for this Module.
     *
     * @return <code>ENodeTreeNode</code> - tree node that represents this
     * module
     */
    @Override
    public ENodeTreeNode getTreeNode() {
        return eNodeModuleRootTreeNode;
    }

    /**
     * Implementation of initialise in interface <code>IENodeModule</code>.
     *
     * This function is called when the application is created in eNodeDesigner,
     * allowing the module to set itself up. After customName is selected, this
     * functions is called to initialise the ENodeModule according to whether
     * the user selected client or server
     */
    public void initialise() {
        boolean isNormalInitialisation;

        // A module whose mode was already set by loading skips the prompt. If the user cancels and
        // null comes back, the module stays uninitialised.
        isNormalInitialisation = (this.isClient == null);
        // Clients and Servers must be initialised at the start!
        if (isNormalInitialisation) {

            // We use the localiser to get the isClient variable from the user
            ENodeModuleClientServerType clientServerType
                    = ENodeLocaliser.askNewApplicationClientOrServer(this,
                            eNodeModuleEventHandler, null);
            if (clientServerType != null) {
                initialiseDNP3(clientServerType == ENodeModuleClientServerType.CLIENT);
                // Only a server is offered as a time-sync source.
                this.eNodeModuleInformation.setCanActAsTimeSync(clientServerType == ENodeModuleClientServerType.SERVER);
                if (clientServerType == ENodeModuleClientServerType.CLIENT) {
                    this.clientHandler.refreshDataBits();
                } else {
                    this.serverHandler.refreshDataBits();
                }
            }
        }
    }

    /**
     * Implementation of getENodeModuleConfiguration in interface
     * <code>IENodeModule</code>
     *
     * @return ENodeModuleInformation - Returns the non transient configuration
     * of the module
     */
    @Override
    public ENodeModuleInformation getENodeModuleInformation() {
        return this.eNodeModuleInformation;
    }

    /**
     * Implementation of getPanel in interface <code>IENodeModule</code>.
     *
     * Return panel that represents this module.
     *
     * @return top level <code>JPanel</code>
     */
    public JPanel getPanel() {
        // Stays null until a mode has been chosen.
        if (this.getHandler() == null) {
            return null;
        } else {
            return this.eNodeModulePanel;
        }
    }

    /**
     * Initialise the DNP3 module
     */
    private void initialiseDNP3(boolean isClient) {
        // Preconditions: edpSettings must already be set through
        // informENodeDesignerSettingsChanged, and the tree node must have a parent port. The
        // handler must exist before the listener, frame formats and panel steps that follow,
        // because each of them goes through getHandler.
        this.isClient = isClient;

        if (this.isClient) {
            this.clientHandler = new ENodeModuleDNP3ClientHandler(this, this.eNodeModuleGlobalSettings);
        } else {
            this.serverHandler = new ENodeModuleDNP3ServerHandler(this, this.eNodeModuleGlobalSettings);
        }

        ENodeInformationADHApplication eNodeInformationADHApplication
                = this.edpSettings.getENodeInformationADHApplication(this);
        IENodeCommunicationPort portParent = this.getTreeNode().getParent().getENodeCommunicationPort();
        if (this.isClient) {
            eNodeInformationADHApplication.setCommandPort(ModulePortEnum.MODULE_PORT_COMMAND_DNP3_C.toBinary());
            if (portParent instanceof ENodeEthernet) {
                // Ethernet parents get the client or server bit, and any other port gets the
                // master or slave bit.
                this.eNodeModuleInformation.moduleBitOffset = ModuleBitEnum.BIT_DNP3_CLIENT;
            } else {
                this.eNodeModuleInformation.moduleBitOffset = ModuleBitEnum.BIT_DNP3_MASTER;
            }
        } else {
            eNodeInformationADHApplication.
                    setCommandPort(ModulePortEnum.MODULE_PORT_COMMAND_DNP3_S.toBinary());
            if (portParent instanceof ENodeEthernet) {
                this.eNodeModuleInformation.moduleBitOffset = ModuleBitEnum.BIT_DNP3_SERVER;
            } else {
                this.eNodeModuleInformation.moduleBitOffset = ModuleBitEnum.BIT_DNP3_SLAVE;

            }
        }

        // Forward handler events and react to tree changes
        this.getHandler().addENodeModuleEventListener(this.DNP3EventListener);
        // Reacts when the node moves to another port, so the frame formats keep following the new
        // parent.
        this.getTreeNode().addENodeModuleEventListener(this.treeNodeListener);

        this.refreshValidFrameFormats();

        JComponent panelContents = this.getHandler().getPanelContents();
        this.eNodeModulePanel.add(panelContents);

        // Update the tree node name
        this.getTreeNode().
                setBaseName(this.getENodeModuleInformation().getMenuName()
                        + ENodeModuleClientServerType.fromIsClient(isClient).getTreeSuffix());
        // The base name must be set before the auto name is triggered, so the new name is built
        // from it.
        this.getTreeNode().triggerAutoName();
        // Notify listeners that the tree has changed
        this.eNodeModuleEventHandler.fireENodeModuleEvent(
                new ENodeModuleEvent(ENodeModuleEventType.TREE_UPDATE, this));
    }

    /**
     * Listens to events raised by the handler.
     */
    private final ENodeModuleEventListener DNP3EventListener = new ENodeModuleEventListener() {
        @Override
        public void ENodeModuleEventOccured(ENodeModuleEvent evt) {
            ENodeModuleDNP3.this.DNP3EventOccurred(evt);
        }
    };
    private final ENodeModuleEventListener treeNodeListener = (ENodeModuleEvent evt) -> {
        switch (evt.getEventType()) {
            case TREE_NODE_PARENT_CHANGED:
                refreshValidFrameFormats();
                break;
        }
    };

    /**
     * Handles events raised by the handler, passing on all but parent changes
     * with this module as source.
     *
     * @param evt
     */
    private void DNP3EventOccurred(final ENodeModuleEvent evt) {
        switch (evt.getEventType()) {

            // Parent changes raised by the handler are handled locally and not forwarded. Every
            // other event is re-sourced to this module before it is fired.
            case TREE_NODE_PARENT_CHANGED:
                refreshValidFrameFormats();
                break;

            default:
                evt.setSource(this);
                this.eNodeModuleEventHandler.fireENodeModuleEvent(evt);
                break;
        }
    }

    /**
     * Checks which valid frames can be selected and updates the panel. We check
     * if we're attached to a serial or ethernet port.
     */
    private void refreshValidFrameFormats() {
        if (getHandler() != null) {
            ArrayList<ENodeModuleDNP3FrameFormat> validFrameFormats
                    = this.getValidFrameFormats();

            this.getHandler().setValidFrameFormats(validFrameFormats);
        }
    }

    /**
     * Fetches the Frame Formats that this is allowed to use, according to the
     * parent port.
     *
     * @return - List of <code>ENodeModuleDNP3FrameFormat</code>s that are valid
     */
    private ArrayList<ENodeModuleDNP3FrameFormat> getValidFrameFormats() {
        ArrayList<ENodeModuleDNP3FrameFormat> validFrameFormats = new ArrayList<>();

        ENodeTreeNode parent = this.getTreeNode().getParent();

        // An Ethernet parent allows TCP only, and any other port allows RTU and ASCII. With no
        // parent at all, RTU is the only choice.
        if (parent != null) {
            if (parent.getENodeCommunicationPort() instanceof ENodeEthernet) {
                validFrameFormats.add(ENodeModuleDNP3FrameFormat.TCP);
            } else {
                validFrameFormats.add(ENodeModuleDNP3FrameFormat.RTU);
                validFrameFormats.add(ENodeModuleDNP3FrameFormat.ASCII);
            }
        } else {
            validFrameFormats.add(ENodeModuleDNP3FrameFormat.RTU);
        }

        return validFrameFormats;
    }

    /**
     * Implementation of addENodeModuleEventListener in interface
     * <code>IENodeModule</code>.
     *
     * Adds an <code>ENodeModuleEventListener</code> to receive
     * <code>ENodeModuleEvent</code>s from this module.
     *
     * @param e - ENodeModuleEventListener that can receive
     * ENodeModuleEvent(s).
     */
    public void addENodeModuleEventListener(ENodeModuleEventListener e) {
        this.eNodeModuleEventHandler.addENodeModuleEventListener(e);
    }

    /**
     * Implementation of removeENodeModuleEventListener in interface
     * <code>IENodeModule</code>
     *
     * Removes an <code>ENodeModuleEventListener</code> to receive
     * <code>ENodeModuleEvents</code> from this module.
     *
     * @param e - ENodeModuleEventListener to remove.
     */
    public void removeENodeModuleEventListener(ENodeModuleEventListener e) {
        this.eNodeModuleEventHandler.removeENodeModuleEventListener(e);
    }

    /**
     * Return the data points produced by this module. Only a server produces
     * data points.
     *
     * @return - List of data points, empty for a client or an uninitialised
     * module.
     */
    @Override
    public ArrayList<AENodeDataPoint> getDataPoints() {
        if (this.isClient == null) {
            return new ArrayList<>();
        }
        // Only a server produces data points; a client returns a new empty list.
        return (this.isClient)
                ? new ArrayList<>()
                : this.getHandler().getDataPointsProduced();
    }

    /**
     * Implementation of loadFromXMLElement in interface <code>IENodeModule</code>
     *
     * This function is responsible for loading the configuration of this
     * module. This loads the settings from an XML file and initialises the
     * Module, creating any objects that will be required. This can assume that
     * the parent node and the parent port have been initialised already, as
     * well as the edpSettings.
     *
     * @param element XML element containing the configuration of this module
     * @param eNodeModuleConfigurer
     */
    public void loadFromXMLElement(final Element element, final IENodeModuleConfigurer eNodeModuleConfigurer) {
        // Read the clientOrServer flag and initialise the module
        String isClientString = element.getAttribute("isClient");

        // An empty attribute means the saved module was never initialised, which mirrors
        // saveToXMLElement. Boolean.valueOf treats any text other than "true" in any case as
        // false, which selects a server.
        if (isClientString.isEmpty()) {
            this.isClient = null;
        } else {
            this.isClient = Boolean.valueOf(isClientString);
            this.initialiseDNP3(this.isClient);
            this.getHandler().
                    loadFromXMLElement((Element) XMLHelper.getElementChildren(element).
                            get(0), eNodeModuleConfigurer);
            // Refreshed after loading so the offered formats follow the current parent port rather
            // than the saved state.
            this.refreshValidFrameFormats();
        }
    }

    /**
     * Implementation of saveToXMLElement in interface <code>IENodeModule</code>
     *
     * This function is responsible for saving the configuration of this module
     * to a DOM XML element.
     *
     * @param document
     * @param eNodeModuleConfigurer
     * @return element XML element containing the configuration of this module
     */
    public Element saveToXMLElement(Document document, IENodeModuleConfigurer eNodeModuleConfigurer) {
        // Save the clientOrServer flag
        Element element = document.createElement("DNP3Save");

        // An uninitialised module saves an empty flag and no handler element.
        element.setAttribute("isClient", (this.isClient == null) ? "" : this.isClient.toString());

        if (this.isClient != null) {
            element.appendChild(this.getHandler().
                    saveToXMLElement(document, document.createElement("Handler"), eNodeModuleConfigurer));
        }

        return element;
    }

    /**
     * Implementation of setModuleRestrictions in interface
     * <code>IENodeModule</code>. Do nothing
     *
     * Set user access control for this module. This is the minimum access
     * control allowed by this module for this user in this version of edp so
     * should not exceed the access control set by the user
     *
     * @param userRestrictions
     */
    public void setModuleRestrictions(IENodeModuleRestrictions userRestrictions) {
        //do not implement
    }

    /**
     * Returns a new set of default restrictions for this module.
     *
     * @return userRestrictions the default restrictions for the current module
     */
    public IENodeModuleRestrictions getDefaultModuleRestrictions() {
        return new ENodeModuleDNP3UserRestrictions();
    }

    /**
     * getNewRestrictionsPanel returns <code>JPanel</code>. This module has no
     * restrictions panel.
     *
     * @param UAC
     * @param isLoggedInUser
     * @return always null
     */
    public JPanel getNewRestrictionsPanel(IENodeModuleRestrictions UAC, boolean isLoggedInUser) {
        return null;
    }

    /**
     * ENodeModuleEvent to handle changes occurring in
     * <code>AppDatabaseEditorPanel</code>s.
     *
     * @param accepted - indicates whether the user has accepted the dataPoint
     * changes.
     * @param evt - The action to take with
     * <code>AppDatabaseEditorPanel</code>.
     */
    public void informDataPointChange(boolean accepted,
            ENodeModuleEvent evt) {
        // Requires an initialised module, because it goes through getHandler.
        this.getHandler().informDataPointChange(accepted, evt);
    }

    public IENodeModuleGlobalSettings getDefaultModuleGlobalSettings() {
        return new ENodeModuleDNP3GlobalSettings();
    }

    public void setModuleGlobalSettings(final IENodeModuleGlobalSettings settings) {
        this.eNodeModuleGlobalSettings = (ENodeModuleDNP3GlobalSettings) settings;
    }

    public void informENodeDesignerSettingsChanged(IENodeDesignerPlatformInformation edpSettings,
            final boolean firstTime, final boolean isLoading) {
        this.edpSettings = edpSettings;
    }

    /**
     * A data point may be mapped to this module only once.
     */
    public boolean shouldRejectMultipleMappingsOfSingleDataPoint() {
        return true;
    }

    /**
     * Used to by the user to choose the recipient of a dataPoint map
     *
     * @return - function accepting data points whose exchange type is
     * supported by a DNP3 object.
     */
    public static Function<ENodeDataPoint, Boolean> getAcceptableDataPoints() {
        // A point is accepted when at least one DNP3 object has the same exchange type.
        return dp -> {
            for (ENodeModuleDNP3Object DNP3Object : ENodeModuleDNP3Object.values()) {
                if (DNP3Object.getENodeDataPointExchangeType() == dp.getExchangeType()) {
                    return true;
                }
            }
            return false;
        };
    }

    public static JComboBox getNewObjectComboBox() {
        JComboBox jComboBox;

        jComboBox = new AutoWideningComboBox();

        for (ENodeModuleDNP3Object object : ENodeModuleDNP3Object.values()) {
            jComboBox.addItem(object);
        }

        return jComboBox;
    }

    public static JComboBox getNewObjectComboBox(boolean isRead) {
        JComboBox jComboBox;

        jComboBox = new AutoWideningComboBox();

        for (ENodeModuleDNP3Object object : ENodeModuleDNP3Object.values()) {
            if (isRead == object.isRead()) {
                jComboBox.addItem(object);
            }
        }

        return jComboBox;
    }

    public static JComboBox getNewClassComboBox() {
        JComboBox jComboBox;

        jComboBox = new AutoWideningComboBox();

        for (ENodeModuleDNP3Class cls : ENodeModuleDNP3Class.values()) {
            jComboBox.addItem(cls);
        }
        return jComboBox;
    }

    public static JComboBox getNewCmdTypeComboBox(boolean isRead) {
        JComboBox jComboBox;
        jComboBox = new AutoWideningComboBox();

        for (ENodeModuleDNP3CmdType cmdtype : ENodeModuleDNP3CmdType.values()) {
            if (isRead == cmdtype.isRead()) {
                jComboBox.addItem(cmdtype);
            }
        }
        return jComboBox;
    }

    public static JComboBox getNewCmdTypeComboBoxWrite(boolean isClient) {
        JComboBox jComboBox;
        jComboBox = new AutoWideningComboBox();

        // Clients are offered direct operate and select-before-operate. Servers get the SBO
        // variant of direct operate instead of plain direct operate.
        if (isClient) {
            jComboBox.addItem(ENodeModuleDNP3CmdType.DIRECT_OPERATION);
            jComboBox.addItem(ENodeModuleDNP3CmdType.SELECT_BEFORE_OPERATION);
        } else {
            jComboBox.addItem(ENodeModuleDNP3CmdType.DIRECT_OPERATION_SBO);
            jComboBox.addItem(ENodeModuleDNP3CmdType.SELECT_BEFORE_OPERATION);
        }

        return jComboBox;
    }

    public static JComboBox getNewCmdTypeOutputForAnalogComboBox() {
        JComboBox jComboBox;
        jComboBox = new AutoWideningComboBox();

        // Analog outputs are offered direct operation only.
        jComboBox.addItem(ENodeModuleDNP3CmdType.DIRECT_OPERATION);

        return jComboBox;
    }

    public static JComboBox getNewCmdTypeAllComboBox() {
        JComboBox jComboBox;
        jComboBox = new AutoWideningComboBox();

        for (ENodeModuleDNP3CmdType cmdtype : ENodeModuleDNP3CmdType.values()) {
            jComboBox.addItem(cmdtype);
        }

        return jComboBox;
    }

    public static JComboBox getNewDNP3DataTypeComboBox() {
        JComboBox jComboBox;
        jComboBox = new AutoWideningComboBox();

        for (ENodeModuleDNP3DataType datatype : ENodeModuleDNP3DataType.values()) {
            jComboBox.addItem(datatype);
        }

        return jComboBox;
    }

    /**
     * Requires both a parent port node and a grandparent node.
     */
    private int getPortIndex() {
        ENodeTreeNode portTreeNode = this.getTreeNode().getParent();
        return portTreeNode.getParent().getIndex(portTreeNode);
    }

    private IENodeCommunicationPort getCommunicationPortParent() {
        return this.getTreeNode().getParent().getENodeCommunicationPort();
    }

    /**
     * Implementation of generateConfigurationFiles in interface
     * <code>IENodeModule</code>
     *
     * @param configurationDirectory - Directory to where the configuration
     * input files generate.
     * @param edpSettings - edpSettings
     * @return the error messages, or null on success
     */
    public ArrayList<ENodeErrorMessage> generateConfigurationFiles(File configurationDirectory,
            IENodeDesignerPlatformInformation edpSettings) {

        // An uninitialised module reports an error instead of writing files.
        if (this.isClient == null) {
            ArrayList<ENodeErrorMessage> errors = new ArrayList<>();
            errors.add(
                    new ENodeErrorMessage(
                            "DNP3 not initialised", null));
            return errors;
        }
        try {
            File binDirectory = new File(configurationDirectory, "BIN");
            binDirectory.mkdirs();

            this.generateACT(edpSettings, binDirectory);
            if (this.isClient) {
                this.generateClientPRMAndORTs(edpSettings, binDirectory);
                this.generateDNP3CFG(edpSettings, binDirectory);
            } else {
                this.generateServerPRMAndORT(edpSettings, binDirectory);
                this.generateDNP3CFG(edpSettings, binDirectory);
            }

            // This constant gates the combined-PRM step.
            if (NEWER_CONFIGURATION_FILES) {
                // Combining runs only from the module that comes last in a preorder walk of the
                // device. This keeps it to once per device rather than once per module. Both the
                // client and the server combined files are built here, whatever this module's own
                // mode is.
                if (this.isLastDNP3OnDevice()) {
                    this.generateCombinedPRM(binDirectory, true);
                    this.generateCombinedPRM(binDirectory, false);
                }
            }
            // Success is signalled by null, not by an empty list.
            return null;

        } catch (IOException ex) {
            return new ArrayList<>(Arrays.asList(
                    new ENodeErrorMessage(
                            ENodeErrorMessageType.ERROR, ex)));
        } catch (ENodeCheckedException ex) {
            return ex.getErrorMessages();
        }
    }

    private String getUniqueString() {
        String portText = ENodeHelper.generateValidFilenameString(this.getTreeNode().getParent().getText());
        // The custom name must be a number once the brackets are stripped, so "(2)" gives 2. Any
        // other text, including an empty name, throws NumberFormatException. That exception is not
        // among those caught by generateConfigurationFiles.
        int portIndex = Integer.valueOf(getDNP3CustomNameIndex());
        return String.format("%s_%d", portText, portIndex);
    }

    private String getACTFilename() {
        if (this.isClient) {
            return "CLDNP3ACT.ACT";
        } else {
            return "DNP3SACT.ACT";
        }
    }

    private String getPRMCombinedFilename(boolean client) {
        if (client) {
            return "CLDNP3CLs.PRM";
        } else {
            return "DNP3SERVERs.PRM";
        }
    }

    private String getPRMTemporaryFilename(int index) {
        if (this.isClient) {
            // The index is zero-padded to two digits. A sanitised port text of COM1, a custom name
            // of "(2)" and index 3 give "ignore_DNP3CLIENT_COM1_2_03.PRM".
            return String.format("ignore_DNP3CLIENT_%s_%02d.PRM", this.getUniqueString(), index);
        } else {
            return String.format("ignore_DNP3SERVER_%s_%02d.PRM", this.getUniqueString(), index);
        }
    }

    private Pattern getPRMTemporaryFilenamePattern(boolean client) {
        if (client) {
            // The pattern must match every name produced by getPRMTemporaryFilename, and matches()
            // needs the whole name to match. For example, "ignore_DNP3CLIENT_COM1_2_03.PRM"
            // matches, and the CLIENT and SERVER prefixes keep the two combined files apart.
            return Pattern.compile("ignore_DNP3CLIENT_.*\\d+\\.PRM");
        } else {
            return Pattern.compile("ignore_DNP3SERVER_.*\\d+\\.PRM");
        }
    }

    private String getORTFilenameNoExtension(int slaveAddress, int index) {
        if (this.isClient) {
            String portText = ENodeHelper.generateValidFilenameString(this.getTreeNode().getParent().getText());
            // The prefix depends on whether the sanitised port text contains "COM". Port COM2,
            // slave address 5 and index 0 give "DNSM_ORT_COM2_5_00", and an Ethernet port gives
            // the DNEC prefix. The caller adds the extension.
            String format = "DNEC_ORT_%s_%d_%02d";
            if (portText.contains("COM")) {
                format = "DNSM_ORT_%s_%d_%02d";
            }
            return String.format(format, portText, slaveAddress, index);
        } else {
            return String.format("DNP3SVRORT", this.getUniqueString(), index);
        }
    }

    private String getServerSettingFilename() {
        if (this.isClient) {
            return "DNP3SVR1.PRM";
        } else {
            return "DNP3SVR1.PRM";
        }
    }

    private String getItemName() {
        if (this.isClient) {
            return String.format("CLDNP3CL%s", this.getUniqueString());
        } else {
            return String.format("DNP3SERVER_%s", this.getUniqueString());
        }
    }

    /**
     * Collects modules under the same port that share this module's ID. includeThis decides
     * whether this module itself is included.
     */
    private ArrayList<IENodeModule> getDNP3Siblings(boolean includeThis) {
        ArrayList<IENodeModule> modulesWithSameID = new ArrayList<IENodeModule>();
        TreeNode parent = this.getTreeNode().getParent();
        if (parent != null) {
            final Enumeration treeWalker = parent.children();
            while (treeWalker.hasMoreElements()) {
                final ENodeTreeNode sibling = (ENodeTreeNode) treeWalker.nextElement();
                if (sibling.isModule()
                        && (sibling.getENodeModule() != this || (sibling.getENodeModule() == this && includeThis))
                        && this.getENodeModuleInformation().getModuleID().
                                equals(sibling.getENodeModule().getENodeModuleInformation().getModuleID())) {
                    modulesWithSameID.add(sibling.getENodeModule());
                }
            }
        }
        return modulesWithSameID;
    }

    /**
     * Walks the whole device subtree in preorder, and the last module with this module's ID wins.
     */
    private boolean isLastDNP3OnDevice() {
        IENodeModule device = ENodeHelper.getDeviceAncestor(this);
        ENodeTreeNode deviceTreeNode = device.getTreeNode();
        Enumeration treeWalker = deviceTreeNode.preorderEnumeration();
        IENodeModule lastDNP3 = null;
        while (treeWalker.hasMoreElements()) {
            ENodeTreeNode child = (ENodeTreeNode) treeWalker.nextElement();
            if (child.isModule() && child.getENodeModule().getENodeModuleInformation().getModuleID().
                    equals(this.getENodeModuleInformation().getModuleID())) {
                lastDNP3 = child.getENodeModule();
            }
        }
        return (this == lastDNP3);
    }

    private void generateACT(IENodeDesignerPlatformInformation edpSettings, File binDirectory)
            throws IOException {
        // Falls back to a fixed default address when the device has no ADH Ethernet channel.
        String ipAddress = (edpSettings.getENodeDeviceSettings(this).getAdhEthernetChannel() == null)
                ? "192.168.1.2"
                : edpSettings.getENodeDeviceSettings(this).getAdhEthernetChannel().getIpAddress();
        ENodeDeviceSettings eNodeDeviceSettings
                = edpSettings.getENodeDeviceSettings(this);
        ENodeInformationADHApplication eNodeInformationADHApplication
                = edpSettings.getENodeInformationADHApplication(this);
        File file = new File(binDirectory, this.getACTFilename());

        // The order and width of every write below is the file layout. Inserting or reordering a
        // write shifts every later field.
        try ( LowestByteFirstOutputStream out
                = new LowestByteFirstOutputStream(file)) {

            // Version
            out.writeU16(1);
            // Number of Module in BIN folder
            out.writeU8(1);
            // Application Name
            out.writeString(eNodeInformationADHApplication.getName(), 32);
            // App Description
            out.writeString(eNodeInformationADHApplication.getDescription(), 64);
            // App ID
            int consumerPort = eNodeInformationADHApplication.getConsumerPort();
            int commandPort = eNodeInformationADHApplication.getCommandPort();
            int databasePort = eNodeDeviceSettings.getDatabasePort();
            int appClass
                    = eNodeInformationADHApplication.getApplicationClass();
            int appNumber
                    = eNodeInformationADHApplication.getApplicationIDBinary();

            out.writeU8(eNodeDeviceSettings.getDeviceID());
            out.writeString(ipAddress, 16);

            out.writeU16(consumerPort);
            out.writeU16(commandPort);
            out.writeU16(databasePort);
            out.writeU8(appClass);
            out.writeU16(appNumber);

            // Clock Sync Priority Number. Index plus one.
            int clockSyncPriority = eNodeDeviceSettings.getTimeSyncSources().indexOf(this);
            // indexOf is 0-based, so the first time-sync source writes 1. A module that is not a
            // time-sync source gets -1, so it writes 0.
            out.writeU8(clockSyncPriority + 1);

            // Only clients insert the master address and medium here, between the priority and the
            // LED. Client and server ACT files therefore differ in length.
            if (this.isClient) {
                ENodeModuleDNP3ServerInformation clientInformation
                        = this.clientHandler.settingsPanel.getServerInformation();
                out.writeU16(clientInformation.getMasterAddress());
                out.writeU8(clientInformation.getCommunicationsMedium().getBinaryMap());
            }
            // LED Number
            out.writeU8(eNodeInformationADHApplication.getLED());

            // Cold Boot Time (send flag)
            out.writeU8(1);

            // Application Status
            out.writeU8(2);

            // Delay between modules
            out.writeU8(1);

            // Size of data area transferred
            out.writeU8(0);

        }
    }

    private void generateClientPRMAndORTs(IENodeDesignerPlatformInformation edpSettings,
            File binDirectory) throws IOException, ENodeCheckedException {

        // One temporary PRM and one ORT are written per entry. The loop index numbers both file
        // names, so they stay paired.
        ArrayList<ENodeModuleDNP3PRMOutputInformation> clientInformationList = this.getHandler().getPRMOutputInformationList();
        ArrayList<ENodeErrorMessage> errorMessages = new ArrayList<>();
        ENodeInformationADHApplication eNodeInformationADHApplication = edpSettings.getENodeInformationADHApplication(this);
        for (int clientInformationIndex = 0; clientInformationIndex < clientInformationList.size(); clientInformationIndex++) {
            ENodeModuleDNP3PRMOutputInformation clientInformation
                    = clientInformationList.get(clientInformationIndex);
            String PRM_Filename = this.getPRMTemporaryFilename(clientInformationIndex);
            String ORT_FilenameNoExtension
                    = this.getORTFilenameNoExtension(clientInformation.getSlaveAddress(), clientInformationIndex);
            File filePRM = new File(binDirectory, PRM_Filename);

            try ( LowestByteFirstOutputStream out
                    = new LowestByteFirstOutputStream(filePRM)) {

                // Version
                out.writeU16(1);

                // Slave Address
                out.writeU16(clientInformation.getSlaveAddress());

                // Link Layer Timeout
                out.writeU16(clientInformation.getLinkLayerTimeout());

                // Application Layer Timeout
                out.writeU16(clientInformation.getApplicationLayerTimeout());

                // Class 123 Poll Interval Timeout
                out.writeU16(clientInformation.getClass123PollIntervalTimeout());

                // Class 0123 Poll Interval Timeout
                out.writeU16(clientInformation.getClass0123PollIntervalTimeout());

                // Port Type
                IENodeCommunicationPort eNodeCommunicationPort
                        = this.getTreeNode().getParent().getENodeCommunicationPort();
                ENodeSerial serial;
                if (eNodeCommunicationPort instanceof ENodeSerial) {
                    serial = (ENodeSerial) eNodeCommunicationPort;
                } else {
                    // An Ethernet parent gets a placeholder serial named "fake" so that the UART
                    // fields below still have values to write. That name is then the only marker
                    // used to tell Ethernet from serial when the IP is chosen.
                    serial = new ENodeSerial("fake", ENodeSerial.CommunicationType.RS232, 0);
                }

                // IP Address
                String ipAddress = clientInformation.getEthernetIp();
                // A real serial port always writes the IP as 0.0.0.0. Only the Ethernet case
                // checks the configured IP. An invalid IP is collected rather than thrown, so
                // every IED is reported and its PRM and ORT are still written.
                if (!(serial.getBaseName().equals("fake"))) {
                    ipAddress = "0.0.0.0";
                } else {
                    if (!(ENodeHelper.isValidIP(ipAddress))) {
                        String message = " IED[" + clientInformation.getSlaveAddress()
                                + "]  -  Invalid IP Address exist.";
                        errorMessages.add(new ENodeErrorMessage(message));
                    }
                }
                out.writeString(ipAddress, 16);

                // IP Port
                out.writeU16(clientInformation.getEthernetPort());

                // UART Port
                out.writeU8(serial.getPortBinaryValue());

                // Communication Type
                out.writeU8(serial.getCommunicationType().getConfigurationFileValue());

                // Baud Rate
                out.writeU32(serial.getBaudRate() / 100);

                // Parity
                out.writeU16(serial.getParity().defaultBinaryValue());

                // Data Bits
                out.writeU16(serial.getDataBits());

                // Stop Bits
                out.writeU16(serial.getStopBits());

                // Flow Control
                out.writeU8(serial.getFlowControl().defaultBinaryValue());

                // Pre Transmission Delay
                out.writeU16(serial.getSerialCommunicationSettings().getPreTransmissionDelay());

                // Post Transmission Delay
                out.writeU16(serial.getSerialCommunicationSettings().getPostTransmissionDelay());

                // Message Timeout
                out.writeU16(serial.getSerialCommunicationSettings().getMessageTimeout());

                // Message Retries
                out.writeU8(serial.getSerialCommunicationSettings().getMessageRetries());

                // Character Timeout
                out.writeU16(serial.getSerialCommunicationSettings().getCharacterTimeout());

                // Character Retries
                out.writeU8(serial.getSerialCommunicationSettings().getCharacterRetries());

                // ORT Base Filename
                out.writeString(ORT_FilenameNoExtension, 32);

                // The PRM is fully flushed and closed before its ORT is generated.
                out.flush();
                out.close();

                this.generateORT(edpSettings, binDirectory, ORT_FilenameNoExtension + ".PRM",
                        clientInformation.getTableRowInformation());
            }
        }

        //Display all errors
        if (errorMessages.size() > 0) {
            // Thrown only after every PRM and ORT has been written. Files produced before the
            // error therefore stay in the BIN directory.
            throw new ENodeCheckedException(errorMessages);
        }
    }

    private void generateORT(IENodeDesignerPlatformInformation edpSettings,
            File binDirectory, String ORT_filename, ArrayList<ENodeModuleDNP3TableRowInformation> pointsList)
            throws IOException, ENodeCheckedException {

        ArrayList<ENodeErrorMessage> errorMessages = new ArrayList<>();

        ENodeModuleDNP3ServerInformation serverInformation = null;
        if (!this.isClient) {
            // Only a server has panel settings here. The value stays null for a client and is read
            // only in server-only branches.
            serverInformation = this.serverHandler.getPanelContents().serverInformation;
        }

        if (pointsList.isEmpty()) {
            if (this.isClient) {
                String message = MessageFormat.format(bundleDNP3.getString("THERE IS NO COMMAND"), new Object());
                errorMessages.add(new ENodeErrorMessage(message));
            } else {
                String message = MessageFormat.format(bundleDNP3.getString("THERE IS NO REFERENCE"), new Object());
                errorMessages.add(new ENodeErrorMessage(message));
            }
        }
        File file = new File(binDirectory, ORT_filename);
        try (LowestByteFirstOutputStream out = new LowestByteFirstOutputStream(file)) {
            // The count covers every row in the list. Rows that fail the check below write no
            // bytes and add an error, so the file matches its count only when generateORT throws
            // nothing. An empty list still writes a count of 0 and reports an error.
            out.writeU16(pointsList.size());
            for (ENodeModuleDNP3TableRowInformation row : pointsList) {
                if (row.isComplete() && row.getAssociatedPoint() != null) {
                    final AENodeDataPoint abstractDP = row.getAssociatedPoint();
                    // A reference is resolved to the point it refers to, so the written
                    // identifier, type and command port are those of the real point.
                    final ENodeDataPoint dp = abstractDP.isRealPoint()
                            ? abstractDP.asRealPoint() : abstractDP.asReference().getReference();
                    final IENodeDataPointIdentifier dpId = dp.getID();

                    // Meter Type
                    out.writeU8(dpId.getDeviceID());

                    // Data Class
                    out.writeU8(dpId.getObjectClass());

                    // Object Number
                    out.writeU16(dpId.getMappingObjectNumber());

                    // Point Type
                    out.writeU8(dp.getExchangeType().getObjectOutputBinary());

                    // command port
                    out.writeU16(dp.getCommandPort(edpSettings));

                    // Object
                    out.writeU8(row.getObject().toBinary());

                    // Address (Client only)
                    if (this.isClient) {
                        // The row layout differs by mode: clients add a U16 address here and
                        // servers add a U32 deadband at the end. Reader and writer must agree on
                        // the mode.
                        out.writeU16(row.getAddress());
                    }

                    // Count
                    out.writeU16(row.getRange());
                    // A zero count is still written; it is reported as an error after the whole
                    // file is complete. The row number is 1-based and taken from indexOf, so of
                    // two equal rows the first is the one reported.
                    if (row.getRange() == 0) {
                        int rowNumber = pointsList.indexOf(row) + 1;
                        String message
                                = MessageFormat.format("Count incomplete. ROW# {0}: TAG={1}", rowNumber, row.getTagName());
                        errorMessages.add(new ENodeErrorMessage(message));
                    }

                    // Assigned Class
                    out.writeU8(row.getAssignClass().toBinary());

                    // Execute Input Type
                    out.writeU8(row.getCmdType().toBinary());

                    // Select Wait Time
                    out.writeU32(row.getSelectMS());
                    
                    // Deadband (Server only)
                    if (!this.isClient) {
                        // The deadband text is encoded according to the server's default analog
                        // deadband variation. Parse failures throw NumberFormatException, which is
                        // not collected into the error list.
                        switch (serverInformation.getDefaultStaticVariationAInputDeadBand()) {
                            case ANALOGINPUT_DEADBAND_16BIT:
                                out.writeU32(Integer.valueOf(row.getDeadband()));
                                break;
                            case ANALOGINPUT_DEADBAND_32BIT:
                                // Accepts values up to 4294967295, which may not fit a signed int.
                                // "4000000000" becomes the int with bits 0xEE6B2800.
                                out.writeU32(Integer.parseUnsignedInt(row.getDeadband()));
                                break;
                            case ANALOGINPUT_DEADBAND_SINGLEPRECFLOAT:
                                float deadbandF = Float.parseFloat(row.getDeadband());
                                // The raw IEEE-754 bits of the float are written, so "1.5" is
                                // stored as 0x3FC00000.
                                int deadbandI = Float.floatToRawIntBits(deadbandF);
                                out.writeU32(deadbandI);
                                break;
                            default: // unknown size
                                out.writeU32(Integer.valueOf(row.getDeadband()));
                                break;
                        }
                    }
                } else {
                    int rowNumber = pointsList.indexOf(row) + 1;
                    String message
                            = MessageFormat.format(bundleDNP3.getString("INCOMPLETE DATA POINT. ROW# {0}: TAG={1}"), rowNumber, row.getTagName());
                    errorMessages.add(new ENodeErrorMessage(message));
                }
            }
        }

        //Display all errors
        if (errorMessages.size() > 0) {
            throw new ENodeCheckedException(errorMessages);
        }
    }

    /**
     * Folds the temporary PRMs of every DNP3 module on the device into one combined file. It
     * writes a U16 count and then each temporary file's bytes back to back, with no separator
     * between them. Each temporary is deleted right after it is copied, so a later run cannot pick
     * it up again. If nothing matches, no combined file is written and any existing one is left
     * untouched.
     */
    private void generateCombinedPRM(File binDirectory, boolean client) throws IOException {
        final Pattern pattern = this.getPRMTemporaryFilenamePattern(client);
        File[] temporaryPRMs = binDirectory.listFiles(
                new FileFilter() {
                    @Override
                    public boolean accept(File file) {
                        return pattern.matcher(file.getName()).matches();
                    }
                });

        if (temporaryPRMs.length > 0) {
            try ( LowestByteFirstOutputStream out
                    = new LowestByteFirstOutputStream(
                            new File(binDirectory, this.getPRMCombinedFilename(client)))) {

                out.writeU16(temporaryPRMs.length);
                for (File temporaryPRM : temporaryPRMs) {
                    // Entries are appended in the order listFiles returns them, and File.listFiles
                    // guarantees no order. The combined file therefore carries no fixed ordering
                    // between modules.
                    Files.copy(temporaryPRM.toPath(), out);
                    Files.deleteIfExists(temporaryPRM.toPath());
                }
                out.flush();
            }
        }
    }

    private void generateServerPRMAndORT(IENodeDesignerPlatformInformation edpSettings, File binDirectory)
            throws IOException, ENodeCheckedException {
        ENodeModuleDNP3ServerInformation serverInformation = this.serverHandler.getPanelContents().serverInformation;
        String ORT_FilenameNoExtension
                = this.getORTFilenameNoExtension(serverInformation.getSlaveAddress(), 0);
        IENodeCommunicationPort portParent = this.getTreeNode().getParent().getENodeCommunicationPort();

        final ENodeSerial serial;
        if (portParent instanceof ENodeEthernet) {
            final ENodeEthernet ethernet = (ENodeEthernet) portParent;
            // An Ethernet parent uses a default serial so the UART fields still have values. An
            // incomplete Ethernet port throws a runtime exception, which escapes
            // generateConfigurationFiles instead of being returned as an error.
            serial = new ENodeSerial();
            if (!ethernet.isComplete()) {
                throw new ENodeRuntimeException(bundleDNP3.getString("ETHERNET PROPERTIES ARE INVALID OR INCOMPLETE."));
            }
        } else if (portParent instanceof ENodeSerial) {
            serial = (ENodeSerial) portParent;
        } else {
            // This also catches a parent with no communication port, in which case the message
            // ends in "null".
            throw new ENodeRuntimeException("unknown port parent type " + portParent);
        }

        File file = new File(binDirectory, this.getServerSettingFilename());

        try ( LowestByteFirstOutputStream out
                = new LowestByteFirstOutputStream(file)) {

            // Runs after the file is opened but before the first field is written. A failure here
            // leaves an empty settings file behind.
            serverInformation.defaultServerSettingValueCheck(); //check for any invalid server properties

            // Version
            out.writeU16(1);

            // Slave Address
            out.writeU16(serverInformation.getSlaveAddress());

            // Master Address
            out.writeU16(serverInformation.getMasterAddress());

            // Unsolicited Response - 0 - false, 1 - true
            out.writeU8(serverInformation.getUnsolicitedResponse() ? 1 : 0);

            // Unsolicited Message
            out.writeU32(serverInformation.getUnsolicitedMessage());

            // Class 1 Event Buffer Size
            out.writeU16(serverInformation.getClass1EventBufferSize());

            // Class 1 Event Buffer Overflow Mode
            out.writeU8(serverInformation.getClass1EventBufferOverflow());

            // Class 2 Event Buffer Size
            out.writeU16(serverInformation.getClass2EventBufferSize());

            // Class 2 Event Buffer Overflow Mode
            out.writeU8(serverInformation.getClass2EventBufferOverflow());

            // Class 3 Event Buffer Size
            out.writeU16(serverInformation.getClass3EventBufferSize());

            // Class 3 Event Buffer Overflow Mode
            out.writeU8(serverInformation.getClass3EventBufferOverflow());

            // Time Sync Request Interval
            out.writeU32(serverInformation.getTimeSyncInterval());

            // DSV Binary Input
            out.writeU8(serverInformation.getDefaultStaticVariationBInput().getBinaryMap());

            // DSV Binary Double Input
            out.writeU8(serverInformation.getDefaultStaticVariationDoubleBInput().getBinaryMap());

            // DSV Binary Output
            out.writeU8(serverInformation.getDefaultStaticVariationBOutput().getBinaryMap());

            // DSV Counter Input
            out.writeU8(serverInformation.getDefaultStaticVariationCInput().getBinaryMap());

            // DSV Frozen Counter Input
            out.writeU8(serverInformation.getDefaultStaticVariationFrozenCInput().getBinaryMap());

            // DSV Analog Input
            out.writeU8(serverInformation.getDefaultStaticVariationAInput().getBinaryMap());

            // DSV Frozen Analog Input
            out.writeU8(serverInformation.getDefaultStaticVariationFrozenAInput().getBinaryMap());

            // DSV Analog Input Dead Band
            out.writeU8(serverInformation.getDefaultStaticVariationAInputDeadBand().getBinaryMap());

            // DSV Analog Output
            out.writeU8(serverInformation.getDefaultStaticVariationAOutput().getBinaryMap());

            // DEV Binary Input
            out.writeU8(serverInformation.getDefaultEventVariationBInput().getBinaryMap());

            // DEV Binary Double Input
            out.writeU8(serverInformation.getDefaultEventVariationDoubleBInput().getBinaryMap());

            // DEV Counter Input
            out.writeU8(serverInformation.getDefaultEventVariationCInput().getBinaryMap());

            // DEV Analog Input
            out.writeU8(serverInformation.getDefaultEventVariationAInput().getBinaryMap());

            // DEV Frozen Counter Input
            out.writeU8(serverInformation.getDefaultEventVariationFrozenCInput().getBinaryMap());

            // DEV Frozen Analog Input
            out.writeU8(serverInformation.getDefaultEventVariationFrozenAInput().getBinaryMap());

            // Medium
            out.writeU8(serverInformation.getCommunicationsMedium().getBinaryMap());

            // TCP Port
            out.writeU16(serverInformation.getEthernetPort());

            // UART Port
            out.writeU8(serial.getPortBinaryValue());

            // Communication Type
            out.writeU8(this.DNP3MapCommunicationTypeToValue(serial.getCommunicationType()));

            // Baud Rate
            out.writeU32(this.DNP3MapBaudRateToValue(serial.getBaudRate()));

            // Parity
            out.writeU16(this.DNP3MapParityToValue(serial.getParity()));

            // Data Bits
            out.writeU16(serial.getDataBits());

            // Stop Bits
            out.writeU16(serial.getStopBits());

            // Flow Control
            out.writeU8(this.DNP3MapFlowControlToValue(serial.getFlowControl()));

            ENodeSerialCommunicationSettings commSettings = serial.getSerialCommunicationSettings();

            // Pre Transmission Delay
            out.writeU16(commSettings.getPreTransmissionDelay());

            // Post Transmission Delay
            out.writeU16(commSettings.getPostTransmissionDelay());

            // Message Timeout
            out.writeU16(commSettings.getMessageTimeout());

            // Message Retries
            out.writeU8(commSettings.getMessageRetries());

            // Character Timeout
            out.writeU16(commSettings.getCharacterTimeout());

            // Character Retries
            out.writeU8(commSettings.getCharacterRetries());

            out.flush();
            out.close();
        }

        // Every entry's ORT is written under the same ".IDX" name taken from the server's slave
        // address.
        ArrayList<ENodeModuleDNP3PRMOutputInformation> serverInformationList = this.getHandler().getPRMOutputInformationList();
        for (int serverInformationIndex = 0; serverInformationIndex < serverInformationList.size(); serverInformationIndex++) {
            final ENodeModuleDNP3PRMOutputInformation serverOutputInformation
                    = serverInformationList.get(serverInformationIndex);

            this.generateORT(edpSettings, binDirectory, ORT_FilenameNoExtension + ".IDX",
                    serverOutputInformation.getTableRowInformation());
        }
    }

    /**
     * Fixed file codes for each parity. An enum constant not listed throws
     * IllegalArgumentException, which generateConfigurationFiles does not catch.
     */
    private static int DNP3MapParityToValue(ENodeSerial.Parity parity) {
        switch (parity) {
            case NONE:
                return 0;
            case ODD:
                return 1;
            case EVEN:
                return 2;
            default:
                throw new IllegalArgumentException("Invalid parity in DNP3: " + parity);
        }
    }

    /**
     * Fixed file codes for flow control. Unlisted values throw IllegalArgumentException, as with
     * parity.
     */
    private static int DNP3MapFlowControlToValue(ENodeSerial.FlowControl flowControl) {
        switch (flowControl) {
            case NONE:
                return 0;
            case XON_XOFF:
                return 1;
            case HARDWARE:
                return 2;
            default:
                throw new IllegalArgumentException("Invalid flow control in DNP3: " + flowControl);
        }
    }

    /**
     * Fixed file codes for the serial line type. Unlisted values throw IllegalArgumentException.
     */
    private static int DNP3MapCommunicationTypeToValue(ENodeSerial.CommunicationType CommType) {
        switch (CommType) {
            case RS232:
                return 0;
            case RS422:
                return 1;
            case RS485:
                return 2;
            case RS485_4WIRE:
                return 3;
            default:
                throw new IllegalArgumentException("Invalid parity in DNP3: " + CommType);
        }
    }

    /**
     * The listed rates map to the rate divided by 100, so 19200 gives 192 and 110 gives 1. Any
     * rate not listed is written unchanged, so 600 is written as 600.
     */
    private static int DNP3MapBaudRateToValue(int baudRate) {
        switch (baudRate) {
            case 110:
                return 1;
            case 300:
                return 3;
            case 1200:
                return 12;
            case 2400:
                return 24;
            case 4800:
                return 48;
            case 9600:
                return 96;
            case 14400:
                return 144;
            case 19200:
                return 192;
            case 38400:
                return 384;
            case 57600:
                return 576;
            case 115200:
                return 1152;
            case 230400:
                return 2304;
            default:
                return baudRate; // other rates are saved raw
        }
    }

    private String getDNP3CustomNameIndex() {
        // Strips the brackets from the custom name, so "(2)" becomes "2".
        String str = this.eNodeModuleRootTreeNode.getCustomName();
        str = str.replace("(", "");
        str = str.replace(")", "");
        return str;
    }

    private void generateDNP3CFG(IENodeDesignerPlatformInformation edpSettings, File binDirectory)
            throws IOException {

        ENodeDeviceSettings eNodeDeviceSettings = edpSettings.getENodeDeviceSettings(this);

        String filename = "DNP3.INI";
        // The INI goes under the device's local configuration directory, not under the
        // configurationDirectory given to generateConfigurationFiles.
        File configurationDirectory = ENode.getLocalDeviceConfigurationDirectory(this, eNodeDeviceSettings);
        File outDirectory = new File(configurationDirectory, "CFG");
        outDirectory.mkdirs();
        File outfile = new File(outDirectory, filename);
        // Opened in append mode so that each DNP3 module on the device adds its own section to the
        // shared DNP3.INI. Nothing here truncates the file.
        try (FileOutputStream out = new FileOutputStream(outfile, true)) {

            if (this.isClient) {
                writeLineN(out, "[DNP3_client]");
                // A client's unsolicited flag is read from the handler's settings panel.
                String caseEnable = this.getHandler().settingsPanel.serverInformation.getClientUnsolicited() ? "1" : "0";
                writeLineN(out, "sendUnsolicited=" + caseEnable);
            } else {
                writeLineN(out, "[dnp3_server]");
                ENodeModuleDNP3ServerInformation serverInformation = this.serverHandler.getPanelContents().serverInformation;
                String caseEnable = serverInformation.getSelfAddress() ? "1" : "0";
                writeLineN(out, "self_address=" + caseEnable);
                writeLineN(out, "Command_Timeout=" + serverInformation.getCommandTimeout());
            }
        }
    }

    /**
     * Lines end in a bare '\n', and the text is encoded with the platform default charset.
     */
    private void writeLineN(OutputStream out, String line) throws IOException {
        out.write(line.getBytes());
        out.write('\n');
    }

    public void saveModuleSetting()
            throws Throwable {
    }

    /**
     * Implementation of updateIPInfomation in interface
     * <code>IENodeModule</code>. Does nothing for this module.
     */
    public void updateIPInfomation() {

    }

}
