// Stand-in for the data-view beans' default error handler: prints each error to standard error.
package oracle.dss.util;

public class DefaultErrorHandler implements ErrorHandler
{
  public void error(Throwable t, String className, String methodName)
  {
    System.err.println(className + "." + methodName + ": " + t);
  }
}
