/*
 * Wraps one DOM node as a clickable label in the hierarchy bar. The constructor stores the node
 * and bar, then builds a lowercase display text under the view's read lock and wraps it in a
 * HierarchyLabel. Pressing the label passes the node to the bar's setSelectionFromGui. A
 * popup-trigger release goes to the bar's popupTrigger. Entering the label sets its tooltip from
 * the long display name, read under the model's read lock.
 */
package oracle.jdeveloper.webapp.hierarchybar;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import oracle.bali.xml.model.XmlMetadataResolver;
import oracle.bali.xml.model.XmlView;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

/**
 * The <code>HierarchyElement</code> class encapsulates the Node object and a JLabel object
 * with a mouse listener as a partial GUI element of the <code>HierarchyBar</code> GUI bar.
 */
public class HierarchyElement 
{
  /** Default ctor. for the <code>HierarchyElement</code> instance.
   * @param  node  the DOM Node object.
   * @param hBar  <code>HierarchyBar</code> container
   */
  public HierarchyElement(Node node, HierarchyBar hBar) 
  {
    super();
    
    // Both fields are assigned before init() because init reads them. An exception from init is
    // only printed; _label then stays null, so getComponent returns null.
    try
    {
      _node  = node;
      _hbar  = hBar;
      init();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
    
  /** Get the Node object for this <code>HierarchyElement</code> instance.
   * @return  the DOM Node object.
   */
  public Node getDomNode() 
  {
    return _node;
  }
  
  /** Get the component (JLabel) for this <code>HierarchyElement</code> instance.
   * @return  the label component.
   */
  public Component getComponent() 
  {
    return _label; 
  }
  
  private void init() throws Exception 
  {
    XmlView view = _hbar.getXmlGui().getView();
    
    // The display-name lookup reads the model through the metadata resolver, so it runs under the
    // read lock; the finally block releases the lock even if the lookup throws.
    view.acquireReadLock();

    try 
    {
      String text = getDisplayName(view, _node);
      // Only element, comment and document nodes get markers, so an element named div shows as
      // "<div>", while a text node's text stays unbracketed.
      String sm = _node != null ? _getStartMarker(_node.getNodeType()) : null;
      String em = _node != null ? _getEndMarker(_node.getNodeType())   : null;

      if (sm != null && em != null) 
      {
        StringBuffer sb = new StringBuffer(sm);
        
        sb.append(text);
        sb.append(em);
        text = sb.toString();
      }

      _label = new HierarchyLabel(this, text);
    } 
    finally 
    {
      view.releaseReadLock();
    }
  }
  
  /** Set selection state of the JLabel component.
   * @param selected   selection state
   */  
  public void setSelected(boolean selected) 
  {
     _label.setSelected(selected);
  }

  /* Propagate a mouse press to the <code>HierarchyBar</code> instance if both the bar and the node are set.
   */
  private void setSelection()
  {
    // A null bar or null node makes a press do nothing.
    if (_hbar != null && _node != null) 
    {
      _hbar.setSelectionFromGui(_node);
    }
  }
  
  /**
   * Rows can use this height without building a label of their own.
   */
  protected static int getDefaultHeight()
  {
    return DFLT_HEIGHT;
  }
  
  /* Calculate the standard height of a component instance
   */
  private static final int DFLT_HEIGHT;
  
  /**
   * Runs once at class load: a sample label's preferred height plus 4 pixels.
   */
  static
  {
    JLabel lbl = new JLabel("abcdefgh");

    lbl.setEnabled(true);
    lbl.doLayout();
    DFLT_HEIGHT = lbl.getPreferredSize().height + 4;
  }
  
  /* The start marker string.
   */
  private static final String TAG_START_MARKER = "<";

  /* The end marker string.
   */  
  private static final String TAG_END_MARKER = ">";

  private static String _getStartMarker(short type) 
  {
    if (type == Node.ELEMENT_NODE  ||
        type == Node.COMMENT_NODE  ||
        type == Node.DOCUMENT_NODE) 
    {
      return TAG_START_MARKER;
    }

    return null;
  }

  private static String _getEndMarker(short type) 
  {
    if (type == Node.ELEMENT_NODE  ||
        type == Node.COMMENT_NODE  ||
        type == Node.DOCUMENT_NODE) 
    {
      return TAG_END_MARKER;
    }

    return null;
  }
    
  /**
   * A null node gives "none". The result is always lowercased at the end.
   */
  private static String getDisplayName(XmlView view, Node node) 
  {
    String txt = "none";
    
    if (node != null) 
    {
      int type = node.getNodeType();
            
      switch (type) 
      {
        case Node.TEXT_NODE:
          String text = ((Text)node).getData();
                    
          // A blank text node falls back to its DOM node name, "#text", which the truncation below
          // turns into "#te...".
          if (text == null || text.trim().length() == 0) 
          {
            text = node.getNodeName();
          }
                    
          int      len = text.length();
          StringBuffer sb = new StringBuffer(6);
                    
          // Text longer than 3 characters keeps its first 3 plus "...", so "Hello" becomes
          // "hel..." after lowercasing. The buffer size of 6 fits that longest case.
          if (len > 3) 
          {
            sb.append(text.substring(0, 3));
            sb.append("...");
          } 
          else 
            sb.append(text);
                    
          txt   = sb.toString();
        break;

        default:
          txt = node.getLocalName();
                    
          // When the local name is blank, the code tries the short, medium and long display names
          // in turn, then settles on "none".
          if (txt == null || txt.trim().length() == 0) 
          {    
            txt = view.getXmlMetadataResolver().getShortDisplayName(node);
                        
            if (txt == null || txt.trim().length() == 0) 
            {
              txt = view.getXmlMetadataResolver().getMediumDisplayName(node);
                            
              if (txt == null || txt.trim().length() == 0) 
              {
                txt = view.getXmlMetadataResolver().getLongDisplayName(node);
                                
                if (txt == null || txt.trim().length() == 0)                    
                  txt = "none";
              }
            }                     
          }
                
          // For an element with prefix h, local name panelGroup and id pg1, this builds
          // "h:panelGroup#pg1", which is returned as "h:panelgroup#pg1".
          if (type == Node.ELEMENT_NODE) 
          {
            StringBuffer s = new StringBuffer();
            String       prefix = node.getPrefix();
                        
            if (prefix != null) 
            {
              s.append(prefix);
              s.append(":");
            }
            s.append(txt);
                        
            // This reads an id attribute that has no namespace. An absent attribute gives an empty
            // string, so no "#" suffix is added.
            String id = ((Element)node).getAttributeNS(null,"id");
                        
            if (id != null && id.trim().length() > 0) 
            {
              s.append("#");
              s.append(id);
            }
            
            txt = s.toString();
          }
        break;
      }
    }
        
    return txt.toLowerCase();
  }

  /* The MouseListener implementation of a JLabel component.
   */
  private static final class HierarchyLabel extends JLabel implements MouseListener 
  {
    public HierarchyLabel(HierarchyElement element,
                          String text)  
    {
      super(text);

      setHorizontalAlignment(SwingConstants.CENTER);
      setEnabled(true);
      setSelected(false);
      addMouseListener(this);
      
      _element = element;

      // Element text starts with "<", so this keeps Swing from treating a label such as "<html>"
      // as HTML markup.
      putClientProperty("html.disable", Boolean.TRUE);
    }

    /**
     * Selection shows as a bold copy of the current font. A null font makes the label inherit its
     * parent's font again.
     */
    public void setSelected(boolean selected) 
    {
      Font f = getFont();

      if (selected) 
      {
        setFont(new Font(f.getFontName(), Font.BOLD, f.getSize()));
      } 
      else 
      {
        setFont(null);
      }
    }

    /**
     * Selection happens on press rather than click. Focus is requested only when the label can
     * take it.
     */
    public void mousePressed(MouseEvent me) 
    {
      _element.setSelection();

      if (isFocusable()) 
      {
        requestFocus();
      }
    }

    public void mouseClicked(MouseEvent me) 
    {
    }

    /**
     * Only releases are checked for the popup trigger; presses only select.
     */
    public void mouseReleased(MouseEvent me) 
    {
      if (me.isPopupTrigger()) 
      {
        _element.popupTrigger(me);
      }
    }

    /**
     * The tooltip is rebuilt on each entry, so it follows changes to the node.
     */
    public void mouseEntered(MouseEvent me) 
    {
      _element.setToolTip();
   }

    public void mouseExited(MouseEvent me)  { }

    private HierarchyElement _element;
  }  
  
  private void popupTrigger(MouseEvent me) 
  {
    _hbar.popupTrigger(me);
  }

  private void setToolTip() 
  {
    // A nodeless element gets no tooltip.
    if (_node != null) 
    {
      XmlMetadataResolver resolver = _hbar.getXmlGui().getView().getXmlMetadataResolver();
            
      resolver.getModel().acquireReadLock();
            
      try 
      {
        String tip = resolver.getLongDisplayName(_node);
                
        _label.setToolTipText(tip);
      } 
      finally 
      {
        resolver.getModel().releaseReadLock();
      }
    }
  }
  
  private Node             _node;
  private HierarchyBar     _hbar;
  private HierarchyLabel   _label;
}
