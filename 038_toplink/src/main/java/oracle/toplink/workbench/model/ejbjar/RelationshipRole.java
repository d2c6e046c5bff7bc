/*
 * Reads and writes an ejb-relationship-role element: its name, multiplicity, cascade-delete flag,
 * role source and optional cmr-field. Multiplicity always passes through setMultiplicity, so
 * matching values are held as the ONE and MANY constants; toElement writes the stored value back.
 */
package oracle.toplink.workbench.model.ejbjar;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * One end of a relationship: its multiplicity ("One" or "Many"), whether deleting the other
 * end deletes this one, the entity at this end and the cmr-field (if any) that navigates from it.
 */
public class RelationshipRole extends Description {
    public static final String ONE = "One";
    public static final String MANY = "Many";

    String roleName;
    String multiplicity;
    boolean cascadeDelete;
    RelationshipRoleSource relationshipRoleSource = new RelationshipRoleSource();
    CmrField cmrField;

    /**
     * ONE or MANY (the constants themselves, so they may be compared by identity); null before
     * it is set.
     */
    public String getMultiplicity() {
        return multiplicity;
    }

    public void setMultiplicity(String multiplicity) {
        // Matches without regard to case: "many" becomes MANY and "one" becomes ONE. Any other
        // text, or null, is kept as given, so getMultiplicity can answer something that is neither
        // constant.
        this.multiplicity = MANY.equalsIgnoreCase(multiplicity) ? MANY : (ONE.equalsIgnoreCase(multiplicity) ? ONE : multiplicity);
    }

    public boolean isCascadeDelete() {
        return cascadeDelete;
    }

    public void setCascadeDelete(boolean cascadeDelete) {
        this.cascadeDelete = cascadeDelete;
    }

    public RelationshipRoleSource getRelationshipRoleSource() {
        return relationshipRoleSource;
    }

    public CmrField getCmrField() {
        return cmrField;
    }

    public void setCmrField(CmrField cmrField) {
        this.cmrField = cmrField;
    }

    public void loadFromElement(Element e) {
        super.loadFromElement(e);
        roleName = optionalStringFromElement(e, "ejb-relationship-role-name");
        setMultiplicity(stringFromElement(e, "multiplicity"));
        // Only the presence of a cascade-delete child sets the flag; toElement writes that empty
        // child only when the flag is true.
        cascadeDelete = ! childElements(e, "cascade-delete").isEmpty();
        relationshipRoleSource = (RelationshipRoleSource) objectFromElement(e, "relationship-role-source", new RelationshipRoleSource());
        // toElement writes a cmr-field only when cmrField is non-null.
        cmrField = (CmrField) optionalObjectFromElement(e, "cmr-field", new CmrField());
    }

    public Element toElement(Document doc) {
        Element e = doc.createElement("ejb-relationship-role");
        inheritedFields(doc, e);
        optionallyAddText(doc, e, "ejb-relationship-role-name", roleName);
        addText(doc, e, "multiplicity", multiplicity);
        if (cascadeDelete) {
            e.appendChild(doc.createElement("cascade-delete"));
        }
        e.appendChild(relationshipRoleSource.toElement(doc));
        if (cmrField != null) {
            e.appendChild(cmrField.toElement(doc));
        }
        return e;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    /**
     * Returns the same field as isCascadeDelete.
     */
    public boolean getCascadeDelete() {
        return cascadeDelete;
    }

    public void setRelationshipRoleSource(RelationshipRoleSource relationshipRoleSource) {
        this.relationshipRoleSource = relationshipRoleSource;
    }
}
