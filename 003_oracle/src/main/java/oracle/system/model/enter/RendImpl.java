/*
 * Typed row class for the ADF entity definition oracle.system.model.enter.Rend, whose primary key
 * is the three strings NAP, ORA and TEREM taken together. Typed getters and setters read and write
 * the framework's indexed row storage, and the InvokeAccessor overrides map generic index-based
 * access onto them. Indexes 8 to 11 are associations, each returning one related entity row.
 */
package oracle.system.model.enter;

import oracle.jbo.Key;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

public class RendImpl extends EntityImpl {
  /**
   * Indexes 0 to 7 are stored attributes and 8 to 11 are associations; each must match the
   * attribute's position in the entity definition.
   */
  public static final int NAP = 0;
  public static final int ORA = 1;
  public static final int TEREM = 2;
  /**
   * A plain String attribute, not to be confused with OSZTALY1 at index 10, which yields the
   * related OsztalyImpl row.
   */
  public static final int OSZTALY = 3;
  public static final int TANAR = 4;
  public static final int TARGY = 5;
  public static final int SULIID = 6;
  public static final int MEGJEGYZES = 7;
  public static final int DOLGOZOK = 8;
  public static final int ISKOLA = 9;
  public static final int OSZTALY1 = 10;
  public static final int TARGYAK = 11;
  private static EntityDefImpl mDefinitionObject;

  public RendImpl() {
  }

  /**
   * Lazily looks up and caches the definition; synchronized so the lookup runs once.
   */
  public static synchronized EntityDefImpl getDefinitionObject() {
    if (mDefinitionObject == null) {
      mDefinitionObject =
        EntityDefImpl.findDefObject("oracle.system.model.enter.Rend");
    }
    return mDefinitionObject;
  }

  public String getNap() {
    return (String)getAttributeInternal(NAP);
  }

  public void setNap(String value) {
    setAttributeInternal(NAP, value);
  }

  public String getOra() {
    return (String)getAttributeInternal(ORA);
  }

  public void setOra(String value) {
    setAttributeInternal(ORA, value);
  }

  public String getTerem() {
    return (String)getAttributeInternal(TEREM);
  }

  public void setTerem(String value) {
    setAttributeInternal(TEREM, value);
  }

  public String getOsztaly() {
    return (String)getAttributeInternal(OSZTALY);
  }

  public void setOsztaly(String value) {
    setAttributeInternal(OSZTALY, value);
  }

  public String getTanar() {
    return (String)getAttributeInternal(TANAR);
  }

  public void setTanar(String value) {
    setAttributeInternal(TANAR, value);
  }

  /**
   * TARGY and SULIID are the only stored attributes here held as oracle.jbo.domain.Number; the
   * rest are Strings.
   */
  public oracle.jbo.domain.Number getTargy() {
    return (oracle.jbo.domain.Number)getAttributeInternal(TARGY);
  }

  public void setTargy(oracle.jbo.domain.Number value) {
    setAttributeInternal(TARGY, value);
  }

  public oracle.jbo.domain.Number getSuliId() {
    return (oracle.jbo.domain.Number)getAttributeInternal(SULIID);
  }

  public void setSuliId(oracle.jbo.domain.Number value) {
    setAttributeInternal(SULIID, value);
  }

  public String getMegjegyzes() {
    return (String)getAttributeInternal(MEGJEGYZES);
  }

  public void setMegjegyzes(String value) {
    setAttributeInternal(MEGJEGYZES, value);
  }

  /**
   * Example: a generic read of index 9 lands on getIskola and returns the related IskolaImpl row;
   * indexes outside 0 to 11 reach the superclass.
   */
  protected Object getAttrInvokeAccessor(int index,
                                         AttributeDefImpl attrDef) throws Exception {
    switch (index) {
    case NAP:
      return getNap();
    case ORA:
      return getOra();
    case TEREM:
      return getTerem();
    case OSZTALY:
      return getOsztaly();
    case TANAR:
      return getTanar();
    case TARGY:
      return getTargy();
    case SULIID:
      return getSuliId();
    case MEGJEGYZES:
      return getMegjegyzes();
    case DOLGOZOK:
      return getDolgozok();
    case ISKOLA:
      return getIskola();
    case OSZTALY1:
      return getOsztaly1();
    case TARGYAK:
      return getTargyak();
    default:
      return super.getAttrInvokeAccessor(index, attrDef);
    }
  }

  /**
   * Handles indexes 0 to 7 only, so association writes at 8 to 11 go to the superclass; a value
   * whose type does not match the attribute throws ClassCastException at the cast.
   */
  protected void setAttrInvokeAccessor(int index, Object value,
                                       AttributeDefImpl attrDef) throws Exception {
    switch (index) {
    case NAP:
      setNap((String)value);
      return;
    case ORA:
      setOra((String)value);
      return;
    case TEREM:
      setTerem((String)value);
      return;
    case OSZTALY:
      setOsztaly((String)value);
      return;
    case TANAR:
      setTanar((String)value);
      return;
    case TARGY:
      setTargy((oracle.jbo.domain.Number)value);
      return;
    case SULIID:
      setSuliId((oracle.jbo.domain.Number)value);
      return;
    case MEGJEGYZES:
      setMegjegyzes((String)value);
      return;
    default:
      super.setAttrInvokeAccessor(index, value, attrDef);
    }
  }

  public DolgozokImpl getDolgozok() {
    return (DolgozokImpl)getAttributeInternal(DOLGOZOK);
  }

  public void setDolgozok(DolgozokImpl value) {
    setAttributeInternal(DOLGOZOK, value);
  }

  public IskolaImpl getIskola() {
    return (IskolaImpl)getAttributeInternal(ISKOLA);
  }

  public void setIskola(IskolaImpl value) {
    setAttributeInternal(ISKOLA, value);
  }

  public OsztalyImpl getOsztaly1() {
    return (OsztalyImpl)getAttributeInternal(OSZTALY1);
  }

  public void setOsztaly1(OsztalyImpl value) {
    setAttributeInternal(OSZTALY1, value);
  }

  public TargyakImpl getTargyak() {
    return (TargyakImpl)getAttributeInternal(TARGYAK);
  }

  public void setTargyak(TargyakImpl value) {
    setAttributeInternal(TARGYAK, value);
  }

  /**
   * Values must come in the order nap, ora, terem; e.g. createPrimaryKey(a, b, c) yields a Key
   * over {a, b, c}, and swapping ora and terem builds a key for different values.
   */
  public static Key createPrimaryKey(String nap, String ora, String terem) {
    return new Key(new Object[] { nap, ora, terem });
  }
}
