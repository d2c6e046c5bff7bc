/*
 * A master-detail editor for security-role references. Each reference has a role name, an optional
 * role link chosen from the defined security roles, and a description. On each entry the master
 * loads the reference list and refills the shared sorted combo model with the names of the current
 * roles. The inner Details panels use that model too, so their link combo always shows the
 * refreshed names. On exit a Details panel rejects an empty name, then writes the name, the link
 * and the description back.
 */
package oracle.jdevimpl.xml.j2ee;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import oracle.ide.controls.GridBagConstants;
import oracle.ide.controls.SortedComboBoxModel;
import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.j2ee.SecurityRole;
import oracle.jdeveloper.xml.j2ee.SecurityRoleRef;
import oracle.jdevimpl.deploy.res.J2eeArb;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.MasterPanel;

public class SecurityRoleRefPanel extends MasterPanel {
  public SecurityRoleRefPanel() {
    this("j2ee_f1ddsecurityrolerefs_html",
         "j2ee_f1ddsecurityrolerefs_html");
  }

  public SecurityRoleRefPanel(String helpID, String addHelpID) {
    super(J2eeArb.getString(J2eeArb.SECURITY_ROLE_REF_PANEL_TITLE), helpID);
    _addHelpID = addHelpID;
    _helpID = helpID;
  }
  
  protected void onEntryImpl(TraversableContext tc) {
    setElementList(J2EEEditor.findSecurityRoleRefs(tc));
    //Fill the combo box with the security role names
    ElementList securityRoles = J2EEEditor.findSecurityRoles(tc);
    // The model is cleared before it is refilled, so deleted or renamed roles do not linger. If
    // there are no roles, the combo stays empty.
    comboBoxModel.removeAllElements();
    if (securityRoles != null ) {
      Iterator iter = securityRoles.iterator();
      while (iter.hasNext()) {
        SecurityRole role = (SecurityRole)iter.next();
        comboBoxModel.addElement(role.getRoleName());
      }
    }
 
    // With nothing selected in the master list, the combo shows a blank entry rather than the
    // first role.
    if (getSelectedMasterValue() == null)
      comboBoxModel.setSelectedItem("");
  }

  protected DetailPanel newCreatePanel() {
    return new Details(true, _addHelpID);
  }

  protected Traversable newDetailPanel() {
    return new Details(false, _helpID);
  }

  protected String getElementListItemKey() {
    return "j2ee-security-role-ref";
  }

  protected String getDisplayName(Object data) {
    return ((SecurityRoleRef)data).getRoleName();
  }

  /**
   * The comboBox model used to contain the SecurityRole names.
   */
  private SortedComboBoxModel comboBoxModel = new SortedComboBoxModel();

  private final String _helpID;
  private final String _addHelpID;

  private class Details extends DetailPanel implements GridBagConstants {
    Details(boolean isForDialog, String addHelpID) {
      super(isForDialog, addHelpID);

      //Initialize ComboBoxModel only once
      if (comboBoxModel == null)
        comboBoxModel = new SortedComboBoxModel();

      // The combo is editable, so a link that is not among the listed roles can be entered.
      cboxLink.setEditable(true);
      cboxLink.setModel(comboBoxModel);

      addLabeledComponent(J2eeArb.getString(J2eeArb.SECURITY_ROLE_REF_PANEL_SECURITY_ROLE_LINK_LABEL),
                          cboxLink);
      // tfName's initializer runs before this constructor body. The resulting order is name, then
      // link combo, then description.
      taDescription = addLabeledTextArea(
                        J2eeArb.getString(J2eeArb.SECURITY_ROLE_REF_PANEL_DESCRIPTION_LABEL));
    }

    protected void onEntryImpl(TraversableContext tc, Object data) {
      SecurityRoleRef securityRoleRef = (SecurityRoleRef)data;
      tfName.setText(securityRoleRef.getRoleName());
      // A reference with a null role name gets a blank link selection. Otherwise its role link is
      // selected, and that link may itself be null.
      comboBoxModel.setSelectedItem((securityRoleRef.getRoleName() == null) ? 
                                    "" :
                                    securityRoleRef.getRoleLink()
                                   );
      taDescription.setText(securityRoleRef.getDescription());
    }

    protected void onExitImpl(TraversableContext tc, Object data)
                                     throws TraversalException {
      SecurityRoleRef securityRoleRef = (SecurityRoleRef)data;

      ArrayList errorMessages = new ArrayList();
      String name = tfName.getText();
      if (!ModelUtil.hasLength(name)) {
         errorMessages.add(
                       J2eeArb.getString(J2eeArb.SECURITY_ROLE_REF_PANEL_NO_SECURITY_ROLE_NAME_ERROR));
      }
      // The name check happens before any setter, so a rejected exit leaves the reference
      // unchanged.
      maybeThrowTraversalException(errorMessages,
                                   J2eeArb.getString(J2eeArb.SECURITY_ROLE_REF_PANEL_VALIDATION_TITLE));
      securityRoleRef.setRoleName(name);

      String roleLink = (String)comboBoxModel.getSelectedItem();
      // An empty or missing link is stored as null instead of an empty string.
      securityRoleRef.setRoleLink(ModelUtil.hasLength(roleLink)
                                  ? roleLink : null);
      
      String desc = taDescription.getText();
      securityRoleRef.setDescription(
                   ModelUtil.hasLength(desc) ? desc : null);
    }

    protected String getDialogTitle() {
      return J2eeArb.getString(J2eeArb.CREATE_SECURITY_ROLE_REF_TITLE);
    }

    private final JTextField tfName =
      addWatchedTextField(J2eeArb.getString(J2eeArb.SECURITY_ROLE_REF_PANEL_SECURITY_ROLE_NAME_LABEL));
    private JComboBox cboxLink = new JComboBox();
    private final JTextArea taDescription;


  }
}
