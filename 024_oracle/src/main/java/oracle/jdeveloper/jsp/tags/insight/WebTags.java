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

  /** The tags added, in order. */
  public List getAllTags()
  {
    return m_tags;
  }
}
