package oracle.jdevimpl.webapp.jsp;

import oracle.bali.xml.dom.buffer.ParserConfiguration;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.jdevimpl.webapp.html.XHtmlParserConfiguration;

/**
 * The ParserConfiguration of a JSP page: a page is scanned as (X)HTML markup, so its jsp:
 * elements and custom tags become elements; the base is the plain buffer-DOM configuration.
 */
public class JspParserConfiguration
  extends XHtmlParserConfiguration
{
  public JspParserConfiguration(JDevXmlContext xmlContext)
  {
    super(xmlContext, new ParserConfiguration());
  }
}
