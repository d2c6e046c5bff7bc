// Stand-in for the data-view beans' error handler: receives the errors a bean reports.
package oracle.dss.util;

public interface ErrorHandler
{
  void error(Throwable t, String className, String methodName);
}
