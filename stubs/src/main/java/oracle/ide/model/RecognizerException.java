// Stand-in for the IDE host's recognizer failure: a recognizer cannot take a URL (e.g. on rename).
package oracle.ide.model;

public class RecognizerException extends Exception
{
  public RecognizerException()
  {
  }

  public RecognizerException(String message)
  {
    super(message);
  }
}
