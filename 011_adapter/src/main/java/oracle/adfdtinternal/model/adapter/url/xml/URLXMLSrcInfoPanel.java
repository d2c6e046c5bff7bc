package oracle.adfdtinternal.model.adapter.url.xml;

import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.adfinternal.model.adapter.url.xml.XMLDCDef;

/**
 * The format page's panel for an XML source: the schema the data follows, an optional XSLT that
 * turns the data into it, and whether to validate the data now.
 */
public class URLXMLSrcInfoPanel extends JPanel
{
  public final JTextField schemaLoc = new JTextField(30);
  public final JTextField xsltLoc = new JTextField(30);
  public final JCheckBox validateXML = new JCheckBox("Validate the data against the schema");

  public URLXMLSrcInfoPanel()
  {
    add(new JLabel("XML schema:"));
    add(schemaLoc);
    add(new JLabel("XSLT:"));
    add(xsltLoc);
    add(validateXML);
  }

  public String getSchemaLoc()
  {
    return schemaLoc.getText();
  }

  public String getXSLTLoc()
  {
    return xsltLoc.getText();
  }

  public boolean isValidateXML()
  {
    return validateXML.isSelected();
  }

  /**
   * The XML data-control definition of the wizard's choices.
   */
  public XMLDCDef flushModel(String name, String srcLoc, String urlQuery, Map paramsMap)
  {
    return new XMLDCDef(name, srcLoc, urlQuery, paramsMap, getSchemaLoc(), getXSLTLoc());
  }
}
