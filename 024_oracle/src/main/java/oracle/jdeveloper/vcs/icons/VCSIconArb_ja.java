/*
 * Japanese-suffixed variant of the icon table, with the same fourteen ids and the same file names
 * in the same order as the base table. Its static initializer looks up the bundle by VCSIconArb's
 * class name and class loader, not its own. The static getters here therefore forward to whatever
 * that lookup yields, as VCSIconArb's getters do. getContents returns this class's own array to
 * the ArrayResourceBundle machinery when this class is the bundle in use.
 */
package oracle.jdeveloper.vcs.icons;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class VCSIconArb_ja extends ArrayResourceBundle {
  private static final ArrayResourceBundle resources;
  public static final int OVERLAY_REMOVED_ICON = 0;
  public static final int OVERLAY_CHECKED_OUT_ICON = 1;
  public static final int OVERLAY_UNADDED_ICON = 2;
  public static final int OVERLAY_ADDED_ICON = 3;
  public static final int OVERLAY_MODIFIED_ICON = 4;
  public static final int OVERLAY_CONFLICTS_ICON = 5;
  public static final int ADD_ICON = 6;
  public static final int UNDO_CHECKOUT_ICON = 7;
  public static final int COMPARE_PREVIOUS_ICON = 8;
  public static final int PENDING_CHANGES_ICON = 9;
  public static final int OPTIONS_ICON = 10;
  public static final int MERGE_ICON = 11;
  public static final int SYNCHRONIZE_ICON = 12;
  public static final int CHECK_IN_ALL_ICON = 13;
  private static final Object[] contents;

  static {
    // Built from VCSIconArb.class rather than this class, so both classes hold the result of the
    // same name and class-loader lookup.
    final String l_bn = /* class */VCSIconArb.class/*-prune-for-ppe*/
        . /*-prune-for-ppe-RS-*/getName();
    resources = (ArrayResourceBundle) BundleLoader
                  .getBundle(l_bn,
                             /*-prune-for-ppe-RS-start-*/VCSIconArb.class
                                      .getClassLoader()/*-prune-for-ppe-RS-end-*/);
    // Kept index-for-index identical to the base table: entry 13, "commit.png", matches
    // CHECK_IN_ALL_ICON = 13, and any change must be made in both files.
    contents = new Object[] {
        /* OVERLAY_REMOVED_ICON */
        "overlayremoved.gif",
        /* OVERLAY_CHECKED_OUT_ICON */
        "overlaycheckedout.gif",
        /* OVERLAY_UNADDED_ICON */
        "overlayunadded.gif",
        /* OVERLAY_ADDED_ICON */
        "overlayadded.gif",
        /* OVERLAY_MODIFIED_ICON */
        "overlaymodified.gif",
        /* OVERLAY_CONFLICTS_ICON */
        "overlayconflicts.gif",
        /* ADD_ICON */
        "add16.png",
        /* UNDO_CHECKOUT_ICON */
        "clear.png",
        /* COMPARE_PREVIOUS_ICON */
        "compareprevious.png",
        /* PENDING_CHANGES_ICON */
        "pendingchanges.png",
        /* OPTIONS_ICON */
        "settings.png",
        /* MERGE_ICON */
        "union.png",
        /* SYNCHRONIZE_ICON */
        "update.png",
        /* CHECK_IN_ALL_ICON */
        "commit.png" };
  }

  public static final ArrayResourceBundle getInstance() {
    return resources;
  }

  public static String getString(int id) {
    return resources.getStringImpl(id);
  }

  public static char getChar(int id) {
    return resources.getCharImpl(id);
  }

  public static Integer getInteger(int id) {
    return resources.getIntegerImpl(id);
  }

  /**
   * Returns this class's own array, not the one behind resources; the two hold the same strings.
   */
  protected Object[] getContents() {
    return contents;
  }

  public static Icon getIcon(int id) {
    return resources.getIconImpl(id);
  }

  public static Image getImage(int id) {
    return resources.getImageImpl(id);
  }
}
