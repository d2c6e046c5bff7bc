// Stand-in for the IDE host's component palette: a page of the palette (a named list of items).
package oracle.ide.palette;

public interface PalettePage
{
  String getName();

  java.util.List getItems();
}
