package oracle.toplink.uitools;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.IllegalComponentStateException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleIcon;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleStateSet;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

import oracle.toplink.uitools.internal.UIToolsCore;
import oracle.toplink.utility.ResourceBundle;

/**
 * <p>
 * <b>Description</b>:  An array, or ordered group, of Icons.  An ArrayIcon is also
 *    an Icon, and thus ArrayIcons can be nested.
 *
 * <p>
 * ArrayIcons are usually displayed horizontally, left-to-right.  However,
 * you can stack them vertically top-to-bottom.  You can set the gap between
 * each icon in an ArrayIcon.
 *
 *
 * <P>
 * <b>Example code</b>:
 * <pre>
 *        ArrayIcon bar = new ArrayIcon(<br>
 *                  new ImageIcon("notepad.gif"),<br>
 *                  new ImageIcon("state_backward.gif"));<br>
 *        bar.setHorizontal(true);<br>
 *<P>
 *        JButton button1 = new JButton("icon and text", bar);<br>
 *        panel1.add(button1);<br>
 *<P>
 *        panel2.add(new JLabel(bar));<br>
 * </pre>
 * <P>
 * Note:
 *  <li/> You should only put Icons in an ArrayIcon.  If you need to add non-Icons,
 *          such as Accessible objects, you should create a custom type of Icon
 *          which implements Accessible.
 *  <li/> An ArrayIcon is also an Icon, so ArrayIcons can be nested.
 * <li/> We don't care if the specified Icon contains images.  It could be a clear icon,
 *             and thus it's valid.
 *
 *
 * </p>
 *
 */
public class ArrayIcon implements Cloneable, SwingConstants, Accessible, Icon {
    /** Lazily created accessible context */
    private AccessibleContext accessibleContext;

    /** How the icons are aligned across the array */
    private int alignment;
    
    /** Cached validity for this.height and this.width */
    private boolean cachedHeightValid;
    /**
     * The two flags are kept apart because setGap and setGaps invalidate only the size along the
     * layout axis. setAlignment clears neither flag, since alignment moves icons inside the box
     * without changing its size.
     */
    private boolean cachedWidthValid;

    /** This is a description of the icon */
    private String description;

    /** Number of device units between each icon */
    private int[] gaps;

    /** Height in device units */
    private int height;

    /** Place components horizontally or vertically? */
    private boolean horizontal;

    /** This is the list of Icons we're storing */
    private ArrayList icons;

    /** Which icon paints on top? */
    private int paintOrder;

    /** Width in device units */
    private int width;

    /** Prefer the leftmost icon to paint over the rightmost */
    public static final int LEFT_OVER_RIGHT = 0;

    /** Prefer the rightmost icon to paint over the leftmost */
    public static final int RIGHT_OVER_LEFT = 1;

    /**
     * Creates an empty ArrayIcon with an initial capacity of two objects.
     */
    public ArrayIcon() {
        this(2);
    }

    /**
     * Creates an empty ArrayIcon with the specified initial capacity.
     */
    public ArrayIcon(int size) {
        // ArrayList would also reject a negative capacity, but checking here gives the localized
        // message from the exception bundle.
        if (size < 0) {
            ResourceBundle exB = UIToolsCore.getCore().getExceptionResourceBundle();
            throw new IllegalArgumentException(exB.getString("arrayIcon.size.negative"));
        }

        icons = new ArrayList(size);
        // The default gap is a single zero entry. Widths and heights read a gap for every icon
        // but the last, and reuse the last entry when the gaps array is shorter.
        gaps = new int[]{0};
        horizontal = true;
        paintOrder = LEFT_OVER_RIGHT;
    }

    /**
     * Creates an ArrayIcon with an array of two values.  The new
     * ArrayIcon will contain element1 and element2, and it will have a size
     * of two objects.
     */
    public ArrayIcon(Icon element1, Icon element2) {
        this(2);
        icons.add(element1);
        icons.add(element2);
    }

    /**
     * Creates an ArrayIcon and initializes its elements to refer to the
     * specified array of objects.  The new ArrayIcon will be exactly the
     * specified size.
     * @see #setGap
     */
    public ArrayIcon(Icon[] elements) {
        this(elements.length);
        icons.addAll(Arrays.asList(elements));
    }

    /**
     * Creates an ArrayIcon and initializes its elements to refer to the
     * specified array of objects.  The new ArrayIcon will be exactly the
     * specified size.
     * @see #setGaps
     */
    public ArrayIcon(Icon[] elements, int gap) {
        this(Arrays.asList(elements), gap);
    }

    /**
     * Creates an ArrayIcon and initializes its elements to refer to the
     * specified array of objects.  The new ArrayIcon will be exactly the
     * specified size.
     * @see #setGaps
     */
    public ArrayIcon(Icon[] elements, int[] gaps) {
        this(Arrays.asList(elements), gaps);
    }

    /**
     * Creates an ArrayIcon and initializes its elements to refer to the
     * specified array of objects.  The new ArrayIcon will be exactly the
     * specified size.
     * @see #setGap
     */
    public ArrayIcon(ImageIcon[] elements) {
        this(Arrays.asList(elements));
    }

    /**
     * Creates an ArrayIcon and initializes its elements to refer to the
     * specified array of objects.  The new ArrayIcon will be exactly the
     * specified size.
     * @see #setGaps
     */
    public ArrayIcon(ImageIcon[] elements, int gap) {
        this(Arrays.asList(elements), gap);
    }

    /**
     * Creates an ArrayIcon and initializes its elements to refer to the
     * specified array of objects.  The new ArrayIcon will be exactly the
     * specified size.
     * @see #setGaps
     */
    public ArrayIcon(ImageIcon[] elements, int[] gaps) {
        this(Arrays.asList(elements), gaps);
    }

    /**
     * Creates an ArrayIcon and initializes its elements to refer to the
     * specified collection of objects.  The new ArrayIcon will be exactly the
     * specified size.
     * @see #setGap
     */
    public ArrayIcon(Collection objects) {
        this(objects.size());
        icons.addAll(objects);
    }

    /**
     * Creates an ArrayIcon and initializes its elements to refer to the
     * specified collection of objects.  The new ArrayIcon will be exactly the
     * specified size.
     * @see #setGaps
     */
    public ArrayIcon(Collection objects, int gap) {
        this(objects.size());
        icons.addAll(objects);
        gaps = new int[]{gap};
    }

    /**
     * Creates an ArrayIcon and initializes its elements to refer to the
     * specified collection of objects.  The new ArrayIcon will be exactly the
     * specified size.
     * @see #setGaps
     */
    public ArrayIcon(Collection objects, int[] gaps) {
        this(objects.size());
        icons.addAll(objects);
        // The caller's array is kept, not copied, so later writes to it by the caller show up in
        // the layout without clearing the cached sizes.
        this.gaps = gaps;
    }

    /**
     * Adds the specified object to the ArrayIcon.
     */
    public void add(Icon object) {
        icons.add(object);

        cachedHeightValid = false;
        cachedWidthValid = false;
    }

    /**
     * Adds the specified object at a given index to the ArrayIcon.
     */
    public void add(int index, Icon object) {
        icons.add(index, object);

        cachedHeightValid = false;
        cachedWidthValid = false;
    }

    /**
     * Adds a collection of objects to the end of the ArrayIcon.
     */
    public void addAll(Collection objects) {
        icons.addAll(objects);

        cachedHeightValid = false;
        cachedWidthValid = false;
    }

    /**
     * Adds an array of objects to the end of the ArrayIcon.
     */
    public void addAll(Icon[] objects) {
        icons.addAll(Arrays.asList(objects));

        cachedHeightValid = false;
        cachedWidthValid = false;
    }

    /**
     * Adds an array of objects to the end of the ArrayIcon.
     */
    public void addAll(ImageIcon[] objects) {
        icons.addAll(Arrays.asList(objects));

        cachedHeightValid = false;
        cachedWidthValid = false;
    }

    /**
     * Adds a collection of objects to the ArrayIcon, at the specified index.
     */
    public void addAll(int index, Collection objects) {
        icons.addAll(index, objects);

        cachedHeightValid = false;
        cachedWidthValid = false;
    }

    /**
     * Adds an array of objects to the ArrayIcon, at the specified index.
     */
    public void addAll(int index, Icon[] objects) {
        icons.addAll(index, Arrays.asList(objects));

        cachedHeightValid = false;
        cachedWidthValid = false;
    }

    /**
     * Adds an array of objects to the ArrayIcon, at the specified index.
     */
    public void addAll(int index, ImageIcon[] objects) {
        icons.addAll(index, Arrays.asList(objects));

        cachedHeightValid = false;
        cachedWidthValid = false;
    }

    /**
     * Clones this ArrayIcon, giving the clone its own copy of the icon list.
     */
    public Object clone() {
        try {
            ArrayIcon newInstance = (ArrayIcon) super.clone();
            // super.clone() copies fields shallowly, so the icon list and gaps array are cloned
            // here to let each instance change them on its own. The clone creates its own
            // accessible context when one is requested.
            newInstance.icons = (ArrayList) icons.clone();
            newInstance.gaps = gaps.clone();
            newInstance.accessibleContext = null;

            return newInstance;
        } catch (CloneNotSupportedException e) {
            // Won't happen, we're Cloneable
            ArrayIcon clone = new ArrayIcon();

            clone.alignment = this.alignment;
            clone.cachedHeightValid = this.cachedHeightValid;
            clone.cachedWidthValid = this.cachedWidthValid;
            clone.description = this.description;
            // getGaps() returns a copy, so this fallback copy does not share the gaps array.
            clone.gaps = this.getGaps();
            clone.height = this.height;
            clone.horizontal = this.horizontal;
            clone.icons = (ArrayList) this.icons.clone();
            clone.paintOrder = this.paintOrder;
            clone.width = this.width;

            return clone;
        }
    }

    public AccessibleContext getAccessibleContext() {
        if (accessibleContext == null) {
            accessibleContext = new AccessibleArrayIcon();
        }

        return accessibleContext;
    }

    /**
     * Returns the description that was set for this array icon.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Get the gaps between icons.
     */
    public int[] getGaps() {
        // Copies the array so callers cannot change the layout without going through the setters
        // that clear the cached sizes.
        int[] gaps = getGapsImp();
        int[] newGaps = new int[gaps.length];
        System.arraycopy(gaps, 0, newGaps, 0, gaps.length);

        return newGaps;
    }

    /**
     * Implementation method to get the gaps between icons
     */
    protected int[] getGapsImp() {
        // Returns the live array, not a copy. Subclasses that write into it must clear the cached
        // sizes themselves.
        return gaps;
    }

    /**
     * Returns the gap at the given index, reusing the last entry when the array is shorter.
     */
    private static int gapAt(int[] gaps, int index) {
        return gaps[Math.min(index, gaps.length - 1)];
    }

    /**
     * Retrieves the object at the given index from the list.
     */
    public Icon getIcon(int index) {
        return (Icon) icons.get(index);
    }

    /**
     * Returns the current size of this ArrayIcon.
     */
    public int getIconCount() {
        return icons.size();
    }

    /**
     * Returns the total height of this ArrayIcon, in device units.
     */
    public int getIconHeight() {
        // The cache is cleared only by this class's own mutators.
        if (cachedHeightValid) {
            return height;
        }

        boolean vertical = !horizontal;
        int size = icons.size();
        int height = 0;

        for (int i = 0; i < size; i++) {
            Icon icon = (Icon) icons.get(i);

            // Null entries and this icon itself take no space. Skipping this object stops
            // getIconHeight from calling itself without end when an ArrayIcon contains itself. A
            // skipped entry also contributes no gap.
            if ((icon == null) || (icon == this)) {
                // Do nothing
            } else {
                int iconHeight = icon.getIconHeight();

                // Vertical layout stacks heights plus the gaps between them. Horizontal layout
                // takes the tallest icon. For example, heights 16, 20, 16 with gaps {2, 3} give
                // 16+2+20+3+16 = 57 vertically, or 20 horizontally.
                if (vertical) {
                    height += iconHeight;

                    // The gap after icon i is added only if another entry follows, so the last
                    // icon never adds a trailing gap.
                    if (i + 1 < size) {
                        height += gapAt(gaps, i);
                    }
                } else {
                    height = Math.max(height, iconHeight);
                }
            }
        }

        cachedHeightValid = true;

        this.height = height;

        return height;
    }

    /**
     * Returns a copy of the current ArrayIcon's object list.
     */
    public Icon[] getIcons() {
        Icon[] copy = new Icon[icons.size()];
        // The array is sized exactly, so toArray fills and returns this same array. The Icons
        // themselves are shared, not copied.
        return (Icon[]) icons.toArray(copy);
    }

    /**
     * Implementation method to get the underlying ArrayList of Icons
     */
    protected ArrayList getIconsImp() {
        return icons;
    }

    /**
     * Returns the total width of this ArrayIcon, in device units.
     */
    public int getIconWidth() {
        if (cachedWidthValid) {
            return width;
        }

        int size = icons.size();
        int width = 0;

        for (int i = 0; i < size; i++) {
            Icon icon = (Icon) icons.get(i);

            if ((icon == null) || (icon == this)) {
                // Do nothing
            } else {
                int iconWidth = icon.getIconWidth();

                // Mirrors getIconHeight with the axes swapped. For example, widths 16, 16, 16 with
                // gaps {2, 3} give 16+2+16+3+16 = 53. When the gaps array is shorter, its last
                // entry is used for the remaining gaps.
                if (horizontal) {
                    width += iconWidth;

                    if (i + 1 < size) {
                        width += gapAt(gaps, i);
                    }
                } else {
                    width = Math.max(width, iconWidth);
                }
            }
        }

        cachedWidthValid = true;

        this.width = width;

        return width;
    }

    /**
     * Returns the value of the 'alignment' property.
     */
    public int getAlignment() {
        return alignment;
    }

    /**
     * Returns the paint order.
     */
    public int getPaintOrder() {
        return paintOrder;
    }

    /**
     * Iterate over the Icons.  Make a copy so that you can't modify us
     * through the iterator.
     */
    public Iterator icons() {
        // The iterator works on a snapshot. Changes made through it, or to this ArrayIcon while
        // iterating, do not affect each other.
        ArrayList clone = (ArrayList) icons.clone();

        return clone.iterator();
    }

    /**
     * Returns true if we're placing Icons horizontally, left-to-right
     * (true by default).
     */
    public boolean isHorizontal() {
        return horizontal;
    }

    /**
     * Returns true if we're placing Icons vertically, top-to-bottom
     * (we default to horizontal, otherwise).
     */
    public boolean isVertical() {
        return !horizontal;
    }

    /**
     * This method is called by the Swing/AWT core when we should paint
     * ourselves.  Invoke this method on each of our Icons to give them
     * a chance to paint themselves.
     * <P>
     * Don't override this method directly.  Instead, override
     * paintIconLeftOverRight() or paintIconRightOverLeft().
     */
    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Picks between the two paint methods only. Icons overlap only when gaps are negative, and
        // only then does it show which icon ends up on top.
        if (paintOrder != RIGHT_OVER_LEFT) {
            paintIconLeftOverRight(c, g, x, y);
        } else {
            paintIconRightOverLeft(c, g, x, y);
        }
    }

    /**
     * This method is called by the Swing/AWT core when we should paint
     * ourselves.  Invoke this method on each of our Icons to give them
     * a chance to paint themselves.  The leftmost icon paints over the
     * rightmost.
     */
    protected void paintIconLeftOverRight(Component c, Graphics g, int x, int y) {
        // The icons are painted from the last one back to the first, starting at the far edge.
        // Earlier icons are therefore painted later and cover later ones where they overlap. For
        // example, x = 10, widths 16 and 16, gap {2}: width is 34 and nextX starts at 44. Icon 1
        // paints at 28, the gap brings nextX to 26, and icon 0 paints at 10.
        int width = getIconWidth();
        int height = getIconHeight();

        boolean leftToRight = c.getComponentOrientation().isLeftToRight();
        int limit = icons.size();
        ArrayList drawInThisOrder = icons;
        int[] gaps = this.gaps;

        // For right-to-left components the order of icons and of gaps is mirrored. Copies are used
        // so that painting never changes this ArrayIcon's own list or gaps.
        if (!leftToRight) {
            // Clone, and let's not reverse the actual array
            drawInThisOrder = (ArrayList) drawInThisOrder.clone();
            Collections.reverse(drawInThisOrder);

            // Also reverse the gaps, on a copy as well
            gaps = gaps.clone();
            // Swaps pairs from both ends. With an odd number of gaps the middle one stays in
            // place. For {2, 3, 5}, the result is {5, 3, 2}.
            int gapLength = gaps.length / 2;

            for (int i = 0; i < gapLength; i++) {
                int temp = gaps[i];
                gaps[i] = gaps[gaps.length - i - 1];
                gaps[gaps.length - i - 1] = temp;
            }
        }

        int nextX;

        // nextX holds an x coordinate in horizontal layout and a y coordinate in vertical layout.
        if (horizontal) {
            nextX = x + width;
        } else {
            nextX = y + height;
        }

        for (int i = limit; --i >= 0;) {
            Icon icon = (Icon) drawInThisOrder.get(i);

            if ((icon == null) || (icon == this)) {
                // Do nothing
            } else {
                int iconWidth = icon.getIconWidth();
                int iconHeight = icon.getIconHeight();

                if (horizontal) {
                    nextX -= iconWidth;

                    // With the default alignment of 0, which is SwingConstants.CENTER, the icon is
                    // centered across the array. The integer division rounds down: height 20 and
                    // icon height 15 give an offset of 2. BOTTOM aligns to the lower edge. Any
                    // other value aligns to the top.
                    if (alignment == CENTER) {
                        icon.paintIcon(c, g, nextX, y + ((height - iconHeight) / 2));
                    } else if (alignment == BOTTOM) {
                        icon.paintIcon(c, g, nextX, y + (height - iconHeight));
                    } else {
                        icon.paintIcon(c, g, nextX, y);
                    }
                } else {
                    nextX -= iconHeight;

                    // In vertical layout, CENTER centers the icon and LEFT aligns it to the left
                    // edge. Every other value aligns it to the right edge.
                    if (alignment == CENTER) {
                        icon.paintIcon(c, g, x + ((width - iconWidth) / 2), nextX);
                    } else if (alignment == LEFT) {
                        icon.paintIcon(c, g, x, nextX);
                    } else {
                        icon.paintIcon(c, g, x + (width - iconWidth), nextX);
                    }
                }

                // The gap before icon i is gaps[i - 1]. None is taken before the first icon.
                if (i > 0) {
                    nextX -= gapAt(gaps, i - 1);
                }
            }
        }
    }

    /**
     * This method is called by the Swing/AWT core when we should paint
     * ourselves.  Invoke this method on each of our Icons to give them
     * a chance to paint themselves.  The rightmost icon paints over the
     * leftmost.
     */
    protected void paintIconRightOverLeft(Component c, Graphics g, int x, int y) {
        // The icons are painted first to last from the near edge, so later icons are painted over
        // earlier ones where they overlap. Positions match paintIconLeftOverRight whenever the
        // icons do not overlap.
        int width = getIconWidth();
        int height = getIconHeight();

        boolean leftToRight = c.getComponentOrientation().isLeftToRight();
        int limit = icons.size();
        ArrayList drawInThisOrder = icons;
        int[] gaps = this.gaps;

        if (!leftToRight) {
            // Clone, and let's not reverse the actual array
            drawInThisOrder = (ArrayList) drawInThisOrder.clone();
            Collections.reverse(drawInThisOrder);

            // Also reverse the gaps, on a copy as well
            gaps = gaps.clone();
            int gapLength = gaps.length / 2;

            for (int i = 0; i < gapLength; i++) {
                int temp = gaps[i];
                gaps[i] = gaps[gaps.length - i - 1];
                gaps[gaps.length - i - 1] = temp;
            }
        }

        int nextX;

        if (horizontal) {
            nextX = x;
        } else {
            nextX = y;
        }

        for (int i = 0; i < limit; i++) {
            Icon icon = (Icon) drawInThisOrder.get(i);

            if ((icon == null) || (icon == this)) {
                // Do nothing
            } else {
                int iconWidth = icon.getIconWidth();
                int iconHeight = icon.getIconHeight();

                if (horizontal) {
                    if (alignment == CENTER) {
                        icon.paintIcon(c, g, nextX, y + ((height - iconHeight) / 2));
                    } else if (alignment == BOTTOM) {
                        icon.paintIcon(c, g, nextX, y + (height - iconHeight));
                    } else {
                        icon.paintIcon(c, g, nextX, y);
                    }

                    nextX += iconWidth;
                } else {
                    if (alignment == CENTER) {
                        icon.paintIcon(c, g, x + ((width - iconWidth) / 2), nextX);
                    } else if (alignment == LEFT) {
                        icon.paintIcon(c, g, x, nextX);
                    } else {
                        icon.paintIcon(c, g, x + (width - iconWidth), nextX);
                    }

                    nextX += iconHeight;
                }

                // This is the same trailing-gap rule as in the size methods. No gap follows the
                // last icon.
                if (i + 1 < limit) {
                    nextX += gapAt(gaps, i);
                }
            }
        }
    }

    /**
     * Removes all of the ArrayIcon's objects.  The ArrayIcon size is now
     * zero.
     */
    public void removeAll() {
        icons.clear();

        cachedHeightValid = false;
        cachedWidthValid = false;
    }

    /**
     * Remove the specified Icon from the list.  If there is more
     * than one copy of this Icon in the list, removes only the
     * first copy.
     */
    public void removeIcon(Icon object) {
        // The match uses equals(). If the Icon is absent the list is unchanged, but the cached
        // sizes are still cleared.
        icons.remove(object);

        cachedHeightValid = false;
        cachedWidthValid = false;
    }

    /**
     * Remove the Icon at the given index from the list.
     */
    public void removeIcon(int index) {
        // Checked here so the localized message can report the bad index and the largest valid
        // one. The largest valid index is getIconCount() - 1, which is -1 for an empty ArrayIcon.
        if ((index < 0) || (index >= getIconCount())) {
            ResourceBundle exB = UIToolsCore.getCore().getExceptionResourceBundle();
            Object[] objects = new Object[]{new Integer(index),
                                            new Integer(getIconCount() - 1)};
            throw new IllegalArgumentException(exB.getString(
                    "arrayIndexOutOfBounds", objects));
        }

        icons.remove(index);

        cachedHeightValid = false;
        cachedWidthValid = false;
    }

    /**
     * Set the alignment property.
     */
    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    /**
     * Set the description of this array icon.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Set a single gap value.
     */
    public void setGap(int gap) {
        // Only the size along the layout axis depends on gaps, so the cross-axis cache is left
        // valid.
        gaps = new int[]{gap};

        if (horizontal) {
            cachedWidthValid = false;
        } else {
            cachedHeightValid = false;
        }
    }

    /**
     * Set the gap after each icon.  You can specify a gap of zero.
     * Negative values are OK.
     */
    public void setGaps(int[] gaps) {
        if (gaps == null) {
            ResourceBundle exB = UIToolsCore.getCore().getExceptionResourceBundle();
            throw new IllegalArgumentException(exB.getString("arrayIcon.setGaps.npe"));
        }

        // The array is kept without copying, as in the constructor that takes int[] gaps.
        this.gaps = gaps;

        if (horizontal) {
            cachedWidthValid = false;
        } else {
            cachedHeightValid = false;
        }
    }

    /**
     * Set the gap after the index entry.  You can specify a gap of zero.
     * Negative values are OK.
     */
    public void setGap(int index, int gap) {
        // index must lie within the current gaps array. The gap at index follows icon index.
        gaps[index] = gap;

        if (horizontal) {
            cachedWidthValid = false;
        } else {
            cachedHeightValid = false;
        }
    }

    /**
     * Set the horizontal/vertical property.
     * True means place components horizontally, left-to-right.
     */
    public void setHorizontal(boolean horizontal) {
        boolean oldHorizontal = this.horizontal;

        // Returns early so that setting the current value leaves the cached sizes valid.
        if (oldHorizontal == horizontal) {
            return;
        }

        this.horizontal = horizontal;

        cachedHeightValid = false;
        cachedWidthValid = false;
    }

    /**
     * Substitutes a new object to the specified index in the ArrayIcon list.
     */
    public void setIcon(int index, Icon object) {
        icons.set(index, object);

        cachedHeightValid = false;
        cachedWidthValid = false;
    }

    /**
     * Set the paint order.  By default, LEFT_OVER_RIGHT.  Can be
     * RIGHT_OVER_LEFT.
     */
    public void setPaintOrder(int paintOrder) {
        this.paintOrder = paintOrder;
    }

    /**
     * Set the vertical/horizontal property.
     * True means place components vertically, starting from the top.
     */
    public void setVertical(boolean vertical) {
        setHorizontal(!vertical);
    }

    /**
     * Returns a string representation of this ArrayIcon.
     */
    public String toString() {
        // Don't print ourselves when we're in our own list.
        // Otherwise we'd loop infinitely
        StringBuffer sb = new StringBuffer();

        sb.append("[");

        Iterator iter = icons();
        boolean hasNext = iter.hasNext();

        while (hasNext) {
            Object object = iter.next();
            sb.append((object == this)
                      ? "(this ArrayIcon)"
                      : String.valueOf(object));

            hasNext = iter.hasNext();

            if (hasNext) {
                sb.append(", ");
            }
        }

        sb.append("]");

        return sb.toString();
    }

    /**
     * Accessibility support for ArrayIcon.
     */
    protected class AccessibleArrayIcon extends AccessibleContext implements Serializable,
                                                                             AccessibleIcon {
        /**
         * Returns the accessible role for the object.
         */
        public AccessibleRole getAccessibleRole() {
            return AccessibleRole.ICON;
        }

        /**
         * As this component has no states, this method returns null.
         */
        public AccessibleStateSet getAccessibleStateSet() {
            return null;
        }

        /**
         * There is no accessible parent; this method returns null.
         */
        public Accessible getAccessibleParent() {
            return null;
        }

        /**
         * There is no accessible parent; this method returns -1.
         */
        public int getAccessibleIndexInParent() {
            return -1;
        }

        /**
         * Returns the number of contained icons that are Accessible.
         */
        public int getAccessibleChildrenCount() {
            // Counts only the icons that implement Accessible, so this can be smaller than
            // getIconCount().
            int count = 0;
            Iterator iter = icons();

            while (iter.hasNext()) {
                Icon icon = (Icon) iter.next();

                if (icon instanceof Accessible) {
                    count++;
                }
            }

            return count;
        }

        /**
         * Returns the Accessible icon at the given position among the
         * Accessible icons, or null if there is none.
         */
        public Accessible getAccessibleChild(int index) {
            // index counts only the Accessible icons. For [plain, A, plain, B], index 1 returns B.
            // An index past the last one returns null.
            int count = 0;
            Iterator iter = icons();

            while (iter.hasNext()) {
                Icon icon = (Icon) iter.next();

                if (icon instanceof Accessible) {
                    if (count == index) {
                        return (Accessible) icon;
                    } else {
                        count++;
                    }
                }
            }

            return null;
        }

        /**
         * No locale is defined; this method returns null.
         */
        public java.util.Locale getLocale() throws IllegalComponentStateException {
            return null;
        }

        /**
         * Gets the description text of the icon.
         * @return the description of the array icon
         */
        public String getAccessibleIconDescription() {
            return getDescription();
        }

        /**
         * Sets the description text of the array icon.
         * @param description a localized String containing the description of
         *      the object
         */
        public void setAccessibleIconDescription(String description) {
            setDescription(description);
        }

        public int getAccessibleIconHeight() {
            return getIconHeight();
        }

        public int getAccessibleIconWidth() {
            return getIconWidth();
        }

        private void readObject(ObjectInputStream s)
                         throws java.lang.ClassNotFoundException, IOException {
            s.defaultReadObject();
        }

        private void writeObject(ObjectOutputStream s)
                          throws IOException {
            s.defaultWriteObject();
        }
    }
}
