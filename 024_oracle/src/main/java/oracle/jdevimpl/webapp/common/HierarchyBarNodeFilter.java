/*
 * DOM traversal filter that rejects elements named jsp:pageRoot or jsp:tagPageRoot and accepts
 * every other node.
 */
package oracle.jdevimpl.webapp.common;

import org.w3c.dom.Node;
import org.w3c.dom.traversal.NodeFilter;

public class HierarchyBarNodeFilter implements NodeFilter
{
  public HierarchyBarNodeFilter()
  {
  }

  public short acceptNode(Node node)
  {
	  String nodeName = node.getNodeName();

      // Names are compared exactly, prefix included, so the same element under a different prefix
      // is accepted.
      if (nodeName.equals("jsp:pageRoot") || nodeName.equals("jsp:tagPageRoot"))
      {
        // Reject pageRoot/tagPageRoot elements
        return NodeFilter.FILTER_REJECT;
      }
      return NodeFilter.FILTER_ACCEPT;
  }
}
