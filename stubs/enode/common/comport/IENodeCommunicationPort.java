/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.comport;

/**
 * A communication port of a device (serial or Ethernet) under which modules are placed.
 */
public interface IENodeCommunicationPort {
}
