package oracle.toplink.tsceditor.persistence;

import java.net.URL;
import java.util.EventObject;

import oracle.toplink.tsceditor.model.EditableObject;

/**
 * Instances of the class 'PersistenceEvent' are passed to the methods of objects
 * which implement the 'PersistenceListener' interface as part of the event
 * mechanism which is used to support the diffusion of information about
 * file state changes to interested parties.  The purpose of this class is to
 * encapsulate all of the information which is relevant in conjunction with
 * the emission of one of these events.
 *
 */
 
public class PersistenceEvent extends EventObject {
	private EditableObject editableObject;
	/**
	 * Holds one of the FILE_ constants below; the constructor stores any int without checking it.
	 */
	private int id;
	private URL location;
	private String type;

	/**
	 * Event ids run from 1 to 6, one value per kind of file event, and listeners can tell events
	 * apart by comparing getId against them.
	 */
	public final static int FILE_CLOSED = 1;
	public final static int FILE_CREATED = 2;
	public final static int FILE_OPENED = 3;
	public final static int FILE_SAVED = 4;
	public final static int FILE_ERROR = 5;
	public final static int FILE_GENERATED = 6;

/**
 * EventObject throws IllegalArgumentException for a null source. The other arguments may be null
 * and are stored as given.
 */
public PersistenceEvent(Object source, int anID, EditableObject anEditableObject, String aType, URL aLocation) {
	super(source);
	id = anID;
	editableObject = anEditableObject;
	type = aType;
	location = aLocation;
}


public EditableObject getEditableObject() {
	return editableObject;
}


public int getId() {
	return id;
}


public URL getLocation() {
	return location;
}


public String getType() {
	return type;
}
}
