package oracle.system.model.base;

import oracle.jbo.Key;
import oracle.jbo.RowIterator;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

/**
 * Entity row class for Dolgozok. Every attribute is read and written by its index, so each
 * constant below must equal that attribute's position in the entity definition.
 */
public class DolgozokImpl extends EntityImpl {
  public DolgozokImpl() {
  }

  /**
   * Indexes 0 to 9 are stored columns and 10 to 19 are association accessors. Inserting or
   * reordering a constant shifts every later getter, setter and switch case.
   */
  public static final int ID = 0;
  public static final int NEV = 1;
  public static final int BEOSZTAS = 2;
  public static final int SZEMELYESADATOK = 3;
  public static final int JELSZO = 4;
  public static final int SULIID = 5;
  public static final int SZERZODES = 6;
  public static final int ELERHETOSEG = 7;
  public static final int FOGADOORA = 8;
  public static final int MEGJEGYZES = 9;
  public static final int ISKOLA = 10;
  public static final int ELBIZONYITVANY = 11;
  public static final int ELBIZONYITVANY1 = 12;
  public static final int OSZTALY = 13;
  public static final int REND = 14;
  public static final int SZAKKOR = 15;
  public static final int TARGYAK = 16;
  public static final int TARGYAK1 = 17;
  public static final int ORA = 18;
  public static final int ORA1 = 19;

  /**@return the definition object for this instance class.
   */
  public static synchronized EntityDefImpl getDefinitionObject() {
    // The definition is looked up once and then cached. The method is synchronized so that
    // concurrent first calls assign the static field one at a time.
    if (mDefinitionObject == null) {
        // This string must equal the entity definition's full name, package included.
        mDefinitionObject =
            EntityDefImpl.findDefObject("oracle.system.model.base.Dolgozok");
    }
    return mDefinitionObject;
  }

  /**Gets the attribute value for Id
   */
  public String getId() {
    return (String)getAttributeInternal(ID);
  }

  /**Sets <code>value</code> as the attribute value for Id
   */
  public void setId(String value) {
    setAttributeInternal(ID, value);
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

  /**Gets the attribute value for Beosztas
   */
  public String getBeosztas() {
    return (String)getAttributeInternal(BEOSZTAS);
  }

  /**Sets <code>value</code> as the attribute value for Beosztas
   */
  public void setBeosztas(String value) {
    setAttributeInternal(BEOSZTAS, value);
  }

  /**Gets the attribute value for SzemelyesAdatok
   */
  public String getSzemelyesAdatok() {
    return (String)getAttributeInternal(SZEMELYESADATOK);
  }

  /**Sets <code>value</code> as the attribute value for SzemelyesAdatok
   */
  public void setSzemelyesAdatok(String value) {
    setAttributeInternal(SZEMELYESADATOK, value);
  }

  /**Gets the attribute value for Jelszo
   */
  public String getJelszo() {
    return (String)getAttributeInternal(JELSZO);
  }

  /**Sets <code>value</code> as the attribute value for Jelszo
   */
  public void setJelszo(String value) {
    setAttributeInternal(JELSZO, value);
  }

  /**Gets the attribute value for SuliId
   */
  public Number getSuliId() {
    // SuliId is an oracle.jbo.domain.Number, not java.lang.Number, so callers holding a plain Java
    // number must convert it first.
    return (Number)getAttributeInternal(SULIID);
  }

  /**Sets <code>value</code> as the attribute value for SuliId
   */
  public void setSuliId(Number value) {
    setAttributeInternal(SULIID, value);
  }

  /**Gets the attribute value for Szerzodes
   */
  public String getSzerzodes() {
    return (String)getAttributeInternal(SZERZODES);
  }

  /**Sets <code>value</code> as the attribute value for Szerzodes
   */
  public void setSzerzodes(String value) {
    setAttributeInternal(SZERZODES, value);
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

  /**Gets the attribute value for Fogadoora
   */
  public String getFogadoora() {
    return (String)getAttributeInternal(FOGADOORA);
  }

  /**Sets <code>value</code> as the attribute value for Fogadoora
   */
  public void setFogadoora(String value) {
    setAttributeInternal(FOGADOORA, value);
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



  /**Gets the associated <code>RowIterator</code> using master-detail link ElBizonyitvany
   */
  public RowIterator getElBizonyitvany() {
    // ElBizonyitvany rows point at Dolgozok through two separate links, Dolgozok and Dolgozok1.
    // Each link has its own detail iterator here, and the two can return different rows.
    return (RowIterator)getAttributeInternal(ELBIZONYITVANY);
  }

  /**Gets the associated <code>RowIterator</code> using master-detail link ElBizonyitvany1
   */
  public RowIterator getElBizonyitvany1() {
    return (RowIterator)getAttributeInternal(ELBIZONYITVANY1);
  }

  /**Gets the associated <code>Entity</code> object using master-detail link Iskola
   */
  public IskolaImpl getIskola() {
    // Iskola is the single master row. It is the only association in this class with a typed
    // setter; the detail links are read-only.
    return (IskolaImpl)getAttributeInternal(ISKOLA);
  }


  /**Sets <code>value</code> as the associated entity object using master-detail link Iskola
   */
  public void setIskola(IskolaImpl value) {
    setAttributeInternal(ISKOLA, value);
  }


  /**Gets the associated <code>RowIterator</code> using master-detail link Osztaly
   */
  public RowIterator getOsztaly() {
    return (RowIterator)getAttributeInternal(OSZTALY);
  }

  /**Gets the associated <code>RowIterator</code> using master-detail link Rend
   */
  public RowIterator getRend() {
    return (RowIterator)getAttributeInternal(REND);
  }

  /**Gets the associated <code>RowIterator</code> using master-detail link Szakkor
   */
  public RowIterator getSzakkor() {
    return (RowIterator)getAttributeInternal(SZAKKOR);
  }

  /**Gets the associated <code>RowIterator</code> using master-detail link Targyak
   */
  public RowIterator getTargyak() {
    return (RowIterator)getAttributeInternal(TARGYAK);
  }

  /**Gets the associated <code>RowIterator</code> using master-detail link Targyak1
   */
  public RowIterator getTargyak1() {
    return (RowIterator)getAttributeInternal(TARGYAK1);
  }

  /**Gets the associated <code>RowIterator</code> using master-detail link Ora
   */
  public RowIterator getOra() {
    return (RowIterator)getAttributeInternal(ORA);
  }

  /**Gets the associated <code>RowIterator</code> using master-detail link Ora1
   */
  public RowIterator getOra1() {
    return (RowIterator)getAttributeInternal(ORA1);
  }

  /**@return a Key object based on given key constituents.
   */
  public static Key createPrimaryKey(String id, String nev) {
    // Keep the key parts in the order id, nev. The key is composite, so an id alone does not form
    // a key.
    return new Key(new Object[]{id, nev});
  }

  /**getAttrInvokeAccessor: generated method. Used to invoke attribute accessors in a generic way.
   * @param index identifies the attribute
   * @param attrDef the AttributeDefImpl
   * @return the attribute value
   * @throws Exception
   */
  protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
    // Generic read dispatch. Each case must return exactly what its typed getter returns, and any
    // index not listed here goes to the superclass.
    switch (index) {
    case ID:
      return getId();
    case NEV:
      return getNev();
    case BEOSZTAS:
      return getBeosztas();
    case SZEMELYESADATOK:
      return getSzemelyesAdatok();
    case JELSZO:
      return getJelszo();
    case SULIID:
      return getSuliId();
    case SZERZODES:
      return getSzerzodes();
    case ELERHETOSEG:
      return getElerhetoseg();
    case FOGADOORA:
      return getFogadoora();
    case MEGJEGYZES:
      return getMegjegyzes();
    case ISKOLA:
      return getIskola();
    case ELBIZONYITVANY:
      return getElBizonyitvany();
    case ELBIZONYITVANY1:
      return getElBizonyitvany1();
    case OSZTALY:
      return getOsztaly();
    case REND:
      return getRend();
    case SZAKKOR:
      return getSzakkor();
    case TARGYAK:
      return getTargyak();
    case TARGYAK1:
      return getTargyak1();
    case ORA:
      return getOra();
    case ORA1:
      return getOra1();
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
    // Only the stored columns 0 to 9 are routed here. Association indexes, ISKOLA included, fall
    // to the superclass. A value of the wrong type throws ClassCastException at the cast, while
    // null passes through.
    switch (index) {
    case ID:
      setId((String)value);
      return;
    case NEV:
      setNev((String)value);
      return;
    case BEOSZTAS:
      setBeosztas((String)value);
      return;
    case SZEMELYESADATOK:
      setSzemelyesAdatok((String)value);
      return;
    case JELSZO:
      setJelszo((String)value);
      return;
    case SULIID:
      setSuliId((Number)value);
      return;
    case SZERZODES:
      setSzerzodes((String)value);
      return;
    case ELERHETOSEG:
      setElerhetoseg((String)value);
      return;
    case FOGADOORA:
      setFogadoora((String)value);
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
   * One cached definition is shared by all instances. It is assigned only inside the synchronized
   * getDefinitionObject.
   */
  private static EntityDefImpl mDefinitionObject;
}
