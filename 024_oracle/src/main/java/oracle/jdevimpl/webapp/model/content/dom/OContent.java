package oracle.jdevimpl.webapp.model.content.dom;

import oracle.jdevimpl.webapp.model.content.Location;

/**
 * What every piece of web-page content has in common, nodes and attributes alike: its kind (one of
 * the ONode content types), its content information, its document and its place in the source.
 */
public interface OContent extends OContentFlags, Cloneable
{
  /**
   * 1 an element, 2 text, 3 a comment, 4 an attribute.
   */
  public short getOContentType();

  public OContentInfo getContentInfo();

  public ODocument getDocument();

  public String getName();

  public String getQualifiedName();

  public Location getStartLocation();

  /**
   * The named values the content carries beside its markup.
   */
  public Properties getProperties();

  public boolean getFlag(short flag);

  public void setFlag(short flag, boolean value);

  public boolean isForeignContent();

  public boolean isGeneratedContent();

  public OContent clone(int depth);

  public void preAccept(ContentVisitor visitor);

  public void postAccept(ContentVisitor visitor);
}
