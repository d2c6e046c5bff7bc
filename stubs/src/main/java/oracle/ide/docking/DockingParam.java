// Stand-in for the IDE host's docking request: where a dockable should go (tabbed with one, or beside one).
package oracle.ide.docking;

public class DockingParam
{
  private Dockable tabbedWith;
  private Dockable beside;

  public void setTabbedWith(Dockable dockable)
  {
    tabbedWith = dockable;
  }

  public void setPosition(Dockable dockable, int orientation, int position)
  {
    beside = dockable;
  }

  private int position;

  /** Docks at one side of the IDE window (a SwingConstants side). */
  public void setPosition(int position)
  {
    this.position = position;
  }

  /** Docks beside dockable, at the given side. */
  public void setPosition(Dockable dockable, int position)
  {
    beside = dockable;
    this.position = position;
  }
}
