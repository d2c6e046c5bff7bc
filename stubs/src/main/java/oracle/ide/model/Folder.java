// Stand-in for the IDE host's folder: an element whose children can be added and removed.
package oracle.ide.model;

public interface Folder extends Element
{
  boolean canAdd(Element child);

  boolean add(Element child);

  boolean canRemove(Element child);

  boolean remove(Element child);

  boolean containsChild(Element child);

  int size();

  void removeAll();
}
