package oracle.toplink.tsceditor;

import java.util.ListResourceBundle;

/**
 * Maps keys of the form action.platform.accelerator to keystroke strings. Every action has four
 * rows, windows, unix, linux and mac, all with the same value. There are 27 actions times 4 rows,
 * giving 108 entries. Keys differ only in the platform segment. An action added with a platform
 * missing makes a plain ResourceBundle lookup of that key throw MissingResourceException.
 */
public final class AcceleratorListResourceBundle extends ListResourceBundle
{
  /**
   * Filled once by the constructor. getContents hands out this same array.
   */
  private Object[][] contents;

  /**
   * Build the resource bundle contents
   */
  void initializeContents()
  {
    // Values use the syntax of javax.swing.KeyStroke.getKeyStroke(String): lower-case modifier
    // words, then the key name. For example, "control shift S" is Ctrl, Shift and S. Key names are
    // case-sensitive. "view.what'sThis" includes the apostrophe, and "statusBar" has no menu
    // prefix. The help examples, release notes and javadoc rows hold an empty string, so their
    // keys are present and the lookup does not throw. No two actions share a keystroke on the same
    // platform, so check for clashes before adding one. A null key or value makes the first lookup
    // throw NullPointerException. The trailing comma after the last row is legal in a Java array
    // initializer.
    contents = new Object[][]
    {
      // Copy accelerator
      new Object[] { "copy.windows.accelerator", "control C" }, //$NON-NLS-1$ //$NON-NLS-2$
      new Object[] { "copy.unix.accelerator", "control C" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "copy.linux.accelerator", "control C" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "copy.mac.accelerator", "control C" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      // Cut accelerator
      new Object[] { "cut.windows.accelerator", "control X" }, //$NON-NLS-1$ //$NON-NLS-2$
      new Object[] { "cut.unix.accelerator", "control X" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "cut.linux.accelerator", "control X" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "cut.mac.accelerator", "control X" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      // Delete accelerator
      new Object[] { "delete.windows.accelerator", "DELETE" }, //$NON-NLS-1$ //$NON-NLS-2$
      new Object[] { "delete.unix.accelerator", "DELETE" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "delete.linux.accelerator", "DELETE" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "delete.mac.accelerator", "DELETE" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      // Paste accelerator
      new Object[] { "paste.windows.accelerator", "control V" }, //$NON-NLS-1$ //$NON-NLS-2$
      new Object[] { "paste.unix.accelerator", "control V" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "paste.linux.accelerator", "control V" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "paste.mac.accelerator", "control V" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      // Select All accelerator
      new Object[] { "selectAll.windows.accelerator", "control A" }, //$NON-NLS-1$ //$NON-NLS-2$
      new Object[] { "selectAll.unix.accelerator", "control A" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "selectAll.linux.accelerator", "control A" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "selectAll.mac.accelerator", "control A" }, //$NON-NLS-1$ //$NON-NLS-2$ 
     
      // File->Close accelerator
      new Object[] { "file.close.windows.accelerator", "control F4" }, //$NON-NLS-1$ //$NON-NLS-2$
      new Object[] { "file.close.unix.accelerator", "control F4" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "file.close.linux.accelerator", "control F4" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "file.close.mac.accelerator", "control F4" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      // File->CloseAll accelerator
      new Object[] { "file.closeAll.windows.accelerator", "control shift F4" }, //$NON-NLS-1$ //$NON-NLS-2$
      new Object[] { "file.closeAll.unix.accelerator", "control shift F4" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "file.closeAll.linux.accelerator", "control shift F4" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "file.closeAll.mac.accelerator", "control shift F4" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      // File->Exit accelerator
      new Object[] { "file.exit.windows.accelerator", "alt F4" }, //$NON-NLS-1$ //$NON-NLS-2$
      new Object[] { "file.exit.unix.accelerator", "alt F4" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "file.exit.linux.accelerator", "alt F4" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "file.exit.mac.accelerator", "alt F4" }, //$NON-NLS-1$ //$NON-NLS-2$
      // File->Open accelerator
      new Object[] { "file.open.windows.accelerator", "control O" }, //$NON-NLS-1$ //$NON-NLS-2$
      new Object[] { "file.open.unix.accelerator", "control O" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "file.open.linux.accelerator", "control O" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "file.open.mac.accelerator", "control O" }, //$NON-NLS-1$ //$NON-NLS-2$
      // File->New accelerator
      new Object[] { "file.new.windows.accelerator", "control N" }, //$NON-NLS-1$ //$NON-NLS-2$
      new Object[] { "file.new.unix.accelerator", "control N" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "file.new.linux.accelerator", "control N" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "file.new.mac.accelerator", "control N" }, //$NON-NLS-1$ //$NON-NLS-2$
      // File->Save accelerator
      new Object[] { "file.save.windows.accelerator", "control S" }, //$NON-NLS-1$ //$NON-NLS-2$
      new Object[] { "file.save.unix.accelerator", "control S" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "file.save.linux.accelerator", "control S" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "file.save.mac.accelerator", "control S" }, //$NON-NLS-1$ //$NON-NLS-2$
      // File->SaveAll  accelerator
      new Object[] { "file.saveAll.windows.accelerator", "control shift S" }, //$NON-NLS-1$ //$NON-NLS-2$
      new Object[] { "file.saveAll.unix.accelerator", "control shift S" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "file.saveAll.linux.accelerator", "control shift S" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "file.saveAll.mac.accelerator", "control shift S" }, //$NON-NLS-1$ //$NON-NLS-2$
      // File->Save As accelerator
      new Object[] { "file.saveAs.windows.accelerator", "alt S" },  //$NON-NLS-1$ //$NON-NLS-2$
      new Object[] { "file.saveAs.unix.accelerator", "alt S" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "file.saveAs.linux.accelerator", "alt S" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "file.saveAs.mac.accelerator", "alt S" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      // Help->Examples accelerator
      new Object[] { "help.examples.windows.accelerator", "" }, //$NON-NLS-1$ //$NON-NLS-2$
      new Object[] { "help.examples.unix.accelerator", "" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "help.examples.linux.accelerator", "" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "help.examples.mac.accelerator", "" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      // Help->Help Topics accelerator
      new Object[] { "help.helpTopics.windows.accelerator", "F1" }, //$NON-NLS-1$ //$NON-NLS-2$
      new Object[] { "help.helpTopics.unix.accelerator", "F1" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "help.helpTopics.linux.accelerator", "F1" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "help.helpTopics.mac.accelerator", "F1" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      // Help->Release Notes accelerator
      new Object[] { "help.releaseNotes.windows.accelerator", "" },  //$NON-NLS-1$ //$NON-NLS-2$
      new Object[] { "help.releaseNotes.unix.accelerator", "" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "help.releaseNotes.linux.accelerator", "" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "help.releaseNotes.mac.accelerator", "" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      // Help->JavaDoc accelerator
      new Object[] { "help.javadoc.windows.accelerator", "" },  //$NON-NLS-1$ //$NON-NLS-2$
      new Object[] { "help.javadoc.unix.accelerator", "" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "help.javadoc.linux.accelerator", "" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "help.javadoc.mac.accelerator", "" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      // View->StatusBar accelerator
      new Object[] { "statusBar.windows.accelerator", "control shift B" }, //$NON-NLS-1$ //$NON-NLS-2$
      new Object[] { "statusBar.unix.accelerator", "control shift B" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "statusBar.linux.accelerator", "control shift B" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "statusBar.mac.accelerator", "control shift B" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      // View->Source accelerator
      new Object[] { "view.source.windows.accelerator", "control shift V" }, //$NON-NLS-1$ //$NON-NLS-2$
      new Object[] { "view.source.unix.accelerator", "control shift V" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "view.source.linux.accelerator", "control shift V" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "view.source.mac.accelerator", "control shift V" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      // Window->Close All accelerator
      new Object[] { "window.closeAll.windows.accelerator", "control shift C" }, //$NON-NLS-1$ //$NON-NLS-2$
      new Object[] { "window.closeAll.unix.accelerator", "control shift C" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "window.closeAll.linux.accelerator", "control shift C" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "window.closeAll.mac.accelerator", "control shift C" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      // Window->Close accelerator
      new Object[] { "window.close.windows.accelerator", "control Q" }, //$NON-NLS-1$ //$NON-NLS-2$
      new Object[] { "window.close.unix.accelerator", "control Q" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "window.close.linux.accelerator", "control Q" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "window.close.mac.accelerator", "control Q" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      // Window->New Window accelerator
      new Object[] { "window.new.windows.accelerator", "control W" },  //$NON-NLS-1$ //$NON-NLS-2$
      new Object[] { "window.new.unix.accelerator", "control W" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "window.new.linux.accelerator", "control W" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "window.new.mac.accelerator", "control W" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      // View->Error Log accelerator
      new Object[] { "view.errorLog.windows.accelerator", "control shift E" },  //$NON-NLS-1$ //$NON-NLS-2$
      new Object[] { "view.errorLog.unix.accelerator", "control shift E" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "view.errorLog.linux.accelerator", "control shift E" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "view.errorLog.mac.accelerator", "control shift E" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      // View->How To accelerator
      new Object[] { "view.howTo.windows.accelerator", "control shift H" },  //$NON-NLS-1$ //$NON-NLS-2$
      new Object[] { "view.howTo.unix.accelerator", "control shift H" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "view.howTo.linux.accelerator", "control shift H" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "view.howTo.mac.accelerator", "control shift H" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      // View->Neediness accelerator
      new Object[] { "view.neediness.windows.accelerator", "control shift D" },  //$NON-NLS-1$ //$NON-NLS-2$
      new Object[] { "view.neediness.unix.accelerator", "control shift D" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "view.neediness.linux.accelerator", "control shift D" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "view.neediness.mac.accelerator", "control shift D" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      // View->Notes accelerator
      new Object[] { "view.notes.windows.accelerator", "control shift O" },  //$NON-NLS-1$ //$NON-NLS-2$
      new Object[] { "view.notes.unix.accelerator", "control shift O" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "view.notes.linux.accelerator", "control shift O" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "view.notes.mac.accelerator", "control shift O" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      // View->What's This? accelerator
      new Object[] { "view.what'sThis.windows.accelerator", "control shift W" },  //$NON-NLS-1$ //$NON-NLS-2$
      new Object[] { "view.what'sThis.unix.accelerator", "control shift W" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "view.what'sThis.linux.accelerator", "control shift W" }, //$NON-NLS-1$ //$NON-NLS-2$ 
      new Object[] { "view.what'sThis.mac.accelerator", "control shift W" }, //$NON-NLS-1$ //$NON-NLS-2$ 
    };
  }

  /**
   * Returns the contents of the resource bundle
   * 
   * @return The contents of the resource bundle
   */
  public Object[][] getContents()
  {
    // ListResourceBundle calls this on its first lookup and copies the rows into its own map.
    // Changes to contents after that are not seen.
    return contents;
  }

  /**
   * Constructs the resource bundle content
   */
  public AcceleratorListResourceBundle()
  {
    // Must run before any lookup, because a null contents array fails the first getObject or
    // getString call.
    initializeContents();
  }
}
