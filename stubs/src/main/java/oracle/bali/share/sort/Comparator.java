// Stand-in for the IDE's shared sorting library: an order of two items (negative, zero or positive, as java.util.Comparator).
package oracle.bali.share.sort;

public interface Comparator
{
  int compare(Object item1, Object item2);
}
