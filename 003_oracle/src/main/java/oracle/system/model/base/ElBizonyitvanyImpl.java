package oracle.system.model.base;

import oracle.jbo.Key;
import oracle.jbo.domain.Date;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

/**
 * Entity row class for ElBizonyitvany. Name columns such as DiakNev, TanarNev and TargyNev sit
 * beside id columns such as DiakId, Tanar and Targy. Nothing here ties them together, so setting
 * one never updates the other.
 */
public class ElBizonyitvanyImpl extends EntityImpl {
  public ElBizonyitvanyImpl() {
  }

  /**
   * Indexes 0 to 20 are stored columns and 21 to 26 are associations. Each constant must equal its
   * attribute's position in the entity definition; shifting one moves every later case.
   */
  public static final int DIAKID = 0;
  public static final int DIAKNEV = 1;
  public static final int EVFOLYAM = 2;
  public static final int MINOSITES = 3;
  public static final int TANAR = 4;
  public static final int TANARNEV = 5;
  /**
   * OSZTALY is a String column here, whereas in DolgozokImpl OSZTALY is a detail iterator. The
   * association to OsztalyImpl in this class is OSZTALY1.
   */
  public static final int OSZTALY = 6;
  public static final int OSZIFO = 7;
  public static final int OSZIFONEV = 8;
  public static final int TARGY = 9;
  public static final int TARGYNEV = 10;
  public static final int JEGY = 11;
  public static final int DATUM = 12;
  public static final int ORA = 13;
  public static final int FELEVES = 14;
  public static final int EVES = 15;
  public static final int IGAZOLTHIANY = 16;
  public static final int IGAZOLATLANHIANY = 17;
  public static final int INFO = 18;
  public static final int SULIID = 19;
  public static final int MEGJEGYZES = 20;
  public static final int DIAKOK = 21;
  /**
   * DOLGOZOK and DOLGOZOK1 both yield a DolgozokImpl but follow different links, so they can point
   * at different employees.
   */
  public static final int DOLGOZOK = 22;
  public static final int DOLGOZOK1 = 23;
  public static final int ISKOLA = 24;
  public static final int OSZTALY1 = 25;
  /**
   * TARGYAK is the association to TargyakImpl; TARGY is the plain String column.
   */
  public static final int TARGYAK = 26;

  /**@return the definition object for this instance class.
   */
  public static synchronized EntityDefImpl getDefinitionObject() {
    // The definition is looked up once and then cached. The synchronized method keeps concurrent
    // first calls from assigning it at the same time.
    if (mDefinitionObject == null) {
        // This string must equal the entity definition's full name, package included.
        mDefinitionObject =
            EntityDefImpl.findDefObject("oracle.system.model.base.ElBizonyitvany");
    }
    return mDefinitionObject;
  }

  /**Gets the attribute value for DiakId
   */
  public Number getDiakId() {
    return (Number)getAttributeInternal(DIAKID);
  }

  /**Sets <code>value</code> as the attribute value for DiakId
   */
  public void setDiakId(Number value) {
    setAttributeInternal(DIAKID, value);
  }

  /**Gets the attribute value for DiakNev
   */
  public String getDiakNev() {
    return (String)getAttributeInternal(DIAKNEV);
  }

  /**Sets <code>value</code> as the attribute value for DiakNev
   */
  public void setDiakNev(String value) {
    setAttributeInternal(DIAKNEV, value);
  }

  /**Gets the attribute value for Evfolyam
   */
  public String getEvfolyam() {
    return (String)getAttributeInternal(EVFOLYAM);
  }

  /**Sets <code>value</code> as the attribute value for Evfolyam
   */
  public void setEvfolyam(String value) {
    setAttributeInternal(EVFOLYAM, value);
  }

  /**Gets the attribute value for Minosites
   */
  public String getMinosites() {
    return (String)getAttributeInternal(MINOSITES);
  }

  /**Sets <code>value</code> as the attribute value for Minosites
   */
  public void setMinosites(String value) {
    setAttributeInternal(MINOSITES, value);
  }

  /**Gets the attribute value for Tanar
   */
  public String getTanar() {
    return (String)getAttributeInternal(TANAR);
  }

  /**Sets <code>value</code> as the attribute value for Tanar
   */
  public void setTanar(String value) {
    setAttributeInternal(TANAR, value);
  }

  /**Gets the attribute value for TanarNev
   */
  public String getTanarNev() {
    return (String)getAttributeInternal(TANARNEV);
  }

  /**Sets <code>value</code> as the attribute value for TanarNev
   */
  public void setTanarNev(String value) {
    setAttributeInternal(TANARNEV, value);
  }

  /**Gets the attribute value for Osztaly
   */
  public String getOsztaly() {
    return (String)getAttributeInternal(OSZTALY);
  }

  /**Sets <code>value</code> as the attribute value for Osztaly
   */
  public void setOsztaly(String value) {
    setAttributeInternal(OSZTALY, value);
  }

  /**Gets the attribute value for Oszifo
   */
  public String getOszifo() {
    return (String)getAttributeInternal(OSZIFO);
  }

  /**Sets <code>value</code> as the attribute value for Oszifo
   */
  public void setOszifo(String value) {
    setAttributeInternal(OSZIFO, value);
  }

  /**Gets the attribute value for OszifoNev
   */
  public String getOszifoNev() {
    return (String)getAttributeInternal(OSZIFONEV);
  }

  /**Sets <code>value</code> as the attribute value for OszifoNev
   */
  public void setOszifoNev(String value) {
    setAttributeInternal(OSZIFONEV, value);
  }

  /**Gets the attribute value for Targy
   */
  public String getTargy() {
    return (String)getAttributeInternal(TARGY);
  }

  /**Sets <code>value</code> as the attribute value for Targy
   */
  public void setTargy(String value) {
    setAttributeInternal(TARGY, value);
  }

  /**Gets the attribute value for TargyNev
   */
  public String getTargyNev() {
    return (String)getAttributeInternal(TARGYNEV);
  }

  /**Sets <code>value</code> as the attribute value for TargyNev
   */
  public void setTargyNev(String value) {
    setAttributeInternal(TARGYNEV, value);
  }

  /**Gets the attribute value for Jegy
   */
  public Number getJegy() {
    return (Number)getAttributeInternal(JEGY);
  }

  /**Sets <code>value</code> as the attribute value for Jegy
   */
  public void setJegy(Number value) {
    setAttributeInternal(JEGY, value);
  }

  /**Gets the attribute value for Datum
   */
  public Date getDatum() {
    // Datum uses oracle.jbo.domain.Date, not java.util.Date. It is also a key part, so changing it
    // changes the row's identity.
    return (Date)getAttributeInternal(DATUM);
  }

  /**Sets <code>value</code> as the attribute value for Datum
   */
  public void setDatum(Date value) {
    setAttributeInternal(DATUM, value);
  }

  /**Gets the attribute value for Ora
   */
  public String getOra() {
    return (String)getAttributeInternal(ORA);
  }

  /**Sets <code>value</code> as the attribute value for Ora
   */
  public void setOra(String value) {
    setAttributeInternal(ORA, value);
  }

  /**Gets the attribute value for Feleves
   */
  public String getFeleves() {
    return (String)getAttributeInternal(FELEVES);
  }

  /**Sets <code>value</code> as the attribute value for Feleves
   */
  public void setFeleves(String value) {
    setAttributeInternal(FELEVES, value);
  }

  /**Gets the attribute value for Eves
   */
  public String getEves() {
    return (String)getAttributeInternal(EVES);
  }

  /**Sets <code>value</code> as the attribute value for Eves
   */
  public void setEves(String value) {
    setAttributeInternal(EVES, value);
  }

  /**Gets the attribute value for IgazoltHiany
   */
  public Number getIgazoltHiany() {
    // Both absence counts use oracle.jbo.domain.Number rather than a Java primitive, so null is a
    // possible value.
    return (Number)getAttributeInternal(IGAZOLTHIANY);
  }

  /**Sets <code>value</code> as the attribute value for IgazoltHiany
   */
  public void setIgazoltHiany(Number value) {
    setAttributeInternal(IGAZOLTHIANY, value);
  }

  /**Gets the attribute value for IgazolatlanHiany
   */
  public Number getIgazolatlanHiany() {
    return (Number)getAttributeInternal(IGAZOLATLANHIANY);
  }

  /**Sets <code>value</code> as the attribute value for IgazolatlanHiany
   */
  public void setIgazolatlanHiany(Number value) {
    setAttributeInternal(IGAZOLATLANHIANY, value);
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

  /**Gets the attribute value for SuliId
   */
  public Number getSuliId() {
    return (Number)getAttributeInternal(SULIID);
  }

  /**Sets <code>value</code> as the attribute value for SuliId
   */
  public void setSuliId(Number value) {
    setAttributeInternal(SULIID, value);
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



  /**Gets the associated <code>Entity</code> object using master-detail link Diakok
   */
  public DiakokImpl getDiakok() {
    return (DiakokImpl)getAttributeInternal(DIAKOK);
  }


  /**Sets <code>value</code> as the associated entity object using master-detail link Diakok
   */
  public void setDiakok(DiakokImpl value) {
    setAttributeInternal(DIAKOK, value);
  }


  /**Gets the associated <code>Entity</code> object using master-detail link Dolgozok
   */
  public DolgozokImpl getDolgozok() {
    return (DolgozokImpl)getAttributeInternal(DOLGOZOK);
  }


  /**Sets <code>value</code> as the associated entity object using master-detail link Dolgozok
   */
  public void setDolgozok(DolgozokImpl value) {
    setAttributeInternal(DOLGOZOK, value);
  }


  /**Gets the associated <code>Entity</code> object using master-detail link Dolgozok1
   */
  public DolgozokImpl getDolgozok1() {
    return (DolgozokImpl)getAttributeInternal(DOLGOZOK1);
  }


  /**Sets <code>value</code> as the associated entity object using master-detail link Dolgozok1
   */
  public void setDolgozok1(DolgozokImpl value) {
    setAttributeInternal(DOLGOZOK1, value);
  }


  /**Gets the associated <code>Entity</code> object using master-detail link Iskola
   */
  public IskolaImpl getIskola() {
    return (IskolaImpl)getAttributeInternal(ISKOLA);
  }


  /**Sets <code>value</code> as the associated entity object using master-detail link Iskola
   */
  public void setIskola(IskolaImpl value) {
    setAttributeInternal(ISKOLA, value);
  }


  /**Gets the associated <code>Entity</code> object using master-detail link Osztaly1
   */
  public OsztalyImpl getOsztaly1() {
    return (OsztalyImpl)getAttributeInternal(OSZTALY1);
  }


  /**Sets <code>value</code> as the associated entity object using master-detail link Osztaly1
   */
  public void setOsztaly1(OsztalyImpl value) {
    setAttributeInternal(OSZTALY1, value);
  }


  /**Gets the associated <code>Entity</code> object using master-detail link Targyak
   */
  public TargyakImpl getTargyak() {
    return (TargyakImpl)getAttributeInternal(TARGYAK);
  }


  /**Sets <code>value</code> as the associated entity object using master-detail link Targyak
   */
  public void setTargyak(TargyakImpl value) {
    setAttributeInternal(TARGYAK, value);
  }

  /**@return a Key object based on given key constituents.
   */
  public static Key createPrimaryKey(Number diakId, String evfolyam,
                                     String minosites, String tanar,
                                     String osztaly, Date datum, String ora,
                                     String info) {
    // Key parts must stay in this exact order: diakId, evfolyam, minosites, tanar, osztaly, datum,
    // ora, info. Targy and Jegy are not key parts, so the key identifies a row without them.
    return new Key(new Object[]{diakId, evfolyam, minosites, tanar, osztaly,
                                datum, ora, info});
  }

  /**getAttrInvokeAccessor: generated method. Used to invoke attribute accessors in a generic way.
   * @param index identifies the attribute
   * @param attrDef the AttributeDefImpl
   * @return the attribute value
   * @throws Exception
   */
  protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
    // Generic read dispatch. Each case must match its typed getter, including the association
    // getters at 21 to 26, and any unknown index goes to the superclass.
    switch (index) {
    case DIAKID:
      return getDiakId();
    case DIAKNEV:
      return getDiakNev();
    case EVFOLYAM:
      return getEvfolyam();
    case MINOSITES:
      return getMinosites();
    case TANAR:
      return getTanar();
    case TANARNEV:
      return getTanarNev();
    case OSZTALY:
      return getOsztaly();
    case OSZIFO:
      return getOszifo();
    case OSZIFONEV:
      return getOszifoNev();
    case TARGY:
      return getTargy();
    case TARGYNEV:
      return getTargyNev();
    case JEGY:
      return getJegy();
    case DATUM:
      return getDatum();
    case ORA:
      return getOra();
    case FELEVES:
      return getFeleves();
    case EVES:
      return getEves();
    case IGAZOLTHIANY:
      return getIgazoltHiany();
    case IGAZOLATLANHIANY:
      return getIgazolatlanHiany();
    case INFO:
      return getInfo();
    case SULIID:
      return getSuliId();
    case MEGJEGYZES:
      return getMegjegyzes();
    case DIAKOK:
      return getDiakok();
    case DOLGOZOK:
      return getDolgozok();
    case DOLGOZOK1:
      return getDolgozok1();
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

  /**setAttrInvokeAccessor: generated method. Used to invoke attribute accessors in a generic way.
   * @param index identifies the attribute
   * @param value the value to assign to the attribute 
   * @param attrDef the AttributeDefImpl
   * @throws Exception
   */
  protected void setAttrInvokeAccessor(int index, Object value,
                                       AttributeDefImpl attrDef) throws Exception {
    // Only the stored columns 0 to 20 are routed here. The associations Diakok, Dolgozok,
    // Dolgozok1, Iskola, Osztaly1 and Targyak fall to the superclass even though typed setters
    // exist for them. A mismatched value type throws ClassCastException.
    switch (index) {
    case DIAKID:
      setDiakId((Number)value);
      return;
    case DIAKNEV:
      setDiakNev((String)value);
      return;
    case EVFOLYAM:
      setEvfolyam((String)value);
      return;
    case MINOSITES:
      setMinosites((String)value);
      return;
    case TANAR:
      setTanar((String)value);
      return;
    case TANARNEV:
      setTanarNev((String)value);
      return;
    case OSZTALY:
      setOsztaly((String)value);
      return;
    case OSZIFO:
      setOszifo((String)value);
      return;
    case OSZIFONEV:
      setOszifoNev((String)value);
      return;
    case TARGY:
      setTargy((String)value);
      return;
    case TARGYNEV:
      setTargyNev((String)value);
      return;
    case JEGY:
      setJegy((Number)value);
      return;
    case DATUM:
      setDatum((Date)value);
      return;
    case ORA:
      setOra((String)value);
      return;
    case FELEVES:
      setFeleves((String)value);
      return;
    case EVES:
      setEves((String)value);
      return;
    case IGAZOLTHIANY:
      setIgazoltHiany((Number)value);
      return;
    case IGAZOLATLANHIANY:
      setIgazolatlanHiany((Number)value);
      return;
    case INFO:
      setInfo((String)value);
      return;
    case SULIID:
      setSuliId((Number)value);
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
