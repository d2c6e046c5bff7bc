package oracle.jdevimpl.webapp.design.renderer;

import java.net.URL;

import javax.servlet.jsp.PageContext;

import oracle.ide.util.ModelUtil;
import oracle.jdevimpl.webapp.design.DesignTimeDocumentContext;
import oracle.jdevimpl.webapp.design.DesignTimeRenderer;
import oracle.jdevimpl.webapp.design.DesignTimeUtil;
import oracle.jdevimpl.webapp.metadata.MetadataUtils;
import oracle.jdevimpl.webapp.model.content.dom.ONode;

// A generic renderer that renders a tag as an icon. The icon is taken from
// the jsp-metadata of the tag; when a tag does not define an icon, a generic
// icon is used instead.
public class DesignTimeIconRenderer extends DesignTimeRenderer {
  public DesignTimeIconRenderer() {
    super();
  }

  /**
   * Returns true for every node.
   */
  public boolean canRender(DesignTimeDocumentContext docContext, ONode jspNode) {
    return true;
  }

  public String getFragment(DesignTimeDocumentContext docContext,
                            ONode jspNode) {
    String fragment;
    String name = jspNode.getName();

    String jspNodeIconImgSrc = getNodeIcon(docContext, jspNode);
    String namespace = jspNode.getContentInfo().getNamespaceUri();
    
    // A node that may have children but has none is rendered without a body.
    boolean hasChildren = jspNode.mayHaveChildren() && 
                          jspNode.getChildCount() > 0;

    if (hasChildren) {
      // JSF core view and subview tags with children get a bordered box instead of the generic
      // parent tag.
      if (ModelUtil.areEqual(namespace, "http://java.sun.com/jsf/core") && 
          (name.equals("view") || name.equals("subview"))) {
        fragment = _facesFragment(jspNode, name, jspNodeIconImgSrc);
      } else {
        fragment =
            DesignTimeUtil.generateParentTag(jspNode, jspNodeIconImgSrc,
                                             docContext,
                                             DesignTimeUtil.getPlaceHolderForChildren(jspNode));
      }
    } else {
      fragment =
          DesignTimeUtil.generateTagWithoutBody(jspNode, jspNodeIconImgSrc,
                                                DesignTimeUtil.getPlaceHolderForChildren(jspNode));
    }

    return fragment;
  }

  protected void renderBeforeMarker(DesignTimeDocumentContext docContext,
                                    PageContext pageContext, ONode jspNode) {
    // insert the before marker and the delimiting comment marker for start rendering
    renderOutput(docContext, pageContext, jspNode, getBeforeMarker(docContext, pageContext, jspNode));
    // The begin marker comes after the before marker, and the end marker comes before the after
    // marker, so the renderer markers nest inside them.
    renderOutput(docContext, pageContext, jspNode, getBeginRendererMarker());
  }

  protected void renderAfterMarker(DesignTimeDocumentContext docContext,
                                   PageContext pageContext, ONode jspNode) {
    // insert the after marker and the delimiting comment marker for end rendering
    renderOutput(docContext, pageContext, jspNode, getEndRendererMarker());
    renderOutput(docContext, pageContext, jspNode, getAfterMarker(docContext, pageContext, jspNode));
  }

  public boolean renderAsAncestor(DesignTimeDocumentContext docContext,
                                  ONode jspNode,
                                  boolean requireChildren) {
    // With requireChildren set, the node must actually have children; otherwise being able to hold
    // them is enough.
    return requireChildren? (jspNode.mayHaveChildren() &&
      jspNode.getChildCount() > 0) : jspNode.mayHaveChildren();
  }

  protected String getNodeGenericIcon(DesignTimeDocumentContext docContext,
                                      ONode jspNode) {
    return "/oracle/ideimpl/icons/images/palette/jsp.gif";
  }

  /**
   * Retrieves the icon by searching for JSP metadata. If no icon is defined,
   * the generic icon is used.
   */
  protected String getNodeIcon(DesignTimeDocumentContext docContext, ONode jspNode) {
    
    String jspNodeIconURI = MetadataUtils.getIconURI(DesignTimeUtil.getMetadataResolver(docContext).getMetadataEvaluator(), jspNode);
    if (jspNodeIconURI == null) {
      // a null would denote that we don't have a icon image at all
      jspNodeIconURI = getNodeGenericIcon(docContext, jspNode);
    }

    // First look for a defined image, then for a resource of the
    // web application class loader, and finally fall back to the
    // generic icon.
    String nodeIcon = DesignTimeUtil.getDefinedImage(jspNodeIconURI);
    // Order: a defined image, then a resource of the web application's class loader, then the
    // generic icon. When that loader is a DesignTimeClassLoader, a file resource comes back as an
    // "orajdevdte" URL.
    if (nodeIcon == null) {
      URL nodeIconURL = docContext.getWebAppThread().getClassLoader().getResource(jspNodeIconURI);
      if (nodeIconURL != null) {
        nodeIcon = nodeIconURL.toExternalForm();
      } else {
        nodeIcon = DesignTimeUtil.getDefinedImage(getNodeGenericIcon(docContext, jspNode));
      }
    }
    return nodeIcon;
   }

  public boolean parent(DesignTimeDocumentContext docContext,
                        ONode foreignSourceNode,
                        Object viewParentObject,
                        Object viewChildObject,
                        int sourceParentIndex) {
    return DesignTimeUtil.parent(docContext, foreignSourceNode,
                                 viewParentObject, viewChildObject,
                                 sourceParentIndex);
  }


  public int getRendererType() {
    return 1;
  }

  private String _facesFragment(ONode jspNode, String name,
                                String jspNodeIconImgSrc) {
    // For JSF faces the view or subview is rendered as a bold box
    // with the name of the view or subview
    String url =
      DesignTimeUtil.getDefinedImage("/oracle/ideimpl/icons/images/palette/treeex.gif");
    // The span carrying dte_insertion holds the children placeholder, marking where children are
    // inserted.
    String style =
      "display:block;height:100%;min-height:1em;BACKGROUND: none transparent scroll repeat 0% 0%;";
    style +=
        "MARGIN-RIGHT:5px;PADDING-RIGHT:10px;PADDING-LEFT: 10px; PADDING-BOTTOM:5px;";
    String placeHolderForInsertion =
      "<span style=\"" + style + "\" " +
      "dte_insertion" + ">" +
      "<!-- oracle.DTE.CHILDREN -->" + "</span>";
    // A hidden node is shown collapsed but keeps the same insertion placeholder.
    if (!DesignTimeUtil.isNodeVisible(jspNode)) {
      return DesignTimeUtil.generateCollapsedTag(jspNode, jspNodeIconImgSrc,
                                                 placeHolderForInsertion);
    }
    
    // The header shows the tree image, the node icon and the node's show value, followed by the
    // children area.
    return new StringBuffer().append("<div style=\"display:block;height:100%;")
    .append(
      "font-size:16px;margin:1px;padding-bottom:3px;padding-right:4px;border:1px black solid;\">")
    .append(
      "<div align=left style=\"padding-bottom:4px;max-width:1px;\"><span style=\"max-width:1px;inline-white-space: nowrap;border-right: ")
    .append("black 1px solid; border-bottom: black 1px solid; ")
    .append(
      "BACKGROUND: none transparent scroll repeat 0% 0%; background:#")
    .append(DesignTimeUtil.background).append("; BORDER-BOTTOM: black 1px solid\">")
    .append(
      "<span style=\"padding:2px;\"><img src=\"").append(url).append("\"></span>")
    .append("<img src=\"").append(jspNodeIconImgSrc).append("\" />")
    .append(DesignTimeUtil.getShowValue(jspNode)).append("&nbsp;</span></div>")
    .append(placeHolderForInsertion).append("</div>")
    .toString();
  }
}
