/*
 * Hides or reveals the rendered view nodes of JSP directives, scripting elements, bean actions and
 * custom-visualized tags in a proxy view document, following the shared invisible-element options.
 * The two-argument entry walks source nodes that pass a content-flags filter and are not in a
 * foreign namespace, and hands each one to the recursive three-argument method. That method
 * chooses which option applies from the node's qualified name, styles the mapped view nodes, then
 * recurses into the children. Hiding sets CSS display to none on each mapped view element;
 * revealing turns a display of none into inline-block.
 */
package oracle.jdevimpl.webapp.design.util;

import java.util.Iterator;
import java.util.List;

import oracle.jdevimpl.webapp.common.InvisibleElementsOptions;
import oracle.jdevimpl.webapp.design.DesignTimeDocumentContext;
import oracle.jdevimpl.webapp.design.DesignTimeEngine;
import oracle.jdevimpl.webapp.design.DesignTimeUtil;
import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.OElement;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.traversal.AndNodeFilter;
import oracle.jdevimpl.webapp.model.content.dom.traversal.ContentFlagsNodeFilter;
import oracle.jdevimpl.webapp.model.content.dom.traversal.ForeignNamespaceFilter;
import oracle.jdevimpl.webapp.model.content.dom.traversal.NodeIterator;
import oracle.jdevimpl.webapp.model.content.dom.traversal.NotNodeFilter;
import oracle.jdevimpl.webapp.model.content.dom.view.OViewDocument;
import oracle.jdevimpl.webapp.model.content.dom.view.proxy.ProxyViewDocument;
import oracle.jdevimpl.webapp.model.css.dom.KeywordConstants;
import oracle.jdevimpl.webapp.model.css.dom.OCSSStyleDeclaration;
import oracle.jdevimpl.webapp.model.css.dom.OCSSValue;

public class InvisibleJspElementsUtil
{
  /**
   * Obtained once when the class initializes and shared by every call; its getters are queried
   * afresh on each node.
   */
  private static InvisibleElementsOptions options = InvisibleElementsOptions.getOptions();

  /**
   * Uses the view document's own source as the root, so the whole document is processed.
   */
  public static void applyInvisibleJSPElements(OViewDocument viewDocument)
  {
    applyInvisibleJSPElements(viewDocument, viewDocument.getSource());
  }

  public static void applyInvisibleJSPElements(OViewDocument viewDocument, ONode root)
  {
    // A null view document or root makes this a no-op.
    if (viewDocument == null || root == null)
      return;

    // The cast requires a ProxyViewDocument; any other OViewDocument throws ClassCastException
    // here.
    ProxyViewDocument proxyDocument = (ProxyViewDocument)viewDocument;
    ODocument document = (ODocument)viewDocument.getSource();
    // The context is looked up through the proxy's source document; without one, nothing is
    // styled.
    DesignTimeDocumentContext docContext = DesignTimeEngine._mINSTANCE.getDesignTimeDocumentContext((ODocument)proxyDocument.getSource());

    if (docContext != null)
    {
      // The flag values are passed as they stand: a node must carry flag 1 and must not carry flag
      // 3.
      short[] mustHaveFlags = new short[]
        { 1 };
      short[] mustNotHaveFlags = new short[]
        { 3 };

      ContentFlagsNodeFilter flagsFilter = new ContentFlagsNodeFilter(mustHaveFlags, mustNotHaveFlags);
      ForeignNamespaceFilter foreignNamespaceFilter = new ForeignNamespaceFilter();
      NotNodeFilter notForeignNamespaceFilter = new NotNodeFilter(foreignNamespaceFilter);
      // A node passes only if it matches the flags and is not in a foreign namespace.
      AndNodeFilter filter = new AndNodeFilter(flagsFilter, notForeignNamespaceFilter);

      NodeIterator iter = document.createNodeIterator(root, filter);

      ONode node;
      // Each node returned is handled recursively, so its descendants are visited by that call
      // even if the iterator yields them again later.
      while ((node = iter.nextNode()) != null)
      {
        applyInvisibleJSPElements(docContext, proxyDocument, node);
      }

      iter.detach();
    }
  }

  /**
   * Decides hide or show for one source node, applies it to its view nodes, then does the same for
   * every child, whatever was decided for the parent.
   */
  public static void applyInvisibleJSPElements(DesignTimeDocumentContext docContext, ProxyViewDocument proxyDocument,
                                               ONode jspForeignSourceNode)
  {
    String qName = jspForeignSourceNode.getQualifiedName();

    // When showing is globally off, hide is already true and the category option is never read.
    // Example: show on and hide-taglibs on gives hide true; show off gives hide true for every
    // category.
    boolean hide = !options.getShowInvisibleJspElements();

    // Taglib must be tested before the generic jsp:directive. prefix below, or taglib directives
    // would fall under the scriptlet option.
    if (qName.equals("jsp:directive.taglib"))
    {
      if (!hide)
      {
       hide = options.getHideTagLibs();
      }
      hideViewNodes(proxyDocument, jspForeignSourceNode, hide);
    }
    else if (qName.startsWith("jsp:directive.") ||
             "jsp:scriptlet".equals(qName) ||
             "jsp:declaration".equals(qName) ||
             "jsp:expression".equals(qName) ||
             "jsp:elExpression".equals(qName))
    {
      if (!hide)
      {
       hide = options.getHideScriptlet();
      }
      hideViewNodes(proxyDocument, jspForeignSourceNode, hide);
    }
    else if (qName.equals("jsp:useBean") ||
             qName.equals("jsp:setProperty") ||
             qName.equals("jsp:getProperty"))
    {
      if (!hide)
      {
       hide = options.getHideBeans();
      }
      hideViewNodes(proxyDocument, jspForeignSourceNode, hide);
    }
    else
    {
      // Other tags are only affected when they use a custom visualization
      if (DesignTimeUtil.usesCustomVisualization(docContext, jspForeignSourceNode))
      {
        if (!hide)
        {
          hide = options.getHideCustomTags();
        }
        hideViewNodes(proxyDocument, jspForeignSourceNode, hide);
      }
    }
    // Children are always visited, so a hidden container can still hold children that are shown or
    // hidden by their own category.
    if (jspForeignSourceNode.mayHaveChildren())
    {
      for (Iterator iter = jspForeignSourceNode.getChildren(); iter.hasNext(); )
      {
        applyInvisibleJSPElements(docContext, proxyDocument, (ONode)iter.next());
      }
    }
  }

  /**
   * The lookup yields null, a single ONode, or a list of view nodes; any result that is not an
   * ONode is treated as a List.
   */
  private static void hideViewNodes(ProxyViewDocument proxyDocument, ONode node, boolean hide)
  {
    Object viewObject = proxyDocument.getViewNodesFromSourceNode(node);
    if (viewObject == null)
      return;

    if (!(viewObject instanceof ONode))
    {
      List viewObjectList = (List)viewObject;
      for (int i = 0; i < viewObjectList.size(); i++)
      {
        hideViewNode((ONode)viewObjectList.get(i), hide);
      }
    }
    else
    {
      ONode viewNode = (ONode)viewObject;
      hideViewNode(viewNode, hide);
    }
  }

  /**
   * Only OElement view nodes are styled; text and other nodes are left as they are.
   */
  private static void hideViewNode(ONode viewNode, boolean hide)
  {

  if (viewNode instanceof OElement)
    {
      OCSSStyleDeclaration cssDecl = ((OElement)viewNode).getStyleDeclaration();
      if (hide)
      {
        if (cssDecl != null)
        {
          // Removing first makes the set replace any existing display value instead of adding
          // beside it.
          cssDecl.removeProperty("display");
          cssDecl.setProperty("display", "none", "");
        }
        else
        {
          // With no style declaration, the whole style attribute is overwritten with display none.
          viewNode.setAttribute("style", "display:none;");
        }
      }
      else
      {
        if (cssDecl != null)
        {
          OCSSValue display = cssDecl.getProperty("display");

          // The value is compared by identity with the shared keyword constant; only a none
          // display becomes inline-block, and any other display value is left untouched.
          if (display == KeywordConstants.V_NONE)
          {
            cssDecl.removeProperty("display");
            cssDecl.setProperty("display", "inline-block", "");
          }
        }
      }
    }
  }

}
