// Stand-in for the IDE's Java model type that could not be resolved: the name as written.
package oracle.javatools.parser.java.v2.model;

public class UnresolvedType
{
  private final String name;

  public UnresolvedType(String name)
  {
    this.name = name;
  }

  /** The name as written, without its package qualifier. */
  public String getSimplifiedName()
  {
    return name.substring(name.lastIndexOf('.') + 1);
  }
}
