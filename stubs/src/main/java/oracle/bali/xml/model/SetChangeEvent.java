// Stand-in for the IDE's XML library: a change of a set a model keeps (its source) and the objects added to it.
package oracle.bali.xml.model;

import java.util.EventObject;
import java.util.Set;

public class SetChangeEvent extends EventObject
{
  private final Set added;

  /** added: the objects added, or null when the whole set may have changed. */
  public SetChangeEvent(Object source, Set added)
  {
    super(source);
    this.added = added;
  }

  public Set getAddedObjects()
  {
    return added;
  }
}
