// Stand-in for the IDE's XML document model: told of each committed change of a model.
package oracle.bali.xml.model;

public interface XmlModelListener
{
  void modelChanged(XmlModelEvent event);

  void invalidate(XmlModelEvent event);
}
