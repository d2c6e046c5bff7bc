// Stand-in for the IDE host's code-menu constants: the action category and context-menu sections of source commands.
package oracle.ide.ceditor;

public interface CodeMenuConstants
{
  String CATEGORY_CODE_MENU = "Source";
  float SECTION_SOURCE_CTXT_MENU = 5.0f;
  float SECTION_SOURCE_CTXT_MENU_NON_EDITOR = 5.5f;
}
