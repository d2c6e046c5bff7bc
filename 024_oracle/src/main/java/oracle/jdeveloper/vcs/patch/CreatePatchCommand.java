/*
 * Builds a text patch from the two sides of a compare, shown either in a compare editor or between
 * the selected entries of a history viewer. The patch goes to the clipboard or to a file.
 * isAvailableImpl reports the command available only for a file or ide.compare URL whose view
 * supplies a compare model with no ancestor, and whose source and target both carry patch
 * descriptors with file names. doitImpl saves the node, finds a working directory, shows the
 * CreatePatchUI dialog, wraps both sides in PatchContributorImpl objects backed by their text
 * buffers, and runs PatchEngine and PatchFormat. The view-dependent helpers all branch on
 * HistoryViewer versus CompareEditor.
 */
package oracle.jdeveloper.vcs.patch;

import java.awt.Component;
import java.awt.Insets;
import java.io.File;
import java.net.URL;
import java.util.Collections;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFilter;
import oracle.ide.util.ResourceUtils;
import oracle.ide.view.View;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.columnlayout.LayoutBuilder;
import oracle.javatools.compare.CompareContributor;
import oracle.javatools.compare.CompareModel;
import oracle.javatools.compare.CompareView;
import oracle.javatools.compare.ContributorKind;
import oracle.javatools.history.HistoryComponent;
import oracle.javatools.history.HistoryEntry;
import oracle.javatools.patch.PatchContributor;
import oracle.javatools.patch.PatchCreateOptions;
import oracle.javatools.patch.PatchEngine;
import oracle.javatools.patch.PatchFormat;
import oracle.javatools.patch.PatchIndexFile;
import oracle.javatools.patch.PatchModel;
import oracle.jdeveloper.compare.PatchCompareContributor;
import oracle.jdeveloper.compare.PatchCompareDescriptor;
import oracle.jdeveloper.compare.StreamDecoder;
import oracle.jdeveloper.resource.VCSArb;
import oracle.jdeveloper.vcs.util.VCSCommandUtils;
import oracle.jdeveloper.vcs.util.VCSComponents;
import oracle.jdeveloper.vcs.util.VCSDialogRunner;
import oracle.jdeveloper.vcs.util.VCSURLFilters;
import oracle.jdeveloper.vcs.util.VCSWindowUtils;
import oracle.jdevimpl.compare.CompareEditor;
import oracle.jdevimpl.compare.CompareNode;
import oracle.jdevimpl.history.HistoryViewer;
import oracle.jdevimpl.vcs.util.FilePanel;

public class CreatePatchCommand extends AbstractPatchCommand {
  /**
   * The command name is the fully qualified class name; Ide.findOrCreateCmdID turns it into the id
   * passed to the superclass constructor.
   */
  public static final String CREATE_PATCH_CMD = /* class */CreatePatchCommand.class/*-prune-for-ppe*/
      . /*-prune-for-ppe-RS-*/getName();

  public static final int CREATE_PATCH_CMD_ID = Ide
      .findOrCreateCmdID(CREATE_PATCH_CMD);

  /**
   * Accepts a URL when either the file-protocol filter or the "ide.compare" protocol filter
   * accepts it; isAvailableImpl tests the context node's URL against it.
   */
  private static final URLFilter _urlFilter = VCSURLFilters
      .createChainedORFilter(new URLFilter[] {
                             VCSURLFilters.createFileProtocolFilter(),
                             VCSURLFilters.createProtocolFilter("ide.compare") });

  public CreatePatchCommand() {
    super(CREATE_PATCH_CMD_ID);
  }

  /**
   * A null postfix selects the plain title resource; any other postfix is formatted into the
   * second title. doitImpl passes a postfix only when the view is not a CompareEditor.
   */
  public static final String createDialogTitle(String postfix) {
    if (postfix == null)
      return VCSArb.getString(196);
    else
      return VCSArb.format(197, postfix);
  }

  protected URLFilter getURLFilter() {
    return _urlFilter;
  }

  protected boolean isAvailableImpl() throws Exception {
    final Node l_node = getContext().getNode();
    // The cheap node and URL checks run first, so the compare model is only looked at for accepted
    // URLs.
    if ((l_node == null) || (l_node.getURL() == null)
        || (!getURLFilter().accept(l_node.getURL()))) {
      return false;
    }

    String l_path1;
    String l_path2;

    final CompareModel l_model = getContextCompareModel();
    // A model that has an ANCESTOR contributor is rejected, so only source-and-target compares
    // qualify.
    if ((l_model == null)
        || (l_model.getContributor(ContributorKind.ANCESTOR) != null)) {
      return false;
    }

    // Check that the contributor paths are not null
    l_path1 = getContributorFilePath(getContextSourceCompareContributor());
    l_path2 = getContributorFilePath(getContextTargetCompareContributor());

    // A non-patch contributor, a missing descriptor or a null file name all give a null path, as
    // does an empty history selection; any one of these makes the command unavailable.
    if ((l_path1 == null) || (l_path2 == null)) {
      return false;
    }
    // The superclass check runs only after every compare-specific check has passed.
    return super.isAvailableImpl();

  }

  protected int doitImpl() throws Exception {
    Node node = getContext().getNode();
    // If saveDirtyNodes returns false, the command stops with 1 before any dialog is shown.
    if (!VCSCommandUtils.saveDirtyNodes(new Node[] { node })) {
      return 1;
    }

    URL workingDirectoryURL = getOperationWorkingDirectoryURL(new URL[] { node
        .getURL() });
    if (workingDirectoryURL == null) {
      // No working directories available
      return 9;
    }

    // These casts rely on isAvailableImpl having confirmed that both contributors are
    // PatchCompareContributor instances with descriptors.
    PatchCompareContributor source = (PatchCompareContributor) getContextSourceCompareContributor();
    PatchCompareContributor target = (PatchCompareContributor) getContextTargetCompareContributor();

    PatchCompareDescriptor sourceDescriptor = source.getPatchDescriptor();
    PatchCompareDescriptor targetDescriptor = target.getPatchDescriptor();

    // The proposed target is the source side's file, built from its patch parent URL and file
    // name.
    CreatePatchUI ui = createUI(new URL[] { URLFactory.newURL(sourceDescriptor
        .getPatchParentURL(), sourceDescriptor.getFileName()) });

    View view = getContext().getView();
    // Outside a CompareEditor, such as in a history viewer, the title gets a postfix; inside one
    // it gets the plain title.
    String postfix = ((view == null) || (!(view instanceof CompareEditor))) ? VCSArb
        .getString(198) : null;

    // The list names the file the patch is made for (the compare's own node names no file).
    JEWTDialog dialog = VCSComponents.createOperationDialog(VCSWindowUtils
        .getCurrentWindow(), createDialogTitle(postfix), null, VCSComponents
        .createFileListerComponent(Collections.singleton(NodeFactory.findOrCreate(URLFactory.newURL(
        sourceDescriptor.getPatchParentURL(), sourceDescriptor.getFileName())))), ui,
        "f1_cvsgeneratepatch_html", ui.getClipboardRadioButton());
    // The anonymous subclass answers the vetoer from the live UI each time it asks: whether the
    // file option is selected and which URL the chooser holds.
    dialog.addVetoableChangeListener(new CreatePatchDialogVetoer(ui) {
      protected boolean isFileTargetSelected() {
        return ui.getFileRadioButton().isSelected();
      }

      protected URL getFileTargetURL() {
        return ui.getFileChooserPanel().getURL();
      }
    });

    // If runDialog returns false, the command ends with 1, the same code as a failed save.
    if (!VCSDialogRunner.runDialog(dialog))
      return 1;

    // create the patch options
    PatchCreateOptions createOptions = new PatchCreateOptions();
    // Only this one pair of buffers is compared, with no recursion and no new files.
    createOptions.setRecursive(false);
    createOptions.setIncludeNewFiles(false);
    // Whitespace is ignored only if both sides ignore it; for example, source true and target
    // false gives false.
    createOptions.setIgnoreWhitespace(source.getIgnoreWhitespace()
        && target.getIgnoreWhitespace());

    PatchContributor sourceContributor = new PatchContributorImpl(
        source.getTextBuffer(), sourceDescriptor);
    PatchContributor targetContributor = new PatchContributorImpl(
        target.getTextBuffer(), targetDescriptor);

    // The target contributor goes to the PatchEngine constructor, and the source goes to
    // createModel together with the options.
    PatchModel model = new PatchEngine(targetContributor).createModel(
        sourceContributor, createOptions);

    // With no entries there is nothing to write, so the command throws PatchOperationException
    // built from two message resources instead of saving empty text.
    if (model.getEntries().length <= 0) {
      throw new PatchOperationException(VCSArb.getString(179), VCSArb
          .getString(180));
    }

    PatchFormat format = new PatchFormat();
    // The encoding comes from the node's URL via StreamDecoder, and the same value is passed on
    // when writing to a file.
    format.setEncoding(StreamDecoder.getDefaultEncoding(node.getURL()));

    String patch = format.format(model);

    // The two radio buttons share a ButtonGroup and clipboard starts selected, so one branch
    // always applies; the open-in-editor flag is read only in the file branch.
    if (ui.getClipboardRadioButton().isSelected()) {
      savePatchToClipboard(patch);
    } else {
      savePatchToURL(patch, format.getEncoding(), ui.getFileChooserPanel()
          .getURL(), ui.getOpenInEditorCheckBox().isSelected());
    }

    // 0 is returned once the patch has gone to the clipboard or file; 1 and 9 are the early exits
    // above.
    return 0;
  }

  /**
   * Clipboard is the default target and open-in-editor starts checked; the change listener keeps
   * the file chooser and checkbox enabled only while the file option is selected.
   */
  private CreatePatchUI createUI(URL[] urls) {
    CreatePatchUI ui = new CreatePatchUI();
    initializeFileChooserPanel(ui.getFileChooserPanel(), urls);
    ui.getClipboardRadioButton().setSelected(true);
    ui.getOpenInEditorCheckBox().setSelected(true);

    ui.getFileRadioButton().addChangeListener(new ChangeListener() {
      public final void stateChanged(ChangeEvent event) {
        updateFileOptionsEnabledState(ui);
      }
    });

    // Called directly once because the listener reacts only to later changes; with clipboard
    // selected, this disables the file options from the start.
    updateFileOptionsEnabledState(ui);

    initializePreferredSizeOfUI(ui);

    return ui;
  }

  private void updateFileOptionsEnabledState(CreatePatchUI ui) {
    boolean enabled = ui.getFileRadioButton().isSelected();
    ui.getFileChooserPanel().setEnabled(enabled);
    ui.getOpenInEditorCheckBox().setEnabled(enabled);
  }

  /**
   * A HistoryViewer without a compare view gives null, a CompareEditor's compare view is used
   * directly, and any other view gives null, so the command becomes unavailable.
   */
  private CompareModel getContextCompareModel() {
    View view = getContext().getView();
    if ((view != null) && (view instanceof HistoryViewer)) {
      CompareView cv = ((HistoryViewer) view).getCompareView();
      return (cv != null) ? cv.getModel() : null;
    }
    if ((view != null) && (view instanceof CompareEditor)) {
      return ((CompareEditor) view).getCompareView().getModel();
    }

    return null;
  }

  private String getContributorFilePath(CompareContributor c) {
    if (c instanceof PatchCompareContributor) {
      PatchCompareDescriptor d = ((PatchCompareContributor) c)
          .getPatchDescriptor();
      return (d != null) ? d.getFileName() : null;
    }
    return null;

  }

  /**
   * The source is the left history entry in a HistoryViewer, or the CompareNode's source in a
   * CompareEditor; the target method below mirrors this with the right side.
   */
  private CompareContributor getContextSourceCompareContributor()
      throws Exception {
    View view = getContext().getView();
    if ((view != null) && (view instanceof HistoryViewer)) {
      return getHistoryComponentCompareContributor(((HistoryViewer) view)
          .getLeftHistoryComponent());
    }
    if ((view != null) && (view instanceof CompareEditor)) {
      return ((CompareNode) view.getContext().getNode()).getSource();
    }
    return null;
  }

  private CompareContributor getContextTargetCompareContributor()
      throws Exception {
    View view = getContext().getView();
    if ((view != null) && (view instanceof HistoryViewer)) {
      return getHistoryComponentCompareContributor(((HistoryViewer) view)
          .getRightHistoryComponent());
    }
    if ((view != null) && (view instanceof CompareEditor)) {
      return ((CompareNode) view.getContext().getNode()).getTarget();
    }
    return null;
  }

  /**
   * Returns null when the component is missing or has no single selected entry; otherwise returns
   * that entry's compare contributor.
   */
  private CompareContributor getHistoryComponentCompareContributor(
      HistoryComponent component) throws Exception {
    HistoryEntry entry = (component != null) ? component.getSingleSelection()
        : null;
    return (entry != null) ? entry.getCompareContributor() : null;
  }

  /**
   * Adapts one compare side for PatchEngine: the super call gets a null first argument and the
   * descriptor's file name, and each index file it builds is given this side's text buffer.
   */
  private class PatchContributorImpl extends PatchContributor {
    private final PatchCompareDescriptor _patchDescriptor;

    private final TextBuffer _textBuffer;

    PatchContributorImpl(TextBuffer textBuffer,
        PatchCompareDescriptor descriptor) {
      super(null, descriptor.getFileName());
      _textBuffer = textBuffer;
      _patchDescriptor = descriptor;
    }

    /**
     * Fixed answers: the argument always counts as an existing file and never as a directory,
     * consistent with the null first argument and the non-recursive options.
     */
    protected boolean isArgumentFileExists() {
      return true;
    }

    protected boolean isArgumentDirectory() {
      return false;
    }

    protected PatchIndexFile constructIndexFileImpl(File directory, String name) {
      PatchIndexFile file = new PatchIndexFileImpl(directory, name,
          _patchDescriptor);
      file.setTextBuffer(_textBuffer);
      return file;
    }
  }

  /**
   * lastModified and getRevision answer from the compare descriptor, not from the directory and
   * name passed to super.
   */
  private class PatchIndexFileImpl extends PatchIndexFile {
    private final PatchCompareDescriptor _patchDescriptor;

    public PatchIndexFileImpl(File directory, String fileName,
        PatchCompareDescriptor descriptor) {
      super(directory, fileName);
      _patchDescriptor = descriptor;
    }

    protected long lastModified() {
      return _patchDescriptor.getLastModified();
    }

    protected String getRevision() {
      return _patchDescriptor.getRevision();
    }
  }

  /**
   * The dialog panel holds a label, the clipboard and file radio buttons, the file chooser and the
   * open-in-editor checkbox, one per row in that order. The constructor must create the components
   * before layout and localization use them, and the ButtonGroup makes the two radio buttons
   * exclusive.
   */
  public class CreatePatchUI extends JPanel {
    private JLabel _patchTargetLabel;

    private JRadioButton _clipboardRadioButton;

    private JRadioButton _fileRadioButton;

    private FilePanel _fileChooserPanel;

    private JCheckBox _openInEditorCheckBox;

    public CreatePatchUI() {
      this.setName("CreatePatchUI");
      createComponents();
      layoutComponents();
      localizeComponentsMethod();

      ButtonGroup bg = new ButtonGroup();
      bg.add(_clipboardRadioButton);
      bg.add(_fileRadioButton);
    }

    private void createComponents() {
      _patchTargetLabel = new JLabel();
      _patchTargetLabel.setName("PatchTargetLabel");

      _clipboardRadioButton = new JRadioButton();
      _clipboardRadioButton.setName("ClipboardRadioButton");
      _fileRadioButton = new JRadioButton();
      _fileRadioButton.setName("FileRadioButton");

      _fileChooserPanel = new FilePanel();
      _fileChooserPanel.setName("FileChooserPanel");

      _openInEditorCheckBox = new JCheckBox();
      _openInEditorCheckBox.setName("OpenInEditorCheckBox");
    }

    private void layoutComponents() {
      // Every row uses the same 2-pixel insets on all four sides.
      final int insetSize = 2;
      Insets i = new Insets(insetSize, insetSize, insetSize, insetSize);

      LayoutBuilder builder = new LayoutBuilder();

      Component c;

      c = _patchTargetLabel;
      builder.setDefaultAnchor(18);
      // Unlike the rows below, the label row has no leading addHGap and passes 2 where they pass
      // 1.
      builder.add(c, i, 2, false, true);
      builder.nl();

      builder.addHGap();
      c = _clipboardRadioButton;
      builder.setDefaultAnchor(18);
      builder.add(c, i, 1, false, true);
      builder.nl();

      builder.addHGap();
      c = _fileRadioButton;
      builder.setDefaultAnchor(18);
      builder.add(c, i, 1, false, true);
      builder.nl();

      builder.addHGap();
      c = _fileChooserPanel;
      builder.setDefaultAnchor(18);
      builder.add(c, i, 1, false, true);
      builder.nl();

      builder.addHGap();
      c = _openInEditorCheckBox;
      builder.setDefaultAnchor(18);
      builder.add(c, i, 1, false, true);
      builder.nl();

      builder.addToPanel(this);
    }

    private void localizeComponentsMethod() {
      // Each control's text comes from a VCSArb resource, and the label is given itself as its own
      // label target.
      ResourceUtils.resLabel(_patchTargetLabel, _patchTargetLabel, VCSArb
          .getString(192));
      ResourceUtils.resButton(_clipboardRadioButton, VCSArb.getString(193));
      ResourceUtils.resButton(_fileRadioButton, VCSArb.getString(194));
      ResourceUtils.resButton(_openInEditorCheckBox, VCSArb.getString(195));
    }

    public JLabel getPatchTargetLabel() {
      return _patchTargetLabel;
    }

    public JRadioButton getClipboardRadioButton() {
      return _clipboardRadioButton;
    }

    public JRadioButton getFileRadioButton() {
      return _fileRadioButton;
    }

    public FilePanel getFileChooserPanel() {
      return _fileChooserPanel;
    }

    public JCheckBox getOpenInEditorCheckBox() {
      return _openInEditorCheckBox;
    }
  }
}
