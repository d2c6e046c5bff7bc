package oracle.jdevimpl.webapp.jsp;

import oracle.bali.xml.model.XmlView;

import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeFilter;

/**
 * The code (structure) explorer's view of a JSP page: the page's elements (tags, JSP
 * directives and actions) and its processing instructions; text and comments are not shown.
 * Metadata comes from the page model's own resolver (the JSP metadata resolver).
 * The design explorer view (JspDesignExplorerView) filters through this view.
 * (Written from its callers: JspViewFactory and JspDesignExplorerView.)
 */
public class JspExplorerView
  extends XmlView
{
  public JspExplorerView()
  {
    super();
  }

  /** The explorer shows whatever the parser could build, even from a page with errors. */
  @Override
  public boolean requiresValidModel()
  {
    return false;
  }

  /** Edits made through the explorer are checked by the page model's own transactions. */
  @Override
  protected boolean validatesTransactions()
  {
    return false;
  }

  @Override
  protected short acceptNode(Node node)
  {
    if (node == null)
    {
      return NodeFilter.FILTER_REJECT;
    }
    switch (node.getNodeType())
    {
      case Node.DOCUMENT_NODE:
      case Node.DOCUMENT_FRAGMENT_NODE:
      case Node.ELEMENT_NODE:
      case Node.PROCESSING_INSTRUCTION_NODE:
        return NodeFilter.FILTER_ACCEPT;
      default:
        // text, CDATA, comments, entity references: not explorer nodes
        return NodeFilter.FILTER_REJECT;
    }
  }
}
