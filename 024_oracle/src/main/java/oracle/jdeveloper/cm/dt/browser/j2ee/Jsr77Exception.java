package oracle.jdeveloper.cm.dt.browser.j2ee;

/**
 * A failure reading a managed object of a J2EE server (its management interface, JSR-77): the
 * cause says what went wrong.
 */
public class Jsr77Exception extends Exception
{
  public Jsr77Exception(Throwable cause)
  {
    super(cause != null ? cause.getMessage() : null, cause);
  }
}
