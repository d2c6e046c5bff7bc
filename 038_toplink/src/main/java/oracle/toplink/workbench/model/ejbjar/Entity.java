/*
 * Models one entity element of ejb-jar.xml, adding interfaces, persistence settings, cmp fields
 * and queries to what EnterpriseObject holds. loadFromElement runs the shared read first and then
 * reads each entity child. toElement opens with inheritedFields and then appends children in the
 * grammar's fixed order, so reordering its steps changes the file produced. During a load, the
 * persistence type and cmp version pass through their setters, which intern them.
 */
package oracle.toplink.workbench.model.ejbjar;

import java.util.Iterator;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * An entity bean of ejb-jar.xml: its interfaces and class, persistence type (Bean or
 * Container), primary key class and field, cmp version and abstract schema name, container
 * managed fields and queries.
 */
public class Entity extends EnterpriseObject {
    String home;
    String remote;
    String localHome;
    String local;
    String persistenceType;
    String primaryKeyClass;
    /** the grammar requires it; a new entity is not reentrant */
    String reentrant = "False";
    String cmpVersion;
    String abstractSchemaName;
    Vector cmpFields;
    String primaryKeyField;
    /** security-role-ref elements, kept as read */
    Vector securityRoleReferences;
    Vector queries;

    /** The remote home interface (the home element). */
    public String getRemoteHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public String getRemote() {
        return remote;
    }

    public void setRemote(String remote) {
        this.remote = remote;
    }

    public String getLocalHome() {
        return localHome;
    }

    public void setLocalHome(String localHome) {
        this.localHome = localHome;
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    /** "Bean" or "Container" (interned, so the translator may compare it by identity). */
    public String getPersistenceType() {
        return persistenceType;
    }

    public void setPersistenceType(String persistenceType) {
        // Interning makes an equal string read from XML the same object as the literal, so a
        // trimmed " Container " becomes the identical "Container"; null is kept as null.
        this.persistenceType = persistenceType == null ? null : persistenceType.intern();
    }

    public String getPrimaryKeyClass() {
        return primaryKeyClass;
    }

    public void setPrimaryKeyClass(String primaryKeyClass) {
        this.primaryKeyClass = primaryKeyClass;
    }

    public void setPrimaryKeyField(String primaryKeyField) {
        this.primaryKeyField = primaryKeyField;
    }

    /** "1.x" or "2.x" (interned, as the persistence type); null when the file gives none. */
    public String getCmpVersion() {
        return cmpVersion;
    }

    public void setCmpVersion(String cmpVersion) {
        this.cmpVersion = cmpVersion == null ? null : cmpVersion.intern();
    }

    public String getAbstractSchemaName() {
        return abstractSchemaName;
    }

    public void setAbstractSchemaName(String abstractSchemaName) {
        this.abstractSchemaName = abstractSchemaName;
    }

    /** The CmpFields (never null). */
    public Vector getCmpFields() {
        // Created on first use so callers can add to the returned Vector. After a load the field
        // is already a Vector, empty when there are no cmp-field children.
        if (cmpFields == null) {
            cmpFields = new Vector();
        }
        return cmpFields;
    }

    public void setCmpFields(Vector cmpFields) {
        this.cmpFields = cmpFields;
    }

    public void addCmpField(String fieldName) {
        getCmpFields().add(new CmpField(fieldName));
    }

    public CmpField getCmpFieldNamed(String fieldName) {
        // iterator() treats a null list as empty, so a lookup does not create the Vector the way
        // getCmpFields does. The first field with an equal name is returned.
        for (Iterator stream = iterator(cmpFields); stream.hasNext(); ) {
            CmpField field = (CmpField) stream.next();
            if (field.getName().equals(fieldName)) {
                return field;
            }
        }
        return null;
    }

    /** The Queries, or null when there are none. */
    public Vector getQueries() {
        // After loadFromElement this is a Vector, empty rather than null when the entity has no
        // query children.
        return queries;
    }

    public void setQueries(Vector queries) {
        this.queries = queries;
    }

    public void addQuery(Query query) {
        // Creates the Vector on the first add, as getCmpFields does for fields.
        if (queries == null) {
            queries = new Vector();
        }
        queries.add(query);
    }

    public void loadFromElement(Element e) {
        super.loadFromElement(e);
        home = optionalStringFromElement(e, "home");
        remote = optionalStringFromElement(e, "remote");
        localHome = optionalStringFromElement(e, "local-home");
        local = optionalStringFromElement(e, "local");
        // stringFromElement yields "" for a missing required element, so persistence type, primary
        // key class and reentrant become "" rather than null.
        setPersistenceType(stringFromElement(e, "persistence-type"));
        primaryKeyClass = stringFromElement(e, "prim-key-class");
        reentrant = stringFromElement(e, "reentrant");
        // Optional values stay null when their element is absent, and toElement then writes no
        // element for them.
        setCmpVersion(optionalStringFromElement(e, "cmp-version"));
        abstractSchemaName = optionalStringFromElement(e, "abstract-schema-name");
        cmpFields = optionalObjectsFromElement(e, "cmp-field", new CmpField());
        primaryKeyField = optionalStringFromElement(e, "primkey-field");
        securityRoleReferences = optionalObjectsFromElement(e, "security-role-ref", new RetainedElement());
        queries = optionalObjectsFromElement(e, "query", new Query());
    }

    public Element toElement(Document doc) {
        Element e = doc.createElement("entity");
        inheritedFields(doc, e);
        optionallyAddText(doc, e, "home", home);
        optionallyAddText(doc, e, "remote", remote);
        optionallyAddText(doc, e, "local-home", localHome);
        optionallyAddText(doc, e, "local", local);
        // addText writes an empty element for null, so ejb-class, persistence-type, prim-key-class
        // and reentrant appear even when unset.
        addText(doc, e, "ejb-class", ejbClass);
        addText(doc, e, "persistence-type", persistenceType);
        addText(doc, e, "prim-key-class", primaryKeyClass);
        addText(doc, e, "reentrant", reentrant);
        optionallyAddText(doc, e, "cmp-version", cmpVersion);
        optionallyAddText(doc, e, "abstract-schema-name", abstractSchemaName);
        optionallyAddCollection(doc, e, cmpFields);
        optionallyAddText(doc, e, "primkey-field", primaryKeyField);
        // The inherited references and resources follow primkey-field, with security-role-ref
        // placed between the EJB references and security-identity.
        optionallyAddCollection(doc, e, envEntries);
        optionallyAddCollection(doc, e, ejbReferences);
        optionallyAddCollection(doc, e, ejbLocalReferences);
        optionallyAddCollection(doc, e, securityRoleReferences);
        if (securityIdentity != null) {
            e.appendChild(securityIdentity.toElement(doc));
        }
        optionallyAddCollection(doc, e, resourceReferences);
        optionallyAddCollection(doc, e, resourceEnvReferences);
        // Queries come last; a null list, as for an entity built in code with no query added,
        // writes nothing.
        optionallyAddCollection(doc, e, queries);
        return e;
    }
}
