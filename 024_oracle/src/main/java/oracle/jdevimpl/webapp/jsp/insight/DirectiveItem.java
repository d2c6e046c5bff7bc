package oracle.jdevimpl.webapp.jsp.insight;

import oracle.javatools.editor.insight.ListDataItem;

/**
 * One JSP directive offered by directive insight (page, taglib, include, ...): listed by its
 * name, which is also the text completion inserts.
 */
public class DirectiveItem extends ListDataItem
{
  private final String m_directive;

  public DirectiveItem(String directive)
  {
    m_directive = directive;
  }

  /** The directive's name, as written after "<%@ ". */
  public String getDirective()
  {
    return m_directive;
  }

  public String getName()
  {
    return m_directive;
  }
}
