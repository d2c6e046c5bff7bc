package oracle.toplink.workbench.model.ejbjar;

import java.util.Iterator;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The parts an entity and a message-driven bean of ejb-jar.xml share: description, display name,
 * ejb-name and ejb-class, environment entries, EJB references and the resource and security
 * parts. Each subclass writes its own element in the order of the ejb-jar grammar;
 * inheritedFields writes the description, display name and ejb-name that open it.
 */
public abstract class EnterpriseObject extends NameAndDescription {
    String displayName;
    String smallIcon;
    String largeIcon;
    String ejbClass;
    Vector envEntries;
    Vector ejbReferences;
    Vector ejbLocalReferences;
    /** security-identity, kept as read */
    DomObject securityIdentity;
    /** resource-ref and resource-env-ref elements, kept as read */
    Vector resourceReferences;
    Vector resourceEnvReferences;

    protected String nameTag() {
        return "ejb-name";
    }

    public String getEjbName() {
        return getName();
    }

    public void setEjbName(String ejbName) {
        setName(ejbName);
    }

    public String getEjbClass() {
        return ejbClass;
    }

    public void setEjbClass(String ejbClass) {
        this.ejbClass = ejbClass;
    }

    public boolean isMessageDriven() {
        return false;
    }

    public void inheritedFields(Document doc, Element e) {
        super.inheritedFields(doc, e);
        optionallyAddText(doc, e, "display-name", displayName);
        optionallyAddText(doc, e, "small-icon", smallIcon);
        optionallyAddText(doc, e, "large-icon", largeIcon);
        addText(doc, e, nameTag(), getName());
    }

    public void loadFromElement(Element e) {
        super.loadFromElement(e);
        displayName = optionalStringFromElement(e, "display-name");
        smallIcon = optionalStringFromElement(e, "small-icon");
        largeIcon = optionalStringFromElement(e, "large-icon");
        ejbClass = stringFromElement(e, "ejb-class");
        envEntries = optionalObjectsFromElement(e, "env-entry", new EnvironmentEntry());
        ejbReferences = optionalObjectsFromElement(e, "ejb-ref", new EjbReference());
        ejbLocalReferences = optionalObjectsFromElement(e, "ejb-local-ref", new EjbLocalReference());
        securityIdentity = optionalObjectFromElement(e, "security-identity", new RetainedElement());
        resourceReferences = optionalObjectsFromElement(e, "resource-ref", new RetainedElement());
        resourceEnvReferences = optionalObjectsFromElement(e, "resource-env-ref", new RetainedElement());
    }

    /**
     * An element the workbench does not edit: it is written back as it was read.
     */
    static class RetainedElement extends DomObject {
        private Element element;

        public void loadFromElement(Element e) {
            element = e;
        }

        public Element toElement(Document doc) {
            return (Element) doc.importNode(element, true);
        }
    }

    /** The objects of the collection, or none for null. */
    static Iterator iterator(Vector objects) {
        return (objects == null) ? new Vector().iterator() : objects.iterator();
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setSmallIcon(String smallIcon) {
        this.smallIcon = smallIcon;
    }

    public void setLargeIcon(String largeIcon) {
        this.largeIcon = largeIcon;
    }
}
