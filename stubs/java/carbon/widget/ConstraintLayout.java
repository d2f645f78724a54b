// Stand-in for Carbon's carbon.widget.ConstraintLayout (library not served): the plain androidx
// ConstraintLayout under the name the code and layouts use.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Carbon's own attributes, such as corner radius, are not applied here, unlike in Carbon's widget.
 */
public class ConstraintLayout extends androidx.constraintlayout.widget.ConstraintLayout {

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
