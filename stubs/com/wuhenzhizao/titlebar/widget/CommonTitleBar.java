// Stand-in for the title bar library's CommonTitleBar, which no registry serves: a plain bar the layout inflates.
package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CommonTitleBar extends FrameLayout {

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
