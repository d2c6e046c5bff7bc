/*
 * Holds an exclude-list, made of an inherited description plus a Vector of Method objects, read
 * from and written back to DOM elements.
 */
package oracle.toplink.workbench.model.ejbjar;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ExcludeList extends Description {
    Vector methods;

    public Vector getMethods() {
        return methods;
    }

    public void setMethods(Vector v) {
        methods = v;
    }

    public void loadFromElement(Element e) {
        super.loadFromElement(e);
        methods = objectsFromElement(e, "method", new Method());
    }

    public Element toElement(Document doc) {
        Element e = doc.createElement("exclude-list");
        // Inherited fields are appended first, so they come before the method elements in the
        // output.
        inheritedFields(doc, e);
        addCollection(doc, e, methods);
        return e;
    }

}
