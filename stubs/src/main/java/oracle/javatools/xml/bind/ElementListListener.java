// Stand-in for the IDE's element-list listener.
package oracle.javatools.xml.bind;

import java.util.EventListener;

public interface ElementListListener extends EventListener
{
  void elementsAdded(ElementListEvent e);

  void elementsRemoved(ElementListEvent e);

  void elementsChanged(ElementListEvent e);
}
