/*
 * Node for object types: the constructor passes the type string TYPE and the object-type model
 * class, loaded by name once and kept statically, to its PL/SQL folder superclass.
 */
package oracle.jdeveloper.offlinedb.browser;

public class ObjectTypeNode extends BasePlsqlFolder
{
  private static Class objectTypeClass;

  public ObjectTypeNode()
  {
    super("TYPE", objectTypeClass());
  }

  private static Class objectTypeClass()
  {
    Class c = objectTypeClass;

    if (c == null)
    {
      c = classForName("oracle.javatools.db.datatypes.ObjectType");
      objectTypeClass = c;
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
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
