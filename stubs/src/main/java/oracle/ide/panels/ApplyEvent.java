// Stand-in for the IDE host's event of the OK / Cancel buttons of a preferences dialog.
package oracle.ide.panels;

import java.util.EventObject;

public class ApplyEvent extends EventObject
{
  public ApplyEvent(Object source)
  {
    super(source);
  }

  /** The context of the pages being committed (the event's source). */
  public TraversableContext getTraversableContext()
  {
    return getSource() instanceof TraversableContext ? (TraversableContext) getSource() : null;
  }
}
