/*
 * Holds the Java structure explorer's display settings: sort order, which folders and groups start
 * expanded, show and hide filters, a group ordering and whether access icons appear. Each bit-flag
 * setter masks its input with the union of its own flags, and setSortOrder maps unknown values to
 * the default, so stored flags and sort order stay within the defined constants. copyTo transfers
 * every field to another instance, so a caller can edit a copy and write it back.
 */
package oracle.jdevimpl.java.explorer;

import oracle.javatools.util.Copyable;

public final class JavaExplorerOptions
  implements Copyable
{
  /**
   * Key under which the options are looked up; JavaExplorerOptionsPanel passes it to
   * TraversableContext.find.
   */
  public static final String KEY_SETTINGS = "JavaExplorerOptions";
  
  /**
   * Starts from the defaults: sort by type, public and package-class folders expanded, every
   * element kind shown, nothing hidden, an empty group order, and access icons on.
   */
  public JavaExplorerOptions()
  {
    _sortOrderOption        = SORT_DEFAULT;
    _expandedFoldersOption  = FOLDER_DEFAULT;
    _showFilterOption       = SHOW_DEFAULT;
    _hideFilterOption       = HIDE_DEFAULT;
    _groupOrderOption       = GROUP_DEFAULT;
    _expandedGroupsOption   = GROUPS_DEFAULT;
    _showAccessIconsOption  = true;
  }
  
  /**
   * Fills the given target, or a new instance when target is null, and returns it; a non-null
   * target of another class fails the cast with ClassCastException.
   */
  public Object copyTo(Object target)
  {
    JavaExplorerOptions copy = (target != null) ?
      (JavaExplorerOptions)target : new JavaExplorerOptions();

    copy._sortOrderOption       = _sortOrderOption;
    copy._expandedFoldersOption = _expandedFoldersOption;
    copy._showFilterOption      = _showFilterOption;
    copy._hideFilterOption      = _hideFilterOption;
    copy._groupOrderOption      = _groupOrderOption;
    copy._expandedGroupsOption  = _expandedGroupsOption;
    copy._showAccessIconsOption = _showAccessIconsOption;
    return copy;
  }
  
  // ---------------------------------------------------------- Sorting Options

  public static final int SORT_NONE         = 0;
  public static final int SORT_ALPHABETICAL = 1;
  public static final int SORT_TYPE         = 2;
  public static final int SORT_ACCESS       = 3;

  /**
   * Also the value setSortOrder stores for anything outside the four sort constants.
   */
  private static final int SORT_DEFAULT = SORT_TYPE;
  private int _sortOrderOption;

  public int getSortOrder()
  {
    return _sortOrderOption;
  }
  
  /**
   * Values outside 0..3 fall back to SORT_DEFAULT, e.g. setSortOrder(7) stores SORT_TYPE (2).
   */
  public void setSortOrder(int sortOrder)
  {
    switch (sortOrder)
    {
      case SORT_NONE:
      case SORT_ALPHABETICAL:
      case SORT_TYPE:
      case SORT_ACCESS:
        break;
      default:
        sortOrder = SORT_DEFAULT;
        break;
    }
    
    _sortOrderOption = sortOrder;
  }



  // -------------------------------------------------- Expanded Folder Option

  public static final int FOLDER_ERRORS = 1 << 0;
  public static final int FOLDER_IMPORTS = 1 << 1;
  public static final int FOLDER_PUBLIC_CLASS = 1 << 2;
  public static final int FOLDER_PACKAGE_CLASS = 1 << 3;
  public static final int FOLDER_INNER_CLASS = 1 << 4;

  /**
   * Union of the five folder bits, 31; setExpandedFolders uses it as a mask.
   */
  private static final int FOLDER_ALL = (FOLDER_ERRORS | FOLDER_IMPORTS |
                                         FOLDER_PUBLIC_CLASS | FOLDER_PACKAGE_CLASS |
                                         FOLDER_INNER_CLASS);

  /**
   * Equals 12 (4 | 8).
   */
  private static final int FOLDER_DEFAULT = (FOLDER_PUBLIC_CLASS | FOLDER_PACKAGE_CLASS);

  private int _expandedFoldersOption;

  public int getExpandedFolders()
  {
    return _expandedFoldersOption;
  }
  
  /**
   * Bits outside FOLDER_ALL are dropped: 37 (32 + 4 + 1) & 31 gives 5, keeping FOLDER_ERRORS and
   * FOLDER_PUBLIC_CLASS.
   */
  public void setExpandedFolders(int expandedFolders)
  {
    _expandedFoldersOption = expandedFolders & FOLDER_ALL;
  }



  // ------------------------------------------------------- Show Filter Option

  public static final int SHOW_ERRORS            = 1 << 0;
  public static final int SHOW_PACKAGE           = 1 << 1;
  public static final int SHOW_IMPORT            = 1 << 2;
  public static final int SHOW_EXTENDS_IMPLEMENTS = 1 << 3;
  public static final int SHOW_CLASS             = 1 << 4;
  public static final int SHOW_CONSTRUCTOR       = 1 << 5;
  public static final int SHOW_FIELD             = 1 << 6;
  public static final int SHOW_METHOD            = 1 << 7;
  public static final int SHOW_INNER_CLASS       = 1 << 8;

  /**
   * Bits 0 through 8 set, 511; it is also the default, so a new instance shows every element kind.
   */
  private static final int SHOW_ALL = (SHOW_ERRORS | SHOW_PACKAGE | SHOW_IMPORT |
                                       SHOW_EXTENDS_IMPLEMENTS | 
                                       SHOW_CLASS | SHOW_CONSTRUCTOR | SHOW_FIELD |
                                       SHOW_METHOD | SHOW_INNER_CLASS);

  private static final int SHOW_DEFAULT = SHOW_ALL;
  
  private int _showFilterOption;

  public int getShowFilter()
  {
    return _showFilterOption;
  }
  
  public void setShowFilter(int showFilter)
  {
    _showFilterOption = showFilter & SHOW_ALL;
  }



  // ------------------------------------------------------- Hide Filter Option

  public static final int HIDE_PUBLIC         = 1 << 0;
  public static final int HIDE_PROTECTED      = 1 << 1;
  public static final int HIDE_PRIVATE        = 1 << 2;
  public static final int HIDE_PACKAGE        = 1 << 3;
  public static final int HIDE_FINAL          = 1 << 4;
  public static final int HIDE_INSTANCE       = 1 << 5;
  public static final int HIDE_STATIC         = 1 << 6;

  /**
   * Union of the seven hide bits, 127; the default of 0 hides nothing.
   */
  private static final int HIDE_ALL = (HIDE_PUBLIC | HIDE_PROTECTED |
                                       HIDE_PRIVATE | HIDE_PACKAGE |
                                       HIDE_FINAL | HIDE_INSTANCE |
                                       HIDE_STATIC);

  private static final int HIDE_DEFAULT = 0;

  private int _hideFilterOption;

  public int getHideFilter()
  {
    return _hideFilterOption;
  }
  
  public void setHideFilter(int hideFilter)
  {
    _hideFilterOption = hideFilter & HIDE_ALL;
  }



  // ------------------------------------------------------- Group Order Option

  public static final int GROUP_STATIC_INSTANCE = 1;
  public static final int GROUP_TYPE            = 2;
  public static final int GROUP_ACCESS          = 3;

  /**
   * Single empty array used as the initial group order of every new instance.
   */
  private static final int[] GROUP_DEFAULT = new int[] { };

  private int[] _groupOrderOption;

  public int[] getGroupOrder()
  {
    return _groupOrderOption;
  }
  
  /**
   * Stored as given, with no check of its length, contents or null.
   */
  public void setGroupOrder(int[] groupOrder)
  {
    _groupOrderOption = groupOrder;
  }



  // ------------------------------------------------------ Expanded Groups

  public static final int GROUPS_STATIC        = 1 << 0;
  public static final int GROUPS_INSTANCE      = 1 << 1;

  /**
   * Bits 2 and 3 are not assigned, so GROUPS_ALL excludes them and setExpandedGroups clears them.
   */
  public static final int GROUPS_PUBLIC        = 1 << 4;
  public static final int GROUPS_PROTECTED     = 1 << 5;
  public static final int GROUPS_PRIVATE       = 1 << 6;
  public static final int GROUPS_PACKAGE       = 1 << 7;

  public static final int GROUPS_CONSTRUCTORS  = 1 << 8;
  public static final int GROUPS_METHODS       = 1 << 9;
  public static final int GROUPS_FIELDS        = 1 << 10;
  public static final int GROUPS_INNER_CLASSES = 1 << 11;

  private static final int GROUPS_ALL = (GROUPS_STATIC | GROUPS_INSTANCE |
                                         GROUPS_PUBLIC | GROUPS_PROTECTED |
                                         GROUPS_PRIVATE | GROUPS_PACKAGE |
                                         GROUPS_CONSTRUCTORS | GROUPS_METHODS |
                                         GROUPS_FIELDS | GROUPS_INNER_CLASSES);

  /**
   * Instance, public, protected, constructors, methods and fields: 2 + 48 + 1792 = 1842.
   */
  private static final int GROUPS_DEFAULT =
    ((GROUPS_INSTANCE) |
     (GROUPS_PUBLIC | GROUPS_PROTECTED) |
     (GROUPS_CONSTRUCTORS | GROUPS_METHODS | GROUPS_FIELDS));

  private int _expandedGroupsOption;

  public int getExpandedGroups()
  {
    return _expandedGroupsOption;
  }
  
  /**
   * Masks with GROUPS_ALL, e.g. 12 (bits 2 and 3 only) stores 0.
   */
  public void setExpandedGroups(int expandedGroups)
  {
    _expandedGroupsOption = expandedGroups & GROUPS_ALL;
  }

  private boolean _showAccessIconsOption;

  public boolean getShowAccessIcons()
  {
    return _showAccessIconsOption;
  }
  
  public void setShowAccessIcons(boolean showAccessIcons)
  {
    _showAccessIconsOption = showAccessIcons;
  }
}
