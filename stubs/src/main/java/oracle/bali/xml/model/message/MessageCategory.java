// Stand-in for the IDE's XML model message category: the named kind of messages a provider replaces as one set.
package oracle.bali.xml.model.message;

public class MessageCategory
{
  private final String name;

  public MessageCategory(String name)
  {
    this.name = name;
  }

  public String toString()
  {
    return name;
  }
}
