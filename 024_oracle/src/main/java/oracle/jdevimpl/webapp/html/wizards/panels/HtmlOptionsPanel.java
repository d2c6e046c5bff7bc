package oracle.jdevimpl.webapp.html.wizards.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.Namespace;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.builder.file.FileBuilderModel;
import oracle.jdevimpl.webapp.html.HtmlArb;

/**
 * The "HTML Options" page of the new-page wizards: the page's title and background image, kept
 * in the wizard's HtmlOptionsPanelModel.
 */
public class HtmlOptionsPanel extends DefaultTraversablePanel
{
  private final JTextField m_Title = new JTextField();
  private final JTextField m_BgImage = new JTextField();

  public HtmlOptionsPanel()
  {
    setLayout(new GridBagLayout());
    JTextArea description = new JTextArea(HtmlArb.getString(HtmlArb.HTML_WIZ_CREDENTIALS));
    description.setEditable(false);
    description.setOpaque(false);
    description.setLineWrap(true);
    description.setWrapStyleWord(true);
    JLabel titleLabel = new JLabel();
    ResourceUtils.resLabel(titleLabel, m_Title, HtmlArb.getString(HtmlArb.HTML_WIZ_TITLE));
    JLabel bgImageLabel = new JLabel();
    ResourceUtils.resLabel(bgImageLabel, m_BgImage, HtmlArb.getString(HtmlArb.HTML_WIZ_BG_IMAGE));

    Insets insets = new Insets(0, 0, 5, 5);
    add(description, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                                            GridBagConstraints.HORIZONTAL, insets, 0, 0));
    add(titleLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                           GridBagConstraints.NONE, insets, 0, 0));
    add(m_Title, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                        GridBagConstraints.HORIZONTAL, insets, 0, 0));
    add(bgImageLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                                             GridBagConstraints.NONE, insets, 0, 0));
    add(m_BgImage, new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                                          GridBagConstraints.HORIZONTAL, insets, 0, 0));
  }

  /** Shows the model's title (else the default one) and background image. */
  public void onEntry(TraversableContext context)
  {
    HtmlOptionsPanelModel model = HtmlOptionsPanelModel.getModel(context);
    String title = model != null ? model.getTitle() : null;
    m_Title.setText(title != null ? title : nullToEmpty(getTitle(context)));
    m_BgImage.setText(model != null ? nullToEmpty(model.getBgImage()) : "");
  }

  /** Keeps the title and background image in the model. */
  public void onExit(TraversableContext context)
  {
    HtmlOptionsPanelModel model = HtmlOptionsPanelModel.getModel(context);
    if (model != null)
    {
      model.setTitle(m_Title.getText());
      model.setBgImage(m_BgImage.getText());
    }
  }

  /**
   * The title a page gets when none was typed: the name of the file being created (without its
   * extension), or null when the wizard has no file yet.
   */
  public static String getTitle(Namespace ns)
  {
    FileBuilderModel builder =
      (FileBuilderModel) ns.get("AbstractWebAppTraversablePanel.FILE_BUILDER_MODEL_KEY");
    return builder != null ? builder.getSourceModel().getFileName() : null;
  }

  private static String nullToEmpty(String s)
  {
    return s != null ? s : "";
  }
}
