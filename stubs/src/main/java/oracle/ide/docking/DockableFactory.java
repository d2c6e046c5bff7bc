// Stand-in for the IDE host's dockable factory: makes the dockables of one view type and installs them.
package oracle.ide.docking;

import oracle.ide.layout.ViewId;

public interface DockableFactory
{
  Dockable getDockable(ViewId viewId);

  void install();
}
