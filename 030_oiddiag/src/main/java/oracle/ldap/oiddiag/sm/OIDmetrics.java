package oracle.ldap.oiddiag.sm;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;

/**
 * This class implements _SQL object type " OID_METRIC_TYPE as OIDmetrics"
 * Using this class, you can read/write Java objects directly into the database.
*/
public class OIDmetrics implements ORAData, ORADataFactory
{
  /**
   * Shared blank instance handed out by getFactory. create never fills it in and always builds a
   * new object, so one instance can serve every read.
   */
  static final OIDmetrics _OIDmetricsFactory = new OIDmetrics();
  public static ORADataFactory getFactory()
  {
    return _OIDmetricsFactory;
  }
  
  // Attributes: refer OID_METRIC_TYPE for Attribute IDs and their semantics
  private String mHostName = null;
  private String mInstNo = null;
  private String mProcessID = null;
  private String mTimeStamp = null;
  private String mAttrVal1 = null;
  private String mAttrVal2 = null;
  private String mAttrVal3 = null;
  private String mAttrVal4 = null;
  private String mAttrVal5 = null;
  private String mAttrVal6 = null;
  private String mAttrVal7 = null;
  private String mAttrVal8 = null;
  private String mAttrVal9 = null;
  private String mAttrVal10 = null;
  private String mAttrVal11 = null;
  private String mAttrVal12 = null;
  private String mAttrVal13 = null;
  private String mAttrVal14 = null;
  private String mAttrVal15 = null;

  // public no-parameter constructor, also used for the factory instance
  public OIDmetrics() { }

  /**
   * This is a customized constructor.
   *
   * @param iHostName -- FQName of the host (node) where OID metrics flow
   * @param iInstNo -- OID Instance Number
   * @param iProcessID -- Unique ProcessID
   * @param iTimeStamp -- Metrics collection timestamp
   *
   * @param iAttrVal1 .. @param iAttrVal15 -- various OID metrics attributes
   */
  public OIDmetrics(
    String iHostName, String iInstNo, String iProcessID, String iTimeStamp, 
    String iAttrVal1, String iAttrVal2, String iAttrVal3, String iAttrVal4, String iAttrVal5, 
    String iAttrVal6, String iAttrVal7, String iAttrVal8, String iAttrVal9, String iAttrVal10, 
    String iAttrVal11, String iAttrVal12, String iAttrVal13, String iAttrVal14, String iAttrVal15)
  { 
    // Values are stored as given, with no checks; any of them may be null.
    mHostName = iHostName;
    mInstNo = iInstNo;
    mProcessID = iProcessID;
    mTimeStamp = iTimeStamp;
    mAttrVal1 = iAttrVal1;
    mAttrVal2 = iAttrVal2;
    mAttrVal3 = iAttrVal3;
    mAttrVal4 = iAttrVal4;
    mAttrVal5 = iAttrVal5;
    mAttrVal6 = iAttrVal6;
    mAttrVal7 = iAttrVal7;
    mAttrVal8 = iAttrVal8;
    mAttrVal9 = iAttrVal9;
    mAttrVal10 = iAttrVal10;
    mAttrVal11 = iAttrVal11;
    mAttrVal12 = iAttrVal12;
    mAttrVal13 = iAttrVal13;
    mAttrVal14 = iAttrVal14;
    mAttrVal15 = iAttrVal15;
  }

  /**
  * This method maps OIDmetrics class to OID_METRIC_TYPE
  *
  * @param conn -- The JDBC Connection object to use in the conversion.
  * @return JDBC Datum object that represents this object.
  */
  public Datum toDatum(Connection conn) throws SQLException 
  {
    String schemaName = "ODS";

    // The type is looked up by its ODS-qualified name on every call. The connection must be able
    // to see ODS.OID_METRIC_TYPE, or this throws SQLException.
    StructDescriptor sd = StructDescriptor.createDescriptor(schemaName + "." + "OID_METRIC_TYPE", conn);

    // Order must match the attribute order of OID_METRIC_TYPE: host, instance, process, timestamp,
    // then values 1 to 15, which is 19 entries. Moving an entry writes its value into another
    // column with no error.
    Object [] attributes = 
    { 
      (Object) mHostName, (Object) mInstNo, (Object) mProcessID, (Object) mTimeStamp,
      (Object) mAttrVal1, (Object) mAttrVal2, (Object) mAttrVal3, (Object) mAttrVal4, (Object) mAttrVal5,
      (Object) mAttrVal6, (Object) mAttrVal7, (Object) mAttrVal8, (Object) mAttrVal9, (Object) mAttrVal10,
      (Object) mAttrVal11, (Object) mAttrVal12, (Object) mAttrVal13, (Object) mAttrVal14, (Object) mAttrVal15
    };

    return new STRUCT(sd, conn, attributes);
  }

  /**
   * This method maps a Datum object of type OID_METRIC_TYPE to a OIDmetrics object.
   *
   * @param d -- The Datum object of type OID_METRIC_TYPE
   * @param sqlType -- SQL type code (not used)
   * @return OIDmetrics object constructed.
  */
  public ORAData create(Datum d, int sqlType) throws SQLException 
  {
    // A NULL column value maps to a null object rather than an empty one.
    if (d == null)  
      return null; 
    
    // The cast assumes d is a STRUCT, and the reads below assume at least 19 attributes. A shorter
    // struct fails with ArrayIndexOutOfBoundsException.
    Datum [] attributes = ((STRUCT) d).getOracleAttributes();

    // Position i feeds constructor argument i, the same order toDatum writes, so a round trip
    // keeps each value in its field. A null attribute stays null instead of failing on
    // stringValue.
    OIDmetrics newObj = new OIDmetrics(
      attributes[0] != null ? attributes[0].stringValue() : null, 
      attributes[1] != null ? attributes[1].stringValue() : null,
      attributes[2] != null ? attributes[2].stringValue() : null,
      attributes[3] != null ? attributes[3].stringValue() : null,
      attributes[4] != null ? attributes[4].stringValue() : null,
      attributes[5] != null ? attributes[5].stringValue() : null,
      attributes[6] != null ? attributes[6].stringValue() : null,
      attributes[7] != null ? attributes[7].stringValue() : null,
      attributes[8] != null ? attributes[8].stringValue() : null,
      attributes[9] != null ? attributes[9].stringValue() : null,
      attributes[10] != null ? attributes[10].stringValue() : null,
      attributes[11] != null ? attributes[11].stringValue() : null,
      attributes[12] != null ? attributes[12].stringValue() : null,
      attributes[13] != null ? attributes[13].stringValue() : null,
      attributes[14] != null ? attributes[14].stringValue() : null,
      attributes[15] != null ? attributes[15].stringValue() : null,
      attributes[16] != null ? attributes[16].stringValue() : null,
      attributes[17] != null ? attributes[17].stringValue() : null,
      attributes[18] != null ? attributes[18].stringValue() : null
    );

    return newObj;
  }

  /**
   * This method returns attribute value based on a given Attribute Number
   * Refer to OID_METRIC_TYPE for the list definition for attribute numbers
   *
   * @param attrNum -- Attribute Number
   * @return Attribute Value
   */
  public String getAttrVal( int attrNum )
  {
    // Numbers are 1-based and equal the toDatum array position plus one. For example, 5 returns
    // mAttrVal1, which sits at array index 4. Any number outside 1..19 returns null, which looks
    // the same as a null attribute.
    if ( 1 == attrNum ) return mHostName;
    else if ( 2 == attrNum ) return mInstNo;
    else if ( 3 == attrNum ) return mProcessID;
    else if ( 4 == attrNum ) return mTimeStamp;
    else if ( 5 == attrNum ) return mAttrVal1;
    else if ( 6 == attrNum ) return mAttrVal2;
    else if ( 7 == attrNum ) return mAttrVal3;
    else if ( 8 == attrNum ) return mAttrVal4;
    else if ( 9 == attrNum ) return mAttrVal5;
    else if ( 10 == attrNum ) return mAttrVal6;
    else if ( 11 == attrNum ) return mAttrVal7;
    else if ( 12 == attrNum ) return mAttrVal8;
    else if ( 13 == attrNum ) return mAttrVal9;
    else if ( 14 == attrNum ) return mAttrVal10;
    else if ( 15 == attrNum ) return mAttrVal11;
    else if ( 16 == attrNum ) return mAttrVal12;
    else if ( 17 == attrNum ) return mAttrVal13;
    else if ( 18 == attrNum ) return mAttrVal14;
    else if ( 19 == attrNum ) return mAttrVal15;
    else return null;
  }
}
