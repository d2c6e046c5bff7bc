/*
 * Defines a gallery wizard that creates a new XSL stylesheet through the file-builder flow. NewXSL
 * supplies the labels, icon, help ID and title, and XSLFileBuilderModel fixes the .xsl extension.
 * After the base builder creates the node, buildFile sets an XML 1.0 declaration with the IDE's
 * IANA encoding. Then, inside one model transaction, it writes a starter stylesheet: an
 * xsl:stylesheet root with version 1.0 and the xsl namespace declared, holding a Root template
 * comment followed by an xsl:template matching the document root.
 */
package oracle.jdevimpl.wizard.xsl;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.XmlDeclarationInfo;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.resource.GalleryArb;
import oracle.ide.util.IdeUtil;
import oracle.javatools.resource.CommonIconsUtils;
import oracle.jdeveloper.builder.AbstractBuilderModel;
import oracle.jdeveloper.builder.file.FileBuilder;
import oracle.jdeveloper.builder.file.FileBuilderModel;
import oracle.jdevimpl.resource.WizardsArb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class NewXSL extends FileBuilder
{

  public NewXSL()
  {
    this.largeIcon = CommonIconsUtils.getXMLIcon();
  }

  public String getShortLabel()
  {
    return GalleryArb.getString(118);
  }

  public String getLongLabel()
  {
    return GalleryArb.getString(119);
  }

  protected String getHelpID()
  {
    return "f1_newfilegeneric_html";
  }

  protected AbstractBuilderModel _buildModel(Context context)
  {
    return new XSLFileBuilderModel(context);
  }

  protected String _getTitleString()
  {
    return WizardsArb.getString(176);
  }

  private static final class XSLFileBuilderModel extends FileBuilderModel
  {
    private XSLFileBuilderModel(Context ctx)
    {
      super(ctx, EXT);
    }

    public String getFileType()
    {
      return WizardsArb.getString(177);
    }

    public String getBuilderType()
    {
      return "XSL File";
    }

    protected String getBaseName()
    {
      return WizardsArb.getString(WizardsArb.NEW_FILE_BASE_NAME);
    }

    protected boolean buildFile(Node node)
    {
      // Nothing is added unless the base builder succeeded; the cast below assumes the created
      // node is an XMLSourceNode.
      if (super.buildFile(node))
      {
        XMLSourceNode xmlsourcenode = (XMLSourceNode)node;
        XmlModel xmlmodel = xmlsourcenode.getModel(null);

        xmlmodel.getDomModel().setXmlDeclarationInfo(
          new XmlDeclarationInfo(XmlDeclarationInfo.VERSION_1_0,
                                 IdeUtil.getIdeIanaEncoding(), null));

        // All DOM edits run between startTransaction and commitTransaction, so they reach the
        // model together; an exception during them is undone by rollbackTransaction.
        xmlmodel.startTransaction("initialize file");
        try
        {
          Document document = xmlmodel.getDocument();
          Element ele = document.createElementNS(_XSL_NAMESPACE,
                                                 "xsl:stylesheet");
          // The version attribute is set with a null namespace, so it stays an unprefixed
          // attribute of the root.
          ele.setAttributeNS(null, "version", "1.0");
          // Declares the xsl prefix on the root element, so the qualified names made by
          // createElementNS have a matching xmlns:xsl binding in the document.
          DomUtils.addXmlns(ele, "xsl", _XSL_NAMESPACE);
          document.appendChild(ele);
          DomPositionFactory.createDomPosition(ele, 0);
          Element template = document.createElementNS(_XSL_NAMESPACE,
                                                       "xsl:template");
          template.setAttributeNS(null, "match", "/");

          // Gives the template a newline text child, so it is not an empty element.
          template.appendChild(document.createTextNode("\n"));
          // The comment is appended before the template, so it comes first inside the stylesheet.
          ele.appendChild(document.createComment(" Root template "));
          ele.appendChild(template);
          xmlmodel.commitTransaction(false);
        }
        catch (Exception e)
        {
          // Any exception rolls back the transaction, and false is returned.
          xmlmodel.rollbackTransaction();
          return false;
        }
        return true;
      }
      else
      {
        return false;
      }
    }

  }

  private static final String EXT = ".xsl";
  private static final String _XSL_NAMESPACE =
    "http://www.w3.org/1999/XSL/Transform";
}
