package oracle.jdeveloper.offlinedb;

import oracle.ide.util.GuidGen;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.TemporaryObjectID;

/**
 * An implementation of the <code>DBObjectID</code> for offline/local objects
 */

public class OfflineDBObjectID implements DBObjectID {
	/**
	 * The type of the object that is identified by this ID
	 */
	protected String m_type;

	/**
	 * The globally unique id for this id
	 */
	private String m_guid;

	/**
	 * The parent ID for this ID
	 */
	private OfflineDBObjectID m_parent;

	/**
	 * The provider associated to this id
	 */
	private transient OfflineDBObjectProvider m_pro;

	/**
	 * Create an empty ID.
	 */
	public OfflineDBObjectID() {
	}

	/**
	 * Create a new id of the specified type. And associate it with the specified
	 * provider
	 * 
	 * @param type
	 *            The type of the new id
	 * @param pro
	 *            The provider
	 */
	public OfflineDBObjectID(String type, OfflineDBObjectProvider pro) {
		this(type, null, pro);
	}

	/**
	 * Create a new id of the specified type. And associate it with the specified
	 * provider. Make the new id a child of the specified id
	 * 
	 * @param type
	 *            The type of the new id
	 * @param parent
	 *            The parent id of the id to be created
	 * @param pro
	 *            The provider
	 */
	public OfflineDBObjectID(String type, OfflineDBObjectID parent,
			OfflineDBObjectProvider pro) {
		m_type = type;
		m_parent = parent;
		m_pro = pro;
		// Each construction draws a new GUID, so separately created IDs do not compare equal.
		m_guid = GuidGen.toString(GuidGen.uuidCreate());
	}

	/**
	 * Parent and provider stay unset, so resolveID throws until ensureProvider is called.
	 */
	public OfflineDBObjectID(String type, String uid) {
		m_type = type;
		m_guid = uid;
	}

	/**
	 * Get the provider associated with the ID. This method will recursively get
	 * the provider from its scoping parents
	 * 
	 * @return the database provider
	 */
	protected OfflineDBObjectProvider getProvider() {
		// A child without its own provider uses the nearest ancestor's provider. The result is
		// null when no ancestor has one.
		if (m_pro == null) {
			if (m_parent != null) {
				return m_parent.getProvider();
			}
		}

		return m_pro;
	}

	/**
	 * Ensure that the id has an associated provider.
	 * 
	 * This is to be used when the provider is not serialized with the id
	 * 
	 * @param pro
	 *            the provider
	 */
	public void ensureProvider(OfflineDBObjectProvider pro) {
		// The ID's own provider is always replaced. Ancestors are filled only while theirs is
		// missing, and the walk stops at the first ancestor that has one.
		m_pro = pro;

		if (m_parent != null) {
			//Ensure that the parent has a valid provider
			if (m_parent.m_pro == null) {
				m_parent.ensureProvider(pro);
			}
		}
	}

	/**
	 * Get the globally unique string value for this id
	 * 
	 * @return the globally unique string value for this id
	 */
	public String getID() {
		return m_guid;
	}

	/**
	 * Set the id
	 * 
	 * @param id the globally unique id of this object
	 */
	public void setID(String id) {
		// Changing the type or GUID changes equals and hashCode, so an ID already used as a hash
		// key must not be changed.
		m_guid = id;
	}

	/**
	 * Returns true if the specified object is a DBObjectId and has the same ID
	 * string representation as this ID
	 * 
	 * @param object
	 *            The object for which equality must be tested
	 * @return true if specified object is an equal DBObjectID
	 */
	public final boolean equals(Object object) {
		// Equality and hashCode rest only on "type:guid"; parent and provider are ignored.
		return (object instanceof DBObjectID) && equals((DBObjectID) object, true);
	}

	/**
	 * Set the parent of this id
	 * 
	 * @param parent
	 *            the parent of this id
	 */
	public void setParent(DBObjectID parent) {
		// Anything that is not an offline ID, null included, is ignored, so the parent cannot be
		// cleared here.
		if (parent instanceof OfflineDBObjectID) {
			m_parent = (OfflineDBObjectID) parent;
		}
	}

	/**
	 * Returns the parent ID of this item, if any, or null otherwise
	 * 
	 * @return the ID of the parent of this item
	 */
	public DBObjectID getParent() {
		return m_parent;
	}

	/**
	 * Returns true if the specified <code>DBObjectID</code> has the same string
	 * representation as this ID
	 * 
	 * @param id
	 *            The id for which equality is to be tested
	 * @return return true if the any the IDs has the sams string representation
	 */
	public final boolean equals(DBObjectID id) {
		return equals(id, true);
	}

	/**
	 * Compares this id with another id. A temporary id is compared through the
	 * id of its resolved original object.
	 * @param id
	 * @param strict
	 * @return
	 */
	public boolean equals(DBObjectID id, boolean strict) {
		boolean retval = false;

		if (id != null) {
			if (id instanceof OfflineDBObjectID) {
				retval = toString().equals(id.toString());
			} else if (id instanceof TemporaryObjectID) {
				// A temporary ID is equal when the ID of its original object is equal. A failed or
				// empty resolve gives false.
				try {
					DBObject obj = ((TemporaryObjectID) id).resolveOriginalID();
					retval = (obj != null) && equals(obj.getID(), strict);
				} catch (DBException dbe) {
					//ignore
				}
			}
		}

		return retval;
	}

	/**
	 * Get the type of this id
	 * 
	 * @return the type of this id
	 */
	public String getType() {
		return m_type;
	}

	/**
	 * Set the type of the id
	 * 
	 * @param type
	 *            The type of the id
	 */
	public void setType(String type) {
		m_type = type;
	}

	/**
	 * Resolve this ID to a <code>DBObject</code>
	 * 
	 * Any implementation of this method should fist check for a null parent.
	 * 
	 * @return the resolved object or null if it cannot be found
	 * @throws DBException
	 *             if a database error happens
	 */
	public DBObject resolveID() throws DBException {
		OfflineDBObjectProvider pro = getProvider();

		if (pro == null) {
			throw new DBException(null,
					"ID has not been properly initialised. Missing a provider");
		}

		// A top-level ID is looked up by the provider. A child is found by resolving its parent
		// and scanning the parent's owned objects of the same type, so null comes back if the
		// parent cannot be found.
		if (m_parent == null) {
			return pro.findByID(this);
		} else {
			//resolve the parent
			DBObject parent = m_parent.resolveID();

			if (parent != null) {
				//get an array for all kids of the specified type
				DBObject[] objs = parent.getOwnedObjects(m_type);

				//search list for the first matching id
				for (int i = 0; (objs != null) && (i < objs.length); i++) {
					DBObjectID kidID = objs[i].getID();

					if ((kidID != null) && kidID.equals(this)) {
						return objs[i];
					}
				}
			}
		}

		return null;
	}

	/**
	 * Get a string representation of this ID. The string representation of an
	 * OfflineDBObjectID consist of the id type and the primary id value seperated
	 * by a colon, e.g. TABLE:2-jhu7-hjjs-h2ds
	 * 
	 * 
	 * @return the string value that represents this id
	 */
	public String toString() {
		return new StringBuffer().append(getType()).append(":").append(getID())
				.toString();
	}

	/**
	 * Get a hash code for this id
	 * 
	 * @return the associated hash code
	 */
	public int hashCode() {
		return toString().hashCode();
	}
}
