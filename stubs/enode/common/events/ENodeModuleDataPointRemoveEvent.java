/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.events;

import enode.common.datapoint.AENodeDataPoint;
import enode.common.interfac.IENodeModule;

import java.util.ArrayList;

/**
 * A module asks the host to accept the removal of data points.
 */
public class ENodeModuleDataPointRemoveEvent extends ENodeModuleEvent {

    private final ArrayList<AENodeDataPoint> pointList;

    public ENodeModuleDataPointRemoveEvent(IENodeModule source, ArrayList<AENodeDataPoint> pointList) {
        super(ENodeModuleEventType.DATA_POINT_REMOVE, source);
        this.pointList = pointList;
    }

    public ArrayList<AENodeDataPoint> getPointList() {
        return pointList;
    }
}
