package oracle.jdevimpl.webapp.design.support.jsp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.PageContext;

import oracle.ide.util.ModelUtil;
import oracle.jdevimpl.webapp.design.DesignTimeDocumentContext;
import oracle.jdevimpl.webapp.design.DesignTimeEngine;
import oracle.jdevimpl.webapp.design.DesignTimeRenderer;
import oracle.jdevimpl.webapp.design.DesignTimeUtil;
import oracle.jdevimpl.webapp.design.renderer.utils.FacesUtils;
import oracle.jdevimpl.webapp.design.util.BufferedServletOutputStream;
import oracle.jdevimpl.webapp.design.view.TemplateTextUtils;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.model.content.dom.GenericElement;
import oracle.jdevimpl.webapp.model.content.dom.OAttribute;
import oracle.jdevimpl.webapp.model.content.dom.OCommentContent;
import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.traversal.NodeIterator;
import oracle.jdevimpl.webapp.model.content.dom.util.ModelQueryUtils;
import oracle.jdevimpl.webapp.model.content.dom.view.OViewDocument;
import oracle.jdevimpl.webapp.util.Debug;
import oracle.jdevimpl.webapp.util.DocumentUtil;

public class DesignTimeJspServlet extends HttpServlet
{
  private static int DEFAULT_BUFFER_SIZE = 4096;

  public void init( ServletConfig config )
    throws ServletException
  {
    super.init( config );
  }

  public void service( HttpServletRequest request, HttpServletResponse response )
    throws ServletException, IOException
  {
    DesignTimeDocumentContext docContext =
      (DesignTimeDocumentContext) request.getAttribute( "DESIGN_TIME_DOCUMENT_CONTEXT" );
    serviceJsp( docContext, request, response );
  }

  public void destroy()
  {
  }

  protected void serviceJsp( DesignTimeDocumentContext docContext,
                             HttpServletRequest request,
                             HttpServletResponse response )
  {
    PageContext pageContext = DesignTimeJspFactory.getDefaultFactory().getPageContext( this, 
                                                                     request, 
                                                                     response,
                                                                     null, 
                                                                     true, 
                                                                     DEFAULT_BUFFER_SIZE, 
                                                                     true ); 
    // set flag for renderers that this is design-time rendering
    pageContext.setAttribute( "DESIGN_TIME_PAGE_CONTEXT", new Boolean( true ) );

    // The page context is also stored on the document context, under the same key, so code holding
    // only the document context can reach it during rendering.
    docContext.setAttribute( "DESIGN_TIME_PAGE_CONTEXT",  
                               pageContext );

    // Need to clear any classloader residue
    docContext.voidDocClassLoader();

    _renderSource( docContext, pageContext );

    // need to end page context handling
    pageContext.release();

    // Only build the view when this page is not being included
    if(request.getAttribute("javax.servlet.include.request_uri") == null)
      _createView( docContext, response );
  }

  /*
   * Renders every node of the JSP document through its design-time renderer
   * and returns the last render result.
   */
  private int _renderSource( DesignTimeDocumentContext docContext, 
                             PageContext pageContext )
  {
    long time = System.currentTimeMillis();

    int renderResult = 0;
    try 
    {
      DesignTimeEngine dte = DesignTimeEngine._mINSTANCE;
      ODocument jspDocument = docContext.getDocument();
      ONode root = (ONode)jspDocument;
      // Custom parent tags are cleared before the walk so each render starts with none recorded.
      docContext.clearCustomParentTags();

      // Check if the jsp has only jsf nonview subview tags; in that case
      // a fake namespace container is rendered instead.
      if ((pageContext.getAttribute("javax.servlet.include.request_uri", 
                                    PageContext.REQUEST_SCOPE) != null) ||
          !FacesUtils.isFacesPage(docContext) || 
          !FacesUtils.hasOnlyNonViewSubViewFacesTag(docContext)) {
        DesignTimeRenderer dtr = null;
        ONode jspNode = null;
        NodeIterator iter = jspDocument.createNodeIterator( root, null, true );
        // Stops at the first node whose render result is 5, so later nodes are not rendered and 5
        // is returned; otherwise the result of the last node rendered is returned, or 0 if the
        // document yields no nodes.
        while( (renderResult != 5) && ((jspNode = iter.nextNode()) != null) )
        {
          if( DesignTimeUtil.mayHaveDesignTimeRenderer( jspNode ) )
          {
            dtr = dte.getRenderer( docContext, jspNode );
            renderResult = dtr.render( docContext, pageContext, jspNode );
          }
          // If we don't have a specific design-time renderer, use the default.
          else
          {
            renderResult = DesignTimeRenderer.getInstance().render( docContext, pageContext, jspNode );
          }
        }
        iter.detach(); 
      } 
      else { // Faces fake render anything but <f:view>/<f:subview>
        renderResult = FacesUtils.renderFakeNamespaceContainer(docContext, 
                                                               pageContext, 
                                                               root);
      }
    }
    finally 
    {
      time = (System.currentTimeMillis() - time);
    }

    return renderResult;
  }

  /**
   * Builds the view document from the rendered html response.
   */
  private void _createView( DesignTimeDocumentContext docContext, HttpServletResponse response )
  {
    long time = System.currentTimeMillis();

    try 
    {
      // Read before any processing, since the renderers below transform this text.
      String htmlResponse = _getHtmlOutput( docContext, response );

      // perform additional output processing
      Map renderers = docContext.getRenderers();
      Iterator renderersIter = renderers.values().iterator();
      DesignTimeRenderer dtr = null;
      while( renderersIter.hasNext() )
      {
        dtr = (DesignTimeRenderer)renderersIter.next();
        // Each renderer receives the output of the one before it, in the order the renderer map
        // returns its values.
        htmlResponse = dtr.processResponse( docContext, htmlResponse );
      }

      // Only to be removed after all renderers have done their job.

      docContext.clearFakeMarkups ();

      ONode viewRoot;

      OViewDocument jspViewDocument = docContext.getViewDocument();

      // A null response leaves the view document untouched.
      if ( htmlResponse != null )
      {
        ONode placeHolder =
          docContext.getViewDocument().createNode( DesignTimeUtil.getDefaultHtmlNamespace(docContext),
                                                   HtmlMetadataKeys.DIV_EL_NAME );
        
        // On a rebuild the whole view document is the root; otherwise the content root is looked
        // up below.
        viewRoot = jspViewDocument;
        if(!docContext.isRebuild()){
          viewRoot  =  DesignTimeUtil.getShowContent(docContext);

          if(viewRoot == jspViewDocument)
          {
            // With no content to show, the dtr nodes of the document's last top-level child give
            // the insertion point.
            Object jspRootViewObject = DesignTimeUtil.getdtrNodes(docContext, docContext.getDocument().getChildAt(docContext.getDocument().getChildCount() - 1));
            viewRoot = DesignTimeUtil.get_dte_insertion(jspRootViewObject);
          }

          // Up to the source of viewRoot, look for a jsf view or subview tag;
          // if one is found, its parent's view node becomes the view root.
          NodeIterator iter = docContext.getDocument().createNodeIterator(docContext.getDocument(), null);
          ONode jspNode = null;
          // Only source nodes that come before the view root's own source are checked, and the
          // first f:view or f:subview found wins because of the break; if none is found, the view
          // root chosen above is kept.
          while( ((jspNode = iter.nextNode()) != null) && (jspNode != viewRoot.getSource())  ) {
            if( DesignTimeUtil.mayHaveDesignTimeRenderer( jspNode ) &&
                ModelUtil.areEqual(jspNode.getContentInfo().getNamespaceUri(), "http://java.sun.com/jsf/core") &&
                (jspNode.getName().equals("view") || jspNode.getName().equals("subview"))) {
              ONode viewRootSource = jspNode.getParent();
              Object jspRootViewObject = DesignTimeUtil.getdtrNodes(docContext, viewRootSource);
              viewRoot = DesignTimeUtil.get_dte_insertion(jspRootViewObject);
              break;
            }
          }
          iter.detach();
        
        }

        // placeHolder is the reference point
        DesignTimeUtil.parse( docContext.getIdeNodeContext(), jspViewDocument, placeHolder, htmlResponse );

        if ( Debug.DEBUG_GENERATED_DUMP )
        {
          String generatedPreprocessedFile = 
            new StringBuffer().append( docContext.getIdeNode().getURL().getFile() ).append( ".generatedPreprocessed.txt" ).toString();
          DocumentUtil.dump( generatedPreprocessedFile, placeHolder );
        }

        // Map the generated view nodes back to their JSP source nodes
        _mapViewToJsp( docContext, placeHolder );
        
        TemplateTextUtils.replaceTemplateTextPlaceHolders(docContext);
        // The count is read once before the loop, since the child count drops by one on every
        // move.
        int count = placeHolder.getChildCount();
        for(int i=0; i<count; i++)
        {
          // Always takes index 0 because appendChildTo moves the child out of placeHolder, so the
          // next child shifts to the front; with 3 children the loop runs 3 times and leaves
          // placeHolder empty.
          ONode child = placeHolder.getChildAt(0);
          viewRoot.appendChildTo(child);
        }
        
        if ( Debug.DEBUG_GENERATED_DUMP )
        {
          String generatedPostprocessed = 
            new StringBuffer().append( docContext.getIdeNode().getURL().getFile() ).append( ".generatedPostprocessed.txt" ).toString();
          DocumentUtil.dump( generatedPostprocessed, jspViewDocument );
        }
      }
    } 
    finally 
    {
      time = (System.currentTimeMillis() - time);
    }
  }

  /**
   * Returns the buffered html response, or null if it could not be read.
   */
  private String _getHtmlOutput( DesignTimeDocumentContext docContext, HttpServletResponse response )
  {
    ServletOutputStream stream;
    try
    {
      stream = response.getOutputStream();
      String htmlResponse = "";

      if( stream instanceof BufferedServletOutputStream )
      {
        // Only a BufferedServletOutputStream yields the rendered text; any other stream gives an
        // empty string, not null, so a view is still built from no markup.
        htmlResponse = ((BufferedServletOutputStream)stream).toString( response.getCharacterEncoding() );
      }
        
      // The stream is closed once its text has been read.
      stream.close();

      return htmlResponse;
    } 
    catch ( IllegalStateException e ) 
    {
      // there's not much we can report here
    } 
    catch ( IOException ioe ) 
    {
      // something went wrong - but there's not much we can report here
    } 

    // Null only when the stream could not be got or closed; _createView then builds no view.
    return null;
  }

  /**
   * Links the generated view nodes with the JSP nodes they were rendered from.
   */
  private void _mapViewToJsp( DesignTimeDocumentContext docContext, ONode placeHolder )
  {
    long time = System.currentTimeMillis();

    try 
    {
      // Cleared first so only view nodes mapped by this pass are found below.
      docContext.clearMappedViewNodes();
      // system renderer must be used to get the map call
      DesignTimeRenderer.getMappingRenderer( docContext ).map( docContext, placeHolder );

      // Now the various marker comments must be removed.
      _removeAllMarkers( docContext, placeHolder );

      // do an iteration over the nodes in the Jsp ODocument,
      // and attach mapped view nodes to their JSP markup nodes
      ODocument jspDocument = docContext.getDocument();
      NodeIterator jspDocumentIter = jspDocument.createNodeIterator(jspDocument, null);
      ONode jspNodeChild = null;
      while ( (jspNodeChild = jspDocumentIter.nextNode()) != null )
      {
        // get the id, leading up to the postmap
        String address = DesignTimeRenderer.getInstance().getNodeId( jspNodeChild );

        // strip the compressed id prefix
        if ( (address != null) && ( (address.indexOf( "dte_" )) == 0) )
        {
          // Drops the 4-character "dte_" prefix, so an id of "dte_12" is looked up as "12" among
          // the mapped view nodes.
          address = address.substring(4);
        }

        ArrayList nodes = docContext.getMappedViewNodes( address );

        if( (nodes != null) && (nodes.size() > 0) ) 
        { 
          // remove the before-marker attributes from the view nodes
          if( jspNodeChild.mayHaveChildren() &&
              ( jspNodeChild.getChildCount() > 0 ) )
          {
            Iterator nodeIter = nodes.iterator();
            while (nodeIter.hasNext())
            {
              ONode viewNode = (ONode) nodeIter.next();

              for ( Iterator attrs = viewNode.getElementAttributes(); attrs.hasNext(); )
              {
                OAttribute attr = (OAttribute) attrs.next();
                String value = attr.getValue();
                if ((value != null) &&
                    (value.indexOf(" oracle.DTE.BEFORE : ") != -1))
                  viewNode.removeAttribute(attr.getContentInfo().getName());
              }
            }
          }

          DesignTimeUtil.mapdtrNodes( docContext, jspNodeChild, nodes );

          // Nodes without their own renderer fall back to the default renderer for processing.
          DesignTimeRenderer dtr = 
            DesignTimeEngine._mINSTANCE.findDesignTimeRenderer(jspNodeChild);
          if(dtr == null)
          {
            dtr = DesignTimeRenderer.getInstance();
          }

          dtr.process(docContext, jspNodeChild, nodes );
        }
      }
      jspDocumentIter.detach();

      // could be yet more mapping to do;
      _specialMapping( docContext );      

      // now we can assign map name nodes...
      _mapImgUseMapNameMap(docContext);

      // the map name mappings must be cleared after the post processing
      docContext.clearMapNameViewNodeMapping();
      docContext.clearImgUseMapValueViewNodesMapping();
    } 
    finally 
    {
      time = (System.currentTimeMillis() - time);
    }
  }

  private void _removeAllMarkers( DesignTimeDocumentContext docContext, ONode placeHolder )
  {
    // traverse the view doc and remove all design-time marker comments
    OViewDocument jspViewDocument = docContext.getViewDocument();
    NodeIterator iter = jspViewDocument.createNodeIterator( placeHolder, null );
    ONode marker;
    while ((marker = iter.nextNode()) != null) {

      // content type 3 is a comment
      if(marker.getOContentType() == 3)
      {
        String comment = ((OCommentContent)marker).getText();
        if(comment.startsWith(" oracle.DTE.AFTER : ") ||
           comment.startsWith(" oracle.DTE.BEFORE : ") ||
           comment.startsWith(" oracle.DTR.BEGIN : ") ||
           comment.startsWith(" oracle.DTR.END : ")||
           comment.startsWith(" oracle.DTE.TAGFILE.BEGIN ")||
           comment.startsWith(" oracle.DTE.TAGFILE.END "))
        {
          ONode markerParent = marker.getParent();
          ((GenericElement)markerParent).removeChild(marker, false);
          // After the marker is detached, the iterator is moved back to the parent so the walk
          // carries on from a node that is still in the tree.
          iter.resetCurrentNode(markerParent);
        }
      }
    }
    iter.detach();
  }

  
  
  /**
   * Iterates through all Jsp nodes to introduce any additional mapping.
   */
  private void _specialMapping( final DesignTimeDocumentContext docContext )
  {
    
    ODocument jspDocument = docContext.getDocument();
    // First pass: every JSP node, with the default renderer as fallback, may add address-keyed
    // entries to the shared map.
    NodeIterator iter = jspDocument.createNodeIterator(jspDocument, null);
    ONode jspNodeChild = null;

    HashMap map = new HashMap();

    DesignTimeRenderer dtr;
    while ((jspNodeChild = iter.nextNode()) != null) {

      dtr = DesignTimeEngine._mINSTANCE.findDesignTimeRenderer(
        jspNodeChild);
      if(dtr == null)
      {
        dtr = DesignTimeRenderer.getInstance();
      }
      
      dtr.postMap(docContext, jspNodeChild, map);
    }

    iter.detach();

    // The second pass runs only when some renderer's postMap added an entry.
    if(!map.isEmpty())
    {
      // iterate through the nodes.
      iter = jspDocument.createNodeIterator(jspDocument, null);

      while ((jspNodeChild = iter.nextNode()) != null) 
      {
        // check the nodes for matching ids and merge nodes.
        String address = DesignTimeUtil.getAddress(jspNodeChild);
        if (map.containsKey(address)) 
        {
          if(DesignTimeUtil.getdtrNodes(docContext, jspNodeChild) == null)
          {
            // Entries are taken out of the map as they are used; a node that already has dtr nodes
            // gets them consolidated with the new ones instead of replaced.
            DesignTimeUtil.mapdtrNodes( docContext, jspNodeChild,(ArrayList)map.remove(address));
          }
          else
          {
            ArrayList dtrNodes = DesignTimeUtil.consolidate(DesignTimeUtil.getdtrNodes(docContext, jspNodeChild),
                                                        (ArrayList)map.remove(address));
            DesignTimeUtil.mapdtrNodes( docContext, jspNodeChild, dtrNodes);

          }
        }
      }
    }

    map.clear();
    map = null;

  }

  /**
   * For each map name with a view node, links the map view node to the source of the first img
   * view node that uses that name.
   */
  private void _mapImgUseMapNameMap(final DesignTimeDocumentContext docContext)
  {
    Iterator mapNamesIter = docContext.getMapNames();
    while (mapNamesIter.hasNext()) 
    {
      String mapName = (String) mapNamesIter.next();

      ONode mapViewNode = docContext.getMapViewNodeGivenName(mapName);

      if (mapViewNode != null)
      {
        ArrayList imgViewNodes = docContext.getImgUseMapValueViewNodes(mapName);

        if (imgViewNodes != null && !imgViewNodes.isEmpty()) 
        { 

          Iterator imgViewNodesIter = imgViewNodes.iterator();

          // Only the first img view node for a map name is used.
          if(imgViewNodesIter.hasNext())
          {
            ONode imgViewNode = (ONode) imgViewNodesIter.next();

            ONode foreignSourceNode = imgViewNode.getForeignSource(); 

            if (foreignSourceNode != null)
            {
              Object viewObject = DesignTimeUtil.getdtrNodes(docContext, foreignSourceNode);

              if (viewObject != null)
              {
                if (viewObject instanceof ONode)
                {
                  ArrayList viewNodes = new ArrayList(2);
                  viewNodes.add(viewObject);
                  // Add mapViewNode unless it is an ancestor of viewObject
                  if (!ModelQueryUtils.isAncestor(mapViewNode, (ONode)viewObject)) {
                    viewNodes.add(mapViewNode);
                  }
                  DesignTimeUtil.mapdtrNodes(docContext, foreignSourceNode, viewNodes);
                }
                else
                {
                  ArrayList viewObjectList = (ArrayList)viewObject;
                  if (!viewObjectList.isEmpty()) 
                  {
                    Iterator viewObjectIter = viewObjectList.iterator();
                    boolean add = true;
                    ONode child;
                    // Stops at the first mapped node that has the map view node as an ancestor;
                    // the map view node is added only when no mapped node does.
                    while (viewObjectIter.hasNext() && add) { 
                      child = (ONode)viewObjectIter.next();
                      // Check if mapViewNode is an ancestor of child
                      if (ModelQueryUtils.isAncestor(mapViewNode, child)) {
                        add = false;
                      }
                    }

                    if (add) {
                      // The existing list is extended in place and then mapped again to the same
                      // source node.
                      viewObjectList.add(mapViewNode);
                      DesignTimeUtil.mapdtrNodes(docContext, foreignSourceNode, viewObjectList);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  }
}
