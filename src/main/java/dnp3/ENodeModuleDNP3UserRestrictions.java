/*
 * Writes DNP3 user restrictions as XML but keeps no state, so saving yields an empty "save"
 * element and loading ignores its input.
 */
package dnp3;

import enode.common.interfac.IENodeModuleRestrictions;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * class implements IENodeModuleRestrictions interface
 */
public class ENodeModuleDNP3UserRestrictions implements IENodeModuleRestrictions {

    @Override
    public Element saveToXMLElement(Document document) {
        // Created by the caller's document, so the element can be appended into that document.
        Element saveData = document.createElement("save");
        return saveData;
    }

    @Override
    public void loadFromXMLElement(Element saveData) {
    }
 }
