package oracle.jdeveloper.jsp.libraries;

import java.util.Collection;
import java.util.Collections;
import java.util.EventObject;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.bali.xml.share.PropertyChange;

/**
 * JspLibraryChangeEvent describes changes in one or more JspLibrary objects.
 */
public class JspLibraryChangeEvent extends EventObject {

  /**
   * An integer that indicates that a single library was added.
   */
  public static final int LIBRARY_ADDED = 1;

  /**
   * An integer that indicates that a single library was removed.
   */
  public static final int LIBRARY_REMOVED = 2;
  
  /**
   * An integer that indicates that a properties within a single library changed.
   * This code is used if there is a change of properties of a Library.  In this
   * case, more detailed information about the change in provided in the
   * accompanying property change objects.
   */
  public static final int LIBRARY_PROPERTY_CHANGE = 3;
  
  /**
   * An integer that indicates that multiple libraries were added.
   */
  public static final int LIBRARIES_ADDED = 4;

  /**
   * An integer that indicates that multiple libraries were removed.
   */
  public static final int LIBRARIES_REMOVED = 5;
  
  private final int _type;                            
  private final JspLibrary[] _libraries;              
  /**
   * Keyed by property name and never null; it is always empty for add and remove events.
   */
  private final Map _propertyChanges;
  

  /**
   * Constructs JspLibraryChangeEvent for LIBRARY_ADDED and
   * LIBRARY_REMOVED types of events.
   *
   * @param source The Object on which the Event initially occurred.
   * @param lib The library which caused the event.
   * @param remove_add_type The type of event; LIBRARY_ADDED or LIBRARY_REMOVED.
   */
  public JspLibraryChangeEvent(
    Object source, 
    JspLibrary lib,
    int         remove_add_type
  ) {
    // The type check runs only after the event is built, and only when assertions are enabled;
    // otherwise any type is stored as given.
    this (source, lib, Collections.EMPTY_LIST, remove_add_type);
     
    // only single library add/remove types are valid here
    assert remove_add_type == LIBRARY_ADDED || remove_add_type == LIBRARY_REMOVED;
    
  }


  /**
   * constructs JspLibraryChangeEvent for libraries add/remove event types.
   *
   * @param source The Object on which the Event initially occurred.
   * @param libs The libraries which caused the event.
   * @param remove_add_type The type of event; LIBRARIES_ADDED or LIBRARIES_REMOVED.
   */
  public JspLibraryChangeEvent(
    Object source, 
    JspLibrary[] libs,
    int         remove_add_type
  ) {
    this (source, libs, Collections.EMPTY_LIST, remove_add_type);
     
    // only multiple library add/remove types are valid here
    assert remove_add_type == LIBRARIES_ADDED || remove_add_type == LIBRARIES_REMOVED;
    
  }


  /**
   * Constructs JspLibraryChangeEvent for LIBRARY_PROPERTY_CHANGE
   * type of event with a single property change.
   *
   * @param source         The Object on which the Event initially occurred.
   * @param lib            The library which caused the event. 
   * @param change         The PropertyChange describing the change.
   */
  public JspLibraryChangeEvent(
    Object source, 
    JspLibrary lib, 
    PropertyChange change
  ) {
    // Wrapping the change in a singleton list lets this form reuse the collection path below.
    this (source, lib, Collections.singletonList (change));
  }

  /**
   * Constructs JspLibraryChangeEvent for LIBRARY_PROPERTY_CHANGE
   * type of event with a colletion of property changes.
   *
   * @param source         The Object on which the Event initially occurred.
   * @param lib            The library which caused the event. 
   * @param changes        A collection of PropertyChange objects.
   */
  public JspLibraryChangeEvent(
    Object source, 
    JspLibrary lib, 
    Collection changes
  ) {
    this (source, lib, changes, LIBRARY_PROPERTY_CHANGE);
  }

  private JspLibraryChangeEvent(
    Object source, 
    JspLibrary lib,
    Collection changes, 
    int  type
  ) {
    // A single library is wrapped in a one-element array so that getLibrary and getLibraries work
    // for every event type.
    this (source, new JspLibrary[]{lib}, changes, type);
  }

  private JspLibraryChangeEvent(
    Object source, 
    JspLibrary[] libs,
    Collection changes, 
    int  type
  ) {
    super (source);
     
    _type = type;
     
    // The array is copied so later writes to the caller's array don't alter this event; a null
    // array throws NullPointerException here.
    _libraries = new JspLibrary[ libs.length ];
    System.arraycopy (libs, 0, _libraries, 0, libs.length);
     
    // index the changes by property name
    Map propertyChanges = new HashMap();
    Iterator iter = changes.iterator ();
    while (iter.hasNext ()) {
      PropertyChange change = (PropertyChange)iter.next ();
      // Since the key is the property name, a later change with the same name replaces an earlier
      // one. Every element must be a PropertyChange, or the cast throws ClassCastException.
      propertyChanges.put (change.getPropertyName (), change);
    }
    
    // Wrapped so listeners can read the map but not modify it.
    _propertyChanges= Collections.unmodifiableMap (propertyChanges);
  }

  /**
   * Gets the event type being one of the constants defined in this class.
   *
   * @return the event type.
   *
   * @see #LIBRARY_ADDED
   * @see #LIBRARY_REMOVED
   * @see #LIBRARY_PROPERTY_CHANGE
   * @see #LIBRARIES_ADDED
   * @see #LIBRARIES_REMOVED
   */
  public int getEventType() {
    return _type;
  }

  /**
   * return the changed library being one of the event type.
   * 
   * @preconditions
   *
   * the library should exist 
   *
   * @return the library that was associated with the event.
   */
  public JspLibrary getLibrary() {
    // Single-library events always hold exactly one entry. For a multi-library event this returns
    // only the first, and an event built from an empty array throws
    // ArrayIndexOutOfBoundsException.
    return _libraries[0]; // assure compatibility for single event types
  }

  /**
   * get a set of the changed libraries being one of the event type.
   * 
   * @preconditions
   *
   * the library should exist 
   *
   * @return a set of the libraries that was associated with the event.
   */
  public JspLibrary[] getLibraries() {
    return _libraries;
  }
  
  
  /**
   * Returns null when no change is recorded for the name.
   */
  public final PropertyChange getPropertyChange (String propertyName) {
    return (PropertyChange)getPropertyChanges ().get (propertyName);
  }
  
  /**
   * test if a change for the given propertyName is present.
   * @param propertyName the name of the property
   * @return true if a change for the property is present
   */
  public final boolean containsPropertyChange (
    String propertyName
  ) {
    return getPropertyChanges ().containsKey (propertyName);
  }
  
  
  /**
   * get the property changes of this event.
   *
   * @return  a map of property changes (a map of the PropertyChange objects keyed by the
   *          property changed name).
   *
   * @see #getEventType()
   * @see #LIBRARY_PROPERTY_CHANGE
   */
  public Map getPropertyChanges () {
    return _propertyChanges; 
  }
}
