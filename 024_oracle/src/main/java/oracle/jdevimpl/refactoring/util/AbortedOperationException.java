package oracle.jdevimpl.refactoring.util;

/**
 * Thrown to abort a refactoring part-way (a handler could not make its changes, a file changed
 * under it); the operation then rolls its transaction back.
 */
public class AbortedOperationException
  extends RuntimeException // thrown where nothing declares it (make static aborts from its callers search)
{
  public AbortedOperationException()
  {
  }

  public AbortedOperationException(String message)
  {
    super(message);
  }
}
