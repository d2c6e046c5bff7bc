/*
 * Edits a module's or bean's resource references as a master list with a detail page, writing each
 * field out by hand instead of through PropertiesPanel's reflection. Entering the page loads the
 * list from the editor context; each Details copies a ResourceRef into its controls on entry and
 * checks and writes them back on exit. The New dialog and the detail page are separate Details
 * instances, each with its own help topic. The type that is checked and saved is held in resType,
 * not read from the combo box on exit.
 */
package oracle.jdevimpl.xml.j2ee;

import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.xml.j2ee.ResourceRef;
import oracle.jdevimpl.deploy.res.J2eeArb;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.MasterPanel;

/**
 * The resource references of a module or bean: name, resource type (one of the usual factories
 * or typed in), authentication by the container or the application, sharing scope, description.
 */
public class ResourceRefPanel extends MasterPanel
{
  /**
   * Help topic of the detail page; _addHelpID is the New dialog's.
   */
  private final String _helpID;
  private final String _addHelpID;

  public ResourceRefPanel()
  {
    this("f1_depresourcerefs_html", "f1_depcrresourcerefs_html");
  }

  public ResourceRefPanel(String helpID, String addHelpID)
  {
    super(J2eeArb.getString(J2eeArb.RESOURCE_REF_PANEL_TITLE), helpID);
    _helpID = helpID;
    _addHelpID = addHelpID;
  }

  protected void onEntryImpl(TraversableContext tc)
  {
    setElementList(J2EEEditor.findResourceRefs(tc));
  }

  protected DetailPanel newCreatePanel()
  {
    return new Details(true, _addHelpID);
  }

  protected Traversable newDetailPanel()
  {
    return new Details(false, _helpID);
  }

  protected String getElementListItemKey()
  {
    return J2EEEditor.RESOURCE_REF_KEY;
  }

  protected String getDisplayName(Object data)
  {
    return ((ResourceRef) data).getResRefName();
  }

  /** One resource reference; the type chosen or typed is kept in resType. */
  static class Details extends DetailPanel
  {
    /**
     * The preset resource types; the combo box is made editable, so a type outside this list can
     * still be given.
     */
    private static final String[] TYPES =
      { "javax.sql.DataSource", "javax.jms.QueueConnectionFactory",
        "javax.jms.TopicConnectionFactory", "javax.mail.Session", "java.net.URL" };

    private final JTextField tfName =
      addWatchedTextField(J2eeArb.getString(J2eeArb.RESOURCE_REF_PANEL_NAME_LABEL));
    final JComboBox cmType =
      addLabeledComponent(J2eeArb.getString(J2eeArb.RESOURCE_REF_PANEL_RESOURCE_TYPE_LABEL), new JComboBox(TYPES));
    private final JComboBox cmAuth = addLabeledComponent(
      J2eeArb.getString(J2eeArb.RESOURCE_REF_PANEL_AUTHENTICATION_LABEL),
      new JComboBox(new String[] { "Container", "Application" }));
    /**
     * The leading null entry lets the sharing scope stay unset; choosing it passes null to
     * setResSharingScope on exit.
     */
    private final JComboBox cmSharing = addLabeledComponent(
      J2eeArb.getString(J2eeArb.RESOURCE_REF_PANEL_SHARING_SCOPE_LABEL),
      new JComboBox(new String[] { null, "Shareable", "Unshareable" }));
    private final JTextArea taDescription =
      addLabeledTextArea(J2eeArb.getString(J2eeArb.RESOURCE_REF_PANEL_DESCRIPTION_LABEL));
    /**
     * The type to check and save: loaded from the reference on entry and used by onExit in place
     * of the combo box's selection. cmType is package-visible and its listener is handed this
     * panel.
     */
    String resType;

    Details(boolean isForDialog, String helpID)
    {
      super(isForDialog, helpID);
      // Editable so a type not in TYPES can be typed.
      cmType.setEditable(true);
      cmType.addActionListener(new ResourceTypeActionListener(this));
    }

    protected void onEntryImpl(TraversableContext tc, Object data)
    {
      ResourceRef ref = (ResourceRef) data;
      tfName.setText(ref.getResRefName());
      resType = ref.getResType();
      cmType.setSelectedItem(resType);
      // A reference with no authentication value shows Container, so leaving the page with no
      // change still writes "Container" into it.
      cmAuth.setSelectedItem(ref.getResAuth() != null ? ref.getResAuth() : "Container");
      cmSharing.setSelectedItem(ref.getResSharingScope());
      taDescription.setText(ref.getDescription());
    }

    protected void onExitImpl(TraversableContext tc, Object data) throws TraversalException
    {
      ResourceRef ref = (ResourceRef) data;
      ArrayList errors = new ArrayList();
      // Both checks run before the throw, so a missing name and a missing type are reported
      // together, and nothing is written to the reference while either fails.
      if (!ModelUtil.hasLength(getText(tfName)))
        errors.add(J2eeArb.getString(J2eeArb.RESOURCE_REF_PANEL_NO_RES_REF_NAME_ERROR));
      if (!ModelUtil.hasLength(resType))
        errors.add(J2eeArb.getString(J2eeArb.RESOURCE_REF_PANEL_NO_RES_REF_TYPE_ERROR));
      maybeThrowTraversalException(errors, J2eeArb.getString(J2eeArb.RESOURCE_REF_PANEL_VALIDATION_TITLE));
      ref.setResRefName(getText(tfName));
      // Reached only after the check above accepted resType; trimming stores "
      // javax.sql.DataSource " as "javax.sql.DataSource".
      ref.setResType(resType.trim());
      ref.setResAuth((String) cmAuth.getSelectedItem());
      ref.setResSharingScope((String) cmSharing.getSelectedItem());
      ref.setDescription(getText(taDescription));
    }

    protected String getDialogTitle()
    {
      return J2eeArb.getString(J2eeArb.CREATE_RESOURCE_REF_TITLE);
    }
  }
}
