/*
 * Fills AboutActivity's top bar and version fields with views found by id under the given root
 * view, and clears them again on unbind.
 */
package shi.kuang.bizhi.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import shi.kuang.bizhi.R;

public class AboutActivity_ViewBinding implements Unbinder {

    private AboutActivity target;

    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    }

    @Override
    public void unbind() {
        target.topBar = null;
        target.version = null;
        // The target is cleared last, so unbind may run only once; a second call would throw
        // NullPointerException.
        target = null;
    }
}
