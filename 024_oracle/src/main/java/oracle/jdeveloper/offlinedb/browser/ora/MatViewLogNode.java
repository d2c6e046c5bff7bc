package oracle.jdeveloper.offlinedb.browser.ora;

import oracle.jdeveloper.offlinedb.browser.BaseSchemaObjectNode;

/*
 This class provides the IDE browser node for a materialized view log
*/
public class MatViewLogNode extends BaseSchemaObjectNode
{

  /*
     Class object for the materialized view log, loaded by name on first use.
  */
  private static Class matViewLogClass = null;

  public MatViewLogNode()
  {
    super("MATERIALIZED VIEW LOG", getMatViewLogClass());
  }

  /*
     Provide the materialized view log class on demand. This method
     will throw a NoClassDefFoundError if the class is not found.
  */
  private static Class getMatViewLogClass()
  {
    // Copies the cached field into a local, so the null check and the return see the same value.
    Class c = matViewLogClass;
    if (c == null)
    {
      c = loadClass("oracle.javatools.db.ora.MaterializedViewLog");
      matViewLogClass = c;
    }
    return c;
  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so callers
   * need no throws clause, including the constructor's super call.
   */
  static Class loadClass(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch (ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

}
