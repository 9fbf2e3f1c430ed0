/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.generic;

/**
 * The bit of an application in the device's application mask.
 */
public enum ModuleBitEnum {
    BIT_DNP3_CLIENT,
    BIT_DNP3_MASTER,
    BIT_DNP3_SERVER,
    BIT_DNP3_SLAVE
}
