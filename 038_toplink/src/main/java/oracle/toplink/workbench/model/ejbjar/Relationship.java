/*
 * Models an ejb-relation as exactly two roles. loadFromElement and setEjbRelationshipRoles keep
 * the first two roles given and fill any missing end with an empty RelationshipRole. toElement
 * always writes both roles, after the optional relation name.
 */
package oracle.toplink.workbench.model.ejbjar;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A container managed relationship (ejb-relation) between two entities, one role for each end.
 */
public class Relationship extends Description {
    String relationshipName;
    /**
     * Both roles start non-null, so toElement works on a relationship that was never loaded.
     */
    RelationshipRole role1 = new RelationshipRole();
    RelationshipRole role2 = new RelationshipRole();

    public String getRelationshipName() {
        return relationshipName;
    }

    public void setRelationshipName(String relationshipName) {
        this.relationshipName = relationshipName;
    }

    public RelationshipRole getRole1() {
        return role1;
    }

    public RelationshipRole getRole2() {
        return role2;
    }

    public void loadFromElement(Element e) {
        super.loadFromElement(e);
        relationshipName = optionalStringFromElement(e, "ejb-relation-name");
        Vector roles = objectsFromElement(e, "ejb-relationship-role", new RelationshipRole());
        // Roles beyond the second are dropped. With a single role element, role2 becomes a new
        // empty role, so neither role is null after loading.
        role1 = (roles.size() > 0) ? (RelationshipRole) roles.get(0) : new RelationshipRole();
        role2 = (roles.size() > 1) ? (RelationshipRole) roles.get(1) : new RelationshipRole();
    }

    public Element toElement(Document doc) {
        Element e = doc.createElement("ejb-relation");
        inheritedFields(doc, e);
        optionallyAddText(doc, e, "ejb-relation-name", relationshipName);
        e.appendChild(role1.toElement(doc));
        e.appendChild(role2.toElement(doc));
        return e;
    }

    /** The two roles, in order (the first two of the vector). */
    public void setEjbRelationshipRoles(Vector roles) {
        // Uses the same rule as loading: a vector of size one leaves role2 as a new empty role,
        // and an empty vector resets both roles.
        role1 = (roles.size() > 0) ? (RelationshipRole) roles.get(0) : new RelationshipRole();
        role2 = (roles.size() > 1) ? (RelationshipRole) roles.get(1) : new RelationshipRole();
    }
}
