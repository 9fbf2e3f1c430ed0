/* Example host standing in for the eNode Designer program (not the maker's code): it does the host's part for the
 * DNP3 module and nothing more. */
package example;

import enode.common.comport.ENodeEthernet;
import enode.common.comport.ENodeSerial;
import enode.common.datapoint.AENodeDataPoint;
import enode.common.datapoint.ENodeDataPoint;
import enode.common.datapoint.ENodeDataPointDataType;
import enode.common.datapoint.ENodeDataPointExchangeType;
import enode.common.datapoint.ENodeDataPointReference;
import enode.common.datapoint.IENodeDataPointIdentifier;
import enode.common.error.ENodeErrorMessage;
import enode.common.events.ENodeModuleDataPointAddEvent;
import enode.common.events.ENodeModuleDataPointAddMappingEvent;
import enode.common.events.ENodeModuleDataPointRemoveEvent;
import enode.common.events.ENodeModuleEvent;
import enode.common.generic.ENodeLocaliser;
import enode.common.generic.XMLHelper;
import enode.common.icons.IconHandler;
import enode.common.interfac.ENodeDeviceSettings;
import enode.common.interfac.ENodeInformationADHApplication;
import enode.common.interfac.ENodeModuleClientServerType;
import enode.common.interfac.IENodeDesignerPlatformInformation;
import enode.common.interfac.IENodeModule;
import enode.common.interfac.IENodeModuleConfigurer;
import enode.common.interfac.IENodeModuleGlobalSettings;
import enode.common.treenode.ENodeTreeNode;
import enode.common.treenode.ENodeTreeNodeType;
import enode.common.usermessage.IENodeUserMessage;

import velviTia.ENodeModule;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.StringJoiner;
import java.util.function.Function;

import javax.swing.Icon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The host's tree (project, device eNode, ports COM1 and ETH1), DNP3 modules added under a port, their panels, and
 * the project saved, opened and generated. It answers the modules' events as the host does. Start it with "client"
 * or "server" to give that answer whenever a new module asks.
 */
public class ENodeDesignerExample implements IENodeDesignerPlatformInformation, IENodeModuleConfigurer {

    /**
     * The identifier the host gives a real point: the device, the owner's application class and a number.
     */
    record PointId(int getDeviceID, int getObjectClass, int getMappingObjectNumber) implements IENodeDataPointIdentifier {
    }

    public final ENodeTreeNode root = new ENodeTreeNode("Project", null, null);
    public final ENodeTreeNode device = new ENodeTreeNode("eNode", null, null);
    public final ENodeTreeNode com1 = new ENodeTreeNode("COM1", new ENodeSerial("COM1", ENodeSerial.CommunicationType.RS232, 1));
    private final ENodeEthernet ethernet = new ENodeEthernet();
    public final ENodeTreeNode eth1 = new ENodeTreeNode("ETH1", ethernet);
    public final ENodeDeviceSettings deviceSettings = new ENodeDeviceSettings(1, 5000, ethernet);
    public final IENodeModuleGlobalSettings globalSettings = new ENodeModule().getDefaultModuleGlobalSettings();
    private final HashMap<IENodeModule, ENodeInformationADHApplication> applications = new HashMap<>();
    /** The real points the modules produce, by their number. */
    private final HashMap<Integer, ENodeDataPoint> points = new HashMap<>();
    private int nextPointNumber = 1;
    private int nextApplicationNumber = 1;
    /** Picks the points to reference among those offered; a dialog unless a caller sets another. */
    public Function<List<ENodeDataPoint>, List<ENodeDataPoint>> pointChooser = this::choosePoints;

    private JFrame frame;
    private JTree tree;
    private DefaultTreeModel treeModel;
    private boolean treeReloadPending;
    private final JPanel modulePanel = new JPanel(new BorderLayout());
    private final JLabel messages = new JLabel(" ");

    public ENodeDesignerExample() {
        ethernet.setIpAddress(System.getProperty("enode.ip", "127.0.0.1"));
        root.add(device);
        device.add(com1);
        device.add(eth1);
        root.addENodeModuleEventListener(event -> treeChanged());
    }

    /**
     * Adds a DNP3 module under the port and initialises it; the module asks whether it is a client or a server.
     *
     * @return the module, or null if the user cancelled
     */
    public ENodeModule addModule(ENodeTreeNode port) {
        ENodeModule module = newModule(port);
        module.initialise();
        if (module.getPanel() == null) {
            module.getTreeNode().removeFromParent();
            return null;
        }
        return module;
    }

    private ENodeModule newModule(ENodeTreeNode port) {
        ENodeModule module = new ENodeModule();
        int number = nextApplicationNumber++;
        applications.put(module, new ENodeInformationADHApplication("DNP3_" + number, "DNP3 application " + number,
                4000 + number, 7, number, 0));
        module.setModuleGlobalSettings(globalSettings);
        module.informENodeDesignerSettingsChanged(this, true, false);
        port.add(module.getTreeNode());
        module.addENodeModuleEventListener(this::moduleEventOccurred);
        return module;
    }

    /**
     * @return the modules of the device, in tree order
     */
    public List<ENodeModule> getModules() {
        ArrayList<ENodeModule> modules = new ArrayList<>();
        Enumeration<?> nodes = device.preorderEnumeration();
        while (nodes.hasMoreElements()) {
            ENodeTreeNode node = (ENodeTreeNode) nodes.nextElement();
            if (node.isModule()) {
                modules.add((ENodeModule) node.getENodeModule());
            }
        }
        return modules;
    }

    private void moduleEventOccurred(ENodeModuleEvent event) {
        ENodeModule module = (ENodeModule) event.getSource();
        switch (event.getEventType()) {
            case DATA_POINT_ADD:
                for (AENodeDataPoint point : ((ENodeModuleDataPointAddEvent) event).getPointList()) {
                    register(point.asRealPoint(), nextPointNumber++);
                }
                module.informDataPointChange(true, event);
                break;
            case DATA_POINT_REMOVE:
                for (AENodeDataPoint point : ((ENodeModuleDataPointRemoveEvent) event).getPointList()) {
                    if (point.isRealPoint()) {
                        points.values().remove(point);
                    } else {
                        point.asReference().getReference().getMappedList().remove(point);
                    }
                }
                module.informDataPointChange(true, event);
                break;
            case ADD_DATA_POINT_MAPPING_REQUEST:
                ENodeModuleDataPointAddMappingEvent request = (ENodeModuleDataPointAddMappingEvent) event;
                if (request.getAcceptanceFunction() != null) {
                    ArrayList<ENodeDataPoint> offered = new ArrayList<>();
                    for (ENodeDataPoint point : points.values()) {
                        if (point.getOwnerModule() != module && request.getAcceptanceFunction().apply(point)) {
                            offered.add(point);
                        }
                    }
                    offered.sort((a, b) -> a.getID().getMappingObjectNumber() - b.getID().getMappingObjectNumber());
                    for (ENodeDataPoint point : pointChooser.apply(offered)) {
                        request.getNewReferences().add(new ENodeDataPointReference(point));
                    }
                    module.informDataPointChange(true, event);
                }
                break;
            case TREE_UPDATE:
                treeChanged();
                break;
            default:
                break;
        }
    }

    private void register(ENodeDataPoint point, int number) {
        point.setID(new PointId(deviceSettings.getDeviceID(),
                applications.get(point.getOwnerModule()).getApplicationClass(), number));
        points.put(number, point);
        nextPointNumber = Math.max(nextPointNumber, number + 1);
    }

    @Override
    public ENodeInformationADHApplication getENodeInformationADHApplication(IENodeModule module) {
        return applications.get(module);
    }

    @Override
    public ENodeDeviceSettings getENodeDeviceSettings(IENodeModule module) {
        return deviceSettings;
    }

    /**
     * Saves a real point with its number and values, a reference with the number of its point.
     */
    @Override
    public void saveDataPoint(AENodeDataPoint dataPoint, Document document, Element element) {
        if (dataPoint.isReference()) {
            element.setAttribute("reference", String.valueOf(dataPoint.asReference().getReference().getID().getMappingObjectNumber()));
            return;
        }
        ENodeDataPoint point = dataPoint.asRealPoint();
        element.setAttribute("number", String.valueOf(point.getID().getMappingObjectNumber()));
        element.setAttribute("tagName", point.getTagName());
        element.setAttribute("description", point.getDescription());
        element.setAttribute("exchangeType", point.getExchangeType().name());
        element.setAttribute("dataType", point.getDataType().name());
        element.setAttribute("range", String.valueOf(point.getRange()));
        element.setAttribute("functiontype", String.valueOf(point.getFunctiontype()));
    }

    /**
     * @return the real point, created when the project was opened, or a new reference to it
     */
    @Override
    public AENodeDataPoint loadDataPointSkeleton(Element element, IENodeModule parentModule) {
        if (element.hasAttribute("reference")) {
            return new ENodeDataPointReference(points.get(Integer.valueOf(element.getAttribute("reference"))));
        }
        return points.get(Integer.valueOf(element.getAttribute("number")));
    }

    public void save(File file) throws Exception {
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element project = (Element) document.appendChild(document.createElement("Project"));
        project.appendChild(document.createElement("GlobalSettings")).appendChild(globalSettings.saveToXMLElement(document));
        for (ENodeModule module : getModules()) {
            Element element = (Element) project.appendChild(document.createElement("Module"));
            element.setAttribute("port", module.getTreeNode().getParent().getText());
            element.appendChild(module.saveToXMLElement(document, this));
        }
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.transform(new DOMSource(document), new StreamResult(file));
    }

    /**
     * Opens a project: places its modules, creates their real points, then lets each module load itself.
     */
    public void open(File file) throws Exception {
        Element project = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
        for (ENodeModule module : getModules()) {
            module.getTreeNode().removeFromParent();
        }
        applications.clear();
        points.clear();
        nextPointNumber = 1;
        globalSettings.loadFromXMLElement(XMLHelper.getElementChildren(XMLHelper.getChildByTagName(project, "GlobalSettings")).get(0));

        ArrayList<Element> saves = new ArrayList<>();
        ArrayList<ENodeModule> modules = new ArrayList<>();
        for (Element element : XMLHelper.getElementChildren(project)) {
            if (element.getTagName().equals("Module")) {
                ENodeModule module = newModule(element.getAttribute("port").equals(com1.getText()) ? com1 : eth1);
                NodeList dataPoints = element.getElementsByTagName("DataPoint");
                for (int i = 0; i < dataPoints.getLength(); i++) {
                    Element p = (Element) dataPoints.item(i);
                    if (p.hasAttribute("number")) {
                        ENodeDataPoint point = new ENodeDataPoint(module, p.getAttribute("tagName"),
                                ENodeDataPointExchangeType.valueOf(p.getAttribute("exchangeType")),
                                ENodeDataPointDataType.valueOf(p.getAttribute("dataType")),
                                Integer.valueOf(p.getAttribute("range")), Integer.parseInt(p.getAttribute("functiontype")));
                        point.setDescription(p.getAttribute("description"));
                        register(point, Integer.parseInt(p.getAttribute("number")));
                    }
                }
                saves.add(XMLHelper.getElementChildren(element).get(0));
                modules.add(module);
            }
        }
        for (int i = 0; i < modules.size(); i++) {
            modules.get(i).loadFromXMLElement(saves.get(i), this);
        }
        treeChanged();
    }

    /**
     * Generates the device's configuration files into the folder, module by module in tree order.
     *
     * @return the errors, each after the name of its module
     */
    public List<String> generate(File folder) {
        deviceSettings.setLocalConfigurationDirectory(folder);
        ArrayList<String> errors = new ArrayList<>();
        for (ENodeModule module : getModules()) {
            String name = module.getTreeNode().getText() + ": ";
            try {
                List<ENodeErrorMessage> moduleErrors = module.generateConfigurationFiles(folder, this);
                if (moduleErrors != null) {
                    moduleErrors.forEach(error -> errors.add(name + error.getMessage()));
                }
            } catch (RuntimeException e) {
                errors.add(name + e.getMessage());
            }
        }
        return errors;
    }

    public static void main(String[] args) {
        for (String arg : args) {
            ENodeLocaliser.clientOrServerAnswer = ENodeModuleClientServerType.valueOf(arg.toUpperCase());
        }
        SwingUtilities.invokeLater(() -> new ENodeDesignerExample().show());
    }

    private void show() {
        treeModel = new DefaultTreeModel(root);
        tree = new JTree(treeModel);
        tree.setCellRenderer(new DefaultTreeCellRenderer() {
            private final Icon warningIcon = IconHandler.Warning.newSize(16, 16);

            @Override
            public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
                    boolean leaf, int row, boolean hasFocus) {
                super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
                ENodeTreeNode node = (ENodeTreeNode) value;
                setText(node.getText());
                if (!node.getENodeUserMessageHandler().getMessages().isEmpty()) {
                    setIcon(warningIcon);
                }
                return this;
            }
        });
        tree.addTreeSelectionListener(event -> {
            if (!treeReloadPending) {
                showSelected();
            }
        });

        JMenu file = new JMenu("File");
        file.add(menuItem("Save project...", () -> {
            JFileChooser chooser = new JFileChooser();
            if (chooser.showSaveDialog(frame) == JFileChooser.APPROVE_OPTION) {
                save(chooser.getSelectedFile());
            }
        }));
        file.add(menuItem("Open project...", () -> {
            JFileChooser chooser = new JFileChooser();
            if (chooser.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION) {
                open(chooser.getSelectedFile());
            }
        }));
        file.add(menuItem("Generate configuration files...", () -> {
            JFileChooser chooser = new JFileChooser();
            chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            if (chooser.showSaveDialog(frame) == JFileChooser.APPROVE_OPTION) {
                List<String> errors = generate(chooser.getSelectedFile());
                JOptionPane.showMessageDialog(frame, errors.isEmpty()
                        ? "Configuration files generated in " + chooser.getSelectedFile() : String.join("\n", errors));
            }
        }));
        JMenu module = new JMenu("Module");
        module.add(menuItem("Add DNP3 module under the selected port", () -> {
            TreePath path = tree.getSelectionPath();
            ENodeTreeNode port = (path == null) ? null : (ENodeTreeNode) path.getLastPathComponent();
            if (port == null || port.getENodeTreeNodeType() != ENodeTreeNodeType.TREENODE_COMMUNICATION_PORT) {
                JOptionPane.showMessageDialog(frame, "Select a port (COM1 or ETH1) first.");
            } else if (addModule(port) != null) {
                tree.setSelectionPath(new TreePath(((ENodeTreeNode) port.getLastChild()).getPath()));
            }
        }));
        JMenuBar menuBar = new JMenuBar();
        menuBar.add(file);
        menuBar.add(module);

        frame = new JFrame("eNode Designer example: DNP3 module");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setJMenuBar(menuBar);
        JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(tree), modulePanel);
        splitPane.setDividerLocation(260);
        frame.add(splitPane, BorderLayout.CENTER);
        frame.add(messages, BorderLayout.SOUTH);
        frame.setSize(1300, 800);
        expandTree();
        frame.setVisible(true);
    }

    private interface Action {
        void run() throws Exception;
    }

    private JMenuItem menuItem(String text, Action action) {
        JMenuItem item = new JMenuItem(text);
        item.addActionListener(event -> {
            try {
                action.run();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(frame, String.valueOf(e), "Error", JOptionPane.ERROR_MESSAGE);
            }
        });
        return item;
    }

    /**
     * Shows the panel of the selected node's module, and the node's user messages.
     */
    private void showSelected() {
        TreePath path = tree.getSelectionPath();
        ENodeTreeNode node = (path == null) ? null : (ENodeTreeNode) path.getLastPathComponent();
        StringJoiner text = new StringJoiner("; ", " ", " ");
        if (node != null) {
            for (IENodeUserMessage message : node.getENodeUserMessageHandler().getMessages()) {
                text.add(message.getUserMessage());
            }
        }
        messages.setText(text.toString());
        while (node != null && !node.isModule()) {
            node = node.getParent();
        }
        if (node == null || modulePanel.getComponentCount() == 0 || modulePanel.getComponent(0) != ((ENodeModule) node.getENodeModule()).getPanel()) {
            modulePanel.removeAll();
            if (node != null) {
                modulePanel.add(((ENodeModule) node.getENodeModule()).getPanel());
            }
            modulePanel.revalidate();
            modulePanel.repaint();
        }
    }

    /**
     * Redraws the tree once the current changes are done, keeping the selection (and the focus in the panel).
     */
    private void treeChanged() {
        if (treeModel != null && !treeReloadPending) {
            treeReloadPending = true;
            SwingUtilities.invokeLater(() -> {
                TreePath selection = tree.getSelectionPath();
                treeModel.reload();
                expandTree();
                tree.setSelectionPath(selection);
                treeReloadPending = false;
                showSelected();
            });
        }
    }

    private void expandTree() {
        for (int row = 0; row < tree.getRowCount(); row++) {
            tree.expandRow(row);
        }
    }

    private List<ENodeDataPoint> choosePoints(List<ENodeDataPoint> offered) {
        String[] labels = new String[offered.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = offered.get(i).getTagName() + "   (" + offered.get(i).getOwnerModule().getTreeNode().getTreeLocationStringConcise() + ")";
        }
        JList<String> list = new JList<>(labels);
        if (JOptionPane.showConfirmDialog(frame, new JScrollPane(list), "Add references to points",
                JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
            return Collections.emptyList();
        }
        ArrayList<ENodeDataPoint> chosen = new ArrayList<>();
        for (int index : list.getSelectedIndices()) {
            chosen.add(offered.get(index));
        }
        return chosen;
    }
}
