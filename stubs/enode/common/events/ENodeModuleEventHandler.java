/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.events;

import java.util.ArrayList;

/**
 * Passes events on to its listeners, in the order they were added.
 */
public class ENodeModuleEventHandler {

    private final ArrayList<ENodeModuleEventListener> listeners = new ArrayList<>();

    public void addENodeModuleEventListener(ENodeModuleEventListener listener) {
        listeners.add(listener);
    }

    public void removeENodeModuleEventListener(ENodeModuleEventListener listener) {
        listeners.remove(listener);
    }

    public void fireENodeModuleEvent(ENodeModuleEvent event) {
        for (ENodeModuleEventListener listener : new ArrayList<>(listeners)) {
            listener.ENodeModuleEventOccured(event);
        }
    }
}
