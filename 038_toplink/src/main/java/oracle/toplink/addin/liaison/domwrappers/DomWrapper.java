package oracle.toplink.addin.liaison.domwrappers;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Vector;

import oracle.javatools.xml.bind.ElementList;
import oracle.toplink.workbench.model.ejbjar.DomObject;
import oracle.toplink.workbench.tools.iterators.ArrayIterator;

/**
 * Wraps a JDeveloper DOM object and converts it to the matching MW DomObject.
 */
public abstract class DomWrapper {
	
	protected final static boolean logMessages = true;
	private Object jdevDO;

    /**
     * Leaves the DO null; subclasses set it with setDomObject or override getDomObject, as
     * EjbJarWrapper does.
     */
    protected DomWrapper(){
    }

	public DomWrapper(Object jdevDO) {
		super();
		this.jdevDO = jdevDO;
	}

	private DomWrapper buildWrapperWith(Constructor wrapperConstructor, Object[] parameters) {
		DomWrapper newWrapper = null;
		try {
			// Constructor.newInstance throws an unchecked IllegalArgumentException when the
			// argument type does not fit; that one is not caught here.
			newWrapper = (DomWrapper) wrapperConstructor.newInstance(parameters);
			return newWrapper;
		} catch (InvocationTargetException ite) {
			// Checked reflection failures are printed and rethrown unchecked with the constructor
			// name, so callers of wrapAll need no checked handling.
			ite.printStackTrace();
			throw new RuntimeException("InvocationTarget Exception When Instantiating "
				+ wrapperConstructor.getName());
		} catch (InstantiationException ie) {
			ie.printStackTrace();
			throw new RuntimeException("Instantiation Exception When Instantiating "
				+ wrapperConstructor.getName());
		} catch (IllegalAccessException iae) {
			iae.printStackTrace();
			throw new RuntimeException("Illegal Access Exception When Instantiating "
				+ wrapperConstructor.getName());
		}

	}
	
	public abstract DomObject asMWDomObject();
	
	public abstract String getName();
	
	/**
	 * A null aName gives false; a null getName() throws NullPointerException.
	 */
	public boolean isNamed(String aName) {
		return this.getName().equals(aName);
	}
	
	protected String getLogString() {
		return this.getName();
	}
	

	/**
	 * @return java.lang.Object
	 */
	public Object getDomObject() {
		return jdevDO;
	}

	/**
	 * Sets the jdevDO.
	 * @param jdevDO The jdevDO to set
	 */
	protected void setDomObject(Object jdevDO) {
		this.jdevDO = jdevDO;
	}
	
	protected String getShortName(String fullClassName) {
		// "a.b.CmpField" gives "CmpField"; a name with no dot comes back whole, since lastIndexOf
		// returns -1.
		return fullClassName.substring(fullClassName.lastIndexOf('.')+1);
	}
	
	/**
	 * Picks the first public one-argument constructor whose parameter accepts objectClass. For
	 * CmrFieldWrapper that is CmrFieldWrapper(CmrField); the no-arg and two-arg ones are skipped.
	 * getConstructors gives no fixed order, so with two matches either may win.
	 */
	private Constructor wrapperConstructorFor(Class wrapperClass, Class objectClass) {
		//they haven't run out of constructors until they find one
		for(Iterator i = new ArrayIterator(wrapperClass.getConstructors()) ; true ; ) {

			if (!i.hasNext()) {
				throw new NoSuchElementException("No Valid Constructor Found for: " + wrapperClass.getName());
			}
			
			Constructor wrapperConstructor = (Constructor) i.next();
			Class[] parameters = wrapperConstructor.getParameterTypes();
			
			//the constructor we should use is the one that takes in a 
			//parameter class that accepts the incomming DomObject
			if(parameters.length == 1) {
				if(parameters[0].isAssignableFrom(objectClass)) {
					return wrapperConstructor;
				}
			}
			
		}
		
	}
	
	protected void log(String message) {
		//logging is disabled; messages are discarded
	}

	
	/**
	 * Be sure to only call asMWDomObjects(List) on Lists where each of the
	 * elements is a DomWrapper
	 */
	public java.util.Vector asMWDomObjects(java.util.List wrappers) {
		// Every element must be a DomWrapper or the cast throws ClassCastException; the result
		// keeps list order.
		java.util.Vector mwDomObjects = new Vector(wrappers.size());
		
		for(java.util.Iterator i = wrappers.iterator() ; i.hasNext() ;) {
			mwDomObjects.add(((DomWrapper) i.next()).asMWDomObject());
		}
		
		return mwDomObjects;
	}
	
	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		
		StringWriter sw = new StringWriter();
		PrintWriter writer = new java.io.PrintWriter(sw);
		
		// Labels with the first interface of the DO's class; throws if the class implements none.
		writer.write(getShortName(this.getDomObject().getClass().getInterfaces()[0].getName()));  
		writer.write("( ");
		this.toString(writer);
		writer.write(" )");
		
		return sw.toString();
	}
	
	protected void toString(PrintWriter writer) {

		writer.print(this.getLogString());
		
	}
	
	protected List wrapAll(ElementList domObjects, Class wrapperClass) {
		return this.wrapAll(domObjects.iterator(), wrapperClass);
	}
	
	/**
	 * the iterator must be producing elements that are all exactly the
	 * same type.  The type of the first element is used to pick the
	 * constructor for all of the wrappers.
	 */
	protected List wrapAll(Iterator domObjects, Class wrapperClass) {
		
		// Empty input returns before any constructor lookup, so it never throws
		// NoSuchElementException.
		if(!domObjects.hasNext()) {
			return new ArrayList(0);
		}
		
		//create resultList assuming there will be an element
		List result = new ArrayList();
		// The first element's class fixes the constructor for all of them.
		Object domObject = domObjects.next();
		Constructor wrapperConstructor = 
			this.wrapperConstructorFor(wrapperClass, domObject.getClass());

		do {
			
			result.add(this.buildWrapperWith(wrapperConstructor, new Object[]{domObject}));
			
			if (domObjects.hasNext()) {
				domObject = domObjects.next();
			} else {
				break;
			}
			
		} while (true);
		
		return result;
		
	}	

}
