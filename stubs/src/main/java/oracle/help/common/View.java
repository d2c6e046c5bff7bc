// Stand-in for the help engine's view of a help set (a navigator type and the data it reads).
package oracle.help.common;

import java.io.IOException;
import java.net.URL;

import oracle.help.engine.DataEngine;
import oracle.help.library.Book;

public class View
{
  private final Book _book;
  private final String _id;
  private final String _type;
  private final String _label;
  private final URL _dataURL;
  private final String _engine;
  private Object _data;

  public View(Book book, String id, String type, String label, URL dataURL, String engine)
  {
    _book = book;
    _id = id;
    _type = type;
    _label = label;
    _dataURL = dataURL;
    _engine = engine;
  }

  public Book getBook()
  {
    return _book;
  }

  public String getId()
  {
    return _id;
  }

  public String getType()
  {
    return _type;
  }

  public String getLabel()
  {
    return _label;
  }

  /** The view's data, read once from its data file by its data engine (the file's URL if none). */
  public synchronized Object getViewData() throws IOException
  {
    if (_data == null && _dataURL != null)
    {
      if (_engine == null)
        return _dataURL;
      DataEngine engine;
      try
      {
        engine = (DataEngine) Class.forName(_engine).getDeclaredConstructor().newInstance();
      }
      catch (ReflectiveOperationException e)
      {
        throw new IOException("No data engine " + _engine, e);
      }
      String url = _dataURL.toString();
      String basePath = url.substring(0, url.lastIndexOf('/') + 1);
      _data = engine.createDataObject(this, basePath, _dataURL, "UTF-8");
    }
    return _data;
  }
}
