package oracle.system.model.archiv;

import oracle.jbo.Key;
import oracle.jbo.domain.Date;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

/**
 * Entity row class for the ElBizonyitvanyTemp definition. Every attribute is read and written by
 * its numeric position, so the constants below and both dispatch switches must stay in step with
 * that definition.
 */
public class ElBizonyitvanyTempImpl extends EntityImpl {
    /**
     * Positions run from 0 to 20 with no gaps. Each one goes straight to getAttributeInternal and
     * setAttributeInternal, so it must equal the attribute's index in the entity definition.
     * Inserting or reordering an attribute there shifts every later constant here and in both
     * switches.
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
     * Shared by all rows of this class and filled on first use by getDefinitionObject.
     */
    private static EntityDefImpl mDefinitionObject;

    /**
     * This is the default constructor.
     */
    public ElBizonyitvanyTempImpl() {
    }

    /**
     * @return the definition object for this instance class.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // The method is synchronized, so concurrent first callers perform only one lookup. If the
        // lookup yields null, the field stays null and the next call tries again.
        if (mDefinitionObject == null) {
            // This name must match the package-qualified name of the entity definition. Renaming
            // the definition or moving the package has to be mirrored here.
            mDefinitionObject = EntityDefImpl.findDefObject("oracle.system.model.archiv.ElBizonyitvanyTemp");
        }
        return mDefinitionObject;
    }

    /**
     * Gets the attribute value for DiakId.
     * @return the DiakId
     */
    public oracle.jbo.domain.Number getDiakId() {
        // oracle.jbo.domain.Number is spelled out because the bare name would resolve to
        // java.lang.Number. The cast throws ClassCastException if a value of another type was
        // stored at this index.
        return (oracle.jbo.domain.Number) getAttributeInternal(DIAKID);
    }

    /**
     * Sets <code>value</code> as attribute value for DiakId.
     * @param value value to set the DiakId
     */
    public void setDiakId(oracle.jbo.domain.Number value) {
        // Writes go through setAttributeInternal, so the framework's attribute validation and
        // modification tracking run on every call. A null value is passed through as it is.
        setAttributeInternal(DIAKID, value);
    }

    /**
     * Gets the attribute value for DiakNev.
     * @return the DiakNev
     */
    public String getDiakNev() {
        return (String) getAttributeInternal(DIAKNEV);
    }

    /**
     * Sets <code>value</code> as attribute value for DiakNev.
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
        return (String) getAttributeInternal(EVFOLYAM);
    }

    /**
     * Sets <code>value</code> as attribute value for Evfolyam.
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
        return (String) getAttributeInternal(MINOSITES);
    }

    /**
     * Sets <code>value</code> as attribute value for Minosites.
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
        return (String) getAttributeInternal(TANAR);
    }

    /**
     * Sets <code>value</code> as attribute value for Tanar.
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
        return (String) getAttributeInternal(TANARNEV);
    }

    /**
     * Sets <code>value</code> as attribute value for TanarNev.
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
        return (String) getAttributeInternal(OSZTALY);
    }

    /**
     * Sets <code>value</code> as attribute value for Osztaly.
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
        return (String) getAttributeInternal(OSZIFO);
    }

    /**
     * Sets <code>value</code> as attribute value for Oszifo.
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
        return (String) getAttributeInternal(OSZIFONEV);
    }

    /**
     * Sets <code>value</code> as attribute value for OszifoNev.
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
        return (String) getAttributeInternal(TARGY);
    }

    /**
     * Sets <code>value</code> as attribute value for Targy.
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
        return (String) getAttributeInternal(TARGYNEV);
    }

    /**
     * Sets <code>value</code> as attribute value for TargyNev.
     * @param value value to set the TargyNev
     */
    public void setTargyNev(String value) {
        setAttributeInternal(TARGYNEV, value);
    }

    /**
     * Gets the attribute value for Jegy.
     * @return the Jegy
     */
    public oracle.jbo.domain.Number getJegy() {
        // Jegy is an object, not a primitive, so it can be null when never set. Callers must check
        // it before doing arithmetic.
        return (oracle.jbo.domain.Number) getAttributeInternal(JEGY);
    }

    /**
     * Sets <code>value</code> as attribute value for Jegy.
     * @param value value to set the Jegy
     */
    public void setJegy(oracle.jbo.domain.Number value) {
        setAttributeInternal(JEGY, value);
    }

    /**
     * Gets the attribute value for Datum.
     * @return the Datum
     */
    public Date getDatum() {
        // Date here is oracle.jbo.domain.Date from the import, not java.util.Date. A
        // java.util.Date passed through setAttrInvokeAccessor fails the cast there.
        return (Date) getAttributeInternal(DATUM);
    }

    /**
     * Sets <code>value</code> as attribute value for Datum.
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
        return (String) getAttributeInternal(ORA);
    }

    /**
     * Sets <code>value</code> as attribute value for Ora.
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
        return (String) getAttributeInternal(FELEVES);
    }

    /**
     * Sets <code>value</code> as attribute value for Feleves.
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
        return (String) getAttributeInternal(EVES);
    }

    /**
     * Sets <code>value</code> as attribute value for Eves.
     * @param value value to set the Eves
     */
    public void setEves(String value) {
        setAttributeInternal(EVES, value);
    }

    /**
     * Gets the attribute value for IgazoltHiany.
     * @return the IgazoltHiany
     */
    public oracle.jbo.domain.Number getIgazoltHiany() {
        return (oracle.jbo.domain.Number) getAttributeInternal(IGAZOLTHIANY);
    }

    /**
     * Sets <code>value</code> as attribute value for IgazoltHiany.
     * @param value value to set the IgazoltHiany
     */
    public void setIgazoltHiany(oracle.jbo.domain.Number value) {
        setAttributeInternal(IGAZOLTHIANY, value);
    }

    /**
     * Gets the attribute value for IgazolatlanHiany.
     * @return the IgazolatlanHiany
     */
    public oracle.jbo.domain.Number getIgazolatlanHiany() {
        return (oracle.jbo.domain.Number) getAttributeInternal(IGAZOLATLANHIANY);
    }

    /**
     * Sets <code>value</code> as attribute value for IgazolatlanHiany.
     * @param value value to set the IgazolatlanHiany
     */
    public void setIgazolatlanHiany(oracle.jbo.domain.Number value) {
        setAttributeInternal(IGAZOLATLANHIANY, value);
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
     * Gets the attribute value for SuliId.
     * @return the SuliId
     */
    public oracle.jbo.domain.Number getSuliId() {
        return (oracle.jbo.domain.Number) getAttributeInternal(SULIID);
    }

    /**
     * Sets <code>value</code> as attribute value for SuliId.
     * @param value value to set the SuliId
     */
    public void setSuliId(oracle.jbo.domain.Number value) {
        setAttributeInternal(SULIID, value);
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
     * getAttrInvokeAccessor: dispatches to the typed getter for the given attribute index.
     * @param index the index identifying the attribute
     * @param attrDef the attribute that is to be accessed
     * @return the attribute value
     * @throws Exception
     */
    @Override
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Index-based reads are routed to the typed getters, so any logic later added to a getter
        // also runs for generic access. Indexes outside 0 to 20 fall through to the superclass.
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
            // Handles indexes this class does not declare. The superclass decides how they are
            // resolved.
            return super.getAttrInvokeAccessor(index, attrDef);
        }
    }

    /**
     * setAttrInvokeAccessor: dispatches to the typed setter for the given attribute index.
     * @param index the index identifying the attribute
     * @param value the value to assign to the attribute
     * @param attrDef the attribute that is to be accessed
     * @throws Exception
     */
    @Override
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // Index-based writes are routed to the typed setters. A value of the wrong type fails its
        // cast before setAttributeInternal is reached, so the attribute keeps its previous value.
        switch (index) {
        case DIAKID:
            setDiakId((oracle.jbo.domain.Number) value);
            return;
        case DIAKNEV:
            setDiakNev((String) value);
            return;
        case EVFOLYAM:
            setEvfolyam((String) value);
            return;
        case MINOSITES:
            setMinosites((String) value);
            return;
        case TANAR:
            setTanar((String) value);
            return;
        case TANARNEV:
            setTanarNev((String) value);
            return;
        case OSZTALY:
            setOsztaly((String) value);
            return;
        case OSZIFO:
            setOszifo((String) value);
            return;
        case OSZIFONEV:
            setOszifoNev((String) value);
            return;
        case TARGY:
            setTargy((String) value);
            return;
        case TARGYNEV:
            setTargyNev((String) value);
            return;
        case JEGY:
            setJegy((oracle.jbo.domain.Number) value);
            return;
        case DATUM:
            setDatum((Date) value);
            return;
        case ORA:
            setOra((String) value);
            return;
        case FELEVES:
            setFeleves((String) value);
            return;
        case EVES:
            setEves((String) value);
            return;
        case IGAZOLTHIANY:
            setIgazoltHiany((oracle.jbo.domain.Number) value);
            return;
        case IGAZOLATLANHIANY:
            setIgazolatlanHiany((oracle.jbo.domain.Number) value);
            return;
        case INFO:
            setInfo((String) value);
            return;
        case SULIID:
            setSuliId((oracle.jbo.domain.Number) value);
            return;
        case MEGJEGYZES:
            setMegjegyzes((String) value);
            return;
        default:
            // Undeclared indexes are handed to the superclass unchanged.
            super.setAttrInvokeAccessor(index, value, attrDef);
            return;
        }
    }

    /**
     * @param diakId key constituent
     * @param evfolyam key constituent
     * @param minosites key constituent
     * @param tanar key constituent
     * @param osztaly key constituent
     * @param datum key constituent
     * @param ora key constituent
     * @param info key constituent
     *
     * @return Key object constructed from key constituents
     */
    public static Key createPrimaryKey(oracle.jbo.domain.Number diakId,
                                       String evfolyam, String minosites,
                                       String tanar, String osztaly,
                                       Date datum, String ora, String info) {
        // The eight constituents must stay in this order, matching the key attributes in the
        // definition. SuliId, Targy, Jegy and the remaining attributes are not part of the key.
        // For example, two rows with the same student, grade, date, period and the other key
        // fields but a different Targy produce one and the same key.
        return new Key(new Object[] {
                       diakId, evfolyam, minosites, tanar, osztaly, datum,
                       ora, info
        });
    }

}
