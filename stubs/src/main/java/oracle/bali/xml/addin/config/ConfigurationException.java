// Stand-in for the IDE's XML editor configuration tasks: a project configuration step that failed.
package oracle.bali.xml.addin.config;

public class ConfigurationException extends Exception
{
  public ConfigurationException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
