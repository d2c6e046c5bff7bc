package oracle.system.model;

import oracle.jbo.Key;
import oracle.jbo.RowIterator;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

/**
 * Entity row for OsztTargyak. Its primary key Id is a String, unlike the numeric key of Iskola.
 */
public class OsztTargyakImpl extends EntityImpl {
    /**
     * Indexes must match the attribute order of the definition. Targyak at 3 is one related entity
     * with a getter and a setter. Osztaly at 4 is a row iterator with no setter.
     */
    public static final int ID = 0;
    public static final int TARGY = 1;
    public static final int MEGJEGYZES = 2;
    public static final int TARGYAK = 3;
    public static final int OSZTALY = 4;
	/**This is the default constructor
 */
    public OsztTargyakImpl() {
    }

	/**Retrieves the entity definition object for this entity class.
 */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // The definition is looked up once and cached under the class lock. A null result is
        // retried on the next call.
        if (mDefinitionObject == null) {
            mDefinitionObject = EntityDefImpl.findDefObject("oracle.system.model.OsztTargyak");
        }
        return mDefinitionObject;
    }

    /**Gets the attribute value for Id, using the alias name Id
 */
    public String getId() {
        return (String)getAttributeInternal(ID);
    }

    /**Sets <code>value</code> as the attribute value for Id
 */
    public void setId(String value) {
        setAttributeInternal(ID, value);
    }

    /**Gets the attribute value for Targy, using the alias name Targy
 */
    public String getTargy() {
        return (String)getAttributeInternal(TARGY);
    }

    /**Sets <code>value</code> as the attribute value for Targy
 */
    public void setTargy(String value) {
        setAttributeInternal(TARGY, value);
    }

    /**Gets the attribute value for Megjegyzes, using the alias name Megjegyzes
 */
    public String getMegjegyzes() {
        return (String)getAttributeInternal(MEGJEGYZES);
    }

    /**Sets <code>value</code> as the attribute value for Megjegyzes
 */
    public void setMegjegyzes(String value) {
        setAttributeInternal(MEGJEGYZES, value);
    }

    /**@return a accessor row iterator for this key. 
 */
    public RowIterator getOsztaly() {
        return (RowIterator)getAttributeInternal(OSZTALY);
    }

    /**@return the associated entity TargyakImpl.
 */
    public TargyakImpl getTargyak() {
        return (TargyakImpl)getAttributeInternal(TARGYAK);
    }

    /**Sets <code>value</code> as the associated entity TargyakImpl.
 */
    public void setTargyak(TargyakImpl value) {
        setAttributeInternal(TARGYAK, value);
    }

    /**@param id key constituent 

@return a Key object based on given key constituents.
 */
    public static Key createPrimaryKey(String id) {
        // The key is the single String Id.
        return new Key(new Object[] {
            id
        });
    }

    /**getAttrInvokeAccessor: dispatches to the getter for the attribute index.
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
        case OSZTALY:
            return getOsztaly();
        case TARGYAK:
            return getTargyak();
        default:
            return super.getAttrInvokeAccessor(index, attrDef);
        }
    }

    /**setAttrInvokeAccessor: dispatches to the setter for the attribute index.
 */
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // Only indexes 0 to 2 are dispatched here. Targyak at 3 goes to the superclass even though
        // setTargyak exists. A value of the wrong type fails at its cast.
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
     * Shared by all instances and set on the first call to getDefinitionObject.
     */
    private static EntityDefImpl mDefinitionObject;
}
