package oracle.system.model.admin;

import oracle.jbo.Key;
import oracle.jbo.RowIterator;
import oracle.jbo.server.EntityDefImpl;

/**
 * Entity row for the definition "oracle.system.model.admin.Osztaly". Attribute values are held by
 * the framework and reached through the index constants below.
 */
public class OsztalyImpl extends oracle.jbo.server.EntityImpl {
    /**
     * Each index must equal the attribute's position in the entity definition.
     * getAttributeInternal and setAttributeInternal address values by these numbers, so changing
     * one side alone reads or writes the wrong attribute.
     */
    public static final int ID = 0;
    public static final int SULIID = 1;
    public static final int OSZIFO = 2;
    public static final int OSZIFONEV = 3;
    public static final int OSZTTARGYAK = 4;
    public static final int TEREM = 5;
    public static final int MEGJEGYZES = 6;
    /**
     * Indexes 7 to 12 are association accessors. DOLGOZOK and ISKOLA return one related entity,
     * and ORA through DIAKOK return row iterators.
     */
    public static final int DOLGOZOK = 7;
    public static final int ISKOLA = 8;
    public static final int ORA = 9;
    public static final int ORA1 = 10;
    public static final int ELBIZONYITVANY = 11;
    public static final int DIAKOK = 12;
    /**
     * Filled once by getDefinitionObject and shared by every instance of this class.
     */
    private static oracle.jbo.server.EntityDefImpl mDefinitionObject;

    public OsztalyImpl() {
    }

    /**This method is a generic attribute value accessor.
     */
    protected Object getAttrInvokeAccessor(int index,
                                           oracle.jbo.server.AttributeDefImpl attrDef) throws Exception {
        // Routes an index to its typed getter, so generic reads and direct calls follow the same
        // path. Any index not listed goes to the superclass.
        switch (index) {
        case ID:
            return getId();
        case SULIID:
            return getSuliId();
        case OSZIFO:
            return getOszifo();
        case OSZIFONEV:
            return getOszifoNev();
        case OSZTTARGYAK:
            return getOsztTargyak();
        case TEREM:
            return getTerem();
        case MEGJEGYZES:
            return getMegjegyzes();
        case DOLGOZOK:
            return getDolgozok();
        case ISKOLA:
            return getIskola();
        case ORA:
            return getOra();
        case ORA1:
            return getOra1();
        case ELBIZONYITVANY:
            return getElBizonyitvany();
        case DIAKOK:
            return getDiakok();
        default:
            return super.getAttrInvokeAccessor(index, attrDef);
        }
    }

    /**This method is a generic attribute value mutator.
     */
    protected void setAttrInvokeAccessor(int index, Object value,
                                         oracle.jbo.server.AttributeDefImpl attrDef) throws Exception {
        // Only indexes 0 to 6 reach typed setters; association indexes 7 to 12 fall through to the
        // superclass. A value of another type fails its cast with ClassCastException before
        // anything is stored.
        switch (index) {
        case ID:
            setId((String)value);
            return;
        case SULIID:
            // SULIID is the only numeric attribute here and needs oracle.jbo.domain.Number. An
            // Integer or BigDecimal fails the cast.
            setSuliId((oracle.jbo.domain.Number)value);
            return;
        case OSZIFO:
            setOszifo((String)value);
            return;
        case OSZIFONEV:
            setOszifoNev((String)value);
            return;
        case OSZTTARGYAK:
            setOsztTargyak((String)value);
            return;
        case TEREM:
            setTerem((String)value);
            return;
        case MEGJEGYZES:
            setMegjegyzes((String)value);
            return;
        default:
            super.setAttrInvokeAccessor(index, value, attrDef);
            return;
        }
    }

    /**Gets the value for attribute with alias Id.
     * @return the value for attribute with alias Id
     */
    public String getId() {
        return (String)getAttributeInternal(ID);
    }

    /**Sets <code>value</code> as the value for attribute with alias Id.
     */
    public void setId(String value) {
        setAttributeInternal(ID, value);
    }

    /**Gets the value for attribute with alias SuliId.
     * @return the value for attribute with alias SuliId
     */
    public oracle.jbo.domain.Number getSuliId() {
        return (oracle.jbo.domain.Number)getAttributeInternal(SULIID);
    }

    /**Sets <code>value</code> as the value for attribute with alias SuliId.
     */
    public void setSuliId(oracle.jbo.domain.Number value) {
        setAttributeInternal(SULIID, value);
    }

    /**Gets the value for attribute with alias Oszifo.
     * @return the value for attribute with alias Oszifo
     */
    public String getOszifo() {
        return (String)getAttributeInternal(OSZIFO);
    }

    /**Sets <code>value</code> as the value for attribute with alias Oszifo.
     */
    public void setOszifo(String value) {
        setAttributeInternal(OSZIFO, value);
    }

    /**Gets the value for attribute with alias OszifoNev.
     * @return the value for attribute with alias OszifoNev
     */
    public String getOszifoNev() {
        return (String)getAttributeInternal(OSZIFONEV);
    }

    /**Sets <code>value</code> as the value for attribute with alias OszifoNev.
     */
    public void setOszifoNev(String value) {
        setAttributeInternal(OSZIFONEV, value);
    }

    /**Gets the value for attribute with alias OsztTargyak.
     * @return the value for attribute with alias OsztTargyak
     */
    public String getOsztTargyak() {
        return (String)getAttributeInternal(OSZTTARGYAK);
    }

    /**Sets <code>value</code> as the value for attribute with alias OsztTargyak.
     */
    public void setOsztTargyak(String value) {
        setAttributeInternal(OSZTTARGYAK, value);
    }

    /**Gets the value for attribute with alias Terem.
     * @return the value for attribute with alias Terem
     */
    public String getTerem() {
        return (String)getAttributeInternal(TEREM);
    }

    /**Sets <code>value</code> as the value for attribute with alias Terem.
     */
    public void setTerem(String value) {
        setAttributeInternal(TEREM, value);
    }

    /**Gets the value for attribute with alias Megjegyzes.
     * @return the value for attribute with alias Megjegyzes
     */
    public String getMegjegyzes() {
        return (String)getAttributeInternal(MEGJEGYZES);
    }

    /**Sets <code>value</code> as the value for attribute with alias Megjegyzes.
     */
    public void setMegjegyzes(String value) {
        setAttributeInternal(MEGJEGYZES, value);
    }

    /**@return the association entity oracle.system.model.admin.DolgozokImpl.
     */
    public DolgozokImpl getDolgozok() {
        return (DolgozokImpl)getAttributeInternal(DOLGOZOK);
    }

    /**Sets <code>value</code> as the association entity oracle.system.model.admin.DolgozokImpl.
     */
    public void setDolgozok(DolgozokImpl value) {
        setAttributeInternal(DOLGOZOK, value);
    }

    /**@return the association entity oracle.system.model.admin.IskolaImpl.
     */
    public IskolaImpl getIskola() {
        return (IskolaImpl)getAttributeInternal(ISKOLA);
    }

    /**Sets <code>value</code> as the association entity oracle.system.model.admin.IskolaImpl.
     */
    public void setIskola(IskolaImpl value) {
        setAttributeInternal(ISKOLA, value);
    }

    /**@return the associated Ora rows as an oracle.jbo.RowIterator.
     */
    public RowIterator getOra() {
        // ORA, ORA1, ELBIZONYITVANY and DIAKOK return related rows rather than a stored value, and
        // none of them has a setter.
        return (RowIterator)getAttributeInternal(ORA);
    }

    /**@return the associated Ora1 rows as an oracle.jbo.RowIterator.
     */
    public RowIterator getOra1() {
        return (RowIterator)getAttributeInternal(ORA1);
    }

    /**@return the associated ElBizonyitvany rows as an oracle.jbo.RowIterator.
     */
    public RowIterator getElBizonyitvany() {
        return (RowIterator)getAttributeInternal(ELBIZONYITVANY);
    }

    /**@return the associated Diakok rows as an oracle.jbo.RowIterator.
     */
    public RowIterator getDiakok() {
        return (RowIterator)getAttributeInternal(DIAKOK);
    }

    /**@return a static oracle.jbo.Key object that can be used as a primary key argument in methods like findByPrimaryKey, etc.
     */
    public static Key createPrimaryKey(String id) {
        // The key has one part, the id, so it matches only a lookup on that single attribute.
        return new Key(new Object[] { id });
    }

    /**@return the definition object for this instance class.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // Synchronized so that concurrent first calls look up the definition only once. A null
        // lookup result is not kept, so the next call tries the lookup again.
        if (mDefinitionObject == null) {
            mDefinitionObject =
                    (EntityDefImpl)EntityDefImpl.findDefObject("oracle.system.model.admin.Osztaly");
        }
        return mDefinitionObject;
    }
}
