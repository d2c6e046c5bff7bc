package oracle.system.model;

import oracle.jbo.domain.RowID;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

/**
 * Entity row for VwDOsztalyok. OSZTALYAZONOSÍTÓ is spelled without the accent that OSZTÁLYFŐNÖK
 * and OSZTÁLYTEREM carry. Each identifier must be written exactly as it stands wherever it is
 * used.
 */
public class VwDOsztalyokImpl extends EntityImpl {
    public static final int OSZTALYAZONOSÍTÓ = 0;
    public static final int OSZTÁLYFŐNÖK = 1;
    public static final int OSZTÁLYTEREM = 2;
    /**
     * ROWID (3) has a getter but no setter. setAttrInvokeAccessor therefore has no case for it,
     * and by-index writes to 3 go to EntityImpl.
     */
    public static final int ROWID = 3;
    private static EntityDefImpl mDefinitionObject;

    /**
     * Gets the attribute value for OsztalyAzonosító, using the alias name OsztalyAzonosító.
     * @return the value of OsztalyAzonosító
     */
    public String getOsztalyAzonosító() {
        return (String) getAttributeInternal(OSZTALYAZONOSÍTÓ);
    }

    /**
     * Sets <code>value</code> as the attribute value for OsztalyAzonosító.
     * @param value value to set the OsztalyAzonosító
     */
    public void setOsztalyAzonosító(String value) {
        setAttributeInternal(OSZTALYAZONOSÍTÓ, value);
    }

    /**
     * Gets the attribute value for OsztályFőnök, using the alias name OsztályFőnök.
     * @return the value of OsztályFőnök
     */
    public String getOsztályFőnök() {
        return (String) getAttributeInternal(OSZTÁLYFŐNÖK);
    }

    /**
     * Sets <code>value</code> as the attribute value for OsztályFőnök.
     * @param value value to set the OsztályFőnök
     */
    public void setOsztályFőnök(String value) {
        setAttributeInternal(OSZTÁLYFŐNÖK, value);
    }

    /**
     * Gets the attribute value for OsztályTerem, using the alias name OsztályTerem.
     * @return the value of OsztályTerem
     */
    public String getOsztályTerem() {
        return (String) getAttributeInternal(OSZTÁLYTEREM);
    }

    /**
     * Sets <code>value</code> as the attribute value for OsztályTerem.
     * @param value value to set the OsztályTerem
     */
    public void setOsztályTerem(String value) {
        setAttributeInternal(OSZTÁLYTEREM, value);
    }

    /**
     * Gets the attribute value for RowID.
     * @return the RowID
     */
    public RowID getRowID() {
        return (RowID) getAttributeInternal(ROWID);
    }

    /**
     * @param index index of the attribute whose value is required
     * @return the attribute at <code>index</code>
     */
    @Override
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Routes by-index reads to the typed getters, including the RowID at index 3. Other
        // indexes fall through to EntityImpl.
        switch (index) {
        case OSZTALYAZONOSÍTÓ:
            return getOsztalyAzonosító();
        case OSZTÁLYFŐNÖK:
            return getOsztályFőnök();
        case OSZTÁLYTEREM:
            return getOsztályTerem();
        case ROWID:
            return getRowID();
        default:
            return super.getAttrInvokeAccessor(index, attrDef);
        }
    }

    /**
     * @param index index of the attribute whose value is required
     * @param value value to set the attribute to
     */
    @Override
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // Casts each value to String before setting it; a value of another type throws
        // ClassCastException. Index 3 is not listed, so it is handled by the superclass.
        switch (index) {
        case OSZTALYAZONOSÍTÓ:
            setOsztalyAzonosító((String) value);
            return;
        case OSZTÁLYFŐNÖK:
            setOsztályFőnök((String) value);
            return;
        case OSZTÁLYTEREM:
            setOsztályTerem((String) value);
            return;
        default:
            super.setAttrInvokeAccessor(index, value, attrDef);
            return;
        }
    }

    /**
         * @return the definition object for this instance class.
         */
        public static synchronized EntityDefImpl getDefinitionObject() {
            // The method is synchronized, so the definition is looked up once and then reused by
            // every caller.
            if (mDefinitionObject == null) {
                mDefinitionObject = EntityDefImpl.findDefObject("oracle.system.model.VwDOsztalyok");
            }
            return mDefinitionObject;
        }
}
