/*
 * Splits the text of an Ant Location into a file name and a line number, and turns a file: URL
 * into its path.
 */
package oracle.jdevimpl.ant.runner;

import java.net.MalformedURLException;
import java.net.URL;

import org.apache.tools.ant.Location;

public class AntLocation extends ClassLoader
{
  private String fileName;
  private int lineNumber;

  public AntLocation(Location pLocation)
  {
    String location = pLocation.toString();

    fileName = location;
    lineNumber = 0;

    int colonIndex = location.lastIndexOf(":");
    if (colonIndex > 0)
    {
      colonIndex = location.lastIndexOf(":", colonIndex - 1);
      if (colonIndex > 0)
      {
        try
        {
          lineNumber =
              Integer.parseInt(location.substring(colonIndex + 1, location.lastIndexOf(":")));
          fileName = location.substring(0, colonIndex);
        }
        catch (NumberFormatException nfe)
        {}
      }
    }

    if (fileName.startsWith("file:"))
    {
      try
      {
        URL url = new URL(fileName);
        fileName = url.getFile();
      }
      catch (MalformedURLException mue)
      {}
    }
  }

  public String getFileName()
  {
    return fileName;
  }

  public int getLineNumber()
  {
    return lineNumber;
  }
}
