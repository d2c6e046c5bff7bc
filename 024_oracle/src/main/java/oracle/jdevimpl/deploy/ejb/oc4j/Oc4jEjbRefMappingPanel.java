/*
 * Master-detail page for the ejb-ref mappings of the bean being edited. The master list is read
 * from the editor's shared namespace on entry. Each mapping is edited through a nested detail
 * panel, either embedded or in a create dialog. That panel fills its fields from a mapping on
 * entry, checks them on exit, and writes them back to the mapping only if the check passes.
 */
package oracle.jdevimpl.deploy.ejb.oc4j;

import java.util.ArrayList;

import javax.swing.JTextField;

import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.xml.oc4j.ejb.EjbRefMapping;
import oracle.jdevimpl.deploy.res.EjbArb;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.MasterPanel;

public class Oc4jEjbRefMappingPanel
  extends MasterPanel
{
  public Oc4jEjbRefMappingPanel()
  {
    super(EjbArb.getString(EjbArb.OC4J_EJB_REF_MAPPING_LIST_LABEL),
          "f1_dd_oejb_subpan_ejbrefmap_html");
  }

  protected void onEntryImpl(TraversableContext tc)
  {
    // The list comes from the namespace under EJB_REF_MAPPINGS_KEY, through the editor's static
    // accessor.
    setElementList(Oc4jEjbJarEditor.getEjbRefMappings(tc));
  }

  protected String getElementListItemKey()
  {
    return Oc4jEjbJarEditor.EJB_REF_MAPPING_KEY;
  }

  protected String getDisplayName(Object element)
  {
    return ((EjbRefMapping)element).getName();
  }

  protected DetailPanel newCreatePanel()
  {
    // True selects the dialog form of the detail panel, used when creating a mapping;
    // newDetailPanel uses false for the embedded page.
    return new Details(true);
  }

  protected Traversable newDetailPanel()
  {
    return new Details(false);
  }

  private static class Details
    extends DetailPanel
  {
    /**
     * Name and value are watched fields and are the two that onExitImpl requires to be non-empty;
     * location is optional.
     */
    private final JTextField nameField =
      addWatchedTextField(EjbArb.getString(EjbArb.OC4J_EJB_REF_MAPPING_NAME_LABEL));
    private final JTextField valueField =
      addWatchedTextField(EjbArb.getString(EjbArb.OC4J_EJB_REF_MAPPING_VALUE_LABEL));
    private final JTextField locationField =
      addLabeledTextField(EjbArb.getString(EjbArb.OC4J_EJB_REF_MAPPING_LOCATION_LABEL));

    Details(boolean isForDialog)
    {
      super(isForDialog, "f1_dd_oejb_ejbrefmap_create_html");
    }

    protected void onEntryImpl(TraversableContext tc, Object data)
    {
      final EjbRefMapping oc4jEjbRefMapping = (EjbRefMapping)data;

      nameField.setText(oc4jEjbRefMapping.getName());
      // The mapped value is kept as the element's text content (pcdata), not as an attribute.
      valueField.setText(oc4jEjbRefMapping.getPcdata());
      locationField.setText(oc4jEjbRefMapping.getLocation());
    }

    protected void onExitImpl(TraversableContext tc, Object data)
      throws TraversalException
    {
      final EjbRefMapping mapping = (EjbRefMapping)data;
      // Both checks run before any throw, so a mapping with neither value nor name reports both
      // messages together.
      final ArrayList errorMessages = new ArrayList();

      final String value = valueField.getText();
      if (!ModelUtil.hasLength(value))
      {
        errorMessages.add(EjbArb.getString(EjbArb.OC4J_EJB_REF_MAPPING_NO_VALUE_ERROR));
      }
      final String name = nameField.getText();
      if (!ModelUtil.hasLength(name))
      {
        errorMessages.add(EjbArb.getString(EjbArb.OC4J_EJB_REF_MAPPING_NO_NAME_ERROR));
      }
      // If this throws, the commit below never runs and the mapping keeps its old values.
      maybeThrowTraversalException
        (errorMessages, EjbArb.getString(EjbArb.OC4J_EJB_REF_MAPPING_VALIDATION_ERROR_TITLE));

      // now commit the changes.
      mapping.setName(name);
      mapping.setPcdata(value);
      // A blank location field is stored as null rather than as an empty string.
      mapping.setLocation(ModelUtil.nullifyIfEmpty(locationField.getText()));
    }

    protected String getDialogTitle()
    {
      return EjbArb.getString(EjbArb.OC4J_CREATE_EJB_REF_MAPPING_TITLE);
    }
  }
}
