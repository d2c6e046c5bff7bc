/*
 * Typed row class for the ADF entity definition oracle.system.model.enter.Targyak, keyed by a
 * single Number id. Seven stored attributes are read and written by index through
 * getAttributeInternal and setAttributeInternal, and the InvokeAccessor overrides send generic
 * index-based access through the typed methods. Of the seven association indexes, three return one
 * related row each, two of them DolgozokImpl rows. The other four return RowIterators over many
 * related rows and have no setters.
 */
package oracle.system.model.enter;

import oracle.jbo.Key;
import oracle.jbo.RowIterator;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

public class TargyakImpl extends EntityImpl {
  /**
   * Indexes must line up with attribute positions in the entity definition: 0 to 6 are stored
   * attributes and 7 to 13 are associations.
   */
  public static final int ID = 0;
  public static final int NEV = 1;
  public static final int SULIID = 2;
  public static final int TANAR = 3;
  public static final int HELYETESITO = 4;
  public static final int LEIRAS = 5;
  public static final int MEGJEGYZES = 6;
  public static final int DOLGOZOK = 7;
  public static final int DOLGOZOK1 = 8;
  public static final int ISKOLA = 9;
  public static final int OSZTALYZAT = 10;
  public static final int REND = 11;
  /**
   * Here ORA is a RowIterator association, not the String attribute that the same name denotes in
   * OsztalyzatImpl and RendImpl.
   */
  public static final int ORA = 12;
  public static final int VIZSGA = 13;
  private static EntityDefImpl mDefinitionObject;

  public TargyakImpl() {
  }

  /**
   * Lazy, synchronized lookup of the definition, cached after the first call.
   */
  public static synchronized EntityDefImpl getDefinitionObject() {
    if (mDefinitionObject == null) {
      mDefinitionObject =
        EntityDefImpl.findDefObject("oracle.system.model.enter.Targyak");
    }
    return mDefinitionObject;
  }

  public oracle.jbo.domain.Number getId() {
    return (oracle.jbo.domain.Number)getAttributeInternal(ID);
  }

  public void setId(oracle.jbo.domain.Number value) {
    setAttributeInternal(ID, value);
  }

  public String getNev() {
    return (String)getAttributeInternal(NEV);
  }

  public void setNev(String value) {
    setAttributeInternal(NEV, value);
  }

  public oracle.jbo.domain.Number getSuliId() {
    return (oracle.jbo.domain.Number)getAttributeInternal(SULIID);
  }

  public void setSuliId(oracle.jbo.domain.Number value) {
    setAttributeInternal(SULIID, value);
  }

  public String getTanar() {
    return (String)getAttributeInternal(TANAR);
  }

  public void setTanar(String value) {
    setAttributeInternal(TANAR, value);
  }

  public String getHelyetesito() {
    return (String)getAttributeInternal(HELYETESITO);
  }

  public void setHelyetesito(String value) {
    setAttributeInternal(HELYETESITO, value);
  }

  public String getLeiras() {
    return (String)getAttributeInternal(LEIRAS);
  }

  public void setLeiras(String value) {
    setAttributeInternal(LEIRAS, value);
  }

  public String getMegjegyzes() {
    return (String)getAttributeInternal(MEGJEGYZES);
  }

  public void setMegjegyzes(String value) {
    setAttributeInternal(MEGJEGYZES, value);
  }

  /**
   * Example: index 10 returns a RowIterator of related rows, while index 8 returns the second
   * DolgozokImpl association; indexes outside 0 to 13 go to the superclass.
   */
  protected Object getAttrInvokeAccessor(int index,
                                         AttributeDefImpl attrDef) throws Exception {
    switch (index) {
    case ID:
      return getId();
    case NEV:
      return getNev();
    case SULIID:
      return getSuliId();
    case TANAR:
      return getTanar();
    case HELYETESITO:
      return getHelyetesito();
    case LEIRAS:
      return getLeiras();
    case MEGJEGYZES:
      return getMegjegyzes();
    case DOLGOZOK:
      return getDolgozok();
    case DOLGOZOK1:
      return getDolgozok1();
    case ISKOLA:
      return getIskola();
    case OSZTALYZAT:
      return getOsztalyzat();
    case REND:
      return getRend();
    case ORA:
      return getOra();
    case VIZSGA:
      return getVizsga();
    default:
      return super.getAttrInvokeAccessor(index, attrDef);
    }
  }

  /**
   * Writes are handled for indexes 0 to 6 only: ID and SULIID need oracle.jbo.domain.Number and
   * the rest need String, and a wrong type throws ClassCastException. Association indexes fall to
   * the superclass.
   */
  protected void setAttrInvokeAccessor(int index, Object value,
                                       AttributeDefImpl attrDef) throws Exception {
    switch (index) {
    case ID:
      setId((oracle.jbo.domain.Number)value);
      return;
    case NEV:
      setNev((String)value);
      return;
    case SULIID:
      setSuliId((oracle.jbo.domain.Number)value);
      return;
    case TANAR:
      setTanar((String)value);
      return;
    case HELYETESITO:
      setHelyetesito((String)value);
      return;
    case LEIRAS:
      setLeiras((String)value);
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

  /**
   * A second, separate association to DolgozokImpl, read from index 8, so it may return a
   * different row than getDolgozok at index 7.
   */
  public DolgozokImpl getDolgozok1() {
    return (DolgozokImpl)getAttributeInternal(DOLGOZOK1);
  }

  public void setDolgozok1(DolgozokImpl value) {
    setAttributeInternal(DOLGOZOK1, value);
  }

  public IskolaImpl getIskola() {
    return (IskolaImpl)getAttributeInternal(ISKOLA);
  }

  public void setIskola(IskolaImpl value) {
    setAttributeInternal(ISKOLA, value);
  }

  /**
   * Like the three RowIterator accessors after it, this gives many related rows and has no setter.
   */
  public RowIterator getOsztalyzat() {
    return (RowIterator)getAttributeInternal(OSZTALYZAT);
  }

  public RowIterator getRend() {
    return (RowIterator)getAttributeInternal(REND);
  }

  public RowIterator getOra() {
    return (RowIterator)getAttributeInternal(ORA);
  }

  public RowIterator getVizsga() {
    return (RowIterator)getAttributeInternal(VIZSGA);
  }

  public static Key createPrimaryKey(oracle.jbo.domain.Number id) {
    return new Key(new Object[] { id });
  }
}
