package oracle.jdevimpl.webdav.persist;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * A store file of the WebDAV add-in: properties read from and written to a file.
 */
public class Storage
{
  private final Properties m_properties = new Properties();

  /** Reads file into the properties; a file that does not exist yet leaves them empty. */
  protected void load(File file) throws IOException
  {
    m_properties.clear();
    if (!file.exists())
      return;
    InputStream in = new FileInputStream(file);
    try
    {
      m_properties.load(in);
    }
    finally
    {
      in.close();
    }
  }

  /** Writes the properties to file. */
  protected void save(File file) throws IOException
  {
    OutputStream out = new FileOutputStream(file);
    try
    {
      m_properties.store(out, null);
    }
    finally
    {
      out.close();
    }
  }

  protected Properties getProperties()
  {
    return m_properties;
  }
}
