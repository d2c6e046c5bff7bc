/*
 * Supplies the default text for the two build messages, looked up by key and formatted with the
 * TopLink project name as {0}; the array is built once in the constructor and returned by
 * getContents.
 */
package oracle.toplink.addin.buildsystem;

import java.util.ListResourceBundle;

public final class BuildSystemResourceBundle extends ListResourceBundle {

    private Object[][] contents;

    /** Single string data elements. */
    void initContents() {
        // These keys must match the ones MWPTranslator passes to getString and the ones in the
        // Japanese bundle.
        contents = new Object []  [] {     
                new Object[] { "toplinkFoundProblems", "TopLink found problems in {0}. Please ensure that these are corrected before deployment." },   
                /* 0=mwProject.getName */ new Object[] { "toplinkGenerationFailed", "TopLink deployment descriptor generation failed for {0}. Please verify that reported problems are corrected and that the deployment descriptor path and name are valid." },   
              // END OF MATERIAL TO LOCALIZE                                
        };
    }
    
    public Object[][] getContents() {
        return contents;
    }
    
    public BuildSystemResourceBundle() {      
        initContents();
    }
 
}
