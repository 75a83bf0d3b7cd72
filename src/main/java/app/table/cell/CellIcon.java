/*
 * Loads an icon image holding several frames stacked vertically, and draws one frame onto a
 * canvas, chosen by a state number and placed by alignment and padding fields. The constructor
 * converts the requested size from dip to pixels; if loading does not give a bitmap, it uses a
 * built-in drawable and sets iconSize to 0. In draw, an iconSize above 0 means square frames of
 * that size, while 0 means the fixed frame sizes of the built-in drawable. Callers set the offset,
 * padding and alignment fields before drawing.
 */
package app.table.cell;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import common.lang.text.builder.StringDecoder;

import app.wd.runtime.ui.image.ImageLoader;
import app.wd.runtime.ui.image.ImageOptions;
import app.ui.util.PropertyUtils;
import app.core.resources.ResourceLoader;

public final class CellIcon
{
    /**
     * Drawable name used when the requested image cannot be loaded as a bitmap.
     */
    public static final String STATE_ICON_PATH;

    static
    {
        // Decodes the fallback icon path with a five-step XOR key.
        final char[] chars = "".toCharArray();
        // A one-character string gets an extra XOR with 0x61 before the keyed pass.
        if (chars.length == 1)
            chars[0] ^= 0x61;
        for (int i = 0; chars.length > i; ++i)
        {
            switch (i % 5)
            {
                case 0:
                    chars[i] ^= 20;
                    break;

                case 1:
                    chars[i] ^= 108;
                    break;

                case 2:
                    chars[i] ^= 34;
                    break;

                case 3:
                    chars[i] ^= 64;
                    break;

                default:
                    chars[i] ^= 97;
                    break;
            }
        }
        STATE_ICON_PATH = StringDecoder.decode(chars);
    }

    /**
     * Frame sizes for the built-in drawable, in pixels, computed once when the class loads.
     */
    public static final int SMALL_ICON_SIZE = PropertyUtils.defaultIconSize,
            SMALL_ICON_HEIGHT                             = SMALL_ICON_SIZE,
            START_ICON_SIZE                               = SMALL_ICON_HEIGHT,
            START_ICON_WIDTH                              = PropertyUtils.toPixels(11.0f, PropertyUtils.UNIT_DIP),
            START_ICON_HEIGHT                             = PropertyUtils.defaultIconHeight,
            END_ICON_SIZE                                 = PropertyUtils.defaultIconSize,
            END_ICON_WIDTH                                = PropertyUtils.toPixels(11.0f, PropertyUtils.UNIT_DIP),
            END_ICON_HEIGHT                               = PropertyUtils.defaultIconHeight,
            CENTER_ICON_SIZE                              = PropertyUtils.toPixels(17.0f, PropertyUtils.UNIT_DIP),
            CENTER_ICON_WIDTH                             = PropertyUtils.toPixels(11.0f, PropertyUtils.UNIT_DIP),
            CENTER_ICON_HEIGHT                            = PropertyUtils.toPixels(12.0f, PropertyUtils.UNIT_DIP),
            WIDE_ICON_SIZE                                = PropertyUtils.toPixels(42.0f, PropertyUtils.UNIT_DIP),
            WIDE_ICON_WIDTH                               = PropertyUtils.toPixels(11.0f, PropertyUtils.UNIT_DIP),
            WIDE_ICON_HEIGHT                              = PropertyUtils.toPixels(11.0f, PropertyUtils.UNIT_DIP);
    /**
     * Image holding all frames; draw does nothing while it is null.
     */
    public BitmapDrawable bitmap;
    public int offsetLeft = 0;
    public int paddingRight = 0;
    public int paddingTop = 0;
    public int paddingBottom = 0;
    public int iconSize = 0;
    /**
     * Alignment codes: 1 centres, 2 aligns to the right or bottom, and any other value to the left
     * or top. The unsorted pair is used for state 1 and the sorted pair for states 2 and 3.
     */
    public int unsortedHAlign = 0;
    public int unsortedVAlign = 0;
    public int sortedHAlign = 0;
    public int sortedVAlign = 0;
    /**
     * Rectangles reused on every draw call to avoid allocating during drawing.
     */
    public Rect      drawRect     = new Rect();
    public Rect      bounds       = new Rect();

    public CellIcon(final String _path, int _iconSize)
    {
        iconSize = _iconSize;
        // The size is given in dip and stored in pixels.
        iconSize = PropertyUtils.toPixels(iconSize, PropertyUtils.UNIT_DIP);
        final ImageOptions opt = ImageLoader.createOptions();
        opt.inScaled = true;
        Drawable d = ImageLoader.loadDrawable(_path, opt);
        // A missing image or a non-bitmap drawable falls back to the built-in drawable, and
        // iconSize 0 makes draw use the fixed frame layout.
        if (!(d instanceof BitmapDrawable))
        {
            d = ResourceLoader.getDrawable(STATE_ICON_PATH);
            iconSize = 0;
        }
        bitmap = (BitmapDrawable)d;
    }
    
    /**
     * _padding is kept free on every side of the canvas, in addition to the per-side padding
     * fields.
     */
    public void draw(final Canvas _cvs, final int _state, final int _padding)
    {
        if (bitmap == null)
            return;
        int left = 0;
        int top;
        int w = iconSize;
        int h;
        int hAlign;
        int vAlign;
        if (w > 0)
        {
            // Frames are iconSize squares: state 1 is row 0, state 3 row 1, state 2 row 2 and
            // state 4 row 3. For example, with 24 px and state 2 the source rectangle is (0, 48,
            // 24, 72). State 5 starts at five times WIDE_ICON_SIZE, whatever iconSize is.
            switch (_state)
            {
                case 1:
                    top = 0;
                    hAlign = this.unsortedHAlign;
                    vAlign = this.unsortedVAlign;
                    break;
                
                case 2:
                    top = w * 2;
                    hAlign = sortedHAlign;
                    vAlign = sortedVAlign;
                    break;
                
                case 3:
                    top = w;
                    hAlign = sortedHAlign;
                    vAlign = sortedVAlign;
                    break;
                
                case 4:
                    top = w * 3;
                    hAlign = 0;
                    vAlign = 0;
                    break;
                
                case 5:
                    top = WIDE_ICON_SIZE * 5;
                    hAlign = 0;
                    vAlign = 0;
                    break;

                default:
                    top = 0;
                    hAlign = 0;
                    vAlign = 0;
                    break;
            }
            h = w;
        }
        else
        {
            // Each state has its own top and size; state 3 also moves right by its own width, and
            // an unknown state gives an empty rectangle.
            switch (_state)
            {
                case 1:
                    top = 0;
                    w = SMALL_ICON_SIZE;
                    h = SMALL_ICON_HEIGHT;
                    hAlign = this.unsortedHAlign;
                    vAlign = this.unsortedVAlign;
                    break;

                case 2:
                    top = START_ICON_SIZE;
                    w = START_ICON_WIDTH;
                    h = START_ICON_HEIGHT;
                    hAlign = sortedHAlign;
                    vAlign = sortedVAlign;
                    break;
                
                case 3:
                    top = END_ICON_SIZE;
                    w = END_ICON_WIDTH;
                    h = END_ICON_HEIGHT;
                    hAlign = sortedHAlign;
                    vAlign = sortedVAlign;
                    left = w;
                    break;
                
                case 4:
                    top = CENTER_ICON_SIZE;
                    w = CENTER_ICON_WIDTH;
                    h = CENTER_ICON_HEIGHT;
                    hAlign = 0;
                    vAlign = 0;
                    break;
                
                case 5:
                    top = WIDE_ICON_SIZE;
                    w = WIDE_ICON_WIDTH;
                    h = WIDE_ICON_HEIGHT;
                    hAlign = 0;
                    vAlign = 0;
                    break;

                default:
                    top = 0;
                    w = 0;
                    h = 0;
                    hAlign = 0;
                    vAlign = 0;
                    break;
            }
        }
        // Source rectangle inside the image.
        bounds.set(left, top, left + w, top + h);
        int x;
        switch (hAlign)
        {
            case 1:
                // Centres within the space left after the paddings. With canvas width 100,
                // _padding 4, w 24 and no offset, x is 4 + (100 - 32) / 2 = 38, so the icon spans
                // 38 to 62 around the centre at 50.
                x = offsetLeft + _padding + (_cvs.getWidth() - (_padding * 2 + w + offsetLeft + paddingRight)) / 2;
                break;
            case 2:
                x = _cvs.getWidth() - w - _padding - paddingRight;
                break;
            default:
                x = offsetLeft + _padding;
                break;
        }
        int y;
        switch (vAlign)
        {
            case 1:
                // Vertical centring works the same way, using paddingTop and paddingBottom.
                y = (_cvs.getHeight() - (_padding * 2 + h + paddingTop + paddingBottom)) / 2 + (paddingTop + _padding);
                break;
            case 2:
                y = _cvs.getHeight() - h - _padding - paddingBottom;
                break;
            default:
                y = _padding + paddingTop;
                break;
        }
        // The destination has the same size as the source, so the frame is copied without scaling.
        drawRect.set(x, y, w + x, h + y);
        _cvs.drawBitmap(bitmap.getBitmap(), bounds, drawRect, null);
    }
}
