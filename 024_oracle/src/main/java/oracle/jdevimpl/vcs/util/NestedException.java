package oracle.jdevimpl.vcs.util;

/**
 * An exception that carries the exception it was raised for (its target), so an error report can
 * list the messages of the whole chain.
 */
public class NestedException extends Exception
{
  private final Throwable _target;

  public NestedException(String message)
  {
    this(message, null);
  }

  public NestedException(String message, Throwable target)
  {
    super(message, target);
    _target = target;
  }

  public Throwable getTarget()
  {
    return _target;
  }
}
