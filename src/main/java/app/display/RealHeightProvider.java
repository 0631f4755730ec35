/*
 * Single-method contract: callers pass a non-null Context and receive an int height.
 */
package app.display;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * 获取屏幕的真实显示高度
 */
public interface RealHeightProvider {
    int getDisplayRealHeight(@NotNull Context context);
}
