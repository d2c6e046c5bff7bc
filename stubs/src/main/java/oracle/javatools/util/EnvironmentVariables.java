// Stand-in for the environment-variable helper: reads the process environment.
package oracle.javatools.util;

public final class EnvironmentVariables
{
  private EnvironmentVariables()
  {
  }

  public static String getVariable(String name)
  {
    return System.getenv(name);
  }
}
