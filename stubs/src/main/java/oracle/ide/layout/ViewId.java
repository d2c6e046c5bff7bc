// Stand-in for the IDE host's view id: "type.name" naming one dockable view.
package oracle.ide.layout;

public class ViewId
{
  private final String type;
  private final String name;

  /** From "type.name"; the whole string is the name when it has no '.'. */
  public ViewId(String id)
  {
    int dot = id.indexOf('.');
    type = dot < 0 ? "" : id.substring(0, dot);
    name = dot < 0 ? id : id.substring(dot + 1);
  }

  public String getType()
  {
    return type;
  }

  public String getName()
  {
    return name;
  }

  public boolean equals(Object o)
  {
    return o instanceof ViewId && ((ViewId) o).type.equals(type) && ((ViewId) o).name.equals(name);
  }

  public int hashCode()
  {
    return type.hashCode() * 31 + name.hashCode();
  }

  public String toString()
  {
    return type.length() == 0 ? name : type + "." + name;
  }

  /** The view id of type and name. */
  public ViewId(String type, String name)
  {
    this.type = type;
    this.name = name;
  }

  /** The id itself when it names a view ("type.name", both parts given); else IllegalArgumentException. */
  public static String validate(String id)
  {
    int dot = id == null ? -1 : id.indexOf('.');
    if (dot <= 0 || dot == id.length() - 1)
      throw new IllegalArgumentException("not a view id: " + id);
    return id;
  }
}
