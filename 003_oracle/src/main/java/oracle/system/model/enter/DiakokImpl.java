package oracle.system.model.enter;

import oracle.jbo.Key;
import oracle.jbo.RowIterator;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

/**
 * Entity object for the Diakok definition. Attributes are read and written by index, so the
 * constants below are positions in that definition.
 */
public class DiakokImpl extends EntityImpl {
    /**
     * Indexes 0 to 10 are stored attributes and must follow the definition's attribute order.
     * Inserting or reordering an attribute without renumbering makes every accessor after it read
     * the wrong slot.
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
     * Indexes 11 to 15 are association accessors, not stored values. ISKOLA and OSZTALY1 return a
     * single master entity, while ELBIZONYITVANY, OSZTALYZAT and VIZSGA return detail rows.
     */
    public static final int ISKOLA = 11;
    /**
     * OSZTALY1 is the association to OsztalyImpl. OSZTALY at index 7 is a separate String
     * attribute, so the two cannot be swapped.
     */
    public static final int OSZTALY1 = 12;
    public static final int ELBIZONYITVANY = 13;
    public static final int OSZTALYZAT = 14;
    public static final int VIZSGA = 15;
    /**
     * One cached definition shared by every instance of this class.
     */
    private static EntityDefImpl mDefinitionObject;

    /**
     * Synchronized so that concurrent first calls perform a single lookup and all callers get the
     * same cached object.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        if (mDefinitionObject == null) {
            // Must be the full package-qualified name of the entity definition.
            mDefinitionObject = EntityDefImpl.findDefObject("oracle.system.model.enter.Diakok");
        }
        return mDefinitionObject;
    }

    /**
     * This is the default constructor.
     */
    public DiakokImpl() {
    }

    /**
     * Gets the attribute value for OmAzonosito, using the alias name OmAzonosito.
     * @return the OmAzonosito
     */
    public oracle.jbo.domain.Number getOmAzonosito() {
        return (oracle.jbo.domain.Number) getAttributeInternal(OMAZONOSITO);
    }

    /**
     * Sets <code>value</code> as attribute value for OmAzonosito.
     * @param value value to set the OmAzonosito
     */
    public void setOmAzonosito(oracle.jbo.domain.Number value) {
        // setAttributeInternal skips the updateability check that setAttribute applies, so this
        // setter writes the value even when the attribute is read-only.
        setAttributeInternal(OMAZONOSITO, value);
    }

    /**
     * Gets the attribute value for Nev, using the alias name Nev.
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
     * Gets the attribute value for Statusz, using the alias name Statusz.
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
     * Gets the attribute value for SzemelyesAdatok, using the alias name SzemelyesAdatok.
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
     * Gets the attribute value for Jelszo, using the alias name Jelszo.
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
     * Gets the attribute value for SuliId, using the alias name SuliId.
     * @return the SuliId
     */
    public oracle.jbo.domain.Number getSuliId() {
        return (oracle.jbo.domain.Number) getAttributeInternal(SULIID);
    }

    /**
     * Sets <code>value</code> as attribute value for SuliId.
     * @param value value to set the SuliId
     */
    public void setSuliId(oracle.jbo.domain.Number value) {
        setAttributeInternal(SULIID, value);
    }

    /**
     * Gets the attribute value for Evfolyam, using the alias name Evfolyam.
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
     * Gets the attribute value for Osztaly, using the alias name Osztaly.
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
     * Gets the attribute value for DiakTargy, using the alias name DiakTargy.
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
     * Gets the attribute value for Szakkor, using the alias name Szakkor.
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
     * Gets the attribute value for Megjegyzes, using the alias name Megjegyzes.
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
     * @param index index of the attribute
     * @param attrDef attribute definition
     * @return the attribute value
     * @throws Exception
     */
    @Override
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        // Maps each index to its typed getter. Any index not listed here, including one added to
        // the definition later, falls through to the superclass.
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
        case OSZTALYZAT:
            return getOsztalyzat();
        case VIZSGA:
            return getVizsga();
        default:
            return super.getAttrInvokeAccessor(index, attrDef);
        }
    }

    /**
     * @param index index of the attribute
     * @param value value to set the attribute
     * @param attrDef attribute definition
     * @throws Exception
     */
    @Override
    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
        // Only stored attributes 0 to 10 are dispatched here. Association indexes 11 to 15 go to
        // the superclass, so setIskola and setOsztaly1 are never reached through this switch.
        switch (index) {
        case OMAZONOSITO:
            // Each cast follows the attribute's Java type. A value of any other type throws
            // ClassCastException here.
            setOmAzonosito((oracle.jbo.domain.Number) value);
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
            setSuliId((oracle.jbo.domain.Number) value);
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
     * Gets the associated <code>RowIterator</code> using master-detail link ElBizonyitvanyDiakokFk1.
     */
    public RowIterator getElBizonyitvany() {
        // Returns the detail rows whose foreign key under ElBizonyitvanyDiakokFk1 points at this
        // row.
        return (RowIterator) getAttributeInternal(ELBIZONYITVANY);
    }

    /**
     * Gets the associated entity IskolaImpl using master-detail link DiakokIskolaFk1.
     */
    public IskolaImpl getIskola() {
        return (IskolaImpl) getAttributeInternal(ISKOLA);
    }

    /**
     * Sets the master-detail link DiakokIskolaFk1 between this object and IskolaImpl.
     */
    public void setIskola(IskolaImpl value) {
        setAttributeInternal(ISKOLA, value);
    }

    /**
     * Gets the associated entity OsztalyImpl using master-detail link DiakokOsztalyFk1.
     */
    public OsztalyImpl getOsztaly1() {
        return (OsztalyImpl) getAttributeInternal(OSZTALY1);
    }

    /**
     * Sets the master-detail link DiakokOsztalyFk1 between this object and OsztalyImpl.
     */
    public void setOsztaly1(OsztalyImpl value) {
        setAttributeInternal(OSZTALY1, value);
    }

    /**
     * Gets the associated <code>RowIterator</code> using master-detail link OsztalyzatDiakokFk1.
     */
    public RowIterator getOsztalyzat() {
        return (RowIterator) getAttributeInternal(OSZTALYZAT);
    }

    /**
     * Gets the associated <code>RowIterator</code> using master-detail link VizsgaDiakokFk1.
     */
    public RowIterator getVizsga() {
        return (RowIterator) getAttributeInternal(VIZSGA);
    }

    /**
     * @return a Key object based on given key constituents.
     */
    public static Key createPrimaryKey(oracle.jbo.domain.Number omAzonosito) {
        // Key values go in key attribute order, and here there is only one, OmAzonosito. For
        // example, createPrimaryKey(new Number(42)) builds a one-element key holding 42.
        return new Key(new Object[] { omAzonosito });
    }
}
