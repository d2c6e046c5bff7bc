package oracle.jdevimpl.webapp.model.content.dom;

/**
 * Character content of a page: text between tags.
 */
public interface OTextContent extends ONode
{
  public String getText();

  public int getTextLength();

  public char getCharAt(int index);

  public void setText(String text, boolean flag);
}
