package oracle.toplink.workbench.model.mappings;

import oracle.toplink.workbench.tools.Model;

/**
 * Describes those mappings that allow use of indirection.
 */
public interface MWIndirectableMapping extends Model {

    /** property name */
  public static final String USES_INDIRECTION_PROPERTY = "usesIndirection";


  // ********** Behavior **********

  /**
   * Does this mapping use indirection?
   * This may only return true if it is possible to use indirection given
   * various environment constraints.
   */
  public boolean usesIndirection();

  /**
   * Determine if the mapping will use indirection.
   */
  public void setUsesIndirection(boolean flag);

}
