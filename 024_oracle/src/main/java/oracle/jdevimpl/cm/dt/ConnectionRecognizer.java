package oracle.jdevimpl.cm.dt;

import java.net.URL;

import oracle.ide.model.Node;
import oracle.ide.model.Recognizer;
import oracle.ide.model.RecognizerException;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.cm.dt.CmUtil;
import oracle.jdeveloper.cm.dt.ConnectionNode;
import oracle.jdeveloper.cm.dt.ConnectionsProvider;
import oracle.jdeveloper.cm.dt.browser.ConnectionBrowser;

public final class ConnectionRecognizer extends Recognizer 
{
  // lazily loaded class of the browser base node
  private static Class cbBaseNodeClass;
  
  ConnectionRecognizer()
  {
  }

  public Class recognize(URL url) 
  {
    Class clazz = null;
    if (CmUtil.isCMUrl(url))
    {
      String objType = CmUtil.getDbObjectType(url);
      // Java class, resource and source objects get no type here, so recognize returns null for
      // them.
      if (!"JAVA CLASS".equals(objType) &&
          !"JAVA RESOURCE".equals(objType) &&
          !"JAVA SOURCE".equals(objType))
      {
        clazz = cbBaseNodeClass;
        if (clazz == null)
        {
          // Loaded by name on the first match and kept in the static field, so later calls skip
          // the lookup.
          clazz = ConnectionRecognizer.loadClass("oracle.jdeveloper.cm.dt.browser.CBBaseNode");
          cbBaseNodeClass = clazz;
        }
      }
    }
    else
    {
      if (_isPlsFileURL(url)) clazz = Recognizer.getDefaultNodeType();
    }
    return clazz;
  }
    
    
  static Class loadClass(String className) 
  {
    try {return Class.forName(className);}
    catch (ClassNotFoundException exc) 
    {
      // A missing class surfaces as an unchecked error, so recognize needs no throws clause.
      throw new NoClassDefFoundError(exc.getMessage());
    }
  }
      
  public Node create(URL url, Class clazz) 
    throws IllegalAccessException, InstantiationException 
  {
    // A pls file with any other class falls through to the cm check, fails it, and gets null.
    if (_isPlsFileURL(url) && clazz == Recognizer.getDefaultNodeType())
    {
      // if url is a pls file AND class is default node
      return super.create(url, clazz);
    }
    else if (!CmUtil.isCMUrl(url))
    {
      // if url is not an oracle connection url return null
      return null;
    }
    
    String connName = CmUtil.getConnName(url);
    ConnectionsProvider connProvider = ConnectionsProvider.getInstance();
    ConnectionNode connNode = connProvider.getConnectionNode(connName);
    // The connection is opened before its browser is asked for, and the browser may still be
    // absent.
    connNode.ensureOpen();
    
    ConnectionBrowser connBrowser = connNode.getConnectionBrowser();
    if (connBrowser == null)
    {
      // if you could not find the connection browser for the connection node, return null
      return null;
    }
    else
    {
      return connBrowser.create(url);
    }
  }

  public URL validate(URL newURL, URL oldURL) 
    throws RecognizerException
  {
    // The new URL is accepted unchanged whenever the old one is cm or pls.
    if (!CmUtil.isCMUrl(oldURL) && !_isPlsFileURL(oldURL))
    {
      // cannot convert non cm url here
      throw new RecognizerException();
    }
    else
      return newURL;
  }
  

  public boolean canConvert(URL oldURL, URL newURL) 
  {
    if (oldURL == null || newURL == null)
      return false;

    if (!CmUtil.isCMUrl(oldURL))
    {
      // we are only allowing cm:// to file:// converstion
      return false;
    }
    else
      return _isFileURL(newURL);
  }
  
  private static boolean _isFileURL(URL url)
  {
    if (url == null)
      return false;
      
    String protocol = url.getProtocol();
    // The match ignores case, so "FILE" also counts.
    if (protocol.equalsIgnoreCase("file"))
    {
      return true;
    }
    else
      return false;
  }

  // a pls file url is a file url with pls extension.
  private static boolean _isPlsFileURL(URL url)
  {
    if (_isFileURL(url))
    {
      String ext = URLFileSystem.getSuffix(url);
      // The suffix must include its dot to match; ".PLS" also matches.
      if (ext != null && ext.equalsIgnoreCase(".pls"))
      {
        return true;
      }
    }
    return false;
  }
}
