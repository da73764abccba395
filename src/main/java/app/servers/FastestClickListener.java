/*
 * Click handler for the fastest-server row of RegionListAdapter that runs the adapter's
 * onFastestClick callback, reaching the adapter through the row's view holder.
 */
package app.servers;

import android.text.SpannableString;
import android.view.View;

public final class FastestClickListener implements View.OnClickListener {

    public final RegionListAdapter.ViewHolder holder;

    public FastestClickListener(RegionListAdapter.ViewHolder viewHolder, SpannableString spannableString) {
        super();
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        this.holder.adapter.onFastestClick.invoke();
    }
}
