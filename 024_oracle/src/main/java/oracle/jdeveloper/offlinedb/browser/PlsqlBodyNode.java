package oracle.jdeveloper.offlinedb.browser;

import java.net.MalformedURLException;
import java.net.URL;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.db.SourceObject;
import oracle.javatools.db.SpecPlSql;
import oracle.jdeveloper.cm.dt.ConnectionArb;

/**
 * A node for the PLSQL documents in the browser
 *
 */
public class PlsqlBodyNode extends BasePlsqlChildNode {

  /**
   * Create a Plsql body node for the given parent
   *
   * @param parent parent of the node
   */
  public PlsqlBodyNode(BasePlsqlFolder parent) {
    super(parent);
  }

  /**
   * Resolves a bare fragment against the URL, so the path is kept and the fragment becomes Body.
   * For example, file:/x/p.pkg becomes file:/x/p.pkg#Body. If that fails, the original URL is
   * returned.
   */
  protected URL processURL(URL url){
    if (url == null) {
      return null;
    }

    URL ret = url;

    try {
      ret = new URL(url, "#Body");
    } catch (MalformedURLException exe) {
    }
    return ret;
  }


  /**
   * Copies the whole buffer text into the body source. Nothing happens when no buffer is loaded.
   * The source must be a SpecPlSql or the cast fails.
   */
  public void updateSource(SourceObject source) {
    TextBuffer textBuffer = getTextBufferDirectly();

    if(textBuffer != null) {
      String text = textBuffer.getString(0, textBuffer.getLength());
      ((SpecPlSql)source).setBodySource(text);
    }
  }
  /**
   * Gets the source from the db object.
   *
   * @return the source of the object
   */
  protected String getSource() {
    BasePlsqlFolder parent = getParent();
    // With no parent, or no schema object, the source is null.
    SpecPlSql obj = (parent == null ? null : (SpecPlSql)parent.getSchemaObject());
    return (obj == null ? null : obj.getBodySource());
  }

  /**
   * Return the short label; the inherited short label
   * formatted as a body label
   *
   * @return short label
   */
  public String getShortLabel() {
    String label = super.getShortLabel();
    return ConnectionArb.format(ConnectionArb.BODY_FORMAT, label);
  }
}
