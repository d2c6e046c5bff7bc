/*
 * Read-only IDE node for browsing a file by URL: construction drops all node attributes and marks
 * the node non-historied, setting a URL picks an icon from the file suffix, and writing contents
 * is refused.
 */
package oracle.jdevimpl.vcs.util.browser;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;

import javax.swing.Icon;

import oracle.ide.model.ElementAttributes;
import oracle.ide.model.Node;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.vcs.util.VCSNodeIconUtils;

public class DefaultBrowsable extends Node implements Browsable
{
  private Icon _icon;

  public DefaultBrowsable()
  {
    init();
  }

  public DefaultBrowsable(URL url)
  {
    super(url);
    init();
  }

  public String getFileSuffix()
  {
    return URLFileSystem.getSuffix(getURL());
  }

  public void writeFileContents(OutputStream outputStream) throws IOException
  {
    // Always fails, with no message, so callers can never stream contents out of this node.
    throw new IOException();
  }

  /**
   * @override
   */
  public void setURL(URL newUrl)
  {
    super.setURL(newUrl);
    // The icon is only computed here, so it changes with each new URL.
    _icon = VCSNodeIconUtils.getIconForSuffix(getFileSuffix());
  }

  /**
   * @override
   */
  public Icon getIcon()
  {
    return _icon;
  }

  /**
   * @override
   */
  public boolean isReadOnly()
  {
    return true;
  }

  private void init()
  {
    // Drop all existing attributes and mark this node as not historied.
    getAttributes().clear();
    getAttributes().set(ElementAttributes.NON_HISTORIED);
  }
}
