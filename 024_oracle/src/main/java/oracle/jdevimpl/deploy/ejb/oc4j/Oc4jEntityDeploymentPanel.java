/*
 * Edits an entity bean's deployment element. DeploymentPanel handles eleven text properties, which
 * are passed as parallel arrays of labels and property names; this class adds an editable
 * persistence-manager combo box and two check boxes. onEntry lets the superclass fill its fields
 * before reading the three extra values, and onExit stores the extras before handing over to the
 * superclass. The entity is looked up from the context each time through
 * Oc4jEjbJarEditor.getEntityDeployment, which getElement also returns for the superclass.
 */
package oracle.jdevimpl.deploy.ejb.oc4j;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.xml.oc4j.ejb.EntityDeployment;
import oracle.jdevimpl.deploy.res.EjbArb;

/**
 * An entity bean's page in the orion-ejb-jar.xml editor: its JNDI location, data source and table,
 * persistence manager, timeouts, instances and retries, and whether calls copy their arguments and
 * the bean has exclusive write access to its table.
 */
public class Oc4jEntityDeploymentPanel extends DeploymentPanel
{
  /**
   * Offers a blank entry plus the two known persistence manager names; the blank entry stands for
   * no pm name.
   */
  private final JComboBox _cbPmName = new JComboBox(new String[] { "", EntityDeployment.OC4J_PM_NAME,
                                                                   EntityDeployment.TOPLINK_PM_NAME });
  private final JCheckBox _cbCopyByValue;
  private final JCheckBox _cbExclusiveWriteAccess;

  public Oc4jEntityDeploymentPanel()
  {
    // The arrays pair by index: the label at position i edits the property named at position i,
    // e.g. the third label, data source, edits DataSource. Adding a field means adding to both
    // arrays at the same place.
    super("f1_dd_oejb_entitydeployment_html",
          new String[] { EjbArb.getString(EjbArb.OC4J_ENTITY_DEPL_NAME_LABEL),
                         EjbArb.getString(EjbArb.OC4J_ENTITY_DEPL_LOCATION_LABEL),
                         EjbArb.getString(EjbArb.OC4J_ENTITY_DEPL_DATA_SOURCE_LABEL),
                         EjbArb.getString(EjbArb.OC4J_ENTITY_DEPL_TABLE_LABEL),
                         EjbArb.getString(EjbArb.OC4J_ENTITY_DEPL_CALL_TIMEOUT_LABEL),
                         EjbArb.getString(EjbArb.OC4J_ENTITY_DEPL_CLUSTERING_SCHEME_LABEL),
                         EjbArb.getString(EjbArb.OC4J_ENTITY_DEPL_INSTANCE_CACHE_TIMEOUT_LABEL),
                         EjbArb.getString(EjbArb.OC4J_ENTITY_DEPL_MAXIMUM_INSTANCES_LABEL),
                         EjbArb.getString(EjbArb.OC4J_ENTITY_DEPL_MAXIMUM_NUMBER_OF_RETRIES_LABEL),
                         EjbArb.getString(EjbArb.OC4J_ENTITY_DEPL_POOL_CACHE_TIMEOUT_LABEL),
                         EjbArb.getString(EjbArb.OC4J_ENTITY_DEPL_VALIDITY_TIMEOUT_LABEL) },
          new String[] { "Name", "Location", "DataSource", "Table", "CallTimeout", "ClusteringSchema",
                         "InstanceCacheTimeout", "MaxInstances", "MaxTxRetries", "PoolCacheTimeout",
                         "ValidityTimeout" },
          true);
    // Editable so that a name other than the two listed can be typed.
    _cbPmName.setEditable(true);
    addLabeledComponent(EjbArb.getString(EjbArb.OC4J_ENTITY_DEPL_PM_NAME_LABEL), _cbPmName);
    _cbCopyByValue = addCheckBox(EjbArb.getString(EjbArb.OC4J_ENTITY_DEPL_COPY_BY_VALUE_CHECKBOX));
    _cbExclusiveWriteAccess = addCheckBox(EjbArb.getString(EjbArb.OC4J_ENTITY_DEPL_EXCLUSIVE_WRITE_ACCESS_LABEL));
    addFill();
  }

  protected Object getElement(TraversableContext tc)
  {
    return Oc4jEjbJarEditor.getEntityDeployment(tc);
  }

  public void onEntry(TraversableContext tc)
  {
    super.onEntry(tc);
    EntityDeployment entity = Oc4jEjbJarEditor.getEntityDeployment(tc);
    // A null pm name selects the blank entry, so the combo always shows a definite value.
    _cbPmName.setSelectedItem(entity.getPmName() != null ? entity.getPmName() : "");
    // Boolean.TRUE.equals treats an absent (null) attribute the same as false, leaving the box
    // unchecked.
    _cbCopyByValue.setSelected(Boolean.TRUE.equals(entity.getCopyByValue()));
    _cbExclusiveWriteAccess.setSelected(Boolean.TRUE.equals(entity.getExclusiveWriteAccess()));
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    EntityDeployment entity = Oc4jEjbJarEditor.getEntityDeployment(tc);
    // Typed text is trimmed, and a blank result is stored as null rather than as an empty string;
    // e.g. "  " clears the pm name.
    String pmName = String.valueOf(_cbPmName.getSelectedItem()).trim();
    entity.setPmName(pmName.length() > 0 ? pmName : null);
    // an attribute not set stays unset until its box is checked
    if (_cbCopyByValue.isSelected() || entity.getCopyByValue() != null)
      entity.setCopyByValue(Boolean.valueOf(_cbCopyByValue.isSelected()));
    // Once the attribute exists, unchecking the box writes Boolean.FALSE rather than removing the
    // attribute.
    if (_cbExclusiveWriteAccess.isSelected() || entity.getExclusiveWriteAccess() != null)
      entity.setExclusiveWriteAccess(Boolean.valueOf(_cbExclusiveWriteAccess.isSelected()));
    // The superclass's fields are saved last, after the three extra values.
    super.onExit(tc);
  }
}
