package oracle.toplink.tsceditor.ui.view;

import java.util.Hashtable;

/**
 * A PropertiesPageDescription holds labels and settings that are passed to and
 * from a page to get or set its settings. A settings page reads and writes settings
 * using this class. Each label is a String that represents a setting parameter. The
 * page must interpret the value before using it. Each associated value is an object
 * that represents the actual setting.
 * <br>
 * A PropertiesPageDescription requires a page ID (specified at construction time).
 */
public class PropertiesPageDescription {
    
    /**
     * Fixed at construction; a reader compares it with its own name to decide whether the contents
     * apply to it.
     */
    private final String pageId;
    private Hashtable table;
        
    public PropertiesPageDescription( String pageId ) {
        super();
        this.pageId = pageId;
        this.table = new Hashtable();
    }
    
    /**
     * Answer the value of the label specified or null if it has not been set.
     */
    public Object get( String labelString ) {
        // Since put never stores null, a null result always means the label is unset.
        return this.table.get( labelString );
    }
    
    /**
     * Answer the id of the page that can interpret my contents.
     */
    public String getPageId() {
        return this.pageId;
    }
    
    /**
     * Set the specified value for the label identified. If the value provided is null,
     * the label will be removed (the value cleared out).
     */
    public void put( String labelString, Object theValue ) {
        // A null value removes the label, so a description can never hold null. A null label is
        // not accepted, because Hashtable throws NullPointerException for a null key.
        if( theValue != null ) {
            this.table.put( labelString, theValue );
        } else {
            this.table.remove( labelString );
        }
    }
}
