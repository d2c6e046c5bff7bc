/*
 * Reads and writes a method-permission element: loadFromElement fills the role names, the
 * unchecked flag and the methods from it, and toElement builds a new element from those fields.
 */
package oracle.toplink.workbench.model.ejbjar;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A method permission of the assembly descriptor: the roles allowed (or none, unchecked) to
 * call the methods.
 */
public class MethodPermission extends Description {
    Vector roleNames;
    boolean unchecked;
    Vector methods;

    public void loadFromElement(Element e) {
        super.loadFromElement(e);
        roleNames = optionalStringsFromElement(e, "role-name");
        // The unchecked flag comes only from whether the element has an unchecked child, which has
        // no content of its own.
        unchecked = ! childElements(e, "unchecked").isEmpty();
        methods = objectsFromElement(e, "method", new Method());
    }

    public Element toElement(Document doc) {
        Element e = doc.createElement("method-permission");
        inheritedFields(doc, e);
        // When unchecked is set, no role names are written, even if some were loaded.
        if (unchecked) {
            e.appendChild(doc.createElement("unchecked"));
        } else {
            optionallyAddTextCollection(doc, e, "role-name", roleNames);
        }
        optionallyAddCollection(doc, e, methods);
        return e;
    }
}
