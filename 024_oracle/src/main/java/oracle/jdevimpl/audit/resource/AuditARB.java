/*
 * Array-backed resource bundle for the audit feature: each int constant is an index into the
 * contents array, which holds display labels, mnemonic letters, profile names and icon file names.
 * One bundle instance is loaded statically by class name through BundleLoader, and every static
 * accessor passes the caller's key to the matching Impl method on that instance. getContents hands
 * the array to the ArrayResourceBundle base class. Keys are positions, not names, so a new entry
 * needs both an element appended to contents and a constant equal to its position.
 */
package oracle.jdevimpl.audit.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class AuditARB extends ArrayResourceBundle {
   
  /**
   * Loaded once when the class initializes; every static accessor below reads from this shared
   * instance.
   */
  private static final ArrayResourceBundle resources = 
    (ArrayResourceBundle)BundleLoader.getBundle(AuditARB.class.getName(),
                                                AuditARB.class.getClassLoader());

  ////////////////////////////////////////////////////////////
  // Keys for entries in the bundle.
  ////////////////////////////////////////////////////////////
  public static final int AUDIT_LABEL = 0; 
  public static final int AUDIT_SELECTION_LABEL = 1; 
  public static final int AUDIT_MULTIPLE_SELECTION_LABEL = 2; 
  public static final int AUDIT_MNEMONIC = 3;
  public static final int METRICS_LABEL = 4; 
  public static final int METRICS_SELECTION_LABEL = 5; 
  public static final int METRICS_MNEMONIC = 6;
  public static final int ALL_RULES_PROFILE = 7;
  public static final int CODE_ASSIST_RULES_PROFILE = 8;
  public static final int AUDIT_RULES_PROFILE = 9;
  public static final int ALL_METRICS_PROFILE = 10;
  /**
   * Keys 11 through 26 hold image file names rather than display text and are meant for getIcon
   * and getImage.
   */
  public static final int ASSIST_ICON = 11;
  public static final int AUDIT_ICON = 12;
  public static final int CANCEL_ICON = 13;
  public static final int COLLAPSE_ALL_ICON = 14;
  public static final int EXPAND_ALL_ICON = 15;
  public static final int FILTER_ICON = 16;
  public static final int FIX_ICON = 17;
  public static final int GOTO_SOURCE_ICON = 18;
  public static final int GROUP_ICON = 19;
  public static final int HIDE_TRANSFORM_ICON = 20;
  public static final int METRICS_ICON = 21;
  public static final int METRICS_CANCEL_ICON = 22;
  public static final int REFRESH_ICON = 23;
  public static final int SAVE_AS_ICON = 24;
  public static final int SHOW_TRANSFORM_ICON = 25;
  public static final int THRESHOLD_ICON = 26;


  /**
   * Element order must match the key constants: AUDIT_MNEMONIC is 3, so the fourth element, "D",
   * is its value. Entries 1 and 5 carry a {0} placeholder intended to be filled through the format
   * methods.
   */
  private static final Object[] contents = {
    "Audit...", // AUDIT_LABEL
    "Audit {0}...", // AUDIT_SELECTION_LABEL
    "Selected", // AUDIT_MULTIPLE_SELECTION_LABEL
    "D", // AUDIT_MNEMONIC
    "Measure...", // METRICS_LABEL
    "Measure {0}...", // METRICS_SELECTION_LABEL
    "S", // METRICS_MNEMONIC
    "All Rules", // ALL_RULES_PROFILE
    "Code Assist Rules", // CODE_ASSIST_RULES_PROFILE
    "Audit Rules", // AUDIT_RULES_PROFILE
    "All Metrics", // ALL_METRICS_PROFILE
    "audit-assist.gif", // ASSIST_ICON
    "audit.png", // AUDIT_ICON
    "audit-cancel.gif", // CANCEL_ICON
    "collapse-all.png", // COLLAPSE_ALL_ICON
    "expand-all.png", // EXPAND_ALL_ICON
    "audit-filter.png", // FILTER_ICON
    "audit-fix.png", // FIX_ICON
    "audit-goto-source.gif", // GOTO_SOURCE_ICON
    "audit-group.gif", // GROUP_ICON
    "audit-hide-transform.gif", // HIDE_TRANSFORM_ICON
    "metrics.gif", // METRICS_ICON
    "metrics-cancel.gif", // METRICS_CANCEL_ICON
    "audit-refresh.gif", // REFRESH_ICON
    "export.png", // SAVE_AS_ICON
    "audit-show-transform.gif", // SHOW_TRANSFORM_ICON
    "audit-threshold.png" // THRESHOLD_ICON
  };

  /**
   * Returns the shared statically loaded bundle rather than creating a new one.
   */
  public static final ArrayResourceBundle getInstance() {
    return resources;
  }

  ////////////////////////////////////////////////////////////
  // Methods to provide easier access to entries in the bundle.
  ////////////////////////////////////////////////////////////
  public static String getString(int key) {
    // Only keys 0 to 26 have entries in contents.
    return resources.getStringImpl(key);
  }

  /**
   * The one-letter entries at keys 3 and 6 are the ones that hold a single character.
   */
  public static char getChar(int key) {
    return resources.getCharImpl(key);
  }

  public static Integer getInteger(int key) {
    return resources.getIntegerImpl(key);
  }

  ////////////////////////////////////////////////////////////
  // ArrayResourceBundle implementation.
  ////////////////////////////////////////////////////////////
  protected Object[] getContents() {
    // Returns the array itself, so the base class reads exactly the entries the key constants
    // index.
    return contents;
  }

  ////////////////////////////////////////////////////////////
  // Methods to provide easier access to format entries in the bundle.
  ////////////////////////////////////////////////////////////
  public static String format(int key, final Object[] arg1) {
    // The array form passes any number of arguments to formatImpl; the overloads below pass one to
    // three.
    return resources.formatImpl(key, arg1);
  }

  public static String format(int key, final Object arg1) {
    return resources.formatImpl(key, arg1);
  }

  public static String format(int key, final Object arg1, final Object arg2) {
    return resources.formatImpl(key, arg1, arg2);
  }

  public static String format(int key, final Object arg1, final Object arg2, final Object arg3) {
    return resources.formatImpl(key, arg1, arg2, arg3);
  }

  ///////////////////////
  // Non-NLS Accessors //
  ///////////////////////

  /**
   * Returns an Icon specified by the key.
   */
  public static Icon getIcon(int key) {
	// Icon keys hold only file names, such as "audit.png" at AUDIT_ICON; turning that name into an
	// Icon is left to getIconImpl.
	return resources.getIconImpl(key);
  }

  /**
   * Returns an Image specified by the key.
   */
  public static Image getImage(int key) {
	return resources.getImageImpl(key);
  }

  /**
   * Returns a mnemonic specified by the key.
   */
  public static char getMnemonic(int key) {
	// Meant for the mnemonic keys AUDIT_MNEMONIC and METRICS_MNEMONIC, whose values are single
	// letters.
	return resources.getMnemonicImpl(key);
  }
}
