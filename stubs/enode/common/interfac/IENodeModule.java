/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.interfac;

import enode.common.datapoint.AENodeDataPoint;
import enode.common.treenode.ENodeTreeNode;

import java.util.Collection;

/**
 * A module the host places in its tree.
 */
public interface IENodeModule {

    ENodeTreeNode getTreeNode();

    ENodeModuleInformation getENodeModuleInformation();

    Collection<AENodeDataPoint> getDataPoints();

    void saveModuleSetting() throws Throwable;

    void updateIPInfomation();
}
