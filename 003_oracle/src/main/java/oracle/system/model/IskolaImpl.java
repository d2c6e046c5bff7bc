package oracle.system.model;

import oracle.jbo.Key;
import oracle.jbo.RowIterator;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

/**
 * Entity row for the Iskola definition. The framework reads and writes attribute values by index,
 * so each getter and setter here is a typed wrapper over that access.
 */
public class IskolaImpl extends EntityImpl {
    /**
     * These indexes must follow the attribute order of the Iskola entity definition. A shifted
     * number makes every accessor below read or write the wrong attribute. Indexes 7 to 13 are
     * association accessors, not stored columns.
     */
    public static final int OMAZONOSITO = 0;
    public static final int NEV = 1;
    public static final int CIM = 2;
    public static final int IGAZGATO = 3;
    public static final int ELERHETOSEG = 4;
    public static final int INFO = 5;
    public static final int MEGJEGYZES = 6;
    public static final int DOLGOZOK = 7;
    public static final int ELBIZONYITVANY = 8;
    public static final int DIAKOK = 9;
    public static final int ORA = 10;
    public static final int OSZTALY = 11;
    public static final int REND = 12;
    public static final int TARGYAK = 13;
	/**This is the default constructor
 */
    public IskolaImpl() {
    }

	/**Retrieves the entity definition object for this entity class.
 */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // The definition is looked up once and then cached for the class. The method is
        // synchronized so concurrent first calls do not race on the field. If the lookup yields
        // null, the next call tries again.
        if (mDefinitionObject == null) {
            mDefinitionObject = EntityDefImpl.findDefObject("oracle.system.model.Iskola");
        }
        return mDefinitionObject;
    }

    /**Gets the attribute value for OmAzonosito, using the alias name OmAzonosito
 */
    public oracle.jbo.domain.Number getOmAzonosito() {
        // The cast throws ClassCastException if the definition maps this attribute to another
        // type. A null attribute value comes back as null.
        return (oracle.jbo.domain.Number)getAttributeInternal(OMAZONOSITO);
    }

    /**Sets <code>value</code> as the attribute value for OmAzonosito
 */
    public void setOmAzonosito(oracle.jbo.domain.Number value) {
        setAttributeInternal(OMAZONOSITO, value);
    }

    /**Gets the attribute value for Nev, using the alias name Nev
 */
    public String getNev() {
        return (String)getAttributeInternal(NEV);
    }

    /**Sets <code>value</code> as the attribute value for Nev
 */
    public void setNev(String value) {
        setAttributeInternal(NEV, value);
    }

    /**Gets the attribute value for Cim, using the alias name Cim
 */
    public String getCim() {
        return (String)getAttributeInternal(CIM);
    }

    /**Sets <code>value</code> as the attribute value for Cim
 */
    public void setCim(String value) {
        setAttributeInternal(CIM, value);
    }

    /**Gets the attribute value for Igazgato, using the alias name Igazgato
 */
    public String getIgazgato() {
        return (String)getAttributeInternal(IGAZGATO);
    }

    /**Sets <code>value</code> as the attribute value for Igazgato
 */
    public void setIgazgato(String value) {
        setAttributeInternal(IGAZGATO, value);
    }

    /**Gets the attribute value for Elerhetoseg, using the alias name Elerhetoseg
 */
    public String getElerhetoseg() {
        return (String)getAttributeInternal(ELERHETOSEG);
    }

    /**Sets <code>value</code> as the attribute value for Elerhetoseg
 */
    public void setElerhetoseg(String value) {
        setAttributeInternal(ELERHETOSEG, value);
    }

    /**Gets the attribute value for Info, using the alias name Info
 */
    public String getInfo() {
        return (String)getAttributeInternal(INFO);
    }

    /**Sets <code>value</code> as the attribute value for Info
 */
    public void setInfo(String value) {
        setAttributeInternal(INFO, value);
    }

    /**Gets the attribute value for Megjegyzes, using the alias name Megjegyzes
 */
    public String getMegjegyzes() {
        return (String)getAttributeInternal(MEGJEGYZES);
    }

    /**Sets <code>value</code> as the attribute value for Megjegyzes
 */
    public void setMegjegyzes(String value) {
        setAttributeInternal(MEGJEGYZES, value);
    }

    /**@return a accessor row iterator for this key. 
 */
    public RowIterator getDolgozok() {
        // This is an association accessor. It returns an iterator over the related rows, not a
        // stored value, and has no setter.
        return (RowIterator)getAttributeInternal(DOLGOZOK);
    }

    /**@return a accessor row iterator for this key. 
 */
    public RowIterator getElBizonyitvany() {
        return (RowIterator)getAttributeInternal(ELBIZONYITVANY);
    }

    /**@return a accessor row iterator for this key. 
 */
    public RowIterator getDiakok() {
        return (RowIterator)getAttributeInternal(DIAKOK);
    }

    /**@return a accessor row iterator for this key. 
 */
    public RowIterator getOra() {
        return (RowIterator)getAttributeInternal(ORA);
    }

    /**@return a accessor row iterator for this key. 
 */
    public RowIterator getOsztaly() {
        return (RowIterator)getAttributeInternal(OSZTALY);
    }

    /**@return a accessor row iterator for this key. 
 */
    public RowIterator getRend() {
        return (RowIterator)getAttributeInternal(REND);
    }

    /**@return a accessor row iterator for this key. 
 */
    public RowIterator getTargyak() {
        return (RowIterator)getAttributeInternal(TARGYAK);
    }

    /**@param omAzonosito key constituent 

@return a Key object based on given key constituents.
 */
    public static Key createPrimaryKey(oracle.jbo.domain.Number omAzonosito) {
        // The key holds only OmAzonosito, so it must be the sole primary key attribute of the
        // definition.
        return new Key(new Object[] {
            omAzonosito
        });
    }

    /**getAttrInvokeAccessor: dispatches to the getter for the attribute index.
 */
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Generic reads by index are routed here to the typed getters. Any index without a case
        // goes to the superclass.
        switch (index) {
        case OMAZONOSITO:
            return getOmAzonosito();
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
        case DOLGOZOK:
            return getDolgozok();
        case ELBIZONYITVANY:
            return getElBizonyitvany();
        case DIAKOK:
            return getDiakok();
        case ORA:
            return getOra();
        case OSZTALY:
            return getOsztaly();
        case REND:
            return getRend();
        case TARGYAK:
            return getTargyak();
        default:
            return super.getAttrInvokeAccessor(index, attrDef);
        }
    }

    /**setAttrInvokeAccessor: dispatches to the setter for the attribute index.
 */
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // Only the column attributes at indexes 0 to 6 have setters. Writes to indexes 7 to 13
        // fall through to the superclass. A value of the wrong type fails at its cast with
        // ClassCastException.
        switch (index) {
        case OMAZONOSITO:
            setOmAzonosito((oracle.jbo.domain.Number)value);
            return;
        case NEV:
            setNev((String)value);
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

    /**
     * This field is shared by all instances and is set on the first call to getDefinitionObject.
     */
    private static EntityDefImpl mDefinitionObject;
}
