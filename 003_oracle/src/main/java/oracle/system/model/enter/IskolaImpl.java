package oracle.system.model.enter;

import oracle.jbo.Key;
import oracle.jbo.RowIterator;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

/**
 * Entity row class keyed by the single column OmAzonosito. Indexes 0 to 6 are columns, and 7 to 13
 * are associations that return row sets of related entities. Renumbering any constant breaks the
 * index-based accessors.
 */
public class IskolaImpl extends EntityImpl {
    public static final int OMAZONOSITO = 0;
    public static final int NEV = 1;
    public static final int CIM = 2;
    public static final int IGAZGATO = 3;
    public static final int ELERHETOSEG = 4;
    public static final int INFO = 5;
    public static final int MEGJEGYZES = 6;
    public static final int DIAKOK = 7;
    public static final int DOLGOZOK = 8;
    public static final int ELBIZONYITVANY = 9;
    public static final int ORA = 10;
    public static final int OSZTALY = 11;
    public static final int REND = 12;
    public static final int TARGYAK = 13;
    /**
     * Shared by every instance and filled lazily on the first call to getDefinitionObject.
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
        // Synchronized, so concurrent first calls do the lookup once and all callers share the
        // cached definition.
        if (mDefinitionObject == null) {
            mDefinitionObject = EntityDefImpl.findDefObject("oracle.system.model.enter.Iskola");
        }
        return mDefinitionObject;
    }

    /**
     * Gets the attribute value for OmAzonosito using the alias name OmAzonosito.
     * @return the OmAzonosito
     */
    public Number getOmAzonosito() {
        // The key column. It must be an oracle.jbo.domain.Number, matching the type used by
        // createPrimaryKey.
        return (Number) getAttributeInternal(OMAZONOSITO);
    }

    /**
     * Sets <code>value</code> as attribute value for OmAzonosito using the alias name OmAzonosito.
     * @param value value to set the OmAzonosito
     */
    public void setOmAzonosito(Number value) {
        setAttributeInternal(OMAZONOSITO, value);
    }

    /**
     * Gets the attribute value for Nev using the alias name Nev.
     * @return the Nev
     */
    public String getNev() {
        return (String) getAttributeInternal(NEV);
    }

    /**
     * Sets <code>value</code> as attribute value for Nev using the alias name Nev.
     * @param value value to set the Nev
     */
    public void setNev(String value) {
        setAttributeInternal(NEV, value);
    }

    /**
     * Gets the attribute value for Cim using the alias name Cim.
     * @return the Cim
     */
    public String getCim() {
        return (String) getAttributeInternal(CIM);
    }

    /**
     * Sets <code>value</code> as attribute value for Cim using the alias name Cim.
     * @param value value to set the Cim
     */
    public void setCim(String value) {
        setAttributeInternal(CIM, value);
    }

    /**
     * Gets the attribute value for Igazgato using the alias name Igazgato.
     * @return the Igazgato
     */
    public String getIgazgato() {
        return (String) getAttributeInternal(IGAZGATO);
    }

    /**
     * Sets <code>value</code> as attribute value for Igazgato using the alias name Igazgato.
     * @param value value to set the Igazgato
     */
    public void setIgazgato(String value) {
        setAttributeInternal(IGAZGATO, value);
    }

    /**
     * Gets the attribute value for Elerhetoseg using the alias name Elerhetoseg.
     * @return the Elerhetoseg
     */
    public String getElerhetoseg() {
        return (String) getAttributeInternal(ELERHETOSEG);
    }

    /**
     * Sets <code>value</code> as attribute value for Elerhetoseg using the alias name Elerhetoseg.
     * @param value value to set the Elerhetoseg
     */
    public void setElerhetoseg(String value) {
        setAttributeInternal(ELERHETOSEG, value);
    }

    /**
     * Gets the attribute value for Info using the alias name Info.
     * @return the Info
     */
    public String getInfo() {
        return (String) getAttributeInternal(INFO);
    }

    /**
     * Sets <code>value</code> as attribute value for Info using the alias name Info.
     * @param value value to set the Info
     */
    public void setInfo(String value) {
        setAttributeInternal(INFO, value);
    }

    /**
     * Gets the attribute value for Megjegyzes using the alias name Megjegyzes.
     * @return the Megjegyzes
     */
    public String getMegjegyzes() {
        return (String) getAttributeInternal(MEGJEGYZES);
    }

    /**
     * Sets <code>value</code> as attribute value for Megjegyzes using the alias name Megjegyzes.
     * @param value value to set the Megjegyzes
     */
    public void setMegjegyzes(String value) {
        setAttributeInternal(MEGJEGYZES, value);
    }

    /**
     * @param index index of the attribute to get.
     * @return the attribute value
     * @throws Exception
     */
    @Override
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Maps each index to its typed getter. Indexes above 13 go to the base class.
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
        // These cases return a RowIterator over possibly many related rows, unlike the
        // single-entity accessors of ElBizonyitvanyImpl, OraImpl and OsztalyImpl.
        case DIAKOK:
            return getDiakok();
        case DOLGOZOK:
            return getDolgozok();
        case ELBIZONYITVANY:
            return getElBizonyitvany();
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

    /**
     * @param index index of the attribute to set.
     * @param value value to set the attribute to.
     * @throws Exception
     */
    @Override
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // Only columns 0 to 6 have setters. The association row sets cannot be assigned here and
        // fall through to the base class.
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
     * @return the associated Diakok rows.
     */
    public RowIterator getDiakok() {
        // There is no setter for any of these row sets. The link is changed from the other side,
        // for example through ElBizonyitvanyImpl.setIskola or OsztalyImpl.setIskola.
        return (RowIterator) getAttributeInternal(DIAKOK);
    }

    /**
     * @return the associated Dolgozok rows.
     */
    public RowIterator getDolgozok() {
        return (RowIterator) getAttributeInternal(DOLGOZOK);
    }

    /**
     * @return the associated ElBizonyitvany rows.
     */
    public RowIterator getElBizonyitvany() {
        return (RowIterator) getAttributeInternal(ELBIZONYITVANY);
    }

    /**
     * @return the associated Ora rows.
     */
    public RowIterator getOra() {
        return (RowIterator) getAttributeInternal(ORA);
    }

    /**
     * @return the associated Osztaly rows.
     */
    public RowIterator getOsztaly() {
        return (RowIterator) getAttributeInternal(OSZTALY);
    }

    /**
     * @return the associated Rend rows.
     */
    public RowIterator getRend() {
        return (RowIterator) getAttributeInternal(REND);
    }

    /**
     * @return the associated Targyak rows.
     */
    public RowIterator getTargyak() {
        return (RowIterator) getAttributeInternal(TARGYAK);
    }

    /**
     * @param omAzonosito key constituent
     * @return the primary key.
     */
    public static Key createPrimaryKey(Number omAzonosito) {
        // Builds a one-element key. The argument must be the same Number type as getOmAzonosito
        // returns.
        return new Key(new Object[] { omAzonosito });
    }
}
