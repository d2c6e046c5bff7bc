package oracle.jbo.domain;

import java.io.Serializable;

import oracle.jbo.Transaction;
import oracle.jbo.common.JboTypeMap;
import oracle.jbo.common.UnknownSQLTypeException;

/**
 * The NullValue class represents a null object value with
 * an associated type description. 
*/
public class NullValue 
  implements Serializable, DomainInterface
{
  static final long serialVersionUID = 6384347001003884267L;  
  private int mSQLTypeId;

  /** Construct a NullValue with default type information. */
  public NullValue()
  {
    mSQLTypeId = java.sql.Types.VARCHAR;
  }

  /** Construct a NullValue with specific type information. */
  public NullValue(int pSQLTypeId)
  {
    // Types.NULL is never stored; it becomes VARCHAR, as in the no-arg constructor.
    if (pSQLTypeId != java.sql.Types.NULL) {
      mSQLTypeId = pSQLTypeId;
    }
    else {
      // convert java.sql.Types.NULL to java.sql.Types.VARCHAR
      mSQLTypeId = java.sql.Types.VARCHAR;
    }
  }  
  
  public NullValue(String p4Type)
  {
    mSQLTypeId = JboTypeMap.sqlTypeToSQLTypeId(p4Type);
    // The lookup returns Types.NULL for an unknown name, so no constructor leaves Types.NULL as
    // the type id.
    if (mSQLTypeId == java.sql.Types.NULL) {
      // p4Type is not a known SQL type name
      throw new UnknownSQLTypeException(p4Type);
    }
  }
  /** 
   * Returns the SQL type as integer value.
   * 
   * @return The java.sql.Types value describing the SQL type.
   */
  public int getSQLTypeId()
  {
    return mSQLTypeId;
  }

  /**
   * Returns a String describing the SQL type.
   * 
   * @return The name of the SQL type.
   */
  public String getSQLType()
  {
     return JboTypeMap.sqlTypeIdToSQLType(mSQLTypeId);
  }

  /**
   * Returns the null data value.
   * @return Always <CODE>null</CODE>.
   */
  public Object getData()
  {
    return null;
  }

  /** 
   * Sets the persistence context for this object.
   * Does nothing, because nothing needs to be synchronized.
   */
  public void setContext(DomainOwnerInterface pOwner,
                         Transaction pTxn, Object pValue)
  {     
  }

  /** 
   * Print object to string. 
   */
  public String toString()
  {
    return "null";
  }
  
  public int hashCode()
  {
    // All instances share one hash, so any two that equals accepts also hash alike.
    return -47;
  }  
  
  public boolean equals(Object b)
  {
    if (b == null)
    {
      // A plain Java null equals every NullValue, whatever its SQL type.
      return true;
    }
    else if ((b instanceof NullValue) && (((NullValue)b).getSQLTypeId() == getSQLTypeId()))
    {
      // Two NullValues match only with the same type id, so VARCHAR and INTEGER nulls differ.
      return true;
    }
    else
    {
      return false;
    }
  }  
}
