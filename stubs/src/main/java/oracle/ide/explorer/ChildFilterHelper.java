// Stand-in for the IDE host's child filter helper: adds the children one kind of element shows in a navigator.
package oracle.ide.explorer;

import java.util.List;

import oracle.ide.Context;

public abstract class ChildFilterHelper
{
  /** Adds to children what the element of context (its workspace, project ...) shows. */
  public abstract void initChildren(Context context, List children);
}
