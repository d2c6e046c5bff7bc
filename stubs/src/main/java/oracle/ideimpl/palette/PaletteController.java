// Stand-in for the IDE host's palette controller: the palette window it refreshes is the host's.
package oracle.ideimpl.palette;

public class PaletteController
{
  private static final PaletteController instance = new PaletteController();

  public static PaletteController getInstance()
  {
    return instance;
  }

  public void refreshPalette()
  {
  }
}
