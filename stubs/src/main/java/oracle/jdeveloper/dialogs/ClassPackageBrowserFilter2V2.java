// Stand-in for the IDE's class/package browser filter that is told the context it browses for (the project, the selection).
package oracle.jdeveloper.dialogs;

import oracle.ide.Context;

public interface ClassPackageBrowserFilter2V2 extends ClassPackageBrowserFilterV2
{
  void setContext(Context context);
}
