/*
 * Serves the version-control area's texts, mnemonic letters and image paths by integer key. A
 * positional array holds the entries, and getContents hands it to the ArrayResourceBundle base.
 * The static resources field is whatever bundle BundleLoader returns for this class's name and
 * class loader. Every static accessor reads through that field, never straight from the array. A
 * null slot means that key has no entry.
 */
package oracle.jdeveloper.resource;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * The base bundle of the VCSArb family: the texts, mnemonics and icon names of the
 * version-control areas (versioning settings, properties, patches, version history), by index.
 * Indices no line uses hold no entry.
 */
public final class VCSArb extends ArrayResourceBundle
{
  /**
   * Set once, when the class initializes, and shared by all static accessors. The cast assumes
   * BundleLoader hands back an ArrayResourceBundle; any other result fails here with a
   * ClassCastException.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle) BundleLoader.getBundle(VCSArb.class.getName(), VCSArb.class.getClassLoader());

  /**
   * An element's position is its key, counting from 0. For example, key 9 is
   * "images/checkedin.gif" and key 15 is the single letter "V". Inserting or deleting an element
   * shifts every later key, so change an entry in place, fill a null slot, or append at the end.
   */
  private static final Object[] contents = {
    "Versioning",
    null,
    "Versioning",
    "General",
    null,
    null,
    "Checked In",
    "Checked Out",
    "Unversioned",
    "images/checkedin.gif",
    "images/checkedout.gif",
    "images/unversioned.gif",
    "Version Control Error",
    null,
    null,
    "V",
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    "Version &Tree",
    null,
    null,
    null,
    null,
    "Location",
    null,
    null,
    null,
    "images/busy.gif",
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    "Save Files",
    "&Files to save:",
    "{0} has unsaved changes. Save the selected files before continuing?",
    null,
    null,
    null,
    null,
    "List Checkouts",
    "images/checkout.gif",
    "Looking for checked-out files...",
    "Use &Overlay Icons",
    "O",
    "&Silently Save Files Before Versioning Operations",
    "S",
    "&Automatically Check Out Files When Edited",
    "A",
    "Show Version &Labels",
    "L",
    "Operation &Timeout:",
    "S&econds",
    "&Minutes",
    "&Hours",
    "Environment Settings",
    "Processing {0}",
    "Processing {0} (batch {1} of {2})",
    null,
    null,
    null,
    null,
    null,
    null,
    "{0} does not exist. Create it?",
    "Open File",
    null,
    null,
    "images/busy.gif",
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    "File &Type:",
    "Opens &With:",
    "&Location:",
    "&Size:",
    "&Contains:",
    "&Modified:",
    "&Attributes:",
    "Co&ntent Type:",
    "Read-only",
    "Writable",
    "Text",
    "Binary",
    "Folder",
    "{0} Files",
    "{0} Files, {1} Folders",
    "{0} Folders",
    "{0} bytes",
    "{0} KB ({1})",
    "{0} MB ({1})",
    null,
    null,
    "Versioning",
    "Properties",
    "Properties",
    "Properties of {0}",
    null,
    "Patch Operation Failed",
    "Patch Validation Failed",
    "Patch Source:",
    "&Clipboard",
    "&File:",
    "Patch &Changes:",
    "&Reverse Patch",
    "Ignore &Whitespace",
    "Use F&uzziness",
    "Apply Patch",
    "&Apply",
    "The patch file does not exist.",
    "The patch file is a folder.",
    "No Patch",
    "The patch holds no changes.",
    "Patch Not Read",
    "The patch could not be read.",
    "Patch Not Applied",
    "The patch could not be applied.",
    "Apply Patch",
    "Applying Patch",
    "Applying changes to files...",
    "The patch has been applied.",
    "Before",
    "After",
    "Lines {0},{1} to {2},{3}",
    "{0} (not matched)",
    "images/hunkMatched.gif",
    "images/hunkUnmatched.gif",
    "images/fileNoLocation.gif",
    "images/fileMissing.gif",
    "images/fileReadOnly.gif",
    "images/fileAdded.gif",
    "images/fileRemoved.gif",
    "images/fileChanged.gif",
    "{0} (no location)",
    "{0} (file not found)",
    "{0} (read-only)",
    "{0} (added)",
    "{0} (removed)",
    "Applying patch...",
    "Created {0}",
    "Could not create {0}",
    "Deleted {0}",
    "Could not delete {0}",
    "Backed up {0} to {1}",
    "Could not back up {0} to {1}",
    "Changing {0}",
    "Saved {0}",
    "Could not save {0}",
    "Patch finished.",
    "{0} files patched",
    null,
    null,
    null,
    null,
    null,
    null,
    "No Differences",
    "The two versions are the same, so there is nothing to put in a patch.",
    "images/patch.gif",
    "Patch File",
    "Apply Patch",
    "Apply the checked changes to the files?",
    "The patch target is a folder.",
    "The folder for the patch file could not be created.",
    "{0} already exists. Replace it?",
    "Create Patch",
    "Invalid Patch Target",
    null,
    null,
    "Patch &Target:",
    "&Clipboard",
    "&File:",
    "&Open in Editor",
    "Create Patch",
    "Create Patch {0}",
    "from Selected Revisions",
    null,
    null,
    "Version &History",
    "images/history.gif",
    "Version &History",
    null,
    null,
    "&Versioning System:",
    "None",
    "{0} is not checked out. Check it out now?",
    "Check Out",
    "Check-Out &Comment:",
    "C"
  };

  protected Object[] getContents()
  {
    // Returns the shared array itself, so anything that writes into it changes what every later
    // lookup sees.
    return contents;
  }

  /**
   * Callers that need the bundle object rather than one entry use this; it is the instance loaded
   * at class initialization.
   */
  public static ArrayResourceBundle getInstance()
  {
    return resources;
  }

  /**
   * Meant for keys whose entry is an image path, such as key 9 or key 32 ("images/busy.gif").
   */
  public static Icon getIcon(int key)
  {
    return resources.getIconImpl(key);
  }

  /**
   * Delegates to the loaded bundle rather than indexing contents directly, so the text comes from
   * whichever bundle BundleLoader chose.
   */
  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }

  /**
   * Fills {0} in the entry's pattern. For example, key 0 is "Versioning", a plain string with no
   * placeholders.
   */
  public static String format(int key, Object param)
  {
    return resources.formatImpl(key, param);
  }

  /**
   * Fills {0} and {1}, as in the "Backed up {0} to {1}" entry.
   */
  public static String format(int key, Object param1, Object param2)
  {
    return resources.formatImpl(key, param1, param2);
  }

  /**
   * For patterns with three or more placeholders, such as "Processing {0} (batch {1} of {2})",
   * where params[0] fills {0}, params[1] fills {1} and params[2] fills {2}.
   */
  public static String format(int key, Object[] params)
  {
    return resources.formatImpl(key, params);
  }

  /**
   * Reads the mnemonic stored under key. Single-letter entries such as "V", "O" and "S" sit among
   * the texts for this use.
   */
  public static char getMnemonic(int key)
  {
    return resources.getMnemonicImpl(key);
  }
}
