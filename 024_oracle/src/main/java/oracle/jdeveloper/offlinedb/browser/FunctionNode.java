/*
 * Node for stored functions: the constructor hands its PL/SQL schema-object superclass the type
 * string FUNCTION and the function model class.
 */
package oracle.jdeveloper.offlinedb.browser;

public class FunctionNode extends BasePlsqlSchemaObjectNode
{
  private static Class functionClass;

  public FunctionNode()
  {
    super("FUNCTION", functionClass());
  }

  private static Class functionClass()
  {
    Class c = functionClass;

    if (c == null)
    {
      c = classForName("oracle.javatools.db.Function");
      functionClass = c;
    }
    return c;
  }

  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // Turns a missing class into an unchecked error, so constructors need no throws clause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
