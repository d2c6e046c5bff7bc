package oracle.jdevimpl.webservices.wsdl;

import oracle.bali.xml.gui.jdev.StandardXmlVisualEditor;
import oracle.ide.help.HelpInfo;

/** 
 * Visual WSDL editor built on StandardXmlVisualEditor, using the
 * WSDL editor usage.
 */

public class ModelessWSDLEditor
  extends StandardXmlVisualEditor
{
  public ModelessWSDLEditor()
  {
    super(Constants.USAGE_EDITOR);
  }

  public HelpInfo getHelpInfo()
  {
    // Same help topic as the default used by AbstractNewPanel dialogs.
    return new HelpInfo("f1_wsdleditor_html");
  }
}
