package oracle.toplink.workbench.persistence;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.toplink.internal.helper.DatabaseField;
import oracle.toplink.publicinterface.DatabaseRow;
import oracle.toplink.xml.XMLDataStoreException;
import oracle.toplink.xml.XMLStreamPolicy;

/**
 * Overridden root element names are stored in the base directory and use the override extension
 * instead of the superclass's directory and extension.
 */
public class MWAccessor35 extends MWXMLFileAccessor45{

	private Vector rootElementNameOverrides;
	private String overrideFileExtension;
	private Hashtable fileNameBaseCache;

public MWAccessor35() {
	super();
}
/**
 * Adds the supplied XML element name to the receiver's collection.
 */
public void addRootElementNameOverride(String aName) {
	this.getRootElementNameOverrides().addElement(aName);
}
/**
 * Builds the directory on the disk for files that are of the given type.
 */
protected File buildDocumentDirectory(String rootElementName) throws XMLDataStoreException {
	// Uses the same override test as getFileExtension, so the directory and the extension always
	// agree.
	if(this.getRootElementNameOverrides().contains(rootElementName)) {
		return this.overrideBuildDocumentDirectory();
	}
	return super.buildDocumentDirectory(rootElementName);
}
/*
 * The filename is the name field of the row, with the appropriate file extension appended.
 * Rows without a name use the cached name for their id, or the id itself.
 */
protected String buildFileName(String rootElementName, DatabaseRow row, Vector primaryKeyValues) {
	String fileNameBase = null;
	// A named row also records its name under its id, so a later row with only an id gets the same
	// file name.
	if (row.get("name") != null) {
		fileNameBase = row.get("name").toString();
		if (row.get("id") != null) {
			this.cacheFileNameBase(rootElementName, row.get("id").toString(), fileNameBase);
		}
	}
	else {
		fileNameBase = this.getFileNameBaseForRowWithoutName(row, rootElementName, primaryKeyValues);
	}

	// Example: name "Employee" with extension ".xml" gives "Employee.xml".
	return new StringBuffer().append(fileNameBase).append(getFileExtension(rootElementName)).toString();
}
protected XMLStreamPolicy buildStreamPolicy(File file) {
	return new MWStreamPolicy35(file);
}
protected XMLStreamPolicy buildStreamPolicy(Enumeration streams) {
	return new MWStreamPolicy35(streams);
}
/**
 * Return the file extension used for documents with the given root element name.
 */
public String getFileExtension(String rootElementName) {
	if (this.getRootElementNameOverrides().contains(rootElementName)) {
		return this.getOverrideFileExtension();
	}
	return super.getFileExtension(rootElementName);
}
/**
 * Answer the extension used in file names for overriden objects.
 */
public String getOverrideFileExtension() {
	return overrideFileExtension;
}
public Vector getRootElementNameOverrides() {
	return rootElementNameOverrides;
}
/**
 * Initialize the receiver's instance variables.
 */
protected void initialize() {
	super.initialize();
	this.rootElementNameOverrides = new Vector();
	this.overrideFileExtension = "";
	this.fileNameBaseCache = new Hashtable();
}
/**
 * Determines the directory holding the overriden objects (the base directory),
 * checks it and returns it.
 */
protected File overrideBuildDocumentDirectory() throws XMLDataStoreException {
	File directory = this.getBaseDirectory();
	this.checkDirectory(directory);
	return directory;
}
/**
 * Set the extension used in file names for overriden objects.
 */
public void setOverrideFileExtension(String newOverrideFileExtension) {
	this.overrideFileExtension = newOverrideFileExtension;
}

protected String getFileNameBaseForRowWithoutName(DatabaseRow row, String rootElementName, Vector primaryKeyValues) {
	// Only the first primary key field is used, so the id is a single value.
	DatabaseField field = (DatabaseField)primaryKeyValues.firstElement();
	String id = row.get(field).toString();
	String fileNameBase = this.getCachedFileNameBase(rootElementName, id);
	if (fileNameBase == null) {
		// No cached name for this id; fall back to the id itself
		return id;
	}
	else {
		return fileNameBase;
	}
}

protected void cacheFileNameBase(String rootElementName, String id, String fileNameBase) {
	this.getFileNameBaseCacheFor(rootElementName).put(id, fileNameBase);
}

protected String getCachedFileNameBase(String rootElementName, String id) {
	return (String)this.getFileNameBaseCacheFor(rootElementName).get(id);
}

protected Hashtable getFileNameBaseCacheFor(String rootElementName) {
	// Each root element name gets its own cache, built on first use by reading every stored
	// document of that type and reused afterwards.
	Hashtable fileNameBaseCache = (Hashtable)(this.fileNameBaseCache.get(rootElementName));
	
	if (fileNameBaseCache == null) {
		fileNameBaseCache = buildFileNameBaseCacheFor(rootElementName);
		this.fileNameBaseCache.put(rootElementName, fileNameBaseCache);
	}
	return fileNameBaseCache;
}

protected Hashtable buildFileNameBaseCacheFor(String rootElementName) {
	Hashtable fileNameBaseCache = new Hashtable();
	Enumeration streams = getReadStreams(rootElementName);

	while (streams.hasMoreElements()) {
		Reader stream = (Reader)streams.nextElement();
		try {
			DatabaseRow row = this.getXMLTranslator().read(stream);

			// Assumes that 'name' is the other field in the tuple
			fileNameBaseCache.put(row.get("id").toString(), row.get("name").toString());
		} finally {
			try {
				stream.close();
			} catch (IOException ignored) {
				// the row has already been read; nothing more to do
			}
		}
	}
	return fileNameBaseCache;
}
}
