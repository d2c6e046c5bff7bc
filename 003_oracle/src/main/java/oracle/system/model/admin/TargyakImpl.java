package oracle.system.model.admin;

import oracle.jbo.Key;
import oracle.jbo.RowIterator;
import oracle.jbo.server.EntityDefImpl;

/**
 * Entity row for "oracle.system.model.admin.Targyak", keyed by ID and NEV. Indexes 0 to 7 are
 * plain String attributes and 8 to 12 are associations.
 */
public class TargyakImpl extends oracle.jbo.server.EntityImpl {
    /**
     * Each index must match the attribute's position in the entity definition, because values are
     * stored and read by these numbers.
     */
    public static final int ID = 0;
    public static final int NEV = 1;
    public static final int TANAR = 2;
    public static final int TANARNEV = 3;
    public static final int HELYETESITO = 4;
    public static final int HELYETESITONEV = 5;
    public static final int LEIRAS = 6;
    public static final int MEGJEGYZES = 7;
    /**
     * DOLGOZOK and DOLGOZOK1 are two separate associations to DolgozokImpl, each with its own
     * index. Swapping the constants swaps which related row each getter returns.
     */
    public static final int DOLGOZOK = 8;
    public static final int DOLGOZOK1 = 9;
    /**
     * ORA, ELBIZONYITVANY and VIZSGA return row iterators and have no setters.
     */
    public static final int ORA = 10;
    public static final int ELBIZONYITVANY = 11;
    public static final int VIZSGA = 12;
    private static oracle.jbo.server.EntityDefImpl mDefinitionObject;

    public TargyakImpl() {
    }

    /**This method is a generic attribute value accessor.
     */
    protected Object getAttrInvokeAccessor(int index,
                                           oracle.jbo.server.AttributeDefImpl attrDef) throws Exception {
        // Any index not listed goes to the superclass.
        switch (index) {
        case ID:
            return getId();
        case NEV:
            return getNev();
        case TANAR:
            return getTanar();
        case TANARNEV:
            return getTanarNev();
        case HELYETESITO:
            return getHelyetesito();
        case HELYETESITONEV:
            return getHelyetesitoNev();
        case LEIRAS:
            return getLeiras();
        case MEGJEGYZES:
            return getMegjegyzes();
        case DOLGOZOK:
            return getDolgozok();
        case DOLGOZOK1:
            return getDolgozok1();
        case ORA:
            return getOra();
        case ELBIZONYITVANY:
            return getElBizonyitvany();
        case VIZSGA:
            return getVizsga();
        default:
            return super.getAttrInvokeAccessor(index, attrDef);
        }
    }

    /**This method is a generic attribute value mutator.
     */
    protected void setAttrInvokeAccessor(int index, Object value,
                                         oracle.jbo.server.AttributeDefImpl attrDef) throws Exception {
        // Only indexes 0 to 7 are routed to setters, and the association indexes 8 to 12 go to the
        // superclass. Each cast throws ClassCastException on a value that is not a String.
        switch (index) {
        case ID:
            setId((String)value);
            return;
        case NEV:
            setNev((String)value);
            return;
        case TANAR:
            setTanar((String)value);
            return;
        case TANARNEV:
            setTanarNev((String)value);
            return;
        case HELYETESITO:
            setHelyetesito((String)value);
            return;
        case HELYETESITONEV:
            setHelyetesitoNev((String)value);
            return;
        case LEIRAS:
            setLeiras((String)value);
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

    /**Gets the value for attribute with alias Nev.
     * @return the value for attribute with alias Nev
     */
    public String getNev() {
        return (String)getAttributeInternal(NEV);
    }

    /**Sets <code>value</code> as the value for attribute with alias Nev.
     */
    public void setNev(String value) {
        setAttributeInternal(NEV, value);
    }

    /**Gets the value for attribute with alias Tanar.
     * @return the value for attribute with alias Tanar
     */
    public String getTanar() {
        return (String)getAttributeInternal(TANAR);
    }

    /**Sets <code>value</code> as the value for attribute with alias Tanar.
     */
    public void setTanar(String value) {
        setAttributeInternal(TANAR, value);
    }

    /**Gets the value for attribute with alias TanarNev.
     * @return the value for attribute with alias TanarNev
     */
    public String getTanarNev() {
        return (String)getAttributeInternal(TANARNEV);
    }

    /**Sets <code>value</code> as the value for attribute with alias TanarNev.
     */
    public void setTanarNev(String value) {
        setAttributeInternal(TANARNEV, value);
    }

    /**Gets the value for attribute with alias Helyetesito.
     * @return the value for attribute with alias Helyetesito
     */
    public String getHelyetesito() {
        return (String)getAttributeInternal(HELYETESITO);
    }

    /**Sets <code>value</code> as the value for attribute with alias Helyetesito.
     */
    public void setHelyetesito(String value) {
        setAttributeInternal(HELYETESITO, value);
    }

    /**Gets the value for attribute with alias HelyetesitoNev.
     * @return the value for attribute with alias HelyetesitoNev
     */
    public String getHelyetesitoNev() {
        return (String)getAttributeInternal(HELYETESITONEV);
    }

    /**Sets <code>value</code> as the value for attribute with alias HelyetesitoNev.
     */
    public void setHelyetesitoNev(String value) {
        setAttributeInternal(HELYETESITONEV, value);
    }

    /**Gets the value for attribute with alias Leiras.
     * @return the value for attribute with alias Leiras
     */
    public String getLeiras() {
        return (String)getAttributeInternal(LEIRAS);
    }

    /**Sets <code>value</code> as the value for attribute with alias Leiras.
     */
    public void setLeiras(String value) {
        setAttributeInternal(LEIRAS, value);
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

    /**@return the association entity oracle.system.model.admin.DolgozokImpl.
     */
    public DolgozokImpl getDolgozok1() {
        return (DolgozokImpl)getAttributeInternal(DOLGOZOK1);
    }

    /**Sets <code>value</code> as the association entity oracle.system.model.admin.DolgozokImpl.
     */
    public void setDolgozok1(DolgozokImpl value) {
        setAttributeInternal(DOLGOZOK1, value);
    }

    /**@return the associated Ora rows as an oracle.jbo.RowIterator.
     */
    public RowIterator getOra() {
        return (RowIterator)getAttributeInternal(ORA);
    }

    /**@return the associated ElBizonyitvany rows as an oracle.jbo.RowIterator.
     */
    public RowIterator getElBizonyitvany() {
        return (RowIterator)getAttributeInternal(ELBIZONYITVANY);
    }

    /**@return the associated Vizsga rows as an oracle.jbo.RowIterator.
     */
    public RowIterator getVizsga() {
        return (RowIterator)getAttributeInternal(VIZSGA);
    }

    /**@return a static oracle.jbo.Key object that can be used as a primary key argument in methods like findByPrimaryKey, etc.
     */
    public static Key createPrimaryKey(String id, String nev) {
        // The key has two parts in the order id, nev. Both must be given to match a row.
        return new Key(new Object[] { id, nev });
    }

    /**@return the definition object for this instance class.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // Synchronized so concurrent first calls look up the definition once. A null result is not
        // cached, so the lookup repeats on the next call.
        if (mDefinitionObject == null) {
            mDefinitionObject =
                    (EntityDefImpl)EntityDefImpl.findDefObject("oracle.system.model.admin.Targyak");
        }
        return mDefinitionObject;
    }
}
