// Stand-in for the IDE host's master-detail listener adapter.
package oracle.ide.panels;

public class MDDAdapter implements MDDListener
{
  public void traversableEntered(MDDEvent event)
  {
  }
}
