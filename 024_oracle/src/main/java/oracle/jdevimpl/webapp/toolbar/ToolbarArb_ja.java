/*
 * Supplies the toolbar's Japanese labels and icon image paths as an array-indexed resource table.
 * Each label sits at an even index with its image path at the next odd index, and the int
 * constants are exactly those indices. The static getters do not read this class's array directly:
 * they pass the id to the typed lookup methods of one shared bundle, which BundleLoader loads
 * under ToolbarArb's class name. getContents exposes the local table when an instance of this
 * class is itself used as the bundle.
 */
package oracle.jdevimpl.webapp.toolbar;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * ToolbarArb_ja encapsulates the Japanese toolbar Strings and Images.
 */
public final class ToolbarArb_ja extends ArrayResourceBundle
{
  /**
   * Loaded once, at class initialization, using ToolbarArb's name and class loader, so every
   * static getter here resolves ids through whatever bundle that lookup returns rather than
   * necessarily through this class's own contents.
   */
  private static final ArrayResourceBundle resources = 
    (ArrayResourceBundle)BundleLoader.getBundle(
     ToolbarArb.class.getName(),
     ToolbarArb.class.getClassLoader());

  /**
   * These ids have the same values as ToolbarArb's constants, so an id taken from either class
   * selects the same position in whichever table is consulted.
   */
  public static final int BOLD = 0;
  public static final int BOLD_ICON = 1;

  public static final int ITALIC = 2;
  public static final int ITALIC_ICON = 3;

  public static final int UNDERLINE = 4;
  public static final int UNDERLINE_ICON = 5;

  public static final int ALIGNMENT = 6;
  public static final int ALIGNMENT_ICON = 7;
  
  public static final int ALIGNLEFT = 8;
  public static final int ALIGNLEFT_ICON = 9;

  public static final int ALIGNCENTER = 10;
  public static final int ALIGNCENTER_ICON = 11;

  public static final int ALIGNRIGHT = 12;
  public static final int ALIGNRIGHT_ICON = 13;

  public static final int INDENTLEFT = 14;
  public static final int INDENTLEFT_ICON = 15;

  public static final int INDENTRIGHT = 16;
  public static final int INDENTRIGHT_ICON = 17;

  public static final int BULLETLIST = 18;
  public static final int BULLETLIST_ICON = 19;

  public static final int ORDEREDLIST = 20;
  public static final int ORDEREDLIST_ICON = 21;

  public static final int PROPS = 22;
  public static final int PROPS_ICON = 23;
  
  public static final int SAVEAS = 24;
  public static final int SAVEAS_ICON = 25;

  public static final int FGCOLOR = 26;
  public static final int FGCOLOR_ICON = 27;

  /**
   * Entries are found purely by position: index n holds the value for the constant equal to n, so
   * an added entry needs a new label and icon pair and two new constants. For example,
   * ALIGNCENTER_ICON is 11, the twelfth element, "images/aligncenter.gif". The image paths are the
   * same relative paths that ToolbarArb lists.
   */
  private static final Object[] contents = {
                                            "\u592a\u5b57",                   // BOLD
                                            "images/bold.gif",                // BOLD_ICON

                                            "\u30a4\u30bf\u30ea\u30c3\u30af", // ITALIC
                                            "images/italic.gif",              // ITALIC_ICON

                                            "\u4e0b\u7dda",                   // UNDERLINE
                                            "images/underline.gif",           // UNDERLINE_ICON

                                            "\u4f4d\u7f6e\u5408\u305b",       // ALIGNMENT
                                            "images/align.gif",               // ALIGNMENT_ICON

                                            "\u5de6\u63c3\u3048",             // ALIGNLEFT     
                                            "images/alignleft.gif",           // ALIGNLEFT_ICON

                                            "\u4e2d\u592e\u63c3\u3048",       // ALIGNCENTER
                                            "images/aligncenter.gif",         // ALIGNCENTER_ICON

                                            "\u53f3\u63c3\u3048",             // ALIGNRIGHT      
                                            "images/alignright.gif",          // ALIGNRIGHT_ICON

                                            "\u5de6\u30a4\u30f3\u30c7\u30f3\u30c8",    // INDENTLEFT  
                                            "images/indentleft.gif",                   // INDENTLEFT_ICON

                                            "\u53f3\u30a4\u30f3\u30c7\u30f3\u30c8",    // INDENTRIGHT
                                            "images/indentright.gif",                  // INDENTRIGHT_ICON

                                            "\u7b87\u6761\u66f8\u304d\u30ea\u30b9\u30c8", // BULLETLIST
                                            "images/bullets.gif",                         // BULLETLIST_ICON

                                            "\u9806\u5e8f\u4ed8\u3051\u3089\u308c\u305f\u30ea\u30b9\u30c8", // ORDEREDLIST
                                            "images/orderedlist.gif",                                           // ORDEREDLIST_ICON

                                            "\u30d7\u30ed\u30d1\u30c6\u30a3", // PROPS
                                            "images/props.gif",               // PROPS_ICON

                                            "\u5225\u540d\u4fdd\u5b58",       // SAVEAS
                                            "images/saveas.gif",              // SAVEAS_ICON

                                            "\u524d\u666f\u8272",             // FGCOLOR         
                                            "images/fg.gif",                  // FGCOLOR_ICON
                                            
                                           };
  /**
   * Get instance of ToolbarArb
   */
  public static final ArrayResourceBundle getInstance()
  {
    // Returns the shared bundle loaded under ToolbarArb's name, not a new ToolbarArb_ja instance.
    return resources;
  }
  
  /**
   * Looks up the resource bundle for the specified string id.
   */
  public static String getString(int id)
  {
    // The id must be a valid position in the bundle's contents; for the table shown here that
    // means 0 to 27, with even ids naming the labels.
    return resources.getStringImpl(id);
  }
  
  /**
   * Looks up the resource bundle for the specified char id.  
   */
  public static char getChar(int id)
  {
    return resources.getCharImpl(id);
  }
  
  /**
   * Looks up the resource bundle for the specified integer id.
   */
  public static Integer getInteger(int id)
  {
    return resources.getIntegerImpl(id);
  }
  
  /**
   * ArrayResourceBundle looks at getContents() to find the content for your bundle.
   */
  protected Object[] getContents()
  {
    // Returns the field itself on every call, so the order of this array alone gives each constant
    // its meaning.
    return contents;
  }
  
  /**
   * Looks up the resource bundle for the specified icon id.  
   */
  public static Icon getIcon(int id)
  {
    // Only the odd *_ICON ids hold image paths in the table shown here; the even ids hold label
    // strings.
    return resources.getIconImpl(id);    
  }

  /**
   * Looks up the resource bundle for the specified image id.  
   */  
  public static Image getImage(int id)
  {
    // As with getIcon, pass an odd *_ICON id so that the lookup reaches an image path.
    return resources.getImageImpl(id);
  }
}
