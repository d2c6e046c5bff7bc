// Stand-in for the IDE's UI designer framework (kept in the 024 tree: it works on the project's component model): the command ids of the UI canvas (select next/previous component, build the form's dependencies, drill into a component's source).
package oracle.jdeveloper.uieditor.uicanvas;

import oracle.ide.Ide;

public interface LayoutConstants
{
  int NEXT_CMD_ID = Ide.findOrCreateCmdID("LayoutConstants.NEXT_CMD_ID");
  int PREV_CMD_ID = Ide.findOrCreateCmdID("LayoutConstants.PREV_CMD_ID");
  int BUILD_CMD_ID = Ide.findOrCreateCmdID("LayoutConstants.BUILD_CMD_ID");
  int DRILL_CMD_ID = Ide.findOrCreateCmdID("LayoutConstants.DRILL_CMD_ID");
}
