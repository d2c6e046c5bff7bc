// Stand-in for the IDE host's menu layout constants: sections and weights of context-menu items.
package oracle.ide.controller;

public final class MenuConstants
{
  private MenuConstants()
  {
  }

  public static final float SECTION_EDIT_CTXT_MENU = 2.0f;
  public static final float SECTION_NAVIGATE_CTXT_MENU = 3.0f;
  public static final float WEIGHT_NAVIGATE_GO_TO_CLASS = 1.0f;
  /** The weight of the palette context menu's Remove Page item. */
  public static final float WEIGHT_COMP_PALETTE_REMOVE_PAGE = 3.0f;

  /** The next section or weight after f. */
  public static float increment(float f)
  {
    return f + 0.01f;
  }

  public static final float SECTION_EDIT_FIND = 4.0f;
  public static final float SECTION_EDIT_INCREMENTAL_FIND = 4.1f;
  public static final float SECTION_SEARCH_INCREMENTAL_FIND = 2.0f;
  public static final float SECTION_SEARCH_ADDINS = 9.0f;
  public static final float SECTION_NAVIGATE_GOTO_ELEMENT = 1.0f;
  public static final float SECTION_TOOLS_PROJECT_PROPERTIES = 8.0f;
  public static final float SECTION_TOOLS_ADDINS = 5.0f;
  public static final float WEIGHT_SEARCH_MENU = 3.5f;
  public static final float WEIGHT_SEARCH_FIND_NEXT = 2.0f;
  public static final float WEIGHT_SEARCH_FIND_PREVIOUS = 3.0f;
  public static final float WEIGHT_SEARCH_INCREMENTAL_FIND_FORWARD = 1.0f;
  public static final float WEIGHT_SEARCH_INCREMENTAL_FIND_BACKWARD = 2.0f;
  public static final float WEIGHT_SEARCH_REPLACE = 4.0f;
  public static final float WEIGHT_SEARCH_FIND_IN_FILES = 5.0f;
  public static final float WEIGHT_SEARCH_REPLACE_IN_FILES = 6.0f;
  public static final float WEIGHT_NAVIGATE_GO_TO_LINE = 2.0f;
  public static final float WEIGHT_TOOLS_PROJECT_PROPERTIES = 1.0f;
  public static final float WEIGHT_TOOLS_DEFAULT_PROJECT_PROPERTIES = 2.0f;

  public static final float SECTION_ADDITIONAL_CTXT_MENU = 9.0f;
  public static final float SECTION_VIEW_NAVIGATOR = 1.0f;
  public static final float WEIGHT_VIEW_APPLICATION_NAVIGATOR = 1.0f;
  public static final float SECTION_NAVIGATE_SELECT = 5.0f;
  public static final float WEIGHT_NAVIGATE_SELECT_IN_NAVIGATOR = 1.0f;
  public static final float SECTION_VIEW_OPTIONS_MANAGE_WORKING_SETS = 9.0f;

  public static final float SECTION_FILE_ERASE_REMOVE = 7.0f;
  public static final float WEIGHT_FILE_ERASE = 1.0f;

  public static final float WEIGHT_EDIT_DELETE = 8.0f;
  public static final float WEIGHT_VIEW_REFRESH = 6.0f;
  public static final float WEIGHT_EDIT_PROPERTIES = 1.0f;

  // the web editor's context-menu entries
  public static final float WEIGHT_EDIT_SELECT_ALL = 9.0f;
  public static final float WEIGHT_EDIT_PASTE = 3.0f;

  // the View menu's supporting-windows section (the style preview after the component palette)
  public static final float SECTION_VIEW_SUPPORTING = 3.0f;
  public static final float WEIGHT_VIEW_COMPONENT_PALETTE = 1.0f;
}
