// Stand-in for the IDE host's master-detail event: the page entered and its context.
package oracle.ide.panels;

import java.util.EventObject;

public class MDDEvent extends EventObject
{
  private final Traversable traversable;
  private final TraversableContext context;

  public MDDEvent(Object source, Traversable traversable, TraversableContext context)
  {
    super(source);
    this.traversable = traversable;
    this.context = context;
  }

  public Traversable getTraversable()
  {
    return traversable;
  }

  public TraversableContext getTraversableContext()
  {
    return context;
  }
}
