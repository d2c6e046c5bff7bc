package oracle.system.model.diak;

import oracle.jbo.Key;
import oracle.jbo.RowIterator;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

/**
 * Entity row class for Iskola. Besides its columns it exposes two accessors that return row
 * collections: DIAKOK and DOLGOZOK.
 */
public class IskolaImpl extends EntityImpl {
    /**
     * Indexes must follow the entity definition's attribute order. Reordering attributes means
     * renumbering these constants and both switch statements below.
     */
    public static final int OMAZONOSITO = 0;
    public static final int NEV = 1;
    public static final int CIM = 2;
    public static final int IGAZGATO = 3;
    public static final int ELERHETOSEG = 4;
    public static final int INFO = 5;
    public static final int MEGJEGYZES = 6;
    /**
     * Accessor attributes that return collections, placed after the columns. They are readable
     * only: there are no setters and no setAttrInvokeAccessor cases.
     */
    public static final int DIAKOK = 7;
    public static final int DOLGOZOK = 8;
    /**
     * Cached once per class and shared by all instances.
     */
    private static EntityDefImpl mDefinitionObject;

    /**
     * This is the default constructor.
     */
    public IskolaImpl() {
    }


    /**
     * @return the definition object for this instance class.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // Lazy lookup under the class lock, so concurrent first calls do not interleave the check
        // and the assignment.
        if (mDefinitionObject == null) {
            mDefinitionObject =
                    EntityDefImpl.findDefObject("oracle.system.model.diak.Iskola");
        }
        return mDefinitionObject;
    }

    /**
     * Gets the attribute value for OmAzonosito.
     * @return the OmAzonosito
     */
    public Number getOmAzonosito() {
        return (Number) getAttributeInternal(OMAZONOSITO);
    }

    /**
     * Sets <code>value</code> as attribute value for OmAzonosito.
     * @param value value to set the OmAzonosito
     */
    public void setOmAzonosito(Number value) {
        setAttributeInternal(OMAZONOSITO, value);
    }

    /**
     * Gets the attribute value for Nev.
     * @return the Nev
     */
    public String getNev() {
        return (String) getAttributeInternal(NEV);
    }

    /**
     * Sets <code>value</code> as attribute value for Nev.
     * @param value value to set the Nev
     */
    public void setNev(String value) {
        setAttributeInternal(NEV, value);
    }

    /**
     * Gets the attribute value for Cim.
     * @return the Cim
     */
    public String getCim() {
        return (String) getAttributeInternal(CIM);
    }

    /**
     * Sets <code>value</code> as attribute value for Cim.
     * @param value value to set the Cim
     */
    public void setCim(String value) {
        setAttributeInternal(CIM, value);
    }

    /**
     * Gets the attribute value for Igazgato.
     * @return the Igazgato
     */
    public String getIgazgato() {
        return (String) getAttributeInternal(IGAZGATO);
    }

    /**
     * Sets <code>value</code> as attribute value for Igazgato.
     * @param value value to set the Igazgato
     */
    public void setIgazgato(String value) {
        setAttributeInternal(IGAZGATO, value);
    }

    /**
     * Gets the attribute value for Elerhetoseg.
     * @return the Elerhetoseg
     */
    public String getElerhetoseg() {
        return (String) getAttributeInternal(ELERHETOSEG);
    }

    /**
     * Sets <code>value</code> as attribute value for Elerhetoseg.
     * @param value value to set the Elerhetoseg
     */
    public void setElerhetoseg(String value) {
        setAttributeInternal(ELERHETOSEG, value);
    }

    /**
     * Gets the attribute value for Info.
     * @return the Info
     */
    public String getInfo() {
        return (String) getAttributeInternal(INFO);
    }

    /**
     * Sets <code>value</code> as attribute value for Info.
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
     * @param index index of the attribute to get.
     * @return the attribute value for the attribute at index.
     */
    @Override
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Routes index-based reads to the typed getters. The collection accessors come back as
        // RowIterator. Indexes not listed go to the superclass.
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
        case DIAKOK:
            return getDiakok();
        case DOLGOZOK:
            return getDolgozok();
        default:
            return super.getAttrInvokeAccessor(index, attrDef);
        }
    }

    /**
     * @param index index of the attribute to set.
     * @param value value to set the attribute to.
     */
    @Override
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // Only the seven column attributes are settable here. Sets on DIAKOK or DOLGOZOK fall
        // through to the superclass.
        switch (index) {
        case OMAZONOSITO:
            setOmAzonosito((Number) value);
            return;
        case NEV:
            setNev((String) value);
            return;
        case CIM:
            setCim((String) value);
            return;
        case IGAZGATO:
            setIgazgato((String) value);
            return;
        case ELERHETOSEG:
            setElerhetoseg((String) value);
            return;
        case INFO:
            setInfo((String) value);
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
     * Gets the associated <code>RowIterator</code> of Diakok rows.
     */
    public RowIterator getDiakok() {
        // Returns an iterator over rows rather than a single value. Callers step through it
        // instead of casting it to an entity.
        return (RowIterator) getAttributeInternal(DIAKOK);
    }

    /**
     * Gets the associated <code>RowIterator</code> of Dolgozok rows.
     */
    public RowIterator getDolgozok() {
        // Same as getDiakok but for the Dolgozok rows at index 8.
        return (RowIterator) getAttributeInternal(DOLGOZOK);
    }

    /**
     * @param omAzonosito key constituent
     * @return a Key object based on given key constituents.
     */
    public static Key createPrimaryKey(Number omAzonosito) {
        // A single-element key on OmAzonosito. It must change if the primary key definition
        // changes.
        return new Key(new Object[] { omAzonosito });
    }
}
