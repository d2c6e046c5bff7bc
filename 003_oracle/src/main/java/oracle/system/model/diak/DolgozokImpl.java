package oracle.system.model.diak;

import oracle.jbo.Key;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

/**
 * Entity row class. The typed accessors wrap index-based storage, so each constant is a position
 * in the entity definition's attribute list.
 */
public class DolgozokImpl extends EntityImpl {
    /**
     * Indexes must follow the attribute order of the entity definition. Adding or moving an
     * attribute requires renumbering every later constant and both switch statements, or accessors
     * will read and write the wrong slot.
     */
    public static final int ID = 0;
    public static final int NEV = 1;
    public static final int BEOSZTAS = 2;
    public static final int SZEMELYESADATOK = 3;
    public static final int JELSZO = 4;
    public static final int SULIID = 5;
    public static final int SZERZODES = 6;
    public static final int ELERHETOSEG = 7;
    public static final int FOGADOORA = 8;
    public static final int MEGJEGYZES = 9;
    /**
     * Association accessor with a getter case only. A generic set on index 10 falls through to the
     * superclass.
     */
    public static final int ISKOLA = 10;
    /**
     * Cached once per class and shared by all rows of this entity.
     */
    private static EntityDefImpl mDefinitionObject;

    /**
     * This is the default constructor.
     */
    public DolgozokImpl() {
    }


    /**
     * @return the definition object for this instance class.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // Looked up on first call, then reused. Synchronization keeps the check and the assignment
        // together when threads call it concurrently.
        if (mDefinitionObject == null) {
            mDefinitionObject =
                    EntityDefImpl.findDefObject("oracle.system.model.diak.Dolgozok");
        }
        return mDefinitionObject;
    }

    /**
     * Gets the attribute value for Id.
     * @return the Id
     */
    public String getId() {
        // Unlike the other two entities, the key here is a String, not a Number. createPrimaryKey
        // below takes a String for the same reason.
        return (String) getAttributeInternal(ID);
    }

    /**
     * Sets <code>value</code> as attribute value for Id.
     * @param value value to set the Id
     */
    public void setId(String value) {
        // Writes through setAttributeInternal, so there is no recursion back into this setter.
        setAttributeInternal(ID, value);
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
     * Gets the attribute value for Beosztas.
     * @return the Beosztas
     */
    public String getBeosztas() {
        return (String) getAttributeInternal(BEOSZTAS);
    }

    /**
     * Sets <code>value</code> as attribute value for Beosztas.
     * @param value value to set the Beosztas
     */
    public void setBeosztas(String value) {
        setAttributeInternal(BEOSZTAS, value);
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
     * Gets the attribute value for Szerzodes.
     * @return the Szerzodes
     */
    public String getSzerzodes() {
        return (String) getAttributeInternal(SZERZODES);
    }

    /**
     * Sets <code>value</code> as attribute value for Szerzodes.
     * @param value value to set the Szerzodes
     */
    public void setSzerzodes(String value) {
        setAttributeInternal(SZERZODES, value);
    }

    /**
     * Gets the attribute value for Elerhetoseg.
     * @return the Elerhetoseg
     */
    public String getElerhetoseg() {
        return (String) getAttributeInternal(ELERHETOSEG);
    }

    /**
     * Sets <code>value</code> as attribute value for Elerhetoseg.
     * @param value value to set the Elerhetoseg
     */
    public void setElerhetoseg(String value) {
        setAttributeInternal(ELERHETOSEG, value);
    }

    /**
     * Gets the attribute value for Fogadoora.
     * @return the Fogadoora
     */
    public String getFogadoora() {
        return (String) getAttributeInternal(FOGADOORA);
    }

    /**
     * Sets <code>value</code> as attribute value for Fogadoora.
     * @param value value to set the Fogadoora
     */
    public void setFogadoora(String value) {
        setAttributeInternal(FOGADOORA, value);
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
        // Sends generic reads to the typed getters so both access paths behave alike. Indexes not
        // listed go to the superclass.
        switch (index) {
        case ID:
            return getId();
        case NEV:
            return getNev();
        case BEOSZTAS:
            return getBeosztas();
        case SZEMELYESADATOK:
            return getSzemelyesAdatok();
        case JELSZO:
            return getJelszo();
        case SULIID:
            return getSuliId();
        case SZERZODES:
            return getSzerzodes();
        case ELERHETOSEG:
            return getElerhetoseg();
        case FOGADOORA:
            return getFogadoora();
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
        // The casts assume each value already has the declared type, otherwise ClassCastException
        // is thrown before storing. ISKOLA is not settable here.
        switch (index) {
        case ID:
            setId((String) value);
            return;
        case NEV:
            setNev((String) value);
            return;
        case BEOSZTAS:
            setBeosztas((String) value);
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
        case SZERZODES:
            setSzerzodes((String) value);
            return;
        case ELERHETOSEG:
            setElerhetoseg((String) value);
            return;
        case FOGADOORA:
            setFogadoora((String) value);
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
        // Returns the related IskolaImpl entity through index 10, not the raw SuliId value.
        return (IskolaImpl) getAttributeInternal(ISKOLA);
    }

    /**
     * Sets the associated <code>IskolaImpl</code> object to <code>value</code>.
     */
    public void setIskola(IskolaImpl value) {
        setAttributeInternal(ISKOLA, value);
    }

    /**
     * @param id key constituent
     * @return a Key object based on given key constituents.
     */
    public static Key createPrimaryKey(String id) {
        // A single-element key with only Id. It must be rebuilt if the primary key gains
        // attributes.
        return new Key(new Object[] { id });
    }
}
