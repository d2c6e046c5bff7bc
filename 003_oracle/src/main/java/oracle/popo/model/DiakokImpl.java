package oracle.popo.model;

import oracle.jbo.Key;
import oracle.jbo.RowIterator;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

/**
 * Entity for the Diakok definition. Every accessor reads and writes by index, so these constants
 * must follow the attribute order in that definition.
 */
public class DiakokImpl extends EntityImpl {
    /**
     * Indexes 0 to 9 are String attributes. Index 10, ELBIZONYITVANY, yields a RowIterator of
     * associated rows instead.
     */
    public static final int ID = 0;
    public static final int NEV = 1;
    public static final int STATUSZ = 2;
    public static final int SZEMELYESADATOK = 3;
    public static final int SULI = 4;
    public static final int EVFOLYAM = 5;
    public static final int OSZTALY = 6;
    public static final int DIAKTARGY = 7;
    public static final int SZAKKOR = 8;
    public static final int MEGJEGYZES = 9;
    public static final int ELBIZONYITVANY = 10;
    private static EntityDefImpl mDefinitionObject;


    /**
     * This is the default constructor (do not remove).
     */
    public DiakokImpl() {
    }

    /**
     * Gets Diakok entity object.
     * @return the definition object for this instance class.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // Looked up once and cached for the class. Because the method is synchronized, concurrent
        // first calls perform the lookup only once.
        if (mDefinitionObject == null) {
            mDefinitionObject =
                    EntityDefImpl.findDefObject("oracle.popo.model.Diakok");
        }
        return mDefinitionObject;
    }

    /**
     * Gets the attribute value for Id using the alias name Id.
     * @return the Id
     */
    public String getId() {
        // A null attribute returns null. A non-String value throws ClassCastException here.
        return (String)getAttributeInternal(ID);
    }

    /**
     * Sets <code>value</code> as the attribute value for Id.
     * @param value value to set the Id
     */
    public void setId(String value) {
        // Setting through the framework records the change on the entity instead of only updating
        // a field.
        setAttributeInternal(ID, value);
    }

    /**
     * Gets the attribute value for Nev using the alias name Nev.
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
     * Gets the attribute value for Statusz using the alias name Statusz.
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
     * Gets the attribute value for SzemelyesAdatok using the alias name SzemelyesAdatok.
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
     * Gets the attribute value for Suli using the alias name Suli.
     * @return the Suli
     */
    public String getSuli() {
        return (String)getAttributeInternal(SULI);
    }

    /**
     * Sets <code>value</code> as the attribute value for Suli.
     * @param value value to set the Suli
     */
    public void setSuli(String value) {
        setAttributeInternal(SULI, value);
    }

    /**
     * Gets the attribute value for Evfolyam using the alias name Evfolyam.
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
     * Gets the attribute value for Osztaly using the alias name Osztaly.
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
     * Gets the attribute value for DiakTargy using the alias name DiakTargy.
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
     * Gets the attribute value for Szakkor using the alias name Szakkor.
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
     * Gets the attribute value for Megjegyzes using the alias name Megjegyzes.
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
     * @param index index of the attribute
     * @return the value of the specified attribute, read through its accessor
     */
    @Override
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Index-based reads from the framework arrive here. Each case must pair a constant with
        // its own getter, or a generic read returns another attribute's value.
        switch (index) {
        case ID:
            return getId();
        case NEV:
            return getNev();
        case STATUSZ:
            return getStatusz();
        case SZEMELYESADATOK:
            return getSzemelyesAdatok();
        case SULI:
            return getSuli();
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
        // Returns the associated rows, not a column value.
        case ELBIZONYITVANY:
            return getElBizonyitvany();
        default:
            // Any index without a case, including one added to the definition later, is resolved
            // by the superclass.
            return super.getAttrInvokeAccessor(index, attrDef);
        }
    }

    /**
     * @param index index of the attribute
     * @param value value to set the attribute to
     */
    @Override
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // Index-based writes arrive here, mirroring the read switch. A value of the wrong type
        // throws ClassCastException at the cast before anything is stored.
        switch (index) {
        case ID:
            setId((String)value);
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
        case SULI:
            setSuli((String)value);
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
        // ELBIZONYITVANY has no case, so setting it by index goes to the superclass.
        default:
            super.setAttrInvokeAccessor(index, value, attrDef);
            return;
        }
    }

    /**
     * Gets the view accessor <code>RowIterator</code> ElBizonyitvany.
     */
    public RowIterator getElBizonyitvany() {
        // Reads the accessor attribute and returns the ElBizonyitvany rows tied to this Diakok
        // row.
        return (RowIterator)getAttributeInternal(ELBIZONYITVANY);
    }

    /**
     * @param id key constituent

     * @return a Key object based on given key constituents.
     */
    public static Key createPrimaryKey(String id) {
        // Builds a one-part key for the single Id key attribute. For example,
        // createPrimaryKey("A1") gives a key whose only value is "A1", and a null id gives a key
        // whose only value is null.
        return new Key(new Object[] { id });
    }
}
