package oracle.jdevimpl.ejb.ejbwiz;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.ejb.EjbModuleEngine;
import oracle.jdeveloper.resource.EJBArb;

public class NewMdbWizard extends NewEjbWizard
{
  public NewMdbWizard()
  {
  }

  /** 
   * Creates a new NewMdbWizard 
   */
  public NewMdbWizard(Context context, String[] params)
  {
    super(context, params);
  }

  /**
   * Returns the short label
   */
  public String getShortLabel()
  {
    return GalleryArb.getString(142);
  }

  /**
   * Returns the long label
   */
  public String getLongLabel()
  {
    return GalleryArb.getString(143);
  }

  /**
   * Returns true if the context has a project whose EJB version is not 1.1
   * (or which has no EJB module engine).
   */
  public boolean isAvailable(Context context)
  {
    if (context == null)
      return false;

    Project project = context.getProject();
    // instanceof is false for null, so a context without a project is rejected here.
    if (!(project instanceof Project))
      return false;

    EjbModuleEngine ejbModuleEngine = EjbAppManager.getEjbModuleEngine(project);
    // The comparison is by exact DTD URI string. Any other version string, or null, leaves the
    // wizard available.
    if ((ejbModuleEngine != null)
        && "http://java.sun.com/j2ee/dtds/ejb-jar_1_1.dtd".equals(ejbModuleEngine.getEjbVersion()))
      return false;

    return true;
  }

  /**
   * Returns the wizard icon
   */
  public Icon getIcon()
  {
    return EJBArb.getIcon(168);
  }
}
