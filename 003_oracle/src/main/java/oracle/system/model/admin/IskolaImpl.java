package oracle.system.model.admin;

import oracle.jbo.Key;
import oracle.jbo.RowIterator;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

/**
 * Entity row for Iskola, keyed by OmAzonosito alone. Indexes 0 to 6 are columns, and 7 to 11 are
 * accessors that return RowIterator over related rows.
 */
public class IskolaImpl extends EntityImpl {
    /**
     * Each index must equal the attribute's position in the Iskola definition. Reordering there
     * without renumbering here makes accessors hit the wrong attribute.
     */
    public static final int OMAZONOSITO = 0;
    public static final int NEV = 1;
    public static final int CIM = 2;
    public static final int IGAZGATO = 3;
    public static final int ELERHETOSEG = 4;
    public static final int INFO = 5;
    public static final int MEGJEGYZES = 6;
    /**
     * ELBIZONYITVANY through OSZTALY have getters only. getAttrInvokeAccessor serves them, but
     * setAttrInvokeAccessor hands them to EntityImpl.
     */
    public static final int ELBIZONYITVANY = 7;
    public static final int DOLGOZOK = 8;
    public static final int DIAKOK = 9;
    public static final int ORA = 10;
    public static final int OSZTALY = 11;
    private static EntityDefImpl mDefinitionObject;

    /**This is the default constructor
     */
    public IskolaImpl() {
    }


    /**Gets the Iskola entity definition object.
     * @return the definition object for this Iskola
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // This uses the same lazy, synchronized lookup as the other entities, and a null result is
        // retried on the next call.
        if (mDefinitionObject == null) {
            mDefinitionObject =
                EntityDefImpl.findDefObject("oracle.system.model.admin.Iskola");
        }
        return mDefinitionObject;
    }

    /**Gets the attribute value for OmAzonosito
     * @return the OmAzonosito
     */
    public Number getOmAzonosito() {
        return (Number)getAttributeInternal(OMAZONOSITO);
    }

    /**Sets <code>value</code> as the attribute value for OmAzonosito
     * @param value value to set the OmAzonosito
     */
    public void setOmAzonosito(Number value) {
        setAttributeInternal(OMAZONOSITO, value);
    }

    /**Gets the attribute value for Nev
     * @return the Nev
     */
    public String getNev() {
        return (String)getAttributeInternal(NEV);
    }

    /**Sets <code>value</code> as the attribute value for Nev
     * @param value value to set the Nev
     */
    public void setNev(String value) {
        setAttributeInternal(NEV, value);
    }

    /**Gets the attribute value for Cim
     * @return the Cim
     */
    public String getCim() {
        return (String)getAttributeInternal(CIM);
    }

    /**Sets <code>value</code> as the attribute value for Cim
     * @param value value to set the Cim
     */
    public void setCim(String value) {
        setAttributeInternal(CIM, value);
    }

    /**Gets the attribute value for Igazgato
     * @return the Igazgato
     */
    public String getIgazgato() {
        return (String)getAttributeInternal(IGAZGATO);
    }

    /**Sets <code>value</code> as the attribute value for Igazgato
     * @param value value to set the Igazgato
     */
    public void setIgazgato(String value) {
        setAttributeInternal(IGAZGATO, value);
    }

    /**Gets the attribute value for Elerhetoseg
     * @return the Elerhetoseg
     */
    public String getElerhetoseg() {
        return (String)getAttributeInternal(ELERHETOSEG);
    }

    /**Sets <code>value</code> as the attribute value for Elerhetoseg
     * @param value value to set the Elerhetoseg
     */
    public void setElerhetoseg(String value) {
        setAttributeInternal(ELERHETOSEG, value);
    }

    /**Gets the attribute value for Info
     * @return the Info
     */
    public String getInfo() {
        return (String)getAttributeInternal(INFO);
    }

    /**Sets <code>value</code> as the attribute value for Info
     * @param value value to set the Info
     */
    public void setInfo(String value) {
        setAttributeInternal(INFO, value);
    }

    /**Gets the attribute value for Megjegyzes
     * @return the Megjegyzes
     */
    public String getMegjegyzes() {
        return (String)getAttributeInternal(MEGJEGYZES);
    }

    /**Sets <code>value</code> as the attribute value for Megjegyzes
     * @param value value to set the Megjegyzes
     */
    public void setMegjegyzes(String value) {
        setAttributeInternal(MEGJEGYZES, value);
    }

    /**getAttrInvokeAccessor: dispatches to the attribute getter by index.
     * @param index the index identifying the attribute
     * @param attrDef the attribute
     * @return the attribute value
     * @throws Exception
     */
    @Override
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Cases cover every index from 0 to 11, and any other index goes to EntityImpl.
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
        case ELBIZONYITVANY:
            return getElBizonyitvany();
        case DOLGOZOK:
            return getDolgozok();
        case DIAKOK:
            return getDiakok();
        case ORA:
            return getOra();
        case OSZTALY:
            return getOsztaly();
        default:
            return super.getAttrInvokeAccessor(index, attrDef);
        }
    }

    /**setAttrInvokeAccessor: dispatches to the attribute setter by index.
     * @param index the index identifying the attribute
     * @param value the value to assign to the attribute
     * @param attrDef the attribute
     * @throws Exception
     */
    @Override
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // Only the column indexes 0 to 6 are dispatched here, and a wrongly typed value throws
        // ClassCastException. The accessor indexes 7 to 11 fall to the base class.
        switch (index) {
        case OMAZONOSITO:
            setOmAzonosito((Number)value);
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

    /**Gets the associated ElBizonyitvany rows as a <code>RowIterator</code>.
     */
    public RowIterator getElBizonyitvany() {
        // This returns an iterator over possibly many related ElBizonyitvany rows, not a single
        // row. The other RowIterator getters below work the same way.
        return (RowIterator)getAttributeInternal(ELBIZONYITVANY);
    }

    /**Gets the associated Dolgozok rows as a <code>RowIterator</code>.
     */
    public RowIterator getDolgozok() {
        return (RowIterator)getAttributeInternal(DOLGOZOK);
    }

    /**Gets the associated Diakok rows as a <code>RowIterator</code>.
     */
    public RowIterator getDiakok() {
        return (RowIterator)getAttributeInternal(DIAKOK);
    }

    /**Gets the associated Ora rows as a <code>RowIterator</code>.
     */
    public RowIterator getOra() {
        return (RowIterator)getAttributeInternal(ORA);
    }

    /**Gets the associated Osztaly rows as a <code>RowIterator</code>.
     */
    public RowIterator getOsztaly() {
        return (RowIterator)getAttributeInternal(OSZTALY);
    }

    /**Builds the primary key from its attribute value
     */
    public static Key createPrimaryKey(Number omAzonosito) {
        // The key has one part, so the array has exactly one element.
        return new Key(new Object[]
                       {omAzonosito });
    }
}
