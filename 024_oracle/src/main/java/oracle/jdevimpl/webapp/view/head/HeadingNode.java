/*
 * Shows one DOM node in the heading as a label with the node's small icon and a tooltip holding
 * its long display name. A press or permanent focus gain draws a lowered border and makes the node
 * the view's selection through the owning gui. Focus gain and loss also acquire and release that
 * gui as the active one in its JDevXmlContext. Mouse events are passed on to the HeadingPanel, and
 * each label is a drag source for the model whose recognizer is detached in removeNotify. A static
 * block measures a label with the generic node icon to give a default height.
 */
package oracle.jdevimpl.webapp.view.head;

import java.awt.Color;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.dnd.DragSource;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.swing.dnd.ModelDragHandler;
import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlView;
import oracle.jdevimpl.webapp.html.HtmlArb;

import org.w3c.dom.Node;

public class HeadingNode extends JLabel implements FocusListener,
                                                   MouseListener
{
    public HeadingNode(Node node, HeadingPanel panel)
    {
        // Any exception from jbInit is printed and not rethrown, so construction always returns a
        // label.
        try
        {
            _mDomNode = node;
            _mGuiComponent = panel;

            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void removeNotify()
    {
        super.removeNotify();
        // Detaches the drag recognizer when the label leaves its container; initDnD created it
        // during construction.
        _mDragGestureRecognizer.setComponent(null);
    }


    private void jbInit() throws Exception
    {
        addMouseListener(this);
        addFocusListener(this);
        setHorizontalAlignment(CENTER);
        XmlView view = _mGuiComponent.getXmlGui().getView();
        // The icon is read under the view's read lock, and the finally block releases it even if
        // the resolver throws.
        view.acquireReadLock();

        try
        {
            setIcon(view.getXmlMetadataResolver().getSmallIcon(_mDomNode));
        }
        finally
        {
            view.releaseReadLock();
        }

        setEnabled(true);
        // Every label starts unselected, with the raised light border.
        setSelected(false);
        initDnD();
    }

    // //////////////////////////////////////////////
    //
    // FOCUS LISTENER INTERFACE
    //
    // //////////////////////////////////////////////

    /**
     * FocusListener interface method
     **/
    public void focusGained(FocusEvent evt)
    {
        // Temporary focus transfers are ignored; only a permanent gain activates the gui and
        // selects the node.
        if (!evt.isTemporary())
        {
            // activate our XmlGui
            if (_mGuiComponent.getXmlGui() != null)
            {
                // The gui context is cast to JDevXmlContext, so it must be that type when it is
                // not null.
                JDevXmlContext ctxt = (JDevXmlContext) _mGuiComponent
                                      .getXmlGui().getGuiContext();
                if (ctxt != null)
                {
                    ctxt.acquireActiveGui(_mGuiComponent.getXmlGui());
                }
            }

            setSelected(true);
            updateSelection(true);
        }
    }

    /**
     * FocusListener interface method
     **/
    public void focusLost(FocusEvent evt)
    {
        // release our XmlGui
        if (_mGuiComponent.getXmlGui() != null)
        {
            // Unlike focusGained, this also runs on temporary losses, and the selected border is
            // left as it is.
            JDevXmlContext ctxt = (JDevXmlContext) _mGuiComponent.getXmlGui()
                                  .getGuiContext();
            if (ctxt != null)
            {
                ctxt.releaseActiveGui(_mGuiComponent.getXmlGui());
            }
        }
    }

    // //////////////////////////////////////////////
    //
    // MOUSE LISTENER INTERFACE
    //
    // //////////////////////////////////////////////

    public void mousePressed(MouseEvent me)
    {
        // Selection is set on the press itself, so it still happens when the label cannot take
        // focus.
        setSelected(true);
        updateSelection(true);

        if (isFocusable())
        {
            requestFocus();
        }

        _mGuiComponent.mousePressed(me);
    }

    public void mouseClicked(MouseEvent me)
    {
        _mGuiComponent.mouseClicked(me);
    }

    public void mouseReleased(MouseEvent me)
    {
        _mGuiComponent.mouseReleased(me);
    }

    public void mouseEntered(MouseEvent me)
    {
        _mGuiComponent.mouseEntered(me);

        // The tooltip is recomputed on each entry under the resolver model's read lock, so it
        // follows the node's current display name.
        if (_mDomNode != null)
        {
            XmlMetadataResolver resolver = _mGuiComponent.getXmlGui().getView()
                                           .getXmlMetadataResolver();
            resolver.getModel().acquireReadLock();
            try
            {
              String tip = resolver.getLongDisplayName(_mDomNode);
              
              setToolTipText(tip);
            }
            finally
            {
              resolver.getModel().releaseReadLock();
            }
        }
    }

    public void mouseExited(MouseEvent me)
    {
    }

    // //////////////////////////////////////////////////////////
    //
    // SELECTION IMPLEMENTATION
    //
    // //////////////////////////////////////////////////////////

    public void setSelected(boolean selected)
    {
        // Selected labels get a lowered dark-gray etched border; unselected ones get a raised gray
        // and light-gray one.
        if (selected)
        {
            setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED,
                                                       Color.darkGray,
                                                       Color.gray));
        }
        else
        {
            setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
                                                       Color.gray,
                                                       Color.lightGray));
        }
    }

    public Node getDomNode()
    {
        return _mDomNode;
    }


    private void updateSelection(boolean addToSelection)
    {
        // Only a true argument does anything: it routes the node to the gui's transactional
        // selection update. Every caller shown passes true.
        if (addToSelection)
            _mGuiComponent.getXmlGui().nodeSelectedByGui(getDomNode());
    }

    // //////////////////////////////////////////////////////////
    //
    // DND IMPLEMENTATION
    //
    // //////////////////////////////////////////////////////////
    private void initDnD()
    {
        // Copy or move, the same mask the heading component itself offers.
        final int actionsSupported = DnDConstants.ACTION_COPY
                                     | DnDConstants.ACTION_MOVE;

        ModelDragHandler dragHandler = new ModelDragHandler(_mGuiComponent.getXmlGui(), 
                                                            null, 
                                                            null);

        // Get the DragSource
        DragSource dragSource = DragSource.getDefaultDragSource();
        // The recognizer is kept so removeNotify can detach it from this label.
        _mDragGestureRecognizer = dragSource.createDefaultDragGestureRecognizer(this,
                                                                               actionsSupported,
                                                                               dragHandler);

    }

    protected static int getDefaultHeight()
    {
        return DEFAULT_HEIGHT;
    }

    private HeadingPanel        _mGuiComponent;
    private org.w3c.dom.Node       _mDomNode;
    private DragGestureRecognizer  _mDragGestureRecognizer;
    private final static int       DEFAULT_HEIGHT;

    static {
        // Measured once when the class loads: a label holding the generic node icon gives the
        // preferred height returned by getDefaultHeight.
        JLabel dummyNodeLabel = new JLabel(HtmlArb.getIcon(HtmlArb.NODE_ICON));
        dummyNodeLabel.setHorizontalAlignment(SwingConstants.CENTER);
        dummyNodeLabel.setEnabled(true);
        dummyNodeLabel.doLayout();
        DEFAULT_HEIGHT = dummyNodeLabel.getPreferredSize().height;
    }
    
}
