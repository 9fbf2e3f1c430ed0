/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.treenode;

import enode.common.comport.IENodeCommunicationPort;
import enode.common.events.ENodeModuleEvent;
import enode.common.events.ENodeModuleEventHandler;
import enode.common.events.ENodeModuleEventListener;
import enode.common.events.ENodeModuleEventType;
import enode.common.interfac.IENodeModule;
import enode.common.usermessage.ENodeUserMessageHandler;

import java.awt.Image;
import java.util.Enumeration;
import java.util.StringJoiner;

import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * A node of the host's tree: the project root, a device, a communication port, a module, or a part of a module.
 * A module node's text is its base name and its custom name "(n)"; the others show their base name.
 */
public class ENodeTreeNode extends DefaultMutableTreeNode {

    private final IENodeModule module;
    private final IENodeCommunicationPort port;
    private String baseName;
    private String customName = "";
    private final ENodeModuleEventHandler eventHandler = new ENodeModuleEventHandler();
    private final ENodeUserMessageHandler userMessageHandler = new ENodeUserMessageHandler();

    /**
     * A module's node; with no module, a plain node (root, device, part of a module). The example host shows
     * no icons.
     */
    public ENodeTreeNode(String baseName, Image icon, IENodeModule module) {
        this.baseName = baseName;
        this.module = module;
        this.port = null;
    }

    /**
     * A communication port's node.
     */
    public ENodeTreeNode(String baseName, IENodeCommunicationPort port) {
        this.baseName = baseName;
        this.module = null;
        this.port = port;
    }

    @Override
    public ENodeTreeNode getParent() {
        return (ENodeTreeNode) super.getParent();
    }

    /**
     * Tells the node's listeners when it is placed under a (new) parent.
     */
    @Override
    public void setParent(MutableTreeNode newParent) {
        super.setParent(newParent);
        if (newParent != null) {
            eventHandler.fireENodeModuleEvent(new ENodeModuleEvent(ENodeModuleEventType.TREE_NODE_PARENT_CHANGED, this));
        }
    }

    public boolean isModule() {
        return module != null;
    }

    public IENodeModule getENodeModule() {
        return module;
    }

    /**
     * @return the port type for a port's node, null for the others
     */
    public ENodeTreeNodeType getENodeTreeNodeType() {
        return (port == null) ? null : ENodeTreeNodeType.TREENODE_COMMUNICATION_PORT;
    }

    /**
     * @return the port of this node, or of the nearest port above it
     */
    public IENodeCommunicationPort getENodeCommunicationPort() {
        if (port != null || getParent() == null) {
            return port;
        }
        return getParent().getENodeCommunicationPort();
    }

    public String getBaseName() {
        return baseName;
    }

    public void setBaseName(String baseName) {
        this.baseName = baseName;
    }

    public String getCustomName() {
        return customName;
    }

    public String getText() {
        return customName.isEmpty() ? baseName : baseName + ": " + customName;
    }

    /**
     * Names the node "(n)" with the smallest n that no sibling of the same base name has.
     */
    public void triggerAutoName() {
        int n = 1;
        while (getParent() != null && siblingNamed(n)) {
            n++;
        }
        customName = "(" + n + ")";
    }

    private boolean siblingNamed(int n) {
        Enumeration<TreeNode> siblings = getParent().children();
        while (siblings.hasMoreElements()) {
            ENodeTreeNode sibling = (ENodeTreeNode) siblings.nextElement();
            if (sibling != this && sibling.baseName.equals(baseName) && sibling.customName.equals("(" + n + ")")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tells the listeners of the tree's root that the tree changed.
     */
    public void triggerTreeUpdate() {
        ((ENodeTreeNode) getRoot()).eventHandler.fireENodeModuleEvent(
                new ENodeModuleEvent(ENodeModuleEventType.TREE_UPDATE, this));
    }

    public void addENodeModuleEventListener(ENodeModuleEventListener listener) {
        eventHandler.addENodeModuleEventListener(listener);
    }

    public ENodeUserMessageHandler getENodeUserMessageHandler() {
        return userMessageHandler;
    }

    /**
     * @return the texts from the device down, e.g. "eNode / COM1 / DNP3 (S): (1)"
     */
    public String getTreeLocationStringConcise() {
        return getLocation(" / ", 1);
    }

    /**
     * @return the texts from the root down, e.g. "&lt;Project/eNode/ETH1/DNP3 (C): (1)/Slave [1]&gt;"
     */
    @Override
    public String toString() {
        return "<" + getLocation("/", 0) + ">";
    }

    private String getLocation(String separator, int firstLevel) {
        StringJoiner location = new StringJoiner(separator);
        TreeNode[] path = getPath();
        for (int level = firstLevel; level < path.length; level++) {
            location.add(((ENodeTreeNode) path[level]).getText());
        }
        return location.toString();
    }
}
