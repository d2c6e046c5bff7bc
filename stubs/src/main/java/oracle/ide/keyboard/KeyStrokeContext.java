// Stand-in for the IDE host's key-stroke context: a named set of actions that may take accelerators.
package oracle.ide.keyboard;

import java.util.Set;

public interface KeyStrokeContext
{
  String getName();

  Set getAllActions(boolean global);
}
