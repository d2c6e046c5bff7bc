// Stand-in for the IDE's deployment framework: the exception a deployment step fails with.
package oracle.jdeveloper.deploy;

public class DeployException extends Exception
{
  public DeployException(String message)
  {
    super(message);
  }

  public DeployException(Throwable cause)
  {
    super(cause == null ? null : cause.getMessage(), cause);
  }
}
