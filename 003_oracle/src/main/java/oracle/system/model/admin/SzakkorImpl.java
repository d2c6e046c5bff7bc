package oracle.system.model.admin;

import oracle.jbo.Key;
import oracle.jbo.server.EntityDefImpl;

/**
 * Entity row for "oracle.system.model.admin.Szakkor", keyed by ID alone.
 */
public class SzakkorImpl extends oracle.jbo.server.EntityImpl {
    /**
     * Each index must match the attribute's position in the entity definition, because values are
     * stored and read by these numbers.
     */
    public static final int ID = 0;
    public static final int IDOPONT = 1;
    public static final int TANAR = 2;
    public static final int TANARNEV = 3;
    public static final int TEMA = 4;
    public static final int MEGJEGYZES = 5;
    /**
     * DOLGOZOK can be read through getAttrInvokeAccessor. setAttrInvokeAccessor leaves it to the
     * superclass.
     */
    public static final int DOLGOZOK = 6;
    private static oracle.jbo.server.EntityDefImpl mDefinitionObject;

    public SzakkorImpl() {
    }

    /**This method is a generic attribute value accessor.
     */
    protected Object getAttrInvokeAccessor(int index,
                                           oracle.jbo.server.AttributeDefImpl attrDef) throws Exception {
        // Any index not listed goes to the superclass.
        switch (index) {
        case ID:
            return getId();
        case IDOPONT:
            return getIdopont();
        case TANAR:
            return getTanar();
        case TANARNEV:
            return getTanarNev();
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

    /**This method is a generic attribute value mutator.
     */
    protected void setAttrInvokeAccessor(int index, Object value,
                                         oracle.jbo.server.AttributeDefImpl attrDef) throws Exception {
        // Every plain attribute of this entity is a String, so each case casts to String. Any
        // other type throws ClassCastException.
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
        case TANARNEV:
            setTanarNev((String)value);
            return;
        case TEMA:
            setTema((String)value);
            return;
        case MEGJEGYZES:
            setMegjegyzes((String)value);
            return;
        default:
            super.setAttrInvokeAccessor(index, value, attrDef);
            return;
        }
    }

    /**Gets the value for attribute with alias Id.
     * @return the value for attribute with alias Id
     */
    public String getId() {
        return (String)getAttributeInternal(ID);
    }

    /**Sets <code>value</code> as the value for attribute with alias Id.
     */
    public void setId(String value) {
        setAttributeInternal(ID, value);
    }

    /**Gets the value for attribute with alias Idopont.
     * @return the value for attribute with alias Idopont
     */
    public String getIdopont() {
        return (String)getAttributeInternal(IDOPONT);
    }

    /**Sets <code>value</code> as the value for attribute with alias Idopont.
     */
    public void setIdopont(String value) {
        setAttributeInternal(IDOPONT, value);
    }

    /**Gets the value for attribute with alias Tanar.
     * @return the value for attribute with alias Tanar
     */
    public String getTanar() {
        return (String)getAttributeInternal(TANAR);
    }

    /**Sets <code>value</code> as the value for attribute with alias Tanar.
     */
    public void setTanar(String value) {
        setAttributeInternal(TANAR, value);
    }

    /**Gets the value for attribute with alias TanarNev.
     * @return the value for attribute with alias TanarNev
     */
    public String getTanarNev() {
        return (String)getAttributeInternal(TANARNEV);
    }

    /**Sets <code>value</code> as the value for attribute with alias TanarNev.
     */
    public void setTanarNev(String value) {
        setAttributeInternal(TANARNEV, value);
    }

    /**Gets the value for attribute with alias Tema.
     * @return the value for attribute with alias Tema
     */
    public String getTema() {
        return (String)getAttributeInternal(TEMA);
    }

    /**Sets <code>value</code> as the value for attribute with alias Tema.
     */
    public void setTema(String value) {
        setAttributeInternal(TEMA, value);
    }

    /**Gets the value for attribute with alias Megjegyzes.
     * @return the value for attribute with alias Megjegyzes
     */
    public String getMegjegyzes() {
        return (String)getAttributeInternal(MEGJEGYZES);
    }

    /**Sets <code>value</code> as the value for attribute with alias Megjegyzes.
     */
    public void setMegjegyzes(String value) {
        setAttributeInternal(MEGJEGYZES, value);
    }

    /**@return the association entity oracle.system.model.admin.DolgozokImpl.
     */
    public DolgozokImpl getDolgozok() {
        return (DolgozokImpl)getAttributeInternal(DOLGOZOK);
    }

    /**Sets <code>value</code> as the association entity oracle.system.model.admin.DolgozokImpl.
     */
    public void setDolgozok(DolgozokImpl value) {
        setAttributeInternal(DOLGOZOK, value);
    }

    /**@return a static oracle.jbo.Key object that can be used as a primary key argument in methods like findByPrimaryKey, etc.
     */
    public static Key createPrimaryKey(String id) {
        // One-part key built from id only.
        return new Key(new Object[] { id });
    }

    /**@return the definition object for this instance class.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // Synchronized so the first concurrent callers share one lookup. A null result is not
        // cached.
        if (mDefinitionObject == null) {
            mDefinitionObject =
                    (EntityDefImpl)EntityDefImpl.findDefObject("oracle.system.model.admin.Szakkor");
        }
        return mDefinitionObject;
    }
}
