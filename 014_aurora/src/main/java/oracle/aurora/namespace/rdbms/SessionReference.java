/*
 * Represents a JNDI Reference whose class name, factory, addresses and shared flag live in a
 * database row keyed by node. Accessors call load(), which pulls the row through db once. Mutators
 * first check the current user's rights through check_owner and check_rights. Content is written
 * to storage through updatePS, and update() adds the commit. dereference checks execute rights and
 * caches the resolved object for the life of the instance; rights setters require ownership, and
 * setOwner requires the system user.
 */
package oracle.aurora.namespace.rdbms;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.security.Principal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.NoPermissionException;
import javax.naming.RefAddr;
import javax.naming.Reference;

import oracle.aurora.mts.session.Session;
import oracle.aurora.namespace.SessionBasedReference;
import oracle.aurora.net.SessionIdentifier;
import oracle.aurora.rdbms.Schema;
import oracle.aurora.realm.User;
import oracle.jdbc.driver.OraclePreparedStatement;
import oracle.sql.NUMBER;

/*
 * Implementation of SessionBasedReference
 *
 */

final class SessionReference extends SessionBasedReference implements SessionStorable {

    /**
     * Database key of this reference's row, null until allocate() runs or the NUMBER constructor
     * supplies it. Because it is transient, default serialization leaves it out, so a copy without
     * it reports isValid() false and compares only by identity.
     */
    transient NUMBER node;
    /**
     * Result of the first successful _dereference, returned again on later calls while
     * dereferenced is true.
     */
    private   transient Object object;
    private   transient boolean dereferenced = false;
    /**
     * True once the content fields hold the stored row, whether a constructor supplied them or
     * load() fetched them. The field is not transient and writeObject loads first, so a serialized
     * copy carries the content and load() returns at once on it.
     */
    private   boolean loaded = false;

    SessionReference() {
	super();
    }

    /**
     * Builds a new stored reference from explicit parts. A null address list becomes empty, and
     * the row is created owned by the current user and then written, but nothing is committed
     * here.
     */
    SessionReference(String className, Vector addrs,
		     String classFactory, String classFactoryLocation,
		     boolean isContext) throws PersistentStoreException {
	super();
	this.className = className;
	this.classFactory = classFactory;
	this.classFactoryLocation = classFactoryLocation;
	this.addrs = addrs;
	if(this.addrs == null) this.addrs = new Vector();
	this.isContext = isContext;
	loaded = true;
	allocate();
	updatePS();
    }

    /**
     * Copies the class, the factory and every RefAddr of a JNDI Reference into a fresh Vector,
     * then allocates and writes the row like the other constructor, again without committing.
     */
    SessionReference(Reference ref, boolean isContext) throws PersistentStoreException {
	super();
	this.isContext = isContext;
	this.className = ref.getClassName();
	this.classFactory = ref.getFactoryClassName();
	this.classFactoryLocation = ref.getFactoryClassLocation();
	this.addrs = new Vector();
	Enumeration thoseAddrs = ref.getAll();
	while (thoseAddrs.hasMoreElements()) {
	    ((Vector) this.addrs).addElement(thoseAddrs.nextElement());
	}
	loaded = true;
	allocate();
	updatePS();
    }

    /**
     * Wraps an existing row; the content stays unloaded until an accessor calls load().
     */
    SessionReference (NUMBER node) {
	super();
	this.node = node;
    }

    /**
     * Resolves the reference without a rights check. If the content is not loaded, only the shared
     * flag is read from the row. A shared reference is resolved by get_shared_object without
     * loading the content; otherwise the full row is loaded and passed to dereference_object. An
     * exception from either path leaves dereferenced false, so the next call tries again.
     */
    Object _dereference(Name name, Context nameCtx, Hashtable finalEnv) throws Exception {
	if(dereferenced) return object;
	if(!loaded) shared = db.get_shared(node);
	if(shared) {
	    object = db.get_shared_object(true, this, name, nameCtx, finalEnv);
	} else {
	    load();
	    object = db.dereference_object(this, name, nameCtx, finalEnv);
	}
	dereferenced = true;
	return object;
    }

    /**
     * The write check comes before loading. A PersistentStoreException is rethrown unchecked
     * because this overrides Reference.add, which declares no checked exception. The change stays
     * in memory until update() writes it.
     */
    public void add(int posn, RefAddr addr) {
        try {
	    if (!check_write_rights())
		throw new SecurityException("Illegal attempt to write");
	} catch (PersistentStoreException e) {
	    throw new IllegalStateException("Error in persistent storage!");
	}
	load();
	super.add(posn, addr);
    }

    public void add(RefAddr addr) {
	try {
	    if (!check_write_rights())
		throw new SecurityException("Illegal attempt to write");
	} catch (PersistentStoreException e) {
	    throw new IllegalStateException("Error in persistent storage!");
	}
	load();
	super.add(addr);
    }

    /**
     * Creates a row only once, so a reference that already has a node keeps it. The new row is
     * owned by the current user's principal name.
     */
    void allocate() throws PersistentStoreException {
        if (node != null) return;
	node = db.create_reference(((Principal)sessionRealm.currentUser()).getName());
    }

    public Reference asReference() {
	load();
	return super.asReference();
    }

    /**
     * Contexts are bound as links and other objects as plain references. isContext is read here
     * without load().
     */
    public NamespaceBinding binding(NUMBER parent, String name) {
	if (isContext) 
	    return NamespaceBinding.Link(parent, node, name);
	else
	    return NamespaceBinding.Reference(parent, node, name);
    }

    public boolean check_execute_rights() throws PersistentStoreException {
	return check_rights(NamespaceRDBMS.EXECUTE);
    }

    /**
     * The system user owns every row. For anyone else, the owner column of the first row for node
     * is compared with the current user's name. No row, or an SQL error reported through
     * db.sql_error, gives false.
     */
    public boolean check_owner() throws PersistentStoreException {
	User user = sessionRealm.currentUser();
	if(theSystemUser.equals(user)) return true;
	String uorid;
	OraclePreparedStatement pstmt = null;
	ResultSet rs = null;
	try {
	    pstmt = db.getOwnerStatement();
	    pstmt.setNUMBER(1, node);
	    rs = db.execute(pstmt);
	    if (!rs.next()) return false;
	    uorid = rs.getString(1);
	} catch (SQLException e) {
	    db.sql_error(e);
	    return false;
	} finally {
	    db.close(rs);
	}
	return ((Principal)user).getName().equals(uorid);
    }

    public boolean check_read_rights() throws PersistentStoreException {
	return check_rights(NamespaceRDBMS.READ);
    }

    /**
     * Grants access to the owner first, then scans the grantees stored for node and type. A
     * grantee of PUBLIC, or one equal to the user's own name, grants at once. In the server, a
     * grantee that names a schema grants access if the session holds that schema's owner number as
     * a role. No match, or an SQL error, gives false.
     */
    boolean check_rights(NUMBER type) throws PersistentStoreException {
	String uorid;
	OraclePreparedStatement pstmt = null;
	ResultSet rs = null;
	if(check_owner()) return true;
	User user = sessionRealm.currentUser();
	try {
	    pstmt = db.getRightsStatement();
	    pstmt.setNUMBER(1, node);
	    pstmt.setNUMBER(2, type);
	    rs = db.execute(pstmt);
	    while (rs.next()) {
		uorid = rs.getString(1);
		if(uorid.equals("PUBLIC")) {
		    return true;
		}
		if(((Principal)user).getName().equals(uorid))
		    return true;
		if(NamespaceRDBMS.inServer) {
		    Schema u;
		    u = NamespaceRDBMS.lookup_user(uorid);
		    if(u != null) {
			if (dbmsSessionRealm.isUserInRole(u.ownerNumber()))
			    return true;
		    }
		}
	    }
	} catch (SQLException e) {
	    db.sql_error(e);
	    return false;
	} finally {
	    db.close(rs);
	}
	return false;
    }

    public boolean check_write_rights() throws PersistentStoreException {
	return check_rights(NamespaceRDBMS.WRITE);
    }

    public void clear() {
	try {
	    if (!check_write_rights())
		throw new SecurityException("Illegal attempt to write");
	} catch (PersistentStoreException e) {
	    throw new IllegalStateException("Error in persistent storage!");
	}
	load();
	super.clear();
    }

    public Object clone() {
	load();
	return super.clone();
    }

    void commitTxn() throws PersistentStoreException {
	db.commitTxn();
    }

    /**
     * Synchronized so that concurrent callers share one resolution and the one cached object.
     */
    public synchronized Object dereference(Name name, Context nameCtx, Hashtable finalEnv)
	throws Exception {
	if(!check_execute_rights()) throw new NoPermissionException(NamespaceErrors.msg ("NO_PERMISSION"));
	return _dereference(name, nameCtx, finalEnv);
    }

    /**
     * Without a node, equality is identity. With a node, two references are equal when their nodes
     * are equal. An argument that is not a SessionReference ends in the caught ClassCastException
     * and gives false.
     */
    public boolean equals(Object o) {
	if (node == null || o == null) return o == this;
	try {
	    return node.equals(((SessionReference)o).node);
	}
	catch (java.lang.ClassCastException e) {
	    return false;
	}
    }

    public RefAddr get(int posn) {
	load();
	return super.get(posn);
    }

    public RefAddr get(String type) {
	load();
	return super.get(type);
    }

    public Enumeration getAll() {
	load();
	return super.getAll();
    }

    public String getClassName() {
	load();
	return super.getClassName();
    }

    /**
     * The metadata getters need read rights and query db by node directly, so they work without
     * loading the content.
     */
    public Date getCreationTS() throws NamingException {
	if(!check_read_rights()) throw new NoPermissionException(NamespaceErrors.msg ("NO_PERMISSION"));
	return db.get_creation_timestamp(node);
    }

    public User[] getExecuteRights() throws NamingException {
	if(!check_read_rights()) throw new NoPermissionException (NamespaceErrors.msg ("NO_PERMISSION"));
	return db.get_execute_rights(node);
    }

    public String getFactoryClassLocation() {
	load();
	return super.getFactoryClassLocation();
    }

    public String getFactoryClassName() {
	load();
	return super.getFactoryClassName();
    }

    public Date getLastModified() throws NamingException {
	if(!check_read_rights()) throw new NoPermissionException(NamespaceErrors.msg ("NO_PERMISSION"));
	return db.get_last_modified(node);
    }

    public User getOwner() throws NamingException {
	if(!check_read_rights()) throw new NoPermissionException(NamespaceErrors.msg ("NO_PERMISSION"));
	// The stored owner name is turned back into a User through lookup_user.
	return NamespaceRDBMS.lookup_user(db.get_owner(node));
    }

    public User[] getReadRights() throws NamingException {
	if(!check_read_rights()) throw new NoPermissionException(NamespaceErrors.msg ("NO_PERMISSION"));
	return db.get_read_rights(node);
    }

    public User[] getWriteRights() throws NamingException {
	if(!check_read_rights()) throw new NoPermissionException(NamespaceErrors.msg ("NO_PERMISSION"));
	return db.get_write_rights(node);
    }

    public int hashCode() {
	load();
	return super.hashCode();
    }

    /**
     * Sets the content fields with no rights check and without changing loaded.
     */
    void initialize(String className, String classFactory, String classFactoryLocation,
		    boolean isContext, boolean shared) {
	this.className = className;
	this.classFactory = classFactory;
	this.classFactoryLocation = classFactoryLocation;
	this.isContext = isContext;
	this.shared = shared;
    }
    void initialize(Vector a) {
	addrs = a;
    }

    public boolean isContext() {
	load();
	return super.isContext();
    }

    public boolean isShared() {
	load();
	return shared;
    }

    /**
     * Tells only whether a row key is present, not whether the row still exists.
     */
    public boolean isValid() {
	return (node != null);
    }

    /**
     * Fetches the row once through db.load_reference. On failure loaded stays false, and the error
     * becomes an IllegalStateException because callers such as getClassName cannot throw checked
     * exceptions.
     */
    void load() {
	if(loaded) return;
	try {
	    db.load_reference(this);
	    loaded = true;
	} catch (PersistentStoreException e) {
	    throw new IllegalStateException(e.getMessage());
	}
    }

    public NUMBER node() {
	return node;
    }

    public Object remove(int posn) {
	try {
	    if (!check_write_rights())
		throw new SecurityException("Illegal attempt to write");
	} catch (PersistentStoreException e) {
	    throw new IllegalStateException("Error in persistent storage!");
	}
	load();
	return super.remove(posn);
    }

    /**
     * Reports the session given by Session.THIS_SESSION(), not a value stored with this reference.
     */
    public SessionIdentifier sessionID() {
	return (Session.THIS_SESSION().sessionID());
    }

    /**
     * These setters change only the in-memory field after a write check; update() writes it to
     * storage.
     */
    public void setClassName(String className) throws NamingException {
	if (!check_write_rights()) throw new NoPermissionException();
	this.className = className;
    }

    /**
     * Only the owner may set a rights list, and each change is committed at once.
     */
    public void setExecuteRights(User[] users) throws NamingException {
	if(!check_owner())
	    throw new NoPermissionException("Must be Owner to set execute rights");
	db.set_execute_rights(node, users);
	db.commitTxn();
    }

    public void setFactoryClassName(String factoryClassName) throws NamingException {
	if (!check_write_rights()) throw new NoPermissionException();
	this.classFactory = factoryClassName;
    }

    public void setFactoryLocation(String location) throws NamingException {
	if (!check_write_rights()) throw new NoPermissionException();
	this.classFactoryLocation = location;
    }

    /**
     * Only the system user may reassign ownership, and the change runs in its own transaction.
     */
    public void setOwner(User user) throws NamingException {
	User cu = sessionRealm.currentUser();
	if(!theSystemUser.equals(cu))
	    throw new NoPermissionException("Must be SYS to set owner");
	db.beginTxn();
	db.set_owner(node, user);
	db.commitTxn();
    }

    public void setReadRights(User[] users) throws NamingException {
	if(!check_owner())
	    throw new NoPermissionException("Must be Owner to set read rights");
	db.set_read_rights(node, users);
	db.commitTxn();	
    }

    /**
     * The database flag is updated and committed before the in-memory flag changes.
     */
    public void setShared(boolean shared) throws NamingException {
	if(!check_owner())
	    throw new NoPermissionException("Must be Owner to set shared status");
	db.update_shared(node, shared);
	db.commitTxn();
	super.setShared(shared);
	db.commitTxn();
    }

    public void setWriteRights(User[] users) throws NamingException {
	if(!check_owner())
	    throw new NoPermissionException("Must be Owner to set write rights");
	db.set_write_rights(node, users);
	db.commitTxn();
    }

    public int size() {
	load();
	return super.size();
    }

    public String toString() {
	load();
	return super.toString();
    }

    /**
     * Writes every content field and a new last-modified time, then commits.
     */
    public void update() throws PersistentStoreException {
	updatePS();
	db.commitTxn();
    }

    private void updatePS() throws PersistentStoreException {
	db.update_reference(node, className, addrs, classFactory, classFactoryLocation, isContext, shared);
	db.update_last_modified(node);
    }

    /**
     * Loading first makes the serialized form carry the content fields. node, object and
     * dereferenced are transient, so they are left out.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
	load();
	oos.defaultWriteObject();
    }


}
