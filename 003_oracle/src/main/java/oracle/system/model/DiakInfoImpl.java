package oracle.system.model;

import oracle.jbo.Key;
import oracle.jbo.domain.Date;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

/**
 * Entity object whose attributes are read and written through fixed indices. DIAK to MEGJEGYZES
 * must equal each attribute's position in the entity definition, 0 to 7. If the positions shift, a
 * getter returns another attribute's value or its cast throws.
 */
public class DiakInfoImpl extends EntityImpl {
    public static final int DIAK = 0;

    public static final int MINOSITES = 1;

    public static final int EVFOLYAM = 2;

    public static final int DATUM = 3;

    public static final int ORA = 4;

    public static final int ERTEK = 5;

    public static final int TANAR = 6;

    public static final int MEGJEGYZES = 7;

    /**
     * Filled on first use and then shared by every instance of this class.
     */
    private static EntityDefImpl mDefinitionObject;

    /**
     * This is the default constructor.
     */
    public DiakInfoImpl() {
    }

    /**
     * @return the definition object for this instance class.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // Runs under the class lock, so concurrent first calls resolve the definition only once.
        // The string must be the definition's full package-qualified name.
        if (mDefinitionObject == null) {
            mDefinitionObject = EntityDefImpl.findDefObject("oracle.system.model.DiakInfo");
        }
        return mDefinitionObject;
    }

    /**
     * Gets the attribute value for the attribute Diak.
     * @return the Diak
     */
    public String getDiak() {
        return (String)getAttributeInternal(DIAK);
    }

    /**
     * Sets <code>value</code> as the attribute value for the attribute Diak.
     * @param value value to set the Diak
     */
    public void setDiak(String value) {
        setAttributeInternal(DIAK, value);
    }

    /**
     * Gets the attribute value for the attribute Minosites.
     * @return the Minosites
     */
    public String getMinosites() {
        return (String)getAttributeInternal(MINOSITES);
    }

    /**
     * Sets <code>value</code> as the attribute value for the attribute Minosites.
     * @param value value to set the Minosites
     */
    public void setMinosites(String value) {
        setAttributeInternal(MINOSITES, value);
    }

    /**
     * Gets the attribute value for the attribute Evfolyam.
     * @return the Evfolyam
     */
    public String getEvfolyam() {
        return (String)getAttributeInternal(EVFOLYAM);
    }

    /**
     * Sets <code>value</code> as the attribute value for the attribute Evfolyam.
     * @param value value to set the Evfolyam
     */
    public void setEvfolyam(String value) {
        setAttributeInternal(EVFOLYAM, value);
    }

    /**
     * Gets the attribute value for the attribute Datum.
     * @return the Datum
     */
    public Date getDatum() {
        return (Date)getAttributeInternal(DATUM);
    }

    /**
     * Sets <code>value</code> as the attribute value for the attribute Datum.
     * @param value value to set the Datum
     */
    public void setDatum(Date value) {
        setAttributeInternal(DATUM, value);
    }

    /**
     * Gets the attribute value for the attribute Ora.
     * @return the Ora
     */
    public String getOra() {
        return (String)getAttributeInternal(ORA);
    }

    /**
     * Sets <code>value</code> as the attribute value for the attribute Ora.
     * @param value value to set the Ora
     */
    public void setOra(String value) {
        setAttributeInternal(ORA, value);
    }

    /**
     * Gets the attribute value for the attribute Ertek.
     * @return the Ertek
     */
    public String getErtek() {
        return (String)getAttributeInternal(ERTEK);
    }

    /**
     * Sets <code>value</code> as the attribute value for the attribute Ertek.
     * @param value value to set the Ertek
     */
    public void setErtek(String value) {
        setAttributeInternal(ERTEK, value);
    }

    /**
     * Gets the attribute value for the attribute Tanar.
     * @return the Tanar
     */
    public String getTanar() {
        return (String)getAttributeInternal(TANAR);
    }

    /**
     * Sets <code>value</code> as the attribute value for the attribute Tanar.
     * @param value value to set the Tanar
     */
    public void setTanar(String value) {
        setAttributeInternal(TANAR, value);
    }

    /**
     * Gets the attribute value for the attribute Megjegyzes.
     * @return the Megjegyzes
     */
    public String getMegjegyzes() {
        return (String)getAttributeInternal(MEGJEGYZES);
    }

    /**
     * Sets <code>value</code> as the attribute value for the attribute Megjegyzes.
     * @param value value to set the Megjegyzes
     */
    public void setMegjegyzes(String value) {
        setAttributeInternal(MEGJEGYZES, value);
    }

    /**
     * @param attrDef the attribute definition to invoke the accessor on.
     * @return the attribute value for the attribute with index <code>index</code>.
     */
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Lets the framework read an attribute by index through the typed getter. Any index not
        // listed goes to the superclass unchanged.
        switch (index) {
        case DIAK:
            return getDiak();
        case MINOSITES:
            return getMinosites();
        case EVFOLYAM:
            return getEvfolyam();
        case DATUM:
            return getDatum();
        case ORA:
            return getOra();
        case ERTEK:
            return getErtek();
        case TANAR:
            return getTanar();
        case MEGJEGYZES:
            return getMegjegyzes();
        default:
            return super.getAttrInvokeAccessor(index, attrDef);
        }
    }

    /**
     * @param attrDef the attribute definition to invoke the accessor on.
     * Sets <code>value</code> as the attribute value for the attribute with index <code>index</code>.
     */
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // Each value is cast before the setter is called, so a value of the wrong type throws
        // ClassCastException here. For example, a java.util.Date passed for DATUM fails where an
        // oracle.jbo.domain.Date is expected.
        switch (index) {
        case DIAK:
            setDiak((String)value);
            return;
        case MINOSITES:
            setMinosites((String)value);
            return;
        case EVFOLYAM:
            setEvfolyam((String)value);
            return;
        case DATUM:
            setDatum((Date)value);
            return;
        case ORA:
            setOra((String)value);
            return;
        case ERTEK:
            setErtek((String)value);
            return;
        case TANAR:
            setTanar((String)value);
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
     * @return a Key object based on given key constituents.
     */
    public static Key createPrimaryKey(String diak, String minosites,
                                       Date datum, String ora) {
        // The key holds four parts in the order diak, minosites, datum, ora; Evfolyam, Ertek,
        // Tanar and Megjegyzes are not part of it. The order must match the key attributes in the
        // definition. createPrimaryKey("x", "y", d, "z") identifies the row whose Diak is "x",
        // Minosites "y", Datum d and Ora "z".
        return new Key(new Object[] { diak, minosites, datum, ora });
    }

}
