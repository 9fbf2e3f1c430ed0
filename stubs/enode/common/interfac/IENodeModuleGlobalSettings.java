/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.interfac;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Settings shared by all modules of one kind in a project.
 */
public interface IENodeModuleGlobalSettings {

    Element saveToXMLElement(Document document);

    void loadFromXMLElement(Element element);
}
