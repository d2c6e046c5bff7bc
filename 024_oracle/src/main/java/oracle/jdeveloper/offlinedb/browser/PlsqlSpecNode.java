package oracle.jdeveloper.offlinedb.browser;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * A node for the PLSQL documents in the browser
 *
 */
public class PlsqlSpecNode extends BasePlsqlChildNode {

  /**
   * Create a Plsql spec node for the parent
   *
   * @param parent parent of the node
   */
  public PlsqlSpecNode(BasePlsqlFolder parent) {
   super(parent);
  }

  /**
   * Same as the body node but with a Spec fragment, so the two children of one object get distinct
   * URLs.
   */
  protected URL processURL(URL url) {
    if (url == null) {
      return null;
    }

    URL ret = url;

    try {
      ret = new URL(url, "#Spec");
    } catch (MalformedURLException exe) {
    }

    return ret;
  }
}
