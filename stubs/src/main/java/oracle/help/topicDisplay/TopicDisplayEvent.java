// Stand-in for the help engine's event of a topic display (a page to show).
package oracle.help.topicDisplay;

import java.net.URL;
import java.util.EventObject;

public class TopicDisplayEvent extends EventObject
{
  private final int _id;
  private final int _modifiers;
  private final URL _url;
  private final String _targetWindow;

  public TopicDisplayEvent(Object source, int id, int modifiers, URL url, String targetWindow)
  {
    super(source);
    _id = id;
    _modifiers = modifiers;
    _url = url;
    _targetWindow = targetWindow;
  }

  public int getID()
  {
    return _id;
  }

  public URL getURL()
  {
    return _url;
  }
}
