// Stand-in for the IDE's XML grammar library: a schema could not be read into a grammar.
package oracle.bali.xml.grammar;

public class GrammarException extends Exception
{
  public GrammarException(String message)
  {
    super(message);
  }

  public GrammarException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
