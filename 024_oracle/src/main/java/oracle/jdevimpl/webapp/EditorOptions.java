package oracle.jdevimpl.webapp;

import oracle.ide.config.ChangeEventSource;
import oracle.javatools.util.Copyable;

/**
 * The web editors' options, kept in the "oracle.j2ee" client settings under "WebappEditorOptions";
 * the HTML add-in stores a default instance on the first start.
 */
public class EditorOptions
  extends ChangeEventSource
  implements Copyable
{
  public EditorOptions()
  {
    super();
  }

  /**
   * A null destination gets a fresh instance.
   */
  public Object copyTo(Object pDestination)
  {
    return (pDestination != null) ? (EditorOptions)pDestination : new EditorOptions();
  }
}
