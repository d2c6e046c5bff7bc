// Stand-in for the IDE host's life-cycle event: add-ins loaded, main window opened or closing.
package oracle.ide;

import java.util.EventObject;

public class IdeEvent extends EventObject
{
  public IdeEvent(Object source)
  {
    super(source);
  }
}
