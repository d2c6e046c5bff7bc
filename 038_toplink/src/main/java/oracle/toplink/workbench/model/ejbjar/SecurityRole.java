/*
 * Writes a security-role element whose name goes under the role-name tag that nameTag returns,
 * after the inherited fields.
 */
package oracle.toplink.workbench.model.ejbjar;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A security role of the assembly descriptor.
 */
public class SecurityRole extends NameAndDescription {
    protected String nameTag() {
        return "role-name";
    }

    public Element toElement(Document doc) {
        Element e = doc.createElement("security-role");
        inheritedFields(doc, e);
        addText(doc, e, nameTag(), getName());
        return e;
    }
}
