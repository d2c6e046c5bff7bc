// Stand-in for the IDE host's menu constants: section weights of menus and context menus.
package oracle.ide.controller;

public interface MenuConstants
{
  float SECTION_ADDITIONAL_CTXT_MENU = 9.0f;
}
