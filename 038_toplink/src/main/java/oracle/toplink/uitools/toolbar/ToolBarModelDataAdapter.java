package oracle.toplink.uitools.toolbar;

/**
 * Empty adapter class for receiving model data
 * change events.
 */
public class ToolBarModelDataAdapter implements ToolBarModelDataListener {
    /**
     * Method that gets fired when a model interval is added.
     */
    public void intervalAdded(ToolBarModelDataEvent e) {
    }
    /**
     * Method that gets fired when a model's interval is removed.
     */
    public void intervalRemoved(ToolBarModelDataEvent e) {
    }
    
}
