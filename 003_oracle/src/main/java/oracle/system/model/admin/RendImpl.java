package oracle.system.model.admin;

import oracle.jbo.Key;
import oracle.jbo.server.EntityDefImpl;

/**
 * Entity row for "oracle.system.model.admin.Rend". Its key is made of three attributes: NAP, ORA
 * and TEREM.
 */
public class RendImpl extends oracle.jbo.server.EntityImpl {
    /**
     * Each index must match the attribute's position in the entity definition, because
     * getAttributeInternal and setAttributeInternal address values by these numbers.
     */
    public static final int NAP = 0;
    /**
     * ORA here is a String attribute at index 1. It is not a row iterator, unlike the ORA
     * constants in the Osztaly and Targyak entities.
     */
    public static final int ORA = 1;
    public static final int TEREM = 2;
    public static final int OSZTALY = 3;
    public static final int TANAR = 4;
    public static final int TANARNEV = 5;
    public static final int TARGY = 6;
    public static final int TARGYNEV = 7;
    public static final int MEGJEGYZES = 8;
    /**
     * DOLGOZOK is the only association accessor. setAttrInvokeAccessor does not handle it and
     * passes it on to the superclass.
     */
    public static final int DOLGOZOK = 9;
    private static oracle.jbo.server.EntityDefImpl mDefinitionObject;

    public RendImpl() {
    }

    /**This method is a generic attribute value accessor.
     */
    protected Object getAttrInvokeAccessor(int index,
                                           oracle.jbo.server.AttributeDefImpl attrDef) throws Exception {
        // Every listed index returns its typed getter, and unknown indexes go to the superclass.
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
        case TANARNEV:
            return getTanarNev();
        case TARGY:
            return getTargy();
        case TARGYNEV:
            return getTargyNev();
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
        // Indexes 0 to 8 map to typed setters. A value of the wrong type fails its cast with
        // ClassCastException and nothing is stored.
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
        case TANARNEV:
            setTanarNev((String)value);
            return;
        case TARGY:
            // TARGY takes oracle.jbo.domain.Number, while every other plain attribute here takes
            // String.
            setTargy((oracle.jbo.domain.Number)value);
            return;
        case TARGYNEV:
            setTargyNev((String)value);
            return;
        case MEGJEGYZES:
            setMegjegyzes((String)value);
            return;
        default:
            super.setAttrInvokeAccessor(index, value, attrDef);
            return;
        }
    }

    /**Gets the value for attribute with alias Nap.
     * @return the value for attribute with alias Nap
     */
    public String getNap() {
        return (String)getAttributeInternal(NAP);
    }

    /**Sets <code>value</code> as the value for attribute with alias Nap.
     */
    public void setNap(String value) {
        setAttributeInternal(NAP, value);
    }

    /**Gets the value for attribute with alias Ora.
     * @return the value for attribute with alias Ora
     */
    public String getOra() {
        return (String)getAttributeInternal(ORA);
    }

    /**Sets <code>value</code> as the value for attribute with alias Ora.
     */
    public void setOra(String value) {
        setAttributeInternal(ORA, value);
    }

    /**Gets the value for attribute with alias Terem.
     * @return the value for attribute with alias Terem
     */
    public String getTerem() {
        return (String)getAttributeInternal(TEREM);
    }

    /**Sets <code>value</code> as the value for attribute with alias Terem.
     */
    public void setTerem(String value) {
        setAttributeInternal(TEREM, value);
    }

    /**Gets the value for attribute with alias Osztaly.
     * @return the value for attribute with alias Osztaly
     */
    public String getOsztaly() {
        return (String)getAttributeInternal(OSZTALY);
    }

    /**Sets <code>value</code> as the value for attribute with alias Osztaly.
     */
    public void setOsztaly(String value) {
        setAttributeInternal(OSZTALY, value);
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

    /**Gets the value for attribute with alias Targy.
     * @return the value for attribute with alias Targy
     */
    public oracle.jbo.domain.Number getTargy() {
        return (oracle.jbo.domain.Number)getAttributeInternal(TARGY);
    }

    /**Sets <code>value</code> as the value for attribute with alias Targy.
     */
    public void setTargy(oracle.jbo.domain.Number value) {
        setAttributeInternal(TARGY, value);
    }

    /**Gets the value for attribute with alias TargyNev.
     * @return the value for attribute with alias TargyNev
     */
    public String getTargyNev() {
        return (String)getAttributeInternal(TARGYNEV);
    }

    /**Sets <code>value</code> as the value for attribute with alias TargyNev.
     */
    public void setTargyNev(String value) {
        setAttributeInternal(TARGYNEV, value);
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
    public static Key createPrimaryKey(String nap, String ora, String terem) {
        // Parts must stay in the order nap, ora, terem. For example, createPrimaryKey("a", "b",
        // "c") and createPrimaryKey("b", "a", "c") are different keys.
        return new Key(new Object[] { nap, ora, terem });
    }

    /**@return the definition object for this instance class.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // Synchronized lazy lookup, shared by all instances. A null result is not kept, so the
        // lookup repeats on the next call.
        if (mDefinitionObject == null) {
            mDefinitionObject =
                    (EntityDefImpl)EntityDefImpl.findDefObject("oracle.system.model.admin.Rend");
        }
        return mDefinitionObject;
    }
}
