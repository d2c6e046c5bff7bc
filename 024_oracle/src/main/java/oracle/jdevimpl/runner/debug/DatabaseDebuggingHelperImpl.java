package oracle.jdevimpl.runner.debug;

/**
 * The debugger's help for debugging database code, started by the database add-in. The debugger
 * here finds the source of database program units through the source finders the database
 * add-in registers (CmSourceFinder), so there is nothing further to set up.
 */
public final class DatabaseDebuggingHelperImpl
{
  private DatabaseDebuggingHelperImpl()
  {
  }

  public static void initialize()
  {
  }
}
