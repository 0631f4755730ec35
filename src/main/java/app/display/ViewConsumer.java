/*
 * Single-method callback that receives a View and returns nothing.
 */
package app.display;

import android.view.View;

public interface ViewConsumer {
    void accept(View view);
}
