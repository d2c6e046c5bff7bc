/*
 * Supplies the English messages for the application navigator add-in as key/value pairs. The
 * constructor fills the contents array through initContents, and ListResourceBundle reads that
 * array through getContents the first time a key is looked up.
 */
package oracle.toplink.addin.appnav;

import java.util.ListResourceBundle;

public final class AppNavResourceBundle extends ListResourceBundle {
  
  private Object[][] contents;
  
  void initContents() {
    // Each key ending in ".title" pairs with a message key of the same stem. The {0} in each move
    // message is a format argument: the project listener passes a line break for the confirmation
    // and the failed map names for the failure.
    this.contents = new Object[][] { 
        // EJB 1.1 Map error.
        {"ejb11error.title","Error Creating Descriptor"},
        {"ejb11error.message","TopLink cannot be used to map EJB 1.1 beans.  TopLink will be removed from the project's technology scope."},
        // Remove topLink mapping features confirm removal.
        {"removeTopLinkMappings.title", "Remove TopLink Map?"},
        {"removeTopLinkMappings.message", "You have removed TopLink from your project's technology scope.  Would you like to remove the TopLink Mapping Descriptor from your project?"},        
        // Move TL content confirmation/errors.
        {"moveTLMapsCon.title","Confirm TopLink Maps Move..."},
        {"moveTLMapsCon","A change has been detected in the TopLink Maps Path.  All existing TopLink Maps must be saved to the new Maps Path.{0}Would you like to continue with this save?  Cancelling will result in all TopLink Maps being removed from the Project."},
        {"moveTLMapsFail","The following TopLink Maps were not copied successfully to the new TopLink Content Path.  Please ensure that adequate file permissions exist on the new path:{0}"},        
        {"moveTLMapsFail.title","TopLink Maps Move Failed..."}};
  }

  public Object[][] getContents() {
    return contents;
  }

  /**
   * Filling contents here matters because ListResourceBundle calls getContents and does no setup
   * of its own, so a null array would fail on the first lookup.
   */
  public AppNavResourceBundle() {
    this.initContents();
  }
}
