/*
 * Shows a role's name, display name and description in three labeled fields. onEntry copies the
 * values from the role that JaznDataEditor finds in the traversal context. onExit writes the field
 * texts back to that same role through TwoColumnPanel's getText.
 */
package oracle.jdevimpl.xml.oc4j.jazn;

import javax.swing.JTextArea;
import javax.swing.JTextField;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.xml.oc4j.jazn.Role;
import oracle.jdevimpl.xml.TwoColumnPanel;

/**
 * The General tab of a role in the jazn-data.xml editor: its name, display name and description.
 */
public class RoleGeneralPanel extends TwoColumnPanel
{
  /**
   * The three initializers run before the constructor body, each adding a labeled field to the
   * panel, so the fields appear in declaration order: name, display name, description.
   */
  private final JTextField _tfName = addLabeledTextField(JaznArb.getString(JaznArb.ROLE_GENERAL_PANEL_NAME_FIELD));
  private final JTextField _tfDisplayName = addLabeledTextField(JaznArb.getString(JaznArb.ROLE_GENERAL_PANEL_DISPLAY_NAME_FIELD));
  private final JTextArea _taDescription = addLabeledTextArea(JaznArb.getString(JaznArb.ROLE_GENERAL_PANEL_DESCRIPTION_FIELD));

  public RoleGeneralPanel()
  {
    // Added after the fields have been added, so the fill comes below them.
    addFill();
    setHelpID("f1_eos_auth_realms_inst_roles_general_html");
  }

  public void onEntry(TraversableContext tc)
  {
    super.onEntry(tc);
    Role role = JaznDataEditor.getRole(tc);
    _tfName.setText(role.getName());
    _tfDisplayName.setText(role.getDisplayName());
    _taDescription.setText(role.getDescription());
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    // The role is fetched again from the context rather than kept from onEntry, so the panel holds
    // no reference to a role between visits.
    Role role = JaznDataEditor.getRole(tc);
    role.setName(getText(_tfName));
    role.setDisplayName(getText(_tfDisplayName));
    role.setDescription(getText(_taDescription));
  }
}
