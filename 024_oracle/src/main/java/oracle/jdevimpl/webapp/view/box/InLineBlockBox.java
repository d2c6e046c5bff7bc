package oracle.jdevimpl.webapp.view.box;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Shape;
import java.awt.geom.Line2D;

import oracle.jdevimpl.webapp.model.content.EditPosition;
import oracle.jdevimpl.webapp.model.css.dom.KeywordConstants;
import oracle.jdevimpl.webapp.model.css.dom.KeywordValue;
import oracle.jdevimpl.webapp.view.layout.LayoutContext;

/**
 * this is a special box used to make inline block elements as part of inline 
 * layout. Since inline-block boxes are responsible for the inner block layout,
 * InLineBlockBox is used to contain a BlockBox. 
 * 
 */
public class InLineBlockBox extends InLineBox
{
    /**
     * Constructor
     * @param childBox the child box
     */
    public InLineBlockBox(BlockBox childBox)
    {
        // The box takes the child's block attributes as its own. The child must be added through
        // super.appendBox, because this class's appendBox discards every box.
        super(childBox.getBlockBoxAttributes(), null);
        // add the child block box
        super.appendBox(childBox);
    }
    
    // appending and inserting do nothing since we only contain one single block
    /**
     * override to do nothing
     * @see Box#appendBox(Box)
     */
    public Box appendBox(Box box)
    {
        // do nothing 
        return box;
    }

    
    /**
     * override to do nothing
     * @see Box#insertBox(Box, int)
     */
    public Box insertBox(Box box, int pos)
    {
        // do nothing 
        return box;
    }

    
    /**
     * remove the given child box
     * @see Box#removeBox(Box)
     */
    public Box removeBox(Box box)
    {
        // After removal firstChild() can be null. getPositionShape checks for this case.
        return super.removeBox(box);
    }

    /**
     * get the inline-block child block box contained in this InLineBlockBox
     * @return BlockBox the inline-block box
     */
    public Box getInLineBlockBox()
    {
        return firstChild();
    }
    
    /**
     * calculate the possible break positions so that inline nodes that can
     * contain multiple boxes can adjust and break along these positions
     * if necessary. For InLineBlockBox, we simply return the intrinsic width
     * and no possible break position
     * 
     * @param preferredWidth the preferred width 
     * @param availWidth the available width
     * @return the computed intrinsic width
     */
    protected int calculateBreaks(int preferredWidth, int availWidth)
    {
        // there is no possible break position
        _mBreaksTotal = 0;
        _mBreaks = new int[0];
        _mForcedBreaks  = new boolean[0];
        _mContainForcedBreak = false;
        // The child's current width is returned as the intrinsic width, and both arguments are
        // ignored. The zero-length arrays above keep the break arrays consistent with
        // _mBreaksTotal of 0.
        return firstChild().getWidth();    
    }
    
    /**
     * check whether the box models the base line of its parent. For InLineBlockBox,
     * yes, simple return true
     * 
     * @return true if yes, false otherwise
     */
    public boolean hasBaseLine()
    {
        return true;
    }
    
    /**
     * whether the box is a place holder without actual content.
     *
     * @return always true for InLineBlockBox
     */
    protected boolean isPlaceHolder()
    {
        // to make InLineBlockBox behave like empty 
        return true;
    }    
    
    /**
     * check whether the inline box is splittable or not
     * @return true if splittable, false otherwise
     */
    public boolean isSplittable()
    {
        return false;
    }

    /**
     * compute the top and bottom margins of this box before layout; auto
     * margins are treated as zero.
     * 
     * @param layoutContext the layout context
     * @param containingBlockWidth the width of the containing block
     * @param containingBlockHeight the height of the containing block
     */
    public void prepareForLayout(LayoutContext layoutContext, int containingBlockWidth, int containingBlockHeight)
    {
        BoxAttributes attributes = getBoxAttributes();
        // The containing block size is set before the margins are read so they resolve against it.
        // It is reset at the end so the size does not linger in the shared attributes for later
        // lookups.
        BoxAttrHelper.setContainingBlockSize(attributes, containingBlockWidth, containingBlockHeight);
        _mTopMargin = BoxAttrHelper.getMarginTop(attributes);
        // A -32222 margin is replaced by 0 so the sentinel never reaches margin arithmetic.
        if (_mTopMargin == -32222)
        {
            _mTopMargin = 0;
        }
        _mBottomMargin = BoxAttrHelper.getMarginBottom(attributes);
        if (_mBottomMargin == -32222)
        {
            _mBottomMargin = 0;
        }
        BoxAttrHelper.resetParentSize(getBoxAttributes());
    }

    /**
     * layout routine - this routine is overridden to result in
     * the layout of its child box, and to pass down horizontal constraint passed
     * to this box.
     * 
     * @param layoutContext the layout context
     * @param offsetX the width passed to this box
     * @param offsetY the height passed down to the child box
     */
    public void layout(LayoutContext layoutContext, int offsetX, int offsetY)
    {
        Box theChild = firstChild();
        int containingBlockWidth = 0;
        boolean forceUpdated = false;
        int specifiedWidth = BoxAttrHelper.getWidth(theChild._mBoxAttributes);
        if (specifiedWidth == -32222)
        {
            // auto width, shrink-to-fit, there are three phrases to calculate 
            // shrink-to-fit width, preferred minimum width, preferred width, 
            // and available width
            
            int availWidth = layoutContext.getCurrentSpaceKeeper().
                getAvailableWidth();
            int prefMinWidth = getMinWidth();
            int prefWidth = getMaxWidth();
            // Shrink-to-fit is min(max(prefMin, avail), pref). With min 80, avail 300 and pref 200
            // this gives 200. With avail 50 it gives 80, so the box can overflow the line rather
            // than shrink below its minimum.
            containingBlockWidth = Math.max(prefMinWidth, availWidth);
            // we will give up the possible white spaces
            containingBlockWidth = Math.min(containingBlockWidth, prefWidth);
        }
        else if (specifiedWidth == -32333)
        {
            containingBlockWidth = layoutContext.getCurrentSpaceKeeper().
                getAvailableWidth();
            // width is set to be 100% of containing block's width, borders,
            // paddings and margins are added below
            forceUpdated = true;
        }
        else 
        {
            // has explicit width
            // we will need to add the the content size to take borders and
            // margins into account
            containingBlockWidth = specifiedWidth;
            forceUpdated = true;
        }
        
        // Only the explicit and the -32333 widths get the child's borders, padding and
        // non-sentinel margins added. The shrink-to-fit width from getMinWidth/getMaxWidth is used
        // as it is. For example, width 100 with 1px borders, 4px padding and 10px margins on each
        // side gives 100 + 2 + 8 + 20 = 130.
        if (forceUpdated)
        {
            // add borders, paddings and margins to give the
            // correct contaning block width
            BoxAttrHelper.setContainingBlockSize(theChild._mBoxAttributes, 
                layoutContext.getCurrentSpaceKeeper().getAvailableWidth(), 
                offsetY);
            int sum = BoxAttrHelper.getBorderLeftWidth(theChild._mBoxAttributes) + 
                BoxAttrHelper.getPaddingLeft(theChild._mBoxAttributes);
            sum += BoxAttrHelper.getBorderRightWidth(theChild._mBoxAttributes) + 
                BoxAttrHelper.getPaddingRight(theChild._mBoxAttributes);
            // the following code accounted for margins
            int marginPercentedResult = BoxAttrHelper.getMarginLeft(theChild._mBoxAttributes);
            // A -32222 margin adds nothing to the sum.
            if (marginPercentedResult != -32222)
            {
                sum += marginPercentedResult;
            }
            marginPercentedResult = BoxAttrHelper.getMarginRight(theChild._mBoxAttributes);
            if (marginPercentedResult != -32222)
            {
                sum += marginPercentedResult;
            }
            
            // Clears the size set above, pairing with the setContainingBlockSize call at the top
            // of this block.
            BoxAttrHelper.resetParentSize(theChild._mBoxAttributes);
            containingBlockWidth += sum;
        }
        // let the space keeper know the preferred layout 
        layoutContext.createAndUseSpaceKeeper(0, containingBlockWidth);
        // The child starts at the left edge of this box. Its y is set later in
        // handleVerticalAlign.
        firstChild()._mX = 0;
        // set the child's location and layout
        firstChild().layout(layoutContext, containingBlockWidth, offsetY);
        // Pops the keeper pushed just before the child layout, so the enclosing line's keeper is
        // current again. Each create must be matched by one discard.
        layoutContext.discardCurrentSpaceKeeper();
        
        // record the visible width/height based on what the child has done
        _mVisibleWidth = firstChild().getBoxWidth();
        // The visible size is taken from the child only after its layout has run.
        _mVisibleHeight = firstChild().getBoxHeight();
        setDirty(false);
        clearDoLayout();
    }
    
      
    /**
     * Calculate the maximum ascent/descent and the height to baseline
     * of this inline box and all its children. 
     * the full height is the sum of ascent and descent, 
     * the ascent is the sum of top margin, top border, top padding and baseToTop
     * The BaseToTop is the distance from the baseline to the top of this box
     * The BaseToBot is the distance from the baseline to the bottom of this box
     * This will be used to calculate the height and the position of 
     * all elements in the root inline box.
     * @param parentBox the parent box of this InlineBox box
     */
    protected void calculateBaseToTopBottom(Box parentBox)
    {
        // The child's whole height is treated as ascent with zero descent, so the bottom edge of
        // the block sits on the baseline.
        short height = (short)firstChild().getBoxHeight();
        _mFullHeight = height;
        _mBaseToFullTop = height;
        _mBoxBaseToTop = height;
        _mBaseToTop = height;
        _mBaseToFullBot = 0;
        _mBoxBaseToBot = 0;
        _mBaseToBot = 0;
    }
    
    /**
     * handle the vertical align property for the inline block box. Note that
     * baseline vertical alignment is already taken into account and has been
     * reflected in ascend/descent compute; only need to handle top and bottom
     * alignment that differes from the default baseline alignment.
     * 
     * @param rootInlineBox the line box this box resides in
     */
    protected void handleVerticalAlign(RootInLineBox rootInlineBox)
    {
        KeywordValue vertAlign = BoxAttrHelper.getVerticalAlign(getBoxAttributes());
        if(vertAlign != null)
        {
            // Top and bottom boxes are handed to the root inline box so they can be positioned
            // once the line height is known. Other keywords, middle included, get no extra
            // handling here.
            if((vertAlign == KeywordConstants.V_TOP ||
                vertAlign == KeywordConstants.V_BOTTOM))
            {
                // top or bottom aligned, defer layout until we know line box height
                rootInlineBox.addBoxWithVATopBottom(this);
            }
        }

        // Runs for every alignment, so the child always sits below the top margin computed in
        // prepareForLayout.
        firstChild().setY(this._mTopMargin);
    }
    
    /**
     * override parent method, the big difference here is for inline block box
     * we will only show the caret position when the whole inline block box is
     * selected. Otherwise we will draw the caret to the right of the child block
     * element. 
     * 
     * @param position the edit position of content
     * @return the 2D shape for that edit position in this inline block box
     */
    public Shape getPositionShape(EditPosition position)
    {
        if (position.isOn())
        {
            // when the position is ON an inline block box, then we draw the
            // selection highlight box
            return super.getPositionShape(position);
        }
        else
        {
            // draw the caret at the end
            int x = 0;
            int y = 0;
            int fontHeight = BoxAttrHelper.getFontHeight(_mBoxAttributes);          
            // Only positions on this box's own content get the hand-drawn caret. Other positions
            // use the inherited shape.
            if (position.getNode() == BoxHelper.getRelatedContent(this))
            {
                if (firstChild() == null)
                {
                    // when the inlineblockbox is empty, we should compute the
                    // x/y using BlockBoxAttributes
                    Object textAlign = BoxAttrHelper.getTextAlign(_mBoxAttributes);
                    // Keywords are compared by identity with the shared constants.
                    if (textAlign == KeywordConstants.V_RIGHT)
                    {
                        x = getWidth() - BoxAttrHelper.getBorderRightWidth(_mBoxAttributes) - 
                            BoxAttrHelper.getPaddingRight(_mBoxAttributes);
                    }
                    else if (textAlign == KeywordConstants.V_CENTER)
                    {
                        x = getWidth() / 2;
                    }
                    else
                    {
                        x = BoxAttrHelper.getBorderLeftWidth(_mBoxAttributes) + 
                            BoxAttrHelper.getPaddingLeft(_mBoxAttributes);
                    }
                    
                    // vertical align
                    Object vAlign = BoxAttrHelper.getVerticalAlign(_mBoxAttributes);
                    if (vAlign == KeywordConstants.V_BOTTOM)
                    {
                        y = getHeight() - fontHeight - BoxAttrHelper.getBorderBottomWidth(_mBoxAttributes) - 
                            BoxAttrHelper.getPaddingBottom(_mBoxAttributes);
                    }
                    else if (vAlign == KeywordConstants.V_MIDDLE)
                    {
                        // For example, height 50, font 14, 1px top and bottom borders and 2px top
                        // and bottom padding give (50 - 14 - 1 - 2 - 1 - 2) / 2 = 15.
                        y = (getHeight() - fontHeight - BoxAttrHelper.getBorderBottomWidth(_mBoxAttributes) - 
                             BoxAttrHelper.getPaddingBottom(_mBoxAttributes)
                             - BoxAttrHelper.getBorderTopWidth(_mBoxAttributes) - 
                             BoxAttrHelper.getPaddingTop(_mBoxAttributes))/2;
                    }
                    else
                    {
                        y = BoxAttrHelper.getBorderTopWidth(_mBoxAttributes) + 
                            BoxAttrHelper.getPaddingTop(_mBoxAttributes);
                    }
                }
                else
                {
                    // place the caret after the last child, inside half its right margin
                    x = BoxHelper.getXOfsset(lastChild(), this);
                    y = BoxHelper.getYOfsset(lastChild(), this);
                    int rightMargin = BoxAttrHelper.getMarginRight(lastChild().getBoxAttributes());
                    if (rightMargin == -32222)
                    {
                        rightMargin = 0;
                    }
                    // Half the margin, rounded up: a 5 becomes 3 and a 4 becomes 2.
                    rightMargin = (rightMargin + 1)/2;
                    x += lastChild().getWidth() + rightMargin;
                    // Aligns the caret's bottom with the bottom of the last child.
                    y += lastChild().getHeight() - fontHeight;
                }

                // translate the caret position into absolute coordinates
                Point location = this.getAbsOrigin(null);
                // The line is inset by 1px at the top and 2px at the bottom, so a 16px font gives
                // a caret from y + 1 to y + 14.
                return new Line2D.Float(location.x + x, location.y + y + 1, 
                        location.x + x, 
                        location.y + y + fontHeight - 2);
            }
            else
            {
                return super.getPositionShape(position);
            }
        }
    }  

   
    /**
     * provide a hook for subclass to override, because we only got one child
     * and that child is a block box. so just paint this body and leave all border
     * and padding painting to the parent 
     * before the whole subtree.
     *
     * @param g the graphic contenxt to draw on
     * @param offsetX the x offset where we should paint
     * @param offsetY the offset of where we should painst the before content part
     */
    protected void beforePaintContentInner(Graphics g, int offsetX, int offsetY)
    {
        // The child's offset is added so the child paints in its own coordinates. Border and
        // padding are not painted here.
        firstChild().beforePaintContent(g, offsetX + firstChild().getX(), offsetY + firstChild().getY());
    }
    
    /**
     * override this method because this box represents an in-line block box, we
     * need to only delegate the inner traversal to the unique child, leaving border&padding
     * paintings to the parent node
     * 
     * @param g the graphic contenxt to draw on
     * @param offsetX the x offset where we should paint
     * @param offsetY the offset of where we should painst the before content part
     */
    protected void afterPaintContentInner(Graphics g, int offsetX, int offsetY)
    {
        firstChild().afterPaintContent(g, offsetX + firstChild().getX(), offsetY + firstChild().getY());
    }
    
    /**
     * override this method to traverse down the only single block inline box.
     * 
     * @param g
     * @param offsetX
     * @param offsetY
     */
    protected void paintContentInner(Graphics g, int offsetX, int offsetY)
    {
        firstChild().paintContent(g, offsetX + firstChild().getX(), offsetY + firstChild().getY());
    }
}
