/*
 * Edit text that always draws in the asset font ProximaNova-Bold.ttf. Each of the three
 * constructors runs the base constructor first, so XML attributes are applied before this class
 * replaces the typeface.
 */
package DaldeLor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class EditTextProximanovaBold extends EditText {

    public EditTextProximanovaBold(Context context) {
        super(context);
        setTypeface(context);
    }

    public EditTextProximanovaBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(context);
    }

    public EditTextProximanovaBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(context);
    }

    private void setTypeface(Context context) {
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "ProximaNova-Bold.ttf");
        setTypeface(tf);
    }
}
