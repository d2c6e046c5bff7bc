/*
 * Maps a relationship-role-source element to the ejb-name of the entity at one end of a
 * relationship. loadFromElement reads that name, and toElement writes it after the inherited
 * fields.
 */
package oracle.toplink.workbench.model.ejbjar;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The entity (by ejb-name) at one end of a relationship.
 */
public class RelationshipRoleSource extends Description {
    String ejbName;

    public String getEjbName() {
        return ejbName;
    }

    public void setEjbName(String ejbName) {
        this.ejbName = ejbName;
    }

    public void loadFromElement(Element e) {
        super.loadFromElement(e);
        ejbName = stringFromElement(e, "ejb-name");
    }

    public Element toElement(Document doc) {
        Element e = doc.createElement("relationship-role-source");
        inheritedFields(doc, e);
        addText(doc, e, "ejb-name", ejbName);
        return e;
    }
}
