/*
 * Edits the JSP property group that WebAppEditor.getJspPropertyGroup finds in the traversal
 * context. onEntry loads the three text values and sets the three check boxes from their boolean
 * getters. onExit writes everything back with no validation, so leaving this tab never fails here,
 * and then calls the superclass.
 */
package oracle.jdevimpl.deploy.war.dd;

import javax.swing.JCheckBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.xml.j2ee.war.JspPropertyGroup;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.xml.TwoColumnPanel;

/**
 * A JSP property group's General tab: display name, description, page encoding and its EL
 * ignored, scripting invalid and is-XML switches (an unchecked switch leaves its element out).
 */
public class JspPropertyGroupGeneralPanel extends TwoColumnPanel
{
  /**
   * Initialized after super(true) and before the constructor body, so the controls appear in
   * declaration order: the text fields first, then the three check boxes.
   */
  private final JTextField tfDisplayName = addLabeledTextField(WarArb.getString(WarArb.JSP_PROPERTY_GROUP_DISPLAY_NAME_LABEL));
  private final JTextArea taDescription = addLabeledTextArea(WarArb.getString(WarArb.JSP_PROPERTY_GROUP_DESCRIPTION_LABEL));
  private final JTextField tfPageEncoding = addLabeledTextField(WarArb.getString(WarArb.JSP_PROPERTY_GROUP_PAGE_ENCODING_LABEL));
  private final JCheckBox cbElIgnored = addCheckBox(WarArb.getString(WarArb.JSP_PROPERTY_GROUP_EL_IGNORED_LABEL));
  private final JCheckBox cbScriptingInvalid = addCheckBox(WarArb.getString(WarArb.JSP_PROPERTY_GROUP_SCRIPTING_INVALID_LABEL));
  private final JCheckBox cbIsXml = addCheckBox(WarArb.getString(WarArb.JSP_PROPERTY_GROUP_IS_XML_LABEL));

  public JspPropertyGroupGeneralPanel()
  {
    super(true);
    setHelpID("f1_ddwebjsppropertygroupgeneral_html");
  }

  public void onEntry(TraversableContext tc)
  {
    super.onEntry(tc);
    JspPropertyGroup group = WebAppEditor.getJspPropertyGroup(tc);
    tfDisplayName.setText(group.getDisplayName());
    taDescription.setText(group.getDescription());
    tfPageEncoding.setText(group.getPageEncoding());
    cbElIgnored.setSelected(group.getElIgnoredAsBoolean());
    cbScriptingInvalid.setSelected(group.getScriptingInvalidAsBoolean());
    cbIsXml.setSelected(group.getIsXmlAsBoolean());
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    JspPropertyGroup group = WebAppEditor.getJspPropertyGroup(tc);
    group.setDisplayName(getText(tfDisplayName));
    group.setDescription(getText(taDescription));
    group.setPageEncoding(getText(tfPageEncoding));
    // A checked box writes the string true, and an unchecked one writes null, whatever the element
    // held before. For example, unchecking EL ignored turns a stored true into no value at all,
    // and this panel never writes false.
    group.setElIgnored(cbElIgnored.isSelected() ? "true" : null);
    group.setScriptingInvalid(cbScriptingInvalid.isSelected() ? "true" : null);
    group.setIsXml(cbIsXml.isSelected() ? "true" : null);
    super.onExit(tc);
  }
}
