package oracle.jdevimpl.webapp.css.addin;

import java.net.URL;

import oracle.ide.model.DeployableTextNode;

/**
 * The node of a cascading style sheet file (.css).
 */
public class CSSSourceNode
  extends DeployableTextNode
{
  public CSSSourceNode()
  {
  }

  public CSSSourceNode(URL url)
  {
    super(url);
  }
}
