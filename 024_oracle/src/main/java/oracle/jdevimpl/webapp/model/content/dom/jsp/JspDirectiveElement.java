package oracle.jdevimpl.webapp.model.content.dom.jsp;

import oracle.jdevimpl.webapp.model.content.dom.LeafElement;

/**
 * A JSP directive (page, include, taglib): an element whose attributes say all, with no body.
 */
public class JspDirectiveElement
  extends LeafElement
{
}
