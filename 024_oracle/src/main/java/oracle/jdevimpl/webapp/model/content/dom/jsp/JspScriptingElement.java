package oracle.jdevimpl.webapp.model.content.dom.jsp;

import oracle.jdevimpl.webapp.model.content.dom.ONode;

/**
 * A JSP scripting element (declaration, expression, scriptlet) and its script: its own text in
 * JSP syntax, a text child in JSP documents (JSPX).
 */
public interface JspScriptingElement
  extends ONode
{
  public String getText();

  public void setText(String script);
}
