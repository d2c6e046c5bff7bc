// Stand-in for the help engine's error for a navigator that can't be made.
package oracle.help.navigator;

public class NavigatorException extends Exception
{
  public NavigatorException(String message)
  {
    super(message);
  }
}
