/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.datapoint;

/**
 * Where a data point lives in the device database: the device, the object class and the object number.
 */
public interface IENodeDataPointIdentifier {

    int getDeviceID();

    int getObjectClass();

    int getMappingObjectNumber();
}
