/*
 * Replaces template-text placeholder nodes in a design-time view document with view nodes built
 * from the source nodes they stand for. The public entry point walks the main document, then each
 * include document held by the context. For every source node with a placeholder,
 * insertChildNChildrenAt swaps in a view node, records it in the view document's source-to-view
 * map and recurses into visible children. Main-document nodes become proxies, while
 * include-document nodes become plain copies. Finally the context's include documents and
 * placeholders are cleared, so each registered batch is processed once.
 */
package oracle.jdevimpl.webapp.design.view;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;

import oracle.jdevimpl.webapp.design.DesignTimeDocumentContext;
import oracle.jdevimpl.webapp.design.DesignTimeUtil;
import oracle.jdevimpl.webapp.design.renderer.utils.FacesUtils;
import oracle.jdevimpl.webapp.design.renderer.utils.RenderUtils;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.metadata.MetadataUtils;
import oracle.jdevimpl.webapp.model.content.dom.GenericDocument;
import oracle.jdevimpl.webapp.model.content.dom.GenericNode;
import oracle.jdevimpl.webapp.model.content.dom.OAttribute;
import oracle.jdevimpl.webapp.model.content.dom.OCommentContent;
import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.OTextContent;
import oracle.jdevimpl.webapp.model.content.dom.traversal.HtmlNamespaceFilter;
import oracle.jdevimpl.webapp.model.content.dom.traversal.NodeIterator;
import oracle.jdevimpl.webapp.model.content.dom.util.ModelQueryUtils;
import oracle.jdevimpl.webapp.model.content.dom.view.proxy.NodeProxyFactory;
import oracle.jdevimpl.webapp.model.content.dom.view.proxy.ProxyViewDocument;
import oracle.jdevimpl.webapp.model.content.dom.view.proxy.ProxyViewDocumentUtils;
import oracle.jdevimpl.webapp.util.DocumentUtil;

public class TemplateTextUtils
{
  /**
   * The context's document must be an ODocument and its view document a ProxyViewDocument, or the
   * casts below throw ClassCastException.
   */
  public static void replaceTemplateTextPlaceHolders(
                                       DesignTimeDocumentContext docContext)
  {
    ODocument document = (ODocument)docContext.getDocument();
    ProxyViewDocument viewDocument = 
                                 (ProxyViewDocument)docContext.getViewDocument();
    NodeIterator templateTextSourceIter = 
                                document.createNodeIterator(
                                         document, 
                                         new HtmlNamespaceFilter(
                                              viewDocument.getGrammarProvider()));
    ONode templateTextSourceNode = null;
    ONode ancestorTemplateTextSourceNode = null;
    
    while ((templateTextSourceNode = 
            (ONode)templateTextSourceIter.nextNode()) != null)
    {
      if (!ModelQueryUtils.isAncestor(templateTextSourceNode, 
                                      ancestorTemplateTextSourceNode))
      {
        if (docContext.getTemplateTextPlaceHolder(templateTextSourceNode) != null)
        {
          insertChildNChildrenAt(docContext, 
                                 viewDocument, 
                                 templateTextSourceNode,
                                 true);
          // Remembering this node lets later iterations skip the nodes inside it, which the
          // recursive call has already handled.
          ancestorTemplateTextSourceNode = templateTextSourceNode;
        }
      }
    }     
    templateTextSourceIter.detach();

    // Include documents are walked after the main one with createProxy false, so their nodes are
    // copied into plain view nodes, and their placeholders are looked up in the main context.
    Iterator iter = docContext.getIncludeDocuments();
    while (iter.hasNext())
    {
      replaceIncludeTemplateTextPlaceHolders(docContext,
                                             (ODocument)iter.next(),
                                             viewDocument);
    }
    // Clearing both collections makes a second call a no-op; placeholders that were never
    // replaced, such as those under invisible nodes, are dropped here too.
    docContext.clearIncludeDocuments();
    
    docContext.clearAllTemplateTextPlaceHolders();
  }


  //
  // Replaces the placeholders that belong to an included document;
  // plain view nodes are created instead of proxies.
  //
  private static void replaceIncludeTemplateTextPlaceHolders(
                        DesignTimeDocumentContext    mainDocContext,
                        ODocument                    includeDocument,
                        ProxyViewDocument            mainViewDocument)
  {
    // Same walk as the public method, but the namespace filter uses the main view document's
    // grammar, because the new nodes go into the main view.
    NodeIterator templateTextSourceIter = 
                        includeDocument.createNodeIterator(
                                 includeDocument, 
                                 new HtmlNamespaceFilter(
                                           mainViewDocument.getGrammarProvider()));
    ONode templateTextSourceNode = null;
    ONode ancestorTemplateTextSourceNode = null;
    
    while ((templateTextSourceNode = 
            (ONode)templateTextSourceIter.nextNode()) != null)
    {
      if (!ModelQueryUtils.isAncestor(templateTextSourceNode, 
                                      ancestorTemplateTextSourceNode))
      {
        if (mainDocContext.getTemplateTextPlaceHolder(templateTextSourceNode) != null)
        {
          insertChildNChildrenAt(mainDocContext, 
                                 mainViewDocument, 
                                 templateTextSourceNode,
                                 false);
          ancestorTemplateTextSourceNode = templateTextSourceNode;
        }
      }
    }  
    
    templateTextSourceIter.detach();
  }


  /**
   * Replaces the placeholders of sourceNode, then repeats for its children depth first, so one
   * call covers a whole subtree.
   */
  private static void insertChildNChildrenAt(DesignTimeDocumentContext  docContext,
                                             ProxyViewDocument          viewDocument,
                                             ONode                      sourceNode,
                                             boolean                    createProxy)
  {
    
    ONode viewNode = replaceTemplateTextPlaceHolders(docContext, sourceNode, 
                                                     createProxy);
    // The placeholder entry is removed only when a view node was produced; otherwise it stays
    // until the final clear in the public method.
    if (viewNode != null)
    {
      docContext.removeTemplateTextPlaceHolder(sourceNode);
    }
    
    boolean visible = DesignTimeUtil.isNodeVisible(sourceNode);
    boolean hasChildren = sourceNode.mayHaveChildren();
    
    // Children of an invisible node, or of one that cannot have children, are not visited, so
    // their placeholders stay unreplaced.
    if (!visible || !hasChildren)
      return;
    
    Iterator iterator = sourceNode.getChildren();
    while (iterator.hasNext())
    {
      ONode childNode = (ONode)iterator.next();
      insertChildNChildrenAt(docContext, viewDocument, childNode, createProxy);
    }
    // Runs after the children were processed, so their view nodes already sit under the verbatim
    // view node when they are turned into text.
    if (sourceNode.getDocument() instanceof GenericDocument             &&
        "verbatim".equals(sourceNode.getName()))
    {
      boolean escape = FacesUtils.isVerbatimWithEscape(sourceNode);
      if (escape)
      {
        // The descendants of <verbatim escape="true"> are shown as their markup text
        collapseVerbatimDescendantsWhenEscape(viewDocument, sourceNode);
      }
    }
  }
  

  /**
   * Looks up the placeholder for sourceNode, replaces it and returns the new view node, or null
   * when the node has no placeholder.
   */
  private static ONode replaceTemplateTextPlaceHolders(
                                  DesignTimeDocumentContext docContext,
                                  ONode                     sourceNode,
                                  boolean                   createProxy)
  {
    ProxyViewDocument viewDocument = (ProxyViewDocument)docContext.getViewDocument();
    String contextPath = docContext.getWebAppThread().getContextPath();
    Object templateTextPlaceHolderObject = 
                     docContext.getTemplateTextPlaceHolder(sourceNode);
    if (templateTextPlaceHolderObject != null)
    {
      // Dropping the old mapping first makes mapViewNode see null for the first placeholder, so
      // the map ends up holding only the nodes created here.
      viewDocument.RemoveSourceNodeToViewNodeMap(sourceNode);

      if (templateTextPlaceHolderObject instanceof ONode)
      {
        return replaceTemplateTextPlaceHolderNode(viewDocument,
                                                  contextPath,
                                                  sourceNode, 
                                                  (ONode)templateTextPlaceHolderObject,
                                                  createProxy);
      }
      else
      {
        // A list means the source node appears in several places; for example, three placeholders
        // produce three new view nodes, all mapped, and the third is returned. An empty list
        // returns null.
        ArrayList placeHolderNodes = (ArrayList)templateTextPlaceHolderObject;
        ONode viewNode = null; // return value will be the last one
        for (int i = 0; i < placeHolderNodes.size(); i++)
        {
          viewNode = replaceTemplateTextPlaceHolderNode(viewDocument,
                                             contextPath,
                                             sourceNode, 
                                             (ONode)placeHolderNodes.get(i),
                                             createProxy);
        }
        return viewNode;
      }
    } 
    else
    {
      return null;
    }
  }
  

  /**
   * Builds a view node for sourceNode, gives it the placeholder's children and puts it in the
   * placeholder's place in the tree.
   */
  private static ONode replaceTemplateTextPlaceHolderNode(
                                         ProxyViewDocument viewDocument,
                                         String contextPath,
                                         ONode             sourceNode,
                                         ONode             templateTextPlaceHolderNode,
                                         boolean           createProxy)
  {
    ONode viewNode = getViewNode(viewDocument, contextPath, sourceNode, createProxy);
    // The parent is read before the replace step, which takes the placeholder out of the tree.
    ONode parent = (ONode)templateTextPlaceHolderNode.getParent();
    
    //1) Let's move the children from templateTextPlaceHolderNode to viewNode:
    ProxyViewDocumentUtils.moveChildren(templateTextPlaceHolderNode,
                                        viewNode,
                                        0,
                                        false);

    //2) Replace TemplateTextPlaceHolderNode:
    ProxyViewDocumentUtils.replaceChild(parent, 
                                        templateTextPlaceHolderNode, 
                                        viewNode, 
                                        false);
    // Passes in the current mapping, so that repeated calls for one source node add to it instead
    // of overwriting it.
    mapViewNode(viewDocument, 
                sourceNode, 
                viewDocument.getViewNodesFromSourceNode(sourceNode), 
                viewNode);    
    
    return viewNode;
  }
  

  /**
   * With createProxy set, returns an editable-region marker or a proxy; otherwise returns a
   * detached copy of the source node, or null for unsupported content types.
   */
  private static ONode getViewNode(ProxyViewDocument viewDocument,
                                   String contextPath,
                                   ONode             sourceNode,
                                   boolean           createProxy)
  {
    ONode viewNode = null;
    
    if (createProxy)
    {
      // Editable-region begin and end markers get their own view nodes instead of a generic proxy.
      if (viewDocument.isTemplateEditableReqionBegin(sourceNode))
        viewNode = viewDocument.createTemplateEditableRegionBeginViewNode(sourceNode);
      else if (viewDocument.isTemplateEditableReqionEnd(sourceNode))
        viewNode = viewDocument.createTemplateEditableRegionEndViewNode(sourceNode);        
      else
        viewNode = NodeProxyFactory.createProxy(sourceNode);
    }
    else
    {
      // Without proxies the node is rebuilt by content type: 1 is an element, 2 is text and 3 is a
      // comment. Any other type leaves viewNode null.
      switch (sourceNode.getOContentType())
      {
        case 1   : // element
        {
          // The element takes the view document's namespace and the source node's name, and each
          // source attribute is copied by name and value.
          viewNode = viewDocument.createNode(viewDocument.getContentInfo().getNamespaceUri(),
                                             sourceNode.getName());
          Iterator iter = sourceNode.getElementAttributes();
          while (iter.hasNext())
          {
            OAttribute attribute = (OAttribute)iter.next();
            viewNode.setAttribute(attribute.getName(), attribute.getValue());
          }
          
          //
          // Special processing for resource references in rendered JDeveloper View page:
          // For example, <img src="images/logo.png" />
          //
          Object key = MetadataUtils.getContentMetadataKey(viewNode);
          if (key != null && RenderUtils.shouldProcessResource(key))
          {
            String webAppContextPath = contextPath;
            // Resource references are resolved from the web app's context path and the path of the
            // source document's base URL.
            String jspPath = sourceNode.getDocument().getBaseURL().getPath();
            RenderUtils.processResource(webAppContextPath, jspPath, viewNode, key);
          }
          break;
        }
          
        case 2      : // text
          viewNode = 
            viewDocument.createTextContent(
                                        ((OTextContent)sourceNode).getText());
          break;
          
        case 3   : // comment
          viewNode =
            viewDocument.createComment(
                                 ((OCommentContent)sourceNode).getText());
          break;
          
        default:
          break;
      } 
      // These flag changes apply only to copies built here and never to proxies; the text node
      // made for an escaped verbatim gets the same pair.
      if (viewNode != null)
      {
        ((GenericNode)viewNode).setFlag((short)5);
        ((GenericNode)viewNode).unsetFlag((short)0);
      }
    }
    
    return viewNode;           
  }
    
  /**
   * Stores viewNode for sourceNode, given the current mapping viewObject. Null stores the single
   * node, one node becomes a two-element list, and an existing list grows, so a third call gives
   * [first, second, third].
   */
  private static void mapViewNode(ProxyViewDocument viewDocument,
                                  ONode sourceNode, Object viewObject, 
                                  ONode viewNode)
  {
    if (viewObject == null)
    {
      //first time to create the viewNode
      viewDocument.SourceNodeToViewNodesMap(sourceNode, viewNode);
    }
    else if (viewObject instanceof ONode)
    {
      // On the second view node, the single entry becomes a list holding the old node first and
      // then the new one.
      ArrayList viewNodeList = new ArrayList(2);
      viewNodeList.add(viewObject);
      viewNodeList.add(viewNode);
      viewDocument.SourceNodeToViewNodesMap(sourceNode, viewNodeList);
    }
    else
    {
      ArrayList viewObjectList = (ArrayList)viewObject;
      viewObjectList.add(viewNode);
      // The list is appended in place and stored again, so the map entry remains the same list
      // object.
      viewDocument.SourceNodeToViewNodesMap(sourceNode, viewObjectList);
    }
  }

  /**
   * Replaces the view children of a verbatim node with one text node holding their serialized
   * markup.
   */
  private static void 
    collapseVerbatimDescendantsWhenEscape(ProxyViewDocument    viewDocument,
                                          ONode                verbatim)
  {
    // The pre element is only a scratch container for the detached children and is never inserted
    // into the view tree.
    ONode PRE = 
      viewDocument.createNode(viewDocument.getContentInfo().getNamespaceUri(),
                              HtmlMetadataKeys.PRE_EL_NAME);
    if (PRE == null)
      return;
    Object viewObject = viewDocument.getViewNodesFromSourceNode(verbatim);
    if (viewObject == null)
      return;
    
    ONode verbatimViewNode = null;
    // When the verbatim has several view nodes, only the first one is collapsed.
    if (viewObject instanceof ONode)
      verbatimViewNode = (ONode)viewObject;
    else
    {
      ArrayList viewObjectList = (ArrayList)viewObject;
      if (!viewObjectList.isEmpty())
      verbatimViewNode = (ONode)viewObjectList.get(0);      
    }

    // Moving every child out leaves the verbatim view node empty before the text node is appended.
    ProxyViewDocumentUtils.moveChildren(verbatimViewNode, PRE, 0, false);

    StringWriter writer = new StringWriter(1024);
    if (writer == null)
      return;
    
    Iterator iter = PRE.getChildren();
    while (iter.hasNext())
    {
      // Each former child is serialized as markup into one shared buffer, in child order.
      DocumentUtil.dump(writer, (ONode)iter.next());
    }
    writer.flush();
    StringBuffer buffer = writer.getBuffer();
    // If the children produced no text, the verbatim view node is left with no children.
    if (buffer.length() > 0)
    {
      /*
       * Let's use the textContent to encode all the html tags...
       */
      ONode verbatimDescendantsTextNode = 
        viewDocument.createTextContent(buffer.toString());
       
      if (verbatimDescendantsTextNode != null)
      {
        ((GenericNode)verbatimDescendantsTextNode).setFlag((short)5);
        ((GenericNode)verbatimDescendantsTextNode).unsetFlag((short)0);
        verbatimViewNode.appendChildTo(verbatimDescendantsTextNode);
      }
    }

    // StringWriter.close declares IOException but has no effect, so the exception is ignored.
    try { writer.close(); } catch (IOException exception) {}
  }


  /** Add a private constructor to disallow instantiation. */
  private TemplateTextUtils()
  {
  }
}
