/*
 * Maps any URL whose file name is exactly struts-config.xml, compared case-sensitively, to
 * StrutsConfigNode and returns null otherwise; the static block registers that node type's display
 * label from StrutsArb.
 */
package oracle.jdevimpl.web.struts;

import java.net.URL;

import oracle.ide.model.DocumentInfo;
import oracle.ide.model.Recognizer;
import oracle.ide.net.URLFileSystem;

/**
 * Recognizer of struts-config.xml
 *
 *
 */
public class StrutsConfigRecognizer extends Recognizer
{
  public Class recognize(URL url)
  {
    String filename = URLFileSystem.getFileName(url);
    if (filename.equals("struts-config.xml"))
    {
      return StrutsConfigNode.class;
    }
    return null;
  }

  static {
    registerDocumentInfo(StrutsConfigNode.class,
                         new DocumentInfo(StrutsArb.getString(StrutsArb.STRUTS_CONFIG_NODE)));
  }
}
