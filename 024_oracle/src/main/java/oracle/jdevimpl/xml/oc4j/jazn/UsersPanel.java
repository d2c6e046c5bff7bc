/*
 * A master-detail page for the users of the realm being edited. On entry it binds to the realm's
 * Users, creating an unattached container if there is none, and on exit it removes the container
 * when empty or attaches it when newly created. It also keeps the realm's Roles so that deleting
 * users removes their memberships from every role. The static updateRoles is shared with
 * RolesPanel and handles both deleted users and deleted roles. The Details form always edits name
 * and credentials, and adds display name and description only in the embedded detail view.
 */
package oracle.jdevimpl.xml.oc4j.jazn;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JTextArea;
import javax.swing.JTextField;

import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.xml.oc4j.jazn.Member;
import oracle.jdeveloper.xml.oc4j.jazn.Members;
import oracle.jdeveloper.xml.oc4j.jazn.Realm;
import oracle.jdeveloper.xml.oc4j.jazn.Role;
import oracle.jdeveloper.xml.oc4j.jazn.Roles;
import oracle.jdeveloper.xml.oc4j.jazn.User;
import oracle.jdeveloper.xml.oc4j.jazn.Users;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.MasterPanel;
import oracle.security.jazn.spi.xml.ChecksumHelper;

public class UsersPanel extends MasterPanel
{
  public UsersPanel()
  {
    super(JaznArb.getString(JaznArb.USERS_PANEL_LABEL),
      "f1_eos_auth_realms_inst_users_html");
  }

  protected void onEntryImpl(TraversableContext tc)
  {
    final Realm realm = JaznDataEditor.getRealm(tc);
    _users = realm.getUsers();
    // Roles may be null here; updateRoles then returns without changing anything.
    _roles = realm.getRoles();
    if (_users == null)
    {
      _users = realm.createUsers();
      // _flushUsers marks a container created here, so onExitImpl attaches it only in that case.
      _flushUsers = true;
    }
    else
    {
      _flushUsers = false;
    }

    setElementList(_users.getUsers());
  }

  protected void onExitImpl(TraversableContext tc)
  {
    final Realm realm = JaznDataEditor.getRealm(tc);
    // An empty list removes the element from the realm whether or not it existed before.
    if (_users.getUsers().isEmpty())
    {
      realm.setUsers(null);
    }
    else if (_flushUsers)
    {
      realm.setUsers(_users);
    }
  }

  protected String getElementListItemKey()
  {
    return "user";
  }

  protected String getDisplayName(Object data)
  {
    final User user = (User) data;
    return user.getName();
  }

  protected Traversable newDetailPanel()
  {
    return new Details(false);
  }

  protected DetailPanel newCreatePanel()
  {
    return new Details(true);
  }

  protected void postDelete(Object[] deleted, TraversableContext tc)
  {
    updateRoles(_roles, deleted);
  }

  /**
   * A deleted User removes members of type "user" with its name, and a deleted Role removes
   * members of type "role" with its name. Other objects are skipped, as is a call where either
   * argument is null. For example, deleting user "x" drops a user member "x" from each role but
   * keeps a role member also named "x".
   */
  static void updateRoles(Roles roles, Object[] deleted)
  {
    if ((roles == null) || (deleted == null))
    {
      return;
    }

    for (int i = 0, n = deleted.length; i < n; ++i)
    {
      Object obj = deleted[i];
      if (obj instanceof User)
      {
        deleteUserOrRoleImpl(roles, (User) obj, null);
      }
      else if (obj instanceof Role)
      {
        deleteUserOrRoleImpl(roles, null, (Role) obj);
      }
    }
  }

  private static void deleteUserOrRoleImpl(Roles roles, User user, Role role)
  {
    // Exactly one of user and role is expected to be non-null; if both are null the method returns
    // early.
    final String name, type;
    if (user != null)
    {
      name = user.getName();
      type = "user";
    }
    else if (role != null)
    {
      name = role.getName();
      type = "role";
    }
    else
    {
      return;
    }

    for (Iterator rolesIter = roles.getRoles().iterator(); rolesIter.hasNext();)
    {
      Role curRole = (Role) rolesIter.next();
      Members members = curRole.getMembers();
      for (Iterator membersIter = members.getMembers().iterator();
        membersIter.hasNext();)
      {
        Member curMember = (Member) membersIter.next();
        String curType = curMember.getType();
        // Type and name must both match; type is never null here, so calling equals on it
        // tolerates a member that has no type.
        if (type.equals(curType))
        {
          String curName = curMember.getName();
          if (ModelUtil.areEqual(name, curName))
          {
            // Removing through the iterator keeps the scan valid, and every matching member is
            // removed, duplicates included.
            membersIter.remove();
          }
        }
      }
    }
  }

  private transient Users _users;
  private transient Roles _roles;
  private boolean _flushUsers;

  private static class Details extends DetailPanel
  {
    Details(boolean isForDialog)
    {
      super(isForDialog, "f1_eos_dlg_user_html");
      // The create dialog leaves these fields null, so each later use checks _tfDisplayName before
      // touching either field.
      if (!isForDialog)
      {
        _tfDisplayName =
          addLabeledNullableTextField(JaznArb.getString(JaznArb.USERS_PANEL_DISPLAY_NAME_FIELD));
        _taDescription =
          addLabeledTextArea(JaznArb.getString(JaznArb.USERS_PANEL_DESCRIPTION_FIELD));
      }
      else
      {
        _tfDisplayName = null;
        _taDescription = null;
      }
    }

    protected void onEntryImpl(TraversableContext tc, Object data)
    {
      // The name field is untied in onExitImpl only after validation passes, so an exit that
      // throws leaves it tied.
      tieTextComponentToMasterList(_tfName, tc);

      // Keeping the user here lets flushPrimaryTextComponent write the typed name back.
      _curUser = (User) data;
      _tfName.setText(_curUser.getName());
      _tfCredentials.setText(_curUser.getCredentials());
      if (_tfDisplayName != null)
      {
        _tfDisplayName.setText(_curUser.getDisplayName());
        _taDescription.setText(_curUser.getDescription());
      }
    }

    protected void onExitImpl(TraversableContext tc, Object data)
      throws TraversalException
    {
      ArrayList errors = new ArrayList();

      String name = _tfName.getText();
      if (name == null)
      {
        errors.add(JaznArb.getString(JaznArb.USERS_PANEL_NO_USER_NAME_ERROR));
      }

      // If this throws, the field stays tied and nothing below is written to the User.
      maybeThrowTraversalException(errors, JaznArb.getString(JaznArb.USERS_PANEL_VALIDATION_TITLE));

      untieTextComponentFromMasterList(_tfName);

      User user = (User) data;
      user.setName(name);
      // getCredentials turns an empty field into null, which clears the stored credentials.
      user.setCredentials(getCredentials());
      if (_tfDisplayName != null)
      {
        user.setDisplayName(_tfDisplayName.getText());
        // The description is stored as null when nullifyIfEmpty finds it empty, while the display
        // name is stored as typed.
        user.setDescription(ModelUtil.nullifyIfEmpty(_taDescription.getText()));
      }
    }

    protected void flushPrimaryTextComponent()
    {
      // This does nothing before the first onEntryImpl; otherwise it writes the name without the
      // validation that onExitImpl applies.
      if (_curUser != null)
      {
        _curUser.setName(_tfName.getText());
      }
    }

    protected String getDialogTitle()
    {
      return JaznArb.getString(JaznArb.USERS_PANEL_CREATE_TITLE);
    }

    // Credentials already carrying the "{903}" prefix are stored as they are;
    // anything else is encoded and prefixed.
    private String getCredentials()
    {
      String creds = _tfCredentials.getText();
      if ((creds == null) || (creds.length() == 0))
      {
        return null;
      }
      // A value loaded by onEntryImpl already carries the prefix, so saving it without edits does
      // not encode it a second time.
      if (creds.startsWith("{903}"))
      {
        return creds;
      }
      return "{903}" + ChecksumHelper.encAsc(creds);
    }

    private User _curUser;

    /**
     * Field initializers run after super() and before the constructor body, so the name and
     * credentials fields are added ahead of display name and description.
     */
    private final JTextField _tfName =
      addWatchedTextField(JaznArb.getString(JaznArb.USERS_PANEL_NAME_FIELD));
    private final JTextField _tfCredentials =
      addLabeledPasswordField(JaznArb.getString(JaznArb.USERS_PANEL_CREDENTIALS_FIELD));
    private final JTextField _tfDisplayName;
    private final JTextArea _taDescription;
  }
}
