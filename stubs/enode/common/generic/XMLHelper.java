/* Stand-in for the eNode Designer host SDK (not the maker's code): only the members the DNP3 module calls. */
package enode.common.generic;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Small DOM helpers.
 */
public class XMLHelper {

    /**
     * @return the child elements of the element, in order
     */
    public static List<Element> getElementChildren(Element element) {
        ArrayList<Element> children = new ArrayList<>();
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                children.add((Element) child);
            }
        }
        return children;
    }

    /**
     * @return the first child element with the tag name, or null
     */
    public static Element getChildByTagName(Element element, String tagName) {
        for (Element child : getElementChildren(element)) {
            if (child.getTagName().equals(tagName)) {
                return child;
            }
        }
        return null;
    }

    public static void addTextElement(Document document, Element parent, String tagName, String text) {
        Element child = document.createElement(tagName);
        child.setTextContent(text);
        parent.appendChild(child);
    }

    /**
     * @return the text of the first child element with the tag name, or null
     */
    public static String getTextElement(Element element, String tagName) {
        Element child = getChildByTagName(element, tagName);
        return (child == null) ? null : child.getTextContent();
    }
}
