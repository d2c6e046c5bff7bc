// Stand-in for the IDE host's navigation point listener: hears that a navigation point expired (its document closed).
package oracle.ide.navigation;

public interface NavigationPointListener
{
  void pointExpired(NavigationPointEvent e);
}
