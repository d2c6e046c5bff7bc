package oracle.jdevimpl.webapp.model.range;

/**
 * Told when the edit position it observes moves.
 */
public interface PositionObserver
{
  public void positionMoved();
}
