/*
 * Implements the Diakok entity row on top of the framework's attribute storage, where indexes 0 to
 * 10 hold plain column values and 11 to 14 are related rows reached through associations. The
 * typed accessors wrap getAttributeInternal and setAttributeInternal. The two InvokeAccessor
 * overrides route the framework's index-based reads and writes to those accessors. The definition
 * is found once by name and cached in a static field for all instances, and createPrimaryKey
 * builds a Key from omAzonosito and nev.
 */
package oracle.system.model.base;

import oracle.jbo.Key;
import oracle.jbo.RowIterator;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

public class DiakokImpl extends EntityImpl {

    /**
     * These are positions in the attribute storage; the typed accessors and both switch statements
     * depend on these exact numbers, so all of them must change together.
     */
    public static final int OMAZONOSITO = 0;
    public static final int NEV = 1;
    public static final int STATUSZ = 2;
    public static final int SZEMELYESADATOK = 3;
    public static final int JELSZO = 4;
    public static final int SULIID = 5;
    public static final int EVFOLYAM = 6;
    public static final int OSZTALY = 7;
    public static final int DIAKTARGY = 8;
    public static final int SZAKKOR = 9;
    public static final int MEGJEGYZES = 10;
    /**
     * From here on, the indexes name association accessors rather than columns: ISKOLA and
     * OSZTALY1 give one related entity, while ELBIZONYITVANY and VIZSGA give a RowIterator.
     */
    public static final int ISKOLA = 11;
    public static final int OSZTALY1 = 12;
    public static final int ELBIZONYITVANY = 13;
    public static final int VIZSGA = 14;


    /**
     * Shared by every instance; it remains null until getDefinitionObject finds the definition.
     */
    private static EntityDefImpl mDefinitionObject;


    public DiakokImpl() {
    }

 
    /**
     * Synchronized so two threads cannot fill the shared field at once; while it is still null,
     * each call repeats the lookup by fully qualified name.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        if (mDefinitionObject == null)
            mDefinitionObject =
                    EntityDefImpl.findDefObject("oracle.system.model.base.Diakok");
        return mDefinitionObject;
    }


    /**
     * Number is oracle.jbo.domain.Number from the import, and the cast throws ClassCastException
     * if another type sits at this index.
     */
    public Number getOmAzonosito() {
        return (Number)getAttributeInternal(OMAZONOSITO);
    }

    public void setOmAzonosito(Number value) {
        setAttributeInternal(OMAZONOSITO, value);
    }

    public String getNev() {
        return (String)getAttributeInternal(NEV);
    }

    public void setNev(String value) {
        setAttributeInternal(NEV, value);
    }

    public String getStatusz() {
        return (String)getAttributeInternal(STATUSZ);
    }

    public void setStatusz(String value) {
        setAttributeInternal(STATUSZ, value);
    }

    public String getSzemelyesAdatok() {
        return (String)getAttributeInternal(SZEMELYESADATOK);
    }

    public void setSzemelyesAdatok(String value) {
        setAttributeInternal(SZEMELYESADATOK, value);
    }

    public String getJelszo() {
        return (String)getAttributeInternal(JELSZO);
    }

    public void setJelszo(String value) {
        setAttributeInternal(JELSZO, value);
    }

    public Number getSuliId() {
        return (Number)getAttributeInternal(SULIID);
    }

    public void setSuliId(Number value) {
        setAttributeInternal(SULIID, value);
    }

    public String getEvfolyam() {
        return (String)getAttributeInternal(EVFOLYAM);
    }

    public void setEvfolyam(String value) {
        setAttributeInternal(EVFOLYAM, value);
    }

    /**
     * This is the String column at index 7, separate from the OsztalyImpl association that
     * getOsztaly1 returns at index 12.
     */
    public String getOsztaly() {
        return (String)getAttributeInternal(OSZTALY);
    }

    public void setOsztaly(String value) {
        setAttributeInternal(OSZTALY, value);
    }

    public String getDiakTargy() {
        return (String)getAttributeInternal(DIAKTARGY);
    }

    public void setDiakTargy(String value) {
        setAttributeInternal(DIAKTARGY, value);
    }

    public String getSzakkor() {
        return (String)getAttributeInternal(SZAKKOR);
    }

    public void setSzakkor(String value) {
        setAttributeInternal(SZAKKOR, value);
    }

    public String getMegjegyzes() {
        return (String)getAttributeInternal(MEGJEGYZES);
    }

    public void setMegjegyzes(String value) {
        setAttributeInternal(MEGJEGYZES, value);
    }

    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Covers all fifteen indexes, including the association getters, so an index-based read of
        // 11 to 14 returns related rows; for example, index 14 returns getVizsga().
        switch (index) {
        case OMAZONOSITO:
            return getOmAzonosito();
        case NEV:
            return getNev();
        case STATUSZ:
            return getStatusz();
        case SZEMELYESADATOK:
            return getSzemelyesAdatok();
        case JELSZO:
            return getJelszo();
        case SULIID:
            return getSuliId();
        case EVFOLYAM:
            return getEvfolyam();
        case OSZTALY:
            return getOsztaly();
        case DIAKTARGY:
            return getDiakTargy();
        case SZAKKOR:
            return getSzakkor();
        case MEGJEGYZES:
            return getMegjegyzes();
        case ISKOLA:
            return getIskola();
        case OSZTALY1:
            return getOsztaly1();
        case ELBIZONYITVANY:
            return getElBizonyitvany();
        case VIZSGA:
            return getVizsga();
        default:
            return super.getAttrInvokeAccessor(index, attrDef);
        }
    }

    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // Handles only indexes 0 to 10, so writes to 11 through 14 go to the superclass and never
        // reach setIskola or setOsztaly1. A wrong type throws ClassCastException at the cast,
        // while null passes.
        switch (index) {
        case OMAZONOSITO:
            setOmAzonosito((Number)value);
            return;
        case NEV:
            setNev((String)value);
            return;
        case STATUSZ:
            setStatusz((String)value);
            return;
        case SZEMELYESADATOK:
            setSzemelyesAdatok((String)value);
            return;
        case JELSZO:
            setJelszo((String)value);
            return;
        case SULIID:
            setSuliId((Number)value);
            return;
        case EVFOLYAM:
            setEvfolyam((String)value);
            return;
        case OSZTALY:
            setOsztaly((String)value);
            return;
        case DIAKTARGY:
            setDiakTargy((String)value);
            return;
        case SZAKKOR:
            setSzakkor((String)value);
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
     * Returns the related rows as an iterator; there is no matching setter, and the index-based
     * write path leaves this index to the superclass.
     */
    public RowIterator getElBizonyitvany() {
        return (RowIterator)getAttributeInternal(ELBIZONYITVANY);
    }

    public IskolaImpl getIskola() {
        return (IskolaImpl)getAttributeInternal(ISKOLA);
    }

    /**
     * Replaces the single related entity held at index 11 with the given row.
     */
    public void setIskola(IskolaImpl value) {
        setAttributeInternal(ISKOLA, value);
    }

    public OsztalyImpl getOsztaly1() {
        return (OsztalyImpl)getAttributeInternal(OSZTALY1);
    }

    public void setOsztaly1(OsztalyImpl value) {
        setAttributeInternal(OSZTALY1, value);
    }

    /**
     * Like getElBizonyitvany, this is an iterator over related rows with no setter in this class.
     */
    public RowIterator getVizsga() {
        return (RowIterator)getAttributeInternal(VIZSGA);
    }

    /**
     * Creates a Key from the primary key attributes.
     */
    public static Key createPrimaryKey(Number omAzonosito, String nev) {
        // Values go into the Key in the order omAzonosito then nev, matching the parameter order,
        // and nulls are placed as given.
        return new Key(new Object[] { omAzonosito, nev });
    }


}
