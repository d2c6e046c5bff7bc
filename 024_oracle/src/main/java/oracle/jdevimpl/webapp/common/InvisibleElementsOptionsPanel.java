/*
 * Preferences page whose checkboxes mirror InvisibleElementsOptions. onEntry fetches the options
 * object from the traversable context under KEY_SETTINGS and loads it into the boxes. onExit
 * writes the boxes back into that same object. The four hide* options appear as inverted "show"
 * boxes. The HTML and JSP master boxes enable or disable their sub-option groups through
 * stateChanged and update. All boxes are created in the constructor, so load and commit depend on
 * that having completed.
 */
package oracle.jdevimpl.webapp.common;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.ResourceUtils;

public class InvisibleElementsOptionsPanel extends DefaultTraversablePanel
                                           implements ChangeListener
{
  public InvisibleElementsOptionsPanel()
  {
    super();
    setHelpID(HELP_ID);
    setLayout(new BorderLayout());
    // If building the components throws, the stack trace is printed and construction still
    // completes, leaving any checkbox not yet created as null.
    try
    {
      initializeComponent();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Loads the options into this panel on entry
   */
  public void onEntry(TraversableContext context)
    {
        // The cast assumes the context holds an InvisibleElementsOptions under this key; a null
        // result makes load fail on its first getter call.
        InvisibleElementsOptions options =
          (InvisibleElementsOptions) context.find(InvisibleElementsOptions.KEY_SETTINGS);
        load(options);
    }

  /**
   * Commits this panel's values to the options on exit
   */
  public void onExit(TraversableContext context)
    {
        InvisibleElementsOptions options =
          (InvisibleElementsOptions) context.find(InvisibleElementsOptions.KEY_SETTINGS);
        // Values are written straight into the context's options object, and its setters fire no
        // change event.
        commit(options);
    }

  private void load(InvisibleElementsOptions options)
  {
    showContentOutsideBody.setSelected(options.getShowContentOutsideBody());
    showInvisibleHtmlElements.setSelected(options.getShowInvisibleHtmlElements());
    showAnchors.setSelected(options.getShowAnchors());
    showComments.setSelected(options.getShowComments());
    showHiddenControls.setSelected(options.getShowHiddenControls());
    showScripts.setSelected(options.getShowScripts());
    showLineBreaks.setSelected(options.getShowLineBreaks());
    showInvisibleJspElements.setSelected(options.getShowInvisibleJspElements());
    // show only if its false (cause hiding)
    showTagLibs.setSelected(!options.getHideTagLibs());
    showScriptlets.setSelected(!options.getHideScriptlet());
    showBeans.setSelected(!options.getHideBeans());
    showCustomTags.setSelected(!options.getHideCustomTags());

    // setSelected fires a change event only when the selection actually changes. Without this
    // call, the sub-boxes could keep a stale enabled state when the master boxes already held the
    // loaded values.
    update(options.getShowInvisibleHtmlElements(),
           options.getShowInvisibleJspElements());
  }

  /**
   * The html flag governs the five HTML sub-boxes and the jsp flag the four JSP sub-boxes.
   * Disabling a box leaves its selection unchanged.
   */
  private void update(boolean html, boolean jsp)
  {
    showAnchors.setEnabled(html);
    showComments.setEnabled(html);
    showHiddenControls.setEnabled(html);
    showScripts.setEnabled(html);
    showLineBreaks.setEnabled(html);

    showTagLibs.setEnabled(jsp);
    showScriptlets.setEnabled(jsp);
    showBeans.setEnabled(jsp);
    showCustomTags.setEnabled(jsp);
  }

  /**
   * Disabled sub-boxes are committed too, so sub-option values survive while their master option
   * is off.
   */
  private void commit(InvisibleElementsOptions options)
    {
      options.setShowContentOutsideBody(showContentOutsideBody.isSelected());
      options.setShowInvisibleHtmlElements(showInvisibleHtmlElements.isSelected());
      options.setShowAnchors(showAnchors.isSelected());
      options.setShowComments(showComments.isSelected());
      options.setShowHiddenControls(showHiddenControls.isSelected());
      options.setShowScripts(showScripts.isSelected());
      options.setShowLineBreaks(showLineBreaks.isSelected());
      options.setShowInvisibleJspElements(showInvisibleJspElements.isSelected());
      //display the negative - which is that if not show, then hide
      options.setHideTagLibs(!showTagLibs.isSelected());
      options.setHideScriptlet(!showScriptlets.isSelected());
      options.setHideBeans(!showBeans.isSelected());
      options.setHideCustomTags(!showCustomTags.isSelected());
    }

  /**
   * mainPanel rows, via gbc.gridy, are: 0 for the outside-body box, 1 for the HTML master, 2 for
   * the HTML group, 3 for the JSP master and 4 for the JSP group. Placing it at NORTH keeps the
   * rows at the top instead of stretching them.
   */
  private void initializeComponent() throws Exception
  {
    Insets insetsNone = new Insets(0, 0, 0, 0);
    Insets insetsRegular = new Insets(2, 5, 2, 5);
    JPanel mainPanel = new JPanel(new GridBagLayout());
    GridBagConstraints gbc;

    // outerLeft 'main' panel
    gbc = new GridBagConstraints(0, 0, 1, 1, 1, 1,
                                 GridBagConstraints.LINE_START,
                                 GridBagConstraints.NONE,
                                 insetsRegular, 0, 0);
    showContentOutsideBody = new JCheckBox();
    ResourceUtils.resButton(showContentOutsideBody, VisualArb.getString(VisualArb.SHOW_OUTSIDE_BODY));
    gbc.gridx = 0;
    gbc.gridwidth = 1;
    mainPanel.add(showContentOutsideBody, gbc);
    // html invisible elements
    showInvisibleHtmlElements = new JCheckBox();
    ResourceUtils.resButton(showInvisibleHtmlElements, VisualArb.getString(VisualArb.SHOW_HTML_INVISIBLE));
    // Only the two master boxes get this listener, since they are the only boxes that change what
    // is enabled.
    showInvisibleHtmlElements.addChangeListener(this);
    gbc.gridy++;
    gbc.gridwidth = 1;
    mainPanel.add(showInvisibleHtmlElements, gbc);
    // html invisible elements - options panel
    JPanel showHtmlPanel = new JPanel(new GridBagLayout());
    showHtmlPanel.setBorder(new TitledBorder(VisualArb.getString(VisualArb.HTML_ELEMENTS)));

    // gridy is incremented before each add, so the first sub-box lands on row 1 of the group panel
    // and row 0 stays empty.
    GridBagConstraints gbcInv =
	  new GridBagConstraints(0, 0, 1, 1, 1, 1,
       GridBagConstraints.LINE_START,
       GridBagConstraints.NONE,
       insetsRegular, 0, 0);
    showComments = new JCheckBox();
    ResourceUtils.resButton(showComments, VisualArb.getString(VisualArb.SHOW_COMMENTS));
    gbcInv.gridy++;
    showHtmlPanel.add(showComments, gbcInv);
    showAnchors = new JCheckBox();
    ResourceUtils.resButton(showAnchors, VisualArb.getString(VisualArb.SHOW_ANCHORS));
    gbcInv.gridy++;
    showHtmlPanel.add(showAnchors, gbcInv);
    showHiddenControls = new JCheckBox();
    ResourceUtils.resButton(showHiddenControls, VisualArb.getString(VisualArb.SHOW_HIDDEN_CONTROLS));
    gbcInv.gridy++;
    showHtmlPanel.add(showHiddenControls, gbcInv);
    showScripts = new JCheckBox();
    ResourceUtils.resButton(showScripts, VisualArb.getString(VisualArb.SHOW_SCRIPTS));
    gbcInv.gridy++;
    showHtmlPanel.add(showScripts, gbcInv);
    showLineBreaks = new JCheckBox();
    ResourceUtils.resButton(showLineBreaks, VisualArb.getString(VisualArb.SHOW_BRS));
    gbcInv.gridy++;
    showHtmlPanel.add(showLineBreaks, gbcInv);

    gbc.gridy++;
    gbc.insets = insetsRegular;
    mainPanel.add(showHtmlPanel, gbc);


    gbc.insets = insetsRegular;
    // jsp elements
    showInvisibleJspElements = new JCheckBox();
    ResourceUtils.resButton(showInvisibleJspElements, VisualArb.getString(VisualArb.SHOW_JSP_INVISIBLE));       
    showInvisibleJspElements.addChangeListener( this );
    gbc.gridy++;
    gbc.gridwidth = 1;
    mainPanel.add(showInvisibleJspElements, gbc);
    // jsp invisible elements - options panel
    JPanel showJspPanel = new JPanel(new GridBagLayout());
    showJspPanel.setBorder(new TitledBorder(VisualArb.getString(VisualArb.JSP_ELEMENTS)));

	// New constraints are needed so the JSP group's rows restart from zero instead of continuing
	// the HTML group's count.
	gbcInv = new GridBagConstraints(0, 0, 1, 1, 1, 1,
                                    GridBagConstraints.LINE_START,
                                    GridBagConstraints.NONE,
                                    insetsRegular, 0, 0);

    showTagLibs = new JCheckBox();
    ResourceUtils.resButton(showTagLibs, VisualArb.getString(VisualArb.SHOW_TAGLIBS));
    gbcInv.gridy++;
    showJspPanel.add(showTagLibs, gbcInv);
    showScriptlets = new JCheckBox();
    ResourceUtils.resButton(showScriptlets, VisualArb.getString(VisualArb.SHOW_SCRIPTLETS));
    gbcInv.gridy++;
    showJspPanel.add(showScriptlets, gbcInv);
    showBeans = new JCheckBox();
    ResourceUtils.resButton(showBeans, VisualArb.getString(VisualArb.SHOW_BEANS));
    gbcInv.gridy++;
    showJspPanel.add(showBeans, gbcInv);
    showCustomTags = new JCheckBox();
    ResourceUtils.resButton(showCustomTags, VisualArb.getString(VisualArb.SHOW_CUSTOM_TAGS));
    gbcInv.gridy++;
    showJspPanel.add(showCustomTags, gbcInv);

    gbc.gridy++;
    gbc.insets = insetsRegular;
    mainPanel.add(showJspPanel, gbc);

    gbc.insets = insetsRegular;
    // add panel to this panel
    add(mainPanel, BorderLayout.NORTH);
  }

  /**
   * A button's model reports rollover and press changes as well as selection, so this can run
   * often. update only sets enabled states, so repeated calls are harmless.
   */
  public void stateChanged( ChangeEvent e )
  {
    update( showInvisibleHtmlElements.isSelected(),
            showInvisibleJspElements.isSelected());
  }

  private JCheckBox showContentOutsideBody;
  private JCheckBox showInvisibleHtmlElements;
  private JCheckBox showInvisibleJspElements;
  private JCheckBox showAnchors;
  private JCheckBox showScripts;
  private JCheckBox showHiddenControls;
  private JCheckBox showComments;
  private JCheckBox showLineBreaks;
  private JCheckBox showTagLibs;
  private JCheckBox showScriptlets;
  private JCheckBox showBeans;
  private JCheckBox showCustomTags;
  /**
   * Help topic identifier passed to setHelpID in the constructor.
   */
  private static final String HELP_ID = "f1_prefinvisibleelementseditorjsphtml_html";
}
