/*
 * All three constructors end in init, after the superclass has read the XML attributes, so the
 * bold sans-serif typeface set there replaces whatever typeface those attributes chose.
 */
package com.quasano.views.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A TextView in the platform's sans-serif typeface, bold.
 */
public class TextViewBold extends AppCompatTextView {

    public TextViewBold(Context context) {
        super(context);
        init();
    }

    public TextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextViewBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Bold comes from the style argument here, not from a separate family name as in the light
     * variants.
     */
    private void init() {
        setTypeface(Typeface.create("sans-serif", Typeface.BOLD));
    }
}
