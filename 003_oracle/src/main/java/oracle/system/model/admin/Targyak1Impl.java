package oracle.system.model.admin;

import oracle.jbo.Key;
import oracle.jbo.server.EntityDefImpl;

/**
 * Entity row for "oracle.system.model.admin.Targyak1", keyed by ID and NEV together. Its first
 * eight attributes match those of TargyakImpl, but it has no association accessors.
 */
public class Targyak1Impl extends oracle.jbo.server.EntityImpl {
    /**
     * Each index must match the attribute's position in the entity definition, because
     * getAttributeInternal and setAttributeInternal address values by these numbers.
     */
    public static final int ID = 0;
    public static final int NEV = 1;
    public static final int TANAR = 2;
    public static final int TANARNEV = 3;
    public static final int HELYETESITO = 4;
    public static final int HELYETESITONEV = 5;
    public static final int LEIRAS = 6;
    public static final int MEGJEGYZES = 7;
    /**
     * EVFOLYAMOSZTALY is a plain String attribute. Unlike the indexes from 8 upward in
     * TargyakImpl, it can be set through setAttrInvokeAccessor.
     */
    public static final int EVFOLYAMOSZTALY = 8;
    private static oracle.jbo.server.EntityDefImpl mDefinitionObject;

    public Targyak1Impl() {
    }

    /**This method is a generic attribute value accessor.
     */
    protected Object getAttrInvokeAccessor(int index,
                                           oracle.jbo.server.AttributeDefImpl attrDef) throws Exception {
        // Any index not listed goes to the superclass.
        switch (index) {
        case ID:
            return getId();
        case NEV:
            return getNev();
        case TANAR:
            return getTanar();
        case TANARNEV:
            return getTanarNev();
        case HELYETESITO:
            return getHelyetesito();
        case HELYETESITONEV:
            return getHelyetesitoNev();
        case LEIRAS:
            return getLeiras();
        case MEGJEGYZES:
            return getMegjegyzes();
        case EVFOLYAMOSZTALY:
            return getEvfolyamOsztaly();
        default:
            return super.getAttrInvokeAccessor(index, attrDef);
        }
    }

    /**This method is a generic attribute value mutator.
     */
    protected void setAttrInvokeAccessor(int index, Object value,
                                         oracle.jbo.server.AttributeDefImpl attrDef) throws Exception {
        // All nine indexes map to setters and cast to String. A value of any other type throws
        // ClassCastException.
        switch (index) {
        case ID:
            setId((String)value);
            return;
        case NEV:
            setNev((String)value);
            return;
        case TANAR:
            setTanar((String)value);
            return;
        case TANARNEV:
            setTanarNev((String)value);
            return;
        case HELYETESITO:
            setHelyetesito((String)value);
            return;
        case HELYETESITONEV:
            setHelyetesitoNev((String)value);
            return;
        case LEIRAS:
            setLeiras((String)value);
            return;
        case MEGJEGYZES:
            setMegjegyzes((String)value);
            return;
        case EVFOLYAMOSZTALY:
            setEvfolyamOsztaly((String)value);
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

    /**Gets the value for attribute with alias Nev.
     * @return the value for attribute with alias Nev
     */
    public String getNev() {
        return (String)getAttributeInternal(NEV);
    }

    /**Sets <code>value</code> as the value for attribute with alias Nev.
     */
    public void setNev(String value) {
        setAttributeInternal(NEV, value);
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

    /**Gets the value for attribute with alias Helyetesito.
     * @return the value for attribute with alias Helyetesito
     */
    public String getHelyetesito() {
        return (String)getAttributeInternal(HELYETESITO);
    }

    /**Sets <code>value</code> as the value for attribute with alias Helyetesito.
     */
    public void setHelyetesito(String value) {
        setAttributeInternal(HELYETESITO, value);
    }

    /**Gets the value for attribute with alias HelyetesitoNev.
     * @return the value for attribute with alias HelyetesitoNev
     */
    public String getHelyetesitoNev() {
        return (String)getAttributeInternal(HELYETESITONEV);
    }

    /**Sets <code>value</code> as the value for attribute with alias HelyetesitoNev.
     */
    public void setHelyetesitoNev(String value) {
        setAttributeInternal(HELYETESITONEV, value);
    }

    /**Gets the value for attribute with alias Leiras.
     * @return the value for attribute with alias Leiras
     */
    public String getLeiras() {
        return (String)getAttributeInternal(LEIRAS);
    }

    /**Sets <code>value</code> as the value for attribute with alias Leiras.
     */
    public void setLeiras(String value) {
        setAttributeInternal(LEIRAS, value);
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

    /**Gets the value for attribute with alias EvfolyamOsztaly.
     * @return the value for attribute with alias EvfolyamOsztaly
     */
    public String getEvfolyamOsztaly() {
        return (String)getAttributeInternal(EVFOLYAMOSZTALY);
    }

    /**Sets <code>value</code> as the value for attribute with alias EvfolyamOsztaly.
     */
    public void setEvfolyamOsztaly(String value) {
        setAttributeInternal(EVFOLYAMOSZTALY, value);
    }

    /**@return a static oracle.jbo.Key object that can be used as a primary key argument in methods like findByPrimaryKey, etc.
     */
    public static Key createPrimaryKey(String id, String nev) {
        // The key has two parts in the order id, nev, and both are needed. The same id with a
        // different nev forms a different key.
        return new Key(new Object[] { id, nev });
    }

    /**@return the definition object for this instance class.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // Synchronized lazy lookup, shared by all instances. A null result is not kept, so the
        // lookup repeats on the next call.
        if (mDefinitionObject == null) {
            mDefinitionObject =
                    (EntityDefImpl)EntityDefImpl.findDefObject("oracle.system.model.admin.Targyak1");
        }
        return mDefinitionObject;
    }
}
