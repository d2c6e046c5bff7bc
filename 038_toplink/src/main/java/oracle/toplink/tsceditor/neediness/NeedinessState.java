package oracle.toplink.tsceditor.neediness;

import java.io.StringWriter;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;

import oracle.toplink.tsceditor.model.ModelObject;
import oracle.toplink.tsceditor.utility.IndentingPrintWriter;

/**
 *  The NeedinessState class keeps track of a collection of property names and
 *  associates an Object with each name.  The Object will be one of the
 *  following:
 *	
 *	 * A Boolean object signifying whether this property is needy.  If the
 *	   Boolean object is true, then it's needy.
 *	 * Another Hashtable containing more neediness states.
 *
 *
 *  Examples of how the neediness states hashtables look when composed.
 *
 *	1.  One very simple level.  One datum needs a date.
 *
 *		|____________________________________________________|
 *		| key				value					   |
 *		|====================================================|
 *		| Needs a date	FALSE-------------------------	   |
 *		|						 |					   |
 *		|					 boolean (java.lang)		   |
 *		|____________________________________________________|
 *
 *		  This indicates that the object does not need a date.  A Boolean with
 *		  a TRUE value indicates it's needy, and a Boolean with a false value
 *		  indicates it's not needy.
 *
 *	2.  A hashtable within a hashtable. One datum needs a date, and its Calendar
 *		object needs a time zone.
 *
 *		|____________________________________________________|
 *		| key					value		   			   |
 *		|====================================================|
 *		| Needs a date			FALSE-------------------	   |
 *		|							 |	       		       |
 *		|						 boolean (java.lang)	   |
 *		|----------------------------------------------------|
 *		| Calendar needs TZ	------------------------	   |
 *		|							|	  		  	   |
 *		|				needinessState (java.lang)		   |
 *		|			|______________________________	|	   |
 *		|			| key				value	     |	|	   |
 *		|				|====================|		|	   |
 *		|			| Needs a time zone	FALSE-----|-----  |
 *		|			|______________________________|      |    |
 *		|										        |    |
 *		|						                  boolean (java.lang)
 *		|____________________________________________________|
 *
 *		For the current implementation, the two hashtable levels really aren't
 *		necessary.  But if you're storing information about a piece of data
 *		made up of many data, it's necessary to have a more recursive structure.
 *
 */
public class NeedinessState {
	/**
	 * Maps each property key to either a Boolean, where true means needy, or a nested Hashtable of
	 * the same shape. Any other value type causes a ClassCastException in the readers below.
	 * Hashtable rejects null keys and values.
	 */
	private Hashtable states;
	private ModelObject modelObject;

	// This is kept around for other objects which know the primary neediness key
	// of this model object, but has yet to fill in the states... it probably wants
	// to do things like check if there are any needinesses
	private String primaryNeedinessKey;
	
	/**
	 * Class objects for Boolean and String, looked up on first use and then cached, so later
	 * checks compare classes without a lookup.
	 */
	private static Class classBoolean;
	private static Class classString;
public NeedinessState(ModelObject aModelObject) {
	super();

	modelObject = aModelObject;
	states = new Hashtable();
}


/**
 *  Returns the model object this neediness object is servicing.
 */
public ModelObject getModelObject() {
	return modelObject;
}


/**
 *  Returns the number of needs that are true.
 */
synchronized public int getNeedinessCount() {
	return getNeedinessCount(getStatesImp());
}


/**
 * Counts true Booleans at every nesting depth. For example, {a=TRUE, b=FALSE, c={d=TRUE}} gives 2.
 */
private int getNeedinessCount(Hashtable someNeedinessStates) {
	if (states.isEmpty())
		return 0;
		
	Enumeration enumKeys = someNeedinessStates.keys();
	int i = 0;
	while (enumKeys.hasMoreElements()) {
		Object key = enumKeys.nextElement();
		Object value = someNeedinessStates.get(key);
		if (value == null)
			continue;

		if (value instanceof Hashtable) {
			// Another neediness state
			i += getNeedinessCount((Hashtable)value);
		} else {
			boolean b = ((Boolean)value).booleanValue();
			if (b)
				i++;
		}
	}
	return i;
}


/**
 *  Figures out if there exists a primary neediness key.  This is defined as
 *  this neediness states having a single boolean predicate set to true.  If
 *  multiple boolean predicates are set, or all states are false, then there's
 *  no primary neediness key.  If none is found, the key set through
 *  setPrimaryNeedinessKey is returned.
 *
 */
public String getPrimaryNeedinessKey() {
	String s = getPrimaryNeedinessKey(getStatesImp());
	if (s == null)
		s = primaryNeedinessKey;
	return s;
}


/**
 * Gathers candidate keys: String keys set to true, the primary key of a true ModelObject key, and,
 * for a one-entry nested table with a primary key, both the child's key and this key. A key is
 * returned only when exactly one distinct candidate was found. For example, {a=TRUE, b=FALSE}
 * gives "a", and {a=TRUE, b=TRUE} gives null.
 */
private String getPrimaryNeedinessKey(Hashtable someNeedinessStates) {
	if (states.isEmpty())
		return null;

	Enumeration enumKeys = someNeedinessStates.keys();
	HashSet s = new HashSet();	//keeping track of all possible primary keys
	while (enumKeys.hasMoreElements()) {
		Object key = enumKeys.nextElement();
		Object value = someNeedinessStates.get(key);
		if (value == null)
			continue;
			
		Class c = value.getClass();
		Class cb = classBoolean;
		if (cb == null)
			classBoolean = cb = classForName("java.lang.Boolean");
		
		// This is an exact class match, so only Boolean values take this branch. Anything else is
		// cast to Hashtable.
		if (c == cb) {
			// boolean value
			boolean b = ((Boolean)value).booleanValue();
			if (b) {
				Class cc = key.getClass();
				Class cs = classString;
				if (cs == null)
					classString = cs = classForName("java.lang.String");
					
				if (cc == cs) {
					// String value
					s.add(key);
				} else if (key instanceof ModelObject) {
					ModelObject m = (ModelObject)key;
					key = m.getNeedinessState().getPrimaryNeedinessKey();
					if (key != null)
						s.add(key);
				}
			} 
		} else {
			String needinessKeyChild = null;
			Hashtable h = (Hashtable)value;
			if (h.size() == 1) {
				needinessKeyChild = getPrimaryNeedinessKey(h);
				if (needinessKeyChild != null)
					s.add(needinessKeyChild);
			}
			
			if (!h.isEmpty() && needinessKeyChild != null) {
				s.add(key);
			}
		}
	
		// Two candidates already rule out a single primary key, so the remaining entries need not
		// be examined.
		if (s.size() > 1) {
			break;
		}
	}
				
	if (s.size() == 1)
		return s.iterator().next().toString();
	else
		return null;
}


/**
 *  Gets the individual neediness state of the property.  Will recursively search
 *  through the properties of this property to find out if that's needy.
 *
 */
synchronized public boolean getState(String property) {
	// A null or unknown property reads as not needy. A nested table counts as needy if any entry
	// at any depth is true.
	if (property == null)
		return false;
		
	Object o = getStatesImp().get(property);
	if (o == null)
		return false;

	if (o instanceof Hashtable) {
		// Another neediness state
		return getState((Hashtable)o);
	} else {
		boolean b = ((Boolean)o).booleanValue();
		return b;
	}
}


/**
 * Searches depth first and returns at the first true value found, so not every entry is always
 * visited.
 */
private boolean getState(Hashtable needinessStates) {
	Enumeration enumKeys = needinessStates.keys();
	boolean needy = false;
	while (enumKeys.hasMoreElements()) {
		Object property = enumKeys.nextElement();
		Object value = needinessStates.get(property);
		if (value == null)
			continue;
		if (value instanceof Hashtable) {
			// Another neediness state
			needy |= getState((Hashtable)value);
			if (needy)
				return needy;
			continue;
		}
		needy |= ((Boolean)value).booleanValue();
		if (needy)
			return needy;
	}
	return needy;
}


/**
 *  Gets the neediness states stored for this property.  The internal hashtable
 *  is returned, or null if nothing is found.
 *
 */
public Hashtable getStates(String property) {
	// Returns null when the property is missing. Throws ClassCastException when the property holds
	// a Boolean instead of a table.
	return (Hashtable)getStatesImp().get(property);
}


/**
 *  Returns a hashtable containing all of the properties and their values.  A
 *  clone is returned, so it's okay for people to touch this structure.
 *
 */
public Hashtable getStates() {
	// Hashtable.clone is shallow, so nested tables are still shared with this state.
	return (Hashtable)getStatesImp().clone();
}


protected Hashtable getStatesImp() {
	return states;
}


/**
 *  Determines if this object has neediness.
 *
 *
 */
synchronized public boolean isNeedy() {
	return isNeedy(getStatesImp());
}


/**
 *  Returns true if any of the keys of the hashtable is needy in this object's
 *  states.
 *
 */
private boolean isNeedy(Hashtable needinessStates) {
	Enumeration enumKeys = needinessStates.keys();
	boolean needy = false;
	while (!needy && enumKeys.hasMoreElements()) {
		Object property = enumKeys.nextElement();
		Object value = needinessStates.get(property);
		needy = (value instanceof Hashtable) ? getState((Hashtable)value) : ((Boolean)value).booleanValue();
	}
	return needy;
}


/**
 *  Generates a report include all of the needinesses that categorize the
 *  current model object.
 *
 */
public StringBuffer report() {
	// Writes the model object's display string, then the description of each needy property one
	// indent deeper. A needy nested table adds its own entries one further level in.
	StringWriter sw = new StringWriter();
	IndentingPrintWriter printWriter = new IndentingPrintWriter(sw, "   ");
	printWriter.write(getModelObject().getDisplayString());
	printWriter.println();
	printWriter.indent();
	report(printWriter, getStatesImp());
	printWriter.undent();
	return sw.getBuffer();
}


private void report(IndentingPrintWriter printWriter, Hashtable someNeedinessStates) {
	// Get all of the properties
	Enumeration enumKeys = someNeedinessStates.keys();
	NeedinessStateManager manager = NeedinessStateManager.getManager();
		
	while(enumKeys.hasMoreElements()) {
		// The object property, if need be we can get it, but what we really
		// want to know is how needy we are
		String property = enumKeys.nextElement().toString();
		Object object = someNeedinessStates.get(property);
		if (object == null)
			continue;
			
		Class c = object.getClass();
		Class cb = classBoolean;
		if (cb == null)
			classBoolean = cb = classForName("java.lang.Boolean");
		
		if (c == cb) {
			// boolean value
			boolean needy = ((Boolean)object).booleanValue();
			if (needy) {
				// It's needy, so report it to the user as needy.
				String needinessKey = manager.getDescription(property);
				printWriter.write(needinessKey);
				printWriter.println();
			}
		} else {
			Hashtable h = (Hashtable)object;
			if (isNeedy(h)) {
				String needinessKey = manager.getDescription(property);
				printWriter.write(needinessKey);
				printWriter.println();
				printWriter.indent();
				report(printWriter, h);
				printWriter.undent();
			}
		}
	}
}


/**
 *  Sets the neediness state and notifies everyone in the system that neediness
 *  woes have changed.
 *
 */
synchronized public void setNeedinessState(String property, boolean state) {
	setNeedinessState(property, state, false);
}


/**
 *  Sets the neediness state and, unless suppressed, tells all of the listeners
 *  that the states have changed.
 *
 */
synchronized public void setNeedinessState(String property, boolean state, boolean bSuppressEvent) {
	// The new value is stored before listeners are told, so a listener that reads this state sees
	// the change.
	getStatesImp().put(property, (state ? Boolean.TRUE : Boolean.FALSE));
	
	if (!bSuppressEvent) {
		NeedinessStateManager manager = NeedinessStateManager.getManager();
		manager.needinessStateChanged(this, property, state);
	}
}


/**
 *  Sets the primary neediness key used when none can be derived from the
 *  states.
 *
 */
public void setPrimaryNeedinessKey(String aPrimaryNeedinessKey) {
	primaryNeedinessKey = aPrimaryNeedinessKey;
}


/**
 * Replaces any Boolean already stored under the property. Hashtable.put throws
 * NullPointerException for a null property or table.
 */
synchronized public void setStates(String property, Hashtable state) {
	getStatesImp().put(property, state);
}
/**
 * Turns the checked ClassNotFoundException into an unchecked error, so the callers that cache
 * classes need no try block.
 */
static Class classForName(String className)
{
	try {
		return Class.forName(className);
	} catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
	}
}
}
