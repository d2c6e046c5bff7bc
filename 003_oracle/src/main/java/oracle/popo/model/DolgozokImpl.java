package oracle.popo.model;

import oracle.jbo.Key;
import oracle.jbo.RowIterator;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

/**
 * Entity for the Dolgozok definition. Because attributes are addressed by index, the constants
 * must stay in step with the attribute order of the definition.
 */
public class DolgozokImpl extends EntityImpl {
    /**
     * Indexes 0 to 8 are String attributes. Indexes 9 and 10 are two separate ElBizonyitvany
     * accessors, each returning a RowIterator.
     */
    public static final int ID = 0;
    public static final int NEV = 1;
    public static final int BEOSZTAS = 2;
    public static final int SZEMELYESADATOK = 3;
    public static final int SULI = 4;
    public static final int SZERZODES = 5;
    public static final int ELERHETOSEG = 6;
    public static final int FOGADOORA = 7;
    public static final int MEGJEGYZES = 8;
    public static final int ELBIZONYITVANY = 9;
    public static final int ELBIZONYITVANY1 = 10;
    private static EntityDefImpl mDefinitionObject;


    /**
     * This is the default constructor (do not remove).
     */
    public DolgozokImpl() {
    }

    /**
     * Gets Dolgozok entity object.
     * @return the definition object for this instance class.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // Cached after the first lookup. The synchronized modifier keeps concurrent callers from
        // racing on the field.
        if (mDefinitionObject == null) {
            mDefinitionObject =
                    EntityDefImpl.findDefObject("oracle.popo.model.Dolgozok");
        }
        return mDefinitionObject;
    }

    /**
     * Gets the attribute value for Id using the alias name Id.
     * @return the Id
     */
    public String getId() {
        // Returns null for an unset attribute. A value of another type fails at the cast.
        return (String)getAttributeInternal(ID);
    }

    /**
     * Sets <code>value</code> as the attribute value for Id.
     * @param value value to set the Id
     */
    public void setId(String value) {
        // Goes through the framework, so the entity registers the change.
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
     * Gets the attribute value for Beosztas using the alias name Beosztas.
     * @return the Beosztas
     */
    public String getBeosztas() {
        return (String)getAttributeInternal(BEOSZTAS);
    }

    /**
     * Sets <code>value</code> as the attribute value for Beosztas.
     * @param value value to set the Beosztas
     */
    public void setBeosztas(String value) {
        setAttributeInternal(BEOSZTAS, value);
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
     * Gets the attribute value for Szerzodes using the alias name Szerzodes.
     * @return the Szerzodes
     */
    public String getSzerzodes() {
        return (String)getAttributeInternal(SZERZODES);
    }

    /**
     * Sets <code>value</code> as the attribute value for Szerzodes.
     * @param value value to set the Szerzodes
     */
    public void setSzerzodes(String value) {
        setAttributeInternal(SZERZODES, value);
    }

    /**
     * Gets the attribute value for Elerhetoseg using the alias name Elerhetoseg.
     * @return the Elerhetoseg
     */
    public String getElerhetoseg() {
        return (String)getAttributeInternal(ELERHETOSEG);
    }

    /**
     * Sets <code>value</code> as the attribute value for Elerhetoseg.
     * @param value value to set the Elerhetoseg
     */
    public void setElerhetoseg(String value) {
        setAttributeInternal(ELERHETOSEG, value);
    }

    /**
     * Gets the attribute value for Fogadoora using the alias name Fogadoora.
     * @return the Fogadoora
     */
    public String getFogadoora() {
        return (String)getAttributeInternal(FOGADOORA);
    }

    /**
     * Sets <code>value</code> as the attribute value for Fogadoora.
     * @param value value to set the Fogadoora
     */
    public void setFogadoora(String value) {
        setAttributeInternal(FOGADOORA, value);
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
        // The framework calls this to read an attribute by index. A constant paired with the wrong
        // getter would silently return the wrong attribute.
        switch (index) {
        case ID:
            return getId();
        case NEV:
            return getNev();
        case BEOSZTAS:
            return getBeosztas();
        case SZEMELYESADATOK:
            return getSzemelyesAdatok();
        case SULI:
            return getSuli();
        case SZERZODES:
            return getSzerzodes();
        case ELERHETOSEG:
            return getElerhetoseg();
        case FOGADOORA:
            return getFogadoora();
        case MEGJEGYZES:
            return getMegjegyzes();
        // Both ELBIZONYITVANY and ELBIZONYITVANY1 return rows of the same entity type, but through
        // different accessors, so their results differ.
        case ELBIZONYITVANY:
            return getElBizonyitvany();
        case ELBIZONYITVANY1:
            return getElBizonyitvany1();
        default:
            // Indexes not handled above are passed to the superclass.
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
        // The framework calls this to write an attribute by index. Each cast throws
        // ClassCastException for a value of the wrong type, and null passes through.
        switch (index) {
        case ID:
            setId((String)value);
            return;
        case NEV:
            setNev((String)value);
            return;
        case BEOSZTAS:
            setBeosztas((String)value);
            return;
        case SZEMELYESADATOK:
            setSzemelyesAdatok((String)value);
            return;
        case SULI:
            setSuli((String)value);
            return;
        case SZERZODES:
            setSzerzodes((String)value);
            return;
        case ELERHETOSEG:
            setElerhetoseg((String)value);
            return;
        case FOGADOORA:
            setFogadoora((String)value);
            return;
        case MEGJEGYZES:
            setMegjegyzes((String)value);
            return;
        // The two accessor indexes, 9 and 10, have no case and reach the superclass.
        default:
            super.setAttrInvokeAccessor(index, value, attrDef);
            return;
        }
    }

    /**
     * Gets the view accessor <code>RowIterator</code> ElBizonyitvany.
     */
    public RowIterator getElBizonyitvany() {
        // Rows reached through the first ElBizonyitvany accessor.
        return (RowIterator)getAttributeInternal(ELBIZONYITVANY);
    }

    /**
     * Gets the view accessor <code>RowIterator</code> ElBizonyitvany1.
     */
    public RowIterator getElBizonyitvany1() {
        // Rows reached through the second accessor, kept apart from those of getElBizonyitvany.
        return (RowIterator)getAttributeInternal(ELBIZONYITVANY1);
    }

    /**
     * @param id key constituent

     * @return a Key object based on given key constituents.
     */
    public static Key createPrimaryKey(String id) {
        // A key with one value, the id. For example, createPrimaryKey("D7") yields a key holding
        // only "D7".
        return new Key(new Object[] { id });
    }
}
