// Stand-in for the help engine's data engine (reads a view's data file into the view's data).
package oracle.help.engine;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import oracle.help.common.View;

public abstract class DataEngine
{
  public abstract Object createDataObject(View view, String basePath, URL url, String encoding)
    throws IOException;

  protected BufferedReader _getBufferedReader(URL url, String encoding) throws IOException
  {
    return new BufferedReader(new InputStreamReader(url.openStream(),
                                                    encoding == null ? "UTF-8" : encoding));
  }
}
