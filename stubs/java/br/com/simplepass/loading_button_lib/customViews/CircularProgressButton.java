// Stand-in for the loading button library's CircularProgressButton, which no registry serves.
// It keeps just the members that the app calls, and shows each state plainly instead of animating.
package br.com.simplepass.loading_button_lib.customViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * A button with three states: idle, loading (disabled, showing "…") and done (disabled, filled
 * with a colour and showing a bitmap). revertAnimation returns it to idle as it was before.
 */
public class CircularProgressButton extends AppCompatButton {
    private boolean saved;
    private CharSequence idleText;
    private Drawable idleBackground;

    public CircularProgressButton(Context context) {
        super(context);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the loading state. Named like View.startAnimation(Animation) but a separate overload.
     */
    public void startAnimation() {
        saveIdleState();
        setEnabled(false);
        setText("\u2026");
    }

    public void doneLoadingAnimation(int fillColor, Bitmap bitmap) {
        saveIdleState();
        setEnabled(false);
        setText("");
        setBackgroundColor(fillColor);
        setCompoundDrawablesWithIntrinsicBounds(null, bitmap == null ? null
                : new BitmapDrawable(getResources(), bitmap), null, null);
    }

    public void revertAnimation() {
        if (!saved) {
            return;
        }
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        setBackground(idleBackground);
        setText(idleText);
        setEnabled(true);
        saved = false;
    }

    /**
     * Drops the kept idle state; there is no animation to stop.
     */
    public void dispose() {
        saved = false;
        idleText = null;
        idleBackground = null;
    }

    private void saveIdleState() {
        if (!saved) {
            idleText = getText();
            idleBackground = getBackground();
            saved = true;
        }
    }
}
