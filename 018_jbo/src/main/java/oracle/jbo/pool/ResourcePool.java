package oracle.jbo.pool;

/**
 * A pool of resources managed by a ResourcePoolManager. The manager's monitor wakes it up at
 * every interval, so that it can look after its resources.
 */
public interface ResourcePool
{
  void wakeup(ResourcePoolManager pPoolManager);
}
