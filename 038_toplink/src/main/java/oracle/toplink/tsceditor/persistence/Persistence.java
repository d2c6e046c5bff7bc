package oracle.toplink.tsceditor.persistence;

import java.net.URL;

import oracle.toplink.tsceditor.model.EditableObject;

/**
 * This is the base interface for the persistence package.  All implementers of
 * Persistence must override all of the methods in this interface.  All of these
 * methods must fire a PersistenceEvent describing the action which has just
 * taken place to allow other objects aware of this object to can refresh their
 * state accordingly.
 *
 */
public interface Persistence {
	/**
	 *	Closes the editable object, taking care that anything saved is ready
	 *	for close.
	 *
	 *	1.	If the implementer has any listeners, notify them that we're closed
	 *	2.	If the model object has any listeners, out of respect we might want
	 *		to notify them as well.  This should be done by the implementer.
	 */
	void close(EditableObject anEditableObject)
		throws PersistenceException;
	/**
	 *	Creates a new editable object of a specified type.  As for an intial
	 *	location to save the object to, this is the only time you can set one.
	 *	Pass this up to the constructor of editable object and fire the event.
	 *	The file _isn't_ created on disk here, it only happens when we start saving.
	 *
	 *	1.	If the model object has any listeners, tell them
	 *	2.	If the implementer hasn't any listeners, tell them
	 *	
	 */
	EditableObject create(String aType, URL aLocation, Object context)
		throws PersistenceException;
	/**
	 *	Given an editable object containing a model object and options map, this
	 *	method generates files of the intended format.  Implement only if it makes
	 *	sense to have this facility.  If no implementation occurs, just return.
	 *
	 */
	boolean generate(EditableObject anEditableObject, URL aLocation, String aFileType, Object context)
		throws PersistenceException;
	/**
	 *	Returns true if this editable object has had modifications which haven't
	 *	been saved.
	 *
	 */
	boolean isModified(EditableObject anEditableObject);
	/**
	 *	Loads (or alloc) an editable object for the given file type and location.
	 *	Fires appropriate events.  If the model object doesn't apply to us,
	 *	return null.
	 *
	 *	1.	If the model object has any listeners, tell them
	 *	2.	If the implementer hasn't any listeners, tell them
	 *	
	 */
	EditableObject open(String fileType, URL location, Object context)
		throws PersistenceException;
	/**
	 * Saves the editable object.  If no location is assigned to us, then save
	 * as a new object.
	 *
	 *	1.	If the model object has any listeners, tell them
	 *	2.	If the implementer hasn't any listeners, tell them
	 *	
	 */
	void save(EditableObject anEditableObject)
		throws PersistenceException;
	/**
	 * Saves the object out to a location specified by aLocation.  As apposed to
	 * save, this method will always assign the editable object's location to
	 * aLocation.
	 *
	 *	1.	If the model object has any listeners, tell them
	 *	2.	If the implementer hasn't any listeners, tell them
	 *	
	 */
	void saveAs(EditableObject anEditableObject, String aFileName, URL aLocation)
		throws PersistenceException;
}
