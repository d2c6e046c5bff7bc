package oracle.jdevimpl.webapp.view;

import java.util.ArrayList;
import java.util.List;

import oracle.jdevimpl.webapp.model.content.EditPosition;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.view.plugin.PositionPainterProvider;
import oracle.jdevimpl.webapp.view.policy.PositionNavigationPolicy;

/**
 * The positions of a page view: it keeps the live PositionInfos of its view in a list, first to
 * last in the order they were made (each PositionInfo links itself in when made and out when
 * destroyed), and the navigation policies its caret moves consult. The view (its layout) makes
 * the positions.
 */
public abstract class PositionManager
{
  PositionInfo _mFirstPositionInfo;
  PositionInfo _mLastPositionInfo;

  private final List _mPolicies = new ArrayList();
  private final List _mPainterProviders = new ArrayList();

  /**
   * Adds a navigation policy; a policy added twice is kept once.
   */
  public synchronized void addPolicy(PositionNavigationPolicy policy)
  {
    if (!_mPolicies.contains(policy))
      _mPolicies.add(policy);
  }

  public synchronized void removePolicy(PositionNavigationPolicy policy)
  {
    _mPolicies.remove(policy);
  }

  /**
   * The navigation policies, in the order they were added.
   */
  public synchronized void addPainterProvider(PositionPainterProvider provider)
  {
    if (!_mPainterProviders.contains(provider))
      _mPainterProviders.add(provider);
  }

  public synchronized void removePainterProvider(PositionPainterProvider provider)
  {
    _mPainterProviders.remove(provider);
  }

  public synchronized List getPolicies()
  {
    return new ArrayList(_mPolicies);
  }

  /**
   * The position of the view that shows a position of the page's source document, or null when
   * the view does not show it.
   */
  public abstract PositionInfo createDocumentPositionInfo(EditPosition docPosition);

  /**
   * A position made of a source document position and the view position that shows it.
   */
  public abstract PositionInfo createPositionInfo(EditPosition docPosition, EditPosition viewPosition);

  /**
   * Whether the view shows the source node.
   */
  public abstract boolean isSourceNodeVisible(ONode node);

  /** The view positions shown for a document position. */
  public abstract EditPosition[] getViewPositions(EditPosition docPosition);

  /** The position info at a point of the view, or null. */
  public abstract PositionInfo hitTest(int x, int y);

  /** The bounds of an info's first view position. */
  public abstract java.awt.Rectangle getPositionBounds(PositionInfo info);
}
