package oracle.jdeveloper.jsp.tags.insight;

import java.util.ArrayList;
import java.util.List;

/**
 * The tags of a web page, in document order (see WebTag).
 */
public class WebTags
{
  private final List m_tags = new ArrayList();

  public void add(WebTag tag)
  {
    m_tags.add(tag);
  }

  /**
   * The tag the cursor is on: the last one marked current (the innermost); when it is on none, a
   * tag of no node (no prefix, name or attributes).
   */
  public WebTag getCurrentTag()
  {
    WebTag current = new WebTag();
    for (int i = 0; i < m_tags.size(); i++)
    {
      WebTag tag = (WebTag) m_tags.get(i);
      if (tag.isCurrent())
      {
        current = tag;
      }
    }
    return current;
  }

  /** The tags added, in order. */
  public List getAllTags()
  {
    return m_tags;
  }
}
