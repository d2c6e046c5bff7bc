package oracle.system.model.base;

import oracle.jbo.Key;
import oracle.jbo.domain.Date;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

/**
 * Entity row class for Evvaltas with three stored columns and no associations.
 */
public class EvvaltasImpl extends EntityImpl {
  public EvvaltasImpl() {
  }

  public static final int DATUM = 0;
  public static final int AZONOSITO = 1;
  public static final int NEV = 2;

  /**@return the definition object for this instance class.
   */
  public static synchronized EntityDefImpl getDefinitionObject() {
    // The definition is looked up once, cached, and guarded by synchronized against concurrent
    // first calls.
    if (mDefinitionObject == null) {
        mDefinitionObject =
            EntityDefImpl.findDefObject("oracle.system.model.base.Evvaltas");
    }
    return mDefinitionObject;
  }

  /**Gets the attribute value for Datum
   */
  public Date getDatum() {
    return (Date)getAttributeInternal(DATUM);
  }

  /**Sets <code>value</code> as the attribute value for Datum
   */
  public void setDatum(Date value) {
    setAttributeInternal(DATUM, value);
  }

  /**Gets the attribute value for Azonosito
   */
  public String getAzonosito() {
    return (String)getAttributeInternal(AZONOSITO);
  }

  /**Sets <code>value</code> as the attribute value for Azonosito
   */
  public void setAzonosito(String value) {
    setAttributeInternal(AZONOSITO, value);
  }

  /**Gets the attribute value for Nev
   */
  public String getNev() {
    return (String)getAttributeInternal(NEV);
  }

  /**Sets <code>value</code> as the attribute value for Nev
   */
  public void setNev(String value) {
    setAttributeInternal(NEV, value);
  }

  /**@return a Key object based on given key constituents.
   */
  public static Key createPrimaryKey(Date datum, String azonosito) {
    // Key order is datum, then azonosito. Nev is not a key part, so it can change without changing
    // the row's identity.
    return new Key(new Object[]{datum, azonosito});
  }

  /**getAttrInvokeAccessor: generated method. Used to invoke attribute accessors in a generic way.
   * @param index identifies the attribute
   * @param attrDef the AttributeDefImpl
   * @return the attribute value
   * @throws Exception
   */
  protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
    // All three indexes are covered here; any other index goes to the superclass.
    switch (index) {
    case DATUM:
      return getDatum();
    case AZONOSITO:
      return getAzonosito();
    case NEV:
      return getNev();
    default:
      return super.getAttrInvokeAccessor(index, attrDef);
    }
  }

  /**setAttrInvokeAccessor: generated method. Used to invoke attribute accessors in a generic way.
   * @param index identifies the attribute
   * @param value the value to assign to the attribute 
   * @param attrDef the AttributeDefImpl
   * @throws Exception
   */
  protected void setAttrInvokeAccessor(int index, Object value,
                                       AttributeDefImpl attrDef) throws Exception {
    // A value of the wrong type throws ClassCastException at the cast, while null passes through.
    switch (index) {
    case DATUM:
      setDatum((Date)value);
      return;
    case AZONOSITO:
      setAzonosito((String)value);
      return;
    case NEV:
      setNev((String)value);
      return;
    default:
      super.setAttrInvokeAccessor(index, value, attrDef);
      return;
    }
  }

  private static EntityDefImpl mDefinitionObject;
}
