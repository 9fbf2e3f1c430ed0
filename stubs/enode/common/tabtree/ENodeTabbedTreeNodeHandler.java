/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.tabtree;

import enode.common.icons.IconHandler;
import enode.common.treenode.ENodeTreeNode;
import enode.common.usermessage.ENodeUserMessage;
import enode.common.usermessage.IENodeUserMessage;

import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.StringJoiner;
import java.util.function.Consumer;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Keeps the items of a tabbed module panel: a tab for each (with a close button) before a last "+" tab whose
 * button adds one, and a tree node for each below the module's node. Warnings put on an item are shown on its tab
 * and kept as user messages of its tree node. With no tabbed pane or tree node it only keeps the items.
 */
public class ENodeTabbedTreeNodeHandler<T extends IENodeTabbedTreeNodeUserObject> {

    private final JTabbedPane tabbedPane;
    private final ENodeTreeNode treeNode;
    private final ArrayList<ENodeTabbedTreeNodeItem<T>> itemList = new ArrayList<>();
    private final ImageIcon warningIcon = IconHandler.Warning.newSize(16, 16);
    private final JPanel addPage = new JPanel();
    private ActionListener addAction;
    private Consumer<ENodeTabbedTreeNodeItem<T>> closeAction;

    public ENodeTabbedTreeNodeHandler(JTabbedPane tabbedPane, ENodeTreeNode treeNode) {
        this.tabbedPane = tabbedPane;
        this.treeNode = treeNode;
        if (tabbedPane != null) {
            JButton addButton = new JButton("+");
            addButton.addActionListener(event -> {
                if (addAction != null) {
                    addAction.actionPerformed(event);
                    tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 2);
                }
            });
            tabbedPane.addTab("+", addPage);
            tabbedPane.setTabComponentAt(0, addButton);
        }
    }

    public JTabbedPane getTabbedPane() {
        return tabbedPane;
    }

    public void setAddAction(ActionListener addAction) {
        this.addAction = addAction;
    }

    public void setCloseAction(Consumer<ENodeTabbedTreeNodeItem<T>> closeAction) {
        this.closeAction = closeAction;
    }

    public ArrayList<ENodeTabbedTreeNodeItem<T>> getItemList() {
        return itemList;
    }

    /**
     * @return the item of the user object, or null
     */
    public ENodeTabbedTreeNodeItem<T> getItem(T userObject) {
        for (ENodeTabbedTreeNodeItem<T> item : itemList) {
            if (item.getUserObject() == userObject) {
                return item;
            }
        }
        return null;
    }

    public void addItem(ENodeTabbedTreeNodeItem<T> item) {
        itemList.add(item);
        if (tabbedPane != null) {
            tabbedPane.insertTab(null, null, item.getDisplay(), null, tabbedPane.indexOfComponent(addPage));
            JButton closeButton = new JButton("x");
            closeButton.setMargin(new Insets(0, 2, 0, 2));
            closeButton.addActionListener(event -> {
                if (closeAction != null) {
                    closeAction.accept(item);
                }
            });
            JPanel tab = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
            tab.setOpaque(false);
            tab.add(new JLabel());
            tab.add(closeButton);
            tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(item.getDisplay()), tab);
            if (tabbedPane.getSelectedComponent() == addPage) {
                tabbedPane.setSelectedIndex(0);
            }
        }
        if (treeNode != null) {
            treeNode.add(item.getFakeModule().getTreeNode());
        }
        refreshTitle(item);
    }

    public void removeItem(ENodeTabbedTreeNodeItem<T> item) {
        itemList.remove(item);
        if (tabbedPane != null) {
            tabbedPane.remove(item.getDisplay());
        }
        if (treeNode != null) {
            treeNode.remove(item.getFakeModule().getTreeNode());
        }
    }

    public void clear() {
        for (ENodeTabbedTreeNodeItem<T> item : new ArrayList<>(itemList)) {
            removeItem(item);
        }
    }

    /**
     * Puts the items' nodes below the module's node in the items' order and tells the tree.
     */
    public void refreshTree() {
        if (treeNode != null) {
            treeNode.removeAllChildren();
            for (ENodeTabbedTreeNodeItem<T> item : itemList) {
                treeNode.add(item.getFakeModule().getTreeNode());
            }
            treeNode.triggerTreeUpdate();
        }
    }

    public void refreshTitle(ENodeTabbedTreeNodeItem<T> item) {
        item.getFakeModule().getTreeNode().setBaseName(item.getUserObject().getTreeTitle());
        JLabel title = getTitleLabel(item);
        if (title != null) {
            title.setText(item.getUserObject().getTabTitle());
        }
    }

    public void refreshTitles() {
        itemList.forEach(this::refreshTitle);
        refreshTree();
    }

    public void putWarning(ENodeTabbedTreeNodeItem<T> item, Object source, IENodeUserMessage warning) {
        item.getFakeModule().getTreeNode().getENodeUserMessageHandler().putMessage(source, asUserMessage(warning));
    }

    public void removeWarning(ENodeTabbedTreeNodeItem<T> item, Object source, IENodeUserMessage warning) {
        item.getFakeModule().getTreeNode().getENodeUserMessageHandler().removeMessage(source, asUserMessage(warning));
    }

    private static ENodeUserMessage asUserMessage(IENodeUserMessage message) {
        return new ENodeUserMessage(message.getUserMessage(), message.isWarning());
    }

    /**
     * Shows the item's warnings on its tab: the warning icon, and the messages as its tooltip.
     */
    public void repaintWarning(ENodeTabbedTreeNodeItem<T> item) {
        JLabel title = getTitleLabel(item);
        if (title != null) {
            StringJoiner messages = new StringJoiner("; ");
            item.getFakeModule().getTreeNode().getENodeUserMessageHandler().getMessages()
                    .forEach(message -> messages.add(message.getUserMessage()));
            title.setIcon((messages.length() == 0) ? null : warningIcon);
            tabbedPane.setToolTipTextAt(tabbedPane.indexOfComponent(item.getDisplay()),
                    (messages.length() == 0) ? null : messages.toString());
        }
    }

    private JLabel getTitleLabel(ENodeTabbedTreeNodeItem<T> item) {
        int index = (tabbedPane == null) ? -1 : tabbedPane.indexOfComponent(item.getDisplay());
        return (index < 0) ? null : (JLabel) ((JPanel) tabbedPane.getTabComponentAt(index)).getComponent(0);
    }
}
