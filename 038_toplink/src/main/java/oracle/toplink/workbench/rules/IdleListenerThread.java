package oracle.toplink.workbench.rules;

import java.awt.AWTEvent;
import java.awt.event.AWTEventListener;

/**
 * This class implements an <code>AWTEventListener</code> that pauses or
 * resumes the RuleThread depending on the events registering with the 
 * <code>java.awt.EventQueue</code>.  Since the EventQueue does not have
 * a way to listen for user inactivity, this class will sleep periodically 
 * and if it wakes up with no resuming events having happened on the EventQueue
 * for a period of time, the rule thread will be paused. Iconifying or
 * deactivating a window pauses the rule thread; deiconifying or activating a
 * window, a key press or a mouse click resumes it.
 */
public class IdleListenerThread extends Thread 
		implements AWTEventListener {
   
   protected RuleThread ruleThread;
   protected volatile boolean shutdown;
   protected int timer;
   
   protected static final long SLEEP_TIME = 2000;
   /**
    * Counted in sleep intervals, not milliseconds.
    */
   protected static final long TIME_OUT = 5;

	/**
	 * Construct a new <code>IdleListenerThread</code> for the supplied 
	 * <code>RuleThread</code>.
	 * @param ruleThread the <code>RuleThread</code> that will be paused and
	 * 	resumed by this thread.
	 * @see oracle.toplink.workbench.rules.RuleThread
	 */
	public IdleListenerThread(RuleThread ruleThread){
	   super("Idle Listener Thread");
	   // Lowest priority, so idle polling doesn't compete with the UI or the rule thread.
	   setPriority(Thread.MIN_PRIORITY);
	   setRuleThread(ruleThread);
	   setShutdown(false);
	}
	
	/**
	 * Respond to an event registering with the EventQueue.
	 * @param event the event that was spawned
	 */
	public void eventDispatched(AWTEvent event){
	    switch (event.getID()) {
	        case java.awt.event.WindowEvent.WINDOW_ICONIFIED:
	        case java.awt.event.WindowEvent.WINDOW_DEACTIVATED:
	            pauseRuleThread();
	            break;
	        case java.awt.event.WindowEvent.WINDOW_DEICONIFIED:
	        case java.awt.event.WindowEvent.WINDOW_ACTIVATED:
	        case java.awt.event.KeyEvent.KEY_PRESSED:
	        case java.awt.event.MouseEvent.MOUSE_CLICKED:
	            resumeRuleThread();
	            break;
	        default:
	    }
	}
	/**
	 * Answer the RuleThread.
	 * @return the RuleThread
	 */
	public RuleThread getRuleThread(){
	    return ruleThread;
	}
	/**
	 * Pause the RuleThread.
	 */
	public void pauseRuleThread(){
	    getRuleThread().setPaused(true);
	}
	/**
	 * Resume the RuleThread.
	 */
	public void resumeRuleThread(){
	    // Restarts the idle countdown on each resuming event.
	    timer = 0;
	    getRuleThread().setPaused(false);
	}
	/**
	 * The main run method for the IdleListenerThread. This thread will sleep for
	 * the given interval SLEEP_TIME.  If no events are registered after TIME_OUT 
	 * intervals, the rule thread will be paused.
	 */
	public void run() {
		timer = 0;
	    while(!shouldShutdown()) {
	        try {
	            // Post-increment: the pause fires on the pass where timer reads 5, about 5 × 2000
	            // ms = 10 s after the last reset. It fires once, because timer then keeps growing
	            // past TIME_OUT until a resume resets it.
	            if (timer++ == TIME_OUT) {
	                pauseRuleThread();
	            }
	            sleep(SLEEP_TIME);
	        } catch(InterruptedException ex) {
	        }
	    }
	}
	/**
	 * Set the RuleThread that this Thread should pause 
	 * if the EventQueue is idle.
	 * @param theRuleThread the RuleThread 
	 */
	public void setRuleThread(RuleThread theRuleThread){
	   ruleThread = theRuleThread;
	}
	/**
	 * Set the shutdown flag. This should be set to true in the
	 * event that this thread needs to stop servicing the EventQueue.
	 * @param bool the shutdown flag
	 */
	public void setShutdown(boolean bool){
	   shutdown = bool;
	}
	/**
	 * Answer whether this thread should stop.
	 */
	public boolean shouldShutdown(){
	    return shutdown;
	}
}
