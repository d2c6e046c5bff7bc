/*
 * Edits one CMP field mapping of the orion-ejb-jar.xml editor, found through Oc4jEjbJarEditor from
 * the traversal context. onEntry fills four text fields and then ties the name field to the
 * mapping's tree node. onExit requires a name, unties the field and writes all four values back to
 * the mapping.
 */
package oracle.jdevimpl.deploy.ejb.oc4j;

import javax.swing.JTextField;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.xml.oc4j.ejb.CmpFieldMapping;
import oracle.jdevimpl.deploy.res.EjbArb;
import oracle.jdevimpl.xml.DeleteSupport;
import oracle.jdevimpl.xml.NDRPanel;

/**
 * A top-level CMP field mapping's page in the orion-ejb-jar.xml editor: the field's name (its tree
 * node follows it), the column it persists to, the column's type and, for a field holding a bean,
 * the bean's home; Delete takes the mapping out.
 */
public class CmpFieldMappingPanel extends NDRPanel implements DeleteSupport
{
  private final JTextField _tfName = addLabeledTextField(EjbArb.getString(EjbArb.OC4J_CMP_FIELD_MAPPING_NAME_LABEL));
  private final JTextField _tfPersistenceName = addLabeledTextField(EjbArb.getString(EjbArb.OC4J_CMP_FIELD_MAPPING_PERSISTENCE_NAME_LABEL));
  private final JTextField _tfPersistenceType = addLabeledTextField(EjbArb.getString(EjbArb.OC4J_CMP_FIELD_MAPPING_PERSISTENCE_TYPE_LABEL));
  private final JTextField _tfEjbReferenceHome = addLabeledTextField(EjbArb.getString(EjbArb.OC4J_CMP_FIELD_MAPPING_EJB_REFERENCE_HOME_LABEL));

  public CmpFieldMappingPanel()
  {
    addFill();
    setHelpID("f1_dd_oejb_cmpfieldmapping_html");
  }

  public void onEntry(TraversableContext tc)
  {
    super.onEntry(tc);
    setElementList(Oc4jEjbJarEditor.getCmpFieldMappings(tc));
    CmpFieldMapping mapping = Oc4jEjbJarEditor.getCmpFieldMapping(tc);
    _tfName.setText(mapping.getName());
    _tfPersistenceName.setText(mapping.getPersistenceName());
    _tfPersistenceType.setText(mapping.getPersistenceType());
    _tfEjbReferenceHome.setText(mapping.getEjbReferenceHome());
    // Tying comes last, after the field already shows the stored name.
    tieTextComponentToTreeNode(_tfName, tc);
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    // A null from getText counts as a missing name. The check runs before untying, so a rejected
    // exit leaves the field still tied to the node.
    if (getText(_tfName) == null)
      throw new TraversalException(EjbArb.getString(EjbArb.OC4J_CMP_FIELD_MAPPING_NO_NAME_ERROR),
                                   EjbArb.getString(EjbArb.OC4J_CMP_FIELD_MAPPING_VALIDATION));
    untieTextComponentFromTreeNode(_tfName);
    CmpFieldMapping mapping = Oc4jEjbJarEditor.getCmpFieldMapping(tc);
    mapping.setName(getText(_tfName));
    // Each value passes through getText and is stored as whatever getText returns, null included.
    mapping.setPersistenceName(getText(_tfPersistenceName));
    mapping.setPersistenceType(getText(_tfPersistenceType));
    mapping.setEjbReferenceHome(getText(_tfEjbReferenceHome));
  }
}
