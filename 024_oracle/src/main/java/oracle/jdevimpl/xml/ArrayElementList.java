/*
 * Implements an ElementList backed by a typed array and reports changes to registered
 * ElementListListeners. Add and remove copy into a new array of exactly the new size, created by
 * reflection with the element type, while set writes in place. Each mutator calls a fire method
 * that either notifies listeners at once or, while buffering is on, queues an {type, start, end}
 * record to replay in order later. Elements are checked against the element type before they are
 * stored.
 */
package oracle.jdevimpl.xml;

import java.lang.reflect.Array;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.event.EventListenerList;

import oracle.javatools.xml.bind.ElementList;
import oracle.javatools.xml.bind.ElementListEvent;
import oracle.javatools.xml.bind.ElementListListener;

public class ArrayElementList extends AbstractList implements ElementList {
    /**
     * Component type of each new backing array and the class instantiated by createElement. It
     * must be a reference type, since newArray casts the reflective array to Object[].
     */
    private final Class _type;
    /**
     * Replaced wholesale by add, remove and clear. The array passed to the constructor is kept
     * as-is until then, and set writes into it directly.
     */
    private Object[] _data;
    private final boolean _supportCreate;
    /**
     * While true, the fire methods append int triples to _bufferedEvents instead of notifying
     * listeners.
     */
    private boolean _bufferEvents;
    private ArrayList _bufferedEvents;
    /**
     * Created lazily by the first addElementListListener call; while null, each fire...0 method
     * returns at once.
     */
    private EventListenerList _listeners;
    /**
     * Event kinds, stored as the first slot of each buffered triple.
     */
    private static final int ADD = 1;
    private static final int REMOVE = 2;
    private static final int CHANGE = 3;

    public ArrayElementList(Class type, Object[] data) {
        this(type, data, true);
    }

    public ArrayElementList(Class type, Object[] data, boolean supportCreate) {
        if (type == null) {
            throw new IllegalArgumentException();
        }
        this._type = type;
        // A null array becomes an empty typed array, so size and get never see null.
        this._data = data != null ? data : newArray(0);
        this._supportCreate = supportCreate;
    }

    @Override
    public void add(int index, Object element) {
        checkType(element);
        int curLen = size();
        // index may equal size, which appends. For example, with size 3 and index 1, data[0] is
        // copied, the element goes to slot 1, and data[1..2] move to slots 2 and 3.
        if (index >= 0 && index <= curLen) {
            int newSize = curLen + 1;
            Object[] newArray = newArray(newSize);
            System.arraycopy(this._data, 0, newArray, 0, index);
            newArray[index] = element;
            System.arraycopy(this._data, index, newArray, index + 1, curLen - index);
            this._data = newArray;
            fireElementsAdded(index, index);
            return;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public boolean add(Object element) {
        checkType(element);
        int curLen = size();
        int newSize = curLen + 1;
        Object[] newArray = newArray(newSize);
        System.arraycopy(this._data, 0, newArray, 0, curLen);
        newArray[curLen] = element;
        this._data = newArray;
        // With no listener ever registered, no added event is fired or buffered here.
        if (this._listeners != null) {
            int index = size() - 1;
            fireElementsAdded(index, index);
        }
        return true;
    }

    @Override
    public void addElementListListener(ElementListListener listener) {
        if (this._listeners == null) {
            this._listeners = new EventListenerList();
        }
        EventListenerList eventListenerList = this._listeners;
        eventListenerList.add(ElementListListener.class, listener);
    }

    @Override
    public void clear() {
        // The size is taken before the array is emptied, because the removed event covers the old
        // indices 0 to n-1; an empty list fires nothing.
        int n = size();
        this._data = newArray(0);
        if (n > 0) {
            fireElementsRemoved(0, n - 1);
        }
    }

    @Override
    public Object createElement() {
        if (this._supportCreate) {
            try {
                // Needs an accessible no-arg constructor; any failure is rethrown as an
                // IllegalStateException with the original as its cause.
                return this._type.newInstance();
            } catch (Exception e) {
                IllegalStateException e2 = new IllegalStateException();
                e2.initCause(e);
                throw e2;
            }
        } else {
            // Without create support the caller still gets a non-null placeholder, which is of the
            // element type only if that type is Object.
            return new Object();
        }
    }

    public Class elementType() {
        return this._type;
    }

    @Override
    public Object get(int index) {
        return this._data[index];
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            private int _cursor;
            private int _lastRet;

            {
                resetCursor();
            }

            void resetCursor() {
                this._cursor = 0;
                this._lastRet = -1;
            }

            public boolean hasNext() {
                // Reads the live size on each call, so elements added or removed through the list
                // show up during iteration.
                return ArrayElementList.this.size() > this._cursor;
            }

            public Object next() {
                int i = this._cursor;
                this._cursor = i + 1;
                this._lastRet = i;
                return ArrayElementList.this._data[this._lastRet];
            }

            @Override
            public void remove() {
                // remove is allowed once per next; _lastRet goes back to -1 after a removal, so a
                // second call throws.
                if (this._lastRet < 0) {
                    throw new IllegalStateException();
                }
                ArrayElementList.this.remove(this._lastRet);
                // Stepping back keeps the next element from being skipped. With [a,b,c], next
                // returns a, remove leaves [b,c] with the cursor at 0, so next returns b.
                this._cursor--;
                this._lastRet = -1;
            }
        };
    }

    @Override
    public Object remove(int index) {
        if (index >= 0 && index < size()) {
            int curLen = size();
            int newLen = curLen - 1;
            Object[] newArray = newArray(newLen);
            System.arraycopy(this._data, 0, newArray, 0, index);
            Object removedObj = this._data[index];
            // Shifts the tail one slot left. For example, removing index 1 of 4 copies data[0],
            // then data[2..3] into slots 1 and 2, since newLen - index is 2.
            System.arraycopy(this._data, index + 1, newArray, index, newLen - index);
            this._data = newArray;
            fireElementsRemoved(index, index);
            return removedObj;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public void removeElementListListener(ElementListListener listener) {
        if (this._listeners != null) {
            EventListenerList eventListenerList = this._listeners;
            eventListenerList.remove(ElementListListener.class, listener);
        }
    }

    @Override
    public Object set(int index, Object element) {
        checkType(element);
        if (index >= 0 && index < size()) {
            Object removedObj = this._data[index];
            // Unlike add and remove, set keeps the same array, so an array obtained earlier from
            // getData sees the new value.
            this._data[index] = element;
            fireElementsChanged(index, index);
            return removedObj;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int size() {
        return this._data.length;
    }

    public Object[] getData() {
        return this._data;
    }

    /**
     * Calling again while already buffering keeps the current queue rather than starting a new
     * one.
     */
    private void startBufferingEvents() {
        if (!this._bufferEvents) {
            this._bufferEvents = true;
            this._bufferedEvents = new ArrayList<>();
        }
    }

    /**
     * Replays the queued events before clearing the flag and queue, so listeners get them in the
     * order the changes were made.
     */
    private void stopBufferingEvents() {
        if (this._bufferEvents) {
            fireBufferedEvents();
            this._bufferedEvents = null;
            this._bufferEvents = false;
        }
    }

    private Object[] newArray(int size) {
        return (Object[]) Array.newInstance(this._type, size);
    }

    private void checkType(Object obj) {
        // null passes, as does any subclass of the element type; other values fail here with
        // IllegalArgumentException instead of an ArrayStoreException when stored.
        if (obj != null && !this._type.isAssignableFrom(obj.getClass())) {
            throw new IllegalArgumentException();
        }
    }

    // Each buffered event is stored as {type, start, end}
    private void fireBufferedEvents() {
        if (this._bufferedEvents != null) {
            Iterator iter = this._bufferedEvents.iterator();
            while (iter.hasNext()) {
                int[] eventDesc = (int[]) iter.next();
                int eventType = eventDesc[0];
                int startIndex = eventDesc[1];
                int endIndex = eventDesc[2];
                // A record whose kind matches none of the three cases is skipped.
                switch (eventType) {
                    case ADD:
                        fireElementsAdded0(startIndex, endIndex);
                        break;
                    case REMOVE:
                        fireElementsRemoved0(startIndex, endIndex);
                        break;
                    case CHANGE:
                        fireElementsChanged0(startIndex, endIndex);
                        break;
                }
            }
        }
    }

    private void fireElementsAdded(int start, int end) {
        if (this._bufferEvents) {
            this._bufferedEvents.add(new int[]{ADD, start, end});
        } else {
            fireElementsAdded0(start, end);
        }
    }

    private void fireElementsAdded0(int start, int end) {
        if (this._listeners == null) {
            return;
        }
        Object[] listeners = this._listeners.getListenerList();
        ElementListEvent event = null;
        // EventListenerList stores class and listener in adjacent pairs. Walking from the end
        // reaches the most recently added listeners first, and one event object is built lazily
        // and shared by them all.
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            Object o = listeners[i];
            if (o == ElementListListener.class) {
                if (event == null) {
                    event = new ElementListEvent(this, start, end);
                }
                ((ElementListListener) listeners[i + 1]).elementsAdded(event);
            }
        }
    }

    private void fireElementsRemoved(int start, int end) {
        if (this._bufferEvents) {
            this._bufferedEvents.add(new int[]{REMOVE, start, end});
        } else {
            fireElementsRemoved0(start, end);
        }
    }

    private void fireElementsRemoved0(int start, int end) {
        if (this._listeners == null) {
            return;
        }
        Object[] listeners = this._listeners.getListenerList();
        ElementListEvent event = null;
        // Same pair walk as in fireElementsAdded0, calling elementsRemoved instead.
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            Object o = listeners[i];
            if (o == ElementListListener.class) {
                if (event == null) {
                    event = new ElementListEvent(this, start, end);
                }
                ((ElementListListener) listeners[i + 1]).elementsRemoved(event);
            }
        }
    }

    private void fireElementsChanged(int start, int end) {
        if (this._bufferEvents) {
            this._bufferedEvents.add(new int[]{CHANGE, start, end});
        } else {
            fireElementsChanged0(start, end);
        }
    }

    private void fireElementsChanged0(int start, int end) {
        if (this._listeners == null) {
            return;
        }
        Object[] listeners = this._listeners.getListenerList();
        ElementListEvent event = null;
        // Same pair walk again, calling elementsChanged; set passes the same index as start and
        // end.
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            Object o = listeners[i];
            if (o == ElementListListener.class) {
                if (event == null) {
                    event = new ElementListEvent(this, start, end);
                }
                ((ElementListListener) listeners[i + 1]).elementsChanged(event);
            }
        }
    }
}
