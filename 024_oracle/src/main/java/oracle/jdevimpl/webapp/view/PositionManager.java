package oracle.jdevimpl.webapp.view;

/**
 * The positions of a page view: it keeps the live PositionInfos of its view in a list, first to
 * last in the order they were made (each PositionInfo links itself in when made and out when
 * destroyed).
 */
public abstract class PositionManager
{
  PositionInfo _mFirstPositionInfo;
  PositionInfo _mLastPositionInfo;
}
