package oracle.system.model;

import oracle.jbo.Key;
import oracle.jbo.RowIterator;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

/**
 * Entity row class for the definition named "oracle.system.model.Dolgozok"; each attribute is
 * reached by its numeric index, so the index constants below must stay in step with the
 * definition's attribute order.
 */
public class DolgozokImpl extends EntityImpl {
    /**
     * Indexes 0 to 9 are stored columns. Renumbering or reordering any of them makes the getters
     * and setters read and write the wrong slot.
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
     * Indexes 10 to 20 are association accessors. ISKOLA yields a single IskolaImpl; the rest
     * yield row iterators over related rows.
     */
    public static final int ISKOLA = 10;
    public static final int ELBIZONYITVANY = 11;
    public static final int ELBIZONYITVANY1 = 12;
    public static final int ORA = 13;
    public static final int ORA1 = 14;
    public static final int OSZTALY = 15;
    public static final int OSZTALYZAT = 16;
    public static final int REND = 17;
    public static final int SZAKKOR = 18;
    public static final int TARGYAK = 19;
    public static final int TARGYAK1 = 20;

    /**
     * Shared by every instance and filled on first use by getDefinitionObject.
     */
    private static EntityDefImpl mDefinitionObject;

    /**This is the default constructor.
     */
    public DolgozokImpl() {
    }
    /**
     * Synchronized so that concurrent first calls perform the lookup once and all callers see the
     * same cached definition.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
    if (mDefinitionObject == null) {
        mDefinitionObject = 
            EntityDefImpl.findDefObject("oracle.system.model.Dolgozok");
        }
    return mDefinitionObject;
    }

    /**Gets the attribute value for Id, using the alias name Id
     */
    public String getId() {
        return (String) getAttributeInternal(ID);
    }

    /**Sets <code>value</code> as the attribute value for Id
     */
    public void setId(String value) {
        setAttributeInternal(ID, value);
    }

    /**Gets the attribute value for Nev, using the alias name Nev
     */
    public String getNev() {
        return (String) getAttributeInternal(NEV);
    }

    /**Sets <code>value</code> as the attribute value for Nev
     */
    public void setNev(String value) {
        setAttributeInternal(NEV, value);
    }

    /**Gets the attribute value for Beosztas, using the alias name Beosztas
     */
    public String getBeosztas() {
        return (String) getAttributeInternal(BEOSZTAS);
    }

    /**Sets <code>value</code> as the attribute value for Beosztas
     */
    public void setBeosztas(String value) {
        setAttributeInternal(BEOSZTAS, value);
    }

    /**Gets the attribute value for SzemelyesAdatok, using the alias name SzemelyesAdatok
     */
    public String getSzemelyesAdatok() {
        return (String) getAttributeInternal(SZEMELYESADATOK);
    }

    /**Sets <code>value</code> as the attribute value for SzemelyesAdatok
     */
    public void setSzemelyesAdatok(String value) {
        setAttributeInternal(SZEMELYESADATOK, value);
    }

    /**Gets the attribute value for Jelszo, using the alias name Jelszo
     */
    public String getJelszo() {
        return (String) getAttributeInternal(JELSZO);
    }

    /**Sets <code>value</code> as the attribute value for Jelszo
     */
    public void setJelszo(String value) {
        setAttributeInternal(JELSZO, value);
    }

    /**Gets the attribute value for SuliId, using the alias name SuliId
     */
    public Number getSuliId() {
        // Number here is the imported oracle.jbo.domain.Number, which shadows java.lang.Number in
        // this file.
        return (Number) getAttributeInternal(SULIID);
    }

    /**Sets <code>value</code> as the attribute value for SuliId
     */
    public void setSuliId(Number value) {
        setAttributeInternal(SULIID, value);
    }

    /**Gets the attribute value for Szerzodes, using the alias name Szerzodes
     */
    public String getSzerzodes() {
        return (String) getAttributeInternal(SZERZODES);
    }

    /**Sets <code>value</code> as the attribute value for Szerzodes
     */
    public void setSzerzodes(String value) {
        setAttributeInternal(SZERZODES, value);
    }

    /**Gets the attribute value for Elerhetoseg, using the alias name Elerhetoseg
     */
    public String getElerhetoseg() {
        return (String) getAttributeInternal(ELERHETOSEG);
    }

    /**Sets <code>value</code> as the attribute value for Elerhetoseg
     */
    public void setElerhetoseg(String value) {
        setAttributeInternal(ELERHETOSEG, value);
    }

    /**Gets the attribute value for Fogadoora, using the alias name Fogadoora
     */
    public String getFogadoora() {
        return (String) getAttributeInternal(FOGADOORA);
    }

    /**Sets <code>value</code> as the attribute value for Fogadoora
     */
    public void setFogadoora(String value) {
        setAttributeInternal(FOGADOORA, value);
    }

    /**Gets the attribute value for Megjegyzes, using the alias name Megjegyzes
     */
    public String getMegjegyzes() {
        return (String) getAttributeInternal(MEGJEGYZES);
    }

    /**Sets <code>value</code> as the attribute value for Megjegyzes
     */
    public void setMegjegyzes(String value) {
        setAttributeInternal(MEGJEGYZES, value);
    }

    /**
     * Routes the generic index-based read to the typed getter. An index outside 0 to 20 falls
     * through to the superclass.
     */
    @Override
    protected Object getAttrInvokeAccessor(int attrIndex,
                                           AttributeDefImpl attrDef) throws Exception {
        switch (attrIndex) {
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
            return super.getAttrInvokeAccessor(attrIndex, attrDef);
        }
    }

    /**
     * Only indexes 0 to 9 are dispatched here. ISKOLA and the row-iterator accessors go to the
     * superclass, so setIskola is never reached through this path.
     */
    @Override
    protected void setAttrInvokeAccessor(int attrIndex, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        switch (attrIndex) {
        case ID:
            // A value of the wrong type fails here with ClassCastException before any attribute is
            // changed. The same applies to every cast below.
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
            setSuliId((Number) value);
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
            super.setAttrInvokeAccessor(attrIndex, value, attrDef);
            return;
        }
    }

    /**Gets the accessor <code>RowIterator</code> ElBizonyitvany.
     */
    public RowIterator getElBizonyitvany() {
        // Each row-iterator getter has no setter. Related rows are read through the returned
        // iterator rather than assigned.
        return (RowIterator) getAttributeInternal(ELBIZONYITVANY);
    }

    /**Gets the accessor <code>RowIterator</code> ElBizonyitvany1.
     */
    public RowIterator getElBizonyitvany1() {
        return (RowIterator) getAttributeInternal(ELBIZONYITVANY1);
    }

    /**Gets the attribute value for the entity attribute Iskola.
     */
    public IskolaImpl getIskola() {
        // Single-valued accessor. The cast requires the related row to be an IskolaImpl.
        return (IskolaImpl) getAttributeInternal(ISKOLA);
    }

    /**Sets <code>value</code> as the entity attribute Iskola.
     */
    public void setIskola(IskolaImpl value) {
        setAttributeInternal(ISKOLA, value);
    }

    /**Gets the accessor <code>RowIterator</code> Ora.
     */
    public RowIterator getOra() {
        return (RowIterator) getAttributeInternal(ORA);
    }

    /**Gets the accessor <code>RowIterator</code> Ora1.
     */
    public RowIterator getOra1() {
        return (RowIterator) getAttributeInternal(ORA1);
    }

    /**Gets the accessor <code>RowIterator</code> Osztaly.
     */
    public RowIterator getOsztaly() {
        return (RowIterator) getAttributeInternal(OSZTALY);
    }

    /**Gets the accessor <code>RowIterator</code> Osztalyzat.
     */
    public RowIterator getOsztalyzat() {
        return (RowIterator) getAttributeInternal(OSZTALYZAT);
    }

    /**Gets the accessor <code>RowIterator</code> Rend.
     */
    public RowIterator getRend() {
        return (RowIterator) getAttributeInternal(REND);
    }

    /**Gets the accessor <code>RowIterator</code> Szakkor.
     */
    public RowIterator getSzakkor() {
        return (RowIterator) getAttributeInternal(SZAKKOR);
    }

    /**Gets the accessor <code>RowIterator</code> Targyak.
     */
    public RowIterator getTargyak() {
        return (RowIterator) getAttributeInternal(TARGYAK);
    }

    /**Gets the accessor <code>RowIterator</code> Targyak1.
     */
    public RowIterator getTargyak1() {
        return (RowIterator) getAttributeInternal(TARGYAK1);
    }

    /**@return a Key object based on given key constituents.
    */
    public static Key createPrimaryKey(String id) {
        // The key has one constituent, the id string. For example, createPrimaryKey("A1") yields a
        // key whose only value is "A1".
        return new Key(new Object[] { id });
    }

}
