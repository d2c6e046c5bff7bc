package oracle.system.model.archiv;

import oracle.jbo.Key;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

/**
 * Entity row class for the OsztalyTemp definition. Positions 0 to 6 must match that definition's
 * attribute order, since the accessors and switches index by them.
 */
public class OsztalyTempImpl extends EntityImpl {
    /**
     * Id sits at position 0 and is the only key attribute, as createPrimaryKey shows.
     */
    public static final int ID = 0;
    public static final int SULIID = 1;
    public static final int OSZIFO = 2;
    public static final int OSZIFONEV = 3;
    public static final int TEREM = 4;
    public static final int MEGJEGYZES = 5;
    public static final int OSZTTARGYAK = 6;
    /**
     * Shared by all rows of this class and filled on first use by getDefinitionObject.
     */
    private static EntityDefImpl mDefinitionObject;

    /**
     * This is the default constructor.
     */
    public OsztalyTempImpl() {
    }

    /**
     * @return the definition object for this instance class.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // The method is synchronized, so concurrent first callers do one lookup. A null result
        // leaves the field empty, and the next call retries.
        if (mDefinitionObject == null) {
            // This must equal the package-qualified definition name.
            mDefinitionObject = EntityDefImpl.findDefObject("oracle.system.model.archiv.OsztalyTemp");
        }
        return mDefinitionObject;
    }

    /**
     * Gets the attribute value for Id.
     * @return the Id
     */
    public String getId() {
        // Id is a String rather than a Number domain, so the key is compared as text.
        return (String) getAttributeInternal(ID);
    }

    /**
     * Sets <code>value</code> as attribute value for Id.
     * @param value value to set the Id
     */
    public void setId(String value) {
        setAttributeInternal(ID, value);
    }

    /**
     * Gets the attribute value for SuliId.
     * @return the SuliId
     */
    public oracle.jbo.domain.Number getSuliId() {
        // The full name avoids java.lang.Number. The cast throws ClassCastException for any other
        // stored type.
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
     * Gets the attribute value for Oszifo.
     * @return the Oszifo
     */
    public String getOszifo() {
        return (String) getAttributeInternal(OSZIFO);
    }

    /**
     * Sets <code>value</code> as attribute value for Oszifo.
     * @param value value to set the Oszifo
     */
    public void setOszifo(String value) {
        setAttributeInternal(OSZIFO, value);
    }

    /**
     * Gets the attribute value for OszifoNev.
     * @return the OszifoNev
     */
    public String getOszifoNev() {
        return (String) getAttributeInternal(OSZIFONEV);
    }

    /**
     * Sets <code>value</code> as attribute value for OszifoNev.
     * @param value value to set the OszifoNev
     */
    public void setOszifoNev(String value) {
        setAttributeInternal(OSZIFONEV, value);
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
     * Gets the attribute value for OsztTargyak.
     * @return the OsztTargyak
     */
    public String getOsztTargyak() {
        return (String) getAttributeInternal(OSZTTARGYAK);
    }

    /**
     * Sets <code>value</code> as attribute value for OsztTargyak.
     * @param value value to set the OsztTargyak
     */
    public void setOsztTargyak(String value) {
        setAttributeInternal(OSZTTARGYAK, value);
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
        // Index-based reads are routed to the typed getters. Indexes beyond 6 fall through to the
        // superclass.
        switch (index) {
        case ID:
            return getId();
        case SULIID:
            return getSuliId();
        case OSZIFO:
            return getOszifo();
        case OSZIFONEV:
            return getOszifoNev();
        case TEREM:
            return getTerem();
        case MEGJEGYZES:
            return getMegjegyzes();
        case OSZTTARGYAK:
            return getOsztTargyak();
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
        // A wrongly typed value fails its cast before the attribute is touched. Undeclared indexes
        // are passed to the superclass.
        switch (index) {
        case ID:
            setId((String) value);
            return;
        case SULIID:
            setSuliId((oracle.jbo.domain.Number) value);
            return;
        case OSZIFO:
            setOszifo((String) value);
            return;
        case OSZIFONEV:
            setOszifoNev((String) value);
            return;
        case TEREM:
            setTerem((String) value);
            return;
        case MEGJEGYZES:
            setMegjegyzes((String) value);
            return;
        case OSZTTARGYAK:
            setOsztTargyak((String) value);
            return;
        default:
            super.setAttrInvokeAccessor(index, value, attrDef);
            return;
        }
    }

    /**
     * @param id key constituent
     *
     * @return Key object constructed from key constituents
     */
    public static Key createPrimaryKey(String id) {
        // The key has a single part. Rows with equal Id strings are the same row, whatever their
        // SuliId.
        return new Key(new Object[] { id });
    }
}
