// Stand-in for the IDE's menu layout constants: sections and weights of the Navigate menu items.
package oracle.jdeveloper;

public final class JDeveloperMenuConstants
{
  private JDeveloperMenuConstants()
  {
  }

  public static final float SECTION_NAVIGATE_BOOKMARK = 2.0f;
  public static final float SECTION_NAVIGATE_GOTO_BOOKMARK = 3.0f;
  public static final float WEIGHT_NAVIGATE_TOGGLE_BOOKMARK = 1.0f;
  public static final float WEIGHT_NAVIGATE_REMOVE_BOOKMARKS_FROM_FILE = 2.0f;
  public static final float WEIGHT_NAVIGATE_REMOVE_ALL_BOOKMARKS = 3.0f;
  public static final float WEIGHT_NAVIGATE_GO_TO_BOOKMARK = 1.0f;
  public static final float WEIGHT_NAVIGATE_GO_TO_NEXT_BOOKMARK = 2.0f;
  public static final float WEIGHT_NAVIGATE_GO_TO_PREVIOUS_BOOKMARK = 3.0f;

  /** Weights of the page editor's design submenus in its context menu. */
  public static final float WEIGHT_DESIGN_TABLE = 1.0f;
  public static final float WEIGHT_DESIGN_FACETS = 2.0f;
  public static final float WEIGHT_DESIGN_WEBAPP_TEMPLATE = 3.0f;
  public static final float WEIGHT_DESIGN_PREVIEW = 3.0f;

  /** The bottom section of a menu. */
  public static final float SECTION_BOTTOM = 99.0f;

  public static final float SECTION_VIEW_DEBUG_RUN = 4.0f;
  public static final float WEIGHT_VIEW_TCP_PACKET_MONITOR = 4.0f;

  public static final float SECTION_FILE_ADDINS = 7.0f;
  /** The Run section of a context menu. */
  public static final float SECTION_RUN_CTXT_MENU = 5.0f;
  /** The make/rebuild section of the Run menu. */
  public static final float SECTION_RUN_MAKE_REBUILD = 1.0f;
  /** Weight of Run Ant in that section. */
  public static final float WEIGHT_RUN_ANT = 10.0f;
  public static final float SECTION_NAV_DEPLOYMENT_CTXT_MENU = 6.0f;
  public static final float SECTION_EDIT_PROPERTIES_CTXT_MENU = 9.0f;
  public static final float SECTION_RUN_PROJECT_TOOLS = 3.0f;
  public static final float WEIGHT_RUN_DEPLOY = 5.0f;

  public static final float SECTION_ADDITIONAL_CTXT_MENU = 8.0f;

  public static final float SECTION_CONNECTION_WINDOW_CNXN_CTXT = 2.0f;
  public static final float SECTION_CONNECTION_WINDOW_FILTER_CTXT = 4.0f;
  public static final float SECTION_CONNECTION_WINDOW_SQL_CTXT = 6.0f;
  public static final float WEIGHT_EDIT_DELETE = 8.0f;
  public static final float WEIGHT_EDIT_PROPERTIES = 9.0f;
  public static final float WEIGHT_FILE_IMPORT = 5.0f;
  public static final float WEIGHT_VIEW_REFRESH = 3.0f;
  public static final float SECTION_HELP_CTXT_MENU = 1.0f;
  public static final float SECTION_NAVIGATE_CTXT_MENU = 3.0f;
  /** The sections and weights of the Help menu items. */
  public static final float SECTION_HELP_GENERAL_HELP = 1.0f;
  public static final float SECTION_HELP_JDEV_HELP = 2.0f;
  public static final float SECTION_HELP_ADDINS = 3.0f;
  public static final float WEIGHT_HELP_TOC = 1.0f;
  public static final float WEIGHT_HELP_IDX = 2.0f;
  public static final float WEIGHT_HELP_SEARCH = 3.0f;
  public static final float WEIGHT_HELP_FAVORITES = 4.0f;
  public static final float WEIGHT_HELP_DYNAMIC_LINKS = 5.0f;
  public static final float WEIGHT_HELP_CUECARDS = 1.0f;
  public static final float WEIGHT_HELP_TUTORIAL = 2.0f;
  public static final float WEIGHT_HELP_SAMPLES = 3.0f;
  public static final float WEIGHT_HELP_JAVA_ED = 4.0f;
  public static final float WEIGHT_HELP_FORUM = 1.0f;
  public static final float WEIGHT_HELP_OTN = 2.0f;
  public static final float WEIGHT_HELP_RELEASE_NOTES = 3.0f;
  public static final float WEIGHT_HELP_TIP_OF_DAY = 4.0f;

  public static final float WEIGHT_RUN_JAVADOC = 20.0f;
  public static final float WEIGHT_NAVIGATE_GO_TO_CLASS = 1.0f;
  public static final float WEIGHT_NAVIGATE_GO_TO_JAVADOC = 2.0f;
  // the Debug menu and the debugger windows' context menus: sections in menu order, weights within them
  public static final float SECTION_DEBUGBER_VIEW_COMMON_CTXT_MENU = 1.0f;
  public static final float SECTION_DEBUGBER_VIEW_ITEM_CTXT_MENU = 2.0f;
  public static final float SECTION_DEBUGBER_VIEW_NEW_ITEM_CTXT_MENU = 3.0f;
  public static final float SECTION_DEBUGBER_VIEW_SPECIFIC_CTXT_MENU = 4.0f;
  public static final float SECTION_DEBUGBER_VIEW_TREE_CTXT_MENU = 5.0f;
  public static final float SECTION_DEBUG_ADDINS = 6.0f;
  public static final float SECTION_DEBUG_BREAKPOINT = 7.0f;
  public static final float SECTION_DEBUG_CTXT_MENU = 8.0f;
  public static final float SECTION_DEBUG_GARBAGE = 9.0f;
  public static final float SECTION_DEBUG_PAUSE_RESUME = 10.0f;
  public static final float SECTION_DEBUG_PRECISION = 11.0f;
  public static final float SECTION_DEBUG_STEP = 12.0f;
  public static final float SECTION_DYNAMIC_CTXT_MENU = 13.0f;
  public static final float SECTION_TOOLS_CTXT_MENU = 14.0f;
  // the embedded server's preferences item in the Tools menu's preferences section
  public static final float SECTION_TOOLS_PREFERENCES = 16.0f;
  public static final float WEIGHT_TOOLS_EMBEDDED_OC4J_SERVER_PREFERENCES = 2.0f;
  // the tag library actions on a TLD or tag handler's context menu
  public static final float SECTION_NAV_TAGLIB_NODE_CTXT_MENU = 15.0f;
  public static final float WEIGHT_DEBUG_CONTINUE_STEP = 1.0f;
  public static final float WEIGHT_DEBUG_DEBUG_FILE = 2.0f;
  public static final float WEIGHT_DEBUG_DEBUG_PROJECT = 3.0f;
  public static final float WEIGHT_DEBUG_DETACH = 4.0f;
  public static final float WEIGHT_DEBUG_EDIT_BREAKPOINT = 5.0f;
  public static final float WEIGHT_DEBUG_ENABLE_BREAKPOINT = 6.0f;
  public static final float WEIGHT_DEBUG_FIND_EXECUTION_POINT = 7.0f;
  public static final float WEIGHT_DEBUG_GARBAGE_COLLECT = 8.0f;
  public static final float WEIGHT_DEBUG_MENU = 9.0f;
  public static final float WEIGHT_DEBUG_PAUSE = 10.0f;
  public static final float WEIGHT_DEBUG_RESUME = 11.0f;
  public static final float WEIGHT_DEBUG_RUN_TO_CURSOR = 12.0f;
  public static final float WEIGHT_DEBUG_SET_NEXT_STATEMENT = 13.0f;
  public static final float WEIGHT_DEBUG_STEP_INTO = 14.0f;
  public static final float WEIGHT_DEBUG_STEP_OUT = 15.0f;
  public static final float WEIGHT_DEBUG_STEP_OVER = 16.0f;
  public static final float WEIGHT_DEBUG_STEP_TO_END_OF_METHOD = 17.0f;
  public static final float WEIGHT_DEBUG_TOGGLE_BREAKPOINT = 18.0f;
  public static final float WEIGHT_DEBUG_VIEW_INSPECT = 19.0f;
  public static final float WEIGHT_DEBUG_VIEW_WATCH = 20.0f;
  public static final float WEIGHT_VIEW_DEBUGGER = 21.0f;

  /** The navigator context menu's section of the deploy and SQL items. */
  public static final float SECTION_NAV_DEPLOY_SQL_CTXT_MENU = 9.0f;

  public static final float SECTION_FILE_IMPORT_EXPORT = 10.0f;
  public static final float WEIGHT_FILE_OPEN = 23.0f;

  // the View menu's section of supporting windows and the UI designer's constraints window in it
  public static final float SECTION_VIEW_SUPPORTING = 5.0f;
  public static final float WEIGHT_VIEW_CONSTRAINTS = 12.0f;
}
