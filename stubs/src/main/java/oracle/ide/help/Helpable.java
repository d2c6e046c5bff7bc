// Stand-in for the IDE host's helpable: a view or component that help (F1) can be asked about.
package oracle.ide.help;

public interface Helpable
{
}
