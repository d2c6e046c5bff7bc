package oracle.system.model;

import oracle.jbo.Key;
import oracle.jbo.domain.Date;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

/**
 * Entity row for Vizsga. Each index constant names one attribute slot, read through
 * getAttributeInternal and written through setAttributeInternal. The accessors and both switch
 * methods must use the same constant for the same attribute, or reads and writes land in the wrong
 * slot.
 */
public class VizsgaImpl extends EntityImpl {
    public static final int DATUM = 0;
    public static final int DIAKID = 1;
    public static final int TARGY = 2;
    public static final int BIZOTTSAG = 3;
    public static final int JEGY = 4;
    public static final int MEGJEGYZES = 5;
    /**
     * DIAKOK (6) and TARGYAK (7) hold association accessors, not column values.
     * getAttrInvokeAccessor serves them, but setAttrInvokeAccessor has no case for them, so a
     * by-index write to 6 or 7 is passed to EntityImpl.
     */
    public static final int DIAKOK = 6;
    public static final int TARGYAK = 7;
    /**
     * Shared by all instances and filled on first use by getDefinitionObject.
     */
    private static EntityDefImpl mDefinitionObject;

    /**
     * Gets the attribute value for Datum, using the alias name Datum.
     * @return the value of Datum
     */
    public Date getDatum() {
        return (Date) getAttributeInternal(DATUM);
    }

    /**
     * Sets <code>value</code> as the attribute value for Datum.
     * @param value value to set the Datum
     */
    public void setDatum(Date value) {
        setAttributeInternal(DATUM, value);
    }

    /**
     * Gets the attribute value for DiakId, using the alias name DiakId.
     * @return the value of DiakId
     */
    public Number getDiakId() {
        return (Number) getAttributeInternal(DIAKID);
    }

    /**
     * Sets <code>value</code> as the attribute value for DiakId.
     * @param value value to set the DiakId
     */
    public void setDiakId(Number value) {
        setAttributeInternal(DIAKID, value);
    }

    /**
     * Gets the attribute value for Targy, using the alias name Targy.
     * @return the value of Targy
     */
    public Number getTargy() {
        return (Number) getAttributeInternal(TARGY);
    }

    /**
     * Sets <code>value</code> as the attribute value for Targy.
     * @param value value to set the Targy
     */
    public void setTargy(Number value) {
        setAttributeInternal(TARGY, value);
    }

    /**
     * Gets the attribute value for Bizottsag, using the alias name Bizottsag.
     * @return the value of Bizottsag
     */
    public String getBizottsag() {
        return (String) getAttributeInternal(BIZOTTSAG);
    }

    /**
     * Sets <code>value</code> as the attribute value for Bizottsag.
     * @param value value to set the Bizottsag
     */
    public void setBizottsag(String value) {
        setAttributeInternal(BIZOTTSAG, value);
    }

    /**
     * Gets the attribute value for Jegy, using the alias name Jegy.
     * @return the value of Jegy
     */
    public Number getJegy() {
        return (Number) getAttributeInternal(JEGY);
    }

    /**
     * Sets <code>value</code> as the attribute value for Jegy.
     * @param value value to set the Jegy
     */
    public void setJegy(Number value) {
        setAttributeInternal(JEGY, value);
    }

    /**
     * Gets the attribute value for Megjegyzes, using the alias name Megjegyzes.
     * @return the value of Megjegyzes
     */
    public String getMegjegyzes() {
        return (String) getAttributeInternal(MEGJEGYZES);
    }

    /**
     * Sets <code>value</code> as the attribute value for Megjegyzes.
     * @param value value to set the Megjegyzes
     */
    public void setMegjegyzes(String value) {
        setAttributeInternal(MEGJEGYZES, value);
    }

    /**
     * @param index index of the attribute whose value is required
     * @return the attribute at <code>index</code>
     */
    @Override
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Routes by-index reads through the typed getters, so a change made in a getter also
        // applies to by-index access. An index not listed here goes to EntityImpl.
        switch (index) {
        case DATUM:
            return getDatum();
        case DIAKID:
            return getDiakId();
        case TARGY:
            return getTargy();
        case BIZOTTSAG:
            return getBizottsag();
        case JEGY:
            return getJegy();
        case MEGJEGYZES:
            return getMegjegyzes();
        case DIAKOK:
            return getDiakok();
        case TARGYAK:
            return getTargyak();
        default:
            return super.getAttrInvokeAccessor(index, attrDef);
        }
    }

    /**
     * @param index index of the attribute whose value is required
     * @param value value to set the attribute to
     */
    @Override
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // Each value is cast to the attribute's type before it is stored. A value of another type
        // throws ClassCastException and nothing is set. Indexes 6 and 7 are not matched and go to
        // the superclass.
        switch (index) {
        case DATUM:
            setDatum((Date) value);
            return;
        case DIAKID:
            setDiakId((Number) value);
            return;
        case TARGY:
            setTargy((Number) value);
            return;
        case BIZOTTSAG:
            setBizottsag((String) value);
            return;
        case JEGY:
            setJegy((Number) value);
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
         * @return the definition object for this instance class.
         */
        public static synchronized EntityDefImpl getDefinitionObject() {
            // The method is synchronized, so threads racing on the first call look the definition
            // up once. Every later call returns the cached object.
            if (mDefinitionObject == null) {
                mDefinitionObject = EntityDefImpl.findDefObject("oracle.system.model.Vizsga");
            }
            return mDefinitionObject;
        }

    /**
     * Gets the association accessor for attribute Diakok using the alias name Diakok.
     * @return the Diakok
     */
    public DiakokImpl getDiakok() {
        return (DiakokImpl) getAttributeInternal(DIAKOK);
    }

    /**
     * Sets <code>value</code> as the association accessor for attribute Diakok using the alias name Diakok.
     * @param value value to set the Diakok
     */
    public void setDiakok(DiakokImpl value) {
        setAttributeInternal(DIAKOK, value);
    }

    /**
     * Gets the association accessor for attribute Targyak using the alias name Targyak.
     * @return the Targyak
     */
    public TargyakImpl getTargyak() {
        return (TargyakImpl) getAttributeInternal(TARGYAK);
    }

    /**
     * Sets <code>value</code> as the association accessor for attribute Targyak using the alias name Targyak.
     * @param value value to set the Targyak
     */
    public void setTargyak(TargyakImpl value) {
        setAttributeInternal(TARGYAK, value);
    }

    /**
     * @return a Key object based on given key constituents.
     */
    public static Key createPrimaryKey(Date datum, Number diakid,
                                       Number targy) {
        // The values go in the order of attribute indexes 0, 1, 2: datum, diakid, targy. Keys are
        // compared value by value in that order, so passing the same values in a different order
        // gives a different key.
        return new Key(new Object[] { datum, diakid, targy });
    }

}
