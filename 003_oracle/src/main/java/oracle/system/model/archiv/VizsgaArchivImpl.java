/*
 * Represents one VizsgaArchiv entity row whose nine values sit in the framework's attribute
 * storage at the index constants. The typed getters and setters wrap getAttributeInternal and
 * setAttributeInternal. The two InvokeAccessor overrides send the framework's index-based access
 * back through those typed methods. The definition is looked up once by name and cached in a
 * static field for every instance, and createPrimaryKey builds a five-value Key in a fixed order.
 */
package oracle.system.model.archiv;

import oracle.jbo.Key;
import oracle.jbo.domain.Date;
import oracle.jbo.domain.Number;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

public class VizsgaArchivImpl extends EntityImpl {

    /**
     * Each constant is the storage position used both by the typed accessors and by the switch
     * dispatch below, so changing one number changes which stored value every path reads and
     * writes.
     */
    public static final int DATUM = 0;
    public static final int DIAKID = 1;
    public static final int DIAKNEV = 2;
    public static final int TARGY = 3;
    public static final int TARGYNEV = 4;
    public static final int BIZOTTSAG = 5;
    public static final int JEGY = 6;
    public static final int INFO = 7;
    public static final int MEGJEGYZES = 8;


    /**
     * Shared by every instance of this class; it stays null until the first successful
     * getDefinitionObject call.
     */
    private static EntityDefImpl mDefinitionObject;


    public VizsgaArchivImpl() {
    }


    /**
     * Synchronized so concurrent first callers do not race on the shared field; while the field is
     * still null, each call repeats the lookup by the fully qualified definition name.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        if (mDefinitionObject == null)
            mDefinitionObject =
                    EntityDefImpl.findDefObject("oracle.system.model.archiv.VizsgaArchiv");
        return mDefinitionObject;
    }


    public Date getDatum() {
        // The stored value is cast to oracle.jbo.domain.Date, so a value of another type at this
        // index fails here with a ClassCastException.
        return (Date)getAttributeInternal(DATUM);
    }

    public void setDatum(Date value) {
        setAttributeInternal(DATUM, value);
    }

    public Number getDiakId() {
        return (Number)getAttributeInternal(DIAKID);
    }

    public void setDiakId(Number value) {
        setAttributeInternal(DIAKID, value);
    }

    public String getDiakNev() {
        return (String)getAttributeInternal(DIAKNEV);
    }

    public void setDiakNev(String value) {
        setAttributeInternal(DIAKNEV, value);
    }

    public String getTargy() {
        return (String)getAttributeInternal(TARGY);
    }

    public void setTargy(String value) {
        setAttributeInternal(TARGY, value);
    }

    public String getTargyNev() {
        return (String)getAttributeInternal(TARGYNEV);
    }

    public void setTargyNev(String value) {
        setAttributeInternal(TARGYNEV, value);
    }

    public String getBizottsag() {
        return (String)getAttributeInternal(BIZOTTSAG);
    }

    public void setBizottsag(String value) {
        setAttributeInternal(BIZOTTSAG, value);
    }

    public Number getJegy() {
        return (Number)getAttributeInternal(JEGY);
    }

    public void setJegy(Number value) {
        setAttributeInternal(JEGY, value);
    }

    public String getInfo() {
        return (String)getAttributeInternal(INFO);
    }

    public void setInfo(String value) {
        setAttributeInternal(INFO, value);
    }

    public String getMegjegyzes() {
        return (String)getAttributeInternal(MEGJEGYZES);
    }

    public void setMegjegyzes(String value) {
        setAttributeInternal(MEGJEGYZES, value);
    }

    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Maps an index to its typed getter; for example, index 6 returns getJegy(), and any index
        // outside 0 to 8 goes to the superclass unchanged.
        switch (index) {
        case DATUM:
            return getDatum();
        case DIAKID:
            return getDiakId();
        case DIAKNEV:
            return getDiakNev();
        case TARGY:
            return getTargy();
        case TARGYNEV:
            return getTargyNev();
        case BIZOTTSAG:
            return getBizottsag();
        case JEGY:
            return getJegy();
        case INFO:
            return getInfo();
        case MEGJEGYZES:
            return getMegjegyzes();
        default:
            return super.getAttrInvokeAccessor(index, attrDef);
        }
    }

    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // Each value is cast to the attribute's type before its setter runs, so a wrong type
        // throws ClassCastException and nothing is stored; null passes every cast.
        switch (index) {
        case DATUM:
            setDatum((Date)value);
            return;
        case DIAKID:
            setDiakId((Number)value);
            return;
        case DIAKNEV:
            setDiakNev((String)value);
            return;
        case TARGY:
            setTargy((String)value);
            return;
        case TARGYNEV:
            setTargyNev((String)value);
            return;
        case BIZOTTSAG:
            setBizottsag((String)value);
            return;
        case JEGY:
            setJegy((Number)value);
            return;
        case INFO:
            setInfo((String)value);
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
     * Creates a Key from the primary key attributes.
     */
    public static Key createPrimaryKey(Date datum, Number diakId, String diakNev,
                                       String targy, String targyNev) {
        // Values go into the Key in parameter order, datum first and targyNev last, and nulls are
        // placed in the array as given.
        return new Key(new Object[] { datum, diakId, diakNev, targy, targyNev });
    }


}
