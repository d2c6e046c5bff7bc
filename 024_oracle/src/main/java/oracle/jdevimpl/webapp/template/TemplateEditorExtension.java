package oracle.jdevimpl.webapp.template;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import oracle.bali.xml.model.XmlModel;
import oracle.jdevimpl.webapp.editor.ViewManager;
import oracle.jdevimpl.webapp.editor.WebAppEditor;
import oracle.jdevimpl.webapp.editor.WebAppEditorExtension;
import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.util.ModelUtil;
import oracle.jdevimpl.webapp.model.events.DocumentAdapter;
import oracle.jdevimpl.webapp.model.events.EditEvent;
import oracle.jdevimpl.webapp.model.events.LoadEvent;
import oracle.jdevimpl.webapp.view.layout.LayoutListener;
import oracle.jdevimpl.webapp.view.renderer.RendererListener;

/**
 * An extension adapter that contributes visual feedback to the WebAppEditor
 * on behalf of TemplateUtils: non-editable regions of a Web Application
 * template are shaded over so that the users can see the editable regions.
 */
public class TemplateEditorExtension implements WebAppEditorExtension {

    // White with an alpha of 150
    private static final Color TRANSPARENCY_COLOR =
      new Color (0x96ffffff & Color.WHITE.getRGB(), true);

    /**
     * Reference to WebAppEditor.
     */
    private WebAppEditor m_Editor;
  
    /**
     * Reference to template editable regions renderer.
     */
    private RendererListener m_NonEditableRegionRenderer;

    /**
     * Reference to layout listener.
     */
    private LayoutListener m_LayoutListener;

    /**
     * Reference to document listener.
     */
    private DocumentAdapter m_DocumentListener;

    /**
     * Reference to non editable regions shape.
     */
    private Shape m_NonEditableRegionsShape;

    /**
     * Reference to editable regions nodes list.
     */
    private Collection m_EditableRegionNodes;

    /** 
     * Initialize extension. 
     * @param editor Editor instance.
     */
    public void initExtension(WebAppEditor editor) {
        m_Editor = editor;

        // add layout listener
        m_LayoutListener = new TemplateLayoutListener();
        // releaseExtension removes these same listener instances, so these fields must keep them
        // for the extension's lifetime.
        m_Editor.getEditor().getViewManager().getLayout().addLayoutListener
          (m_LayoutListener);

        // attach non editable regions renderer
        m_NonEditableRegionRenderer = new FeedbackRenderer();
        m_Editor.getEditor().getViewManager().getRenderer().addRendererListener
          (m_NonEditableRegionRenderer);

        // attach document listener
        m_DocumentListener = new TemplateNodesListener();
        m_Editor.getEditor().getViewDocument().addDocumentListener
          (m_DocumentListener);
    }

    /**
     * Clean up when the extension is unhooked from the editor.
      */
    public void releaseExtension(WebAppEditor editor) {
        // detach renderer
        editor.getEditor().getViewManager().getRenderer().removeRendererListener
          (m_NonEditableRegionRenderer);

        // remove layout listener
        editor.getEditor().getViewManager().getLayout().removeLayoutListener
          (m_LayoutListener);

        // remove document listener
        editor.getEditor().getViewDocument().removeDocumentListener
          (m_DocumentListener);
    }

    /**
     * Returns a list of editable region nodes in the view document.
     * @return List of editable region nodes.
     */
    private Collection getEditableRegionNodes() {
        // A disabled editor gets an empty list and leaves the cache untouched.
        if (m_Editor.getEditor().isEnabled()) {
            if (m_EditableRegionNodes == null) {
                XmlModel model = m_Editor.getXmlContext().getModel();

                try {
                    model.acquireReadLock();
    
                    // The empty list is cached before the template check. A document that is not
                    // template-based is then not re-examined until an event resets the cache to
                    // null.
                    m_EditableRegionNodes = Collections.EMPTY_LIST;
    
                    if (TemplateUtils.isTemplateBasedDocument(model.getDocument())) {
                        ODocument viewDocument =
                          m_Editor.getEditor().getViewDocument();
    
                        if (viewDocument != null) {
                            m_EditableRegionNodes = ModelUtil.getAllElements
                              (viewDocument, "oraJdevEditableTemplateRegion");
                        }
                    }
                }
                finally {
                    // The read lock is released even if the template check or element search
                    // throws.
                    model.releaseReadLock();
                }
            }
       
            return m_EditableRegionNodes;                             
        }
        else {
            return Collections.EMPTY_LIST;
        }
    }

    /**
     * Returns the geometry of the non-editable regions: the whole document
     * rectangle with the bounds of the displayed editable regions cut out.
     * Returns null if there are no editable regions or the document has no
     * size yet.
     * @return Geometry defining the non-editable regions within the entire
     *   document.
     */
    private Shape getNonEditableShape() {
        if (m_NonEditableRegionsShape == null) {
            Collection regions = getEditableRegionNodes();
            // With no editable regions the method returns null and caches nothing, so nothing is
            // shaded.
            if (regions != null && !regions.isEmpty()) {
                ViewManager viewManager = m_Editor.getEditor().getViewManager();

                Dimension docSize = viewManager.getDocumentDimension();

                // Nothing is cached here, so a document that has not been laid out yet is retried
                // on the next paint.
                if (docSize.width < 1 || docSize.height < 1) {
                    return null;
                }

                // Even-odd winding turns each editable rectangle into a hole in the document
                // rectangle. Two overlapping editable rectangles cancel out where they overlap, so
                // that overlap is shaded again. The capacity is one document rectangle plus one
                // per region.
                GeneralPath path =
                  new GeneralPath(GeneralPath.WIND_EVEN_ODD, regions.size() + 1);

                // Get document size and append rect
                path.append (new Rectangle(docSize), true);

                for (Iterator nodes = regions.iterator(); nodes.hasNext(); ) {
                    ONode editableRegionViewNode = (ONode) nodes.next();

                    // Regions that are not displayed, or have no bounds, stay shaded.
                    if (viewManager.isDisplayed (editableRegionViewNode)) {
                        Rectangle bounds =
                           viewManager.getAbsBounds (editableRegionViewNode);

                        if (bounds != null) {
                            // Grow bounds slightly around the region
                            bounds.x -= 1;
                            bounds.y -= 1;
                            // The rectangle starts 1 pixel before the region and ends 2 pixels
                            // after it. For example, bounds (10,20,100,50) become (9,19,103,53),
                            // spanning x 9 to 111.
                            bounds.width += 3;
                            bounds.height += 3;

                            path.append (bounds, false);
                        }
                    }
                }

                m_NonEditableRegionsShape = path;
            }
        } 
       
        return m_NonEditableRegionsShape;
    }

    /**
     * Shades the area that couldn't be edited during design
     * @param g Graphics to draw
     */
    private void shadeNonEditableRegions (Graphics2D g) {
        Shape shape = getNonEditableShape();

        // shape is null when there is nothing to shade
        if (shape != null) {
            // Paint our transparent shade over the currently rendered document
            Color savedColor = g.getColor();
            g.setColor(TRANSPARENCY_COLOR);
            g.fill (shape);
            // The renderer's graphics are shared, so its colour is restored.
            g.setColor(savedColor);
        }
    }

    /** 
     * Non-editable regions renderer.
     */
    private class FeedbackRenderer implements RendererListener {
        /**
         * Rendering in progress, unused.
         */
        public void renderingInProgress(String element) {
        }

        /**
         * Rendering started, unused.
         */
        public void renderingStarted() {
        }

        /**
         * Notification that the rendering has just finished.  Shades the
         * non-editable regions on the renderer's graphics.
         * @param status rendering status
         */
        public void renderingFinished (int status) {
            // Shading runs after rendering finishes, so it is painted over the rendered document.
            Graphics2D g = (Graphics2D) m_Editor.getEditor ().getViewManager ().
              getRenderer ().getGraphics ();
            shadeNonEditableRegions(g);
        }
    }

    /** 
     * View manager layout listener used to drop the cached non-editable
     * shape when a new layout starts.
     */
    private class TemplateLayoutListener implements LayoutListener {

        /**
         * Layout phase is starting.
         */
        public void layoutStarted() {
            // A new layout moves region bounds, so the shape must be rebuilt. The node list stays
            // cached.
            m_NonEditableRegionsShape = null;
        }

        /**
         * Layout phase has finished, unused.
         */
        public void layoutFinished() {
        }
    }

    private class TemplateNodesListener extends DocumentAdapter {
        public void editPerformed(EditEvent editEvent) {
            if (editEvent.isBeginEdit()) {
                // While an edit is in progress, the empty list suppresses shading and stops the
                // region search. Ending or cancelling the edit sets null, so the next paint
                // searches again.
                m_EditableRegionNodes = Collections.EMPTY_LIST;
                m_NonEditableRegionsShape = null;
            }
            else if (editEvent.isEndEdit() || editEvent.isCancelEdit()) {
                m_EditableRegionNodes = null;
                m_NonEditableRegionsShape = null;
            }
        }

        public void loadPerformed(LoadEvent evt) {
            // Load type 0 is handled like the start of an edit. Any other load type forces a fresh
            // search.
            if (evt.getLoadType() == 0) {
                m_EditableRegionNodes = Collections.EMPTY_LIST;
                m_NonEditableRegionsShape = null;
            }
            else {
                m_EditableRegionNodes = null;
                m_NonEditableRegionsShape = null;
            }
        }
    }
}
