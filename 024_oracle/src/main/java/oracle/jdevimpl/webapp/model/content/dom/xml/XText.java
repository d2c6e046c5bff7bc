/*
 * Text and CDATA wrapper that adds an icon path and visitor hooks on top of the shared
 * character-data behaviour.
 */
package oracle.jdevimpl.webapp.model.content.dom.xml;

import oracle.jdevimpl.webapp.model.content.dom.ContentVisitor;

import org.w3c.dom.Text;

public class XText
        extends XCharacterData
{

  public XText(Text text)
  {
    super(text);
  }

  /**
   * Appends the file name to IMAGE_BASE, giving a path under the common images folder.
   */
  public String getIconURI(){
    return IMAGE_BASE + "text.gif";
  }

  public void preAccept(ContentVisitor visitor)
  {
    visitor.preVisit(this);
  }

  public void postAccept(ContentVisitor visitor)
  {
    visitor.postVisit(this);
  }

  public boolean mayHaveChildren()
  {
    return false;
  }

  private static final String IMAGE_BASE =
          "/oracle/jdevimpl/webapp/common/images/";
}
