package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support library's RecyclerView (recyclerview-v7, served by no registry): a
 * plain list that creates and binds a holder for every item as a child view, and binds them all
 * again when the adapter reports a change.
 */
public class RecyclerView extends LinearLayout {
    private final List<ViewHolder> holders = new ArrayList<>();
    private Adapter adapter;
    private LayoutManager layoutManager;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        populate();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        holders.clear();
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        populate();
    }

    @SuppressWarnings("unchecked")
    void populate() {
        removeAllViews();
        if (adapter == null || layoutManager == null) {
            return;
        }
        int count = adapter.getItemCount();
        while (holders.size() > count) {
            holders.remove(holders.size() - 1);
        }
        // Every item gets a holder and is bound, unlike the support library, which creates and
        // binds views only for visible positions and recycles them.
        for (int position = 0; position < count; position++) {
            int viewType = adapter.getItemViewType(position);
            if (position == holders.size() || holders.get(position).viewType != viewType) {
                ViewHolder holder = adapter.onCreateViewHolder(this, viewType);
                holder.viewType = viewType;
                if (position == holders.size()) {
                    holders.add(holder);
                } else {
                    holders.set(position, holder);
                }
            }
        }
        boolean grid = layoutManager instanceof GridLayoutManager;
        int span = grid ? ((GridLayoutManager) layoutManager).spanCount : 1;
        setOrientation(grid || ((LinearLayoutManager) layoutManager).orientation == LinearLayoutManager.VERTICAL
                ? VERTICAL : HORIZONTAL);
        LinearLayout row = null;
        for (int position = 0; position < count; position++) {
            View itemView = holders.get(position).itemView;
            if (itemView.getParent() != null) {
                ((ViewGroup) itemView.getParent()).removeView(itemView);
            }
            if (grid) {
                // Each grid row is its own LinearLayout, so getChildCount counts rows, whereas the
                // support library's item views are direct children.
                if (position % span == 0) {
                    row = new LinearLayout(getContext());
                    row.setWeightSum(span);
                    addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
                row.addView(itemView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            } else {
                addView(itemView);
            }
        }
        // Binding comes after every holder is in place, so a bind that changes the list finds it
        // whole.
        for (int position = 0; position < count; position++) {
            ViewHolder holder = holders.get(position);
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
        }
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;
        int viewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                // This rebuilds and rebinds at once, unlike the support library, which only
                // requests a layout and rebinds in a later pass.
                recyclerView.populate();
            }
        }
    }
}
