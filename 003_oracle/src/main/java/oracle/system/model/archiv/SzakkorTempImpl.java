package oracle.system.model.archiv;

import oracle.jbo.Key;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

/**
 * Entity row class for the SzakkorTemp definition. Every attribute is a String, and positions 0 to
 * 5 must follow the definition's attribute order.
 */
public class SzakkorTempImpl extends EntityImpl {
    /**
     * Id at position 0 is the only key attribute, as used by createPrimaryKey.
     */
    public static final int ID = 0;
    public static final int IDOPONT = 1;
    public static final int TANAR = 2;
    public static final int TANARNEV = 3;
    public static final int TEMA = 4;
    public static final int MEGJEGYZES = 5;
    /**
     * Shared by all rows of this class and filled on first use by getDefinitionObject.
     */
    private static EntityDefImpl mDefinitionObject;

    /**
     * This is the default constructor.
     */
    public SzakkorTempImpl() {
    }

    /**
     * @return the definition object for this instance class.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // The method is synchronized, so only one lookup runs under concurrent first calls. A null
        // result is retried on the next call.
        if (mDefinitionObject == null) {
            // This must match the package-qualified definition name.
            mDefinitionObject = EntityDefImpl.findDefObject("oracle.system.model.archiv.SzakkorTemp");
        }
        return mDefinitionObject;
    }

    /**
     * Gets the attribute value for Id.
     * @return the Id
     */
    public String getId() {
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
     * Gets the attribute value for Idopont.
     * @return the Idopont
     */
    public String getIdopont() {
        // Idopont is held as a String, not a date domain, so no date conversion or check happens
        // in this class.
        return (String) getAttributeInternal(IDOPONT);
    }

    /**
     * Sets <code>value</code> as attribute value for Idopont.
     * @param value value to set the Idopont
     */
    public void setIdopont(String value) {
        setAttributeInternal(IDOPONT, value);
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
     * Gets the attribute value for Tema.
     * @return the Tema
     */
    public String getTema() {
        return (String) getAttributeInternal(TEMA);
    }

    /**
     * Sets <code>value</code> as attribute value for Tema.
     * @param value value to set the Tema
     */
    public void setTema(String value) {
        setAttributeInternal(TEMA, value);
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
        // Generic reads by index go through the typed getters. Indexes beyond 5 go to the
        // superclass.
        switch (index) {
        case ID:
            return getId();
        case IDOPONT:
            return getIdopont();
        case TANAR:
            return getTanar();
        case TANARNEV:
            return getTanarNev();
        case TEMA:
            return getTema();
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
        // The String casts reject other types before anything is written. Undeclared indexes are
        // left to the superclass.
        switch (index) {
        case ID:
            setId((String) value);
            return;
        case IDOPONT:
            setIdopont((String) value);
            return;
        case TANAR:
            setTanar((String) value);
            return;
        case TANARNEV:
            setTanarNev((String) value);
            return;
        case TEMA:
            setTema((String) value);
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
     * @param id key constituent
     *
     * @return Key object constructed from key constituents
     */
    public static Key createPrimaryKey(String id) {
        // The key has a single part. Equal Id strings identify the same row.
        return new Key(new Object[] { id });
    }
}
