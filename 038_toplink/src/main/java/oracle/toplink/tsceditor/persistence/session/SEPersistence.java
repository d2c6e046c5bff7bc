/*
 * Creates, opens, saves and closes session-configuration editables, each a
 * TopLinkConfigurationEditableObject that wraps a SessionDocument and holds its URL and file name.
 * create and open first check the requested type against the two DTD names. They then build the
 * SessionDocument: new, wrapped from a given DOM Document, or read from the URL. Each attaches the
 * document, location and file name before calling addNotify. save and saveAs get the editable's
 * type from PersistenceManager, check it and write through the SessionDocument, while close calls
 * removeNotify and isModified asks the configuration model.
 */
package oracle.toplink.tsceditor.persistence.session;

import java.io.File;
import java.net.URL;

import oracle.toplink.tsceditor.exception.ApplicationException;
import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.model.session.TopLinkConfiguration;
import oracle.toplink.tsceditor.model.session.TopLinkConfigurationEditableObject;
import oracle.toplink.tsceditor.model.xml.session.SessionDocument;
import oracle.toplink.tsceditor.persistence.AbstractPersistence;
import oracle.toplink.tsceditor.persistence.PersistenceException;
import oracle.toplink.tsceditor.persistence.PersistenceManager;
import oracle.toplink.utility.FileUtility;

import org.w3c.dom.Document;

/**
 *  A SEPersistence is responsible for persisting the sessions* TSC
 *  types.
 */
public final class SEPersistence extends AbstractPersistence {
	/**
	 * Only these two type names are accepted, and checkType compares them with equals, so a match
	 * must be exact and case-sensitive.
	 */
	public static final String SESSION_9_0_4_TYPE = "sessions_9_0_4.dtd";
	public static final String SESSION_4_5_TYPE   = "sessions_4_5.dtd";
	
	/**
	 * Gets the editable's registered document type from the PersistenceManager singleton, then
	 * applies the string check below.
	 */
	private void checkType(EditableObject editableObject) throws PersistenceException {
		String type = PersistenceManager.getManager(). getDocumentType(editableObject);
		checkType(type);
	}
	
	private void checkType(String type) throws PersistenceException {
		// Any other type raises PersistenceException code 110 at SEVERE, with the type as its
		// argument.
		if (!(type.equals(SESSION_9_0_4_TYPE) || type.equals(SESSION_4_5_TYPE))) {
			throw new PersistenceException(110, 
			                               ApplicationException.SEVERE,
			                               type);
		}
	}
	
	public void close(EditableObject editableObject) throws PersistenceException {
		// There is no type check here, unlike save; an editable of another class fails the cast
		// with ClassCastException.
		TopLinkConfigurationEditableObject topLinkConfigurationEditableObject = (TopLinkConfigurationEditableObject)editableObject;
		topLinkConfigurationEditableObject.removeNotify();
	}
		
	/**
	 * Builds a new configuration at url. If customData is non-null, its toString value is added as
	 * a session name.
	 */
	public EditableObject create(String type, URL url, Object customData) throws PersistenceException {
		this.checkType(type);
		SessionDocument sessionDocument = new SessionDocument();
		sessionDocument.setLocation(url);
		
		TopLinkConfigurationEditableObject topLinkConfigurationEditableObject = new TopLinkConfigurationEditableObject();
		topLinkConfigurationEditableObject.setSessionDocument(sessionDocument);
		topLinkConfigurationEditableObject.setLocation(url);
		
		File file = new File(url.getFile());
		String fileName = file.getName();
		topLinkConfigurationEditableObject.setFileName(fileName);
		topLinkConfigurationEditableObject.getTopLinkConfiguration().setName(fileName);
        // addNotify runs before the optional session below is added.
        topLinkConfigurationEditableObject.addNotify();
        
        if(customData != null) {
            String name = customData.toString();
            topLinkConfigurationEditableObject.getTopLinkConfiguration().addSession(name); 
        }
        
		return topLinkConfigurationEditableObject;
	}
	
	public boolean isModified(EditableObject editableObject) {
		TopLinkConfigurationEditableObject topLinkConfigurationEditableObject = (TopLinkConfigurationEditableObject)editableObject;
		TopLinkConfiguration topLinkConfiguration = topLinkConfigurationEditableObject.getTopLinkConfiguration();
		return topLinkConfiguration.isModified();
	}
		
	public EditableObject open(String type, URL url, Object dependant) throws PersistenceException {
		this.checkType(type);
		
		SessionDocument sessionDocument;
		
		// If dependant is given, it must be a DOM Document; it is wrapped without reading, and url
		// only sets its location.
		if (dependant != null) {	// existing Document
			sessionDocument = new SessionDocument((Document)dependant);
			sessionDocument.setLocation(url);
		}
		else {	// read from location
			// Otherwise the document is read from url. An exception from read() is not caught
			// here, so no editable is built.
			sessionDocument = new SessionDocument(url);
			sessionDocument.read();
		}
		
		TopLinkConfigurationEditableObject topLinkConfigurationEditableObject = new TopLinkConfigurationEditableObject();
		topLinkConfigurationEditableObject.setLocation(url);
		
		// Unlike create, only the file name is set here; the configuration name is not changed.
		File file = FileUtility.toFile(url);
		topLinkConfigurationEditableObject.setFileName(file.getName());
				
		// The document is attached before addNotify, in the same order as in create.
		topLinkConfigurationEditableObject.setSessionDocument(sessionDocument);
		topLinkConfigurationEditableObject.addNotify();		
			
		return topLinkConfigurationEditableObject;
	}
	
	public void save(EditableObject editableObject) throws PersistenceException {	
		// An editable whose registered type is neither DTD name fails with code 110, and nothing
		// is written.
		this.checkType(editableObject);
		
		TopLinkConfigurationEditableObject topLinkConfigurationEditableObject = (TopLinkConfigurationEditableObject)editableObject;
		SessionDocument sessionDocument = topLinkConfigurationEditableObject.getSessionDocument();
		sessionDocument.save();
	}
	
	public void saveAs(EditableObject editableObject, String fileName, URL url) throws PersistenceException {
		this.checkType(editableObject);
		
		TopLinkConfigurationEditableObject topLinkConfigurationEditableObject = (TopLinkConfigurationEditableObject)editableObject;
		TopLinkConfiguration topLinkConfiguration = topLinkConfigurationEditableObject.getTopLinkConfiguration();
		// The file name and the configuration name change before the write, and they are not
		// restored if saveAs throws.
		topLinkConfigurationEditableObject.setFileName(fileName);
		topLinkConfiguration.setName(fileName);
		SessionDocument sessionDocument = topLinkConfigurationEditableObject.getSessionDocument();
		sessionDocument.saveAs(url);
	}
}
