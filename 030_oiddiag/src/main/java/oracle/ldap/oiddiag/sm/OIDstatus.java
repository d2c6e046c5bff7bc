package oracle.ldap.oiddiag.sm;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;

/**
 * This class implements _SQL object type "OID_STATUS_TYPE as OIDstatus"
 */
public class OIDstatus implements ORAData, ORADataFactory
{
  /**
   * Shared blank instance handed out by getFactory. create always builds a new OIDstatus from the
   * datum.
   */
  static final OIDstatus _OIDstatusFactory = new OIDstatus();
  public static ORADataFactory getFactory()
  {
    return _OIDstatusFactory;
  }
  
  // Attributes
  private String mInstNo = null;
  private String mHostName = null;
  private String mNonSSLportNo = null;
  private String mLastWakeTime = null;
  /**
   * Held as a string as read from the type, so it is never parsed or range-checked here.
   */
  private String mDownTimeCount = null;
  private String mConfSetNo = null;

  // public no-parameter constructor, also used for the factory instance
  public OIDstatus() { }

  /**
   * This is a customized constructor.
   *
   * @param iInstNo -- OID Instance Number
   * @param iHostName -- Host Name where the OID instance is running
   * @param iNonSSLportNo -- Non-SSL enabled Port Number
   * @param iLastWakeTime -- Last wake time of a given OID instance
   * @param iDownTimeCount -- Down-time count at the time of recording
   * @param iConfSetNo -- Configuration Set Number
   */
  public OIDstatus(
    String iInstNo, String iHostName, String iNonSSLportNo, 
    String iLastWakeTime, String iDownTimeCount, String iConfSetNo)
  { 
    mInstNo = iInstNo;
    mHostName = iHostName;
    mNonSSLportNo = iNonSSLportNo;
    mLastWakeTime = iLastWakeTime;
    mDownTimeCount = iDownTimeCount;
    mConfSetNo = iConfSetNo;
  }

  /**
  * This method maps OIDstatus class to OID_STATUS_TYPE
  *
  * @param conn -- The JDBC Connection object to use in the conversion.
  * @return JDBC Datum object that represents this object.
  */
  public Datum toDatum(Connection conn) throws SQLException 
  {
    String schemaName = "ODS";

    // The connection must be able to see ODS.OID_STATUS_TYPE, or this throws SQLException.
    StructDescriptor sd = StructDescriptor.createDescriptor(schemaName +"." +"OID_STATUS_TYPE", conn);

    // Order must match OID_STATUS_TYPE, and it is also the order create reads and getAttrVal
    // numbers. Changing one of the three means changing all of them.
    Object [] attributes = { 
      (Object) mInstNo, (Object) mHostName, (Object) mNonSSLportNo, 
      (Object) mLastWakeTime, (Object) mDownTimeCount, (Object) mConfSetNo
    };

    return new STRUCT(sd, conn, attributes);
  }

  /**
   * This method maps a Datum object of type OID_STATUS_TYPE to a OIDstatus object.
   *
   * @param d -- The Datum object of type OID_STATUS_TYPE
   * @param sqlType -- SQL type code (not used)
   * @return OIDstatus object constructed.
  */
  public ORAData create(Datum d, int sqlType) throws SQLException 
  {
    // A NULL column value yields null rather than an empty object.
    if (d == null) return null; 
    
    // Assumes a STRUCT with at least six attributes. Any other Datum fails on the cast.
    Datum [] attributes = ((STRUCT) d).getOracleAttributes();

    OIDstatus newObj = new OIDstatus(
      attributes[0] != null ? attributes[0].stringValue() : null, 
      attributes[1] != null ? attributes[1].stringValue() : null,
      attributes[2] != null ? attributes[2].stringValue() : null,
      attributes[3] != null ? attributes[3].stringValue() : null,
      attributes[4] != null ? attributes[4].stringValue() : null,
      attributes[5] != null ? attributes[5].stringValue() : null);

    return newObj;
  }

  /**
   * This method returns attribute value based on a given Attribute Number
   * Refer to OID_STATUS_TYPE for the list definition for attribute numbers
   *
   * @param attrNum -- Attribute Number
   * @return Attribute Value
   */
  public String getAttrVal( int attrNum )
  {
    // Numbers are 1-based, so 1 is the instance and 6 the configuration set. Anything else returns
    // null, which looks the same as an unset field.
    if ( 1 == attrNum ) return mInstNo;
    else if ( 2 == attrNum ) return mHostName;
    else if ( 3 == attrNum ) return mNonSSLportNo;
    else if ( 4 == attrNum ) return mLastWakeTime;
    else if ( 5 == attrNum ) return mDownTimeCount;
    else if ( 6 == attrNum ) return mConfSetNo;
    else return null;
  }
}
