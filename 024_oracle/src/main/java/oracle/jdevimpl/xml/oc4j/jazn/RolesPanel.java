/*
 * A master-detail page that lists the roles of the realm being edited. On entry it binds to the
 * realm's Roles, creating an unattached container when the realm has none. On exit it removes the
 * container when it is empty, or attaches it if it was created on entry. A selected role shows a
 * tabbed detail, while creation uses a dialog with only a name field. Deleting roles also removes
 * them from other roles' member lists.
 */
package oracle.jdevimpl.xml.oc4j.jazn;

import javax.swing.JTextField;

import oracle.ide.panels.Navigable;
import oracle.ide.panels.TabbedPanel;
import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.xml.oc4j.jazn.Realm;
import oracle.jdeveloper.xml.oc4j.jazn.Role;
import oracle.jdeveloper.xml.oc4j.jazn.Roles;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.MasterPanel;

public class RolesPanel extends MasterPanel
{
  public RolesPanel()
  {
    super(JaznArb.getString(JaznArb.ROLES_PANEL_LABEL),
      "f1_eos_auth_realms_inst_roles_html");
  }

  protected boolean isDetailBorderDrawn()
  {
    return false;
  }

  protected void onEntryImpl(TraversableContext tc)
  {
    final Realm realm = JaznDataEditor.getRealm(tc);
    // A realm without roles gets a new container that is not yet attached; _flushRoles records
    // this so that onExitImpl knows to attach it.
    _roles = realm.getRoles();
    if (_roles == null)
    {
      _roles = realm.createRoles();
      _flushRoles = true;
    }
    else
    {
      _flushRoles = false;
    }

    // The master panel is handed _roles.getRoles(), the same list that onExitImpl later checks for
    // emptiness.
    setElementList(_roles.getRoles());
  }

  protected void onExitImpl(TraversableContext tc)
  {
    clearSelectedMaster();

    final Realm realm = JaznDataEditor.getRealm(tc);
    // An empty list removes the element from the realm even if it existed before. A non-empty list
    // is attached only when it was created on entry, because an existing one came from
    // realm.getRoles() already.
    if (_roles.getRoles().isEmpty())
    {
      realm.setRoles(null);
    }
    else if (_flushRoles)
    {
      realm.setRoles(_roles);
    }
  }

  protected String getElementListItemKey()
  {
    return "role";
  }

  protected String getDisplayName(Object data) {
    final Role role = (Role) data;
    return role.getName();
  }

  protected Traversable newDetailPanel()
  {
    // Both member tabs use RoleMembersPanel and differ only in the argument, "user" or "role",
    // which matches the one-element String type array.
    return new TabbedPanel(new Navigable[]
    {
      new Navigable(JaznArb.getString(JaznArb.ROLES_PANEL_GENERAL_TAB),
        roleGeneralPanelClass()),
      new Navigable(JaznArb.getString(JaznArb.ROLES_PANEL_MEMBER_USERS_TAB),
        roleMembersPanelClass(),
        new Class[] {stringClass()},
        new String[] {"user"}, null),
      new Navigable(JaznArb.getString(JaznArb.ROLES_PANEL_MEMBER_ROLES_TAB),
        roleMembersPanelClass(),
        new Class[] {stringClass()},
        new String[] {"role"}, null)
    });
  }

  protected DetailPanel newCreatePanel()
  {
    // Creation uses the dialog-mode Details form, which edits only the role's name.
    return new Details(true);
  }

  protected void postDelete(Object[] deleted, TraversableContext tc)
  {
    // Each deleted role is removed as a member of type "role" from every remaining role, so no
    // member entry keeps its name.
    UsersPanel.updateRoles(_roles, deleted);
  }

  private static Class roleGeneralPanelClass()
  {
    Class c = roleGeneralPanelClass;
    if (c == null)
    {
      c = roleGeneralPanelClass = classForName("oracle.jdevimpl.xml.oc4j.jazn.RoleGeneralPanel");
    }
    return c;
  }

  private static Class roleMembersPanelClass()
  {
    Class c = roleMembersPanelClass;
    if (c == null)
    {
      c = roleMembersPanelClass = classForName("oracle.jdevimpl.xml.oc4j.jazn.RoleMembersPanel");
    }
    return c;
  }

  /**
   * java.lang.String is loaded by name and cached the same way as the panel classes.
   */
  private static Class stringClass()
  {
    Class c = stringClass;
    if (c == null)
    {
      c = stringClass = classForName("java.lang.String");
    }
    return c;
  }

  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Both are set on each onEntryImpl; _flushRoles is true only when _roles was created there
   * rather than taken from the realm.
   */
  private transient Roles _roles;
  private transient boolean _flushRoles;
  private static Class roleGeneralPanelClass;
  private static Class roleMembersPanelClass;
  private static Class stringClass;

  private static class Details extends DetailPanel
  {
    Details(boolean isForDialog)
    {
      super(isForDialog, "f1_eos_dlg_role_html");
    }

    protected void onEntryImpl(TraversableContext tc, Object data)
    {
      Role role = (Role) data;
      // The name is copied into the field on entry and written back to the Role on exit.
      _tfName.setText(role.getName());
    }

    protected void onExitImpl(TraversableContext tc, Object data)
    {
      Role role = (Role) data;
      role.setName(_tfName.getText());
    }

    protected String getDialogTitle()
    {
      return JaznArb.getString(JaznArb.ROLES_PANEL_CREATE_TITLE);
    }

    private final JTextField _tfName =
      addWatchedTextField(JaznArb.getString(JaznArb.ROLES_PANEL_NAME_FIELD));
  }
}
