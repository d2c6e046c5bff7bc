package oracle.jdevimpl.webapp.template;

import java.awt.Point;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlView;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdevimpl.webapp.common.html.HtmlUtils;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;

import org.w3c.dom.Comment;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Template Utilities.
 *
 */
public class TemplateUtils {

  private static final String COPY_AND_USE_KEY = "COPY_AND_USE";
  private static final String TEMPLATE_URL_KEY = "TEMPLATE_URL";

  /**
   * Tag for Template-Based Comment 
   */
  public static final String JDEV_TEMPLATE_TAG = "oracle-jdev-comment-template";
  /**
   * Marks the comment that names the template a document is based on. Its name value is the
   * template path relative to the HTML root.
   */
  public static final String TEMPLATE_TAG = "TemplateBased";
  public static final String TEMPLATE_TAG_NAME_PARAM = "name";

  /**
   * Comments
   */
  public static final String EDITABLE_REGION_BEGIN_TAG = "EditableRegionBegin";
  public static final String EDITABLE_REGION_END_TAG = "EditableRegionEnd";
  public static final String EDITABLE_REGION_NAME_PARAM = "name";
  public static final String EDITABLE_REGION_NAME_PARAM_VALUE = "EditableRegion";
  public static final String EDITABLE_REGION_NODE_NAME = "oraJdevEditableTemplateRegion";

  /**
   * Return the editable region DOM element node name
   * @return return the name of the DOM element node
   *         name used for the DOM element to represent
   *         the content within the editable region.
   */
  public static final String getEditableRegionNodeName() {
    return EDITABLE_REGION_NODE_NAME;
  }

  /** 
   * @return is in editable region begin
   */
  public static final boolean isTemplateEditableRegionBegin(Node erNode) {
    // Only comment nodes can be markers. The marker test is a substring search in the comment
    // data.
    return (erNode.getNodeType() == Node.COMMENT_NODE &&
            isTemplateEditableRegionBegin(((Comment)erNode).getData()));
  }

  /** 
   * @return is in editable region end
   */
  public static final boolean isTemplateEditableRegionEnd(Node erNode) {
    return (erNode.getNodeType() == Node.COMMENT_NODE &&
            isTemplateEditableRegionEnd(((Comment)erNode).getData()));
  }

  public static final boolean isTemplateEditableRegionBegin(String data) {
    // The JDev template tag must also appear, so an ordinary comment that merely mentions
    // EditableRegionBegin is not a marker.
    if (TemplateUtils.isTemplateData(data)) 
      return (data.indexOf(TemplateUtils.EDITABLE_REGION_BEGIN_TAG) != -1) ? true : false;
    else
      return false;
  }

  public static final boolean isTemplateEditableRegionEnd(String data) {
    if (TemplateUtils.isTemplateData(data)) 
      return (data.indexOf(TemplateUtils.EDITABLE_REGION_END_TAG) != -1) ? true : false;
    else
      return false;
  }


  /**
   * End markers and the TemplateBased comment count as hidden. Begin markers do not.
   */
  public static final boolean isHiddenTemplateNode(Node node) {
    if (node.getNodeType() == Node.COMMENT_NODE) {
      String data = ((Comment)node).getData();
      if (isTemplateEditableRegionEnd(data) || isTemplateBased(data))
        return true;
    } 
    return false;
  }

  /**
   * Return true is the DomPosition (converted from textOffset)
   * is within the EditableRegion
   * 
   * @param view
   * @param domNode
   * @param textOffset
   * @return boolean isInsideEditableRegion
   */
  public static boolean isInsideEditableRegion(XmlView view,Node domNode,int textOffset) {
    // -1 means there is no text offset. The node itself decides in that case, and also when the
    // offset cannot be mapped to a DomPosition.
    if (textOffset != -1) {
      DomPosition domPos = XmlDomUtils.createDomPosition(domNode,textOffset);
      if (domPos != null)
        return isInsideEditableRegion(view,domPos);
    }

    return isInsideEditableRegion(view,domNode);
  }

  /**
   * Return true is the DomPosition is within the EditableRegion
   * @param view
   * @param domPos
   * @return boolean isInsideEditableRegion
   */
  public static boolean isInsideEditableRegion(XmlView view,DomPosition domPos) {

     // A position inside a node's text or on one of its attributes belongs to that node itself.
     if (domPos.hasTextOffset() || domPos.hasAttributeQName()) {
       return isInsideEditableRegion(view,domPos.getTargetNode());
     }
     // A position after a node is judged by the following sibling. If there is no such sibling, or
     // it is a Begin marker, the position is outside that next region and the container node
     // decides.
     if (domPos.isAfter()) {
       Node n = domPos.getTargetNode();
       Node ns =  n.getNextSibling();
        // Is there a next sibling
        if (ns != null && ! isTemplateEditableRegionBegin(ns)) 
          return isInsideEditableRegion(view,ns);
       
        // No sibling, is the domPos in in the child nodes of the container Node
        Node cn = domPos.getContainerNode();
        return isInsideEditableRegion(view,cn);
     }
     // The mirror case: a position before a node is judged by the preceding sibling, unless none
     // exists or it is an End marker.
     if (domPos.isBefore()) {
       Node n = domPos.getTargetNode();
       Node pn = n.getPreviousSibling();

       if (pn != null && ! isTemplateEditableRegionEnd(pn))
         return isInsideEditableRegion(view,pn);
       // No sibling, is the domPos in in the child nodes of the container Node
       Node cn = domPos.getContainerNode();
       return isInsideEditableRegion(view,cn);
     }
     // Is the domPos in the child nodes of the container Node
     Node cn = domPos.getContainerNode();
     return isInsideEditableRegion(view,cn);
  }

  /** 
   * @return if n is inside an Editable Region.
   */
  public static boolean isInsideEditableRegion(XmlView view,Node n) {
    // A node counts as inside if it, or any ancestor below the Document node, sits between
    // matching markers.
    if (isDirectlyInsideEditableRegion(view,n)) 
      return true;

    Node pn = n.getParentNode();
    if (pn != null && pn.getNodeType() != Node.DOCUMENT_NODE)
      return isInsideEditableRegion(view,pn);

    return false;
  }


  /*
   * @return if n is directly inside an Editable Region. 
   */  
  private static boolean isDirectlyInsideEditableRegion(XmlView view,Node n) {

    // A marker node itself counts as having found its own side, so Begin and End markers are
    // treated as inside their region.
    boolean foundEditableBegin = isTemplateEditableRegionBegin(n);
    boolean foundEditableEnd = isTemplateEditableRegionEnd(n);

    TreeTraversal traversal = null;

    // Only if not NULL 
    if (view != null)
      traversal = view.getTreeTraversal();

    if (!foundEditableBegin) {
      // When a view is given, its TreeTraversal supplies the siblings instead of the raw DOM
      // links.
      Node ip = (traversal != null) ? traversal.getPreviousSibling(n) : n.getPreviousSibling(); 
      // Walk backwards until a marker is met. An End marker met first means n lies after a closed
      // region, so the search stops. A Begin marker means a region is open before n.
      while (ip != null) {
        if (isTemplateEditableRegionEnd(ip))
          break;
        else if (isTemplateEditableRegionBegin(ip)) {
          foundEditableBegin = true;
          break;
        }
        ip = (traversal != null) ? traversal.getPreviousSibling(ip) : ip.getPreviousSibling(); 
      }
    }

    if (!foundEditableEnd) {
      Node in = (traversal != null) ? traversal.getNextSibling(n) : n.getNextSibling(); 
      // The mirror of the backward walk. A Begin marker met first means n lies before a new
      // region. An End marker means the region around n is closed after it.
      while (in != null) {
        if (isTemplateEditableRegionBegin(in))
          break;
        else if (isTemplateEditableRegionEnd(in)) {
          foundEditableEnd = true;
          break;
        }
        in = (traversal != null) ? traversal.getNextSibling(in) : in.getNextSibling(); 
      }
    }

    // Both sides are required: a Begin before n and an End after it, with no opposite marker in
    // between.
    return (foundEditableBegin && foundEditableEnd);
  }

  /** Update Template URL on Namespace */
  public static final void updateTemplateUrl(Namespace ns,URL url) {
    ns.put(TEMPLATE_URL_KEY,url);
  }

  /** Return Template URL on Namespace */
  public static final URL getTemplateURL(Namespace ns) {
    return (URL) ns.get(TEMPLATE_URL_KEY);
  }

  /** Update Use or Copy */
  public static final void updateTemplateCopyUse(Namespace ns,Boolean copyuse) {
    ns.put(COPY_AND_USE_KEY,copyuse);
  }

  /** Return Use or Copy Template */
  public static final boolean getCopyUse(Namespace ns) {
    Boolean copyUse = (Boolean) ns.get(COPY_AND_USE_KEY);
    // A missing entry means false.
    return (copyUse != null) ? copyUse.booleanValue() : false;
  }

  /**
   * Return an editable region name not yet used in the document,
   * built from the default name followed by a number.
   * @param xmlContext
   * @return  the editable region name
   */
  public static  String getEditableRegionName(JDevXmlContext xmlContext) {

    Iterator cmt = null;

    // The comment nodes are gathered under the model's read lock.
    xmlContext.getModel().acquireReadLock();
    try {
      Document doc = xmlContext.getModel().getDocument();
      cmt = XmlDomUtils.findNodesByNodeType(xmlContext.getModel(),Node.COMMENT_NODE,doc);


    } finally {
      xmlContext.getModel().releaseReadLock();
    }

    String name = TemplateUtils.getDefaultEditableRegionName();

    List nameList = new ArrayList();
    while (cmt.hasNext()) {
      Comment c = (Comment) cmt.next();
      if (isTemplateComment(c)) {
        // Only Begin markers yield a name here. End marker data lacks the Begin tag, so it gives
        // null.
        String regionName = TemplateUtils.getEditableRegionName(c.getData());
        if (regionName != null)
          nameList.add(regionName);
      }
    }
    // Numbering starts at 1 and increases until the name is not among the existing names. For
    // example, with EditableRegion1 and EditableRegion2 present, EditableRegion3 is returned. The
    // comparison is case-sensitive.
    int idx = 1;
    String candidate = name + Integer.toString(idx);
    String finalname = candidate;
    if (!nameList.isEmpty()) {
      for (;;) {
        if (!nameList.contains(candidate))
          break;

        candidate = name + Integer.toString(++idx);
        finalname = candidate;
      }
    }
    return finalname;
  }
  /**
   * Return boolean if the editable region name
   * exist already in the template
   * @param xmlContext
   * @param name
   * @return boolean isEditableRegionNameInUse
   */
  public static final boolean isEditableRegionNameInUse(JDevXmlContext xmlContext,String name) {
    Iterator cmt = null;

    xmlContext.getModel().acquireReadLock();
    try {
      Document doc = xmlContext.getModel().getDocument();
      cmt = XmlDomUtils.findNodesByNodeType(xmlContext.getModel(),Node.COMMENT_NODE,doc);
    } finally {
      xmlContext.getModel().releaseReadLock();
    }

    while (cmt.hasNext()) {
      Comment c = (Comment) cmt.next();
      if (isTemplateComment(c)) {
        String regionName = TemplateUtils.getEditableRegionName(c.getData());
        if (regionName != null) {
          // Case-insensitive, so editableregion1 clashes with EditableRegion1.
          if (regionName.compareToIgnoreCase(name) == 0)
            return true;
        }
      }
    }
    return false;
  }

  /**
   * Produces comment data without the <!-- --> delimiters, e.g.
   * oracle-jdev-comment-template:EditableRegionBegin name="Header". The marker tests and
   * getParamValue parse this same layout.
   */
  public static final String generateEditableRegionBeginData(String ername) {
    StringBuffer sb = new StringBuffer();
    sb.append(TemplateUtils.getJdevTemplateTag());
    sb.append(":");
    sb.append(TemplateUtils.getEditableRegionBeginTag());
    sb.append(" "); 
    sb.append(TemplateUtils.getEditableRegionNameParam());
    sb.append("=\"");
    sb.append(ername);
    sb.append("\"");

    return sb.toString();
  }

  /**
   * Same layout as the Begin data, with the End tag in place of the Begin tag.
   */
  public static final String generateEditableRegionEndData(String ername) {
    StringBuffer sb = new StringBuffer();
    sb.append(TemplateUtils.getJdevTemplateTag());
    sb.append(":");
    sb.append(TemplateUtils.getEditableRegionEndTag());
    sb.append(" "); 
    sb.append(TemplateUtils.getEditableRegionNameParam());
    sb.append("=\"");
    sb.append(ername);
    sb.append("\"");

    return sb.toString();
  }

  /**
   * Generate the template data in a comment format 
   * by formatting it to relative path to the node.
   *
   * <!-- oracle-jdev-comment-template:TemplateBased name="......" -->
   * 
   * @param project
   * @param templateNode
   * @return String     , the template data.
   */
  public static String generateTemplateDataComment(Project project,XMLSourceNode templateNode) {
    return _generateTemplateData(project,templateNode,true);
  }

  /**
   * Generate the template data in relative path to the node.
   *
   * oracle-jdev-comment-template:TemplateBased name="....."
   * 
   * @param project
   * @param templateNode
   * @return String     , the template data.
   */
  public static String generateTemplateData(Project project,XMLSourceNode templateNode) {
    return _generateTemplateData(project,templateNode,false);
  }

  /**
   * @return if the template data is a TemplateBased Tag.
   */
  public static final boolean isTemplateBased(String data) {
    // Requires both the TemplateBased tag and a quoted name value.
    if (isTemplateData(data)) {
      String paramValue = getParamValue(data,TEMPLATE_TAG,TEMPLATE_TAG_NAME_PARAM);
      if (paramValue != null)
        return true;
    }
    return false; 
  }

  /**
   * @return the Template-Based file.
   */
  public static final String getTemplateBasedFile(String data) {
    if (isTemplateData(data)) {
      String paramValue = getParamValue(data,TEMPLATE_TAG,TEMPLATE_TAG_NAME_PARAM);
      if (paramValue != null)
        return paramValue;
    }
    return null;
  }

  /** 
   * @return returns if the data is template comment data.
   */
  public static final boolean isTemplateComment(Comment comment) {
      // A null comment or null data gives false.
      String data = (comment != null) ? comment.getData() : null;
      if (data != null) {
          return isTemplateData(data);
      }
      return false;
  }
  /** 
   * @return returns if the data is template data.
   */
  public static final boolean isTemplateData(String data) {
      // Substring test, so the tag may appear anywhere in the data.
      if (data.indexOf(TemplateUtils.getJdevTemplateTag()) != -1)
            return true;
      return false;
  }

  /** 
   * @return return the editable region name.
   */
  public static final String getEditableRegionName(String data) {
    return getEditableRegionName(data,true);
  }


  /** 
   * @return return the end editable region name.
   */
  public static final String getEndEditableRegionName(String data) {
    return getEditableRegionName(data,false);
  }

  /** 
   * @return returns the editable region name.
   */
  private static final String getEditableRegionName(String data,boolean beginER) {

    if  (beginER) 
      return getParamValue(data, EDITABLE_REGION_BEGIN_TAG,EDITABLE_REGION_NAME_PARAM);
    else 
      return getParamValue(data, EDITABLE_REGION_END_TAG,EDITABLE_REGION_NAME_PARAM);
  }
  /**
   * @return return the parameter value.
   */
  public static final String getParamValue(String data,String tagName,String paramName) {

    String val = null;
    // Only the presence of tagName is checked. The value is the text between the first pair of
    // double quotes after the first occurrence of paramName. For example,
    // oracle-jdev-comment-template:EditableRegionBegin name="Header" gives Header. The result is
    // null when tagName or paramName is absent.
    int idx = data.indexOf(tagName);
    if (idx != -1) {
      idx = data.indexOf(paramName);
      if (idx != -1) {
        idx = data.indexOf("\"",idx);
        // Step past the opening quote so that it is not part of the value.
        ++idx;
        int idx2 = data.indexOf("\"",idx);
        if (idx2 != -1)
          val = data.substring(idx++,idx2);
      }
   } 
   return val;
  }

  /**
   * @return whether document is renderered from a template.
   */
  public static final boolean isTemplateBasedDocument(Document doc) {
    if (doc != null) {
      // The marker comment is sought among the root element's children first, then among the
      // Document's own children, such as a comment before the root element.
      if (TemplateUtils._getTemplateBasedNode(doc.getDocumentElement()) != null || TemplateUtils._getTemplateBasedNode(doc) != null)
       return true;
     }
     return false;
  }

  /**
   * Return the template node.
   * @return XMLSourceNode
   */
  public static final XMLSourceNode getTemplateNode(Project project,Document doc) {
    Node templateBasedNode = TemplateUtils.getTemplateBasedNode(doc);
    if (templateBasedNode != null && templateBasedNode.getNodeType() == Node.COMMENT_NODE) {
      String relativeSpec = TemplateUtils.getTemplateBasedFile(((Comment)templateBasedNode).getData());
      if (relativeSpec != null) {
        // The name value is a path relative to the project's HTML root directory, as written by
        // _generateTemplateData.
        URL htmlRoot = J2eeSettings.getInstance(project).getHtmlRootDirectory();
        URL url = URLFactory.newURL(htmlRoot,relativeSpec);
        // Any exception from the lookup yields null, as does a found node that is not an
        // XMLSourceNode.
        try {
          Object found = NodeFactory.find(url);
          if (found instanceof XMLSourceNode)
            return (XMLSourceNode) found;
        } catch (Exception ex) {
        }
      }
    }
    return null;
  }

  /**
   * @return The Template-Based Node.
   */
  public static final Node getTemplateBasedNode(Document doc) {
    Node n = null;

    if (doc != null) {
      n = TemplateUtils._getTemplateBasedNode(doc.getDocumentElement());
    
      if (n == null) {
        n = TemplateUtils._getTemplateBasedNode(doc);
      }
    }
    return n;
  }

  /**
   * @return the auto binding node.
   */

  public static final Node getAutoBindingNode(Document doc) {
    return HtmlUtils.getCommentNode (doc.getDocumentElement(),"auto-binding-backing-bean-name");

  } 

  /*
   * removes the auto binding node.
   */
  public static final void removeAutoBindingNode(JDevXmlContext xmlContext) {
    // The node is found under the read lock and then removed in its own transaction, so the
    // removal can be undone.
    xmlContext.getModel().acquireReadLock();

    Document doc = xmlContext.getModel().getDocument();

    Node node = TemplateUtils.getAutoBindingNode(doc);

    xmlContext.getModel().releaseReadLock();

    if (node != null) {
      try {
        /*
         * Make the change undoable
         */
        xmlContext.getModel().startTransaction("remove_auto-binding_comment");
        node.getParentNode().removeChild(node);
      } catch (Exception ex) {
        ex.printStackTrace();
      } finally {
        try {
          // The transaction is committed even after a failed removal. A failing commit is rolled
          // back.
          xmlContext.getModel().commitTransaction();
        } catch(XmlCommitException exc) {
          xmlContext.getModel().rollbackTransaction();
          exc.printStackTrace();
        } catch(Exception exc) {
          xmlContext.getModel().rollbackTransaction();
          exc.printStackTrace();
        }
      }
    }
  }

  /**
   * Remove the auto binding node from the document
   */
  public static final void removeAutoBindingNode(Document doc) {
    // This variant takes no lock and opens no transaction.
    Node node = TemplateUtils.getAutoBindingNode(doc);

    if (node != null) {
       node.getParentNode().removeChild(node);
    } 

    return;
  }

  /**
   * Add the auto binding node to the document
   */

  public static final void addAutoBindingNode(Document doc,Node bindNode) {
    doc.getDocumentElement().appendChild(bindNode);
  }

  /**
   * @return The Template-Based Node.
   */
  private static final Node _getTemplateBasedNode(Node node) {

    if (node != null) {
      // Only direct children are scanned, not the whole subtree.
      for (Node f = node.getFirstChild();f != null;f = f.getNextSibling()) {
        if (f.getNodeType() == Node.COMMENT_NODE && isTemplateBased(((Comment)f).getData()))
          return f;
      }
      return null;
    }
    return null;
  }


  /*
   * returns if the node contains editable regions
   */
  public static final boolean containsEditableRegion(Node n) {

    // Only direct children are checked, and only for a Begin marker.
    for (Node ch = n.getFirstChild();ch != null;ch = ch.getNextSibling())
      if (isTemplateEditableRegionBegin(ch)) 
        return true;

    return false;
  }

  /*
   * returns if the node is not in an editable region
   */
  public static final boolean isImmutable(XmlView view,Node n) {
    if(isInsideEditableRegion(view,n)) 
       return false; 
    return true;
  }

  /**
   * Return the default editable region base name,
   * to which a number is appended, e.g.
   *  EditableRegion1 
   */
  public static String getDefaultEditableRegionName() {
    return  EDITABLE_REGION_NAME_PARAM_VALUE;
  }

   /** 
    * Return the jdev template tag  
    * @return JDEV_TEMPLATE_TAG.
    */
   public static final String getJdevTemplateTag() {
    return JDEV_TEMPLATE_TAG;
   }

   /** 
    * Return the editable region begin tag
    * @return  EDITABLE_REGION_BEGIN_TAG
    */
   private static final String getEditableRegionBeginTag() {
    return EDITABLE_REGION_BEGIN_TAG;
   }

   /** 
    * Return the editable region end tag
    * @return   EDITABLE_REGION_END_TAG
    */
   private static final String getEditableRegionEndTag() {
    return EDITABLE_REGION_END_TAG;
   }

   /** 
    * Return the editable region name parameter
    * @return  EDITABLE_REGION_NAME_PARAM
    */
   public static final String getEditableRegionNameParam() {
    return EDITABLE_REGION_NAME_PARAM;
   }

  /**
   * Return the List of editable region names found 
   * inside document.
   *
   * @param xmlContext
   * @param doc
   * @return The list of names as Strings
   */
   
  public static List getEditableRegionNames(JDevXmlContext xmlContext, Document doc) {
      // Unlike getEditableRegionName(JDevXmlContext), the whole scan runs under the read lock. The
      // list is not de-duplicated.
      xmlContext.getModel().acquireReadLock();
      try {
          List nl = new ArrayList();

          Iterator cmt = XmlDomUtils.findNodesByNodeType(xmlContext.getModel(),Node.COMMENT_NODE,doc);
          while (cmt.hasNext()) {
              Comment c = (Comment) cmt.next();
              if (isTemplateComment(c)) {
                  String n =  getEditableRegionName(c.getData());
                  if (n != null)
                      nl.add(n);
              }
          }

          return nl;
      } finally {
          xmlContext.getModel().releaseReadLock();
      }
  }

   /**
   * Return the List of template comment nodes found 
   * inside document.
   *
   * @param model
   * @param doc
   * @return The list of template comment nodes
   */
  public static List getEditableRegionNodes(AbstractModel model, Document doc) {
        // Returns every template comment, whether Begin, End or TemplateBased. No lock is taken
        // here.
        List nl = new ArrayList();
        Iterator cmt = XmlDomUtils.findNodesByNodeType(model, Node.COMMENT_NODE, doc);
        while (cmt.hasNext()) {
            Comment c = (Comment) cmt.next();
            if (isTemplateComment(c)) {
                nl.add(c);
            }
        }
        return nl;
    }


  /**
   * Return the string within the node range
   * beginCommentNode and EndCommentNode
   *
   * @param model
   * @param beginCommentNode
   * @return The string representation.
   */
  public static String getStringInEditableRegion(AbstractModel model,Node beginCommentNode) {

     // Finds the first End marker among the following siblings. If there is none, the method
     // returns null.
     Node endCommentNode = beginCommentNode.getNextSibling();

     while(endCommentNode != null) {
       if ((endCommentNode.getNodeType() == Node.COMMENT_NODE) &&
            isTemplateEditableRegionEnd(((Comment)endCommentNode).getData()))
            break;
       endCommentNode = endCommentNode.getNextSibling();
     }
     
     if (beginCommentNode != null && endCommentNode != null) {
       StringBuffer sb = new StringBuffer();
       // Joins the text of every sibling strictly between the two markers, excluding both markers.
       Node next = beginCommentNode.getNextSibling();
       while (next != null) {
         if (next == endCommentNode)
           break;

         String s = XmlDomUtils.getStringFromNode(model,next,true);
         if (s != null)
           sb.append(s);

         next = next.getNextSibling();
       }
       return sb.toString();
     }
     return null;
  }
  /**
   * Return the start and the end offset of the editable region
   * beginCommentNode and EndCommentNode.
   *
   * @return Point(x,y) containing the startOffset and the EndOffset
   */
  public static Point getStartEndOfset(XmlModel model,Node begincommentNode) {
      
      // x is the text offset just after the Begin marker. y is the offset just before the first
      // following End marker, and stays -1 if no End marker follows.
      Point offsets = new Point();
      offsets.y = -1;
      offsets.x = -1;
      offsets.x = model.getTextOffset(DomPositionFactory.after(begincommentNode));

      for (Node sib = begincommentNode.getNextSibling();
           sib != null;
           sib = sib.getNextSibling()) {
            if ((sib.getNodeType() == Node.COMMENT_NODE) &&
                isTemplateEditableRegionEnd(((Comment)sib).getData())) {
                 offsets.y = model.getTextOffset(DomPositionFactory.before(sib));
                 break;
            }
      }
      return offsets;
  }

  /** 
   * @return the formatted editable region name.
   */
  public static String formatEditableRegion(Node beginERNode) {
    StringBuffer sb = new StringBuffer();
    sb.append(TemplateArb.getString(4));
    sb.append (" - ");
    String ername = TemplateUtils.getEditableRegionName(((Comment)beginERNode).getData());
    if (ername != null) { 
      // Names over 25 characters are cut to their first 22 characters plus "...", which keeps the
      // shown name at 25 characters.
      if ( ername.length() > 25) {
        sb.append (ername.substring(0,22)); 
        sb.append ("...");
      } else
        sb.append(ername);
    }
    return sb.toString();
  }
  /**
   * Return the string for the body content of the document.
   *
   * @param model
   * @param doc
   * @return The string representation.
   */
  public static String getStringOfBodyContent(AbstractModel model,Document doc) {

        // Only the first body element found is used. The result is null when the document has
        // none.
        Iterator it = XmlDomUtils.findNodesByTagName(model,"body", doc);
        if (it.hasNext()) {
            Node bodyNode = (Node) it.next();
            return  XmlDomUtils.getStringFromNode(model,bodyNode, false);
        }
        return null;
  }

  /**
   * Produces the marker that ties a document to its template. The path is made relative to the
   * project's HTML root so that getTemplateNode can resolve it again against that same root.
   */
  private  static final String _generateTemplateData(Project project,XMLSourceNode node,boolean comment) {

    // When the URL cannot be made relative to the HTML root, the node's string form is used as the
    // name value instead.
    String relativeSpec = URLFileSystem.toRelativeSpec(node.getURL(),J2eeSettings.getInstance(project).getHtmlRootDirectory());
    if (relativeSpec == null)
      relativeSpec = node.toString();

    return _generateTemplateData(relativeSpec,comment);
  }

 /**
  * Return the template data, optionally in comment format
  * @param templatefile
  * @return String  comment data
  */
  private static final String _generateTemplateData(String templatefile,boolean comment) {

    StringBuffer sb = new StringBuffer();

    // With comment set, the data is wrapped as <!-- ... --> with a trailing newline, ready to
    // insert as markup text. Without it, the result is bare comment data.
    if (comment)
      sb.append("<!-- ");
    sb.append(TemplateUtils.JDEV_TEMPLATE_TAG);
    sb.append(":");
    sb.append(TemplateUtils.TEMPLATE_TAG);
    sb.append(" ");
    sb.append(TemplateUtils.TEMPLATE_TAG_NAME_PARAM);
    sb.append("=\"");
    sb.append(templatefile);
    sb.append("\"");
    if (comment)
      sb.append(" -->\n");

    return sb.toString();
  }
}
