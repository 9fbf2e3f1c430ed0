/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.events;

public interface ENodeModuleEventListener {

    void ENodeModuleEventOccured(ENodeModuleEvent event);
}
