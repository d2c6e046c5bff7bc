// Stand-in for the IDE's Java model class: a class known to a project (from source or a class file), by name.
package oracle.javatools.parser.java.v2.model;

public class JavaClass implements JavaType
{
  private final String rawName;

  public JavaClass(String rawName)
  {
    this.rawName = rawName;
  }

  public String getRawName()
  {
    return rawName;
  }

  public String getName()
  {
    return rawName.substring(rawName.lastIndexOf('.') + 1);
  }

  public String getPackage()
  {
    int dot = rawName.lastIndexOf('.');
    return dot < 0 ? "" : rawName.substring(0, dot);
  }

  public String toString()
  {
    return rawName;
  }
}
