// Stand-in for the IDE's XML GUI library: an XML GUI hosted in an IDE view, which it is told of.
package oracle.bali.xml.gui.jdev;

import oracle.ide.view.View;

public interface JDevViewHostedGui
{
  void setOwningJDevView(View view);

  View getOwningJDevView();
}
