/*
 * Callback for a tap on a list item, given its position and view.
 */
package shi.kuang.bizhi.util;

import android.view.View;

public interface ItemClickHandler {
    void onItemClick(int position, View view);
}
