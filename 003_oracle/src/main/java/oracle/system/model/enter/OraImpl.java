package oracle.system.model.enter;

import oracle.jbo.Key;
import oracle.jbo.domain.Date;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

/**
 * Entity row class keyed by Datum, Ora and Tanar together. Indexes 0 to 9 are columns and 10 to 15
 * are single related entities, so renumbering any constant breaks the index-based accessors.
 */
public class OraImpl extends EntityImpl {
    public static final int DATUM = 0;
    public static final int ORA = 1;
    public static final int TANAR = 2;
    public static final int HELYETESITO = 3;
    public static final int TEREM = 4;
    public static final int TARGY = 5;
    public static final int OSZTALY1 = 6;
    /**
     * OSZTALY1 and OSZTALY2 are String columns, while OSZTALY and OSZTALY3 below are OsztalyImpl
     * associations. The similar names do not share indexes or types.
     */
    public static final int OSZTALY2 = 7;
    public static final int SULIID = 8;
    public static final int MEGJEGYZES = 9;
    public static final int DOLGOZOK = 10;
    /**
     * DOLGOZOK and DOLGOZOK1 both yield DolgozokImpl through separate associations and must not be
     * interchanged.
     */
    public static final int DOLGOZOK1 = 11;
    public static final int ISKOLA = 12;
    public static final int OSZTALY = 13;
    public static final int OSZTALY3 = 14;
    public static final int TARGYAK = 15;
    /**
     * Shared by every instance and filled lazily on the first call to getDefinitionObject.
     */
    private static EntityDefImpl mDefinitionObject;

    /**
     * This is the default constructor.
     */
    public OraImpl() {
    }

    /**
     * @return the definition object for this instance class.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // Synchronized, so concurrent first calls do the lookup once and all callers share the
        // cached definition.
        if (mDefinitionObject == null) {
            mDefinitionObject = EntityDefImpl.findDefObject("oracle.system.model.enter.Ora");
        }
        return mDefinitionObject;
    }

    /**
     * Gets the attribute value for Datum using the alias name Datum.
     * @return the Datum
     */
    public Date getDatum() {
        // This is oracle.jbo.domain.Date, and it is the first part of the three-part key.
        return (Date) getAttributeInternal(DATUM);
    }

    /**
     * Sets <code>value</code> as attribute value for Datum using the alias name Datum.
     * @param value value to set the Datum
     */
    public void setDatum(Date value) {
        setAttributeInternal(DATUM, value);
    }

    /**
     * Gets the attribute value for Ora using the alias name Ora.
     * @return the Ora
     */
    public String getOra() {
        // ORA is a String column here, while in IskolaImpl and OsztalyImpl the same name is a
        // row-set association index.
        return (String) getAttributeInternal(ORA);
    }

    /**
     * Sets <code>value</code> as attribute value for Ora using the alias name Ora.
     * @param value value to set the Ora
     */
    public void setOra(String value) {
        setAttributeInternal(ORA, value);
    }

    /**
     * Gets the attribute value for Tanar using the alias name Tanar.
     * @return the Tanar
     */
    public String getTanar() {
        return (String) getAttributeInternal(TANAR);
    }

    /**
     * Sets <code>value</code> as attribute value for Tanar using the alias name Tanar.
     * @param value value to set the Tanar
     */
    public void setTanar(String value) {
        setAttributeInternal(TANAR, value);
    }

    /**
     * Gets the attribute value for Helyetesito using the alias name Helyetesito.
     * @return the Helyetesito
     */
    public String getHelyetesito() {
        return (String) getAttributeInternal(HELYETESITO);
    }

    /**
     * Sets <code>value</code> as attribute value for Helyetesito using the alias name Helyetesito.
     * @param value value to set the Helyetesito
     */
    public void setHelyetesito(String value) {
        setAttributeInternal(HELYETESITO, value);
    }

    /**
     * Gets the attribute value for Terem using the alias name Terem.
     * @return the Terem
     */
    public String getTerem() {
        return (String) getAttributeInternal(TEREM);
    }

    /**
     * Sets <code>value</code> as attribute value for Terem using the alias name Terem.
     * @param value value to set the Terem
     */
    public void setTerem(String value) {
        setAttributeInternal(TEREM, value);
    }

    /**
     * Gets the attribute value for Targy using the alias name Targy.
     * @return the Targy
     */
    public Number getTargy() {
        // Targy is the Number column, while getTargyak returns the related TargyakImpl entity.
        return (Number) getAttributeInternal(TARGY);
    }

    /**
     * Sets <code>value</code> as attribute value for Targy using the alias name Targy.
     * @param value value to set the Targy
     */
    public void setTargy(Number value) {
        setAttributeInternal(TARGY, value);
    }

    /**
     * Gets the attribute value for Osztaly1 using the alias name Osztaly1.
     * @return the Osztaly1
     */
    public String getOsztaly1() {
        return (String) getAttributeInternal(OSZTALY1);
    }

    /**
     * Sets <code>value</code> as attribute value for Osztaly1 using the alias name Osztaly1.
     * @param value value to set the Osztaly1
     */
    public void setOsztaly1(String value) {
        setAttributeInternal(OSZTALY1, value);
    }

    /**
     * Gets the attribute value for Osztaly2 using the alias name Osztaly2.
     * @return the Osztaly2
     */
    public String getOsztaly2() {
        return (String) getAttributeInternal(OSZTALY2);
    }

    /**
     * Sets <code>value</code> as attribute value for Osztaly2 using the alias name Osztaly2.
     * @param value value to set the Osztaly2
     */
    public void setOsztaly2(String value) {
        setAttributeInternal(OSZTALY2, value);
    }

    /**
     * Gets the attribute value for SuliId using the alias name SuliId.
     * @return the SuliId
     */
    public Number getSuliId() {
        return (Number) getAttributeInternal(SULIID);
    }

    /**
     * Sets <code>value</code> as attribute value for SuliId using the alias name SuliId.
     * @param value value to set the SuliId
     */
    public void setSuliId(Number value) {
        setAttributeInternal(SULIID, value);
    }

    /**
     * Gets the attribute value for Megjegyzes using the alias name Megjegyzes.
     * @return the Megjegyzes
     */
    public String getMegjegyzes() {
        return (String) getAttributeInternal(MEGJEGYZES);
    }

    /**
     * Sets <code>value</code> as attribute value for Megjegyzes using the alias name Megjegyzes.
     * @param value value to set the Megjegyzes
     */
    public void setMegjegyzes(String value) {
        setAttributeInternal(MEGJEGYZES, value);
    }

    /**
     * @param index index of the attribute to get.
     * @return the attribute value
     * @throws Exception
     */
    @Override
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Maps each index to its typed getter. Columns return values and indexes 10 to 15 return
        // related entities.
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

    /**
     * @param index index of the attribute to set.
     * @param value value to set the attribute to.
     * @throws Exception
     */
    @Override
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // Only columns 0 to 9 have setters. Association indexes fall through to the base class.
        switch (index) {
        case DATUM:
            // The casts mirror the getter types, so a wrongly typed value throws
            // ClassCastException before anything is stored.
            setDatum((Date) value);
            return;
        case ORA:
            setOra((String) value);
            return;
        case TANAR:
            setTanar((String) value);
            return;
        case HELYETESITO:
            setHelyetesito((String) value);
            return;
        case TEREM:
            setTerem((String) value);
            return;
        case TARGY:
            setTargy((Number) value);
            return;
        case OSZTALY1:
            setOsztaly1((String) value);
            return;
        case OSZTALY2:
            setOsztaly2((String) value);
            return;
        case SULIID:
            setSuliId((Number) value);
            return;
        case MEGJEGYZES:
            setMegjegyzes((String) value);
            return;
        default:
            super.setAttrInvokeAccessor(index, value, attrDef);
            return;
        }
    }

    /**
     * @return the associated entity oracle.system.model.enter.DolgozokImpl.
     */
    public DolgozokImpl getDolgozok() {
        return (DolgozokImpl) getAttributeInternal(DOLGOZOK);
    }

    /**
     * Sets <code>value</code> as the associated entity oracle.system.model.enter.DolgozokImpl.
     */
    public void setDolgozok(DolgozokImpl value) {
        setAttributeInternal(DOLGOZOK, value);
    }

    /**
     * @return the associated entity oracle.system.model.enter.DolgozokImpl.
     */
    public DolgozokImpl getDolgozok1() {
        return (DolgozokImpl) getAttributeInternal(DOLGOZOK1);
    }

    /**
     * Sets <code>value</code> as the associated entity oracle.system.model.enter.DolgozokImpl.
     */
    public void setDolgozok1(DolgozokImpl value) {
        setAttributeInternal(DOLGOZOK1, value);
    }

    /**
     * @return the associated entity oracle.system.model.enter.IskolaImpl.
     */
    public IskolaImpl getIskola() {
        return (IskolaImpl) getAttributeInternal(ISKOLA);
    }

    /**
     * Sets <code>value</code> as the associated entity oracle.system.model.enter.IskolaImpl.
     */
    public void setIskola(IskolaImpl value) {
        setAttributeInternal(ISKOLA, value);
    }

    /**
     * @return the associated entity oracle.system.model.enter.OsztalyImpl.
     */
    public OsztalyImpl getOsztaly() {
        // Returns the related entity at index 13, not the String columns Osztaly1 or Osztaly2.
        return (OsztalyImpl) getAttributeInternal(OSZTALY);
    }

    /**
     * Sets <code>value</code> as the associated entity oracle.system.model.enter.OsztalyImpl.
     */
    public void setOsztaly(OsztalyImpl value) {
        setAttributeInternal(OSZTALY, value);
    }

    /**
     * @return the associated entity oracle.system.model.enter.OsztalyImpl.
     */
    public OsztalyImpl getOsztaly3() {
        // A second OsztalyImpl association, separate from getOsztaly. Mixing up the two links the
        // row to the wrong class record.
        return (OsztalyImpl) getAttributeInternal(OSZTALY3);
    }

    /**
     * Sets <code>value</code> as the associated entity oracle.system.model.enter.OsztalyImpl.
     */
    public void setOsztaly3(OsztalyImpl value) {
        setAttributeInternal(OSZTALY3, value);
    }

    /**
     * @return the associated entity oracle.system.model.enter.TargyakImpl.
     */
    public TargyakImpl getTargyak() {
        return (TargyakImpl) getAttributeInternal(TARGYAK);
    }

    /**
     * Sets <code>value</code> as the associated entity oracle.system.model.enter.TargyakImpl.
     */
    public void setTargyak(TargyakImpl value) {
        setAttributeInternal(TARGYAK, value);
    }

    /**
     * @param datum key constituent
     * @param ora key constituent
     * @param tanar key constituent
     * @return the primary key.
     */
    public static Key createPrimaryKey(Date datum, String ora, String tanar) {
        // Key order is datum, ora, tanar. For example, createPrimaryKey(d, "3", "X") and
        // createPrimaryKey(d, "X", "3") are different keys.
        return new Key(new Object[] { datum, ora, tanar });
    }
}
