package oracle.jdevimpl.uieditor.menucanvas;

/**
 * TextChanged records a change of a menu item's text.
 */
final class TextChanged extends MenuItemEvent
{
   /**Constructs a TextChanged for the specified item.
    */
    TextChanged(final Item item)
    {
         super( item);

    }


    /**Returns a string representation of this object.
     * @return String representing this object
     */
    public String toString()
    {
        // Text for tracing: the event id, the event type, then the item's own string form.
        return String.valueOf(getID()) + " " +
                getType() + " TEXT changed -> " + item;
    }
}
