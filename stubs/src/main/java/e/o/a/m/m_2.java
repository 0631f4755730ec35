// Stand-in for the renamed toast library's default style (passed to e.f.a.o.c): white text on a dark rounded
// background, near the bottom of the screen.
package e.o.a.m;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class m_2 {
    @SuppressWarnings("deprecation")
    public void apply(Toast toast, Context context, CharSequence text) {
        float dp = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setGravity(Gravity.CENTER);
        view.setPadding((int) (24 * dp), (int) (13 * dp), (int) (24 * dp), (int) (13 * dp));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(10 * dp);
        view.setBackground(bg);
        toast.setView(view);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, (int) (80 * dp));
    }
}
