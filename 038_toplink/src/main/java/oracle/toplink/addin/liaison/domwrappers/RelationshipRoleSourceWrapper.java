/*
 * Bridges an EJB relationship-role-source DOM node and the workbench model's
 * RelationshipRoleSource by copying the ejb name and description in either direction. A wrapper
 * either wraps an existing node or builds a fresh node from a parent role and fills it from a
 * model object. asMWDomObject goes the other way, from the DOM node to a model object.
 */
package oracle.toplink.addin.liaison.domwrappers;

import oracle.jdeveloper.xml.j2ee.ejb.EjbRelationshipRole;
import oracle.jdeveloper.xml.j2ee.ejb.RelationshipRoleSource;
import oracle.toplink.workbench.model.ejbjar.DomObject;

public class RelationshipRoleSourceWrapper
    extends DomWrapper {
    public RelationshipRoleSourceWrapper() {
        super();
    }

    public RelationshipRoleSourceWrapper(RelationshipRoleSource relationshipRoleSourceDO) {
        super(relationshipRoleSourceDO);
    }

    public RelationshipRoleSourceWrapper(EjbRelationshipRole parent,
                                         oracle.toplink.workbench.model.ejbjar.RelationshipRoleSource mwSource) {
        super();
        // The DOM node has to be set before initializeFrom runs, because initializeFrom casts
        // getDomObject() and writes into it.
        this.setDomObject(parent.createRelationshipRoleSource());
        initializeFrom(mwSource);
    }

    public DomObject asMWDomObject() {
        // Each call builds a new model object, so changes made to the returned object do not reach
        // this DOM node.
        oracle.toplink.workbench.model.ejbjar.RelationshipRoleSource mwRoleSource =
            new oracle.toplink.workbench.model.ejbjar.RelationshipRoleSource();
        RelationshipRoleSource thisDO = (RelationshipRoleSource)getDomObject();

        mwRoleSource.setEjbName(thisDO.getEjbName());
        mwRoleSource.setDescription(thisDO.getDescription());
        return mwRoleSource;
    }

    public String getName() {
        return getEjbName();
    }

    protected void initializeFrom(oracle.toplink.workbench.model.ejbjar.RelationshipRoleSource mwSource) {
        RelationshipRoleSource newDO = (RelationshipRoleSource)getDomObject();
        newDO.setEjbName(mwSource.getEjbName());
        newDO.setDescription(mwSource.getDescription());
    }

    /*
     * Get Methods
     */
    public String getEjbName() {
        return ((RelationshipRoleSource)getDomObject()).getEjbName();
    }
} /* end class RelationshipRoleSourceWrapper */
