// Stand-in for Carbon's carbon.widget.FrameLayout (library not served): the framework FrameLayout
// under the name the code and layouts use.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Carbon's extras, such as corner radius, are not applied, unlike in Carbon's widget.
 */
public class FrameLayout extends android.widget.FrameLayout {

    public FrameLayout(Context context) {
        super(context);
    }

    public FrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
