/*
 * Constants shared by the EJB engines. They hold integer version ids with their string labels,
 * integer EJB 3.0 bean kinds, and power-of-two class-kind flags that combine into masks
 * (BEAN|REMOTE is 3). The rest are strings: bean method names and prefixes, and type names kept as
 * pairs of a fully qualified name and a short name with an _S suffix. Version ids run upward from
 * EJB11 at 1 to EJB30 at 4, with -1 for unknown. EjbComponentEngine compares against EJB30, REMOTE
 * and WEBSERVICE, and EjbClassEngine tests its class bit against method masks.
 */
package oracle.jdeveloper.ejb;

import oracle.jdeveloper.engine.EngineConstants;

/**
 * Defines EJB-specific constants.
 */
public interface EjbConstants
  extends EngineConstants
{
  //------------------
  // EJB versions
  //

  /**
   * Constant for an unknown EJB version.
   */
  public static final int EJB_VERSION_UNKNOWN = -1;

  /**
   * Constant for the EJB version 1.1.
   */
  public static final int EJB11 = 1;

  /**
   * Constant for the EJB version 2.0.
   */
  public static final int EJB20 = 2;

  /**
   * Constant for the EJB version 2.1.
   */
  public static final int EJB21 = 3;

  /**
   * Constant for the EJB version 3.0.
   */
  public static final int EJB30 = 4;

  /**
   * Constant for the EJB version not specified.
   */
  public static final String EJB_VERSION_UNKNOWN_STR = "NOT SPECIFIED";

  /**
   * Constant for the EJB version 1.1.
   */
  public static final String EJB11_STR = "1.1";

  /**
   * Constant for the EJB version 2.0.
   */
  public static final String EJB20_STR = "2.0";

  /**
   * Constant for the EJB version 2.1.
   */
  public static final String EJB21_STR = "2.1";

  /**
   * Constant for the EJB version 3.0.
   */
  public static final String EJB30_STR = "3.0";

  //-------------------------------------------------------------------------
  // Types
  //-------------------------------------------------------------------------

  /**
   * Constant for EJB30NOT_AN_EJB.
   */
  public static final int EJB30NOT_AN_EJB = 0;

  /**
   * Constant for EJB30ENTITY.
   */
  public static final int EJB30ENTITY = 1;

  /**
   * Constant for EJB30STATELESS.
   */
  public static final int EJB30STATELESS = 2;

  /**
   * Constant for EJB30STATEFUL.
   */
  public static final int EJB30STATEFUL  = 3;

  /**
   * Constant for EJB30MESSAGEDRIVEN.
   */
  public static final int EJB30MESSAGEDRIVEN = 4;

  //-------------------------------------------------------------------------
  // Classes
  //-------------------------------------------------------------------------

  /**
   * Bean representing the EJB bean part.
   */
  public static final int BEAN           =   1;

  /**
   * Remote interface.
   */
  public static final int REMOTE         =   2;

  /**
   * Home interface.
   */
  public static final int HOME           =   4;

  /**
   * Local interface.
   */
  public static final int LOCAL          =   8;

  /**
   * LocalHome interface.
   */
  public static final int LOCALHOME      =  16;

  /**
   * Web service interface.
   */
  public static final int WEBSERVICE     =  32;

  /**
   * Primary key.
   */
  public static final int PRIMARYKEY     =  64;

  //-------------------------------------------------------------------------
  // EJB method names and prefixes
  //-------------------------------------------------------------------------

  public static final String CREATE         = "create";
  /**
   * The ejb-prefixed names pair with the plain interface names that follow, such as EJBCREATE with
   * CREATE. EJBFIND is also the leading text of EJBFINDALL and EJBFINDBYPRIMARYKEY.
   */
  public static final String EJBCREATE      = "ejbCreate";
  public static final String EJBFIND        = "ejbFind";
  public static final String EJBFINDALL     = "ejbFindAll";
  public static final String EJBFINDBYPRIMARYKEY =
    "ejbFindByPrimaryKey";
  /**
   * A method name prefix, unlike EJBHOME_CLASS below, which names the javax.ejb.EJBHome type.
   */
  public static final String EJBHOME        = "ejbHome";
  /**
   * Leading text of EJBPOSTCREATE.
   */
  public static final String EJBPOST        = "ejbPost";
  public static final String EJBPOSTCREATE  = "ejbPostCreate";
  public static final String EJBREMOVE      = "ejbRemove";
  public static final String EJBSELECT      = "ejbSelect";
  public static final String FIND           = "find";
  public static final String FINDALL        = "findAll";
  public static final String FINDBYPRIMARYKEY =
    "findByPrimaryKey";
  /**
   * The trailing underscore keeps this String apart from the int HOME class flag; one interface
   * cannot hold two fields with the same name.
   */
  public static final String HOME_           = "home";
  public static final String REMOVE         = "remove";

  
  //-------------------------------------------------------------------------
  // EJB 3.0 class names and constants
  //-------------------------------------------------------------------------

  public final static String ACCESSTYPE_FIELD =
    "javax.persistence.AccessType.FIELD";

  /**
   * The _I constant holds the enum type name only, the same string as ACCESSTYPE_PROPERTY_I.
   */
  public final static String ACCESSTYPE_FIELD_I =
    "javax.persistence.AccessType";

  /**
   * This short form keeps the AccessType. prefix, unlike ENTITYTYPE_BMP_S and FETCHTYPE_EAGER_S,
   * which hold only the constant name.
   */
  public final static String ACCESSTYPE_FIELD_S = "AccessType.FIELD";

  public final static String ACCESSTYPE_PROPERTY =
    "javax.persistence.AccessType.PROPERTY";

  public final static String ACCESSTYPE_PROPERTY_I =
    "javax.persistence.AccessType";

  public final static String ACCESSTYPE_PROPERTY_S =
    "AccessType.PROPERTY";

  /**
   * A class name held only as text; nothing here loads the class.
   */
  public static final String APPLICATIONCLIENTINITIALCONTEXTFACTORY =
    "oracle.j2ee.naming.ApplicationClientInitialContextFactory";

  /**
   * From here on most types come as a pair: the qualified name, and an _S short name without the
   * package.
   */
  public final static String COLUMN = "javax.persistence.Column";
  public final static String COLUMN_S = "Column";

  public final static String CONTEXT = "javax.naming.Context";
  public final static String CONTEXT_S = "Context";

  /**
   * The _CLASS suffix is needed because EJBHOME already names the ejbHome method prefix.
   */
  public final static String EJBHOME_CLASS = "javax.ejb.EJBHome";
  public final static String EJBHOME_CLASS_S = "EJBHome";

  public final static String EJBLOCALHOME = "javax.ejb.EJBLocalHome";
  public final static String EJBLOCALHOME_S = "EJBLocalHome";

  public final static String EJBLOCALOBJECT = "javax.ejb.EJBLocalObject";
  public final static String EJBLOCALOBJECT_S = "EJBLocalObject";

  public final static String EJBOBJECT = "javax.ejb.EJBObject";
  public final static String EJBOBJECT_S = "EJBObject";

  /**
   * The short name Remote is shared with REMOTE_CLASS_S, so a short-name match alone cannot tell
   * javax.ejb.Remote from java.rmi.Remote.
   */
  public final static String EJBREMOTE = "javax.ejb.Remote";
  public final static String EJBREMOTE_S = "Remote";

  public final static String EMBEDDEDID =
    "javax.persistence.EmbeddedId";

  public final static String EMBEDDEDID_S = "EmbeddedId";

  public final static String ENTERPRISEBEAN =
    "javax.ejb.EnterpriseBean";

  public final static String ENTERPRISEBEAN_S = "EnterpriseBean";

  public final static String ENTITY = "javax.persistence.Entity";
  public final static String ENTITY_S = "Entity";

  public final static String ENTITYBEAN = "javax.ejb.EntityBean";
  public final static String ENTITYBEAN_S = "EntityBean";

  public final static String ENTITYCONTEXT = "javax.ejb.EntityContext";
  public final static String ENTITYCONTEXT_S = "EntityContext";

  public final static String ENTITYMANAGER =
    "javax.persistence.EntityManager";

  public final static String ENTITYMANAGER_S = "EntityManager";

  public final static String ENTITYTRANSACTION =
    "javax.persistence.EntityTransaction";

  public final static String ENTITYTRANSACTION_S =
    "EntityTransaction";

  /**
   * The short form is just BMP, not EntityType.BMP.
   */
  public final static String ENTITYTYPE_BMP =
    "javax.persistence.EntityType.BMP";

  public final static String ENTITYTYPE_BMP_S = "BMP";

  public final static String ENTITYTYPE_CMP =
    "javax.persistence.EntityType.CMP";

  public final static String ENTITYTYPE_CMP_S = "CMP";

  /**
   * Like the entity types, the fetch types' short forms are bare constant names.
   */
  public final static String FETCHTYPE_EAGER =
    "javax.persistence.FetchType.EAGER";

  public final static String FETCHTYPE_EAGER_S = "EAGER";

  public final static String FETCHTYPE_LAZY =
    "javax.persistence.FetchType.LAZY";

  public final static String FETCHTYPE_LAZY_S = "LAZY";

  public final static String ID = "javax.persistence.Id";
  public final static String ID_S = "Id";

  public final static String IDCLASS = "javax.persistence.IdClass";
  public final static String IDCLASS_S = "IdClass";

  public final static String INITIALCONTEXT =
    "javax.naming.InitialContext";

  public final static String INITIALCONTEXT_S = "InitialContext";

  public final static String JOINCOLUMN = "javax.persistence.JoinColumn";
  public final static String JOINCOLUMN_S = "JoinColumn";

  public final static String JOINCOLUMNS = "javax.persistence.JoinColumns";
  public final static String JOINCOLUMNS_S = "JoinColumns";

  /**
   * The short name Local, for javax.ejb.Local.
   */
  public final static String EJBLOCAL = "javax.ejb.Local";
  public final static String EJBLOCAL_S = "Local";

  public final static String MANYTOMANY =
    "javax.persistence.ManyToMany";

  public final static String MANYTOMANY_S = "ManyToMany";

  public final static String MANYTOONE =
    "javax.persistence.ManyToOne";

  public final static String MANYTOONE_S = "ManyToOne";

  public final static String MESSAGE = "javax.jms.Message";
  public final static String MESSAGE_S = "Message";

  public final static String MESSAGEDRIVEN = "javax.ejb.MessageDriven";
  public final static String MESSAGEDRIVEN_S = "MessageDriven";

  public final static String MESSAGEDRIVENBEAN =
    "javax.ejb.MessageDrivenBean";

  public final static String MESSAGEDRIVENBEAN_S = "MessageDrivenBean";

  public final static String MESSAGEDRIVENCONTEXT =
    "javax.ejb.MessageDrivenContext";

  public final static String MESSAGEDRIVENCONTEXT_S =
    "MessageDrivenContext";

  public final static String MESSAGELISTENER = "javax.jms.MessageListener";
  public final static String MESSAGELISTENER_S = "MessageListener";

  public final static String ONETOMANY =
    "javax.persistence.OneToMany";

  public final static String ONETOMANY_S = "OneToMany";

  public final static String NAMEDQUERY =
    "javax.persistence.NamedQuery";

  public final static String NAMEDQUERY_S = "NamedQuery";

  public final static String NAMEDQUERIES =
    "javax.persistence.NamedQueries";

  public final static String NAMEDQUERIES_S = "NamedQueries";

  public final static String ONETOONE =
    "javax.persistence.OneToOne";

  public final static String ONETOONE_S = "OneToOne";

  public final static String PORTABLEREMOTEOBJECT =
    "javax.rmi.PortableRemoteObject";

  public final static String PORTABLEREMOTEOBJECT_S =
    "PortableRemoteObject";

  /**
   * Named with _CLASS because REMOTE is already the int class flag.
   */
  public final static String REMOTE_CLASS = "java.rmi.Remote";
  public final static String REMOTE_CLASS_S = "Remote";

  public final static String RESOURCE = "javax.annotation.Resource";
  public final static String RESOURCE_S = "Resource";

  /**
   * Like the application client factory above, a class name held as a string.
   */
  public static final String RMIINITIALCONTEXTFACTORY =
    "oracle.j2ee.rmi.RMIInitialContextFactory";

  public final static String SESSIONBEAN = "javax.ejb.SessionBean";
  public final static String SESSIONBEAN_S = "SessionBean";

  public final static String SESSIONCONTEXT =
    "javax.ejb.SessionContext";

  public final static String SESSIONCONTEXT_S = "SessionContext";

  public final static String SESSIONSYNCHRONIZATION =
    "javax.ejb.SessionSynchronization";

  public final static String SESSIONSYNCHRONIZATION_S =
    "SessionSynchronization";

  public final static String STATEFUL = "javax.ejb.Stateful";
  public final static String STATEFUL_S = "Stateful";

  public final static String STATELESS = "javax.ejb.Stateless";
  public final static String STATELESS_S = "Stateless";

  public final static String TABLE = "javax.persistence.Table";
  public final static String TABLE_S = "Table";

  public final static String TIMEDOBJECT = "javax.ejb.TimedObject";
  public final static String TIMEDOBJECT_S = "TimedObject";

  public final static String TIMER = "javax.ejb.Timer";
  public final static String TIMER_S = "Timer";

  /**
   * The short forms BEAN and CONTAINER are bare enum constant names; the string BEAN is unrelated
   * to the int BEAN flag.
   */
  public final static String TRANSACTIONMANAGEMENT_BEAN =
    "javax.ejb.TransactionManagementType.BEAN";

  public final static String TRANSACTIONMANAGEMENT_BEAN_S = "BEAN";

  public final static String TRANSACTIONMANAGEMENT_CONTAINER =
    "javax.ejb.TransactionManagementType.CONTAINER";

  public final static String TRANSACTIONMANAGEMENT_CONTAINER_S =
    "CONTAINER";

  public final static String TRANSIENT = "javax.persistence.Transient";
  public final static String TRANSIENT_S = "Transient";

  /**
   * Only a short name is defined for this one; it has no qualified partner.
   */
  public final static String WEBSERVICEENDPOINT_S = "ServiceEndpoint";
  /**
   * Exception pairs: *EXC is the short name and *EXCEPTION the qualified one.
   */
  public final static String CREATEEXC = "CreateException";
  public final static String CREATEEXCEPTION = "javax.ejb.CreateException";
  public final static String EJBEXC = "EJBException";
  public final static String EJBEXCEPTION = "javax.ejb.EJBException";
  public final static String FINDEREXC = "FinderException";
  public final static String FINDEREXCEPTION = "javax.ejb.FinderException";
  public final static String NAMINGEXC = "NamingException";
  public final static String NAMINGEXCEPTION = "javax.naming.NamingException";
  /**
   * EjbComponentEngine always removes this short form, then either adds or removes REMOTEEXCEPTION
   * depending on the interface kind and version.
   */
  public final static String REMOTEEXC = "RemoteException";
  public final static String REMOTEEXCEPTION = "java.rmi.RemoteException";
  public final static String REMOVEEXC = "RemoveException";
  public final static String REMOVEEXCEPTION = "javax.ejb.RemoveException";

}
