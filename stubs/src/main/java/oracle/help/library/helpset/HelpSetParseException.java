// Stand-in for the help engine's error for a help set file that can't be read.
package oracle.help.library.helpset;

public class HelpSetParseException extends Exception
{
  public HelpSetParseException(String message)
  {
    super(message);
  }
}
