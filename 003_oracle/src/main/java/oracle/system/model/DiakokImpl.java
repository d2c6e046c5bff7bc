/*
 * Entity row class for the "oracle.system.model.Diakok" definition, built on Oracle ADF Business
 * Components. Each attribute is stored by integer index: the typed getters and setters pass the
 * index constants to getAttributeInternal and setAttributeInternal. The framework's generic access
 * by index goes through getAttrInvokeAccessor and setAttrInvokeAccessor, which switch on the same
 * constants back to the typed methods and hand any other index to EntityImpl. The definition
 * object is looked up by name on first request and then cached in a static field shared by all
 * instances.
 */
package oracle.system.model;

import oracle.jbo.Key;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

public class DiakokImpl extends EntityImpl {
  /**
   * Each constant is the attribute index used both by the typed accessors and by the two dispatch
   * switches, so changing a value changes which stored attribute every one of those paths reads or
   * writes.
   */
  public static final int ID = 0;
  public static final int NEV = 1;
  public static final int STATUSZ = 2;
  public static final int SZEMELYESADATOK = 3;
  public static final int JELSZO = 4;
  public static final int SULI = 5;
  public static final int EVFOLYAM = 6;
  public static final int OSZTALY = 7;
  public static final int DIAKTARGY = 8;
  public static final int SZAKKOR = 9;
  public static final int MEGJEGYZES = 10;
  /**
   * Indexes 11 to 14 hold the related Iskola, Osztaly, DiakTargyak and Szakkor objects rather than
   * plain strings.
   */
  public static final int ISKOLA = 11;
  public static final int OSZTALY1 = 12;
  public static final int DIAKTARGYAK = 13;
  public static final int SZAKKOR1 = 14;
  /**
   * Stays null until the first getDefinitionObject call and is shared by every instance of the
   * class.
   */
  private static EntityDefImpl mDefinitionObject;

  /**
   * Because the method is synchronized, the null check and the assignment cannot interleave
   * between threads. Once a non-null result is cached, no further lookup is made, but a null
   * result leads to another lookup on the next call.
   */
  public static synchronized EntityDefImpl getDefinitionObject() {
    if (mDefinitionObject == null) {
      mDefinitionObject =
          EntityDefImpl.findDefObject("oracle.system.model.Diakok");
    }
    return mDefinitionObject;
  }

  public String getId() {
    // The stored value is cast to String, so a value of any other type set through the framework
    // throws ClassCastException here; the other string getters behave the same way.
    return (String)getAttributeInternal(ID);
  }

  public void setId(String value) {
    setAttributeInternal(ID, value);
  }

  public String getNev() {
    return (String)getAttributeInternal(NEV);
  }

  public void setNev(String value) {
    setAttributeInternal(NEV, value);
  }

  public String getStatusz() {
    return (String)getAttributeInternal(STATUSZ);
  }

  public void setStatusz(String value) {
    setAttributeInternal(STATUSZ, value);
  }

  public String getSzemelyesAdatok() {
    return (String)getAttributeInternal(SZEMELYESADATOK);
  }

  public void setSzemelyesAdatok(String value) {
    setAttributeInternal(SZEMELYESADATOK, value);
  }

  public String getJelszo() {
    return (String)getAttributeInternal(JELSZO);
  }

  public void setJelszo(String value) {
    setAttributeInternal(JELSZO, value);
  }

  public String getSuli() {
    return (String)getAttributeInternal(SULI);
  }

  public void setSuli(String value) {
    setAttributeInternal(SULI, value);
  }

  public String getEvfolyam() {
    return (String)getAttributeInternal(EVFOLYAM);
  }

  public void setEvfolyam(String value) {
    setAttributeInternal(EVFOLYAM, value);
  }

  public String getOsztaly() {
    return (String)getAttributeInternal(OSZTALY);
  }

  public void setOsztaly(String value) {
    setAttributeInternal(OSZTALY, value);
  }

  public String getDiakTargy() {
    return (String)getAttributeInternal(DIAKTARGY);
  }

  public void setDiakTargy(String value) {
    setAttributeInternal(DIAKTARGY, value);
  }

  public String getSzakkor() {
    return (String)getAttributeInternal(SZAKKOR);
  }

  public void setSzakkor(String value) {
    setAttributeInternal(SZAKKOR, value);
  }

  public String getMegjegyzes() {
    return (String)getAttributeInternal(MEGJEGYZES);
  }

  public void setMegjegyzes(String value) {
    setAttributeInternal(MEGJEGYZES, value);
  }

  /**@param id key constituent
   */
  public static Key createPrimaryKey(String id) {
    // Builds a single-part key holding only the id, in the same order as the one key constituent;
    // passing null still yields a key whose only element is null.
    return new Key(new Object[] { id });
  }

  /**Gets the attribute value for Iskola using the alias name Iskola
   */
  public IskolaImpl getIskola() {
    // The stored attribute value is cast to IskolaImpl, so whatever object the framework keeps at
    // index 11 must be of that type.
    return (IskolaImpl)getAttributeInternal(ISKOLA);
  }

  /**Sets <code>value</code> as the attribute value for Iskola
   */
  public void setIskola(IskolaImpl value) {
    setAttributeInternal(ISKOLA, value);
  }

  /**Gets the attribute value for Osztaly1
   */
  public OsztalyImpl getOsztaly1() {
    return (OsztalyImpl)getAttributeInternal(OSZTALY1);
  }

  /**Sets <code>value</code> as the attribute value for Osztaly1
   */
  public void setOsztaly1(OsztalyImpl value) {
    setAttributeInternal(OSZTALY1, value);
  }

  /**Gets the attribute value for DiakTargyak using the alias name DiakTargyak
   */
  public DiakTargyakImpl getDiakTargyak() {
    return (DiakTargyakImpl)getAttributeInternal(DIAKTARGYAK);
  }

  /**Sets <code>value</code> as the attribute value for DiakTargyak
   */
  public void setDiakTargyak(DiakTargyakImpl value) {
    setAttributeInternal(DIAKTARGYAK, value);
  }

  /**Gets the attribute value for Szakkor1
   */
  public SzakkorImpl getSzakkor1() {
    return (SzakkorImpl)getAttributeInternal(SZAKKOR1);
  }

  /**Sets <code>value</code> as the attribute value for Szakkor1
   */
  public void setSzakkor1(SzakkorImpl value) {
    setAttributeInternal(SZAKKOR1, value);
  }

  /**Dispatches attribute reads by index to the typed getters.
   */
  protected Object getAttrInvokeAccessor(int index,
                                         AttributeDefImpl attrDef) throws Exception {
    // Covers all fifteen indexes from 0 to 14, including the related-object attributes, by calling
    // the matching typed getter.
    switch (index) {
    case ID:
      return getId();
    case NEV:
      return getNev();
    case STATUSZ:
      return getStatusz();
    case SZEMELYESADATOK:
      return getSzemelyesAdatok();
    case JELSZO:
      return getJelszo();
    case SULI:
      return getSuli();
    case EVFOLYAM:
      return getEvfolyam();
    case OSZTALY:
      return getOsztaly();
    case DIAKTARGY:
      return getDiakTargy();
    case SZAKKOR:
      return getSzakkor();
    case MEGJEGYZES:
      return getMegjegyzes();
    case ISKOLA:
      return getIskola();
    case OSZTALY1:
      return getOsztaly1();
    case DIAKTARGYAK:
      return getDiakTargyak();
    case SZAKKOR1:
      return getSzakkor1();
    default:
      // An index outside 0 to 14 is resolved by EntityImpl.
      return super.getAttrInvokeAccessor(index, attrDef);
    }
  }

  /**Dispatches attribute writes by index to the typed setters.
   */
  protected void setAttrInvokeAccessor(int index, Object value,
                                       AttributeDefImpl attrDef) throws Exception {
    // Handles only indexes 0 to 10. For example, a write to index 12 (OSZTALY1) has no case here
    // and goes to the default branch.
    switch (index) {
    case ID:
      // The incoming Object is cast to String before it is stored, so a value of another type
      // throws ClassCastException instead of being stored.
      setId((String)value);
      return;
    case NEV:
      setNev((String)value);
      return;
    case STATUSZ:
      setStatusz((String)value);
      return;
    case SZEMELYESADATOK:
      setSzemelyesAdatok((String)value);
      return;
    case JELSZO:
      setJelszo((String)value);
      return;
    case SULI:
      setSuli((String)value);
      return;
    case EVFOLYAM:
      setEvfolyam((String)value);
      return;
    case OSZTALY:
      setOsztaly((String)value);
      return;
    case DIAKTARGY:
      setDiakTargy((String)value);
      return;
    case SZAKKOR:
      setSzakkor((String)value);
      return;
    case MEGJEGYZES:
      setMegjegyzes((String)value);
      return;
    default:
      // Indexes 11 to 14 and any unknown index are passed to EntityImpl together with the value
      // and attribute definition.
      super.setAttrInvokeAccessor(index, value, attrDef);
      return;
    }
  }
}
