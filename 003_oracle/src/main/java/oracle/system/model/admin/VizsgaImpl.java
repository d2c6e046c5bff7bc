package oracle.system.model.admin;

import oracle.jbo.Key;
import oracle.jbo.domain.Date;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

/**
 * Entity row for Vizsga. Every attribute is read and written through getAttributeInternal and
 * setAttributeInternal using the index constants below, so the typed accessors hold no state of
 * their own.
 */
public class VizsgaImpl extends EntityImpl {
    /**
     * These indexes address attributes by position, 0 to 10. Each constant must keep matching its
     * attribute in the entity definition. Otherwise a getter returns another attribute's value and
     * its cast fails. DIAKOK and TARGYAK (9 and 10) come after the nine plain attributes.
     */
    public static final int DATUM = 0;
    public static final int DIAKID = 1;
    public static final int DIAKNEV = 2;
    public static final int TARGY = 3;
    public static final int TARGYNEV = 4;
    public static final int BIZOTTSAG = 5;
    public static final int JEGY = 6;
    public static final int INFO = 7;
    public static final int MEGJEGYZES = 8;
    public static final int DIAKOK = 9;
    public static final int TARGYAK = 10;

    /**
     * Shared by all instances and filled once by getDefinitionObject.
     */
    private static EntityDefImpl mDefinitionObject;

    /**
     * This is the default constructor (do not remove).
     */
    public VizsgaImpl() {
    }

    /**
     * @return the definition object for this instance class.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // The lookup is lazy and runs under the class lock, so concurrent first calls perform only
        // one lookup. If findDefObject yields null, the field stays null and the next call tries
        // again.
        if (mDefinitionObject == null) {
            // This name must equal the definition's full package-qualified name, or no definition
            // is found.
            mDefinitionObject =
                EntityDefImpl.findDefObject("oracle.system.model.admin.Vizsga");
        }
        return mDefinitionObject;
    }


    /**
     * Gets the attribute value for Datum.
     * @return the Datum
     */
    public Date getDatum() {
        return (Date)getAttributeInternal(DATUM);
    }

    /**
     * Sets <code>value</code> as the attribute value for Datum.
     * @param value value to set the Datum
     */
    public void setDatum(Date value) {
        setAttributeInternal(DATUM, value);
    }

    /**
     * Gets the attribute value for DiakId.
     * @return the DiakId
     */
    public Number getDiakId() {
        return (Number)getAttributeInternal(DIAKID);
    }

    /**
     * Sets <code>value</code> as the attribute value for DiakId.
     * @param value value to set the DiakId
     */
    public void setDiakId(Number value) {
        setAttributeInternal(DIAKID, value);
    }

    /**
     * Gets the attribute value for DiakNev.
     * @return the DiakNev
     */
    public String getDiakNev() {
        return (String)getAttributeInternal(DIAKNEV);
    }

    /**
     * Sets <code>value</code> as the attribute value for DiakNev.
     * @param value value to set the DiakNev
     */
    public void setDiakNev(String value) {
        setAttributeInternal(DIAKNEV, value);
    }

    /**
     * Gets the attribute value for Targy.
     * @return the Targy
     */
    public String getTargy() {
        return (String)getAttributeInternal(TARGY);
    }

    /**
     * Sets <code>value</code> as the attribute value for Targy.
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
        return (String)getAttributeInternal(TARGYNEV);
    }

    /**
     * Sets <code>value</code> as the attribute value for TargyNev.
     * @param value value to set the TargyNev
     */
    public void setTargyNev(String value) {
        setAttributeInternal(TARGYNEV, value);
    }

    /**
     * Gets the attribute value for Bizottsag.
     * @return the Bizottsag
     */
    public String getBizottsag() {
        return (String)getAttributeInternal(BIZOTTSAG);
    }

    /**
     * Sets <code>value</code> as the attribute value for Bizottsag.
     * @param value value to set the Bizottsag
     */
    public void setBizottsag(String value) {
        setAttributeInternal(BIZOTTSAG, value);
    }

    /**
     * Gets the attribute value for Jegy.
     * @return the Jegy
     */
    public Number getJegy() {
        return (Number)getAttributeInternal(JEGY);
    }

    /**
     * Sets <code>value</code> as the attribute value for Jegy.
     * @param value value to set the Jegy
     */
    public void setJegy(Number value) {
        // Jegy is not part of the primary key, so changing it leaves the row's identity unchanged.
        setAttributeInternal(JEGY, value);
    }

    /**
     * Gets the attribute value for Info.
     * @return the Info
     */
    public String getInfo() {
        return (String)getAttributeInternal(INFO);
    }

    /**
     * Sets <code>value</code> as the attribute value for Info.
     * @param value value to set the Info
     */
    public void setInfo(String value) {
        setAttributeInternal(INFO, value);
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
        // Generic reads by index are routed to the typed getters here. Any index outside 0 to 10
        // goes to the superclass.
        switch (index) {
        case DATUM:
            return getDatum();
        case DIAKID:
            return getDiakId();
        case DIAKNEV:
            return getDiakNev();
        case TARGY:
            return getTargy();
        case TARGYNEV:
            return getTargyNev();
        case BIZOTTSAG:
            return getBizottsag();
        case JEGY:
            return getJegy();
        case INFO:
            return getInfo();
        case MEGJEGYZES:
            return getMegjegyzes();
        // DIAKOK and TARGYAK can be read here, but they have no case in setAttrInvokeAccessor.
        // Writes to them by index therefore reach the superclass rather than setDiakok or
        // setTargyak.
        case DIAKOK:
            return getDiakok();
        case TARGYAK:
            return getTargyak();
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
        // Each cast must match the attribute's type. A value of another class throws
        // ClassCastException before anything is stored, while null passes every cast.
        switch (index) {
        case DATUM:
            setDatum((Date)value);
            return;
        case DIAKID:
            setDiakId((Number)value);
            return;
        case DIAKNEV:
            setDiakNev((String)value);
            return;
        case TARGY:
            setTargy((String)value);
            return;
        case TARGYNEV:
            setTargyNev((String)value);
            return;
        case BIZOTTSAG:
            setBizottsag((String)value);
            return;
        case JEGY:
            setJegy((Number)value);
            return;
        case INFO:
            setInfo((String)value);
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
     * @return diakok
     */
    public DiakokImpl getDiakok() {
        return (DiakokImpl)getAttributeInternal(DIAKOK);
    }

    /**
     * @param value value to set
     */
    public void setDiakok(DiakokImpl value) {
        setAttributeInternal(DIAKOK, value);
    }

    /**
     * @return targyak
     */
    public TargyakImpl getTargyak() {
        return (TargyakImpl)getAttributeInternal(TARGYAK);
    }

    /**
     * @param value value to set
     */
    public void setTargyak(TargyakImpl value) {
        setAttributeInternal(TARGYAK, value);
    }

    /**
     * Creates a Key object based on given key constituents.
     * @return a Key object based on given key constituents.
     */
    public static Key createPrimaryKey(Date datum, Number diakId,
                                       String diakNev, String targy,
                                       String targyNev) {
        // Key values must follow the key order: datum, diakId, diakNev, targy, targyNev. Because
        // datum is in the key, the same student and subject on two dates are two distinct rows.
        // Swapping two arguments builds a key that finds nothing or finds another row.
        return new Key(new Object[] { datum, diakId, diakNev, targy,
                                      targyNev });
    }


}
