// Stand-in for the IDE host's master-detail listener: told when the user enters a page.
package oracle.ide.panels;

public interface MDDListener
{
  void traversableEntered(MDDEvent event);
}
