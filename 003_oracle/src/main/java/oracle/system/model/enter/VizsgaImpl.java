/*
 * Typed row class for the ADF entity definition oracle.system.model.enter.Vizsga, whose primary
 * key combines a Date and two Numbers. Six stored attributes are reached by index through the
 * framework's row storage, and two association accessors return the related DiakokImpl and
 * TargyakImpl rows. The InvokeAccessor overrides map generic index-based access onto the typed
 * methods.
 */
package oracle.system.model.enter;

import oracle.jbo.Key;
import oracle.jbo.domain.Date;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

public class VizsgaImpl extends EntityImpl {
  /**
   * DATUM, DIAKID and TARGY at indexes 0 to 2 are the values createPrimaryKey combines; each index
   * must match the attribute's position in the entity definition.
   */
  public static final int DATUM = 0;
  public static final int DIAKID = 1;
  public static final int TARGY = 2;
  public static final int BIZOTTSAG = 3;
  public static final int JEGY = 4;
  public static final int MEGJEGYZES = 5;
  public static final int DIAKOK = 6;
  public static final int TARGYAK = 7;
  private static EntityDefImpl mDefinitionObject;

  public VizsgaImpl() {
  }

  /**
   * Lazy, synchronized lookup of the definition, cached for all later calls.
   */
  public static synchronized EntityDefImpl getDefinitionObject() {
    if (mDefinitionObject == null) {
      mDefinitionObject = EntityDefImpl.findDefObject("oracle.system.model.enter.Vizsga");
    }
    return mDefinitionObject;
  }

  public Date getDatum() {
    return (Date)getAttributeInternal(DATUM);
  }

  public void setDatum(Date value) {
    setAttributeInternal(DATUM, value);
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

  public String getBizottsag() {
    return (String)getAttributeInternal(BIZOTTSAG);
  }

  public void setBizottsag(String value) {
    setAttributeInternal(BIZOTTSAG, value);
  }

  /**
   * JEGY is an oracle.jbo.domain.Number, so writing a String at index 4 through
   * setAttrInvokeAccessor throws ClassCastException.
   */
  public oracle.jbo.domain.Number getJegy() {
    return (oracle.jbo.domain.Number)getAttributeInternal(JEGY);
  }

  public void setJegy(oracle.jbo.domain.Number value) {
    setAttributeInternal(JEGY, value);
  }

  public String getMegjegyzes() {
    return (String)getAttributeInternal(MEGJEGYZES);
  }

  public void setMegjegyzes(String value) {
    setAttributeInternal(MEGJEGYZES, value);
  }

  /**
   * Indexes 6 and 7 return the related DiakokImpl and TargyakImpl rows; indexes outside 0 to 7 go
   * to the superclass.
   */
  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
    switch (index) {
    case DATUM:
      return getDatum();
    case DIAKID:
      return getDiakId();
    case TARGY:
      return getTargy();
    case BIZOTTSAG:
      return getBizottsag();
    case JEGY:
      return getJegy();
    case MEGJEGYZES:
      return getMegjegyzes();
    case DIAKOK:
      return getDiakok();
    case TARGYAK:
      return getTargyak();
    default:
      return super.getAttrInvokeAccessor(index, attrDef);
    }
  }

  /**
   * Only indexes 0 to 5 are handled; writes at 6, 7 or beyond pass to the superclass.
   */
  protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
    switch (index) {
    case DATUM:
      setDatum((Date)value);
      return;
    case DIAKID:
      setDiakId((oracle.jbo.domain.Number)value);
      return;
    case TARGY:
      setTargy((oracle.jbo.domain.Number)value);
      return;
    case BIZOTTSAG:
      setBizottsag((String)value);
      return;
    case JEGY:
      setJegy((oracle.jbo.domain.Number)value);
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

  public TargyakImpl getTargyak() {
    return (TargyakImpl)getAttributeInternal(TARGYAK);
  }

  public void setTargyak(TargyakImpl value) {
    setAttributeInternal(TARGYAK, value);
  }

  /**
   * Arguments must keep the order datum, diakId, targy; e.g. passing targy where diakId belongs
   * builds a key over swapped values, which matches a different row or none.
   */
  public static Key createPrimaryKey(Date datum, oracle.jbo.domain.Number diakId, oracle.jbo.domain.Number targy) {
    return new Key(new Object[] { datum, diakId, targy });
  }
}
