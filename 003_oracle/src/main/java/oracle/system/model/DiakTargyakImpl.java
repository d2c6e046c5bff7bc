package oracle.system.model;

import oracle.jbo.Key;
import oracle.jbo.RowIterator;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

/**
 * Entity with three plain attributes at indices 0 to 2 and two association accessors at 3 and 4.
 * These positions must match the order in the entity definition.
 */
public class DiakTargyakImpl extends EntityImpl {
    public static final int ID = 0;

    public static final int TARGY = 1;

    public static final int MEGJEGYZES = 2;

    /**
     * TARGYAK yields a single TargyakImpl, while DIAKOK yields a RowIterator over possibly many
     * rows.
     */
    public static final int TARGYAK = 3;

    public static final int DIAKOK = 4;

    private static EntityDefImpl mDefinitionObject;

    /**
     * This is the default constructor.
     */
    public DiakTargyakImpl() {
    }

    /**
     * @return the definition object for this instance class.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        if (mDefinitionObject == null) {
            mDefinitionObject = EntityDefImpl.findDefObject("oracle.system.model.DiakTargyak");
        }
        return mDefinitionObject;
    }

    /**
     * Gets the attribute value for the attribute Id.
     * @return the Id
     */
    public String getId() {
        return (String)getAttributeInternal(ID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the attribute Id.
     * @param value value to set the Id
     */
    public void setId(String value) {
        setAttributeInternal(ID, value);
    }

    /**
     * Gets the attribute value for the attribute Targy.
     * @return the Targy
     */
    public String getTargy() {
        return (String)getAttributeInternal(TARGY);
    }

    /**
     * Sets <code>value</code> as the attribute value for the attribute Targy.
     * @param value value to set the Targy
     */
    public void setTargy(String value) {
        setAttributeInternal(TARGY, value);
    }

    /**
     * Gets the attribute value for the attribute Megjegyzes.
     * @return the Megjegyzes
     */
    public String getMegjegyzes() {
        return (String)getAttributeInternal(MEGJEGYZES);
    }

    /**
     * Sets <code>value</code> as the attribute value for the attribute Megjegyzes.
     * @param value value to set the Megjegyzes
     */
    public void setMegjegyzes(String value) {
        setAttributeInternal(MEGJEGYZES, value);
    }

    /**
     * @param attrDef the attribute definition to invoke the accessor on.
     * @return the attribute value for the attribute with index <code>index</code>.
     */
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        switch (index) {
        case ID:
            return getId();
        case TARGY:
            return getTargy();
        case MEGJEGYZES:
            return getMegjegyzes();
        case TARGYAK:
            return getTargyak();
        case DIAKOK:
            return getDiakok();
        default:
            return super.getAttrInvokeAccessor(index, attrDef);
        }
    }

    /**
     * @param attrDef the attribute definition to invoke the accessor on.
     * Sets <code>value</code> as the attribute value for the attribute with index <code>index</code>.
     */
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // Only ID, TARGY and MEGJEGYZES are handled here. TARGYAK and DIAKOK fall through to the
        // superclass; setTargyak is never called from this switch, and DIAKOK has no setter.
        switch (index) {
        case ID:
            setId((String)value);
            return;
        case TARGY:
            setTargy((String)value);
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
     * @return a Key object based on given key constituents.
     */
    public static Key createPrimaryKey(String id) {
        // The key is the single Id value; Targy and Megjegyzes are not part of it.
        return new Key(new Object[] { id });
    }

    /**
     * @return the associated Diakok rows.
     */
    public RowIterator getDiakok() {
        // Read-only accessor: this class has no matching setter for DIAKOK.
        return (RowIterator)getAttributeInternal(DIAKOK);
    }

    /**
     * @return the associated entity TargyakImpl.
     */
    public TargyakImpl getTargyak() {
        return (TargyakImpl)getAttributeInternal(TARGYAK);
    }

    /**
     * Sets <code>value</code> as the associated entity TargyakImpl.
     */
    public void setTargyak(TargyakImpl value) {
        // Assigns the related TargyakImpl through its accessor index. Only direct callers reach
        // this method, since setAttrInvokeAccessor does not route to it.
        setAttributeInternal(TARGYAK, value);
    }
}
