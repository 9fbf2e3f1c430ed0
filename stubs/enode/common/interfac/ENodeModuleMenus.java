/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.interfac;

/**
 * The menus a module offers the host; the DNP3 module offers none.
 */
public class ENodeModuleMenus {
}
