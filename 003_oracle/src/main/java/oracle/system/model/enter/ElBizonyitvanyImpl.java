package oracle.system.model.enter;

import oracle.jbo.Key;
import oracle.jbo.domain.Date;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

/**
 * Entity row class whose attributes are reached by fixed integer positions. Each constant below is
 * the index passed to getAttributeInternal and setAttributeInternal. Reordering or renumbering
 * them makes every accessor read or write a different attribute.
 */
public class ElBizonyitvanyImpl extends EntityImpl {
    /**
     * Positions 0 to 12 hold plain column values. Positions 13 to 18 hold associated entities,
     * which are read through the same index scheme but are never set through
     * setAttrInvokeAccessor.
     */
    public static final int DIAKID = 0;
    public static final int EVFOLYAM = 1;
    public static final int MINOSITES = 2;
    public static final int DATUM = 3;
    public static final int TANAR = 4;
    public static final int OSZTALY = 5;
    public static final int OSZIFO = 6;
    public static final int OSZTALYZAT = 7;
    public static final int IGAZOLTHIANY = 8;
    public static final int IGAZOLATLANHIANY = 9;
    public static final int INFO = 10;
    public static final int SULIID = 11;
    public static final int MEGJEGYZES = 12;
    /**
     * From here on the indexes name related entities, not columns. DOLGOZOK and DOLGOZOK1 both
     * yield DolgozokImpl, so they are two separate associations and must not be swapped.
     */
    public static final int DIAKOK = 13;
    public static final int DOLGOZOK = 14;
    public static final int DOLGOZOK1 = 15;
    public static final int ISKOLA = 16;
    public static final int OSZTALY1 = 17;
    public static final int OSZTALYZAT1 = 18;
    /**
     * Shared by every instance of this class and filled lazily on the first call to
     * getDefinitionObject.
     */
    private static EntityDefImpl mDefinitionObject;

    /**
     * This is the default constructor.
     */
    public ElBizonyitvanyImpl() {
    }

    /**
     * @return the definition object for this instance class.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // The method is synchronized, so concurrent first calls perform the lookup only once and
        // all callers get the same cached object.
        if (mDefinitionObject == null) {
            // This name must stay in step with the package and entity definition name if either is
            // ever renamed.
            mDefinitionObject = EntityDefImpl.findDefObject("oracle.system.model.enter.ElBizonyitvany");
        }
        return mDefinitionObject;
    }

    /**
     * Gets the attribute value for DiakId using the alias name DiakId.
     * @return the DiakId
     */
    public Number getDiakId() {
        // The cast assumes index 0 holds an oracle.jbo.domain.Number. Any other type stored there
        // raises ClassCastException here, while null passes the cast and is returned as null.
        return (Number) getAttributeInternal(DIAKID);
    }

    /**
     * Sets <code>value</code> as attribute value for DiakId using the alias name DiakId.
     * @param value value to set the DiakId
     */
    public void setDiakId(Number value) {
        // Writes through setAttributeInternal so the framework's attribute handling applies,
        // rather than storing into a field directly.
        setAttributeInternal(DIAKID, value);
    }

    /**
     * Gets the attribute value for Evfolyam using the alias name Evfolyam.
     * @return the Evfolyam
     */
    public String getEvfolyam() {
        return (String) getAttributeInternal(EVFOLYAM);
    }

    /**
     * Sets <code>value</code> as attribute value for Evfolyam using the alias name Evfolyam.
     * @param value value to set the Evfolyam
     */
    public void setEvfolyam(String value) {
        setAttributeInternal(EVFOLYAM, value);
    }

    /**
     * Gets the attribute value for Minosites using the alias name Minosites.
     * @return the Minosites
     */
    public String getMinosites() {
        return (String) getAttributeInternal(MINOSITES);
    }

    /**
     * Sets <code>value</code> as attribute value for Minosites using the alias name Minosites.
     * @param value value to set the Minosites
     */
    public void setMinosites(String value) {
        setAttributeInternal(MINOSITES, value);
    }

    /**
     * Gets the attribute value for Datum using the alias name Datum.
     * @return the Datum
     */
    public Date getDatum() {
        // This Date is oracle.jbo.domain.Date, not java.util.Date, so callers holding a
        // java.util.Date must convert it first.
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
     * Gets the attribute value for Osztaly using the alias name Osztaly.
     * @return the Osztaly
     */
    public String getOsztaly() {
        return (String) getAttributeInternal(OSZTALY);
    }

    /**
     * Sets <code>value</code> as attribute value for Osztaly using the alias name Osztaly.
     * @param value value to set the Osztaly
     */
    public void setOsztaly(String value) {
        setAttributeInternal(OSZTALY, value);
    }

    /**
     * Gets the attribute value for Oszifo using the alias name Oszifo.
     * @return the Oszifo
     */
    public String getOszifo() {
        return (String) getAttributeInternal(OSZIFO);
    }

    /**
     * Sets <code>value</code> as attribute value for Oszifo using the alias name Oszifo.
     * @param value value to set the Oszifo
     */
    public void setOszifo(String value) {
        setAttributeInternal(OSZIFO, value);
    }

    /**
     * Gets the attribute value for Osztalyzat using the alias name Osztalyzat.
     * @return the Osztalyzat
     */
    public Number getOsztalyzat() {
        return (Number) getAttributeInternal(OSZTALYZAT);
    }

    /**
     * Sets <code>value</code> as attribute value for Osztalyzat using the alias name Osztalyzat.
     * @param value value to set the Osztalyzat
     */
    public void setOsztalyzat(Number value) {
        setAttributeInternal(OSZTALYZAT, value);
    }

    /**
     * Gets the attribute value for IgazoltHiany using the alias name IgazoltHiany.
     * @return the IgazoltHiany
     */
    public Number getIgazoltHiany() {
        return (Number) getAttributeInternal(IGAZOLTHIANY);
    }

    /**
     * Sets <code>value</code> as attribute value for IgazoltHiany using the alias name IgazoltHiany.
     * @param value value to set the IgazoltHiany
     */
    public void setIgazoltHiany(Number value) {
        setAttributeInternal(IGAZOLTHIANY, value);
    }

    /**
     * Gets the attribute value for IgazolatlanHiany using the alias name IgazolatlanHiany.
     * @return the IgazolatlanHiany
     */
    public Number getIgazolatlanHiany() {
        return (Number) getAttributeInternal(IGAZOLATLANHIANY);
    }

    /**
     * Sets <code>value</code> as attribute value for IgazolatlanHiany using the alias name IgazolatlanHiany.
     * @param value value to set the IgazolatlanHiany
     */
    public void setIgazolatlanHiany(Number value) {
        setAttributeInternal(IGAZOLATLANHIANY, value);
    }

    /**
     * Gets the attribute value for Info using the alias name Info.
     * @return the Info
     */
    public String getInfo() {
        return (String) getAttributeInternal(INFO);
    }

    /**
     * Sets <code>value</code> as attribute value for Info using the alias name Info.
     * @param value value to set the Info
     */
    public void setInfo(String value) {
        setAttributeInternal(INFO, value);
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
        // Maps each index to its typed getter, so generic reads by position go through the same
        // accessors as direct calls.
        switch (index) {
        case DIAKID:
            return getDiakId();
        case EVFOLYAM:
            return getEvfolyam();
        case MINOSITES:
            return getMinosites();
        case DATUM:
            return getDatum();
        case TANAR:
            return getTanar();
        case OSZTALY:
            return getOsztaly();
        case OSZIFO:
            return getOszifo();
        case OSZTALYZAT:
            return getOsztalyzat();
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
        // Association cases return the related entity object instead of a column value.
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
        case OSZTALYZAT1:
            return getOsztalyzat1();
        // Any index outside 0 to 18 is left to the base class.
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
        // Only the thirteen column attributes are routed to setters. Association indexes 13 to 18
        // fall through to the base class.
        switch (index) {
        case DIAKID:
            // The casts mirror the getter types. Passing, for example, a String for DIAKID throws
            // ClassCastException before anything is stored.
            setDiakId((Number) value);
            return;
        case EVFOLYAM:
            setEvfolyam((String) value);
            return;
        case MINOSITES:
            setMinosites((String) value);
            return;
        case DATUM:
            setDatum((Date) value);
            return;
        case TANAR:
            setTanar((String) value);
            return;
        case OSZTALY:
            setOsztaly((String) value);
            return;
        case OSZIFO:
            setOszifo((String) value);
            return;
        case OSZTALYZAT:
            setOsztalyzat((Number) value);
            return;
        case IGAZOLTHIANY:
            setIgazoltHiany((Number) value);
            return;
        case IGAZOLATLANHIANY:
            setIgazolatlanHiany((Number) value);
            return;
        case INFO:
            setInfo((String) value);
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
     * @return the associated entity oracle.system.model.enter.DiakokImpl.
     */
    public DiakokImpl getDiakok() {
        // Returns one related DiakokImpl rather than a RowIterator, so from this side the
        // association points to at most one Diakok entity.
        return (DiakokImpl) getAttributeInternal(DIAKOK);
    }

    /**
     * Sets <code>value</code> as the associated entity oracle.system.model.enter.DiakokImpl.
     */
    public void setDiakok(DiakokImpl value) {
        setAttributeInternal(DIAKOK, value);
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
        // Same target type as getDolgozok but a distinct association index. Keep the two apart
        // when using either.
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
    public OsztalyImpl getOsztaly1() {
        // OSZTALY1 is the OsztalyImpl association, whereas OSZTALY (index 5) is the plain String
        // column.
        return (OsztalyImpl) getAttributeInternal(OSZTALY1);
    }

    /**
     * Sets <code>value</code> as the associated entity oracle.system.model.enter.OsztalyImpl.
     */
    public void setOsztaly1(OsztalyImpl value) {
        setAttributeInternal(OSZTALY1, value);
    }

    /**
     * @return the associated entity oracle.system.model.enter.OsztalyzatImpl.
     */
    public OsztalyzatImpl getOsztalyzat1() {
        // OSZTALYZAT1 returns the OsztalyzatImpl entity, whereas OSZTALYZAT (index 7) is the
        // Number column.
        return (OsztalyzatImpl) getAttributeInternal(OSZTALYZAT1);
    }

    /**
     * Sets <code>value</code> as the associated entity oracle.system.model.enter.OsztalyzatImpl.
     */
    public void setOsztalyzat1(OsztalyzatImpl value) {
        setAttributeInternal(OSZTALYZAT1, value);
    }

    /**
     * @param diakId key constituent
     * @param evfolyam key constituent
     * @param minosites key constituent
     * @param datum key constituent
     * @param tanar key constituent
     * @param osztaly key constituent
     * @param info key constituent
     * @return the primary key.
     */
    public static Key createPrimaryKey(Number diakId, String evfolyam,
                                       String minosites, Date datum,
                                       String tanar, String osztaly,
                                       String info) {
        // The values must keep this order: diakId, evfolyam, minosites, datum, tanar, osztaly,
        // info. Swapping tanar and osztaly builds a different seven-element key that matches
        // another row or none. Oszifo, Osztalyzat, the two Hiany counts, SuliId and Megjegyzes are
        // not part of the key.
        return new Key(new Object[] { diakId, evfolyam, minosites, datum, tanar,
                                      osztaly, info });
    }
}
