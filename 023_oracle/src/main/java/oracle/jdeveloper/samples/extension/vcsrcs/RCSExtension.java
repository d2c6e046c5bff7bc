/*
 * Supplies the IDE's version control framework with file statuses and context-menu commands for
 * RCS. The IDE builds the extension, then calls initialize. initialize activates it only when no
 * extension id is stored under "Ide.VCS". activate stores this id there, joins the four command
 * actions to one controller the first time, and installs a context menu listener. deactivate
 * undoes the id and the listener but keeps the controller. The status cache serves lookups
 * whenever the framework asks.
 */
package oracle.jdeveloper.samples.extension.vcsrcs;

import java.awt.Component;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.samples.extension.vcsrcs.api.RCS;
import oracle.jdeveloper.samples.extension.vcsrcs.op.AddCommand;
import oracle.jdeveloper.samples.extension.vcsrcs.op.CheckInCommand;
import oracle.jdeveloper.samples.extension.vcsrcs.op.CheckOutCommand;
import oracle.jdeveloper.samples.extension.vcsrcs.op.RLogCommand;
import oracle.jdeveloper.vcs.spi.VCSContextMenuListener;
import oracle.jdeveloper.vcs.spi.VCSController;
import oracle.jdeveloper.vcs.spi.VCSExtension;
import oracle.jdeveloper.vcs.spi.VCSStatus;
import oracle.jdeveloper.vcs.spi.VCSStatusCache;
import oracle.jdeveloper.vcs.spi.VCSStatusConstants;
import oracle.jdeveloper.vcs.util.VCSMenuUtils;

/**
 * The RCS sample's version control extension: the status of a file from its RCS archive (none:
 * unversioned; a read-only working file: checked in; a writable one: checked out), and the add,
 * check in, check out and log commands of the op package on the context menu of the selection.
 */
public final class RCSExtension extends VCSExtension
{
  /**
   * findOrCreateCmdID returns the id already bound to a name, so each of these names maps to one
   * id for the whole IDE session.
   */
  public static final int COMMAND_ADD_CMD_ID = Ide.findOrCreateCmdID("RCSExtension.ADD");
  public static final int COMMAND_CHECKIN_CMD_ID = Ide.findOrCreateCmdID("RCSExtension.CHECKIN");
  public static final int COMMAND_CHECKOUT_CMD_ID = Ide.findOrCreateCmdID("RCSExtension.CHECKOUT");
  public static final int COMMAND_RLOG_CMD_ID = Ide.findOrCreateCmdID("RCSExtension.RLOG");

  /**
   * The order here is the order of the items in the context menu.
   */
  private static final int[] COMMAND_IDS =
    { COMMAND_ADD_CMD_ID, COMMAND_CHECKIN_CMD_ID, COMMAND_CHECKOUT_CMD_ID, COMMAND_RLOG_CMD_ID };

  /**
   * Set by the constructor, so getInstance returns null until the IDE has built the extension.
   */
  private static RCSExtension _instance;

  private final VCSStatusCache _statusCache = new VCSStatusCache()
  {
    // urls and values are parallel arrays: the status of urls[i] goes into values[i]. A file with
    // an archive but no working file fails exists and counts as checked in.
    protected void getImpl(URL[] urls, VCSStatus[] values)
    {
      for (int i = 0; i < urls.length; i++)
      {
        if (!RCS.isFileInRCS(urls[i]))
          values[i] = VCSStatusConstants.STATUS_UNVERSIONED;
        else if (URLFileSystem.exists(urls[i]) && URLFileSystem.canWrite(urls[i]))
          values[i] = VCSStatusConstants.STATUS_CHECKED_OUT;
        else
          values[i] = VCSStatusConstants.STATUS_CHECKED_IN;
      }
    }
  };

  private VCSContextMenuListener _contextMenuListener;

  private VCSController _controller;

  public RCSExtension()
  {
    _instance = this;
  }

  /** The extension the IDE loaded. */
  public static RCSExtension getInstance()
  {
    return _instance;
  }

  public VCSStatusCache getStatusCache()
  {
    return _statusCache;
  }

  /** Registers the extension and makes it the active one unless another is active already. */
  public void initialize()
  {
    super.initialize();
    if (Ide.getDTCache().getData("Ide.VCS") == null)
      activate();
  }

  public void activate()
  {
    Ide.getDTCache().putData("Ide.VCS", getId());
    // The controller and actions are built only once; deactivate never clears _controller, so a
    // later activate reuses them.
    if (_controller == null)
    {
      VCSController controller = new VCSController(AddCommand.class.getPackage());
      IdeAction.get(COMMAND_ADD_CMD_ID, AddCommand.class.getName(), "Add to RCS").addController(controller);
      IdeAction.get(COMMAND_CHECKIN_CMD_ID, CheckInCommand.class.getName(), "Check In").addController(controller);
      IdeAction.get(COMMAND_CHECKOUT_CMD_ID, CheckOutCommand.class.getName(), "Check Out").addController(controller);
      IdeAction.get(COMMAND_RLOG_CMD_ID, RLogCommand.class.getName(), "RCS Log").addController(controller);
      _controller = controller;
    }
    // deactivate nulls the listener, so each activation after a deactivation installs a new one.
    if (_contextMenuListener == null)
    {
      _contextMenuListener = new VCSContextMenuListener()
      {
        protected Component[] getContextMenuItems(Context context)
        {
          List items = new ArrayList();
          for (int i = 0; i < COMMAND_IDS.length; i++)
          {
            IdeAction action = IdeAction.find(COMMAND_IDS[i]);
            // The action is refreshed against the current selection before isEnabled is read. For
            // example, if only Add applies to an unversioned file, the menu shows one item.
            action.updateAction(context);
            if (action.isEnabled())
              items.add(VCSMenuUtils.createMenuItem(COMMAND_IDS[i], 0.1F));
          }
          // Returns null rather than an empty array when no command applies.
          return items.isEmpty() ? null : (Component[]) items.toArray(new Component[0]);
        }
      };
      VCSMenuUtils.installContextMenuListener(_contextMenuListener);
    }
  }

  public void deactivate()
  {
    // The stored id is cleared only when it is this extension's, so deactivating does not unset
    // another active extension.
    if (getId().equals(Ide.getDTCache().getData("Ide.VCS")))
      Ide.getDTCache().putData("Ide.VCS", null);
    if (_contextMenuListener != null)
    {
      VCSMenuUtils.uninstallContextMenuListener(_contextMenuListener);
      _contextMenuListener = null;
    }
  }
}
