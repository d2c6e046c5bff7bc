package oracle.jdeveloper.vcs.properties;

/**
 * Thrown by a properties panel whose values can't be committed; the message tells the user why
 * and the dialog stays open.
 */
public class PropertiesVetoException extends Exception
{
  public PropertiesVetoException(String message)
  {
    super(message);
  }
}
