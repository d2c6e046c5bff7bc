/*
 * Fully qualified type names that the specification classes pass to typeNamed or getClassNamed to
 * resolve MWClass objects from the descriptor's class repository. It extends MWTypeNames, so
 * implementers see both sets of constants.
 */
package oracle.toplink.workbench.model.desc.ejb;

public interface MWEjbTypeNames
	extends MWTypeNames
{
	public static final String EJB_LOCAL_HOME_TYPE_NAME = "javax.ejb.EJBLocalHome";
	public static final String EJB_LOCAL_OBJECT_TYPE_NAME = "javax.ejb.EJBLocalObject";
	public static final String EJB_HOME_TYPE_NAME = "javax.ejb.EJBHome";
	public static final String EJB_OBJECT_TYPE_NAME = "javax.ejb.EJBObject";
	public static final String ENTITY_BEAN_TYPE_NAME = "javax.ejb.EntityBean";
	public static final String ENTITY_CONTEXT_TYPE_NAME = "javax.ejb.EntityContext";
	
	/**
	 * Javax.ejb exceptions
	 */
	public static final String CREATE_EXCEPTION_NAME = "javax.ejb.CreateException";
	public static final String EJB_EXCEPTION_NAME = "javax.ejb.EJBException";
	public static final String FINDER_EXCEPTION_NAME = "javax.ejb.FinderException";
	/**
	 * This one is java.rmi.RemoteException, even though it sits among the javax.ejb exception
	 * names.
	 */
	public static final String REMOTE_EXCEPTION_NAME = "java.rmi.RemoteException";
	public static final String REMOVE_EXCEPTION_NAME = "javax.ejb.RemoveException";

	/**
	 * TopLink-specific classes
	 */
	public static final String BMP_ENTITY_BASE_TYPE_NAME = "oracle.toplink.ejb.bmp.BMPEntityBase";
}
