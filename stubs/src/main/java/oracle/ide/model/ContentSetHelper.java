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

  /** Whether url may be added to this content set of pc: by default, yes. */
  public boolean canAddContent(java.net.URL url, ProjectContent pc)
  {
    return true;
  }

  /** The content set of pc this helper is for (by its key). */
  public ContentSet getBaseContentSet(ProjectContent pc)
  {
    return pc.getContentSet(key);
  }
}
