package oracle.jdevimpl.webapp.jsp.el;

import oracle.bali.xml.grammar.AttributeDef;

import org.w3c.dom.Node;

/**
 * Where in a JSP page an EL expression is being edited: the node, and the attribute (null for
 * the node's text) whose value holds the expression.
 */
public final class JspLocation
{
  public JspLocation(Node node, AttributeDef attributeDef)
  {
    m_Node = node;
    m_AttributeDef = attributeDef;
  }

  public Node getNode()
  {
    return m_Node;
  }

  private final Node m_Node;
  private final AttributeDef m_AttributeDef;
}
