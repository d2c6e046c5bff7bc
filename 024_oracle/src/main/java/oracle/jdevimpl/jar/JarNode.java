/*
 * Base IDE node for archive files; it can be deleted and closed and shows the zip-viewer icon.
 * Opening wraps the node's URL in a URLTempFile, whose local File getFile gives to JarFolder and
 * the viewer's panel. Closing releases the JarIndex held for the URL and drops the temp-file
 * reference.
 */
package oracle.jdevimpl.jar;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.swing.Icon;

import oracle.ide.model.ElementAttributes;
import oracle.ide.model.Node;
import oracle.ide.net.JarUtil;
import oracle.ide.net.URLTempFile;
import oracle.jdeveloper.resource.ViewersArb;

/**
 * Class that describes zip, jar, ear, war and rar files 
 * 
 */
public class JarNode extends Node 
{

  /**
   * The same five extensions that JarAddin maps to JarFolder.
   */
  public static final String EXT_ZIP = ".zip";
  public static final String EXT_JAR = ".jar";
  public static final String EXT_WAR = ".war";
  public static final String EXT_EAR = ".ear";
  public static final String EXT_RAR = ".rar";

  /**
   * Set only between openImpl and closeImpl.
   */
  private URLTempFile _urlTempFile;

    public JarNode()
    {
        this(null);
    }

  public JarNode(URL url) 
  {
    super(url);
    getAttributes().set(ElementAttributes.DELETEABLE | ElementAttributes.CLOSEABLE);
  }

  // Methods from Node

  @Override
  public Icon getIcon()
  {
    return ViewersArb.getIcon(ViewersArb.ZIP_VIEWER_ZIP_FILE_ICON );
  }

  protected void openImpl() throws IOException 
  {
    super.openImpl();
    _urlTempFile = new URLTempFile( getURL() );
  }

  protected void closeImpl() throws IOException 
  {
    super.closeImpl();
    JarUtil.releaseJarIndex( getURL() );
    _urlTempFile = null;
  }
  
  File getFile()
  {
    // Callers must open the node first; otherwise _urlTempFile is null and this throws
    // NullPointerException.
    return _urlTempFile.getFile();
  }
}
