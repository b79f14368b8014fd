/*
 * Each constructor lets the superclass apply the XML attributes and style first and then calls
 * init, so the light sans-serif family set there replaces any typeface or fontFamily those
 * attributes gave.
 */
package com.quasano.views.edittext;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * An EditText in the platform's light sans-serif typeface.
 */
public class EditTextLight extends AppCompatEditText {

    public EditTextLight(Context context) {
        super(context);
        init();
    }

    /**
     * The layout inflater uses this form when the view is declared in XML.
     */
    public EditTextLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextLight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
    }
}
