package oracle.system.model.admin;

import oracle.jbo.Key;
import oracle.jbo.domain.Date;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

/**
 * Entity row class for the "oracle.system.model.admin.ElBizonyitvany1" definition. It has 21
 * scalar attributes and no association accessors, each reached by index through
 * getAttributeInternal and setAttributeInternal.
 */
public class ElBizonyitvany1Impl extends EntityImpl {
    /**
     * Attribute indexes run from 0 to 20. Each constant is used by its getter, its setter and both
     * switches. Renumbering one alone sends that accessor to another slot.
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
    /**
     * DIAKID, JEGY, IGAZOLTHIANY, IGAZOLATLANHIANY and SULIID hold Number, and DATUM holds Date.
     * Every other attribute is a String.
     */
    public static final int JEGY = 11;
    /**
     * DATUM holds oracle.jbo.domain.Date from the import, not java.util.Date. A java.util.Date
     * passed through setAttrInvokeAccessor fails the cast.
     */
    public static final int DATUM = 12;
    /**
     * ORA, FELEVES and EVES are Strings. These accessors perform no numeric check on values stored
     * there.
     */
    public static final int ORA = 13;
    public static final int FELEVES = 14;
    public static final int EVES = 15;
    public static final int IGAZOLTHIANY = 16;
    public static final int IGAZOLATLANHIANY = 17;
    public static final int INFO = 18;
    public static final int SULIID = 19;
    public static final int MEGJEGYZES = 20;
    /**
     * Shared by every instance of the class and filled on the first call to getDefinitionObject.
     */
    private static EntityDefImpl mDefinitionObject;

    /**
     * This is the default constructor.
     */
    public ElBizonyitvany1Impl() {
    }

    /**
     * @return the definition object for this instance class.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // The check runs under the class lock, so concurrent first callers do one lookup. A null
        // result leaves the field empty, and the next call tries again.
        if (mDefinitionObject == null) {
            // This must be the definition's full name. If the definition is renamed, the lookup no
            // longer matches it.
            mDefinitionObject =
                    (EntityDefImpl)EntityDefImpl.findDefObject("oracle.system.model.admin.ElBizonyitvany1");
        }
        return mDefinitionObject;
    }

    /**
     * Gets the attribute value for Diák id using the alias name DiakId.
     * @return the Diák id
     */
    public Number getDiakId() {
        // Number is oracle.jbo.domain.Number from the import, not java.lang.Number.
        return (Number)getAttributeInternal(DIAKID);
    }

    /**
     * Sets <code>value</code> as attribute value for Diák id using the alias name DiakId.
     * @param value value to set the Diák id
     */
    public void setDiakId(Number value) {
        setAttributeInternal(DIAKID, value);
    }

    /**
     * Gets the attribute value for Diák név using the alias name DiakNev.
     * @return the Diák név
     */
    public String getDiakNev() {
        return (String)getAttributeInternal(DIAKNEV);
    }

    /**
     * Sets <code>value</code> as attribute value for Diák név using the alias name DiakNev.
     * @param value value to set the Diák név
     */
    public void setDiakNev(String value) {
        setAttributeInternal(DIAKNEV, value);
    }

    /**
     * Gets the attribute value for Évfolyam using the alias name Evfolyam.
     * @return the Évfolyam
     */
    public String getEvfolyam() {
        return (String)getAttributeInternal(EVFOLYAM);
    }

    /**
     * Sets <code>value</code> as attribute value for Évfolyam using the alias name Evfolyam.
     * @param value value to set the Évfolyam
     */
    public void setEvfolyam(String value) {
        setAttributeInternal(EVFOLYAM, value);
    }

    /**
     * Gets the attribute value for Minősítés using the alias name Minosites.
     * @return the Minősítés
     */
    public String getMinosites() {
        return (String)getAttributeInternal(MINOSITES);
    }

    /**
     * Sets <code>value</code> as attribute value for Minősítés using the alias name Minosites.
     * @param value value to set the Minősítés
     */
    public void setMinosites(String value) {
        setAttributeInternal(MINOSITES, value);
    }

    /**
     * Gets the attribute value for Tanár using the alias name Tanar.
     * @return the Tanár
     */
    public String getTanar() {
        return (String)getAttributeInternal(TANAR);
    }

    /**
     * Sets <code>value</code> as attribute value for Tanár using the alias name Tanar.
     * @param value value to set the Tanár
     */
    public void setTanar(String value) {
        setAttributeInternal(TANAR, value);
    }

    /**
     * Gets the attribute value for Tanár név using the alias name TanarNev.
     * @return the Tanár név
     */
    public String getTanarNev() {
        return (String)getAttributeInternal(TANARNEV);
    }

    /**
     * Sets <code>value</code> as attribute value for Tanár név using the alias name TanarNev.
     * @param value value to set the Tanár név
     */
    public void setTanarNev(String value) {
        setAttributeInternal(TANARNEV, value);
    }

    /**
     * Gets the attribute value for Osztály using the alias name Osztaly.
     * @return the Osztály
     */
    public String getOsztaly() {
        return (String)getAttributeInternal(OSZTALY);
    }

    /**
     * Sets <code>value</code> as attribute value for Osztály using the alias name Osztaly.
     * @param value value to set the Osztály
     */
    public void setOsztaly(String value) {
        setAttributeInternal(OSZTALY, value);
    }

    /**
     * Gets the attribute value for Osztályfőnök using the alias name Oszifo.
     * @return the Osztályfőnök
     */
    public String getOszifo() {
        return (String)getAttributeInternal(OSZIFO);
    }

    /**
     * Sets <code>value</code> as attribute value for Osztályfőnök using the alias name Oszifo.
     * @param value value to set the Osztályfőnök
     */
    public void setOszifo(String value) {
        setAttributeInternal(OSZIFO, value);
    }

    /**
     * Gets the attribute value for Osztályfőnök név using the alias name OszifoNev.
     * @return the Osztályfőnök név
     */
    public String getOszifoNev() {
        return (String)getAttributeInternal(OSZIFONEV);
    }

    /**
     * Sets <code>value</code> as attribute value for Osztályfőnök név using the alias name OszifoNev.
     * @param value value to set the Osztályfőnök név
     */
    public void setOszifoNev(String value) {
        setAttributeInternal(OSZIFONEV, value);
    }

    /**
     * Gets the attribute value for Tárgy using the alias name Targy.
     * @return the Tárgy
     */
    public String getTargy() {
        return (String)getAttributeInternal(TARGY);
    }

    /**
     * Sets <code>value</code> as attribute value for Tárgy using the alias name Targy.
     * @param value value to set the Tárgy
     */
    public void setTargy(String value) {
        setAttributeInternal(TARGY, value);
    }

    /**
     * Gets the attribute value for Tárgy név using the alias name TargyNev.
     * @return the Tárgy név
     */
    public String getTargyNev() {
        return (String)getAttributeInternal(TARGYNEV);
    }

    /**
     * Sets <code>value</code> as attribute value for Tárgy név using the alias name TargyNev.
     * @param value value to set the Tárgy név
     */
    public void setTargyNev(String value) {
        setAttributeInternal(TARGYNEV, value);
    }

    /**
     * Gets the attribute value for Jegy using the alias name Jegy.
     * @return the Jegy
     */
    public Number getJegy() {
        // Returned as oracle.jbo.domain.Number. Callers that need a Java primitive must convert it
        // themselves.
        return (Number)getAttributeInternal(JEGY);
    }

    /**
     * Sets <code>value</code> as attribute value for Jegy using the alias name Jegy.
     * @param value value to set the Jegy
     */
    public void setJegy(Number value) {
        setAttributeInternal(JEGY, value);
    }

    /**
     * Gets the attribute value for Dátum using the alias name Datum.
     * @return the Dátum
     */
    public Date getDatum() {
        return (Date)getAttributeInternal(DATUM);
    }

    /**
     * Sets <code>value</code> as attribute value for Dátum using the alias name Datum.
     * @param value value to set the Dátum
     */
    public void setDatum(Date value) {
        setAttributeInternal(DATUM, value);
    }

    /**
     * Gets the attribute value for Óra using the alias name Ora.
     * @return the Óra
     */
    public String getOra() {
        return (String)getAttributeInternal(ORA);
    }

    /**
     * Sets <code>value</code> as attribute value for Óra using the alias name Ora.
     * @param value value to set the Óra
     */
    public void setOra(String value) {
        setAttributeInternal(ORA, value);
    }

    /**
     * Gets the attribute value for Féléves using the alias name Feleves.
     * @return the Féléves
     */
    public String getFeleves() {
        return (String)getAttributeInternal(FELEVES);
    }

    /**
     * Sets <code>value</code> as attribute value for Féléves using the alias name Feleves.
     * @param value value to set the Féléves
     */
    public void setFeleves(String value) {
        setAttributeInternal(FELEVES, value);
    }

    /**
     * Gets the attribute value for Éves using the alias name Eves.
     * @return the Éves
     */
    public String getEves() {
        return (String)getAttributeInternal(EVES);
    }

    /**
     * Sets <code>value</code> as attribute value for Éves using the alias name Eves.
     * @param value value to set the Éves
     */
    public void setEves(String value) {
        setAttributeInternal(EVES, value);
    }

    /**
     * Gets the attribute value for Igazolt hiány using the alias name IgazoltHiany.
     * @return the Igazolt hiány
     */
    public Number getIgazoltHiany() {
        return (Number)getAttributeInternal(IGAZOLTHIANY);
    }

    /**
     * Sets <code>value</code> as attribute value for Igazolt hiány using the alias name IgazoltHiany.
     * @param value value to set the Igazolt hiány
     */
    public void setIgazoltHiany(Number value) {
        setAttributeInternal(IGAZOLTHIANY, value);
    }

    /**
     * Gets the attribute value for Igazolatlan hiány using the alias name IgazolatlanHiany.
     * @return the Igazolatlan hiány
     */
    public Number getIgazolatlanHiany() {
        return (Number)getAttributeInternal(IGAZOLATLANHIANY);
    }

    /**
     * Sets <code>value</code> as attribute value for Igazolatlan hiány using the alias name IgazolatlanHiany.
     * @param value value to set the Igazolatlan hiány
     */
    public void setIgazolatlanHiany(Number value) {
        setAttributeInternal(IGAZOLATLANHIANY, value);
    }

    /**
     * Gets the attribute value for Info using the alias name Info.
     * @return the Info
     */
    public String getInfo() {
        return (String)getAttributeInternal(INFO);
    }

    /**
     * Sets <code>value</code> as attribute value for Info using the alias name Info.
     * @param value value to set the Info
     */
    public void setInfo(String value) {
        setAttributeInternal(INFO, value);
    }

    /**
     * Gets the attribute value for Suli id using the alias name SuliId.
     * @return the Suli id
     */
    public Number getSuliId() {
        return (Number)getAttributeInternal(SULIID);
    }

    /**
     * Sets <code>value</code> as attribute value for Suli id using the alias name SuliId.
     * @param value value to set the Suli id
     */
    public void setSuliId(Number value) {
        setAttributeInternal(SULIID, value);
    }

    /**
     * Gets the attribute value for Megjegyzés using the alias name Megjegyzes.
     * @return the Megjegyzés
     */
    public String getMegjegyzes() {
        return (String)getAttributeInternal(MEGJEGYZES);
    }

    /**
     * Sets <code>value</code> as attribute value for Megjegyzés using the alias name Megjegyzes.
     * @param value value to set the Megjegyzés
     */
    public void setMegjegyzes(String value) {
        setAttributeInternal(MEGJEGYZES, value);
    }

    /**
     * getAttrInvokeAccessor: reads the attribute through its accessor.
     * @param index the attribute number
     * @param attrDef the attribute
     * @return the attribute value
     * @throws Exception
     */
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Covers every index from 0 to 20, so only an index outside that range reaches the
        // superclass.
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
     * setAttrInvokeAccessor: writes the attribute through its accessor.
     * @param index the attribute number
     * @param value the attribute value
     * @param attrDef the attribute
     * @throws Exception
     */
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // Covers every index from 0 to 20. The cast is Number for 0, 11, 16, 17 and 19, Date for
        // 12, and String for the rest. A mismatched value throws ClassCastException, while null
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
     * @param diakId key constituent
     *
     * @param evfolyam key constituent
     *
     * @param minosites key constituent
     *
     * @param tanar key constituent
     *
     * @param osztaly key constituent
     *
     * @param datum key constituent
     *
     * @param ora key constituent
     *
     * @param info key constituent
     *
     * @return a Key object based on given key constituents.
     */
    public static Key createPrimaryKey(Number diakId, String evfolyam,
                                       String minosites, String tanar,
                                       String osztaly, Date datum, String ora,
                                       String info) {
        // Eight-part key whose argument order must match the key layout. Attributes outside these
        // eight, such as TARGY, JEGY or SULIID, are not part of it. Two rows that differ only in
        // those attributes therefore produce equal keys. For example, (new Number(1), "9", "A",
        // "T", "9A", d, "2", "x") gives a Key over exactly those eight values in that order.
        return new Key(new Object[] {
                       diakId, evfolyam, minosites, tanar, osztaly, datum, ora, info });
    }

}
