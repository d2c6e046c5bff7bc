/*
 * Typed row class for the ADF entity definition oracle.system.model.enter.Szakkor, holding five
 * String attributes and one association to a DolgozokImpl row. Getters and setters go through the
 * framework's indexed attribute storage, and the InvokeAccessor overrides route generic
 * index-based reads and writes to them.
 */
package oracle.system.model.enter;

import oracle.jbo.Key;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

public class SzakkorImpl extends EntityImpl {
  /**
   * ID is held as a String, so createPrimaryKey takes a String; each index must match the
   * attribute's position in the entity definition.
   */
  public static final int ID = 0;
  public static final int IDOPONT = 1;
  public static final int TANAR = 2;
  public static final int TEMA = 3;
  public static final int MEGJEGYZES = 4;
  public static final int DOLGOZOK = 5;
  private static EntityDefImpl mDefinitionObject;

  public SzakkorImpl() {
  }

  /**
   * Looks up the definition once under the class lock, then returns the cached object on later
   * calls.
   */
  public static synchronized EntityDefImpl getDefinitionObject() {
    if (mDefinitionObject == null) {
      mDefinitionObject =
        EntityDefImpl.findDefObject("oracle.system.model.enter.Szakkor");
    }
    return mDefinitionObject;
  }

  public String getId() {
    return (String)getAttributeInternal(ID);
  }

  public void setId(String value) {
    setAttributeInternal(ID, value);
  }

  public String getIdopont() {
    return (String)getAttributeInternal(IDOPONT);
  }

  public void setIdopont(String value) {
    setAttributeInternal(IDOPONT, value);
  }

  public String getTanar() {
    return (String)getAttributeInternal(TANAR);
  }

  public void setTanar(String value) {
    setAttributeInternal(TANAR, value);
  }

  public String getTema() {
    return (String)getAttributeInternal(TEMA);
  }

  public void setTema(String value) {
    setAttributeInternal(TEMA, value);
  }

  public String getMegjegyzes() {
    return (String)getAttributeInternal(MEGJEGYZES);
  }

  public void setMegjegyzes(String value) {
    setAttributeInternal(MEGJEGYZES, value);
  }

  /**
   * Index 5 returns the related DolgozokImpl row; indexes 0 to 4 map to the String getters, and
   * anything else goes to the superclass.
   */
  protected Object getAttrInvokeAccessor(int index,
                                         AttributeDefImpl attrDef) throws Exception {
    switch (index) {
    case ID:
      return getId();
    case IDOPONT:
      return getIdopont();
    case TANAR:
      return getTanar();
    case TEMA:
      return getTema();
    case MEGJEGYZES:
      return getMegjegyzes();
    case DOLGOZOK:
      return getDolgozok();
    default:
      return super.getAttrInvokeAccessor(index, attrDef);
    }
  }

  /**
   * Every handled index casts the value to String; index 5 and unknown indexes are left to the
   * superclass.
   */
  protected void setAttrInvokeAccessor(int index, Object value,
                                       AttributeDefImpl attrDef) throws Exception {
    switch (index) {
    case ID:
      setId((String)value);
      return;
    case IDOPONT:
      setIdopont((String)value);
      return;
    case TANAR:
      setTanar((String)value);
      return;
    case TEMA:
      setTema((String)value);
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
   * One-element key wrapping the String id.
   */
  public static Key createPrimaryKey(String id) {
    return new Key(new Object[] { id });
  }
}
