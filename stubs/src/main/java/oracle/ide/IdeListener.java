// Stand-in for the IDE host's life-cycle listener: hears that the add-ins are loaded and the main window opened or is closing.
package oracle.ide;

public interface IdeListener
{
  void addinsLoaded(IdeEvent e);

  void mainWindowOpened(IdeEvent e);

  void mainWindowClosing(IdeEvent e);
}
