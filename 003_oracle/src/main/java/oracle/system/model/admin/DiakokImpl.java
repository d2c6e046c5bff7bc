package oracle.system.model.admin;

import oracle.jbo.Key;
import oracle.jbo.RowIterator;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

/**
 * Entity row class for the "oracle.system.model.admin.Diakok" definition. Each attribute is read
 * and written by its integer index through getAttributeInternal and setAttributeInternal. The
 * index constants below are the only link between an accessor and its slot.
 */
public class DiakokImpl extends EntityImpl {
    /**
     * Attribute indexes run from 0 to 14. Each constant is used by its getter, its setter and both
     * dispatch switches. Renumbering one without the others makes an accessor reach another
     * attribute's slot and fail on the cast.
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
    public static final int ISKOLA = 11;
    /**
     * OSZTALY at index 7 holds a String, while OSZTALY1 here holds the related OsztalyImpl entity.
     * They are separate slots with different types.
     */
    public static final int OSZTALY1 = 12;
    public static final int ELBIZONYITVANY = 13;
    public static final int VIZSGA = 14;
    /**
     * Shared by every instance of the class and filled on the first call to getDefinitionObject.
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
        // The check runs under the class lock, so concurrent first callers do one lookup. If the
        // lookup yields null, the field stays null and the next call tries again.
        if (mDefinitionObject == null) {
            // This must be the definition's full name. If the definition is renamed, this lookup
            // no longer matches it.
            mDefinitionObject =
                    (EntityDefImpl)EntityDefImpl.findDefObject("oracle.system.model.admin.Diakok");
        }
        return mDefinitionObject;
    }

    /**
     * Gets the attribute value for OM azonosito using the alias name OmAzonosito.
     * @return the OM azonosito
     */
    public Number getOmAzonosito() {
        // Number is oracle.jbo.domain.Number from the import, not java.lang.Number. Callers pass
        // and receive that type.
        return (Number)getAttributeInternal(OMAZONOSITO);
    }

    /**
     * Sets <code>value</code> as attribute value for OM azonosito using the alias name OmAzonosito.
     * @param value value to set the OM azonosito
     */
    public void setOmAzonosito(Number value) {
        setAttributeInternal(OMAZONOSITO, value);
    }

    /**
     * Gets the attribute value for Név using the alias name Nev.
     * @return the Név
     */
    public String getNev() {
        return (String)getAttributeInternal(NEV);
    }

    /**
     * Sets <code>value</code> as attribute value for Név using the alias name Nev.
     * @param value value to set the Név
     */
    public void setNev(String value) {
        setAttributeInternal(NEV, value);
    }

    /**
     * Gets the attribute value for Státusz using the alias name Statusz.
     * @return the Státusz
     */
    public String getStatusz() {
        return (String)getAttributeInternal(STATUSZ);
    }

    /**
     * Sets <code>value</code> as attribute value for Státusz using the alias name Statusz.
     * @param value value to set the Státusz
     */
    public void setStatusz(String value) {
        setAttributeInternal(STATUSZ, value);
    }

    /**
     * Gets the attribute value for Személyes adatok using the alias name SzemelyesAdatok.
     * @return the Személyes adatok
     */
    public String getSzemelyesAdatok() {
        return (String)getAttributeInternal(SZEMELYESADATOK);
    }

    /**
     * Sets <code>value</code> as attribute value for Személyes adatok using the alias name SzemelyesAdatok.
     * @param value value to set the Személyes adatok
     */
    public void setSzemelyesAdatok(String value) {
        setAttributeInternal(SZEMELYESADATOK, value);
    }

    /**
     * Gets the attribute value for Jelszó using the alias name Jelszo.
     * @return the Jelszó
     */
    public String getJelszo() {
        return (String)getAttributeInternal(JELSZO);
    }

    /**
     * Sets <code>value</code> as attribute value for Jelszó using the alias name Jelszo.
     * @param value value to set the Jelszó
     */
    public void setJelszo(String value) {
        setAttributeInternal(JELSZO, value);
    }

    /**
     * Gets the attribute value for Suli id using the alias name SuliId.
     * @return the Suli id
     */
    public Number getSuliId() {
        return (Number)getAttributeInternal(SULIID);
    }

    /**
     * Sets <code>value</code> as attribute value for Suli id using the alias name SuliId.
     * @param value value to set the Suli id
     */
    public void setSuliId(Number value) {
        setAttributeInternal(SULIID, value);
    }

    /**
     * Gets the attribute value for Évfolyam using the alias name Evfolyam.
     * @return the Évfolyam
     */
    public String getEvfolyam() {
        return (String)getAttributeInternal(EVFOLYAM);
    }

    /**
     * Sets <code>value</code> as attribute value for Évfolyam using the alias name Evfolyam.
     * @param value value to set the Évfolyam
     */
    public void setEvfolyam(String value) {
        setAttributeInternal(EVFOLYAM, value);
    }

    /**
     * Gets the attribute value for Osztály using the alias name Osztaly.
     * @return the Osztály
     */
    public String getOsztaly() {
        return (String)getAttributeInternal(OSZTALY);
    }

    /**
     * Sets <code>value</code> as attribute value for Osztály using the alias name Osztaly.
     * @param value value to set the Osztály
     */
    public void setOsztaly(String value) {
        setAttributeInternal(OSZTALY, value);
    }

    /**
     * Gets the attribute value for Diák tárgy using the alias name DiakTargy.
     * @return the Diák tárgy
     */
    public String getDiakTargy() {
        return (String)getAttributeInternal(DIAKTARGY);
    }

    /**
     * Sets <code>value</code> as attribute value for Diák tárgy using the alias name DiakTargy.
     * @param value value to set the Diák tárgy
     */
    public void setDiakTargy(String value) {
        setAttributeInternal(DIAKTARGY, value);
    }

    /**
     * Gets the attribute value for Szakkör using the alias name Szakkor.
     * @return the Szakkör
     */
    public String getSzakkor() {
        return (String)getAttributeInternal(SZAKKOR);
    }

    /**
     * Sets <code>value</code> as attribute value for Szakkör using the alias name Szakkor.
     * @param value value to set the Szakkör
     */
    public void setSzakkor(String value) {
        setAttributeInternal(SZAKKOR, value);
    }

    /**
     * Gets the attribute value for Megjegyzés using the alias name Megjegyzes.
     * @return the Megjegyzés
     */
    public String getMegjegyzes() {
        return (String)getAttributeInternal(MEGJEGYZES);
    }

    /**
     * Sets <code>value</code> as attribute value for Megjegyzés using the alias name Megjegyzes.
     * @param value value to set the Megjegyzés
     */
    public void setMegjegyzes(String value) {
        setAttributeInternal(MEGJEGYZES, value);
    }

    /**
     * getAttrInvokeAccessor: reads the attribute through its accessor.
     * @param index the attribute number
     * @param attrDef the attribute
     * @return the attribute value
     * @throws Exception
     */
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Maps an attribute index to its typed getter. Indexes 11 to 14 return association values:
        // one IskolaImpl or OsztalyImpl, or a RowIterator over related rows. Any index not listed
        // falls through to the superclass.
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
        case OSZTALY1:
            return getOsztaly1();
        case ELBIZONYITVANY:
            return getElBizonyitvany();
        case VIZSGA:
            return getVizsga();
        default:
            return super.getAttrInvokeAccessor(index, attrDef);
        }
    }

    /**
     * setAttrInvokeAccessor: writes the attribute through its accessor.
     * @param index the attribute number
     * @param value the attribute value
     * @param attrDef the attribute
     * @throws Exception
     */
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // Only the scalar indexes 0 to 10 are routed to setters here, and indexes 11 to 14 go to
        // the superclass. A value of the wrong type throws ClassCastException at its cast, while
        // null passes every cast unchanged.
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
     * @return the associated entity oracle.jbo.RowIterator.
     */
    public RowIterator getElBizonyitvany() {
        // Many side of an association. It returns a RowIterator over related rows and has no
        // setter.
        return (RowIterator)getAttributeInternal(ELBIZONYITVANY);
    }

    /**
     * @return the associated entity IskolaImpl.
     */
    public IskolaImpl getIskola() {
        // The cast fails if the slot holds anything other than an IskolaImpl.
        return (IskolaImpl)getAttributeInternal(ISKOLA);
    }

    /**
     * Sets <code>value</code> as the associated entity Iskola.
     */
    public void setIskola(IskolaImpl value) {
        setAttributeInternal(ISKOLA, value);
    }

    /**
     * @return the associated entity OsztalyImpl.
     */
    public OsztalyImpl getOsztaly1() {
        return (OsztalyImpl)getAttributeInternal(OSZTALY1);
    }

    /**
     * Sets <code>value</code> as the associated entity Osztaly1.
     */
    public void setOsztaly1(OsztalyImpl value) {
        setAttributeInternal(OSZTALY1, value);
    }

    /**
     * @return the associated entity oracle.jbo.RowIterator.
     */
    public RowIterator getVizsga() {
        return (RowIterator)getAttributeInternal(VIZSGA);
    }

    /**
     * @param omAzonosito key constituent
     * @param nev key constituent
     * @return a Key object based on given key constituents.
     */
    public static Key createPrimaryKey(Number omAzonosito, String nev) {
        // Two-part key in the order OmAzonosito, Nev, so swapping the arguments builds a different
        // Key. For example, createPrimaryKey(new Number(5), "A") gives a Key over {5, "A"}.
        return new Key(new Object[] { omAzonosito, nev });
    }

}
