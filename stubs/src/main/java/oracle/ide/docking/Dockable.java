// Stand-in for the IDE host's dockable: a window part the dock station can place.
package oracle.ide.docking;

import java.awt.Component;

public interface Dockable
{
  Component getGUI();
}
