/*
 * Computes and caches the layout and painting values of a box from its CSS values, using static
 * getters that read and write the fields of a BoxAttributes object, or of BlockBoxAttributes when
 * attr.type is 2. A cached field holds a marker until it is computed: -31111 for numeric fields, 0
 * for keyword codes, and null for colors and fonts. A getter reads the CSS property only when its
 * field holds that marker, then stores the result and returns it. setCSSValues and invalidate put
 * the markers back, so the next call after the CSS values change recomputes. Percentages are kept
 * in per mille and resolved against the containing-block size set through setContainingBlockSize;
 * until that size is set, those getters return -32333 or a fallback, and auto is cached as -32222.
 */
package oracle.jdevimpl.webapp.view.box;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.HashSet;
import java.util.Set;

import oracle.jdevimpl.webapp.model.css.CSSValues;
import oracle.jdevimpl.webapp.model.css.Fonts;
import oracle.jdevimpl.webapp.model.css.dom.KeywordConstants;
import oracle.jdevimpl.webapp.model.css.dom.KeywordValue;
import oracle.jdevimpl.webapp.model.css.dom.OCSSPrimitiveValue;
import oracle.jdevimpl.webapp.model.css.dom.OCSSValue;
import oracle.jdevimpl.webapp.model.css.dom.OCSSValueList;

/**
 *  Static accessors for the values of the BoxAttribute class hierarchy,
 *  computed from the CSS values of a box.
 */
public class BoxAttrHelper extends BoxAttributesConstants {
    /**
     * Turns a per-mille value back into a share of a containing size. A stored 500 times a
     * containing width of 300, divided by 1000, gives 150.
     */
    private static final float PERCENTAGE_FACTOR = 1000;
    /**
     * Turns a CSS percentage into per mille so it fits a short field with one decimal kept: 50% is
     * stored as 500 and 12.5% as 125.
     */
    private static final float PERCENTAGE_RFACTOR = 10;

    /**
     * Names of properties that affect box geometry or placement; containsLayoutProperty tests a
     * set of changed names against it.
     */
    private static final Set LAYOUT_PROPERTIES = new HashSet();

    /**
     * Names of properties that change text measurement (font, line height, word spacing,
     * white-space, transform); containsTextLayoutProperty tests against it.
     */
    private static final Set TEXT_LAYOUT_PROPERTIES;
    
    
    static {
        // Both sets are filled once when the class loads; the shown code only reads them
        // afterwards.
        LAYOUT_PROPERTIES.add("border-top-width");
        LAYOUT_PROPERTIES.add("border-bottom-width");
        LAYOUT_PROPERTIES.add("border-left-width");
        LAYOUT_PROPERTIES.add("border-right-width");
        LAYOUT_PROPERTIES.add("border-spacing");
        LAYOUT_PROPERTIES.add("padding-top");
        LAYOUT_PROPERTIES.add("padding-bottom");
        LAYOUT_PROPERTIES.add("padding-left");
        LAYOUT_PROPERTIES.add("padding-right");
        LAYOUT_PROPERTIES.add("margin-top");
        LAYOUT_PROPERTIES.add("margin-bottom");
        LAYOUT_PROPERTIES.add("margin-left");
        LAYOUT_PROPERTIES.add("margin-right");
        LAYOUT_PROPERTIES.add("width");
        LAYOUT_PROPERTIES.add("min-width");
        LAYOUT_PROPERTIES.add("max-width");
        LAYOUT_PROPERTIES.add("height");
        LAYOUT_PROPERTIES.add("min-height");
        LAYOUT_PROPERTIES.add("max-height");
        LAYOUT_PROPERTIES.add("top");
        LAYOUT_PROPERTIES.add("bottom");
        LAYOUT_PROPERTIES.add("left");
        LAYOUT_PROPERTIES.add("right");
        LAYOUT_PROPERTIES.add("z-index");
        LAYOUT_PROPERTIES.add("position");
        LAYOUT_PROPERTIES.add("list-style-position");
        LAYOUT_PROPERTIES.add("list-style-image");
        LAYOUT_PROPERTIES.add("list-style-type");
        LAYOUT_PROPERTIES.add("list-type");
        LAYOUT_PROPERTIES.add("marker-offset");
        LAYOUT_PROPERTIES.add("block-align");
        LAYOUT_PROPERTIES.add("vertical-align");
        LAYOUT_PROPERTIES.add("clear");
        LAYOUT_PROPERTIES.add("float");
        LAYOUT_PROPERTIES.add("element-state");
        LAYOUT_PROPERTIES.add("empty-cells");
        LAYOUT_PROPERTIES.add("table-layout");
        LAYOUT_PROPERTIES.add("text-align");
        LAYOUT_PROPERTIES.add("text-indent");
        
        TEXT_LAYOUT_PROPERTIES = new HashSet();
        TEXT_LAYOUT_PROPERTIES.add("font-family");
        TEXT_LAYOUT_PROPERTIES.add("font-size");
        TEXT_LAYOUT_PROPERTIES.add("font-style");
        TEXT_LAYOUT_PROPERTIES.add("font-weight");
        TEXT_LAYOUT_PROPERTIES.add("line-height");
        TEXT_LAYOUT_PROPERTIES.add("text-transform");
        TEXT_LAYOUT_PROPERTIES.add("white-space");
        TEXT_LAYOUT_PROPERTIES.add("word-spacing");
    }
    
    /**
     * Installs new CSS values and runs a full invalidate (onlyRender false). That clears every
     * cached value and marks the box dirty, so no getter returns a value derived from the previous
     * CSS values.
     */
    public static void setCSSValues(Box box, CSSValues cssValues) {
        BoxAttributes attr = box.getBoxAttributes();
        attr._mCSSValues = cssValues;
        invalidate(box, attr, false);   
    }

    /**
     * Returns the object installed by setCSSValues; every getter below reads its properties
     * through this same object.
     */
    public static CSSValues getCSSValues(BoxAttributes attr) {
        return attr._mCSSValues;
    }

    /**
     * Invalidates this box, then each box reached through firstChild and nextBox, recursing depth
     * first so the whole subtree recomputes. With onlyRender true only painting values are cleared
     * and no box is marked dirty; with false, layout values are cleared as well.
     */
    public static void invalidateDescendantAttributes(Box box, boolean onlyRender) {
        invalidate(box, box.getBoxAttributes(), onlyRender);
        for (Box child = box.firstChild(); child != null; child = child.nextBox()) {
            invalidateDescendantAttributes(child, onlyRender);
        }
    }
    
    /**
     * Reads display straight from the CSS values on every call; nothing is cached for it.
     */
    public static OCSSValue getDisplayType(BoxAttributes attr) {
        return attr._mCSSValues.getCSSProperty("display");
    }

    /**
     * Sets the width that percentage width, left, right, margins, paddings, min/max width and text
     * indent resolve against. Those getters read it on each call, so changing it needs no
     * invalidate.
     */
    public static void setContainingBlockWidth(BoxAttributes attr, int w) {
        attr._mContainingBlockWidth = w;
    }

    /**
     * Sets the height that percentage height, top, bottom and min/max height resolve against. A
     * value of -32222 here makes a percentage height return -32222 and a percentage min/max height
     * return -31111.
     */
    public static void setContainingBlockHeight(BoxAttributes attr, int h) {
        attr._mContainingBlockHeight = h;
    }

    /**
     * Sets both sizes in one call, width first and then height.
     */
    public static void setContainingBlockSize(BoxAttributes attr, int w, int h){
        setContainingBlockWidth(attr, w);
        setContainingBlockHeight(attr, h);
    }

    /**
     * Puts both containing-block sizes back to the unknown marker -31111. Until new sizes are set,
     * most percentage getters return -32333, and getTextIndent returns 0 for a percentage.
     */
    public static void resetParentSize(BoxAttributes attr) {
        attr._mContainingBlockWidth = -31111;
        attr._mContainingBlockHeight = -31111;
        
    }

    /**
     * Clears cached values so the getters recompute them. Painting values (colors, border and
     * outline styles, background, text decoration, visibility) are cleared on every call; layout
     * values are cleared only when onlyRender is false.
     */
    public static void invalidate(Box box, BoxAttributes attr, boolean onlyRender) {
        // These nulls and zeros are the markers the getters test, not real values: a null color or
        // a 0 keyword code makes the next getter call read the CSS values again.
        attr._mColor = null; 
        attr._mBackgroundColor = null; 
        attr._mBackgroundImage = null;
        attr._mBackgroundImageObject = null;
        attr._mBackgroundRepeat = 0;
        attr._mBackgroundAttachment = 0;
        attr._mBorderTopColor = null;
        attr._mBorderRightColor = null;
        attr._mBorderBottomColor = null;
        attr._mBorderLeftColor = null;
        attr._mBorderTopStyle = 0;
        attr._mBorderRightStyle = 0;
        attr._mBorderBottomStyle = 0;
        attr._mBorderLeftStyle = 0;

        // The outline needs its own read flag because an inverted outline leaves _mOutlineColor
        // null; clearing the flag lets getOutlineColor read outline-color again.
        attr._mOutlineColorGet = false;
        attr._mOutlineInverted = false;
        attr._mOutlineColor = null;
        attr._mOutlineStyle = 0;
        attr._mOutlineWidth = -31111;

        attr._mTextDecoration = 0;
        attr._mVisibility = 0;
            
        // A layout invalidation also marks the box dirty. A render-only one leaves the layout
        // caches and the dirty state untouched.
        if (!onlyRender) {
            box.setDirty(true);
            attr._mWidth = -31111; 
            attr._mHeight = -31111;
            attr._mBorderTopWidth = -31111; 
            attr._mBorderRightWidth = -31111;
            attr._mBorderBottomWidth = -31111;
            attr._mBorderLeftWidth = -31111;
            attr._mElementState =  0;
            // Each percentage flag field is reset together with the values it describes. Otherwise
            // a stale per-mille bit could be applied to a value that is now a plain length.
            attr._mPositionPctFlags = 0;
            attr._mTop = -31111;
            attr._mBottom = -31111;
            attr._mLeft = -31111;
            attr._mRight= -31111;
            attr._mZIndex = -31111;

            // A null font forces getFont to build a new Font. Line height and em/ex widths depend
            // on that font, so they are cleared in the same pass.
            attr._mFont = null;
            attr._mLineHeight = -31111;

            
            attr._mListStylePosition = 0;
            attr._mListStyleType = 0;

            attr._mMarginPadingPctFlag = 0;
            attr._mMarginBottom = -31111;    
            attr._mMarginLeft = -31111;
            attr._mMarginRight = -31111; 
            attr._mMarginTop = -31111; 
            attr._mPaddingTop = -31111; 
            attr._mPaddingBottom = -31111;
            attr._mPaddingLeft = -31111;
            attr._mPaddingRight = -31111; 
            
            attr._mMinMaxPctFlag = 0;
            attr._mMaxHeight = -31111;
            attr._mMaxWidth = -31111;
            attr._mMinHeight = -31111;
            attr._mMinWidth = -31111;
            
            attr._mMarkerOffset = -31111; 
            attr._mVerticalAlign = 0;
            attr._mVerticalAlignValue = -31111;

            attr._mWhiteSpace = 0;
        
            attr._mFloat = 0;  

        }
        // Type 2 attributes are cast to BlockBoxAttributes, which carry extra fields. Background
        // position is painting data and is always cleared; border spacing, text indent, text align
        // and clear are cleared only for layout.
        if (attr.type == 2) {
            BlockBoxAttributes boxAttr = (BlockBoxAttributes)attr;
            boxAttr._mBackgroundPositionX = -31111; 
            boxAttr._mBackgroundPositionY = -31111;
            if (!onlyRender) {
                boxAttr._mBorderCollapse = 0;
                boxAttr._mHBorderSpacing = -31111;
                boxAttr._mVBorderSpacing = -31111;
                boxAttr._mTextIndent = -31111;    
                boxAttr._mTextAlign = 0;     
                // The string form of text-align is cleared too, because getTextAlign recomputes
                // only when both the code and the string are empty.
                boxAttr._mTextAlignString = null; 
                boxAttr._mClear = 0;
            }
        }
        
        
        // Called last, so it runs after every field above holds its marker.
        attr.updatePaintingFlags();
    }

    /**
     * Copies the argument before intersecting, so the caller's set is left unchanged. Returns true
     * when at least one name is a layout property: for {"color","width"} the copy keeps {"width"}
     * and the result is true.
     */
    public static boolean containsLayoutProperty(Set set) {
        Set tmp = new HashSet(set);
        tmp.retainAll(LAYOUT_PROPERTIES);
        return !tmp.isEmpty();
    }

    /**
     * Same test against the text layout names: {"color"} gives false and {"font-size"} gives true.
     */
    public static boolean containsTextLayoutProperty(Set set) {
        Set tmp = new HashSet(set);
        tmp.retainAll(TEXT_LAYOUT_PROPERTIES);
        return !tmp.isEmpty();        
    }
    
    
    // The getters below compute their values lazily from the CSS values.
    //
    public static KeywordValue getElementState(BoxAttributes attr) {
        // A code of 0 means not yet looked up. The first call maps the keyword to a byte through
        // ELEMENT_STATE_PROPERTY and returns the keyword itself; later calls map the stored byte
        // back. Most keyword getters below follow this pattern.
        if( attr._mElementState == 0 ) {
            KeywordValue kv = (KeywordValue) attr
                    ._mCSSValues.getCSSProperty(
                            "element-state");
            attr._mElementState = attr.getUsedCssProperties().ELEMENT_STATE_PROPERTY.getByte( kv );
            return kv;
        }
        return attr
                .getUsedCssProperties().ELEMENT_STATE_PROPERTY.getKeywordValue( attr._mElementState );
    }

    /**
     * Returns a length, -32222 for auto, or a share of the containing-block width for a
     * percentage. For example, 40% is 400 per mille, and a containing width of 250 gives
     * 250*400/1000 = 100; with no containing width the result is -32333.
     */
    public static short getWidth(BoxAttributes attr) {
                
        if (attr._mWidth == -31111) {
            OCSSValue value = attr._mCSSValues.getCSSProperty("width");
            if (value ==  KeywordConstants.V_AUTO) {
                attr._mWidth = -32222;
            } else
            {
                // Only non-percentage results are cached in _mWidth. A percentage leaves the field
                // at -31111, so each call re-reads the property and resolves it against the
                // current containing width.
                Width w = _mGetWidth(attr, (OCSSPrimitiveValue) value);
                if (w.promile) {
                    if (attr._mContainingBlockWidth != -31111) {
                        return (short) ((float) attr._mContainingBlockWidth * w.value / PERCENTAGE_FACTOR) ;
                    }
                    return -32333 ;
                }
                attr._mWidth = w.value;
            }
        }
        return attr._mWidth;
    }

    /**
     * Returns the raw number of the property cast to short, with no unit conversion or per-mille
     * scaling, so 30% comes back as 30. Auto, and values whose value type is not 1, give -31111.
     * Nothing is cached.
     */
    public static short getPercentageValue(BoxAttributes attr, String cssAttributeName) {
        
        OCSSValue value = attr._mCSSValues.getCSSProperty(cssAttributeName);
             
        if (value != KeywordConstants.V_AUTO && 
            value.getCssValueType() == 1)
        {
            return (short)((OCSSPrimitiveValue)value).getFloatValue();
        }
        
        return -31111;
    }

    /**
     * Uses the same scheme as getWidth, but against the containing-block height. If that height is
     * itself -32222, a percentage height also returns -32222, so a percentage of an auto height
     * acts as auto.
     */
    public static short getHeight(BoxAttributes attr) {                
        if (attr._mHeight == -31111) {
            OCSSValue value = attr._mCSSValues.getCSSProperty("height");
            if (value == KeywordConstants.V_AUTO) {
                attr._mHeight = -32222;
            } else {
                Width w = _mGetWidth(attr, (OCSSPrimitiveValue) value);        
                if (w.promile) {
                    if (attr._mContainingBlockHeight != -31111) {                
                        if(attr._mContainingBlockHeight == -32222 )
                            return -32222 ;
                        return (short) ((float) attr._mContainingBlockHeight * w.value / PERCENTAGE_FACTOR) ;
                    }
                    return -32333;
                }
                attr._mHeight = w.value;
            }
        }
        return attr._mHeight;
    }
    
    /**
     * Reads opacity on every call, converting with unit code 1, and clamps the result to 0..1: 1.4
     * becomes 1.0 and -0.2 becomes 0.0. Any value that is not a primitive value means fully
     * opaque, 1.0.
     */
    public static float getOpacity(BoxAttributes attr) {
        OCSSValue value = attr._mCSSValues.getCSSProperty("opacity");
        if (value instanceof OCSSPrimitiveValue) {
            OCSSPrimitiveValue opacity = (OCSSPrimitiveValue) value;
            float alpha = opacity.getFloatValue((short) 1);
            if (alpha > 1.0f) {
                alpha = 1.0f;
            } else if (alpha < 0) {
                alpha = 0.0f; 
            }
            return alpha;
        }
        return 1.0f;
    }
    
    /**
     * Scales only the alpha channel: alpha 0.8 with opacity 0.5 becomes 0.4, and red, green and
     * blue are unchanged. An opacity of exactly 1 returns the same object without creating a new
     * Color.
     */
    public static Color applyOpacity(Color color, float opacity) {
        if (opacity != 1) {
            float[] rgba = color.getRGBComponents(null);
            color = new Color(rgba[0],rgba[1],rgba[2], rgba[3] * opacity);
        }
        return color;
    }
    
    /**
     * When the color property is missing, _mGetColor returns null. The default BoxAttributes.COLOR
     * with this box's opacity is then cached, so later calls reuse that fallback.
     */
    public static Color getColor(BoxAttributes attr) {
        if (attr._mColor == null) {
            attr._mColor = _mGetColor(attr, "color");
            if (attr._mColor == null) {
                float opacity = getOpacity(attr);
                attr._mColor =  applyOpacity(BoxAttributes.COLOR, opacity);
            }
        }
        return attr._mColor;
    }
    
    /**
     * A missing background-color stays null, so the property is read again on later calls.
     * Transparent comes back as the TRANSPARENT constant.
     */
    public static Color getBackgroundColor(BoxAttributes attr) {
        if (attr._mBackgroundColor == null) {
            attr._mBackgroundColor = _mGetColor(attr, "background-color");
        }
        return attr._mBackgroundColor;
    }

    /**
     * A value of type 3 means no image: the empty string is cached as a marker and null is
     * returned, and later calls return null without reading the property. Otherwise the string
     * value is cached and returned.
     */
    public static String    getBackgroundImage(BoxAttributes attr) {
        if (attr._mBackgroundImage == null) {
            OCSSValue value = attr._mCSSValues.getCSSProperty("background-image");
            if (value.getCssValueType() == 3) {
                attr._mBackgroundImage = "";
                return null;
            }
            attr._mBackgroundImage = ((OCSSPrimitiveValue)value).getStringValue();
        } else if ("".equals(attr._mBackgroundImage)) {
            return null;
        }
        return attr._mBackgroundImage;
    }

    /**
     * Returns whatever setBackgroundImageObject stored; every invalidate call clears it,
     * render-only calls included.
     */
    public static Object    getBackgroundImageObject(BoxAttributes attr) {
        return attr._mBackgroundImageObject;
    }

    public static void    setBackgroundImageObject(BoxAttributes attr,Object object) {
        attr._mBackgroundImageObject = object;
    }

    /**
     * Unlike most keyword getters, even the first call returns the keyword by mapping the stored
     * byte back through BG_REPEAT_PROPERTY.
     */
    public static KeywordValue getBackgroundRepeat(BoxAttributes attr) {
        if (attr._mBackgroundRepeat == 0) {
            KeywordValue kv = (KeywordValue) attr._mCSSValues
                    .getCSSProperty("background-repeat");
            attr._mBackgroundRepeat = attr
                    .getUsedCssProperties().BG_REPEAT_PROPERTY.getByte( kv );
        }       
        return attr.getUsedCssProperties().BG_REPEAT_PROPERTY.getKeywordValue( attr._mBackgroundRepeat );
    }

    
    /**
     * Resolves both background coordinates in one pass and caches them as shorts. Percentages are
     * stored negated in per mille, so the sign marks them; other units go through getFloatValue
     * with unit 26. Non-block attributes return 0.
     */
    public static int getBackgroundXPosition(BoxAttributes attr, int boxWidth, int imgWidth) {
        if (attr.type != 2) {
            return 0;
        }
        BlockBoxAttributes boxAttr = (BlockBoxAttributes) attr;        
        if (boxAttr._mBackgroundPositionX == -31111) {
            OCSSValueList pos = (OCSSValueList)boxAttr._mCSSValues.getCSSProperty("background-position");
            // List item 0 is the horizontal position and item 1 the vertical one. Both are filled
            // here, so getBackgroundYPosition can reuse this pass.
            OCSSPrimitiveValue val = (OCSSPrimitiveValue) pos.getProperty(0);
            if (val.getPrimitiveType() == 2) {                     
                boxAttr._mBackgroundPositionX = (short)(-val.getFloatValue() * PERCENTAGE_RFACTOR);
            } else {
                boxAttr._mBackgroundPositionX = (short)val.getFloatValue((short) 26);
            }
            val = (OCSSPrimitiveValue) pos.getProperty(1);
            if (val.getPrimitiveType() == 2) {                     
                boxAttr._mBackgroundPositionY = (short)(-val.getFloatValue() * PERCENTAGE_RFACTOR);
            } else {
                boxAttr._mBackgroundPositionY = (short)val.getFloatValue((short) 26);
            }            
        }

        // A negative field holds a percentage. 50% is stored as -500; for a box 200 wide and an
        // image 40 wide the result is 500*200/1000 - 40/2 = 80, which centers the image.
        if (boxAttr._mBackgroundPositionX < 0) {
            return (int) ((-boxAttr._mBackgroundPositionX) * boxWidth / PERCENTAGE_FACTOR - imgWidth / 2.0f);
        }
        return boxAttr._mBackgroundPositionX;
    }
    
    /**
     * Runs getBackgroundXPosition only to fill the Y field and ignores its return value, then
     * resolves against the height the same way. For example, 25% (-250) in a box 400 high with an
     * image 20 high gives 100 - 10 = 90.
     */
    public static int getBackgroundYPosition(BoxAttributes attr, int boxHeight, int imgHeight) {
        if (attr.type != 2) {
            return 0;
        }
        BlockBoxAttributes boxAttr = (BlockBoxAttributes) attr;        
        if (boxAttr._mBackgroundPositionY == -31111) getBackgroundXPosition(boxAttr, boxHeight, imgHeight);
        if (boxAttr._mBackgroundPositionY < 0) {
            return (int) ((-boxAttr._mBackgroundPositionY) * boxHeight / PERCENTAGE_FACTOR - imgHeight / 2.0f);
        }
        return boxAttr._mBackgroundPositionY;
    }

    
    /**
     * Keyword code getter like getElementState. White-space is a layout field, so only a layout
     * invalidation clears it.
     */
    public static KeywordValue getWhiteSpace( BoxAttributes attr ) {
        if( attr._mWhiteSpace == 0  ) {
            KeywordValue kv = (KeywordValue) attr._mCSSValues
                    .getCSSProperty("white-space");
            attr._mWhiteSpace = attr.getUsedCssProperties()
                    .WHITE_SPACE_PROPERTY.getByte( kv );
            return kv;
        }
        
        return attr.getUsedCssProperties().WHITE_SPACE_PROPERTY.getKeywordValue( attr._mWhiteSpace);
    }

 

    /**
     * The property name comes from BORDER_TOP_COLOR_PROPERTY instead of a literal; as with
     * background color, a null result is not cached.
     */
    public static Color getBorderTopColor(BoxAttributes attr) {
        if (attr._mBorderTopColor == null) {
            attr._mBorderTopColor = _mGetColor(attr, attr.getUsedCssProperties().BORDER_TOP_COLOR_PROPERTY.getName());
        }
        return attr._mBorderTopColor;
    }
        
    /**
     * Same as getBorderTopColor, using the bottom edge's property name.
     */
    public static Color getBorderBottomColor(BoxAttributes attr) {
        if (attr._mBorderBottomColor == null) {
            attr._mBorderBottomColor = _mGetColor(attr, attr.getUsedCssProperties().BORDER_BOTTOM_COLOR_PROPERTY.getName());
        }
        return attr._mBorderBottomColor;
    }

    public static Color getBorderLeftColor(BoxAttributes attr) {
        if (attr._mBorderLeftColor == null) {
            attr._mBorderLeftColor = _mGetColor(attr, attr.getUsedCssProperties().BORDER_LEFT_COLOR_PROPERTY.getName());
        }
        return attr._mBorderLeftColor;
    }

    public static Color getBorderRightColor(BoxAttributes attr) {
        if (attr._mBorderRightColor == null) {
            attr._mBorderRightColor = _mGetColor(attr, attr.getUsedCssProperties().BORDER_RIGHT_COLOR_PROPERTY.getName());
        }
        return attr._mBorderRightColor;
    }     

    /**
     * Reads border-spacing as a two-item list and fills both caches at once: item 0 is horizontal
     * and item 1 is vertical. Non-block attributes return 0.
     */
    public static short getVBorderSpacing(BoxAttributes attr) {
        if (attr.type != 2) {
            return 0;
        }
        BlockBoxAttributes boxAttr = (BlockBoxAttributes) attr;          
        if (boxAttr._mVBorderSpacing == -31111) {
            OCSSValueList values = (OCSSValueList)boxAttr._mCSSValues.getCSSProperty("border-spacing");
            Width w = _mGetWidth(boxAttr, (OCSSPrimitiveValue) values.getProperty(0));
            boxAttr._mHBorderSpacing = w.value;
            w = _mGetWidth(attr, (OCSSPrimitiveValue) values.getProperty(1));
            boxAttr._mVBorderSpacing = w.value;
        } 
        return boxAttr._mVBorderSpacing;
    }

    /**
     * When the horizontal field is unset, fills both fields through getVBorderSpacing, then
     * returns the horizontal value.
     */
    public static short getHBorderSpacing(BoxAttributes attr) {
        if (attr.type != 2) {
            return 0;
        }
        BlockBoxAttributes boxAttr = (BlockBoxAttributes) attr;           
        if (boxAttr._mHBorderSpacing == -31111) {
                       getVBorderSpacing(boxAttr);
        }
        return boxAttr._mHBorderSpacing;
    }

    /**
     * Border style codes are stored as shorts through getShort rather than bytes; a code of 0
     * still means not yet looked up.
     */
    public static KeywordValue getBorderTopStyle(BoxAttributes attr) {
        if (attr._mBorderTopStyle == 0) {
            KeywordValue kv = (KeywordValue) attr._mCSSValues
                    .getCSSProperty(attr.getUsedCssProperties()
                    .BORDER_TOP_STYLE_PROPERTY);
            attr._mBorderTopStyle = attr.getUsedCssProperties()
                    .BORDER_TOP_STYLE_PROPERTY.getShort( kv );
            return kv;
        }
        return attr.getUsedCssProperties()
                .BORDER_TOP_STYLE_PROPERTY.getKeywordValue(attr._mBorderTopStyle);
    }
        
    public static KeywordValue getBorderBottomStyle(BoxAttributes attr) {
        if (attr._mBorderBottomStyle == 0) {
            KeywordValue kv = (KeywordValue) attr._mCSSValues
                    .getCSSProperty(attr.getUsedCssProperties()
                    .BORDER_BOTTOM_STYLE_PROPERTY);
            attr._mBorderBottomStyle = attr.getUsedCssProperties()
                    .BORDER_BOTTOM_STYLE_PROPERTY.getShort( kv );
            return kv;
        }
        return attr.getUsedCssProperties()
                .BORDER_BOTTOM_STYLE_PROPERTY.getKeywordValue(attr._mBorderBottomStyle);
    }

    public static KeywordValue getBorderLeftStyle(BoxAttributes attr) {
        if (attr._mBorderLeftStyle == 0) {
            KeywordValue kv = (KeywordValue) attr._mCSSValues
                    .getCSSProperty(attr.getUsedCssProperties()
                    .BORDER_LEFT_STYLE_PROPERTY);
            attr._mBorderLeftStyle = attr.getUsedCssProperties()
                    .BORDER_LEFT_STYLE_PROPERTY.getShort( kv );
            return kv;
        }
        return attr.getUsedCssProperties()
                .BORDER_LEFT_STYLE_PROPERTY.getKeywordValue(attr._mBorderLeftStyle);
    }
        
    public static KeywordValue getBorderRightStyle(BoxAttributes attr) {
        if (attr._mBorderRightStyle == 0) {
            KeywordValue kv = (KeywordValue) attr._mCSSValues
                    .getCSSProperty(attr.getUsedCssProperties()
                    .BORDER_RIGHT_STYLE_PROPERTY);
            attr._mBorderRightStyle = attr.getUsedCssProperties()
                    .BORDER_RIGHT_STYLE_PROPERTY.getShort( kv );
            return kv;
        }
        return attr.getUsedCssProperties()
                .BORDER_RIGHT_STYLE_PROPERTY.getKeywordValue(attr._mBorderRightStyle);
    }

    /**
     * The width depends on the style: if getBorderTopStyle is none, the width is 0 whatever
     * border-top-width says. Keyword widths (value type 3) go through getBorderWidth; other values
     * go through _mGetWidth, and the result is cached.
     */
    public static short getBorderTopWidth(BoxAttributes attr) {
        
        if (attr._mBorderTopWidth == -31111) {
            
            if (getBorderTopStyle(attr) == KeywordConstants.V_NONE) {
                attr._mBorderTopWidth = 0;
            } else {
                OCSSValue value = attr._mCSSValues.getCSSProperty("border-top-width");
                if (value.getCssValueType() == 3) {
                    attr._mBorderTopWidth = getBorderWidth((KeywordValue)value);
                }else {
                    Width w = _mGetWidth(attr, (OCSSPrimitiveValue) value);
                    attr._mBorderTopWidth = w.value;
                }

            }
        }
        
        return attr._mBorderTopWidth;
    }

    /**
     * Same rule as getBorderTopWidth for the bottom edge: a none style gives 0.
     */
    public static short getBorderBottomWidth(BoxAttributes attr) {
        
        if (attr._mBorderBottomWidth == -31111) {
            
            if (getBorderBottomStyle(attr) == KeywordConstants.V_NONE) {
                attr._mBorderBottomWidth = 0;
            } else {
                OCSSValue value = attr._mCSSValues.getCSSProperty("border-bottom-width");

                if (value.getCssValueType() == 3) {
                    attr._mBorderBottomWidth = getBorderWidth((KeywordValue)value);
                }else {
                    Width w = _mGetWidth(attr, (OCSSPrimitiveValue) value);
                    attr._mBorderBottomWidth = w.value;
                }

            }
        }
        
        return attr._mBorderBottomWidth;
    }

    /**
     * Same rule for the left edge.
     */
    public static short getBorderLeftWidth(BoxAttributes attr) {
        
        if (attr._mBorderLeftWidth == -31111) {
            
            if (getBorderLeftStyle(attr) == KeywordConstants.V_NONE) {
                attr._mBorderLeftWidth = 0;

            } else {
                OCSSValue value = attr._mCSSValues.getCSSProperty("border-left-width");
                if (value.getCssValueType() == 3) {
                    attr._mBorderLeftWidth = getBorderWidth((KeywordValue)value);
                }else {
                    Width w = _mGetWidth(attr, (OCSSPrimitiveValue) value);
                    attr._mBorderLeftWidth = w.value;
                }

            }
        }
        
        return attr._mBorderLeftWidth;
    }

    /**
     * Same rule for the right edge.
     */
    public static short getBorderRightWidth(BoxAttributes attr) {
        
        if (attr._mBorderRightWidth == -31111) {
            
            if (getBorderRightStyle(attr) == KeywordConstants.V_NONE) {
                attr._mBorderRightWidth = 0; 
            } else {
                OCSSValue value = attr._mCSSValues.getCSSProperty("border-right-width");
                if (value.getCssValueType() == 3) {
                    attr._mBorderRightWidth = getBorderWidth((KeywordValue)value);
                }else {
                    Width w = _mGetWidth(attr, (OCSSPrimitiveValue) value);
                    attr._mBorderRightWidth = w.value;
                }

            }
        }
        
        return attr._mBorderRightWidth;
    }
    
    /**
     * Unlike getWidth, the per-mille number itself is cached in _mTop, and bit 1 of
     * _mPositionPctFlags marks it as a percentage. Each call resolves it against the current
     * containing-block height: 10% is cached as 100 and gives 50 for a height of 500, or -32333
     * with no height.
     */
    public static short getTop(BoxAttributes attr) {
        if (attr._mTop == -31111) {
            OCSSValue value = attr._mCSSValues.getCSSProperty("top");
            if (value == KeywordConstants.V_AUTO) {
                attr._mTop = -32222;
            } else {
                Width w = _mGetWidth(attr, (OCSSPrimitiveValue)value);
                attr._mTop = w.value ;
                if (w.promile) {
                    attr._mPositionPctFlags |= 1;
                }                
            }
        }

        // Auto is cached as -32222 without the flag bit, so it skips this branch and is returned
        // unchanged.
        if (attr._mTop != -31111 && 
            (attr._mPositionPctFlags & 1)  != 0 ) 
        {
            if (attr._mContainingBlockHeight != -31111) {                
                return (short) ((float) attr._mContainingBlockHeight * attr._mTop / PERCENTAGE_FACTOR);
            } 
            return -32333;               
        }

        return attr._mTop;
    }

    /**
     * Same as getTop, using bit 2 for bottom and resolving against the containing-block height.
     */
    public static short getBottom(BoxAttributes attr) {
        if (attr._mBottom == -31111) {
            OCSSValue value = attr._mCSSValues.getCSSProperty("bottom");
            if (value == KeywordConstants.V_AUTO) {
                attr._mBottom = -32222;
            } else {
                Width w = _mGetWidth(attr, (OCSSPrimitiveValue)value);
                attr._mBottom = w.value ;
                if (w.promile) {
                    attr._mPositionPctFlags |= 2;
                }                
            }
        } 
        
        if (attr._mBottom != -31111 && 
            (attr._mPositionPctFlags & 2) != 0)  
        {
            if (attr._mContainingBlockHeight != -31111) {                
                return (short) ((float) attr._mContainingBlockHeight * attr._mBottom / PERCENTAGE_FACTOR);
            } 
            return -32333;
                
        }

        return attr._mBottom;
    }

    /**
     * Same scheme with bit 4, resolved against the containing-block width.
     */
    public static short getLeft(BoxAttributes attr) {
        if (attr._mLeft == -31111) {
            OCSSValue value = attr._mCSSValues.getCSSProperty("left");
            if (value == KeywordConstants.V_AUTO) {
                attr._mLeft = -32222;
            } else {
                Width w = _mGetWidth(attr, (OCSSPrimitiveValue)value);
                attr._mLeft = w.value ;
                if (w.promile) {
                    attr._mPositionPctFlags |= 4;
                }                
            }
        }

        if (attr._mLeft != -31111 && 
            (attr._mPositionPctFlags & 4)  != 0)  
        {
            if (attr._mContainingBlockWidth != -31111) {                
                return (short) ((float) attr._mContainingBlockWidth * attr._mLeft / PERCENTAGE_FACTOR);
            } 
            return -32333;
        }

        return attr._mLeft;
    }

    /**
     * Same scheme with bit 8, resolved against the containing-block width.
     */
    public static short getRight(BoxAttributes attr) {
        if (attr._mRight == -31111) {
            OCSSValue value = attr._mCSSValues.getCSSProperty("right");
            if (value == KeywordConstants.V_AUTO) {
                attr._mRight = -32222;
            } else {
                Width w = _mGetWidth(attr, (OCSSPrimitiveValue)value);
                attr._mRight = w.value ;
                if (w.promile) {
                    attr._mPositionPctFlags |= 8;
                }                
            }
        }

        if (attr._mRight != -31111 
            && (attr._mPositionPctFlags & 8) != 0) 
        {
            if (attr._mContainingBlockWidth != -31111) {                
                return (short) ((float) attr._mContainingBlockWidth * attr._mRight / PERCENTAGE_FACTOR);
            } 
            return -32333;
                
        }

        return attr._mRight; 
    }

    /**
     * Auto is cached as -32222; a number is truncated to short, so 2.7 becomes 2.
     */
    public static short getZIndex(BoxAttributes attr) {
        if (attr._mZIndex == -31111) {
            OCSSValue value = attr._mCSSValues.getCSSProperty("z-index");
            if(value == KeywordConstants.V_AUTO) {
                attr._mZIndex = -32222;
            }else {
                attr._mZIndex = (short)((OCSSPrimitiveValue)value).getFloatValue();            
            }
        }
        return attr._mZIndex;
    }
    
    /**
     * Builds the font from the family, style and size read through Fonts and caches it until a
     * layout invalidation. Em and ex units in _mGetWidth and line height all depend on this font.
     */
    public static Font getFont(BoxAttributes attr) {
        if (attr._mFont == null) {            
            String name = Fonts.getFamily(attr._mCSSValues);
            int style = Fonts.getStyle(attr._mCSSValues);
            float size = Fonts.getInstance().getSize(attr._mCSSValues);                
            attr._mFont = Fonts.getFont(name,style,size);                                
        } 
        return attr._mFont;
    }

    /**
     * Integer point size of the cached font; _mGetWidth multiplies type 3 values by it.
     */
    public static int getFontSize(BoxAttributes attr) {
        return getFont(attr).getSize();
    }

    /**
     * Ascent plus descent from the font's metrics, which are fetched on each call. getLineHeight
     * builds normal, number and percentage line heights from this.
     */
    public static int getFontHeight(BoxAttributes attr) {
        return getFontAscent(attr)
                + getFontDescent(attr);
    }

    public static int getFontAscent(BoxAttributes attr) {
        FontMetrics fm = Fonts.getInstance().getFontMetrics(
                getFont(attr));
        return fm.getAscent();
    }

    public static int getFontDescent(BoxAttributes attr) {
        FontMetrics fm = Fonts.getInstance().getFontMetrics(
                getFont(attr));
        return fm.getDescent();
    }

    /**
     *  @return line height in pixels
     */
    public static short getLineHeight(BoxAttributes attr) {
        
        // Only non-block attributes have a line height; block attributes throw a RuntimeException.
        // This also applies when getVerticalAlign resolves a percentage on block attributes.
        if (attr.type == 2) {
            throw new RuntimeException("Trying to get lin-hight from block attributes.");
        }
        
        if (attr._mLineHeight == -31111) {
            OCSSValue value = attr._mCSSValues.getCSSProperty("line-height");
            // Normal equals the font height. A type 1 value multiplies it (1.5 with height 16
            // gives 24), and a percentage divides by 100 (120% of 16 gives 19.2, truncated to 19).
            // Any other unit goes through _mGetWidth.
            if (value == KeywordConstants.V_NORMAL) {
                attr._mLineHeight = (short) (1.0f * getFontHeight(attr));
            } else {
                OCSSPrimitiveValue primValue = (OCSSPrimitiveValue) value;
                if (primValue.getPrimitiveType() == 1) {
                    attr._mLineHeight = (short) (primValue.getFloatValue() * getFontHeight(attr));
                } else if (primValue.getPrimitiveType() == 2) {
                    attr._mLineHeight = (short) (primValue.getFloatValue() * getFontHeight(attr) / 100.0f);
                } else {
                    attr._mLineHeight = _mGetWidth(attr, (OCSSPrimitiveValue) value).value;
                }
            }
        }
        return attr._mLineHeight;
    }
    
   /**
    * Keyword code getter for list-style-position, stored as a byte.
    */
   public static KeywordValue getListStylePosition(BoxAttributes attr) {
        if (attr._mListStylePosition == 0) {
            KeywordValue kv = (KeywordValue) attr._mCSSValues
                    .getCSSProperty("list-style-position");
            attr._mListStylePosition = attr.getUsedCssProperties()
                    .LIST_STYLE_POSITION_PROPERTY.getByte( kv );
            return kv;
        }
        return attr.getUsedCssProperties()
                .LIST_STYLE_POSITION_PROPERTY.getKeywordValue( attr._mListStylePosition );
    }    

    /**
     * Keyword code getter for list-style-type, stored as a short through getShort.
     */
    public static KeywordValue getListStyleType(BoxAttributes attr) {
        if (attr._mListStyleType == 0) {
            KeywordValue kv = (KeywordValue) attr._mCSSValues
                    .getCSSProperty(attr
                    .getUsedCssProperties().LIST_STYLE_TYPE_PROPERTY);
            attr._mListStyleType = attr
                    .getUsedCssProperties().LIST_STYLE_TYPE_PROPERTY.getShort( kv );
            return kv;
        }
        return attr
                .getUsedCssProperties().LIST_STYLE_TYPE_PROPERTY.getKeywordValue( attr._mListStyleType );
    }

    /**
     * Auto is cached as -32222 and returned as is. A percentage sets bit 1 of
     * _mMarginPadingPctFlag and resolves against the containing-block width on each call: 5% is
     * cached as 50 and gives 30 for a width of 600.
     */
    public static short getMarginBottom(BoxAttributes attr) {
        if (attr._mMarginBottom == -31111) {
            OCSSValue value = attr._mCSSValues.getCSSProperty("margin-bottom");
            if (value == KeywordConstants.V_AUTO) {
                attr._mMarginBottom = -32222;
            } else {
                Width w = _mGetWidth(attr, (OCSSPrimitiveValue) value);
                attr._mMarginBottom = w.value ;
                if (w.promile) {
                    attr._mMarginPadingPctFlag |= 1;
                }                
            }
        }

        if (attr._mMarginBottom != -31111 &&
            (attr._mMarginPadingPctFlag & 1) != 0)
        {
            if (attr._mContainingBlockWidth != -31111) {                
                return (short) ((float) attr._mContainingBlockWidth * attr._mMarginBottom / PERCENTAGE_FACTOR);
            } 
            return -32333;
                
        }

        return attr._mMarginBottom;
    }

    /**
     * Same as getMarginBottom with bit 2; every margin resolves against the containing-block
     * width.
     */
    public static short getMarginLeft(BoxAttributes attr) {
        if (attr._mMarginLeft == -31111) {
            OCSSValue value = attr._mCSSValues.getCSSProperty("margin-left");
            if (value == KeywordConstants.V_AUTO) {
                attr._mMarginLeft = -32222;
            } else {
                Width w = _mGetWidth(attr, (OCSSPrimitiveValue) value);
                attr._mMarginLeft = w.value ;
                if (w.promile) {
                    attr._mMarginPadingPctFlag |= 2;
                }                
            }            
        }
        if (attr._mMarginLeft != -31111 &&
            (attr._mMarginPadingPctFlag & 2) != 0) 
        {
            if (attr._mContainingBlockWidth != -31111) {                
                return (short) ((float) attr._mContainingBlockWidth * attr._mMarginLeft / PERCENTAGE_FACTOR);
            } 
            return -32333;
                
        }
        
        return attr._mMarginLeft;
    }

    /**
     * Same scheme with bit 4 for the right margin.
     */
    public static short getMarginRight(BoxAttributes attr) {
        if (attr._mMarginRight == -31111) {
            OCSSValue value = attr._mCSSValues.getCSSProperty("margin-right");
            if (value == KeywordConstants.V_AUTO) {
                attr._mMarginRight = -32222;
            } else {
                Width w = _mGetWidth(attr, (OCSSPrimitiveValue) value);
                attr._mMarginRight = w.value ;
                if (w.promile) {
                    attr._mMarginPadingPctFlag |= 4;
                }                
            }            
        }

        if (attr._mMarginRight != -31111 &&
            (attr._mMarginPadingPctFlag & 4) != 0) 
        {
            if (attr._mContainingBlockWidth != -31111) {                
                return (short) ((float) attr._mContainingBlockWidth * attr._mMarginRight / PERCENTAGE_FACTOR);
            } 
            return -32333;
                
        }
        
        return attr._mMarginRight;
    }

    /**
     * Same scheme with bit 8; margin-top also resolves against the width, not the height.
     */
    public static short getMarginTop(BoxAttributes attr) {
        if (attr._mMarginTop == -31111) {
            OCSSValue value = attr._mCSSValues.getCSSProperty("margin-top");
            if (value == KeywordConstants.V_AUTO) {
                attr._mMarginTop = -32222;
            } else {
                Width w = _mGetWidth(attr, (OCSSPrimitiveValue) value);
                attr._mMarginTop = w.value ;
                if (w.promile) {
                    attr._mMarginPadingPctFlag |= 8;
                }                
            }            
        }
        if (attr._mMarginTop != -31111 &&
            (attr._mMarginPadingPctFlag & 8 ) != 0) 
        {
            if (attr._mContainingBlockWidth != -31111) {                
                return (short) ((float) attr._mContainingBlockWidth * attr._mMarginTop / PERCENTAGE_FACTOR);
            } 
            return -32333;
                
        }
        return attr._mMarginTop;
    }

    /**
     * A missing marker-offset and auto both give 0; other values are converted through _mGetWidth
     * and cached.
     */
    public static short getMarkerOffset(BoxAttributes attr) {
        if (attr._mMarkerOffset == -31111) {
            OCSSValue value = attr._mCSSValues.getCSSProperty("marker-offset");
            if (value == null) {
                attr._mMarkerOffset = 0;
            }else if (value == KeywordConstants.V_AUTO) {
                attr._mMarkerOffset = 0;
            } else {
                Width w = _mGetWidth(attr, (OCSSPrimitiveValue) value);
                attr._mMarkerOffset = w.value;
            }
        }
        return attr._mMarkerOffset;
    }

    /**
     * None leaves the field at -31111, so the getter returns -31111 and reads the property again
     * on the next call. A percentage (bit 1 of _mMinMaxPctFlag) against an unknown or auto
     * containing height also returns -31111, the same as none.
     */
    public static short getMaxHeight(BoxAttributes attr) {
        if (attr._mMaxHeight == -31111) {
            OCSSValue value = attr._mCSSValues.getCSSProperty("max-height");
            if(value == KeywordConstants.V_NONE) {
                attr._mMaxHeight = -31111;
            } else {
                Width w = _mGetWidth(attr, (OCSSPrimitiveValue) value);
                attr._mMaxHeight = w.value;

                if (w.promile) {
                    attr._mMinMaxPctFlag |= 1;
                }                
            }
        }

        if (attr._mMaxHeight != -31111 &&
            (attr._mMinMaxPctFlag & 1) != 0) 
        {

            if (attr._mContainingBlockHeight != -31111) {                
                if(attr._mContainingBlockHeight == -32222 )
                    return -31111 ;
                return (short) ((float) attr._mContainingBlockHeight * attr._mMaxHeight / PERCENTAGE_FACTOR);
            } 
            return -31111;
                
        }
        
        return attr._mMaxHeight;
    }

    /**
     * Same as getMaxHeight with bit 2, against the containing-block width, except that an unknown
     * width returns -32333.
     */
    public static short getMaxWidth(BoxAttributes attr) {
        if (attr._mMaxWidth == -31111) {
            OCSSValue value = attr._mCSSValues.getCSSProperty("max-width");
            if(value == KeywordConstants.V_NONE) {
                attr._mMaxWidth = -31111;
            } else {
                Width w = _mGetWidth(attr, (OCSSPrimitiveValue) value);
                attr._mMaxWidth = w.value;
                if (w.promile) {
                    attr._mMinMaxPctFlag |= 2;
                }                
            }
        }

        if (attr._mMaxWidth != -31111 &&
            (attr._mMinMaxPctFlag & 2) != 0) 
        {

            if (attr._mContainingBlockWidth != -31111) {                
                return (short) ((float) attr._mContainingBlockWidth * attr._mMaxWidth / PERCENTAGE_FACTOR);
            } 

            return -32333;
        }

        return attr._mMaxWidth;
    }
    
    /**
     * Min-height has no keyword case, so every value goes through _mGetWidth. A percentage (bit 4)
     * of an auto containing height gives -31111, and of an unknown height gives -32333.
     */
    public static short getMinHeight(BoxAttributes attr) {
        if (attr._mMinHeight == -31111) {
            OCSSValue value = attr._mCSSValues.getCSSProperty("min-height");
            Width w = _mGetWidth(attr, (OCSSPrimitiveValue) value);            
            attr._mMinHeight = w.value;
            if (w.promile) {
                attr._mMinMaxPctFlag |= 4;
            }
            
        }        

        if (attr._mMinHeight != -31111 &&
            (attr._mMinMaxPctFlag & 4) !=0) 
        {

            if (attr._mContainingBlockHeight != -31111) {
                if(attr._mContainingBlockHeight == -32222 )
                    return -31111;
                return (short) ((float) attr._mContainingBlockHeight * attr._mMinHeight / PERCENTAGE_FACTOR);
            } 
            return -32333;
        }

        return attr._mMinHeight;
    }

    /**
     * Same as getMinHeight with bit 8, resolved against the containing-block width.
     */
    public static short getMinWidth(BoxAttributes attr) {
        if (attr._mMinWidth == -31111) {
            OCSSValue value = attr._mCSSValues.getCSSProperty("min-width");
            Width w = _mGetWidth(attr, (OCSSPrimitiveValue) value);
            attr._mMinWidth = w.value;
            if (w.promile) {
                attr._mMinMaxPctFlag |= 8;
            }
        }

        if (attr._mMinWidth != -31111 &&
            (attr._mMinMaxPctFlag & 8) != 0) 
        {

            if (attr._mContainingBlockWidth != -31111) {
                return (short) ((float) attr._mContainingBlockWidth * attr._mMinWidth / PERCENTAGE_FACTOR);
            } 
            
            return -32333;
        
        }

        return attr._mMinWidth;
    }

    /**
     * The inverted state is set as a side effect of getOutlineColor, so that is called first if
     * outline-color has not yet been read.
     */
    public static boolean isOutlineInverted(BoxAttributes attr){
        if (!attr._mOutlineColorGet) {
            getOutlineColor(attr);
        }
        return attr._mOutlineInverted;
    }
    
    /**
     * Reads outline-color once per invalidation. Invert sets _mOutlineInverted and leaves the
     * color null; any other value is cast to a primitive and its color cached. Opacity is not
     * applied here, unlike in _mGetColor.
     */
    public static Color getOutlineColor(BoxAttributes attr) {
        if (attr._mOutlineColor == null && !attr._mOutlineColorGet) {
            attr._mOutlineColorGet = true;
            OCSSValue value = attr._mCSSValues.getCSSProperty("outline-color");
            if(value == KeywordConstants.V_INVERT) {
                attr._mOutlineInverted = true;
            } else {
                OCSSPrimitiveValue primValue = (OCSSPrimitiveValue) value;
    
                attr._mOutlineColor = primValue.getColorValue();
            } 
        }
        return attr._mOutlineColor;
    }
    
    /**
     * The outline-style code is stored as a short; otherwise the same keyword pattern.
     */
    public static KeywordValue getOutlineStyle(BoxAttributes attr) {
        if (attr._mOutlineStyle == 0) {
            KeywordValue kv = (KeywordValue) attr._mCSSValues
                    .getCSSProperty("outline-style");
            attr._mOutlineStyle = attr.getUsedCssProperties()
                    .OUTLINE_STYLE_PROPERTY.getShort( kv );
            return kv;
        }
            
        return attr.getUsedCssProperties()
            .OUTLINE_STYLE_PROPERTY.getKeywordValue( attr._mOutlineStyle );
    }
    
    /**
     * A missing outline-width gives 0. Keyword values go through getBorderWidth and others through
     * _mGetWidth; unlike the border widths, the outline style is not consulted.
     */
    public static short getOutlineWidth(BoxAttributes attr) {
        if (attr._mOutlineWidth == -31111) {
            OCSSValue value = attr._mCSSValues.getCSSProperty("outline-width");
            if (value == null) {
                attr._mOutlineWidth = 0;
            }else {
                if (value.getCssValueType() == 3) {
                    attr._mOutlineWidth = getBorderWidth((KeywordValue)value);
                }else {
                    Width w = _mGetWidth(attr, (OCSSPrimitiveValue) value);
                    attr._mOutlineWidth = w.value;
                }                
            }
        }
        return attr._mOutlineWidth;        
    }
    
    /**
     * Negative padding is clamped to 0 and loses its percentage mark before caching, so -10% is
     * cached as a plain 0. A percentage sets bit 16 of _mMarginPadingPctFlag and resolves against
     * the containing-block width: 10% with a width of 400 gives 40.
     */
    public static short getPaddingTop(BoxAttributes attr) {
        if (attr._mPaddingTop ==-31111) {
            OCSSValue value = attr._mCSSValues.getCSSProperty("padding-top");

            Width w = _mGetWidth(attr, (OCSSPrimitiveValue) value);
            if (w.value < 0) {
                w.value = 0;        // do not allow to compute value less than 0
                w.promile = false;
            }
            attr._mPaddingTop = w.value ;

            if (w.promile) {
                attr._mMarginPadingPctFlag |= 16;
                
            }
        }

        // The flag alone selects the percentage path; the branch above has already filled the
        // field with a value of at least 0.
        if ((attr._mMarginPadingPctFlag & 16) != 0) 
        {
            if (attr._mContainingBlockWidth != -31111) {                
                return (short) ((float) attr._mContainingBlockWidth * attr._mPaddingTop / PERCENTAGE_FACTOR);
            } 
            
            return -32333;
        }

        return attr._mPaddingTop;
    }

    /**
     * Same scheme as getPaddingTop with bit 32.
     */
    public static short getPaddingBottom(BoxAttributes attr) {
        if (attr._mPaddingBottom == -31111) {
            OCSSValue value = attr._mCSSValues.getCSSProperty("padding-bottom");

            Width w = _mGetWidth(attr, (OCSSPrimitiveValue) value);
            if (w.value < 0) {
                w.value = 0;        // do not allow to compute value less than 0
                w.promile = false;
            }
            attr._mPaddingBottom = w.value ;
            
            if (w.promile) {
                attr._mMarginPadingPctFlag |= 32;
            }                
        }            
        
        if ((attr._mMarginPadingPctFlag & 32) != 0) 
        {
            if (attr._mContainingBlockWidth != -31111) {                
                return (short) ((float) attr._mContainingBlockWidth * attr._mPaddingBottom / PERCENTAGE_FACTOR);
            } 
            
            return -32333;
        }
        
        return attr._mPaddingBottom;
    }

    /**
     * Same scheme with bit 64.
     */
    public static short getPaddingLeft(BoxAttributes attr) {
        if (attr._mPaddingLeft == -31111) {
            OCSSValue value = attr._mCSSValues.getCSSProperty("padding-left");
            Width w = _mGetWidth(attr, (OCSSPrimitiveValue) value);
            if (w.value < 0) {
                w.value = 0;        // do not allow to compute value less than 0
                w.promile = false;
            }
            attr._mPaddingLeft = w.value ;
            if (w.promile) {
                attr._mMarginPadingPctFlag |= 64;
            }                
        }
        
        if ((attr._mMarginPadingPctFlag & 64) != 0) 
        {
            if (attr._mContainingBlockWidth != -31111) {                
                return (short) ((float) attr._mContainingBlockWidth * attr._mPaddingLeft / PERCENTAGE_FACTOR);
            } 
            
            return -32333;
        }

        return attr._mPaddingLeft;
    }

    /**
     * Same scheme with bit 128.
     */
    public static short getPaddingRight(BoxAttributes attr) {
        if (attr._mPaddingRight == -31111) {
            OCSSValue value = attr._mCSSValues.getCSSProperty("padding-right");
            Width w = _mGetWidth(attr, (OCSSPrimitiveValue) value);
            if (w.value < 0) {
                w.value = 0;        // do not allow to compute value less than 0
                w.promile = false;
            }
            attr._mPaddingRight = w.value ;
            if (w.promile) {
                attr._mMarginPadingPctFlag |= 128;
            }                
        }
        
        if ((attr._mMarginPadingPctFlag & 128) != 0) 
        {
            if (attr._mContainingBlockWidth != -31111) {                
                return (short) ((float) attr._mContainingBlockWidth * attr._mPaddingRight / PERCENTAGE_FACTOR);
            } 
            
            return -32333;
        }

        return attr._mPaddingRight;
    }

    /**
     * Block attributes only; others get null. A keyword is cached as a byte and returned. A string
     * value is cached in _mTextAlignString and null is returned, so callers must ask
     * getTextAlignString. A missing property is cached as left.
     */
    public static KeywordValue getTextAlign(BoxAttributes attr) {
        if (attr.type != 2) {
            return null;
        }
        BlockBoxAttributes boxAttr = (BlockBoxAttributes) attr;           
        
        if (boxAttr._mTextAlign == 0 && boxAttr._mTextAlignString == null) 
        {
            OCSSValue value = boxAttr._mCSSValues.getCSSProperty(attr
                    .getUsedCssProperties().TEXT_ALIGN_PROPERTY);
            if (value != null) {
                if (value.getCssValueType() == 3) {
                    boxAttr._mTextAlign = attr.getUsedCssProperties()
                        .TEXT_ALIGN_PROPERTY.getByte( (KeywordValue) value );
                    return (KeywordValue) value;
                }else {                    
                    // Must be a string hence cast
                    boxAttr._mTextAlignString = ((OCSSPrimitiveValue)value).getStringValue();
                    return null;
                }
            } else {
                // If value is null make it left
                boxAttr._mTextAlign = attr.getUsedCssProperties()
                        .TEXT_ALIGN_PROPERTY.getByte( KeywordConstants.V_LEFT );
                return KeywordConstants.V_LEFT;
            }
            
        }   
        // After a string was cached, _mTextAlign stays 0 and this maps that 0; the string itself
        // is only available from getTextAlignString.
        return attr.getUsedCssProperties()
        .TEXT_ALIGN_PROPERTY.getKeywordValue( boxAttr._mTextAlign );
        
        
    }

    /**
     * Returns the string cached by getTextAlign, so getTextAlign must run first. Gives null for
     * non-block attributes or when the value was a keyword.
     */
    public static String getTextAlignString(BoxAttributes attr) {
        if (attr.type != 2) {
            return null;
        }
        BlockBoxAttributes boxAttr = (BlockBoxAttributes) attr;           
        return boxAttr._mTextAlignString;
    }

    
    /**
     * Recomputes only while both the keyword code and the numeric offset hold their markers. A
     * keyword is cached as a byte; a numeric 0 counts as baseline; any other number is cached in
     * _mVerticalAlignValue and null is returned. A percentage takes a share of getLineHeight: 50%
     * with line height 20 gives 10.
     */
    public static KeywordValue getVerticalAlign(BoxAttributes attr) {
        if (attr._mVerticalAlign == 0 && attr. _mVerticalAlignValue == -31111) 
        {
            OCSSValue value = attr._mCSSValues.getCSSProperty(attr
                    .getUsedCssProperties().VERTICAL_ALIGN_PROPERTY);
            if (value != null) {
                if (value.getCssValueType() == 3) {
                    attr._mVerticalAlign = attr.getUsedCssProperties()
                            .VERTICAL_ALIGN_PROPERTY.getByte( (KeywordValue) value );
                    return (KeywordValue) value;
                } else {
                    OCSSPrimitiveValue primValue = (OCSSPrimitiveValue) value;
                    float pValue = primValue.getFloatValue();
                    
                    if (pValue == 0.0f) {
                        attr._mVerticalAlign = attr.getUsedCssProperties()
                                .VERTICAL_ALIGN_PROPERTY.getByte( KeywordConstants.V_BASELINE );                                
                        return KeywordConstants.V_BASELINE;
                    }
                    
                    if (primValue.getPrimitiveType() == 2) {
                        attr._mVerticalAlignValue = (short) (pValue * getLineHeight(attr) / 100.0f);
                    } else {
                        // Non-percentage numbers are cast from their float directly, with no unit
                        // conversion.
                        attr._mVerticalAlignValue = (short) (pValue);
                    }
                    return null;
                }
            }
            // If value is null make it BASELINE
            attr._mVerticalAlign = attr.getUsedCssProperties()
                    .VERTICAL_ALIGN_PROPERTY.getByte( KeywordConstants.V_BASELINE );                                
            // A missing property is cached and returned as baseline.
            return attr.getUsedCssProperties()
                    .VERTICAL_ALIGN_PROPERTY.getKeywordValue( attr._mVerticalAlign );
        }
        return attr.getUsedCssProperties()
                .VERTICAL_ALIGN_PROPERTY.getKeywordValue( attr._mVerticalAlign );
    }


    /**
     * Holds an offset only after getVerticalAlign returned null; otherwise it keeps -31111.
     */
    public static short getVerticalAlignValue( BoxAttributes attr ){
        return attr._mVerticalAlignValue;
    }

    
    /**
     * Keyword code getter for float, stored as a byte.
     */
    public static KeywordValue getFloat(BoxAttributes attr) {
        if (attr._mFloat == 0) 
        {
            KeywordValue kv =(KeywordValue) attr._mCSSValues
                    .getCSSProperty(attr.getUsedCssProperties()
                    .FLOAT_PROPERTY);
            attr._mFloat = attr.getUsedCssProperties()
                    .FLOAT_PROPERTY.getByte( kv );
            return kv;
        }
        return attr.getUsedCssProperties().FLOAT_PROPERTY.
            getKeywordValue( attr._mFloat );
    }

    /**
     * Block-only: non-block attributes throw instead of getting a default.
     */
    public static KeywordValue getClear(BoxAttributes attr) {
        if (attr.type != 2) {
            throw new RuntimeException("Trying to get block-level attribute from non-block attributes.");
        }
        
        BlockBoxAttributes boxAttr = (BlockBoxAttributes) attr;
        
        if (boxAttr._mClear == 0) 
        {
            KeywordValue kv = (KeywordValue) boxAttr._mCSSValues
                    .getCSSProperty(attr.getUsedCssProperties()
                    .CLEAR_PROPERTY);
            boxAttr._mClear = attr.getUsedCssProperties()
                    .CLEAR_PROPERTY.getByte( kv );
            return kv;
        }
        return attr.getUsedCssProperties()
                .CLEAR_PROPERTY.getKeywordValue( boxAttr._mClear );
    }

    /**
     * Returns a byte of flags. A single keyword (value type 3) maps straight to its byte. A list
     * (value type 2) ORs the byte of each keyword, combining several decorations in one field; the
     * OR starts from the 0 left by invalidate. Anything else maps to none.
     */
    public static byte getTextDecoration(BoxAttributes attr) 
    {
        if (attr._mTextDecoration == 0) 
        {
            OCSSValue textDecor = attr._mCSSValues
                    .getCSSProperty(attr.getUsedCssProperties()
                    .TEXT_DECORATION_PROPERTY);

            if (textDecor.getCssValueType() == 3) {
                attr._mTextDecoration = attr.getUsedCssProperties().
                        TEXT_DECORATION_PROPERTY.getByte( (KeywordValue) textDecor );
            }else if( textDecor.getCssValueType() == 
                2 ) 
            { 
                OCSSValueList decorList = (OCSSValueList) textDecor;
                for( int i = 0 ; i < decorList.getLength() ; i++ ) {
                    KeywordValue kv = (KeywordValue) decorList
                            .getProperty( i );
                    attr._mTextDecoration |= attr.getUsedCssProperties().
                        TEXT_DECORATION_PROPERTY.getByte( kv );
                }
            }else {

                attr._mTextDecoration = attr
                        .getUsedCssProperties().TEXT_DECORATION_PROPERTY.getByte(
                        KeywordConstants.V_NONE );
            }
        }
        return attr._mTextDecoration;
    }

    /**
     * Block-only; others give 0. A percentage resolves against the containing-block width, and
     * gives 0 when that width is unknown: 5% of 800 gives 40.
     */
    public static short getTextIndent(BoxAttributes attr) 
    {
        if (attr.type != 2) {
            return 0;
        }
        BlockBoxAttributes boxAttr = (BlockBoxAttributes) attr;           
        
        if (boxAttr._mTextIndent == -31111) 
        {
            OCSSValue value = attr._mCSSValues.getCSSProperty(attr
                    .getUsedCssProperties().TEXT_INDENT_PROPERTY);
                     
            Width w = _mGetWidth(attr, (OCSSPrimitiveValue) value);
            if (w.promile) {
                if (attr._mContainingBlockWidth != -31111) {                
                    return (short) ((float) attr._mContainingBlockWidth * w.value / PERCENTAGE_FACTOR);
                } 
                
                return 0;
            }else {
                return w.value;
            }
        }
        return boxAttr._mTextIndent;
    }

    /**
     * Read from the CSS values on every call; nothing is cached.
     */
    public static KeywordValue getTextTransform(BoxAttributes attr)
    {
        return (KeywordValue) attr._mCSSValues
                .getCSSProperty(attr.getUsedCssProperties()
                .TEXT_TRANSFORM_PROPERTY);
    }

    /**
     * Visibility is stored as a short, and every invalidate clears it, render-only calls included.
     */
    public static KeywordValue getVisibility(BoxAttributes attr)
    {
        if(attr._mVisibility == 0) {
            KeywordValue kv = (KeywordValue) attr._mCSSValues
                    .getCSSProperty("visibility");
            attr._mVisibility = attr.getUsedCssProperties()
                    .VISIBILITY_PROPERTY.getShort( kv );
            return kv;
        }else {
            return attr.getUsedCssProperties()
                    .VISIBILITY_PROPERTY.getKeywordValue( attr._mVisibility );                
        }
    }
    /**
     * Not cached: read and converted through _mGetWidth on each call. A missing value gives 0, and
     * a percentage comes back as its per-mille number.
     */
    public static short getTableRowMargin(BoxAttributes attr){
        OCSSValue value = attr._mCSSValues.getCSSProperty("jdev-table-row-margin");
        Width w = _mGetWidth(attr, (OCSSPrimitiveValue) value);
        return w.value;
    }

    
    // helper methods to simplify implementation of above methods

    //
    // Width class 
    //
    static class Width {
        /**
         * The converted length, or per mille when promile is set.
         */
        short value;
        /**
         * True only for percentages. Callers use it to set their flag bits or to resolve against
         * the containing block.
         */
        boolean promile; 
    }

    // converts a primitive value to a width; percentages are kept in per mille
    private static Width _mGetWidth(BoxAttributes attr, OCSSPrimitiveValue primValue) {
        // Converts by primitive type. Null gives 0; a percentage is multiplied by 10 and marked
        // (25% becomes 250); type 3 is multiplied by the font size (2 at size 12 gives 24); type 4
        // by the font's x-height; anything else goes through getFloatValue with unit 26. Every
        // result is truncated to short.
        Width width = new Width();
        if (primValue == null) {
            width.value = 0;
        } else if (primValue.getPrimitiveType() == 2) {
            width.value = (short) (primValue.getFloatValue() * PERCENTAGE_RFACTOR);
            width.promile = true;            
        } else if (primValue.getPrimitiveType() ==  3) {
            width.value = (short) (primValue.getFloatValue() 
                * getFontSize(attr));
        } else if (primValue.getPrimitiveType() == 4) {
            float xHeight = Fonts.getInstance().getXHeight(getFont(attr));             
            width.value = (short) (primValue.getFloatValue() * xHeight);
        } else {
            width.value = (short) primValue.getFloatValue(
                (short) 26);
        }
        return width;
    }

    /**
     * Transparent gives the TRANSPARENT constant with no opacity applied. A missing value gives
     * null so callers can fall back. Any other value is cast to a primitive color, and the box's
     * opacity is applied to its alpha.
     */
    private static Color _mGetColor(BoxAttributes attr, String propertyName) {
        
        OCSSValue value = attr._mCSSValues.getCSSProperty(propertyName);

        if (value == KeywordConstants.V_TRANSPARENT) {
            return TRANSPARENT;
        }else if (value == null) {
            return null;
        } else {
            OCSSPrimitiveValue primValue = (OCSSPrimitiveValue) value;
            Color color = primValue.getColorValue();
            return applyOpacity(color, getOpacity(attr));        
        }
    }
    
}
