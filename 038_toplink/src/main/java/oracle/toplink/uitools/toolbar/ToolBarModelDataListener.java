package oracle.toplink.uitools.toolbar;

import java.util.EventListener;

/**
 * An interface for receiving model data change events.
 */
public interface ToolBarModelDataListener extends EventListener {
    /**
     * Method that gets fired when a model interval is added.
     */
    public void intervalAdded(ToolBarModelDataEvent event);
    /**
     * Method that gets fired when a model's interval is removed.
     */
    public void intervalRemoved(ToolBarModelDataEvent event);
    
}
