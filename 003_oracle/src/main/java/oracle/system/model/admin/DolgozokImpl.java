package oracle.system.model.admin;

import oracle.jbo.Key;
import oracle.jbo.RowIterator;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

/**
 * Entity row class for the "oracle.system.model.admin.Dolgozok" definition. Indexes 0 to 9 are
 * scalar attributes and 10 to 19 are associations, all reached through getAttributeInternal by
 * index.
 */
public class DolgozokImpl extends EntityImpl {
    /**
     * Attribute indexes run from 0 to 19. Each constant is shared by its accessor and the dispatch
     * switches, so they must change together.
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
     * ISKOLA is the only single-entity association here. Every other index from 11 to 19 yields a
     * RowIterator.
     */
    public static final int ISKOLA = 10;
    public static final int ELBIZONYITVANY = 11;
    /**
     * Paired constants are distinct slots, each with its own getter: ELBIZONYITVANY and
     * ELBIZONYITVANY1, ORA and ORA1, TARGYAK and TARGYAK1.
     */
    public static final int ELBIZONYITVANY1 = 12;
    public static final int ORA = 13;
    public static final int ORA1 = 14;
    /**
     * In this class OSZTALY is an association returning a RowIterator, not the String attribute of
     * the same name in DiakokImpl. Code moving between the two classes must not assume the same
     * type.
     */
    public static final int OSZTALY = 15;
    public static final int REND = 16;
    public static final int SZAKKOR = 17;
    public static final int TARGYAK = 18;
    public static final int TARGYAK1 = 19;
    /**
     * Shared by every instance of the class and filled on the first call to getDefinitionObject.
     */
    private static EntityDefImpl mDefinitionObject;

    /**
     * This is the default constructor.
     */
    public DolgozokImpl() {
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
                    (EntityDefImpl)EntityDefImpl.findDefObject("oracle.system.model.admin.Dolgozok");
        }
        return mDefinitionObject;
    }

    /**
     * Gets the attribute value for ID using the alias name Id.
     * @return the ID
     */
    public String getId() {
        // ID is a String here, unlike the Number OmAzonosito in DiakokImpl.
        return (String)getAttributeInternal(ID);
    }

    /**
     * Sets <code>value</code> as attribute value for ID using the alias name Id.
     * @param value value to set the ID
     */
    public void setId(String value) {
        setAttributeInternal(ID, value);
    }

    /**
     * Gets the attribute value for Név using the alias name Nev.
     * @return the Név
     */
    public String getNev() {
        return (String)getAttributeInternal(NEV);
    }

    /**
     * Sets <code>value</code> as attribute value for Név using the alias name Nev.
     * @param value value to set the Név
     */
    public void setNev(String value) {
        setAttributeInternal(NEV, value);
    }

    /**
     * Gets the attribute value for Beosztás using the alias name Beosztas.
     * @return the Beosztás
     */
    public String getBeosztas() {
        return (String)getAttributeInternal(BEOSZTAS);
    }

    /**
     * Sets <code>value</code> as attribute value for Beosztás using the alias name Beosztas.
     * @param value value to set the Beosztás
     */
    public void setBeosztas(String value) {
        setAttributeInternal(BEOSZTAS, value);
    }

    /**
     * Gets the attribute value for Személyes adatok using the alias name SzemelyesAdatok.
     * @return the Személyes adatok
     */
    public String getSzemelyesAdatok() {
        return (String)getAttributeInternal(SZEMELYESADATOK);
    }

    /**
     * Sets <code>value</code> as attribute value for Személyes adatok using the alias name SzemelyesAdatok.
     * @param value value to set the Személyes adatok
     */
    public void setSzemelyesAdatok(String value) {
        setAttributeInternal(SZEMELYESADATOK, value);
    }

    /**
     * Gets the attribute value for Jelszó using the alias name Jelszo.
     * @return the Jelszó
     */
    public String getJelszo() {
        return (String)getAttributeInternal(JELSZO);
    }

    /**
     * Sets <code>value</code> as attribute value for Jelszó using the alias name Jelszo.
     * @param value value to set the Jelszó
     */
    public void setJelszo(String value) {
        setAttributeInternal(JELSZO, value);
    }

    /**
     * Gets the attribute value for Suli id using the alias name SuliId.
     * @return the Suli id
     */
    public Number getSuliId() {
        // Number is oracle.jbo.domain.Number from the import, not java.lang.Number.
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
     * Gets the attribute value for Szerződés using the alias name Szerzodes.
     * @return the Szerződés
     */
    public String getSzerzodes() {
        return (String)getAttributeInternal(SZERZODES);
    }

    /**
     * Sets <code>value</code> as attribute value for Szerződés using the alias name Szerzodes.
     * @param value value to set the Szerződés
     */
    public void setSzerzodes(String value) {
        setAttributeInternal(SZERZODES, value);
    }

    /**
     * Gets the attribute value for Elérhetőség using the alias name Elerhetoseg.
     * @return the Elérhetőség
     */
    public String getElerhetoseg() {
        return (String)getAttributeInternal(ELERHETOSEG);
    }

    /**
     * Sets <code>value</code> as attribute value for Elérhetőség using the alias name Elerhetoseg.
     * @param value value to set the Elérhetőség
     */
    public void setElerhetoseg(String value) {
        setAttributeInternal(ELERHETOSEG, value);
    }

    /**
     * Gets the attribute value for Fogadóóra using the alias name Fogadoora.
     * @return the Fogadóóra
     */
    public String getFogadoora() {
        return (String)getAttributeInternal(FOGADOORA);
    }

    /**
     * Sets <code>value</code> as attribute value for Fogadóóra using the alias name Fogadoora.
     * @param value value to set the Fogadóóra
     */
    public void setFogadoora(String value) {
        setAttributeInternal(FOGADOORA, value);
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
        // Maps every index from 0 to 19 to its getter. Indexes 10 to 19 return IskolaImpl or a
        // RowIterator, and any other index falls through to the superclass.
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
     * setAttrInvokeAccessor: writes the attribute through its accessor.
     * @param index the attribute number
     * @param value the attribute value
     * @param attrDef the attribute
     * @throws Exception
     */
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // Only the scalar indexes 0 to 9 have setters here. The association indexes 10 to 19 go to
        // the superclass. A value of the wrong type throws ClassCastException at its cast, and
        // null passes unchanged.
        switch (index) {
        case ID:
            setId((String)value);
            return;
        case NEV:
            setNev((String)value);
            return;
        case BEOSZTAS:
            setBeosztas((String)value);
            return;
        case SZEMELYESADATOK:
            setSzemelyesAdatok((String)value);
            return;
        case JELSZO:
            setJelszo((String)value);
            return;
        case SULIID:
            setSuliId((Number)value);
            return;
        case SZERZODES:
            setSzerzodes((String)value);
            return;
        case ELERHETOSEG:
            setElerhetoseg((String)value);
            return;
        case FOGADOORA:
            setFogadoora((String)value);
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
     * @return the associated entity oracle.jbo.RowIterator.
     */
    public RowIterator getElBizonyitvany() {
        // Many side of an association. It returns a RowIterator and has no setter, as do the other
        // RowIterator getters below.
        return (RowIterator)getAttributeInternal(ELBIZONYITVANY);
    }

    /**
     * @return the associated entity oracle.jbo.RowIterator.
     */
    public RowIterator getElBizonyitvany1() {
        return (RowIterator)getAttributeInternal(ELBIZONYITVANY1);
    }

    /**
     * @return the associated entity IskolaImpl.
     */
    public IskolaImpl getIskola() {
        // The cast fails if the slot holds anything other than an IskolaImpl.
        return (IskolaImpl)getAttributeInternal(ISKOLA);
    }

    /**
     * Sets <code>value</code> as the associated entity Iskola.
     */
    public void setIskola(IskolaImpl value) {
        setAttributeInternal(ISKOLA, value);
    }

    /**
     * @return the associated entity oracle.jbo.RowIterator.
     */
    public RowIterator getOra() {
        return (RowIterator)getAttributeInternal(ORA);
    }

    /**
     * @return the associated entity oracle.jbo.RowIterator.
     */
    public RowIterator getOra1() {
        return (RowIterator)getAttributeInternal(ORA1);
    }

    /**
     * @return the associated entity oracle.jbo.RowIterator.
     */
    public RowIterator getOsztaly() {
        return (RowIterator)getAttributeInternal(OSZTALY);
    }

    /**
     * @return the associated entity oracle.jbo.RowIterator.
     */
    public RowIterator getRend() {
        return (RowIterator)getAttributeInternal(REND);
    }

    /**
     * @return the associated entity oracle.jbo.RowIterator.
     */
    public RowIterator getSzakkor() {
        return (RowIterator)getAttributeInternal(SZAKKOR);
    }

    /**
     * @return the associated entity oracle.jbo.RowIterator.
     */
    public RowIterator getTargyak() {
        return (RowIterator)getAttributeInternal(TARGYAK);
    }

    /**
     * @return the associated entity oracle.jbo.RowIterator.
     */
    public RowIterator getTargyak1() {
        return (RowIterator)getAttributeInternal(TARGYAK1);
    }

    /**
     * @param id key constituent
     * @param nev key constituent
     * @return a Key object based on given key constituents.
     */
    public static Key createPrimaryKey(String id, String nev) {
        // Two-part key in the order Id, Nev. For example, createPrimaryKey("7", "A") gives a Key
        // over {"7", "A"}, and swapping the arguments gives a different Key.
        return new Key(new Object[] { id, nev });
    }

}
