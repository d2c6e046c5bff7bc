/*
 * Mouse listener that flips the given container's multi-highlight state on each click, then has
 * WSDLHeadingContainer fire its multi-highlight update for that container.
 */
package oracle.jdevimpl.webservices.wsdl.controls.swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public final class WSDLHeadingContainer$1 extends MouseAdapter
{

    public void mouseClicked( MouseEvent e )
    {
        container.setMultiHighlightState( !container.isMultiHighlight( ) );
        WSDLHeadingContainer.fireMultiHighlightStateUpdated( container );
    }

    final WSDLHeadingContainer container;

    public WSDLHeadingContainer$1(final WSDLHeadingContainer container)
    {
        super( );
        this.container = container;
    }

}
