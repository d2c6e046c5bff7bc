/*
 * Models a direct mapping of one attribute to one database field; the MAPPING_ID key serves as
 * both its mapping type and its icon key.
 */
package oracle.toplink.workbench.model.mappings;

import oracle.toplink.workbench.model.desc.MWMappingDescriptor;
import oracle.toplink.workbench.model.meta.MWClassAttribute;

/**
 * Normal direct mappings (like String, int, etc)
 */
public class MWDirectToFieldMapping extends MWDirectMapping {

  // ********** Constants **********

  public static final String MAPPING_ID = "mapping.directToField";


  // ********** construction/initialization **********

  private MWDirectToFieldMapping() {
    super();
  }

  MWDirectToFieldMapping(MWMappingDescriptor descriptor, MWClassAttribute attribute) {
    super(descriptor, attribute);
  }

  public MWDirectToFieldMapping asMWDirectToFieldMapping() {
    return this;
  }

  public String getMappingType() {
    return MAPPING_ID;
  }

  protected void initializeOn(MWMapping newMapping) {
    // Double dispatch: the new mapping initializes itself from this one through a
    // direct-to-field-specific method, so the new mapping's own type decides which settings it
    // takes over.
    newMapping.initializeFromMWDirectToFieldMapping(this);
  }

  public String iconKey() {
    return MAPPING_ID;
  }
}
