/*
 * Base IDE node that wraps a live BI view object and keeps the node's dirty and read-only state in
 * step with it. setData swaps the wrapped object and calls initForView to move the property, data,
 * controller and (for graphs) mouse-motion listeners from the old Dataview to the new one. Those
 * listeners mark the node dirty and record the last selected component. closeImpl unhooks and
 * detaches them before the node closes.
 */
package oracle.dss.addins.common;

import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.net.URL;

import oracle.dss.dataView.ControllerEvent;
import oracle.dss.dataView.ControllerListenerAdapter;
import oracle.dss.dataView.DataListenerAdapter;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DrillEvent;
import oracle.dss.dataView.PageEvent;
import oracle.dss.dataView.PivotEvent;
import oracle.dss.graph.Graph;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;
import oracle.ide.help.HelpInfo;
import oracle.ide.model.ElementAttributes;
import oracle.ide.model.Node;
import oracle.ide.model.SupportsInspection;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFileSystem;

public abstract class AbstractObjectNode extends Node
	implements SupportsInspection, PropertyChangeListener {
	public static final String PROP_READ_ONLY = "ReadOnly";
	public static final String PROP_DATA_SOURCE = "DATASOURCE";
	/**
	 * The wrapped view object; any object may be held, but listeners are attached only when it is
	 * a Dataview.
	 */
	protected Object m_liveInstance = null;

	/**
	 * Set while isReadOnly fires its change message, so a call made during that notification does
	 * not fire again.
	 */
	private boolean m_notifying = false;
	/**
	 * Read-only value last seen by isReadOnly, compared on the next call to detect a change.
	 */
	private boolean m_readonly = false;
	private BICtrlListener m_ctrlListener = null;
	private BIMMListener m_mouseListener = null;
	private BIDataListener m_dataListener = null;
    /**
     * Name of the component last selected in the view, or null; written by BICtrlListener.
     */
    private String m_lastSelectComponent = null;

	public AbstractObjectNode() {
		setAttribs();
	}

	public AbstractObjectNode(URL url) {
		super(url);
		setAttribs();
	}

	public AbstractObjectNode(Object obj, URL url) {
		this(url);
		m_liveInstance = obj;
	}

	protected void setAttribs() {
		getAttributes().set(ElementAttributes.SAVEABLE
			| ElementAttributes.ERASEABLE | ElementAttributes.CLOSEABLE);
		getAttributes().unset(
				ElementAttributes.DELETEABLE | ElementAttributes.BUILDABLE);
	}

	/**
	 * Unhooks this node's listeners from the currently held Dataview, then hooks them to dvNew; it
	 * does not store dvNew, so setData assigns m_liveInstance afterwards.
	 */
	protected void initForView(Dataview dvNew) {
		if (m_liveInstance != null && m_liveInstance instanceof Dataview) {
			Dataview dv = (Dataview) m_liveInstance;

			dv.removePropertyChangeListener(this);
			if (m_dataListener != null)
				dv.removeDataListener(getBIDataListener());
			if (m_ctrlListener != null)
				dv.removeControllerListener(getControllerListener());
			if (dv instanceof Graph && m_mouseListener != null) {
				Graph g = (Graph) dv;
				g.removeMouseMotionListener(getMouseMotionListener());
			}
		}
		// Passing null only unhooks, which setData does when the new object is not a Dataview.
		if (dvNew != null) {
			dvNew.addPropertyChangeListener(this);
			dvNew.addDataListener(getBIDataListener());
			dvNew.addControllerListener(getControllerListener());
			if (dvNew instanceof Graph) {
				Graph g = (Graph) dvNew;
				g.addMouseMotionListener(getMouseMotionListener());
			}
		}
	}

	/**
	 * Each getter builds its listener once and reuses it, so removal in initForView finds the same
	 * instance that was added.
	 */
	protected BIDataListener getBIDataListener() {
		if (m_dataListener == null)
			m_dataListener = new BIDataListener(this, this);
		return m_dataListener;
	}

	protected BICtrlListener getControllerListener() {
		if (m_ctrlListener == null)
			m_ctrlListener = new BICtrlListener(this, this);
		return m_ctrlListener;
	}

	protected BIMMListener getMouseMotionListener() {
		if (m_mouseListener == null)
			m_mouseListener = new BIMMListener(this);
		return m_mouseListener;
	}

	public void setData(Object obj) {
		// Captured before the swap, so no reload message is sent for the first object set on an
		// empty node.
		boolean bNotify = m_liveInstance != null;

		if (obj != null && obj instanceof Dataview) {
			initForView((Dataview) obj);
		} else {
			initForView(null);
		}
		m_liveInstance = obj;
		if (bNotify)
			UpdateMessage.fireObjectReloaded(this);
	}

	/**
	 * Returns the URL's file name without its last extension, e.g. "sales.xml" gives "sales" and
	 * "a.b.c" gives "a.b".
	 */
	public String getName() {
		URL u = getURL();
		String strName = URLFileSystem.getFileName(u);
		int iPos = strName.lastIndexOf(".");

		// A dot at index 0, as in ".cfg", is kept, so such a name is returned whole.
		if (iPos > 0)
			return strName.substring(0, iPos);
		else
			return strName;
	}

	public abstract boolean canEditDataSource();

	public abstract boolean editDataSource(Dataview dvNew, Frame parentFrame);

	public boolean isSupportPrinting() {
		return false;
	}

	public String getFirstValidHelpID() {
		// return the first valid help id for the active view, init by the implementor
		return null;
	}

    public ErrorHandler getErrorHandler() {
      return new DefaultErrorHandler();
    }

    public void showErrorDialog(Throwable e, String title, String msg) {
       GraphUtils.showErrorDialog(e, title, msg);
    }

	public Object getData() {
		return m_liveInstance;
	}

	/**
	 * Detaches each listener and nulls its field so a later initForView builds fresh ones, then
	 * forgets the live object before the superclass closes the node.
	 */
	protected void closeImpl() throws IOException {
		if (m_liveInstance != null && m_liveInstance instanceof Dataview) {
			Dataview dv = (Dataview) m_liveInstance;

			dv.removePropertyChangeListener(this);
			if (m_dataListener != null) {
				dv.removeDataListener(m_dataListener);
				m_dataListener.detach();
				m_dataListener = null;
			}
			if (m_ctrlListener != null) {
				dv.removeControllerListener(m_ctrlListener);
				m_ctrlListener.detach();
				m_ctrlListener = null;
			}
			if (m_mouseListener != null && dv instanceof Graph) {
				Graph g = (Graph) dv;

				g.removeMouseMotionListener(m_mouseListener);
				m_mouseListener.detach();
				m_mouseListener = null;
			}
		}
		m_liveInstance = null;
		super.closeImpl();
	}

	public boolean isReadOnly() {
		boolean newReadOnly = super.isReadOnly();

		// Fires only while the node is open; a change while closed is still recorded below, so
		// later calls do not fire for it.
		if (isOpen() && m_readonly != newReadOnly && !m_notifying) {
			m_notifying = true;

			PropertyChangeEvent[] pces =
				{ new PropertyChangeEvent(this, PROP_READ_ONLY,
						new Boolean(m_readonly), new Boolean(newReadOnly)) };

			UpdateMessage.firePropertiesChanged(this, pces, this);

			m_notifying = false;
		}
		m_readonly = newReadOnly;

		return newReadOnly;
	}

	/**
	 * Any property change other than "Enabled" or "Visible" marks the node dirty; a null event is
	 * ignored.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		if (evt == null)
			return;

		String strPropName = evt.getPropertyName();

		if (!strPropName.equals("Enabled")
				&& !strPropName.equals("Visible")) {
			markDirty(true);
		}
	}

	public HelpInfo getJavaDocHelpFromClass(Class cls) {
		return null;
	}
    
	protected String getLastSelectedComponent() {
      return m_lastSelectComponent;
	}
    
	/**
	 * Marks the node dirty on pivot, drill and page requests.
	 */
	public static class BIDataListener extends DataListenerAdapter {
		AbstractObjectNode m_node;
		private final AbstractObjectNode owner;

		public BIDataListener(AbstractObjectNode owner, AbstractObjectNode node) {
			this.owner = owner;
			m_node = null;
			m_node = node;
		}

		public void viewPivotRequested(PivotEvent e) {
			m_node.markDirty(true);
		}

		public void viewDrillRequested(DrillEvent e) {
			m_node.markDirty(true);
		}

		public void viewPageRequested(PageEvent e) {
			m_node.markDirty(true);
		}

		public void detach() {
			m_node = null;
		}

	}

	public static class BICtrlListener extends ControllerListenerAdapter {
		AbstractObjectNode m_node;
		private final AbstractObjectNode owner;

		public BICtrlListener(AbstractObjectNode owner, AbstractObjectNode node) {
			this.owner = owner;
			m_node = null;
			m_node = node;
		}

		/**
		 * Stores the selected component's name on the owning node, or null when the event has no
		 * handle.
		 */
		public void componentSelected(ControllerEvent e) {
            if(e.getComponentHandle()!=null)
                owner.m_lastSelectComponent = e.getComponentHandle().getName();
            else
                owner.m_lastSelectComponent = null;
		}

		public void componentSized(ControllerEvent e) {
			m_node.markDirty(true);
		}

		public void detach() {
			m_node = null;
		}

	}

	/**
	 * Marks the node dirty while the mouse is dragged over a graph; plain movement is ignored.
	 */
	public class BIMMListener implements MouseMotionListener {
		AbstractObjectNode m_node = null;

		public BIMMListener(AbstractObjectNode node) {
			m_node = node;
		}

		public void mouseDragged(MouseEvent e) {
			m_node.markDirty(true);
		}

		public void mouseMoved(MouseEvent e) {
		}

		public void detach() {
			m_node = null;
		}
	}

}
