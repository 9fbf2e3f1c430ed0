/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.generic;

/**
 * The command ports of the device's applications.
 */
public enum ModulePortEnum {
    MODULE_PORT_COMMAND_TEMP(0),
    MODULE_PORT_COMMAND_DNP3_C(20),
    MODULE_PORT_COMMAND_DNP3_S(21);

    private final int port;

    ModulePortEnum(int port) {
        this.port = port;
    }

    public int toBinary() {
        return port;
    }
}
