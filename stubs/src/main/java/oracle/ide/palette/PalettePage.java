// Stand-in for the IDE host's component palette: a page of the palette (a named list of items).
package oracle.ide.palette;

public interface PalettePage
{
  String getName();

  java.util.List getItems();

  // what the CSS palette wizard sets on the page it adds a style sheet to
  void setPageEditor(String pageEditor);

  void setShowForTypes(String showForTypes);

  void addPaletteItem(String type, String data, boolean userItem, String label, String name,
                      String pageType, String icon, String tooltip);
}
