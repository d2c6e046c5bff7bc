package oracle.ldap.oiddiag.sm;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;

/**
 * This class implements _SQL object type "OID_PORT_TYPE as OIDport"
 * Using this class, you can read/write Java objects from Java and the database
 */
public class OIDport implements ORAData, ORADataFactory
{
  /**
   * Shared blank instance handed out by getFactory. create always returns a new OIDport and never
   * changes this one.
   */
  static final OIDport _OIDportFactory = new OIDport();
  public static ORADataFactory getFactory()
  {
    return _OIDportFactory;
  }
  
  // Attributes
  private String mInstNo = null;
  /**
   * Port numbers are kept as strings, just as read by stringValue, and are never checked to be
   * numeric.
   */
  private String mNonSSLportNo = null;
  private String mSSLportNo = null;
  private String mEntryID = null;

  // public no-parameter constructor, also used for the factory instance
  public OIDport() { }

  /**
   * This is a customized constructor.
   *
   * @param iInstNo -- OID Instance Number
   * @param iNonSSLportNo -- Non-SSL enabled Port Number
   * @param iSSLportNo -- SSL enabled Port Number
   * @param iEntryID -- ORCLNETDESCSTRING entryID
   */
  public OIDport(
    String iInstNo, String iNonSSLportNo, String iSSLportNo,
    String iEntryID)
  { 
    mInstNo = iInstNo;
    mNonSSLportNo = iNonSSLportNo;
    mSSLportNo = iSSLportNo;
    mEntryID = iEntryID;
  }

  /**
  * This method maps OIDport class to OID_PORT_TYPE
  *
  * @param conn -- The JDBC Connection object to use in the conversion.
  * @return JDBC Datum object that represents this object.
  */
  public Datum toDatum(Connection conn) throws SQLException 
  {
    String schemaName = "ODS";

    // The connection must be able to see ODS.OID_PORT_TYPE, or SQLException is thrown.
    StructDescriptor sd = StructDescriptor.createDescriptor(schemaName +"." +"OID_PORT_TYPE", conn);

    // Order must match OID_PORT_TYPE: instance, non-SSL port, SSL port, entry id. create reads
    // back in the same order.
    Object [] attributes = { 
      (Object) mInstNo, (Object) mNonSSLportNo, (Object) mSSLportNo, (Object) mEntryID
    };

    return new STRUCT(sd, conn, attributes);
  }

  /**
   * This method maps a Datum object of type OID_PORT_TYPE to a OIDport object.
   *
   * @param d -- The Datum object of type OID_PORT_TYPE
   * @param sqlType -- SQL type code (not used)
   * @return OIDport object constructed.
  */
  public ORAData create(Datum d, int sqlType) throws SQLException 
  {
    // A NULL column value yields null, not an empty OIDport.
    if (d == null) return null; 
    
    // Assumes a STRUCT with at least four attributes. Any other Datum fails on the cast.
    Datum [] attributes = ((STRUCT) d).getOracleAttributes();

    OIDport newObj = new OIDport(
      attributes[0] != null ? attributes[0].stringValue() : null, 
      attributes[1] != null ? attributes[1].stringValue() : null,
      attributes[2] != null ? attributes[2].stringValue() : null,
      attributes[3] != null ? attributes[3].stringValue() : null);

    return newObj;
  }

  /**
   * Gets Application Instance Number of an OID port
   *
   * @return OID Application Instance Number
   */
  public String getInstNo()
  { return mInstNo; }

  /**
   * Gets Non-SSL Port Number of an OID port
   *
   * @return NonSSL Port Number associated with an OID port
   */
  public String getNonSSLportNo()
  { return mNonSSLportNo; }

  /**
   * Gets SSL Port Number of an OID port
   *
   * @return SSL Port Number
   */
  public String getSSLportNo()
  { return mSSLportNo; }

  /**
   * Gets ORCLNETDESCSTRING entryID associated with a listener
   *
   * @return ORCLNETDESCSTRING entryID associated with a listener
   */
  public String getEntryID()
  { return mEntryID; }
}
