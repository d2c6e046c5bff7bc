/*
 * Reads the web application and the current security constraint from WebAppEditor on entry, builds
 * the list of role names and selects the ones the constraint's auth-constraint holds. On exit it
 * writes the selection and description back, creating or removing the auth-constraint. The
 * TwoColumnPanel base is entered first and left last.
 */
package oracle.jdevimpl.deploy.war.dd;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.j2ee.SecurityRole;
import oracle.jdeveloper.xml.j2ee.SecurityRoleRef;
import oracle.jdeveloper.xml.j2ee.war.AuthConstraint;
import oracle.jdeveloper.xml.j2ee.war.SecurityConstraint;
import oracle.jdeveloper.xml.j2ee.war.Servlet;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.xml.TwoColumnPanel;

/**
 * A security constraint's Authorization tab: the roles allowed to use its web resources (chosen
 * among the web application's security roles and the role links its servlets declare) and a
 * description. No role and no description leave no auth-constraint.
 */
public class AuthConstraintPanel extends TwoColumnPanel
{
  private final JList lstRoles = new JList();
  private final JTextArea taDescription;

  public AuthConstraintPanel()
  {
    super(true);
    addWrappedLabel(WarArb.getString(WarArb.AUTH_CONSTRAINT_PROMPT));
    javax.swing.JLabel label = new javax.swing.JLabel();
    oracle.ide.util.ResourceUtils.resLabel(label, lstRoles, WarArb.getString(WarArb.AUTH_CONSTRAINT_SECURITY_ROLES_LABEL));
    addRow(label, new JScrollPane(lstRoles));
    taDescription = addLabeledTextArea(WarArb.getString(WarArb.AUTH_CONSTRAINT_DESCRIPTION_LABEL));
    setHelpID("f1_ddwebsecconstauth_html");
  }

  public void onEntry(TraversableContext tc)
  {
    super.onEntry(tc);
    WebApp webApp = WebAppEditor.getWebApp(tc);
    AuthConstraint auth = WebAppEditor.getSecurityConstraint(tc).getAuthConstraint();
    // Names are gathered in this order, with no duplicates or nulls: declared security roles, each
    // servlet's role links, then names the auth-constraint already holds. Roles admin and user, a
    // servlet link manager and an auth-constraint holding user and guest give admin, user,
    // manager, guest, with indices 1 and 3 selected.
    ArrayList names = new ArrayList();
    for (Iterator it = webApp.getSecurityRoles().iterator(); it.hasNext(); )
      addName(names, ((SecurityRole) it.next()).getRoleName());
    for (Iterator it = webApp.getServlets().iterator(); it.hasNext(); )
    {
      for (Iterator refs = ((Servlet) it.next()).getSecurityRoleRefs().iterator(); refs.hasNext(); )
        addName(names, ((SecurityRoleRef) refs.next()).getRoleLink());
    }
    // Adding the constraint's own names keeps a role that is no longer declared both visible and
    // selected, so leaving the page does not drop it unnoticed.
    if (auth != null)
    {
      for (Iterator it = auth.getRoleNames().iterator(); it.hasNext(); )
        addName(names, (String) it.next());
    }
    lstRoles.setListData(names.toArray());
    ArrayList chosen = new ArrayList();
    for (int i = 0; i < names.size(); i++)
    {
      if (auth != null && auth.getRoleNames().contains(names.get(i)))
        chosen.add(Integer.valueOf(i));
    }
    int[] indexes = new int[chosen.size()];
    for (int i = 0; i < indexes.length; i++)
      indexes[i] = ((Integer) chosen.get(i)).intValue();
    lstRoles.setSelectedIndices(indexes);
    taDescription.setText(auth != null ? auth.getDescription() : null);
  }

  private static void addName(ArrayList names, String name)
  {
    if (name != null && !names.contains(name))
      names.add(name);
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    SecurityConstraint constraint = WebAppEditor.getSecurityConstraint(tc);
    Object[] chosen = lstRoles.getSelectedValues();
    String description = getText(taDescription);
    // The auth-constraint is removed only when no role is chosen and getText gives null for the
    // description.
    if (chosen.length == 0 && description == null)
      constraint.setAuthConstraint(null);
    else
    {
      AuthConstraint auth = constraint.getOrCreateAuthConstraint();
      ElementList roleNames = auth.getRoleNames();
      // The role names are replaced, not merged, so deselected roles drop out, and the chosen
      // roles keep the list's order.
      roleNames.clear();
      for (int i = 0; i < chosen.length; i++)
        roleNames.add(chosen[i]);
      auth.setDescription(description);
    }
    super.onExit(tc);
  }
}
