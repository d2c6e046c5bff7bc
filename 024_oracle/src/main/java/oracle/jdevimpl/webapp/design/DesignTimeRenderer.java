/*
 * Renders each JSP source node into design-time HTML and later maps the resulting view nodes back
 * to their source nodes. During rendering, render wraps each node's fragment in comment markers: a
 * before/after pair carrying the node id, and a begin/end pair carrying a renderer's class name.
 * It picks whose markers and output method to use from the ancestor's renderer, and recurses
 * through renderChildren at the children place-holder. During mapping, mapChildren reads the same
 * comments back from the view tree: before/after markers form a stack of source addresses,
 * tag-file markers form a stack of base URLs, and begin/end renderer markers choose which renderer
 * maps the nodes between them. The marker strings written by render and parsed by mapChildren must
 * stay in step, so a change on one side needs the same change on the other.
 */
package oracle.jdevimpl.webapp.design;

import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Stack;

import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import oracle.bali.xml.grammar.GrammarException;
import oracle.jdeveloper.xml.dtd.grammar.GrammarFactory;
import oracle.jdevimpl.webapp.design.renderer.FacesActionRenderer;
import oracle.jdevimpl.webapp.design.renderer.utils.FacesUtils;
import oracle.jdevimpl.webapp.design.renderer.utils.RenderUtils;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.model.content.dom.OAttribute;
import oracle.jdevimpl.webapp.model.content.dom.OCommentContent;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.traversal.NodeIterator;
import oracle.jdevimpl.webapp.model.content.dom.util.ModelQueryUtils;
import oracle.jdevimpl.webapp.model.content.dom.view.OViewDocument;
import oracle.jdevimpl.webapp.model.content.dom.xml.XText;
import oracle.jdevimpl.webapp.template.TemplateUtils;

/**
 * Default design time renderer
 */
public class DesignTimeRenderer
{

  // ---------------------------------------- DTR Constants ---

  public static final int DESIGN_TIME_NO_RENDERER     = 0;
  /**
   * Type codes a renderer reports through getRendererType; this default class reports
   * DESIGN_TIME_NO_RENDERER (0).
   */
  public static final int DESIGN_TIME_ICON_RENDERER   = 1;
  public static final int DESIGN_TIME_ELEMENT_RENDERER= 2;
  public static final int DESIGN_TIME_MARKUP_RENDERER = 3;
  public static final int DESIGN_TIME_ACTION_RENDERER = 4;

  /**
   * Prefixes are matched against comment text in mapChildren, so each begins with the space that
   * the marker builders write right after '<!--'; for '<!-- oracle.DTE.BEFORE : dte_5 -->' the
   * text ' oracle.DTE.BEFORE : dte_5 ' starts with BEFORE_MARKER_PREFIX.
   */
  public static final String BEFORE_MARKER_PREFIX  = " oracle.DTE.BEFORE : ";
  public static final String AFTER_MARKER_PREFIX   = " oracle.DTE.AFTER : ";
  /**
   * The begin/end renderer prefixes are followed by a renderer's class name; mapChildren looks
   * that name up to choose the mapping renderer for the nodes in between.
   */
  public static final String BEGIN_RENDERER_PREFIX = " oracle.DTR.BEGIN : ";
  public static final String END_RENDERER_PREFIX   = " oracle.DTR.END : "; //$NON-NLS-1$
  /**
   * Attribute name put on the span that wraps template text; its value is the node's address, and
   * mapChildren registers every such span with the document context under that value.
   */
  public static final String TEMPLATE_TEXT_PLACE_HOLDER = "template_text_place_holder"; //$NON-NLS-1$
  
  /**
   * Where this marker sits in a fragment decides where render writes the children; render splits
   * the fragment around its first occurrence.
   */
  public static final String CHILDREN_PLACE_HOLDER_MARKER  = 
    "<!-- oracle.DTE.CHILDREN -->";   // $NON-NLS$

  /**
   * Tag-file markers bracket output from a tag file; mapChildren reads the text after the begin
   * marker as the base URL for resolving src and href attributes inside it.
   */
  public static final String BEGIN_TAGFILE_MARKER  = 
    " oracle.DTE.TAGFILE.BEGIN ";

  public static final String END_TAGFILE_MARKER    = 
    " oracle.DTE.TAGFILE.END ";
  
  /**
   * These prelude and coda texts match the strings returned by the prelude and coda marker getters
   * below, without the comment delimiters.
   */
  public static final String BEGIN_PRELUDE_MARKER  = " oracle.DTE.PRELUDE.BEGIN ";
  public static final String END_PRELUDE_MARKER    = " oracle.DTE.PRELUDE.END ";
  public static final String BEGIN_CODA_MARKER     = " oracle.DTE.CODA.BEGIN ";
  public static final String END_CODA_MARKER       = " oracle.DTE.CODA.END ";

  /**
   * Key of a docContext attribute holding a node that getAncestorNode prefers over the parent, and
   * that render uses as the ancestor for included pages inside a Faces page.
   */
  public static final String ANCESTOR_RENDERER_SOURCE =
    "ancestor_renderer_source";

  /**
   * Attribute written on place-holder elements that contain CHILDREN_PLACE_HOLDER_MARKER.
   */
  public static final String CHILDREN_PLACE_HOLDER = "dte_insertion";
  /**
   * Fragment used when the ancestor does not claim a node: the node's children are still rendered,
   * but inside a span hidden with display:none.
   */
  public static final String INVISIBLE_VIEW_FRAGMENT = 
    "<span style=\"display:none;\" " +
       CHILDREN_PLACE_HOLDER + ">" + CHILDREN_PLACE_HOLDER_MARKER + "</span>";
  
  public static String NBSP_DESIGN_TIME = "oracle.dte.nbsp"; //$NON-NLS-1$
  public static String HASH_DESIGN_TIME = "oracle.dte.hash"; //$NON-NLS-1$
  public static String BRACE_DESIGN_TIME = "oracle.dte.brace"; //$NON-NLS-1$
  public static String LEFT_DESIGN_TIME = "oracle.dte.left"; //$NON-NLS-1$
  public static String RIGHT_DESIGN_TIME = "oracle.dte.right"; //$NON-NLS-1$
  public static String DQUOTE_DESIGN_TIME = "oracle.dte.DQUOTE"; //$NON-NLS-1$
  public static String MISSING_RESOURCE_DESIGN_TIME = "???"; //$NON-NLS-1$
  public static String OUTPUTTEXT_DESIGN_TIME = "oracle.dte.outputText"; //$NON-NLS-1$
  public static String TEMPLATE_EDITABLE_REGION_DESIGN_TIME = "oracle.dte.template"; //$NON-NLS-1$
  
  public static String CUSTOM_SOURCE_NODE = "oracle.custom.sourcenode";  //$NON-NLS-1$
  
  public static String TEMPLATE_VIEW_NODE = "oracle.template.viewnode";  //$NON-NLS-1$

  // -----------------------------------------------------
  private static DesignTimeRenderer _instance = new DesignTimeRenderer();

  // -----------------------------------------------------
  public static DesignTimeRenderer getInstance(){
    // Shared default renderer; renderChildren uses it for children without their own renderer, and
    // mapChildren falls back to it when a named renderer is not found.
    return _instance;
  }

  // ---------------------------------------- Rendering ---
  public boolean canRender(DesignTimeDocumentContext docContext,
                           ONode jspNode) {
    // The default renderer accepts every node.
    return true;
  }

  /**
   * render asks this of the ancestor's renderer to decide whether a node is claimed; unclaimed
   * nodes get an empty or hidden fragment, or are drawn as an icon.
   */
  public boolean canRenderChild(DesignTimeDocumentContext docContext,
                                ONode jspNode,
                                ONode jspNodeChild) {
    //skip DTD
    if (jspNodeChild instanceof XText && 
        ((XText) jspNodeChild).getText().toUpperCase().startsWith("<!DOCTYPE ")) 
    {
      // A text node whose upper-cased text starts with '<!DOCTYPE ' is not claimed, so render
      // gives it an empty or hidden fragment instead of its text.
      return false;
    }
    
    //comments are rendered
    if (ModelQueryUtils.isCommentNode(jspNodeChild))
    {     	
      // Comments reach the same true result as every other node.
      return true;
    }
    
    return true;
  }

  /**
   * Writes jspNode, its markers and its children to the page writer. Returns the renderChildren
   * result, or SKIP_BODY when no children are rendered, or the ancestor's renderAsIcon result. The
   * receiver is the renderer chosen for jspNode, while ancestordtr decides whose markers, escaping
   * and renderOutput are used.
   */
  public int render(DesignTimeDocumentContext docContext,
                    PageContext pageContext,
                    ONode jspNode) {

    // Stays SKIP_BODY unless the fragment holds the children place-holder and renderChildren runs.
    int jspTagEVAL = Tag.SKIP_BODY;

    DesignTimeEngine dte = DesignTimeEngine._mINSTANCE; 
    boolean escapeMarkup = false;

    //get the ancestor node that provides the renderer
    ONode ancestorNode = getAncestorNode(docContext,jspNode);
    // Defaults to the receiver, so an ancestor that cannot carry its own renderer leaves marker
    // handling to this renderer.
    DesignTimeRenderer ancestordtr = this;
    if(DesignTimeUtil.mayHaveDesignTimeRenderer(ancestorNode))
    {
      ancestordtr = dte.getRenderer(docContext,ancestorNode);
    }

    // if anyone does not claim that jspnode as its children no children will be rendered.
    boolean ancestorCanRender = 
      ancestordtr.canRenderChild(docContext,jspNode.getParent(),jspNode);

    //render the view fragment
    String fragment = ancestorCanRender?
                      getFragment(docContext,jspNode):
                      ((DesignTimeUtil.isActionRenderer(ancestordtr) ||
                       DesignTimeUtil.isScriptingElement(jspNode.getParent()))?
                        "":INVISIBLE_VIEW_FRAGMENT);

    // an included page rendered inside a Faces page is rendered through a Faces action renderer
    if(pageContext != null && pageContext.getAttribute("javax.servlet.include.request_uri", //$NON-NLS-1$
                                                       PageContext.REQUEST_SCOPE) != null)
    {
      // The servlet container sets javax.servlet.include.request_uri on included requests, so this
      // branch runs only while an included page is rendered; the main page's context is read from
      // request scope.
      DesignTimeDocumentContext mainDocContext = 
        (DesignTimeDocumentContext)pageContext.getAttribute(
                        "MAIN_DESIGN_TIME_DOCUMENT_CONTEXT", //$NON-NLS-1$
                        PageContext.REQUEST_SCOPE);
                                
      // is main page Faces Page.
      boolean isFacesPage = FacesUtils.isFacesPage(mainDocContext);                                
      if(isFacesPage)
      {      
       ancestorNode = (ONode)docContext.getAttribute(ANCESTOR_RENDERER_SOURCE);
       if(ancestorNode == null)
         ancestorNode = jspNode.getParent();
       // Forcing ancestorCanRender to true makes the action-renderer branches below write the
       // FacesActionRenderer's markers and output for the included page; the fragment chosen
       // earlier is kept as it was.
       ancestordtr = new FacesActionRenderer(); 
       ancestorCanRender = true;                         
      }
    }

    // nodes with their own renderer that the action renderer ancestor doesn't
    // claim are rendered as icons by that ancestor
    if(!ancestorCanRender&&
       DesignTimeUtil.mayHaveDesignTimeRenderer(jspNode)&&
       DesignTimeUtil.isActionRenderer(ancestordtr)
       && !DesignTimeUtil.isScriptingElement(jspNode.getParent()))
    {
      // Returns at once: no markers, fragment or children are written for a node drawn as an icon.
      return ancestordtr.renderAsIcon(docContext,pageContext,jspNode);
    }

    //render before marker
    if(!DesignTimeUtil.isActionRenderer(ancestordtr))
    {
      // When the ancestor is not an action renderer, the receiver writes its own before and begin
      // markers, with a template-text span where _skip allows it.
      renderBeforeMarker( docContext,
                          pageContext,
                          jspNode);
    }
    else if(ancestorCanRender)
    {
      // For an action-renderer ancestor that claims the node, its escapeMarkup answer decides
      // whether every marker it writes for this node first passes through RenderUtils.escape.
      escapeMarkup = ancestordtr.escapeMarkup(docContext,pageContext,jspNode);

      String beforeMarker = ancestordtr.getBeforeMarker( docContext,
                                                         pageContext,
                                                         jspNode);

      if(escapeMarkup)
        beforeMarker = RenderUtils.escape(beforeMarker);

      // Written through the ancestor's renderOutput, which a subclass may override.
      ancestordtr.renderOutput( docContext,
                        pageContext,
                        jspNode,
                        beforeMarker);

      // The begin marker carries the ancestor renderer's class name rather than the receiver's, so
      // mapChildren hands these view nodes to the ancestor's renderer.
      String beginRendererMarker = ancestordtr.getBeginRendererMarker();


      if(escapeMarkup)
        beginRendererMarker = RenderUtils.escape(beginRendererMarker);

      ancestordtr.renderOutput( docContext,
                        pageContext,
                        jspNode,
                        beginRendererMarker);

      // Only nodes without their own renderer get a template-text span; its closing tag is written
      // after the fragment under the same two conditions, so the span stays balanced.
      if(!DesignTimeUtil.mayHaveDesignTimeRenderer(jspNode))
      {
        if (!_skip(jspNode)) {
          String templateTextBeforePlaceHolderMarker = 
                                                       new StringBuffer().append("<span "+ //$NON-NLS-1$
                                                                                 TEMPLATE_TEXT_PLACE_HOLDER+
                                                                                 " = ").append(DesignTimeUtil.getAddress(jspNode)).append(">").toString();        //$NON-NLS-1$ //$NON-NLS-2$

          if(escapeMarkup)
            templateTextBeforePlaceHolderMarker = RenderUtils.escape(templateTextBeforePlaceHolderMarker);

          ancestordtr.renderOutput( docContext,
                            pageContext,
                            jspNode,
                            templateTextBeforePlaceHolderMarker); 
        }
        // 3 is the content type of comment nodes
        else if(jspNode.getOContentType() == 3)
        {
          // _skip excludes all comments, but template editable-region begin and end comments are
          // passed to the ancestor's renderTemplateComment, which writes nothing in this class.
          OCommentContent commentNode = (OCommentContent)jspNode;
          if(TemplateUtils.isTemplateEditableRegionBegin(commentNode.getText()) || 
             TemplateUtils.isTemplateEditableRegionEnd(commentNode.getText()))
            ancestordtr.renderTemplateComment(docContext,
                                  pageContext,
                                  commentNode);  
        }
      }
    }
    else
    {
      // For an action-renderer ancestor that does not claim the node and does not draw it as an
      // icon, the receiver writes its plain before and begin markers, with no span and no
      // escaping.
      renderOutput( docContext,
                    pageContext,
                    jspNode,
                    getBeforeMarker(docContext,pageContext,jspNode));

      renderOutput( docContext,
                    pageContext,
                    jspNode,
                    getBeginRendererMarker());
    }

    /*
     Look for the children place holder in the fragment and render
     the children at that position; without a place holder only the
     fragment itself is rendered
    */
    int childrenPlaceHolderMarker = 
        fragment.indexOf(CHILDREN_PLACE_HOLDER_MARKER);    
    // When the ancestor did not claim the node, the fragment is empty for action-renderer
    // ancestors and scripting-element parents, so neither fragment nor children are written;
    // otherwise it is INVISIBLE_VIEW_FRAGMENT. Example: the default getFragment returns only the
    // marker, so the parts before and after it are empty and only the children appear between the
    // markers.
    if (childrenPlaceHolderMarker != -1)
    {
      String beforeFragment = 
        fragment.substring(0,childrenPlaceHolderMarker);

      // The fragment parts go through the ancestor's renderOutput when it claims the node, and
      // through the receiver's otherwise.
      if(ancestorCanRender)
        ancestordtr.renderOutput( docContext,
                          pageContext,
                          jspNode,
                          beforeFragment);
      else
        renderOutput( docContext,
                      pageContext,
                      jspNode,
                      beforeFragment);

        // The children's result becomes this method's return value.
        jspTagEVAL = 
          renderChildren(docContext,pageContext,jspNode);
       

      String afterFragment =
        fragment.substring(childrenPlaceHolderMarker+
                           CHILDREN_PLACE_HOLDER_MARKER.length());
      if(ancestorCanRender)
        ancestordtr.renderOutput( docContext,
                          pageContext,
                          jspNode,
                          afterFragment);
      else
        renderOutput( docContext,
                      pageContext,
                      jspNode,
                      afterFragment);
    }
    else
    {
        // Without the place-holder, as with CDATA text from getFragment, the fragment is written
        // whole through the receiver's renderOutput and the children are not rendered.
        renderOutput( docContext,
                      pageContext,
                      jspNode,
                      fragment);
    }

     
    //render after marker
    if(!DesignTimeUtil.isActionRenderer(ancestordtr))
    {
      // Mirrors the before-marker branches, so everything opened above is closed in reverse order.
      renderAfterMarker( docContext,
                         pageContext,
                         jspNode);  
    }
    else if(ancestorCanRender)
    {
      if(!DesignTimeUtil.mayHaveDesignTimeRenderer(jspNode) &&
         !_skip(jspNode))
      {   
        String templateTextAfterPlaceHolderMarker = "</span>"; //$NON-NLS-1$

        if(escapeMarkup)
          templateTextAfterPlaceHolderMarker =
      RenderUtils.escape(templateTextAfterPlaceHolderMarker);

        ancestordtr.renderOutput( docContext,
                                  pageContext,
                                  jspNode,
                          templateTextAfterPlaceHolderMarker); 
      } 

      // The closing side runs in reverse of the opening side: span close, END renderer marker,
      // then AFTER marker, which keeps the markers nested the way mapChildren reads them.
      String endRendererMarker = ancestordtr.getEndRendererMarker();

      if(escapeMarkup)
        endRendererMarker = RenderUtils.escape(endRendererMarker);

      ancestordtr.renderOutput( docContext,
                        pageContext,
                        jspNode,
                        endRendererMarker);

      String afterMarker = ancestordtr.getAfterMarker(docContext,
                                                      pageContext,
                                                      jspNode);
      if(escapeMarkup)
        afterMarker = RenderUtils.escape(afterMarker);


      ancestordtr.renderOutput( docContext,
                        pageContext,
                        jspNode,
                        afterMarker);
    }
    else
    {
      // Same closing order for the receiver's own markers when the action-renderer ancestor does
      // not claim the node.
      renderOutput( docContext,
                    pageContext,
                    jspNode,
                    getEndRendererMarker());
      renderOutput( docContext,
                    pageContext,
                    jspNode,
                    getAfterMarker(docContext,pageContext,jspNode));
    }

    return jspTagEVAL;

  }
  
  /**
   * Hook for action renderers; this default writes nothing and returns SKIP_BODY.
   */
  protected int renderAsIcon(DesignTimeDocumentContext docContext, 
                             PageContext pageContext, 
                             ONode jspNode)
  {
    return Tag.SKIP_BODY;
  }
  
  /**
   * Hook for template editable-region comments; nothing is written in this class.
   */
  protected int renderTemplateComment(DesignTimeDocumentContext docContext, 
                                      PageContext pageContext, 
                                      OCommentContent commentNode)
  {
    return Tag.SKIP_BODY;
  }

  /**
   * Called before each child in renderChildren; its result is overwritten by the child's render
   * result, so a subclass affects output here only through what it writes.
   */
  protected int beforeRenderChild( DesignTimeDocumentContext docContext,
                                   PageContext pageContext,
                                   ONode jspNode,
                                   ONode jspNodeChild) {


    return Tag.SKIP_BODY;

  }

  /**
   * Renders each node returned by an iterator over jspNode, with its own renderer when it may have
   * one and the shared default otherwise, bracketed by the parent renderer's before and after
   * hooks.
   */
  protected int   renderChildren( DesignTimeDocumentContext docContext,
                                  PageContext pageContext,
                                  ONode jspNode) {
    int jspTagEVAL = Tag.SKIP_BODY;
    // A node that cannot have children, or has none, gives SKIP_BODY and no output.
    if (!jspNode.mayHaveChildren()
      || jspNode.getChildCount() <=  0)
    {
      return jspTagEVAL;
    }
    
    DesignTimeEngine dte = DesignTimeEngine._mINSTANCE; 

    NodeIterator iter = 
      docContext.getDocument().createNodeIterator(jspNode,null, true);
    ONode jspNodeChild;
    // The loop ends early once the last assigned value is SKIP_PAGE; when a parent renderer
    // exists, that value comes from afterRenderChild, which replaces the child's render result.
    while (jspTagEVAL != Tag.SKIP_PAGE
              && (jspNodeChild=iter.nextNode())!=null) 
    {
        DesignTimeRenderer parentDTR = 
          DesignTimeUtil.mayHaveDesignTimeRenderer(jspNode) ?
            dte.getRenderer(docContext,jspNode) : 
            DesignTimeRenderer.getInstance();

        
        // before render children.
        if (parentDTR !=null) {
          jspTagEVAL = 
            parentDTR.beforeRenderChild(docContext,pageContext,jspNode,jspNodeChild);
        }           
             
        if(DesignTimeUtil.mayHaveDesignTimeRenderer(jspNodeChild))
        {
            DesignTimeRenderer dtr = dte.getRenderer(docContext,jspNodeChild);
            jspTagEVAL = dtr.render(docContext,pageContext,jspNodeChild);
        }
        else
        {
            jspTagEVAL =
                DesignTimeRenderer.getInstance().render(docContext,
                                                        pageContext,
                                                        jspNodeChild);
        }
        
        // after render children.
        if (parentDTR !=null) {
          jspTagEVAL = 
            parentDTR.afterRenderChild(docContext,pageContext,jspNode,jspNodeChild);
        }        

    }

     // Detaches the iterator once the walk ends, whether it ran to the end or stopped on
     // SKIP_PAGE.
     iter.detach();

    return jspTagEVAL;
  }
  
  /**
   * Called after each child; its result replaces the child's render result, both as the loop's
   * control value and as the method's return.
   */
  protected int afterRenderChild( DesignTimeDocumentContext docContext,
                                  PageContext pageContext,
                                  ONode jspNode, 
                                  ONode jspNodeChild) {

    return Tag.SKIP_BODY;
  }  

  /**
   * Returns the HTML to write for a node: a CDATA section with no namespace yields its own text,
   * and anything else yields only the children place-holder, so its children render with nothing
   * around them.
   */
  public String getFragment( DesignTimeDocumentContext docContext,
                             ONode jspNode) {
    if(jspNode.getContentInfo().getNamespaceUri()== null && 
       jspNode.getQualifiedName().equals("#cdata-section") //$NON-NLS-1$
       && jspNode instanceof XText) {
      return ((XText)jspNode).getText();
    }else {
      return CHILDREN_PLACE_HOLDER_MARKER;
    }
  }

  /**
   * Id used in before and after markers: the node's own id attribute when it passes validation
   * against built-in grammar type 0, otherwise 'dte_' plus its address; mapChildren strips the
   * 'dte_' prefix again.
   */
  public final String getNodeId(ONode jspNode) {
    String id = jspNode.getAttributeValue("id");
    if(id == null) {
      id =  new StringBuffer().append("dte_")                         //$NON-NLS-1$
                              .append(DesignTimeUtil.getAddress(jspNode))
                              .toString(); 
    }else { 
      
      // an id that fails validation is replaced by the address based id

      try {
        // A GrammarException here means the id value was rejected, and the address-based id is
        // used instead.
        GrammarFactory.getBuiltInType(0).validateValue(id);
      } catch(GrammarException g) {
        id =  new StringBuffer().append("dte_")                         //$NON-NLS-1$
                                .append(DesignTimeUtil.getAddress(jspNode))
                                .toString(); 
      }
    } 
    return id;
   }

  
  /**
   * The text after '<!--' equals BEFORE_MARKER_PREFIX, and mapChildren pushes the id that follows
   * it as an address.
   */
  public final String getBeforeMarker( DesignTimeDocumentContext docContext,
                                      PageContext pageContext,
                                      ONode jspNode) {
    return new StringBuffer().append("<!--")                       //$NON-NLS-1$
                             .append(" oracle.DTE.BEFORE : ")  //$NON-NLS-1$
                             .append(getNodeId(jspNode))               //$NON-NLS-1$
                             .append(" -->")                       //$NON-NLS-1$
                             .toString();
  }
  
  /**
   * The text after '<!--' equals AFTER_MARKER_PREFIX, and mapChildren pops one address when it
   * meets it.
   */
  public final String getAfterMarker( DesignTimeDocumentContext docContext,
                                      PageContext pageContext,
                                      ONode jspNode) {
                                        
      return new StringBuffer().append("<!--")                      //$NON-NLS-1$
                               .append(" oracle.DTE.AFTER : ")  //$NON-NLS-1$
                               .append(getNodeId(jspNode))              //$NON-NLS-1$
                               .append(" -->")                      //$NON-NLS-1$
                               .toString();


  }

  /**
   * The class name is the part of toString() before '@', as in the default Object.toString form;
   * e.g. 'p.MyRenderer@1f2e' gives '<!-- oracle.DTR.BEGIN : p.MyRenderer -->'. The name depends on
   * the receiver, which is why render asks the ancestor renderer for these markers.
   */
  public final String getBeginRendererMarker(){
    String dtrClassName = toString().substring(0,toString().indexOf("@")); //$NON-NLS-1$
    return new StringBuffer().append("<!--").append(BEGIN_RENDERER_PREFIX).append(dtrClassName).append(" -->").toString(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  }

  public final String getEndRendererMarker(){
    String dtrClassName = toString().substring(0,toString().indexOf("@")); //$NON-NLS-1$
    return new StringBuffer().append("<!--").append(END_RENDERER_PREFIX).append(dtrClassName).append(" -->").toString(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  }
  
  protected final String getBeginPreludeMarker( DesignTimeDocumentContext docContext,
                                                PageContext pageContext)
  {
    return "<!-- oracle.DTE.PRELUDE.BEGIN -->"; //$NON-NLS-1$
  }
  
  protected final String getEndPreludeMarker( DesignTimeDocumentContext docContext,
                                              PageContext pageContext)
  {
    return "<!-- oracle.DTE.PRELUDE.END -->"; //$NON-NLS-1$
  }
  
  protected final String getBeginCodaMarker( DesignTimeDocumentContext docContext,
                                             PageContext pageContext)
  {
    return "<!-- oracle.DTE.CODA.BEGIN -->"; //$NON-NLS-1$
  }
  
  protected final String getEndCodaMarker( DesignTimeDocumentContext docContext, 
                                           PageContext pageContext)
  {
    return "<!-- oracle.DTE.CODA.END -->"; //$NON-NLS-1$
  }


  /**
   * Prefers the node stored under ANCESTOR_RENDERER_SOURCE when ModelQueryUtils.isAncestor accepts
   * it for jspNode; otherwise, including when none is stored, returns the parent.
   */
  public ONode getAncestorNode(DesignTimeDocumentContext docContext,
                               ONode jspNode)
  {
    ONode ancestor = (ONode)docContext.getAttribute(ANCESTOR_RENDERER_SOURCE);

    if(ancestor!=null)
    {
      if(ModelQueryUtils.isAncestor(jspNode,ancestor))
        return ancestor;
      else
      {
        return jspNode.getParent();
      }

    }
    return jspNode.getParent();

  }

  /**
   * Writes the BEFORE marker, plus a template-text span for nodes _skip does not exclude, then
   * this renderer's begin marker.
   */
  protected void renderBeforeMarker( DesignTimeDocumentContext docContext,
                                     PageContext pageContext,
                                     ONode jspNode) {

      boolean skip = true;
      // skip turns false only for template editable-region begin or end comments, so they get a
      // span even though _skip excludes all comments. Example: an ordinary comment gives _skip
      // true and skip true, so only the marker is written; an editable-region comment gives skip
      // false, and the span is added.
      if(jspNode.getOContentType() == 3)
      {
        OCommentContent commentNode = (OCommentContent)jspNode;
        if(TemplateUtils.isTemplateEditableRegionBegin(commentNode.getText()) || 
           TemplateUtils.isTemplateEditableRegionEnd(commentNode.getText()))
        skip=false;
      }

      String beforeMarker = 
        _skip(jspNode) && skip ?
        getBeforeMarker(docContext,pageContext,jspNode) :
        new StringBuffer().append(getBeforeMarker(docContext,pageContext,jspNode))
                          .append("<span ")     //$NON-NLS-1$ 
                          .append(TEMPLATE_TEXT_PLACE_HOLDER)
                          .append(" = ")  //$NON-NLS-1$
                          .append(DesignTimeUtil.getAddress(jspNode)).append(">")     //$NON-NLS-1$ //$NON-NLS-2$
                          .toString(); 

      renderOutput( docContext,
                    pageContext,
                    jspNode,
                    beforeMarker);

      // The begin renderer marker follows the span, so the span encloses this renderer's begin and
      // end markers.
      renderOutput( docContext,
                    pageContext,
                    jspNode,
                    getBeginRendererMarker());

  }

  /**
   * Writes this renderer's end marker, then the span close (under the same test as
   * renderBeforeMarker) followed by the AFTER marker.
   */
  protected void renderAfterMarker( DesignTimeDocumentContext docContext,
                                    PageContext pageContext,
                                    ONode jspNode) {

      boolean skip = true;
      if(jspNode.getOContentType() == 3)
      {
        OCommentContent commentNode = (OCommentContent)jspNode;
        if(TemplateUtils.isTemplateEditableRegionBegin(commentNode.getText()) || 
           TemplateUtils.isTemplateEditableRegionEnd(commentNode.getText()))
        skip=false;
      }

      // The span close comes before the AFTER marker, so the span opened after the BEFORE marker
      // closes inside the before/after pair.
      String afterMarker =
        _skip(jspNode) && skip ?
          getAfterMarker(docContext, pageContext, jspNode) :
          new StringBuffer().append("</span>") //$NON-NLS-1$
                            .append(getAfterMarker(docContext, pageContext, jspNode))                          
                            .toString();

    renderOutput( docContext,
                  pageContext,
                  jspNode,
                  getEndRendererMarker());

    renderOutput( docContext,
                  pageContext,
                  jspNode,
                  afterMarker);

  }

  /*****************************************************************************
  * Dump the input text to the print writer interface from JSP
  ****************************************************************************/

  public void renderOutput( DesignTimeDocumentContext docContext,
                            PageContext pageContext,
                            ONode jspNode,
                            String text){
   // Any Throwable while printing is caught and dropped, so a failing writer or a null pageContext
   // produces no output and no exception.
   try {
      //Pass the output to the current page context
      pageContext.getOut().print(text);

    } catch(Throwable t) {
      // If exception - something wrong in the page, do nothing here
    }
  }

  /**
   * When an action-renderer ancestor returns true here, every marker it writes for a claimed node
   * passes through RenderUtils.escape.
   */
  protected boolean escapeMarkup( DesignTimeDocumentContext docContext,
                                  PageContext pageContext,
                                  ONode jspNode){

   return false;
  }

  public final String getChildrenPlaceHolderMarker() {
    return CHILDREN_PLACE_HOLDER_MARKER;
  }


  // -------------------------------------------- mapping ---
  public static DesignTimeRenderer
    getMappingRenderer(DesignTimeDocumentContext docContext)  {
    // Returns whichever renderer mapChildren's second pass last set on the context; an END
    // renderer marker sets it to null.
    return docContext.getMappingRenderer();
  }

  /**
   * Maps the view node's children, then records img usemap and map name references for the view
   * node itself.
   */
  public void map(DesignTimeDocumentContext docContext,
                  ONode jspViewNode){
    mapChildren(docContext,jspViewNode);
    _handleImgUseMapNameMap(docContext, jspViewNode);    
  }

  /**
   * Makes two passes over the view nodes from the iterator. The first links view nodes to source
   * addresses taken from marker comments and resolves tag-file URLs. The second hands each
   * non-marker node to the renderer named by the nearest preceding begin renderer marker.
   */
  public void mapChildren(DesignTimeDocumentContext docContext,
                          ONode jspViewNode){

    if(!jspViewNode.mayHaveChildren()
      || jspViewNode.getChildCount()<=0)
      return;

    OViewDocument jspViewDocument  =docContext.getViewDocument();

    NodeIterator iter = jspViewDocument.createNodeIterator(jspViewNode,null,true);
    ONode jspViewNodeChild;

    // Addresses of source nodes whose before marker has been seen and whose after marker has not;
    // each later view node is mapped to all of them, so nested source nodes share their inner view
    // nodes.
    Stack addresses = new Stack();
    // Base URLs of the tag files the walk is currently inside; only the top one is used.
    Stack tagFileBaseURLs = new Stack();
   // iterate over the view tree to map the source node to the view node
    while ((jspViewNodeChild=iter.nextNode())!=null)
    {
      if(jspViewNodeChild.getOContentType() == 3)
      {
        String comment = ((OCommentContent)jspViewNodeChild).getText();

        // marker comments are not mapped themselves
        if(comment.startsWith(AFTER_MARKER_PREFIX))
        {
          // An AFTER marker ends the innermost open source node; an AFTER marker with no open
          // address is ignored.
          if (addresses.size() != 0)
          {
            addresses.pop();
          }
          continue;
        }
        else if(comment.startsWith(BEFORE_MARKER_PREFIX))
        {
          // The address is the trimmed text after the prefix; for example, ' oracle.DTE.BEFORE :
          // dte_5 ' gives 'dte_5', which is pushed as '5'. An id taken from the node's own id
          // attribute is pushed unchanged.
          String address =
            comment.substring(comment.indexOf(
                              BEFORE_MARKER_PREFIX)+
                              BEFORE_MARKER_PREFIX.length()).trim();

          if(address!=null)
          {
           
            if( address.startsWith("dte_")) //$NON-NLS-1$
              address = address.substring(4);

            addresses.push(address);
          }
          continue;
        }
        else if(comment.startsWith(BEGIN_TAGFILE_MARKER))
        {
          String baseURL = 
            comment.substring(comment.indexOf(
              BEGIN_TAGFILE_MARKER)+
              BEGIN_TAGFILE_MARKER.length()).trim();

          if(baseURL!=null)
          {
            tagFileBaseURLs.push(baseURL);
          }
          continue;
        }
        else if(comment.startsWith(END_TAGFILE_MARKER))
        {
          if (tagFileBaseURLs.size() != 0)
          {
            tagFileBaseURLs.pop();
          }
          continue;
        }
        else if(comment.startsWith(BEGIN_RENDERER_PREFIX))
        {
          // Renderer markers are read only in the second pass.
          continue;
        }
        else if(comment.startsWith(END_RENDERER_PREFIX))
        {
          continue;
        }
      }
      else if(jspViewNodeChild.getName().equals("span") && ////$NON-NLS-1$
              jspViewNodeChild.getAttribute(TEMPLATE_TEXT_PLACE_HOLDER)!=null)
      {
        // Registers each template-text span under its attribute value, the address written into it
        // at render time; the span itself is still mapped below.
        docContext.addTemplateTextPlaceHolder(jspViewNodeChild.getAttributeValue(TEMPLATE_TEXT_PLACE_HOLDER), 
                                              jspViewNodeChild);         
      }

      if(addresses.size() != 0)
      {            
        Iterator addressesIter = addresses.iterator();
        while(addressesIter.hasNext())
        {
          String address = (String)addressesIter.next();
          // Inside a tag file, src and href attributes under this node are resolved against the
          // innermost base URL before mapping; this runs once for each open address.
          if(tagFileBaseURLs.size()!=0)
            _resolveURLs(jspViewDocument, jspViewNodeChild,(String)tagFileBaseURLs.peek());

          docContext.mapViewNode(address, jspViewNodeChild);
          
        }
      }
    }
   iter.detach();


   // The second pass uses a fresh iterator, so every address mapping exists before any renderer's
   // map runs.
   iter = jspViewDocument.createNodeIterator(jspViewNode,null,true);

   while ((jspViewNodeChild=iter.nextNode())!=null)
   {
    
     if(ModelQueryUtils.isCommentNode(jspViewNodeChild))
     {
      String comment = ((OCommentContent)jspViewNodeChild).getText();

      if(comment.startsWith(BEGIN_RENDERER_PREFIX))
      {
        String renderer = comment.substring(  comment.indexOf(
                                            BEGIN_RENDERER_PREFIX)+
                                            BEGIN_RENDERER_PREFIX.length());

        // Looks up the renderer by the class name written in the marker; an unknown name falls
        // back to the shared default renderer.
        DesignTimeRenderer dtr = docContext.getRenderer(renderer.trim());
        if( dtr== null) {
          dtr =  DesignTimeRenderer.getInstance();
        }
        docContext.setMappingRenderer(dtr);
      }
      else if(comment.startsWith(END_RENDERER_PREFIX))
      {
        // Clears the mapping renderer at the matching end renderer marker.
        docContext.setMappingRenderer(null);
      }
      else if(comment.startsWith(BEFORE_MARKER_PREFIX) ||
              comment.startsWith(AFTER_MARKER_PREFIX) ||
              comment.startsWith(BEGIN_TAGFILE_MARKER) ||
              comment.startsWith(END_TAGFILE_MARKER))

      {
        //do nothing
      }
      else
      {
        // Comments that are not markers are mapped like any other node, by the current mapping
        // renderer.
        getMappingRenderer(docContext).map(docContext, jspViewNodeChild);
      }

     }
     else
     {
       getMappingRenderer(docContext).map(docContext, jspViewNodeChild);
     }

    }

     iter.detach();

  }

  /**
   * The default returns the response unchanged.
   */
  public String processResponse(DesignTimeDocumentContext docContext, String htmlResponse)
  {
    return htmlResponse;
  }

  public void process(DesignTimeDocumentContext docContext,
                      ONode jspNode,
                      Object viewObject){

  }

  public void postMap(DesignTimeDocumentContext docContext,
                      ONode jspNode,
                      HashMap map){

  }

  public boolean renderAsAncestor(DesignTimeDocumentContext docContext,
                                  ONode foreignSourceNode,
                                  boolean deep){

  return false;
  }

  public boolean parent(DesignTimeDocumentContext docContext,
                        ONode foreignSourceNode,
                        Object viewParentObject,
                        Object viewChildObject,
                        int sourceParentIndex){
    return false;
  }

  public final String getNamespaceURI(){
    return null;
  }

  public int getRendererType()
  {
    // This default renderer reports no renderer type.
    return DESIGN_TIME_NO_RENDERER;
  }

  /**
   * Builds a dashed-border block whose inner span carries CHILDREN_PLACE_HOLDER and the marker, so
   * render places children inside it; min-height:1em and the padding keep the box visible when it
   * is empty.
   */
  public static String getContainerFragment()
  {
   String style =  "display:block;height:100%;min-height:1em;BACKGROUND: none transparent scroll repeat 0% 0%;";


    style = new StringBuffer().append(style).append("padding: 2px 2px 2px 2px;").toString();        //$NON-NLS-1$

    String placeHolderForInsertion = new StringBuffer().append("<span style=\"") //$NON-NLS-1$
                                                       .append(style).append("\" ") //$NON-NLS-1$
                                                       .append(CHILDREN_PLACE_HOLDER) //$NON-NLS-1$
                                                       .append(">")     //$NON-NLS-1$
                                                       .append(CHILDREN_PLACE_HOLDER_MARKER)     //$NON-NLS-1$
                                                       .append("</span>") //$NON-NLS-1$
                                                       .toString();

     return  new StringBuffer().append("<div style=\"") //$NON-NLS-1$
                               .append("display:block;height:100%;border:1px black dashed;margin: 2px; ").append("\">") //$NON-NLS-1$ //$NON-NLS-2$
                               .append(placeHolderForInsertion) //$NON-NLS-1$
                               .append("</div>") //$NON-NLS-1$
                               .toString(); 
  }

  /**
   * Wraps children in a block with a green dashed outline; the marker inside the div is where
   * render places the children.
   */
  public static String getIncludeWrapperFragment()
  {
    String style =  "display:block; outline: green 1px dashed; padding : 2px;width:100%;";

    String includeWrapperFragment = new StringBuffer().append("<div style=\"") //$NON-NLS-1$
                                                       .append(style).append("\" ") //$NON-NLS-1$
                                                       .append(CHILDREN_PLACE_HOLDER) //$NON-NLS-1$
                                                       .append(">")     //$NON-NLS-1$
                                                       .append(CHILDREN_PLACE_HOLDER_MARKER)     //$NON-NLS-1$
                                                       .append("</div>") //$NON-NLS-1$
                                                       .toString();


    return includeWrapperFragment;
  }

  /**
   * True for nodes that get no template-text span: DOCTYPE text, comments, and children of JSP
   * scriptlet, declaration, expression, EL expression or JSP comment elements. A node with no
   * parent is checked only by the first two tests.
   */
  private boolean  _skip(ONode jspNode)
  {
    // Skip DTD as we don't render template text for it
    if (jspNode instanceof XText && 
        ((XText) jspNode).getText().toUpperCase().startsWith("<!DOCTYPE ")) //$NON-NLS-1$
    {
      return true;
    }
    
    //skip comments
    if (ModelQueryUtils.isCommentNode(jspNode))
    {      
      return true;
    }
        
    ONode parent = jspNode.getParent();
    String qualifiedName = (parent != null) ? parent.getQualifiedName() : null;

    // no template text span is rendered inside JSP scripting elements
    if ("jsp:scriptlet".equals(qualifiedName) ||     //$NON-NLS-1$
        "jsp:declaration".equals(qualifiedName) ||   //$NON-NLS-1$
        "jsp:expression".equals(qualifiedName) ||    //$NON-NLS-1$
        "jsp:elExpression".equals(qualifiedName) ||  //$NON-NLS-1$
        "jsp:jspComment".equals(qualifiedName))      //$NON-NLS-1$
    {
      return true;
    }

    return false;
  }
  
  /**
   * Resolve URLs
   *
   * @param jspViewDocument the jsp view document
   * @param jspViewNode the jsp view node
   * @param baseURL the base url
   */
  private void _resolveURLs(OViewDocument jspViewDocument, ONode jspViewNode,
                            String baseURL)
  {
    // Visits the nodes from an iterator over jspViewNode and rewrites their src and href values as
    // absolute URLs.
    NodeIterator iter =  jspViewDocument.createNodeIterator(jspViewNode,null);
    ONode jspViewNodeChild = null;
    while ((jspViewNodeChild=iter.nextNode())!=null)
    {
        // See if the node contains any attributes that require URL resolution
        Iterator attributes = jspViewNodeChild.getElementAttributes();
        while (attributes.hasNext())
        {
          OAttribute attribute = (OAttribute) attributes.next();
          String name = attribute.getName();
          String value = attribute.getValue();
          
          // Resolve URL
          if (name.equals("src") || name.equals("href")) //$NON-NLS-1$ //$NON-NLS-2$
          {
            try {
              // java.net.URL resolves the value against the base; e.g. base 'file:/a/b/t.tag' and
              // value 'img/x.gif' give 'file:/a/b/img/x.gif', while an absolute value stays
              // absolute. A malformed base or value leaves the attribute unchanged.
              URL u = new URL(new URL(baseURL), value);
              if (u != null)
              {
                value = u.toExternalForm();
                jspViewNodeChild.setAttribute(name, value);
              }
            } 
            catch (Exception ex) 
            {
              // Ignore if we can't form a valid URL
            }
          }
        }
    }
    iter.detach();
  }
  
  /**
   * Registers img elements by their usemap reference and map elements by their name, so the
   * document context can pair them.
   */
  private void _handleImgUseMapNameMap(DesignTimeDocumentContext docContext, ONode jspViewNode)
  {
    String name = jspViewNode.getName();
    // Sets up the img/map inner-document references used by client side image maps
    if(HtmlMetadataKeys.IMG_EL_NAME.equals(name))
    {
      String useMapValue = jspViewNode.getAttributeValue("usemap"); //$NON-NLS-1$
      // substring(1) drops the first character whatever it is: '#nav' is registered as 'nav'.
      if(useMapValue != null)
      {
        // strip off the leading "#"
        docContext.addImgUseMapValueViewNodes(useMapValue.substring(1), jspViewNode);
      }
    }
    else if(HtmlMetadataKeys.MAP_EL_NAME.equals(name))
    {
      String mapName = jspViewNode.getAttributeValue("name"); //$NON-NLS-1$
      // A map element without a name attribute is not registered.
      if(mapName != null)
      {
        docContext.addMapNameToViewNode(mapName, jspViewNode);
      }
    }
  }
}
