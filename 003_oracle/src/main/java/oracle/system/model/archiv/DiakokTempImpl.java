package oracle.system.model.archiv;

import oracle.jbo.Key;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

/**
 * Entity row for DiakokTemp. All eleven attributes are stored through the framework by index, and
 * the typed accessors hold no state of their own.
 */
public class DiakokTempImpl extends EntityImpl {
    /**
     * These indexes address attributes by position, 0 to 10. They must stay aligned with the
     * attribute order in the entity definition. A shifted constant makes a getter return a
     * neighbouring attribute, and a Number or String cast then fails.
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
     * Shared by all instances and filled once by getDefinitionObject.
     */
    private static EntityDefImpl mDefinitionObject;

    /**
     * This is the default constructor (do not remove).
     */
    public DiakokTempImpl() {
    }

    /**
     * @return the definition object for this instance class.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // The lookup is lazy and runs under the class lock, so only one thread performs the first
        // lookup. If the result is null, the field stays null and the lookup repeats on the next
        // call.
        if (mDefinitionObject == null) {
            // This name must equal the definition's full package-qualified name.
            mDefinitionObject =
                EntityDefImpl.findDefObject("oracle.system.model.archiv.DiakokTemp");
        }
        return mDefinitionObject;
    }


    /**
     * Gets the attribute value for OmAzonosito.
     * @return the OmAzonosito
     */
    public Number getOmAzonosito() {
        return (Number)getAttributeInternal(OMAZONOSITO);
    }

    /**
     * Sets <code>value</code> as the attribute value for OmAzonosito.
     * @param value value to set the OmAzonosito
     */
    public void setOmAzonosito(Number value) {
        setAttributeInternal(OMAZONOSITO, value);
    }

    /**
     * Gets the attribute value for Nev.
     * @return the Nev
     */
    public String getNev() {
        return (String)getAttributeInternal(NEV);
    }

    /**
     * Sets <code>value</code> as the attribute value for Nev.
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
        return (String)getAttributeInternal(STATUSZ);
    }

    /**
     * Sets <code>value</code> as the attribute value for Statusz.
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
        return (String)getAttributeInternal(SZEMELYESADATOK);
    }

    /**
     * Sets <code>value</code> as the attribute value for SzemelyesAdatok.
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
        return (String)getAttributeInternal(JELSZO);
    }

    /**
     * Sets <code>value</code> as the attribute value for Jelszo.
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
        return (Number)getAttributeInternal(SULIID);
    }

    /**
     * Sets <code>value</code> as the attribute value for SuliId.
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
        return (String)getAttributeInternal(EVFOLYAM);
    }

    /**
     * Sets <code>value</code> as the attribute value for Evfolyam.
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
        return (String)getAttributeInternal(OSZTALY);
    }

    /**
     * Sets <code>value</code> as the attribute value for Osztaly.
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
        return (String)getAttributeInternal(DIAKTARGY);
    }

    /**
     * Sets <code>value</code> as the attribute value for DiakTargy.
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
        return (String)getAttributeInternal(SZAKKOR);
    }

    /**
     * Sets <code>value</code> as the attribute value for Szakkor.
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
        return (String)getAttributeInternal(MEGJEGYZES);
    }

    /**
     * Sets <code>value</code> as the attribute value for Megjegyzes.
     * @param value value to set the Megjegyzes
     */
    public void setMegjegyzes(String value) {
        setAttributeInternal(MEGJEGYZES, value);
    }

    /**
     * @param index
     *            index of the attribute whose value is required
     * @return the attribute value
     * @throws Exception
     * @see oracle.jbo.server.EntityImpl#getAttrInvokeAccessor
     */
    @Override
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Routes reads by index to the typed getters. Every index from 0 to 10 has a case here and
        // in setAttrInvokeAccessor; anything else goes to the superclass.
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
        default:
            return super.getAttrInvokeAccessor(index, attrDef);
        }
    }

    /**
     * @param index
     *            index of the attribute whose value is required
     * @param value
     *            value to set the attribute to
     * @throws Exception
     * @see oracle.jbo.server.EntityImpl#setAttrInvokeAccessor
     */
    @Override
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // OMAZONOSITO and SULIID expect Number and all other attributes expect String. A value of
        // another class throws ClassCastException before the attribute changes, while null passes
        // the cast.
        switch (index) {
        case OMAZONOSITO:
            setOmAzonosito((Number)value);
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
        case SULIID:
            setSuliId((Number)value);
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
            super.setAttrInvokeAccessor(index, value, attrDef);
            return;
        }
    }

    /**
     * Creates a Key object based on given key constituents.
     * @return a Key object based on given key constituents.
     */
    public static Key createPrimaryKey(Number omAzonosito, String nev) {
        // The key is omAzonosito followed by nev, in that order. Two rows with the same
        // omAzonosito but different nev are different keys. Passing the arguments swapped yields a
        // key that matches no row.
        return new Key(new Object[] { omAzonosito, nev });
    }


}
