package oracle.jdevimpl.webapp.jsp;

import oracle.ide.Context;
import oracle.jdevimpl.jsp.tags.insight.DelegatePlugin;

/**
 * The code insight of a JSP page's code editor (JspInsightAddin makes one for each JSP page of a
 * project): the tag insight plugin, which offers the tags and attributes of the page's tag
 * libraries through the tag controllers registered with the tag insight.
 */
public class JspParameterInsight extends DelegatePlugin
{
  public JspParameterInsight(Context ideContext)
  {
    super(ideContext);
  }
}
