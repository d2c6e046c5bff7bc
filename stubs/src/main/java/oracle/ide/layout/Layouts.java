// Stand-in for the IDE host's list of window layouts.
package oracle.ide.layout;

import java.util.ArrayList;
import java.util.List;

public class Layouts
{
  private static final Layouts instance = new Layouts();

  private final List layouts = new ArrayList();

  public static Layouts getLayouts()
  {
    return instance;
  }

  public synchronized void add(Layout layout)
  {
    layouts.add(layout);
  }
}
