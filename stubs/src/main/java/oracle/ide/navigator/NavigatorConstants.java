// Stand-in for the IDE host's navigator constants: the navigator context menu's own items (the stand-in's menu has no New item of its own).
package oracle.ide.navigator;

import javax.swing.JMenuItem;

public interface NavigatorConstants
{
  /** The navigator's New... item of a node's context menu. */
  JMenuItem New = new JMenuItem("New...");
}
