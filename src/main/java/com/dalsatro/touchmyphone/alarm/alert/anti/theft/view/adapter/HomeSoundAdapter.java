/*
 * Binds AnimalSound rows for the home screen: each row loads its image resource with Glide and
 * shows its title resource. The row whose index equals Common.INSTANCE.getPosition2(context) gets
 * a visible tick and the active text color. Taps go to the OnClickListener with the row's
 * position, title id, image id and sound id. updateData swaps the rows, and updatePosition stores
 * the index in pos, in the static selected field and in the SELECTED_POSITION_SOUND preference
 * before rebinding all rows.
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
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.model.AnimalSound;
import com.dalsatro.touchmyphone.alarm.alert.anti.theft.ultis.Common;

import java.util.ArrayList;

public class HomeSoundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Filled only through updateData, which clears it and copies the given items in, so later
     * edits to the caller's list do not show here; its size is the item count.
     */
    private ArrayList<AnimalSound> listSound = new ArrayList<>();
    private Context context;
    private OnClickListener event;
    private int pos;
    /**
     * Static, so every HomeSoundAdapter instance shares it; only updatePosition assigns it.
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
    public HomeSoundAdapter(Context context, OnClickListener event,Activity activity) {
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
        // The cast to ASoundHolder relies on type 1, which getItemViewType returns and which
        // matches the holder onCreateViewHolder builds for any view type.
        if (getItemViewType(position) == 1) {
            ASoundHolder vh = (ASoundHolder) holder;
            AnimalSound sound = listSound.get(position);
            Glide.with(context)
                    .load(sound.getImageId())
                    .into(vh.ivAnimal);
            vh.tvTitle.setText(sound.getTitleSound());
            // Both branches set the tick and the color because a recycled holder keeps whatever
            // its previous row set. Example: if getPosition2 returns 2, row 2 shows the tick in
            // txt_active and every other row hides it in txt_unactive.
            if(position == Common.INSTANCE.getPosition2(context)){
                vh.ivTick.setVisibility(View.VISIBLE);
                vh.tvTitle.setTextColor(ContextCompat.getColor(context,R.color.txt_active));
            }else {
                vh.ivTick.setVisibility(View.GONE);
                vh.tvTitle.setTextColor(ContextCompat.getColor(context,R.color.txt_unactive));
            }

            // position is captured at bind time; the tap reports it but changes no highlight by
            // itself.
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

    public void updateData(ArrayList<AnimalSound> data) {
        this.listSound.clear();
        this.listSound.addAll(data);
        notifyDataSetChanged();
    }
    public void updatePosition(int position) {
        this.pos = position;
        // Writes the same preference key that ASoundAdapter reads to check its box. The tick here
        // comes from getPosition2 instead, and notifyDataSetChanged makes every row ask for it
        // again.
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
