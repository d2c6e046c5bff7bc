// Stand-in for the data-view beans' view printer: prints a view, scaled to the page.
package oracle.dss.dataView;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

public class ViewPrinter implements Printable
{
  private final Dataview view;

  public ViewPrinter(Dataview view)
  {
    this.view = view;
  }

  public Dataview getView()
  {
    return view;
  }

  public int print(Graphics g, PageFormat format, int page)
  {
    if (page > 0)
      return NO_SUCH_PAGE;
    Graphics2D g2 = (Graphics2D) g;
    g2.translate(format.getImageableX(), format.getImageableY());
    double w = Math.max(1, view.getWidth()), h = Math.max(1, view.getHeight());
    double scale = Math.min(1.0, Math.min(format.getImageableWidth() / w, format.getImageableHeight() / h));
    g2.scale(scale, scale);
    view.printAll(g2);
    return PAGE_EXISTS;
  }
}
