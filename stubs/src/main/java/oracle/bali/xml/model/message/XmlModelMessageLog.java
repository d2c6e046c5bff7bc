// Stand-in for the IDE's XML model messages: the messages of a model at one time, looked up by the node each is about.
package oracle.bali.xml.model.message;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Node;

public class XmlModelMessageLog
{
  private final List _messages;

  public XmlModelMessageLog(List messages)
  {
    _messages = new ArrayList(messages);
  }

  public List getMessages()
  {
    return _messages;
  }

  /** The messages about node, or null when there are none. */
  public List getNodeMessageList(Node node)
  {
    List result = null;
    for (Iterator it = _messages.iterator(); it.hasNext(); )
    {
      XmlModelMessage m = (XmlModelMessage) it.next();
      if (node != null && m.getNode() == node)
      {
        if (result == null)
          result = new ArrayList();
        result.add(m);
      }
    }
    return result;
  }
}
