package oracle.system.model.enter;

import oracle.jbo.Key;
import oracle.jbo.RowIterator;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

/**
 * Entity row class keyed by the String column Id. Indexes 0 to 5 are columns, 6 and 7 are single
 * related entities, and 8 to 12 are row sets.
 */
public class OsztalyImpl extends EntityImpl {
    public static final int ID = 0;
    public static final int SULIID = 1;
    public static final int OSZIFO = 2;
    public static final int OSZTTARGYAK = 3;
    public static final int TEREM = 4;
    public static final int MEGJEGYZES = 5;
    public static final int DOLGOZOK = 6;
    public static final int ISKOLA = 7;
    public static final int DIAKOK = 8;
    public static final int ELBIZONYITVANY = 9;
    public static final int ORA = 10;
    public static final int ORA1 = 11;
    public static final int REND = 12;
    /**
     * Shared by every instance and filled lazily on the first call to getDefinitionObject.
     */
    private static EntityDefImpl mDefinitionObject;

    /**
     * This is the default constructor.
     */
    public OsztalyImpl() {
    }

    /**
     * @return the definition object for this instance class.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // Synchronized, so concurrent first calls do the lookup once and all callers share the
        // cached definition.
        if (mDefinitionObject == null) {
            mDefinitionObject = EntityDefImpl.findDefObject("oracle.system.model.enter.Osztaly");
        }
        return mDefinitionObject;
    }

    /**
     * Gets the attribute value for Id using the alias name Id.
     * @return the Id
     */
    public String getId() {
        // This key is a String, unlike the Number key of IskolaImpl, so lookups must pass a
        // String.
        return (String) getAttributeInternal(ID);
    }

    /**
     * Sets <code>value</code> as attribute value for Id using the alias name Id.
     * @param value value to set the Id
     */
    public void setId(String value) {
        setAttributeInternal(ID, value);
    }

    /**
     * Gets the attribute value for SuliId using the alias name SuliId.
     * @return the SuliId
     */
    public Number getSuliId() {
        return (Number) getAttributeInternal(SULIID);
    }

    /**
     * Sets <code>value</code> as attribute value for SuliId using the alias name SuliId.
     * @param value value to set the SuliId
     */
    public void setSuliId(Number value) {
        setAttributeInternal(SULIID, value);
    }

    /**
     * Gets the attribute value for Oszifo using the alias name Oszifo.
     * @return the Oszifo
     */
    public String getOszifo() {
        return (String) getAttributeInternal(OSZIFO);
    }

    /**
     * Sets <code>value</code> as attribute value for Oszifo using the alias name Oszifo.
     * @param value value to set the Oszifo
     */
    public void setOszifo(String value) {
        setAttributeInternal(OSZIFO, value);
    }

    /**
     * Gets the attribute value for OsztTargyak using the alias name OsztTargyak.
     * @return the OsztTargyak
     */
    public String getOsztTargyak() {
        return (String) getAttributeInternal(OSZTTARGYAK);
    }

    /**
     * Sets <code>value</code> as attribute value for OsztTargyak using the alias name OsztTargyak.
     * @param value value to set the OsztTargyak
     */
    public void setOsztTargyak(String value) {
        setAttributeInternal(OSZTTARGYAK, value);
    }

    /**
     * Gets the attribute value for Terem using the alias name Terem.
     * @return the Terem
     */
    public String getTerem() {
        return (String) getAttributeInternal(TEREM);
    }

    /**
     * Sets <code>value</code> as attribute value for Terem using the alias name Terem.
     * @param value value to set the Terem
     */
    public void setTerem(String value) {
        setAttributeInternal(TEREM, value);
    }

    /**
     * Gets the attribute value for Megjegyzes using the alias name Megjegyzes.
     * @return the Megjegyzes
     */
    public String getMegjegyzes() {
        return (String) getAttributeInternal(MEGJEGYZES);
    }

    /**
     * Sets <code>value</code> as attribute value for Megjegyzes using the alias name Megjegyzes.
     * @param value value to set the Megjegyzes
     */
    public void setMegjegyzes(String value) {
        setAttributeInternal(MEGJEGYZES, value);
    }

    /**
     * @param index index of the attribute to get.
     * @return the attribute value
     * @throws Exception
     */
    @Override
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Returns column values, single entities or RowIterators depending on the index. Callers
        // must cast the result according to the index they pass.
        switch (index) {
        case ID:
            return getId();
        case SULIID:
            return getSuliId();
        case OSZIFO:
            return getOszifo();
        case OSZTTARGYAK:
            return getOsztTargyak();
        case TEREM:
            return getTerem();
        case MEGJEGYZES:
            return getMegjegyzes();
        case DOLGOZOK:
            return getDolgozok();
        case ISKOLA:
            return getIskola();
        case DIAKOK:
            return getDiakok();
        case ELBIZONYITVANY:
            return getElBizonyitvany();
        case ORA:
            return getOra();
        case ORA1:
            return getOra1();
        case REND:
            return getRend();
        default:
            return super.getAttrInvokeAccessor(index, attrDef);
        }
    }

    /**
     * @param index index of the attribute to set.
     * @param value value to set the attribute to.
     * @throws Exception
     */
    @Override
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // Only columns 0 to 5 have setters. Association indexes, including the row sets, fall
        // through to the base class.
        switch (index) {
        case ID:
            setId((String) value);
            return;
        case SULIID:
            setSuliId((Number) value);
            return;
        case OSZIFO:
            setOszifo((String) value);
            return;
        case OSZTTARGYAK:
            setOsztTargyak((String) value);
            return;
        case TEREM:
            setTerem((String) value);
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
     * @return the associated entity oracle.system.model.enter.DolgozokImpl.
     */
    public DolgozokImpl getDolgozok() {
        return (DolgozokImpl) getAttributeInternal(DOLGOZOK);
    }

    /**
     * Sets <code>value</code> as the associated entity oracle.system.model.enter.DolgozokImpl.
     */
    public void setDolgozok(DolgozokImpl value) {
        setAttributeInternal(DOLGOZOK, value);
    }

    /**
     * @return the associated entity oracle.system.model.enter.IskolaImpl.
     */
    public IskolaImpl getIskola() {
        return (IskolaImpl) getAttributeInternal(ISKOLA);
    }

    /**
     * Sets <code>value</code> as the associated entity oracle.system.model.enter.IskolaImpl.
     */
    public void setIskola(IskolaImpl value) {
        setAttributeInternal(ISKOLA, value);
    }

    /**
     * @return the associated Diakok rows.
     */
    public RowIterator getDiakok() {
        return (RowIterator) getAttributeInternal(DIAKOK);
    }

    /**
     * @return the associated ElBizonyitvany rows.
     */
    public RowIterator getElBizonyitvany() {
        return (RowIterator) getAttributeInternal(ELBIZONYITVANY);
    }

    /**
     * @return the associated Ora rows.
     */
    public RowIterator getOra() {
        // ORA and ORA1 are two distinct row sets of Ora rows. OraImpl likewise holds two
        // OsztalyImpl associations, OSZTALY and OSZTALY3.
        return (RowIterator) getAttributeInternal(ORA);
    }

    /**
     * @return the associated Ora1 rows.
     */
    public RowIterator getOra1() {
        return (RowIterator) getAttributeInternal(ORA1);
    }

    /**
     * @return the associated Rend rows.
     */
    public RowIterator getRend() {
        return (RowIterator) getAttributeInternal(REND);
    }

    /**
     * @param id key constituent
     * @return the primary key.
     */
    public static Key createPrimaryKey(String id) {
        // Builds a one-element key from the String Id.
        return new Key(new Object[] { id });
    }
}
