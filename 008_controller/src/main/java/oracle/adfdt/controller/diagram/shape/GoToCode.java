package oracle.adfdt.controller.diagram.shape;

/**
 * Interface for indicating that the Page object can provide an associated 
 * Form Bean to a Struts Action or a corresponding SOURCE node.
 */
public interface GoToCode
{

    /**
     * Attempts to open the resource associated with page 
     * (i.e., a Struts Action).  
     */
    public void gotoCode();
    
    /**
     * Attempts to open the form bean associated with page 
     * (i.e., the SOURCE node of a form bean).
     */
    public void gotoBean();

}
