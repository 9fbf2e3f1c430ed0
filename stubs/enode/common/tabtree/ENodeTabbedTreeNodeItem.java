/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.tabtree;

import enode.common.generic.AbstractENodeModule;

import java.awt.Component;

/**
 * One tab of a tabbed module panel: its user object, the component it shows, and the part of the module whose
 * tree node stands for it in the tree.
 */
public class ENodeTabbedTreeNodeItem<T> {

    private final T userObject;
    private final Component display;
    private final AbstractENodeModule fakeModule;

    public ENodeTabbedTreeNodeItem(T userObject, Component display, AbstractENodeModule fakeModule) {
        this.userObject = userObject;
        this.display = display;
        this.fakeModule = fakeModule;
    }

    public T getUserObject() {
        return userObject;
    }

    public Component getDisplay() {
        return display;
    }

    public AbstractENodeModule getFakeModule() {
        return fakeModule;
    }
}
