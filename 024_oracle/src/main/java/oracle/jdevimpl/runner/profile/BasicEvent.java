/*
 * Builds a profiler tree node that is either a group, with no color, a name and child nodes, or an
 * event, with an id, name, color and checkbox, written out without children. getStringValue turns
 * a whole tree into text, and parseFromString rebuilds it from that text. saveToFile and
 * readFromFile store a single event's id, name and color only. initSelected pushes checked states
 * down the tree, and checkSelected summarizes them back up. As a Transferable, a node hands over
 * itself.
 */
package oracle.jdevimpl.runner.profile;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Enumeration;

import javax.swing.Icon;

import oracle.ide.controls.tree.JMutableTreeNode;
import oracle.ide.controls.tree.JTreeCellData;
import oracle.ide.util.TriStateBoolean;

//***************************************************************************
//BasicEvent is used for profiling Java packages and classes and methods.
//It is  a data structure to organise the information of tree structure.
//

class BasicEvent extends JMutableTreeNode
  implements BaseSavable, Transferable
{

    public static final int DMS_ID=-99;
    /**
     * isDataFlavorSupported accepts only this flavor, and getTransferData returns data for it
     * alone.
     */
    static final DataFlavor eventFlavor =  
	new DataFlavor("application/x-myobject; class=oracle.jdevimpl.runner.profile.BasicEvent","Event");
    static final DataFlavor[] transferFlavors = { 
	eventFlavor, DataFlavor.stringFlavor
    };

    String _key;
    int _id;
    Color _color;

    /**
     * Draws a 12-pixel swatch in the enclosing event's current _color and draws nothing while that
     * color is null.
     */
    class ColorIcon implements Icon
    {
	private final static int SMALL_SIZE=12;
        public ColorIcon()
        {
        }
        public void paintIcon(Component c,Graphics g,int x,int y)
        {
            if (_color!=null)
            {
                Color oldColor=g.getColor();
                g.setColor(Color.black);
                // drawRect with size 11 covers 12 pixels, so the fill starting at x+1 with size 10
                // sits just inside the black border.
                g.drawRect(x,y,SMALL_SIZE-1,SMALL_SIZE-1);
                g.setColor(_color);
                g.fillRect(x+1,y+1,SMALL_SIZE-2,SMALL_SIZE-2);
                g.setColor(oldColor);			
            }
        }
	public int getIconWidth() { return SMALL_SIZE; }
	public int getIconHeight() { return SMALL_SIZE; }
    }

    /////////////////////////////////////////

    public BasicEvent(int id,String name,Color co, TriStateBoolean checkBoxState)
    {
	super(new JTreeCellData(null,name,true,checkBoxState));
        // Only colored nodes get the icon; throughout the class a null _color marks a node as a
        // group.
        if (co!=null) {
	  JTreeCellData cd= (JTreeCellData) getUserObject();
          cd.setIcon(new ColorIcon());
          _color=co;
        }
        _id=id;
        _key=name;
	updateText();
    }

    // clone constructions
    public BasicEvent(BasicEvent org)
    {
	// Copies id, name, color and checkbox state, then copies the children recursively, so the copy
	// shares no child nodes with the original.
	this(org._id,org._key,org._color,org.getModel().getCheckBoxState());
        Enumeration childs = org.children();
        while (childs.hasMoreElements()) {
            BasicEvent child = (BasicEvent) childs.nextElement();
            add(new BasicEvent(child));
        }
    }

    /////////////////////////////////////////

    // And now the BaseSavable stuff.
    public BasicEvent(String name)
    {
	// An id of -1 and no color make this a checked group node.
	this (-1, name, null, TriStateBoolean.TRUE);
    }

    public BasicEvent(String name,TriStateBoolean st)
    {
	this (-1, name, null, st);
    }

    public void saveToFile(DataOutputStream stream) throws IOException
    {
        stream.writeInt(_id);
        stream.writeUTF(_key);
        // _color must be non-null, so only events can be saved; a group throws
        // NullPointerException here.
        stream.writeInt(_color.getRGB());
    }

    public static BasicEvent readFromFile (DataInputStream stream) 
	throws IOException 
    {
        int id=stream.readInt();
        String key=stream.readUTF();
        Color co=new Color(stream.readInt());
	
        // The checkbox state is not stored, so every event read back starts checked.
        return new BasicEvent (id, key, co, TriStateBoolean.TRUE);
    }

    // ***************************************************************************
    // implementation of java.awt.datatransfer.Transferable interface
    // ***************************************************************************
    public DataFlavor[] getTransferDataFlavors() 
    {
	return this.transferFlavors;
    }

    public boolean isDataFlavorSupported(DataFlavor flavor)
    {
	return flavor.equals(this.eventFlavor);
    }

    public Object getTransferData(DataFlavor flavor)
	throws UnsupportedFlavorException 
    {
	if (flavor.equals(this.eventFlavor))
	    return this;
	throw new UnsupportedFlavorException(flavor);
    }

    // ***************************************************************************
    // Parses the text written by getStringValue():
    //   group: G(name;(children));
    //   event: E(id;name;rgb;selected);
    // starting at cpos in currentArr.
    // ***************************************************************************

    private static char[] currentArr;
    /**
     * This cursor and currentArr are shared by all calls; parseFromString must set both first, and
     * the recursive calls advance the cursor.
     */
    private static int cpos;

    public static BasicEvent parseFromArray ()
    {
	BasicEvent res = null;

	char[] chars = currentArr;
	int next;

	// Whitespace is skipped only before each element, not inside it.
	while (chars[cpos] == '\n' || chars[cpos] == ' ' || chars[cpos] == '\r' || chars[cpos] == '\t')
	    cpos++;

	if (chars[cpos] == 'G') // group: has a name and children
	{
	    cpos += 2;
	    for (next=cpos;  chars[next] != ';'; next++)
		;
	    String name = new String(chars, cpos, next-cpos);
	    next++;
	    cpos=next;
	    res = new BasicEvent(name);
	    // For "G(Root;(E(...);));" the name "Root" is read, the cursor skips "(", children are
	    // parsed until ")", and then "));" is skipped.
	    cpos++; // skip '('
	    while (chars[cpos] != ')')
		res.add(parseFromArray());
	    cpos += 3;

	    return res;
	}
	else if (chars[cpos] == 'E')
	{
	    // For "E(7;Load;-65536;1);" the fields read are id 7, name "Load" and RGB -65536, with the
	    // cursor left on the flag character.
	    cpos += 2;
	    for (next=cpos;  chars[next] != ';'; next++)
		;
	    int id = Integer.parseInt(new String(chars, cpos, next-cpos));
	    next++;
	    cpos=next;
	    for (;  chars[next] != ';'; next++)
		;
	    String name = new String(chars, cpos, next-cpos);
	    next++;
	    cpos=next;
	    for (;  chars[next] != ';'; next++)
		;
	    Color co = new Color(Integer.parseInt(new String(chars, cpos ,next-cpos)));
	    next++;
	    cpos=next;
	    // A flag of '1' means checked and any other character means unchecked; the cursor then
	    // skips the flag together with ");".
	    res = new BasicEvent(id, name, co, (chars[next]=='1' ? TriStateBoolean.TRUE : TriStateBoolean.FALSE));
	    cpos+=3;
	    return res;
	}

	// Any other character yields null and leaves the cursor where it is.
	return res;
    }

    static synchronized BasicEvent parseFromString(String s) 
    {
	// Synchronized because the cursor and array are static and shared.
	cpos=0;
	currentArr = s.toCharArray();
	return parseFromArray();
    } // parseFromString

    /////////////////////////////////////////

    // could be called after any change of the Id or group name.
    private void updateText()
    {
	// Events show their id and name, as in "7 : Load"; groups show only their name.
	if (_color!=null)
	    getModel().setText(Integer.toString(_id)+" : "+_key);
	else
	    getModel().setText(_key);
    }

    /////////////////////////////////////////

    public int getId()
    {
        return _id;
    }

    public void setId(int id)
    {
        _id=id;
        updateText();
    }

    public String getName()
    {
        return _key;
    }

    public void setName(String key)
    {
        _key=key;
        updateText();
    }

    public Color getColor() { return _color; }
    public boolean getSelected() { 
	// Both TRI_STATE and FALSE count as not selected.
	return getModel().getCheckBoxState() == TriStateBoolean.TRUE; 
    }

    public void setColor(Color color) { _color=color; }

    /**
     * Works bottom-up: each child is settled first, and the first child's state seeds the result.
     * Any later child that differs gives TRI_STATE; children TRUE and TRUE give TRUE, while TRUE
     * and FALSE give TRI_STATE.
     */
    public void checkSelected()
    {
	TriStateBoolean curselect=TriStateBoolean.UNDEF;
	Enumeration childs = children();
	while (childs.hasMoreElements()) {
            BasicEvent child = (BasicEvent) childs.nextElement();
            child.checkSelected();
  	    if (curselect==TriStateBoolean.UNDEF)
        	curselect=child.getModel().getCheckBoxState();		
	    else 
		if ((curselect==TriStateBoolean.TRI_STATE) || 
		    (curselect!=child.getModel().getCheckBoxState())) {
	                curselect=TriStateBoolean.TRI_STATE;
			}
	}
	// A node with no children stays UNDEF, so it keeps its own state.
	if (curselect!=TriStateBoolean.UNDEF) getModel().setCheckBoxState(curselect);
    }

    public void initSelected()
    {
        // Works top-down: a checked node checks its children before recursing, so a check spreads
        // to every descendant, while unchecked nodes leave their children alone.
        if (getModel().getCheckBoxState() == TriStateBoolean.TRUE) {
	    Enumeration childs = children();
	    while (childs.hasMoreElements()) {
        	BasicEvent child = (BasicEvent) childs.nextElement();
                child.getModel().setCheckBoxState(TriStateBoolean.TRUE);
            }
	}
	Enumeration childs = children();
	while (childs.hasMoreElements()) {
           BasicEvent child = (BasicEvent) childs.nextElement();
           child.initSelected();
        }
    }

    /**
     * A group named Root holding one event gives "G(Root;(E(7;Load;-65536;1);));". Names are
     * written as they are, so the parser reads each name up to the next ';'.
     */
    public String getStringValue()
    {
	StringBuffer sb=new StringBuffer();
	if (_color == null) {
	    sb.append("G(");
	    sb.append(_key);
	    sb.append(";(");
	    Enumeration childs = children();
	    while (childs.hasMoreElements()) {
		BasicEvent child=(BasicEvent)childs.nextElement();
		sb.append(child.getStringValue());
            }
	    sb.append("));");
	} else {
	    sb.append("E(");
	    sb.append(_id);
	    sb.append(";");
	    sb.append(_key);
	    sb.append(";");
	    sb.append(_color.getRGB());
	    if (getModel().getCheckBoxState() == TriStateBoolean.TRUE) {
		sb.append(";1);");
	    } else {
		sb.append(";0);");
	    }
	}
	return sb.toString();
    }


    /////////////////////////////////////////
}
