// Stand-in for the compare add-in's node contributor: a compare side holding a text node's buffer, saved or not.
package oracle.jdeveloper.compare;

import oracle.ide.model.TextNode;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.compare.algorithm.text.TextCompareContributor;

public class TextNodeContributor extends TextCompareContributor implements PatchCompareContributor
{
  private final TextNode node;

  public TextNodeContributor(TextNode node)
  {
    this.node = node;
  }

  public TextNode getNode()
  {
    return node;
  }

  /** The node's current text, including unsaved edits. */
  public TextBuffer getTextBuffer()
  {
    return createTextBuffer(node.getText());
  }

  public String getShortLabel()
  {
    return URLFileSystem.getFileName(node.getURL());
  }

  public String getLongLabel()
  {
    return URLFileSystem.getPlatformPathName(node.getURL());
  }

  public String getType()
  {
    return URLFileSystem.getSuffix(node.getURL());
  }

  /** The node's file, for patches: its name, folder and the buffer's time. */
  public PatchCompareDescriptor getPatchDescriptor()
  {
    java.net.URL url = getNode().getURL();
    PatchCompareDescriptor d = new PatchCompareDescriptor(oracle.ide.net.URLFileSystem.getFileName(url));
    d.setPatchParentURL(oracle.ide.net.URLFileSystem.getParent(url));
    d.setLastModified(System.currentTimeMillis());
    return d;
  }
}
