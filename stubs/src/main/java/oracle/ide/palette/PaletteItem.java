// Stand-in for the IDE host's component palette item: the class of the component it adds.
package oracle.ide.palette;

public interface PaletteItem
{
  String getClassName();
}
