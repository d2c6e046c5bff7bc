// Stand-in for the IDE's Java model method: name, owning class and parameters.
package oracle.javatools.parser.java.v2.model;

import java.util.Collection;
import java.util.List;

public class JavaMethod
{
  private final JavaClass owner;
  private final String name;
  private final List<JavaLocalVariable> parameters;

  public JavaMethod(JavaClass owner, String name, List<JavaLocalVariable> parameters)
  {
    this.owner = owner;
    this.name = name;
    this.parameters = parameters;
  }

  public JavaClass getOwningClass()
  {
    return owner;
  }

  public String getName()
  {
    return name;
  }

  public Collection getParameters()
  {
    return parameters;
  }
}
