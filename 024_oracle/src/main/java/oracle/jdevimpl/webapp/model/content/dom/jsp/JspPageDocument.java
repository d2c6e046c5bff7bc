package oracle.jdevimpl.webapp.model.content.dom.jsp;

import oracle.jdevimpl.webapp.model.content.dom.ODocument;

/**
 * A document of a JSP page (standard or XML syntax).
 */
public interface JspPageDocument
  extends ODocument
{
}
