/*
 * Defines a gallery wizard that creates a new XML file. NewXML supplies the labels, icon, help ID
 * and title, and builds an XMLFileBuilderModel as its model. That model offers .xml as the
 * extension without enforcing it, and its source model asks the Recognizer for a node class for
 * the chosen URL. After the base builder creates the node, the model stamps an XML 1.0 declaration
 * carrying the IDE's IANA encoding onto the node's DOM model.
 */
package oracle.jdevimpl.wizard.xml;

import java.net.URL;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.XmlDeclarationInfo;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.Recognizer;
import oracle.ide.resource.GalleryArb;
import oracle.ide.util.IdeUtil;
import oracle.javatools.resource.CommonIconsUtils;
import oracle.jdeveloper.builder.AbstractBuilderModel;
import oracle.jdeveloper.builder.SourceModel;
import oracle.jdeveloper.builder.file.FileBuilder;
import oracle.jdeveloper.builder.file.FileBuilderModel;
import oracle.jdevimpl.resource.WizardsArb;

public class NewXML extends FileBuilder
{

  public NewXML()
  {
    this.largeIcon = CommonIconsUtils.getXMLIcon();
  }

  public String getShortLabel()
  {
    return GalleryArb.getString(114);
  }

  public String getLongLabel()
  {
    return GalleryArb.getString(115);
  }

  protected String getHelpID()
  {
    return "f1_newfilegeneric_html";
  }

  /**
   * Each call creates a new model, bound to the given context.
   */
  protected AbstractBuilderModel _buildModel(Context context)
  {
    return new XMLFileBuilderModel(context);
  }

  protected String _getTitleString()
  {
    return WizardsArb.getString(171);
  }

  private static final class XMLFileBuilderModel extends FileBuilderModel
  {
    private XMLFileBuilderModel(Context ctx)
    {
      super(ctx, ".xml");
      _ctx = ctx;
    }

    public String getFileType()
    {
      return WizardsArb.getString(172);
    }

    public String getBuilderType()
    {
      return "XML File";
    }

    public boolean getEnforceFileExtension()
    {
      return false;
    }

    protected String getBaseName()
    {
      return WizardsArb.getString(WizardsArb.NEW_FILE_BASE_NAME);
    }

    protected boolean buildFile(Node node)
    {
      // The declaration is set only after the base builder reports success; otherwise false is
      // returned at once.
      if (super.buildFile(node))
      {
        // The cast assumes the created node is an XMLSourceNode; getNodeType in XmlFileSourceModel
        // passes XMLSourceNode.class to the Recognizer for this reason.
        XMLSourceNode xmlsourcenode = (XMLSourceNode)node;
        XmlModel xmlmodel = xmlsourcenode.getModel(null);
        XmlDeclarationInfo xmldecl = new XmlDeclarationInfo(
          XmlDeclarationInfo.VERSION_1_0, IdeUtil.getIdeIanaEncoding(), null);
        xmlmodel.getDomModel().setXmlDeclarationInfo(xmldecl);
        return true;
      }
      return false;
    }

    protected SourceModel createSourceModel()
    {
      return new NewXML.XMLFileBuilderModel.XmlFileSourceModel();
    }
    
    private final Context _ctx;
    
    private class XmlFileSourceModel extends FileBuilderModel.FileSourceModel
    {
      /**
       * Derives the node class from the model's current URL through the Recognizer, passing
       * XMLSourceNode.class along with it.
       */
      protected Class getNodeType()
      {
        URL nodeURL = getURL();
        return Recognizer.recognizeURL(nodeURL, XMLSourceNode.class);
      }
      
      private XmlFileSourceModel()
      {
      }
    }
    
  }
 
  private static final String EXT = ".xml";
}
