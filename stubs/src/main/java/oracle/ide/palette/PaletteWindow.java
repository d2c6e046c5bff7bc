// Stand-in for the IDE host's component palette window: tells its listeners of the items chosen.
package oracle.ide.palette;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import oracle.ide.docking.DockableWindow;

public abstract class PaletteWindow extends DockableWindow
{
  private final List<PaletteListener> listeners = new CopyOnWriteArrayList<PaletteListener>();

  public PaletteWindow(String viewId)
  {
    super(viewId);
  }

  public void addPaletteListener(PaletteListener listener)
  {
    listeners.add(listener);
  }

  public void removePaletteListener(PaletteListener listener)
  {
    listeners.remove(listener);
  }
}
