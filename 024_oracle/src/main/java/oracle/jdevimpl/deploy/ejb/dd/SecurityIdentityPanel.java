/*
 * Maps a bean's security-identity element onto three exclusive radio buttons and a role combo.
 * onEntry refills the combo with the module's security roles and picks the button from the
 * element: run-as first, then use-caller-identity, otherwise undefined. onExit writes the choice
 * to the bean from EjbJarEditor by removing, creating or rewriting the element, and then runs the
 * superclass's exit.
 */
package oracle.jdevimpl.deploy.ejb.dd;

import java.util.Iterator;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.j2ee.SecurityRole;
import oracle.jdeveloper.xml.j2ee.ejb.Ejb;
import oracle.jdeveloper.xml.j2ee.ejb.SecurityIdentity;
import oracle.jdevimpl.deploy.res.EjbArb;
import oracle.jdevimpl.xml.TwoColumnPanel;
import oracle.jdevimpl.xml.j2ee.J2EEEditor;

/**
 * A bean's security identity: the caller's identity, run as one of the module's security roles,
 * or undefined (no security-identity element).
 */
public class SecurityIdentityPanel extends TwoColumnPanel
{
  private final JRadioButton rbCaller = new JRadioButton(EjbArb.getString(EjbArb.SI_PANEL_USE_CALLER_IDENTITY));
  private final JRadioButton rbRunAs = new JRadioButton(EjbArb.getString(EjbArb.SI_PANEL_RUN_AS));
  private final JRadioButton rbUndefined = new JRadioButton(EjbArb.getString(EjbArb.SI_PANEL_UNDEFINED));
  private final JComboBox cbRole = new JComboBox();

  public SecurityIdentityPanel()
  {
    super(true);
    setHelpID("f1_ejbddsecurityidentity_html");
    // The group makes the buttons exclusive, so onExit can test them in turn and treat the last
    // case as run-as.
    ButtonGroup group = new ButtonGroup();
    group.add(rbCaller);
    group.add(rbRunAs);
    group.add(rbUndefined);
    addFullRow(rbCaller, 0);
    addFullRow(rbRunAs, 0);
    addLabeledComponent(EjbArb.getString(EjbArb.SI_PANEL_RUN_AS_ROLE), cbRole);
    addFullRow(rbUndefined, 0);
    addFill();
  }

  public void onEntry(TraversableContext tc)
  {
    super.onEntry(tc);
    // Cleared first, so roles from a previous entry do not pile up.
    cbRole.removeAllItems();
    ElementList roles = J2EEEditor.findSecurityRoles(tc);
    if (roles != null)
    {
      for (Iterator it = roles.iterator(); it.hasNext(); )
        cbRole.addItem(((SecurityRole) it.next()).getRoleName());
    }
    Ejb ejb = EjbJarEditor.getEjb(tc);
    SecurityIdentity si = ejb == null ? null : ejb.getSecurityIdentity();
    if (si != null && si.getRunAs() != null)
    {
      rbRunAs.setSelected(true);
      String runAsRole = si.getRunAs().getRoleName();
      // On a non-editable combo this call is ignored for a name not in the list. A run-as role the
      // module no longer defines is therefore added and then selected.
      cbRole.setSelectedItem(runAsRole);
      if (runAsRole != null && !runAsRole.equals(cbRole.getSelectedItem()))
      {
        cbRole.addItem(runAsRole);
        cbRole.setSelectedItem(runAsRole);
      }
    }
    else if (si != null && si.isUseCallerIdentity())
      rbCaller.setSelected(true);
    else
      rbUndefined.setSelected(true);
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    Ejb ejb = EjbJarEditor.getEjb(tc);
    if (ejb != null)
    {
      SecurityIdentity si = ejb.getSecurityIdentity();
      if (rbUndefined.isSelected())
      {
        // Undefined means no element at all; the bean is changed only when an element exists.
        if (si != null)
          ejb.setSecurityIdentity(null);
      }
      else if (rbCaller.isSelected())
      {
        si = ejb.getOrCreateSecurityIdentity();
        // Clearing run-as matters because onEntry checks run-as before the caller flag.
        si.setRunAs(null);
        si.setUseCallerIdentityAsBoolean(true);
      }
      else
      {
        si = ejb.getOrCreateSecurityIdentity();
        si.setUseCallerIdentityAsBoolean(false);
        // With no roles listed, the selected item is null, and that null is stored as the role
        // name.
        si.getOrCreateRunAs().setRoleName((String) cbRole.getSelectedItem());
      }
    }
    super.onExit(tc);
  }
}
