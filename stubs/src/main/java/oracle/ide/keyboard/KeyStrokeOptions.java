// Stand-in for the IDE host's key map settings: the accelerator maps of the key-stroke contexts.
package oracle.ide.keyboard;

public class KeyStrokeOptions
{
  /** Applies accelerator maps whose context was not registered yet when they were read; the stand-in reads none. */
  public void solvePostponedMaps()
  {
  }
}
