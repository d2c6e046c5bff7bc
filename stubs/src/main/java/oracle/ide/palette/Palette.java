// Stand-in for the IDE host's component palette (its pages are the palette manager's in this stand-in).
package oracle.ide.palette;

public class Palette
{
}
