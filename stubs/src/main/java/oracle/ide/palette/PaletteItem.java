// Stand-in for the IDE host's component palette item: the class of the component it adds.
package oracle.ide.palette;

public interface PaletteItem
{
  String getClassName();

  /** True for the pointer, the item that adds no component. */
  default boolean isPointer()
  {
    return getClassName() == null;
  }
}
