package oracle.system.model.targy;

import oracle.jbo.Key;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;

/**
 * Entity with nine String attributes. Its primary key is the pair ID and NEV, as built by
 * createPrimaryKey.
 */
public class TargyakUjImpl extends EntityImpl {
    /**
     * Each index must match the attribute's position in the entity definition. Both accessor
     * dispatch switches rely on these values.
     */
    public static final int ID = 0;
    public static final int NEV = 1;
    public static final int TANAR = 2;
    public static final int TANARNEV = 3;
    public static final int HELYETESITO = 4;
    public static final int HELYETESITONEV = 5;
    public static final int LEIRAS = 6;
    public static final int MEGJEGYZES = 7;
    public static final int EVFOLYAMOSZTALY = 8;
    private static EntityDefImpl mDefinitionObject;
  public TargyakUjImpl() {
  }

    /**
     * Synchronized so concurrent first calls do only one lookup. Later calls return the cached
     * definition.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
      if (mDefinitionObject == null) {
        // The name must equal the full name of the entity definition. Renaming the package or the
        // entity breaks this lookup.
        mDefinitionObject = (EntityDefImpl)EntityDefImpl.findDefObject("oracle.system.model.targy.TargyakUj");
        }
      return mDefinitionObject;
  }

    /**
     * Gets the attribute value for ID, using the alias name ID.
     * @return the ID
     */
    public String getId() {
        // Reads through getAttributeInternal, because getAttrInvokeAccessor calls this getter and
        // must not loop back into itself.
        return (String)getAttributeInternal(ID);
  }

    /**
     * Sets <code>value</code> as the attribute value for ID.
     * @param value value to set the ID
     */
    public void setId(String value) {
        // Writes through setAttributeInternal, because setAttrInvokeAccessor calls this setter and
        // must not loop back into itself.
        setAttributeInternal(ID, value);
  }

    /**
     * Gets the attribute value for NEV, using the alias name NEV.
     * @return the NEV
     */
    public String getNev() {
        return (String)getAttributeInternal(NEV);
  }

    /**
     * Sets <code>value</code> as the attribute value for NEV.
     * @param value value to set the NEV
     */
    public void setNev(String value) {
        setAttributeInternal(NEV, value);
  }

    /**
     * Gets the attribute value for TANAR, using the alias name TANAR.
     * @return the TANAR
     */
    public String getTanar() {
        return (String)getAttributeInternal(TANAR);
  }

    /**
     * Sets <code>value</code> as the attribute value for TANAR.
     * @param value value to set the TANAR
     */
    public void setTanar(String value) {
        setAttributeInternal(TANAR, value);
  }

    /**
     * Gets the attribute value for TANARNEV, using the alias name TANARNEV.
     * @return the TANARNEV
     */
    public String getTanarNev() {
        return (String)getAttributeInternal(TANARNEV);
  }

    /**
     * Sets <code>value</code> as the attribute value for TANARNEV.
     * @param value value to set the TANARNEV
     */
    public void setTanarNev(String value) {
        setAttributeInternal(TANARNEV, value);
  }

    /**
     * Gets the attribute value for HELYETESITO, using the alias name HELYETESITO.
     * @return the HELYETESITO
     */
    public String getHelyetesito() {
        return (String)getAttributeInternal(HELYETESITO);
  }

    /**
     * Sets <code>value</code> as the attribute value for HELYETESITO.
     * @param value value to set the HELYETESITO
     */
    public void setHelyetesito(String value) {
        setAttributeInternal(HELYETESITO, value);
  }

    /**
     * Gets the attribute value for HELYETESITONEV, using the alias name HELYETESITONEV.
     * @return the HELYETESITONEV
     */
    public String getHelyetesitoNev() {
        return (String)getAttributeInternal(HELYETESITONEV);
  }

    /**
     * Sets <code>value</code> as the attribute value for HELYETESITONEV.
     * @param value value to set the HELYETESITONEV
     */
    public void setHelyetesitoNev(String value) {
        setAttributeInternal(HELYETESITONEV, value);
  }

    /**
     * Gets the attribute value for LEIRAS, using the alias name LEIRAS.
     * @return the LEIRAS
     */
    public String getLeiras() {
        return (String)getAttributeInternal(LEIRAS);
  }

    /**
     * Sets <code>value</code> as the attribute value for LEIRAS.
     * @param value value to set the LEIRAS
     */
    public void setLeiras(String value) {
        setAttributeInternal(LEIRAS, value);
  }

    /**
     * Gets the attribute value for MEGJEGYZES, using the alias name MEGJEGYZES.
     * @return the MEGJEGYZES
     */
    public String getMegjegyzes() {
        return (String)getAttributeInternal(MEGJEGYZES);
  }

    /**
     * Sets <code>value</code> as the attribute value for MEGJEGYZES.
     * @param value value to set the MEGJEGYZES
     */
    public void setMegjegyzes(String value) {
        setAttributeInternal(MEGJEGYZES, value);
  }

    /**
     * Gets the attribute value for EVFOLYAMOSZTALY, using the alias name EVFOLYAMOSZTALY.
     * @return the EVFOLYAMOSZTALY
     */
    public String getEvfolyamOsztaly() {
        return (String)getAttributeInternal(EVFOLYAMOSZTALY);
  }

    /**
     * Sets <code>value</code> as the attribute value for EVFOLYAMOSZTALY.
     * @param value value to set the EVFOLYAMOSZTALY
     */
    public void setEvfolyamOsztaly(String value) {
        setAttributeInternal(EVFOLYAMOSZTALY, value);
  }

    /**
     * @param index index of the attribute whose value is required
     * @return the attribute value
     * @throws Exception
     */
    @Override
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Maps each index constant to its typed getter. An unlisted index falls through to the
        // framework's default handling.
        switch (index) {
        case ID:
            return getId();
        case NEV:
            return getNev();
        case TANAR:
            return getTanar();
        case TANARNEV:
            return getTanarNev();
        case HELYETESITO:
            return getHelyetesito();
        case HELYETESITONEV:
            return getHelyetesitoNev();
        case LEIRAS:
            return getLeiras();
        case MEGJEGYZES:
            return getMegjegyzes();
        case EVFOLYAMOSZTALY:
            return getEvfolyamOsztaly();
        default:
            return super.getAttrInvokeAccessor(index, attrDef);
        }
  }

    /**
     * @param index  index of the attribute whose value is required
     * @param value the value to assign to the attribute
     * @throws Exception
     */
    @Override
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // Every attribute here is a String, so a value of any other type throws ClassCastException
        // before it is stored.
        switch (index) {
        case ID:
            setId((String)value);
            return;
        case NEV:
            setNev((String)value);
            return;
        case TANAR:
            setTanar((String)value);
            return;
        case TANARNEV:
            setTanarNev((String)value);
            return;
        case HELYETESITO:
            setHelyetesito((String)value);
            return;
        case HELYETESITONEV:
            setHelyetesitoNev((String)value);
            return;
        case LEIRAS:
            setLeiras((String)value);
            return;
        case MEGJEGYZES:
            setMegjegyzes((String)value);
            return;
        case EVFOLYAMOSZTALY:
            setEvfolyamOsztaly((String)value);
            return;
        default:
        // An index outside 0..8 is handed back to the framework unchanged.
        super.setAttrInvokeAccessor(index, value, attrDef);
        return;
        }
  }

    /**
     * Creates a Key object based on given key constituents
     * @param id key constituent
     * @param nev key constituent
     */
  public static Key createPrimaryKey(String id, String nev) {
    // Order matters: id first, then nev. For example, ("1","A") and ("A","1") give different keys.
    return new Key(new Object[] {id, nev});
  }
  
}
