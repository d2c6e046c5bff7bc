/*
 * Master-detail page listing a grant's permissions, with one detail form used both inline and in a
 * create dialog. onEntryImpl points the master list at the grant's permissions element, creating
 * an unattached one when the grant has none and recording that in _flush. onExitImpl attaches that
 * new element only if permissions were added, and detaches the element whenever the list ends up
 * empty. The Details form checks that name and class are filled in before copying its three fields
 * into the Permission.
 */
package oracle.jdevimpl.xml.oc4j.jazn;

import java.util.ArrayList;

import javax.swing.JTextField;

import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.xml.oc4j.jazn.Grant;
import oracle.jdeveloper.xml.oc4j.jazn.Permission;
import oracle.jdeveloper.xml.oc4j.jazn.Permissions;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.MasterPanel;

/**
 * The Permissions tab of a grant in the jazn-data.xml editor: the permissions it grants (class,
 * name and actions). The grant gets a permissions list once it has permissions; an emptied list
 * is taken out.
 */
public class GrantPermissionsPanel extends MasterPanel
{
  /**
   * Set on each entry and read on the following exit, so exit relies on entry having run for the
   * same grant.
   */
  private transient Permissions _permissions;
  private transient boolean _flush;

  public GrantPermissionsPanel()
  {
    super(JaznArb.getString(JaznArb.GRANT_PERMISSIONS_PANEL_PERMISSIONS_LABEL), "f1_eos_auth_policy_inst_permissions_html");
  }

  protected void onEntryImpl(TraversableContext tc)
  {
    Grant grant = JaznDataEditor.getGrant(tc);
    _permissions = grant.getPermissions();
    // True when the permissions element was created here and is not yet attached to the grant.
    _flush = _permissions == null;
    if (_flush)
      _permissions = grant.createPermissions();
    setElementList(_permissions.getPermissions());
  }

  protected void onExitImpl(TraversableContext tc)
  {
    Grant grant = JaznDataEditor.getGrant(tc);
    // Three cases: an empty list drops the element, even one the grant already had; a non-empty
    // new element gets attached; a non-empty existing element needs nothing, because the edits
    // went into it in place.
    if (_permissions.getPermissions().isEmpty())
      grant.setPermissions(null);
    else if (_flush)
      grant.setPermissions(_permissions);
  }

  protected String getElementListItemKey()
  {
    return JaznDataEditor.PERMISSION_KEY;
  }

  protected String getDisplayName(Object data)
  {
    return ((Permission) data).getName();
  }

  protected DetailPanel newCreatePanel()
  {
    return new Details(true);
  }

  protected Traversable newDetailPanel()
  {
    return new Details(false);
  }

  private static class Details extends DetailPanel
  {
    private final JTextField _tfName = addWatchedTextField(JaznArb.getString(JaznArb.GRANT_PERMISSIONS_PANEL_NAME_FIELD));
    private final JTextField _tfClassName = addWatchedTextField(JaznArb.getString(JaznArb.GRANT_PERMISSIONS_PANEL_CLASS_FIELD));
    private final JTextField _tfActions = addLabeledTextField(JaznArb.getString(JaznArb.GRANT_PERMISSIONS_PANEL_ACTIONS_FIELD));

    Details(boolean isForDialog)
    {
      super(isForDialog, "f1_eos_dlg_grantpermission_html");
      addFill();
    }

    protected void onEntryImpl(TraversableContext tc, Object data)
    {
      Permission permission = (Permission) data;
      _tfName.setText(permission.getName());
      _tfClassName.setText(permission.getClassName());
      _tfActions.setText(permission.getActions());
    }

    protected void onExitImpl(TraversableContext tc, Object data) throws TraversalException
    {
      ArrayList errors = new ArrayList();
      // Missing-field messages are gathered first so that one traversal exception reports both; if
      // it throws, the permission is left unchanged because the setters come after it.
      if (!ModelUtil.hasLength(_tfName.getText()))
        errors.add(JaznArb.getString(JaznArb.GRANT_PERMISSIONS_PANEL_NO_NAME_ERROR));
      if (!ModelUtil.hasLength(_tfClassName.getText()))
        errors.add(JaznArb.getString(JaznArb.GRANT_PERMISSIONS_PANEL_NO_CLASS_NAME_ERROR));
      maybeThrowTraversalException(errors, JaznArb.getString(JaznArb.GRANT_PERMISSIONS_PANEL_VALIDATION_TITLE));
      Permission permission = (Permission) data;
      permission.setClassName(getText(_tfClassName));
      permission.setName(getText(_tfName));
      permission.setActions(getText(_tfActions));
    }

    protected String getDialogTitle()
    {
      return JaznArb.getString(JaznArb.GRANT_PERMISSIONS_PANEL_CREATE_TITLE);
    }
  }
}
