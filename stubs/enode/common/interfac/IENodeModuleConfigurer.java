/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.interfac;

import enode.common.datapoint.AENodeDataPoint;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The host's side of saving and loading a module: it saves the data points and loads them back.
 */
public interface IENodeModuleConfigurer {

    void saveDataPoint(AENodeDataPoint dataPoint, Document document, Element element);

    AENodeDataPoint loadDataPointSkeleton(Element element, IENodeModule parentModule);
}
