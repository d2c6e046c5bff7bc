package oracle.jdevimpl.webapp.jsp.tag;

import oracle.jdevimpl.webapp.jsp.JspParserConfiguration;
import oracle.bali.xml.gui.jdev.JDevXmlContext;

/**
 * The ParserConfiguration of a tag file (.tag, .tagf): scanned like a JSP page; the tag-file
 * directives come from the tag-file grammar the source node sets.
 */
public class JspTagParserConfiguration
  extends JspParserConfiguration
{
  public JspTagParserConfiguration(JDevXmlContext context)
  {
    super(context);
  }
}
