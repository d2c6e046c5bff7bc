package oracle.system.model.diak;

import oracle.jbo.Key;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

/**
 * Entity row class. Typed getters and setters wrap index-based storage, so every constant below is
 * a position in the entity definition's attribute list.
 */
public class DiakokImpl extends EntityImpl {
    /**
     * These indexes must follow the attribute order of the entity definition. Inserting or
     * reordering an attribute means renumbering every constant after it and both switch
     * statements. If that is missed, a getter reads a neighbouring attribute and the cast fails or
     * returns the wrong value.
     */
    public static final int OMAZONOSITO = 0;
    public static final int NEV = 1;
    public static final int STATUSZ = 2;
    public static final int SZEMELYESADATOK = 3;
    public static final int JELSZO = 4;
    public static final int SULIID = 5;
    public static final int EVFOLYAM = 6;
    public static final int OSZTALY = 7;
    public static final int DIAKTARGY = 8;
    public static final int SZAKKOR = 9;
    public static final int MEGJEGYZES = 10;
    /**
     * Association accessor, not a column. It has a getter case but no setter case in
     * setAttrInvokeAccessor, so a generic set on index 11 goes to the superclass.
     */
    public static final int ISKOLA = 11;
    /**
     * Cached once per class and shared by all rows of this entity.
     */
    private static EntityDefImpl mDefinitionObject;

    /**
     * This is the default constructor.
     */
    public DiakokImpl() {
    }


    /**
     * @return the definition object for this instance class.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // Looked up on first call and reused afterwards. The method is synchronized so that the
        // null check and the assignment happen as one step when threads call it at once.
        if (mDefinitionObject == null) {
            mDefinitionObject =
                    EntityDefImpl.findDefObject("oracle.system.model.diak.Diakok");
        }
        return mDefinitionObject;
    }

    /**
     * Gets the attribute value for OmAzonosito.
     * @return the OmAzonosito
     */
    public Number getOmAzonosito() {
        // getAttributeInternal reads the stored value without going back through this getter, so
        // there is no recursion. A value of another type than Number throws ClassCastException
        // here.
        return (Number) getAttributeInternal(OMAZONOSITO);
    }

    /**
     * Sets <code>value</code> as attribute value for OmAzonosito.
     * @param value value to set the OmAzonosito
     */
    public void setOmAzonosito(Number value) {
        // setAttributeInternal stores the value without calling this setter again. Generic
        // setAttribute calls for index 0 are routed here through setAttrInvokeAccessor.
        setAttributeInternal(OMAZONOSITO, value);
    }

    /**
     * Gets the attribute value for Nev.
     * @return the Nev
     */
    public String getNev() {
        return (String) getAttributeInternal(NEV);
    }

    /**
     * Sets <code>value</code> as attribute value for Nev.
     * @param value value to set the Nev
     */
    public void setNev(String value) {
        setAttributeInternal(NEV, value);
    }

    /**
     * Gets the attribute value for Statusz.
     * @return the Statusz
     */
    public String getStatusz() {
        return (String) getAttributeInternal(STATUSZ);
    }

    /**
     * Sets <code>value</code> as attribute value for Statusz.
     * @param value value to set the Statusz
     */
    public void setStatusz(String value) {
        setAttributeInternal(STATUSZ, value);
    }

    /**
     * Gets the attribute value for SzemelyesAdatok.
     * @return the SzemelyesAdatok
     */
    public String getSzemelyesAdatok() {
        return (String) getAttributeInternal(SZEMELYESADATOK);
    }

    /**
     * Sets <code>value</code> as attribute value for SzemelyesAdatok.
     * @param value value to set the SzemelyesAdatok
     */
    public void setSzemelyesAdatok(String value) {
        setAttributeInternal(SZEMELYESADATOK, value);
    }

    /**
     * Gets the attribute value for Jelszo.
     * @return the Jelszo
     */
    public String getJelszo() {
        return (String) getAttributeInternal(JELSZO);
    }

    /**
     * Sets <code>value</code> as attribute value for Jelszo.
     * @param value value to set the Jelszo
     */
    public void setJelszo(String value) {
        setAttributeInternal(JELSZO, value);
    }

    /**
     * Gets the attribute value for SuliId.
     * @return the SuliId
     */
    public Number getSuliId() {
        return (Number) getAttributeInternal(SULIID);
    }

    /**
     * Sets <code>value</code> as attribute value for SuliId.
     * @param value value to set the SuliId
     */
    public void setSuliId(Number value) {
        setAttributeInternal(SULIID, value);
    }

    /**
     * Gets the attribute value for Evfolyam.
     * @return the Evfolyam
     */
    public String getEvfolyam() {
        return (String) getAttributeInternal(EVFOLYAM);
    }

    /**
     * Sets <code>value</code> as attribute value for Evfolyam.
     * @param value value to set the Evfolyam
     */
    public void setEvfolyam(String value) {
        setAttributeInternal(EVFOLYAM, value);
    }

    /**
     * Gets the attribute value for Osztaly.
     * @return the Osztaly
     */
    public String getOsztaly() {
        return (String) getAttributeInternal(OSZTALY);
    }

    /**
     * Sets <code>value</code> as attribute value for Osztaly.
     * @param value value to set the Osztaly
     */
    public void setOsztaly(String value) {
        setAttributeInternal(OSZTALY, value);
    }

    /**
     * Gets the attribute value for DiakTargy.
     * @return the DiakTargy
     */
    public String getDiakTargy() {
        return (String) getAttributeInternal(DIAKTARGY);
    }

    /**
     * Sets <code>value</code> as attribute value for DiakTargy.
     * @param value value to set the DiakTargy
     */
    public void setDiakTargy(String value) {
        setAttributeInternal(DIAKTARGY, value);
    }

    /**
     * Gets the attribute value for Szakkor.
     * @return the Szakkor
     */
    public String getSzakkor() {
        return (String) getAttributeInternal(SZAKKOR);
    }

    /**
     * Sets <code>value</code> as attribute value for Szakkor.
     * @param value value to set the Szakkor
     */
    public void setSzakkor(String value) {
        setAttributeInternal(SZAKKOR, value);
    }

    /**
     * Gets the attribute value for Megjegyzes.
     * @return the Megjegyzes
     */
    public String getMegjegyzes() {
        return (String) getAttributeInternal(MEGJEGYZES);
    }

    /**
     * Sets <code>value</code> as attribute value for Megjegyzes.
     * @param value value to set the Megjegyzes
     */
    public void setMegjegyzes(String value) {
        setAttributeInternal(MEGJEGYZES, value);
    }

    /**
     * @param index index of the attribute to get.
     * @return the attribute value for the attribute at index.
     */
    @Override
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Routes index-based reads to the typed getters, so logic later added to a getter applies
        // to both access paths. Indexes not listed go to the superclass.
        switch (index) {
        case OMAZONOSITO:
            return getOmAzonosito();
        case NEV:
            return getNev();
        case STATUSZ:
            return getStatusz();
        case SZEMELYESADATOK:
            return getSzemelyesAdatok();
        case JELSZO:
            return getJelszo();
        case SULIID:
            return getSuliId();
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
        default:
            return super.getAttrInvokeAccessor(index, attrDef);
        }
    }

    /**
     * @param index index of the attribute to set.
     * @param value value to set the attribute to.
     */
    @Override
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // The casts assume the caller passes the attribute's declared type. A mismatch throws
        // ClassCastException before anything is stored. ISKOLA has no case and falls to default.
        switch (index) {
        case OMAZONOSITO:
            setOmAzonosito((Number) value);
            return;
        case NEV:
            setNev((String) value);
            return;
        case STATUSZ:
            setStatusz((String) value);
            return;
        case SZEMELYESADATOK:
            setSzemelyesAdatok((String) value);
            return;
        case JELSZO:
            setJelszo((String) value);
            return;
        case SULIID:
            setSuliId((Number) value);
            return;
        case EVFOLYAM:
            setEvfolyam((String) value);
            return;
        case OSZTALY:
            setOsztaly((String) value);
            return;
        case DIAKTARGY:
            setDiakTargy((String) value);
            return;
        case SZAKKOR:
            setSzakkor((String) value);
            return;
        case MEGJEGYZES:
            setMegjegyzes((String) value);
            return;
        default:
            super.setAttrInvokeAccessor(index, value, attrDef);
            return;
        }
    }

    /**
     * Gets the associated <code>IskolaImpl</code> object.
     * @return the associated IskolaImpl object.
     */
    public IskolaImpl getIskola() {
        // Reads the association attribute at index 11. The result is an IskolaImpl entity, not the
        // SuliId value.
        return (IskolaImpl) getAttributeInternal(ISKOLA);
    }

    /**
     * Sets the associated <code>IskolaImpl</code> object to <code>value</code>.
     */
    public void setIskola(IskolaImpl value) {
        setAttributeInternal(ISKOLA, value);
    }

    /**
     * @param omAzonosito key constituent
     * @return a Key object based on given key constituents.
     */
    public static Key createPrimaryKey(Number omAzonosito) {
        // A single-element key holding only OmAzonosito. Lookups with this key match the entity's
        // primary key only while that key has exactly this one attribute.
        return new Key(new Object[] { omAzonosito });
    }
}
