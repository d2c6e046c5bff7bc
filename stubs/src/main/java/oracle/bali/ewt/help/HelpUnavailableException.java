// Stand-in for the IDE's help exception: no help topic for a component.
package oracle.bali.ewt.help;

public class HelpUnavailableException extends Exception
{
  public HelpUnavailableException(String message)
  {
    super(message);
  }
}
