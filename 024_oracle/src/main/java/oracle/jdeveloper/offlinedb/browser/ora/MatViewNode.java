package oracle.jdeveloper.offlinedb.browser.ora;

import oracle.jdeveloper.offlinedb.browser.BaseSchemaObjectNode;

/*
 This class provides the IDE browser node for a materialized view
*/
public class MatViewNode extends BaseSchemaObjectNode
{

  /*
     Class object for the materialized view, loaded by name on first use.
  */
  private static Class matViewClass = null;

  public MatViewNode()
  {
    super("MATERIALIZED VIEW", getMatViewClass());
  }

  /*
     Provide the materialized view class on demand. This method
     will throw a NoClassDefFoundError if the class is not found.
  */
  private static Class getMatViewClass()
  {
    // Copies the cached field into a local, so the null check and the return see the same value.
    Class c = matViewClass;
    if (c == null)
    {
      c = loadClass("oracle.javatools.db.ora.MaterializedView");
      matViewClass = c;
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
