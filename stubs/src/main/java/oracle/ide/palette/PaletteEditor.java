// Stand-in for the IDE host's palette item editor: the editor a palette item opens, told whether it was started by drag and drop.
package oracle.ide.palette;

public interface PaletteEditor
{
  void dndEvent(boolean dndEvent);

  boolean getDndEvent();
}
