package oracle.system.model.base;

import oracle.jbo.Key;
import oracle.jbo.RowIterator;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

/**
 * Master entity class for Iskola. DolgozokImpl and ElBizonyitvanyImpl each reach this row through
 * their own getIskola, and its detail collections are returned as RowIterator.
 */
public class IskolaImpl extends EntityImpl {
  public IskolaImpl() {
  }

  /**
   * Indexes 0 to 6 are stored columns and 7 to 11 are detail associations. Each must equal its
   * attribute's position in the entity definition.
   */
  public static final int OMAZONOSITO = 0;
  public static final int NEV = 1;
  public static final int CIM = 2;
  public static final int IGAZGATO = 3;
  public static final int ELERHETOSEG = 4;
  public static final int INFO = 5;
  public static final int MEGJEGYZES = 6;
  public static final int DIAKOK = 7;
  public static final int DOLGOZOK = 8;
  public static final int ELBIZONYITVANY = 9;
  public static final int OSZTALY = 10;
  public static final int ORA = 11;

  /**@return the definition object for this instance class.
   */
  public static synchronized EntityDefImpl getDefinitionObject() {
    // The definition is looked up once, cached, and guarded by synchronized against concurrent
    // first calls.
    if (mDefinitionObject == null) {
        mDefinitionObject =
            EntityDefImpl.findDefObject("oracle.system.model.base.Iskola");
    }
    return mDefinitionObject;
  }

  /**Gets the attribute value for OmAzonosito
   */
  public Number getOmAzonosito() {
    // OmAzonosito is the only key column and is an oracle.jbo.domain.Number.
    return (Number)getAttributeInternal(OMAZONOSITO);
  }

  /**Sets <code>value</code> as the attribute value for OmAzonosito
   */
  public void setOmAzonosito(Number value) {
    setAttributeInternal(OMAZONOSITO, value);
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

  /**Gets the attribute value for Cim
   */
  public String getCim() {
    return (String)getAttributeInternal(CIM);
  }

  /**Sets <code>value</code> as the attribute value for Cim
   */
  public void setCim(String value) {
    setAttributeInternal(CIM, value);
  }

  /**Gets the attribute value for Igazgato
   */
  public String getIgazgato() {
    return (String)getAttributeInternal(IGAZGATO);
  }

  /**Sets <code>value</code> as the attribute value for Igazgato
   */
  public void setIgazgato(String value) {
    setAttributeInternal(IGAZGATO, value);
  }

  /**Gets the attribute value for Elerhetoseg
   */
  public String getElerhetoseg() {
    return (String)getAttributeInternal(ELERHETOSEG);
  }

  /**Sets <code>value</code> as the attribute value for Elerhetoseg
   */
  public void setElerhetoseg(String value) {
    setAttributeInternal(ELERHETOSEG, value);
  }

  /**Gets the attribute value for Info
   */
  public String getInfo() {
    return (String)getAttributeInternal(INFO);
  }

  /**Sets <code>value</code> as the attribute value for Info
   */
  public void setInfo(String value) {
    setAttributeInternal(INFO, value);
  }

  /**Gets the attribute value for Megjegyzes
   */
  public String getMegjegyzes() {
    return (String)getAttributeInternal(MEGJEGYZES);
  }

  /**Sets <code>value</code> as the attribute value for Megjegyzes
   */
  public void setMegjegyzes(String value) {
    setAttributeInternal(MEGJEGYZES, value);
  }



  /**Gets the associated <code>RowIterator</code> using master-detail link Diakok
   */
  public RowIterator getDiakok() {
    // The detail iterators are read-only in this class; none of them has a setter.
    return (RowIterator)getAttributeInternal(DIAKOK);
  }

  /**Gets the associated <code>RowIterator</code> using master-detail link Dolgozok
   */
  public RowIterator getDolgozok() {
    return (RowIterator)getAttributeInternal(DOLGOZOK);
  }

  /**Gets the associated <code>RowIterator</code> using master-detail link ElBizonyitvany
   */
  public RowIterator getElBizonyitvany() {
    return (RowIterator)getAttributeInternal(ELBIZONYITVANY);
  }

  /**Gets the associated <code>RowIterator</code> using master-detail link Osztaly
   */
  public RowIterator getOsztaly() {
    return (RowIterator)getAttributeInternal(OSZTALY);
  }

  /**Gets the associated <code>RowIterator</code> using master-detail link Ora
   */
  public RowIterator getOra() {
    return (RowIterator)getAttributeInternal(ORA);
  }

  /**@return a Key object based on given key constituents.
   */
  public static Key createPrimaryKey(Number omAzonosito) {
    // This is a single-part key, so exactly one value identifies a school.
    return new Key(new Object[]{omAzonosito});
  }

  /**getAttrInvokeAccessor: generated method. Used to invoke attribute accessors in a generic way.
   * @param index identifies the attribute
   * @param attrDef the AttributeDefImpl
   * @return the attribute value
   * @throws Exception
   */
  protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
    // Generic read dispatch covering both the stored columns and the detail iterators.
    switch (index) {
    case OMAZONOSITO:
      return getOmAzonosito();
    case NEV:
      return getNev();
    case CIM:
      return getCim();
    case IGAZGATO:
      return getIgazgato();
    case ELERHETOSEG:
      return getElerhetoseg();
    case INFO:
      return getInfo();
    case MEGJEGYZES:
      return getMegjegyzes();
    case DIAKOK:
      return getDiakok();
    case DOLGOZOK:
      return getDolgozok();
    case ELBIZONYITVANY:
      return getElBizonyitvany();
    case OSZTALY:
      return getOsztaly();
    case ORA:
      return getOra();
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
    // Only the stored columns 0 to 6 are routed here. The detail association indexes go to the
    // superclass.
    switch (index) {
    case OMAZONOSITO:
      setOmAzonosito((Number)value);
      return;
    case NEV:
      setNev((String)value);
      return;
    case CIM:
      setCim((String)value);
      return;
    case IGAZGATO:
      setIgazgato((String)value);
      return;
    case ELERHETOSEG:
      setElerhetoseg((String)value);
      return;
    case INFO:
      setInfo((String)value);
      return;
    case MEGJEGYZES:
      setMegjegyzes((String)value);
      return;
    default:
      super.setAttrInvokeAccessor(index, value, attrDef);
      return;
    }
  }

  /**
   * One cached definition is shared by all instances and is written only inside the synchronized
   * getDefinitionObject.
   */
  private static EntityDefImpl mDefinitionObject;
}
