/*
 * Holds the integer command ids of the help system's actions, each obtained by passing a name with
 * the "HelpSystem." prefix to Ide.findOrCreateCmdID. Because the values come from method calls
 * rather than literals, they are not compile-time constants. They are assigned when the interface
 * is first initialized. Classes that use them read these fields at run time instead of copying a
 * number into their own code.
 */
package oracle.jdevimpl.help;

import oracle.ide.Ide;

/**
 * The command ids of the help system's actions (Help menu items, context help, the help
 * window's back/forward and add-to-favorites commands).
 */
public interface HelpSystemConstants
{
  int SHOW_WELCOME_PAGE_CMD_ID = Ide.findOrCreateCmdID("HelpSystem.SHOW_WELCOME_PAGE");
  int SHOW_TOC_CMD_ID = Ide.findOrCreateCmdID("HelpSystem.SHOW_TOC");
  int SHOW_DYNAMIC_LINKS_CMD_ID = Ide.findOrCreateCmdID("HelpSystem.SHOW_DYNAMIC_LINKS");
  int SHOW_FULL_TEXT_SEARCH_CMD_ID = Ide.findOrCreateCmdID("HelpSystem.SHOW_FULL_TEXT_SEARCH");
  int SHOW_IDX_CMD_ID = Ide.findOrCreateCmdID("HelpSystem.SHOW_IDX");
  int SHOW_FAV_CMD_ID = Ide.findOrCreateCmdID("HelpSystem.SHOW_FAV");
  int SHOW_CUE_CMD_ID = Ide.findOrCreateCmdID("HelpSystem.SHOW_CUE");
  int SHOW_TUTORIALS_CMD_ID = Ide.findOrCreateCmdID("HelpSystem.SHOW_TUTORIALS");
  int SHOW_SAMPLES_CMD_ID = Ide.findOrCreateCmdID("HelpSystem.SHOW_SAMPLES");
  int SHOW_FORUM_CMD_ID = Ide.findOrCreateCmdID("HelpSystem.SHOW_FORUM");
  int SHOW_TIP_OF_DAY_CMD_ID = Ide.findOrCreateCmdID("HelpSystem.SHOW_TIP_OF_DAY");
  int WEBLINK_EDUCATION_CMD_ID = Ide.findOrCreateCmdID("HelpSystem.WEBLINK_EDUCATION");
  int WEBLINK_OTN_CMD_ID = Ide.findOrCreateCmdID("HelpSystem.WEBLINK_OTN");
  int WEBLINK_README_CMD_ID = Ide.findOrCreateCmdID("HelpSystem.WEBLINK_README");
  int CHELP_TOPICS_ID = Ide.findOrCreateCmdID("HelpSystem.CHELP_TOPICS");
  int BACKWARD_CMD_ID = Ide.findOrCreateCmdID("HelpSystem.BACKWARD");
  int FORWARD_CMD_ID = Ide.findOrCreateCmdID("HelpSystem.FORWARD");
  int ADD_FAVORITE_CMD_ID = Ide.findOrCreateCmdID("HelpSystem.ADD_FAVORITE");
}
