/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.events;

import enode.common.datapoint.AENodeDataPoint;
import enode.common.datapoint.ENodeDataPoint;
import enode.common.datapoint.ENodeDataPointReference;

import java.util.ArrayList;
import java.util.function.Function;

/**
 * A module asks the host for references to other modules' points: either for the points the acceptance function
 * accepts, or for a mapping of one of its own points. The host fills in the new references.
 */
public class ENodeModuleDataPointAddMappingEvent extends ENodeModuleEvent {

    private final Function<ENodeDataPoint, Boolean> acceptanceFunction;
    private final ArrayList<ENodeDataPointReference> newReferences = new ArrayList<>();

    public ENodeModuleDataPointAddMappingEvent(Object source, AENodeDataPoint dataPoint) {
        super(ENodeModuleEventType.ADD_DATA_POINT_MAPPING_REQUEST, source);
        this.acceptanceFunction = null; // mapping one of the module's own points: the example host does not offer it
    }

    public ENodeModuleDataPointAddMappingEvent(Object source, Function<ENodeDataPoint, Boolean> acceptanceFunction) {
        super(ENodeModuleEventType.ADD_DATA_POINT_MAPPING_REQUEST, source);
        this.acceptanceFunction = acceptanceFunction;
    }

    public Function<ENodeDataPoint, Boolean> getAcceptanceFunction() {
        return acceptanceFunction;
    }

    public ArrayList<ENodeDataPointReference> getNewReferences() {
        return newReferences;
    }
}
