package oracle.system.model;

import oracle.jbo.Key;
import oracle.jbo.domain.Date;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

/**
 * Entity row for the Ora definition, with typed wrappers over index-based attribute access.
 */
public class OraImpl extends EntityImpl {
    /**
     * Indexes must match the attribute order of the Ora definition. Indexes 0 to 9 are columns.
     * Indexes 10 to 15 each lead to one related entity, and two separate links point at Dolgozok
     * and two at Osztaly.
     */
    public static final int DATUM = 0;
    public static final int ORA = 1;
    public static final int TANAR = 2;
    public static final int HELYETESITO = 3;
    public static final int TEREM = 4;
    public static final int TARGY = 5;
    public static final int OSZTALY1 = 6;
    public static final int OSZTALY2 = 7;
    public static final int SULIID = 8;
    public static final int MEGJEGYZES = 9;
    public static final int DOLGOZOK = 10;
    public static final int DOLGOZOK1 = 11;
    public static final int ISKOLA = 12;
    public static final int OSZTALY = 13;
    public static final int OSZTALY3 = 14;
    public static final int TARGYAK = 15;
	/**This is the default constructor
 */
    public OraImpl() {
    }

	/**Retrieves the entity definition object for this entity class.
 */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // The definition is looked up once and cached. The method is synchronized so concurrent
        // first calls do not race on the field. A null result is retried on the next call.
        if (mDefinitionObject == null) {
            mDefinitionObject = EntityDefImpl.findDefObject("oracle.system.model.Ora");
        }
        return mDefinitionObject;
    }

    /**Gets the attribute value for Datum, using the alias name Datum
 */
    public Date getDatum() {
        return (Date)getAttributeInternal(DATUM);
    }

    /**Sets <code>value</code> as the attribute value for Datum
 */
    public void setDatum(Date value) {
        setAttributeInternal(DATUM, value);
    }

    /**Gets the attribute value for Ora, using the alias name Ora
 */
    public String getOra() {
        return (String)getAttributeInternal(ORA);
    }

    /**Sets <code>value</code> as the attribute value for Ora
 */
    public void setOra(String value) {
        setAttributeInternal(ORA, value);
    }

    /**Gets the attribute value for Tanar, using the alias name Tanar
 */
    public String getTanar() {
        return (String)getAttributeInternal(TANAR);
    }

    /**Sets <code>value</code> as the attribute value for Tanar
 */
    public void setTanar(String value) {
        setAttributeInternal(TANAR, value);
    }

    /**Gets the attribute value for Helyetesito, using the alias name Helyetesito
 */
    public String getHelyetesito() {
        return (String)getAttributeInternal(HELYETESITO);
    }

    /**Sets <code>value</code> as the attribute value for Helyetesito
 */
    public void setHelyetesito(String value) {
        setAttributeInternal(HELYETESITO, value);
    }

    /**Gets the attribute value for Terem, using the alias name Terem
 */
    public String getTerem() {
        return (String)getAttributeInternal(TEREM);
    }

    /**Sets <code>value</code> as the attribute value for Terem
 */
    public void setTerem(String value) {
        setAttributeInternal(TEREM, value);
    }

    /**Gets the attribute value for Targy, using the alias name Targy
 */
    public oracle.jbo.domain.Number getTargy() {
        // Targy is numeric here, but in OsztTargyakImpl the attribute of that name is a String.
        // Code moving values between the two must convert them.
        return (oracle.jbo.domain.Number)getAttributeInternal(TARGY);
    }

    /**Sets <code>value</code> as the attribute value for Targy
 */
    public void setTargy(oracle.jbo.domain.Number value) {
        setAttributeInternal(TARGY, value);
    }

    /**Gets the attribute value for Osztaly1, using the alias name Osztaly1
 */
    public String getOsztaly1() {
        return (String)getAttributeInternal(OSZTALY1);
    }

    /**Sets <code>value</code> as the attribute value for Osztaly1
 */
    public void setOsztaly1(String value) {
        setAttributeInternal(OSZTALY1, value);
    }

    /**Gets the attribute value for Osztaly2, using the alias name Osztaly2
 */
    public String getOsztaly2() {
        return (String)getAttributeInternal(OSZTALY2);
    }

    /**Sets <code>value</code> as the attribute value for Osztaly2
 */
    public void setOsztaly2(String value) {
        setAttributeInternal(OSZTALY2, value);
    }

    /**Gets the attribute value for SuliId, using the alias name SuliId
 */
    public oracle.jbo.domain.Number getSuliId() {
        return (oracle.jbo.domain.Number)getAttributeInternal(SULIID);
    }

    /**Sets <code>value</code> as the attribute value for SuliId
 */
    public void setSuliId(oracle.jbo.domain.Number value) {
        setAttributeInternal(SULIID, value);
    }

    /**Gets the attribute value for Megjegyzes, using the alias name Megjegyzes
 */
    public String getMegjegyzes() {
        return (String)getAttributeInternal(MEGJEGYZES);
    }

    /**Sets <code>value</code> as the attribute value for Megjegyzes
 */
    public void setMegjegyzes(String value) {
        setAttributeInternal(MEGJEGYZES, value);
    }

    /**@return the associated entity DolgozokImpl.
 */
    public DolgozokImpl getDolgozok() {
        // This side of the association points at one row, so the getter returns a single entity
        // rather than an iterator.
        return (DolgozokImpl)getAttributeInternal(DOLGOZOK);
    }

    /**Sets <code>value</code> as the associated entity DolgozokImpl.
 */
    public void setDolgozok(DolgozokImpl value) {
        // Generic writes by index do not reach this setter, because setAttrInvokeAccessor sends
        // index 10 to the superclass. It takes effect only when called directly.
        setAttributeInternal(DOLGOZOK, value);
    }

    /**@return the associated entity DolgozokImpl.
 */
    public DolgozokImpl getDolgozok1() {
        return (DolgozokImpl)getAttributeInternal(DOLGOZOK1);
    }

    /**Sets <code>value</code> as the associated entity DolgozokImpl.
 */
    public void setDolgozok1(DolgozokImpl value) {
        setAttributeInternal(DOLGOZOK1, value);
    }

    /**@return the associated entity IskolaImpl.
 */
    public IskolaImpl getIskola() {
        return (IskolaImpl)getAttributeInternal(ISKOLA);
    }

    /**Sets <code>value</code> as the associated entity IskolaImpl.
 */
    public void setIskola(IskolaImpl value) {
        setAttributeInternal(ISKOLA, value);
    }

    /**@return the associated entity OsztalyImpl.
 */
    public OsztalyImpl getOsztaly() {
        return (OsztalyImpl)getAttributeInternal(OSZTALY);
    }

    /**Sets <code>value</code> as the associated entity OsztalyImpl.
 */
    public void setOsztaly(OsztalyImpl value) {
        setAttributeInternal(OSZTALY, value);
    }

    /**@return the associated entity OsztalyImpl.
 */
    public OsztalyImpl getOsztaly3() {
        return (OsztalyImpl)getAttributeInternal(OSZTALY3);
    }

    /**Sets <code>value</code> as the associated entity OsztalyImpl.
 */
    public void setOsztaly3(OsztalyImpl value) {
        setAttributeInternal(OSZTALY3, value);
    }

    /**@return the associated entity TargyakImpl.
 */
    public TargyakImpl getTargyak() {
        return (TargyakImpl)getAttributeInternal(TARGYAK);
    }

    /**Sets <code>value</code> as the associated entity TargyakImpl.
 */
    public void setTargyak(TargyakImpl value) {
        setAttributeInternal(TARGYAK, value);
    }

    /**@param datum key constituent

@param ora key constituent

@param tanar key constituent

@return a Key object based on given key constituents.
 */
    public static Key createPrimaryKey(Date datum, String ora, String tanar) {
        // The key order must be Datum, Ora, Tanar, matching the key attribute order of the
        // definition. Swapped arguments build a key that matches no row. Because the key is
        // compound, the same Ora and Tanar on two dates are two different rows.
        return new Key(new Object[] {
            datum,
            ora,
            tanar
        });
    }

    /**getAttrInvokeAccessor: dispatches to the getter for the attribute index.
 */
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Generic reads by index are routed to the typed getters. Indexes outside 0 to 15 go to
        // the superclass.
        switch (index) {
        case DATUM:
            return getDatum();
        case ORA:
            return getOra();
        case TANAR:
            return getTanar();
        case HELYETESITO:
            return getHelyetesito();
        case TEREM:
            return getTerem();
        case TARGY:
            return getTargy();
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

    /**setAttrInvokeAccessor: dispatches to the setter for the attribute index.
 */
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // Only indexes 0 to 9 are dispatched here. The association indexes 10 to 15 fall to the
        // superclass even though typed setters exist for them. A value of the wrong type fails at
        // its cast.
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
        case HELYETESITO:
            setHelyetesito((String)value);
            return;
        case TEREM:
            setTerem((String)value);
            return;
        case TARGY:
            setTargy((oracle.jbo.domain.Number)value);
            return;
        case OSZTALY1:
            setOsztaly1((String)value);
            return;
        case OSZTALY2:
            setOsztaly2((String)value);
            return;
        case SULIID:
            setSuliId((oracle.jbo.domain.Number)value);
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
     * Shared by all instances and set on the first call to getDefinitionObject.
     */
    private static EntityDefImpl mDefinitionObject;
}
