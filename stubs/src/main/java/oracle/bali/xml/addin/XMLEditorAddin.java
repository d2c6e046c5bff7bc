// Stand-in for the IDE's XML add-in: node types whose documents are XML register their kind (document info) with it.
package oracle.bali.xml.addin;

import oracle.ide.model.DocumentInfo;
import oracle.ide.model.Recognizer;

public class XMLEditorAddin
{
  /**
   * Registers nodeClass as a kind of XML document (files of extension ext) with its document
   * info; the other arguments (grammar, editor options) are not used by the stand-in.
   */
  public static void register(Class nodeClass, String ext, String grammar, boolean hidden, Object options,
                              boolean visualEditor, DocumentInfo info)
  {
    if (info != null)
      Recognizer.registerDocumentInfo(nodeClass, info);
  }
}
