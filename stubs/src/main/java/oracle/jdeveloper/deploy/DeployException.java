// Stand-in for the IDE's deployment framework: the exception a deployment step fails with.
package oracle.jdeveloper.deploy;

public class DeployException extends java.io.IOException
{
  public DeployException(String message)
  {
    super(message);
  }

  public DeployException(Throwable cause)
  {
    super(cause == null ? null : cause.getMessage(), cause);
  }

  public DeployException()
  {
  }

  /** Prints what made the deployment fail (the cause's trace, or the message) to log. */
  public void printCause(java.io.PrintWriter log)
  {
    if (getCause() != null)
      getCause().printStackTrace(log);
    else if (getMessage() != null)
      log.println(getMessage());
  }

  // a failure with its message and cause
  public DeployException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
