package oracle.jdevimpl.webapp.model.content.dom.jsp;

import oracle.jdevimpl.webapp.model.content.dom.ContainerElement;
import oracle.jdevimpl.webapp.model.content.dom.OTextContent;

/**
 * A JSP scripting element. Its script is the text set on it, or else (in JSPX) the text of its
 * children.
 */
public class JspScriptingElementImpl
  extends ContainerElement
  implements JspScriptingElement
{
  private String _mScript;

  public String getText()
  {
    if (_mScript != null)
      return _mScript;
    StringBuffer script = new StringBuffer();
    for (int i = 0; i < getChildCount(); i++)
      if (getChildAt(i) instanceof OTextContent)
        script.append(((OTextContent)getChildAt(i)).getText());
    return script.toString();
  }

  public void setText(String script)
  {
    _mScript = script;
  }
}
