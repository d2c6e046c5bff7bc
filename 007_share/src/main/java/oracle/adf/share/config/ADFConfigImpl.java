package oracle.adf.share.config;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adf.share.ADFConfig;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * ADFConfigImpl
 * -------------
 * An ADFConfig read from one or more adf-config.xml format streams.
 * Each stream is parsed when it is read; its top-level configuration
 * elements are added to this config.
 */
public class ADFConfigImpl implements ADFConfig
{
  private final List mConfigElements = new ArrayList();

  public ADFConfigImpl(InputStream is)
  {
    readConfig(is);
  }

  /**
   * Parse an adf-config.xml format stream and add its configuration
   * elements to this config.
   *
   * @throws IllegalArgumentException if the stream cannot be read or parsed
   */
  public void readConfig(InputStream is)
  {
    Element root;
    try
    {
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      dbf.setNamespaceAware(true);
      DocumentBuilder db = dbf.newDocumentBuilder();
      root = db.parse(is).getDocumentElement();
    }
    catch (Exception e)
    {
      throw new IllegalArgumentException("Can't read the ADF configuration: " + e.getMessage(), e);
    }
    finally
    {
      try
      {
        if (is != null)
          is.close();
      }
      catch (Exception e)
      {
      }
    }
    synchronized (mConfigElements)
    {
      for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling())
      {
        if (n instanceof Element)
          mConfigElements.add(n);
      }
    }
  }
}
