package oracle.jdeveloper.vcs.changelist;

/**
 * A listener for ChangeListEvents.
 */
public interface ChangeListEventListener
{
    /**
     * Called to dispatch an event to a registered ChangeListEventListener.
     * 
     * @param event the event to dispatch
     */
    public void eventDispatched(ChangeListEvent event); 
    
    /**
     * Called to complete the processing of an event.
     * 
     * @param event the event to dispatch
     */
    public void eventProcessed(ChangeListEvent event); 
}
