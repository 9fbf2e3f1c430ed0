/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.events;

public enum ENodeModuleEventType {
    TREE_UPDATE,
    TREE_NODE_PARENT_CHANGED,
    CUSTOM_MODULE_EVENT,
    DATA_POINT_ADD,
    DATA_POINT_REMOVE,
    ADD_DATA_POINT_MAPPING_REQUEST
}
