package oracle.adfdt.controller.diagram.shape;

import java.awt.Frame;

import oracle.ide.model.Node;

/**
 * Provides the mapping from the current object model representing 
 * web-tier implementation artifacts by providing access to any 
 * corresponding Node objects.
 */
public interface Page
{
    /** 
     * Returns the page path 
     * (e.g. <code>/welcome/manualpicks/page.jspx</code>).
     */
    public String getPagePath();
	
    /** Set the page path */
    public void setPagePath(String pagePath);
    
    /**
     * Returns the <code>Node</code> object that corresponds to element.
     *
     * @param createIfNecessary If <code>true</code>, messages the page's 
     * "parent" object to attempt to create a corresponding <code>Node</code> 
     * (if necessary). This is typically reserved for invocations that occur 
     * as part of a user action (e.g. mouse click) from the diagram.
     */
    public Node getPageNode(boolean createIfNecessary) throws Exception;
	
    /**
     * Attempts to open the resource associated with element.  
     * (i.e., an HTML or JSP file).
     */
    public void gotoPage(Frame frame);
	
    /** Synchronizes the diagram with the element. */
    public void synchPage();
	
}
