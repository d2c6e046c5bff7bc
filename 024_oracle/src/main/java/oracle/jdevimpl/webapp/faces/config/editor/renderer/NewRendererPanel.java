/*
 * Collects a component family, a renderer type and a renderer class for a new renderer, with an
 * option to generate the class as a subclass of javax.faces.render.Renderer. createRenderer is the
 * entry point: it runs the dialog against the kit's DOM node, generates the class if asked, and
 * asks the kit to make the renderer. Before the dialog accepts, the required check refuses an
 * empty family, type or class, and the unique check refuses a family and type pair the kit already
 * holds. The fields that every later method reads are created in initLayout.
 */
package oracle.jdevimpl.webapp.faces.config.editor.renderer;

import java.awt.BorderLayout;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.bali.share.nls.StringUtils;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.controls.ClassPickerPanel;
import oracle.bali.xml.gui.swing.controls.TrimmedJTextField;
import oracle.bali.xml.gui.swing.util.UIUtils;
import oracle.bali.xml.share.FastMessageFormat;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.faces.model.renderer.RenderKit;
import oracle.jdeveloper.faces.model.renderer.Renderer;
import oracle.jdevimpl.webapp.faces.config.FacesConfigMetadataResolver;
import oracle.jdevimpl.webapp.faces.config.editor.FacesConfigEditor;
import oracle.jdevimpl.webapp.faces.config.editor.base.AbstractNewPanel;
import oracle.jdevimpl.webapp.faces.config.editor.util.ClassGenerator;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.NodeHolder;

import org.w3c.dom.Node;

/**
 * The dialog of a new renderer of a render kit: its component family, renderer type and class
 * (optionally generated). A render kit holds one renderer of a family and type.
 */
public class NewRendererPanel extends AbstractNewPanel
{
  public NewRendererPanel(JDevXmlContext context, RenderKit kit)
  {
    // The kit may be null; the duplicate check is then skipped.
    super(context);
    _kit = kit;
  }

  @Override
  protected String getHelpTopicID()
  {
    return "f1_sfconfig_renderer_new_html";
  }

  @Override
  protected Node createNode(Node parent)
  {
    // Appends the three children to the given parent and returns that parent, not a new element; a
    // failed generation shows the error and returns null.
    String namespace = "http://java.sun.com/JSF/Configuration";
    parent.appendChild(DomUtils.createNode(parent, namespace, "component-family", _family.getText()));
    parent.appendChild(DomUtils.createNode(parent, namespace, "renderer-type", _type.getText()));
    parent.appendChild(DomUtils.createNode(parent, namespace, "renderer-class", _class.getClassName()));
    if (_generate.isSelected())
    {
      try
      {
        // Generates the class named in the picker, extending javax.faces.render.Renderer, in the
        // editor's project.
        ClassGenerator.generateClass(_class.getClassName(), "javax.faces.render.Renderer", getProject());
      }
      catch (Exception e)
      {
        MessageDialog.error(this, e.toString(), getDialogTitle(), null);
        return null;
      }
    }
    return parent;
  }

  @Override
  protected void validateRequiredAttributes(PropertyChangeEvent evt) throws PropertyVetoException
  {
    // Checked in the order family, type, class, so only the first empty one is reported.
    if ("".equals(_family.getText()))
      throw new PropertyVetoException(getTranslatedString("RENDERER_ERROR_FAMILY"), evt);
    if ("".equals(_type.getText()))
      throw new PropertyVetoException(getTranslatedString("RENDERER_ERROR_TYPE"), evt);
    if ("".equals(_class.getClassName()))
      throw new PropertyVetoException(getTranslatedString("RENDERER_ERROR_CLASS"), evt);
  }

  @Override
  protected void validateUniqueAttributes(PropertyChangeEvent evt) throws PropertyVetoException
  {
    // Looks the renderer up by type and then family; with no kit, nothing is checked.
    if (_kit != null && _kit.getRendererByTypeAndFamily(_type.getText(), _family.getText()) != null)
    {
      // The bundle pattern gets four arguments: the family label, the family, the type label and
      // the type. The result goes through StringUtils.stripMnemonic, as the labels carry mnemonic
      // markers.
      String message = new FastMessageFormat(getTranslatedString("ERROR_DUPLICATE_RENDERER"))
        .format(new Object[] { getTranslatedString("LABEL_FAMILY"), _family.getText(),
                               getTranslatedString("LABEL_TYPE"), _type.getText() });
      throw new PropertyVetoException(StringUtils.stripMnemonic(message), evt);
    }
  }

  @Override
  protected String getDialogTitle()
  {
    return getTranslatedString("RENDERER_CREATE");
  }

  /** The renderer the dialog describes, made in kit (not yet added to it); null when cancelled. */
  public static Renderer createRenderer(java.awt.Component parent, FacesConfigEditor fce, RenderKit kit)
  {
    NewRendererPanel panel = new NewRendererPanel(fce.getJDevXmlContext(), kit);
    // The dialog works under the kit's own DOM node when the kit is a NodeHolder, and under the
    // faces-config node otherwise.
    panel.setParentNode(kit instanceof NodeHolder ? ((NodeHolder) kit).getNode() : panel.getFacesConfigNode());
    // false means the dialog was cancelled.
    if (!panel.runDialog(parent, panel))
      return null;
    String clazz = panel._class.getClassName();
    // Generation runs after the dialog closes; if it fails, the error is shown and no renderer is
    // made.
    if (panel._generate.isSelected())
    {
      try
      {
        ClassGenerator.generateClass(clazz, "javax.faces.render.Renderer", fce.getProject());
      }
      catch (Exception e)
      {
        MessageDialog.error(parent, e.toString(), panel.getDialogTitle(), null);
        return null;
      }
    }
    // Hands the family, type and class as entered to the kit, which builds the renderer.
    return kit.createRenderer(panel._family.getText(), panel._type.getText(), clazz);
  }

  @Override
  protected void initLayout()
  {
    // A label/field container; labels and fields are added to it in pairs.
    Container c = UIUtils.createLabelFieldContainer();
    setLayout(new BorderLayout(5, 5));
    add(BorderLayout.CENTER, c);

    _family = addField(c, "LABEL_FAMILY");
    _type = addField(c, "LABEL_TYPE");

    String classText = getTranslatedString("LABEL_CLASS");
    JLabel classLabel = new JLabel(StringUtils.stripMnemonic(classText));
    classLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(classText));
    // The picker works in the editor's project with the class name FacesConfigMetadataResolver
    // gives for renderer-class.
    _class = new ClassPickerPanel(getProject(), FacesConfigMetadataResolver.getClassName("renderer-class"));
    classLabel.setLabelFor(_class.getLabelComponent());
    c.add(classLabel);
    c.add(_class);

    String generateLabel = getTranslatedString("LABEL_GENERATE_JAVA");
    // The bundle text carries a mnemonic marker: it is stripped for display and turned into the
    // key code.
    _generate = new JCheckBox(StringUtils.stripMnemonic(generateLabel));
    _generate.setMnemonic(StringUtils.getMnemonicKeyCode(generateLabel));
    // The checkbox sits below the fields.
    add(BorderLayout.SOUTH, _generate);
  }

  /**
   * Adds a label and a trimmed text field as one pair, with the label's mnemonic tied to the
   * field, and returns the field.
   */
  private JTextField addField(Container c, String labelKey)
  {
    String text = getTranslatedString(labelKey);
    JLabel label = new JLabel(StringUtils.stripMnemonic(text));
    label.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
    JTextField field = new TrimmedJTextField();
    label.setLabelFor(field);
    c.add(label);
    c.add(field);
    return field;
  }

  private final RenderKit _kit;
  private JTextField _family;
  private JTextField _type;
  private ClassPickerPanel _class;
  private JCheckBox _generate;
}
