// Stand-in for the IDE's XML DOM: which nodes a committed change added, removed and moved.
package oracle.bali.xml.dom;

import java.util.Collections;
import java.util.Set;

public class NodeChangeDetails
{
  /** The details of a change whose nodes are not known. */
  public static final NodeChangeDetails NO_DETAILS_AVAILABLE =
    new NodeChangeDetails(Collections.EMPTY_SET, Collections.EMPTY_SET, Collections.EMPTY_SET);

  private final Set _added;
  private final Set _removed;
  private final Set _moved;

  public NodeChangeDetails(Set added, Set removed, Set moved)
  {
    _added = added;
    _removed = removed;
    _moved = moved;
  }

  public Set getAddedNodes()
  {
    return _added;
  }

  public Set getRemovedNodes()
  {
    return _removed;
  }

  /** Nodes removed and added again in the same change (moved, not new). */
  public Set getMovedNodes()
  {
    return _moved;
  }
}
