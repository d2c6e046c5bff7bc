package oracle.toplink.tsceditor.ui.view.navigator;

import java.util.ListResourceBundle;

/**
 * The _ja suffix follows the standard ResourceBundle naming for the Japanese variant of the base
 * bundle.
 */
public final class NavigatorViewListResourceBundle_ja extends ListResourceBundle {
  private Object[][] contents;
  
  // translators: Add a value to the bottom of the below list.
  void init() {
    Object[][] result = {
      {"advanced",              "\u62e1\u5f35(&A)"},
      {"new",                   "\u65b0\u898f(&N)"},
      {"refactor",              "\u30ea\u30d5\u30a1\u30af\u30bf(&R)"},
      {"registerRootTreeNodeContributor.isAssignableFrom",
       "\u6307\u5b9a\u3055\u308c\u305f\u30af\u30e9\u30b9''{0}''\u306f\u3001TreeViewNode\u3092\u4f5c\u6210\u3057\u307e\u305b\u3093"},
      {"registerTreeNodeFactory.isAssignableFrom",
       "\u6307\u5b9a\u3055\u308c\u305f\u30d5\u30a1\u30af\u30c8\u30ea''{0}''\u306f\u3001TreeNodeFactory\u3092\u4f5c\u6210\u3057\u307e\u305b\u3093"},
      {"registerTreeNodeFactory.registered", 
       "\u3059\u3067\u306b\u767b\u9332\u3055\u308c\u305fTreeNodeFactory\u304c\u3042\u308a\u307e\u3059: {0}"},
      {"registerPopupMenuContainer.isAssignableFrom",
       "\u6307\u5b9a\u3055\u308c\u305f\u30d5\u30a1\u30af\u30c8\u30ea''{0}''\u306f\u3001TreeViewPopupMenuContainer\u3092\u4f5c\u6210\u3057\u307e\u305b\u3093"},
      {"registerPopupMenuContainer.registered", 
       "\u3059\u3067\u306b\u767b\u9332\u3055\u308c\u305fTreeViewPopupMenuContainer\u304c\u3042\u308a\u307e\u3059: {0}"},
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

  public NavigatorViewListResourceBundle_ja() {
    this.init();
  }
}
