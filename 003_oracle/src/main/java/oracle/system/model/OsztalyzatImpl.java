/*
 * Entity object for the ADF Business Components definition named oracle.system.model.Osztalyzat,
 * with fourteen attributes at indexes 0 to 13. Ten are plain values with getters and setters: four
 * oracle.jbo.domain.Number fields, one oracle.jbo.domain.Date and five Strings. The other four are
 * association ends: three single related entities (DiakokImpl, DolgozokImpl, TargyakImpl) and one
 * RowIterator collection. The framework calls getAttrInvokeAccessor and setAttrInvokeAccessor with
 * an index, and these dispatch to the typed methods. Those methods all go through
 * getAttributeInternal and setAttributeInternal on the same index constants.
 */
package oracle.system.model;

import oracle.jbo.Key;
import oracle.jbo.RowIterator;
import oracle.jbo.domain.Date;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

public class OsztalyzatImpl extends EntityImpl {
    /**
     * These indexes follow the definition's attribute order and belong to this class only; ORA,
     * for example, is 5 here but 8 in OsztalyImpl.
     */
    public static final int ID = 0;
    public static final int DIAKID = 1;
    public static final int TARGY = 2;
    public static final int JEGY = 3;
    public static final int DATUM = 4;
    public static final int ORA = 5;
    public static final int TANAR = 6;
    public static final int FELEVES = 7;
    public static final int EVES = 8;
    public static final int MEGJEGYZES = 9;
    public static final int DIAKOK = 10;
    public static final int DOLGOZOK = 11;
    public static final int TARGYAK = 12;
    public static final int ELBIZONYITVANY = 13;

    /**
     * A definition cache kept separately from OsztalyImpl's, filled lazily under the class lock.
     */
    private static EntityDefImpl mDefinitionObject;

     public OsztalyzatImpl() {
    }

    public static synchronized EntityDefImpl getDefinitionObject() {
        // The lookup by full name runs until it returns non-null; after that, the cached object is
        // returned.
        if (mDefinitionObject == null) {
            mDefinitionObject =
                EntityDefImpl.findDefObject("oracle.system.model.Osztalyzat");
        }
        return mDefinitionObject;
    }

   
    /**
     * Unlike OsztalyImpl, the key attribute here is a Number rather than a String.
     */
    public Number getId() {
        return (Number)getAttributeInternal(ID);
    }

    
    public void setId(Number value) {
        setAttributeInternal(ID, value);
    }

   
    /**
     * DIAKID and TARGY are plain Number columns, stored apart from the DIAKOK and TARGYAK
     * association ends further down.
     */
    public Number getDiakId() {
        return (Number)getAttributeInternal(DIAKID);
    }

    
    public void setDiakId(Number value) {
        setAttributeInternal(DIAKID, value);
    }

   
    public Number getTargy() {
        return (Number)getAttributeInternal(TARGY);
    }


    public void setTargy(Number value) {
        setAttributeInternal(TARGY, value);
    }


    public Number getJegy() {
        return (Number)getAttributeInternal(JEGY);
    }

    /**
     * Sets <code>value</code> as attribute value for Jegy
     */
    public void setJegy(Number value) {
        setAttributeInternal(JEGY, value);
    }

    /**
     * This is an oracle.jbo.domain.Date, not java.util.Date, so a setter call with another type
     * fails in the cast inside setAttrInvokeAccessor.
     */
    public Date getDatum() {
        return (Date)getAttributeInternal(DATUM);
    }

    /**
     * Sets <code>value</code> as attribute value for datum
     */
    public void setDatum(Date value) {
        setAttributeInternal(DATUM, value);
    }

    /**
     * Here ORA is a plain String column, whereas in OsztalyImpl the same name is a collection end.
     */
    public String getOra() {
        return (String)getAttributeInternal(ORA);
    }

    /**
     * Sets <code>value</code> as attribute value for Ora
     */
    public void setOra(String value) {
        setAttributeInternal(ORA, value);
    }

   
    public String getTanar() {
        return (String)getAttributeInternal(TANAR);
    }

    /**
     * Sets <code>value</code> as attribute value for Tanar
     */
    public void setTanar(String value) {
        setAttributeInternal(TANAR, value);
    }

   
    public String getFeleves() {
        return (String)getAttributeInternal(FELEVES);
    }

   
    public void setFeleves(String value) {
        setAttributeInternal(FELEVES, value);
    }

    
    public String getEves() {
        return (String)getAttributeInternal(EVES);
    }

   
    public void setEves(String value) {
        setAttributeInternal(EVES, value);
    }

    public String getMegjegyzes() {
        return (String)getAttributeInternal(MEGJEGYZES);
    }

    
    public void setMegjegyzes(String value) {
        setAttributeInternal(MEGJEGYZES, value);
    }

   
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Dispatches indexes 0 to 13 to their getters; for example, index 3 returns getJegy(). Any
        // other index goes to the superclass.
        switch (index) {
        case ID:
            return getId();
        case DIAKID:
            return getDiakId();
        case TARGY:
            return getTargy();
        case JEGY:
            return getJegy();
        case DATUM:
            return getDatum();
        case ORA:
            return getOra();
        case TANAR:
            return getTanar();
        case FELEVES:
            return getFeleves();
        case EVES:
            return getEves();
        case MEGJEGYZES:
            return getMegjegyzes();
        // Association ends are read through the same index mechanism as plain columns.
        case DIAKOK:
            return getDiakok();
         case DOLGOZOK:
            return getDolgozok();
        case TARGYAK:
            return getTargyak();
        case ELBIZONYITVANY:
            return getElBizonyitvany();
        default:
            return super.getAttrInvokeAccessor(index, attrDef);
        }
    }

    
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // Only indexes 0 to 9, the plain columns, are dispatched here. The cast comes before the
        // store, so a wrong type leaves the row unchanged.
        switch (index) {
        case ID:
            setId((Number)value);
            return;
        case DIAKID:
            setDiakId((Number)value);
            return;
        case TARGY:
            setTargy((Number)value);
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
        case TANAR:
            setTanar((String)value);
            return;
        case FELEVES:
            setFeleves((String)value);
            return;
        case EVES:
            setEves((String)value);
            return;
        case MEGJEGYZES:
            setMegjegyzes((String)value);
            return;
        // Association ends and unknown indexes are left to the superclass.
        default:
            super.setAttrInvokeAccessor(index, value, attrDef);
            return;
        }
    }

    /**
     * Resolves to one related DiakokImpl row instead of an iterator.
     */
    public DiakokImpl getDiakok() {
        return (DiakokImpl)getAttributeInternal(DIAKOK);
    }

    /**
     * Sets <code>value</code> as the association end diakok
     */
    public void setDiakok(DiakokImpl value) {
        setAttributeInternal(DIAKOK, value);
    }

    public DolgozokImpl getDolgozok() {
        return (DolgozokImpl)getAttributeInternal(DOLGOZOK);
    }

  
    public void setDolgozok(DolgozokImpl value) {
        setAttributeInternal(DOLGOZOK, value);
    }

    /**
     * This is the only collection end here, so it returns a RowIterator and has no setter.
     */
    public RowIterator getElBizonyitvany() {
        return (RowIterator)getAttributeInternal(ELBIZONYITVANY);
    }

    /**
     * Gets the entity object referenced by this entity object
     */
    public TargyakImpl getTargyak() {
        // The returned value is cast to TargyakImpl, so the attribute must hold that type.
        return (TargyakImpl)getAttributeInternal(TARGYAK);
    }

    public void setTargyak(TargyakImpl value) {
        setAttributeInternal(TARGYAK, value);
    }

    /**
     * @param id key constituent
     *
     * @return the Key for this Osztalyzat
     */
    public static Key createPrimaryKey(Number id) {
        // Builds a one-element key from the Number id; for example, id 7 gives a Key holding {7}.
        return new Key(new Object[] { id });
    }
}
