// Stand-in for the IDE host's keyboard palette listener: told when a palette item is chosen for its default place.
package oracle.ide.palette;

public interface ADAPaletteListener
{
  void defaultCreate(PaletteEvent event);
}
