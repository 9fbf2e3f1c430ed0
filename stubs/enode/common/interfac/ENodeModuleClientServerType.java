/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.interfac;

/**
 * Whether an application acts as a client (master) or a server (slave).
 */
public enum ENodeModuleClientServerType {
    CLIENT(" (C)"),
    SERVER(" (S)");

    private final String treeSuffix;

    ENodeModuleClientServerType(String treeSuffix) {
        this.treeSuffix = treeSuffix;
    }

    public static ENodeModuleClientServerType fromIsClient(boolean isClient) {
        return isClient ? CLIENT : SERVER;
    }

    public String getTreeSuffix() {
        return treeSuffix;
    }
}
