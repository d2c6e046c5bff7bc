package oracle.jdevimpl.ejb.ejbwiz;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.resource.EJBArb;

/**
 * Unlike NewMdbWizard, this class does not override isAvailable, so it adds no EJB 1.1 check of
 * its own.
 */
public class NewSessionEjbWizard extends NewEjbWizard
{
  public NewSessionEjbWizard()
  {
  }

  /** 
   * Creates a new NewSessionEjbWizard 
   */
  public NewSessionEjbWizard(Context context, String[] params)
  {
    super(context, params);
  }

  /**
   * Returns the short label
   */
  public String getShortLabel()
  {
    return GalleryArb.getString(144);
  }

  /**
   * Returns the long label
   */
  public String getLongLabel()
  {
    return GalleryArb.getString(145);
  }

  /**
   * Returns the wizard icon
   */
  public Icon getIcon()
  {
    return EJBArb.getIcon(169);
  }
}
