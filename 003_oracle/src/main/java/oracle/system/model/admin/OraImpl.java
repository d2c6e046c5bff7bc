package oracle.system.model.admin;

import oracle.jbo.Key;
import oracle.jbo.domain.Date;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

/**
 * Entity row for Ora, keyed by Datum, Ora and Tanar together. Indexes 0 to 12 are columns and 13
 * to 18 are associated entities.
 */
public class OraImpl extends EntityImpl {
    /**
     * Each index must equal the attribute's position in the Ora definition. Reordering there
     * without renumbering here makes accessors read or write the wrong attribute.
     */
    public static final int DATUM = 0;
    public static final int ORA = 1;
    public static final int TANAR = 2;
    public static final int TANARNEV = 3;
    public static final int HELYETESITO = 4;
    public static final int HELYETESITONEV = 5;
    public static final int TEREM = 6;
    public static final int TARGY = 7;
    public static final int TARGYNEV = 8;
    /**
     * OSZTALY1 and OSZTALY2 are String columns, while OSZTALY at 16 and OSZTALY3 at 17 are
     * associated OsztalyImpl rows, so the suffixes do not pair up. ElBizonyitvanyImpl uses the
     * opposite naming, with OSZTALY as the column and OSZTALY1 as the association.
     */
    public static final int OSZTALY1 = 9;
    public static final int OSZTALY2 = 10;
    public static final int SULIID = 11;
    public static final int MEGJEGYZES = 12;
    /**
     * DOLGOZOK and DOLGOZOK1 both yield DolgozokImpl through two separate associations.
     */
    public static final int DOLGOZOK = 13;
    public static final int DOLGOZOK1 = 14;
    public static final int ISKOLA = 15;
    public static final int OSZTALY = 16;
    public static final int OSZTALY3 = 17;
    public static final int TARGYAK = 18;
    /**
     * Shared by all instances and filled on the first call to getDefinitionObject.
     */
    private static EntityDefImpl mDefinitionObject;

    /**This is the default constructor
     */
    public OraImpl() {
    }


    /**Gets the Ora entity definition object.
     * @return the definition object for this Ora
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // The method is synchronized, so concurrent first calls do not race on the assignment. A
        // null result from findDefObject leaves the field null, and the lookup repeats next time.
        if (mDefinitionObject == null) {
            // The string must match the full name of the entity definition, so renaming the
            // package or the definition breaks the lookup.
            mDefinitionObject =
                EntityDefImpl.findDefObject("oracle.system.model.admin.Ora");
        }
        return mDefinitionObject;
    }

    /**Gets the attribute value for Datum
     * @return the Datum
     */
    public Date getDatum() {
        // Date is oracle.jbo.domain.Date, and other date types fail at the casts in this class.
        return (Date)getAttributeInternal(DATUM);
    }

    /**Sets <code>value</code> as the attribute value for Datum
     * @param value value to set the Datum
     */
    public void setDatum(Date value) {
        setAttributeInternal(DATUM, value);
    }

    /**Gets the attribute value for Ora
     * @return the Ora
     */
    public String getOra() {
        return (String)getAttributeInternal(ORA);
    }

    /**Sets <code>value</code> as the attribute value for Ora
     * @param value value to set the Ora
     */
    public void setOra(String value) {
        setAttributeInternal(ORA, value);
    }

    /**Gets the attribute value for Tanar
     * @return the Tanar
     */
    public String getTanar() {
        return (String)getAttributeInternal(TANAR);
    }

    /**Sets <code>value</code> as the attribute value for Tanar
     * @param value value to set the Tanar
     */
    public void setTanar(String value) {
        setAttributeInternal(TANAR, value);
    }

    /**Gets the attribute value for TanarNev
     * @return the TanarNev
     */
    public String getTanarNev() {
        return (String)getAttributeInternal(TANARNEV);
    }

    /**Sets <code>value</code> as the attribute value for TanarNev
     * @param value value to set the TanarNev
     */
    public void setTanarNev(String value) {
        setAttributeInternal(TANARNEV, value);
    }

    /**Gets the attribute value for Helyetesito
     * @return the Helyetesito
     */
    public String getHelyetesito() {
        return (String)getAttributeInternal(HELYETESITO);
    }

    /**Sets <code>value</code> as the attribute value for Helyetesito
     * @param value value to set the Helyetesito
     */
    public void setHelyetesito(String value) {
        setAttributeInternal(HELYETESITO, value);
    }

    /**Gets the attribute value for HelyetesitoNev
     * @return the HelyetesitoNev
     */
    public String getHelyetesitoNev() {
        return (String)getAttributeInternal(HELYETESITONEV);
    }

    /**Sets <code>value</code> as the attribute value for HelyetesitoNev
     * @param value value to set the HelyetesitoNev
     */
    public void setHelyetesitoNev(String value) {
        setAttributeInternal(HELYETESITONEV, value);
    }

    /**Gets the attribute value for Terem
     * @return the Terem
     */
    public String getTerem() {
        return (String)getAttributeInternal(TEREM);
    }

    /**Sets <code>value</code> as the attribute value for Terem
     * @param value value to set the Terem
     */
    public void setTerem(String value) {
        setAttributeInternal(TEREM, value);
    }

    /**Gets the attribute value for Targy
     * @return the Targy
     */
    public String getTargy() {
        return (String)getAttributeInternal(TARGY);
    }

    /**Sets <code>value</code> as the attribute value for Targy
     * @param value value to set the Targy
     */
    public void setTargy(String value) {
        setAttributeInternal(TARGY, value);
    }

    /**Gets the attribute value for TargyNev
     * @return the TargyNev
     */
    public String getTargyNev() {
        return (String)getAttributeInternal(TARGYNEV);
    }

    /**Sets <code>value</code> as the attribute value for TargyNev
     * @param value value to set the TargyNev
     */
    public void setTargyNev(String value) {
        setAttributeInternal(TARGYNEV, value);
    }

    /**Gets the attribute value for Osztaly1
     * @return the Osztaly1
     */
    public String getOsztaly1() {
        // This returns a String column, unlike getOsztaly and getOsztaly3, which return associated
        // rows.
        return (String)getAttributeInternal(OSZTALY1);
    }

    /**Sets <code>value</code> as the attribute value for Osztaly1
     * @param value value to set the Osztaly1
     */
    public void setOsztaly1(String value) {
        setAttributeInternal(OSZTALY1, value);
    }

    /**Gets the attribute value for Osztaly2
     * @return the Osztaly2
     */
    public String getOsztaly2() {
        return (String)getAttributeInternal(OSZTALY2);
    }

    /**Sets <code>value</code> as the attribute value for Osztaly2
     * @param value value to set the Osztaly2
     */
    public void setOsztaly2(String value) {
        setAttributeInternal(OSZTALY2, value);
    }

    /**Gets the attribute value for SuliId
     * @return the SuliId
     */
    public Number getSuliId() {
        return (Number)getAttributeInternal(SULIID);
    }

    /**Sets <code>value</code> as the attribute value for SuliId
     * @param value value to set the SuliId
     */
    public void setSuliId(Number value) {
        setAttributeInternal(SULIID, value);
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
        // Cases cover every index from 0 to 18, including the association getters, and any other
        // index goes to EntityImpl. A new attribute needs both a constant and a case here.
        switch (index) {
        case DATUM:
            return getDatum();
        case ORA:
            return getOra();
        case TANAR:
            return getTanar();
        case TANARNEV:
            return getTanarNev();
        case HELYETESITO:
            return getHelyetesito();
        case HELYETESITONEV:
            return getHelyetesitoNev();
        case TEREM:
            return getTerem();
        case TARGY:
            return getTargy();
        case TARGYNEV:
            return getTargyNev();
        case OSZTALY1:
            return getOsztaly1();
        case OSZTALY2:
            return getOsztaly2();
        case SULIID:
            return getSuliId();
        case MEGJEGYZES:
            return getMegjegyzes();
        case DOLGOZOK:
            return getDolgozok();
        case DOLGOZOK1:
            return getDolgozok1();
        case ISKOLA:
            return getIskola();
        case OSZTALY:
            return getOsztaly();
        case OSZTALY3:
            return getOsztaly3();
        case TARGYAK:
            return getTargyak();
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
        // Only the column indexes 0 to 12 reach typed setters, and the association indexes 13 to
        // 18 go to EntityImpl. A wrongly typed value throws ClassCastException, while null passes
        // every cast.
        switch (index) {
        case DATUM:
            setDatum((Date)value);
            return;
        case ORA:
            setOra((String)value);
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
        case TEREM:
            setTerem((String)value);
            return;
        case TARGY:
            setTargy((String)value);
            return;
        case TARGYNEV:
            setTargyNev((String)value);
            return;
        case OSZTALY1:
            setOsztaly1((String)value);
            return;
        case OSZTALY2:
            setOsztaly2((String)value);
            return;
        case SULIID:
            setSuliId((Number)value);
            return;
        case MEGJEGYZES:
            setMegjegyzes((String)value);
            return;
        default:
            super.setAttrInvokeAccessor(index, value, attrDef);
            return;
        }
    }

    /**Gets the associated <code>Dolgozok</code> object
     * @return the associated <code>Dolgozok</code> object.
     */
    public DolgozokImpl getDolgozok() {
        return (DolgozokImpl)getAttributeInternal(DOLGOZOK);
    }

    /**Sets <code>value</code> as the associated <code>Dolgozok</code>.
     * @param value value to set the associated <code>Dolgozok</code>
     */
    public void setDolgozok(DolgozokImpl value) {
        setAttributeInternal(DOLGOZOK, value);
    }

    /**Gets the associated <code>Dolgozok</code> object
     * @return the associated <code>Dolgozok</code> object.
     */
    public DolgozokImpl getDolgozok1() {
        // DOLGOZOK1 is a separate association from DOLGOZOK even though both return DolgozokImpl.
        return (DolgozokImpl)getAttributeInternal(DOLGOZOK1);
    }

    /**Sets <code>value</code> as the associated <code>Dolgozok</code>.
     * @param value value to set the associated <code>Dolgozok</code>
     */
    public void setDolgozok1(DolgozokImpl value) {
        setAttributeInternal(DOLGOZOK1, value);
    }

    /**Gets the associated <code>Iskola</code> object
     * @return the associated <code>Iskola</code> object.
     */
    public IskolaImpl getIskola() {
        return (IskolaImpl)getAttributeInternal(ISKOLA);
    }

    /**Sets <code>value</code> as the associated <code>Iskola</code>.
     * @param value value to set the associated <code>Iskola</code>
     */
    public void setIskola(IskolaImpl value) {
        setAttributeInternal(ISKOLA, value);
    }

    /**Gets the associated <code>Osztaly</code> object
     * @return the associated <code>Osztaly</code> object.
     */
    public OsztalyImpl getOsztaly() {
        // Here getOsztaly returns an associated OsztalyImpl, whereas ElBizonyitvanyImpl.getOsztaly
        // returns a String. Code moved between the two classes will not compile unchanged.
        return (OsztalyImpl)getAttributeInternal(OSZTALY);
    }

    /**Sets <code>value</code> as the associated <code>Osztaly</code>.
     * @param value value to set the associated <code>Osztaly</code>
     */
    public void setOsztaly(OsztalyImpl value) {
        setAttributeInternal(OSZTALY, value);
    }

    /**Gets the associated <code>Osztaly</code> object
     * @return the associated <code>Osztaly</code> object.
     */
    public OsztalyImpl getOsztaly3() {
        return (OsztalyImpl)getAttributeInternal(OSZTALY3);
    }

    /**Sets <code>value</code> as the associated <code>Osztaly</code>.
     * @param value value to set the associated <code>Osztaly</code>
     */
    public void setOsztaly3(OsztalyImpl value) {
        setAttributeInternal(OSZTALY3, value);
    }

    /**Gets the associated <code>Targyak</code> object
     * @return the associated <code>Targyak</code> object.
     */
    public TargyakImpl getTargyak() {
        return (TargyakImpl)getAttributeInternal(TARGYAK);
    }

    /**Sets <code>value</code> as the associated <code>Targyak</code>.
     * @param value value to set the associated <code>Targyak</code>
     */
    public void setTargyak(TargyakImpl value) {
        setAttributeInternal(TARGYAK, value);
    }

    /**Builds the primary key from its attribute values
     */
    public static Key createPrimaryKey(Date datum, String ora, String tanar) {
        // The key parts follow index order 0, 1, 2. Two rows with the same datum and ora but
        // different tanar have different keys.
        return new Key(new Object[]
                       {datum, ora, tanar });
    }


}
