/*
 * Gives do-nothing defaults for every Persistence operation so a subclass overrides only what it
 * supports: create and open return null, isModified returns false, and close, save and saveAs do
 * nothing.
 */
package oracle.toplink.tsceditor.persistence;

import java.net.URL;

import oracle.toplink.tsceditor.model.EditableObject;

public abstract class AbstractPersistence
	implements Persistence {

public void close(EditableObject anEditableObject)
	throws PersistenceException
{}


public EditableObject create(String aType, URL aLocation, Object context)
	throws PersistenceException
{
	return null;
}


/**
 * Reports success even though nothing is generated.
 */
public boolean generate(EditableObject anEditableObject, URL aLocation, String aFileType, Object context)
	throws PersistenceException
{
	// This optional method only needs to be implemented if there's a facility to generate from our model...
	return true;
}


public boolean isModified(EditableObject anEditableObject) {
	return false;
}


public EditableObject open(String fileType, URL location, Object context)
	throws PersistenceException
{
	return null;
}


public void save(EditableObject anEditableObject)
	throws PersistenceException
{}


public void saveAs(EditableObject anEditableObject, String aFileName, URL aLocation)
	throws PersistenceException
{}
}
