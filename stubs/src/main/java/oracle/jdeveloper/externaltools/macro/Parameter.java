// Stand-in for the IDE's external-tools macro API: a named parameter of a parameterized macro.
package oracle.jdeveloper.externaltools.macro;

public final class Parameter
{
  private final String name;
  private final String label;

  public Parameter(String name, String label)
  {
    this.name = name;
    this.label = label;
  }

  public String getName()
  {
    return name;
  }

  public String getLabel()
  {
    return label;
  }
}
