// Stand-in for the IDE's XML library: told when objects (e.g. the namespaces a document uses) are added to or removed from a set a model keeps.
package oracle.bali.xml.model;

public interface SetChangeListener
{
  void setChanged(SetChangeEvent event);
}
