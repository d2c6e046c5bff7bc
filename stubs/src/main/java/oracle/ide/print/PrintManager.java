// Stand-in for the IDE host's print manager: the print factory of each view class, and the
// printable and page format to print.
package oracle.ide.print;

import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.HashMap;
import java.util.Map;

public class PrintManager
{
  private static final PrintManager instance = new PrintManager();

  private final Map<Class, Class> factories = new HashMap<Class, Class>();
  private Printable printable;
  private PageFormat pageFormat;

  public static PrintManager getPrintManager()
  {
    return instance;
  }

  public synchronized void registerDocumentPrintFactory(Class viewClass, Class factoryClass)
  {
    factories.put(viewClass, factoryClass);
  }

  /** The print factory registered for the view's class (or a class it extends), or null. */
  public synchronized DocumentPrintFactory getDocumentPrintFactory(Object view)
  {
    for (Class c = (view == null) ? null : view.getClass(); c != null; c = c.getSuperclass())
      if (factories.containsKey(c))
      {
        try
        {
          return (DocumentPrintFactory) factories.get(c).getDeclaredConstructor().newInstance();
        }
        catch (ReflectiveOperationException e)
        {
          throw new IllegalStateException(e);
        }
      }
    return null;
  }

  public synchronized void setPrintable(Printable printable, PageFormat pageFormat)
  {
    this.printable = printable;
    this.pageFormat = pageFormat;
  }

  public synchronized Printable getPrintable()
  {
    return printable;
  }

  public synchronized PageFormat getPageFormat()
  {
    return pageFormat;
  }
}
