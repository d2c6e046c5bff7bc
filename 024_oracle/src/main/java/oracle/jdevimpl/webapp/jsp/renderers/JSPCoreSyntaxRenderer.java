/*
 * Renders JSP core-syntax nodes, such as jsp:root, jsp:pageRoot, scriptlets, declarations,
 * expressions, EL expressions and comments, as HTML fragments for a design-time page view.
 * canRender accepts nodes from four JSP namespaces, and render then picks one of three paths: it
 * passes non-root nodes to the superclass, swaps a root element in an included Faces page for an
 * f:subview, or writes a root element's fragment split at the children marker. In that third path
 * the prelude includes are written before the children and the coda includes after them.
 * getFragment builds the markup for each node kind, and the private helpers build the root
 * containers and resolve the prelude and coda URLs from the project's JSP property group. Each
 * include is wrapped in the include wrapper fragment and rendered through the design-time page
 * context while the include listener tracks it.
 */
package oracle.jdevimpl.webapp.jsp.renderers;

import java.net.MalformedURLException;
import java.net.URL;

import javax.servlet.jsp.PageContext;

import lombok.SneakyThrows;

import oracle.ide.util.ModelUtil;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdeveloper.xml.j2ee.war.JspPropertyGroup;
import oracle.jdevimpl.webapp.design.DesignTimeDocumentContext;
import oracle.jdevimpl.webapp.design.DesignTimeRenderer;
import oracle.jdevimpl.webapp.design.DesignTimeUtil;
import oracle.jdevimpl.webapp.design.renderer.DesignTimeFragmentRenderer;
import oracle.jdevimpl.webapp.design.renderer.FacesActionRenderer;
import oracle.jdevimpl.webapp.design.renderer.utils.FacesUtils;
import oracle.jdevimpl.webapp.design.support.jsp.DesignTimePageContext;
import oracle.jdevimpl.webapp.design.support.jsp.IncludeListener;
import oracle.jdevimpl.webapp.jsp.JspUtils;
import oracle.jdevimpl.webapp.model.content.dom.CommentContent;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.xml.XText;

/**
 * Nodes that the superclass can render take its fragment first; the JSP-specific markup in
 * getFragment applies only when that fragment is null.
 */
public class JSPCoreSyntaxRenderer extends DesignTimeFragmentRenderer {

    public JSPCoreSyntaxRenderer() {
        super();
    }

    /**
     * Determine if this renderer can handle the current jsp node
     *
     * @param docContext
     * @param jspNode
     * @return true if the <code>docContext</code> and <code>jspNode</code>
     *         can be rendered
     */
    public boolean canRender(DesignTimeDocumentContext docContext, ONode jspNode) {

        // Only the namespace is tested, not the element name, so any element or text node carrying
        // one of the JSP 1.0, JSP 2.0 or tag 2.0 DTD URIs, or the JSP Page namespace, is accepted
        // here.
        String namespace = jspNode.getContentInfo().getNamespaceUri();
        if (!(ModelUtil.areEqual(namespace, 
                                 "http://java.sun.com/products/jsp/dtd/jsp_1_0.dtd") || ModelUtil.areEqual(namespace,
                                                                                                            "http://java.sun.com/JSP/Page") ||
              ModelUtil.areEqual(namespace,
                                 "http://java.sun.com/products/jsp/dtd/jsp_2_0.dtd") ||
              ModelUtil.areEqual(namespace, 
                                 "http://java.sun.com/products/jsp/dtd/tag_2_0.dtd") )) {
            return false;
        }

        return true;
    }

    /**
     * Render the HTML for this jsp node
     *
     * @param docContext
     * @param pageContext
     * @param jspNode
     * @return
     */
    public int render(DesignTimeDocumentContext docContext, PageContext pageContext,
                      ONode jspNode) {

        // Stays 0 when a root element's fragment has no children marker, because the children are
        // then never rendered.
        int jspTagEVAL = 0;

        // The Faces test uses the main document context from request scope rather than docContext,
        // so an included page is judged by the page that includes it.
        DesignTimeDocumentContext
            mainDocContext = (DesignTimeDocumentContext)pageContext.getAttribute("MAIN_DESIGN_TIME_DOCUMENT_CONTEXT",
                                                                                 PageContext.REQUEST_SCOPE);
        boolean isFacesPage = FacesUtils.isFacesPage(mainDocContext);

        String qName = jspNode.getQualifiedName();

        // The first branch is taken for any non-root node, and also for a root node when the page
        // is a Faces page being included (the include request URI attribute is set); for example,
        // jsp:root in a non-Faces page falls to the else branch even when included.
        if ((isFacesPage &&
             pageContext.getAttribute("javax.servlet.include.request_uri",
                                      PageContext.REQUEST_SCOPE) !=
             null) ||
            (!qName.equals("jsp:root") &&
             !qName.equals("jsp:pageRoot") &&
             !qName.equals("jsp:tagPageRoot"))) {

            // Only root elements of an included Faces page reach the else branch, where the root
            // is replaced by an f:subview element rendered by FacesActionRenderer.
            if (!qName.equals("jsp:root") && !qName.equals("jsp:pageRoot") &&
                !qName.equals("jsp:tagPageRoot")) {

                jspTagEVAL = super.render(docContext, pageContext, jspNode);
            } else {
                String alternateElement =
                    "<f:subview xmlns:f=\"http://java.sun.com/jsf/core\" />";
                jspTagEVAL =
                        new FacesActionRenderer().renderAlternate(docContext,
                                                                  pageContext,
                                                                  jspNode,
                                                                  alternateElement);
            }

        } else {

            // For a top-level root, the fragment is either the bordered container from the private
            // helpers or, during an include, just the bare children marker.
            String fragment = getFragment(docContext, jspNode);

            renderBeforeMarker(docContext, pageContext, jspNode);

            // When the marker is absent, only the before and after markers are written, and
            // neither the root's own markup nor its children are output.
            int childrenPlaceHolderMarker =
                fragment.indexOf("<!-- oracle.DTE.CHILDREN -->");
            if (childrenPlaceHolderMarker != -1) {

                // Render the content that preceeds the children place holder
                String beforeFragment =
                    fragment.substring(0, childrenPlaceHolderMarker);
                // The order matters: the opening markup, then preludes, children and codas, then
                // the closing markup, so all page-level includes sit inside the root container.
                renderOutput(docContext, pageContext, jspNode, beforeFragment);

                // Render the prelude's includes.
                _renderPreludes(docContext, pageContext, jspNode);

                // Render the children
                jspTagEVAL = renderChildren(docContext, pageContext, jspNode);

                // Render the coda's includes.
                _renderCodas(docContext, pageContext, jspNode);

                // Render the content that follows the children place holder
                String afterFragment =
                    fragment.substring(childrenPlaceHolderMarker +
                                       "<!-- oracle.DTE.CHILDREN -->".length());
                renderOutput(docContext, pageContext, jspNode, afterFragment);
            }

            // Runs in both the marker and no-marker cases, pairing with renderBeforeMarker above.
            renderAfterMarker(docContext, pageContext, jspNode);
        }

        return jspTagEVAL;
    }

    public boolean canRenderChild(DesignTimeDocumentContext docContext,
                                  ONode jspNode, ONode jspNodeChild) {

        String qualifiedName = jspNode.getQualifiedName();
        // The test is on the parent: children of scriptlets, declarations, expressions and EL
        // expressions are never rendered as nodes, because getFragment already shows their text
        // inside the parent's tag.
        if ("jsp:scriptlet".equals(qualifiedName) ||
            "jsp:declaration".equals(qualifiedName) ||
            "jsp:expression".equals(qualifiedName) ||
            "jsp:elExpression".equals(qualifiedName)) {
            return false;
        }

        return super.canRenderChild(docContext, jspNode, jspNodeChild);

    }


    public String getFragment(DesignTimeDocumentContext docContext,
                              ONode jspNode) {

        // Check for a sub-class renderer for this node
        String fragment = null;
        // The superclass is asked only when it claims the node, and a null fragment from it still
        // falls through to the generic cases below.
        if (super.canRender(docContext, jspNode)) {

            fragment = super.getFragment(docContext, jspNode);

        }

        if (fragment == null) {

            // Determine text to show in tag
            String name = jspNode.getName();

            // The display name is only used by the final leaf case; when it is computed fresh and
            // is non-null it is cached on the document context so later lookups hit the cache.
            String displayName =
                docContext.getDisplayNameWithFavAttribute(jspNode);

            if (displayName == null) {

                displayName =
                        DesignTimeUtil.getDisplayName(docContext, jspNode,
                                                      true);

                if (displayName != null) {
                    docContext.cacheDisplayName(jspNode);
                }
            }

            // Get image name 
            String jspNodeIconImgSrc = getNodeIcon(docContext, jspNode);

            // getName is the local name, so any prefix bound to a JSP namespace matches; while the
            // page is being included the root contributes only the children marker, adding no
            // border or header around the includer's content.
            if (name.equals("root")) {

                // The design-time page context may be missing from the document context or have no
                // request, and either case is treated as not being included.
                PageContext tpc =
                    (PageContext)docContext.getAttribute("DESIGN_TIME_PAGE_CONTEXT");

                if (tpc != null && tpc.getRequest() != null &&
                    tpc.getRequest().getAttribute("javax.servlet.include.request_uri") !=
                    null) {
                    fragment = "<!-- oracle.DTE.CHILDREN -->";
                } else {
                    fragment = _docRootFragment(jspNode, jspNodeIconImgSrc);
                }

            } else if (name.equals("tagPageRoot") ||
                       name.equals("pageRoot")) {

                PageContext tpc =
                    (PageContext)docContext.getAttribute("DESIGN_TIME_PAGE_CONTEXT");

                if (tpc != null && tpc.getRequest() != null &&
                    tpc.getRequest().getAttribute("javax.servlet.include.request_uri") !=
                    null) {
                    fragment = "<!-- oracle.DTE.CHILDREN -->";
                } else {
                    fragment = _pageTagRootFragment(jspNode);
                }

            } else if (jspNode instanceof XText &&
                       (((XText)jspNode).getText().toUpperCase().startsWith("<!DOCTYPE ") ||
                        ((XText)jspNode).getText().toUpperCase().startsWith("<!doctype "))) {

                fragment =
                        "<span style=\"display:none;\" dte_insertion><!-- oracle.DTE.CHILDREN --></span>";

            } else if ((name.equals("#comment")) ||
                       (name.equals("JSPcomment"))) {
                // The cast assumes both HTML and JSP comment nodes are CommentContent; text longer
                // than 10 characters keeps its first 7 plus "...", so "hello world!" (12) shows as
                // "hello w...", while a 10-character comment is shown whole.
                CommentContent commentNode = (CommentContent)jspNode;

                String commentText = commentNode.getText();
                if (commentText.length() > 10) {
                    commentText = commentText.substring(0, 7);
                    commentText = commentText + "...";
                }

                fragment =
                        DesignTimeUtil.generateTag(jspNode, jspNodeIconImgSrc,
                                                   commentText, null,
                                                   "");

            } else if (name.equals("elExpression")) {
                // Text is taken only when there is exactly one child, which is cast to XText;
                // otherwise it is empty and the tag shows "${}". A child "user.name" becomes
                // "<i>${user.name}</i>".
                XText elem = (jspNode.getChildCount() == 1)? (XText)jspNode.getChildAt(0) : null;
                String text = (elem != null)? elem.getText() : "";

                text = "<i>${" + text + "}</i>";
                
                fragment =
                        DesignTimeUtil.generateTag(jspNode, jspNodeIconImgSrc,
                                                   text, null, "");
            } else if (name.equals("scriptlet") ||
                       name.equals("declaration") ||
                       name.equals("expression")) {
                
                // Same single-child text rule as EL expressions, with the same 10-character
                // truncation to 7 characters plus "..." used for comments.
                XText elem = (jspNode.getChildCount() == 1)? (XText)jspNode.getChildAt(0) : null;
                String text = (elem != null)? elem.getText() : "";

            	if (text.length() > 10) {
                    text = text.substring(0, 7);
                    text = text + "...";
                }
            	
                fragment =
                        DesignTimeUtil.generateTag(jspNode, jspNodeIconImgSrc,
                                                   text, null, "");

            } else if (jspNode.mayHaveChildren() &&
                       jspNode.getChildCount() > 0) {

                fragment =
                        DesignTimeUtil.generateParentTag(jspNode, jspNodeIconImgSrc,
                                                         docContext,
                                                         DesignTimeUtil.getPlaceHolderForChildren(jspNode));

            } else if (jspNode.mayHaveChildren()) {

                fragment =
                        DesignTimeUtil.generateTagWithoutBody(jspNode, jspNodeIconImgSrc,
                                                              DesignTimeUtil.getPlaceHolderForChildren(jspNode));

            } else {

                fragment =
                        DesignTimeUtil.generateTag(jspNode, jspNodeIconImgSrc,
                                                   displayName, null, "");
            }
        }

        return fragment;
    }


    public boolean renderAsAncestor(DesignTimeDocumentContext docContext,
                                    ONode jspNode, boolean checkNeededForCopy) {
        // Root elements are never treated as ancestors; for other nodes a copy check also requires
        // at least one child, while a plain check only needs the node to allow children.
        if (!jspNode.getQualifiedName().equals("jsp:pageRoot") &&
            !jspNode.getQualifiedName().equals("jsp:tagPageRoot") &&
            !jspNode.getQualifiedName().equals("jsp:root")) {

            if (checkNeededForCopy) {
                return (jspNode.mayHaveChildren() &&
                        jspNode.getChildCount() > 0) ? true : false;
            } else {
                return jspNode.mayHaveChildren();
            }
        } else {
            return false;
        }
    }

    // --------------------------------------------------------------------------
    // Private Methods
    // --------------------------------------------------------------------------
    private String _docRootFragment(ONode jspNode, String jspNodeIconImgSrc) {

        // Get Root image
        String treeex =
            DesignTimeUtil.getDefinedImage("/oracle/ideimpl/icons/images/palette/treeex.gif");

        String style =
            "display:block;height:100%;min-height:1em;BACKGROUND: none transparent scroll repeat 0% 0%;";
        style += "MARGIN-RIGHT:5px;PADDING-RIGHT:10px;PADDING-LEFT: 10px; PADDING-BOTTOM:5px;";

        String placeHolderForInsertion =
            "<span style=\"" + style + "\" " +
            "dte_insertion" + ">" +
            "<!-- oracle.DTE.CHILDREN -->" + "</span>";

        // DesignTimeUtil.background is written after "#", so it is expected to be a hex colour
        // without the hash.
        return ("<div style=\"display:block;height:100%;font-size:16px;margin:1px;padding-bottom:3px;padding-right:4px;border:1px black solid;\">" +
                "<div align=left style=\"padding-bottom:4px;max-width:1px;\">" +
                "<span style=\"max-width:1px;inline-white-space: nowrap;border-right: black 1px solid; border-bottom: black 1px solid; BACKGROUND: none transparent scroll repeat 0% 0%; background:#" +
                DesignTimeUtil.background + "; BORDER-BOTTOM: black 1px solid\">" +

                 "<span style=\"padding:2px;\">" +
                 "<img src=\"" + treeex + "\">" + "</span>" +

                // Node Icon
                "<img src=\"" + jspNodeIconImgSrc + "\" />" +

                // Node name
                DesignTimeUtil.getShowValue(jspNode) + "&nbsp;</span></div>" +
                 placeHolderForInsertion + "</div>");
    }

    /**
     * Unlike the jsp:root container, this one has no header; an empty root gets a centred
     * watermark background so the design view is not blank.
     */
    private String _pageTagRootFragment(ONode jspNode) {

        String style =
            "display:block;height:100%;min-height:1em;BACKGROUND: none transparent scroll repeat 0% 0%;";
        if (jspNode.getChildCount() == 0) {
            style +=
                    "background: url('/oracle/jdevimpl/webapp/editor/backgroundWatermark.gif') " +
                    "no-repeat center center;";
        }

        style += "MARGIN-RIGHT:5px;PADDING-RIGHT:10px;PADDING-LEFT: 10px; PADDING-BOTTOM:5px;";

        String placeHolderForInsertion =
            "<span style=\"" + style + "\" " +
            "dte_insertion" + ">" +
            "<!-- oracle.DTE.CHILDREN -->" + "</span>";

        return ("<div style=\"display:block;height:100%;border:1px black solid;\">" +
                 placeHolderForInsertion + "</div>");
    }

    /**
     * Render the prelude markers and includes as defined in the <property-group> for this page.
     * @param docContext Design time document context object.
     * @param pageContext JSP PageContext.
     * @param jspNode the node that is being rendered.
     */
    private void _renderPreludes(DesignTimeDocumentContext docContext,
                                 PageContext pageContext, ONode jspNode) {

        // The property group is looked up again on every call, and the cast assumes the document's
        // IDE node is a JSP source node; with no matching group nothing is written.
        JspPropertyGroup jspPropertyGroup =
            JspUtils.getPropertyGroup((JspSourceNode)docContext.getIdeNode(),
                                      docContext.getIdeNodeContext().getProject());

        if (jspPropertyGroup != null) {

            ElementList preludes =
                jspPropertyGroup.getIncludePreludes();
            int preludeCount = preludes.size();

            // Markers and the wrapping span are written only when there is at least one prelude,
            // so pages without preludes get no extra markup.
            if (preludeCount > 0) {

                // Start marker for preludes.
                renderOutput(docContext, pageContext, jspNode,
                             getBeginPreludeMarker(docContext, pageContext));

                // Beginning span surrounding the includes.
                renderOutput(docContext, pageContext, jspNode, "<span>");

                for (int preludeIndex = 0; preludeIndex < preludeCount;
                     preludeIndex++) {

                    // Entries are cast to String, and each is handed to _renderPageLevelIncludes,
                    // which skips null or empty entries.
                    String prelude = (String)preludes.get(preludeIndex);
                    _renderPageLevelIncludes(docContext, pageContext, prelude);
                }

                // Ending span surrounding the includes.
                renderOutput(docContext, pageContext, jspNode, "</span>");

                // End marker for preludes.
                renderOutput(docContext, pageContext, jspNode,
                             getEndPreludeMarker(docContext, pageContext));
            }
        }
    }

    /**
     * Render the coda markers and includes as defined in the <property-group> for this page.
     * @param docContext Design time document context object.
     * @param pageContext JSP PageContext.
     * @param jspNode is the node that is currently being rendered.
     */
    private void _renderCodas(DesignTimeDocumentContext docContext,
                              PageContext pageContext, ONode jspNode) {

        JspPropertyGroup jspPropertyGroup =
            JspUtils.getPropertyGroup((JspSourceNode)docContext.getIdeNode(),
                                      docContext.getIdeNodeContext().getProject());

        if (jspPropertyGroup != null) {

            // Mirrors _renderPreludes with the include-coda list and the coda markers, and is
            // called after the children so codas follow the page content.
            ElementList codas = jspPropertyGroup.getIncludeCodas();
            int codaCount = codas.size();

            if (codaCount > 0) {

                // Start marker for codas.
                renderOutput(docContext, pageContext, jspNode,
                             getBeginCodaMarker(docContext, pageContext));

                // Beginning span surrounding the includes.
                renderOutput(docContext, pageContext, jspNode, "<span>");

                for (int codaIndex = 0; codaIndex < codaCount; codaIndex++) {

                    String coda = (String)codas.get(codaIndex);
                    _renderPageLevelIncludes(docContext, pageContext, coda);
                }

                // Ending span surrounding the includes.
                renderOutput(docContext, pageContext, jspNode, "</span>");

                // End marker for codas.
                renderOutput(docContext, pageContext, jspNode,
                             getEndCodaMarker(docContext, pageContext));
            }
        }
    }

    /**
     * Render include files that are included at the beginning (as preludes) or at
     * the end (as codas) of every JSP page.
     * @param docContext Design time document context object.
     * @param pageContext JSP PageContext.
     * @param relativeURL
     */
    @SneakyThrows
    private void _renderPageLevelIncludes(DesignTimeDocumentContext docContext,
                                          PageContext pageContext,
                                          String relativeURL) {

        // SneakyThrows lets the Throwable declared by _renderPageLevelInclude propagate without a
        // throws clause, while a malformed URL is caught below and the entry is simply skipped.
        if (relativeURL == null)
            return;

        try {

            int length = relativeURL.length();
            if (length == 0) {
                return;
            }

            // Compute absolute URL.
            URL baseURL = docContext.getWebAppThread().getHtmlRoot();
            // A leading "/" resolves against the web application's HTML root with the slash
            // removed, and "/" alone is skipped; any other path resolves against the current
            // page's URL. With root file:/app/public_html/, "/WEB-INF/header.jspf" gives
            // file:/app/public_html/WEB-INF/header.jspf.
            if (relativeURL.indexOf("/") == 0) {
                
                if (length == 1) {
                    return;
                }
                
                relativeURL = relativeURL.substring(1);
            } else {
                baseURL = docContext.getIdeNode().getURL();
            }

            URL includeURL = new URL(baseURL, relativeURL);
            IncludeListener
                includeListener = docContext.getWebAppThread().getIncludeListener();

            // An include pointing to the page being rendered is skipped, which prevents the page
            // from including itself, and so is one the include listener reports as not existing.
            if (!(includeURL.equals(docContext.getIdeNode().getURL())) &&
                includeListener.includeExists(includeURL)) {

                try {
                    // The processing flag and the listener registration are set before rendering
                    // and undone in finally, so they are cleared even when the include throws.
                    docContext.getWebAppThread().setProcessingInclude(true);
                    includeListener.addInclude(includeURL);
                    _renderPageLevelInclude(docContext, pageContext,
                                            includeURL.toExternalForm());
                } finally {
                    docContext.getWebAppThread().setProcessingInclude(false);
                    includeListener.removeInclude(includeURL);
                }
            }

        } catch (MalformedURLException e) {
        }
    }


    /**
     * Render include files that are included at the beginning (as preludes) or at
     * the end (as codas) of every JSP page.
     * @param docContext Design time document context object.
     * @param pageContext JSP PageContext.
     * @param includeFile A prelude or coda include file.
     */
    private int _renderPageLevelInclude(DesignTimeDocumentContext docContext,
                                        PageContext pageContext,
                                        String includeFile) throws Throwable {

        int jspTagEVAL = 0;

        // The shared include wrapper is split at the children marker the same way a root fragment
        // is, with the included page's output placed between the two parts.
        String fragment =
            DesignTimeRenderer.getIncludeWrapperFragment();

        int childrenPlaceHolderMarker =
            fragment.indexOf("<!-- oracle.DTE.CHILDREN -->");
        if (childrenPlaceHolderMarker != -1) {

            // Render the content that preceeds the children place holder
            String beforeFragment = fragment.substring(0, childrenPlaceHolderMarker);
            // A null node is passed because the include has no node in this document; if the
            // wrapper lacks the marker, nothing is written and 0 is returned.
            renderOutput(docContext, pageContext, null, beforeFragment);

            // Render the children.
            jspTagEVAL = _executePageLevelInclude(pageContext, includeFile);

            // Render the content that follows the children place holder
            String afterFragment =
                fragment.substring(childrenPlaceHolderMarker +
                                   "<!-- oracle.DTE.CHILDREN -->".length());
            renderOutput(docContext, pageContext, null, afterFragment);
        }
        
        return jspTagEVAL;

    }


    private int _executePageLevelInclude(PageContext pageContext, String includeFile) throws Throwable {
        
        int jspTagEVAL = 0;
        // The include goes through the design-time page context with flushing on, so the cast
        // requires a DesignTimePageContext; the returned value is always 0, whatever the include
        // does.
        boolean flush = true;

        ((DesignTimePageContext)pageContext).include(includeFile, flush);
                
        return jspTagEVAL;

    }

    
}
