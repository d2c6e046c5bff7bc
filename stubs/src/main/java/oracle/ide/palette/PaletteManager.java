// Stand-in for the IDE host's palette manager: takes the palette wizards' registrations (it shows no palette wizard) and keeps whether the palette changed.
package oracle.ide.palette;

import java.util.HashMap;
import java.util.Map;

public class PaletteManager
{
  private static final PaletteManager manager = new PaletteManager();

  private boolean dirty;

  public static PaletteManager getPaletteManager()
  {
    return manager;
  }

  public synchronized void registerPaletteWizard(String type, Invokable wizard)
  {
  }

  private final Map<String, String> defaultPages = new HashMap<String, String>();

  /** Makes the palette page named pageName the one shown first for documents of the extension ext. */
  public synchronized void setPageAsDefault(String ext, String pageName)
  {
    defaultPages.put(ext, pageName);
  }

  private PaletteWindow paletteWindow;

  /** The palette window (made on first use; its GUI is an empty panel in the stand-in). */
  public synchronized PaletteWindow getPaletteWindow()
  {
    if (paletteWindow == null)
    {
      paletteWindow = new PaletteWindow("ComponentPalette")
      {
        private final java.awt.Component gui = new javax.swing.JPanel();

        public java.awt.Component getGUI()
        {
          return gui;
        }
      };
    }
    return paletteWindow;
  }

  public void markDirty(boolean dirty)
  {
    this.dirty = dirty;
  }

  // drops the palette's unsaved changes (the palette shows its saved state again)
  public void resetPalette()
  {
    markDirty(false);
  }
}
