// Stand-in for the IDE host's detail navigable: an entry of a master-detail editor's tree whose page shows the details of one item.
package oracle.ide.panels;

public class DetailNavigable extends Navigable
{
  public DetailNavigable(String label, Class pageClass, Navigable[] childNavigables)
  {
    super(label, pageClass, childNavigables);
  }

  public DetailNavigable(String label, Class pageClass)
  {
    super(label, pageClass);
  }
}
