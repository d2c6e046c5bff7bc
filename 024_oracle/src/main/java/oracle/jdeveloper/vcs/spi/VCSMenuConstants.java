package oracle.jdeveloper.vcs.spi;

import oracle.jdeveloper.resource.VCSArb;

/**
 *  Defines menu constants used by the VCS SPI: the versioning action
 *  category, the context menu mnemonic, the names of the versioning and
 *  select-extension menus, and the general section position.
 */

public final class VCSMenuConstants
{
  /**
   *  No instances.
   */
  private VCSMenuConstants()
  {
  }

  /**
   * Action category name for versioning actions.
   */
  public static final String ACTION_CATEGORY_VERSIONING =
    VCSArb.getString( 0 );
  /**
   * Mnemonic of the versioning context menu.
   */
  public static final Integer CONTEXT_MENU_MNEMONIC =
    new Integer( VCSArb.getMnemonic( 15 ) );

  /**
   *  The versioning menu.
   */
  public static final String  MENU_VERSIONING    = "Versioning";
  /**
   *  The submenu to hold the 'Select Extension' menu items.
   */
  public static final String  MENU_SELECT_EXTENSION = "MenuSelectExtension";
  /**
   *  the position of both the'Select Extension' menu and the vc menu
   *  within the context menu popup
   */
  public static final float SECTION_GENERAL     = 100.0f;
}
