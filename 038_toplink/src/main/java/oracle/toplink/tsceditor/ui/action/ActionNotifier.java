/*
 * Singleton that tells registered listeners about finished AbstractAction runs. Adding and
 * removing listeners are synchronized, and the listener Vector exists only while it has members.
 * fireActionExecuted copies the Vector under the lock and calls listeners outside it, so a
 * listener that adds or removes listeners does not change the current broadcast.
 */
package oracle.toplink.tsceditor.ui.action;

import java.util.Iterator;
import java.util.Vector;

public final class ActionNotifier{
    private static ActionNotifier INSTANCE;
    
    private Vector listeners;
    
    private ActionNotifier(){
    }
    
    public synchronized void addActionNotifierListener(ActionNotifierListener listener){
        if(listener == null){
            return;
        }
        
        if(listeners == null){
            listeners = new Vector();
        }
        
        // Duplicates are not filtered out, so a listener added twice is called twice per run.
        listeners.add(listener);
    }
    
    protected Vector getListeners(){
        return listeners;
    }
    
    public static ActionNotifier getManager(){
        if(INSTANCE == null){
            INSTANCE = new ActionNotifier();
        }
        
        return INSTANCE;
    }
    
    void fireActionExecuted(AbstractAction action){
        Vector copy;
        synchronized(this){
            if(listeners == null){
                return;
            }
            
            copy = (Vector)listeners.clone();
        }
        for(Iterator iter = copy.iterator(); iter.hasNext();){
            ActionNotifierListener listener = (ActionNotifierListener) iter.next();
            listener.actionExecuted(action);
        }
    }
    
    public synchronized void removeActionNotifierListener(ActionNotifierListener listener){
        if( (listener == null) || (listeners == null)){
            return;
        }
        
        // Vector.remove drops only the first occurrence of the listener.
        listeners.remove(listener);
        
        if(listeners.isEmpty()){
            // Reset to null when empty, so fireActionExecuted can return early.
            listeners = null;
        }
    }
}
