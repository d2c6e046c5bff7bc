/*
 * Typed row class for the ADF Business Components entity definition found as
 * oracle.system.model.enter.Osztalyzat. Every attribute lives in the framework's row storage under
 * an integer index. The typed getters and setters pass that index to getAttributeInternal or
 * setAttributeInternal, and the two InvokeAccessor overrides send the framework's generic
 * index-based reads and writes back through those typed methods. Indexes 10 to 13 are
 * associations: three yield one related row and one yields a RowIterator.
 */
package oracle.system.model.enter;

import oracle.jbo.Key;
import oracle.jbo.RowIterator;
import oracle.jbo.domain.Date;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

public class OsztalyzatImpl extends EntityImpl {
  /**
   * Each constant must equal the attribute's position in the entity definition, because the
   * accessors and both switches use these numbers directly; adding an attribute there shifts every
   * index after it.
   */
  public static final int ID = 0;
  public static final int DIAKID = 1;
  public static final int TARGY = 2;
  public static final int JEGY = 3;
  public static final int DATUM = 4;
  public static final int ORA = 5;
  public static final int TANAR = 6;
  public static final int FELEVES = 7;
  public static final int EVES = 8;
  public static final int MEGJEGYZES = 9;
  public static final int DIAKOK = 10;
  public static final int DOLGOZOK = 11;
  public static final int TARGYAK = 12;
  public static final int ELBIZONYITVANY = 13;
  /**
   * Cached definition, set by the first getDefinitionObject call and shared by all instances.
   */
  private static EntityDefImpl mDefinitionObject;

  public OsztalyzatImpl() {
  }

  /**
   * Synchronized with the null check inside, so concurrent first calls run the lookup once; later
   * calls return the cached object.
   */
  public static synchronized EntityDefImpl getDefinitionObject() {
    if (mDefinitionObject == null) {
      mDefinitionObject = EntityDefImpl.findDefObject("oracle.system.model.enter.Osztalyzat");
    }
    return mDefinitionObject;
  }

  public oracle.jbo.domain.Number getId() {
    // A null attribute comes back as null; a stored value of another type would throw
    // ClassCastException at this cast.
    return (oracle.jbo.domain.Number)getAttributeInternal(ID);
  }

  public void setId(oracle.jbo.domain.Number value) {
    // Uses setAttributeInternal instead of a field, so the framework validates the value and
    // records the row as changed.
    setAttributeInternal(ID, value);
  }

  public oracle.jbo.domain.Number getDiakId() {
    return (oracle.jbo.domain.Number)getAttributeInternal(DIAKID);
  }

  public void setDiakId(oracle.jbo.domain.Number value) {
    setAttributeInternal(DIAKID, value);
  }

  public oracle.jbo.domain.Number getTargy() {
    return (oracle.jbo.domain.Number)getAttributeInternal(TARGY);
  }

  public void setTargy(oracle.jbo.domain.Number value) {
    setAttributeInternal(TARGY, value);
  }

  public oracle.jbo.domain.Number getJegy() {
    return (oracle.jbo.domain.Number)getAttributeInternal(JEGY);
  }

  public void setJegy(oracle.jbo.domain.Number value) {
    setAttributeInternal(JEGY, value);
  }

  public Date getDatum() {
    return (Date)getAttributeInternal(DATUM);
  }

  public void setDatum(Date value) {
    setAttributeInternal(DATUM, value);
  }

  public String getOra() {
    return (String)getAttributeInternal(ORA);
  }

  public void setOra(String value) {
    setAttributeInternal(ORA, value);
  }

  public String getTanar() {
    return (String)getAttributeInternal(TANAR);
  }

  public void setTanar(String value) {
    setAttributeInternal(TANAR, value);
  }

  public String getFeleves() {
    return (String)getAttributeInternal(FELEVES);
  }

  public void setFeleves(String value) {
    setAttributeInternal(FELEVES, value);
  }

  public String getEves() {
    return (String)getAttributeInternal(EVES);
  }

  public void setEves(String value) {
    setAttributeInternal(EVES, value);
  }

  public String getMegjegyzes() {
    return (String)getAttributeInternal(MEGJEGYZES);
  }

  public void setMegjegyzes(String value) {
    setAttributeInternal(MEGJEGYZES, value);
  }

  /**
   * Framework hook for generic reads by index; e.g. index 3 (JEGY) goes to getJegy, which reads
   * slot 3 through getAttributeInternal. Indexes outside 0 to 13 fall to the superclass.
   */
  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
    switch (index) {
    case ID:
      return getId();
    case DIAKID:
      return getDiakId();
    case TARGY:
      return getTargy();
    case JEGY:
      return getJegy();
    case DATUM:
      return getDatum();
    case ORA:
      return getOra();
    case TANAR:
      return getTanar();
    case FELEVES:
      return getFeleves();
    case EVES:
      return getEves();
    case MEGJEGYZES:
      return getMegjegyzes();
    case DIAKOK:
      return getDiakok();
    case DOLGOZOK:
      return getDolgozok();
    case TARGYAK:
      return getTargyak();
    case ELBIZONYITVANY:
      return getElBizonyitvany();
    default:
      return super.getAttrInvokeAccessor(index, attrDef);
    }
  }

  /**
   * Only indexes 0 to 9 have cases, so writes to the association indexes 10 to 13 go to the
   * superclass. A value of the wrong type, such as a String for JEGY, throws ClassCastException.
   */
  protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
    switch (index) {
    case ID:
      setId((oracle.jbo.domain.Number)value);
      return;
    case DIAKID:
      setDiakId((oracle.jbo.domain.Number)value);
      return;
    case TARGY:
      setTargy((oracle.jbo.domain.Number)value);
      return;
    case JEGY:
      setJegy((oracle.jbo.domain.Number)value);
      return;
    case DATUM:
      setDatum((Date)value);
      return;
    case ORA:
      setOra((String)value);
      return;
    case TANAR:
      setTanar((String)value);
      return;
    case FELEVES:
      setFeleves((String)value);
      return;
    case EVES:
      setEves((String)value);
      return;
    case MEGJEGYZES:
      setMegjegyzes((String)value);
      return;
    default:
      super.setAttrInvokeAccessor(index, value, attrDef);
    }
  }

  public DiakokImpl getDiakok() {
    return (DiakokImpl)getAttributeInternal(DIAKOK);
  }

  public void setDiakok(DiakokImpl value) {
    setAttributeInternal(DIAKOK, value);
  }

  public DolgozokImpl getDolgozok() {
    return (DolgozokImpl)getAttributeInternal(DOLGOZOK);
  }

  public void setDolgozok(DolgozokImpl value) {
    setAttributeInternal(DOLGOZOK, value);
  }
  /**
   * Returns many related rows as a RowIterator and, unlike the single-row associations above, has
   * no setter.
   */
  public RowIterator getElBizonyitvany() {
    return (RowIterator)getAttributeInternal(ELBIZONYITVANY);
  }

  public TargyakImpl getTargyak() {
    return (TargyakImpl)getAttributeInternal(TARGYAK);
  }

  public void setTargyak(TargyakImpl value) {
    setAttributeInternal(TARGYAK, value);
  }

  public static Key createPrimaryKey(oracle.jbo.domain.Number id) {
    return new Key(new Object[] {id }
      );
  }
}
