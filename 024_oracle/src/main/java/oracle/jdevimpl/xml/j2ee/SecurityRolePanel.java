/*
 * A master-detail editor for the security roles of a J2EE descriptor, with a wrapped hint label
 * above the list. On entry the master loads the role list found in the traversal context. The
 * nested Details panel edits one SecurityRole. Its entry step copies the name and description into
 * its fields. Its exit step checks that the name is not empty, writes both values back, and then
 * drops any role names in the web app's auth constraints that match no remaining role.
 */
package oracle.jdevimpl.xml.j2ee;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JTextArea;
import javax.swing.JTextField;

import oracle.ide.controls.GridBagConstants;
import oracle.ide.controls.JWrappedLabel;
import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.j2ee.SecurityRole;
import oracle.jdeveloper.xml.j2ee.war.AuthConstraint;
import oracle.jdeveloper.xml.j2ee.war.SecurityConstraint;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdevimpl.deploy.res.J2eeArb;
import oracle.jdevimpl.deploy.war.dd.WebAppEditor;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.MasterPanel;

public class SecurityRolePanel extends MasterPanel {
  public SecurityRolePanel() {
    // The first ID is passed to the detail panel, and the second to the create dialog.
    this("f1_depsecurityroles_html", "f1_depcrsecurityroles_html");
  }

  public SecurityRolePanel(String helpID, String addHelpID) {
    super(J2eeArb.getString(J2eeArb.SECURITY_ROLE_PANEL_TITLE), helpID);
    _addHelpID = addHelpID;
    _helpID = helpID;
  }

  /**
   * Lays out the hint label above the master-detail UI.
   */
  protected void layoutComponents(int x, int y) {
    JWrappedLabel taHint = new JWrappedLabel(
                   J2eeArb.getString(J2eeArb.SECURITY_ROLE_PANEL_HINT));
    // The hint spans two grid columns and stretches horizontally, with a 15-pixel bottom inset.
    // The master-detail UI is then laid out one row lower, at y + 1, so it sits below the hint.
    add(taHint, new GridBagConstraints(x,
                                       y,
                                       2,
                                       1,
                                       1d,
                                       0d,
                                       GridBagConstraints.NORTHWEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(5, 5, 15, 5),
                                       0,
                                       0));
    super.layoutComponents(x, y + 1);
  }
  
  protected void onEntryImpl(TraversableContext tc) {
    // The same hint text is also stored in the context under a fixed key, so code that reads the
    // TraversableContext can show it.
    setElementList(J2EEEditor.findSecurityRoles(tc));
    tc.put("MDDPanel.CURRENT_TRAVERSABLE_HINT_TEXT",
           J2eeArb.getString(J2eeArb.SECURITY_ROLE_PANEL_HINT));
  }

  protected DetailPanel newCreatePanel() {
    // The create panel runs in dialog mode with the add help ID. The detail panel below runs in
    // non-dialog mode with the main help ID.
    return new Details(true, _addHelpID);
  }

  protected Traversable newDetailPanel() {
    return new Details(false, _helpID);
  }

  protected String getElementListItemKey() {
    return "j2ee-security-role";
  }

  protected String getDisplayName(Object data) {
    // Each list item is cast to SecurityRole, so any other element type fails with a
    // ClassCastException.
    return ((SecurityRole)data).getRoleName();
  }

  private final String _helpID;
  private final String _addHelpID;

  private static class Details extends DetailPanel implements GridBagConstants {
    Details(boolean isForDialog, String addHelpID) {
      super(isForDialog, addHelpID);
    }

    protected void onEntryImpl(TraversableContext tc, Object data) {
      SecurityRole securityRole = (SecurityRole)data;
      tfName.setText(securityRole.getRoleName());
      taDescription.setText(securityRole.getDescription());
    }

    protected void onExitImpl(TraversableContext tc, Object data)
                                             throws TraversalException {
      SecurityRole securityRole = (SecurityRole)data;
      // Validation runs before any setter. If the exit is rejected by a TraversalException, the
      // role has not been changed yet.
      ArrayList errorMessages = new ArrayList();
      String name = tfName.getText();
      if (!ModelUtil.hasLength(name)) {
         errorMessages.add(J2eeArb.getString(J2eeArb.SECURITY_ROLE_PANEL_NO_SECURITY_ROLE_NAME_ERROR));
      }
      maybeThrowTraversalException(errorMessages,
                                   J2eeArb.getString(J2eeArb.SECURITY_ROLE_PANEL_VALIDATION_TITLE));
      securityRole.setRoleName(name);
      
      String desc = taDescription.getText();
      // A blank description is stored as null rather than as an empty string.
      securityRole.setDescription(
                   ModelUtil.hasLength(desc) ? desc : null);
      // This runs after the rename. For example, renaming "admin" to "manager" removes "admin"
      // from every auth constraint that listed it.
      syncRoleNames(tc);
    }

    protected String getDialogTitle() {
      return J2eeArb.getString(J2eeArb.CREATE_SECURITY_ROLE_TITLE);
    }
 
    /**
    * Removes role names from the auth constraints of the security
    * constraints that no longer match any defined security role.
    */ 
    private void syncRoleNames(TraversableContext tc) {    
      WebApp webApp = WebAppEditor.getWebApp(tc);
      // With no web app in the context there are no constraints to prune.
      if (webApp == null)
        return;      
      ElementList securityConstraints = webApp.getSecurityConstraints();
      if (securityConstraints == null || securityConstraints.isEmpty())
        return;
      Iterator iter = securityConstraints.iterator();
      while (iter.hasNext())
      {
        SecurityConstraint securityConstraint = (SecurityConstraint) iter.next();
        if (securityConstraint == null)
          continue;
        AuthConstraint authConstraint = securityConstraint.getAuthConstraint();
        if (authConstraint == null)
          continue;
        ElementList roleNames = authConstraint.getRoleNames();
        if (roleNames.isEmpty())
          continue;
        Iterator iter2 = roleNames.iterator();
        while (iter2.hasNext()) {
          String sRoleName1 = (String) iter2.next();
          // The role list is read again for each role name. If no roles are defined at all, every
          // role name in the constraint is removed.
          ElementList securityRoles = WebAppEditor.getWebApp(tc)
                                                  .getSecurityRoles();
          if (securityRoles == null || securityRoles.isEmpty()) {
          iter2.remove();
          continue;
          }
          Iterator iter3 = securityRoles.iterator();
          boolean bFound = false;
          // This is a linear search that stops at the first match. Since equals is case-sensitive,
          // "Admin" does not keep "admin".
          while (iter3.hasNext() && !bFound) {
          String sRoleName2 = ((SecurityRole)iter3.next())
                               .getRoleName();
          if (sRoleName1.equals(sRoleName2)) {
            bFound = true;
          }
          }
          if (!bFound)
            iter2.remove();
        }
      }
    }

    /**
     * Field initializers run after the DetailPanel constructor returns, so the name field is added
     * before the description area.
     */
    private final JTextField tfName =
                    addWatchedTextField(J2eeArb.getString(J2eeArb.SECURITY_ROLE_PANEL_SECURITY_ROLE_NAME_LABEL));
    private final JTextArea taDescription = addLabeledTextArea(
                    J2eeArb.getString(J2eeArb.SECURITY_ROLE_PANEL_DESCRIPTION_LABEL));
  }
}
