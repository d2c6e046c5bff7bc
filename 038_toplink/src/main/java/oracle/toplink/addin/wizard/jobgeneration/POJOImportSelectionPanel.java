package oracle.toplink.addin.wizard.jobgeneration;

import oracle.jdeveloper.offlinedb.panels.ImportSelectionPanel;

/**
 * Object import page for the POJO wizard, limited to tables and views, with renaming and finishing
 * turned off.
 */
public class POJOImportSelectionPanel extends ImportSelectionPanel{
    
    protected String[] getAvailableTypes() {
        return new String [] {"TABLE","VIEW"};
    }
    
    /* 
     * (non-Javadoc)
     * @see oracle.jdeveloper.offlinedb.panels.ImportSelectionPanel#canRenameObjects()
     * Remove renaming, these objects not going to import into database.
     */
    protected boolean canRenameObjects() {
        return false;
    }

       /* 
     * (non-Javadoc)
     * @see oracle.jdeveloper.offlinedb.panels.ImportSelectionPanel#canFinish()
     * Disable the finish button from this panel. User has to go to the 
     * options panel for specifying the base-package etc.
     */
    protected boolean canFinish() {        
        return false;
    }
}
