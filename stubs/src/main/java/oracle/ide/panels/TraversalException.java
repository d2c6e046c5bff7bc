// Stand-in for the IDE host's traversal exception: a page refuses to be left, with the message shown to the user.
package oracle.ide.panels;

public class TraversalException extends Exception
{
  public TraversalException(String message)
  {
    super(message);
  }
}
