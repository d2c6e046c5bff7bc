/*
 * Edits the descriptor's method permissions as a master list with a detail page for each entry.
 * The master loads the list from EjbJarEditor on entry and labels each entry by its roles and
 * methods. Details offers the module's security roles in a list, an Unchecked box that turns that
 * list off, and a MethodsPanel that edits the permission's method elements in place. On exit it
 * requires roles unless Unchecked, and at least one method, before it writes the flag and the role
 * names.
 */
package oracle.jdevimpl.deploy.ejb.dd;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.j2ee.SecurityRole;
import oracle.jdeveloper.xml.j2ee.ejb.MethodPermission;
import oracle.jdevimpl.deploy.res.EjbArb;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.MasterPanel;
import oracle.jdevimpl.xml.j2ee.J2EEEditor;

/**
 * The method permissions of ejb-jar.xml's assembly descriptor: each entry names the security
 * roles allowed to call its methods, or is unchecked (any caller).
 */
public class MethodPermissionPanel extends MasterPanel
{
  public MethodPermissionPanel()
  {
    super(EjbArb.getString(EjbArb.EJB_METH_PERM_PANEL_TITLE), "f1_ejbddmethodpermissions_html");
  }

  protected void onEntryImpl(TraversableContext tc)
  {
    // Fetched on every entry, so the list matches the descriptor's current permissions.
    setElementList(EjbJarEditor.getMethodPermissions(tc));
    tc.put("MDDPanel.CURRENT_TRAVERSABLE_HINT_TEXT",
           EjbArb.getString(EjbArb.EJB_METH_PERM_PANEL_HINT));
  }

  protected DetailPanel newCreatePanel()
  {
    return new Details(true);
  }

  protected Traversable newDetailPanel()
  {
    return new Details(false);
  }

  protected String getElementListItemKey()
  {
    return EjbJarEditor.METHOD_PERMISSION_KEY;
  }

  /** The entry's roles (or {Unchecked}) and its methods. */
  protected String getDisplayName(Object data)
  {
    // Roles admin and clerk with one method give "admin, clerk: Cart.price (Remote)". An unchecked
    // entry shows the unchecked text in place of any role names.
    MethodPermission mp = (MethodPermission) data;
    String roles;
    if (mp.isUnchecked())
      roles = EjbArb.getString(EjbArb.EJB_METH_PERM_PANEL_UNCHECKED_TEXT);
    else
    {
      StringBuffer sb = new StringBuffer();
      for (Iterator it = mp.getRoleNames().iterator(); it.hasNext(); )
      {
        if (sb.length() > 0)
          sb.append(", ");
        sb.append(it.next());
      }
      roles = sb.toString();
    }
    return roles + ": " + MethodsPanel.toDisplayString(mp.getMethods());
  }

  /**
   * One method permission: Unchecked, the security role names chosen from the roles the
   * descriptor defines (off while Unchecked is on), and its methods.
   */
  static class Details extends DetailPanel
  {
    private final JCheckBox cbUnchecked =
      addCheckBox(EjbArb.getString(EjbArb.EJB_METH_PERM_PANEL_UNCHECKED_LABEL));
    /**
     * JList allows multiple selection by default, so a permission can hold several roles.
     */
    private final JList lstRoleNames = new JList();
    /**
     * This panel edits the permission's own methods list directly, so onExitImpl has no methods to
     * write back.
     */
    private final MethodsPanel methodsPanel = new MethodsPanel();

    Details(boolean isForDialog)
    {
      super(isForDialog, "f1_ejbddmethodpermission_html");
      cbUnchecked.addActionListener(new MethodPermissionPanel$Details$1(this));
      JPanel roles = new JPanel(new BorderLayout());
      roles.add(new JLabel(EjbArb.getString(EjbArb.EJB_METH_PERM_PANEL_ROLE_NAMES_LABEL)),
                BorderLayout.NORTH);
      roles.add(new JScrollPane(lstRoleNames), BorderLayout.CENTER);
      addFullRow(roles, 0.4);
      JPanel methods = new JPanel(new BorderLayout());
      methods.add(new JLabel(EjbArb.getString(EjbArb.EJB_METH_PERM_PANEL_METHODS_LABEL)),
                  BorderLayout.NORTH);
      methods.add(methodsPanel, BorderLayout.CENTER);
      addFullRow(methods, 0.6);
    }

    protected void onEntryImpl(TraversableContext tc, Object data)
    {
      MethodPermission mp = (MethodPermission) data;
      ArrayList names = new ArrayList();
      ElementList roles = J2EEEditor.findSecurityRoles(tc);
      // With no roles list in the descriptor, the choices start empty and hold only the entry's
      // own names.
      if (roles != null)
      {
        for (Iterator it = roles.iterator(); it.hasNext(); )
          names.add(((SecurityRole) it.next()).getRoleName());
      }
      // Names the entry holds that no role defines any more stay choosable.
      for (Iterator it = mp.getRoleNames().iterator(); it.hasNext(); )
      {
        Object name = it.next();
        if (!names.contains(name))
          names.add(name);
      }
      lstRoleNames.setListData(names.toArray());
      ArrayList chosen = new ArrayList();
      // Example: defined roles admin and clerk, with the entry holding clerk and old, give the
      // list admin, clerk, old and selected indices 1 and 2.
      for (int i = 0; i < names.size(); i++)
      {
        if (mp.getRoleNames().contains(names.get(i)))
          chosen.add(Integer.valueOf(i));
      }
      int[] indexes = new int[chosen.size()];
      for (int i = 0; i < indexes.length; i++)
        indexes[i] = ((Integer) chosen.get(i)).intValue();
      lstRoleNames.setSelectedIndices(indexes);
      cbUnchecked.setSelected(mp.isUnchecked());
      methodsPanel.setMethods(mp, mp.getMethods(), EjbJarEditor.getEnterpriseBeans(tc));
      // setSelected fires no action event, so the list's enabled state must be set here and is not
      // left to the action listener.
      maybeEnableRoleNames();
    }

    protected void onExitImpl(TraversableContext tc, Object data) throws TraversalException
    {
      MethodPermission mp = (MethodPermission) data;
      ArrayList errors = new ArrayList();
      Object[] chosen = lstRoleNames.getSelectedValues();
      // Role names are required only for a checked permission; an Unchecked one may have none
      // selected.
      if (!cbUnchecked.isSelected() && chosen.length == 0)
        errors.add(EjbArb.getString(EjbArb.EJB_METH_PERM_PANEL_NO_ROLES_ALERT2));
      // Counts the live methods list, so the adds and removes made in the panel are what gets
      // checked.
      if (methodsPanel.getMethodCount() == 0)
        errors.add(EjbArb.getString(EjbArb.EJB_METH_PERM_PANEL_NO_METHODS_ALERT));
      maybeThrowTraversalException(errors, EjbArb.getString(EjbArb.EJB_METH_PERM_PANEL_ALERT_TITLE));
      // The flag and the roles are written only after maybeThrowTraversalException returns.
      mp.markUnchecked(cbUnchecked.isSelected());
      ElementList roleNames = mp.getRoleNames();
      // The list is cleared and refilled, so the roles end up exactly as selected, in list order.
      // When Unchecked they stay empty even if rows are still selected.
      roleNames.clear();
      if (!cbUnchecked.isSelected())
      {
        for (int i = 0; i < chosen.length; i++)
          roleNames.add(chosen[i]);
      }
    }

    protected String getDialogTitle()
    {
      return EjbArb.getString(EjbArb.EJB_METH_PERM_PANEL_DETAILS_DLG_TITLE);
    }

    /** The role names are chosen only for a checked (not Unchecked) permission. */
    private void maybeEnableRoleNames()
    {
      lstRoleNames.setEnabled(!cbUnchecked.isSelected());
    }

    /**
     * Static route to the private method for code that holds a Details.
     */
    static void maybeEnableRoleNames(Details details)
    {
      details.maybeEnableRoleNames();
    }
  }
}
