/*
 * Models one env-entry of a deployment descriptor, adding a type and an optional value to the
 * inherited name and description. loadFromElement fills the fields from a DOM element, and
 * toElement writes them back as a new env-entry element.
 */
package oracle.toplink.workbench.model.ejbjar;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class EnvironmentEntry extends NameAndDescription {
    String entryType;
    String entryValue;

    public String getEntryType() {
        return entryType;
    }

    public String getEntryValue() {
        return entryValue;
    }

    /**
     * Supplies the tag under which the inherited name is read and written for this entry.
     */
    protected String nameTag() {
        return  "env-entry-name";
    }

    public void setEntryType(String entryTyp) {
        entryType = entryTyp;
    }

    public void setEntryValue(String entryVal) {
        entryValue = entryVal;
    }

    public void loadFromElement(Element e) {
        super.loadFromElement(e);
        entryType = stringFromElement(e,"env-entry-type");
        entryValue = optionalStringFromElement(e, "env-entry-value");
    }

    public Element toElement(Document doc) {
        Element e = doc.createElement("env-entry");
        inheritedFields(doc,e);

        addText(doc,e, nameTag(), getName());
        addText(doc,e, "env-entry-type",entryType);
        optionallyAddText(doc,e, "env-entry-value", entryValue);

        return e;
    }


}
