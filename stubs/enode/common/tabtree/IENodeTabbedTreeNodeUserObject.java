/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.tabtree;

/**
 * What a tab of a tabbed module panel shows as its tab title and its tree node text.
 */
public interface IENodeTabbedTreeNodeUserObject {

    String getTabTitle();

    String getTreeTitle();
}
