// Stand-in for the IDE's XML document model: an XmlModelListener that does nothing, to override.
package oracle.bali.xml.model.event;

import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.XmlModelListener;

public class XmlModelAdapter implements XmlModelListener
{
  public void modelChanged(XmlModelEvent event)
  {
  }

  public void invalidate(XmlModelEvent event)
  {
  }
}
