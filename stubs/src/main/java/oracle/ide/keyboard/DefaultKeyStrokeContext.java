// Stand-in for the IDE host's key-stroke context base: subclasses add their global key strokes to a map.
package oracle.ide.keyboard;

public abstract class DefaultKeyStrokeContext implements KeyStrokeContext
{
  protected void addGlobalKeyStrokes(KeyStrokeMap map)
  {
  }
}
