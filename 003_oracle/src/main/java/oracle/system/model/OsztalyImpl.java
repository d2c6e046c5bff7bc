/*
 * Entity object for the ADF Business Components definition named oracle.system.model.Osztaly,
 * giving typed access to thirteen attributes kept in the framework's row storage. Six are plain
 * values: SULIID is an oracle.jbo.domain.Number and the other five are Strings, each with a getter
 * and a setter. The other seven are association ends: two return a single related entity and five
 * return RowIterator collections. The framework reaches the typed methods by index through
 * getAttrInvokeAccessor and setAttrInvokeAccessor. Every typed method reads or writes through
 * getAttributeInternal or setAttributeInternal, so the index constants are the shared key into
 * that storage.
 */
package oracle.system.model;

import oracle.jbo.Key;
import oracle.jbo.RowIterator;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

public class OsztalyImpl extends EntityImpl {
    /**
     * These are positions in the entity definition's attribute list, running 0 to 12 with no gaps.
     * The typed accessors and both dispatch switches depend on them, so they must follow that
     * list's order or the casts throw ClassCastException.
     */
    public static final int ID = 0;
    public static final int SULIID = 1;
    public static final int OSZIFO = 2;
    public static final int OSZTTARGYAK = 3;
    public static final int TEREM = 4;
    public static final int MEGJEGYZES = 5;
    public static final int DOLGOZOK = 6;
    public static final int ISKOLA = 7;
    public static final int ORA = 8;
    public static final int ORA1 = 9;
    public static final int ELBIZONYITVANY = 10;
    public static final int DIAKOK = 11;
    public static final int REND = 12;

    /**
     * One cached definition shared by every instance; it is only written inside the synchronized
     * getDefinitionObject.
     */
    private static EntityDefImpl mDefinitionObject;

    public OsztalyImpl() {}

    public static synchronized EntityDefImpl getDefinitionObject() {
        // The first call resolves the definition by its full name and later calls return the
        // cache. If the lookup yields null, the field stays null and the next call tries again.
        if (mDefinitionObject == null) {
            mDefinitionObject =
                EntityDefImpl.findDefObject("oracle.system.model.Osztaly");
        }
        return mDefinitionObject;
    }

    public String getId() {
        return (String)getAttributeInternal(ID);
    }

    public void setId(String value) {
        setAttributeInternal(ID, value);
    }

    public Number getSuliId() {
        // This is oracle.jbo.domain.Number, not java.lang.Number, so callers must pass that domain
        // type.
        return (Number)getAttributeInternal(SULIID);
    }

    public void setSuliId(Number value) {
        setAttributeInternal(SULIID, value);
    }

    public String getOszifo() {
        return (String)getAttributeInternal(OSZIFO);
    }

    public void setOszifo(String value) {
        setAttributeInternal(OSZIFO, value);
    }

    public String getOsztTargyak() {
        return (String)getAttributeInternal(OSZTTARGYAK);
    }

    public void setOsztTargyak(String value) {
        setAttributeInternal(OSZTTARGYAK, value);
    }

    public String getTerem() {
        return (String)getAttributeInternal(TEREM);
    }

    public void setTerem(String value) {
        setAttributeInternal(TEREM, value);
    }

    public String getMegjegyzes() {
        return (String)getAttributeInternal(MEGJEGYZES);
    }

    public void setMegjegyzes(String value) {
        setAttributeInternal(MEGJEGYZES, value);
    }

    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Maps an index to its typed getter; for example, index 4 returns getTerem(). Indexes
        // outside 0 to 12 fall through to the superclass.
        switch (index) {
        case ID:
            return getId();
        case SULIID:
            return getSuliId();
        case OSZIFO:
            return getOszifo();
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
        case REND:
            return getRend();
        default:
            return super.getAttrInvokeAccessor(index, attrDef);
        }
    }

    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // Only indexes 0 to 5 are dispatched here. Each value is cast first, so a value of the
        // wrong type fails with ClassCastException before anything is stored.
        switch (index) {
        case ID:
            setId((String)value);
            return;
        case SULIID:
            setSuliId((Number)value);
            return;
        case OSZIFO:
            setOszifo((String)value);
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
        // Every other index, the association ends included, is left to the superclass.
        default:
            super.setAttrInvokeAccessor(index, value, attrDef);
            return;
        }
    }


    /**
     * This association end resolves to one related DolgozokImpl row, not a collection.
     */
    public DolgozokImpl getDolgozok() {
        return (DolgozokImpl)getAttributeInternal(DOLGOZOK);
    }

    public void setDolgozok(DolgozokImpl value) {
        setAttributeInternal(DOLGOZOK, value);
    }

    public IskolaImpl getIskola() {
        return (IskolaImpl)getAttributeInternal(ISKOLA);
    }

    public void setIskola(IskolaImpl value) {
        setAttributeInternal(ISKOLA, value);
    }

    /**
     * Collection ends like this one return a RowIterator over the related rows and have no setter.
     */
    public RowIterator getOra() {
        return (RowIterator)getAttributeInternal(ORA);
    }

    public RowIterator getOra1() {
        return (RowIterator)getAttributeInternal(ORA1);
    }

    public RowIterator getElBizonyitvany() {
        return (RowIterator)getAttributeInternal(ELBIZONYITVANY);
    }

    public RowIterator getDiakok() {
        return (RowIterator)getAttributeInternal(DIAKOK);
    }

    public RowIterator getRend() {
        return (RowIterator)getAttributeInternal(REND);
    }


    /**
     * Builds a one-element key from the String ID; for example, "A1" gives a Key holding {"A1"}.
     */
    public static Key createPrimaryKey(String id) {
        return new Key(new Object[] { id });
    }

}
