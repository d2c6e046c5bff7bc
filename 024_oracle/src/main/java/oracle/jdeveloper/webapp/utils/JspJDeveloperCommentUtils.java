package oracle.jdeveloper.webapp.utils;

import oracle.bali.xml.model.XmlModel;
import oracle.jdevimpl.webapp.common.jsp.JspUtils;

import org.w3c.dom.Element;

/**
 * The IDE's own notes kept in a JSP page as comments ("oracle-jdev-comment:key:data", see
 * JspUtils), read and written by key.
 */
public final class JspJDeveloperCommentUtils
{
  private JspJDeveloperCommentUtils()
  {
  }

  /**
   * The data of the note called key among root's children, or null.
   */
  public static String getJDeveloperCommentData(Element root, String key)
  {
    return JspUtils.getCommentData(root, key);
  }

  /**
   * Sets the note called key to data: an existing note of that key is replaced, otherwise a new
   * one goes first among root's children. Runs inside the caller's transaction on model.
   */
  public static void createJDeveloperComment(XmlModel model, Element root, String key, String data)
  {
    if (JspUtils.getCommentNode(root, key) != null)
      JspUtils.removeCommentData(root, key);
    JspUtils.generateComment(model, root.getOwnerDocument(), root, key, data, false);
  }
}
