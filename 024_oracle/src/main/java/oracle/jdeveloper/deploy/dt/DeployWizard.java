/*
 * Implements a wizard that hands profile creation and its display text to a DeployProfileDt.
 * isAvailable is true only when the context has a project. invoke runs the profile type's creation
 * dialog and returns true even on cancel or failure. Labels, icon, tool tip and toString come from
 * the profile type when one is set; otherwise a generic wizard name, a generic icon or the Wizard
 * defaults are used.
 */
package oracle.jdeveloper.deploy.dt;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.wizard.Wizard;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdevimpl.deploy.res.DtArb;

class DeployWizard extends Wizard
{
  private final DeployProfileDt _dpdt;

  DeployWizard(DeployProfileDt dpdt)
  {
    super();

    _dpdt = dpdt;
  }

  public boolean isAvailable(Context context)
  {
    // need a project to create a prof
    return context != null ? context.getProject() != null : false;
  }

  public boolean invoke(Context context)
  {
    invokeImpl(context);
    return true;
  }

  /**
   * Returns the created node, or null on cancel or failure; invoke ignores the result.
   */
  Node invokeImpl(Context context)
  {
    return _dpdt.newDeploymentProfile(context);
  }

  public String getShortLabel()
  {
    if (_dpdt != null)
    {
      // A null short label from the profile type falls back to the generic wizard name.
      String label, slabel = _dpdt.getShortLabel();
      if (slabel != null)
        label = slabel;
      else
        label = DtArb.getString(DtArb.GENERIC_DEPLOY_WIZARD_NAME);
      return label;
    }
    else
      return DtArb.getString(DtArb.GENERIC_DEPLOY_WIZARD_NAME);
  }

  public String getLongLabel()
  {
    return _dpdt != null ? _dpdt.getLongLabel() : super.getLongLabel();
  }

  public Icon getIcon()
  {
    return _dpdt != null ? _dpdt.getIcon() : DeployArb.getIcon(DeployArb.GENERIC_16x16_ICON);
  }

  public String getToolTipText()
  {
    return _dpdt != null ? _dpdt.getToolTipText() : super.getToolTipText();
  }

  public String toString()
  {
    return _dpdt != null ? _dpdt.toString() : super.toString();
  }
}
