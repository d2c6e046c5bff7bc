package oracle.popo.model;

import oracle.jbo.Key;
import oracle.jbo.domain.Date;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

/**
 * Entity for the ElBizonyitvany definition, linked to one Diakok row and two Dolgozok rows. The
 * index constants must follow the attribute order of the definition.
 */
public class ElBizonyitvanyImpl extends EntityImpl {
    /**
     * Indexes 0 to 12 are stored attributes. Indexes 13 to 15 hold associated entities: DIAKOK,
     * DOLGOZOK and DOLGOZOK1.
     */
    public static final int ID = 0;
    public static final int DIAK = 1;
    public static final int EVFOLYAM = 2;
    public static final int TARGY = 3;
    public static final int JEGY = 4;
    public static final int DATUM = 5;
    public static final int TANAR = 6;
    public static final int OSZTALY = 7;
    public static final int OSZIFO = 8;
    public static final int IGAZOLTHIANY = 9;
    public static final int IGAZOLATLANHIANY = 10;
    public static final int INFO = 11;
    public static final int MEGJEGYZES = 12;
    public static final int DIAKOK = 13;
    public static final int DOLGOZOK = 14;
    public static final int DOLGOZOK1 = 15;
    private static EntityDefImpl mDefinitionObject;


    /**
     * This is the default constructor (do not remove).
     */
    public ElBizonyitvanyImpl() {
    }

    /**
     * Gets ElBizonyitvany entity object.
     * @return the definition object for this instance class.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // The first call resolves and caches the definition. Because the method is synchronized,
        // the lookup runs once even under concurrent first calls.
        if (mDefinitionObject == null) {
            mDefinitionObject =
                    EntityDefImpl.findDefObject("oracle.popo.model.ElBizonyitvany");
        }
        return mDefinitionObject;
    }

    /**
     * Gets the attribute value for Id using the alias name Id.
     * @return the Id
     */
    public String getId() {
        return (String)getAttributeInternal(ID);
    }

    /**
     * Sets <code>value</code> as the attribute value for Id.
     * @param value value to set the Id
     */
    public void setId(String value) {
        setAttributeInternal(ID, value);
    }

    /**
     * Gets the attribute value for Diak using the alias name Diak.
     * @return the Diak
     */
    public String getDiak() {
        return (String)getAttributeInternal(DIAK);
    }

    /**
     * Sets <code>value</code> as the attribute value for Diak.
     * @param value value to set the Diak
     */
    public void setDiak(String value) {
        setAttributeInternal(DIAK, value);
    }

    /**
     * Gets the attribute value for Evfolyam using the alias name Evfolyam.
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
     * Gets the attribute value for Targy using the alias name Targy.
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
     * Gets the attribute value for Jegy using the alias name Jegy.
     * @return the Jegy
     */
    public Number getJegy() {
        // Number here is oracle.jbo.domain.Number, not java.lang.Number. Reading the value
        // requires the framework's domain type.
        return (Number)getAttributeInternal(JEGY);
    }

    /**
     * Sets <code>value</code> as the attribute value for Jegy.
     * @param value value to set the Jegy
     */
    public void setJegy(Number value) {
        // Expects oracle.jbo.domain.Number. Callers holding an int or BigDecimal must wrap it
        // first.
        setAttributeInternal(JEGY, value);
    }

    /**
     * Gets the attribute value for Datum using the alias name Datum.
     * @return the Datum
     */
    public Date getDatum() {
        // Date here is oracle.jbo.domain.Date, not java.util.Date or java.sql.Date.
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
     * Gets the attribute value for Tanar using the alias name Tanar.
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
     * Gets the attribute value for Osztaly using the alias name Osztaly.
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
     * Gets the attribute value for Oszifo using the alias name Oszifo.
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
     * Gets the attribute value for IgazoltHiany using the alias name IgazoltHiany.
     * @return the IgazoltHiany
     */
    public Number getIgazoltHiany() {
        // Also an oracle.jbo.domain.Number. A null result means the attribute is unset, not zero.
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
     * Gets the attribute value for IgazolatlanHiany using the alias name IgazolatlanHiany.
     * @return the IgazolatlanHiany
     */
    public Number getIgazolatlanHiany() {
        // Same domain Number type as IgazoltHiany. Treat null as unset, not as zero.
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
     * Gets the attribute value for Info using the alias name Info.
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
     * Gets the attribute value for Megjegyzes using the alias name Megjegyzes.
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
     * @param index index of the attribute
     * @return the value of the specified attribute, read through its accessor
     */
    @Override
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // The framework reads attributes by index through this switch. Cases 13 to 15 return
        // associated entities rather than column values.
        switch (index) {
        case ID:
            return getId();
        case DIAK:
            return getDiak();
        case EVFOLYAM:
            return getEvfolyam();
        case TARGY:
            return getTargy();
        case JEGY:
            return getJegy();
        case DATUM:
            return getDatum();
        case TANAR:
            return getTanar();
        case OSZTALY:
            return getOsztaly();
        case OSZIFO:
            return getOszifo();
        case IGAZOLTHIANY:
            return getIgazoltHiany();
        case IGAZOLATLANHIANY:
            return getIgazolatlanHiany();
        case INFO:
            return getInfo();
        case MEGJEGYZES:
            return getMegjegyzes();
        // Returns the associated Diakok entity, not a key or an id string.
        case DIAKOK:
            return getDiakok();
        case DOLGOZOK:
            return getDolgozok();
        case DOLGOZOK1:
            return getDolgozok1();
        default:
            // Unlisted indexes are delegated to the superclass.
            return super.getAttrInvokeAccessor(index, attrDef);
        }
    }

    /**
     * @param index index of the attribute
     * @param value value to set the attribute to
     */
    @Override
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // The framework writes attributes by index through this switch. A value of the wrong type
        // throws ClassCastException at the cast, before anything is stored.
        switch (index) {
        case ID:
            setId((String)value);
            return;
        case DIAK:
            setDiak((String)value);
            return;
        case EVFOLYAM:
            setEvfolyam((String)value);
            return;
        case TARGY:
            setTargy((String)value);
            return;
        case JEGY:
            // A java.lang.Integer or Long here throws ClassCastException. Only
            // oracle.jbo.domain.Number is accepted.
            setJegy((Number)value);
            return;
        case DATUM:
            // Only oracle.jbo.domain.Date passes this cast.
            setDatum((Date)value);
            return;
        case TANAR:
            setTanar((String)value);
            return;
        case OSZTALY:
            setOsztaly((String)value);
            return;
        case OSZIFO:
            setOszifo((String)value);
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
        case MEGJEGYZES:
            setMegjegyzes((String)value);
            return;
        // DIAKOK, DOLGOZOK and DOLGOZOK1 have no case, so writing them by index reaches the
        // superclass.
        default:
            super.setAttrInvokeAccessor(index, value, attrDef);
            return;
        }
    }

    /**
     * @return the associated entity oracle.popo.model.DiakokImpl.
     */
    public DiakokImpl getDiakok() {
        // Association accessor typed as DiakokImpl. The cast fails if the definition points
        // elsewhere.
        return (DiakokImpl)getAttributeInternal(DIAKOK);
    }

    /**
     * Sets <code>value</code> as the associated entity oracle.popo.model.DiakokImpl.
     */
    public void setDiakok(DiakokImpl value) {
        // Sets the association through the framework rather than a plain field.
        setAttributeInternal(DIAKOK, value);
    }

    /**
     * @return the associated entity oracle.popo.model.DolgozokImpl.
     */
    public DolgozokImpl getDolgozok() {
        // First association to Dolgozok. It is separate from getDolgozok1, though both return
        // DolgozokImpl.
        return (DolgozokImpl)getAttributeInternal(DOLGOZOK);
    }

    /**
     * Sets <code>value</code> as the associated entity oracle.popo.model.DolgozokImpl.
     */
    public void setDolgozok(DolgozokImpl value) {
        setAttributeInternal(DOLGOZOK, value);
    }

    /**
     * @return the associated entity oracle.popo.model.DolgozokImpl.
     */
    public DolgozokImpl getDolgozok1() {
        // Second association to the same entity type as getDolgozok. The two may refer to
        // different Dolgozok rows.
        return (DolgozokImpl)getAttributeInternal(DOLGOZOK1);
    }

    /**
     * Sets <code>value</code> as the associated entity oracle.popo.model.DolgozokImpl.
     */
    public void setDolgozok1(DolgozokImpl value) {
        // Changes only the second association and leaves the one set by setDolgozok untouched.
        setAttributeInternal(DOLGOZOK1, value);
    }

    /**
     * @param id key constituent

     * @return a Key object based on given key constituents.
     */
    public static Key createPrimaryKey(String id) {
        // One-part key built from Id alone. For example, createPrimaryKey("E5") gives a key with
        // the single value "E5".
        return new Key(new Object[] { id });
    }
}
