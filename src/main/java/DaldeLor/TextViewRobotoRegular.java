/*
 * Text view that always draws in the asset font Roboto-Regular.ttf. Each of the three constructors
 * runs the base constructor first, so XML attributes are applied before this class replaces the
 * typeface.
 */
package DaldeLor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class TextViewRobotoRegular extends TextView {

    public TextViewRobotoRegular(Context context) {
        super(context);
        setTypeface(context);
    }

    public TextViewRobotoRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(context);
    }

    public TextViewRobotoRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(context);

    }

    /**
     * The font is loaded anew for every instance, and a missing asset makes construction fail.
     */
    private void setTypeface(Context context) {
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");
        setTypeface(tf);
    }



}
