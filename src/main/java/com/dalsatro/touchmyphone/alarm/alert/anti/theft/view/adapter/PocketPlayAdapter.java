/*
 * Shows Pocket items as image tiles and marks the one at mPos with the active background. A tap
 * passes the tapped Pocket to ICallBack.callBack but leaves the highlight alone until the caller
 * calls updatePosition, which rebinds every tile. updateData copies the given list into the
 * adapter's own list and refreshes.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.model.Pocket;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.activity.ICallBack;

import java.util.ArrayList;

public class PocketPlayAdapter extends RecyclerView.Adapter<PocketPlayAdapter.PocketPlayHolder> {
    private ArrayList<Pocket> listPocket = new ArrayList<>();
    private Context mContext;
    private ICallBack callBack;
    /**
     * Index of the highlighted tile; it starts at 0, so the first tile is marked before any
     * choice, and an out-of-range value marks none.
     */
    private int mPos = 0;

    public PocketPlayAdapter(Context mContext, ICallBack callBack) {
        this.mContext = mContext;
        this.callBack = callBack;

    }

    @NonNull
    @Override
    public PocketPlayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pocket_item, parent, false);
        return new PocketPlayHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PocketPlayHolder holder, int position) {
        Pocket item = listPocket.get(position);
        Glide.with(mContext)
                .load(item.getImageId())
                .into(holder.ivPocket);
        // Setting the background in both branches keeps recycled holders from showing an old
        // highlight. Example: with mPos 1, only tile 1 gets bg_item_home_active.
        if (position == mPos) {
            holder.bgPocket.setBackgroundResource(R.drawable.bg_item_home_active);
        } else {
            holder.bgPocket.setBackgroundResource(R.drawable.bg_item_home);
        }
        holder.itemView.setOnClickListener(view -> {
            // The Pocket is passed as is, so any index the caller needs for updatePosition it must
            // work out itself.
            callBack.callBack(item);
        });
    }

    public void updateData(ArrayList<Pocket> pockets) {
        this.listPocket.clear();
        this.listPocket.addAll(pockets);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listPocket.size();
    }

    public void updatePosition(int position) {
        this.mPos = position;
        notifyDataSetChanged();
    }

    /**
     * Inner class, so each holder holds a reference to the adapter that created it.
     */
    public class PocketPlayHolder extends RecyclerView.ViewHolder {
        private ImageView ivPocket;
        private LinearLayout bgPocket;

        public PocketPlayHolder(@NonNull View itemView) {
            super(itemView);
            ivPocket = itemView.findViewById(R.id.iv_pocket);
            bgPocket = itemView.findViewById(R.id.tr_backGround);
        }
    }
}
