/*
 * Constant method names that the EJB specification classes look up or generate, grouped by the
 * type that declares the method. Names ending in PREFIX are matched with startsWith, so they also
 * match longer names, while the others are compared whole with equals.
 */
package oracle.toplink.workbench.model.desc.ejb;

public interface MWEjbMethodNames {

	// ********** method names **********

	/**
	 * Synthesized method names
	 */
	// java.lang.Object
	public static final String EQUALS_METHOD_NAME = "equals";
	public static final String HASH_CODE_METHOD_NAME = "hashCode";

	// javax.ejb.EJBHome
	public static final String CREATE_METHOD_NAME_PREFIX = "create";

	// javax.ejb.EntityBean
	public static final String EJB_ACTIVATE_METHOD_NAME = "ejbActivate";
	/**
	 * EJB_CREATE_METHOD_NAME and EJB_CREATE_METHOD_NAME_PREFIX hold the same string; the prefix
	 * form is the one used with startsWith in isEjbCreateMethod.
	 */
	public static final String EJB_CREATE_METHOD_NAME = "ejbCreate";
	public static final String EJB_CREATE_METHOD_NAME_PREFIX = "ejbCreate";
	/**
	 * This prefix also matches "ejbFindByPrimaryKey", so isEjbFindMethod accepts that method as
	 * well.
	 */
	public static final String EJB_FIND_METHOD_NAME_PREFIX = "ejbFind";
	public static final String EJB_FIND_BY_PRIMARY_KEY_METHOD_NAME = "ejbFindByPrimaryKey";
	public static final String EJB_LOAD_METHOD_NAME = "ejbLoad";
	public static final String EJB_PASSIVATE_METHOD_NAME = "ejbPassivate";
	public static final String EJB_POST_CREATE_METHOD_NAME_PREFIX = "ejbPostCreate";
	public static final String EJB_REMOVE_METHOD_NAME = "ejbRemove";
	public static final String EJB_SELECT_METHOD_NAME_PREFIX = "ejbSelect";
	public static final String EJB_STORE_METHOD_NAME = "ejbStore";

	/**
	 * Home interface finder prefix; it also matches "findByPrimaryKey", so isFindMethod accepts
	 * that method too.
	 */
	public static final String FIND_METHOD_NAME_PREFIX = "find";
	public static final String FIND_BY_PRIMARY_KEY_METHOD_NAME = "findByPrimaryKey";

	public static final String SET_ENTITY_CONTEXT_METHOD_NAME = "setEntityContext";
	public static final String UNSET_ENTITY_CONTEXT_METHOD_NAME = "unsetEntityContext";
}
