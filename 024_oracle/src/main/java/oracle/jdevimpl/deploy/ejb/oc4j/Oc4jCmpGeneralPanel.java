/*
 * Edits one CMP field mapping. onEntry copies the mapping's name, persistence name, persistence
 * type and EJB reference home into four text fields, and lists the mappings carried by the current
 * tree node's children. onExit writes the four fields back. The name field is tied to the tree
 * node on entry and untied on exit before the values are stored. The mapping is fetched from the
 * context through Oc4jEjbJarEditor.getCmpFieldMapping on each call, so no model object is kept
 * between visits.
 */
package oracle.jdevimpl.deploy.ejb.oc4j;

import java.util.Enumeration;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.xml.oc4j.ejb.CmpFieldMapping;
import oracle.jdevimpl.deploy.res.EjbArb;
import oracle.jdevimpl.xml.TwoColumnPanel;

/**
 * A nested CMP field mapping's page in the orion-ejb-jar.xml editor (a mapping inside another's
 * fields, properties, entity reference or collection): its name (its tree node follows it), the
 * column it persists to, the column's type and the bean home it refers to; the mappings nested in
 * it (its tree node's children) are listed by name.
 */
public class Oc4jCmpGeneralPanel extends TwoColumnPanel
{
  private final JTextField _tfName = addField(EjbArb.getString(EjbArb.OC4J_CMP_NAME_LABEL));
  private final JTextField _tfPersistenceName = addField(EjbArb.getString(EjbArb.OC4J_CMP_PERSISTENCE_NAME_LABEL));
  private final JTextField _tfPersistenceType = addField(EjbArb.getString(EjbArb.OC4J_CMP_PERSISTENCE_TYPE_LABEL));
  private final JTextField _tfEjbReferenceHome = addField(EjbArb.getString(EjbArb.OC4J_CMP_EJB_REFERENCE_HOME_LABEL));
  /**
   * Holds the CmpFieldMapping of each child of the current tree node, refilled on every onEntry.
   */
  private final DefaultListModel _substructure = new DefaultListModel();

  /**
   * The field initializers have already added the four text rows, so the substructure label and
   * its scrolled list come below them as full-width rows.
   */
  public Oc4jCmpGeneralPanel()
  {
    JList list = new JList(_substructure);
    list.setCellRenderer(new Oc4jCmpGeneralPanel$1(this));
    JLabel label = new JLabel();
    ResourceUtils.resLabel(label, list, EjbArb.getString(EjbArb.OC4J_CMP_SUBSTRUCTURE_LABEL));
    addFullRow(label, 0);
    addFullRow(new JScrollPane(list), 1);
    setHelpID("f1_dd_oejb_cmpfieldmapping_html");
  }

  /**
   * Adds a 30-column field and its label as one row, with resLabel binding the label to the field;
   * rows therefore appear in the order the fields are declared.
   */
  private JTextField addField(String text)
  {
    JTextField field = new JTextField(30);
    JLabel label = new JLabel();
    ResourceUtils.resLabel(label, field, text);
    addRow(label, field);
    return field;
  }

  public void onEntry(TraversableContext tc)
  {
    CmpFieldMapping mapping = Oc4jEjbJarEditor.getCmpFieldMapping(tc);
    _tfName.setText(mapping.getName());
    _tfPersistenceName.setText(mapping.getPersistenceName());
    _tfPersistenceType.setText(mapping.getPersistenceType());
    _tfEjbReferenceHome.setText(mapping.getEjbReferenceHome());
    // Cleared first so entries from a mapping shown earlier don't remain in the list.
    _substructure.clear();
    // Requires the context to hold the current tree node, and each of its children must carry an
    // Oc4jCmpNavigable; a node with no children leaves the list empty.
    DefaultMutableTreeNode node = (DefaultMutableTreeNode) tc.getDesignTimeObject("MDDPanel.CURRENT_TREE1_NODE");
    for (Enumeration e = node.children(); e.hasMoreElements(); )
      _substructure.addElement(((Oc4jCmpNavigable) ((DefaultMutableTreeNode) e.nextElement()).getUserObject()).getMapping());
    // Tied only after the field's text is set from the mapping.
    tieTextComponentToTreeNode(_tfName, tc);
  }

  public void onExit(TraversableContext tc)
  {
    // Untied first so the node stops following the field before the mapping is updated.
    untieTextComponentFromTreeNode(_tfName);
    CmpFieldMapping mapping = Oc4jEjbJarEditor.getCmpFieldMapping(tc);
    mapping.setName(getText(_tfName));
    mapping.setPersistenceName(getText(_tfPersistenceName));
    mapping.setPersistenceType(getText(_tfPersistenceType));
    mapping.setEjbReferenceHome(getText(_tfEjbReferenceHome));
  }
}
