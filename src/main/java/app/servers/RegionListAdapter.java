/*
 * Lists server regions in a RecyclerView, with one server_list_item row per item. Each row's flag
 * image and title are looked up by resource name from the item's country in lower case, and a
 * click sends that item to onItemClick. When showFastest is set, position 0 instead shows a fixed
 * bold "Select Fastest Server" row whose click runs onFastestClick. setItems replaces the list and
 * redraws every row.
 */
package app.servers;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import a.c.c.c.f.d_2;

import app.typeface.FontSpan;

import com.fast.vpn.free.secure.luckyvpn.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RegionListAdapter extends RecyclerView.Adapter {

    public final Function1<d_2, Unit> onItemClick;
    public final Function0<Unit> onFastestClick;
    /**
     * Owned by the adapter and changed only through setItems. Its size is the item count.
     */
    public final ArrayList<d_2> items;
    /**
     * Fixed at construction. When true, row 0 is the fastest-server row.
     */
    public final boolean showFastest;


    /**
     * An inner class, so click listeners can reach the adapter's callbacks through the adapter
     * field.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final RegionListAdapter adapter = RegionListAdapter.this;

        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent falls through to the parameter check below, which throws.
        if (parent != null) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.server_list_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare…, parent, false\n        )");
            return new ViewHolder(inflate);
        }
        Intrinsics.checkNotNullParameter(parent, "parent");
        throw null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (viewHolder == null) {
            Intrinsics.checkNotNullParameter(viewHolder, "holder");
            throw null;
        } else if (this.showFastest && position == 0) {
            // The first row offers the fastest server
            View view = viewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            // Bold is applied on top of the medium font.
            Typeface create = Typeface.create(ResourcesCompat.getFont(view.getContext(), R.font.poppins_medium), Typeface.BOLD);
            SpannableString spannableString = new SpannableString("Select Fastest Server");
            // 21 is the full length of "Select Fastest Server". If the text changes, the end index
            // must change with it, or a shorter text throws.
            spannableString.setSpan(new FontSpan(create), 0, 21, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            ((ImageView) view.findViewById(R.id.country_flag)).setImageResource(view.getContext().getResources().getIdentifier("drawable/ic_speedlogo", null, view.getContext().getPackageName()));
            TextView textView = (TextView) view.findViewById(R.id.region_title);
            Intrinsics.checkNotNullExpressionValue(textView, "region_title");
            textView.setText(spannableString);
            view.setOnClickListener(new FastestClickListener(viewHolder, spannableString));
        } else {
            // With showFastest set, position 0 never reaches this branch, so items.get(0) is not
            // shown. Other positions index items directly.
            d_2 item = this.items.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "datalist[position]");
            String country = item.a();
            Intrinsics.checkNotNullExpressionValue(country, "item.country");
            Locale locale = Locale.ENGLISH;
            Intrinsics.checkNotNullExpressionValue(locale, "Locale.ENGLISH");
            // Locale.ENGLISH makes the lowercasing independent of the device language. For
            // example, a country of "US" becomes "us", which gives the lookups drawable/us and
            // string/us.
            String zone = country.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(zone, "(this as java.lang.String).toLowerCase(locale)");
            View view = viewHolder.itemView;
            ((ImageView) view.findViewById(R.id.country_flag)).setImageResource(view.getContext().getResources().getIdentifier("drawable/" + zone, null, view.getContext().getPackageName()));
            TextView textView = (TextView) view.findViewById(R.id.region_title);
            Intrinsics.checkNotNullExpressionValue(textView, "region_title");
            Intrinsics.checkNotNullExpressionValue(view.getContext(), "context");
            // If no string resource is named after the zone, getIdentifier returns 0 and getText
            // throws.
            textView.setText(view.getContext().getText(view.getResources().getIdentifier(zone, "string", view.getContext().getPackageName())));
            // The listener holds the bound item, so a click reports the data this row was last
            // bound with.
            view.setOnClickListener(new RegionClickListener(viewHolder, zone, item));
        }
    }

    @Override
    public int getItemCount() {
        // The fastest row is not counted separately. It takes position 0 within the items' size.
        return this.items.size();
    }

    /**
     * Copies the given elements into items, so later changes to the caller's list are not seen
     * here. A null list throws through the check below.
     */
    public final void setItems(List<? extends d_2> list) {
        if (list != null) {
            this.items.clear();
            this.items.addAll(list);
            // notifyDataSetChanged rebinds every visible row, including the fastest row.
            notifyDataSetChanged();
            return;
        }
        Intrinsics.checkNotNullParameter(list, "newData");
        throw null;
    }

    /**
     * The unchecked cast stores a callback typed for any supertype of d_2 as one that takes d_2.
     */
    public RegionListAdapter(Function1<? super d_2, Unit> onItemClick, Function0<Unit> onFastestClick, boolean showFastest) {
        this.onItemClick = (Function1<d_2, Unit>) onItemClick;
        this.onFastestClick = onFastestClick;
        this.items = new ArrayList<>();
        this.showFastest = showFastest;
    }
}
