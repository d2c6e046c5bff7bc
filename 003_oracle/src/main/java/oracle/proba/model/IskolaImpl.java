package oracle.proba.model;

import oracle.jbo.Key;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

public class IskolaImpl extends EntityImpl {

    /**
     * Attribute indices passed to getAttributeInternal; both accessor switches dispatch on them,
     * so each value must stay unique and match the attribute order of the entity definition.
     */
    public static final int NEV = 0;
    public static final int CIM = 1;
    public static final int IGAZGATO = 2;
    public static final int ELERHETOSEG = 3;
    public static final int INFO = 4;
    public static final int MEGJEGYZES = 5;


    private static EntityDefImpl mDefinitionObject;

    /**
     * This is the default constructor (do not remove)
     */
    public IskolaImpl() {
    }

    /**
     * @return the definition object for this instance class.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // Being synchronized, the lookup runs once and every caller gets the same cached
        // definition.
        if (mDefinitionObject == null) {
            mDefinitionObject =
                    (EntityDefImpl)EntityDefImpl.findDefObject("oracle.proba.model.Iskola");
        }
        return mDefinitionObject;
    }

    /**
     * Gets the attribute value for NEV using the alias name getNev
     */
    public String getNev() {
        return (String)getAttributeInternal(NEV);
    }

    /**
     * Sets <code>value</code> as the attribute value for NEV
     */
    public void setNev(String value) {
        setAttributeInternal(NEV, value);
    }

    /**
     * Gets the attribute value for CIM using the alias name getCim
     */
    public String getCim() {
        return (String)getAttributeInternal(CIM);
    }

    /**
     * Sets <code>value</code> as the attribute value for CIM
     */
    public void setCim(String value) {
        setAttributeInternal(CIM, value);
    }

    /**
     * Gets the attribute value for IGAZGATO using the alias name getIgazgato
     */
    public String getIgazgato() {
        return (String)getAttributeInternal(IGAZGATO);
    }

    /**
     * Sets <code>value</code> as the attribute value for IGAZGATO
     */
    public void setIgazgato(String value) {
        setAttributeInternal(IGAZGATO, value);
    }

    /**
     * Gets the attribute value for ELERHETOSEG using the alias name
     * getElerhetoseg
     */
    public String getElerhetoseg() {
        return (String)getAttributeInternal(ELERHETOSEG);
    }

    /**
     * Sets <code>value</code> as the attribute value for ELERHETOSEG
     */
    public void setElerhetoseg(String value) {
        setAttributeInternal(ELERHETOSEG, value);
    }

    /**
     * Gets the attribute value for INFO using the alias name getInfo
     */
    public String getInfo() {
        return (String)getAttributeInternal(INFO);
    }

    /**
     * Sets <code>value</code> as the attribute value for INFO
     */
    public void setInfo(String value) {
        setAttributeInternal(INFO, value);
    }

    /**
     * Gets the attribute value for MEGJEGYZES using the alias name
     * getMegjegyzes
     */
    public String getMegjegyzes() {
        return (String)getAttributeInternal(MEGJEGYZES);
    }

    /**
     * Sets <code>value</code> as the attribute value for MEGJEGYZES
     */
    public void setMegjegyzes(String value) {
        setAttributeInternal(MEGJEGYZES, value);
    }


    /**
     * getAttrInvokeAccessor: reads an attribute by its index.
     */
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Indices 0 to 5 go through the typed getters; any other index falls back to the
        // superclass.
        switch (index) {
        case NEV:
            return getNev();
        case CIM:
            return getCim();
        case IGAZGATO:
            return getIgazgato();
        case ELERHETOSEG:
            return getElerhetoseg();
        case INFO:
            return getInfo();
        case MEGJEGYZES:
            return getMegjegyzes();
        default:
            return super.getAttrInvokeAccessor(index, attrDef);
        }
    }

    /**
     * setAttrInvokeAccessor: writes an attribute by its index.
     */
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // Each value is cast to String, so a non-String value for these indices throws
        // ClassCastException; other indices go to the superclass.
        switch (index) {
        case NEV:
            setNev((String)value);
            // Every case returns so control never falls through into the next setter.
            return;
        case CIM:
            setCim((String)value);
            return;
        case IGAZGATO:
            setIgazgato((String)value);
            return;
        case ELERHETOSEG:
            setElerhetoseg((String)value);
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

    public static Key createPrimaryKey(String nev) {
        // Builds a one-element key from nev alone.
        return new Key(new Object[] { nev });
    }
}
