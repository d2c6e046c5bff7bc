// Stand-in for the IDE host's menu layout constants: sections and weights of context-menu items.
package oracle.ide.controller;

public final class MenuConstants
{
  private MenuConstants()
  {
  }

  public static final float SECTION_EDIT_CTXT_MENU = 2.0f;
  public static final float SECTION_NAVIGATE_CTXT_MENU = 3.0f;
  public static final float WEIGHT_NAVIGATE_GO_TO_CLASS = 1.0f;

  /** The next section or weight after f. */
  public static float increment(float f)
  {
    return f + 0.01f;
  }
}
