/*
 * Looks up FeedbackActivity's top bar and text field by id, and sends clicks on the submit button
 * to onViewClick through a debouncing listener.
 */
package shi.kuang.bizhi.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import shi.kuang.bizhi.R;

public class FeedbackActivity_ViewBinding implements Unbinder {


    private FeedbackActivity target;

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'");
        // The debouncing listener drops repeated clicks that arrive before the first one is
        // handled, so a quick double tap submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        target.topBar = null;
        target.etContent = null;
        // Because target is cleared last, a second unbind call would throw NullPointerException.
        target = null;
    }
}
