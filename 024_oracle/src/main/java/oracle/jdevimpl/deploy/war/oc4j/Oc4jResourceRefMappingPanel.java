/*
 * Edits the OC4J resource reference mappings returned for the traversable context as a master list
 * labelled by mapping name. A selected mapping opens in two tabs: the general Details form with
 * name and location, and the lookup context attributes. The same Details class, in dialog form,
 * creates new mappings. Details ties its name field to the master list between entry and exit, and
 * it keeps the mapping it was entered with so that flushPrimaryTextComponent can write the typed
 * name into it.
 */
package oracle.jdevimpl.deploy.war.oc4j;

import java.util.ArrayList;

import javax.swing.JTextField;

import oracle.ide.panels.Navigable;
import oracle.ide.panels.TabbedPanel;
import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.xml.oc4j.war.ResourceRefMapping;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.MasterPanel;

public class Oc4jResourceRefMappingPanel
  extends MasterPanel
{
  public Oc4jResourceRefMappingPanel()
  {
    super(WarArb.getString(WarArb.OC4J_RESOURCE_REF_MAPPING_LIST_LABEL), "f1_dd_oc4jwebrcrefmap_html");
  }

  protected void onEntryImpl(final TraversableContext tc)
  {
    setElementList(Oc4jWebAppEditor.getResourceRefMappings(tc));
  }

  protected String getElementListItemKey()
  {
    return "resource-ref-mapping";
  }

  protected String getDisplayName(final Object data)
  {
    return ((ResourceRefMapping)data).getName();
  }

  protected boolean isDetailBorderDrawn()
  {
    return false;
  }

  protected DetailPanel newCreatePanel()
  {
    return new Details(true);
  }

  protected Traversable newDetailPanel()
  {
    Navigable[] navs = new Navigable[2];
    {
      // Details is passed as a class. Its public no-argument constructor selects the non-dialog
      // form by passing false.
      navs[0] = new Navigable(WarArb.getString(WarArb.OC4J_RESOURCE_REF_MAPPING_GENERAL_NAV),
                              Details.class);

      navs[1] = new Navigable(WarArb.getString(WarArb.OC4J_RESOURCE_REF_MAPPING_LOOKUP_CONTEXT_ATTRIBUTES_NAV),
                              Oc4jLookupContextPanel.class);
    }

    return new TabbedPanel(navs);
  }

  public static class Details
    extends DetailPanel
  {
    public Details()
    {
      this(false);
    }

    Details(boolean isForDialog)
    {
      super(isForDialog, "f1_dd_oejb_resrefmap_create_html");
      // Field initializers run right after super(...) and before this call, so the fill is added
      // after the name and location fields even though they are declared further down.
      addFill();
    }

    private final JTextField tfName =
      addWatchedTextField(WarArb.getString(WarArb.OC4J_RESOURCE_REF_MAPPING_NAME_LABEL));

    private final JTextField tfLocation =
      addWatchedTextField(WarArb.getString(WarArb.OC4J_RESOURCE_REF_MAPPING_LOCATION_LABEL));

    protected void onEntryImpl(final TraversableContext tc, final Object data)
    {
      tieTextComponentToMasterList(tfName, tc);
      // This field is kept for flushPrimaryTextComponent, which therefore depends on onEntryImpl
      // having run first; until then it is null.
      _resourceRefMapping = (ResourceRefMapping)data;
      tfName.setText(_resourceRefMapping.getName());
      tfLocation.setText(_resourceRefMapping.getLocation());
    }

    protected void onExitImpl(final TraversableContext tc,
                              final Object data)
      throws TraversalException
    {
      // The untie happens before validation, so the link to the master list is released even when
      // the check below throws.
      untieTextComponentFromMasterList(tfName);
      ResourceRefMapping resRefMapping = (ResourceRefMapping)data;

      ArrayList errorMessages = new ArrayList();
      String name = tfName.getText();
      if (!ModelUtil.hasLength(name))
        errorMessages.add(WarArb.getString(WarArb.OC4J_RESOURCE_REF_MAPPING_NO_NAME_ERROR));
      // Validation comes before both setters, so a rejected name leaves both the name and the
      // location in the model unchanged.
      maybeThrowTraversalException(
        errorMessages, WarArb.getString(WarArb.OC4J_RESOURCE_REF_MAPPING_VALIDATION_TITLE));

      resRefMapping.setName(name);
      resRefMapping.setLocation(tfLocation.getText());
    }

    protected java.lang.String getDialogTitle()
    {
      return WarArb.getString(WarArb.OC4J_RESOURCE_REF_MAPPING_CREATE_TITLE);
    }

    private transient ResourceRefMapping _resourceRefMapping;

    protected void flushPrimaryTextComponent()
    {
      // Only the name is written here, without the empty-name check that onExitImpl performs.
      _resourceRefMapping.setName(tfName.getText());
    }
  }
}
