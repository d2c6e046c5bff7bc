/*
 * Describes one bean field for the EJB engines, adding to the base FieldInfo whether it is a CMP,
 * CMR or primary-key field, int getter and setter exposure values, an optional source database
 * column and a CMR field type. Instances are built from a parsed variable, a database column, a
 * source variable, a plain FieldInfo or another EjbFieldInfo. They are duplicated either through
 * the copy constructor or through copyTo, and both copy the same subset of state.
 */
package oracle.jdeveloper.ejb;

import oracle.javatools.parser.java.v2.model.JavaVariable;
import oracle.jdeveloper.engine.FieldInfo;
import oracle.jdeveloper.engine.db.DBColumn;

public class EjbFieldInfo
  extends FieldInfo
{
  private boolean _cmpField;
  private boolean _cmrField;
  private boolean _pkField;
  private int     _exposeGetters;
  private int     _exposeSetters;
  private DBColumn _dbColumn;
  private String _cmrFieldType;
  /** The modifiers of the field's accessors (the entity engines make CMP accessors abstract). */
  public int accessorModifiers;

  public EjbFieldInfo()
  {
    super();
  }

  public EjbFieldInfo(JavaVariable javaVar)
  {
    super(javaVar);
  }

  /**
   * Copies the base state through super, then the three flags, both exposure values and
   * accessorModifiers; the database column and CMR field type are not carried over, and the null
   * check guards only this class's fields.
   */
  public EjbFieldInfo(EjbFieldInfo efi)
  {
    super(efi);

    if (efi != null)
    {
      _cmpField      = efi.isCmpField();
      _cmrField      = efi.isCmrField();
      _pkField       = efi.isPkField();
      _exposeGetters = efi.getExposeGetters();
      _exposeSetters = efi.getExposeSetters();
      accessorModifiers = efi.accessorModifiers;
    }
  }

  public Object copyTo(Object target)
  {
    // Fills the given target when there is one, so a target that is not an EjbFieldInfo fails with
    // ClassCastException; otherwise a fresh instance receives the copy.
    EjbFieldInfo copy =
      (target != null ? (EjbFieldInfo)target : new EjbFieldInfo());
    copyToImpl(copy);
    return copy;
  }

  /**
   * Copies the same set as the copy constructor, so _dbColumn and _cmrFieldType stay with the
   * source.
   */
  protected final void copyToImpl(EjbFieldInfo copy)
  {
    super.copyToImpl(copy);
    copy._cmpField = _cmpField;
    copy._cmrField = _cmrField;
    copy._pkField = _pkField;
    copy._exposeGetters = _exposeGetters;
    copy._exposeSetters = _exposeSetters;
    copy.accessorModifiers = accessorModifiers;
  }

  /**
   * Takes only the base state: all flags start false and both exposure values start at 0.
   */
  public EjbFieldInfo(FieldInfo fi)
  {
    super(fi);
  }


  /**
   * Builds a CMP field with both exposure values set to 1, which is a primary-key field exactly
   * when its table's primaryKeySet contains the column name; a null column throws
   * NullPointerException.
   */
  public EjbFieldInfo(DBColumn dbColumn)
  {
    name = EjbUtils.getFieldNameFromColumn(dbColumn.COLUMN_NAME);
    type = EjbUtils.getJavaType(dbColumn.renderedValue);
    _cmpField = true;
    _pkField = dbColumn.dbTable.primaryKeySet.contains(dbColumn.COLUMN_NAME);
    _exposeGetters = 1;
    _exposeSetters = 1;

    _dbColumn = dbColumn;
  }

  public boolean isCmpField()
  {
    return _cmpField;
  }
  public void setCmpField(boolean value)
  {
    _cmpField = value;
  }

  public boolean isCmrField()
  {
    return _cmrField;
  }
  public void setCmrField(boolean value)
  {
    _cmrField = value;
  }

  public boolean isPkField()
  {
    return _pkField;
  }
  public void setPkField(boolean value)
  {
    _pkField = value;
  }

  public int getExposeGetters()
  {
    return _exposeGetters;
  }

  public void setExposeGetters(int classMask)
  {
    _exposeGetters = classMask;
  }

  public int getExposeSetters()
  {
    return _exposeSetters;
  }

  public void setExposeSetters(int classMask)
  {
    _exposeSetters = classMask;
  }

  public DBColumn getDBColumn()
  {
    return  _dbColumn;
  }

  public void setDBColumn(DBColumn dbColumn)
  {
    _dbColumn = dbColumn;
  }


  public String getCmrFieldType()
  {
    return _cmrFieldType;
  }


  public void setCmrFieldType(String cmrFieldType)
  {
    _cmrFieldType = cmrFieldType;
  }


  /**
   * Requires the exact same class, so an instance never equals an instance of a subclass;
   * _dbColumn, _cmrFieldType and accessorModifiers take no part in the comparison.
   */
  public boolean equals(Object o)
  {
    return ((o != null) &&
            (o.getClass() == getClass()) &&
            equalsImpl((EjbFieldInfo)o));
  }

  protected final boolean equalsImpl(EjbFieldInfo ejbFieldInfo)
  {
    return super.equalsImpl(ejbFieldInfo) &&
           _cmpField == ejbFieldInfo._cmpField &&
           _cmrField == ejbFieldInfo._cmrField &&
           _pkField == ejbFieldInfo._pkField &&
           _exposeGetters == ejbFieldInfo._exposeGetters &&
           _exposeSetters == ejbFieldInfo._exposeSetters;
  }

  /**
   * Example: getters 1, setters 0, PK and CMP set gives the base text plus " [R,PK,CMP]"; both
   * exposure values 0 with only PK set gives " [,PK]". CMR is printed only when the field is not
   * CMP.
   */
  public String toString()
  {
    StringBuffer strBuf = new StringBuffer(super.toString());

    strBuf.append(" [");

    if (_exposeGetters > 0)
    {
      strBuf.append('R');
    }

    if (_exposeSetters > 0)
    {
      strBuf.append('W');
    }

    if (_pkField)
    {
      strBuf.append(",PK");
    }

    if (_cmpField)
    {
      strBuf.append(",CMP");
    }
    else if (_cmrField)
    {
      strBuf.append(",CMR");
    }

    strBuf.append(']');

    return strBuf.toString();
  }

  // a field of a class as the source model reads it (Entity30Helper)
  public EjbFieldInfo(oracle.javatools.parser.java.v2.model.SourceVariable srcVar)
  {
    name = srcVar.getName();
    oracle.javatools.parser.java.v2.model.JavaType javaType = srcVar.getResolvedType();
    // Stays null when the resolved type is unavailable.
    type = javaType != null ? javaType.getQualifiedName() : null;
  }
}
