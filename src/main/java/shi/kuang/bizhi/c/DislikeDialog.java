/*
 * Shows the ad SDK's dislike reasons as a custom dialog list and reports the tapped reason to a
 * listener. The constructor flattens the nested filter words from the DislikeInfo into one list,
 * and the inner adapter renders that list as centered text rows. onCreate attaches the adapter to
 * the list view named in getTTDislikeListViewIds. A tap dismisses the dialog and passes the chosen
 * word to the FilterSelectListener set through setSelectListener.
 */
package shi.kuang.bizhi.c;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;

import java.util.ArrayList;
import java.util.List;

import shi.kuang.bizhi.R;

public class DislikeDialog extends TTDislikeDialogAbstract {
    final DislikeInfo dislikeInfo;
    final List<FilterWord> filterWords;
    final PersonalizationPrompt personalizationPrompt;
    private FilterSelectListener listener;
    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        this.dislikeInfo = dislikeInfo;
        filterWords = flattenFilterWords(dislikeInfo.getFilterWords());
        personalizationPrompt = dislikeInfo.getPersonalizationPrompt();
    }

    /**
     * Works depth-first: a word with second options is replaced by its leaf options, in order, so
     * [A, B(B1, B2), C] becomes [A, B1, B2, C]. A null list yields an empty list, never null.
     */
    private List<FilterWord> flattenFilterWords(List<FilterWord> fws) {
        List<FilterWord> list = new ArrayList<>();
        if(fws != null) {
            for (FilterWord fw : fws) {
                if(fw.hasSecondOptions()) {
                    list.addAll(flattenFilterWords(fw.getOptions()));
                }else {
                    list.add(fw);
                }
            }
        }

        return list;
    }

    public void setDismissListener(DismissListener dismissListener) {

    }

    public void setSelectListener(FilterSelectListener selectListener) {
        this.listener = selectListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_dislike_custom;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    /**
     * Returns the id of the list view inside the layout from getLayoutId; onCreate looks up the
     * same id, so the two must match.
     */
    @Override
    public int[] getTTDislikeListViewIds() {
        return new int[] {
          R.id.lv_dislike_custom
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TTDislikeListView listView = findViewById(R.id.lv_dislike_custom);
        listView.setAdapter(new FilterWordAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Dismiss is requested before the listener is notified, whether or not a listener
                // is set.
                dismiss();
                if(listener != null) {
                    FilterWord fw = null;
                    // If the item cannot be cast, fw stays null and the listener is still called
                    // with null.
                    try{
                        fw = (FilterWord) adapterView.getAdapter().getItem(position);
                    }catch (final Throwable throwable) {

                    }
                    listener.onFilterSelected(fw);
                }
            }
        });
    }

    class FilterWordAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The constructor always assigns filterWords, so these null checks only guard against
            // that changing.
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return filterWords == null ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new TextView with 40 px padding is built for every row, and convertView is not
            // reused.
            final FilterWord fw = (FilterWord) getItem(position);
            TextView t = new TextView(getContext());
            t.setPadding(40,40,40,40);
            t.setTextColor(Color.BLACK);
            t.setGravity(Gravity.CENTER);
            t.setText(fw.getName());

            return t;
        }
    }

    public interface FilterSelectListener {
        void onFilterSelected(FilterWord filterWord);
    }

    public interface DismissListener {

    }
}
