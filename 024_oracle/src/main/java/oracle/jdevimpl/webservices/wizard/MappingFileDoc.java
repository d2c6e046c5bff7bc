package oracle.jdevimpl.webservices.wizard;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.ide.Context;
import oracle.ide.wizard.Wizard;
import oracle.jdevimpl.webservices.GalleryArb;
import oracle.jdevimpl.webservices.WebServicesArb;
import oracle.jdevimpl.webservices.mapping.MappingDocDialog;

public class MappingFileDoc extends Wizard {
  private Icon wizardImage;

  /**
   * Show the mapping document dialog.
   * @param context
   * @return always true
   */
  public boolean invoke(Context context) {
    MappingDocDialog.showDialog();
    return true;
  }

  /**
   * Get the WizardImage.
   * @return the WizardImage of this Wizard or null.
   */
  public Icon getIcon() {
    // The icon is loaded on first request and cached for later calls.
    if (wizardImage == null) {
         wizardImage = 
                (ImageIcon) WebServicesArb.getIcon(2);
    }
    return wizardImage;
  }

  /**
   * Get the string for the Wizard short label.
   * @return the short lable for this wizard.
   */
  public String getShortLabel() {
    return GalleryArb.getString(GalleryArb.MAPPING_FILE_ITEM_NAME);
  }

  /**
   * Get the string for the Wizard long label.
   * @return the long lable for this wizard.
   */
  public String getLongLabel() {
    return GalleryArb.getString(GalleryArb.MAPPING_FILE_ITEM_DESC);
  }

  /**
   *  Is this wizard available at this time?
   * @param context
   * @return return true if available or false if not available
   */
  public boolean isAvailable(Context context) {
    // The wizard is offered only when the context has a project.
    if (context.getProject() != null) {
      return true;
    } else {
      return false;
    }
  }
}
