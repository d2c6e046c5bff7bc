/*
 * Opens a version history editor for the first locatable in the current context. The command is
 * available only when that locatable's URL passes the superclass check, with the file-protocol
 * filter from getURLFilter, and the VCS manager reports it as versioned. doitImpl wraps the URL in
 * a version-history URL and finds or creates a VersionHistoryNode for it. It puts that node into a
 * new IDE context and opens VersionHistoryViewer on it in a frame. The node and viewer classes are
 * resolved by name once and cached in static fields.
 */
package oracle.jdeveloper.vcs.versionhistory;

import java.net.URL;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Locatable;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFilter;
import oracle.ide.vcs.VCSManager;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.jdeveloper.resource.VCSArb;
import oracle.jdeveloper.vcs.spi.VCSCommand;
import oracle.jdeveloper.vcs.spi.VCSCommandStyle;
import oracle.jdeveloper.vcs.spi.VCSMenuConstants;
import oracle.jdeveloper.vcs.util.VCSURLFilters;

/**
 * Shows a Version History editor for the active URL.
 */
public class VersionHistoryCommand extends VCSCommand
{
  /** Command Name */
  public static final String     VERSION_HISTORY_CMD     =
      VersionHistoryCommand.class.getName();

  /** Command ID */
  public static final int  VERSION_HISTORY_CMD_ID  = Ide.findOrCreateCmdID(VERSION_HISTORY_CMD);


  /**
   * Looks up or creates the action for the given command name. Its label is resource string 201
   * with the mnemonic marker removed, and its mnemonic key code is read from that same string.
   */
  public static final IdeAction getVersionHistoryAction(String command)
  {
    return IdeAction.get(
      Ide.findOrCreateCmdID(command),
      command,
      StringUtils.stripMnemonic(VCSArb.getString(201)),
      VCSMenuConstants.ACTION_CATEGORY_VERSIONING,
      new Integer(StringUtils.getMnemonicKeyCode(
        VCSArb.getString(201))),
      VCSArb.getInstance(),
      202,
      /*icon=*/null,
      true);
  }

  //-------------------- Constructors --------------------

  /**
   * Sole constructor.
   */
  public VersionHistoryCommand()
  {
    // All default instances share VERSION_HISTORY_CMD_ID, so they map to one registered command.
    this(VERSION_HISTORY_CMD_ID);
  }

  protected VersionHistoryCommand(int cmdId)
  {
    super(cmdId, 1);

    // command style
    initializeCommandStyle(VCSCommandStyle.NORMAL);
  }

  // implements VCSCommand
  protected URLFilter getURLFilter()
  {
    return VCSURLFilters.createFileProtocolFilter();
  }

  // overrides VCSCommand
  protected boolean isAvailableImpl() throws Exception
  {
    // only the first locatable is considered
    final Locatable[] locatables = getContextLocatables();
    // Only element 0 is checked. An empty context yields false before any indexing happens.
    return (locatables.length > 0 && isAvailableImpl(getContextLocatables()[0]));
  }

  // overrides VCSCommand
  protected boolean isAvailableImpl(URL url) throws Exception
  {
    // Both the superclass check and the versioned test must pass. An unversioned file: URL is
    // rejected.
    return (super.isAvailableImpl(url) &&
            VCSManager.getVCSManager().isVersioned(url));
  }

  // implements VCSCommand
  protected int doitImpl() throws Exception
  {
    final Locatable[] locatables = getContextLocatables();
    // Indexes element 0 without a length check, so this relies on the command running only after
    // isAvailableImpl found at least one locatable.
    URL url = locatables[0].getURL();
    show(url);
    // Always returns 0, because show handles its own reflection failures.
    return 0;
  }

  private void show(URL url)
  {
    try {
      // The history URL differs from the file's own URL, so the history node is cached apart from
      // the file's node.
      URL versionHistoryURL = (VersionHistoryURLHelper.newHistoryURL(url));
      // findOrCreate reuses an existing node for the same history URL; VersionHistoryNode drops
      // itself from that cache when closed.
      Node node = NodeFactory.findOrCreate(versionHistoryNodeClass != null
                                           ? versionHistoryNodeClass
                                           : (versionHistoryNodeClass = classForName(
              "oracle.jdeveloper.vcs.versionhistory.VersionHistoryNode")),
                                           versionHistoryURL);
      // The node is set as both node and element so the opened editor receives it either way.
      Context context = Context.newIdeContext();
      context.setNode(node);
      context.setElement(node);

      EditorManager.getEditorManager().openEditorInFrame(
        versionHistoryViewerClass != null
        ? versionHistoryViewerClass
        : (versionHistoryViewerClass = classForName(
          "oracle.jdeveloper.vcs.versionhistory.VersionHistoryViewer")),
        context);
    }
    catch(InstantiationException ie)
    {
      // Instantiation and access failures are shown in a dialog rather than propagated to
      // doitImpl.
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ie);
    }
    catch(IllegalAccessException ille)
    {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ille);
    }
  }

    //-------------------- Variables --------------------

    private static Class versionHistoryNodeClass;
    private static Class versionHistoryViewerClass;

    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }


}
