// Stand-in for the IDE host's settings-page exception: a page refuses to be left (invalid input).
package oracle.ide.panels;

public class TraversalException extends Exception
{
  public TraversalException(String message)
  {
    super(message);
  }
}
