/*
 * Implements an IDE command that reads a patch from the system clipboard or from a file, previews
 * it against the selected files, and writes the changes that stay checked to disk. doitImpl runs a
 * source dialog. doOperation then parses the patch on a new thread, and doOperationImpl2 posts
 * doOperationImpl3 to the event thread to build the preview dialog. doOperationImpl4 runs the real
 * apply on a second thread under a progress monitor. A PreviewDialogState carries the tree, shared
 * PatchEngine, parsed and possibly reversed models, match context and options between these steps
 * and the tree listeners, while createPatchContext turns the tree's check boxes into the context
 * that both preview and apply use. Previews run the engine against in-memory text buffers through
 * PreviewPatchContributor, whose overridden file operations do nothing on disk.
 */
package oracle.jdeveloper.vcs.patch;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.net.URL;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.cmd.RevertNodeCommand;
import oracle.ide.controller.Command;
import oracle.ide.controls.tree.CustomJTree;
import oracle.ide.controls.tree.JMutableTreeNode;
import oracle.ide.controls.tree.JTreeCellData;
import oracle.ide.controls.tree.TreeCellCheckedEvent;
import oracle.ide.controls.tree.TreeCellCheckedListener;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.ResourceUtils;
import oracle.ide.util.TriStateBoolean;
import oracle.ide.vcs.VCSManager;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.columnlayout.LayoutBuilder;
import oracle.javatools.compare.CompareFailedException;
import oracle.javatools.compare.CompareView;
import oracle.javatools.compare.CompareViewFactory;
import oracle.javatools.compare.algorithm.text.TextCompareAlgorithm;
import oracle.javatools.compare.algorithm.text.TextCompareContributor;
import oracle.javatools.compare.algorithm.text.TextCompareModel;
import oracle.javatools.compare.view.CustomHorizontalScrollView;
import oracle.javatools.compare.view.NavigableView;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.dialogs.progress.DeterminateProgressMonitor;
import oracle.javatools.dialogs.progress.ProgressDetailsArea;
import oracle.javatools.dialogs.progress.ProgressPanel;
import oracle.javatools.patch.PatchAdapter;
import oracle.javatools.patch.PatchApplyOptions;
import oracle.javatools.patch.PatchContext;
import oracle.javatools.patch.PatchContributor;
import oracle.javatools.patch.PatchEngine;
import oracle.javatools.patch.PatchEntry;
import oracle.javatools.patch.PatchEvent;
import oracle.javatools.patch.PatchFormat;
import oracle.javatools.patch.PatchHunk;
import oracle.javatools.patch.PatchHunkLine;
import oracle.javatools.patch.PatchIndexFile;
import oracle.javatools.patch.PatchMatchOptions;
import oracle.javatools.patch.PatchModel;
import oracle.jdeveloper.compare.StreamDecoder;
import oracle.jdeveloper.resource.VCSArb;
import oracle.jdeveloper.vcs.spi.VCSExceptionHandler;
import oracle.jdeveloper.vcs.spi.VCSValidationException;
import oracle.jdeveloper.vcs.util.VCSCommandUtils;
import oracle.jdeveloper.vcs.util.VCSComponents;
import oracle.jdeveloper.vcs.util.VCSDialogRunner;
import oracle.jdeveloper.vcs.util.VCSModelUtils;
import oracle.jdeveloper.vcs.util.VCSNodeCommands;
import oracle.jdeveloper.vcs.util.VCSURLFilters;
import oracle.jdeveloper.vcs.util.VCSWindowUtils;
import oracle.jdevimpl.compare.CompareEditor;
import oracle.jdevimpl.history.HistoryViewer;
import oracle.jdevimpl.vcs.util.FilePanel;

/**
 * Apply Patch command. Applies a patch, read from the clipboard or from a
 * patch file, to the selected files. The changes are previewed in a dialog
 * where single files and hunks can be excluded before the patch is applied.
 *
 * @see AbstractPatchCommand
 * @see #isAvailableImpl()
 */
public class ApplyPatchCommand
  extends AbstractPatchCommand
{
  /**
   * Apply Patch command name.
   */
  public static final String APPLY_PATCH_CMD =
    ApplyPatchCommand.class.getName();

  /*
   * Apply Patch command ID.
   */
  public static final int APPLY_PATCH_CMD_ID =
    Ide.findOrCreateCmdID(APPLY_PATCH_CMD);

  /*
   * Reverse patch option.
   */
  private static final int MODEL_OPTION_REVERSE_PATCH = 1;

  /*
   * Use fuzziness for matching the patch to the files.
   */
  private static final int USE_FUZZINESS_LINE_VARIANCE = 10;

  /*
   * Minimum number value for the progress monitor.
   */
  private static final int PROGRESS_MIN = 0;

  /*
   * Maximum number value for the progress monitor.
   */
  private static final int PROGRESS_MAX = 100;

  /*
   * Property name for the encoding.
   */
  private static final String ENCODING = "apply-patch-encoding";

  /**
   * Creates a new {@code ApplyPatchCommand} instance.
   *
   * @see #ApplyPatchCommand(int)
   */
  public ApplyPatchCommand()
  {
    // Uses the ID found or created for this class's fully qualified name, so default instances
    // share one command ID.
    this(APPLY_PATCH_CMD_ID);
  }

  /**
   * Creates a new {@code ApplyPatchCommand} instance.
   *
   * @param cmdID  Apply Patch command ID
   * @see Command
   */
  protected ApplyPatchCommand(int cmdID)
  {
    // Lets a subclass run the same apply flow under its own command ID.
    super(cmdID);
  }

  /**
   * @return  selected locatables
   * @throws Exception
   */
  protected Locatable[] getLocatablesToApplyPatch()
    throws Exception
  {
    // Targets come from one of three sources. With a project and the history viewer as view, the
    // project itself is the only target. With a project and any other view, its folder nodes are
    // the targets. Without a project, the context's selected locatables are used.
    Project project = getContextProject();

    if (project != null)
    {
      if (getContext().getView() instanceof HistoryViewer)
      {
        return new Locatable[] { project };
      }
      else
      {
        return getProjectFolderNodes(project);
      }
    }
    else
    {
      return getContextLocatables();
    }
  }

  /**
   * Returns {@code true} if the Apply Patch command should be made available
   * based on the selected items and the view object, or {@code false}
   * otherwise.
   *
   * @return whether the Apply Patch command should be made available
   * @throws Exception
   */
  protected boolean isAvailableImpl()
    throws Exception
  {
    // Not available from the compare editor.
    if (getContext().getView() instanceof CompareEditor)
    {
      return false;
    }

    // Resolved the same way doitImpl resolves them, so availability and execution look at the same
    // targets.
    Locatable[] nodes = getLocatablesToApplyPatch();

    if (getContextProject() != null)
    {
      // Available if any of the project's locatables is available.

      for (int i = 0; i < nodes.length; i++)
      {
        // For a project, one available folder is enough: with three folders where only the second
        // passes, the loop returns true on its second pass.
        if (isAvailableImpl(nodes[i].getURL()))
        {
          return true;
        }
      }

      return false;
    }

    // Without a project, exactly one selected locatable is required; an empty selection or two or
    // more make the command unavailable even when each one alone would pass.
    return (nodes.length == 1)
      ? isAvailableImpl(nodes[0].getURL())
      : false;
  }

  /**
   * Prompts for the patch source and starts the Apply Patch operation.
   *
   * @return the status of the command execution
   * @throws Exception
   */
  protected int doitImpl()
    throws Exception
  {
    // An empty target array returns 0 before any dialog or save is attempted.
    Locatable[] nodes = getLocatablesToApplyPatch();
    if (nodes.length <= 0)
    {
      // Should never happen since the command will not be available
      // if no nodes are selected.
      return 0;
    }

    // Arrays.asList gives a fixed-size view; for a project, processNodesForProjectOperation
    // supplies the collection to use instead, and a null result ends the command with status 1.
    Collection c = Arrays.asList(nodes);

    if (getContextProject() != null)
    {
      c = processNodesForProjectOperation(getContextProject(), c);
      if (c == null)
      {
        return 1;
      }
    }

    // Cached IDE nodes for the target URLs are looked up first so their unsaved buffers can be
    // written before the patch is matched against the files on disk; when saveDirtyNodes reports
    // false the command ends with status 1.
    Node[] cachedNodes = getCachedBaseURLNodes(VCSModelUtils.convertNodesToURLs(c));

    if (!VCSCommandUtils.saveDirtyNodes(cachedNodes))
    {
      return 1;
    }

    // Kept final because the vetoable listener below and the later background and event-thread
    // steps capture these URLs.
    final URL[] urls = VCSModelUtils.convertNodesToURLs(c);

    // The patch paths are resolved against this directory later; a null result ends the command
    // with status 9 before the source dialog is shown.
    URL urlBase = getOperationWorkingDirectoryURL(urls);

    if (urlBase == null)
    {
      return 9;
    }

    // The base directory's default encoding is stored on the context and read back both for
    // parsing a patch file and for loading every target file in createTextBuffer, so all reads use
    // one charset.
    getContext().setProperty(ENCODING,
                             StreamDecoder.getDefaultEncoding(urlBase));

    // The panel is built with its source selection and enabled states already set from the
    // clipboard's current contents.
    final ApplyPatchUI ui = createUI(urls);

    JEWTDialog dlg = VCSComponents.createOperationDialog(
      VCSWindowUtils.getCurrentWindow(),
      /* title= */ VCSArb.getString(
        130
      ),
      /* caption= */  null,
      VCSComponents.createFileListerComponent(c),
      ui,
      /* helpTopicID= */ "f1_scsapplypatch_html",
      ui.getClipboardRadioButton()
    );

    dlg.setOKButtonText(
      VCSArb.getString(131)
    );

    // Validate the chosen patch file when the dialog is closing.
    dlg.addVetoableChangeListener(new VetoableChangeListener()
    {
      public void vetoableChange(PropertyChangeEvent e)
        throws PropertyVetoException
      {
        // Only dialog-closing events are validated; other property changes pass through untouched.
        if (!JEWTDialog.isDialogClosingEvent(e))
        {
          return;
        }

        // Only the file source is validated; createUI disables the clipboard button when the
        // clipboard held no text as the dialog was built.
        if (!ui.getFileRadioButton().isSelected())
        {
          return;
        }

        URL url = ui.getFileChooserPanel().getURL();

        // A missing file vetoes the close; validationFailed always throws, so the directory test
        // below runs only for a path that exists.
        if (!URLFileSystem.exists(url))
        {
          validationFailed(
            VCSArb.getString(132),
            e
          );
        }

        if (URLFileSystem.isDirectory(url))
        {
          validationFailed(
            VCSArb.getString(133),
            e
          );
        }
      }

      // Reports the message through the command's exception handler and then vetoes, so the dialog
      // stays open for another choice.
      private void validationFailed(String msg, PropertyChangeEvent e)
        throws PropertyVetoException
      {
        getExceptionHandler().handleException(
          new PatchValidationException(msg)
        );

        throwPropertyVetoException(e);
      }

      private void throwPropertyVetoException(PropertyChangeEvent e)
        throws PropertyVetoException
      {
        // The veto carries an empty message; the text the user sees comes from the handler call
        // above.
        throw new PropertyVetoException("", e);
      }
    });

    // When runDialog returns false the status is 1; otherwise doOperation starts parsing on
    // another thread and returns at once.
    if (!VCSDialogRunner.runDialog(dlg))
    {
      return 1;
    }

    return doOperation(urls, ui);
  }

  /**
   * Reports that the operation can't be performed on the selection.
   *
   * @throws VCSValidationException
   */
  protected void noOpImpl()
    throws VCSValidationException
  {
    // Always throws, so this path never lets the command proceed; both texts come from the
    // resource bundle.
    throw new PatchValidationException(
      VCSArb.getString(
        134
      ),
      VCSArb.getString(
        135
      )
    );
  }

  private Node[] getCachedBaseURLNodes(URL[] urls)
  {
    // The filter is built from the target URLs, and the nodes it finds are the ones doitImpl hands
    // to saveDirtyNodes.
    return VCSModelUtils.findCachedNodes(
             VCSURLFilters.createBaseURLContentsFilter(urls)
           );
  }

  private ApplyPatchUI createUI(URL[] urls)
  {
    ApplyPatchUI ui = new ApplyPatchUI();
    initializeFileChooserPanel(ui.getFileChooserPanel(), urls);
    ui.getFileChooserPanel().setDialogType(1);
    {
      // The clipboard is read once here: non-empty text preselects the clipboard source, while
      // null or empty text disables that button and selects the file source instead.
      String text = getStringFromClipboard();
      if ((text != null) && !text.equals(""))
      {
        ui.getClipboardRadioButton().setSelected(true);
      }
      else
      {
        ui.getClipboardRadioButton().setEnabled(false);
        ui.getFileRadioButton().setSelected(true);
      }
    }
    // The listener keeps the file chooser enabled only while the file button is selected; the
    // direct call after it sets the first state, because the preselection above happened before
    // the listener was attached.
    ui.getFileRadioButton().addChangeListener(new ChangeListener()
    {
      public final void stateChanged(ChangeEvent e)
      {
        updateFileOptionsEnabledState(ui);
      }
    });
    updateFileOptionsEnabledState(ui);
    initializePreferredSizeOfUI(ui);
    return ui;
  }

  private void updateFileOptionsEnabledState(ApplyPatchUI ui)
  {
    ui.getFileChooserPanel().setEnabled(
      ui.getFileRadioButton().isSelected()
    );
  }

  /**
   * Parses the patch on a background thread and continues the Apply Patch
   * operation.
   *
   * @param urls  array of URLs to use for the base directory path
   * @param ui  {@code ApplyPatchUI} instance
   * @return status code
   * @throws Exception
   */
  private int doOperation(final URL[] urls, final ApplyPatchUI ui)
    throws Exception
  {
    // WaitRunnable shows the wait cursor and passes any exception, such as the
    // PatchOperationException for unparsable text, to the command's exception handler. The
    // returned 0 never reflects the outcome of parsing or applying.
    WaitRunnable r =
      new WaitRunnable(getExceptionHandler())
        {
          public final void runImpl()
            throws Exception
          {
            doOperationImpl(urls, ui);
          }
        };

    Thread t = new Thread(r, "Apply Patch (Parsing)");
    t.start();

    return 0;
  }

  /**
   * Parses the patch from the clipboard or from the chosen patch file.
   *
   * @param urls  array of URLs to use for the base directory path
   * @param ui  {@code ApplyPatchUI} instance
   * @return status code
   * @throws Exception
   */
  private int doOperationImpl(URL[] urls, ApplyPatchUI ui)
    throws Exception
  {
    // Read once so the parsed source and the error message chosen below always refer to the same
    // source.
    boolean useClipboard = ui.getClipboardRadioButton().isSelected();

    PatchModel patchModel = null;
    {
      try
      {
        // A new PatchFormat per run is given the encoding stored by doitImpl, and a patch file is
        // decoded with that same encoding through getEncoding.
        PatchFormat patchFormat = new PatchFormat();

        patchFormat.setEncoding(
          (String)getContext().getProperty(ENCODING)
        );

        // The clipboard is read again at this point, so the text parsed is what the clipboard
        // holds now, not what it held when createUI checked it.
        patchModel = patchFormat.parse(
          useClipboard
            ? getStringFromClipboard()
            : readStringFromURL(
                ui.getFileChooserPanel().getURL(),
                patchFormat.getEncoding()
              )
        );
      }
      catch (ParseException pe)
      {
        // A ParseException becomes a PatchOperationException whose two texts depend on the chosen
        // source, so the message can name the clipboard or the file; the ParseException itself is
        // not attached.
        if (useClipboard)
        {
          throw new PatchOperationException(
            VCSArb.getString(
              136
            ),
            VCSArb.getString(
              137
            )
          );
        }
        else
        {
          throw new PatchOperationException(
            VCSArb.getString(
              138
            ),
            VCSArb.getString(
              139
            )
          );
        }
      }
    }

    return doOperationImpl2(urls, patchModel);
  }

  private int doOperationImpl2(final URL[] urls,
                               final PatchModel patchModel)
    throws Exception
  {
    // Building the preview dialog is Swing work, so it is posted to the event thread while this
    // parsing thread finishes.
    EventQueue.invokeLater(new Runnable()
    {
      public final void run()
      {
        try
        {
          doOperationImpl3(urls, patchModel);
        }
        catch (IOException ioe)
        {
          // An IOException from loading target files during matching is only printed, and no
          // preview dialog appears.
          ioe.printStackTrace();
        }
      }
    });

    return 0;
  }

  /**
   * Displays the patch preview dialog and applies the checked changes.
   *
   * @param urls  array of URLs to use for the base directory path
   * @return status code
   * @throws IOException
   */
  private int doOperationImpl3(URL[] urls, PatchModel patchModel)
    throws IOException
  {
    JEWTDialog dlg =
      new JEWTDialog(
        IdeUtil.getMainWindow(),
        VCSArb.getString(
          140
        ),
        3
      );

    ApplyPatchPreviewUI ui =
      new ApplyPatchPreviewUI(
        new PatchPreviewUI()
      );

    ui.getPatchPreviewUI().setBorder(
      BorderFactory.createEmptyBorder(4, 4, 4, 4)
    );

    ui.getPatchPreviewUI().getPatchChangesTree().setPropagateCheckState(true);

    // The root only groups entries, so it stays hidden and each patch entry shows as a top-level
    // row.
    ui.getPatchPreviewUI().getPatchChangesTree().setRootVisible(false);

    // The tree model's existing root is reused; initializeChangesTreeModel adds the entry nodes
    // under it.
    JMutableTreeNode rootTreeNode =
      (JMutableTreeNode)ui.getPatchPreviewUI().getPatchChangesTree().getModel().getRoot();

    dlg.setPreferredSize(new Dimension(800, 600));

    // With the dialog at 800 by 600, each half of the split asks for 600 / 2 = 300 pixels of
    // height; the width of 0 leaves width to the layout.
    ui.getPatchPreviewUI().setPreferredSize(
      new Dimension(
        0, dlg.getPreferredSize().height / 2
      )
    );

    ui.getCompareViewerPanel().setPreferredSize(
      new Dimension(
        0, dlg.getPreferredSize().height / 2
      )
    );

    final PreviewDialogState dialogState = new PreviewDialogState();
    {
      // Recomputed from the same URLs as in doitImpl, so it is the same working directory.
      URL directoryURL = getOperationWorkingDirectoryURL(urls);

      // Pass the file name only when the first selected URL is not a
      // directory.
      String argumentFileName =
        URLFileSystem.isDirectoryPath(urls[0])
          ? null
          : URLFileSystem.getFileName(urls[0]);

      // The contributor resolves patch paths against the working directory and writes through
      // PatchIndexFileImpl; the engine built on it is shared by matching, reversing and the final
      // apply.
      PatchContributorImpl patchContributor =
        new PatchContributorImpl(directoryURL, argumentFileName);

      dialogState.setUI(ui);
      dialogState.setRootTreeNode(rootTreeNode);
      dialogState.setPatchContributor(patchContributor);
      dialogState.setPatchEngine(new PatchEngine(patchContributor));
      // Both models start as the parsed one; validateChangesTreeModel later derives the current
      // model from the original, so reversing never stacks.
      dialogState.setOriginalPatchModel(patchModel);
      dialogState.setPatchModel(patchModel);
      // New check boxes start unselected, so the first match runs with no reversal, whitespace
      // handling or fuzz factor set.
      dialogState.setOptions(createOptions(ui));
      dialogState.setURLs(urls);
      dialogState.setDialog(dlg);
    }

    // The order matters: nodes and user objects must exist before matching fills hunk match data
    // and cell states from them.
    initializeChangesTreeModel(dialogState);
    initializeChangesTreeFromModel(dialogState);

    ((DefaultTreeModel)ui.getPatchPreviewUI().getPatchChangesTree().getModel()).reload(
      /* root= */ rootTreeNode
    );

    // Expand all rows.
    ui.getPatchPreviewUI().getPatchChangesTree().expandAllRows();

    // Selecting a row rebuilds the compare view for that entry or hunk right away.
    ui.getPatchPreviewUI().getPatchChangesTree().addTreeSelectionListener(
      new TreeSelectionListener()
      {
        public final void valueChanged(TreeSelectionEvent e)
        {
          validatePreviewCompareViewer(dialogState, e.getPath());
        }
      }
    );

    ui.getPatchPreviewUI().getPatchChangesTree().addTreeCellCheckedListener(
      new TreeCellCheckedListener()
      {
        public final void cellChecked(TreeCellCheckedEvent e)
        {
          handleTreeCellCheckedEvent(e);
        }

        public final void cellUnchecked(TreeCellCheckedEvent e)
        {
          handleTreeCellCheckedEvent(e);
        }

        private final void handleTreeCellCheckedEvent(TreeCellCheckedEvent e)
        {
          // Update the dialog button state after the tree has updated the
          // check box state.
          setChangesDialogButtonStateLater(dialogState);

          // The refresh is keyed on the selected row, not the row whose box changed. It runs only
          // for an entry row, because the patched side of an entry preview omits unchecked hunks,
          // while a hunk preview shows the hunk's own text whatever its check state.
          TreePath treePath = ui.getPatchPreviewUI().getPatchChangesTree().getSelectionPath();
          if (treePath == null)
          {
            return;
          }

          JMutableTreeNode treeNode = (JMutableTreeNode)treePath.getLastPathComponent();
          if (!(treeNode.getModel().getUserObject() instanceof ChangesTreeEntryUserObject))
          {
            return;
          }

          // Posted later so the tree has finished updating check states before createPatchContext
          // reads them for the preview.
          validatePreviewCompareViewerLater(dialogState);
        }
      }
    );

    // Show the compare viewer for the current selection once the tree is
    // set up.
    validatePreviewCompareViewerLater(dialogState);

    // The three option check boxes share this listener, so any toggle re-reads all options,
    // rebuilds every user object, rematches the model and refreshes the tree and preview.
    ActionListener l = new ActionListener()
      {
        public final void actionPerformed(ActionEvent e)
        {
          validateChangesTreeForModelOptions(dialogState, ui);
        }
      };

    ui.getPatchPreviewUI().getReversePatchCheckBox().addActionListener(l);
    ui.getPatchPreviewUI().getIgnoreWhitespaceCheckBox().addActionListener(l);
    ui.getPatchPreviewUI().getUseFuzzinessCheckBox().addActionListener(l);

    dlg.setContent(ui.getComponent());
    dlg.setResizable(true);

    // Registers the preview's help topic on the dialog content, so help lookups inside the preview
    // resolve to it.
    HelpSystem.getHelpSystem().registerTopic(
      /* comp= */  (JComponent)dlg.getContent(),
      /* topic= */ "f1_scsapplypatchpreview_html"
    );

    // Each closing event asks for confirmation; declining throws the veto, so the preview stays
    // open with its tree unchanged.
    dlg.addVetoableChangeListener(new VetoableChangeListener()
    {
      public void vetoableChange(PropertyChangeEvent e)
        throws PropertyVetoException
      {
        if (!JEWTDialog.isDialogClosingEvent(e))
        {
          return;
        }

        boolean abort = MessageDialog.confirm(
                          /* owner= */ dlg,
                          /* title= */ VCSArb.getString(
                            183
                          ),
                          /* message= */ VCSArb.getString(
                            184
                          ),
                          /* helpTopicID= */ null,
                          /* showAsHTML= */ true,
                          /* okText= */      UIManager.getString(
                                               "OptionPane.okButtonText"
                                             ),
                          /* cancelText= */  UIManager.getString(
                                               "OptionPane.cancelButtonText"
                                             )
                        );

        if (!abort)
        {
          throw new PropertyVetoException("", e);
        }
      }
    });

    // When runDialog returns false the status is 1 and nothing is written; otherwise
    // doOperationImpl4 applies the patch using the tree's check states as they stand.
    if (!VCSDialogRunner.runDialog(dlg))
    {
      return 1;
    }

    return doOperationImpl4(dialogState);
  }

  /**
   * Options are stored first because validateChangesTreeModel reads the reverse bit from them and
   * initializeChangesTreeFromModel reads the match options. All user objects are replaced, so
   * earlier match flags, URLs and states are discarded.
   */
  private void validateChangesTreeForModelOptions(final PreviewDialogState dialogState,
                                                  ApplyPatchPreviewUI ui)
  {
    dialogState.setOptions(createOptions(ui));

    validateChangesTreeModel(dialogState);

    try
    {
      // An IOException while loading target files is printed, and the tree keeps whatever cell
      // data was set before the failure.
      initializeChangesTreeFromModel(dialogState);
    }
    catch (IOException ioe)
    {
      ioe.printStackTrace();
    }

    // Notify the tree of the node changes on the event dispatching thread.
    EventQueue.invokeLater(new Runnable()
    {
      public final void run()
      {
        // Cell data changed in place, so every node is reported changed; unlike reload,
        // nodeChanged fires no structure change, so the expanded rows stay as they are.
        invokeChangesTreeNodesChanged(
          (DefaultTreeModel)dialogState.getUI().getPatchPreviewUI().getPatchChangesTree().getModel(),
          dialogState.getRootTreeNode()
        );
      }
    });

    validatePreviewCompareViewerLater(dialogState);
  }

  /**
   * Depth-first: a node is reported before its children, giving one nodeChanged call for the root,
   * for each entry and for each hunk.
   */
  private void invokeChangesTreeNodesChanged(DefaultTreeModel model, JMutableTreeNode treeNode)
  {
    model.nodeChanged(treeNode);

    for (int i = 0; i < treeNode.getChildCount(); i++)
    {
      invokeChangesTreeNodesChanged(model, (JMutableTreeNode)treeNode.getChildAt(i));
    }
  }

  private int doOperationImpl4(PreviewDialogState dialogState)
  {
    // The bar runs from PROGRESS_MIN to PROGRESS_MAX, 0 to 100, which PatchListenerImpl fills from
    // the engine's progress fraction.
    DeterminateProgressMonitor progressMonitor =
      new DeterminateProgressMonitor(
            VCSWindowUtils.getCurrentWindow(),
            VCSArb.getString(
              141
            ),
            VCSArb.getString(
              142
            ),
            /* note= */ "",
            PROGRESS_MIN,
            PROGRESS_MAX
          );

    final ProgressDetailsArea progressDetailsArea =
      new ProgressDetailsArea();

    // The patch operation can't be cancelled.
    progressMonitor.setCancellable(false);

    // A popup delay of 0 shows the monitor as soon as it is displayed instead of after a wait.
    progressMonitor.setMillisToPopup(0);

    progressMonitor.setDetailContent(
      progressDetailsArea.getComponent()
    );

    // Details start hidden, but PatchListenerImpl still logs every engine event into the area.
    progressMonitor.setDetailVisible(false);

    // Keep the dialog open when the progress finishes so that the logged
    // patch steps stay visible.
    progressMonitor.setCloseOnFinish(false);

    // WaitRunnable displays the monitor before runImpl and, because close-on-finish is off, calls
    // finish rather than close once the work ends.
    WaitRunnable r =
      new WaitRunnable(getExceptionHandler())
        {
          public final void runImpl()
            throws Exception
          {
            doOperationImpl5(dialogState, progressMonitor, progressDetailsArea);

            // The completion message is set only when doOperationImpl5 returns normally; if it
            // throws, WaitRunnable passes the exception to the handler instead.
            ProgressPanel progressPanel = progressMonitor.getPanel();
            if (progressPanel != null)
            {
              progressPanel.setMessage(
                VCSArb.getString(143)
              );
            }
          }
        };

    r.setDeterminateProgressMonitor(progressMonitor);

    Thread t = new Thread(r, "Apply Patch (Patching)");
    t.start();

    // Returns 0 at once; the apply continues on the new thread.
    return 0;
  }

  private int doOperationImpl5(PreviewDialogState dialogState,
                               DeterminateProgressMonitor progressMonitor,
                               ProgressDetailsArea progressDetailsArea)
    throws IOException
  {
    // Filled before applying so that, after the engine is done, editors showing the changed files
    // can be reloaded.
    final Collection affectedNodes = new ArrayList();
    {
      Collection entryTreeNodes = new ArrayList();
      {
        Iterator itr = dialogState.getEntryTreeNodes().iterator();
        while (itr.hasNext())
        {
          JMutableTreeNode entryTreeNode = (JMutableTreeNode)itr.next();

          JTreeCellData entryCellData = entryTreeNode.getModel();

          ChangesTreeEntryUserObject entryUserObject =
            (ChangesTreeEntryUserObject)entryCellData.getUserObject();

          // The user has chosen to skip this entry in the patch model.
          if (entryCellData.getCheckBoxState() == TriStateBoolean.FALSE)
          {
            continue;
          }

          // A null URL means the entry was unmatched, missing, read-only, a directory, or outside
          // the selection (see initializeChangesTreeEntryData), so there is nothing to reload for
          // it.
          if (entryUserObject.getURL() == null)
          {
            continue;
          }

          // For an entry that is not ADDED, a missing file or a directory leaves nothing on disk
          // to reload.
          boolean fileExists =
            URLFileSystem.exists(entryUserObject.getURL()) &&
             !URLFileSystem.isDirectory(entryUserObject.getURL());

          // Skip over entries that are supposed to be modified (state
          // is not ADDED) and the file doesn't exist at this point.

          if ((entryUserObject.getState() != ChangesTreeEntryUserObject.STATE_ADDED) &&
              !fileExists)
          {
            continue;
          }

          // Only files the IDE already has a node for are collected; NodeFactory.find gives null
          // for others.
          Node node = NodeFactory.find(entryUserObject.getURL());
          if (node != null)
          {
            affectedNodes.add(node);
          }

          entryTreeNodes.add(entryTreeNode);
        }
      }

      // The listener is attached for this run only and removed in finally, so the shared engine is
      // not left holding this monitor.
      PatchListenerImpl patchListener = new PatchListenerImpl(progressMonitor, progressDetailsArea);
      dialogState.getPatchEngine().addPatchListener(patchListener);

      try
      {
        // The context is a clone in which unchecked entries are unmatched and unchecked hunks have
        // match line -1; the model is the current one, reversed when that option is on.
        dialogState.getPatchEngine().applyModel(
                        dialogState.getPatchModel(),
                        createPatchContext(dialogState),
                        new PatchApplyOptions()
                      );
      }
      finally
      {
        dialogState.getPatchEngine().removePatchListener(patchListener);

        // Reload the open nodes affected by the patch.
        EventQueue.invokeLater(new Runnable()
        {
          public void run()
          {
            Iterator itr = affectedNodes.iterator();
            while (itr.hasNext())
            {
              Node affectedNode = (Node)itr.next();
              // Only open nodes are reloaded; the loop is posted from finally, so it runs even
              // when applyModel threw and editors then show any partial changes.
              if (affectedNode.isOpen())
              {
                RevertNodeCommand.reload(affectedNode, false);
              }
            }
          }
        });
      }
    }

    return 0;
  }

  /**
   * The reverse choice goes into an int bit mask that validateChangesTreeModel tests with &; with
   * Reverse checked opts becomes 0 | 1 = 1.
   */
  private PreviewDialogOptions createOptions(ApplyPatchPreviewUI ui)
  {
    PreviewDialogOptions options = new PreviewDialogOptions();

    {
      int opts = 0;

      if (ui.getPatchPreviewUI().getReversePatchCheckBox().isSelected())
      {
        opts |= MODEL_OPTION_REVERSE_PATCH;
      }

      options.setPreviewOptions(opts);
    }

    {
      PatchMatchOptions patchOptions = new PatchMatchOptions();
      if (ui.getPatchPreviewUI().getIgnoreWhitespaceCheckBox().isSelected())
      {
        patchOptions.setIgnoreWhitespace(true);
      }
      // Fuzziness sets the maximum fuzz factor to USE_FUZZINESS_LINE_VARIANCE, 10; left unchecked,
      // PatchMatchOptions keeps its own default.
      if (ui.getPatchPreviewUI().getUseFuzzinessCheckBox().isSelected())
      {
        patchOptions.setMaximumFuzzFactor(USE_FUZZINESS_LINE_VARIANCE);
      }
      options.setPatchMatchOptions(patchOptions);
    }

    return options;
  }

  /**
   * The selection path is read only when the runnable runs, so it reflects pending tree updates
   * such as check changes and node refreshes.
   */
  private void validatePreviewCompareViewerLater(final PreviewDialogState dialogState)
  {
    EventQueue.invokeLater(new Runnable()
    {
      public final void run()
      {
        validatePreviewCompareViewer(
          dialogState,
          dialogState.getUI().getPatchPreviewUI().getPatchChangesTree().getSelectionPath()
        );
      }
    });
  }

  /**
   * The panel is emptied first, so an empty selection, an unchecked entry, an entry without a URL
   * or a failure leaves it blank; the finally block relays out and repaints in every case.
   */
  private void validatePreviewCompareViewer(PreviewDialogState dialog,
                                            TreePath selectionPath)
  {
    JMutableTreeNode treeNode = null;

    if (selectionPath != null)
    {
      treeNode = (JMutableTreeNode)selectionPath.getLastPathComponent();
    }

    // Remove any components from the panel.
    dialog.getUI().getCompareViewerPanel().removeAll();

    try
    {
      if (treeNode == null)
      {
        return;
      }

      validatePreviewCompareViewer(dialog, treeNode);
    }
    catch (IOException ioe)
    {
      ioe.printStackTrace();
    }
    catch (CompareFailedException cfe)
    {
      cfe.printStackTrace();
    }
    finally
    {
      repaintCompareViewerPanel(
        /* ui= */ dialog.getUI()
      );
    }
  }

  private void validatePreviewCompareViewer(PreviewDialogState dialogState,
                                            JMutableTreeNode entryTreeNode)
    throws IOException, CompareFailedException
  {
    JTreeCellData treeCellData = entryTreeNode.getModel();

    TextCompareContributor left = null;
    TextCompareContributor right = null;

    // For a hunk row no file is read: the left side keeps the hunk lines whose indicator is not 2
    // and the right side those whose indicator is not 3, each joined by newlines.
    if (treeCellData.getUserObject() instanceof ChangesTreeHunkUserObject)
    {
      ChangesTreeHunkUserObject hunkUserObject =
        (ChangesTreeHunkUserObject)treeCellData.getUserObject();

      PatchHunk patchHunk = hunkUserObject.getHunk();

      left = new SimpleTextCompareContributor(
        /* textBuffer= */ createTextBuffer(extractHunkFromFileData(patchHunk)),
        /* label= */      VCSArb.getString(144),
        /* type= */       hunkUserObject.getCompareContributorType()
      );

      right = new SimpleTextCompareContributor(
        /* textBuffer= */ createTextBuffer(extractHunkToFileData(patchHunk)),
        /* label= */      VCSArb.getString(145),
        /* type= */       hunkUserObject.getCompareContributorType()
      );
    }

    // For an entry row the left side is the current file, or an empty buffer when it is missing,
    // and the right side is the result of applying the patch in memory.
    if (treeCellData.getUserObject() instanceof ChangesTreeEntryUserObject)
    {
      ChangesTreeEntryUserObject entryUserObject =
        (ChangesTreeEntryUserObject)treeCellData.getUserObject();

      // The user has chosen to skip this entry in the patch model.
      if (treeCellData.getCheckBoxState() == TriStateBoolean.FALSE)
      {
        return;
      }

      if (entryUserObject.getURL() == null)
      {
        return;
      }

      TextBuffer entryTextBuffer = null;
      TextBuffer resultTextBuffer = null;

      boolean fileExists =
        URLFileSystem.exists(entryUserObject.getURL()) &&
         !URLFileSystem.isDirectory(entryUserObject.getURL());

      if (fileExists)
      {
        entryTextBuffer = createTextBuffer(entryUserObject.getURL());
      }
      else
      {
        entryTextBuffer = TextBufferFactory.createArrayTextBuffer();
      }

      // The left buffer is marked read-only and is never passed to the patch engine.
      entryTextBuffer.setReadOnly(true);

      // Resolve the contents of the right file by applying the patch entry.

      if (entryUserObject.getState() == ChangesTreeEntryUserObject.STATE_MODIFIED)
      {
        // Only a MODIFIED entry starts the right side from the file's text; ADDED and REMOVED
        // entries start from an empty buffer.
        resultTextBuffer = createTextBuffer(entryUserObject.getURL());
      }
      else
      {
        resultTextBuffer = TextBufferFactory.createArrayTextBuffer();
      }

      // The result of a removed file stays empty.

      if (entryUserObject.getState() != ChangesTreeEntryUserObject.STATE_REMOVED)
      {
        // Writes into resultTextBuffer through PreviewPatchContributor, so the preview never
        // changes a file on disk.
        transformEntryTextBuffer(dialogState, resultTextBuffer, entryTreeNode);
      }

      left = new SimpleTextCompareContributor(
        /* textBuffer= */ entryTextBuffer,
        /* label= */      VCSArb.getString(144),
        /* type= */       entryUserObject.getCompareContributorType()
      );

      right = new SimpleTextCompareContributor(
        /* textBuffer= */ resultTextBuffer,
        /* label= */      VCSArb.getString(145),
        /* type= */       entryUserObject.getCompareContributorType()
      );
    }

    // Rows with neither user object type leave both sides null and add nothing to the panel.
    if ((left != null) && (right != null))
    {
      TextCompareAlgorithm algorithm = new TextCompareAlgorithm();
      TextCompareModel textCompareModel = (TextCompareModel)algorithm.compare(left, right);

      CompareView compareView = dialogState.getCompareView();
      // A single CompareView is created on first use and stored in the state; later selections
      // only give it a new model.
      if (compareView == null)
      {
        compareView = CompareViewFactory.createCompareView(textCompareModel);

        dialogState.setCompareView(compareView);
      }
      else
      {
        compareView.setModel(textCompareModel);
      }

      // The caller emptied the panel, so the view's component is added back on every refresh.
      dialogState.getUI().getCompareViewerPanel().add(compareView.getGUI(), BorderLayout.CENTER);

      if (compareView instanceof NavigableView)
      {
        NavigableView navigableView = (NavigableView)compareView;
        // Starts the preview at the first difference so the change is visible without scrolling.
        navigableView.goToFirstDifference();
      }

      // A view that provides its own horizontal scroll component gets it placed below itself in
      // the panel.
      if (compareView instanceof CustomHorizontalScrollView)
      {
        dialogState.getUI().getCompareViewerPanel().add(
          ((CustomHorizontalScrollView)compareView).getHorizontalScrollComponent(),
          BorderLayout.SOUTH
        );
      }
    }
  }

  /**
   * Applies the whole current model, but PreviewPatchContributor binds the buffer only to the
   * index file for this entry's path; the other files' index files do nothing on disk. The write
   * lock covers the whole apply and is released in finally.
   */
  private void transformEntryTextBuffer(PreviewDialogState dialogState, TextBuffer textBuffer, JMutableTreeNode entryTreeNode)
    throws IOException
  {
    JTreeCellData entryCellData = entryTreeNode.getModel();
    {
      // The user has chosen to skip this entry in the patch model.
      if (entryCellData.getCheckBoxState() == TriStateBoolean.FALSE)
      {
        return;
      }
    }

    textBuffer.writeLock();

    try
    {
      ChangesTreeEntryUserObject entryUserObject =
        (ChangesTreeEntryUserObject)entryCellData.getUserObject();

      // PreviewPatchContributor compares this File with the index file through File.equals, so the
      // two must name the same platform path.
      File previewFile = new File(URLFileSystem.getPlatformPathName(entryUserObject.getURL()));

      PatchContributor patchContributor =
        new PreviewPatchContributor(
          dialogState.getPatchContributor(),
          textBuffer,
          previewFile
        );

      // A separate engine built on the preview contributor; the engine stored in the state stays
      // bound to PatchContributorImpl, which writes files.
      PatchEngine patchEngine = new PatchEngine(patchContributor);

      // The result is ignored; the changes are made in the text buffer.

      patchEngine.applyModel(
                  dialogState.getPatchModel(),
                  createPatchContext(dialogState),
                  new PatchApplyOptions()
                );
    }
    finally
    {
      textBuffer.writeUnlock();
    }
  }

  private void repaintCompareViewerPanel(ApplyPatchPreviewUI ui)
  {
    // validate lays out the components just added, and invalidate and repaint mark the panel for
    // the next layout and paint pass.
    ui.getCompareViewerPanel().validate();
    ui.getCompareViewerPanel().invalidate();
    ui.getCompareViewerPanel().repaint();
  }

  /**
   * Builds only the tree's shape: one entry node per patch entry, in model order, with one leaf
   * per hunk, all with null user objects, which validateChangesTreeModel then fills in. The entry
   * list stays index-aligned with the model's entries.
   */
  private void initializeChangesTreeModel(PreviewDialogState dialogState)
  {
    PatchEntry[] entries = dialogState.getPatchModel().getEntries();

    Collection entryTreeNodes = dialogState.getEntryTreeNodes();
    if (entryTreeNodes == null)
    {
      entryTreeNodes = new ArrayList();

      dialogState.setEntryTreeNodes(entryTreeNodes);
    }
    else
    {
      // Called once per dialog, from doOperationImpl3; an existing list is emptied before it is
      // refilled.
      entryTreeNodes.clear();
    }

    for (int i = 0; i < entries.length; i++)
    {
      JMutableTreeNode entryTreeNode =
        new JMutableTreeNode(
          /* userObject= */ null,
          /* allowsChildren= */ true
        );

      PatchHunk[] hunks = entries[i].getHunks();
      for (int h = 0; h < hunks.length; h++)
      {
        JMutableTreeNode hunkTreeNode =
          new JMutableTreeNode(
            /* userObject= */ null,
            /* allowsChildren= */ false
          );

        entryTreeNode.add(hunkTreeNode);
      }

      // Each entry node goes under the root and into the state's list, so later passes can walk
      // entries without walking the tree.
      dialogState.getRootTreeNode().add(entryTreeNode);

      entryTreeNodes.add(entryTreeNode);
    }

    // Populate the changes tree user objects.
    validateChangesTreeModel(dialogState);
  }

  /**
   * User objects are paired with nodes by index, so the current model, reversed or not, must have
   * as many entries and hunks in the same order as the parsed model the nodes were built from: the
   * third node gets entries[2], and its child h gets hunks[h].
   */
  private void validateChangesTreeModel(PreviewDialogState dialogState)
  {
    // Reverse the model if the reverse patch option is set.
    {
      int options = dialogState.getOptions().getPreviewOptions();

      // Reversal always starts from the original model, never from the current one, so toggling
      // Reverse off and on gives the parsed model and then one reversal of it.
      if ((options & MODEL_OPTION_REVERSE_PATCH) > 0)
      {
        dialogState.setPatchModel(
          dialogState.getPatchEngine().reverseModel(
                      dialogState.getOriginalPatchModel(),
                      null
                    )
        );
      }
      else
      {
        dialogState.setPatchModel(dialogState.getOriginalPatchModel());
      }
    }

    PatchEntry[] entries = dialogState.getPatchModel().getEntries();

    JMutableTreeNode[] entryTreeNodes =
      (JMutableTreeNode[])dialogState.getEntryTreeNodes().toArray(
                            new JMutableTreeNode[0]
                          );

    for (int i = 0; i < entryTreeNodes.length; i++)
    {
      JTreeCellData entryCellData = entryTreeNodes[i].getModel();
      // A fresh node has no cell data, so one is made with the placeholder text "?", which
      // initializeChangesTreeCellData replaces; on later passes the existing cell data object is
      // reused.
      if (entryCellData == null)
      {
        entryCellData = new JTreeCellData(
                          /* icon= */ null,
                          /* text= */ "?",
                          true
                        );
      }

      // A new user object on every pass resets state, URL, flags, match data and compare type.
      ChangesTreeEntryUserObject entryUserObject =
        new ChangesTreeEntryUserObject(entries[i]);

      entryCellData.setUserObject(entryUserObject);

      entryTreeNodes[i].setModel(entryCellData);

      PatchHunk[] hunks = entries[i].getHunks();
      for (int h = 0; h < hunks.length; h++)
      {
        JMutableTreeNode hunkTreeNode = (JMutableTreeNode)entryTreeNodes[i].getChildAt(h);

        JTreeCellData hunkCellData = hunkTreeNode.getModel();
        if (hunkCellData == null)
        {
          hunkCellData = new JTreeCellData(
                           /* icon= */ null,
                           /* text= */ "?",
                           true
                         );
        }

        ChangesTreeHunkUserObject hunkUserObject =
          new ChangesTreeHunkUserObject(hunks[h]);

        hunkCellData.setUserObject(hunkUserObject);

        hunkTreeNode.setModel(hunkCellData);
      }
    }
  }

  /**
   * matchModel places each hunk in the target files under the current match options; the resulting
   * context drives hunk matching, entry URLs and createPatchContext.
   */
  private void initializeChangesTreeFromModel(PreviewDialogState dialogState)
    throws IOException
  {
    // Find the matching hunks for this patch model.
    dialogState.setPatchContext(
      dialogState.getPatchEngine().matchModel(
                  dialogState.getPatchModel(),
                  dialogState.getOptions().getPatchMatchOptions()
                )
    );

    // Rebuilds entry data, hunk match data and cell text, icons and check states from the fresh
    // context.
    initializeChangesTreeCellStates(dialogState);

    // Sort the entries.
    dialogState.getRootTreeNode().sortChildren();

    // Set directly because this runs on the event thread, both when the preview is built and from
    // the option listener.
    setChangesDialogButtonState(dialogState);
  }

  /**
   * The order matters: entry data sets the URL, state and path that hunk data reads, and both must
   * be done before cell data turns them into icons, text and check boxes.
   */
  private void initializeChangesTreeCellStates(PreviewDialogState dialogState)
    throws IOException
  {
    initializeChangesTreeEntryData(dialogState);
    initializeChangesTreeHunkData(dialogState);
    initializeChangesTreeCellData(dialogState);
  }

  private void initializeChangesTreeEntryData(PreviewDialogState dialogState)
  {
    URL[] urls = dialogState.getURLs();

    Iterator itr = dialogState.getEntryTreeNodes().iterator();
    while (itr.hasNext())
    {
      JMutableTreeNode entryTreeNode = (JMutableTreeNode)itr.next();

      ChangesTreeEntryUserObject entryUserObject =
        (ChangesTreeEntryUserObject)entryTreeNode.getModel().getUserObject();

      PatchEntry patchEntry = entryUserObject.getEntry();

      // Default is the error state.
      entryUserObject.setState(/* state= */ -1);

      // The state comes from which paths the entry has: no from-file but a to-file is ADDED, a
      // from-file but no to-file is REMOVED, and both present or both missing fall back to
      // MODIFIED.
      if ((patchEntry.getFromFile() == null) &&
          (patchEntry.getToFile() != null))
      {
        entryUserObject.setState(ChangesTreeEntryUserObject.STATE_ADDED);
      }

      if ((patchEntry.getFromFile() != null) &&
          (patchEntry.getToFile() == null))
      {
        entryUserObject.setState(ChangesTreeEntryUserObject.STATE_REMOVED);
      }

      // Fallback to a modified state.
      if (entryUserObject.getState() < 0)
      {
        entryUserObject.setState(ChangesTreeEntryUserObject.STATE_MODIFIED);
      }

      // createPatchEntryURL returns null when the entry's path lies under none of the selected
      // URLs.
      URL url = createPatchEntryURL(entryUserObject, urls);

      // If the file does not exist and the state of the entry is not
      // ADDED, then default to a no-file state.
      if ((entryUserObject.getState() != ChangesTreeEntryUserObject.STATE_ADDED) &&
          !URLFileSystem.exists(url))
      {
        entryUserObject.setNoFile(true);
      }

      // A directory can't be patched, so mark it as having no file.
      if (URLFileSystem.isDirectory(url))
      {
        entryUserObject.setNoFile(true);
      }

      // Mark an existing read-only file that isn't versioned as read-only.
      if (URLFileSystem.exists(url))
      {
        // Only an existing file that is read-only and not under version control is flagged.
        if (URLFileSystem.isReadOnly(url) &&
            !VCSManager.getVCSManager().isVersioned(url))
        {
          entryUserObject.setReadOnly(true);
        }
      }

      // The URL is stored only for an entry the engine matched whose file is neither missing, a
      // directory nor read-only; a null URL later disables the row and leaves its hunks unmatched.
      if (dialogState.getPatchContext().isEntryMatched(entryUserObject.getEntry()) &&
          !entryUserObject.isNoFile() &&
          !entryUserObject.isReadOnly())
      {
        entryUserObject.setURL(url);
      }

      // The stored path is the from-file, so for an ADDED entry it is null and its compare type
      // becomes an empty string.
      entryUserObject.setPath(patchEntry.getFromFile());
    }
  }

  private URL createPatchEntryURL(ChangesTreeEntryUserObject entryUserObject, URL[] selectedURLs)
  {
    // Resolves the from-file against the working directory, then accepts it only if a selected URL
    // is a directory containing it or equals it. With working directory /w, selection /w/src/ and
    // path src/a/B.java, the result /w/src/a/B.java passes the first test; with /w/src/a/B.java
    // selected, only the equality test passes.
    URL url = URLFactory.newURL(getOperationWorkingDirectoryURL(selectedURLs),
                                entryUserObject.getEntry().getFromFile());

    for (int u = 0; u < selectedURLs.length; u++)
    {
      if (URLFileSystem.isDirectoryPath(selectedURLs[u]) &&
          URLFileSystem.isBaseURLFor(selectedURLs[u], url))
      {
        return url;
      }

      if (URLFileSystem.equals(selectedURLs[u], url))
      {
        return url;
      }
    }

    return null;
  }

  private void initializeChangesTreeHunkData(PreviewDialogState dialogState)
    throws IOException
  {
    Iterator itr = dialogState.getEntryTreeNodes().iterator();
    while (itr.hasNext())
    {
      JMutableTreeNode entryTreeNode = (JMutableTreeNode)itr.next();

      ChangesTreeEntryUserObject entryUserObject =
        (ChangesTreeEntryUserObject)entryTreeNode.getModel().getUserObject();

      TextBuffer textBuffer = null;

      // Entries without a URL never reach the hunk checks below, so their hunks keep matched false
      // from construction and are shown unchecked and disabled.
      if (entryUserObject.getURL() != null)
      {
        textBuffer = createTextBuffer(entryUserObject.getURL());
        textBuffer.setReadOnly(true);
      }

      // The compare type is the text after the last dot of the entry path, for example "java" for
      // src/A.java; each hunk copies its entry's type.
      entryUserObject.setCompareContributorType(
        extractFilePathExtension(entryUserObject.getPath())
      );

      for (int h = 0; h < entryTreeNode.getChildCount(); h++)
      {
        JMutableTreeNode hunkTreeNode = (JMutableTreeNode)entryTreeNode.getChildAt(h);

        ChangesTreeHunkUserObject hunkUserObject =
          (ChangesTreeHunkUserObject)hunkTreeNode.getModel().getUserObject();

        // Hunks use the compare type of their entry.
        hunkUserObject.setCompareContributorType(
          entryUserObject.getCompareContributorType()
        );

        if (entryUserObject.getURL() != null)
        {
          if (textBuffer != null)
          {
            // Hunks of added or removed files always match; hunks of
            // modified files use the matched line.
            if (entryUserObject.getState() != ChangesTreeEntryUserObject.STATE_MODIFIED)
            {
              hunkUserObject.setMatched(true);
            }
            else
            {
              // A negative match line counts as unmatched; the line is stored either way, and
              // createPatchContext uses -1 to drop an unchecked hunk.
              int matchLine = dialogState.getPatchContext().getHunkMatchLine(hunkUserObject.getHunk());

              hunkUserObject.setMatched(matchLine >= 0);
              hunkUserObject.setMatchLine(matchLine);
            }
          }
        }
      }
    }
  }

  /**
   * For "a/b.tar.gz" the result is "gz"; for "Makefile" or a null path it is the empty string.
   */
  private String extractFilePathExtension(String path)
  {
    int index = (path != null) ? path.lastIndexOf('.') : -1;

    return (index < 0)
             ? ""
             : path.substring(index + 1);
  }

  /**
   * Entry check boxes start unchecked and are set as soon as one hunk is matched, so an entry with
   * no matched hunks, or with no hunks, starts unchecked. Entries are enabled only with a URL, and
   * hunks are enabled and checked exactly when matched.
   */
  private void initializeChangesTreeCellData(PreviewDialogState dialogState)
  {
    Iterator itr = dialogState.getEntryTreeNodes().iterator();
    while (itr.hasNext())
    {
      JMutableTreeNode entryTreeNode = (JMutableTreeNode)itr.next();

      JTreeCellData entryCellData = entryTreeNode.getModel();

      ChangesTreeEntryUserObject entryUserObject =
        (ChangesTreeEntryUserObject)entryCellData.getUserObject();

      entryCellData.setEnabled(entryUserObject.getURL() != null);
      entryCellData.setCheckBoxState(/* enabled= */ false);
      entryCellData.setTextSelectable(/* selectable= */ true);
      entryCellData.setTextEnabled(/* enabled= */ true);
      entryCellData.setIcon(getCellIconForEntry(entryUserObject));
      entryCellData.setText(getCellTextForEntry(entryUserObject));

      for (int h = 0; h < entryTreeNode.getChildCount(); h++)
      {
        JMutableTreeNode hunkTreeNode = (JMutableTreeNode)entryTreeNode.getChildAt(h);

        JTreeCellData hunkCellData = hunkTreeNode.getModel();

        ChangesTreeHunkUserObject hunkUserObject =
          (ChangesTreeHunkUserObject)hunkCellData.getUserObject();

        // The hunk label is formatted from four numbers in this order: from-line, from-count,
        // to-line, to-count.
        PatchHunk patchHunk = hunkUserObject.getHunk();

        // Hunk line ranges.
        String text = VCSArb.format(
          146,
          new Object[] { Integer.toString(patchHunk.getFromFileLineNumber()),
                         Integer.toString(patchHunk.getFromFileLineCount()),
                         Integer.toString(patchHunk.getToFileLineNumber()),
                         Integer.toString(patchHunk.getToFileLineCount())
                       }
        );

        hunkCellData.setEnabled(hunkUserObject.isMatched());
        hunkCellData.setCheckBoxState(hunkUserObject.isMatched());
        hunkCellData.setTextSelectable(/* selectable= */ true);
        hunkCellData.setTextEnabled(/* enabled= */ true);

        // An unmatched hunk's label is wrapped by a second format, and it gets a different icon
        // from matched hunks.
        if (!hunkUserObject.isMatched())
        {
          text = VCSArb.format(147, text);
        }

        hunkCellData.setText(
          /* text= */ text
        );

        hunkCellData.setIcon(
          hunkUserObject.isMatched()
            ? VCSArb.getIcon(148)
            : VCSArb.getIcon(149)
        );

        if (hunkUserObject.isMatched())
        {
          // If one of the hunks of the entry is enabled, then select the
          // check-box for the entry.
          entryCellData.setCheckBoxState(/* enabled= */ true);
        }
      }
    }
  }

  /**
   * Tests run in priority order: no file, then read-only, then no URL, then state, so an entry
   * flagged both no-file and read-only shows the no-file icon.
   */
  private Icon getCellIconForEntry(ChangesTreeEntryUserObject entryUserObject)
  {
    if (entryUserObject.isNoFile())
    {
      return VCSArb.getIcon(151);
    }
    else if (entryUserObject.isReadOnly())
    {
      return VCSArb.getIcon(152);
    }
    else if (entryUserObject.getURL() == null)
    {
      return VCSArb.getIcon(150);
    }
    else if (entryUserObject.getState() == ChangesTreeEntryUserObject.STATE_ADDED)
    {
      return VCSArb.getIcon(153);
    }
    else if (entryUserObject.getState() == ChangesTreeEntryUserObject.STATE_REMOVED)
    {
      return VCSArb.getIcon(154);
    }
    else
    {
      return VCSArb.getIcon(155);
    }
  }

  /**
   * Uses the same test order as getCellIconForEntry, so text and icon describe the same case; a
   * modified entry with a URL shows the bare from-file path.
   */
  private String getCellTextForEntry(ChangesTreeEntryUserObject entryUserObject)
  {
    String text = entryUserObject.getEntry().getFromFile();
    if (entryUserObject.isNoFile())
    {
      return VCSArb.format(
        157, text
      );
    }
    else if (entryUserObject.isReadOnly())
    {
      return VCSArb.format(
        158, text
      );
    }
    else if (entryUserObject.getURL() == null)
    {
      return VCSArb.format(
        156, text
      );
    }
    else if (entryUserObject.getState() == ChangesTreeEntryUserObject.STATE_ADDED)
    {
      return VCSArb.format(
        159, text
      );
    }
    else if (entryUserObject.getState() == ChangesTreeEntryUserObject.STATE_REMOVED)
    {
      return VCSArb.format(
        160, text
      );
    }
    else
    {
      return text;
    }
  }

  /**
   * Keeps every line in order except those with indicator 2; extractHunkToFileData drops indicator
   * 3 instead, so lines with any other indicator appear on both sides.
   */
  private String[] extractHunkFromFileData(PatchHunk patchHunk)
  {
    PatchHunkLine[] lines = patchHunk.getLines();
    Collection data = new ArrayList();
    for (int i = 0; i < lines.length; i++)
    {
      if (lines[i].getIndicator() != 2)
      {
        data.add(lines[i].getLineData());
      }
    }
    return (String[])data.toArray(new String[0]);
  }

  private String[] extractHunkToFileData(PatchHunk patchHunk)
  {
    PatchHunkLine[] lines = patchHunk.getLines();
    Collection data = new ArrayList();
    for (int i = 0; i < lines.length; i++)
    {
      if (lines[i].getIndicator() != 3)
      {
        data.add(lines[i].getLineData());
      }
    }
    return (String[])data.toArray(new String[0]);
  }

  /**
   * Uses the encoding stored on the context by doitImpl; a missing file gives an empty buffer
   * instead of an error.
   */
  private TextBuffer createTextBuffer(URL url)
    throws IOException
  {
    TextBuffer textBuffer = TextBufferFactory.createArrayTextBuffer();
    {
      textBuffer.writeLock();
      if (URLFileSystem.exists(url))
      {
        textBuffer.read(
          new InputStreamReader(
            new FileInputStream(URLFileSystem.getPlatformPathName(url)),
            (String)getContext().getProperty(ENCODING)
          )
        );
      }
      textBuffer.writeUnlock();
    }
    return textBuffer;
  }

  /**
   * Joins lines with a single newline and adds none at the end: {"a", "b"} becomes "a\nb", and an
   * empty array leaves the buffer empty.
   */
  private TextBuffer createTextBuffer(String[] text)
  {
    TextBuffer textBuffer = TextBufferFactory.createArrayTextBuffer();
    {
      textBuffer.writeLock();

      char[] newline = new char[] { '\n' };

      for (int i = 0; i < text.length; i++)
      {
        if (i > 0)
        {
          textBuffer.append(newline);
        }
        textBuffer.append(text[i].toCharArray());
      }
      textBuffer.writeUnlock();
    }
    return textBuffer;
  }

  /**
   * Posted so the tree's check-state update completes before the entries are read.
   */
  private void setChangesDialogButtonStateLater(final PreviewDialogState dialog)
  {
    EventQueue.invokeLater(
      new Runnable()
      {
        public final void run()
        {
          setChangesDialogButtonState(dialog);
        }
      }
    );
  }

  /**
   * OK stays enabled while at least one entry's check box is anything other than FALSE, so a
   * partly checked entry counts; with every entry unchecked, or with no entries, it is disabled.
   */
  private void setChangesDialogButtonState(PreviewDialogState dialogState)
  {
    boolean enabled = false;
    {
      Iterator itr = dialogState.getEntryTreeNodes().iterator();
      while (itr.hasNext())
      {
        JMutableTreeNode entryTreeNode = (JMutableTreeNode)itr.next();

        if (entryTreeNode.getModel().getCheckBoxState() == TriStateBoolean.FALSE)
        {
          continue;
        }

        enabled = true;

        break;
      }
    }
    dialogState.getDialog().setOKButtonEnabled(enabled);
  }

  /**
   * Returns null when the clipboard has no contents, offers no string flavor, or reading fails;
   * both kinds of failure are printed. This command is passed as the requestor.
   */
  private String getStringFromClipboard()
  {
    Transferable clip = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(this);
    if (clip == null)
    {
      return null;
    }

    if (!clip.isDataFlavorSupported(DataFlavor.stringFlavor))
    {
      return null;
    }

    try
    {
      return (String)clip.getTransferData(DataFlavor.stringFlavor);
    }
    catch (IOException ioe)
    {
      ioe.printStackTrace();
    }
    catch (UnsupportedFlavorException ufe)
    {
      ufe.printStackTrace();
    }

    return null;
  }

  private String readStringFromURL(URL url, String encoding)
    throws IOException
  {
    InputStreamReader reader =
      new InputStreamReader(
        URLFileSystem.openInputStream(url),
        encoding
      );

    StringWriter writer = new StringWriter();
    // Reads in chunks of 2^10 = 1024 chars until read returns -1; a zero-length read writes
    // nothing and the loop continues.
    char[] buffer = new char[(int)Math.pow(2, 10)];
    int count = 0;

    while ((count = reader.read(buffer, 0, buffer.length)) >= 0)
    {
      if (count > 0)
      {
        writer.write(buffer, 0, count);
      }
    }

    reader.close();

    return writer.toString();
  }

  private PatchContext createPatchContext(PreviewDialogState dialogState)
  {
    // Works on a clone so the matched context in the state is never changed by the tree's choices.
    // An unchecked entry is marked unmatched and its hunks are not visited; inside a checked
    // entry, each unchecked hunk gets match line -1. The preview and the real apply both use this,
    // so they skip the same changes.
    PatchContext patchContext = (PatchContext)dialogState.getPatchContext().clone();

    Iterator itr = dialogState.getEntryTreeNodes().iterator();
    while (itr.hasNext())
    {
      JMutableTreeNode entryTreeNode = (JMutableTreeNode)itr.next();

      JTreeCellData entryCellData = entryTreeNode.getModel();

      if (entryCellData.getCheckBoxState() == TriStateBoolean.FALSE)
      {
        patchContext.setEntryMatched(
          ((ChangesTreeEntryUserObject)entryCellData.getUserObject()).getEntry(),
          /* matched= */ false
        );
        continue;
      }

      // Handle disabled hunk(s) within an entry.
      for (int h = 0; h < entryTreeNode.getChildCount(); h++)
      {
        JTreeCellData hunkCellData = ((JMutableTreeNode)entryTreeNode.getChildAt(h)).getModel();

        if (hunkCellData.getCheckBoxState() == TriStateBoolean.FALSE)
        {
          patchContext.setHunkMatchLine(
            ((ChangesTreeHunkUserObject)hunkCellData.getUserObject()).getHunk(),
            /* line= */ -1
          );
        }
      }
    }

    return patchContext;
  }

  /**
   * Source-choice panel: a label, the clipboard and file radio buttons, and the file chooser, each
   * on its own row.
   */
  private class ApplyPatchUI
    extends JPanel
  {
    // Components
    private JLabel _patchSourceLabel;
    private JRadioButton _clipboardRadioButton;
    private JRadioButton _fileRadioButton;
    private FilePanel _fileChooserPanel;

    /**
     * Creates a new <tt>ApplyPatchUI</tt> instance.
     */
    public ApplyPatchUI()
    {
      super();

      setName("ApplyPatchUI");

      createComponents();
      layoutComponents();
      localizeComponentsMethod();

      // The group lets at most one of the two source buttons be selected, so selecting one clears
      // the other.
      ButtonGroup group = new ButtonGroup();

      group.add(_clipboardRadioButton);
      group.add(_fileRadioButton);
    }

    private void createComponents()
    {
      _patchSourceLabel = new JLabel();
      _patchSourceLabel.setName("PatchSourceLabel");

      _clipboardRadioButton = new JRadioButton();
      _clipboardRadioButton.setName("ClipboardRadioButton");

      _fileRadioButton = new JRadioButton();
      _fileRadioButton.setName("FileRadioButton");

      _fileChooserPanel = new FilePanel();
      _fileChooserPanel.setName("FileChooserPanel");
    }

    private void layoutComponents()
    {
      int insetSize = 2;
      Insets i = new Insets(insetSize, insetSize, insetSize, insetSize);
      LayoutBuilder builder = new LayoutBuilder();
      Component c;

      c = _patchSourceLabel;
      builder.setDefaultAnchor(18);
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

      builder.addToPanel(this);
    }

    private void localizeComponentsMethod()
    {
      // Label text and button texts come from the resource bundle through ResourceUtils; the label
      // is tied to itself.
      ResourceUtils.resLabel(
        _patchSourceLabel,
        _patchSourceLabel,
        VCSArb.getString(123)
      );
      ResourceUtils.resButton(
        _clipboardRadioButton,
        VCSArb.getString(124)
      );
      ResourceUtils.resButton(
        _fileRadioButton,
        VCSArb.getString(125)
      );
    }

    public JLabel getPatchSourceLabel()
    {
      return _patchSourceLabel;
    }

    public JRadioButton getClipboardRadioButton()
    {
      return _clipboardRadioButton;
    }

    public JRadioButton getFileRadioButton()
    {
      return _fileRadioButton;
    }

    public FilePanel getFileChooserPanel()
    {
      return _fileChooserPanel;
    }
  }

  /**
   * Holds the changes tree and the three option check boxes that createOptions reads; the
   * listeners are attached in doOperationImpl3.
   */
  private class PatchPreviewUI
    extends JPanel
  {
    // Components
    private JLabel _patchChangesLabel;
    private CustomJTree _patchChangesTree;
    private JScrollPane _patchChangesTreeScrollPane;
    private JCheckBox _useFuzzinessCheckBox;
    private JCheckBox _reversePatchCheckBox;
    private JCheckBox _ignoreWhitespaceCheckBox;

    /**
     * Creates a new <tt>PatchPreviewUI</tt> instance.
     */
    public PatchPreviewUI()
    {
      super();

      setName("PatchPreviewUI");

      createComponents();
      layoutComponents();
      localizeComponentsMethod();
    }

    private void createComponents()
    {
      _patchChangesLabel = new JLabel();
      _patchChangesLabel.setName("PatchChangesLabel");

      _patchChangesTree = new CustomJTree();
      _patchChangesTree.setName("PatchChangesTree");

      _patchChangesTreeScrollPane =
        new JScrollPane(
          /* view= */ _patchChangesTree
        );

      _useFuzzinessCheckBox = new JCheckBox();
      _useFuzzinessCheckBox.setName("UseFuzzinessCheckBox");

      _reversePatchCheckBox = new JCheckBox();
      _reversePatchCheckBox.setName("ReversePatchCheckBox");

      _ignoreWhitespaceCheckBox = new JCheckBox();
      _ignoreWhitespaceCheckBox.setName("IgnoreWhitespaceCheckBox");

      // Tying the label to the tree makes the label's mnemonic move focus to the tree.
      _patchChangesLabel.setLabelFor(_patchChangesTree);
    }

    private void layoutComponents()
    {
      int insetSize = 2;
      Insets i = new Insets(insetSize, insetSize, insetSize, insetSize);
      LayoutBuilder builder = new LayoutBuilder();
      Component c;

      c = _patchChangesLabel;
      builder.setDefaultAnchor(18);
      builder.add(c, i, 4, false, true);
      builder.nl();

      c = _patchChangesTreeScrollPane;
      builder.setDefaultAnchor(18);
      builder.add(c, i, 4, true, true);
      builder.nl();
      builder.addHFiller();

      c = _useFuzzinessCheckBox;
      builder.setDefaultAnchor(18);
      builder.add(c, i, 1, false, false);

      c = _reversePatchCheckBox;
      builder.setDefaultAnchor(18);
      builder.add(c, i, 1, false, false);

      c = _ignoreWhitespaceCheckBox;
      builder.setDefaultAnchor(18);
      builder.add(c, i, 1, false, false);
      builder.nl();

      builder.addToPanel(this);
    }

    private void localizeComponentsMethod()
    {
      ResourceUtils.resLabel(
        _patchChangesLabel,
        _patchChangesLabel,
        VCSArb.getString(126)
      );

      ResourceUtils.resButton(
        _reversePatchCheckBox,
        VCSArb.getString(127)
      );

      ResourceUtils.resButton(
        _ignoreWhitespaceCheckBox,
        VCSArb.getString(128)
      );

      ResourceUtils.resButton(
        _useFuzzinessCheckBox,
        VCSArb.getString(129)
      );
    }

    public JLabel getPatchChangesLabel()
    {
      return _patchChangesLabel;
    }

    public CustomJTree getPatchChangesTree()
    {
      return _patchChangesTree;
    }

    public JScrollPane getPatchChangesTreeScrollPane()
    {
      return _patchChangesTreeScrollPane;
    }

    public JCheckBox getUseFuzzinessCheckBox()
    {
      return _useFuzzinessCheckBox;
    }

    public JCheckBox getReversePatchCheckBox()
    {
      return _reversePatchCheckBox;
    }

    public JCheckBox getIgnoreWhitespaceCheckBox()
    {
      return _ignoreWhitespaceCheckBox;
    }
  }

  /**
   * Vertical split with the tree and options on top and the compare panel below; a resize weight
   * of 0.5 divides extra height equally between the two.
   */
  private class ApplyPatchPreviewUI
    extends JSplitPane
  {
    // Components
    private final PatchPreviewUI  _patchPreviewUI;
    private final JPanel _compareViewerPanel;

    /**
     * Creates a new <tt>ApplyPatchPreviewUI</tt> instance.
     */
    ApplyPatchPreviewUI(PatchPreviewUI patchPreviewUI)
    {
      super(/* orientation= */ JSplitPane.VERTICAL_SPLIT);

      _patchPreviewUI = patchPreviewUI;
      // BorderLayout lets validatePreviewCompareViewer put the view in CENTER and its horizontal
      // scroll component in SOUTH.
      _compareViewerPanel = new JPanel(new BorderLayout());

      setResizeWeight(0.5);
      setDividerLocation(0.5);
      setOneTouchExpandable(true);
      setLeftComponent(_patchPreviewUI);
      setRightComponent(_compareViewerPanel);
    }

    public Component getComponent()
    {
      return this;
    }

    public PatchPreviewUI getPatchPreviewUI()
    {
      return _patchPreviewUI;
    }

    public JPanel getCompareViewerPanel()
    {
      return _compareViewerPanel;
    }
  }

  /**
   * Runnable to perform the apply patch operation.
   */
  private abstract class WaitRunnable
    implements Runnable
  {
    private final VCSExceptionHandler _exceptionHandler;
    private DeterminateProgressMonitor _progressMonitor;

    /**
     * Without a handler, exceptions from runImpl are only printed.
     */
    WaitRunnable()
    {
      this(/* exceptionHandler= */ null);
    }

    WaitRunnable(VCSExceptionHandler exceptionHandler)
    {
      super();

      _exceptionHandler = exceptionHandler;
    }

    public void setDeterminateProgressMonitor(DeterminateProgressMonitor progressMonitor)
    {
      _progressMonitor = progressMonitor;
    }

    /**
     * Runs in this order: wait cursor, monitor display, work, monitor finish or close, a posted
     * cursor hide, and the exception last, so the handler is called after the monitor has settled.
     */
    public void run()
    {
      Ide.getWaitCursor().show();

      if (_progressMonitor != null)
      {
        _progressMonitor.display();
      }

      Exception ex = null;

      try
      {
        runImpl();
      }
      catch (Exception e)
      {
        ex = e;
      }
      finally
      {
        if (_progressMonitor != null)
        {
          // doOperationImpl4 turns close-on-finish off, so the patch monitor is finished and stays
          // open rather than closing.
          if (_progressMonitor.getCloseOnFinish())
          {
            _progressMonitor.close();
          }
          else
          {
            _progressMonitor.finish();
          }
        }

        // Hide the wait cursor on the Swing event dispatching thread.
        EventQueue.invokeLater(new Runnable()
        {
          public final void run()
          {
            Ide.getWaitCursor().hide();
          }
        });

        if (ex != null)
        {
          if (_exceptionHandler != null)
          {
            _exceptionHandler.handleException(ex);
          }
          else
          {
            ex.printStackTrace();
          }
        }
      }
    }

    /**
     * Caller implements this to do the real work.
     *
     * @throws Exception
     */
    protected abstract void runImpl()
      throws Exception;
  }

  /**
   * The compare type is shared by entry and hunk objects and becomes the type of both
   * SimpleTextCompareContributors in a preview.
   */
  private abstract class ChangesTreeUserObject
  {
    private String _compareContributorType;

    public void setCompareContributorType(String compareViewType)
    {
      _compareContributorType = compareViewType;
    }

    public String getCompareContributorType()
    {
      return _compareContributorType;
    }
  }

  private class ChangesTreeEntryUserObject
    extends ChangesTreeUserObject
  {
    /**
     * initializeChangesTreeEntryData briefly sets -1 before choosing one of these three states.
     */
    public static final int STATE_ADDED = 1;
    public static final int STATE_REMOVED = 2;
    public static final int STATE_MODIFIED = 3;

    private final PatchEntry _entry;   // Patch entry
    private int _state;                // Entry file state
    /**
     * Null unless the entry was matched, its file exists and is neither a directory nor read-only,
     * and it lies within the selection.
     */
    private URL _url;                  // Resolved entry file URL, or null
    private String _path;              // Entry file path
    /**
     * Set when the file of a non-ADDED entry is missing, or when the resolved path is a directory.
     */
    private boolean _noFile;
    /**
     * Set for an existing read-only file that is not under version control.
     */
    private boolean _readOnly;

    /**
     * Creates a new <tt>ChangesTreeEntryUserObject</tt> instance.
     */
    ChangesTreeEntryUserObject(PatchEntry entry)
    {
      super();

      _entry = entry;
    }

    public PatchEntry getEntry()
    {
      return _entry;
    }

    public void setState(int state)
    {
      _state = state;
    }

    public int getState()
    {
      return _state;
    }

    public void setURL(URL url)
    {
      _url = url;
    }

    public URL getURL()
    {
      return _url;
    }

    public void setPath(String path)
    {
      _path = path;
    }

    public String getPath()
    {
      return _path;
    }

    public void setNoFile(boolean noFile)
    {
      _noFile = noFile;
    }

    public boolean isNoFile()
    {
      return _noFile;
    }

    public void setReadOnly(boolean readOnly)
    {
      _readOnly = readOnly;
    }

    public boolean isReadOnly()
    {
      return _readOnly;
    }
  }

  private class ChangesTreeHunkUserObject
    extends ChangesTreeUserObject
  {
    private final PatchHunk _hunk;
    private boolean _matched;
    private int _matchLine;

    /**
     * Creates a new <tt>ChangesTreeHunkUserObject</tt> instance.
     */
    ChangesTreeHunkUserObject(PatchHunk hunk)
    {
      super();

      _hunk = hunk;
    }

    public PatchHunk getHunk()
    {
      return _hunk;
    }

    public void setMatched(boolean matched)
    {
      _matched = matched;
    }

    public boolean isMatched()
    {
      return _matched;
    }

    public void setMatchLine(int matchLine)
    {
      _matchLine = matchLine;
    }

    public int getMatchLine()
    {
      return _matchLine;
    }
  }

  private class SimpleTextCompareContributor
    extends TextCompareContributor
  {
    private final TextBuffer _textBuffer;
    /**
     * The label is returned as both the short and the long label.
     */
    private final String _label;
    private final String _type;

    /**
     * Creates a new <tt>SimpleTextCompareContributor</tt> instance.
     */
    SimpleTextCompareContributor(TextBuffer textBuffer, String label, String type)
    {
      super();

      _textBuffer = textBuffer;
      _label = label;
      _type = type;
    }

    public TextBuffer getTextBuffer()
    {
      return _textBuffer;
    }

    public String getShortLabel()
    {
      return _label;
    }

    public String getLongLabel()
    {
      return _label;
    }

    public String getType()
    {
      return _type;
    }
  }

  private class PreviewDialogOptions
  {
    /**
     * Bit mask of preview options; only MODEL_OPTION_REVERSE_PATCH is set, by createOptions.
     */
    private int _options;
    private PatchMatchOptions _patchMatchOptions;

    void setPreviewOptions(int options)
    {
      _options = options;
    }

    int getPreviewOptions()
    {
      return _options;
    }

    void setPatchMatchOptions(PatchMatchOptions patchMatchOptions)
    {
      _patchMatchOptions = patchMatchOptions;
    }

    PatchMatchOptions getPatchMatchOptions()
    {
      return _patchMatchOptions;
    }
  }

  /**
   * One per preview dialog, captured by its listeners, posted runnables and the apply thread; the
   * compare view is filled in on first preview.
   */
  private class PreviewDialogState
  {
    private ApplyPatchPreviewUI _ui;
    private JMutableTreeNode _rootTreeNode;
    private PatchContributor _patchContributor;
    private PatchEngine _patchEngine;
    private PatchModel _originalPatchModel;
    private PatchModel _patchModel;
    private PatchContext _patchContext;
    private PreviewDialogOptions _options;
    private URL[] _urls;
    private JEWTDialog _dialog;
    private Collection _entryTreeNodes;
    private CompareView _compareView;

    public void setUI(ApplyPatchPreviewUI ui)
    {
      _ui = ui;
    }

    public ApplyPatchPreviewUI getUI()
    {
      return _ui;
    }
    public void setRootTreeNode(JMutableTreeNode rootTreeNode)
    {
      _rootTreeNode = rootTreeNode;
    }

    public JMutableTreeNode getRootTreeNode()
    {
      return _rootTreeNode;
    }

    public void setPatchContributor(PatchContributor patchContributor)
    {
      _patchContributor = patchContributor;
    }

    public PatchContributor getPatchContributor()
    {
      return _patchContributor;
    }

    public void setPatchEngine(PatchEngine patchEngine)
    {
      _patchEngine = patchEngine;
    }

    public PatchEngine getPatchEngine()
    {
      return _patchEngine;
    }

    public void setOriginalPatchModel(PatchModel originalPatchModel)
    {
      _originalPatchModel = originalPatchModel;
    }

    public PatchModel getOriginalPatchModel()
    {
      return _originalPatchModel;
    }

    public void setPatchModel(PatchModel patchModel)
    {
      _patchModel = patchModel;
    }

    public PatchModel getPatchModel()
    {
      return _patchModel;
    }

    public void setPatchContext(PatchContext patchContext)
    {
      _patchContext = patchContext;
    }

    public PatchContext getPatchContext()
    {
      return _patchContext;
    }

    public void setOptions(PreviewDialogOptions options)
    {
      _options = options;
    }

    public PreviewDialogOptions getOptions()
    {
      return _options;
    }

    public void setURLs(URL[] urls)
    {
      _urls = urls;
    }

    public URL[] getURLs()
    {
      return _urls;
    }

    public void setDialog(JEWTDialog dialog)
    {
      _dialog = dialog;
    }

    public JEWTDialog getDialog()
    {
      return _dialog;
    }

    public void setEntryTreeNodes(Collection entryTreeNodes)
    {
      _entryTreeNodes = entryTreeNodes;
    }

    public Collection getEntryTreeNodes()
    {
      return _entryTreeNodes;
    }

    public void setCompareView(CompareView compareView)
    {
      _compareView = compareView;
    }

    public CompareView getCompareView()
    {
      return _compareView;
    }
  }

  /**
   * Creates the index files for the patched files below the working
   * directory.
   */
  private class PatchContributorImpl
    extends PatchContributor
  {
    /**
     * The URL becomes the base directory File, and the path is the single-file argument, null when
     * the first selection is a directory.
     */
    PatchContributorImpl(URL url, String path)
    {
      super(
        new File(URLFileSystem.getPlatformPathName(url)),
        path
      );
    }

    /**
     * Each index file is rebuilt as a URL-based PatchIndexFileImpl under the base directory.
     */
    protected PatchIndexFile constructIndexFileImpl(File baseDirectoryFile, String filePath)
    {
      return new PatchIndexFileImpl(
                   URLFactory.newFileURL(baseDirectoryFile),
                   filePath
                 );
    }
  }

  private class PatchIndexFileImpl
    extends PatchIndexFile
  {
    private final URL _url;

    PatchIndexFileImpl(URL url, String filePath)
    {
      super(
        new File(URLFileSystem.getPlatformPathName(url)), filePath
      );

      // Rebuilt from getFile(), so it names the resolved file rather than the base URL passed in.
      _url = URLFactory.newFileURL(getFile());

      // Each patched file is read and written with its own default encoding.
      setEncoding(StreamDecoder.getDefaultEncoding(_url));
    }

    /**
     * A failed delete returns false and leaves any node alone. After a successful delete, a node
     * the IDE has for the file is closed quietly on the event thread; true is returned without
     * waiting for that close.
     */
    protected boolean delete()
    {
      if (!URLFileSystem.delete(_url))
      {
        return false;
      }

      Node node = NodeFactory.find(_url);
      if (node == null)
      {
        return true;
      }

      // Close the node of the deleted file.

      Context context = new Context();

      context.setSelection(new Element[] { node });

      final Command closeNodeCommand =
        VCSNodeCommands.createQuietCloseNodeCommand(context);

      EventQueue.invokeLater(
        new Runnable()
        {
          public final void run()
          {
            try
            {
              closeNodeCommand.doit();
            }
            catch (Exception ex)
            {
              ex.printStackTrace();
            }
          }
        }
      );

      return true;
    }

    protected boolean setLastModified(long lastModifiedMillis)
    {
      return URLFileSystem.setLastModified(_url, lastModifiedMillis);
    }

    protected boolean setReadOnly(boolean readOnly)
    {
      return URLFileSystem.setReadOnly(_url, readOnly);
    }

    /**
     * No revision is supplied for the patched files.
     */
    protected String getRevision()
    {
      return null;
    }
  }

  /**
   * Logs each engine event as one line in the details area; only saved files advance the counter
   * in the monitor note, so the third save shows 3.
   */
  private class PatchListenerImpl
    extends PatchAdapter
  {
    private final DeterminateProgressMonitor _progressMonitor;
    private final ProgressDetailsArea _progressDetailsArea;
    private int _patchedFileCount;

    /**
     * Creates a new <tt>PatchListenerImpl</tt> instance.
     */
    PatchListenerImpl(DeterminateProgressMonitor progressMonitor,
                      ProgressDetailsArea progressDetailsArea)
    {
      super();

      _progressMonitor = progressMonitor;
      _progressDetailsArea = progressDetailsArea;
    }

    public void patchApplyStarted(PatchEvent e)
    {
      logLine(
        VCSArb.getString(161)
      );
    }

    public void patchFileCreated(PatchEvent e)
    {
      logLine(
        VCSArb.format(
          162,
          new Object[] { e.getFirstFilePath() }
        )
      );
    }

    public void patchFileCreateFailed(PatchEvent e)
    {
      logLine(
        VCSArb.format(
          163,
          new Object[] { e.getFirstFilePath() }
        )
      );
    }

    public void patchFileDeleted(PatchEvent e)
    {
      logLine(
        VCSArb.format(
          164,
          new Object[] { e.getFirstFilePath() }
        )
      );
    }

    public void patchFileDeleteFailed(PatchEvent e)
    {
      logLine(
        VCSArb.format(
          165,
          new Object[] { e.getFirstFilePath() }
        )
      );
    }

    public void patchFileBackedUp(PatchEvent e)
    {
      logLine(
        VCSArb.format(
          166,
          new Object[] { e.getFirstFilePath(),
                         e.getSecondFilePath() }
        )
      );
    }

    public void patchFileBackupFailed(PatchEvent e)
    {
      logLine(
        VCSArb.format(
          167,
          new Object[] { e.getFirstFilePath(),
                         e.getSecondFilePath() }
        )
      );
    }

    public void patchBufferChanging(PatchEvent e)
    {
      logLine(
        VCSArb.format(
          168,
          new Object[] { e.getFirstFilePath() }
        )
      );
    }

    public void patchFileSaved(PatchEvent e)
    {
      logLine(
        VCSArb.format(
          169,
          new Object[] { e.getFirstFilePath() }
        )
      );

      ProgressPanel progressPanel = _progressMonitor.getPanel();
      if (progressPanel != null)
      {
        progressPanel.setNote(
          VCSArb.format(
            172,
            new Object[] { Integer.toString(++_patchedFileCount) }
          )
        );
      }
    }

    public void patchFileSaveFailed(PatchEvent e)
    {
      logLine(
        VCSArb.format(
          170,
          new Object[] { e.getFirstFilePath() }
        )
      );
    }

    /**
     * Logged without a trailing newline, unlike the lines written through logLine.
     */
    public void patchApplyFinished(PatchEvent e)
    {
      _progressDetailsArea.log(
        VCSArb.getString(171)
      );
    }

    /**
     * The fraction is scaled by 100 and capped at PROGRESS_MAX: 0.5 gives 50, while 1.2 gives 120
     * and is held at 100.
     */
    public void patchProgressUpdated(PatchEvent e)
    {
      // Ensure that the progress doesn't go above 100%
      _progressMonitor.setProgress(Math.min(PROGRESS_MAX, (int)(e.getProgress() * 100)));
    }

    private void logLine(String text)
    {
      _progressDetailsArea.log(text);
      _progressDetailsArea.logNewLine();
    }
  }

  /**
   * Applies the patch model to an in-memory text buffer for the preview,
   * without writing to the file system.
   */
  private class PreviewPatchContributor
    extends PatchContributor
  {
    private final TextBuffer _textBuffer;
    private final File _previewFile;

    /**
     * Creates a new <tt>PreviewPatchContributor</tt> instance.
     */
    PreviewPatchContributor(PatchContributor patchContributor,
                            TextBuffer textBuffer,
                            File previewFile)
    {
      // Uses the real contributor's directory and argument path, so entry paths resolve to the
      // same files as in the apply.
      super(
        patchContributor.getDirectoryFile(),
        patchContributor.getArgumentFilePath()
      );

      _textBuffer = textBuffer;
      _previewFile = previewFile;
    }

    protected PatchIndexFile constructIndexFileImpl(File baseDirectoryFile, String filePath)
    {
      PreviewPatchIndexFile indexFile =
        new PreviewPatchIndexFile(baseDirectoryFile, filePath);

      // File.equals compares the paths, so only the index file of the previewed entry is bound to
      // the buffer.
      if (indexFile.getFile().equals(_previewFile))
      {
        indexFile.setTextBuffer(_textBuffer);
      }

      return indexFile;
    }
  }

  /**
   * Each overridden file operation reports success without touching the disk, so the engine can
   * run a full apply while only a bound text buffer changes.
   */
  private class PreviewPatchIndexFile
    extends PatchIndexFile
  {
    PreviewPatchIndexFile(File baseDirectoryFile, String filePath)
    {
      super(baseDirectoryFile, filePath);
    }

    protected boolean createNewFile()
      throws IOException
    {
      return true;
    }

    protected boolean saveTextBuffer()
      throws IOException
    {
      return true;
    }

    protected boolean createBackup(String backupFileName)
      throws IOException
    {
      return true;
    }

    protected boolean delete()
    {
      return true;
    }

    protected boolean setLastModified(long lastModifiedMillis)
    {
      return true;
    }

    protected boolean setReadOnly(boolean readOnly)
    {
      return true;
    }
  }
}
