/*
 * Edits the security role assignments from the traversal context as a master list labelled by role
 * name. Creating an entry opens a Details dialog for the role name alone, while an existing entry
 * is shown in a two-tab panel: a general tab with the same form and a principals tab backed by
 * WlPrincipalNamePanel. The tab classes are looked up by name once and kept in static fields.
 * Details ties its role-name field to the master list while shown, and writes the name into the
 * model both when flushed and on a valid exit.
 */
package oracle.jdevimpl.deploy.ejb.wl;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextField;

import oracle.ide.controls.GridBagConstants;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.TabbedPanel;
import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.xml.wl.SecurityRoleAssignment;
import oracle.jdevimpl.deploy.res.EjbArb;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.MasterPanel;

/**
 * A master panel for <code>//weblogic-enterprise-bean/security-role-assignment</code>
 * XPaths.
 */
public class WlSecurityRoleAssignmentPanel extends MasterPanel {

  public WlSecurityRoleAssignmentPanel() {
    super(EjbArb.getString(EjbArb.WL_SECURITY_ROLE_ASSIGNMENT_ROLES_TITLE)
        , "f1_dd_weblogic_main_html");
  }

  protected void onEntryImpl(final TraversableContext traversableContext) {
    setElementList(
      WlEjbJarEditor.getSecurityRoleAssignments(traversableContext));
  }

  protected String getElementListItemKey() {
    return "security-role-assignment";
  }

  protected String getDisplayName(final Object data) {
    return ((SecurityRoleAssignment)data).getRoleName();
  }

  protected DetailPanel newCreatePanel() {
    return new Details(true);
  }

  protected Traversable newDetailPanel() {
    // Each Navigable gets a Class rather than an instance; each class is looked up on the first
    // call and reused after that, the nested form being named by its binary name with a dollar
    // sign.
    return new TabbedPanel(new Navigable[] {
      new Navigable(EjbArb.getString(EjbArb.WL_SECURITY_ROLE_ASSIGNMENT_GENERAL_TAB), detailsClassCache != null ? detailsClassCache : (detailsClassCache = classForName("oracle.jdevimpl.deploy.ejb.wl.WlSecurityRoleAssignmentPanel$Details"))),
      new Navigable(EjbArb.getString(EjbArb.WL_SECURITY_ROLE_ASSIGNMENT_PRINCIPALS_TAB)
          , principalNamePanelClassCache != null ? principalNamePanelClassCache : (principalNamePanelClassCache = classForName("oracle.jdevimpl.deploy.ejb.wl.WlPrincipalNamePanel"))),
    });
  }

  private static class Details extends DetailPanel implements GridBagConstants {

    private final JTextField roleNameField =
      addWatchedTextField(EjbArb.getString(EjbArb.WL_SECURITY_ROLE_ASSIGNMENT_ROLE_NAME_LABEL));
    /**
     * Set in onEntryImpl and read by flushPrimaryTextComponent, so a flush before the first entry
     * would find it null.
     */
    private transient SecurityRoleAssignment _securityRoleAssignment;

    /**
     * Public no-argument form of the non-dialog variant; it is the constructor available when the
     * class is named only by its Class object in newDetailPanel.
     */
    public Details() {
      this(false); // not for dialog
    }

    Details(final boolean isForDialog) {
      super(isForDialog, "f1_dd_weblogic_main_html");
      addFill();
    }

    protected void onEntryImpl(
      final TraversableContext traversableContext, 
      final Object data) {
      // The tie is made before the field is filled from the new entry, and undone first thing in
      // onExitImpl.
      tieTextComponentToMasterList(roleNameField, traversableContext);
      _securityRoleAssignment = (SecurityRoleAssignment)data;
      roleNameField.setText(_securityRoleAssignment.getRoleName());
    }

    protected void onExitImpl(
      final TraversableContext traversableContext,
      final Object data) throws TraversalException {
      // Untied before validation, so the field is released from the master list even when the exit
      // is rejected.
      untieTextComponentFromMasterList(roleNameField);
      final SecurityRoleAssignment securityRoleAssignment = 
        (SecurityRoleAssignment)data;
      final List errorMessages = new ArrayList();
      final String roleName = roleNameField.getText();
      if (!ModelUtil.hasLength(roleName)) {
        errorMessages.add(EjbArb.getString(EjbArb.WL_SECURITY_ROLE_ASSIGNMENT_NO_ROLE_NAME_ERROR));
      }
      maybeThrowTraversalException(
        errorMessages, EjbArb.getString(EjbArb.WL_SECURITY_ROLE_ASSIGNMENT_ROLE_NAME_VALIDATION));
      // Reached only after validation, so an empty role name never reaches the model on this path.
      securityRoleAssignment.setRoleName(roleName);
    }

    protected String getDialogTitle() {
      return EjbArb.getString(EjbArb.WL_CREATE_SECURITY_ROLE_ASSIGNMENT_ROLE_NAME_TITLE);
    }

    protected void flushPrimaryTextComponent() {
      // Writes the field text into the entry remembered at entry without the emptiness check that
      // onExitImpl applies.
      _securityRoleAssignment.setRoleName(roleNameField.getText());
    }
  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError carrying its
   * message, so the inline lookups in newDetailPanel need no try block.
   */
  static Class classForName(final String className) {
    try {
      return Class.forName(className);
    }
    catch (final ClassNotFoundException notFound) {
      throw new NoClassDefFoundError(notFound.getMessage());
    }
  }

  /**
   * Null until newDetailPanel first runs; being static, the cached classes are shared by all
   * instances.
   */
  private static Class detailsClassCache;
  private static Class principalNamePanelClassCache;
}
