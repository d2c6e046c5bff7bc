package oracle.jdevimpl.deploy.jar;

import javax.swing.JTextArea;
import javax.swing.JTextField;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.xml.j2ee.tld.Taglib;
import oracle.jdeveloper.xml.j2ee.tld.TaglibIO;
import oracle.jdevimpl.deploy.res.JarArb;
import oracle.jdevimpl.xml.TwoColumnPanel;

/**
 * The Tag Library Descriptor page of the TLD editor: the library's version, the JSP version it
 * needs (a 2.0 TLD's version attribute), its short name, public URI and info. An emptied field
 * takes its element out of the TLD.
 */
public class TaglibPanel extends TwoColumnPanel
{
  private final JTextField tfTlibVersion = addLabeledTextField(JarArb.getString(JarArb.TAGLIB11_PANEL_TAGLIB_VERSION_LABEL));
  private final JTextField tfJspVersion = addLabeledTextField(JarArb.getString(JarArb.TAGLIB11_PANEL_JSP_VERSION_LABEL));
  private final JTextField tfShortName = addLabeledTextField(JarArb.getString(JarArb.TAGLIB11_PANEL_SHORT_NAME_LABEL));
  private final JTextField tfUri = addLabeledTextField(JarArb.getString(JarArb.TAGLIB11_PANEL_PUBLIC_URI_LABEL));
  private final JTextArea taInfo = addLabeledTextArea(JarArb.getString(JarArb.TAGLIB11_PANEL_INFO_LABEL));

  public TaglibPanel()
  {
    addFill();
    setHelpID("f1_ddtaglibdescriptor_html");
  }

  public void onEntry(TraversableContext tc)
  {
    super.onEntry(tc);
    Taglib taglib = TaglibEditor.getTaglib(tc);
    tfTlibVersion.setText(taglib.getTlibVersion());
    tfJspVersion.setText(is20(tc) ? taglib.getVersion() : taglib.getJspVersion());
    tfShortName.setText(taglib.getShortName());
    tfUri.setText(taglib.getUri());
    taInfo.setText(taglib.getDescription());
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    Taglib taglib = TaglibEditor.getTaglib(tc);
    taglib.setTlibVersion(getText(tfTlibVersion));
    if (is20(tc))
      taglib.setVersion(getText(tfJspVersion));
    else
      taglib.setJspVersion(getText(tfJspVersion));
    taglib.setShortName(getText(tfShortName));
    taglib.setUri(getText(tfUri));
    taglib.setDescription(getText(taInfo));
    super.onExit(tc);
  }

  /** A 2.0 TLD names its JSP version in its version attribute, which 1.x TLDs have not. */
  private static boolean is20(TraversableContext tc)
  {
    return TaglibIO.SCHEMA_LOCATION_2_0.equals(TaglibEditor.getVersion(tc));
  }
}
