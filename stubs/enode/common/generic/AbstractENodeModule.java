/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.generic;

import enode.common.interfac.ENodeModuleInformation;
import enode.common.interfac.IENodeModule;
import enode.common.treenode.ENodeTreeNode;

/**
 * A part of a module shown as a tree node of its own below the module's node (e.g. one tab of the module's panel).
 * Its node is not a module node.
 */
public abstract class AbstractENodeModule implements IENodeModule {

    private final IENodeModule ownerModule;
    private final ENodeTreeNode treeNode = new ENodeTreeNode("", null, null);

    public AbstractENodeModule(IENodeModule ownerModule) {
        this.ownerModule = ownerModule;
    }

    @Override
    public ENodeTreeNode getTreeNode() {
        return treeNode;
    }

    @Override
    public ENodeModuleInformation getENodeModuleInformation() {
        return ownerModule.getENodeModuleInformation();
    }
}
