/*
 * Default (English) message table for this package, looked up through ResourceBundle by the keys
 * in the first column; "{0}" marks a value filled in by MessageFormat.
 */
package oracle.toplink.workbench.model.db;

import java.util.ListResourceBundle;

public class ModelDbBundle extends ListResourceBundle {
    
    /**
     * Keys must match exactly, including the trailing period in keys such as
     * "noURLHasBeenSpecified.".
     */
    static final Object[][] contents = {
        {"noDatabaseDriverHasBeenSpecified.", "No database driver has been specified."},
        {"notConnectedToDatabase", "Not Connected To Database"},
        {"noURLHasBeenSpecified.", "No URL has been specified."},
        {"youAreAlreadyConnectedToThe", "You are already connected to the database."},
        {"youMustDefineADevelopment", "You must define a development login."},
        {"table_not_null", "Table name must not be null."},
        {"database", "Database {0} -> "},
        {"table", "Table {0} -> "},
    };
    
    
    public ModelDbBundle(){}
    
    public Object[][] getContents(){ return contents; }
}
