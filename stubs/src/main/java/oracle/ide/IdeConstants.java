// Stand-in for the IDE host's constants: the update message the IDE system sends when the active project changes.
package oracle.ide;

import oracle.ide.model.UpdateMessage;

public final class IdeConstants
{
  private IdeConstants()
  {
  }

  public static final int ACTIVE_PROJECT_CHANGED = UpdateMessage.newMessageID("IdeConstants.ACTIVE_PROJECT_CHANGED");
}
