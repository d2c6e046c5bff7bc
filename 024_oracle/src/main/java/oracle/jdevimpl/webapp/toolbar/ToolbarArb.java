package oracle.jdevimpl.webapp.toolbar;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * ToolbarArb encapsulates the toolbar Strings and Images.
 */
public final class ToolbarArb extends ArrayResourceBundle
{
  /**
   * Loaded once when the class initializes; every static helper below reads from this bundle.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle)BundleLoader.getBundle(
     ToolbarArb.class.getName(),
     ToolbarArb.class.getClassLoader());

  /**
   * Each constant is an index into contents: a label sits at an even index and its icon path at
   * the next odd one, so BOLD 0 pairs with BOLD_ICON 1.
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
   * Order must match the constants above, two entries per item. FGCOLOR 26 gives "Foreground
   * Color" and FGCOLOR_ICON 27 gives "images/fg.gif", 28 entries in all. The trailing comma adds
   * no element.
   */
  private static final Object[] contents = {
                                            "Bold",                    // BOLD
                                            "images/bold.gif",         // BOLD_ICON

                                            "Italic",                  // ITALIC
                                            "images/italic.gif",       // ITALIC_ICON

                                            "Underline",               // UNDERLINE
                                            "images/underline.gif",    // UNDERLINE_ICON

                                            "Alignment",               // ALIGNMENT
                                            "images/align.gif",        // ALIGNMENT_ICON

                                            "Left Align",              // ALIGNLEFT
                                            "images/alignleft.gif",    // ALIGNLEFT_ICON

                                            "Center",                  // ALIGNCENTER
                                            "images/aligncenter.gif",  // ALIGNCENTER_ICON

                                            "Right Align",             // ALIGNRIGHT
                                            "images/alignright.gif",   // ALIGNRIGHT_ICON

                                            "Left Indent",             // INDENTLEFT
                                            "images/indentleft.gif",   // INDENTLEFT_ICON

                                            "Right Indent",            // INDENTRIGHT
                                            "images/indentright.gif",  // INDENTRIGHT_ICON

                                            "Bullet List",             // BULLETLIST
                                            "images/bullets.gif",      // BULLETLIST_ICON

                                            "Ordered List",            // ORDEREDLIST
                                            "images/orderedlist.gif",  // ORDEREDLIST_ICON

                                            "Properties",              // PROPS
                                            "images/props.gif",        // PROPS_ICON

                                            "Save As",                 // SAVEAS
                                            "images/saveas.gif",       // SAVEAS_ICON

                                            "Foreground Color",        // FGCOLOR
                                            "images/fg.gif",           // FGCOLOR_ICON

                                            };

  /**
   * Get instance of ToolbarArb
   */
  public static final ArrayResourceBundle getInstance()
  {
    // Returns the object held in resources, the same one on every call.
    return resources;
  }

  /**
   * Looks up the resource bundle for the specified string id.
   */
  public static String getString(int id)
  {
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
    // Consulted by ArrayResourceBundle for the values; ids passed to the getters index this array.
    return contents;
  }

  /**
   * Looks up the resource bundle for the specified icon id.
   */
  public static Icon getIcon(int id)
  {
    // Pass an _ICON id; the even ids hold label text, not image paths.
    return resources.getIconImpl(id);
  }

  /**
   * Looks up the resource bundle for the specified image id.
   */
  public static Image getImage(int id)
  {
    // Same rule as getIcon: only the odd _ICON ids name an image path.
    return resources.getImageImpl(id);
  }
}
