/*
 * Adjusts caret placement around template editable regions as a policy registered with the
 * editor's position manager. initExtension registers it and stores the editor; the private getters
 * read the source document, view document and position manager through that editor, so
 * getPrefferablePosition needs initExtension to have run and releaseExtension not yet. For action
 * code 7 it maps a view position inside, or just after, an editable-region view node to a
 * source-document position. For action code 8 it handles positions on or after a region's begin
 * comment. Static helpers recognise region view nodes by name and begin/end markers by comment
 * text.
 */
package oracle.jdevimpl.webapp.editor.html;

import java.util.List;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.ide.util.ModelUtil;
import oracle.jdevimpl.webapp.editor.Editor;
import oracle.jdevimpl.webapp.editor.EditorExtension;
import oracle.jdevimpl.webapp.model.content.EditPosition;
import oracle.jdevimpl.webapp.model.content.dom.OCommentContent;
import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.util.ModelQueryUtils;
import oracle.jdevimpl.webapp.model.content.dom.view.OViewDocument;
import oracle.jdevimpl.webapp.model.content.dom.xml.XDocumentSupport;
import oracle.jdevimpl.webapp.template.TemplateUtils;
import oracle.jdevimpl.webapp.view.IllegalPositionException;
import oracle.jdevimpl.webapp.view.PositionInfo;
import oracle.jdevimpl.webapp.view.PositionManager;
import oracle.jdevimpl.webapp.view.policy.PositionNavigationPolicy;

import org.w3c.dom.Node;

public class TemplateNavigationPolicy
    extends PositionNavigationPolicy implements EditorExtension {
    /**
     * Set by initExtension and cleared by releaseExtension. Every private getter below
     * dereferences it, so they throw a NullPointerException outside that window.
     */
    private Editor _mEditor;
    
    @Override
    public void initExtension(Editor editor) {
        editor.getViewManager().getPositionManager().addPolicy(this);
        _mEditor = editor;
    }
    
    @Override
    public void releaseExtension(Editor editor) {
        editor.getViewManager().getPositionManager().removePolicy(this);
        _mEditor = null;
    }
    
    public TemplateNavigationPolicy() {
        super();
    }

    @Override
    public float getPriority() {
        return super.getPriority();
    }

    /**
     * Returns null when newPosition is null and when neither action branch claims the move.
     * Otherwise it returns a PositionInfo built from the adjusted positions, reusing any side that
     * was not adjusted from newPosition.
     */
    @Override
    public PositionInfo getPrefferablePosition(PositionInfo prevPosition, 
                                               PositionInfo newPosition, 
                                               int action)
        throws IllegalPositionException {
        if (newPosition == null)
            return null;

        EditPosition viewPosition = newPosition.getViewPosition();
        EditPosition newViewPosition = viewPosition;
        EditPosition docPosition = newPosition.getDocumentPosition();
        EditPosition newDocPosition = docPosition;
        DomPosition domPosition = newPosition.getDomPosition();
        PositionInfo positionInfo = newPosition;

        // Block navigation in some cases:
        boolean navigationHandled = false;
        // The inside check takes precedence, and the after check runs only when it fails. The
        // handler for the after case calls checkImmediatelyAfterTemplateEditableRegion again to
        // get the matched node.
        if (action == 7) {
            if (isImmediatelyInsideTemplateEditableRegion(viewPosition)) {
                newDocPosition =
                        handleInsideTemplateEditableRegionDirectly(docPosition, viewPosition);
                navigationHandled = true;
            } else {
                ONode vNode =
                    checkImmediatelyAfterTemplateEditableRegion(viewPosition, viewPosition.getNode());
                if (vNode != null) {
                    newDocPosition =
                            handleAfterTemplateEditableRegionDirectly(docPosition, viewPosition);
                    navigationHandled = true;
                }
            }
        } else if (action == 8) {
            ONode docNode = docPosition.getNode();
            ONode viewNode = viewPosition.getNode();
            Node targetNode = domPosition.getTargetNode();

            // The caret is on the begin comment itself. The document position is rebuilt at the
            // comment's index in its parent, so a comment at index 2 gives createPosition(2,
            // parent, 8), and the view position moves to offset 0 of the current view node.
            if (isTemplateEditableRegionBegin(docNode)
                && docPosition.isOn()) {

                ONode docNodeParent = docNode.getParent();
                int offset = docNodeParent.indexOf(docNode);
                newDocPosition =
                        getDocument().createPosition(offset, docNodeParent,
                                                     8);

                newViewPosition =
                        getViewDocument().createPosition(0, viewNode);
                navigationHandled = true;
            } else if (TemplateUtils.isTemplateEditableRegionBegin(targetNode)
                       && domPosition.isAfter()) {
                // The DOM target is the begin comment and the position is after it. The cast
                // requires the source document to implement XDocumentSupport, or it throws
                // ClassCastException.
                ONode oNode =
                    ((XDocumentSupport)getDocument()).getONodeForDomNode(targetNode);

                int index = 0;
                // This may be a single ONode or a List, and only the first list element is used. A
                // null result leaves navigation unhandled, and index stays 0, so the view position
                // is always at the start of the chosen node.
                Object viewObject =
                    getViewDocument().getViewNodesFromSourceNode(oNode);

                ONode vNode = null;

                if (viewObject != null) {

                    if (viewObject instanceof ONode) {
                        vNode = (ONode)viewObject;
                    }
                    else {
                        List viewObjectList = (List)viewObject;
                        if (!viewObjectList.isEmpty()) {
                            vNode = (ONode)viewObjectList.get(0);
                        }
                    }
                    newViewPosition =
                            getViewDocument().createPosition(index, vNode);
                    navigationHandled = true;
                }
            }
        }

        if (!navigationHandled) {
            return null;
        }

        positionInfo =
                getPositionManager().createPositionInfo(newDocPosition, newViewPosition);

        // Only positions created in this method are detached after building the PositionInfo;
        // those taken from newPosition are left to the caller.
        if (newDocPosition != docPosition) {
            newDocPosition.detach();
        }
        if (newViewPosition != viewPosition) {
            newViewPosition.detach();
        }

        return positionInfo;
    }
    
    /**
     * Maps a position on or in a region view node to a source position. When the region is not
     * empty, the source node comes from the view node itself if it is text, or from the child at
     * the view offset if that offset is in range; otherwise it stays the view node's source. For
     * example, offset 1 with three children picks child 1's source, and if that sits at index 5, a
     * before position becomes createPosition(5, parent, 4). Positions neither before nor after
     * return docPosition unchanged.
     */
    private EditPosition handleInsideTemplateEditableRegionDirectly(EditPosition docPosition, 
                                                                    EditPosition viewPosition) {

        ONode viewNode = viewPosition.getNode();
        ONode dNode = viewNode.getSource();
        if (viewNode.getChildCount() == 0) {
            // If <template#editableregion("region1")> is really empty,
            // avoid inner outline, and cleanly go after/before
            // its surrounding comment nodes:
            ONode dNodeParent = dNode.getParent();
            int offset = dNodeParent.indexOf(dNode);
            return getDocument().createPosition(offset, dNodeParent,
                                                8);
        } else {
            if (ModelQueryUtils.isTextNode(viewNode)) {
                dNode = viewNode.getSource();
            } else if (viewNode.getChildCount() > viewPosition.getOffset()) {
                dNode = viewNode.getChildAt(viewPosition.getOffset()).getSource();
            }
            ONode dNodeParent = dNode.getParent();
            int dNodeOffset = dNodeParent.indexOf(dNode);

            if (viewPosition.isAfter()) {
                return getDocument().createPosition(dNodeOffset, dNodeParent,
                                                    8);
            } else if (viewPosition.isBefore()) {
                return getDocument().createPosition(dNodeOffset, dNodeParent,
                                                    4);
            } else {
                return docPosition;
            }
        }
    }

    /**
     * Gives a source position just past a region's content. For a region node, the offset is one
     * past its last child's source (last child at index 4 gives 5), or one past the region's own
     * source when it has no children. For an end-marker node, its own index is used as is. When
     * nothing matches, docPosition is returned unchanged.
     */
    private EditPosition handleAfterTemplateEditableRegionDirectly(EditPosition docPosition, 
                                                                   EditPosition viewPosition) {

        ONode viewNode = viewPosition.getNode();
        ONode vNode = checkImmediatelyAfterTemplateEditableRegion(viewPosition, viewNode);
        if (vNode != null) {
            ONode dNode = vNode.getSource();
            ONode dNodeParent = dNode.getParent();
            int dNodeOffset = dNodeParent.indexOf(dNode);

            if (isTemplateEditableRegionViewNode(vNode)) {
                if (vNode.getChildCount() != 0) {
                    dNode = vNode.getChildAt(vNode.getChildCount() -
                                             1).getSource();
                    dNodeParent = dNode.getParent();
                    dNodeOffset = dNodeParent.indexOf(dNode);
                }
                dNodeOffset++;
            }

            return getDocument().createPosition(dNodeOffset, dNodeParent,
                                                8);

        }

        return docPosition;
    }

    /**
     * Recognition is by node name alone, so any view node carrying the editable-region name counts
     * as a region.
     */
    private static boolean isTemplateEditableRegionViewNode(ONode viewNode) {
        return ModelUtil.areEqual(TemplateUtils.getEditableRegionNodeName(),
                                  viewNode.getName());
    }

    /**
     * True only when the position's own node is a region view node and the position is in or on
     * it. Before and after positions return false.
     */
    private static boolean isImmediatelyInsideTemplateEditableRegion(EditPosition viewPosition) {
        ONode viewNode = viewPosition.getNode();
        if (isTemplateEditableRegionViewNode(viewNode)) {
            if (viewPosition.isIn()) {
                return true;
            }
            if (viewPosition.isOn()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the node that makes the position count as just after a region, or null. It matches
     * in three cases: the position is on a node whose source is an end comment; the position is
     * after a region child at its offset; or the position is before or after an end-comment child
     * at its offset. Offsets at or past the child count return null, which keeps getChildAt in
     * range.
     */
    private static ONode checkImmediatelyAfterTemplateEditableRegion(EditPosition viewPosition, 
                                                                     ONode viewNode) {

        if (isTemplateEditableRegionEnd(viewNode.getSource()) &&
            viewPosition.isOn()) {
            return viewNode;
        } else if (!viewPosition.isOn() && viewNode.mayHaveChildren()) {
            if (viewPosition.getOffset() < viewNode.getChildCount()) {

                ONode vNode = viewNode.getChildAt(viewPosition.getOffset());

                if (isTemplateEditableRegionViewNode(vNode) &&
                    viewPosition.isAfter()) {
                    return vNode;
                }
                if (isTemplateEditableRegionEnd(vNode.getSource())) {
                    if (viewPosition.isBefore()) {
                        return vNode;
                    }
                    if (viewPosition.isAfter()) {
                        return vNode;
                    }
                }
            }
        }

        return null;
    }
    
    /**
     * The null and content-type tests run before the cast, so non-comment nodes never reach
     * OCommentContent.
     */
    private static boolean isTemplateEditableRegionBegin(ONode node) {
        // content type 3 marks a comment node
        return node != null && node.getOContentType() == 3 &&
               TemplateUtils.isTemplateEditableRegionBegin(((OCommentContent)node).getText());
    }

    private static boolean isTemplateEditableRegionEnd(ONode node) {
        return node != null && node.getOContentType() == 3 &&
               TemplateUtils.isTemplateEditableRegionEnd(((OCommentContent)node).getText());        
    }
   
    private PositionManager getPositionManager() {
        return _mEditor.getViewManager().getPositionManager();
    }
    private ODocument getDocument() {
        return _mEditor.getSourceDocument();
    }
    private OViewDocument getViewDocument() {
        return _mEditor.getViewDocument();
    }
}
