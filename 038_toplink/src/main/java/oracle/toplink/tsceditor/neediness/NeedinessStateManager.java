package oracle.toplink.tsceditor.neediness;

import java.util.Iterator;
import java.util.Vector;

import oracle.toplink.utility.ResourceBundle;

/**
 *	The NeedinessStateManager manages the neediness listeners, fires events when
 *	needinesses change, and reads neediness descriptions.
 *
 */
public class NeedinessStateManager {
	/**
	 * Created on the first getManager call; the private constructor prevents any other instance.
	 */
	private static NeedinessStateManager INSTANCE;
	/**
	 * Stays null until the first listener is added, so every reader checks for null.
	 */
	private Vector listeners;
/**
 *	Creates the neediness state manager.
 *
 */
private NeedinessStateManager() {
	super();
}


/**
 *	Adds the listener to our list of listeners.
 *
 */
synchronized public void addNeedinessListener(NeedinessListener aListener) {
	// Null listeners are ignored. A listener added twice is stored twice and notified twice per
	// event, and each remove call takes out only one of the copies.
	if (aListener == null)
		return;

	if (getListeners() == null) {
		listeners  = new Vector();
	}

	getListeners().add(aListener);
}


/**
 *	Fires an event to everyone in the system that we have changed from one mood to
 *	another.
 *
 */
protected void fireNeedinessStateChanged(NeedinessState aNeedinessState, String aProperty, boolean isNeedy) {
	if (getListeners() == null)
		return;
		
	NeedinessEvent event = new NeedinessEvent(this, aNeedinessState, aProperty, isNeedy);
	
	// Listeners could possibly remove themselves while processing, so make a clone
	Vector v = (Vector)getListeners().clone();
	Iterator iter = v.iterator();
	while (iter.hasNext()) {
		NeedinessListener l = (NeedinessListener)iter.next();
		l.needinessStateChanged(event);
	}
}


protected Vector getListeners() {
	return listeners;
}


/**
 *	Gets the one and only instance of the neediness state manager.
 *
 */
public static NeedinessStateManager getManager() {
	if (INSTANCE == null) {
		INSTANCE = new NeedinessStateManager();
	}
	return INSTANCE;
}


/**
 *	Reads the name of a neediness state from the resource bundle.
 *
 */
public String getName(String needinessKey) {
	ResourceBundle rb = NeedinessResourceBundle.getResourceBundle();
	return rb.getString(needinessKey);
}


/**
 *	Reads the description of a neediness state from the resource bundle.
 *
 */
public String getDescription(String needinessKey) {
	return getDescription(needinessKey, true);
}


/**
 *	Reads the description of a neediness state from the resource bundle,
 *	falling back to the default description if requested.
 *
 */
public String getDescription(String needinessKey, boolean useDefaultIfNotFound) {
	// A null key, or a key with no description, falls back to the "default" entry only when
	// useDefaultIfNotFound is true. Otherwise the result is null.
	ResourceBundle rb = NeedinessResourceBundle.getResourceBundle();
	String s = null;
	
	if (needinessKey == null) {
		if (useDefaultIfNotFound)
			return rb.getDescription("default");
		else
			return null;
	}

	s = rb.getDescription(needinessKey);

	if (s == null && useDefaultIfNotFound)
		s = rb.getDescription("default");
	return s;
}


/**
 *	Process a neediness state changed event by notifying the listeners.
 *
 */
public void needinessStateChanged(NeedinessState aNeedinessState, String property, boolean isNeedy) {
	fireNeedinessStateChanged(aNeedinessState, property, isNeedy);
}


/**
 *	Removes a neediness state listener if one exists.  If there wasn't anyone to
 *	remove, nothing's wrong, but nothing happens.
 *
 */
synchronized public void removeNeedinessListener(NeedinessListener aListener) {
	if (getListeners() == null)
		return;
		
	getListeners().remove(aListener);
}
}
