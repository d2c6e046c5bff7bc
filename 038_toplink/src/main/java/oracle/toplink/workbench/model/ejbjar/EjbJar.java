/*
 * Holds the ejb-jar root of an ejb-jar.xml in memory and converts it both ways. loadFromElement
 * fills the fields from the root element, and toElement builds a fresh ejb-jar element from them
 * in the grammar's order. Session beans are kept as RetainedElement objects and copied back
 * unchanged. Entity and message-driven children become Entity and MessageDriven objects that
 * callers can look up, add and remove. The relationships element stays null until a load or the
 * first addRelationship supplies it.
 */
package oracle.toplink.workbench.model.ejbjar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The ejb-jar element of ejb-jar.xml: its enterprise beans (the entities and message-driven
 * beans are read, session beans are kept as read), the relationships between the entities, the
 * assembly descriptor and the client jar.
 */
public class EjbJar extends Description {
    String displayName;
    String smallIcon;
    String largeIcon;
    /**
     * The three bean lists start empty. loadFromElement replaces them only when the root has an
     * enterprise-beans child; otherwise they keep what they held.
     */
    Vector sessions = new Vector();
    Vector entities = new Vector();
    Vector messageDrivens = new Vector();
    Relationships relationships;
    AssemblyDescriptor assemblyDescriptor;
    String ejbClientJar;

    /** A copy of the Entities, which may be changed while it is walked. */
    public List getEntities() {
        // Adding to or removing from the returned list leaves entities unchanged, so use addEntity
        // and removeEntity for that.
        return new ArrayList(entities);
    }

    public void addEntity(Entity entity) {
        entities.add(entity);
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    /** The entity whose bean class is the class named, or null. */
    public Entity getEntityForEjbClass(String ejbClassName) {
        // Linear search in list order, so when two entities share a bean class the first one wins.
        // ejbClassName must not be null, since it is the receiver of equals.
        for (Iterator stream = entities.iterator(); stream.hasNext(); ) {
            Entity entity = (Entity) stream.next();
            if (ejbClassName.equals(entity.getEjbClass())) {
                return entity;
            }
        }
        return null;
    }

    /** The entity of the ejb-name, or null. */
    public Entity getEntityForEjbName(String ejbName) {
        for (Iterator stream = entities.iterator(); stream.hasNext(); ) {
            Entity entity = (Entity) stream.next();
            if (ejbName.equals(entity.getEjbName())) {
                return entity;
            }
        }
        return null;
    }

    /** The relationships element, or null when there is none. */
    public Relationships getRelationships() {
        return relationships;
    }

    public void setRelationships(Relationships relationships) {
        this.relationships = relationships;
    }

    public void addRelationship(Relationship relationship) {
        // Creates the relationships element on demand, so a jar read without one gains it only
        // when the first relationship is added.
        if (relationships == null) {
            relationships = new Relationships();
        }
        relationships.getRelationships().add(relationship);
    }

    public void removeRelationships(Collection removed) {
        // With no relationships element there is nothing to remove; removeAll drops every entry
        // equal to any member of removed.
        if (relationships != null) {
            relationships.getRelationships().removeAll(removed);
        }
    }

    public void loadFromElement(Element e) {
        super.loadFromElement(e);
        displayName = optionalStringFromElement(e, "display-name");
        smallIcon = optionalStringFromElement(e, "small-icon");
        largeIcon = optionalStringFromElement(e, "large-icon");
        // Only the first enterprise-beans child is read; a second one is ignored.
        Vector beans = childElements(e, "enterprise-beans");
        if ( ! beans.isEmpty()) {
            Element enterpriseBeans = (Element) beans.get(0);
            sessions = objectsFromElement(enterpriseBeans, "session", new EnterpriseObject.RetainedElement());
            entities = objectsFromElement(enterpriseBeans, "entity", new Entity());
            messageDrivens = objectsFromElement(enterpriseBeans, "message-driven", new MessageDriven());
        }
        // Both are null when their element is missing, and toElement then leaves them out.
        relationships = (Relationships) optionalObjectFromElement(e, "relationships", new Relationships());
        assemblyDescriptor = (AssemblyDescriptor) optionalObjectFromElement(e, "assembly-descriptor", new AssemblyDescriptor());
        ejbClientJar = optionalStringFromElement(e, "ejb-client-jar");
    }

    public Element toElement(Document doc) {
        Element e = doc.createElement("ejb-jar");
        inheritedFields(doc, e);
        optionallyAddText(doc, e, "display-name", displayName);
        optionallyAddText(doc, e, "small-icon", smallIcon);
        optionallyAddText(doc, e, "large-icon", largeIcon);
        // enterprise-beans is always written, even when all three lists are empty, and holds
        // sessions first, then entities, then message-driven beans.
        Element enterpriseBeans = doc.createElement("enterprise-beans");
        addCollection(doc, enterpriseBeans, sessions);
        addCollection(doc, enterpriseBeans, entities);
        addCollection(doc, enterpriseBeans, messageDrivens);
        e.appendChild(enterpriseBeans);
        if (relationships != null) {
            e.appendChild(relationships.toElement(doc));
        }
        if (assemblyDescriptor != null) {
            e.appendChild(assemblyDescriptor.toElement(doc));
        }
        optionallyAddText(doc, e, "ejb-client-jar", ejbClientJar);
        return e;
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

    public void setEjbClientJar(String ejbClientJar) {
        this.ejbClientJar = ejbClientJar;
    }

    /** Add the beans: entities and message-driven beans go to their lists. */
    public void addEnterpriseObjects(Vector enterpriseObjects) {
        for (Iterator stream = enterpriseObjects.iterator(); stream.hasNext(); ) {
            EnterpriseObject bean = (EnterpriseObject) stream.next();
            // Every bean that is not message-driven lands in entities, whatever its class.
            if (bean.isMessageDriven()) {
                messageDrivens.add(bean);
            } else {
                entities.add(bean);
            }
        }
    }

    /** Add the relationships (ejb-relation objects). */
    public void addAllEjbRelationObjects(Vector relations) {
        for (Iterator stream = relations.iterator(); stream.hasNext(); ) {
            addRelationship((Relationship) stream.next());
        }
    }
}
