// Stand-in for the help engine's HTML browser: a Swing HTML pane showing a page.
package oracle.help.htmlBrowser;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.IOException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

public class HTMLBrowser
{
  private final JEditorPane _pane = new JEditorPane();
  private final JScrollPane _scroller = new JScrollPane(_pane);
  private URL _url;

  public HTMLBrowser()
  {
    _pane.setEditable(false);
    _pane.setContentType("text/html");
  }

  public Component getComponent()
  {
    return _scroller;
  }

  public JEditorPane getEditorPane()
  {
    return _pane;
  }

  public void setURL(URL url) throws IOException
  {
    _pane.setPage(url);
    _url = url;
  }

  public URL getURL()
  {
    return _url;
  }

  public void clear()
  {
    _pane.setText("");
    _url = null;
  }

  /** Prints the pages one after the other, each scaled to the page's width. */
  public Printable getPrintable(final URL[] urls)
  {
    return new Printable()
    {
      public int print(Graphics g, PageFormat pf, int page)
      {
        if (urls == null || page >= urls.length)
          return NO_SUCH_PAGE;
        JEditorPane pane = new JEditorPane();
        try
        {
          pane.setPage(urls[page]);
        }
        catch (IOException e)
        {
          return NO_SUCH_PAGE;
        }
        pane.setSize((int) pf.getImageableWidth(), Integer.MAX_VALUE / 2);
        pane.setSize(pane.getPreferredSize());
        Graphics2D g2 = (Graphics2D) g;
        g2.translate(pf.getImageableX(), pf.getImageableY());
        pane.print(g2);
        return PAGE_EXISTS;
      }
    };
  }
}
