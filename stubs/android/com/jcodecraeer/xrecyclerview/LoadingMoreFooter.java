// Stand-in for XRecyclerView's load-more footer (com.jcodecraeer.xrecyclerview), which no registry
// serves.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Footer shown while more rows load, and with the no-more hint once the list has ended.
 */
public class LoadingMoreFooter extends LinearLayout {

    public static final int STATE_LOADING = 0;
    public static final int STATE_COMPLETE = 1;
    public static final int STATE_NOMORE = 2;

    private final TextView mText;
    private String noMoreHint = "没有更多了";
    private int progressStyle;

    public LoadingMoreFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        mText = new TextView(context);
        addView(mText);
    }

    public void setProgressStyle(int style) {
        progressStyle = style;
    }

    public void setNoMoreHint(String hint) {
        noMoreHint = hint;
    }

    public void setState(int state) {
        switch (state) {
            case STATE_LOADING:
                mText.setText("正在加载...");
                setVisibility(VISIBLE);
                break;
            case STATE_NOMORE:
                mText.setText(noMoreHint);
                setVisibility(VISIBLE);
                break;
            default:
                setVisibility(GONE);
                break;
        }
    }
}
