// Stand-in for the IDE host's listener of a preferences dialog's OK (apply) and Cancel.
package oracle.ide.panels;

public interface ApplyListener
{
  void apply(ApplyEvent event);

  void cancel(ApplyEvent event);
}
