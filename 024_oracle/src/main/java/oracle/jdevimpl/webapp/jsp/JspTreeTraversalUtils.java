package oracle.jdevimpl.webapp.jsp;

import java.net.URL;

import java.util.HashSet;
import java.util.Set;

import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.model.NodeFactory;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdevimpl.webapp.model.content.NamespaceManager;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * <p>
 * This class can be used to <i>recursively</i> traverse through an XML DOM, where all
 * 'included' JSP pages are also traversed.  In addition to this, it is also possible to setup
 * a callback which will be invoked for each node. It can be used as follows:
 * <pre>
 * NodeProcessor nodeProcessor = new JspTreeTraversalUtils.NodeProcessor()
 * {
 *   public void processNode( Node a_oNode )
 *   {
 *         traversalFailure = true;  // some error occurred
 *   }
 *}                                                      
 *JspTreeTraversalUtils.traverse( document, 
 *                                     null,  // stopNode
 *                                     true,
 *                                     m_XmlModel.getXmlContext(),
 *                                     nodeProcessor
 *                                   );
 * </pre>
 */
public final class JspTreeTraversalUtils
{
  /**
   * <p>
   * Used to process nodes during DOM tree traversal.
   * </p><p>
   * A node can be processed by implementing this interface and using the implementation
   * with the traverse() method.
   * </p>
   */
    public static interface NodeProcessor
    {
      /**
       * Called once per traversed node, including nodes of followed included pages.
       */
      public void processNode( Node a_oNode );
    }

  /**
   * Traverses through the nodes of the specified start node and invokes the specified
   * callback for each node.
   * @param  startNode        The node where the traversal should start from. May be null, in which
   *                          case nothing is traversed.
   * @param  stopNode         Optional parameter to indicate a node where to stop traversing.
   *                          If null, all the nodes will be traversed without a stop node.
   * @param  includeContent   Whether the content of included JSP pages is traversed as well.
   * @param  xmlContext       The context of the model being traversed.
   * @param  nodeProcessor    The callback which will be invoked on every traversed node.
   */
    public static void traverse( Node startNode,
    								 Node stopNode,
    								 boolean includeContent,
    								 XmlContext xmlContext,
                                   NodeProcessor nodeProcessor )
   {
     // The model's own traversal decides the order in which nodes are visited.
     TreeTraversal treeTraversal 
       = xmlContext.getModel().getTreeTraversal();

    Node currNode = startNode;
      NamespaceManager    namespaceManager = NamespaceManager.getInstance();

    // A model that is already being traversed on this thread is not entered again.
    Set<XmlModel> activeModels = s_activeModels.get();
    XmlModel currModel = xmlContext.getModel();
    if ( !activeModels.add( currModel ) )
    {
      return;
    }
    try
    {

    // The stop node itself is never processed. It applies only to this document, because included
    // pages are always traversed in full.
    for ( ; currNode != null && currNode != stopNode; currNode = treeTraversal.getNextNode(currNode))
    {
         // Process the node.

         nodeProcessor.processNode( currNode );

         // Only elements in the JSP core namespace can name an included page.
         if ( includeContent &&
               currNode.getNodeType() == Node.ELEMENT_NODE &&
               namespaceManager.isJspCoreSyntax( currNode.getNamespaceURI() ))
         {

        Element currElement = (Element) currNode;
           // Starts empty so that elements other than the two include forms are skipped. An absent
           // attribute also reads as empty, so nothing is followed.
           String  value = "";
           String lName = currNode.getLocalName();
           if (lName.equals("include"))
           {
               // Included JSP content:
 
              value = currElement.getAttributeNS( null, "page" );
         }
           else if (lName.equals("directive.include"))
           {
              // The include directive names its target with "file", while the include action uses
              // "page".
              value = currElement.getAttributeNS( null, "file" );
           }

           if ( !(value.length () == 0) )
           {
              // The path is resolved against the current page's context, so nested includes
              // resolve relative to the page that contains them.
              URL includedPageURL = xmlContext.getURLForRelativePath( value );
              JspSourceNode jspSrcNode = null;

              try
              {
                 oracle.ide.model.Node ideNode = 
                     NodeFactory.findOrCreate(includedPageURL);

                 // Targets that are not JSP source nodes are not traversed.
                 if ( ideNode instanceof JspSourceNode )
                 {
                    jspSrcNode = (JspSourceNode) ideNode;
                    
                  XmlContext includesXmlContext = 
                    jspSrcNode.getXmlContext( ((JDevXmlContext) xmlContext).getProject() );

                    XmlModel   includesXmlModel   = includesXmlContext.getModel();
                    // The included model stays read-locked for the whole nested traversal, and the
                    // finally block releases it even if the processor throws.
                    includesXmlModel.acquireReadLock();
                         try
                         {                       
                         traverse(includesXmlModel.getDocument(), 
                            null, 
                            true, 
                            includesXmlContext, 
                            nodeProcessor);
                         }
                         finally
                         {
                            includesXmlModel.releaseReadLock();
                         }
                 }
              }
              catch (InstantiationException e)
              {
                 // skip includes that cannot be loaded
              }
              catch (IllegalAccessException e)
              {
                 // skip includes that cannot be loaded
              }
           }
         }
      }
    }
    finally
    {
      activeModels.remove( currModel );
    }
   } 
   
   // Models whose traversal is in progress on the current thread.
   private static final ThreadLocal<Set<XmlModel>> s_activeModels =
     new ThreadLocal<Set<XmlModel>>()
     {
       protected Set<XmlModel> initialValue()
       {
         return new HashSet<XmlModel>();
       }
     };
   
   private JspTreeTraversalUtils() {}     
}
