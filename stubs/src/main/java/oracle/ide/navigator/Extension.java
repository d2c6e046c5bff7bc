// Stand-in for the IDE host's navigator extension: adjusts the context a navigator builds from its selection.
package oracle.ide.navigator;

import oracle.ide.Context;
import oracle.ide.explorer.TNode;

public interface Extension
{
  Context updateContext(Context context, TNode[] selection);
}
