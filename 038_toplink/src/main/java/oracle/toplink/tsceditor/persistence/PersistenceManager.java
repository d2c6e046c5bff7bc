package oracle.toplink.tsceditor.persistence;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import oracle.toplink.tsceditor.exception.ApplicationException;
import oracle.toplink.tsceditor.exception.RuntimeWorkbenchException;
import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.uitools.filechooser.FileTemplate;
import oracle.toplink.uitools.filechooser.FileType;
import oracle.toplink.utility.FileUtility;
import oracle.toplink.utility.InstanceFactory;

/**
 *  The persistence manager.
 */
public final class PersistenceManager {

    /**
     * Created by the first call to getManager() and never replaced afterwards.
     */
    private static PersistenceManager INSTANCE = null;
    /**
     * Maps each open EditableObject to its document type string. It has the same keys as locations
     * while objects are tracked.
     */
    private Hashtable documentTypes;
    /**
     * Stays null until the first listener is added, and is reset to null when the last one is
     * removed.
     */
    private Vector listeners;
    /**
     * Maps each open, non-temporary EditableObject to its URL. Its key set is what this manager
     * treats as "opened".
     */
    private Hashtable locations;
    /**
     * Maps a document type string to an InstanceFactory for the Persistence class registered under
     * it.
     */
    private Hashtable persistences;
    private FileType rootFileType;

    /**
     *  The constructor. <code>getManager()</code> should be used to access the
     * <code>PersistenceManager</code>.
     */
    private PersistenceManager() {
        initialize();
    }

    /**
     *  Return the single <code>PersistencesManager</code>.
     *
     *        @return        the singleton manager
     */

    public static PersistenceManager getManager() {
        // The first call builds the instance, and its constructor creates all the tables.
        if (INSTANCE == null) {
            INSTANCE = new PersistenceManager();
        }
        return INSTANCE;
    }

    /**
     *  Add the given <code>FileTemplate</code> to the document type. A
     * <code>FileTemplate</code> is normally added when a new
     * <code>PersistenceTopper</code> is added.
     *
     *        @param        aTemplate - the <code>FileTemplate</code> to be registered
     */

    public synchronized void addFileTemplate(FileTemplate aTemplate) {
        // The lookup searches the whole template tree, not just the root, so a type may appear
        // only once anywhere in it.
        if (isFileTemplateRegistered(aTemplate.getType())) {
            /* Cannot register two templates for the same type.*/

            throw new RuntimeWorkbenchException(105, ApplicationException.WARNING, aTemplate);
        }
        getRootFileType().addTemplate(aTemplate);
    }

    /**
     * The template is attached under the FileType named by type, which is found by a depth-first
     * search. An unknown parent type throws 103.
     */
    public synchronized void addFileTemplate(String type, FileTemplate aTemplate) {
        if (isFileTemplateRegistered(aTemplate.getType())) {
            /* Cannot register two templates for the same type.*/

            throw new RuntimeWorkbenchException(105, ApplicationException.WARNING, aTemplate);
        }
        // Duplicates are rejected before the parent is looked up, so a duplicate always throws
        // 105, even when the parent is also unknown.
        FileType parentType = getFileType(type);
        if (parentType == null) {
            throw new RuntimeWorkbenchException(103, ApplicationException.MINOR, type);
        }
        parentType.addTemplate(aTemplate);
    }

    /**
     *  Add to the list of listeners, the listener provided.
     *
     *        @param        aListener the file listener
     */

    public synchronized void addPersistenceListener(PersistenceListener aListener) {
        // Null listeners are dropped here, so dispatch never meets a null entry.
        if (aListener == null)
            return;

        if (listeners == null) {
            listeners = new Vector();
        }
        listeners.add(aListener);
    }

    /**
     *  Close the specified file objects.
     *
     *        @param        toClose the set of file objects to close.
     *        @exception PersistenceException thrown if there was a problem closing the
     * file
     */

    public void close(Collection toClose) throws PersistenceException {
        close(toClose.iterator());
    }

    /**
     *  Close the specified file object. If <code>PersistenceException</code> is
     * thrown, there is no way to know if the file has been effectively
     * close or not. For this reason, only the
     * <code>PersistenceTopper.close(FileObject)</code> in general is
     * responsible to throw <code>PersistenceException</code>.
     *
     *        @param        anObject the file object to close
     *        @exception PersistenceException thrown if there was a problem closing the
     * file
     */

    public void close(EditableObject anObject) throws PersistenceException {
        // The type and the URL must be read before remove(), which clears both entries. An object
        // that is not open has a null type, and closing it throws 100.
        String documentType = getDocumentType(anObject); //keep record of documnent type
        Persistence pers = getPersistence(documentType);
        if (pers == null) {
            throw new PersistenceException(100, ApplicationException.MEDIUM, documentType); // document type not supported
        }
        // Kept for the event. The object is removed before the delegate runs, so it is untracked
        // afterwards even when close fails. The failure event (5) still carries the old URL.
        URL url = getLocation(anObject); // keep a reference on the URL
        // guarantee the file is no longer part of the list of opened file.
        remove(anObject);
        // delegate to the persistence.
        try {
            pers.close(anObject);
            fireFileStateChanged(1, anObject, documentType, url);
        } catch (PersistenceException e) {
            fireFileStateChanged(5, anObject, documentType, url);
            throw e;
        }
    }

    /**
     *  Close a set of files.
     *
     *        @param        aSetOfFiles - the set of files to be closed
     *        @exception PersistenceException thrown if there was a problem closing any of
     * the files.
     */

    public void close(Iterator aSetOfFiles) throws PersistenceException {
        // Errors are collected so every file still gets a close attempt. A single error is
        // rethrown wrapped as 106, several as one 107. An empty iterator throws nothing.
        Vector v = new Vector();
        while (aSetOfFiles.hasNext()) {
            try {
                EditableObject o = (EditableObject)aSetOfFiles.next();
                close(o);
            } catch (PersistenceException e) {
                v.add(e);
            }
        }
        if (!v.isEmpty()) {
            if (v.size() == 1) {
                // only one exception - there is no need to be a MultiCastException
                throw new PersistenceException((PersistenceException)v.firstElement(), 106, 2);
            } else {
                throw new PersistenceException(v, 107, ApplicationException.MEDIUM);
            }
        }
    }

    /**
     *  Close all the opened files. If <code>PersistenceException</code> is thrown
     * here, only the files that had the exception thrown will be
     * reopened, the remaining files will be effectively closed.
     *
     *        @exception PersistenceException thrown if there was a problem closing any of
     * the files.
     */

    public void closeAll() throws PersistenceException {
        // editableObjects() iterates a copy of the open set, so close() can remove entries from
        // locations during this loop.
        close(editableObjects());
    }

    /**
     *  Create the new editable object
     */

    public EditableObject create(String documentType, URL location, Object hint) throws PersistenceException {
        // get the associated topper
        Persistence pers = getPersistence(documentType);
        if (pers == null) {
            // there is no registered topper
            throw new PersistenceException(100, ApplicationException.MEDIUM, documentType); // document type not supported 
        }
        // Temporary objects are returned but never registered, announced or saved.
        EditableObject objectCreated = null;
        try {
            // delegate to the persistence - allow multi editor
            objectCreated = pers.create(documentType, location, hint);
            // if temporary no indication of its location
            if (!objectCreated.isTemporary()) {
                // Registration must come before save(), because save() finds the persistence
                // through the document type table. Without it, save() would throw 100.
                getDocumentTypes().put(objectCreated, documentType);
                getLocationsImp().put(objectCreated, location);
                fireFileStateChanged(2, objectCreated, documentType, location);
            }
        } catch (PersistenceException e) {
            // The failure event has no model, because none was created.
            fireFileStateChanged(5, null, documentType, location);
            throw e;
        }
        // temporary object are not saved
        if (!objectCreated.isTemporary()) {
            // If saving fails, the exception propagates, but the object stays registered and its
            // create event (2) has already been sent.
            save(objectCreated);
        }
        return objectCreated;
    }

    /**
     *  Return a <code>Iterator</code> of <code>String</code> objects, the
     * document types.
     *
     *        @return        the iterator of document types
     */

    public Iterator documentTypes() {
        // The keys are the registered document type strings. The iterator runs over a copy, so
        // registering during iteration does not disturb it.
        return getPersistences().keySet().iterator();
    }

    /**
     *  Return a readonly <code>Iterator</code> on the
     * <code>EditableObject</code> objects being edited.
     *
     *        @return        an readonly iterator for iteration of EditableObject
     */

    public Iterator editableObjects() {
        // This runs over a fresh list, so removing through it does not change the manager's state.
        return getEditableObjects().iterator();
    }

    /**
     *  Return a <code>Iterator</code> of <code>FileTemplate</code>s.
     *
     *        @return        the iterator of templates
     */

    public Iterator fileTemplates() {
        return getRootFileType().templates();
    }

    /**
     *  Notify the topper listeners that the state of the editable object has
     * changed.
     */

    protected void fireFileStateChanged(int state, EditableObject aModel, String documentType, URL location) {
        // Callers use these states: 1 closed, 2 created, 3 opened, 4 saved, 5 failed, 6 generated.
        if (listeners == null)
            return;

        PersistenceEvent anEvent = new PersistenceEvent(this, state, aModel, documentType, location);
        // The listener list is copied so a listener may add or remove listeners while being
        // notified. Removing the last one nulls the field but not this copy.
        Vector lst = (Vector)listeners.clone();

        Iterator iter = lst.iterator();
        while (iter.hasNext()) {
            PersistenceListener listener = (PersistenceListener)iter.next();
            listener.fileStateChanged(anEvent);
        }
    }


    /**
     *  Generates the file given the location.
     *
     * @param model EditableObject to generate from
     * @param location URL object to generate to
     * @param key String Content or file
     * @param hint Object A hint for the topper. This can be anything. It is suggested
     * that the topper/PersistenceManager for the topper use one hint
     * related to the topper.
     */
    public boolean generate(EditableObject model, URL location, String key, Object hint) throws PersistenceException {
        // The type comes from the model itself, not from the manager's table, so generating does
        // not require the model to be open here.
        String documentType = model.getType(); //keep record of documnent type
        Persistence pers = getPersistence(documentType);
        // get the associated topper
        if (pers == null) {
            // there is no registered topper
            throw new PersistenceException(100, ApplicationException.MEDIUM, documentType); // document type not supported 
        }
        try {
            boolean res = pers.generate(model, location, key, hint);
            fireFileStateChanged(6, model, documentType, location);
            return res;
        } catch (PersistenceException e) {
            fireFileStateChanged(5, model, documentType, location);
            throw e;
        }
    }

    /**
     *  Return the document type of the specified editable object object or null
     * if the object is not opened.
     *
     *        @param        anObject the specified editable object
     *        @return        the document type
     */

    public String getDocumentType(EditableObject anObject) {
        // A null object, or one that is not open, yields null. getPersistence(null) then returns
        // null too.
        if (anObject == null)
            return null;
        return (String)getDocumentTypes().get(anObject);
    }

    /**
     *  Return the set of document types.
     *
     *        @return        the document types
     */

    protected Hashtable getDocumentTypes() {
        return documentTypes;
    }

    /**
     *  Return the file object for the specified location or null if the file
     * specified is not opened.
     *
     *        @param        aURL        the specified url
     *        @return        the file object opened at the specified location
     */

    public EditableObject getEditableObject(URL aURL) {
        // This is a linear scan, because the table is keyed by object, not URL. URLs are compared
        // with FileUtility.equals rather than URL.equals. The first match in the table's
        // enumeration order wins.
        Hashtable set = getLocationsImp();
        Enumeration enumeration = set.keys();
        while (enumeration.hasMoreElements()) {
            EditableObject obj = (EditableObject)enumeration.nextElement();
            URL currentUrl = (URL)set.get(obj);
            if (FileUtility.equals(currentUrl, aURL)) {
                return obj;
            }
        }
        return null;
    }

    /**
     *  Return the set of currently open <code>EditableObject</code>s.
     *
     *        @return        the list of currently open editable objects.
     */

    public List getEditableObjects() {
        // A new list is returned, so callers may modify it freely.
        return new Vector(getLocationsImp().keySet());
    }

    /**
     *        Return a list of file objects opened.
     *
     *        @return        the set of file opened
     */

    public List getFileLocations() {
        Collection set = getLocationsImp().values();
        Iterator i = set.iterator();
        Vector v = new Vector(set.size());
        while (i.hasNext()) {
            URL u = (URL)i.next();
            // URL.getFile() gives the path and query exactly as written in the URL, without
            // decoding escapes.
            File f = new File(u.getFile());
            v.add(f);
        }
        return v;
    }

    /**
     * Depth-first search. Each template's own type is checked before descending, since a FileType
     * is itself a FileTemplate. aFileTemplateType must be non-null.
     */
    private FileTemplate getFileTemplate(FileType type, String aFileTemplateType) {
        FileTemplate that;
        Iterator iter = type.templates();
        while (iter.hasNext()) {
            that = (FileTemplate)iter.next();
            if (aFileTemplateType.equals(that.getType())) {
                return that;
            }
            if (that instanceof FileType) {
                that = getFileTemplate((FileType)that, aFileTemplateType);
                if (that != null)
                    return that;
            }
        }
        return null;
    }

    /**
     *  Return the <code>FileTemplate</code> for the provided <code>type</code>.
     *
     *        @param        aFileTemplate        the file template type
     *        @return        the file template
     */

    public FileTemplate getFileTemplate(String aFileTemplate) {
        return getFileTemplate(getRootFileType(), aFileTemplate);
    }

    /**
     * Only FileType nodes are visited, and null means no match. The exception is raised only for a
     * null current node, and the root is always set by initialize(). aDocumentType must be
     * non-null.
     */
    private FileType getFileType(FileType current, String aDocumentType) {
        FileType that;
        Object thatType;

        if (current == null) {
            /* Provided type not valid.*/

            throw new RuntimeWorkbenchException(104, ApplicationException.MINOR);
        }
        if (aDocumentType.equals(current.getType())) {
            return current;
        }
        Iterator iterator = current.templates();
        while (iterator.hasNext()) {
            thatType = iterator.next();
            if ((thatType instanceof FileType)) {
                that = (FileType)thatType;
                that = getFileType(that, aDocumentType);
                if (that != null)
                    return that;
            }
        }
        return null;
    }

    /**
     *  Return the <code>FileType</code> for <code>aDocumentType</code>.
     *
     *        @param        aDocumentType the document type
     *        @return        the file type
     */

    public FileType getFileType(String aDocumentType) {
        return getFileType(getRootFileType(), aDocumentType);
    }

    /**
     *  Return the list of listeners.
     *
     *        @return        the list of listeners
     */

    protected Vector getListeners() {
        return listeners;
    }

    /**
     *  Return the file location for the specified file object or null if the
     * file specified is not opened.
     *
     *        @param        anObject the fileobject
     *        @return        the location of the specified file object
     */

    public URL getLocation(EditableObject anObject) {
        return (URL)getLocationsImp().get(anObject);
    }

    /**
     *  Return a map of &lt;key, URL&gt; representing the locations of all opened
     * <code>EditableObject</code> and their locations
     *
     *        @return        a map of locations
     */

    public Map getLocations() {
        // A shallow copy: the map can be changed freely, but the EditableObject and URL entries
        // are shared.
        return (Map)getLocationsImp().clone();
    }

    /**
     *  Return the location set.
     *
     *        @return        the location set
     */

    protected Hashtable getLocationsImp() {
        return locations;
    }

    public Persistence getPersistence(String type) {
        // A null or unregistered type gives null, which callers report as error 100 (document type
        // not supported).
        if (type == null)
            return null;
        InstanceFactory factory = (InstanceFactory)getPersistencesImp().get(type);
        if (factory == null)
            return null;
        Persistence pers = (Persistence)(factory.getInstance());
        return pers;
    }

    /**
     *  Contains the association between Persistence and documentTypes.
     *
     *        @return        the list of persistences
     */

    public Hashtable getPersistences() {
        // A shallow copy of the registry: the keys are type strings and the values are
        // InstanceFactory objects.
        return (Hashtable)getPersistencesImp().clone();
    }

    /**
     *  Contains the association between Persistence and documentTypes.
     *
     *        @return        the list of persistences
     */

    protected Hashtable getPersistencesImp() {
        return persistences;
    }

    /**
     *  Return the root file type.
     *
     *        @return        the root node of file templates
     */

    private FileType getRootFileType() {
        return rootFileType;
    }

    /**
     *  Initialize this manager.
     */

    private void initialize() {
        // All tables are created here, so their getters never return null. The listeners list is
        // left null until first use.
        documentTypes = new Hashtable();
        locations = new Hashtable();
        persistences = new Hashtable();
        rootFileType = new FileType();
    }

    /**
     *  Return true if the provided type is registered as a file template.
     *
     *        @param        aFileTemplate the file template type
     *        @return        true if registered
     */

    public synchronized boolean isFileTemplateRegistered(String aFileTemplate) {
        return (getFileTemplate(aFileTemplate) != null);
    }

    /**
     *  Return true if the specified editable object has been modified without
     * being saved.
     *
     *        @param        anEditableObject the editable object
     *        @return        true if modifications have been made
     */

    public boolean isModified(EditableObject anEditableObject) {
        String documentType = getDocumentType(anEditableObject);
        Persistence pers = getPersistence(documentType);
        if (pers == null) {
            return false;
        }
        return pers.isModified(anEditableObject);
    }

    /**
     *  The file system dispatched a notification event saying that a modification
     * occured to the provided file. If this file is managed by toplink,
     * then proceed with the modification accordingly.
     */

    public boolean isModified(File aFile) {
        try {
            URL url = aFile.toURL();
            return isModified(url);
        } catch (MalformedURLException e) {
            // return false if anything goes wrong.
            return false;
        }
    }

    /**
     *  The file system dispatched a notification event saying that a modification
     * occured to the file located at "location". If this file is managed
     * by toplink, then proceed with the modification accordingly.
     */

    public boolean isModified(URL location) {
        EditableObject anEditableObject = getEditableObject(location);
        if (anEditableObject == null) {
            // return false if anything goes wrong.
            return false;
        }
        String documentType = getDocumentType(anEditableObject);
        Persistence pers = getPersistence(documentType);
        if (pers == null) {
            // return false if anything goes wrong.
            return false;
        }
        return pers.isModified(anEditableObject);
    }

    /**
     *  Return true if the specified file object is currently opened.
     *
     *        @param        aFile the specified fileObject
     *        @return        true if opened
     */

    public boolean isOpened(EditableObject aFile) {
        // Membership is tested for aFile.getRoot(), not for aFile itself. aFile must be non-null.
        return locations.keySet().contains(aFile.getRoot());
    }

    /**
     *  Return true if the specified file is currently opened.
     *
     *        @param        aFile the specified File
     *        @return        true if opened
     */

    public boolean isOpened(File aFile) {
        try {
            // A File that cannot be turned into a URL is reported as not opened.
            return isOpened(aFile.toURL());
        } catch (MalformedURLException e) {
            return false;
        }
    }

    /**
     *  return true if a file provided location is already opened
     */

    public boolean isOpened(URL aLocation) {
        // URLs are compared with FileUtility.equals, the same test that getEditableObject(URL)
        // uses.
        boolean b;
        Iterator iter = getLocationsImp().values().iterator();
        while (iter.hasNext()) {
            URL location = (URL)iter.next();
            b = FileUtility.equals(location, aLocation);
            if (b) {
                return true;
            }
        }
        return false;
    }

    /**
     *  Return true if the provided type is registered as a persistence topper.
     *
     *        @param        aType - the document type
     *        @return        true if registered
     */

    public boolean isPersistenceRegistered(String aType) {
        return getPersistencesImp().containsKey(aType);
    }

    /**
     *  Open the specified file object at the specified location.
     *
     *        @param        documentType the document type
     *        @param        location the specified url location
     *        @exception PersistenceException thrown if there was a problem opening the
     * specified file
     */

    public EditableObject open(String documentType, URL location) throws PersistenceException {
        // A null hint leaves the persistence to its default behaviour.
        return open(documentType, location, null);
    }

    /**
     *  Open the specified file object at the specified location taking the
     * provided hint into account.
     *
     *        @param        documentType the document type
     *        @param        location the specified url location
     *        @param        hint the hint
     *        @exception PersistenceException thrown if there was a problem opening the
     * specified file
     */

    public EditableObject open(String documentType, URL location, Object hint) throws PersistenceException {
        // is this location already opened?
        if (isOpened(location)) {
            // return the already editable model.
            return getEditableObject(location);
        }
        // get the associated topper
        Persistence pers = getPersistence(documentType);
        // This point is reached only for locations not yet open. For an open location, the
        // existing object is returned unchanged, documentType is ignored and no event is sent.
        if (pers == null) {
            // there is no registered topper
            throw new PersistenceException(100, ApplicationException.MEDIUM, documentType); // document type not supported 
        }
        EditableObject objectOpened = null;
        try {
            // delegate the opening to persistence
            objectOpened = pers.open(documentType, location, hint);
            // Temporary objects are not tracked, so a later open at the same location calls the
            // persistence again. XMLPersistence relies on this, so that only the specific
            // persistence's object is registered.
            if (!objectOpened.isTemporary()) {
                getDocumentTypes().put(objectOpened, documentType);
                getLocationsImp().put(objectOpened, location);
                fireFileStateChanged(3, objectOpened, documentType, location);
            }
        } catch (PersistenceException e) {
            // The failure event has no model, because nothing was opened.
            fireFileStateChanged(5, null, documentType, location);
            throw e;
        }
        return objectOpened;
    }

    /**
     *  Open the specified file object at the specified location.
     *
     *        @param        location the specified url location
     *        @exception PersistenceException thrown if there was a problem opening the
     * specified file
     */

    public EditableObject open(URL location) throws PersistenceException {
        // The document type key is whatever FileUtility.fileExtension returns for the location.
        String documentType = FileUtility.fileExtension(location);
        return open(documentType, location);
    }

    /**
     * Holds the Persistence interface, resolved by name on the first registration and reused
     * afterwards.
     */
    private static Class persistenceClass;

    /**
     *  The topper to be associated with the document provided.
     *
     *        @param        aDocumentType the document type
     *        @param        anInstanceClass the persistence class
     */

    public void registerPersistence(String aDocumentType, Class anInstanceClass) {
        Class cls = persistenceClass;
        if (cls == null) {
            cls = classForName("oracle.toplink.tsceditor.persistence.Persistence");
            persistenceClass = cls;
        }
        // The class must implement Persistence. Otherwise error 101 is thrown and nothing is
        // registered.
        if (!cls.isAssignableFrom(anInstanceClass)) {
            throw new RuntimeWorkbenchException(101, ApplicationException.MINOR, aDocumentType);
        }
        // dont allow duplicate persistence
        if (!isPersistenceRegistered(aDocumentType)) {
            getPersistencesImp().put(aDocumentType, new InstanceFactory(anInstanceClass));
        }
    }

    /**
     *  Remove from the location set, the location provided.
     *
     *        @param        anObject the file to remove
     */

    private void remove(EditableObject anObject) {
        // Both tables are cleared together, keeping their key sets in step.
        getLocationsImp().remove(anObject);
        getDocumentTypes().remove(anObject);
    }

    /**
     *  Unregister the file template for the provided type.
     *
     *        @param        aFileTemplate - the file template to remove
     */

    public synchronized void removeFileTemplate(FileTemplate aFileTemplate) {
        getRootFileType().removeTemplate(aFileTemplate);
    }

    /**
     *  Remove from the list of listeners, the listener provided.
     *
     *        @param        aListener the file listener
     */

    public synchronized void removePersistenceListener(PersistenceListener aListener) {
        // The field is nulled when empty, so fireFileStateChanged returns early while there are no
        // listeners.
        if ((listeners == null) || (aListener == null))
            return;
        listeners.remove(aListener);
        if (listeners.isEmpty()) {
            listeners = null;
        }
    }

    /**
     *  A file was renamed - the location and document type of the editable
     * object are updated.
     *
     *        @param        model the renamed editable object
     *        @param        type the document type
     *        @param        location the new location
     */

    public void rename(EditableObject model, String type, URL location) {
        // Both entries are overwritten. A model that was not open becomes tracked at this
        // location. No event is sent.
        locations.put(model, location);
        documentTypes.put(model, type);
    }

    /**
     *  Saves a specified opened <code>EditableObject</code> to its attributed
     * location
     *
     *        @param        anEditableObject The <code>EditableObject</code> to save
     *        @exception PersistenceException thrown if there was any problem write the
     * document
     */

    public void save(EditableObject anEditableObject) throws PersistenceException {
        // get the location
        String documentType = getDocumentType(anEditableObject);
        // An object that is not open has a null type, so it throws 100 here.
        Persistence pers = getPersistence(documentType);
        if (pers == null) {
            // there is no registered topper
            throw new PersistenceException(100, ApplicationException.MEDIUM, documentType); // document type not supported 
        }
        // keep these around
        URL url = getLocation(anEditableObject); //keep location if needed for event dispatching
        try {
            pers.save(anEditableObject);
            // The modified state is cleared only after a successful save. A failed save leaves the
            // object marked as modified.
            anEditableObject.clearModifiedState();
            fireFileStateChanged(4, anEditableObject, documentType, url);
        } catch (PersistenceException e) {
            fireFileStateChanged(5, anEditableObject, documentType, url);
            throw e;
        }
    }

    /**
     *  Save the specified file object to the provided name.
     *
     *        @param        anEditableObject the file object to save
     *        @param        name the new name of the file
     *        @param        url the new location of the file
     *        @exception PersistenceException thrown if there was a problem save the file
     */

    public void saveAs(EditableObject anEditableObject, String name, URL url) throws PersistenceException {
        // get the location
        String documentType = getDocumentType(anEditableObject);
        // An object that is not open has no type, so it fails here before anything is changed.
        Persistence pers = getPersistence(documentType);
        if (pers == null) {
            // there is no registered topper
            throw new PersistenceException(100, ApplicationException.MEDIUM, documentType); // document type not supported 
        }
        // remove the old location.
        getLocationsImp().remove(anEditableObject);
        // register this new location for this new file
        if (!anEditableObject.isTemporary()) {
            // The new location is registered before the write. If saveAs fails, it stays
            // registered, and the old one is already gone. A temporary object is left with no
            // location entry. The document type entry is kept unchanged.
            locations.put(anEditableObject, url);
        }
        // delegate to persistence
        try {
            pers.saveAs(anEditableObject, name, url);
            anEditableObject.clearModifiedState();
            fireFileStateChanged(4, anEditableObject, documentType, url);
        } catch (PersistenceException e) {
            fireFileStateChanged(5, anEditableObject, documentType, url);
            throw e;
        }
    }


    /**
     * A ClassNotFoundException becomes NoClassDefFoundError, which is an Error and need not be
     * declared by callers.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException exc) {
            throw new NoClassDefFoundError(exc.getMessage());
        }
    }
}
