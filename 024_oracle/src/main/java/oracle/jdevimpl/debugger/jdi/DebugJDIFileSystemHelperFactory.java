package oracle.jdevimpl.debugger.jdi;

/**
 * The JDI debugger's file-system help for database program units, started by the database
 * add-in. The JDI debugger here asks for no such helper (sources are found through the source
 * finders), so there is nothing to register.
 */
public final class DebugJDIFileSystemHelperFactory
{
  private DebugJDIFileSystemHelperFactory()
  {
  }

  public static void initialize()
  {
  }
}
