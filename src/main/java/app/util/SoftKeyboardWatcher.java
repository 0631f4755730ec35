/*
 * Resizes an Activity's content view as the soft keyboard opens and closes by listening for global
 * layout passes on the first child of android.R.id.content. The first pass records the view's
 * natural height. Each later pass compares the visible window height with the root view's height.
 * A gap larger than a quarter of the root height shrinks the content to the visible area; a
 * smaller gap restores the recorded height.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftKeyboardWatcher {
    public Activity activity;
    public FrameLayout.LayoutParams contentParams;
    public View contentView;
    public boolean layoutPending = true;
    public int rootHeight;
    public int statusBarHeight;
    public int lastVisibleHeight;

    public SoftKeyboardWatcher(Activity activity){
        this.activity = activity;
        FrameLayout frameLayout = activity.findViewById(android.R.id.content);
        // Needs the content frame to have a child already, so this must run after the activity's
        // content view is set.
        contentView = frameLayout.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // True only until the first layout pass, so rootHeight keeps the height the view
                // had before any resize by this class.
                if (layoutPending) {
                    rootHeight = contentView.getHeight();//记录根布局高度
                    layoutPending = false;
                }
                updateKeyboardHeight();
            }
        });
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }
    /**
     * The instance stays reachable through the listener registered in the constructor, so no
     * reference needs to be kept.
     */
    public static void attach(Activity activity){
        new SoftKeyboardWatcher(activity);
    }
    @SuppressLint("ObsoleteSdkInt")
    public final int getVisibleHeight(Activity activity){
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // Top of the decor view's visible frame, added back on KITKAT and later; e.g. a frame from
        // 60 to 1200 gives 1140 + 60 = 1200, the visible bottom edge.
        int top = rect.top;
        rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            return rect.bottom - rect.top + top;
        }else {
            return rect.bottom - rect.top;
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    public final void updateKeyboardHeight(){
        int visibleHeight = getVisibleHeight(activity);//获取显示高度
        // Acts only when the visible height changed, so the extra layout pass that requestLayout
        // triggers does not repeat the resize.
        if (visibleHeight != lastVisibleHeight) {
            int windowRootHeight = contentView.getRootView().getHeight();//获取屏幕根布局的高度
            int keyboardHeight = windowRootHeight - visibleHeight;
            // E.g. root 2000 and visible 1200 give a gap of 800, above 500, so on KITKAT and later
            // the height becomes 1200 plus statusBarHeight.
            if (keyboardHeight > windowRootHeight/4) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                    contentParams.height = (windowRootHeight - keyboardHeight) + statusBarHeight;
                }else {
                    contentParams.height = windowRootHeight - keyboardHeight;
                }
            }else{
                contentParams.height = rootHeight;
            }
            contentView.requestLayout();
            // Stored only after a resize, so the next pass compares against the height that was
            // last handled.
            lastVisibleHeight = visibleHeight;
        }
    }
}
