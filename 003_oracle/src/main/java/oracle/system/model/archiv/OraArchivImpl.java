package oracle.system.model.archiv;

import oracle.jbo.Key;
import oracle.jbo.domain.Date;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

/**
 * Entity row class for the OraArchiv definition. Positions 0 to 12 must match the attribute order
 * of that definition, because every accessor and both switches rely on them.
 */
public class OraArchivImpl extends EntityImpl {
    /**
     * Datum, Ora and Tanar hold the first three positions and together form the primary key built
     * by createPrimaryKey.
     */
    public static final int DATUM = 0;
    public static final int ORA = 1;
    public static final int TANAR = 2;
    public static final int TANARNEV = 3;
    public static final int HELYETESITO = 4;
    public static final int HELYETESITONEV = 5;
    public static final int TEREM = 6;
    public static final int TARGY = 7;
    public static final int TARGYNEV = 8;
    public static final int OSZTALY1 = 9;
    public static final int OSZTALY2 = 10;
    public static final int SULIID = 11;
    public static final int MEGJEGYZES = 12;
    /**
     * Shared by all rows of this class and filled on first use by getDefinitionObject.
     */
    private static EntityDefImpl mDefinitionObject;

    /**
     * This is the default constructor.
     */
    public OraArchivImpl() {
    }

    /**
     * @return the definition object for this instance class.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // The method is synchronized, so only one lookup happens under concurrent first calls. A
        // null result is not cached, and the next call looks the definition up again.
        if (mDefinitionObject == null) {
            // This must equal the package-qualified definition name. Renaming either side breaks
            // the lookup.
            mDefinitionObject = EntityDefImpl.findDefObject("oracle.system.model.archiv.OraArchiv");
        }
        return mDefinitionObject;
    }

    /**
     * Gets the attribute value for Datum.
     * @return the Datum
     */
    public Date getDatum() {
        // Returns the oracle.jbo.domain.Date domain type, not java.util.Date. The value is part of
        // the key, so changing it changes the row's identity.
        return (Date) getAttributeInternal(DATUM);
    }

    /**
     * Sets <code>value</code> as attribute value for Datum.
     * @param value value to set the Datum
     */
    public void setDatum(Date value) {
        setAttributeInternal(DATUM, value);
    }

    /**
     * Gets the attribute value for Ora.
     * @return the Ora
     */
    public String getOra() {
        return (String) getAttributeInternal(ORA);
    }

    /**
     * Sets <code>value</code> as attribute value for Ora.
     * @param value value to set the Ora
     */
    public void setOra(String value) {
        setAttributeInternal(ORA, value);
    }

    /**
     * Gets the attribute value for Tanar.
     * @return the Tanar
     */
    public String getTanar() {
        return (String) getAttributeInternal(TANAR);
    }

    /**
     * Sets <code>value</code> as attribute value for Tanar.
     * @param value value to set the Tanar
     */
    public void setTanar(String value) {
        setAttributeInternal(TANAR, value);
    }

    /**
     * Gets the attribute value for TanarNev.
     * @return the TanarNev
     */
    public String getTanarNev() {
        return (String) getAttributeInternal(TANARNEV);
    }

    /**
     * Sets <code>value</code> as attribute value for TanarNev.
     * @param value value to set the TanarNev
     */
    public void setTanarNev(String value) {
        setAttributeInternal(TANARNEV, value);
    }

    /**
     * Gets the attribute value for Helyetesito.
     * @return the Helyetesito
     */
    public String getHelyetesito() {
        return (String) getAttributeInternal(HELYETESITO);
    }

    /**
     * Sets <code>value</code> as attribute value for Helyetesito.
     * @param value value to set the Helyetesito
     */
    public void setHelyetesito(String value) {
        setAttributeInternal(HELYETESITO, value);
    }

    /**
     * Gets the attribute value for HelyetesitoNev.
     * @return the HelyetesitoNev
     */
    public String getHelyetesitoNev() {
        return (String) getAttributeInternal(HELYETESITONEV);
    }

    /**
     * Sets <code>value</code> as attribute value for HelyetesitoNev.
     * @param value value to set the HelyetesitoNev
     */
    public void setHelyetesitoNev(String value) {
        setAttributeInternal(HELYETESITONEV, value);
    }

    /**
     * Gets the attribute value for Terem.
     * @return the Terem
     */
    public String getTerem() {
        return (String) getAttributeInternal(TEREM);
    }

    /**
     * Sets <code>value</code> as attribute value for Terem.
     * @param value value to set the Terem
     */
    public void setTerem(String value) {
        setAttributeInternal(TEREM, value);
    }

    /**
     * Gets the attribute value for Targy.
     * @return the Targy
     */
    public String getTargy() {
        return (String) getAttributeInternal(TARGY);
    }

    /**
     * Sets <code>value</code> as attribute value for Targy.
     * @param value value to set the Targy
     */
    public void setTargy(String value) {
        setAttributeInternal(TARGY, value);
    }

    /**
     * Gets the attribute value for TargyNev.
     * @return the TargyNev
     */
    public String getTargyNev() {
        return (String) getAttributeInternal(TARGYNEV);
    }

    /**
     * Sets <code>value</code> as attribute value for TargyNev.
     * @param value value to set the TargyNev
     */
    public void setTargyNev(String value) {
        setAttributeInternal(TARGYNEV, value);
    }

    /**
     * Gets the attribute value for Osztaly1.
     * @return the Osztaly1
     */
    public String getOsztaly1() {
        return (String) getAttributeInternal(OSZTALY1);
    }

    /**
     * Sets <code>value</code> as attribute value for Osztaly1.
     * @param value value to set the Osztaly1
     */
    public void setOsztaly1(String value) {
        setAttributeInternal(OSZTALY1, value);
    }

    /**
     * Gets the attribute value for Osztaly2.
     * @return the Osztaly2
     */
    public String getOsztaly2() {
        return (String) getAttributeInternal(OSZTALY2);
    }

    /**
     * Sets <code>value</code> as attribute value for Osztaly2.
     * @param value value to set the Osztaly2
     */
    public void setOsztaly2(String value) {
        setAttributeInternal(OSZTALY2, value);
    }

    /**
     * Gets the attribute value for SuliId.
     * @return the SuliId
     */
    public oracle.jbo.domain.Number getSuliId() {
        // Fully qualified because the bare name Number would mean java.lang.Number. The cast fails
        // with ClassCastException for any other stored type.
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
     * getAttrInvokeAccessor: dispatches to the typed getter for the given attribute index.
     * @param index the index identifying the attribute
     * @param attrDef the attribute that is to be accessed
     * @return the attribute value
     * @throws Exception
     */
    @Override
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Generic reads by index end up in the typed getters, so getter logic applies to both
        // access paths. Unknown indexes go to the superclass.
        switch (index) {
        case DATUM:
            return getDatum();
        case ORA:
            return getOra();
        case TANAR:
            return getTanar();
        case TANARNEV:
            return getTanarNev();
        case HELYETESITO:
            return getHelyetesito();
        case HELYETESITONEV:
            return getHelyetesitoNev();
        case TEREM:
            return getTerem();
        case TARGY:
            return getTargy();
        case TARGYNEV:
            return getTargyNev();
        case OSZTALY1:
            return getOsztaly1();
        case OSZTALY2:
            return getOsztaly2();
        case SULIID:
            return getSuliId();
        case MEGJEGYZES:
            return getMegjegyzes();
        default:
            return super.getAttrInvokeAccessor(index, attrDef);
        }
    }

    /**
     * setAttrInvokeAccessor: dispatches to the typed setter for the given attribute index.
     * @param index the index identifying the attribute
     * @param value the value to assign to the attribute
     * @param attrDef the attribute that is to be accessed
     * @throws Exception
     */
    @Override
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // Each cast rejects a wrongly typed value with ClassCastException before the attribute is
        // changed. Indexes past 12 are left to the superclass.
        switch (index) {
        case DATUM:
            setDatum((Date) value);
            return;
        case ORA:
            setOra((String) value);
            return;
        case TANAR:
            setTanar((String) value);
            return;
        case TANARNEV:
            setTanarNev((String) value);
            return;
        case HELYETESITO:
            setHelyetesito((String) value);
            return;
        case HELYETESITONEV:
            setHelyetesitoNev((String) value);
            return;
        case TEREM:
            setTerem((String) value);
            return;
        case TARGY:
            setTargy((String) value);
            return;
        case TARGYNEV:
            setTargyNev((String) value);
            return;
        case OSZTALY1:
            setOsztaly1((String) value);
            return;
        case OSZTALY2:
            setOsztaly2((String) value);
            return;
        case SULIID:
            setSuliId((oracle.jbo.domain.Number) value);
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
     * @param datum key constituent
     * @param ora key constituent
     * @param tanar key constituent
     *
     * @return Key object constructed from key constituents
     */
    public static Key createPrimaryKey(Date datum, String ora, String tanar) {
        // Arguments must keep the order datum, ora, tanar. Helyetesito, Terem and the two class
        // attributes are outside the key. Changing one of them keeps the row's identity, while a
        // different Tanar for the same date and period gives a different key.
        return new Key(new Object[] { datum, ora, tanar });
    }
}
