// Stand-in for the IDE host's palette drop target: an object the palette hands the item being dropped.
package oracle.ide.palette;

public interface Droppable
{
  void setDroppableObject(Object object);

  Object getDroppableObject();
}
