package oracle.jdevimpl.webapp.model.content.dom.view;

import oracle.jdevimpl.webapp.model.content.SelectionModel;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.util.NumberRange;

/** 
 * Base class for resolving the selection of view nodes.  By default
 * the selection queries are delegated to the default resolver set via
 * setDefaultResolver.
 * 
 * Subclasses can override the selection resolving behaviour if necessary.
 */
public abstract class ViewSelectionResolver {
    
    /**
     * Must be set through setDefaultResolver before either query below is called, because both
     * delegate to it directly.
     */
    private ViewSelectionResolver m_DefaultResover;
    
    public boolean isContentFullySelected(SelectionModel selection, ONode viewNode) {
		return m_DefaultResover.isContentFullySelected(selection,viewNode);
    }
    
    public NumberRange getSelection(SelectionModel selection, ONode viewNode) {
		return m_DefaultResover.getSelection(selection,viewNode);
    }
    
    /**
     * By default selection inside generated nodes is refused; subclasses override this to allow
     * it.
     */
    public boolean canSelectInsideGeneratedNode(ONode viewNode) {
    	return false;
    }
    
    public void setDefaultResolver(ViewSelectionResolver defaultResolver) {
    	this.m_DefaultResover = defaultResolver;
    }
}
