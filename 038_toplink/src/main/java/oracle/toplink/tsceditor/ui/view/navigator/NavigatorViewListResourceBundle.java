package oracle.toplink.tsceditor.ui.view.navigator;

import java.util.ListResourceBundle;

public final class NavigatorViewListResourceBundle extends ListResourceBundle {
  private Object[][] contents;
  
  // translators: Add a value to the bottom of the below list.
  void init() {
    // The keys "advanced", "new" and "refactor" must match ExtendedPopupMenu's constants, which
    // look up both the label and the mnemonic. ''{0}'' follows MessageFormat quoting, where ''
    // yields one literal quote.
    Object[][] result = {
      {"advanced",              "&Advanced"},
      {"new",                   "&New"},
      {"refactor",              "&Refactor"},
      {"registerRootTreeNodeContributor.isAssignableFrom",
       "Supplied class ''{0}'' doesn''t create a TreeViewNode"},
      {"registerTreeNodeFactory.isAssignableFrom",
       "Supplied factory ''{0}'' doesn''t create a TreeNodeFactory"},
      {"registerTreeNodeFactory.registered", 
       "There is already a registered TreeNodeFactory for: {0}"},
      {"registerPopupMenuContainer.isAssignableFrom",
       "Supplied factory ''{0}'' doesn''t create a TreeViewPopupMenuContainer"},
      {"registerPopupMenuContainer.registered", 
       "There is already a registered TreeViewPopupMenuContainer for: {0}"},
      };
      
    this.contents = result;
  }

  /**
   * This method returns an array containing the key/value pairs of this
   * ListResourceBundle.  The key is a string and the value is an object.
   *
   * @return the contents of this ListResourceBundle.
   */
  public Object[][] getContents() {
    return this.contents;
  }

  /**
   * contents is filled during construction, so getContents never returns null on a constructed
   * bundle.
   */
  public NavigatorViewListResourceBundle() {
    this.init();
  }
}
