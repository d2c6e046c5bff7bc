package oracle.adfdt.controller.diagram;

/**
 * A listener that receives notification of events related to the PageFlow 
 * Diagram.
 * <p>
 * When a PageFlow diagram is loaded, 
 * <code>diagramLoaded(PageFlowDiagram)</code> is called after the 
 * page flow diagram and all associated Page objects have been initialized.
 * When closing a diagram, <code>diagramClosing(PageFlowDiagram)</code> is
 * called before the page flow diagram and its associated Pages objects 
 * are disposed.</p>
 */
public interface PageFlowDiagramListener
{
    /**
     * Invoked during the loading of a page flow diagram.  Indicates
     * that the diagram and its pages have been initialized and are
     * ready for use.
     * 
     * @param diagram The page flow diagram to be set up.
     */
    public void diagramLoaded(PageFlowDiagram diagram);
    
    /**
     * Invoked during the closing of a page flow diagram.  Indicates 
     * the diagram and its pages are about to be disposed and are 
     * soon to be unavailable for use.
     * 
     * @param diagram The page flow diagram about to be removed.
     */
    public void diagramClosing(PageFlowDiagram diagram);
}
