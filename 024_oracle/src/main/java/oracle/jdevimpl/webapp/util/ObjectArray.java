package oracle.jdevimpl.webapp.util;

import java.util.Iterator;
import java.util.ListIterator;

/**
 * A class for efficiently storing a dynamic array of Object references.
 * It is easy to clear and reuse ObjectArray instances
 * <p>
 * <code>ObjectArray</code> can be trimmed to size.
 * <p>
 * <code>ObjectArray</code> provides an <code>Iterator</code> and many other methods
 * for accessing the components.
 */
public class ObjectArray {

    /**
     * Only the first curCount slots hold elements. Slots after them are kept null so removed
     * elements are not retained.
     */
    private Object[] array;

    private int curCount;

    /**
     * Init with capacity of 5
     */
    public ObjectArray() {
        this(5);
    }

    /**
     * A capacity of 0 is allowed, because the first add grows the array to 1.
     */
    public ObjectArray(int i) {
        array = new Object[i];
    }

    /**
     * Adds the specified component to the end of this ObjectArray,
     * increasing its size by one.
     */
    public void addElement(Object obj) {
        int i = array.length;
        if (i <= curCount) {
            // Capacity grows to twice plus one, for example 5 to 11 to 23. The plus one lets a
            // zero-length array grow too.
            Object newArray[] = new Object[i*2+1];
            System.arraycopy(array, 0, newArray, 0, i);
            array = newArray;
        }
        array[curCount++] = obj;
    }

    /**
     * Returns the component at the specified index.
     */
    public Object elementAt(int i) {
        // The index is checked against capacity, not size. An index in [size, capacity) returns
        // null instead of throwing.
        return array[i];
    }

    /**
     * Returns the last element of this ObjectArray.
     */
    public Object lastElement() {
      // On an empty array this reads index -1 and throws ArrayIndexOutOfBoundsException.
      return array[curCount - 1];
    }

    /**
    * Searches for the first occurence of the given argument.
    * Uses identity, not the equals method.
    *
    * @param elem -- obj > Object
    * @return int index of obj or -1 if not found
    */
    public int indexOf(Object elem) {
        int i;
        for( i=0; i<curCount; i++)
           if ( array[i]==elem )
              return i;
        return -1;
    }

   /**
    * Does an identity search through the array.
    *
    * @param elem -- "is <elem> reference-equal to any object in this?"
    * @return true iff found
    */

   public boolean contains(Object elem){
      return indexOf(elem)!=-1;
   }



    /**
     * Sets the component at the specified index of this ObjectArray to be the
     * specified object. The previous component at that position is discarded.
     * <p>
     * index must be a value greater than or equal to 0 and less
     * than the current size of the vector.
     */
    public void setElementAt(Object obj, int i) {
        array[i] = obj;
    }

    public void removeElementAt(int i){
        // Elements after i move down one place, so their indices drop by one. The cost is linear
        // in the size.
        for( int j=i; j<curCount-1; j++){
            array[j]=array[j+1];
        }
        curCount--;
        if (curCount >= 0 && curCount < array.length) {
            array[curCount] = null;
        }
    }

    /**
     * Removes all components from this ObjectArray and sets its size to zero.
     */
    public void clear() {
        for( int j=0; j<curCount; j++)
                array[j]=null; // avoid memory leaks -- let GC do its job
            curCount = 0;
    }

    /**
     * Returns the number of components in this vector.
     */
    public int size() {
        return curCount;
    }

    /**
     * Shrinks the storage to the current number of elements.
     * This is used to save space when entries will not be changed again or
     * reused by clear()
     */
    public void trim(){
        // After trimming an empty array the capacity is 0. The next add grows it to 1.
        if( array.length > curCount ){
            Object newArray[] = new Object[curCount];
            System.arraycopy(array, 0, newArray, 0, curCount);
            array=newArray;
        }
    }

    /**
     * Should not be use because it creates a new Objects array on every call
     * @see array(Object[]);
     */
    public Object[] array() {
        Object[] obj = new Object[curCount];
        System.arraycopy(array,0,obj,0, curCount);
        return obj;
    }

    /**
     * Suggested usage to avoid creating a new array at every call
     * @see array()
     */
    public Object[] array(Object[] objAry) {
        // objAry must have at least size() slots, or arraycopy throws. Slots beyond size() are
        // left untouched.
        System.arraycopy(array,0,objAry,0, curCount);
        return objAry;
    }

    /**
     * Creates a new ObjectArray with the same content than the original
     */
    public Object clone() {
        // The clone's capacity equals its size, so its first add grows it.
        ObjectArray obj = new ObjectArray(curCount);
        System.arraycopy(array, 0, obj.array, 0, curCount);
        obj.curCount = curCount;
        return obj;
    }

    //
    //    STATIC UTILITY
    //

    /**
     * Return a new ObjectArray with the result of appending a2 to a1.
     * Instances of ObjectArray a1 and a2 are not modified
     */
    public static ObjectArray concat(ObjectArray a1, ObjectArray a2){
        // Duplicates are kept, so the result's size is always a1.size() + a2.size().
        ObjectArray all = new ObjectArray(a1.curCount+a2.curCount);
        System.arraycopy(a1.array, 0, all.array, 0, a1.curCount);
        System.arraycopy(a2.array, 0, all.array, a1.curCount, a2.curCount);
        all.curCount = a1.curCount+a2.curCount;
        return all;
    }

    /**
     * Return a new ObjectArray with the result of union of ObjectArray a1 and a2.
     * Instances of ObjectArray a1 and a2 are not modified
     * The relative order is maintained, ie a1 first, a2 next
     */
    public static ObjectArray union(ObjectArray a1, ObjectArray a2){
        ObjectArray union = new ObjectArray(a1.curCount+a2.curCount);
        System.arraycopy(a1.array, 0, union.array, 0, a1.curCount);
        union.curCount = a1.curCount;
        Object elem = null;
        search2nd:
            // identity match, this could be OPTIMIZED w/ an index
        for(int i=0; i< a2.curCount; i++) {
            elem = a2.array[i];
            for(int j=0; j<a1.curCount; j++) {
                // Only a1's elements are compared. Duplicates within a1, and duplicates within a2,
                // are both kept.
                if (union.array[j]==elem) continue search2nd;
            }
            union.array[union.curCount++] = elem;
        }
        return union;
    }

    /**
     * @return an Iterator
     */
    public Iterator iterator(){
        return new FastIterator();
    }

    public ListIterator listIterator(){
        return new FastListIterator();
    }

    /**
     * The index is the starting cursor and is not checked. The result is a ListIterator even
     * though it is typed as Iterator.
     */
    public Iterator listIterator( int index){
        return new FastListIterator(index);
    }


    // forward-only iterator over the backing array
    private class FastIterator implements Iterator {
        /**
         * The iterators read the live backing array and are not fail-fast, so changes made during
         * iteration are visible.
         */
        int cur;
        private FastIterator() {
            this(0);
        }

        private FastIterator(int i){
            this.cur = i;
        }

        public final boolean hasNext(){
            return cur<curCount;
        }

        public final Object next() throws ArrayIndexOutOfBoundsException {
            // Past the end this returns null while spare capacity remains, and throws only once
            // capacity is reached.
            return array[cur++]; // will throw the exception
        }

        public final void remove(){
            throw new UnsupportedOperationException();
        }
    }

    // allows for reverse iteration; modification is not supported
    private class FastListIterator extends FastIterator implements ListIterator {
        private FastListIterator(){
            super();
        }

        private FastListIterator(int index){
            super(index);
        }

        public final int nextIndex(){
            return cur;
        }

        public final boolean hasPrevious(){
            return cur>0;
        }

        public final Object previous(){
            return array[--cur];
        }

        public final int previousIndex(){
            return cur-1;
        }

        public final void add(Object o){
            throw new UnsupportedOperationException();
        }

        public final void set(Object o){
            throw new UnsupportedOperationException();
        }
    }
}
