/*
 * Reads the ejb-relation children of a relationships element into a vector of Relationship
 * objects, and writes them back under a new relationships element.
 */
package oracle.toplink.workbench.model.ejbjar;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The relationships element of ejb-jar.xml: its ejb-relations.
 */
public class Relationships extends Description {
    Vector relationships = new Vector();

    /** The Relationships themselves (not a copy). */
    public Vector getRelationships() {
        return relationships;
    }

    public void loadFromElement(Element e) {
        super.loadFromElement(e);
        // Loading replaces the vector, so a reference taken earlier from getRelationships no
        // longer follows the model.
        relationships = objectsFromElement(e, "ejb-relation", new Relationship());
    }

    public Element toElement(Document doc) {
        Element e = doc.createElement("relationships");
        inheritedFields(doc, e);
        addCollection(doc, e, relationships);
        return e;
    }
}
