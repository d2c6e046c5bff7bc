package oracle.jdevimpl.webapp.design.renderer.utils;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.ide.model.Project;
import oracle.ide.util.ModelUtil;
import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;
import oracle.jdevimpl.webapp.design.DesignTimeDocumentContext;
import oracle.jdevimpl.webapp.design.DesignTimeEngine;
import oracle.jdevimpl.webapp.design.DesignTimeRenderer;
import oracle.jdevimpl.webapp.design.DesignTimeUtil;
import oracle.jdevimpl.webapp.design.renderer.FacesActionRenderer;
import oracle.jdevimpl.webapp.metadata.MetadataUtils;
import oracle.jdevimpl.webapp.model.content.NamespaceManager;
import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.traversal.CommentFilter;
import oracle.jdevimpl.webapp.model.content.dom.traversal.ForeignNamespaceFilter;
import oracle.jdevimpl.webapp.model.content.dom.traversal.NodeIterator;
import oracle.jdevimpl.webapp.model.content.dom.traversal.NotNodeFilter;
import oracle.jdevimpl.webapp.model.content.dom.util.ModelQueryUtils;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;
import oracle.jdevimpl.webapp.model.producer.DefaultResourceProducer;

import org.w3c.dom.Document;

/**
 * utility class for the JSF design time renderer
 */
public final class FacesUtils {

  public static boolean isFacesPage(DesignTimeDocumentContext docContext) {
    if ((docContext == null) || (docContext.getDocument() == null)) {
      return false;
    }

    Document d = (Document)XmlDomUtils
        .getNodeFromONode((ODocument)docContext.getDocument());
    // The page counts as a faces page as soon as any namespace used below the root element is a
    // faces namespace for the resolver. Without a resolver the answer is always false.
    if (d != null) {
      // is there faces metadata available for the JSP Page?
      Set namespacesUsedSet =
        DomUtils.getNamespacesInSubtree(d.getDocumentElement());

      WebAppMetadataResolver mdResolver = 
      DesignTimeUtil.getWebAppMetadataResolver(docContext);
      if (mdResolver != null) {
        for (Iterator iter = namespacesUsedSet.iterator();iter.hasNext();) {
          String ns = (String)iter.next();
          if (mdResolver.isFacesNamespace(ns)) {
            return true;
          }
        }
      }
    }
    return false;
  }


  public static boolean hasViewSubViewFacesTag(
    DesignTimeDocumentContext docContext) {            
    if (isFacesPage(docContext)) {
      ODocument document = (ODocument)docContext.getDocument();
      ForeignNamespaceFilter filter = new ForeignNamespaceFilter(
        new String[]{"http://java.sun.com/jsf/core"});
      NodeIterator iter = document.createNodeIterator(document, filter);
      // The iterator is detached in the finally block, so it is released even when the loop
      // returns early.
      try {
        ONode n = null;
        while ((n = iter.nextNode()) != null) {
          if (isViewOrSubView(n.getName())) {          
            return true;
          } 
        } 
      } finally {
        iter.detach();
      }      
    }
    return false;
  }

  public static boolean hasOnlyNonViewSubViewFacesTag(
    DesignTimeDocumentContext docContext) {
    boolean ret = false;

    ODocument document = (ODocument)docContext.getDocument();
    if (document != null) {
      WebAppMetadataResolver mdResolver = 
      DesignTimeUtil.getWebAppMetadataResolver(docContext);
      if (mdResolver != null) {        
        NotNodeFilter filter = new NotNodeFilter(new CommentFilter());
        NodeIterator iter = document.createNodeIterator(document, filter);      
        try {
          ONode n = null;
          // The first relevant node in document order decides. A view or subview gives false, and
          // an element from a faces namespace other than JSF core gives true. Text and comment
          // nodes are skipped.
          while ((n = iter.nextNode()) != null) {
            if (!ModelQueryUtils.isTextNode(n)) {
              if (isViewOrSubView(n.getName())) {          
                return false;
              } else if (n.getContentInfo() != null) {
                if (!"http://java.sun.com/jsf/core".equals(
                  n.getContentInfo().getNamespaceUri())) {
                  if (mdResolver.isFacesNamespace(
                    n.getContentInfo().getNamespaceUri())) {                                
                    return true;
                  }
                }
              }
            }
          }          
        } finally {
          iter.detach();
        }          
      }
    }
    return ret;
  }

  public static boolean isViewOrSubView (String name) {
    return ("view".equals(name) || 
      "subview".equals(name));
  }

  /**
   * renders a fake subview to contain child markup of a non-container 
   * jsp node
   */
  public static int renderFakeNamespaceContainer(
    DesignTimeDocumentContext docContext, PageContext pageContext, 
    ONode currentParentJspNode) {
    int jspTagEVAL = Tag.SKIP_BODY;
    FacesActionRenderer facesRenderer = new FacesActionRenderer();
    // Renders an f:subview parent around the node. The returned value is the JSP body evaluation
    // code that decides whether the tag body is processed.
    jspTagEVAL = facesRenderer.renderCustomParentNode(docContext, pageContext, 
      currentParentJspNode, 
      "http://java.sun.com/jsf/core", 
      "subview");    
    return(jspTagEVAL);
  }

  public static boolean isUIComponent(DesignTimeDocumentContext docContext, 
    ONode jspNode) {
    JDevXmlContext xmlContext = 
      JDevXmlContext.getXmlContext(docContext.getIdeNodeContext());
    if (xmlContext != null) {
      XmlMetadataResolver metadataResolver = xmlContext.getModel()
        .getXmlMetadataResolver();
      // The instanceof test also rules out null. Without an XML context or a
      // WebAppMetadataResolver the node is never treated as a UI component.
      if ((metadataResolver != null) &&
        (metadataResolver instanceof WebAppMetadataResolver)) {
        return(((WebAppMetadataResolver)metadataResolver).
          isFacesUIComponent(MetadataUtils.getXmlKey(jspNode)));        
      }
    }         
    return(false);
  }

  /**
   * An EL value needs "#{" before the first '}'. "#{bean.x}" gives true, while "}#{" and "abc"
   * give false. Only the first occurrence of each token is compared.
   */
  public static boolean isValueReference(String value) {
    if (value == null) {
      return false;
    }
    //the starting token for the EL expression language is '#{' and the
    //closing token is '}'. For a String to be a valid EL, the starting
    //token should occur at a position prior to the closing token.
    if ((value.indexOf("#{") != -1) &&
      (value.indexOf("#{") < 
        value.indexOf('}'))) {
      //there is an EL expression associated with the entity        
      return(true);
    }
    return(false);
  }

  /**
   * Walks up the parents while they stay in the HTML namespace. The first non-HTML ancestor
   * decides: it is returned if it is named "verbatim", otherwise null is returned.
   */
  private static ONode _isVerbatimDescendant(
    GrammarProvider grammarProvider, ONode jspNode) {
    if (!NamespaceManager.getInstance().isHtmlNamespace(
      jspNode.getContentInfo().getNamespaceUri(), grammarProvider)) {
      return("verbatim".equals(jspNode.getName())) ? jspNode : null;
    } 
    return _isVerbatimDescendant(grammarProvider, jspNode.getParent());
  }

  /**
   * checks if <CODE>jspNode</CODE> is an HTML node nested in a verbatim tag
   *
   * @param jspNode the node to check starting context for the check
   * @return the enclosing verbatim node, or null if there is none
   */
  public static ONode isVerbatimDescendant(GrammarProvider grammarProvider,
    ONode jspNode) { 
    // Only HTML nodes are checked. A non-HTML start node returns null, even when it is a verbatim
    // tag itself.
    if (NamespaceManager.getInstance().isHtmlNamespace(
      jspNode.getContentInfo().getNamespaceUri(), grammarProvider)) {
      return _isVerbatimDescendant(grammarProvider, jspNode);
    }
    return null;
  }

  public static boolean isVerbatimWithEscape(ONode verbatim) {
  
    if (verbatim != null) {
      String escape = verbatim.getAttributeValue("escape");
      if (escape != null) {
        try {
          // The Boolean string constructor gives true only for "true", in any case, so any other
          // escape value gives false.
          return new Boolean(escape).booleanValue();
        } catch (Exception e) {
        
        }
      }
    }
    return false;
  }

  public static Class getActionClass(DesignTimeDocumentContext docContext,
    String name) {
    
    String expandedTypeName = name;      
    Class actionClass = null;
    ClassLoader currentClassLoader = 
      Thread.currentThread().getContextClassLoader();
    // The context class loader is switched to the web app thread's loader only when it differs,
    // and the finally block puts the caller's loader back under the same test, so the thread
    // leaves with the loader it came in with, even when loading throws.
    try {
      if (docContext.getWebAppThread().getClassLoader() != currentClassLoader) {
        Thread.currentThread().setContextClassLoader(
          docContext.getWebAppThread().getClassLoader());
      }

      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      actionClass = docContext.getActionClass(expandedTypeName);
      // Classes are cached on the document context after the first load. A class that is not found
      // is only reported, returns null and is not cached, so a later call tries to load it again.
      if (actionClass == null) {
        try {                                    
          actionClass = classLoader.loadClass(expandedTypeName);
          docContext.addActionClass(expandedTypeName, actionClass);
        } catch (ClassNotFoundException e) {
          System.err.println("Failed to load class " + expandedTypeName + ".");
        }
      }
      return(actionClass);
    } finally {
      if (docContext.getWebAppThread().getClassLoader() != currentClassLoader) {
        Thread.currentThread().setContextClassLoader(currentClassLoader);
      }
    }
  }

  //gives a rendered span a dashed outline so it stays visible when it is
  //empty, verbatim or takes literal inline text
  public static void setEmptySPANPlaceHolder(
    DesignTimeDocumentContext docContext,
    ONode jspNode, boolean inlineAttr) {
    Object viewObject = DesignTimeUtil.getdtrNodes(docContext, jspNode);
    if (viewObject != null) {
      ONode viewNode = null;

      if (viewObject instanceof ONode) {
        viewNode = (ONode)viewObject;
      } else {
        // A list of view nodes is handled only when it holds exactly one node. Empty or longer
        // lists leave the span untouched.
        List viewObjectList = (List)viewObject;
        if (!viewObjectList.isEmpty()) {
          viewNode = (viewObjectList.size() == 1) ?
            (ONode)viewObjectList.get(0) : null;
        }
      }
      //check if node is span, and check if it's empty or verbatim || literal 
      //inline
      if ((viewNode != null) && ("span".equalsIgnoreCase(viewNode.getName()))) {
        String style = 
          "outline: #D2D2D2 1px dashed;min-height: 10px;"; //NOI18N
        // A verbatim span gets the outline only. An empty span, or one whose component takes
        // inline text, also gets horizontal padding so it has a width to click. The style
        // attribute replaces any existing one.
        boolean addStyle = isVerbatim(docContext, jspNode);
        if ((viewNode.getChildCount() == 0) || inlineAttr) {
          style += "PADDING-LEFT:20px;PADDING-RIGHT:20px";
          addStyle = true;
        }
        if (addStyle) {
          viewNode.setAttribute("style", style);
        }
      }
    }
  }

  public static void cacheFakeMarkupForEmptyOutputLink(
    DesignTimeDocumentContext docContext, PageContext pageContext,
    DesignTimeRenderer renderer, ONode jspNode) {

    // The placeholder span is wrapped in the renderer's markers, so it is stored as if the
    // renderer had produced it.
    String fakeMarkup =
      renderer.getBeforeMarker(docContext, pageContext, jspNode) +
      renderer.getBeginRendererMarker() +
      "<span style=\"" + 
       "outline: #D2D2D2 1px dashed;min-height: 10px;" +
       "PADDING-LEFT:20px;PADDING-RIGHT:20px\" />" + 
      renderer.getEndRendererMarker() +
      renderer.getAfterMarker(docContext, pageContext, jspNode);

    // The cache key is the action's string form after its first "@", so "Tag@1a2b" becomes "1a2b".
    // Without an "@", indexOf gives -1 and the whole string is kept.
    String tagAddress = docContext.getAction(jspNode).toString(); 
    tagAddress = 
      tagAddress.substring(tagAddress.indexOf("@")+1);

    docContext.addFakeMarkup(tagAddress, fakeMarkup);
  }

  public static void cacheFakeMarkupForEmptyFacet(
    DesignTimeDocumentContext docContext, PageContext pageContext,
    DesignTimeRenderer renderer, ONode jspNode) {

    String facetName = jspNode.getAttributeValue("name");
    // Without a facet name the background url is left empty.
    String backgroundImage = (facetName == null) ? "" : 
      (DefaultResourceProducer.DEFAULT_BACKGROUND_IMAGE + "." + facetName);
    BufferedImage image =
      DefaultResourceProducer.getCustomImage(backgroundImage);
    // Each side is padded by half the background image width, so a 40px wide image gives 20px left
    // and 20px right. With no image, 20px is used.
    int padding = (image == null) ? 20 : (image.getWidth() / 2);

    String fakeMarkup =
      renderer.getBeforeMarker(docContext, pageContext, jspNode) +
      renderer.getBeginRendererMarker() +
      "<span style=\"" + 
       "display:inline-block;outline: #D2D2D2 1px dashed;" +
       "min-height: 20px;background: url(" + backgroundImage + ");" +
       "PADDING-LEFT:" + padding + "px;PADDING-RIGHT:" + padding +
       "px\" />" + 
      renderer.getEndRendererMarker() +
      renderer.getAfterMarker(docContext, pageContext, jspNode);

    String tagAddress = docContext.getAction(jspNode).toString(); 
    tagAddress = 
      tagAddress.substring(tagAddress.indexOf("@")+1);

    docContext.addFakeMarkup(tagAddress, fakeMarkup);
  }


  public static boolean containsOnlyFacets(ONode node) {
    boolean onlyFacets = true;
    // Comment children are ignored, and a node with no other children counts as facets-only. Any
    // child that is not an f:facet in the JSF core namespace ends the scan with false.
    for (Iterator iter = node.getSource().getChildren(); iter.hasNext(); ) {
      ONode n = (ONode)iter.next();
      if (ModelQueryUtils.isCommentNode(n)) {
        //skip
      } else {
        if (!("http://java.sun.com/jsf/core".equals(
          n.getContentInfo().getNamespaceUri())) ||
          !("facet".equals(
            n.getName()))) {
          onlyFacets = false;
          break;
        }
      }
    }   
    return onlyFacets;
  }

  /**
   * checks if the <CODE>jspNode</CODE> is a UIComponent that has the
   * ability to take inline text.
   *
   * @param jspNode the node to check starting context for the check
   * @return true if <CODE>jspNode</CODE> accepts text
   */
  public static boolean isInlineUIComponent(ONode jspNode) {
    ODocument document = jspNode.getDocument();
    if (document == null) {
      return(false);
    }
    DesignTimeEngine dte = DesignTimeEngine._mINSTANCE;
    DesignTimeDocumentContext docContext = 
      dte.getDesignTimeDocumentContext(document);
    if (docContext != null) {
      JDevXmlContext xmlContext = 
        JDevXmlContext.getXmlContext(docContext.getIdeNodeContext());
      if (xmlContext != null) {
        XmlMetadataResolver metadataResolver = xmlContext.getModel()
          .getXmlMetadataResolver();
        if ((metadataResolver != null) &&
          (metadataResolver instanceof WebAppMetadataResolver)) {
          String attrName = ((WebAppMetadataResolver)metadataResolver).
            getLiteralInlinePropertyName(MetadataUtils.getXmlKey(jspNode));
          // Looks up the node's own metadata key first. For elements it then retries the same
          // local name in the JSF html namespace. getInlineAttribute repeats this lookup, so the
          // two methods must change together.
          if (ModelUtil.hasLength(attrName)) {
            return(true);
          } else if (ModelQueryUtils.isElementNode(jspNode)) {
            //check if the node is default renderKit render type
            XmlKey xmlKey = MetadataUtils.getElementXmlKey(
              "http://java.sun.com/jsf/html", jspNode.getName());
            attrName = ((WebAppMetadataResolver)metadataResolver).
              getLiteralInlinePropertyName(xmlKey);
            if (ModelUtil.hasLength(attrName)) {
              return(true);
            }
          }          
        }
      }
    }
    return(false);
  }

  /**
   * returns the attribute which takes the literal string inline
   * property name for the component <CODE>jspNode</CODE>
   *
   * @param jspNode the node to check starting context for the check
   * @return the attribute name on Literal Inline property for <CODE>jspNode</CODE>
   * otherwise return null
   */
  public static String getInlineAttribute(ONode jspNode) {
    ODocument document = jspNode.getDocument();
    if (document == null) {
      return(null);
    }
    DesignTimeEngine dte = DesignTimeEngine._mINSTANCE;
    DesignTimeDocumentContext docContext = 
      dte.getDesignTimeDocumentContext(document);
    if (docContext != null) {
      JDevXmlContext xmlContext = 
        JDevXmlContext.getXmlContext(docContext.getIdeNodeContext());
      if (xmlContext != null) {
        XmlMetadataResolver metadataResolver = xmlContext.getModel()
          .getXmlMetadataResolver();
        if ((metadataResolver != null) &&
          (metadataResolver instanceof WebAppMetadataResolver)) {
          // The same two-step lookup as isInlineUIComponent, returning the property name rather
          // than a flag.
          String attrName = ((WebAppMetadataResolver)metadataResolver).
            getLiteralInlinePropertyName(MetadataUtils.getXmlKey(jspNode));
          if (ModelUtil.hasLength(attrName)) {
            return(attrName);
          } else if (ModelQueryUtils.isElementNode(jspNode)) {
            //check if the node is default renderKit render type
            XmlKey xmlKey = MetadataUtils.getElementXmlKey(
              "http://java.sun.com/jsf/html", jspNode.getName());
            attrName = ((WebAppMetadataResolver)metadataResolver).
              getLiteralInlinePropertyName(xmlKey);
            if (ModelUtil.hasLength(attrName)) {
              return(attrName);
            }
          }          
        }
      }
    }
    return(null);
  }

  /**
   * checks if the jsp Node is a Faces collection component
   */
  public static boolean isCollection(DesignTimeDocumentContext docContext,
    ONode jspNode) {

    String name = jspNode.getName();
    // Matches on a case-insensitive name suffix, so "dataTable" qualifies.
    return((name != null) && (name.toLowerCase().endsWith(
      "table")));
  }

  /**
   * checks if the jsp Node is a Faces panel component
   */
  public static boolean isPanel(DesignTimeDocumentContext docContext,
    ONode jspNode) {

    String name = jspNode.getName();    
    // A case-insensitive suffix match, so "panelGrid" qualifies.
    return((name != null) && (name.toLowerCase().endsWith(
      "grid")));
  }
  /**
   * checks if the jsp Node is a Faces panel component
   */
  public static boolean isPanel(Tag tag, String name) {
    return((name != null) && (name.toLowerCase().endsWith(
      "grid")));
  }

  /**
   * checks if the jsp Node is a Faces group component
   */

  public static boolean isPanelGroup(DesignTimeDocumentContext docContext,
    ONode jspNode) {

    String name = jspNode.getName();
    // A case-insensitive suffix match, so "panelGroup" qualifies.
    return((name != null) && (name.toLowerCase().endsWith(
      "panelgroup")));
  }
  /**
   * checks if the jsp Node is a Faces group component
   */
  public static boolean isPanelGroup(Tag tag, String name) {
    return((name != null) && 
      (name.toLowerCase()
        .endsWith("panelgroup")));
  }

  /**
   * checks if the jsp Node is a Faces column component
   */

  public static boolean isColumn(DesignTimeDocumentContext docContext,
    ONode jspNode) {

    String name = jspNode.getName();
    // A case-insensitive suffix match on the tag name.
    return((name != null) && (name.toLowerCase().endsWith(
      "column")));
  }
  /**
   * checks if the jsp Node is a Faces column component
   */
  public static boolean isColumn(Tag tag, String name) {
    return((name != null) && 
      (name.toLowerCase()
        .endsWith("column")));
  }

  /**
   * checks if the jsp Node is a Faces selectMany* component
   */

  public static boolean isSelectMany(DesignTimeDocumentContext docContext,
    ONode jspNode) {

    String name = jspNode.getName();
    // Exact, case-sensitive tag names only.
    return("selectManyMenu".equals(name) ||
      "selectManyListbox".equals(name) ||
      "selectManyCheckbox".equals(name));
  }
  
  /**
   * checks if the jsp Node is a Faces selectOne* component
   */
  public static boolean isSelectOne(DesignTimeDocumentContext docContext,
    ONode jspNode) {
    String name = jspNode.getName();
    // Exact, case-sensitive tag names only.
    return("selectOneListbox".equals(name) ||
      "selectOneMenu".equals(name) ||
      "selectOneRadio".equals(name));
  }
  
  
    
  /**
   * checks if the jsp Node is verbatim
   *
   */
  public static boolean isVerbatim(DesignTimeDocumentContext docContext,
    ONode jspNode) {
    String name = jspNode.getName();
    return("verbatim".equals(jspNode.getName()));
  }
   

  //private utility constructor for the class 
  private FacesUtils() {
  }

  /**
   * registers a project to the list of active projects
   * @param project <CODE>project</CODE>
   */
  public static void register(Project project) {
    // ArrayList keeps duplicates and remove drops one occurrence, so a project registered twice
    // stays registered until it is unregistered twice.
    _registry.add(project);
  }

  /**
   * unregisters a project to the list of active projects
   * @param project <CODE>project</CODE>
   */
  public static void unRegister(Project project) {
    _registry.remove(project);
  }
  
  /**
   * let's you see if a <CODE>project</CODE> is registered as a
   * current active project
   * @param project <CODE>project</CODE>
   */
  public static boolean isRegistered(Project project) {
    // Membership uses the project's equals method.
    return(_registry.contains(project));
  }
 
  private static final ArrayList _registry = new ArrayList();
}
