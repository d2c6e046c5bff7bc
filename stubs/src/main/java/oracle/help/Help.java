// Stand-in for the help engine's entry: the client windows help is shown for.
package oracle.help;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

public class Help
{
  private static final List _clientWindows = new ArrayList();

  public static synchronized void registerClientWindow(Window window)
  {
    if (!_clientWindows.contains(window))
      _clientWindows.add(window);
  }

  public static synchronized void unregisterClientWindow(Window window)
  {
    _clientWindows.remove(window);
  }
}
