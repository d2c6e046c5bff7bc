// Stand-in for the IDE host's content-set helper: knows about the content of one content set (by key).
package oracle.ide.model;

public class ContentSetHelper
{
  private final String key;

  public ContentSetHelper(String key)
  {
    this.key = key;
  }

  public String getKey()
  {
    return key;
  }
}
