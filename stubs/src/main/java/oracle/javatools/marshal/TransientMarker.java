// Stand-in for the IDE's transient marker: thrown when a value is asked of an object marked transient (not to be read or saved).
package oracle.javatools.marshal;

public class TransientMarker extends RuntimeException
{
  public TransientMarker()
  {
  }

  public TransientMarker(String message)
  {
    super(message);
  }
}
