package oracle.jdevimpl.webservices.wizard;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.ide.Context;
import oracle.ide.wizard.Wizard;
import oracle.jdevimpl.webservices.GalleryArb;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.wizard.wsdl.WSDLDocDialog;

/**
 * This class launches the dialog for generating the documentation for a WSDL
 */
public class WSDLDoc extends Wizard
{
  /**
   * The overridden Wizard.invoke() method.
   * <p>
   * Launches the WSDL documentation dialog.
   * <p>
   * @param context the object used to define the context of the current selection
   * @return always true
   */
  public boolean invoke( Context context)
  {
    // The context is not used; the dialog is shown unconditionally.
    WSDLDocDialog.showDialog();
    return true;
  }

  private Icon wizardImage;
  /**
   * The overridden Wizard.getIcon() method. This returns the icon of 
   * the menu item.
   */
  public Icon getIcon()
  {
    // The icon is loaded on first request and then cached.
    if( wizardImage == null)
    {
      wizardImage = (ImageIcon)WebServicesArb.getIcon( 6);
    }
    return wizardImage;
  }

  /**
   * The overridden Wizard.getShortLabel() method.
   * <p>
   * @return a String containing the short label text of this wizard
   */
  public String getShortLabel()
  {
    return GalleryArb.getString(GalleryArb.WSDL_DOCUMENT_ITEM_NAME);
  }

  /**
   * The overridden Wizard.getLongLabel() method.
   * <p>
   * @return a String containing the long label text of this wizard
   */
  public String getLongLabel()
  {
    return GalleryArb.getString(GalleryArb.WSDL_DOCUMENT_ITEM_DESC);
  }

  /**
   * The overridden Wizard.isAvailable() method.
   * <p>
   * Return true if the context has a current project
   * @param context the Context of the current selection
   * @return boolean true if the wizard can run
   */
  public boolean isAvailable( Context context)
  {
      // Requires a current project, although invoke() itself never reads it.
      return (context.getProject() != null);
  }
}
