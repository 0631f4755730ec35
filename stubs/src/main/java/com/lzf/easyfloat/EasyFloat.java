// Stand-in for EasyFloat (com.lzf.easyfloat.EasyFloat): a float window built from a layout, shown with the
// WindowManager as an overlay (needs the overlay permission; FOREGROUND/BACKGROUND follow the app's process
// lifecycle) or, for CURRENT_ACTIVITY, inside the activity's decor view; optionally draggable; kept by tag.
package com.lzf.easyfloat;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;
import com.lzf.easyfloat.permission.PermissionUtils;

import java.util.HashMap;
import java.util.Map;

public final class EasyFloat {
    private static final String DEFAULT_TAG = "default";
    private static final Map<String, Shown> FLOATS = new HashMap<>();

    private EasyFloat() {}

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static boolean isShow() {
        return isShow(null);
    }

    public static boolean isShow(String tag) {
        Shown shown = FLOATS.get(key(tag));
        return shown != null && shown.view.getVisibility() == View.VISIBLE;
    }

    public static View getFloatView(String tag) {
        Shown shown = FLOATS.get(key(tag));
        return shown == null ? null : ((ViewGroup) shown.view).getChildAt(0);
    }

    public static void dismiss() {
        dismiss(null);
    }

    public static void dismiss(String tag) {
        Shown shown = FLOATS.remove(key(tag));
        if (shown != null) shown.remove();
    }

    private static String key(String tag) {
        return tag == null ? DEFAULT_TAG : tag;
    }

    public static final class Builder {
        private final Context context;
        private int layoutId;
        private OnInvokeView invokeView;
        private ShowPattern showPattern = ShowPattern.CURRENT_ACTIVITY;
        private String tag;
        private int gravity = Gravity.TOP | Gravity.START;
        private int offsetX;
        private int offsetY;
        private boolean dragEnable = true;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setLayout(int layoutId) {
            return setLayout(layoutId, null);
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public Builder setShowPattern(ShowPattern showPattern) {
            this.showPattern = showPattern;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder setDragEnable(boolean dragEnable) {
            this.dragEnable = dragEnable;
            return this;
        }

        /** Shows the float once per tag; without the permission an overlay pattern shows nothing. */
        public void show() {
            String key = key(tag);
            if (FLOATS.containsKey(key)) return;
            if (showPattern == ShowPattern.CURRENT_ACTIVITY) {
                if (!(context instanceof Activity)) {
                    Log.w("EasyFloat", "CURRENT_ACTIVITY needs an Activity context");
                    return;
                }
                ViewGroup decor = (ViewGroup) ((Activity) context).getWindow().getDecorView();
                DragFrame view = frame();
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
                lp.leftMargin = offsetX;
                lp.topMargin = offsetY;
                decor.addView(view, lp);
                FLOATS.put(key, new Shown(view, null, null));
                invoke(view);
                return;
            }
            // Without the permission this stub only logs and returns, while the library asks the
            // user to grant it.
            if (!PermissionUtils.checkPermission(context)) {
                Log.w("EasyFloat", "no overlay permission: the float is not shown");
                return;
            }
            WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    PixelFormat.TRANSLUCENT);
            lp.gravity = gravity;
            lp.x = offsetX;
            lp.y = offsetY;
            DragFrame view = frame();
            view.wm = wm;
            view.lp = lp;
            wm.addView(view, lp);
            LifecycleEventObserver observer = null;
            if (showPattern == ShowPattern.FOREGROUND || showPattern == ShowPattern.BACKGROUND) {
                boolean inForeground = showPattern == ShowPattern.FOREGROUND;
                Lifecycle process = ProcessLifecycleOwner.get().getLifecycle();
                boolean started = process.getCurrentState().isAtLeast(Lifecycle.State.STARTED);
                view.setVisibility(started == inForeground ? View.VISIBLE : View.GONE);
                observer = (source, event) -> {
                    if (event == Lifecycle.Event.ON_START) view.setVisibility(inForeground ? View.VISIBLE : View.GONE);
                    if (event == Lifecycle.Event.ON_STOP) view.setVisibility(inForeground ? View.GONE : View.VISIBLE);
                };
                process.addObserver(observer);
            }
            FLOATS.put(key, new Shown(view, wm, observer));
            invoke(view);
        }

        private DragFrame frame() {
            DragFrame frame = new DragFrame(context, dragEnable);
            LayoutInflater.from(context).inflate(layoutId, frame, true);
            return frame;
        }

        private void invoke(DragFrame frame) {
            if (invokeView != null) invokeView.invoke(frame.getChildAt(0));
        }
    }

    private static final class Shown {
        final View view;
        final WindowManager wm;
        final LifecycleEventObserver observer;

        Shown(View view, WindowManager wm, LifecycleEventObserver observer) {
            this.view = view;
            this.wm = wm;
            this.observer = observer;
        }

        void remove() {
            if (observer != null) ProcessLifecycleOwner.get().getLifecycle().removeObserver(observer);
            if (wm != null) {
                wm.removeViewImmediate(view);
            } else if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
    }

    /** Holds the float's layout and moves it with the finger; a touch that doesn't move reaches the layout. */
    private static final class DragFrame extends FrameLayout {
        private final boolean dragEnable;
        WindowManager wm;
        WindowManager.LayoutParams lp;
        private float downX, downY, lastX, lastY;

        DragFrame(Context context, boolean dragEnable) {
            super(context);
            this.dragEnable = dragEnable;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent e) {
            if (!dragEnable) return false;
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = lastX = e.getRawX();
                downY = lastY = e.getRawY();
            }
            return e.getActionMasked() == MotionEvent.ACTION_MOVE && Math.hypot(e.getRawX() - downX, e.getRawY() - downY) > 10;
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            if (!dragEnable) return false;
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = lastX = e.getRawX();
                downY = lastY = e.getRawY();
            } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
                float dx = e.getRawX() - lastX, dy = e.getRawY() - lastY;
                lastX = e.getRawX();
                lastY = e.getRawY();
                if (wm != null) {
                    lp.x += (int) dx;
                    lp.y += (int) dy;
                    wm.updateViewLayout(this, lp);
                } else {
                    setTranslationX(getTranslationX() + dx);
                    setTranslationY(getTranslationY() + dy);
                }
            }
            return true;
        }
    }
}
