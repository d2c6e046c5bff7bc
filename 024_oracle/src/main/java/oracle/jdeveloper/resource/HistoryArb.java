package oracle.jdeveloper.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

//  This class maps all the keys from the static member names
//  to their String values.

public final class HistoryArb extends ArrayResourceBundle 
{

  /**
   * Loaded once, when the class initializes, using this class's name and class loader. Every
   * static helper below reads from this bundle rather than from an instance's own contents.
   */
  private static final 
    ArrayResourceBundle resources = 
      (ArrayResourceBundle) BundleLoader.getBundle(
        HistoryArb.class.getName(), HistoryArb.class.getClassLoader());

  //
  // Return the singleton instance of this class
  //
  public static final ArrayResourceBundle getInstance()
  {
    // Returns the bundle loaded above; no new instance is made per call.
    return resources;
  }

  //
  // Return a string out of the current resource bundle.
  // @param id the key of the string to be returned
  //
  public static String getString(int id)
  {
    // id is one of the int constants below. It is a position in the contents array, not a key
    // name.
    return resources.getStringImpl(id);
  }

  //
  // Return a char out of the current resource bundle.
  // @param id the key of the char to return
  //
  public static char getChar(int id)
  {
    return resources.getCharImpl(id);
  }

  //
  // Return an int out of the current resource bundle.
  // @param id the key of the Integer to return
  //
  public static Integer getInteger(int id)
  {
    return resources.getIntegerImpl(id);
  }


  //
  // Key mnemonic ints to resources from the ARB. 
  //

  public static final int                 HISTORY =  0;
  public static final int                 ALL_FILTER =  1;
  public static final int                 DATE =  2;
  public static final int                 DATE_DESCRIPTION =  3;
  public static final int                 REVISION =  4;
  public static final int                 REVISION_DESCRIPTION =  5;
  public static final int                 REVISION_PROTOTYPE =  6;
  public static final int                 FILTER_CUSTOMIZE =  7;
  public static final int                 VIEW =  8;
  public static final int                 ACCESSIBLE_HISTORY =  9;
  public static final int                 LOCAL_EDITS = 10;
  public static final int                 FILE_ON_DISK = 11;
  public static final int                 LOCAL_CHANGE = 12;
  public static final int                 LOCAL_CHANGE_ICON = 13;
  public static final int                 EDITOR_BUFFER = 14;
  public static final int                 EDITOR_BUFFER_ICON = 15;
  public static final int                 DESCRIPTION = 16;
  public static final int                 DESCRIPTION_DESCRIPTION = 17;
  public static final int                 CURRENT_CONTENTS = 18;
  public static final int                 LEFT_FILTER = 19;
  public static final int                 RIGHT_FILTER = 20;
  public static final int                 RESTORE_HISTORY = 21;
  public static final int                 RESTORE_HISTORY_MNEMONIC = 22;
  public static final int                 RESTORE_HISTORY_ICON = 23;
  public static final int                 RESTORED_FROM = 24;
  public static final int                 COMPARE_NOT_AVAILABLE = 25;
  public static final int                 HISTORY_MENU = 26;
  public static final int                 CURRENT_REVISION = 27;
  public static final int                 DEFAULT_FILTER_TODAY = 28;
  public static final int                 DEFAULT_FILTER_ONE_WEEK = 29;
  public static final int                 DEFAULT_MY_CHANGES = 30;
  public static final int                 DEFAULT_FILTER_ANNOTATED = 31;
  public static final int                 DEFAULT_FILTER_TAGGED = 32;
  /**
   * New ids go after this one, numbered 34, 35 and so on, so that existing ids keep their
   * positions.
   */
  public static final int                 HISTORY_ACCESSIBLE_NAME = 33;

  /**
   * Entries are stored by position: the entry at index n belongs to the constant whose value is n.
   * That gives exactly 34 entries for ids 0 to 33. Inserting or removing one shifts every later id
   * onto the wrong text, so new entries go at the end. Each localized copy of this array must keep
   * the same order.
   */
  private static final Object[] contents =
  {
    "History",    // HISTORY
    "All",    // ALL_FILTER
    "Date",    // DATE
    "The date this entry was created",    // DATE_DESCRIPTION
    "Revision",    // REVISION
    "The revision identifier of this entry",    // REVISION_DESCRIPTION
    "Editor Buffer BLAH",    // REVISION_PROTOTYPE
    "Customize...",    // FILTER_CUSTOMIZE
    "View:",    // VIEW
    "History for {0} in directory {1}",    // ACCESSIBLE_HISTORY The {1} is the directory name.
    "Local Changes",    // LOCAL_EDITS
    "File on Disk",    // FILE_ON_DISK
    "Local",    // LOCAL_CHANGE
    "images/disk.gif",    // LOCAL_CHANGE_ICON
    "Editor Buffer",    // EDITOR_BUFFER
    "images/localBuffer.gif",    // EDITOR_BUFFER_ICON
    "Description",    // DESCRIPTION
    "Brief description of the change",    // DESCRIPTION_DESCRIPTION
    "Current buffer contents",    // CURRENT_CONTENTS
    "Rev&ision Filter:",    // LEFT_FILTER
    "Ri&ght Filter:",    // RIGHT_FILTER
    "Restore from Revision",    // RESTORE_HISTORY
    "R",    // RESTORE_HISTORY_MNEMONIC
    "images/restore.gif",    // RESTORE_HISTORY_ICON
    "Restored From Revision {0}",    // RESTORED_FROM
    "Compare Not Available",    // COMPARE_NOT_AVAILABLE
    "Histor&y",    // HISTORY_MENU
    "Current Revision",    // CURRENT_REVISION
    "Today",    // DEFAULT_FILTER_TODAY
    "Last Week",    // DEFAULT_FILTER_ONE_WEEK
    "My Changes",    // DEFAULT_MY_CHANGES
    "Annotated",    // DEFAULT_FILTER_ANNOTATED
    "Tagged",    // DEFAULT_FILTER_TAGGED
    "History Viewer",    // HISTORY_ACCESSIBLE_NAME
  };

  //
  // Return an array of objects to be loaded into the resource bundle.
  //
  protected Object[] getContents()
  {
    // Returns the static array itself, which every instance of this class shares.
    return contents;
  }

  //
  // Format one parameterized string out of the current resource bundle.
  // @param id the key of the string to be returned
  //
  // @param args the list of arguments to insert into the string
  //
  public static String format(int id, Object[] args)
  {
    // Use this overload when a pattern needs more than three arguments; the elements fill the
    // placeholders in index order.
    return resources.formatImpl(id, args);
  }

  //
  // Format one parameterized string out of the current resource bundle.
  // @param id the key of the string to be returned
  // @param arg0 the single argument
  //
  public static String format(int id, Object arg0)
  {
    // For example, format(RESTORED_FROM, rev) fills the single {0} in "Restored From Revision
    // {0}".
    return resources.formatImpl(id, arg0);
  }

  //
  // Format one parameterized string out of the current resource bundle.
  // @param id the key of the string to be returned
  // @param arg0 the first argument
  // @param arg1 the second argument
  //
  public static String format(int id, Object arg0, Object arg1)
  {
    // ACCESSIBLE_HISTORY takes two arguments: arg0 fills {0} and arg1 fills {1}, the directory
    // name.
    return resources.formatImpl(id, arg0, arg1);
  }

  //
  // Format one parameterized string out of the current resource bundle.
  // @param id the key of the string to be returned
  // @param arg0 the first argument
  // @param arg1 the second argument
  // @param arg2 the third argument
  //
  public static String format(int id, Object arg0, Object arg1, Object arg2)
  {
    return resources.formatImpl(id, arg0, arg1, arg2);
  }

  //
  // Return an Icon corresponding to a resource name from the current resource bundle.
  // @param id the key of the icon resource to be returned
  //
  public static Icon getIcon(int id)
  {
    // Meant for the *_ICON ids, whose entries are image paths such as images/restore.gif rather
    // than display text.
    return resources.getIconImpl(id);
  }

  //
  // Return an Image corresponding to a resource name from the current resource bundle.
  // @param id the key of the icon resource to be returned
  //
  public static Image getImage(int id)
  {
    return resources.getImageImpl(id);
  }

  //
  // Return an char corresponding to the mnemonic of a string from the current resource bundle.
  // @param id the key of the string to be returned
  //
  public static char getMnemonic(int id)
  {
    return resources.getMnemonicImpl(id);
  }
}
