package oracle.system.model.enter;

import oracle.jbo.Key;
import oracle.jbo.RowIterator;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

/**
 * Entity object for the Dolgozok definition. Unlike DiakokImpl, its primary key Id is a String,
 * not a Number.
 */
public class DolgozokImpl extends EntityImpl {
    /**
     * Indexes 0 to 9 are stored attributes in the definition's attribute order. Renumbering is
     * needed whenever attributes are inserted or reordered, or later getters read the wrong slot.
     */
    public static final int ID = 0;
    public static final int NEV = 1;
    public static final int BEOSZTAS = 2;
    public static final int SZEMELYESADATOK = 3;
    public static final int JELSZO = 4;
    public static final int SULIID = 5;
    public static final int SZERZODES = 6;
    public static final int ELERHETOSEG = 7;
    public static final int FOGADOORA = 8;
    public static final int MEGJEGYZES = 9;
    /**
     * Index 10 returns one master entity, IskolaImpl. Indexes 11 to 20 return detail row sets.
     */
    public static final int ISKOLA = 10;
    public static final int ELBIZONYITVANY = 11;
    /**
     * Pairs such as ELBIZONYITVANY/ELBIZONYITVANY1, ORA/ORA1 and TARGYAK/TARGYAK1 follow two
     * different foreign keys, Fk1 and Fk2. The "1" suffix marks the second key, not a single row.
     */
    public static final int ELBIZONYITVANY1 = 12;
    public static final int ORA = 13;
    public static final int ORA1 = 14;
    /**
     * Here OSZTALY is a detail row set, whereas in DiakokImpl the same name is a String attribute.
     * Constants from one class cannot be used with the other.
     */
    public static final int OSZTALY = 15;
    public static final int OSZTALYZAT = 16;
    public static final int REND = 17;
    public static final int SZAKKOR = 18;
    public static final int TARGYAK = 19;
    public static final int TARGYAK1 = 20;
    private static EntityDefImpl mDefinitionObject;

    /**
     * Synchronized lazy lookup, so concurrent first calls share one cached definition.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        if (mDefinitionObject == null) {
            // Must be the full package-qualified name of the entity definition.
            mDefinitionObject = EntityDefImpl.findDefObject("oracle.system.model.enter.Dolgozok");
        }
        return mDefinitionObject;
    }

    /**
     * This is the default constructor.
     */
    public DolgozokImpl() {
    }

    /**
     * Gets the attribute value for Id, using the alias name Id.
     * @return the Id
     */
    public String getId() {
        return (String) getAttributeInternal(ID);
    }

    /**
     * Sets <code>value</code> as attribute value for Id.
     * @param value value to set the Id
     */
    public void setId(String value) {
        // Id is the value createPrimaryKey wraps. Changing it changes which key identifies this
        // row.
        setAttributeInternal(ID, value);
    }

    /**
     * Gets the attribute value for Nev, using the alias name Nev.
     * @return the Nev
     */
    public String getNev() {
        return (String) getAttributeInternal(NEV);
    }

    /**
     * Sets <code>value</code> as attribute value for Nev.
     * @param value value to set the Nev
     */
    public void setNev(String value) {
        setAttributeInternal(NEV, value);
    }

    /**
     * Gets the attribute value for Beosztas, using the alias name Beosztas.
     * @return the Beosztas
     */
    public String getBeosztas() {
        return (String) getAttributeInternal(BEOSZTAS);
    }

    /**
     * Sets <code>value</code> as attribute value for Beosztas.
     * @param value value to set the Beosztas
     */
    public void setBeosztas(String value) {
        setAttributeInternal(BEOSZTAS, value);
    }

    /**
     * Gets the attribute value for SzemelyesAdatok, using the alias name SzemelyesAdatok.
     * @return the SzemelyesAdatok
     */
    public String getSzemelyesAdatok() {
        return (String) getAttributeInternal(SZEMELYESADATOK);
    }

    /**
     * Sets <code>value</code> as attribute value for SzemelyesAdatok.
     * @param value value to set the SzemelyesAdatok
     */
    public void setSzemelyesAdatok(String value) {
        setAttributeInternal(SZEMELYESADATOK, value);
    }

    /**
     * Gets the attribute value for Jelszo, using the alias name Jelszo.
     * @return the Jelszo
     */
    public String getJelszo() {
        return (String) getAttributeInternal(JELSZO);
    }

    /**
     * Sets <code>value</code> as attribute value for Jelszo.
     * @param value value to set the Jelszo
     */
    public void setJelszo(String value) {
        // setAttributeInternal skips the updateability check, so this write also succeeds for an
        // attribute marked read-only.
        setAttributeInternal(JELSZO, value);
    }

    /**
     * Gets the attribute value for SuliId, using the alias name SuliId.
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
     * Gets the attribute value for Szerzodes, using the alias name Szerzodes.
     * @return the Szerzodes
     */
    public String getSzerzodes() {
        return (String) getAttributeInternal(SZERZODES);
    }

    /**
     * Sets <code>value</code> as attribute value for Szerzodes.
     * @param value value to set the Szerzodes
     */
    public void setSzerzodes(String value) {
        setAttributeInternal(SZERZODES, value);
    }

    /**
     * Gets the attribute value for Elerhetoseg, using the alias name Elerhetoseg.
     * @return the Elerhetoseg
     */
    public String getElerhetoseg() {
        return (String) getAttributeInternal(ELERHETOSEG);
    }

    /**
     * Sets <code>value</code> as attribute value for Elerhetoseg.
     * @param value value to set the Elerhetoseg
     */
    public void setElerhetoseg(String value) {
        setAttributeInternal(ELERHETOSEG, value);
    }

    /**
     * Gets the attribute value for Fogadoora, using the alias name Fogadoora.
     * @return the Fogadoora
     */
    public String getFogadoora() {
        return (String) getAttributeInternal(FOGADOORA);
    }

    /**
     * Sets <code>value</code> as attribute value for Fogadoora.
     * @param value value to set the Fogadoora
     */
    public void setFogadoora(String value) {
        setAttributeInternal(FOGADOORA, value);
    }

    /**
     * Gets the attribute value for Megjegyzes, using the alias name Megjegyzes.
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
     * @param index index of the attribute
     * @param attrDef attribute definition
     * @return the attribute value
     * @throws Exception
     */
    @Override
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        // Dispatches every index 0 to 20 to its getter. Any other index falls through to the
        // superclass.
        switch (index) {
        case ID:
            return getId();
        case NEV:
            return getNev();
        case BEOSZTAS:
            return getBeosztas();
        case SZEMELYESADATOK:
            return getSzemelyesAdatok();
        case JELSZO:
            return getJelszo();
        case SULIID:
            return getSuliId();
        case SZERZODES:
            return getSzerzodes();
        case ELERHETOSEG:
            return getElerhetoseg();
        case FOGADOORA:
            return getFogadoora();
        case MEGJEGYZES:
            return getMegjegyzes();
        case ISKOLA:
            return getIskola();
        case ELBIZONYITVANY:
            return getElBizonyitvany();
        case ELBIZONYITVANY1:
            return getElBizonyitvany1();
        case ORA:
            return getOra();
        case ORA1:
            return getOra1();
        case OSZTALY:
            return getOsztaly();
        case OSZTALYZAT:
            return getOsztalyzat();
        case REND:
            return getRend();
        case SZAKKOR:
            return getSzakkor();
        case TARGYAK:
            return getTargyak();
        case TARGYAK1:
            return getTargyak1();
        default:
            return super.getAttrInvokeAccessor(index, attrDef);
        }
    }

    /**
     * @param index index of the attribute
     * @param value value to set the attribute
     * @param attrDef attribute definition
     * @throws Exception
     */
    @Override
    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
        // Only stored attributes 0 to 9 are dispatched here. Association indexes go to the
        // superclass, so setIskola is never reached through this switch.
        switch (index) {
        case ID:
            setId((String) value);
            return;
        case NEV:
            setNev((String) value);
            return;
        case BEOSZTAS:
            setBeosztas((String) value);
            return;
        case SZEMELYESADATOK:
            setSzemelyesAdatok((String) value);
            return;
        case JELSZO:
            setJelszo((String) value);
            return;
        case SULIID:
            setSuliId((oracle.jbo.domain.Number) value);
            return;
        case SZERZODES:
            setSzerzodes((String) value);
            return;
        case ELERHETOSEG:
            setElerhetoseg((String) value);
            return;
        case FOGADOORA:
            setFogadoora((String) value);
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
     * Gets the associated <code>RowIterator</code> using master-detail link ElBizonyitvanyDolgozokFk1.
     */
    public RowIterator getElBizonyitvany() {
        return (RowIterator) getAttributeInternal(ELBIZONYITVANY);
    }

    /**
     * Gets the associated <code>RowIterator</code> using master-detail link ElBizonyitvanyDolgozokFk2.
     */
    public RowIterator getElBizonyitvany1() {
        // Detail rows joined through the second key, ElBizonyitvanyDolgozokFk2, not the one
        // getElBizonyitvany uses.
        return (RowIterator) getAttributeInternal(ELBIZONYITVANY1);
    }

    /**
     * Gets the associated entity IskolaImpl using master-detail link DolgozokIskolaFk1.
     */
    public IskolaImpl getIskola() {
        return (IskolaImpl) getAttributeInternal(ISKOLA);
    }

    /**
     * Sets the master-detail link DolgozokIskolaFk1 between this object and IskolaImpl.
     */
    public void setIskola(IskolaImpl value) {
        setAttributeInternal(ISKOLA, value);
    }

    /**
     * Gets the associated <code>RowIterator</code> using master-detail link OraDolgozokFk1.
     */
    public RowIterator getOra() {
        return (RowIterator) getAttributeInternal(ORA);
    }

    /**
     * Gets the associated <code>RowIterator</code> using master-detail link OraDolgozokFk2.
     */
    public RowIterator getOra1() {
        // Detail rows joined through OraDolgozokFk2, the second key between Ora and Dolgozok.
        return (RowIterator) getAttributeInternal(ORA1);
    }

    /**
     * Gets the associated <code>RowIterator</code> using master-detail link OsztalyDolgozokFk1.
     */
    public RowIterator getOsztaly() {
        return (RowIterator) getAttributeInternal(OSZTALY);
    }

    /**
     * Gets the associated <code>RowIterator</code> using master-detail link OsztalyzatDolgozokFk1.
     */
    public RowIterator getOsztalyzat() {
        return (RowIterator) getAttributeInternal(OSZTALYZAT);
    }

    /**
     * Gets the associated <code>RowIterator</code> using master-detail link RendDolgozokFk1.
     */
    public RowIterator getRend() {
        return (RowIterator) getAttributeInternal(REND);
    }

    /**
     * Gets the associated <code>RowIterator</code> using master-detail link SzakkorDolgozokFk1.
     */
    public RowIterator getSzakkor() {
        return (RowIterator) getAttributeInternal(SZAKKOR);
    }

    /**
     * Gets the associated <code>RowIterator</code> using master-detail link TargyakDolgozokFk1.
     */
    public RowIterator getTargyak() {
        return (RowIterator) getAttributeInternal(TARGYAK);
    }

    /**
     * Gets the associated <code>RowIterator</code> using master-detail link TargyakDolgozokFk2.
     */
    public RowIterator getTargyak1() {
        // Detail rows joined through TargyakDolgozokFk2, separate from those returned by
        // getTargyak.
        return (RowIterator) getAttributeInternal(TARGYAK1);
    }

    /**
     * @return a Key object based on given key constituents.
     */
    public static Key createPrimaryKey(String id) {
        // The key holds one String value. For example, createPrimaryKey("D7") builds a one-element
        // key holding "D7".
        return new Key(new Object[] { id });
    }
}
