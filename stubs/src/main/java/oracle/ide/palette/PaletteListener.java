// Stand-in for the IDE host's component palette listener.
package oracle.ide.palette;

import java.util.EventListener;

public interface PaletteListener extends EventListener
{
  void itemPressed(PaletteEvent e);

  void paletteClosed(PaletteEvent e);

  void paletteOpened(PaletteEvent e);

  void stickyModeActivated(PaletteEvent e);

  void stickyModeDeactivated(PaletteEvent e);

  void selectionChanged(PaletteEvent e);
}
