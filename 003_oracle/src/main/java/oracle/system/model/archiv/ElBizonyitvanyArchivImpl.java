package oracle.system.model.archiv;

import oracle.jbo.Key;
import oracle.jbo.domain.Date;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

/**
 * Archive entity row with 21 attributes. Each is stored through the framework by its index
 * constant, and the typed accessors hold no state of their own.
 */
public class ElBizonyitvanyArchivImpl extends EntityImpl {
    /**
     * These indexes address attributes by position, 0 to 20, and must stay aligned with the
     * attribute order in the entity definition. Their values differ from the other entities here:
     * DATUM is 12 in this class but 0 in VizsgaImpl, so constants from one entity cannot be used
     * with another.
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
    /**
     * IGAZOLTHIANY and IGAZOLATLANHIANY hold Number values, whereas FELEVES and EVES hold String
     * values. The casts in setAttrInvokeAccessor follow these types.
     */
    public static final int IGAZOLTHIANY = 16;
    public static final int IGAZOLATLANHIANY = 17;
    public static final int INFO = 18;
    public static final int SULIID = 19;
    public static final int MEGJEGYZES = 20;

    /**
     * Shared by all instances and filled once by getDefinitionObject.
     */
    private static EntityDefImpl mDefinitionObject;

    /**
     * This is the default constructor (do not remove).
     */
    public ElBizonyitvanyArchivImpl() {
    }

    /**
     * @return the definition object for this instance class.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // The lookup is lazy and runs under the class lock, so concurrent first calls look the
        // definition up only once. A null result is not cached, so the lookup runs again on the
        // next call.
        if (mDefinitionObject == null) {
            // This name must equal the definition's full package-qualified name.
            mDefinitionObject =
                EntityDefImpl.findDefObject("oracle.system.model.archiv.ElBizonyitvanyArchiv");
        }
        return mDefinitionObject;
    }


    /**
     * Gets the attribute value for DiakId.
     * @return the DiakId
     */
    public Number getDiakId() {
        return (Number)getAttributeInternal(DIAKID);
    }

    /**
     * Sets <code>value</code> as the attribute value for DiakId.
     * @param value value to set the DiakId
     */
    public void setDiakId(Number value) {
        setAttributeInternal(DIAKID, value);
    }

    /**
     * Gets the attribute value for DiakNev.
     * @return the DiakNev
     */
    public String getDiakNev() {
        return (String)getAttributeInternal(DIAKNEV);
    }

    /**
     * Sets <code>value</code> as the attribute value for DiakNev.
     * @param value value to set the DiakNev
     */
    public void setDiakNev(String value) {
        setAttributeInternal(DIAKNEV, value);
    }

    /**
     * Gets the attribute value for Evfolyam.
     * @return the Evfolyam
     */
    public String getEvfolyam() {
        return (String)getAttributeInternal(EVFOLYAM);
    }

    /**
     * Sets <code>value</code> as the attribute value for Evfolyam.
     * @param value value to set the Evfolyam
     */
    public void setEvfolyam(String value) {
        setAttributeInternal(EVFOLYAM, value);
    }

    /**
     * Gets the attribute value for Minosites.
     * @return the Minosites
     */
    public String getMinosites() {
        return (String)getAttributeInternal(MINOSITES);
    }

    /**
     * Sets <code>value</code> as the attribute value for Minosites.
     * @param value value to set the Minosites
     */
    public void setMinosites(String value) {
        setAttributeInternal(MINOSITES, value);
    }

    /**
     * Gets the attribute value for Tanar.
     * @return the Tanar
     */
    public String getTanar() {
        return (String)getAttributeInternal(TANAR);
    }

    /**
     * Sets <code>value</code> as the attribute value for Tanar.
     * @param value value to set the Tanar
     */
    public void setTanar(String value) {
        setAttributeInternal(TANAR, value);
    }

    /**
     * Gets the attribute value for TanarNev.
     * @return the TanarNev
     */
    public String getTanarNev() {
        return (String)getAttributeInternal(TANARNEV);
    }

    /**
     * Sets <code>value</code> as the attribute value for TanarNev.
     * @param value value to set the TanarNev
     */
    public void setTanarNev(String value) {
        setAttributeInternal(TANARNEV, value);
    }

    /**
     * Gets the attribute value for Osztaly.
     * @return the Osztaly
     */
    public String getOsztaly() {
        return (String)getAttributeInternal(OSZTALY);
    }

    /**
     * Sets <code>value</code> as the attribute value for Osztaly.
     * @param value value to set the Osztaly
     */
    public void setOsztaly(String value) {
        setAttributeInternal(OSZTALY, value);
    }

    /**
     * Gets the attribute value for Oszifo.
     * @return the Oszifo
     */
    public String getOszifo() {
        return (String)getAttributeInternal(OSZIFO);
    }

    /**
     * Sets <code>value</code> as the attribute value for Oszifo.
     * @param value value to set the Oszifo
     */
    public void setOszifo(String value) {
        setAttributeInternal(OSZIFO, value);
    }

    /**
     * Gets the attribute value for OszifoNev.
     * @return the OszifoNev
     */
    public String getOszifoNev() {
        return (String)getAttributeInternal(OSZIFONEV);
    }

    /**
     * Sets <code>value</code> as the attribute value for OszifoNev.
     * @param value value to set the OszifoNev
     */
    public void setOszifoNev(String value) {
        setAttributeInternal(OSZIFONEV, value);
    }

    /**
     * Gets the attribute value for Targy.
     * @return the Targy
     */
    public String getTargy() {
        return (String)getAttributeInternal(TARGY);
    }

    /**
     * Sets <code>value</code> as the attribute value for Targy.
     * @param value value to set the Targy
     */
    public void setTargy(String value) {
        setAttributeInternal(TARGY, value);
    }

    /**
     * Gets the attribute value for TargyNev.
     * @return the TargyNev
     */
    public String getTargyNev() {
        return (String)getAttributeInternal(TARGYNEV);
    }

    /**
     * Sets <code>value</code> as the attribute value for TargyNev.
     * @param value value to set the TargyNev
     */
    public void setTargyNev(String value) {
        setAttributeInternal(TARGYNEV, value);
    }

    /**
     * Gets the attribute value for Jegy.
     * @return the Jegy
     */
    public Number getJegy() {
        return (Number)getAttributeInternal(JEGY);
    }

    /**
     * Sets <code>value</code> as the attribute value for Jegy.
     * @param value value to set the Jegy
     */
    public void setJegy(Number value) {
        // Jegy is not one of the eight key parts, so changing the grade leaves the row's identity
        // unchanged.
        setAttributeInternal(JEGY, value);
    }

    /**
     * Gets the attribute value for Datum.
     * @return the Datum
     */
    public Date getDatum() {
        return (Date)getAttributeInternal(DATUM);
    }

    /**
     * Sets <code>value</code> as the attribute value for Datum.
     * @param value value to set the Datum
     */
    public void setDatum(Date value) {
        setAttributeInternal(DATUM, value);
    }

    /**
     * Gets the attribute value for Ora.
     * @return the Ora
     */
    public String getOra() {
        return (String)getAttributeInternal(ORA);
    }

    /**
     * Sets <code>value</code> as the attribute value for Ora.
     * @param value value to set the Ora
     */
    public void setOra(String value) {
        setAttributeInternal(ORA, value);
    }

    /**
     * Gets the attribute value for Feleves.
     * @return the Feleves
     */
    public String getFeleves() {
        return (String)getAttributeInternal(FELEVES);
    }

    /**
     * Sets <code>value</code> as the attribute value for Feleves.
     * @param value value to set the Feleves
     */
    public void setFeleves(String value) {
        setAttributeInternal(FELEVES, value);
    }

    /**
     * Gets the attribute value for Eves.
     * @return the Eves
     */
    public String getEves() {
        return (String)getAttributeInternal(EVES);
    }

    /**
     * Sets <code>value</code> as the attribute value for Eves.
     * @param value value to set the Eves
     */
    public void setEves(String value) {
        setAttributeInternal(EVES, value);
    }

    /**
     * Gets the attribute value for IgazoltHiany.
     * @return the IgazoltHiany
     */
    public Number getIgazoltHiany() {
        return (Number)getAttributeInternal(IGAZOLTHIANY);
    }

    /**
     * Sets <code>value</code> as the attribute value for IgazoltHiany.
     * @param value value to set the IgazoltHiany
     */
    public void setIgazoltHiany(Number value) {
        setAttributeInternal(IGAZOLTHIANY, value);
    }

    /**
     * Gets the attribute value for IgazolatlanHiany.
     * @return the IgazolatlanHiany
     */
    public Number getIgazolatlanHiany() {
        return (Number)getAttributeInternal(IGAZOLATLANHIANY);
    }

    /**
     * Sets <code>value</code> as the attribute value for IgazolatlanHiany.
     * @param value value to set the IgazolatlanHiany
     */
    public void setIgazolatlanHiany(Number value) {
        setAttributeInternal(IGAZOLATLANHIANY, value);
    }

    /**
     * Gets the attribute value for Info.
     * @return the Info
     */
    public String getInfo() {
        return (String)getAttributeInternal(INFO);
    }

    /**
     * Sets <code>value</code> as the attribute value for Info.
     * @param value value to set the Info
     */
    public void setInfo(String value) {
        setAttributeInternal(INFO, value);
    }

    /**
     * Gets the attribute value for SuliId.
     * @return the SuliId
     */
    public Number getSuliId() {
        return (Number)getAttributeInternal(SULIID);
    }

    /**
     * Sets <code>value</code> as the attribute value for SuliId.
     * @param value value to set the SuliId
     */
    public void setSuliId(Number value) {
        setAttributeInternal(SULIID, value);
    }

    /**
     * Gets the attribute value for Megjegyzes.
     * @return the Megjegyzes
     */
    public String getMegjegyzes() {
        return (String)getAttributeInternal(MEGJEGYZES);
    }

    /**
     * Sets <code>value</code> as the attribute value for Megjegyzes.
     * @param value value to set the Megjegyzes
     */
    public void setMegjegyzes(String value) {
        setAttributeInternal(MEGJEGYZES, value);
    }

    /**
     * @param index
     *            index of the attribute whose value is required
     * @return the attribute value
     * @throws Exception
     * @see oracle.jbo.server.EntityImpl#getAttrInvokeAccessor
     */
    @Override
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Routes reads by index to the typed getters. Indexes 0 to 20 each have a case; any other
        // index goes to the superclass.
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
        default:
            return super.getAttrInvokeAccessor(index, attrDef);
        }
    }

    /**
     * @param index
     *            index of the attribute whose value is required
     * @param value
     *            value to set the attribute to
     * @throws Exception
     * @see oracle.jbo.server.EntityImpl#setAttrInvokeAccessor
     */
    @Override
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // Each cast must match the attribute's type. Number is used for DIAKID, JEGY,
        // IGAZOLTHIANY, IGAZOLATLANHIANY and SULIID, Date for DATUM, and String for the rest. A
        // value of another class throws ClassCastException before anything is stored, while null
        // passes every cast.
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

    /**
     * Creates a Key object based on given key constituents.
     * @return a Key object based on given key constituents.
     */
    public static Key createPrimaryKey(Number diakId, String evfolyam,
                                       String minosites, String tanar,
                                       String osztaly, Date datum, String ora,
                                       String info) {
        // Key values must follow the key order: diakId, evfolyam, minosites, tanar, osztaly,
        // datum, ora, info. Targy, TargyNev and Jegy are not part of the key. Two rows that differ
        // only in those attributes therefore share one key. For example, the same diakId,
        // evfolyam, minosites, tanar, osztaly, datum, ora and info with two different targy values
        // give equal keys.
        return new Key(new Object[] { diakId, evfolyam, minosites, tanar,
                                      osztaly, datum, ora, info });
    }


}
