/*
 * Answers structural and caret questions about the web document bound to an IDE context. Every
 * query walks all nodes the document's NodeIterator yields from the root and filters them by name,
 * prefix, namespace, directive type or taglib uri. Caret-aware methods compare the code editor's
 * caret offset with each node's start location to mark tags as current and to capture the text
 * typed so far. getDisplayableItems turns a tag into completion items: attribute insertions, tag
 * names, and closing forms. A context must be bound through the one-argument constructor or
 * intialize before any query, because the document info comes from it.
 */
package oracle.jdeveloper.jsp.tags.insight;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.ide.Context;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.util.ModelUtil;
import oracle.jdevimpl.jsp.tags.insight.TagItem;
import oracle.jdevimpl.webapp.model.content.DocumentInfo;
import oracle.jdevimpl.webapp.model.content.DocumentInfoManager;
import oracle.jdevimpl.webapp.model.content.Location;
import oracle.jdevimpl.webapp.model.content.dom.ContainerElement;
import oracle.jdevimpl.webapp.model.content.dom.OAttribute;
import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.jsp.JspDirectiveElement;
import oracle.jdevimpl.webapp.model.content.dom.traversal.NodeIterator;

public final class WebTagManager {
    /**
     * Context whose view supplies the caret; caret-aware methods need it to be a CodeEditor to
     * mark anything current.
     */
    private Context _context;
    /**
     * Source of the DOM; getCurrentTag re-fetches it from the context on each call, and getWebTags
     * asks it to update first.
     */
    private DocumentInfo _documentInfo;

    private static Logger _sLogger = null;
    
    public WebTagManager(Context context) {
        _context = context;
        _documentInfo =
                DocumentInfoManager.getDocumentInfoManager().getDocumentInfo(context);
    }

    /**
     * Leaves the context and document info null, so intialize must run before any query or the
     * first _documentInfo access fails.
     */
    public WebTagManager() {
    }

    /**
     * Binds or rebinds to a context, exactly as the one-argument constructor does.
     */
    public void intialize(Context context) {
        _context = context;
        _documentInfo =
                DocumentInfoManager.getDocumentInfoManager().getDocumentInfo(context);

    }

    /**
     * Logs a SEVERE message and always returns an empty iterator; getTagNamesForTag,
     * getDefaultAttributeValues and getRemainingAttributes behave the same way.
     */
    public Iterator getAttributeList(WebTag tag) {
        _getLogger().log(Level.SEVERE,"Error getAttributeList() doesn't work, use the XMLEF equivalent");
        return Collections.EMPTY_LIST.iterator();
    }

    public Iterator getTagNamesForTag(WebTag tag) {
        _getLogger().log(Level.SEVERE,"Error getTagNamesForTag() doesn't work, use the XMLEF equivalent");
        return Collections.EMPTY_LIST.iterator();
    }

    /**
     * Logs a SEVERE message and always returns null, as does the WebTag overload;
     * getDisplayableItems reads null as no attribute being edited.
     */
    public OAttribute getActiveAttribute() {
        _getLogger().log(Level.SEVERE, "Error getActiveAttribute() doesn't work, use the XMLEF equivalent");
        return null;
    }

    public OAttribute getActiveAttribute(WebTag tag) {
        _getLogger().log(Level.SEVERE, "Error getActiveAttribute() doesn't work, use the XMLEF equivalent");
        return null;
    }

    public Iterator getDefaultAttributeValues(OAttribute attribute) {
        _getLogger().log(Level.SEVERE, "Error getDefaultAttributeValues() doesn't work, use the XMLEF equivalent");
        return Collections.EMPTY_LIST.iterator();
    }


    public Iterator getRemainingAttributes(WebTag tag) {
        _getLogger().log(Level.SEVERE, "Error getRemainingAttributes() doesn't work, use the XMLEF equivalent");
        return Collections.EMPTY_LIST.iterator();
    }

    /**
     * Returns the raw ONode objects whose name equals the argument exactly, in traversal order.
     * getTagByPrefix wraps its matches in WebTag instead.
     */
    public Iterator getTagByName(String name) {
        ArrayList tagList = new ArrayList();
        ODocument document = _documentInfo.getDocument();
        NodeIterator nodes =
            document.createNodeIterator(document, null);


        // The loop ends only when nextNode returns null, at which point the collected matches are
        // returned.
        for (; true;) {
            ONode node = nodes.nextNode();

            if (node == null) {
                return tagList.iterator();
            }

            if (node.getName().equals(name)) {
                tagList.add(node);
            }

        }
    }

    // Checks the node itself and then each of its ancestors for the given name.
    public boolean containsParent(String tagName, ONode node) {
        // A null parent marks the first pass, which tests the node itself; later passes climb one
        // getParent at a time until a name matches or the root is passed. For example, a node
        // named "td" under "tr" returns true for "tr" on the second pass.
        ONode parent = null;
        
        while(true) {
            if (parent == null) {
                parent = node;
                
                if (parent == null) {
                    return false;
                }
                
                if (parent != null && parent.getName().equals(tagName)) {
                    return true;
                }
                
                continue;
            }
            
            parent = parent.getParent();
            
            if (parent == null) {
                return false;
            }

            if (parent.getName().equals(tagName)) {
                return true;
            }
            
        }
    }

    /**
     * Nodes without a prefix are skipped, so a null prefix argument never matches anything. Each
     * match is wrapped in a WebTag initialized from the node.
     */
    public Iterator getTagByPrefix(String prefix) {
        ArrayList tagList = new ArrayList();
        ODocument document = _documentInfo.getDocument();
        NodeIterator nodes =
            document.createNodeIterator(document, null);


        for (; true;) {
            ONode node = nodes.nextNode();

            if (node == null) {
                return tagList.iterator();
            }

            if (node.getPrefix() != null && node.getPrefix().equals(prefix)) {
                WebTag tag = new WebTag();
                tag.initialize(node);

                tagList.add(tag);
            }

        }
    }

    /**
     * A node is kept only when both its prefix and its name equal the arguments. Raw ONodes are
     * returned.
     */
    public Iterator getJspTagByName(String prefix, String name) {
        ArrayList tagList = new ArrayList();
        ODocument document = _documentInfo.getDocument();
        NodeIterator nodes =
            document.createNodeIterator(document, null);


        for (; true;) {
            ONode node = nodes.nextNode();

            if (node == null) {
                return tagList.iterator();
            }

            if (node.getPrefix() != null) {
                if (node.getPrefix().equals(prefix)) {
                    if (node.getName().equals(name)) {
                        tagList.add(node);
                    }
                }
            }

        }
    }

    /**
     * Collects every JspDirectiveElement of any directive kind, in traversal order.
     */
    public Iterator getAllJspDirectives() {
        ArrayList tagList = new ArrayList();
        ODocument document = _documentInfo.getDocument();
        NodeIterator nodes =
            document.createNodeIterator(document, null);


        for (; true;) {
            ONode node = nodes.nextNode();

            if (node == null) {
                return tagList.iterator();
            }

            if (node instanceof JspDirectiveElement) {
                tagList.add(node);
            }

        }
    }


    public Iterator getTagByName(String name, String namespace) {
        ArrayList tagList = new ArrayList();
        ODocument document = _documentInfo.getDocument();
        NodeIterator nodes =
            document.createNodeIterator(document, null);


        for (; true;) {
            ONode node = nodes.nextNode();

            if (node == null) {
                return tagList.iterator();
            }

            if (node.getName().equals(name)) {
                // The namespace comes from the node's content info and is compared with equals
                // against the argument.
                if (node.getContentInfo().getNamespaceUri().equals(namespace)) {
                    tagList.add(node);
                }
            }

        }
    }


    /**
     * Returns the first directive in traversal order whose "uri" attribute equals the argument, or
     * null after a full walk. The check is not limited to taglib directives.
     */
    public ONode getTaglib(String uri) {
        ODocument document = _documentInfo.getDocument();
        NodeIterator nodes =
            document.createNodeIterator(document, null);

        for (; true;) {
            ONode node = nodes.nextNode();

            if (node == null) {
                return null;
            }

            if (node instanceof JspDirectiveElement) {
                if (ModelUtil.areEqual(node.getAttributeValue("uri"), uri)) {
                    return node;
                }
            }
        }
    }

    public WebTag getCurrentTag() {
        WebTag tag;
        
        // Refreshed from the context on every call, so this method sees the document the view
        // currently shows, even if the bound one changed.
        _documentInfo =
                DocumentInfoManager.getDocumentInfoManager().getDocumentInfo(_context);

        ODocument document = _documentInfo.getDocument();
        NodeIterator nodes =
          document.createNodeIterator(document, null);


        for (; true;) {
            ONode node = nodes.nextNode();

            if (node == null) {
                return null;
            }

            Location startLoc = node.getStartLocation();

            // When the view is not a CodeEditor, no node can match, and the method returns null
            // after the full walk.
            if (_context.getView() instanceof CodeEditor) {
                CodeEditor ceditor = (CodeEditor)_context.getView();

                int pos = ceditor.getCaretPosition();

                // The range is half-open, so a caret on the end offset does not count, unlike in
                // getWebTags. For a start location spanning 10 to 20, a caret at 20 matches here
                // but is current in getWebTags. The first node in traversal order that contains
                // the caret is the one returned.
                if (pos >= startLoc.getStartOffset() &&
                    pos < startLoc.getEndOffset()) {
                     tag = new WebTag();
                     tag.initialize(node);
                     tag.setCurrent(true);

                    try {

                        // Number of characters between the tag start and the caret; with start 10
                        // and caret 15 it reads 5 characters.
                        int length = pos - startLoc.getStartOffset();

                        String text =
                                ceditor.getText(startLoc.getStartOffset(), length);
                        tag.setUptoCursorTag(text);
                    } catch (Exception ex) {
                        // On a read failure the stack trace is printed and the tag is still
                        // returned, without its up-to-cursor text.
                        ex.printStackTrace();
                    }

                    return tag;
                }
            }
        }

    }

    /**
     * Wraps every node in a WebTag, in traversal order, after updating the document if needed.
     * Each node whose start location contains the caret, end offset included, is marked current,
     * so more than one tag can be current.
     */
    public WebTags getWebTags() {
        WebTags webTags = new WebTags();

        _documentInfo.updateDocumentIfNecessary();

        ODocument document = _documentInfo.getDocument();
        NodeIterator nodes =
          document.createNodeIterator(document, null);


        for (; true;) {
            ONode node = nodes.nextNode();

            if (node == null) {
                return webTags;
            }

            WebTag webTag = new WebTag();
            webTag.initialize(node);
            Location startLoc = node.getStartLocation();

            // With a non-editor view, neither branch runs and the tag's current flag is left as
            // initialize set it.
            if (_context.getView() instanceof CodeEditor) {
                CodeEditor ceditor = (CodeEditor)_context.getView();

                int pos = ceditor.getCaretPosition();

                if (pos >= startLoc.getStartOffset() &&
                    pos <= startLoc.getEndOffset()) {
                    webTag.setCurrent(true);
                    try {
                        // the tag's text up to the caret tells which attribute is being typed
                        webTag.setUptoCursorTag(ceditor.getText(startLoc.getStartOffset(),
                                                                pos - startLoc.getStartOffset()));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    webTag.setCurrent(false);
                }

            }

            webTags.add(webTag);
        }

    }

    /**
     * Collects tags in traversal order up to and including the first one whose start location
     * contains the caret, end inclusive, then stops. Unlike getWebTags, it neither updates the
     * document nor records up-to-cursor text. If no node contains the caret, every tag is
     * returned.
     */
    public WebTags getUptoCursor() {

        WebTags webTags = new WebTags();

        ODocument document = _documentInfo.getDocument();
        NodeIterator nodes =
        document.createNodeIterator(document, null);


        for (; true;) {
            ONode node = nodes.nextNode();

            if (node == null) {
                return webTags;
            }

            WebTag webTag = new WebTag();
            webTag.initialize(node);
            Location startLoc = node.getStartLocation();

            if (_context.getView() instanceof CodeEditor) {
                CodeEditor ceditor = (CodeEditor)_context.getView();

                int pos = ceditor.getCaretPosition();

                if (pos >= startLoc.getStartOffset() &&
                    pos <= startLoc.getEndOffset()) {
                    webTag.setCurrent(true);
                    webTags.add(webTag);

                    return webTags;
                } else {
                    webTag.setCurrent(false);
                }

            }

            webTags.add(webTag);
        }
    }


    /**
     * True when the caret lies in either range, both ends inclusive. It is always false when the
     * view is not a CodeEditor.
     */
    public boolean isCurrent(Location loc, Location valLoc) {
        if (_context.getView() instanceof CodeEditor) {
            CodeEditor ceditor = (CodeEditor)_context.getView();

            int pos = ceditor.getCaretPosition();

            if (pos >= loc.getStartOffset() && pos <= loc.getEndOffset()) {
                return true;
            }

            if (pos >= valLoc.getStartOffset() &&
                pos <= valLoc.getEndOffset()) {
                return true;
            }
        }

        return false;
    }

    public String getAttributeValue(WebTag tag, String attributeName) {
        return tag.getONode().getAttributeValue(attributeName);
    }

    /**
     * Writes straight into the tag's DOM node.
     */
    public void setAttributeValue(WebTag tag, String attributeName,
                                  String attributeValue) {
        tag.getONode().setAttribute(attributeName, attributeValue);
    }

    /**
     * Builds completion items for a tag. The items are attribute insertions ending in '="', tag
     * names followed by a space, and closing forms. The HTML 4 loose namespace gets attribute
     * items only; other tags also get closing choices.
     */
    public TagItem[] getDisplayableItems(WebTag tag) {
        ArrayList list = new ArrayList();

        TagItem item = null;

        ONode node = tag.getONode();
        String namespace = node.getContentInfo().getNamespaceUri();

        // In this branch the result is null when an attribute is active. Otherwise it is one item
        // per remaining attribute, which is an empty array while getRemainingAttributes yields
        // nothing.
        if(ModelUtil.areEqual(namespace,"http://www.w3.org/TR/html4/loose.dtd")) {
            OAttribute attr = getActiveAttribute(tag);

            if (attr == null) {
                Iterator iter = getRemainingAttributes(tag);

                for (; iter.hasNext();) {
                    String attribute = (String)iter.next();

                    item = new TagItem(attribute, attribute + "=\"",
                                       tag.getAttributeIcon());

                    list.add(item);
                }

                return (TagItem[])list.toArray(new TagItem[list.size()]);
            }

            return null;
        }

        String prefix = node.getPrefix();
        String name = node.getName();

        // A null or whitespace-only name lists candidate tag names instead of attributes or
        // closing forms.
        if ((name == null) || (name.trim().length() == 0)) {
            // then show all tags in this namespace
            Iterator iter = getTagNamesForTag(tag);

            for (; iter.hasNext();) {
                String item1 = (String)iter.next();

                TagItem attrItem = new TagItem(item1, item1 + " ",
                                               tag.getTagIcon());

                list.add(attrItem);
            }
        } else {
            OAttribute attr = getActiveAttribute(tag);

            if (attr == null) {
                Iterator iter = getRemainingAttributes(tag);

                for (; iter.hasNext();) {
                    String item1 = (String)iter.next();

                    TagItem attrItem = new TagItem(item1, item1 + "=\"",
                                                   tag.getAttributeIcon());

                    list.add(attrItem);
                }
            }


            // Container elements get two closings, a plain ">" and an explicit end tag; other
            // elements get the self-closing "/>".
            if (node instanceof ContainerElement) {
                TagItem endItem = new TagItem("Close using >", ">",
                                              tag.getAttributeIcon(), "//");

                list.add(endItem);

                // The prefix is added only when present: prefix "x" with name "y" gives "></x:y>",
                // and a null prefix gives "></y>".
                String closeName =
                        (prefix != null ? prefix + ":" : "") + node.getName();
                TagItem endItem2 =
                        new TagItem("Close using ></" + closeName + ">",
                                    "></" + closeName + ">",
                                    tag.getAttributeIcon(), "//");

                list.add(endItem2);
            } else {
                TagItem endItem = new TagItem("Close using />", "/>",
                                              tag.getAttributeIcon(), "//");

                list.add(endItem);
            }
        }

        return (TagItem[])list.toArray(new TagItem[list.size()]);
    }

    /**
     * Creates the package logger on first use and reuses it afterwards.
     */
    private static Logger _getLogger() {
        if (_sLogger == null) {
            _sLogger = Logger.getLogger("oracle.jdeveloper.jsp.tags");
        }

        return _sLogger;
    }
    
}
