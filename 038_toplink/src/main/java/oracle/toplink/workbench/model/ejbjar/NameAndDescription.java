package oracle.toplink.workbench.model.ejbjar;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Adds a name, read from a tag each subclass names, to the Description fields.
 */
abstract public class NameAndDescription extends Description {
    String name;

    /**
     * Method for access to property name
     *
     */
    public String getName() {
        return name;
    }

    public void inheritedFields(Document doc, Element e) {
        super.inheritedFields(doc, e);
    }

    /**
     * Superclass fields are loaded first. Then the name is read from whatever tag nameTag()
     * returns for the concrete element type.
     */
    public void loadFromElement(Element e) {
        super.loadFromElement(e);
        name = stringFromElement(e, nameTag());
    }

    /**
     * Abstract method for returning the tag which is used to hold name in element
     *
     */
    abstract protected String nameTag();

    public void setName(String nm) {
        name = nm;
    }
}
