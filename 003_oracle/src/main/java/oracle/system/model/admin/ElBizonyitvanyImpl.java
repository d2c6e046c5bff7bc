package oracle.system.model.admin;

import oracle.jbo.Key;
import oracle.jbo.domain.Date;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

/**
 * Entity row for ElBizonyitvany. Every accessor goes through getAttributeInternal or
 * setAttributeInternal with one of the index constants below. The values are therefore held and
 * tracked by EntityImpl, not by fields of this class.
 */
public class ElBizonyitvanyImpl extends EntityImpl {
    /**
     * Each index must equal the position of its attribute in the ElBizonyitvany definition.
     * Reordering, adding or removing attributes there without renumbering here makes every
     * accessor read or write the wrong attribute. Indexes 0 to 20 are plain values and 21 to 26
     * are associated entities.
     */
    public static final int DIAKID = 0;
    public static final int DIAKNEV = 1;
    public static final int EVFOLYAM = 2;
    public static final int MINOSITES = 3;
    public static final int TANAR = 4;
    public static final int TANARNEV = 5;
    public static final int OSZTALY = 6;
    public static final int OSZIFO = 7;
    public static final int OSZIFONEV = 8;
    public static final int TARGY = 9;
    public static final int TARGYNEV = 10;
    public static final int JEGY = 11;
    public static final int DATUM = 12;
    public static final int ORA = 13;
    public static final int FELEVES = 14;
    public static final int EVES = 15;
    public static final int IGAZOLTHIANY = 16;
    public static final int IGAZOLATLANHIANY = 17;
    public static final int INFO = 18;
    public static final int SULIID = 19;
    public static final int MEGJEGYZES = 20;
    /**
     * From here on the indexes name associated rows, not columns. OSZTALY at 6 is a String column,
     * while OSZTALY1 at 25 is the associated OsztalyImpl. DOLGOZOK and DOLGOZOK1 both yield
     * DolgozokImpl through two separate associations.
     */
    public static final int DIAKOK = 21;
    public static final int DOLGOZOK = 22;
    public static final int DOLGOZOK1 = 23;
    public static final int ISKOLA = 24;
    public static final int OSZTALY1 = 25;
    public static final int TARGYAK = 26;
    /**
     * Shared by all instances and filled on the first call to getDefinitionObject.
     */
    private static EntityDefImpl mDefinitionObject;

    /**This is the default constructor
     */
    public ElBizonyitvanyImpl() {
    }


    /**Gets the ElBizonyitvany entity definition object.
     * @return the definition object for this ElBizonyitvany
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // The method is synchronized, so concurrent first calls do not race on the assignment. If
        // findDefObject yields null, the field stays null and the lookup repeats on the next call.
        if (mDefinitionObject == null) {
            // The string must be the full name of the entity definition, so renaming the package
            // or the definition breaks this lookup.
            mDefinitionObject =
                EntityDefImpl.findDefObject("oracle.system.model.admin.ElBizonyitvany");
        }
        return mDefinitionObject;
    }

    /**Gets the attribute value for DiakId
     * @return the DiakId
     */
    public Number getDiakId() {
        // Number is oracle.jbo.domain.Number, not java.lang.Number, and the cast throws
        // ClassCastException for any other stored type.
        return (Number)getAttributeInternal(DIAKID);
    }

    /**Sets <code>value</code> as the attribute value for DiakId
     * @param value value to set the DiakId
     */
    public void setDiakId(Number value) {
        setAttributeInternal(DIAKID, value);
    }

    /**Gets the attribute value for DiakNev
     * @return the DiakNev
     */
    public String getDiakNev() {
        return (String)getAttributeInternal(DIAKNEV);
    }

    /**Sets <code>value</code> as the attribute value for DiakNev
     * @param value value to set the DiakNev
     */
    public void setDiakNev(String value) {
        setAttributeInternal(DIAKNEV, value);
    }

    /**Gets the attribute value for Evfolyam
     * @return the Evfolyam
     */
    public String getEvfolyam() {
        return (String)getAttributeInternal(EVFOLYAM);
    }

    /**Sets <code>value</code> as the attribute value for Evfolyam
     * @param value value to set the Evfolyam
     */
    public void setEvfolyam(String value) {
        setAttributeInternal(EVFOLYAM, value);
    }

    /**Gets the attribute value for Minosites
     * @return the Minosites
     */
    public String getMinosites() {
        return (String)getAttributeInternal(MINOSITES);
    }

    /**Sets <code>value</code> as the attribute value for Minosites
     * @param value value to set the Minosites
     */
    public void setMinosites(String value) {
        setAttributeInternal(MINOSITES, value);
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

    /**Gets the attribute value for Osztaly
     * @return the Osztaly
     */
    public String getOsztaly() {
        return (String)getAttributeInternal(OSZTALY);
    }

    /**Sets <code>value</code> as the attribute value for Osztaly
     * @param value value to set the Osztaly
     */
    public void setOsztaly(String value) {
        setAttributeInternal(OSZTALY, value);
    }

    /**Gets the attribute value for Oszifo
     * @return the Oszifo
     */
    public String getOszifo() {
        return (String)getAttributeInternal(OSZIFO);
    }

    /**Sets <code>value</code> as the attribute value for Oszifo
     * @param value value to set the Oszifo
     */
    public void setOszifo(String value) {
        setAttributeInternal(OSZIFO, value);
    }

    /**Gets the attribute value for OszifoNev
     * @return the OszifoNev
     */
    public String getOszifoNev() {
        return (String)getAttributeInternal(OSZIFONEV);
    }

    /**Sets <code>value</code> as the attribute value for OszifoNev
     * @param value value to set the OszifoNev
     */
    public void setOszifoNev(String value) {
        setAttributeInternal(OSZIFONEV, value);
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

    /**Gets the attribute value for Jegy
     * @return the Jegy
     */
    public Number getJegy() {
        return (Number)getAttributeInternal(JEGY);
    }

    /**Sets <code>value</code> as the attribute value for Jegy
     * @param value value to set the Jegy
     */
    public void setJegy(Number value) {
        setAttributeInternal(JEGY, value);
    }

    /**Gets the attribute value for Datum
     * @return the Datum
     */
    public Date getDatum() {
        // Date is oracle.jbo.domain.Date, so a java.util.Date arriving through
        // setAttrInvokeAccessor fails at its cast.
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

    /**Gets the attribute value for Feleves
     * @return the Feleves
     */
    public String getFeleves() {
        return (String)getAttributeInternal(FELEVES);
    }

    /**Sets <code>value</code> as the attribute value for Feleves
     * @param value value to set the Feleves
     */
    public void setFeleves(String value) {
        setAttributeInternal(FELEVES, value);
    }

    /**Gets the attribute value for Eves
     * @return the Eves
     */
    public String getEves() {
        return (String)getAttributeInternal(EVES);
    }

    /**Sets <code>value</code> as the attribute value for Eves
     * @param value value to set the Eves
     */
    public void setEves(String value) {
        setAttributeInternal(EVES, value);
    }

    /**Gets the attribute value for IgazoltHiany
     * @return the IgazoltHiany
     */
    public Number getIgazoltHiany() {
        return (Number)getAttributeInternal(IGAZOLTHIANY);
    }

    /**Sets <code>value</code> as the attribute value for IgazoltHiany
     * @param value value to set the IgazoltHiany
     */
    public void setIgazoltHiany(Number value) {
        setAttributeInternal(IGAZOLTHIANY, value);
    }

    /**Gets the attribute value for IgazolatlanHiany
     * @return the IgazolatlanHiany
     */
    public Number getIgazolatlanHiany() {
        return (Number)getAttributeInternal(IGAZOLATLANHIANY);
    }

    /**Sets <code>value</code> as the attribute value for IgazolatlanHiany
     * @param value value to set the IgazolatlanHiany
     */
    public void setIgazolatlanHiany(Number value) {
        setAttributeInternal(IGAZOLATLANHIANY, value);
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
        // Generic read path by index. Every index from 0 to 26 has a case, including the
        // association getters, and any other index goes to EntityImpl. A new attribute needs both
        // a constant and a case here.
        switch (index) {
        case DIAKID:
            return getDiakId();
        case DIAKNEV:
            return getDiakNev();
        case EVFOLYAM:
            return getEvfolyam();
        case MINOSITES:
            return getMinosites();
        case TANAR:
            return getTanar();
        case TANARNEV:
            return getTanarNev();
        case OSZTALY:
            return getOsztaly();
        case OSZIFO:
            return getOszifo();
        case OSZIFONEV:
            return getOszifoNev();
        case TARGY:
            return getTargy();
        case TARGYNEV:
            return getTargyNev();
        case JEGY:
            return getJegy();
        case DATUM:
            return getDatum();
        case ORA:
            return getOra();
        case FELEVES:
            return getFeleves();
        case EVES:
            return getEves();
        case IGAZOLTHIANY:
            return getIgazoltHiany();
        case IGAZOLATLANHIANY:
            return getIgazolatlanHiany();
        case INFO:
            return getInfo();
        case SULIID:
            return getSuliId();
        case MEGJEGYZES:
            return getMegjegyzes();
        case DIAKOK:
            return getDiakok();
        case DOLGOZOK:
            return getDolgozok();
        case DOLGOZOK1:
            return getDolgozok1();
        case ISKOLA:
            return getIskola();
        case OSZTALY1:
            return getOsztaly1();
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
        // Generic write path. Only indexes 0 to 20 reach the typed setters here. The association
        // indexes 21 to 26 go to EntityImpl, so setDiakok and the other association setters run
        // only when called directly. A value of the wrong type throws ClassCastException, while
        // null passes every cast.
        switch (index) {
        case DIAKID:
            setDiakId((Number)value);
            return;
        case DIAKNEV:
            setDiakNev((String)value);
            return;
        case EVFOLYAM:
            setEvfolyam((String)value);
            return;
        case MINOSITES:
            setMinosites((String)value);
            return;
        case TANAR:
            setTanar((String)value);
            return;
        case TANARNEV:
            setTanarNev((String)value);
            return;
        case OSZTALY:
            setOsztaly((String)value);
            return;
        case OSZIFO:
            setOszifo((String)value);
            return;
        case OSZIFONEV:
            setOszifoNev((String)value);
            return;
        case TARGY:
            setTargy((String)value);
            return;
        case TARGYNEV:
            setTargyNev((String)value);
            return;
        case JEGY:
            setJegy((Number)value);
            return;
        case DATUM:
            setDatum((Date)value);
            return;
        case ORA:
            setOra((String)value);
            return;
        case FELEVES:
            setFeleves((String)value);
            return;
        case EVES:
            setEves((String)value);
            return;
        case IGAZOLTHIANY:
            setIgazoltHiany((Number)value);
            return;
        case IGAZOLATLANHIANY:
            setIgazolatlanHiany((Number)value);
            return;
        case INFO:
            setInfo((String)value);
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

    /**Gets the associated <code>Diakok</code> object
     * @return the associated <code>Diakok</code> object.
     */
    public DiakokImpl getDiakok() {
        // This returns the Diakok row linked by association, not a column value.
        return (DiakokImpl)getAttributeInternal(DIAKOK);
    }

    /**Sets <code>value</code> as the associated <code>Diakok</code>.
     * @param value value to set the associated <code>Diakok</code>
     */
    public void setDiakok(DiakokImpl value) {
        setAttributeInternal(DIAKOK, value);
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
        // DOLGOZOK1 is a different association from DOLGOZOK even though both return DolgozokImpl.
        // Swapping the two getters returns the other related row.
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
    public OsztalyImpl getOsztaly1() {
        // This is distinct from getOsztaly, which returns the String value at index 6.
        return (OsztalyImpl)getAttributeInternal(OSZTALY1);
    }

    /**Sets <code>value</code> as the associated <code>Osztaly</code>.
     * @param value value to set the associated <code>Osztaly</code>
     */
    public void setOsztaly1(OsztalyImpl value) {
        setAttributeInternal(OSZTALY1, value);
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
    public static Key createPrimaryKey(Number diakId, String evfolyam, String minosites, String tanar, String osztaly, Date datum, String ora, String info) {
        // The values must appear in the order of the definition's key attributes. That order is
        // not index order: the indexes run 0, 2, 3, 4, 6, 12, 13, 18. Key compares position by
        // position, so the same eight values in another order identify a different row or none.
        return new Key(new Object[]
                       {diakId, evfolyam, minosites, tanar, osztaly, datum, ora, info });
    }    

}
