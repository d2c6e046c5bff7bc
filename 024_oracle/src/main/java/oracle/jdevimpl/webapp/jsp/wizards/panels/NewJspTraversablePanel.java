package oracle.jdevimpl.webapp.jsp.wizards.panels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;

import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.builder.SourceModel;
import oracle.jdeveloper.builder.file.FileBuilderModel;
import oracle.jdeveloper.builder.file.FileBuilderPanel;
import oracle.jdeveloper.jsp.JspWizardManager;
import oracle.jdeveloper.jsp.JspWizardNewFilePanelExtension;
import oracle.jdeveloper.jsp.JspWizardNewFilePanelMediator;
import oracle.jdevimpl.webapp.jsp.JspArb;

/**
 * The first page of the JSP wizards: the new file's name and directory (the builders' file page),
 * and whether it is a JSP page (.jsp) or a JSP document (.jspx). The wizard puts a file builder model for each type in the
 * namespace; leaving the page checks the name, sets the chosen builder's file and makes that
 * builder the one the wizard creates the file with. An add-in's page extension registered with the
 * JspWizardManager (one that supports the wizard's id) shows below, is told of entering and
 * leaving the page and is kept in the namespace for the file builder's post-creation hook.
 */
public class NewJspTraversablePanel extends DefaultTraversablePanel
{
  public static final String TYPE_KEY = "NewJspTraversablePanel.TYPE_KEY";
  public static final String WIZARD_ID_KEY = "NewJspTraversablePanel.WIZARD_ID_KEY";
  public static final String JSP_PAGE_FILE_BUILDER_MODEL_KEY =
    "NewJspTraversablePanel.JSP_PAGE_FILE_BUILDER_MODEL_KEY";
  public static final String JSP_DOCUMENT_FILE_BUILDER_MODEL_KEY =
    "NewJspTraversablePanel.JSP_DOCUMENT_FILE_BUILDER_MODEL_KEY";
  public static final String NEW_FILE_PANEL_EXTENSION_KEY =
    "NewJspTraversablePanel.NEW_FILE_PANEL_EXTENSION_KEY";

  /** The values of TYPE_KEY. */
  public static final String PAGE_TYPE = "PAGE_TYPE";
  public static final String DOCUMENT_TYPE = "DOCUMENT_TYPE";

  /** Where the file wizards find the builder model that creates the file. */
  static final String FILE_BUILDER_MODEL_KEY = "AbstractWebAppTraversablePanel.FILE_BUILDER_MODEL_KEY";

  private final FileBuilderPanel m_FilePanel = new FileBuilderPanel();
  private final JRadioButton m_Page = new JRadioButton();
  private final JRadioButton m_Document = new JRadioButton();
  private JspWizardNewFilePanelExtension m_Extension;
  private boolean m_ExtensionChecked;
  private int m_Row;

  public NewJspTraversablePanel()
  {
    setLayout(new GridBagLayout());
    JTextArea description = _text(JspArb.getString(JspArb.NEW_JSP_PANEL_DESCRIPTION_TEXT));
    JLabel typeLabel = new JLabel(JspArb.getString(JspArb.NEW_JSP_PANEL_TYPE_LABEL));
    ResourceUtils.resButton(m_Page, getJspPageLabel());
    ResourceUtils.resButton(m_Document, getJspDocumentLabel());
    ButtonGroup group = new ButtonGroup();
    group.add(m_Page);
    group.add(m_Document);
    m_Page.setSelected(true);

    Insets insets = new Insets(0, 0, 5, 5);
    Insets indented = new Insets(0, 20, 5, 0);
    int row = 0;
    add(description, gbc(0, row++, 2, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, insets));
    add(m_FilePanel, gbc(0, row++, 2, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, insets));
    add(typeLabel, gbc(0, row++, 2, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, insets));
    add(m_Page, gbc(0, row++, 2, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, indented));
    add(_text(getJspPageDescription()), gbc(0, row++, 2, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, indented));
    add(m_Document, gbc(0, row++, 2, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, indented));
    add(_text(getJspDocumentDescription()), gbc(0, row++, 2, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, indented));
    m_Row = row;
  }

  protected String getJspPageLabel()
  {
    return JspArb.getString(JspArb.NEW_JSP_PANEL_PAGE_BUTTON_LABEL);
  }

  protected String getJspPageDescription()
  {
    return JspArb.getString(JspArb.NEW_JSP_PANEL_PAGE_DESCRIPTION_LABEL);
  }

  protected String getJspDocumentLabel()
  {
    return JspArb.getString(JspArb.NEW_JSP_PANEL_DOCUMENT_BUTTON_LABEL);
  }

  protected String getJspDocumentDescription()
  {
    return JspArb.getString(JspArb.NEW_JSP_PANEL_DOCUMENT_DESCRIPTION_LABEL);
  }

  /** Shows the type the namespace holds and the name and directory of its builder's file. */
  public void onEntry(TraversableContext context)
  {
    boolean document = DOCUMENT_TYPE.equals(context.get(TYPE_KEY));
    (document ? m_Document : m_Page).setSelected(true);
    FileBuilderModel builder = _getBuilder(context, document);
    if (builder != null)
      m_FilePanel.initializeFromState(builder);
    JspWizardNewFilePanelExtension extension = _getExtension(context);
    if (extension != null)
      extension.onEntry(context);
  }

  /** The registered page extension, made and shown on first entry if it supports the wizard. */
  private JspWizardNewFilePanelExtension _getExtension(TraversableContext context)
  {
    if (!m_ExtensionChecked)
    {
      m_ExtensionChecked = true;
      String wizardId = (String) context.get(WIZARD_ID_KEY);
      JspWizardNewFilePanelExtension extension = null;
      try
      {
        extension = JspWizardManager.getJspWizardManager().createJspWizardNewFilePanelExtension();
      }
      catch (Exception e)
      {
        // an extension that can't be made is left out
      }
      if (extension != null && wizardId != null && extension.supportsWizardID(wizardId))
      {
        m_Extension = extension;
        extension.setMediator(new Mediator());
        add(extension.getGUI(), gbc(0, m_Row++, 2, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                                    GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 5)));
        context.put(NEW_FILE_PANEL_EXTENSION_KEY, extension);
      }
    }
    return m_Extension;
  }

  /** What the page extension may change on the page: the file types offered. */
  private class Mediator extends JspWizardNewFilePanelMediator
  {
    public boolean isErrorPage()
    {
      return false;
    }

    public int getWebAppVersion()
    {
      return WEB_APP_VERSION_UNKNOWN;
    }

    // the error-page and HTML options are pages of their own, after this one: nothing to change here
    public void enableErrorPageOptions(boolean enabled)
    {
    }

    public void enableHtmlOptions(boolean enabled)
    {
    }

    /** JSP_PAGE_AND_DOCUMENT, JSP_PAGE_ONLY or JSP_DOCUMENT_ONLY: the type buttons enabled. */
    public void enableChoices(int mode)
    {
      m_Page.setEnabled(mode != JSP_DOCUMENT_ONLY);
      m_Document.setEnabled(mode != JSP_PAGE_ONLY);
      if (mode == JSP_DOCUMENT_ONLY)
        m_Document.setSelected(true);
      else if (mode == JSP_PAGE_ONLY)
        m_Page.setSelected(true);
    }
  }

  /**
   * Refuses what the file page refuses (not a file name, a file that is there already: the builder
   * tells the user), a name that is not a Java identifier (the page's class is named after it),
   * then what the builder refuses; else the builder of the chosen type is the one the wizard
   * creates the file with.
   */
  public void onExit(TraversableContext context) throws TraversalException
  {
    boolean document = m_Document.isSelected();
    FileBuilderModel builder = _getBuilder(context, document);
    if (builder != null)
    {
      if (!m_FilePanel.validateAndWriteToState(builder))
        throw new TraversalException(null);
      SourceModel source = builder.getSourceModel();
      String name = URLFileSystem.getFileName(source.getURL());
      String baseName = name.endsWith(builder.getExtension())
                        ? name.substring(0, name.length() - builder.getExtension().length()) : name;
      if (!_isJavaIdentifier(baseName))
        throw new TraversalException(MessageFormat.format(JspArb.getString(JspArb.JSP_INVALID_FILE_NAME), name), JspArb.getString(JspArb.JSP_INVALID_FILE_NAME_TITLE));
      source.setURL(builder.validateNewFileURL(source.getURL()));
      context.put(FILE_BUILDER_MODEL_KEY, builder);
    }
    context.put(TYPE_KEY, document ? DOCUMENT_TYPE : PAGE_TYPE);
    if (m_Extension != null)
      m_Extension.onExit(context);
  }

  private static FileBuilderModel _getBuilder(TraversableContext context, boolean document)
  {
    return (FileBuilderModel) context.get(document ? JSP_DOCUMENT_FILE_BUILDER_MODEL_KEY
                                                   : JSP_PAGE_FILE_BUILDER_MODEL_KEY);
  }

  private static boolean _isJavaIdentifier(String name)
  {
    if (name.length() == 0 || !Character.isJavaIdentifierStart(name.charAt(0)))
      return false;
    for (int i = 1; i < name.length(); i++)
      if (!Character.isJavaIdentifierPart(name.charAt(i)))
        return false;
    return true;
  }

  private static JTextArea _text(String text)
  {
    JTextArea area = new JTextArea(text);
    area.setEditable(false);
    area.setOpaque(false);
    area.setLineWrap(true);
    area.setWrapStyleWord(true);
    return area;
  }
}
