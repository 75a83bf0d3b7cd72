/*
 * Builds and shows a floating menu of icon and text entries anchored to a view, with an arrow
 * image pointing back at the anchor. The constructor assembles a RelativeLayout that holds the
 * entry container and both arrow images, then wraps it in a PopupWindow. addItem appends one
 * clickable entry per PopupItem and tags the entry view with that item, which is how onClick and
 * findItemView map views back to items. showAnchored measures the content, clamps it to the
 * screen, picks above or below the anchor and places the visible arrow. release dismisses the
 * window and nulls every field, so it must be the last call.
 */
package app.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.resources.ResourceLoader;
import app.ui.util.PropertyUtils;

import common.lang.text.builder.StringDecoder;

import fr.pcsoft.wdjava.ui.utils.WDGraphicObjects;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActionPopup implements View.OnClickListener 
{
	/**
	 * Holds one child entry per added item, in insertion order; its id 100 is what the bottom
	 * arrow is laid out against.
	 */
	public LinearLayout itemContainer;
	public RelativeLayout rootLayout;
	public PopupWindow popupWindow;
	
	/**
	 * Created lazily by the first addItem; null before that and again after release, which every
	 * reader checks for.
	 */
	public List<PopupItem> items;
	/**
	 * May stay null, in which case a click only dismisses the popup.
	 */
	public ItemListener listener;
	public ImageView topArrow;
	public ImageView bottomArrow;
	
	/**
	 * HORIZONTAL lays entries side by side, each with its icon stacked over its text; any other
	 * value gives a vertical list with the icon left of the text.
	 */
	public PopupMenuStyle orientation = PopupMenuStyle.HORIZONTAL;

	/**
	 * paModal only controls whether the window is focusable; outside touches dismiss it either
	 * way.
	 */
	public ActionPopup( Context context , PopupMenuStyle paOrientation , boolean paModal )
	{
		listener = null;
		
		orientation = paOrientation;
		
		rootLayout    = new RelativeLayout( context );
		itemContainer = new LinearLayout( context );
		
		itemContainer.setBackgroundDrawable( ResourceLoader.getDrawable( backgroundKey ) );
		RelativeLayout.LayoutParams linearParam = new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT , ViewGroup.LayoutParams.WRAP_CONTENT );
		// The 12dp top margin leaves room above the container for the top arrow, which has no
		// layout rules and so sits at the RelativeLayout's top-left corner until showAnchored
		// moves it with a left margin.
		linearParam.topMargin = PropertyUtils.toPixels( 12.0F , PropertyUtils.UNIT_DIP );
		
		int paddingPx;
		
		// This id must match the BELOW rule given to the bottom arrow; changing one without the
		// other detaches the arrow from the container.
		itemContainer.setId( 100 );
		topArrow = new ImageView( context );
		topArrow.setImageDrawable( ResourceLoader.getDrawable( topArrowKey ) );
		RelativeLayout.LayoutParams topArrowParam = new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT , ViewGroup.LayoutParams.WRAP_CONTENT );
		
		bottomArrow = new ImageView(context);
		bottomArrow.setImageDrawable(ResourceLoader.getDrawable(bottomArrowKey));
		RelativeLayout.LayoutParams bottomArrowParam = new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT , ViewGroup.LayoutParams.WRAP_CONTENT );
		// The negative margin pulls the bottom arrow up by arrowOverlap so that it overlaps the
		// container's bottom edge instead of leaving a gap.
		bottomArrowParam.topMargin = -PropertyUtils.arrowOverlap;
		bottomArrowParam.addRule(RelativeLayout.BELOW, 100);
		
		if ( orientation == PopupMenuStyle.HORIZONTAL )
		{
			itemContainer.setOrientation( LinearLayout.HORIZONTAL );
			itemContainer.setWeightSum(1);
			paddingPx = PropertyUtils.defaultSpacing;
		}
		else
		{
			itemContainer.setOrientation( LinearLayout.VERTICAL );
			paddingPx = PropertyUtils.listSpacing;
		}
		
		// The same padding goes on all four sides: defaultSpacing for a row, listSpacing for a
		// list.
		itemContainer.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
		
		// The container is added first, so both arrows are drawn over it where they overlap.
		rootLayout.addView( itemContainer ,linearParam );
    	rootLayout.addView( topArrow, topArrowParam );
    	rootLayout.addView( bottomArrow, bottomArrowParam );
    	
    	popupWindow = new PopupWindow(context);
	    popupWindow.setBackgroundDrawable(new BitmapDrawable());
	    popupWindow.setWidth( ViewGroup.LayoutParams.WRAP_CONTENT );
	    popupWindow.setHeight( ViewGroup.LayoutParams.WRAP_CONTENT );
	    popupWindow.setTouchable( true );
	    // A focusable PopupWindow takes key events from the window behind it, which is what makes
	    // the modal case modal.
	    popupWindow.setFocusable( paModal );
	    popupWindow.setOutsideTouchable( true );
	    // The interceptor dismisses on ACTION_OUTSIDE touches.
	    popupWindow.setTouchInterceptor(new DismissTouchListener(this));
    	
	    // Both axes are WRAP_CONTENT so that the measure pass in showAnchored reports the size of
	    // the content itself.
	    rootLayout.setLayoutParams( new ViewGroup.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT ) ); 
	    popupWindow.setContentView( rootLayout );
	}

	/**
	 * Scans items linearly for the first entry whose itemId matches, then asks the container for
	 * the view tagged with that same PopupItem object (addItem sets the tags). With duplicate ids
	 * the earliest added item wins. Returns null when no item was ever added, when the id is
	 * absent, or after release.
	 */
	public final View findItemView( int paIdItem )
	{
		PopupItem item = null;
		if(items != null)
		{
			for(PopupItem menuItem : items)
			{
				if(menuItem.itemId == paIdItem)
				{
					item = menuItem;
					break;
				}				
			}
		}
		
		if(item != null)
		{
			return itemContainer.findViewWithTag( item );
		}
		
		return null;
	}
	
	
	/**
	 * Dismisses the window if it is showing, then nulls every field. Any later call that touches
	 * popupWindow or rootLayout, including a click or showAnchored, would hit a null reference.
	 */
	public void release()
	{
		if ( popupWindow.isShowing() )
		{
			popupWindow.dismiss();
		}
		
		popupWindow = null;
		
		rootLayout = null;
		
		itemContainer = null;
		
		topArrow    = null;
		bottomArrow = null;
		
		if(items != null)
		{
			PopupItem item;
			for (Iterator<PopupItem> iterator = items.iterator(); iterator.hasNext();)
			{
				item = iterator.next();
				
				// The list holds the caller's own PopupItem objects, so clearing text and icon
				// here is visible to anyone who still keeps those items.
				item.text = null;
				item.icon = null;
			}
			
			items.clear();
			items = null;
		}
		
		listener = null;
	}
	
	
	/**
	 * The clicked view's tag is the PopupItem attached in addItem. The listener is told before the
	 * window closes, and the window is dismissed even when there is no listener or no tag.
	 */
	@Override
	public void onClick( View paView )
	{
		if ( listener != null )
		{
			PopupItem menuItem = (PopupItem) paView.getTag();
			if ( menuItem != null )
			{
				listener.onItemSelected( menuItem );
			}
		}
		
		popupWindow.dismiss();
	}
	
	/**
	 * Creates an icon view only when getIcon returns non-null and a text view only when text is
	 * non-null; an item with neither still adds an empty clickable entry. The item is added to the
	 * list before its view, so the list and the container's children stay in the same order.
	 */
	public final void addItem( Context paContext , PopupItem paMenuItem ) 
	{
		if ( items == null )
		{
			items = new ArrayList<PopupItem>();
		}
		
		items.add( paMenuItem );
		
		ImageView imgView = null;
		TextView txtView = null;
		
		int margin = PropertyUtils.defaultSpacing;
		
		Drawable icon = paMenuItem.getIcon();
		if ( icon != null )
		{
			imgView = new ImageView( paContext );
			imgView.setImageDrawable( paMenuItem.getIcon() );
		}
		
		final String text = paMenuItem.text;
		if ( text != null )
		{
			txtView = new TextView( paContext );
			txtView.setText( text );
			txtView.setTextColor( Color.WHITE );
			// The 16dip size is converted through PropertyUtils.toTextSize and then applied in SP
			// units.
			txtView.setTextSize( TypedValue.COMPLEX_UNIT_SP , PropertyUtils.toTextSize( 16 , PropertyUtils.UNIT_DIP , PropertyUtils.displayMetrics ) );
		}
		
		LinearLayout linearItem = new LinearLayout( paContext );
		LinearLayout.LayoutParams linearItemParams;
    	
		if ( orientation == PopupMenuStyle.HORIZONTAL )
		{
			// In row mode each entry is a vertical stack: the icon centred horizontally above the
			// text.
			linearItem.setOrientation( LinearLayout.VERTICAL );
			if ( imgView != null )
			{ 
				LinearLayout.LayoutParams itemViewParam = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT , ViewGroup.LayoutParams.WRAP_CONTENT );
				itemViewParam.gravity = Gravity.CENTER_HORIZONTAL;
				
				linearItem.addView( imgView, itemViewParam );
			}
			
			if ( txtView != null )
			{
				txtView.setPadding( margin , 0 , margin , 0 );
				txtView.setGravity( Gravity.CENTER_HORIZONTAL );
				
				LinearLayout.LayoutParams itemViewParam = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT , ViewGroup.LayoutParams.WRAP_CONTENT );
				linearItem.addView( txtView, itemViewParam );
			}
			
			linearItemParams = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT , ViewGroup.LayoutParams.WRAP_CONTENT );
			itemContainer.addView( linearItem , linearItemParams );
		}
		else
		{
			// In list mode each entry is a horizontal line: the icon first, then the text, centred
			// vertically, with an extra left margin of defaultSpacing.
			linearItem.setOrientation( LinearLayout.HORIZONTAL );
			if ( imgView != null )
			{
				linearItem.addView( imgView , new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT , ViewGroup.LayoutParams.WRAP_CONTENT ) );
			}
			
			if ( txtView != null )
			{
				txtView.setGravity(Gravity.CENTER_VERTICAL);
				txtView.setPadding( margin , 0 , margin , 0 );
				
				LinearLayout.LayoutParams viewParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT , ViewGroup.LayoutParams.WRAP_CONTENT);
				viewParam.gravity = Gravity.CENTER_VERTICAL;
				viewParam.leftMargin = PropertyUtils.defaultSpacing;
				
				linearItem.addView( txtView ,viewParam );
			}
			
			linearItemParams = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT , ViewGroup.LayoutParams.WRAP_CONTENT );
			linearItemParams.topMargin = PropertyUtils.defaultSpacing;
			linearItemParams.bottomMargin = PropertyUtils.defaultSpacing;
			// items.size() - 1 is the number of earlier items because the new one was already
			// added, so the entry goes at the end; for example, the third item is inserted at
			// index 2.
			itemContainer.addView( linearItem , items.size() - 1 , linearItemParams );
		}
		
		linearItem.setClickable( true );
		linearItem.setFocusable( true );
		linearItem.setPadding( margin , margin , margin , margin );
		
		// The tag is the link back from the view to its item, used by both onClick and
		// findItemView.
		linearItem.setTag( paMenuItem );
		linearItem.setOnClickListener( this );
	}

	/**
	 * paAnchorWidth is added to the anchor's left edge to give the screen x that the popup centres
	 * on. For example, passing half of the anchor's width centres the popup on the anchor.
	 */
	public final void showAnchored( View paElement , int paAnchorWidth ) 
	{
		int[] location = new int[2];
		paElement.getLocationOnScreen( location );
		
		WDGraphicObjects.Rect anchorRect = new WDGraphicObjects.Rect( location[0] , location[1] , location[0] + paElement.getWidth(), location[1] + paElement.getHeight() );
		
		// Measuring here, before the window is shown, supplies the size that every position below
		// depends on.
		rootLayout.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		int rootHeight = rootLayout.getMeasuredHeight();
		int rootWidth  = rootLayout.getMeasuredWidth();
		
		// Arrow position relative to the popup, centered by default
		int arrowLeftpos = rootWidth/2;
		
		// Window manager on the phone
		WindowManager windowManager = (WindowManager)paElement.getContext().getSystemService(lookupKeys[2]);
		
		Display display = windowManager.getDefaultDisplay();
		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight();
		
		// Check if there is enough space to place the popup
		int xPos = anchorRect.getLeft() + paAnchorWidth - rootWidth/2;
		
		if (xPos < 0)
		{
			arrowLeftpos = rootWidth/2 + xPos;
			xPos = 0;
		} 
		else if ((xPos + rootWidth) > screenWidth)
		{
			arrowLeftpos = rootWidth/2 + xPos + rootWidth - screenWidth;
			xPos = screenWidth - rootWidth;
		}
		
		int yPos;
		
		// The popup opens on whichever side of the anchor has more room. Above the anchor it uses
		// the bottom arrow; below it uses the top arrow; ties go below.
		boolean onTop = (anchorRect.getTop() > screenHeight - anchorRect.getBottom());
		ImageView showArrow;
		ImageView hideArrow;
		
		if (onTop)
		{
			yPos = anchorRect.getTop() - rootHeight;
			showArrow = bottomArrow;
			showArrow.setVisibility(View.VISIBLE);
			hideArrow = topArrow;
		}
		else
		{
			yPos = anchorRect.getBottom();
			showArrow = topArrow;
			showArrow.setVisibility(View.VISIBLE);
			hideArrow = bottomArrow;
		}
		
		hideArrow.setVisibility( View.GONE );
		
		// This holds half of the arrow's measured width. The arrow's centre is clamped to [half,
		// rootWidth - half] and then shifted by half to turn it into a left margin. For example,
		// with rootWidth 200 and a 20px arrow, a centre of 5 becomes 10 and gives a margin of 0.
		int arrowWidth = showArrow.getMeasuredWidth()/2;
		
		if (arrowLeftpos < arrowWidth)
		{
			arrowLeftpos = arrowWidth;
		}
		else
		{
			if ((arrowLeftpos + arrowWidth) > rootWidth)
			{
				arrowLeftpos = rootWidth - arrowWidth;
			}
		}
		
		arrowLeftpos = arrowLeftpos - arrowWidth;
		
		// The arrows were given RelativeLayout.LayoutParams in the constructor, which extend
		// MarginLayoutParams, so this cast holds; the new margin takes effect on the next layout
		// pass, when the window is shown.
		ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams)showArrow.getLayoutParams();
		param.leftMargin = arrowLeftpos;
		
		// Animation style depends on whether the popup opens above or below the anchor
		int animResID = ResourceLoader.getIdentifier( onTop ? lookupKeys[1] : lookupKeys[0] , ResourceLoader.resourceTypes[0] );
		
		if ( animResID > 0 )
		{
			popupWindow.setAnimationStyle( animResID );
		}
		
		// Add the view to the stage
		popupWindow.showAtLocation( paElement, Gravity.NO_GRAVITY, xPos, yPos );
	}
	
	
	/**
	 * XORs each char in place with a value taken from a five-entry cycle by index modulo 5, then
	 * hands the array to StringDecoder.decode. The caller's array is modified.
	 */
	public static String decodeChars( char[] paChars )
	{
		final int maxI = paChars.length;
		for( int i = 0 ; maxI > i ; i++ )
		{
			int keyIndex = i % 5;
			paChars[i] ^= ( keyIndex != 0 ? keyIndex != 1 ? keyIndex != 2 ? keyIndex != 3 ? 127 : 53 : 92 : 40 : 101 );
		}
		return StringDecoder.decode( paChars );
	}

	/**
	 * Converts the string to a char array and, when it has fewer than two chars, XORs the first
	 * one with a fixed value before returning it.
	 */
	public static char[] stringToChars( String paString )
	{
		final char[] chars = paString.toCharArray();
		if ( chars.length < 2 )
		{
			chars[ 0 ] ^= 127;
		}
		return chars;
	}
	
	/**
	 * These keys are computed once, during class initialisation, before any constructor runs; the
	 * constructor passes the three drawable keys to ResourceLoader.getDrawable. In lookupKeys,
	 * index 2 is the system service name used to get the WindowManager, and indices 0 and 1 are
	 * animation resource names.
	 */
	public static final String backgroundKey = decodeChars( stringToChars( "" ) );
	public static final String topArrowKey = decodeChars( stringToChars( "" ) );
	public static final String bottomArrowKey = decodeChars( stringToChars( "" ) );
	public static final String[] lookupKeys = {decodeChars(stringToChars("")),decodeChars(stringToChars("")),decodeChars(stringToChars(""))};

}
