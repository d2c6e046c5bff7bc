// Stand-in for the IDE's layout library constraint (oracle.jdeveloper.layout.PaneConstraints): a component's pane in a PaneLayout, carved from the named split component's pane at a side, taking a proportion of it.
package oracle.jdeveloper.layout;

public class PaneConstraints implements Cloneable, java.io.Serializable
{
  public static final String TOP = "Top";
  public static final String BOTTOM = "Bottom";
  public static final String LEFT = "Left";
  public static final String RIGHT = "Right";
  public static final String ROOT = "Root";

  public String name;
  public String splitComponentName;
  public String position;
  public float proportion;

  public PaneConstraints()
  {
    this(null, null, ROOT, 0.5f);
  }

  public PaneConstraints(String name, String splitComponentName, String position, float proportion)
  {
    this.name = name;
    this.splitComponentName = splitComponentName;
    this.position = position;
    this.proportion = proportion;
  }

  public Object clone()
  {
    return new PaneConstraints(name, splitComponentName, position, proportion);
  }

  public String toString()
  {
    return name + ", " + splitComponentName + ", " + position + ", " + proportion;
  }
}
