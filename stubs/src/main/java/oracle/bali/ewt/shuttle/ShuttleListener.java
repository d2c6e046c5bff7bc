// Stand-in for the IDE's shuttle listener: told when items move between the two lists of a shuttle.
package oracle.bali.ewt.shuttle;

public interface ShuttleListener
{
  void shuttleItemsMoved(ShuttleEvent event);

  void shuttleItemsRemoved(ShuttleEvent event);

  void shuttleItemsReordered(ShuttleEvent event);
}
