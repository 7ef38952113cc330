/*
 * Common base for RecyclerView adapters that also handle item clicks, giving each subclass a log
 * tag equal to its simple class name.
 */
package shi.kuang.bizhi.d;

import androidx.recyclerview.widget.RecyclerView;

import shi.kuang.bizhi.util.ItemClickHandler;

public abstract class BaseCustomAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> implements  ItemClickHandler{
    protected final String TAG=this.getClass().getSimpleName();

}
