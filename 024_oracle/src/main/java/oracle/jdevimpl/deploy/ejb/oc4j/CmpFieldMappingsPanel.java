/*
 * Lists a container-managed bean's top-level CMP field mappings as child pages and creates new
 * ones. onEntry loads the list from Oc4jEjbJarEditor, and createTreeNode builds each child's node
 * through CmpFieldMappingsNavigable. newCreatePanel supplies the New dialog, which asks only for
 * the field's name.
 */
package oracle.jdevimpl.deploy.ejb.oc4j;

import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.panels.NavigableContext;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.xml.oc4j.ejb.CmpFieldMapping;
import oracle.jdevimpl.deploy.res.EjbArb;
import oracle.jdevimpl.xml.CreateSupport;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.NDRPanel;

/**
 * The CMP Field Mappings page of a container-managed entity bean in the orion-ejb-jar.xml editor:
 * its top-level mappings are the page's children; New adds one by its field's name.
 */
public class CmpFieldMappingsPanel extends NDRPanel implements CreateSupport
{
  public CmpFieldMappingsPanel()
  {
    addWrappedLabel(EjbArb.getString(EjbArb.OC4J_CMP_ROOT_PERSISTENCE_LABEL));
    addFill();
    setHelpID("f1_dd_oejb_cmpfieldmappings_html");
  }

  public void onEntry(TraversableContext tc)
  {
    super.onEntry(tc);
    setElementList(Oc4jEjbJarEditor.getCmpFieldMappings(tc));
  }

  protected String getElementListItemKey()
  {
    return Oc4jEjbJarEditor.CMP_FIELD_MAPPING_KEY;
  }

  protected DefaultMutableTreeNode createTreeNode(NavigableContext nc, Object data)
  {
    // Node building is left to CmpFieldMappingsNavigable's static method, so the page and that
    // class share one way of making a mapping's node.
    return CmpFieldMappingsNavigable.createTreeNodeImpl(nc, (CmpFieldMapping) data);
  }

  protected DetailPanel newCreatePanel()
  {
    return new Details();
  }

  /** The New dialog: the name of the mapped field. */
  private final class Details extends DetailPanel
  {
    private final JTextField _tfName = addWatchedTextField(EjbArb.getString(EjbArb.OC4J_CMP_FIELD_MAPPINGS_NAME_FIELD));

    Details()
    {
      super(true, "f1_dd_oejb_cmpfieldmapping_create_html");
      addFill();
    }

    /**
     * Empty because a new mapping's dialog has nothing to load and starts blank.
     */
    protected void onEntryImpl(TraversableContext tc, Object data)
    {
    }

    protected void onExitImpl(TraversableContext tc, Object resultData) throws TraversalException
    {
      String name = getText(_tfName);
      if (name == null)
        throw new TraversalException(EjbArb.getString(EjbArb.OC4J_CMP_FIELD_MAPPING_NO_NAME_ERROR),
                                     EjbArb.getString(EjbArb.OC4J_CMP_FIELD_MAPPING_VALIDATION));
      // The element is made from the mappings list but is not added to it here; it is handed back
      // through the context under the page's item key. Because Details is an inner class, it reads
      // that key from the enclosing panel.
      CmpFieldMapping mapping = (CmpFieldMapping) Oc4jEjbJarEditor.getCmpFieldMappings(tc).createElement();
      mapping.setName(name);
      // findAndReplace puts the new mapping under the same key that getElementListItemKey gives
      // the enclosing page.
      tc.findAndReplace(getElementListItemKey(), mapping);
    }

    protected String getDialogTitle()
    {
      return EjbArb.getString(EjbArb.OC4J_CREATE_CMP_FIELD_MAPPING_DIALOG_TITLE);
    }
  }
}
