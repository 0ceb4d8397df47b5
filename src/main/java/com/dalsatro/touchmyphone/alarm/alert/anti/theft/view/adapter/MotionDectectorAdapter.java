/*
 * Binds MotionDectector rows with the same row layout and holder shape as the home sound list.
 * Each row loads its image with Glide and shows its title resource, and the row whose index equals
 * Common.INSTANCE.getPositionMotion(context) gets the tick and the active text color. Taps send
 * the row's position, title id, image id and sound id to the OnClickListener. updateData swaps the
 * rows, and updatePosition saves the index in pos, in the static selected field and in a
 * preference before rebinding everything.
 */
package com.dalsatro.touchmyphone.alarm.alert.anti.theft.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.admob.max.dktlibrary.AdmobUtils;
import com.bumptech.glide.Glide;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.CommonUtils;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.R;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.model.MotionDectector;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis.Common;

import java.util.ArrayList;

public class MotionDectectorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds MotionDectector items despite its name. updateData clears it and copies the given
     * items in, and its size is the item count.
     */
    private ArrayList<MotionDectector> listSound = new ArrayList<>();
    private Context context;
    private OnClickListener event;
    private int pos;
    /**
     * Static, so all instances of this adapter share one value; only updatePosition writes it.
     */
    public static int selected;


    public interface OnClickListener {
        void onClickListener(int pos, int title, int picId, String sound);
    }

    public int getSelectedItem() {
        return pos;
    }

    public void setOnClickListener(OnClickListener event) {
        this.event = event;
    }
    Activity activity;
    public MotionDectectorAdapter(Context context, OnClickListener event, Activity activity) {
        this.context = context;
        this.event = event;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_animal_home, parent, false);
        return new ASoundHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because getItemViewType returns 1 and onCreateViewHolder always builds an
        // ASoundHolder.
        if (getItemViewType(position) == 1) {
            ASoundHolder vh = (ASoundHolder) holder;
            MotionDectector sound = listSound.get(position);
            Glide.with(context)
                    .load(sound.getImageId())
                    .into(vh.ivAnimal);
            vh.tvTitle.setText(sound.getTitleSound());
            // Read once per bind, so a change to the stored motion index appears on a row only
            // after it is rebound.
            int selectedPosition = Common.INSTANCE.getPositionMotion(context);
            // Both branches set visibility and color, since recycled holders keep the last row's
            // state. Example: with getPositionMotion returning 0, only the first row shows the
            // tick in txt_active.
            if(position == selectedPosition){
                vh.ivTick.setVisibility(View.VISIBLE);
                vh.tvTitle.setTextColor(ContextCompat.getColor(context,R.color.txt_active));
            }else {
                vh.ivTick.setVisibility(View.GONE);
                vh.tvTitle.setTextColor(ContextCompat.getColor(context,R.color.txt_unactive));
            }

            // The position captured at bind time is reported; nothing here moves the tick.
            vh.itemView.setOnClickListener(v -> event.onClickListener(position,
                    sound.getTitleSound(), sound.getImageId(), sound.getSoundId()));
        }else {
            NativeHolder vh = (NativeHolder) holder;
            if (!AdmobUtils.isNetworkConnected(context)) {
                vh.ad_frame.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        return listSound.size();
    }

    public void updateData(ArrayList<MotionDectector> data) {
        this.listSound.clear();
        this.listSound.addAll(data);
        notifyDataSetChanged();
    }
    public void updatePosition(int position) {
        this.pos = position;
        // Uses SELECTED_POSITION_SOUND, the same key the two sound adapters write and
        // ASoundAdapter reads. The tick in this adapter follows getPositionMotion, not this key.
        CommonUtils.getInstance().savePref("SELECTED_POSITION_SOUND", String.valueOf(position));
        selected = position;
        notifyDataSetChanged();
    }
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public static class ASoundHolder extends RecyclerView.ViewHolder {
        ImageView ivAnimal;
        TextView tvTitle;
        ImageView ivTick;

        public ASoundHolder(@NonNull View itemView) {
            super(itemView);
            ivAnimal = itemView.findViewById(R.id.iv_animal);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ivTick = itemView.findViewById(R.id.iv_tick);
        }
    }

    public static class NativeHolder extends RecyclerView.ViewHolder {
        FrameLayout ad_frame;
        CardView nativeAds;

        public NativeHolder(@NonNull View itemView) {
            super(itemView);
            ad_frame = itemView.findViewById(R.id.native_ads);

        }
    }
}
