/*
 * Configures the shared bean-properties page for entity beans as eleven labelled rows, each bound
 * to the descriptor property at the same index. The label, property and choice arrays are
 * parallel, so a new row needs an entry at the same position in all three. Persistence type and
 * reentrant get fixed combo choices; every row whose choices entry is null becomes a text field.
 */
package oracle.jdevimpl.deploy.ejb.dd;

import oracle.jdevimpl.deploy.res.EjbArb;
import oracle.jdevimpl.deploy.res.J2eeArb;

/** An entity bean's page: its names, classes and interfaces, persistence and primary key. */
public class EntityPanel extends BeanPropertiesPanel
{
  public EntityPanel()
  {
    // The choices "Container"/"Bean" at index 6 and "False"/"True" at index 10 line up with
    // PersistenceType and Reentrant. Reordering one array without the others would bind a label to
    // the wrong property.
    super("f1_ejbddentity_html",
          new String[] { J2eeArb.getString(J2eeArb.EJB_DISPLAY_NAME_LABEL),
                         J2eeArb.getString(J2eeArb.EJB_EJB_CLASS_LABEL),
                         J2eeArb.getString(J2eeArb.EJB_HOME_INTERFACE_LABEL),
                         J2eeArb.getString(J2eeArb.EJB_REMOTE_INTERFACE_LABEL),
                         J2eeArb.getString(J2eeArb.EJB_LOCAL_HOME_INTERFACE_LABEL),
                         J2eeArb.getString(J2eeArb.EJB_LOCAL_INTERFACE_LABEL),
                         EjbArb.getString(EjbArb.ENTITY_PERSISTENCE_TYPE_LABEL),
                         EjbArb.getString(EjbArb.ENTITY_PK_CLASS_LABEL),
                         EjbArb.getString(EjbArb.ENTITY_PK_FIELD_LABEL),
                         EjbArb.getString(EjbArb.ENTITY_ABSTRACT_SCHEMA_LABEL),
                         EjbArb.getString(EjbArb.ENTITY_REENTRANT_CHECK) },
          new String[] { "DisplayName", "EjbClass", "Home", "Remote", "LocalHome", "Local",
                         "PersistenceType", "PrimKeyClass", "PrimkeyField", "AbstractSchemaName",
                         "Reentrant" },
          new String[][] { null, null, null, null, null, null, { "Container", "Bean" }, null, null,
                           null, { "False", "True" } });
  }
}
