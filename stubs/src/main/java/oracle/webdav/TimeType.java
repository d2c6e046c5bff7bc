// Stand-in for the WebDAV client library's timeout: a lock timeout in seconds, or infinite.
package oracle.webdav;

public final class TimeType
{
  private final long seconds;

  private TimeType(long seconds)
  {
    this.seconds = seconds;
  }

  public static TimeType getInfiniteInstance()
  {
    return new TimeType(-1);
  }

  public static TimeType getInstance(long seconds)
  {
    return new TimeType(seconds);
  }

  public boolean isInfinite()
  {
    return seconds < 0;
  }

  /** The value of the Timeout header. */
  public String toString()
  {
    return seconds < 0 ? "Infinite" : "Second-" + seconds;
  }
}
