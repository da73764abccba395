/*
 * Click handler for one region row that passes the row's bound item to the adapter's onItemClick
 * callback, reaching the adapter through the view holder.
 */
package app.servers;

import android.view.View;

import a.c.c.c.f.d_2;

public final class RegionClickListener implements View.OnClickListener {

    public final RegionListAdapter.ViewHolder holder;
    public final d_2 item;

    public RegionClickListener(RegionListAdapter.ViewHolder viewHolder, String zone, d_2 item) {
        super();
        this.holder = viewHolder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        this.holder.adapter.onItemClick.invoke(this.item);
    }
}
