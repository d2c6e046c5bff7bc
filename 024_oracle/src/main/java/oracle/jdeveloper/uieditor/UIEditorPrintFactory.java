// Stand-in for the IDE's UI designer framework (kept in the 024 tree: it prints the designer's canvas): what File > Print prints of a UI editor, its active canvas.
package oracle.jdeveloper.uieditor;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import oracle.ide.Context;
import oracle.ide.print.DocumentPrintFactory;
import oracle.ide.print.PrintManager;

public class UIEditorPrintFactory extends DocumentPrintFactory
{
  private static Component canvasGUI(Context context)
  {
    Object view = (context != null) ? context.getView() : null;
    UIEditorCanvas canvas = (view instanceof UIEditor) ? ((UIEditor) view).getActiveCanvas() : null;
    return (canvas != null) ? canvas.getGUI() : null;
  }

  public void create(Context context)
  {
    final Component gui = canvasGUI(context);
    if (gui == null)
      return;
    PrintManager.getPrintManager().setPrintable(new Printable()
    {
      public int print(Graphics g, PageFormat format, int page)
      {
        if (page > 0)
          return NO_SUCH_PAGE;
        g.translate((int) format.getImageableX(), (int) format.getImageableY());
        gui.printAll(g);
        return PAGE_EXISTS;
      }
    }, new PageFormat());
  }

  public boolean isPrintingEnabled(Context context)
  {
    return canvasGUI(context) != null;
  }
}
