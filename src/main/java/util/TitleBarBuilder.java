package util;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.landeza.R;

/**
 * Fills the title bar included in the activity's layout: title text, left button (icon in
 * title_btn_left inside title_bar_fl_left) and right text button (title_bar_tv_right inside
 * title_bar_fl_right). Click listeners go on the two containers, so callers switch on
 * R.id.title_bar_fl_left / R.id.title_bar_fl_right.
 */
public class TitleBarBuilder {

    private final Activity activity;
    private final View left;
    private final View right;

    public TitleBarBuilder(Activity activity) {
        this.activity = activity;
        left = activity.findViewById(R.id.title_bar_fl_left);
        right = activity.findViewById(R.id.title_bar_fl_right);
    }

    public TitleBarBuilder setTitle(String title) {
        ((TextView) activity.findViewById(R.id.title_bar_title)).setText(title);
        return this;
    }

    public TitleBarBuilder setLeftIcon(int resId) {
        ((ImageView) activity.findViewById(R.id.title_btn_left)).setImageResource(resId);
        left.setVisibility(View.VISIBLE);
        return this;
    }

    public TitleBarBuilder setLeftClickListener(View.OnClickListener listener) {
        left.setOnClickListener(listener);
        left.setVisibility(View.VISIBLE);
        return this;
    }

    public TitleBarBuilder setLeftListener(View.OnClickListener listener) {
        return setLeftClickListener(listener);
    }

    /** The left button closes the activity. */
    public TitleBarBuilder setBackFinish() {
        return setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    public TitleBarBuilder setRightText(String text) {
        ((TextView) activity.findViewById(R.id.title_bar_tv_right)).setText(text);
        right.setVisibility(View.VISIBLE);
        return this;
    }

    public TitleBarBuilder setRightClickListener(View.OnClickListener listener) {
        right.setOnClickListener(listener);
        return this;
    }

    public TitleBarBuilder setRightListener(View.OnClickListener listener) {
        return setRightClickListener(listener);
    }

    /** One listener for both buttons; it tells them apart by view id. */
    public TitleBarBuilder setClickListener(View.OnClickListener listener) {
        setLeftClickListener(listener);
        return setRightClickListener(listener);
    }

    /** Everything is applied as it is set; returns the left container's parent, the bar. */
    public View build() {
        return (View) left.getParent();
    }
}
