package oracle.jdeveloper.vcs.util;

import java.awt.Component;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.IdeActivationEvent;
import oracle.ide.IdeActivationListener;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.IdeAction;
import oracle.ide.explorer.IconOverlay;
import oracle.ide.explorer.IconOverlayTracker;
import oracle.ide.keyboard.KeyStrokeContext;
import oracle.ide.keyboard.KeyStrokeMap;
import oracle.ide.model.Locatable;
import oracle.ide.net.URLFilter;
import oracle.jdeveloper.vcs.spi.VCSContextMenuListener;
import oracle.jdeveloper.vcs.spi.VCSNodeOverlayTracker;
import oracle.jdeveloper.vcs.spi.VCSOverlayItemProducer;
import oracle.jdeveloper.vcs.spi.VCSStatus;
import oracle.jdeveloper.vcs.spi.VCSStatusCache;

/**
 * A collection of utility methods which add a default implementation around other 
 * classes.
 */
public final class VCSDefaultUtils
{
  /**
   * The single constructor of this class is hidden to prevent instantiation
   * or subclassing.
   */
  private VCSDefaultUtils() {}

  /**
   * Creates an {@link oracle.ide.IdeActivationListener IdeActivationListener}
   * that clears a {@link oracle.jdeveloper.vcs.spi.VCSStatusCache
   * VCSStatusCache} when it is activated.
   * 
   * @param cache the cache to clear when activate is called
   * @return an <code>IdeActivationListener</code> to add to {@link
   * oracle.ide.Ide Ide} using 
   * {@link oracle.ide.Ide#addIdeActivationListener(IdeActivationListener) 
   * addIdeActivationListener} to be notified when the IDE is activated.
   */
  public static final IdeActivationListener createActivationListener(VCSStatusCache cache)
  {
    // Each IDE activation clears the whole cache, and deactivation does nothing. The cache must be
    // non-null, or activation throws NullPointerException.
    return new DefaultIdeActivationListener(cache);
  }

  /**
   * Creates a {@link oracle.ide.keyboard.KeyStrokeContext KeyStrokeContext} given
   * an array of {@link oracle.ide.controller.IdeAction IdeActions}
   * needing to register shortcuts.
   *
   * @param actions the actions to add as global key strokes to the context
   * @param name the name of the context
   * @return a context with the actions in <code>actions</code> as global key strokes
   */
  public final static KeyStrokeContext createKeyStrokeContext(
    IdeAction[] actions,
    String      name)
  {
    // The actions array is stored without copying, so later changes to the array show up in the
    // context.
    return new DefaultKeyStrokeContext(actions, name);
  }

  /**
   * Creates a {@link oracle.ide.controller.ContextMenuListener ContextMenuListener}
   * that will display the supplied <code>child Component</code> menu item as long
   * as there are  {@link oracle.ide.model.Locatable Locatable}s in the 
   * current selection passing the <code>filter</code> provided.
   *
   * @param child the menu item to display in the menu if
   *        valid locatables exist in the current selection
   * @param filter the filter used on the current selection to determine if the
   *        <code>ContextMenuListener</code> should participate
   * @return a <code>ContextMenuListener</code> that will display <code>child
   * </code> 
   * if locatables exist in the current selection that pass <code>filter</code>
   */
  public final static ContextMenuListener createContextMenuListener(
    Component     child,
    URLFilter filter)
  {
    // The child is offered only when the context yields at least one locatable that passes the
    // filter.
    return new DefaultContextMenuListener(child, filter);
  }

  /**
   * Simple status creation method.
   *
   * @param versioned <code>true</code> if the file is under version control,
   *        <code>false</code> the file is simply a candidate.
   * @param icon the overlay icon of the status
   * @param label the tooltip of the status overlay
   * @return a status that is either versioned or a candidate
   */
  public final static VCSStatus createRecognizedStatus(
    boolean versioned, Icon icon, String label)
  {
    // A status that is not versioned is a candidate: isCandidate() is true for it.
    return new DefaultStatus(versioned
                             ? DefaultStatus.STATE_VERSIONED
                             : DefaultStatus.STATE_UNVERSIONED, icon,label);
  }

  /**
   * Simple status creation method.  Used when the status is unidentifiable.
   *
   * @return a status that is neither versioned nor a candidate.
   */
  public final static VCSStatus createUnrecognizedStatus()
  {
    // This status is neither versioned nor a candidate. Its overlay has no icon and no tooltip.
    return new DefaultStatus(DefaultStatus.STATE_OTHER, null, null);
  }

  /**
   * Creates an {@link oracle.ide.explorer.IconOverlayTracker IconOverlayTracker}
   * that uses the given status cache, filter and batch size.
   */
  public final static IconOverlayTracker 
    createNodeOverlayTracker(
      int           batchSize,
      VCSStatusCache cache,
      URLFilter filter)
  {
    // The cache is wrapped in an overlay item producer, and the call goes to the overload below.
    return(
        createNodeOverlayTracker(
          batchSize,
          new VCSOverlayItemProducer(cache),
          filter));

  }

  /**
   * Creates an {@link oracle.ide.explorer.IconOverlayTracker IconOverlayTracker}
   * that uses the given overlay item producer, filter and batch size.
   */
  public final static IconOverlayTracker
    createNodeOverlayTracker(
      int                   batchSize,
      VCSOverlayItemProducer overlayItemProducer,
      URLFilter         filter)
  {
    return
        new VCSNodeOverlayTracker(
            batchSize,
            overlayItemProducer,
            filter);
  }


  // This class clears the status cache when the IDE is activated.
  private static class DefaultIdeActivationListener implements IdeActivationListener
  {
    private final VCSStatusCache _cache;

    public DefaultIdeActivationListener(VCSStatusCache cache)
    {
      _cache = cache;
    }

    public void activated(IdeActivationEvent e)
    {
      _cache.clear();
    }

    public void deactivated(IdeActivationEvent e)
    {
    }
  }

  // Implementation of VCSStatus for use by other classes in this class:
  private static class DefaultStatus implements VCSStatus
  {
    /**
     * These states are mutually exclusive. STATE_OTHER makes both isVersioned() and isCandidate()
     * return false.
     */
    public final static int STATE_UNVERSIONED = 1;
    public final static int STATE_VERSIONED   = 2;
    public final static int STATE_OTHER       = 3;

    private final int         _state;
    private final IconOverlay         _overlay;

    public DefaultStatus(int state, Icon icon, String toolTip)
    {
      _state = state;
      // The overlay is built once, when the status is created, and the same instance is returned
      // every time.
      _overlay = new IconOverlay(icon, null, toolTip);
    }

    public boolean isVersioned()
    {
      return _state == STATE_VERSIONED;
    }

    public boolean isCandidate()
    {
      return _state == STATE_UNVERSIONED;
    }

    public IconOverlay getOverlay()
    {
      return _overlay;
    }
  }

  // Implementation of KeyStrokeContext that dynamically creates global key strokes
  // from an array of IdeActions.
  private static class DefaultKeyStrokeContext extends oracle.ide.keyboard.DefaultKeyStrokeContext
  {
    private final IdeAction[] _actions;
    private final String      _name;

    public DefaultKeyStrokeContext(IdeAction[] actions, String name)
    {
      _actions = actions;
      _name    = name;
    }

    public String getName()
    {
      return _name;
    }

    public Set getAllActions(boolean bGlobal)
    {
      // Global lookups get a new set on every call, with duplicate actions collapsed. Non-global
      // lookups get null.
      return(bGlobal ? new HashSet(Arrays.asList(_actions)) : null);
    }

    /**
     * This method adds no global key strokes. The actions are exposed only through getAllActions.
     */
    protected void addGlobalKeyStrokes(KeyStrokeMap kMap)
    {
    }
  }

  // Implementation of ContextMenuListener.  This class has a filter for the nodes it will display,
  // so the menu item is only shown when the context has locatables passing the filter.
  private static class DefaultContextMenuListener extends VCSContextMenuListener
  {
    private final URLFilter _filter;
    private final Component _child;

    public DefaultContextMenuListener(Component child, URLFilter filter)
    {
      super();
      _filter         = filter;
      _child          = child;
    }

    protected Component[] getContextMenuItems(Context context)
    {
      Locatable[] locatables = null;

      // Any failure while collecting locatables is printed and treated as an empty result, so the
      // item is hidden rather than breaking the menu.
      try
      {
        locatables = VCSContextUtils.getContextLocatables(context, _filter);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }

      if ((locatables != null) && (locatables.length > 0))
      {
        return new Component[] { _child };
      }
      else
      {
        // When nothing qualifies, this returns null rather than an empty array.
        return null;
      }
    }
  }
}
