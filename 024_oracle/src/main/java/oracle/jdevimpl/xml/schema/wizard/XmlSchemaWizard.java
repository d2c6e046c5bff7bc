package oracle.jdevimpl.xml.schema.wizard;

import oracle.ide.Context;
import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.builder.AbstractBuilderModel;
import oracle.jdeveloper.builder.file.FileBuilder;
import oracle.jdevimpl.xml.schema.resource.XmlSchemaArb;

/**
 * XmlSchemaWizard is a Wizard for creating and adding XML Schema files to a
 * Project.  This wizard uses {@link XmlSchemaWizardModel}.
 *
 * @see oracle.jdevimpl.xml.schema.wizard.XmlSchemaWizardModel
 */
public class XmlSchemaWizard extends FileBuilder
{
  public XmlSchemaWizard()
  {
    // Large gallery icon, set once per wizard instance.
    largeIcon = XmlSchemaArb.getIcon(XmlSchemaArb.WIZARD_ICON);
  }

  public String getShortLabel()
  {
    return GalleryArb.getString(116);
  }

  public String getLongLabel()
  {
    return GalleryArb.getString(117);
  }

  protected String _getTitleString()
  {
    return XmlSchemaArb.getString(XmlSchemaArb.WIZARD_TITLE);
  }

  @Override
  protected String getHelpID()
  {
    return "f1_newfilegeneric_html";
  }

  /**
   * The wizard framework calls this to get the model; file creation and the initial schema content
   * all live in XmlSchemaWizardModel.
   */
  protected AbstractBuilderModel _buildModel(Context cntxt)
  {
    return new XmlSchemaWizardModel(cntxt);
  }
}
