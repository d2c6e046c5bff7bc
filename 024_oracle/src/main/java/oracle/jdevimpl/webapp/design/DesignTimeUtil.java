/*
 * Static helpers for the JSP visual design-time engine: they reach the XML context, grammar and
 * metadata resolvers behind an IDE node context, build the HTML fragments that stand in for tags
 * in the visual view, and search, map and merge the view nodes made for a source node. Collapse
 * state lives in the shared static INVISIBLE_LIST. The generate methods read it, and
 * setNodeVisible updates it before asking the engine singleton to expand or collapse. Per-node
 * lookups go from the node's document through DesignTimeEngine._mINSTANCE to a document context,
 * then to the metadata resolver keyed by namespace and element name.
 */
package oracle.jdevimpl.webapp.design;

import java.awt.Color;
import java.io.File;
import java.io.Reader;
import java.io.StringReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.servlet.jsp.el.ELException;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.Tag;
import javax.swing.SwingUtilities;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.resolver.GrammarResolver;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.log.LogManager;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.util.FastStringBuffer;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.el.ELManager;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.webapp.utils.WebDocumentUtil;
import oracle.jdevimpl.webapp.common.VisualOptions;
import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;
import oracle.jdevimpl.webapp.grammar.GrammarUtils;
import oracle.jdevimpl.webapp.jsp.JspMetadataResolver;
import oracle.jdevimpl.webapp.jsp.el.HTMLAttributeSpecialCaseUtils;
import oracle.jdevimpl.webapp.jsp.libraries.TagLibraryNamespaceResolver;
import oracle.jdevimpl.webapp.jsp.libraries.TagLibraryNamespaceResolverFactory;
import oracle.jdevimpl.webapp.jsp.libraries.TldUtils;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.metadata.MetadataUtils;
import oracle.jdevimpl.webapp.model.content.ContentBuilder;
import oracle.jdevimpl.webapp.model.content.NamespaceManager;
import oracle.jdevimpl.webapp.model.content.dom.GenericDocument;
import oracle.jdevimpl.webapp.model.content.dom.GenericElement;
import oracle.jdevimpl.webapp.model.content.dom.GenericNode;
import oracle.jdevimpl.webapp.model.content.dom.InternalNode;
import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.OElement;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.traversal.MetadataNodeFilter;
import oracle.jdevimpl.webapp.model.content.dom.traversal.NodeIterator;
import oracle.jdevimpl.webapp.model.content.dom.traversal.NodeIteratorImpl;
import oracle.jdevimpl.webapp.model.content.dom.view.OViewDocument;
import oracle.jdevimpl.webapp.model.content.dom.view.proxy.ProxyViewDocument;
import oracle.jdevimpl.webapp.model.content.dom.xml.XNodeSupport;
import oracle.jdevimpl.webapp.parser.SAXParser;

import org.w3c.dom.Node;

/**
 * DesignTimeUtil exposes a set of utilities for the DesignTime engine. We are exposing two sets of APIs,
 * one for internal DesignTime and one exposed to DesignTime Extension.
 */
public class DesignTimeUtil {
  

  /**
   * Hex colour string with no leading '#', computed once by toHTML when the class initializes.
   * Every generated fragment puts '#' before it in its background style, so changing this colour
   * changes all tag boxes at once.
   */
  public static final String background = toHTML(new Color(239,235,222));

  /**
   * Source nodes the user has collapsed, shared by all documents. isNodeVisible counts a node as
   * visible when it is absent. The generate methods return an empty span for any node whose parent
   * is listed, so the children of a collapsed node disappear from the rendered view. Membership
   * uses ArrayList.contains, which compares nodes with equals.
   */
  public final static ArrayList INVISIBLE_LIST = new ArrayList();
  /**
   * For internal Design Time use Only. The getter method to return the XmlContext. The XmlContext is
   * used to access the Design Time specific Grammar Provider and Grammar Resolver.
   * @param docContext DTE Document Context.
   * @return XmlContext instance.
   */
  public static JDevXmlContext getXmlContext(DesignTimeDocumentContext docContext) {
    // Every resolver getter in this class goes through JDevXmlContext.getXmlContext, fed with the
    // IDE node context that the design-time document context wraps.
    return JDevXmlContext.getXmlContext(docContext.getIdeNodeContext());
  }
  /**
   * For internal Design Time use Only. Get the Tag Library Resolver used by the Design Time
   * Document Context.
   * @param docContext DTE Document Context.
   * @return  The Tag Library Resolver.
   */
  public static TagLibraryNamespaceResolver getResolver(DesignTimeDocumentContext docContext) {
    // The tag library resolver is fetched from the factory for this document's XML context on each
    // call; nothing is cached here.
    return TagLibraryNamespaceResolverFactory.getResolver(getXmlContext(docContext));
  }

  /**
   * Get the Design Time Grammar Provider.
   * @param nodeContext the Design time Node Context.
   * @return Grammar Provider instance.
   */
    public static GrammarProvider getGrammarProvider(Context nodeContext) {
      // Grammar provider used by the namespace checks in isInnerChild, insideTable and
      // getAttributeValue to decide whether a namespace is HTML.
      return JDevXmlContext.getXmlContext(nodeContext).getGrammarProvider();
    }
    
    /**
     * For Design Time Engine use only, get the DesignTime Grammar Resolver.
     * @param nodeContext Design time Node Context.
     * @return Grammar Resolver instance.
     */
    public static GrammarResolver getGrammarResolver(Context nodeContext) {
      // Resolver used by insideTable to map an HTML parent element to its grammar ElementDef.
      return JDevXmlContext.getXmlContext(nodeContext).getGrammarResolver();
    }
    
    /**
     * For Design Time Engine use only, obtain the Design Time Meta Data Resolver
     * @param nodeContext Design Time Document Context.
     * @return Metadata Resolver instance.
     */  
   public static JspMetadataResolver getMetadataResolver(Context nodeContext) {
     // Reads the model's current metadata resolver on each call. It returns it only if it is a
     // JspMetadataResolver, otherwise null. Callers such as getRunInEditor, isTagFileNode and the
     // metadata-key helpers near the end call methods on the result directly, so they need a JSP
     // document and throw NullPointerException otherwise.
     XmlMetadataResolver mdResolver = JDevXmlContext.getXmlContext(nodeContext)
                                                 .getModel()
                                                 .getXmlMetadataResolver();
     if (mdResolver instanceof JspMetadataResolver)
       return (JspMetadataResolver) mdResolver;
     else
       return null;
}    
   /**
    * For Design Time Engine use only, get the Design Time Meta Data Resolver
    * @param docContext
    * @return
    */
     public static JspMetadataResolver getMetadataResolver(DesignTimeDocumentContext docContext) {
     	// Overload that takes the IDE node context out of the design-time document context.
     	return getMetadataResolver(docContext.getIdeNodeContext());
     }

   /**
    * For Design Time Engine use only, get the WebAppMetadataResolver.
    * @param nodeContext Idenode Context.
    * @return WebAppMetadataResolver instance.
    */ 
   public static WebAppMetadataResolver getWebAppMetadataResolver(Context nodeContext) {
     // Same lookup as getMetadataResolver, but it accepts any WebAppMetadataResolver and returns
     // null when the model's resolver is not one.
     XmlMetadataResolver mdResolver = JDevXmlContext.getXmlContext(nodeContext)
                                                 .getModel()
                                                 .getXmlMetadataResolver();
     if (mdResolver instanceof WebAppMetadataResolver)
       return (WebAppMetadataResolver) mdResolver;
     else
       return null;
   }  
   
   /**
    * For Design Time Engine Use only, get the Web App Metadata Resolver.
    * @param docContext DesignTime Document Context.
    * @return WebAppMetadataResolver instance.
    */
   public static WebAppMetadataResolver getWebAppMetadataResolver(DesignTimeDocumentContext docContext) {
     // Overload that takes the IDE node context out of the document context.
     return getWebAppMetadataResolver(docContext.getIdeNodeContext());
} 
   
  /**
   * For Design Time Engine use only, detach the Custom Nodes from the placeholder and return them.
   * @param designTimeRenderedPlaceHolder
   * @return
   */
  public static final  ArrayList dtrNodes(ONode designTimeRenderedPlaceHolder) {
    // Detaches the view nodes rendered under a placeholder and returns them in their child order,
    // or an empty list when the placeholder has none. The children are first copied into the list,
    // so removing them cannot disturb the iterator that walks the placeholder's children.
    ArrayList dtrNodes = new ArrayList();
    Iterator dtrNodesIter = designTimeRenderedPlaceHolder.getChildren();
    while(dtrNodesIter.hasNext())
      dtrNodes.add((ONode)dtrNodesIter.next());
    // The second pass walks the copy, so removing nodes from the placeholder does not affect this
    // loop.
    dtrNodesIter = dtrNodes.iterator();
    ONode n = null;
    while(dtrNodesIter.hasNext()){
      n = (ONode)dtrNodesIter.next();
      OElement placeHolder = (OElement) n.getParent();
      if (placeHolder != null) {
         // The owning document is read before removeChild and set again afterwards, so each
         // detached node still reports its document and can be mapped or inserted again. Nodes
         // with no parent are left untouched.
         GenericDocument doc =(GenericDocument)  n.getDocument();
        ((GenericElement)placeHolder).removeChild(n, false);
        ((InternalNode)n).setDocument(doc);
      }
    }
    return dtrNodes;
  }
  /**
   * Get the name of the Node used by Design Time.
   * @param foreignSourceNode
   * @return
   */

  public static final String getName(ONode foreignSourceNode){
    // Builds the name shown for a node. Only a node with prefix "jsp" in the namespace tested
    // below gets "jsp:" added in front. A jsp-prefixed include element in that namespace yields
    // "jsp:include". The same element in any other namespace, or with another prefix, yields just
    // "include".
    String name = foreignSourceNode.getName();
    String namespace = foreignSourceNode.getContentInfo().getNamespaceUri();
    String prefix = foreignSourceNode.getPrefix();
    if (prefix != null && prefix.equals("jsp")) {
      if (ModelUtil.areEqual(namespace,"http://java.sun.com/products/jsp/dtd/jsp_1_0.dtd") || ModelUtil.areEqual(namespace,"http://java.sun.com/products/jsp/dtd/jsp_1_0.dtd")) {
        name = "jsp:"+name;
      }
    }
    return name;
  }
  /**
   * For Design Time Engine use only, parsing method.
   * @param context
   * @param document
   * @param root
   * @param content
   */
  public static final void parse(Context context, OViewDocument document,
                                 ONode root, String content) {
    // Parses without choosing a validation mode; -1 is passed straight through to the parser.
    parseWithValidation(context, document, root, content, -1);
  }
  /**
   * For Design Time Engine use only, parsing method.
   * @param context
   * @param document
   * @param root
   * @param content
   * @param validationMode
   */
  public static final void parseWithValidation(Context context, OViewDocument document,
                                 ONode root, String content, int validationMode) {
      // A null content or document makes the call return quietly. A null root is not checked and
      // fails on the next line with NullPointerException.
      if (content == null || document == null)
        return;
      root.getDocument();
      // The ContentBuilder receives the parser's events and adds the resulting nodes to the
      // document under root. setParser gives it a reference back to the parser that drives it, and
      // it must be called before parse.
      ContentBuilder contentBuilder = new ContentBuilder((ODocument)document, root,
                                                           (short)1);
      SAXParser parser = new SAXParser(2, validationMode, contentBuilder);
      contentBuilder.setParser(parser);
      // Warnings are switched off and no error handler is installed before parsing starts.
      parser.showWarnings(false);
      parser.setErrorHandler(null);
      parser.setIdeContext(context);
      // The content is trimmed before it reaches the parser, so whitespace around it never enters
      // the tree.
      Reader reader = new StringReader(content.trim());
      try {
        parser.parse(reader);
      } catch (Exception e) {
          // Any parse failure is printed and swallowed. Callers get no exception or return value
          // telling them the content did not parse fully.
          e.printStackTrace();
      }
    }
  /**
   * For Design Time Engine use only, check if the foreignSourceNode has a Design Time Rendered Ancestor.
   * @param docContext DesignTime Document Context instance holding the View Model and Source Tree.
   * @param foreignSourceNode
   * @return whether the foreignSourceNode has a Design Time Rendered Ancestor.
   */
  public static final boolean hasMonolithicAnscestor(DesignTimeDocumentContext docContext,
                                                     ONode foreignSourceNode) {
    // Walks the ancestor chain starting at the parent, so the node's own flag is never tested. It
    // returns true at the first ancestor with flag 7 set, and false once it passes the root. A
    // node with no parent returns false at once.
    ONode parentForeignSourceNode = foreignSourceNode.getParent();
    while(parentForeignSourceNode != null) {
      if (parentForeignSourceNode.getFlag((short) 7))
        return true;
      parentForeignSourceNode = parentForeignSourceNode.getParent();
    }
    return false;
  }
  /**
   * Check if a node is an inner child, for use by the DesignTime Renderer.
   * @param node
   * @return whether is the Node is an inner child.
   */
  public static final boolean isInnerChild(ONode node) {
    // The document context is looked up before the parent check. A node whose parent is outside
    // the HTML namespace, such as a child of a custom tag, is an inner child. Children of HTML
    // elements and nodes with no parent are not.
    DesignTimeDocumentContext docContext = DesignTimeEngine._mINSTANCE.getDesignTimeDocumentContext(node.getDocument());
    ONode parentNode = node.getParent();
    if (parentNode != null) {
      if (!NamespaceManager.getInstance().isHtmlNamespace(parentNode.getContentInfo().getNamespaceUri(),getGrammarProvider(docContext.getIdeNodeContext())))
        return true;
    }
    return false;
  }
  /**
   * Check if the source node has parent as TABLE, TR, TD, TBODY.
   * @param node
   * @return
   */
  public static final boolean insideTable(ONode node) {
        // Only the direct parent is examined. A parent outside the HTML namespace, or with no
        // grammar definition, gives false even if it is named "td". Inside an HTML TABLE, TBODY,
        // TR, TD or TH the answer is true; the names are compared ignoring case, so "Td" matches
        // too.
        OElement parent = node.getParent();
    if (parent == null) return false;
    DesignTimeDocumentContext docContext = DesignTimeEngine._mINSTANCE.getDesignTimeDocumentContext(node.getDocument());
        String namespace = parent.getContentInfo().getNamespaceUri();

    if (!NamespaceManager.getInstance().isHtmlNamespace(namespace,getGrammarProvider(docContext.getIdeNodeContext())))
            return false;
    ElementDef elementDef = GrammarUtils.getElementDef(getGrammarResolver(docContext.getIdeNodeContext()), parent);
    if (elementDef == null) return false;
        String tName = elementDef.getName();
    if (tName.equalsIgnoreCase(HtmlMetadataKeys.TABLE_EL_NAME) ||
       tName.equalsIgnoreCase(HtmlMetadataKeys.TBODY_EL_NAME) ||
       tName.equalsIgnoreCase(HtmlMetadataKeys.TD_EL_NAME) ||
       tName.equalsIgnoreCase(HtmlMetadataKeys.TR_EL_NAME) ||
        tName.equalsIgnoreCase(HtmlMetadataKeys.TH_EL_NAME)) {

      return true;
    }
    return false;
  }

  /**
   * Method to convert Color to Hex in HTML.
   * @param c
   * @return
   */
  public static final String toHTML(Color c) {
  	
    // getRGB packs alpha into the top byte. Forcing that byte to ff keeps toHexString at eight
    // digits, because it drops leading zeros. For Color(255,0,0) the value becomes ffff0000 and
    // the result is "ff0000". Without the mask, a colour with alpha below 0x10 would lose digits
    // after the cut.
    int color = c.getRGB();
    int mask = 0xff000000;
    color = color | mask;
    String s =  Integer.toHexString(color);
    return s.substring(2);//the forced high byte 0xff << 24 results in a leading "ff", dropped here.
  }

  /**
   * Generate the Collapsed Tag, for use by the Design Time Renderer.
   * @param node
   * @param imgSrc
   * @param placeHolderForInsertion
   * @return
   */
  public static final String generateCollapsedTag(ONode node, String imgSrc, String placeHolderForInsertion){
    // Builds the collapsed form of a node: a bordered box with the collapsed tree icon, the node's
    // own image and its show value, followed by a hidden insertion span. Inside table markup the
    // same content is wrapped in a tbody instead of a div.
    String showValue = getShowValue(node);
    String fragment = "";
    String right_border = "";
    if (!node.mayHaveChildren())
      right_border = ""; 
    // If the parent is itself collapsed, the node is not drawn at all, only an empty span.
    if (node.getParent() != null && INVISIBLE_LIST.contains(node.getParent()))
        return "<span></span>";
    String style = null;
    // The URL is resolved through getDefinedImage, which falls back to the default JSP icon when
    // this tree icon cannot be found, or returns null.
    String url = getDefinedImage("/oracle/ideimpl/icons/images/palette/treecol.gif");
    style = "max-width:1px;max-height:1px;inline-white-space: nowrap;" +
            "BACKGROUND: none transparent scroll repeat 0% 0%;";
    // The compound assignment also appends to style, so style and action_style hold the same
    // string afterwards.
    String action_style = style += "PADDING-RIGHT:10px;PADDING-LEFT: 10px; " +
                  "PADDING-BOTTOM:5px;";

    // The span is hidden with display:none but keeps the dte_insertion attribute that
    // get_dte_insertion searches for. A collapsed node therefore still has an insertion point in
    // the view tree.
    String placeHolder =
          "<span style=\"display:none;" + action_style + "\" "
              + "dte_insertion>"
            + "</span>";
    fragment = "<div style=\"font-size:16px;background:#"+background+";max-width:1px;margin:1px;inline-white-space: nowrap;BORDER-RIGHT: black 1px solid; BORDER-TOP: black 1px solid;" +
                "BORDER-LEFT: black 1px solid; BORDER-BOTTOM: black 1px solid\">" 
               
                +"<span style=\"inline-white-space: nowrap;"+right_border+"\">"
                
                 + "<span style=\"padding:2px;\"><img src=\""+url+"\"></span><img src=\""+imgSrc+"\" />"
                 + showValue + "&nbsp;</span>"
                + placeHolder +
                "</div>";
             
    // When insideTable reports a table-related parent, the same label and placeholder are rebuilt
    // as a tbody with one row and one cell.
    boolean insideTable = insideTable(node);
    if(insideTable){
      fragment ="<tbody style=\"font-size:16px;display:inline-block;\">"+
               "<tr style=\"border:0px;\"><td width=1 height style=\"border:1px black solid;padding:0px;background:#"+background+";\">" 
               + "<span style=\"inline-white-space: nowrap;"+ right_border+";\">"       
                + "<span style=\"padding:2px;\"><img src=\""+url+"\"></span><img src=\""+imgSrc+"\" />"
                +showValue+"&nbsp;</span>"+placeHolder+"</td></tr></tbody>";
    }
    return fragment;
  }

  /**
   * Tag without body.
   * @param node
   * @param imgSrc
   * @param placeHolderForInsertion
   * @return
   */
  public static final String generateTagWithoutBody(ONode node, String imgSrc,String placeHolderForInsertion){
     // Chooses among three layouts for a tag that shows only its label and insertion point. Inside
     // table markup it uses a tbody with one cell. Otherwise a node that may have children gets a
     // white div, and any other node gets a div filled with the background colour. The label span
     // gets a right border only when the node may have children, which separates it from the
     // insertion area after it.
     node.getQualifiedName();
     String showValue = getShowValue(node);
     
     String fragment = "";
     String right_border = "BORDER-RIGHT:black 1px solid;";
     if (!node.mayHaveChildren()) 
       right_border = "";
      
       // As in the other generators, a node whose parent is collapsed is drawn as an empty span.
       if (node.getParent() != null && INVISIBLE_LIST.contains(node.getParent()))
            return "<span></span>";

       boolean insideTable = insideTable(node);
       if(insideTable){
         fragment = "<tbody style=\"font-size:16px;display:inline-block;\">"                   
                  + "<tr nowrap  style=\"border:0px;\"><td style=\"padding:0px;border:0px;margin:0px;\">" +
                    "<span style=\"border:1px black solid;max-width:1px;\">" +
                    "<span style=\"background:#"+background+";inline-white-space: nowrap;"+right_border+";\">"

                     +"<img src=\""+imgSrc+"\" />"+showValue+"&nbsp;</span>"+placeHolderForInsertion+"</span></td></tr></tbody>";

       }else{
         // For nodes that can hold children, the outer div is white and only the label has the
         // background colour, so the insertion area stays visibly blank.
         if (node.mayHaveChildren()) {
           fragment = "<div style=\"background:white;font-size:16px;display:inline-block;max-width:1px;" +
                      "margin-right:4px;margin-top:2px;margin-bottom:2px;margin-left:1px;" +
                      "inline-white-space: nowrap;BORDER-RIGHT: black 1px solid; BORDER-TOP: black 1px solid;" +
                      "BORDER-LEFT: black 1px solid; BORDER-BOTTOM: black 1px solid\"><span style=\"background:#"+background+";inline-white-space: nowrap;" + right_border +
                      "background:#"+background+";\">"
                      + "<img src=\"" + imgSrc + "\" />" + showValue +
                      "&nbsp;</span>" + placeHolderForInsertion + "</div>";
         }
         else {
           fragment = "<div style=\"font-size:16px;background:#"+background+";display:inline-block;max-width:1px;" +
                      "margin-right:4px;margin-top:2px;margin-bottom:2px;margin-left:1px;" +
                      "inline-white-space: nowrap;BORDER-RIGHT: black 1px solid; BORDER-TOP: black 1px solid;" +
                      "BORDER-LEFT: black 1px solid; BORDER-BOTTOM: black 1px solid\">"
                      + "<span style=\"inline-white-space: nowrap;" + right_border +
                      "background:#"+background+";\">"
                      + "<img src=\"" + imgSrc + "\" />" + showValue +
                      "&nbsp;</span>" + placeHolderForInsertion + "</div>";
         }
       }
      return fragment;
    }
  /**
   * Check if a node is expanded (not collapsed).
   * @param node
   * @return
   */
  public static final boolean  isNodeVisible(ONode node){
    // A node is visible unless it was collapsed through setNodeVisible, so a node never touched
    // counts as visible.
    return !INVISIBLE_LIST.contains(node);
  }

  /**
   * Set the visibility of the node.
   * @param node
   * @param visible
   */
  public static final void setNodeVisible(ONode node, boolean visible){
      // Records the earlier state so the catch block can restore what the list held before this
      // call.
      boolean wasInvisible = INVISIBLE_LIST.contains(node);
      try{
      // The list is updated before expand or collapse runs, so rendering started by the engine
      // sees the new state. If the engine throws, the list change is undone and the error printed.
      if (visible){
          INVISIBLE_LIST.remove(node);
          expand(node);
       }else{
          INVISIBLE_LIST.add(node);
          collapse(node);
       }
     } catch(Exception ex) {
       // Rollback: a failed expand adds the node back only if it was collapsed before, and a
       // failed collapse removes the entry just added. For example, if collapsing a fresh node
       // throws, the list is left as it was and the node still counts as visible.
       if (visible && wasInvisible)
         INVISIBLE_LIST.add(node);
       else if (!visible)
         INVISIBLE_LIST.remove(node);
       ex.printStackTrace();
     }
 }

 /**
  * Get the Display Name.
  * @param docContext
  * @param jspNode
  * @param includeFavoriteAttribute
  * @return
  */
  public static final String getDisplayName(DesignTimeDocumentContext docContext, ONode jspNode, boolean includeFavoriteAttribute){
  	// Starts from the node's local name. Only XNodeSupport nodes have a DOM node that the metadata
  	// resolver can describe. For them the short display name is read, optionally followed by the
  	// favourite attribute value formatted by MetadataUtils, unless that attribute is fixed.
  	String name = jspNode.getName();
  	String displayName = name;
    if (jspNode instanceof XNodeSupport) {
      Node node = ((XNodeSupport)jspNode).getDomNode();
      XmlMetadataResolver resolver = getMetadataResolver(docContext.getIdeNodeContext());
      XmlModel model = getXmlContext(docContext).getModel();
      // The metadata queries run under the model's read lock. The finally block releases it even
      // when the resolver throws, so a failure here cannot leave the model locked.
      model.acquireReadLock();
		
      try{
        displayName = resolver.getShortDisplayName(node);
        if (includeFavoriteAttribute && !resolver.isFavoritePropertyFixedAttribute(node))
          displayName = MetadataUtils.formatFavoriteAttribute(displayName,
                                            resolver.getFavoritePropertyValue(node));
      } finally {
        model.releaseReadLock();
      }
    }
  	return displayName;
  }

  /**
   * Generate the tag markup showing the display name and value.
   * @param node
   * @param imgSrc
   * @param displayName
   * @param value
   * @param placeHolderForInsertion
   * @return
   */
  public static final String generateTag(ONode node, String imgSrc,
                                         String displayName, String value,
                                         String placeHolderForInsertion) {
    // A null value shows as nothing rather than the text "null".
    if (value == null)
        value = "";
    if (node.getParent() != null && INVISIBLE_LIST.contains(node.getParent()))
        return "<span></span>";
    // The outer div has top, bottom and right borders, and the label span adds left, top and
    // bottom ones. Together they draw a closed box around the label and value.
    String style = "font-size:16px;margin-right:4px;" +
                   "margin-top:2px;margin-bottom:2px;margin-left:1px;background:#"+background+";" +
                   "max-width:1px;display:inline-block;" +
                   "BORDER-TOP:black 1px solid;BORDER-BOTTOM:black 1px solid;BORDER-RIGHT:black 1px solid;" +
                   "inline-white-space: nowrap;";
    // Order inside the box: node image, display name, a non-breaking space, the value in italics,
    // then the insertion placeholder supplied by the caller.
    return "<div style=\""+style+"\">" +  
      "<span style=\"BORDER-TOP: black 1px solid;BORDER-LEFT: black 1px solid;" 
        + "BORDER-BOTTOM: black 1px solid\">"
                  + "<img src=\"" + imgSrc + "\" />"
                  + displayName + "&nbsp;" + "<i>" + value + "</i>" +
                  "&nbsp;</span>"
                  + placeHolderForInsertion + "</div>";
    }

    /**
     * Read once when the class initializes. It is true only when the jsp.designtime.data system
     * property equals "true" ignoring case, and false when the property is absent. Setting the
     * property later has no effect on getAttributeValue.
     */
    private static boolean DESIGN_TIME_DATA_ON =
      System.getProperty("jsp.designtime.data", Boolean.FALSE.toString()).equalsIgnoreCase(Boolean.TRUE.toString());

    /*
    Cache the Class objects so we dont try and
    load/define the classes multiple times.
    */
    private static Class cachedJspActionRendererClass;
    /**
     * Filled on first use through loadClass and reused afterwards; each field stays null until a
     * method that needs it has run.
     */
    private static Class cachedDesignTimeUtilClass;
    private static Class cachedStringClass;

    /**
    * Returns the designtime value of an attribute <code>attributeName</code>
    * of node <code>foreignSourceNode</code>
    * @param foreignSourceNode
    * @param attributeName
    * @param context Ide Context
    * @return designtime value of the attribute
    */
    public static String getAttributeValue(ONode foreignSourceNode,
                                           String attributeName,
                                           Context context) {
        //by default the designtime value is simply the
        //current value of the attribute
        String value = foreignSourceNode.getAttributeValue(attributeName);
        // With the system property off, or when the attribute is absent, the raw attribute value
        // is returned without evaluation.
        if (DESIGN_TIME_DATA_ON && value != null) {
            try {
                // The metadata key joins the element's namespace and local name with the attribute
                // name, so the databinding lookup is per attribute of a given tag.
                String expression = null;
                //-- find whether the values of this attribute is
                //-- viewable at design time or not
                XmlKey key =
                    ImmutableXmlKey.createAttributeKey(QualifiedName.getQualifiedName(foreignSourceNode.
                                                                                      getContentInfo().
                                                                                      getNamespaceUri(),
                                                                                      foreignSourceNode.
                                                                                      getName()),
                                                       attributeName);
                // The resolver is used without a null check, so the context must belong to a JSP
                // document. A NullPointerException here is not caught by the ELException handler
                // below.
                JspMetadataResolver mdResolver =
                    getMetadataResolver(context);
                    //-- for JSP tags we should show values of attributes that support databinding
                    if (mdResolver.getSupportsDatabinding(key)) {
                        // A databinding attribute qualifies only when its whole value is one
                        // expression. "${bean.name}" is evaluated, while "Hello ${bean.name}" and
                        // "#{bean.name}" keep their raw text.
                        if (value.startsWith("${") && value.endsWith("}")) {
                            expression = value;
                        }
                    }
                    //-- for HTML tags we should show values of attributes containing expressions
                    else if ( NamespaceManager.getInstance().isHtmlNamespace(foreignSourceNode.getContentInfo().getNamespaceUri(),getGrammarProvider(context)) &&
                              HTMLAttributeSpecialCaseUtils.isExpression(value)) {
                        // For HTML attributes the expression body is unwrapped and wrapped again
                        // in "${" and "}", so it reaches the EL manager in the same form as the
                        // databinding case.
                        expression =
                            "${" + HTMLAttributeSpecialCaseUtils.unwrapExpression(value) +
                            "}";
                    }
                    if (expression != null) {
                        /*
                        If the value exists, get it and show it.
                        */
                        ArrayList unknownVariables = new ArrayList();
                        ELManager elManager =
                            oracle.jdeveloper.el.ELManager.getELManager();
                        String expressionSource = expression;
                        // The expression is evaluated to a String; that class is loaded once and
                        // kept in cachedStringClass.
                        Class stringClass = (cachedStringClass != null) ?
                                            cachedStringClass :
                                            (cachedStringClass =
                                             loadClass("java.lang.String"));

                        // The evaluator fills unknownVariables with names it cannot resolve. That
                        // list decides below whether the result is shown or replaced by a message.
                        Object evaluatedValue =
                            elManager.evaluate(context, //ideContext
                                               foreignSourceNode, //context node
                                               expressionSource, stringClass,
                                               unknownVariables);
                        if (evaluatedValue != null) {
                            if (!unknownVariables.isEmpty()) {
                                //-- unknown variables are present in the expression
                                //-- display an informative message
                                FastStringBuffer unknownVariablesMessage =
                                    new FastStringBuffer();
                                // Builds "Unknown variable: a" for one name and "Unknown
                                // variables: a, b" for two, with ", " only between entries.
                                if (unknownVariables.size() > 1) {
                                    unknownVariablesMessage.append("Unknown variables: ");
                                } else {
                                    unknownVariablesMessage.append("Unknown variable: ");
                                }
                                for (Iterator unknownVariablesIterator =
                                        unknownVariables.iterator();
                                     unknownVariablesIterator.hasNext(); ) {
                                    unknownVariablesMessage.append(unknownVariablesIterator.next());
                                    if (unknownVariablesIterator.hasNext()) {
                                        unknownVariablesMessage.append(", ");
                                    }
                                }
                                value = unknownVariablesMessage.toString();
                            } else {
                                //-- no unknown variables are present
                                //-- now can safely use the evaluated value
                                String evaluatedValueString =
                                    String.valueOf(evaluatedValue);
                                // An evaluation that gives an empty string keeps the raw attribute
                                // text, as does a null result. Only a non-empty string replaces
                                // it.
                                if (evaluatedValueString.length() != 0)
                                    value = evaluatedValueString;
                            }
                        }
                    }
                } catch (ELException ignored) {
            }

        }
        // When evaluation throws ELException, the catch above swallows it and the raw value is
        // returned here.
        return value;
    }

  /**
   * For Design Time Engine use only, Generate the Parent Tag. The Tag contains body.
   * @param foreignSourceNode
   * @param imgSrc
   * @param docContext
   * @param placeHolderForInsertion
   * @return
   */
  public static final String generateParentTag(ONode foreignSourceNode, String imgSrc,
                                               DesignTimeDocumentContext docContext,
                                               String placeHolderForInsertion) {
    // Builds the expanded frame for a tag with a body: a label strip with the expanded tree icon,
    // the node's image and its show value, followed by the insertion placeholder or the children
    // marker. Collapsed nodes are handed to generateCollapsedTag. The layout depends on whether
    // the node sits inside table markup, and under which table element.
    String attrValue = foreignSourceNode.getAttributeValue("items");
    String fragment = null;
    if (attrValue == null)
      attrValue = "";
    ONode n = foreignSourceNode.getParent();
    ONode divNode = null;
    Object o = docContext.getViewDocument().getViewNodesFromSourceNode(n);
    if (o != null && o instanceof ONode)
      divNode = (ONode) o;
    else if (o != null) {
      List list = (List) o;
      if (list.size() > 0)
        divNode = (ONode) list.get(list.size() - 1);
    }
    String showValue = getShowValue(foreignSourceNode);
    // Handle the case for TR and TD.
    boolean insideTable = insideTable(foreignSourceNode);
    if(insideTable){
      // Counts the TD cells of the node's first child when that child is a TR, for use as colspan.
      // A first row of td, td, th gives 2, because TH is not counted. When the first child is not
      // a row, the count stays 0 and colspan=0 is written.
      int childCount = foreignSourceNode.getChildCount();
      int count = 0;
      if (childCount > 0 && HtmlMetadataKeys.TR_EL_NAME.equalsIgnoreCase(foreignSourceNode.getChildAt(0).getName())) {
        ONode tr = foreignSourceNode.getChildAt(0);
        int c = tr.getChildCount();
        
        for (int i = 0; i < c; i++) {
          ONode ns=tr.getChildAt(i);
          if (HtmlMetadataKeys.TD_EL_NAME.equalsIgnoreCase(ns.getName())) {
            count++;
          }
        }
      }

      String url = getDefinedImage("/oracle/ideimpl/icons/images/palette/treeex.gif");
      // A collapsed node is drawn in its collapsed form through generateCollapsedTag, with the
      // same image and placeholder.
      if(!isNodeVisible(foreignSourceNode)){
         return generateCollapsedTag( foreignSourceNode, imgSrc, placeHolderForInsertion);
      }
      // Directly under a TR the node becomes a TD spanning count columns, so it fills a cell
      // instead of breaking the row.
      if (HtmlMetadataKeys.TR_EL_NAME.equalsIgnoreCase(foreignSourceNode.getParent().getName())) {

            fragment =
            "<td colspan=" + count +
            " style=\"font-size:16px;margin:4px;max-width:1px;" +
            "BORDER-RIGHT: black 1px solid; BORDER-TOP: black 1px solid; PADDING-RIGHT:4px; " +
            "PADDING-LEFT: 0px; PADDING-BOTTOM: 1px; MARGIN: 2px; BORDER-LEFT: " +
            "black 1px solid; max-width:1px;" +
            "PADDING-TOP: 0px; BORDER-BOTTOM: black 1px solid\">"
            + "<div style=\"display:inline-block;inline-white-space: nowrap;" +
            "line-height:18px;BORDER-BOTTOM:black 1px solid;BORDER-RIGHT: " +
            "black 1px solid; background:#"+background+";\">"
            + "<img src=\""+url+"\">"
            + "<img src=\"" + imgSrc + "\" />" +
            showValue + "&nbsp;</div>" +
            placeHolderForInsertion +
            "</td>";

      }else if(HtmlMetadataKeys.TABLE_EL_NAME.equalsIgnoreCase(foreignSourceNode.getParent().getName())){
          // Directly under a TABLE the node becomes a tbody with a header row. The children marker
          // comment takes the place of placeHolderForInsertion, which this layout does not write.
          fragment = "<tbody style=\"font-size:16px;\">"
               + "<tr align=left>"
                 +"<td align=left style=\"border:0px;\" width=1 nowrap colspan=" + count +">"
                 + "<span style=\"border:1px black solid;background:#"+background+";\">"
                + "<img src=\""+url+"\">"
                +"<img src=\""+imgSrc+"\" />"+showValue+"&nbsp;</span></td>" +

              "</tr>"
                 + "<!-- oracle.DTE.CHILDREN -->"
                 + "</tbody>";

      }else{
         // Under other table elements, such as TD or TBODY, an inline-block tbody with one
         // bordered cell wraps the label and placeholder.
         fragment = "<tbody style=\"font-size:16px;display:inline-block;\"><tr style=\"padding:0px;margin:0px;\" align=left valign=top>" +
                   "<td style=\"padding:0px;max-width:1px;margin:0px;border:1px black solid;\">" +
                   "<div align=left style=\"padding-right:1px;margin:0px;max-width:1px;\">"
                   + "<span style=\"margin:0px;max-width:1px;" +
                   "inline-white-space: nowrap;border-right: black 1px solid; border-bottom: black 1px solid; " +
                   "BACKGROUND: none transparent scroll repeat 0% 0%; background:#"+background+"; " +
                   "BORDER-BOTTOM: black 1px solid\">"
                   + "<span style=\"padding:2px;\"><img src=\""+url+"\"></span><img src=\"" + imgSrc + "\" />"
                   + showValue + "&nbsp;</span></div>"
                   + placeHolderForInsertion + "</td></tr></tbody>";
      }
    } else {
      //not a TD TR child
      if (foreignSourceNode.getParent() != null && INVISIBLE_LIST.contains(foreignSourceNode.getParent()))
        return "<span></span>";
      // Outside tables the order matters: a collapsed parent hides the node completely before the
      // node's own collapsed state is considered.
      if(!isNodeVisible(foreignSourceNode))
         return generateCollapsedTag( foreignSourceNode, imgSrc, placeHolderForInsertion);
      String url = getDefinedImage("/oracle/ideimpl/icons/images/palette/treeex.gif");
      // The outer div draws the frame and the inner div holds the label strip. The placeholder
      // follows inside the frame, so inserted children appear below the label.
      fragment =
      "<div style=\"font-size:16px;max-width:1px;margin:1px;padding-bottom:3px;padding-right:4px;border:1px black solid;\">"
      + "<div align=left style=\"padding-bottom:4px;max-width:1px;\"><span "
      + "style=\"max-width:1px;inline-white-space: nowrap;"
      + "border-right: black 1px solid; border-bottom: black 1px solid; BACKGROUND: none transparent scroll repeat 0% 0%; "
      + "background:#"+background+"; "
      + "BORDER-BOTTOM: black 1px solid\">" 
      
      +"<span style=\"padding:2px;\"><img src=\""+url+"\"></span><img src=\"" + imgSrc + "\" />"
      + showValue + "&nbsp;</span></div>" + placeHolderForInsertion + "</div>";
    }
    return fragment;
  }

  /**
   * A node that cannot have children gets only the children marker comment. A node that may have
   * children gets a visible, padded span with the dte_insertion attribute wrapped around the
   * marker, giving the user a place to drop children.
   */
  public static final String getPlaceHolderForChildren(ONode node){
    if (!node.mayHaveChildren())
       return "<!-- oracle.DTE.CHILDREN -->";
    String action_style;
    String styleMaxWidth = "";
     String style = styleMaxWidth + "min-height:1em;inline-white-space: nowrap;BACKGROUND: none transparent scroll repeat 0% 0%;";
     // The compound assignment again leaves style and action_style holding the same string.
     action_style = style += "MARGIN-RIGHT:5px;PADDING-RIGHT:10px;PADDING-LEFT: 10px; PADDING-BOTTOM:5px;";

    return
          "<span style=\"" + action_style + "\" "
              + "dte_insertion>"
            + "<!-- oracle.DTE.CHILDREN -->"
            + "</span>";
  }

  /**
   * Unlike getPlaceHolderForChildren, a childless node gets an empty string here. The span carries
   * no children marker, only the dte_insertion attribute on a white background.
   */
  public static final String getPlaceHolderForSpan(ONode node){
    if (!node.mayHaveChildren())
       return "";
    String action_style;
    String style = "max-width:1px;min-height:1em;inline-white-space: nowrap;BACKGROUND: none transparent scroll repeat 0% 0%;"
                   +"background:white;";
    action_style = style += "PADDING-RIGHT:5px;PADDING-LEFT: 5px;";

    return
          "<span style=\"" + action_style + "\" "
              + "dte_insertion>"
            + "</span>";
  }

 /**
  * Get the Image path.
  * @param iconURL
  * @return
  */
  public static final String getDefinedImage(String iconURL) {
    // Turns an icon path into a URL string, trying in order: a jar entry when the path contains
    // "!", a classpath resource next to this class, a file on disk, a URL built by URLFactory, and
    // finally the default JSP icon. A null path means that default icon. Any exception along the
    // way gives null.
    if (iconURL == null)
      iconURL = "/oracle/ideimpl/icons/images/palette/jsp.gif";
    try {

      URL url = null;
      int index = iconURL.indexOf("!");
        if (index != -1) {
          // Jar paths get forward slashes and a jar: prefix. C:\lib\a.jar!/img/b.gif becomes
          // jar:file:/C:/lib/a.jar!/img/b.gif, while a path that already contains "file:" only
          // gains "jar:".
          iconURL = iconURL.replace('\\','/');
          if (iconURL.indexOf("file:") != -1) {
            url = new URL("jar:" + iconURL);
          }
          else {
            url = new URL("jar:file:/" + iconURL);
          }
        }
        else {
          // The class is looked up by name through loadClass and cached, then used to resolve the
          // path as a classpath resource.
          Class utilClass =
              cachedDesignTimeUtilClass != null ?
              cachedDesignTimeUtilClass :
              (cachedDesignTimeUtilClass =
               loadClass(
              "oracle.jdevimpl.webapp.design.DesignTimeUtil"));
          url = utilClass.getResource(iconURL);
        }
        // Reached when no earlier attempt produced a URL. An existing file wins over URLFactory.
        if (url == null) {
          //-- file support
          File file = new File(iconURL);
          if (file.exists()) {
              url = file.toURL();
          } else {
              //-- network/classpath support
              url = URLFactory.newURL(iconURL);
          }
        }
        // Last resort: the default JSP palette icon from the classpath.
        if (url == null) {
          Class utilClass =
              (cachedDesignTimeUtilClass != null) ? cachedDesignTimeUtilClass :
              (cachedDesignTimeUtilClass =
               loadClass("oracle.jdevimpl.webapp.design.DesignTimeUtil"));
          url = utilClass.getResource("/oracle/ideimpl/icons/images/palette/jsp.gif");
      }
      if (url != null)
        return url.toExternalForm();
    } catch (Exception ex) {
    }
    return null;
  }

  /**
   * Refresh the ForeignSourceNode.
   * @param foreignSourceNode
   * @param update
   * @throws Exception
   */

  public static final void refresh(ONode foreignSourceNode, boolean update) throws Exception{
    // Delegates to the engine singleton; any exception it throws reaches the caller.
    DesignTimeEngine._mINSTANCE.refresh(foreignSourceNode, update);
  }

  /**
   * Expand the Parent Node.
   * @param foreignSourceNode
   * @throws Exception
   */
  public static final void expand(ONode foreignSourceNode) throws Exception {
    // Called by setNodeVisible after the collapse list has been updated, so the engine renders
    // with the new state; exceptions go back to that caller's rollback.
    DesignTimeEngine._mINSTANCE.expand(foreignSourceNode);
  }

  /**
   * Collapse the Parent Node.
   * @param foreignSourceNode
   * @throws Exception
   */
  public static final void collapse(ONode foreignSourceNode) throws Exception {
    // Also called by setNodeVisible after the node has been added to the list, so rendering sees
    // it as collapsed.
    DesignTimeEngine._mINSTANCE.collapse(foreignSourceNode);
  }


  /**
   * Get the Placeholder insertion node.
   * @param node
   * @return
   */
  public static ONode getPlaceHolderInsertionNode(ONode node, String attribute, ONode sourceNode) {

    // Searches in three steps for a node with the given attribute. First the node itself is
    // checked. Next comes the first match from the three-argument iterator. Only if that finds
    // nothing, the first match whose source is exactly sourceNode is taken. Returns null when all
    // three fail.
    if (node.getAttribute(attribute) != null)
        return node;
    ONode n = null;
    NodeIterator iter =
            node.getDocument().createNodeIterator(node, null, true);

    // The loop leaves n holding the match, or null when the iterator runs out; the next check
    // depends on that.
    while ((n = iter.nextNode()) != null) {
        if (n.getAttribute(attribute) != null)
            break;
    }
    iter.detach();
    if (n == null) {
        iter = node.getDocument().createNodeIterator(node, null);
        while ((n = iter.nextNode()) != null) {
            if (n.getAttribute(attribute) != null && n.getSource() == sourceNode)
                break;
        }
        iter.detach();

    }
    return n;
  }

  /**
   * Returns the first node under node, in iterator order, that has the attribute and whose source
   * is the same object as sourceNode (compared with ==), or null.
   */
  public static ONode getFirst(ONode node, String attribute, ONode sourceNode) {

    ONode n = null;
    NodeIterator iter =
            node.getDocument().createNodeIterator(node, null);
    while ((n = iter.nextNode()) != null) {
        if (n.getAttribute(attribute) != null &&
            n.getSource() == sourceNode)
            break;
    }
    iter.detach();
    return n;
  }

  /**
   * Same as the three-argument getFirst, but the iterator is filtered by the element metadata key
   * for name in node's own namespace, so only elements of that kind are tested.
   */
  public static ONode getFirst(ONode node, String name, String attribute, ONode sourceNode) {

      Object metadataKey =
              MetadataUtils.getElementMetadataKey(node.getContentInfo().getNamespaceUri(), name );


      MetadataNodeFilter filter = new MetadataNodeFilter(metadataKey);
      NodeIterator iter =
              node.getDocument().createNodeIterator(node, filter);
      ONode n = null;

      while ((n = iter.nextNode()) != null) {
          if (n.getAttribute(attribute) != null && n.getSource() == sourceNode)
              break;
      }
      iter.detach();
      return n;
  }

  /**
   * Walks every matching element under node and keeps the last one that has the attribute. There
   * is no source check here, and the result is null when nothing matches.
   */
  public static ONode getLast( ONode node, String name, String attribute) {

      Object metadataKey =
              MetadataUtils.getElementMetadataKey(node.getContentInfo().getNamespaceUri(), name);


      MetadataNodeFilter filter = new MetadataNodeFilter(metadataKey);
      NodeIterator iter =
              node.getDocument().createNodeIterator(node, filter);
      ONode n = null;
      ONode last = null;
      while ((n = iter.nextNode()) != null) {
          if (n.getAttribute(attribute) != null) {
                last = n;
          }
      }
      iter.detach();
      return last;
   }


  
  /**
   * Check whether the tag should be run in the editor.
   * @param docContext
   * @param namespace
   * @param name
   * @return
   */
  public static boolean getRunInEditor(DesignTimeDocumentContext docContext, String namespace, String name) {
      // Decides whether a tag is run in the editor, checking in order. Tag-file elements always
      // run. In the listed standard JSP namespaces, useBean, getProperty, setProperty and any name
      // ending in "include" run. Otherwise the JSP library for the namespace decides, and no
      // library, or one not set to run in the editor, gives false.
      XmlKey xmlKey = ImmutableXmlKey.createElementKey(namespace, name);
      if (getMetadataResolver(docContext).isTagFileElement(xmlKey)) {
        return true;
      }
      //-- always run the standard actions
      if (ModelUtil.areEqual(namespace,
                             "http://java.sun.com/products/jsp/dtd/jsp_1_0.dtd") ||
          ModelUtil.areEqual(namespace,
                             "http://java.sun.com/products/jsp/dtd/jsp_2_0.dtd") ||
          ModelUtil.areEqual(namespace,
                             "http://java.sun.com/products/jsp/dtd/tag_2_0.dtd")
          ||ModelUtil.areEqual(namespace,
          "http://java.sun.com/products/jsp/dtd/jsp_1_0.dtd") ||
          ModelUtil.areEqual(namespace,
          "http://java.sun.com/JSP/Page")) {
          // Standard-namespace tags not matched here fall through to the library lookup instead of
          // returning false.
          if (name.equals("useBean") ||
              name.equals("getProperty") ||
              name.equals("setProperty") ||
              name.endsWith("include"))
          {
              return true;
          }

      }
      // The library is found from the namespace URI within the current project.
      JspLibrary lib = TldUtils.findLibraryFromURI(namespace, docContext.getIdeNodeContext().getProject());
      if (lib != null && lib.getRunInEditor()) {
          String[] tags = lib.getCustomizedRunInEditorTagNames();
          // A non-empty customised list names the tags that must not run. With a list of "a" and
          // "b", tag "a" gives false and tag "c" gives true. A null or empty list lets every tag
          // of the library run.
          if (tags != null && tags.length != 0) {
              for (int i = 0; i < tags.length; i++) {
                  if (tags[i].equals(name))
                      return false;
              }
          } else
              return true;
      } else {
          return false;
      }

      return true;
  }

  /**
   * Design Time option from preference page.
   * @return
   */
  public static boolean getShowDesignTimeErrorsInLogWindow() {
      // Returns false when no options object is available, so logging stays off in that case.
      VisualOptions options = VisualOptions.getOptions();
      if (options != null) {
          return options.getShowDesignTimeErrorsInLogWindow();
      }
      return false;
  }
  /**
   * Show errors of the design time engine in the log window.
   * @param message
   */
  public static void logMessage(String message) {
      // Dropped quietly when the message is null or the preference is off.
      if (message == null || !getShowDesignTimeErrorsInLogWindow())
          return;
      //ignore the message if it contains newline strings only (or combination of newline strings only)
      if ((message.length() == 0) ||
          (message.replaceAll("\n", "").replaceAll("\r",
                                                   "").trim().length() == 0)) {
          // Messages made only of line breaks and whitespace, such as "\r\n \n", are discarded
          // before anything is logged.
          return;
      }
      // A newline is added, and the variable is final so the anonymous Runnable can capture it.
      final String messageWithNewline = message + "\n";
      // The message page is Swing UI. On the event dispatch thread the message is logged directly;
      // from any other thread it is queued with invokeLater and appears after this method returns.
      if (SwingUtilities.isEventDispatchThread()) {
          LogManager.getLogManager().getMsgPage().log(messageWithNewline);
      } else {
          SwingUtilities.invokeLater(new Runnable() {
              public void run() {
                  LogManager.getLogManager().getMsgPage().log(messageWithNewline);
              }
          });
      }
  }

  public static boolean isScriptingElement(ONode jspNode) {
    String qualifiedName = jspNode.getQualifiedName();
    // Exact match on the qualified name, so the four scripting elements are recognised only when
    // written with the "jsp" prefix.
    if ("jsp:scriptlet".equals(qualifiedName)  || "jsp:declaration".equals(qualifiedName)  ||
        "jsp:expression".equals(qualifiedName) || "jsp:elExpression".equals(qualifiedName) ){
        return true;
    }
    return false;
  }

  /**
   * Check if a Node has an Action Renderer.
   * @param node
   * @return
   */
  public static boolean isActionRenderer(ONode node) {
    // A null node is never an action renderer; otherwise the renderer the engine finds for the
    // node decides.
    if (node == null)
        return false;
    DesignTimeRenderer dtr = DesignTimeEngine._mINSTANCE.findDesignTimeRenderer(node);
    return isActionRenderer(dtr);
  }

  /**
   *  Check if a Design TIme Renderer has an Action Renderer.
   * @param dtr
   * @return
   */
  public static boolean isActionRenderer(DesignTimeRenderer dtr) {
    // True for DesignTimeJspActionRenderer and any subclass of it. Any Throwable gives false,
    // including the NoClassDefFoundError that loadClass raises when the class cannot be found.
    if (dtr == null)
        return false;
    try {
        Class actionRendererClass =
            cachedJspActionRendererClass != null ?
            cachedJspActionRendererClass :
            (cachedJspActionRendererClass =
             loadClass("oracle.jdevimpl.webapp.design.renderer.DesignTimeJspActionRenderer"));
        return actionRendererClass.isAssignableFrom(dtr.getClass());
    } catch (Throwable t) {
    }
    return false;
  }

  /**
   * Unlike isActionRenderer, no try block surrounds the class load here, so a NoClassDefFoundError
   * from loadClass reaches the caller.
   */
  public static boolean isDefaultActionRenderer(DesignTimeRenderer dtr) {
    if (dtr == null)
        return false;
    Class actionRendererClass =
        cachedJspActionRendererClass != null ? cachedJspActionRendererClass :
        (cachedJspActionRendererClass =
         loadClass("oracle.jdevimpl.webapp.design.renderer.DesignTimeJspActionRenderer"));
    //use == instead of isAssignableFrom since tld specific renderers are
    //also instances of DesignTimeJspActionRenderer and we're looking for only the default one
    return actionRendererClass == dtr.getClass();
  }

  /**
   * Loads the named renderer class first. An unknown name or any load failure gives false instead
   * of an error.
   */
  public static boolean isActionRenderer(String dtrName) {
      if (dtrName == null)
          return false;
      try {
          Class rendererClass = Class.forName(dtrName);
          try {
              Class actionRendererClass =
                  cachedJspActionRendererClass != null ?
                  cachedJspActionRendererClass :
                  (cachedJspActionRendererClass =
                   loadClass("oracle.jdevimpl.webapp.design.renderer.DesignTimeJspActionRenderer"));
              return actionRendererClass.isAssignableFrom(rendererClass);
          } catch (Throwable t) {
          }
      } catch (Throwable t) {
      }
      return false;
  }

  /**
   * A node is a tag-file node when the JSP metadata resolver marks its namespace and local name as
   * a tag-file element.
   */
  public static boolean isTagFileNode(DesignTimeDocumentContext docContext,ONode jspNode) {
     String namespace = jspNode.getContentInfo().getNamespaceUri();
     String name = jspNode.getName();
     XmlKey xmlKey = ImmutableXmlKey.createElementKey(namespace,name);
     return getMetadataResolver(docContext).isTagFileElement(xmlKey);
  }

  // we need to handle special case of finding BodyTag nodes
  // e.g.
  // <c:catch/>, <c:choose/>, <c:when>, <c:catch>
  // <ui:thisComponent/>, <ui:roperty/>
  // <h:column>,<h:facet>,<h:outputFormat>
  // <x:outputText>...
  // get correct node between them
  public static ONode getAncestorBodyTag(ONode node) {
       // Finds the nearest ancestor that is foreign content. It returns that ancestor only when
       // its renderer is an action renderer and the engine's action object for it is a BodyTag.
       // For a node inside span, inside div, inside c:choose, the result is c:choose when its
       // handler implements BodyTag, otherwise null. A node with no parent gives null.
       ONode parent = node.getParent();
       if (parent == null)
           return null;
       ONode n = parent;
       //if n is body tag, node is html content or ODocument at the end of while loop
       while (parent != null && !parent.isForeignContent()) {
           n = parent;
           parent = parent.getParent();
       }
       //if n is not body tag, return null
       if (isActionRenderer(parent)) {
           DesignTimeEngine dtEngine = DesignTimeEngine._mINSTANCE;
           DesignTimeDocumentContext dtDocumentContext = dtEngine.getDesignTimeDocumentContext(parent.getDocument());
           // The cast assumes that the engine's action for an action-rendered node is a Tag.
           Tag tag = (Tag) dtDocumentContext.getAction(parent);
           if (tag instanceof BodyTag) {
               return parent;
           }
       }
       return null;
   }
  /**
   * Does this ONode have a Design Time Renderer. Check if there is any data available.
   * @param sourceNode
   * @return whether might have Design TIme Renderer. True if unknown.
   */
  public static boolean mayHaveDesignTimeRenderer(ONode sourceNode) {
    // Only foreign content can have a renderer, and the two JSP comment forms are excluded by
    // qualified name. Any other foreign node may have one.
    return (sourceNode != null &&
            sourceNode.isForeignContent() &&
            !sourceNode.getQualifiedName().equals("jsp:jspComment") &&
            !sourceNode.getQualifiedName().equals("JSPcomment"));
  }

   
  public static String getUniqueID(String prefix) {
     // IDs come from the nested GenerateID counter.
     return  GenerateID.getUniqueID( prefix);
  }
  
  public static Object getdtrNodes(DesignTimeDocumentContext docContext, ONode sourceNode){
  	// The result is null, a single ONode or a List of ONodes, which is why callers such as
  	// nodeInViewModel, consolidate and get_dte_insertion test for each shape. The view document
  	// must be a ProxyViewDocument for the cast to succeed.
  	return ((ProxyViewDocument)docContext.getViewDocument()).getViewNodesFromSourceNode(sourceNode);
  }
  
  public static void mapdtrNodes(DesignTimeDocumentContext docContext, ONode foreignSourceNode, ArrayList dtrNodes){
  	((ProxyViewDocument)docContext.getViewDocument()).SourceNodeToViewNodesMap(foreignSourceNode, dtrNodes);
	  // After the mapping from source to view nodes is recorded, each view node is pointed back at
	  // the source node, so the link can be followed both ways.
	  int numDtNodes = dtrNodes.size();
	  for (int i= 0; i< numDtNodes; i++) {
	     ((GenericNode)dtrNodes.get(i)).setForeignSource(foreignSourceNode);
	  }	  
  }

  /**
   * Single-node form of mapdtrNodes, with the same two-way link.
   */
  public static void mapdtrNode(DesignTimeDocumentContext docContext, ONode foreignSourceNode, ONode dtrNode){
  	((ProxyViewDocument)docContext.getViewDocument()).SourceNodeToViewNodesMap(foreignSourceNode, dtrNode);
	  ((GenericNode)dtrNode).setForeignSource(foreignSourceNode);	  
  }
    
  /**
   * Compares by identity: an equal but separate node is not counted as present.
   */
  private static boolean exists(ArrayList reference, ONode viewNode) {
    List refList = (List) reference;

    for (int i = 0; i < refList.size(); i++) {
        ONode refViewNode = (ONode) refList.get(i);

        if (refViewNode == viewNode)
            return true;
    }
     return false;
  }
  
  /**
   * Returns the first listed node that contains viewNode or lies inside it, whichever of the two
   * is the common ancestor. When no listed node is related, it returns viewNode itself. With a div
   * in the list and viewNode a span inside it, the div is returned.
   */
  private static ONode getTopViewNode(ArrayList reference, ONode viewNode) {
      List refList = (List) reference;

      for (int i = 0; i < refList.size(); i++) {
          ONode refViewNode = (ONode) refList.get(i);
          ONode ancestorNode =
              oracle.jdevimpl.webapp.model.content.dom.util.ModelUtil.findCommonAncestor(refViewNode, viewNode);

          if (ancestorNode == refViewNode || ancestorNode == viewNode)
              return ancestorNode;
      }
    return viewNode;
  }

   /**
    * Merges two view objects, each null, an ONode or a List, into a new list. Entries of the first
    * are copied as they are. Each entry of the second is first replaced by a related listed node
    * through getTopViewNode, then added only when not already present by identity. In the example
    * above, the span is dropped because its div is listed.
    */
   public static ArrayList consolidate(Object viewObject1, Object viewObject2) {
     ArrayList a = new ArrayList();
     if (viewObject1 != null) {
         if (!(viewObject1 instanceof ONode)) {
             List list1 = (List) viewObject1;
             for (int i = 0; i < list1.size(); i++)
                 a.add((ONode) list1.get(i));
         }
         else
             a.add((ONode) viewObject1);
      }

      if (viewObject2 != null) {
          if (!(viewObject2 instanceof ONode)) {
              List list2 = (List) viewObject2;
              for (int i = 0; i < list2.size(); i++) {
                  ONode topViewNode = getTopViewNode(a, (ONode) list2.get(i));
                  if (!exists(a,topViewNode))
                     a.add(topViewNode);
              }
              // Items added from the second list are compared against later items of that list
              // too, because the list grows as it is built.
              return a;
          }

          ONode topViewNode = getTopViewNode(a,(ONode)viewObject2);
          if (!exists(a,topViewNode))
            a.add(topViewNode);
      }
      return a;
   }
    /**
     * Helper method to get back the show value for a node.
     * @param node Node to check if the object value needs to be shown.
     * @return value to be shown for node or node.getName() if not shown.
     */
   public static String getShowValue(ONode node) {

       // Finds the label text in steps: the node's name, then the document context's display name,
       // then, unless the hide option is set, the display name with the favourite attribute. Each
       // step keeps the earlier value when it gives null. A node whose document has no design-time
       // context keeps its plain name.
       DesignTimeDocumentContext docContext =
               DesignTimeEngine._mINSTANCE.getDesignTimeDocumentContext(node.getDocument());

       String displayName = node.getName();
       if (docContext != null) {
           String name = docContext.getDisplayName(node);
           if (name != null)
               displayName = name;
       }

       // The hide preference returns before the favourite-attribute lookup is tried.
       boolean hide = VisualOptions.getOptions().getHideFavoriteAttribute();
       if (hide)
           return displayName;
       if (docContext != null) {
           String name = docContext.getDisplayNameWithFavAttribute(node);
           if (name != null)
               displayName = name;
       }
       return displayName;
  }
  
  /**
   * Looks up the tag handler class name that the JSP metadata resolver holds for the element.
   */
  public static String getTagClassName(DesignTimeDocumentContext docContext, String namespaceURI, String tagName) {
          XmlKey xmlKey = ImmutableXmlKey.createElementKey(namespaceURI, tagName);
          return getMetadataResolver(docContext).getTagClass(xmlKey);
  }
  
  /**
   * Uses the single view node, or the first one of a list; an empty list or no mapping gives
   * false. Otherwise the answer is whether findCommonAncestor finds an ancestor shared by the view
   * document and that view node.
   */
  public static boolean nodeInViewModel(DesignTimeDocumentContext docContext, ONode node){
     Object viewChildObject = getdtrNodes(docContext, node);
     ONode viewChild = null;
     if(viewChildObject != null){
       if(viewChildObject instanceof ONode){
         viewChild = (ONode) viewChildObject;
       }else{
         List viewChildObjectList = (List) viewChildObject;
         if(viewChildObjectList.isEmpty())
           return false;
         else
         {
           viewChild = (ONode)viewChildObjectList.get(0);
         }
       }
       if(oracle.jdevimpl.webapp.model.content.dom.util.ModelUtil.findCommonAncestor(docContext.getViewDocument(),viewChild)!= null)
         return true;
     }
     return false;
  }

  public static String getBodyContent(String content){
     // Looks only for a lowercase "<body"; case matters, so "<BODY" is not found.
     int indexOfBeginBody = content.indexOf("<body");
     //if the htmlContent is a fragment don't modify.
     if(indexOfBeginBody > 0 ){
        int indexOfEndBody = content.indexOf("</body");
        // With no closing tag, the cut runs to the end of the string.
        if(indexOfEndBody == -1) //body tag end is missing.
           indexOfEndBody = content.length();
        content = content.substring(indexOfBeginBody, indexOfEndBody);
     }
     return content;
  }  
  /**
   * Unwraps html and body elements under the placeholder and deletes head elements. For
   * placeholder > html > (head, body > p), the html's children move into the placeholder and html
   * is removed. Then head is removed and body's p is moved up, leaving placeholder > p.
   */
  public static void extractOnlyBodyContent(ODocument document, ONode placeHolderNode) {
      //the root element is html and the node at level2 is body.
      //extract the contents of the body and copy it as content of placeholder
      NodeIterator iter = document.createNodeIterator(placeHolderNode, null);
      ONode node = null;
      while ((node = iter.nextNode()) != null) {

          if (node.getName().equalsIgnoreCase(HtmlMetadataKeys.HTML_EL_NAME) ||
                  node.getName().equalsIgnoreCase(HtmlMetadataKeys.BODY_EL_NAME)) {
              ONode parent = node.getParent();
              int index = parent.indexOf(node);
              // Children move into placeHolderNode at the unwrapped node's index within its own
              // parent; the emptied node is removed afterwards.
              oracle.jdevimpl.webapp.model.content.dom.util.ModelUtil.moveChildren(node,placeHolderNode,index);
              // After the removal the iterator is reset to the parent, so the walk goes on from a
              // node still in the tree.
              parent.removeChild(node);
              ((NodeIteratorImpl)iter).resetCurrentNode(parent);
          }else if (node.getName().equalsIgnoreCase(HtmlMetadataKeys.HEAD_EL_NAME)) {
              ONode parent = node.getParent();
              parent.removeChild(node);
              ((NodeIteratorImpl)iter).resetCurrentNode(parent);
          }
      }
      iter.detach();
    }  

  public static ONode getShowContent(DesignTimeDocumentContext docContext){
     // Returns the part of the view the editor currently shows, or the whole view document when
     // nothing narrower is shown.
     ONode showContent = docContext.getEditor().getViewManager().getShownContent();
     return (showContent == null)?docContext.getViewDocument():showContent;
  }
  
  public static boolean isRenderedAsIcon(ONode sourceNode){
  	// Defaults to true, so a null node, a document with no design-time context, or a node with no
  	// action renderer all count as icons.
  	boolean ret = true;
    if(sourceNode != null){
    	ODocument document = sourceNode.getDocument();
        DesignTimeDocumentContext docContext = DesignTimeEngine._mINSTANCE.getDesignTimeDocumentContext(document);
        if(docContext != null){
          boolean actionRenderer = isActionRenderer(sourceNode);
          if(actionRenderer){
          	// The first call picks the view node that holds the insertion span, or falls back to a
          	// view node. Searching again below that node for a dte_insertion node with the same
          	// source gives the answer.
          	ONode n = get_dte_insertion(getdtrNodes(docContext, sourceNode));
          	return get_dte_insertion(n) != null;
          }
        }	
    }
    return ret;
  }
  /**
   * For action-rendered nodes, gives the opposite answer to isRenderedAsIcon; for all other nodes,
   * false.
   */
  public static boolean isReallyActionRenderer(DesignTimeDocumentContext docContext, ONode sourceNode){
  	boolean actionRenderer = isActionRenderer(sourceNode);
      if(actionRenderer){
      	ONode n = get_dte_insertion(getdtrNodes(docContext, sourceNode));
      	return get_dte_insertion(n) == null;
      }
      return false;
  }
  
  /**
   * Returns the first node, in iterator order under node, that has the dte_insertion attribute and
   * shares node's source. Returns null when none does or when the node has no document.
   */
  public static ONode get_dte_insertion(ONode node){
    ONode n = null;
    if(node != null && node.getDocument() != null){
      NodeIterator iter =  node.getDocument().createNodeIterator(node, null);
      while ((n = iter.nextNode()) != null) {
         if (n.getSource() == node.getSource() && n.getAttribute("dte_insertion") != null)
             break;
      }
      iter.detach();
    }
    return n;
  }
  /**
   * For a list, the first element with an insertion node below it wins; if none has one, the last
   * element is returned, and an empty list makes get(-1) throw. For a single node, the result is
   * its insertion node or the node itself. A non-null argument therefore gives back a node from
   * the argument or below it.
   */
  public static ONode get_dte_insertion(Object viewObject) {
      
      if (viewObject == null)
          return null;

      ONode dteInsertionNode = null;

      if (!(viewObject instanceof ONode)) {
         List viewList = (List)viewObject;
         for(int i = 0; i < viewList.size(); i++) {
             ONode n = (ONode)viewList.get(i);
             dteInsertionNode = get_dte_insertion(n);
             if(dteInsertionNode != null)
               break;
         }
         if(dteInsertionNode==null)
           dteInsertionNode = (ONode)viewList.get(viewList.size()-1);
         return dteInsertionNode;

      }
      dteInsertionNode = get_dte_insertion((ONode)viewObject);
      if(dteInsertionNode == null)
        dteInsertionNode = (ONode)viewObject;
    return dteInsertionNode;

  }
    public static boolean parent(DesignTimeDocumentContext docContext, ONode foreignSourceNode,
                                 Object viewParentObject, Object viewChildObject,
                                 int sourceParentIndex) {
        return false;
    }
    
  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, which is an Error, so the
   * cached-class expressions need no try block. Callers that catch only Exception, such as
   * getDefinedImage, let it pass through.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  public static String getDefaultHtmlNamespace(DesignTimeDocumentContext docContext){
  	// The IDE node must be an XMLSourceNode, or the cast fails.
  	return WebDocumentUtil.getDefaultHtmlNamespace(
    ((XMLSourceNode) docContext.getIdeNode()).getXmlContext(docContext.getIdeNodeContext().getProject()));
  }
  
  /**
   * Returns the text after the first '@' of toString, which for the default Object.toString is the
   * hash code in hex: "GenericElement@1a2b" gives "1a2b". With no '@', the whole string is
   * returned.
   */
  public static String getAddress(ONode node){
  	  String s = node.toString();
      int index = s.indexOf("@");
  	return (index != -1)?s.substring(index+1) : s;
  	
  }
  
  public static void restartWebApp(Project project){
  	// Delegates to the shared render-thread cache for the project.
  	DesignTimeRenderThreadCache.getInstance().restartWebApp(project);
  }
  
  /**
   * Each metadata helper from here on has two overloads. The node overload passes the node's
   * namespace URI and local name. The string overload builds the key with
   * MetadataUtils.getElementXmlKey and queries the JSP metadata resolver, which must exist or the
   * call throws NullPointerException.
   */
  public static boolean usesCustomVisualization(DesignTimeDocumentContext docContext, ONode foreignSourceNode) {
        XmlKey key =
            MetadataUtils.getElementXmlKey(foreignSourceNode.getContentInfo().getNamespaceUri(),
                                           foreignSourceNode.getName());
        return getMetadataResolver(docContext).usesCustomVisualization(key);
   }

   
   /**
    * Reads the fake child element recorded in the element's metadata and returns the resolver's
    * answer as is.
    */
   public static String getFakeChildElement(DesignTimeDocumentContext docContext,String namespace,String name){
  	   XmlKey key = MetadataUtils.getElementXmlKey(namespace,name);
  	   return getMetadataResolver(docContext).getFakeChildElement(key);
   }

   public static String getFakeChildElement(DesignTimeDocumentContext docContext, ONode foreignSourceNode) {
        return getFakeChildElement(docContext,
                                   foreignSourceNode.getContentInfo().
                                   getNamespaceUri(),
                                   foreignSourceNode.getName());
    }

   
   
   /**
    * Design-time attribute names for the element, from metadata. The values method below uses the
    * same key construction.
    */
   public static List getDesignTimeTagAttributeNames(DesignTimeDocumentContext docContext,String namespace,String name){
     XmlKey key = MetadataUtils.getElementXmlKey(namespace,name);
  	 return getMetadataResolver(docContext).getDesignTimeTagAttributeNames(key);
   }
   
   public static List getDesignTimeTagAttributeNames(DesignTimeDocumentContext docContext, ONode foreignSourceNode) {
            return   getDesignTimeTagAttributeNames (docContext,foreignSourceNode.getContentInfo().
                                       getNamespaceUri(),
                                       foreignSourceNode.getName());
    }

   public static List getDesignTimeTagAttributeValues(DesignTimeDocumentContext docContext,String namespace,String name){
   	XmlKey key = MetadataUtils.getElementXmlKey(namespace,name);
  	return getMetadataResolver(docContext).getDesignTimeTagAttributeValues(key);
   }
   
   public static List getDesignTimeTagAttributeValues(DesignTimeDocumentContext docContext, ONode foreignSourceNode) {
                return   getDesignTimeTagAttributeValues (docContext,foreignSourceNode.getContentInfo().
                                           getNamespaceUri(),
                                           foreignSourceNode.getName());
   }
   
    /**
     * Dummy value type recorded in metadata for the element key.
     */
    public static String getDummyValueType(DesignTimeDocumentContext docContext, String namespace, String name) {
     	XmlKey key = MetadataUtils.getElementXmlKey(namespace,name);
    	return getMetadataResolver(docContext).getDummyValueType(key);
     }
     
   public static String getDummyValueType(DesignTimeDocumentContext docContext, ONode foreignSourceNode) {
           return   getDummyValueType (docContext,foreignSourceNode.getContentInfo().
                                      getNamespaceUri(),
                                      foreignSourceNode.getName());
           }

   /**
    * Metadata flag for drawing a border around the element when it has no content.
    */
   public static boolean showBorderWhenEmpty(DesignTimeDocumentContext docContext, String namespace, String name) {
      XmlKey key = MetadataUtils.getElementXmlKey(namespace,name);
      return  getMetadataResolver(docContext).showBorderWhenEmpty(key);
   }

   public static boolean showBorderWhenEmpty(DesignTimeDocumentContext docContext,ONode foreignSourceNode) {
           return showBorderWhenEmpty(docContext, foreignSourceNode.getContentInfo().
                                            getNamespaceUri(),
                                            foreignSourceNode.getName());
           }
   /**
    * The node overload here appears before the string overload, but both build the same key.
    */
   public static boolean showOuterBorder(DesignTimeDocumentContext docContext, ONode foreignSourceNode) {
               return   showOuterBorder (docContext,foreignSourceNode.getContentInfo().
                                       getNamespaceUri(),
                                       foreignSourceNode.getName());
               }
   
    public static boolean showOuterBorder(DesignTimeDocumentContext docContext, String namespace, String name) {
       XmlKey key = MetadataUtils.getElementXmlKey(namespace,name);
        return getMetadataResolver(docContext).showOuterBorder(key);
    }
    
    /**
     * This reads a metadata flag. isRenderedAsIcon, by contrast, inspects the view nodes actually
     * rendered for a source node.
     */
    public static boolean renderAsIcon(DesignTimeDocumentContext docContext, String namespace, String name) {
         XmlKey key = MetadataUtils.getElementXmlKey(namespace,name);
         return getMetadataResolver(docContext).renderAsIcon(key);
     }
     
    public static boolean renderAsIcon(DesignTimeDocumentContext docContext, ONode foreignSourceNode) {
                return renderAsIcon(docContext,foreignSourceNode.getContentInfo().
                                                       getNamespaceUri(),
                                                       foreignSourceNode.getName());
    }

    /**
     * Alternate element name recorded in metadata for the element key.
     */
    public static String getAlternateElement(DesignTimeDocumentContext docContext, String namespace, String name) {
         XmlKey key = MetadataUtils.getElementXmlKey(namespace,name);
         return  getMetadataResolver(docContext).getAlternateElement(key);
    }
    
    public static String getAlternateElement(DesignTimeDocumentContext docContext,ONode foreignSourceNode) {
                return getAlternateElement(docContext,foreignSourceNode.getContentInfo().
                                                       getNamespaceUri(),
                                                       foreignSourceNode.getName());
    }
                                             
    public static ONode  getPreludeCodaParent(OViewDocument viewDocument) {
        return null;
    }

    public static boolean  hasPreludeCoda(DesignTimeDocumentContext docContext, OViewDocument viewDocument, ONode sourceNode) {
        return false;
    }
    public static boolean  isPreludeCodaParent(OViewDocument viewDocument, ONode viewNode) {
        return false;
    }

    public static void processPreludeCoda(ODocument document,OViewDocument viewDocument, ONode nodeToDisplay) {
    }
                                             
  /**
   * Makes IDs from a prefix, a seven-digit sequence number and the current time in milliseconds.
   */
  static class GenerateID {

      /**
       * The counter stays within 1000001 to 9999999, so the sequence part always has seven digits.
       */
      private static int sequence = 1000000;

      public static String getUniqueID(String prefix) {
          long txnID = 0;

          // Wraps before incrementing: at 9999999 the counter resets to 1000000, and the increment
          // makes it 1000001.
          if(sequence >= 9999999)
             sequence = 1000000;

          sequence = sequence + 1;

          Integer IntSeq = new Integer(sequence);
          String stringSeq = IntSeq.toString();
          Long longTime = new Long(System.currentTimeMillis());
          String stringLongTime = longTime.toString();
          // For prefix "dt" and sequence 1000001, the ID is "dt1000001" followed by the
          // millisecond clock digits, so calls within the same millisecond differ by the sequence.
          // A null prefix throws NullPointerException on concat.
          String UID = stringSeq.concat(stringLongTime);

          return (prefix.concat(UID));
      }
   }
}
