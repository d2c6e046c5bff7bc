// Stand-in for the compare library's wedge edit listener: told when a side of a merge is taken into the result.
package oracle.javatools.compare.view.wedge;

public interface WedgeEditListener
{
  void wedgeEditHappened(WedgeEditEvent event);
}
